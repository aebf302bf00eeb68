/*
 * Shows the reward countdown line, the remaining seconds followed by a text suffix, with a coin
 * icon, and runs the timer that drives it. The constructor turns the ad length into whole seconds.
 * bindData may replace the suffix and shorten the wait from the ad's video settings, then starts a
 * Countdown whose RewardCountDownListener rewrites the text on each tick. findViews must run
 * before bindData, because it looks up the views and sets the default suffix. onDestroy cancels
 * the timer.
 */
package ad.reward.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;

import ad.view.action.AdActionHandler;
import ad.data.AdData;
import ad.display.BackPressHandler;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdResponse;
import ads.creative.proto.VideoSettings;
import app.webview.Countdown;

public final class CountDownViewHolder extends RewardViewHolder {

    /**
     * Created once in bindData and cancelled in onDestroy; the null check in bindData keeps a
     * second bind from starting another timer.
     */
    public Countdown countDownTimer;
    public TextView tipsText;
    public ImageView coinIcon;
    /**
     * Default set in findViews; replaced in bindData only by a non-empty tips suffix from the ad's
     * video settings.
     */
    public String suffix;
    /**
     * Whole seconds left; the tick listener also rewrites it, giving the remaining time rounded
     * up.
     */
    public int seconds;

    public CountDownViewHolder(BackPressHandler host, long duration) {
        super(host);
        // Integer division truncates, so 15500 ms gives 15 seconds.
        this.seconds = (int) (duration / 1000);
    }

    @Override
    public final void findViews() {
        this.tipsText = rootView.findViewById(R.id.yhcad_reward_countdown_tips);
        this.coinIcon = rootView.findViewById(R.id.yhcad_reward_coin);
        this.suffix = "秒后可领奖励";
    }

    @Override
    public final void bindData() {
        super.bindData();

        AdActionHandler ad = this.rewardAd;
        if (ad == null) {
            return;
        }
        AdData adData = ad.adData;
        if (adData == null) {
            return;
        }

        // Stays null unless the response has material with video info that carries a tips suffix.
        String txtTips = null;
        AdResponse response = adData.response;
        if (response != null && response.hasAdm()) {
            AdMaterial adm = response.getAdm();
            if (adm.hasVideoInfo()) {
                VideoSettings videoInfo = adm.getVideoInfo();
                if (videoInfo.hasTipsSuffix()) {
                    txtTips = videoInfo.getTipsSuffix();
                }
            }
        }

        AdData waitAdData = ad.adData;
        // Zero means no wait was configured, and the wait length is then left unchanged.
        int rewardWait = 0;
        AdResponse waitResponse;
        if (waitAdData != null && (waitResponse = waitAdData.response) != null
                && waitResponse.hasAdm()) {
            AdMaterial adm = waitResponse.getAdm();
            if (adm.hasVideoInfo()) {
                VideoSettings videoInfo = adm.getVideoInfo();
                if (videoInfo.hasRewardWait()) {
                    rewardWait = videoInfo.getRewardWait();
                }
            }
        }

        if (!TextUtils.isEmpty(txtTips)) {
            this.suffix = txtTips;
        }
        // The ad's wait can only shorten the countdown: with 30 seconds, a wait of 15 gives 15, a
        // wait of 40 keeps 30, and 0 keeps 30.
        if (rewardWait > 0 && rewardWait <= this.seconds) {
            this.seconds = rewardWait;
        }

        tipsText.setText((seconds + suffix));
        // A second bind updates the text but does not restart a running timer.
        if (countDownTimer == null) {
            // The long literal makes the multiplication run in long arithmetic.
            long duration = seconds * 1000L;
            tipsText.setVisibility(View.VISIBLE);
            coinIcon.setVisibility(View.VISIBLE);
            countDownTimer = new Countdown(duration,
                    new RewardCountDownListener(this));
            countDownTimer.start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nulling after cancel lets a later bindData create a fresh timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
