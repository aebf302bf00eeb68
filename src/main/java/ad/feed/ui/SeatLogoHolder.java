/*
 * Shows the ad source in the feed: the label from adHandler, or "广告" when that label is empty, and
 * a logo loaded by Glide that falls back to the bundled logo on error. The lifecycle hooks do
 * nothing.
 */
package ad.feed.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;

import ad.view.action.AdActionHandler;
import app.webview.AppContextHolder;

public final class SeatLogoHolder extends BaseFeedHolder {
    public ImageView seatLogo;
    public TextView seatName;

    @Override
    public final void onPause() {

    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void bindData() {
        super.bindData();
        AdActionHandler ad = this.adHandler;
        // A null handler leaves both views at their layout defaults.
        if (ad != null) {
            String logo = this.adHandler.getAdLogo();
            String label = this.adHandler.getLabel();
            if (TextUtils.isEmpty(label)) {
                this.seatName.setText("广告");
            } else {
                this.seatName.setText(label);
            }
            // The Glide request uses the application context from AppContextHolder and keeps every
            // cached form of the image on disk.
            Glide.with(AppContextHolder.getInstance().getContext()).load(logo).error(R.drawable.yhcad_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(seatLogo);
        }
    }

    @Override
    public final void findViews() {
        this.seatLogo = rootView.findViewById(R.id.yhcad_feed_seat_logo);
        this.seatName = rootView.findViewById(R.id.yhcad_f_seat);
    }
}
