/*
 * Binds the icon-style interstitial. findViews looks up the icon, title and description views in
 * rootView, so it must run before bindData. bindData then fills these views from the presenter's
 * AdMaterial and gives all three the same IconClickListener. Title and description are shown only
 * when their text is non-empty, and the icon is shown and loaded with Glide only when its URL is
 * non-empty.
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
 * 插屏-图标
 */
public final class IconInterstitialView extends AdViewBase {
    public ImageView icon;

    public TextView title;

    public TextView point;

    @Override
    public final void bindData() {
        super.bindData();

        // Without a presenter nothing is filled and no click listener is attached.
        if (adPresenter == null) {
            return;
        }
        final AdMaterial adm = adPresenter.getAdm();
        final String iconUrl = adm.getIcon();
        final String titleStr = adm.getTitle();
        // Here the point view shows the material's desc field, not a subtitle.
        final String pointStr = adm.getDesc();
        // 设置标题
        if (!TextUtils.isEmpty(titleStr) && title != null) {
            title.setText(titleStr);
            title.setVisibility(View.VISIBLE);
        }
        // 设置描述
        if (!TextUtils.isEmpty(pointStr) && point != null) {
            point.setText(pointStr);
            point.setVisibility(View.VISIBLE);
        }
        // 加载图片 图标圆角
        if (!TextUtils.isEmpty(iconUrl)) {
            icon.setVisibility(View.VISIBLE);
            // A 4dp radius converted to pixels for the current display density, used for all four
            // corners.
            int corner = DensityUtil.dp2px(rootView.getContext(), 4);
            AppContextHolder.getInstance();
            // Loading through the application context ties the request to the app's lifecycle
            // instead of an activity's. The 1x1 default image serves as both placeholder and error
            // image, and DiskCacheStrategy.ALL caches both source and transformed images.
            Glide.with(AppContextHolder.getContext())
                    .asDrawable()
                    .load(iconUrl)
                    .placeholder(R.drawable.yhcad_def_img_1x1)
                    .error(R.drawable.yhcad_def_img_1x1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new GranularRoundedCorners(corner, corner, corner, corner)))
                    .into(icon);
        }
        //点击事件
        IconClickListener listener = new IconClickListener(this);
        icon.setOnClickListener(listener);
        title.setOnClickListener(listener);
        point.setOnClickListener(listener);
    }

    @Override
    public final void findViews() {
        // 图标
        icon = rootView.findViewById(R.id.yhcad_inter_icon);
        // 标题
        title = rootView.findViewById(R.id.yhcad_inter_title);
        // 描述
        point = rootView.findViewById(R.id.yhcad_inter_point);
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
