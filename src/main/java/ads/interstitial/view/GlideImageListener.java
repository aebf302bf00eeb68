/*
 * Glide callback for the image interstitial that turns the load outcome into presenter calls. A
 * failure reports a ResourceLoadError and a show failure with code "5", while a ready image tells
 * the view to go on with notifyRenderResult.
 */
package ads.interstitial.view;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ad.wrapper.AdErrorImpl;

/**
 * 插屏图片加载监听
 */
public final class GlideImageListener implements RequestListener<Drawable> {
    public final ImageInterstitialView interstitialView;

    public GlideImageListener(ImageInterstitialView interstitialView) {
        this.interstitialView = interstitialView;
    }

    @Override
    public final boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target,
                                      final boolean isFirstResource) {
        interstitialView.adPresenter.notifyShowError(new ResourceLoadError());
        interstitialView.adPresenter.reportShowFail(interstitialView.rootView, "5");
        // Returning false lets Glide carry on as usual and put the request's error drawable into
        // the image view.
        return false;
    }

    @Override
    public final boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource,
                                         final boolean isFirstResource) {
        interstitialView.notifyRenderResult(new AdErrorImpl());
        // Returning false lets Glide set the loaded drawable on the image view itself.
        return false;
    }
}
