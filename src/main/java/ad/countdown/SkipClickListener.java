/*
 * Handles a tap on the skip button. When the view's listener is a splash handler with an ad
 * session, it posts a skip report if a reporter exists, then closes the session. For close mode 2
 * it also dispatches event 7. In every case it then cancels the view's countdown helper.
 */
package ad.countdown;

import android.view.View;

import com.ixtevo.yhcadsdk.sdk.core.template.page.widget.countdown.YHCCountdownView;

import ad.event.AdCallback;
import ad.event.AdSession;
import ad.event.SkipReportTask;
import ad.splash.SplashCountdownHandler;
import ad.util.AdUtils;
import ad.wrapper.AdDispatcher;
import app.webview.Countdown;

// 跳过按钮点击监听器
public final class SkipClickListener implements View.OnClickListener {
  public final YHCCountdownView view;

  public SkipClickListener(YHCCountdownView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    if (view.countDownListener != null) {
      SplashCountdownHandler splash = (SplashCountdownHandler) view.countDownListener;
      AdSession session = splash.page.adSession;
      if (session != null) {
        if (session.reporter != null) {
          AdDispatcher.getInstance().post(new SkipReportTask(session));
        }
        for (AdCallback callback : session.callbacks) {
          callback.getClass();
        }
        splash.page.adSession.close("");
        // The close mode is read from the session's ad response after the close; event 7 is
        // dispatched only when that mode equals 2.
        if (2 == AdUtils.getCloseMode(splash.page.adSession.adResponse)) {
          splash.page.adSession.dispatchEvent(7);
        }
      }
    }
    // Cancellation runs even when no listener or session is set, so every skip tap stops the
    // timer.
    Countdown countdown = view.countdownHelper;
    if (countdown != null) {
      countdown.cancel();
    }
  }
}
