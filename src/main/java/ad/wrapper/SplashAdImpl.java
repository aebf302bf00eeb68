/*
 * Adds one SplashPage per ad to the shared AdBase state; getSplashView hands the page this ad and
 * the app's listener, and destroy tears the page down before letting go of the context.
 */
package ad.wrapper;

import android.content.Context;
import android.view.View;

import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCSplashAd;

import ads.creative.proto.AdResponse;
import ads.creative.proto.BidResponse;
import app.splash.view.SplashPage;

/**
 * A loaded splash ad. Its page is built by getSplashView.
 */
public final class SplashAdImpl extends AdBase implements YHCSplashAd {
    public final SplashPage page = new SplashPage();

    public SplashAdImpl(Context context, AdResponse adResponse, BidResponse bidResponse) {
        super(context, adResponse, bidResponse);
    }

    @Override
    public final View getSplashView(SplashAdInteractionListener listener) {
        return page.getSplashView(this, listener);
    }

    @Override
    public final void destroy() {
        page.destroy();
        // Dropping the context after the page is destroyed leaves the ad holding no reference to
        // it.
        context = null;
    }
}
