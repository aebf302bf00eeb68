/*
 * Sizes the video area of a reward ad during playback and makes it clickable. bindData reads the
 * template id from the ad material: id 2000 gets a fixed ratio, and anything else, including
 * missing data, is stretched to fill its parent. The video area takes clicks only when the ad
 * config has no slide config, and a click is passed to the ad's handleClick with the root view.
 */
package ad.reward.view;

import android.view.View;
import android.view.ViewGroup;

import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCFrameLayout;

import ad.display.BackPressHandler;
import ad.util.AdUtils;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdResponse;

public final class PlayingViewHolder extends RewardViewHolder implements View.OnClickListener {

    public View bottomContainer;
    public View interactionContainer;
    public YHCFrameLayout videoLayout;

    public PlayingViewHolder(BackPressHandler host) {
        super(host);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void bindData() {
        super.bindData();
        // Stays 0 when any link from rewardAd to the template id is missing, which falls into the
        // full-screen branch.
        int templateId = 0;
        AdResponse response;
        AdMaterial adm;
        if (this.rewardAd != null && this.rewardAd.adData != null &&
                (response = this.rewardAd.adData.response) != null &&
                response.hasAdm() && (adm = response.getAdm()).hasTemplateId()) {
            templateId = adm.getTemplateId().getNumber();
        }

        if (templateId == 2000) {
            // 0.5625 is 9/16.
            videoLayout.setRatio(0.5625f);
        } else {
            // 如果没数据,或者是全屏视频,则占满屏.
            ViewGroup.LayoutParams layoutParams = this.videoLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Setting the params back is what applies the changed size.
            videoLayout.setLayoutParams(layoutParams);
        }
        if (rewardAd != null) {
            // Tapping the video counts as a click only when the ad config has no slide config;
            // otherwise no listener is attached here.
            if (!AdUtils.getAdConfig(this.rewardAd.adData).hasSlideConf()) {
                videoLayout.setOnClickListener(this);
            }
        }
    }

    @Override
    public final void findViews() {
        this.bottomContainer = rootView.findViewById(R.id.yhcad_reward_bottom_container);
        this.interactionContainer = rootView.findViewById(R.id.yhcad_reward_playing_interaction_container);
        this.videoLayout = rootView.findViewById(R.id.yhcad_reward_video_player_layout);

        // The layout's default visibility of these containers is overridden so they show during
        // playback.
        bottomContainer.setVisibility(View.VISIBLE);
        interactionContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.yhcad_reward_video_player_layout) {
            // Passes the root view, not the tapped view, as the click source.
            rewardAd.handleClick("", "", true, "", this.rootView);
        }
    }
}
