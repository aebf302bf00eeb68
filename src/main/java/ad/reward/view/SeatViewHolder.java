/*
 * Shows the ad's label and logo on the playback page. The position passed in decides placement:
 * position 2 pins the layout to the bottom of its parent with 16 dp bottom and right margins, and
 * any other value keeps the layout's own placement. bindData fills the text and loads the logo
 * once rewardAd is set.
 */
package ad.reward.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;

import ad.view.action.AdActionHandler;
import ad.display.BackPressHandler;
import app.webview.AppContextHolder;
import app.webview.DensityUtil;

public final class SeatViewHolder extends RewardViewHolder {

    public final int position;
    public LinearLayout seatLayout;
    public ImageView logoImage;
    public TextView seatText;

    public SeatViewHolder(int position, BackPressHandler host) {
        super(host);
        this.position = position;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void findViews() {
        this.seatLayout = rootView.findViewById(R.id.yhcad_reward_playing_seat_layout);
        this.logoImage = rootView.findViewById(R.id.yhcad_reward_playing_seat_logo);
        this.seatText = rootView.findViewById(R.id.yhcad_reward_playing_seat_text);

        seatLayout.setVisibility(View.VISIBLE);
        // The cast requires the seat layout to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seatLayout.getLayoutParams();
        if (position == 2) {
            // ALIGN_PARENT_BOTTOM needs the params set back on the view to take effect, as the
            // next lines do.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // 16 dp is turned into pixels for the current screen density.
            layoutParams.bottomMargin = DensityUtil.dp2px(rootView.getContext(), 16f);
            layoutParams.rightMargin = DensityUtil.dp2px(rootView.getContext(), 16f);
            seatLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void bindData() {
        super.bindData();
        AdActionHandler ad = this.rewardAd;
        if (ad == null) {
            return;
        }

        String logo = ad.getAdLogo();
        String label = ad.getLabel();
        Context appContext;
        // An empty or null label clears the text instead of leaving what the view already showed.
        if (TextUtils.isEmpty(label)) {
            this.seatText.setText("");
        } else {
            this.seatText.setText(label);
        }
        // With no logo URL the image view is left as it is; a failed load shows the default logo.
        if (!TextUtils.isEmpty(logo)) {
            // Loaded with the application context, so the request is not tied to the holder's
            // view.
            appContext = AppContextHolder.getInstance().getContext();
            Glide.with(appContext).load(logo)
                    .error(R.drawable.yhcad_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this.logoImage);
        }
    }
}
