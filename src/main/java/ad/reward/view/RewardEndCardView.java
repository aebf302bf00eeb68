/*
 * Fills the reward ad's end card from its creative data and turns taps on it into ad clicks.
 * findViews must run first, because bindData writes into the views it looks up. bindData shows the
 * title, description and round icon only when the material has them, styles an optional
 * call-to-action button from the response's button settings, and fills a download info line for
 * one ad type. Taps on the button, icon, title or description all reach onClick, which forwards
 * them to the ad with the same arguments.
 */
package ad.reward.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevo.yhcadsdk.R;

import ad.display.BackPressHandler;
import ad.util.AdUtils;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.ButtonInfo;
import app.webview.DensityUtil;

public final class RewardEndCardView extends RewardViewHolder implements View.OnClickListener {
    public TextView titleView;
    public TextView descView;
    public ImageView iconView;
    public TextView showAdButton;

    public TextView downloadInfoView;

    public RewardEndCardView(BackPressHandler host) {
        super(host);
    }

    /**
     * onReady does nothing for this card; all setup happens in findViews and bindData.
     */
    @Override
    public final void onReady() {

    }

    @Override
    public final void findViews() {
        // The title goes into the view with the nick id and the description into the one with the
        // title id. onClick matches on these same ids.
        titleView = rootView.findViewById(R.id.yhcad_reward_playing_nick);
        descView = rootView.findViewById(R.id.yhcad_reward_playing_title);
        iconView = rootView.findViewById(R.id.yhcad_reward_playing_avatar);
        showAdButton = rootView.findViewById(R.id.yhcad_reward_playing_show_ad_btn);
        downloadInfoView = rootView.findViewById(R.id.yhcad_reward_download_info);
    }

    @Override
    public final void bindData() {
        super.bindData();
        if (rewardAd != null) {
            AdMaterial adm = rewardAd.getAdm();
            if (adm != null) {
                // Each field is made visible only when present; absent ones keep whatever
                // visibility the layout gave them.
                if (adm.hasTitle()) {
                    titleView.setText(adm.getTitle());
                    titleView.setVisibility(View.VISIBLE);
                }
                if (adm.hasDesc()) {
                    descView.setText(adm.getDesc());
                    descView.setVisibility(View.VISIBLE);
                }
                if (adm.hasIcon()) {
                    iconView.setVisibility(View.VISIBLE);
                    // The placeholder and the error image are both the default square image, and
                    // the circle crop is applied to the loaded bitmap.
                    Glide.with(iconView)
                            .load(adm.getIcon())
                            .placeholder(R.drawable.yhcad_def_img_1x1)
                            .error(R.drawable.yhcad_def_img_1x1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(iconView);
                }
            }
            // The button is read from the response's material, not from getAdm(). Any missing link
            // in this chain leaves btn null, which hides the button.
            ButtonInfo btn = null;
            if (rewardAd.adData != null && rewardAd.adData.response != null && rewardAd.adData.response.hasAdm() && rewardAd.adData.response.getAdm().hasBtn())
                btn = rewardAd.adData.response.getAdm().getBtn();
            if (btn == null) {
                showAdButton.setVisibility(View.GONE);
            } else {
                showAdButton.setVisibility(View.VISIBLE);
                String txtColor = btn.getTxtColor();
                String bgColor = btn.getBgColor();
                int height = btn.getHeight();
                int width = btn.getWidth();
                // Sizes are used as raw pixels and only when both are non-zero, so a width of 300
                // with a height of 0 leaves the layout's size unchanged.
                if (width != 0 && height != 0) {
                    ViewGroup.LayoutParams p = showAdButton.getLayoutParams();
                    p.width = width;
                    p.height = height;
                    showAdButton.setLayoutParams(p);
                }
                if (!TextUtils.isEmpty(bgColor)) {
                    try {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        // GradientDrawable limits the radius to half the smaller side, so this
                        // large radius gives the button fully rounded ends.
                        drawable.setCornerRadius(DensityUtil.dp2px(rootView.getContext(), 227.0F));
                        int backgroundColor;
                        try {
                            backgroundColor = Color.parseColor(bgColor);
                        } catch (Exception ex) {
                            // fallback color; if it can't be parsed either, the outer catch skips the background
                            backgroundColor = Color.parseColor("");
                        }
                        // Any failure while building or applying the background is swallowed, and
                        // the button keeps the layout's own background.
                        drawable.setColor(backgroundColor);
                        showAdButton.setBackground(drawable);
                    } catch (Exception ignored) {

                    }
                }
                String text = btn.getText();
                if (!TextUtils.isEmpty(text)) {
                    showAdButton.setText(text);
                }
                // A text color that fails to parse falls back to white; the outer catch covers
                // setTextColor itself.
                if (!TextUtils.isEmpty(txtColor)) {
                    try {
                        int textColor;
                        try {
                            textColor = Color.parseColor(txtColor);
                        } catch (Exception ex) {
                            textColor = Color.WHITE;
                        }
                        showAdButton.setTextColor(textColor);
                    } catch (Exception ignored) {

                    }
                }
                // The click listener is attached only when a button is configured, so a hidden
                // button has none.
                showAdButton.setOnClickListener(this);
            }
            // Only ads for which AdUtils.getAdType returns 3 get the download info line, and its
            // taps go to a separate InteractionClickListener.
            if (null != downloadInfoView && rewardAd != null && 3 == AdUtils.getAdType(rewardAd.adData)) {
                String downloadInfo = "";
                downloadInfo = String.format(downloadInfo, AdUtils.getAppName(rewardAd.adData.response), AdUtils.getVersionName(rewardAd.adData.response), AdUtils.getAdDesc(rewardAd.adData.response));
                downloadInfoView.setText(downloadInfo);
                downloadInfoView.setVisibility(View.VISIBLE);
                downloadInfoView.setOnClickListener(new InteractionClickListener(this));
            }
        }
        // These three listeners are attached even when rewardAd is null, after the material-driven
        // setup.
        iconView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        descView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Every branch sends an identical click; the id checks only limit which views count.
        if (id == R.id.yhcad_reward_playing_show_ad_btn) {
            rewardAd.handleClick("", "", true, "", v);
        } else if (id == R.id.yhcad_reward_playing_avatar) {
            rewardAd.handleClick("", "", true, "", v);
        } else if (id == R.id.yhcad_reward_playing_nick) {
            rewardAd.handleClick("", "", true, "", v);
        } else if (id == R.id.yhcad_reward_playing_title) {
            rewardAd.handleClick("", "", true, "", v);
        }
    }
}
