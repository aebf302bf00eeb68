/*
 * Drives a countdown view's text from timer callbacks. Each tick shows the seconds left. On finish
 * it posts a finish report for the splash page's ad session when that session has a reporter, then
 * clears and hides the text.
 */
package ad.countdown;

import android.view.View;

import com.ixtevo.yhcadsdk.sdk.core.template.page.widget.countdown.YHCCountdownView;

import java.util.Locale;

import ad.event.AdSession;
import ad.event.FinishReportTask;
import ad.splash.SplashCountdownHandler;
import ad.wrapper.AdDispatcher;

public final class CountdownTimerListener implements app.webview.CountdownListener {
  public final YHCCountdownView view;

  public CountdownTimerListener(YHCCountdownView view) {
    this.view = view;
  }

  @Override
  public final void onFinish() {
    CountdownListener listener = view.countDownListener;
    if (listener != null) {
      // The view's listener is assumed to be a SplashCountdownHandler; a listener of any other
      // type makes this cast throw.
      AdSession session = ((SplashCountdownHandler) listener).page.adSession;
      if (session != null && session.reporter != null) {
        AdDispatcher.getInstance().post(new FinishReportTask(session));
      }
    }
    view.countdownText.setText("");
    view.countdownText.setVisibility(View.GONE);
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // Integer division truncates, so adding one rounds up: 2500 ms left shows 3, and 999 ms shows
    // 1 rather than 0.
    int remainingSeconds = (int) (millisUntilFinished / 1000L) + 1; // 秒数加1
    if (remainingSeconds < 10) {
      view.countdownText.setText(String.format(Locale.getDefault(), "", remainingSeconds));
    } else {
      view.countdownText.setText(String.valueOf(remainingSeconds));
    }
  }
}
