/*
 * Default factory that VideoPlayer uses when none is set; each call returns a new
 * TextureRenderView.
 */
package adsdk.internal.core.player;

import android.content.Context;

import ads.sdk.core.render.RenderView;

public class RenderViewFactory {
    public RenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
