/*
 * Receives the reward countdown's ticks and its finish. Each tick shows the remaining seconds
 * rounded up and copies them into the host RewardVideoActivityProxy, including its retention
 * dialog when one is open. The finish sets the host state, clears the countdown display, queues an
 * "adReward" event in debug builds and posts the reward-arrived callback when a listener is
 * present. The holder's host must be a RewardVideoActivityProxy, or the casts throw.
 */
package ad.reward.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;

import java.util.HashMap;
import java.util.Map;

import ad.data.AdData;
import ad.display.BackPressHandler;
import ad.display.RewardVideoActivityProxy;
import app.event.Event;
import ad.util.AdUtils;
import app.monitor.EventDispatcher;
import sdk.reward.callback.RewardArrivedTask;
import sdk.reward.callback.RewardVideoAd;
import app.webview.CountdownListener;
import ad.wrapper.AdDispatcher;
import ad.wrapper.DebugFlags;

public final class RewardCountDownListener implements CountdownListener {

    public final CountDownViewHolder viewHolder;

    public RewardCountDownListener(CountDownViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up: 14300 ms left gives 14 + 1 = 15, so the display never reaches 0 while ticks
        // still arrive.
        this.viewHolder.seconds = (int) (millisUntilFinished / 1000) + 1;
        this.viewHolder.tipsText.setText((this.viewHolder.seconds + this.viewHolder.suffix));
        CountDownViewHolder viewHolder = this.viewHolder;
        BackPressHandler host = viewHolder.host;
        int seconds = viewHolder.seconds;
        RewardVideoActivityProxy proxy = (RewardVideoActivityProxy) host;
        // Copied to the host so other parts of the page can read the seconds left.
        proxy.countdown = seconds;
        // Only while the retention dialog is open does its text follow the countdown.
        if (proxy.retentionDialog != null) {
            TextView txtWatchContinue = proxy.retentionDialog
                    .findViewById(R.id.yhcad_reward_retention_text);
            txtWatchContinue.setText(String.format("再看%1$d秒可领奖励", seconds));
        }
    }

    @Override
    public final void onFinish() {
        ((RewardVideoActivityProxy) this.viewHolder.host).state = 5;
        this.viewHolder.coinIcon.setVisibility(View.GONE);
        this.viewHolder.tipsText.setText("");

        RewardVideoAd rewardAd = this.viewHolder.rewardAd;
        AdData adData = rewardAd.adData;
        // The event is queued only in debug builds and only when the ad has data; its entries are
        // added only when non-empty.
        if (DebugFlags.isDebug() && adData != null) {
            String adSource = AdUtils.getAdSource(adData);
            String pkg = adData.appPackage;
            EventDispatcher tracker = EventDispatcher.getInstance();
            Map<String, String> data = new HashMap<>();
            if (!TextUtils.isEmpty(adSource)) {
                data.put("", adSource);
            }
            if (!TextUtils.isEmpty(pkg)) {
                data.put("", pkg);
            }
            tracker.enqueue(new Event("adReward", data));
        }

        // With no listener, which release() clears, the reward callback is skipped.
        if (rewardAd.listener != null) {
            AdDispatcher.getInstance().post(new RewardArrivedTask(rewardAd));
        }
    }
}
