/*
 * Glide callback for ImageAdView. A failed load reports AdErrorLoadFailed and a show failure,
 * while a ready image calls onLoaded, which reports the show through the base class. Both methods
 * return false, so Glide keeps its default handling and sets the drawable on the target.
 */
package app.splash.view;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载监听器
 */
public final class ImageLoadListener implements RequestListener<Drawable> {

    public final ImageAdView adView;

    public ImageLoadListener(ImageAdView adView) {
        this.adView = adView;
    }

    @Override
    public final boolean onLoadFailed(GlideException e,
                                      Object model, Target<Drawable> target,
                                      boolean isFirstResource) {
        // The error drawable configured in ImageAdView still appears in the view, even though a
        // failure is reported here.
        adView.adData.onError(new AdErrorLoadFailed());
        adView.adData.reportShowFail(adView.rootView, "");
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model,
                                         Target<Drawable> target,
                                         DataSource dataSource,
                                         boolean isFirstResource) {
        adView.onLoaded(new AdLoaded());
        return false;
    }
}
