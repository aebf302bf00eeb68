/*
 * Binds the icon-text interstitial. findViews looks up the icon, title, point and description
 * views in rootView, and bindData fills them from the presenter's AdMaterial. Each text view is
 * shown and made clickable only when it exists and its text is non-empty. The icon is shown, made
 * clickable and loaded with Glide only when its URL is non-empty. All four share one
 * IconTextClickListener, which sends a different area code for each view.
 */
package ads.interstitial.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevo.yhcadsdk.R;

import ads.creative.proto.AdMaterial;
import app.webview.AppContextHolder;
import app.webview.DensityUtil;

/**
 * 插屏-图文
 */
public final class IconTextInterstitialView extends AdViewBase {
    public ImageView icon;

    public TextView title;

    public TextView point;

    public TextView description;

    @Override
    public final void bindData() {
        super.bindData();
        // A missing presenter or AdMaterial leaves every view in its layout state with no click
        // listener.
        if (adPresenter == null) {
            return;
        }
        final AdMaterial adm = adPresenter.getAdm();
        if (adm == null) {
            return;
        }
        final String iconUrl = adm.getIcon();
        final String titleStr = adm.getTitle();
        // Here point carries the subtitle and description carries the desc field, unlike the
        // icon-only view, where point shows desc.
        final String pointStr = adm.getSubTitle();
        final String descriptionStr = adm.getDesc();
        final IconTextClickListener listener = new IconTextClickListener(this);
        // 设置标题
        if (!TextUtils.isEmpty(titleStr) && title != null) {
            title.setText(titleStr);
            title.setVisibility(View.VISIBLE);
            // Listeners are attached only to views that become visible, so views that stay hidden
            // send no click reports.
            title.setOnClickListener(listener);
        }
        // 设置主副标题
        if (!TextUtils.isEmpty(pointStr) && point != null) {
            point.setText(pointStr);
            point.setVisibility(View.VISIBLE);
            point.setOnClickListener(listener);
        }
        // 设置描述
        if (!TextUtils.isEmpty(descriptionStr) && description != null) {
            description.setText(descriptionStr);
            description.setVisibility(View.VISIBLE);
            description.setOnClickListener(listener);
        }
        // 加载图片
        if (!TextUtils.isEmpty(iconUrl)) {
            icon.setVisibility(View.VISIBLE);
            icon.setOnClickListener(listener);
            // A 4dp radius in pixels, applied to all four corners of the icon.
            int corner = DensityUtil.dp2px(rootView.getContext(), 4);
            AppContextHolder.getInstance();
            // The application context ties the request to the app's lifecycle, and the 1x1 default
            // image is used both while loading and on error.
            Glide.with(AppContextHolder.getContext())
                    .asDrawable()
                    .load(iconUrl)
                    .placeholder(R.drawable.yhcad_def_img_1x1)
                    .error(R.drawable.yhcad_def_img_1x1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new GranularRoundedCorners(corner, corner, corner, corner)))
                    .into(icon);
        }
    }

    @Override
    public final void findViews() {
        // icon
        icon = rootView.findViewById(R.id.yhcad_inter_icon);
        // title
        title = rootView.findViewById(R.id.yhcad_inter_title);
        // point
        point = rootView.findViewById(R.id.yhcad_inter_point);
        // desc
        description = rootView.findViewById(R.id.yhcad_inter_desc);
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDestroy() {
        adPresenter.release();
    }
}
