/*
 * Seat strip of an interstitial. findViews looks up the layout, logo and label, and bindData fills
 * them from the presenter, loading the logo through Glide and routing taps on the layout to
 * SeatClickListener. bindData and onDestroy both use adPresenter without checking it. Destroy
 * releases the presenter, which clears its listener.
 */
package ads.interstitial.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCLinearLayout;

import app.webview.AppContextHolder;

public final class SeatAdView extends AdViewBase {

    public ImageView seatLogo;
    public TextView seatText;
    public YHCLinearLayout seatLayout;

    @Override
    public final void findViews() {
        this.seatLayout = rootView.findViewById(R.id.yhcad_inter_seat_layout);
        this.seatLogo = rootView.findViewById(R.id.yhcad_inter_seat_logo);
        this.seatText = rootView.findViewById(R.id.yhcad_inter_seat_text);
    }

    @Override
    public final void bindData() {
        super.bindData();
        // 设置logo图、文本
        if (this.seatLogo != null && !TextUtils.isEmpty(this.adPresenter.getAdLogo())) {
            AppContextHolder.getInstance();
            Glide.with(AppContextHolder.getContext())
                    .asDrawable()
                    .load(this.adPresenter.getAdLogo())
                    .placeholder(R.drawable.yhcad_logo)
                    .error(R.drawable.yhcad_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this.seatLogo);
        }
        // An empty label leaves the layout's text unchanged.
        if (this.seatText != null && !TextUtils.isEmpty(this.adPresenter.getLabel())) {
            this.seatText.setText(this.adPresenter.getLabel());
        }

        // 绑定点击事件
        if (this.seatLayout != null) {
            // Only taps on the seat layout are routed; the logo and text have no listeners of
            // their own here.
            this.seatLayout.setOnClickListener(new SeatClickListener(this));
        }

    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        // Releasing here nulls the presenter's listener, so queued callbacks do nothing.
        this.adPresenter.release();
    }

}
