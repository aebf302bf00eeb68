/*
 * Fills the ad logo and label area. bindData sets the label text when present and loads the logo
 * URL with Glide, falling back to the bundled logo drawable if the load fails. findViews must run
 * first to find both views. onDestroy releases the ad data, while the pause, stop and resume hooks
 * do nothing here.
 */
package app.splash.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;

import app.webview.AppContextHolder;

/**
 * 广告 Logo 与标签
 */
public final class LogoAdView extends SplashAdBase {

    public ImageView logoView;
    public TextView titleView;

    @Override
    public final void bindData() {
        super.bindData();
        String logoUrl = adData.getAdLogo();
        String title = adData.getLabel();
        // An empty label leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // With no logo URL no request is made, so the layout's own image stays in place.
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(AppContextHolder.getInstance().getContext())
                    .load(logoUrl)
                    .error(R.drawable.yhcad_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(logoView);
        }
    }

    @Override
    public final void findViews() {
        logoView = rootView.findViewById(R.id.yhcad_splash_seat_logo);
        titleView = rootView.findViewById(R.id.yhcad_splash_seat_text);
    }

    @Override
    public final void onDestroy() {
        adData.release();
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onResume() {
    }
}
