/*
 * Binds a text feed ad. findViews looks up the description, the close button and the layout area,
 * and bindData fills the description and routes clicks from all three to onClick. Description and
 * layout clicks go to the feed ad as clicks with different second codes. The close button closes
 * the ad and reports material trigger 5.
 */
package ad.feed.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;

import ads.creative.proto.AdMaterial;

public final class TextFeedHolder extends BaseFeedHolder implements View.OnClickListener {

    public TextView descText;
    public ImageView closeButton;
    public View layoutArea;

    @Override
    public final void bindData() {
        super.bindData();
        // Requires the handler to be a FeedAd, because feedAd is used here without a null check.
        final AdMaterial adm = super.feedAd.getAdm();
        if (adm != null) {
            if (adm.hasDesc()) {
                this.descText.setText(adm.getDesc());
                this.descText.setVisibility(View.VISIBLE);
                // Only a description that has text registers this listener.
                this.descText.setOnClickListener(this);
            } else {
                this.descText.setVisibility(View.GONE);
            }
        }
        this.closeButton.setOnClickListener(this);
        this.layoutArea.setOnClickListener(this);
    }

    @Override
    public final void findViews() {
        this.descText = this.rootView.findViewById(R.id.yhcad_feed_des);
        this.closeButton = this.rootView.findViewById(R.id.yhcad_feed_close);
        this.layoutArea = this.rootView.findViewById(R.id.yhcad_feed_layout);
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.yhcad_feed_des) {
            this.feedAd.handleClick("1", "8", true, "1", v);
        } else if (v.getId() == R.id.yhcad_feed_close) {
            // Close is the only branch that checks feedAd. The close callback is posted before the
            // trigger report is made.
            if (this.feedAd != null) {
                this.feedAd.close(rootView);
                this.feedAd.reportMaterialTrigger("5");
            }
        } else if (v.getId() == com.ixtevo.yhcadsdk.R.id.yhcad_feed_layout) {
            this.feedAd.handleClick("1", "11", true, "1", v);
        }
    }
}
