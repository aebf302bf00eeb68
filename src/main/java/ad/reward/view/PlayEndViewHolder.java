/*
 * Binds the end-of-play panel of a reward video: title, description, rounded icon and action
 * button, all taken from the ad material. findViews looks up the four views and routes their
 * clicks to this holder. bindData fills them after the base class has set rewardAd. onClick maps
 * each view id to a fixed pair of click codes and passes it to the ad's handleClick.
 */
package ad.reward.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevo.yhcadsdk.R;

import ad.data.AdData;
import ad.display.BackPressHandler;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdResponse;
import ads.creative.proto.ButtonInfo;
import sdk.reward.callback.RewardVideoAd;
import app.webview.DensityUtil;

public final class PlayEndViewHolder extends RewardViewHolder implements View.OnClickListener {

    public TextView nickText;
    public TextView titleText;
    public ImageView avatarImage;
    public TextView showAdButton;

    public PlayEndViewHolder(BackPressHandler host) {
        super(host);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void findViews() {
        this.nickText = rootView.findViewById(R.id.yhcad_reward_play_end_nick);
        this.titleText = rootView.findViewById(R.id.yhcad_reward_play_end_title);
        this.avatarImage = rootView.findViewById(R.id.yhcad_reward_play_end_avatar);
        this.showAdButton = rootView.findViewById(R.id.yhcad_reward_play_end_show_ad_btn);


        // All four views share the onClick below, which tells them apart by id.
        avatarImage.setOnClickListener(this);
        nickText.setOnClickListener(this);
        titleText.setOnClickListener(this);
        showAdButton.setOnClickListener(this);
    }

    @Override
    public final void bindData() {
        // The base class sets rewardAd here, and the rest of the method reads it.
        super.bindData();
        if (this.rewardAd != null) {
            AdMaterial material = this.rewardAd.getAdm();
            if (material != null) {
                // The material title goes into nickText and the description into titleText; a view
                // whose field is missing keeps the text and visibility the layout gave it.
                if (material.hasTitle()) {
                    this.nickText.setText(material.getTitle());
                    this.nickText.setVisibility(View.VISIBLE);
                }
                if (material.hasDesc()) {
                    this.titleText.setText(material.getDesc());
                    this.titleText.setVisibility(View.VISIBLE);
                }
                if (material.hasIcon()) {
                    this.avatarImage.setVisibility(View.VISIBLE);
                    // A 4 dp radius is turned into pixels for the current screen density and used
                    // for all four corners of the icon.
                    float dp4 = DensityUtil.dp2px(this.rootView.getContext(), 4f);
                    Glide.with(this.avatarImage)
                            .load(material.getIcon())
                            .placeholder(R.drawable.yhcad_def_img_1x1)
                            .error(R.drawable.yhcad_def_img_1x1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.bitmapTransform(new GranularRoundedCorners(dp4, dp4, dp4, dp4)))
                            .into(this.avatarImage);
                }
            }

            AdData adData = this.rewardAd.adData;
            AdResponse response;
            // Null unless every link from adData through the response and material to a button is
            // present.
            ButtonInfo btn = adData != null
                    && (response = adData.response) != null
                    && response.hasAdm()
                    && response.getAdm().hasBtn()
                    ? response.getAdm().getBtn() :
                    null;
            String btnText = btn != null ? btn.getText() : null;
            // An empty or missing button text leaves the layout's default label.
            if (!TextUtils.isEmpty(btnText)) {
                this.showAdButton.setText(btnText);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        RewardVideoAd rewardVideoAd = this.rewardAd;
        int id = v.getId();
        String clickType;
        String clickArea;
        // Each known view id maps to its own type and area codes; a click from any other id
        // returns without reaching the ad.
        if (id == R.id.yhcad_reward_play_end_show_ad_btn) {
            clickType = "2";
            clickArea = "4";
        } else if (id == R.id.yhcad_reward_play_end_avatar) {
            clickType = "1";
            clickArea = "9";
        } else if (id == R.id.yhcad_reward_play_end_nick) {
            clickType = "1";
            clickArea = "10";
        } else if (id == R.id.yhcad_reward_play_end_title) {
            clickType = "1";
            clickArea = "8";
        } else {
            return;
        }

        // The fourth argument is "1" here, while the other click paths in this package pass an
        // empty string.
        rewardVideoAd.handleClick(clickType, clickArea, true, "1", v);
    }

}
