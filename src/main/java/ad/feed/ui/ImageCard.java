/*
 * Shows a feed ad as one full-size, centre-cropped image. findViews empties the container and adds
 * a fresh ImageView. bindData loads the ad's image into it with Glide and leaves the call to
 * feedAd.show to ImageReadyListener. When there is no image to load, bindData shows the ad at once
 * instead. onResume reports exposure, and clicks on the image go to feedAd.handleClick.
 */
package ad.feed.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;

import ad.util.AdUtils;
import ads.creative.proto.AdConfig;
import app.webview.AppContextHolder;

public final class ImageCard extends BaseFeedHolder implements View.OnClickListener {
    public ImageView imageView;

    public ImageCard() {
    }

    @Override
    public final void bindData() {
        super.bindData();
        if (feedAd == null) {
            return;
        }

        if (imageView != null) {
            AdConfig config = AdUtils.getAdConfig(feedAd.adData);
            // The image takes clicks unless the ad has slide settings without click settings, so a
            // slide-only ad is not opened by a plain tap.
            if (!config.hasSlideConf() || config.hasClickConf()) {
                imageView.setOnClickListener(this);
            }

            String url = feedAd.getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(AppContextHolder.getContext())
                        .asDrawable()
                        .load(url)
                        .placeholder(R.drawable.yhcad_def_img_16x9_s)
                        .error(R.drawable.yhcad_def_img_16x9_s)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new ImageReadyListener(this))
                        .into(imageView);
                // Returning here hands showing over to ImageReadyListener, which calls show on
                // failure or posts it on success. Falling through shows the ad with no image.
                return;
            }
        }

        feedAd.show(rootView);
    }

    @Override
    public final void findViews() {
        FrameLayout container = rootView.findViewById(R.id.yhcad_feed_container);
        container.removeAllViews();
        imageView = new ImageView(rootView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
        this.reportExposure();
    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        if (viewId == imageView.getId()) {
            this.feedAd.handleClick("1", "6", true, "1", v);
        }
    }

    @Override
    public final void onStop() {
    }
}
