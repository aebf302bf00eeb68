/*
 * Binds an image feed ad. findViews creates three full-size, center-cropped image views and clears
 * their frame containers. bindData then collects up to three image URLs from the ad response and
 * adds one image view per URL to its container. findViews must run before bindData, because
 * bindData uses the views and containers that findViews sets. When no URL is found, the ad's show
 * method is called instead, and that method reports a build-view error rather than displaying
 * anything.
 */
package ad.feed.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCFrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.data.AdData;
import ad.util.AdUtils;
import ads.creative.proto.AdConfig;
import ads.creative.proto.AdResponse;
import ads.creative.proto.ImageInfo;
import app.webview.AppContextHolder;

public final class ImageFeedHolder extends BaseFeedHolder implements View.OnClickListener {

    public YHCFrameLayout containerOne;
    public YHCFrameLayout containerTwo;
    public YHCFrameLayout containerThree;

    public LinearLayout container;
    public ImageView imageOne;
    public ImageView imageTwo;
    public ImageView imageThree;

    /**
     * Uses the application context from AppContextHolder instead of the view's context. The same
     * 16x9 default drawable is shown while loading and on failure, and both the source and the
     * decoded result are cached on disk.
     */
    public static void loadImage(final String url, final ImageView imageView, final RequestListener listener) {
        Glide.with(AppContextHolder.getInstance().getContext())
                .asDrawable()
                .load(url)
                .placeholder(R.drawable.yhcad_def_img_16x9_s)
                .error(R.drawable.yhcad_def_img_16x9_s)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(listener)
                .into(imageView);
    }

    @Override
    public final void bindData() {
        super.bindData();
        // Without a FeedAd there is no ad data to read, so the image containers stay empty.
        if (super.feedAd == null) {
            return;
        }
        final AdConfig config = AdUtils.getAdConfig(this.feedAd.adData);

        // The container takes clicks unless the config has a slide setting and no click setting.
        // For example, slide alone means no click listener, while slide plus click means the
        // listener is set.
        if (!config.hasSlideConf() || config.hasClickConf()) {
            this.container.setOnClickListener(this);
        }

        final AdData adData = super.feedAd.adData;
        final ArrayList<String> imgUrls = new ArrayList<>();
        if (adData != null) {
            final AdResponse response = adData.response;
            if (response != null && response.hasAdm()) {
                final List<ImageInfo> imgInfoList = response.getAdm().getImgInfoList();
                if (imgInfoList != null && !imgInfoList.isEmpty()) {
                    // Entries without a URL are skipped, so [null, a, b, c] yields a, b and c.
                    for (int i = 0; i < imgInfoList.size(); i++) {
                        final ImageInfo imageInfo = imgInfoList.get(i);
                        if (imageInfo != null && imageInfo.hasImageUrl()) {
                            // at most three images are shown
                            if (imgUrls.size() >= 3) {
                                break;
                            }
                            final String url = imageInfo.getImageUrl();
                            // An entry whose URL flag is set but whose string is empty is dropped
                            // and does not take one of the three slots.
                            if (!TextUtils.isEmpty(url)) {
                                imgUrls.add(url);
                            }
                        }
                    }
                }
            }
        }

        // With no usable URL this falls back to FeedAd.show, which reports a show failure.
        if (imgUrls.isEmpty()) {
            super.feedAd.show(super.rootView);
        } else {
            // Only the first image's load gets a FeedImageListener tied to this holder; the second
            // and third get other listeners. With two URLs, the third container stays empty.
            if (imgUrls.size() == 1) {
                loadImage(imgUrls.get(0), this.imageOne, new FeedImageListener(this));
                this.containerOne.addView(this.imageOne);
            } else if (imgUrls.size() == 2) {
                final String urlOne = imgUrls.get(0);
                final String urlTwo = imgUrls.get(1);
                loadImage(urlOne, imageOne, new FeedImageListener(this));
                loadImage(urlTwo, imageTwo, new EmptyRequestListener());

                this.containerOne.addView(this.imageOne);
                this.containerTwo.addView(this.imageTwo);
            } else if (imgUrls.size() == 3) {
                final String urlOne = imgUrls.get(0);
                final String urlTwo = imgUrls.get(1);
                final String urlThree = imgUrls.get(2);
                loadImage(urlOne, imageOne, new FeedImageListener(this));
                loadImage(urlTwo, imageTwo, new EmptyRequestListener());
                loadImage(urlThree, imageThree, new NullRequestListener());

                this.containerOne.addView(this.imageOne);
                this.containerTwo.addView(this.imageTwo);
                this.containerThree.addView(this.imageThree);
            }
        }
    }

    @Override
    public final void findViews() {
        this.containerOne = this.rootView.findViewById(R.id.yhcad_feed_img_one);
        this.containerTwo = this.rootView.findViewById(R.id.yhcad_feed_img_two);
        this.containerThree = this.rootView.findViewById(R.id.yhcad_feed_img_three);

        this.container = this.rootView.findViewById(R.id.yhcad_feed_container);

        this.containerOne.removeAllViews();
        this.containerTwo.removeAllViews();
        this.containerThree.removeAllViews();

        this.imageOne = new ImageView(this.rootView.getContext());
        this.imageOne.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.imageOne.setScaleType(ImageView.ScaleType.CENTER_CROP);

        this.imageTwo = new ImageView(this.rootView.getContext());
        this.imageTwo.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.imageTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);

        this.imageThree = new ImageView(this.rootView.getContext());
        this.imageThree.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.imageThree.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onClick(final View v) {
        // Only the container registers this listener, so the id check passes just for container
        // clicks.
        if (v.getId() == R.id.yhcad_feed_container) {
            this.feedAd.handleClick("1", "6", true, "1", v);
        }
    }

    @Override
    public final void onAdShown() {
        // Exposure is sent at most once per holder, because of the exposed flag in the base class.
        this.reportExposure();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }
}
