/*
 * Binds a feed card that shows the ad's title, a circle-cropped icon and a description, hiding
 * each element the material lacks. Each shown element and the whole card send a click through
 * adHandler.handleClick with their own code, passing the tapped view. The close button removes
 * rootView and then reports a material trigger.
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

import ad.view.action.AdActionHandler;
import ads.creative.proto.AdMaterial;
import app.webview.AppContextHolder;

public final class CircleFeedHolder extends BaseFeedHolder implements View.OnClickListener {

    public ImageView brandIcon;
    public TextView brandTitle;
    public View cardLayout;
    public TextView descText;
    public ImageView closeButton;

    @Override
    public final void bindData() {
        super.bindData();
        AdActionHandler ad = this.adHandler;
        // When the material is null, all three elements keep their layout state, but the close and
        // card listeners below are still attached.
        AdMaterial adm = ad.getAdm();
        if (adm != null) {
            if (adm.hasTitle()) {
                this.brandTitle.setText(adm.getTitle());
                this.brandTitle.setVisibility(View.VISIBLE);
                this.brandTitle.setOnClickListener(this);
            } else {
                brandTitle.setVisibility(View.GONE);
            }

            if (adm.hasIcon()) {
                // The default image shows while loading and on failure; CircleCrop is applied
                // before display, and all cached forms are stored on disk.
                Glide.with(AppContextHolder.getInstance().getContext()).asDrawable().load(adm.getIcon()).
                        placeholder(R.drawable.yhcad_def_img_1x1).error(R.drawable.yhcad_def_img_1x1).
                        diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new CircleCrop())).
                        into(this.brandIcon);
                this.brandIcon.setVisibility(View.VISIBLE);
                this.brandIcon.setOnClickListener(this);
            } else {
                this.brandIcon.setVisibility(View.GONE);
            }

            if (adm.hasDesc()) {
                String desc = adm.getDesc();
                // Only one trailing newline is removed: "Buy now\n\n" becomes "Buy now\n".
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
        closeButton.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
    }

    @Override
    public final void findViews() {
        this.brandIcon = rootView.findViewById(R.id.yhcad_feed_brand_icon);
        this.brandTitle = rootView.findViewById(R.id.yhcad_feed_brand_des);
        this.descText = rootView.findViewById(R.id.yhcad_feed_des);
        this.cardLayout = rootView.findViewById(R.id.yhcad_feed_layout);
        // bindData attaches listeners to closeButton and cardLayout on every call, so both lookups
        // must find their views in the layout.
        this.closeButton = rootView.findViewById(R.id.yhcad_feed_close);
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        // The icon, title, description and card each map to a distinct second code ("9", "10",
        // "8", "11"); the other arguments are the same.
        if (viewId == R.id.yhcad_feed_brand_icon) {
            this.adHandler.handleClick("1", "9", true, "1", view);
        } else if (viewId == R.id.yhcad_feed_brand_des) {
            this.adHandler.handleClick("1", "10", true, "1", view);
        } else if (viewId == R.id.yhcad_feed_des) {
            this.adHandler.handleClick("1", "8", true, "1", view);
        } else if (viewId == R.id.yhcad_feed_layout) {
            this.adHandler.handleClick("1", "11", true, "1", view);
        } else if (viewId == R.id.yhcad_feed_close && this.adHandler != null) {
            // close runs before the "5" trigger report, both on the same handler.
            this.adHandler.close(rootView);
            this.adHandler.reportMaterialTrigger("5");
        }
    }
}
