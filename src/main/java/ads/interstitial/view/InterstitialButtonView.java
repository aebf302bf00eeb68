/*
 * Binds the interstitial's controls: the close button, action button, download info line and outer
 * container, all looked up in findViews. bindData wires the close button to DownloadClickListener
 * and fills the download line for ad type 3. It styles the action button from the presenter's
 * ButtonInfo, falling back to a label chosen by ad type. The container gets a SlideClickListener
 * unless the ad config has a slide configuration. Each step checks its own view for null, so a
 * layout that lacks some views still binds the rest.
 */
package ads.interstitial.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCRelativeLayout;

import ads.creative.proto.ButtonInfo;
import app.monitor.AdEventReporter;
import app.webview.DensityUtil;
import ad.data.AdData;
import ad.util.AdUtils;

/**
 * 插屏-按钮
 */
public final class InterstitialButtonView extends AdViewBase {
    public ImageView closeButton;
    public TextView actionButton;
    public TextView downloadInfo;
    public YHCRelativeLayout container;

    @Override
    public final void bindData() {
        super.bindData();
        // 设置button
        if (closeButton != null) {
            // The close listener is set even with no presenter, because the listener checks for
            // one itself.
            closeButton.setOnClickListener(new DownloadClickListener(this));
        }
        // 下载栏
        if (downloadInfo != null && adPresenter != null) {
            AdData adData = adPresenter.adData;
            // The line is filled only for ad type 3. Any other type, or missing data or response,
            // leaves downloadInfo in its layout state.
            if (adData != null && adData.response != null && 3 == AdUtils.getAdType(adData)) {
                // %1$s, %2$s and %3$s take the app name, developer and version in that order; the
                // rest of the text is fixed.
                String downloadText = String.format("应用名称:%1$s | 开发者:%2$s\n"
                                + "版本号:%3$s | 隐私 | 权限 | 功能 | 备案",
                        AdUtils.getAppName(adPresenter.adData.response),
                        AdUtils.getDeveloper(adPresenter.adData.response), AdUtils.getVersionName(adPresenter.adData.response));
                downloadInfo.setText(downloadText);
                downloadInfo.setOnClickListener(new ButtonLaunchListener(this));
                downloadInfo.setVisibility(View.VISIBLE);
            }
        }
        if (actionButton != null && adPresenter != null) {
            final ButtonInfo buttonInfo = adPresenter.getButtonInfo();
            // With no ButtonInfo only the text is set, so size and colours keep their layout
            // defaults.
            if (buttonInfo == null) {
                final String text;
                AdData adData = adPresenter.adData;
                if (adData != null) {
                    // Type 1 gives "详情", 3 gives "立即下载", 4 gives "打开", and any other type gives
                    // "立即查看". "立即查看" is also the value used when adData is null.
                    switch (AdUtils.getAdType(adData)) {
                        case 1:
                            text = "详情";
                            break;
                        case 3:
                            text = "立即下载";
                            break;
                        case 4:
                            text = "打开";
                            break;
                        default:
                            text = "立即查看";
                            break;
                    }
                } else {
                    text = "立即查看";
                }
                actionButton.setText(text);
            } else {
                final String buttonText;
                // A ButtonInfo with empty text falls back to the same type-based labels as the
                // branch above.
                if (!TextUtils.isEmpty(adPresenter.getButtonInfo().getText())) {
                    buttonText = adPresenter.getButtonInfo().getText();
                } else {
                    AdData adData = adPresenter.adData;
                    if (adData != null) {
                        switch (AdUtils.getAdType(adData)) {
                            case 1:
                                buttonText = "详情";
                                break;
                            case 3:
                                buttonText = "立即下载";
                                break;
                            case 4:
                                buttonText = "打开";
                                break;
                            default:
                                buttonText = "立即查看";
                                break;
                        }
                    } else {
                        buttonText = "立即查看";
                    }
                }

                actionButton.setText(buttonText);

                // 设置宽高
                final int buttonWidth = buttonInfo.getWidth();
                final int buttonHeight = buttonInfo.getHeight();
                // Both dimensions must be non-zero. They are written to the layout params as
                // given, in pixels with no dp conversion, so a width of 300 and a height of 90
                // become 300px by 90px.
                if (buttonWidth != 0 && buttonHeight != 0) {
                    final ViewGroup.LayoutParams params = actionButton.getLayoutParams();
                    params.width = buttonInfo.getWidth();
                    params.height = buttonInfo.getHeight();
                    actionButton.setLayoutParams(params);
                }

                final String bgColor = buttonInfo.getBgColor();
                if (!TextUtils.isEmpty(bgColor)) {
                    try {
                        // GradientDrawable clamps the corner radius to half the shorter side, so
                        // the 227dp radius gives fully rounded ends for any button under 454dp
                        // tall.
                        GradientDrawable drawable = new GradientDrawable();
                        // 绘制矩形
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        // 设置每个角的变弧度
                        drawable.setCornerRadius(DensityUtil.dp2px(rootView.getContext(), 227));
                        // 使用bgColor设置背景色，解析失败时用默认色
                        int color;
                        try {
                            // Color.parseColor throws IllegalArgumentException for an unknown
                            // colour string. The fallback keeps the background drawn, in the fixed
                            // colour.
                            color = Color.parseColor(bgColor);
                        } catch (Exception parseError) {
                            color = Color.parseColor("#ff57B7FF");
                        }
                        drawable.setColor(color);
                        actionButton.setBackground(drawable);
                    } catch (Exception e) {
                        // Any other failure while building the background is reported, and the
                        // button keeps its existing background.
                        AdEventReporter.reportCaughtException(e, "set Interstitial text button bg fail");
                    }
                }
                final String textColor = buttonInfo.getTxtColor();
                if (!TextUtils.isEmpty(textColor)) {
                    try {
                        // 解析失败时用白色
                        int color;
                        try {
                            // An unparsable text colour falls back to white rather than leaving
                            // the colour unchanged.
                            color = Color.parseColor(textColor);
                        } catch (Exception parseError) {
                            color = Color.WHITE;
                        }
                        actionButton.setTextColor(color);
                    } catch (Exception e) {
                        AdEventReporter.reportCaughtException(e, "set Interstitial text button fail");
                    }
                }
            }
            // The click listener is attached whether or not ButtonInfo exists, but only when both
            // the button and the presenter do.
            actionButton.setOnClickListener(new ButtonReportListener(this));
        }
        if (container != null) {
            if (adPresenter == null) {
                // With no presenter the listener is still attached, and SlideClickListener checks
                // for the presenter before reporting.
                container.setOnClickListener(new SlideClickListener(this));
            } else {
                // 含滑动配置  不设置点击
                if (AdUtils.getAdConfig(adPresenter.adData).hasSlideConf()) {
                    return;
                }
                container.setOnClickListener(new SlideClickListener(this));
            }
        }
    }


    @Override
    public final void findViews() {
        closeButton = rootView.findViewById(R.id.yhcad_inter_close);
        actionButton = rootView.findViewById(R.id.yhcad_inter_button);
        downloadInfo = rootView.findViewById(R.id.yhcad_inter_download_info);
        container = rootView.findViewById(R.id.yhcad_interstitial_container);
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDestroy() {
        adPresenter.release();
    }
}
