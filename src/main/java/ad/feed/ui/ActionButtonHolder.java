/*
 * Binds a feed ad's call-to-action button from the button settings in the ad response. With no
 * settings the button is hidden; otherwise its text color, pill-shaped background, text and size
 * are applied where given, and taps go to adHandler.handleClick. bindData uses actionButton, so
 * findViews must run first.
 */
package ad.feed.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;

import ad.data.AdData;
import ads.creative.proto.AdMaterial;
import ads.creative.proto.AdResponse;
import ads.creative.proto.ButtonInfo;
import app.monitor.AdEventReporter;
import app.webview.DensityUtil;

public final class ActionButtonHolder extends BaseFeedHolder implements View.OnClickListener {
    public TextView actionButton;

    @Override
    public final void bindData() {
        super.bindData();
        ButtonInfo buttonInfo = null;
        AdData adData = this.adHandler.adData;
        if (adData != null) {
            AdResponse resp = adData.response;
            AdMaterial adm;
            // Each level is checked before going deeper, so a missing response, material or button
            // hides the button.
            if (resp != null && resp.hasAdm() && (adm = resp.getAdm()).hasBtn()) {
                buttonInfo = adm.getBtn();
            }
        }
        if (buttonInfo == null) {
            this.actionButton.setVisibility(View.GONE);
        } else {
            this.actionButton.setVisibility(View.VISIBLE);
            String txColor = buttonInfo.getTxtColor();
            String bgColor = buttonInfo.getBgColor();
            int height = buttonInfo.getHeight();
            int width = buttonInfo.getWidth();
            // A bad color string already falls back to white inside parseColor, and the try block
            // reports any other failure instead of aborting bindData.
            if (!TextUtils.isEmpty(txColor)) {
                try {
                    this.actionButton.setTextColor(parseColor(txColor, Color.WHITE));
                } catch (Exception e) {
                    AdEventReporter.reportCaughtException(e, "set feed text button fail");
                }
            }

            if (!TextUtils.isEmpty(bgColor)) {
                try {
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    // A 227 dp radius is more than half of a normal button height, so
                    // GradientDrawable rounds the ends fully into a pill.
                    gd.setCornerRadius(DensityUtil.dp2px(this.rootView.getContext(), 227));
                    gd.setColor(parseColor(bgColor, Color.parseColor("#ff57B7FF")));
                    this.actionButton.setBackground(gd);
                } catch (Exception e) {
                    AdEventReporter.reportCaughtException(e, "set feed text button bg fail");
                }
            }

            String text = buttonInfo.getText();
            if (!TextUtils.isEmpty(text)) {
                this.actionButton.setText(text);
            }

            // Sizes are raw pixel values and are applied only when both are nonzero; for example,
            // width 300 with height 0 keeps the layout's own size.
            if (width != 0 && height != 0) {
                ViewGroup.LayoutParams lp = this.actionButton.getLayoutParams();
                lp.width = width;
                lp.height = height;
                this.actionButton.setLayoutParams(lp);
            }

            // The listener is attached only in the visible branch, so a hidden button never
            // reports clicks.
            this.actionButton.setOnClickListener(this);
        }
    }

    // Parses a color string, falling back to the given color when it is empty or invalid
    private static int parseColor(String color, int defaultColor) {
        if (!TextUtils.isEmpty(color)) {
            try {
                // Throws on strings it cannot parse, and the empty catch turns that into
                // defaultColor.
                return Color.parseColor(color);
            } catch (Exception e) {
            }
        }
        return defaultColor;
    }

    @Override
    public final void findViews() {
        this.actionButton = rootView.findViewById(R.id.yhcad_f_btn);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.yhcad_f_btn) {
            this.adHandler.handleClick("2", "4", true, "1", v);
        }
    }
}
