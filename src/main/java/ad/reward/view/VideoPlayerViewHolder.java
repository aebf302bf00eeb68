/*
 * Sets up the end screen shown over the video when playback stops. findViews looks up the views
 * and calls loadCover at once, which shows the end containers and, when the player can supply a
 * frame capture, loads it as the cover through ImageTransform. bindData makes the end container
 * clickable only when the ad config has no slide config, and a click goes to the ad's handleClick.
 */
package ad.reward.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.video.player.VideoView;

import ad.display.BackPressHandler;
import ad.util.AdUtils;
import sdk.ad.core.image.ImageTransform;
import app.webview.AppContextHolder;

public final class VideoPlayerViewHolder extends RewardViewHolder implements
        View.OnClickListener {

    public View endContainer;
    public VideoView videoView;
    public ImageView coverImage;
    public View interactionContainer;

    public VideoPlayerViewHolder(BackPressHandler host) {
        super(host);
    }

    @Override
    public final void bindData() {
        super.bindData();
        if (this.rewardAd != null) {
            if (!AdUtils.getAdConfig(this.rewardAd.adData).hasSlideConf()) {
                this.endContainer.setOnClickListener(this);
            }
        }
    }

    @Override
    public final void findViews() {
        this.endContainer = rootView.findViewById(R.id.yhcad_reward_play_end_container);
        this.videoView = rootView.findViewById(R.id.yhcad_reward_video_player);
        this.coverImage = rootView.findViewById(R.id.yhcad_reward_video_foreground);
        this.interactionContainer = rootView.findViewById(R.id.yhcad_reward_play_end_interaction_container);

        // Runs during findViews, so the cover uses whatever frame the player holds at that moment.
        loadCover();
    }

    public final void loadCover() {
        endContainer.setVisibility(View.VISIBLE);
        interactionContainer.setVisibility(View.VISIBLE);

        // A null capture leaves the cover image with the visibility and content it already had.
        Bitmap bitmap = videoView.getVideoCapture();
        if (bitmap != null) {
            coverImage.setVisibility(View.VISIBLE);
            Context appContext = AppContextHolder.getInstance().getContext();
            // The placeholder and error image are shown only while the capture is loading or if it
            // fails to load.
            Glide.with(appContext)
                    .load(bitmap)
                    .placeholder(R.drawable.yhcad_def_img_9x16)
                    .error(R.drawable.yhcad_def_img_9x16)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new ImageTransform()))
                    .into(coverImage);
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the end container registers this listener, so other ids are ignored.
        if (v.getId() == R.id.yhcad_reward_play_end_container) {
            this.rewardAd.handleClick("", "",
                    true, "", v);
        }
    }
}
