/*
 * Play-button click handler for InterstitialAdView. When the player reports state 5, it rebuilds
 * the render view and prepares the video again from the start, the same steps the view uses for
 * looping; in any other state it just calls play. Every click is reported as a material trigger,
 * whichever branch ran.
 */
package ads.interstitial.view;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtevo.yhcadsdk.sdk.core.template.video.player.VideoView;

import ads.sdk.core.render.RenderView;

public final class PlayToggleListener implements View.OnClickListener {

    public final InterstitialAdView owner;

    public PlayToggleListener(InterstitialAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.videoView != null) {
            // 5：播放完成
            if (owner.videoView.getCurrentPlayState() == 5) {
                // Once set, this stops onPlayerStateChanged from posting the 5 s load-timeout task
                // on later loads.
                owner.replaying = true;
                // 重新播放：重建渲染视图
                VideoView videoView = owner.videoView;
                // The position is reset before preparing, so the replay starts at zero.
                videoView.currentPosition = 0L;
                RenderView renderView = videoView.renderView;
                // Any existing render view is removed from the container and released before a new
                // one is made.
                if (renderView != null) {
                    videoView.playerContainer.removeView(renderView.getView());
                    videoView.renderView.release();
                }
                videoView.renderView = videoView.renderViewFactory.createRenderView(videoView.getContext());
                // The new render view attaches to the existing media player, which is reused
                // rather than recreated.
                videoView.renderView.attachToPlayer(videoView.mediaPlayer);
                // Index 0 places the render view beneath the container's other children.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                videoView.playerContainer.addView(videoView.renderView.getView(), 0, params);
                videoView.startPrepare(true);
            } else {
                // In a state other than 5, play resumes or starts the current video.
                owner.videoView.play();
            }
        }

        if (owner.adPresenter != null) {
            // Sent on every click, even when videoView is null and nothing played.
            owner.adPresenter.reportMaterialTrigger("14");
        }
    }

}
