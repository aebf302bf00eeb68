/*
 * Bridges a TextureView and a MediaPlayer whose arrival order is not fixed. The player may be
 * attached before or after the texture becomes available, and whichever arrives second calls
 * setSurface, so the player draws here once both exist. release drops both links.
 */
package adsdk.internal.core.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import ads.sdk.core.render.RenderView;

/**
 * TextureView that hands its surface to the attached MediaPlayer once the texture is available.
 */
public class TextureRenderView extends TextureView implements RenderView, TextureView.SurfaceTextureListener {
    public MediaPlayer mediaPlayer;
    public Surface surface;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attachToPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // When the texture is not ready yet, surface is still null, and onSurfaceTextureAvailable
        // hands it over later.
        if (surface != null && mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void release() {
        // Only the Surface is released here; the MediaPlayer is just dropped, since VideoPlayer
        // releases it.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        mediaPlayer = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The new Surface wraps this texture; a player attached earlier gets it right away.
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true tells the TextureView to release the SurfaceTexture itself once this
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
