/*
 * Routes clicks on an interstitial's widgets to the view's ad presenter. Each click is tagged with
 * an area code taken from the clicked view's id, so one listener can serve several widgets.
 */
package ads.interstitial.view;

import android.view.View;

import com.ixtevo.yhcadsdk.R;

/**
 * 图文 组件点击
 */
public final class IconClickListener implements View.OnClickListener {
    public final IconInterstitialView iconView;

    public IconClickListener(IconInterstitialView iconView) {
        this.iconView = iconView;
    }

    /**
     * Maps the clicked view's id to an area code: icon "9", title "8", point "13". Any other view
     * sends "11", and the other handleClick arguments never change.
     */
    @Override
    public final void onClick(final View view) {
        String area = "11";
        int id = view.getId();
        if (id == R.id.yhcad_inter_icon) {
            area = "9";
        } else if (id == R.id.yhcad_inter_title) {
            area = "8";
        } else if (id == R.id.yhcad_inter_point) {
            area = "13";
        }
        // adPresenter is read at click time, so a null presenter on the view throws
        // NullPointerException here, not when the listener is built.
        iconView.adPresenter.handleClick("1", area, true, "1", view);
    }
}
