/*
 * Fills a brand-style feed card from the ad's material. The title, the circle-cropped icon and the
 * description each appear only when the material has that field, and are hidden otherwise.
 * findViews resolves the five views from rootView. bindData fills them and attaches this object as
 * their click listener. onClick turns a click into a call on the shared feedAd, keyed by which
 * view was hit. bindData reads the fields findViews sets, so findViews must have run first.
 */
package ad.feed.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevo.yhcadsdk.R;

import ads.creative.proto.AdMaterial;
import app.webview.AppContextHolder;

public final class BrandCard extends BaseFeedHolder implements View.OnClickListener {
    public ImageView brandIcon;
    public TextView brandDesc;
    public TextView descText;
    public View layoutView;
    public ImageView closeButton;

    public BrandCard() {
    }


    @Override
    public final void bindData() {
        super.bindData();
        AdMaterial adm = this.feedAd.getAdm();
        // With no material, the three content views keep whatever visibility they already had; the
        // close and layout listeners below are still attached.
        if (adm != null) {
            if (adm.hasTitle()) {
                this.brandDesc.setText(adm.getTitle());
                this.brandDesc.setVisibility(View.VISIBLE);
                this.brandDesc.setOnClickListener(this);
            } else {
                this.brandDesc.setVisibility(View.GONE);
            }

            if (adm.hasIcon()) {
                Glide.with(AppContextHolder.getContext())
                        .asDrawable()
                        .load(adm.getIcon())
                        .placeholder(R.drawable.yhcad_def_img_16x9)
                        .error(R.drawable.yhcad_def_img_16x9)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(this.brandIcon);
                this.brandIcon.setVisibility(View.VISIBLE);
                this.brandIcon.setOnClickListener(this);
            } else {
                this.brandIcon.setVisibility(View.GONE);
            }

            if (adm.hasDesc()) {
                String desc = adm.getDesc();
                // Only one trailing newline is dropped: "Sale\n\n" becomes "Sale\n".
                if (desc.endsWith("\n")) {
                    desc = desc.substring(0, desc.length() - 1);
                }

                this.descText.setText(desc);
                this.descText.setVisibility(View.VISIBLE);
                this.descText.setOnClickListener(this);
            } else {
                this.descText.setVisibility(View.GONE);
            }
        }

        // These two listeners are set whether or not material exists, so close and whole-card
        // clicks still work on a card with no material.
        this.closeButton.setOnClickListener(this);
        this.layoutView.setOnClickListener(this);
    }

    @Override
    public final void findViews() {
        this.brandIcon = rootView.findViewById(R.id.yhcad_feed_brand_icon);
        this.brandDesc = rootView.findViewById(R.id.yhcad_feed_brand_des);
        this.descText = rootView.findViewById(R.id.yhcad_feed_des);
        this.layoutView = rootView.findViewById(R.id.yhcad_feed_layout);
        this.closeButton = rootView.findViewById(R.id.yhcad_feed_close);
    }

    @Override
    public final void onClick(View v) {
        // Each content view sends the same call with a different second argument, so the click can
        // be told apart by where it landed. The last argument is rootView rather than the clicked
        // view.
        int viewId = v.getId();
        if (viewId == R.id.yhcad_feed_brand_icon) {
            this.feedAd.handleClick("1", "9", true, "1", rootView);
        } else if (viewId == R.id.yhcad_feed_brand_des) {
            this.feedAd.handleClick("1", "10", true, "1", rootView);
        } else if (viewId == R.id.yhcad_feed_des) {
            this.feedAd.handleClick("1", "8", true, "1", rootView);
        } else if (viewId == R.id.yhcad_feed_layout) {
            this.feedAd.handleClick("1", "11", true, "1", rootView);
        } else if (viewId == R.id.yhcad_feed_close && this.feedAd != null) {
            this.feedAd.close(rootView);
            this.feedAd.reportMaterialTrigger("5");
        }

    }
}
