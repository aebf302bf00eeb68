/*
 * Single-image splash style. bindData loads the ad's image URL into the foreground view with
 * Glide, and ImageLoadListener reports the show on success, or an error plus a show failure
 * otherwise. An empty URL reports AdErrorEmptyImage and a show failure at once, without any
 * request. Taps on the image are reported as a material trigger.
 */
package app.splash.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;

import app.webview.AppContextHolder;

/**
 * 单图样式
 */
public final class ImageAdView extends SplashAdBase implements View.OnClickListener {

    public ImageView imageView;

    @Override
    public final void bindData() {
        super.bindData();
        if (adData == null) return;

        String srcUrl = adData.getImageUrl();
        if (!TextUtils.isEmpty(srcUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // Disk cache ALL keeps both the source and the decoded image; if the load fails, the
            // default 9x16 drawable is shown in the view.
            RequestBuilder<Drawable> builder = Glide.with(AppContextHolder.getInstance().getContext())
                    .asDrawable()
                    .load(srcUrl)
                    .error(R.drawable.yhcad_def_img_9x16)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The listener returns false, so Glide still puts the loaded image or the error
            // drawable into the view.
            builder.listener(new ImageLoadListener(this))
                    .into(imageView);
        } else {
            if (adData != null) {
                adData.onError(new AdErrorEmptyImage());
                adData.reportShowFail(rootView, "");
            }
        }
    }

    @Override
    public final void findViews() {
        imageView = rootView.findViewById(R.id.yhcad_splash_foreground);
        imageView.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        adData.release();
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the image view is registered with this listener, so this check matches for each tap
        // it receives.
        if (v.getId() == imageView.getId()) {
            adData.reportMaterialTrigger("");
        }
    }
}
