/*
 * Binds the image interstitial. findViews inflates the image stub and finds the image view, then
 * bindData loads the presenter's image URL into it with Glide. A missing image view or an empty
 * URL is reported at once as a show error with failure code "4". A failed download is reported by
 * GlideImageListener, and a successful one leads to notifyRenderResult.
 */
package ads.interstitial.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCAdError;

import app.webview.AppContextHolder;

/**
 * 插屏-图片类
 */
public final class ImageInterstitialView extends AdViewBase {

    public ImageView image;

    @Override
    public final void bindData() {
        super.bindData();

        if (adPresenter == null) {
            return;
        }
        final String url = adPresenter.getImageUrl();
        if (image != null) {
            // The click listener is attached before the URL check, so the image takes taps even
            // when the empty-URL error path runs.
            image.setOnClickListener(new ImageClickListener(this));
            if (!TextUtils.isEmpty(url)) {
                image.setVisibility(View.VISIBLE);
                AppContextHolder.getInstance();
                Glide.with(AppContextHolder.getContext())
                        .asDrawable()
                        .load(url)
                        .placeholder(R.drawable.yhcad_def_img_16x9)
                        .error(R.drawable.yhcad_def_img_16x9)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new GlideImageListener(this))
                        .into(image);
            } else {
                adPresenter.notifyShowError(new EmptyImageUrlError());
                adPresenter.reportShowFail(rootView, "4");
            }
        } else {
            adPresenter.notifyShowError(new ViewBuildFailure());
            adPresenter.reportShowFail(rootView, "4");
        }
    }

    /**
     * GlideImageListener calls this once the image is ready; from then on the ad counts as shown,
     * so the show report starts here (the video view starts its own in bindData).
     */
    public final void notifyRenderResult(YHCAdError result) {
        append(new ExposureHandler());
    }

    @Override
    public final void findViews() {
        ViewStub vsImage = rootView.findViewById(R.id.yhcad_vs_image);
        if (vsImage != null) {
            // Inflating replaces the stub with its layout so the lookup below can find the image.
            // After that the stub is gone from the hierarchy, so a later call finds no stub and
            // skips inflation.
            vsImage.inflate();
        }
        image = rootView.findViewById(R.id.yhcad_inter_image);
    }

    @Override
    public final void onDestroy() {
        adPresenter.release();
        if (image != null) {
            image.setVisibility(View.GONE);
        }
    }
}
