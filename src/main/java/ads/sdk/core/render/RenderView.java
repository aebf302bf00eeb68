/*
 * Player-side contract: getView goes into the layout, attachToPlayer routes playback to it, and
 * release frees its surface.
 */
package ads.sdk.core.render;

import android.media.MediaPlayer;
import android.view.View;

/**
 * The surface a video player draws into, made by RenderViewFactory.
 */
public interface RenderView {
    View getView();

    void attachToPlayer(MediaPlayer mediaPlayer);

    void release();
}
