/*
 * Maps the tapped view of the icon-text interstitial to an area code and reports the click through
 * the presenter.
 */
package ads.interstitial.view;

import android.view.View;

import com.ixtevo.yhcadsdk.R;

/**
 * 图文 组件点击
 */
public final class IconTextClickListener implements View.OnClickListener {
    public final IconTextInterstitialView contentView;

    public IconTextClickListener(IconTextInterstitialView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void onClick(final View view) {
        // Any view id not matched below keeps "11". For example, a tap on the title sends area "8"
        // and a tap on the icon sends "9".
        String area = "11";
        int id = view.getId();
        if (id == R.id.yhcad_inter_icon) {
            area = "9";
        } else if (id == R.id.yhcad_inter_title) {
            area = "8";
        } else if (id == R.id.yhcad_inter_point) {
            area = "13";
        } else if (id == R.id.yhcad_inter_desc) {
            area = "10";
        }
        contentView.adPresenter.handleClick("1", area, true, "1", view);
    }
}
