/*
 * Runs a full-screen reward video page hosted inside RewardVideoAdActivity. launch serializes the
 * ad and bid responses into the intent and stores the interaction listener in a static field.
 * onCreate parses them back and builds a RewardVideoAd result plus a RewardViewHolder chain of
 * player, seat, optional action and footer views; if it cannot, it reports an error and closes.
 * Pause, resume and destroy are forwarded to that chain. The back key goes through
 * showRetentionDialog, which either closes the page at once or shows a RetentionDialog.
 */
package ad.display;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCRewardVideoAd;
import com.ixtevo.yhcadsdk.sdk.core.rewardvideo.RewardVideoAdActivity;
import com.google.protobuf.InvalidProtocolBufferException;

import ads.creative.proto.BidResponse;
import ads.creative.proto.AdResponse;
import ads.creative.proto.AdType;
import ad.data.AdData;
import ad.reward.view.RewardPlayerView;
import ad.reward.view.RewardViewHolder;
import ad.reward.view.SeatViewHolder;
import ad.view.action.AdActionPlugin;
import ad.view.action.AdFooterPlugin;
import ad.util.AdUtils;
import ad.wrapper.AdDispatcher;
import ad.wrapper.RewardAdInteractionForwarder;
import app.monitor.AdEventReporter;
import app.proxy.BaseActivityPage;
import sdk.reward.callback.AdCloseTask;
import sdk.reward.callback.RewardVideoAd;

/**
 * 替代激励页面
 */
public final class RewardVideoActivityProxy extends BaseActivityPage implements BackPressHandler {
    /**
     * Static hand-off: launch stores the listener here, onCreate copies it into rewardResult, and
     * onDestroy sets it back to null.
     */
    public static YHCRewardVideoAd.RewardAdInteractionListener rewardListener;
    public AdData adData;
    public int countdown;
    public RewardViewHolder adChain;
    public RewardVideoAd rewardResult;
    public View rootView;
    public RetentionDialog retentionDialog;
    /**
     * Only the value 5 is tested here; in that state back closes the page without showing the
     * dialog.
     */
    public int state = 1;
    /**
     * The retention dialog is shown only while this is false; each dialog button sets it back to
     * false.
     */
    public boolean closed = false;

    public static void launch(Activity activity, AdData adData, RewardAdInteractionForwarder listener) {
        try {
            Intent intent = new Intent(activity, RewardVideoAdActivity.class);
            // ad_template_bid carries the AdResponse and ad_template_response carries the
            // BidResponse. onCreate reads them with the same pairing.
            intent.putExtra("proxy_type", 2);
            intent.putExtra("ad_template_bid", adData.response.toByteArray());
            intent.putExtra("ad_template_response", adData.bidResponse.toByteArray());
            // Set before startActivity, so the listener is in place by the time the page's
            // onCreate runs.
            rewardListener = listener;
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.yhcad_bottom_in, 0);
        } catch (Exception e) {
            AdEventReporter.reportCaughtException(e, "RewardVideoAdActivityProxy launch error!");
            StartPageError err = new StartPageError();
            listener.onVideoError(err);
            AdEventReporter.reportAdCallback(adData, AdType.REWARD_VIDEO, "onAdShowError");
            AdEventReporter.reportAdShowError(adData, err, AdType.REWARD_VIDEO);
            adData.reportError(null, "2");
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate() {
        this.activity.setContentView(R.layout.yhcad_r_act);
        byte[] adResponseBytes = this.activity.getIntent().getByteArrayExtra("ad_template_bid");
        byte[] bidResponseBytes = this.activity.getIntent().getByteArrayExtra("ad_template_response");
        AdResponse adResponse = null;
        // A missing or unparseable extra leaves its response null, which sends onCreate down the
        // UnreadableExtrasError path below.
        if (adResponseBytes != null) {
            try {
                adResponse = AdResponse.parseFrom(adResponseBytes);
            } catch (InvalidProtocolBufferException ignored) {
            }
        }
        BidResponse bidResponse = null;
        if (bidResponseBytes != null) {
            try {
                bidResponse = BidResponse.parseFrom(bidResponseBytes);
            } catch (InvalidProtocolBufferException ignored) {
            }
        }
        if (adResponse != null && bidResponse != null) {
            adData = new AdData(adResponse, bidResponse);
            rewardResult = new RewardVideoAd();
            rewardResult.adData = adData;
            rewardResult.listener = rewardListener;
            // A parsed response without adm cannot be rendered. It fails with EmptyMaterialError
            // (code 20005) and the page closes with the slide-out animation.
            if (adData != null
                    && adData.response != null
                    && adData.response.hasAdm()) {
                rootView = activity.findViewById(R.id.yhcad_reward_root_layout);
                adChain = new RewardViewHolder(this);
                RewardPlayerView contentPlayer = new RewardPlayerView(this);
                // Views are appended in this order. The action plugin is added only when
                // AdUtils.needsActionHolder returns true for this ad.
                adChain.append(contentPlayer);
                SeatViewHolder seatHolder = new SeatViewHolder(1, this);
                adChain.append(seatHolder);
                if (AdUtils.needsActionHolder(adData)) {
                    AdActionPlugin actionPlugin = new AdActionPlugin();
                    adChain.append(actionPlugin);
                }
                AdFooterPlugin adFooterPlugin = new AdFooterPlugin();
                adChain.append(adFooterPlugin);
                // The chain is bound to rootView first and then given rewardResult, which carries
                // the listener copied from the static field.
                adChain.bindView(rootView);
                adChain.bindAd(rewardResult);
            } else {
                rewardResult.notifyError(new EmptyMaterialError());
                applyExitAnimation(R.anim.yhcad_bottom_out);
                activity.finish();
            }
        } else {
            // On this path adData and adChain stay null, so onPause, onResume and onDestroy skip
            // the chain.
            rewardResult = new RewardVideoAd();
            rewardResult.listener = rewardListener;
            rewardResult.notifyError(new UnreadableExtrasError());
            applyExitAnimation(R.anim.yhcad_bottom_out);
            activity.finish();
        }
    }

    @Override
    public final void onDestroy() {
        if (this.adChain != null) {
            this.adChain.onDestroy();
        }
        // Clears the static hand-off so the field does not hold the listener after this page ends;
        // the next launch sets it again.
        rewardListener = null;
    }

    @Override
    public final void onPause() {
        if (this.adChain != null) {
            this.adChain.onPause();
        }
    }

    @Override
    public final void onResume() {
        if (this.adChain != null) {
            this.adChain.onResume();
        }
    }

    @Override
    public final void onBackPressed() {
        showRetentionDialog();
    }

    public final void showRetentionDialog() {
        // In state 5, back closes the page at once. The close callback is posted only if a
        // listener exists, then the page slides out and finishes.
        if (state == 5) {
            RewardVideoAd retentionResult = rewardResult;
            if (retentionResult.listener != null) {
                AdDispatcher.getInstance().post(new AdCloseTask(retentionResult));
            }
            this.applyExitAnimation(R.anim.yhcad_bottom_out);
            activity.finish();
        } else {
            // Created once and reused on later back presses.
            if (retentionDialog == null) {
                retentionDialog = new RetentionDialog(activity, new RetentionDialogListener(this));
            }
            // On first use, show() runs the dialog's onCreate, which inflates its layout. The
            // countdown text is set after this, so findViewById can locate the text view.
            if (!closed) {
                retentionDialog.show();
                rewardResult.getClass();
            }
            ((TextView) retentionDialog.findViewById(R.id.yhcad_reward_retention_text)).setText(String.format("再看%1$d秒可领奖励", countdown));
        }
    }

}
