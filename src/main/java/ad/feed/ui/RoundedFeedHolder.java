/*
 * Binds a feed card with the ad's title, an icon drawn with 4 dp rounded corners, and a
 * description, hiding whichever the material lacks. Each shown element and the card forward taps
 * to adHandler.handleClick with their own code, always passing rootView rather than the tapped
 * view. The close button removes rootView and then reports a material trigger.
 */
package ad.feed.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevo.yhcadsdk.R;

import ads.creative.proto.AdMaterial;
import app.webview.AppContextHolder;
import app.webview.DensityUtil;

public final class RoundedFeedHolder extends BaseFeedHolder implements View.OnClickListener {
    public ImageView brandIcon;
    public TextView brandTitle;
    public View cardLayout;
    public TextView descText;
    public ImageView closeButton;

    @Override
    public final void bindData() {
        super.bindData();
        // A null material skips all three elements, yet the close and card listeners are still
        // attached.
        AdMaterial adm = this.adHandler.getAdm();
        if (adm != null) {
            if (adm.hasTitle()) {
                this.brandTitle.setText(adm.getTitle());
                this.brandTitle.setVisibility(View.VISIBLE);
                this.brandTitle.setOnClickListener(this);
            } else {
                this.brandTitle.setVisibility(View.GONE);
            }
            if (adm.hasIcon()) {
                String iconUrl = adm.getIcon();
                Context context = rootView.getContext();
                // The 16:9 default image is shown while loading and on error.
                RequestBuilder<Drawable> requestBuilder = Glide.with(AppContextHolder.getInstance().getContext()).asDrawable().load(iconUrl).placeholder(R.drawable.yhcad_def_img_16x9).error(R.drawable.yhcad_def_img_16x9);
                // The 4 dp radius is converted with the view's context density (for example 12 px
                // at density 3) and applied equally to all four corners.
                float radius = DensityUtil.dp2px(context, 4);
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new GranularRoundedCorners(radius, radius, radius, radius))).into(brandIcon);
                brandIcon.setVisibility(View.VISIBLE);
                this.brandIcon.setOnClickListener(this);
            } else {
                brandIcon.setVisibility(View.GONE);
            }
            if (adm.hasDesc()) {
                String desc = adm.getDesc();
                if (desc.endsWith("\n")) {
                    // Re-reading getDesc returns the same string, so exactly one trailing newline
                    // is removed: "Hi\n\n" becomes "Hi\n".
                    desc = adm.getDesc().substring(0, adm.getDesc().length() - 1);
                }
                descText.setText(desc);
                descText.setVisibility(View.VISIBLE);
                descText.setOnClickListener(this);
            } else {
                descText.setVisibility(View.GONE);
            }
        }
        closeButton.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
    }

    @Override
    public final void findViews() {
        // All five lookups must succeed, since bindData calls setOnClickListener on closeButton
        // and cardLayout directly.
        brandIcon = rootView.findViewById(R.id.yhcad_feed_brand_icon);
        brandTitle = rootView.findViewById(R.id.yhcad_feed_brand_des);
        descText = rootView.findViewById(R.id.yhcad_feed_des);
        cardLayout = rootView.findViewById(R.id.yhcad_feed_layout);
        closeButton = rootView.findViewById(R.id.yhcad_feed_close);
    }

    @Override
    public final void onClick(View v) {
        // Ids are compared against the views findViews looked up; the second code differs by
        // element while the other arguments stay fixed.
        int id = v.getId();
        if (id == R.id.yhcad_feed_brand_icon) {
            this.adHandler.handleClick("1", "9", true, "1", rootView);
        } else if (id == R.id.yhcad_feed_brand_des) {
            this.adHandler.handleClick("1", "10", true, "1", rootView);
        } else if (id == R.id.yhcad_feed_des) {
            this.adHandler.handleClick("1", "8", true, "1", rootView);
        } else if (id == R.id.yhcad_feed_layout) {
            this.adHandler.handleClick("1", "11", true, "1", rootView);
        } else if (id == R.id.yhcad_feed_close && this.adHandler != null) {
            // The card is closed before the "5" trigger is reported.
            this.adHandler.close(rootView);
            this.adHandler.reportMaterialTrigger("5");
        }
    }
}
