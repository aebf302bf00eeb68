/*
 * Fills detailContainer with two single-line, 9 sp grey rows that describe the advertised app. The
 * first row shows its name and developer. The second shows its version followed by four labels,
 * each made tappable by a LinkClickSpan wrapping a listener that holds this footer. findViews
 * makes the container visible and bindData adds both rows to it; the pause and resume hooks do
 * nothing.
 */
package ad.feed.ui;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;

import ad.util.AdUtils;
import ad.view.action.AdActionHandler;
import app.webview.AppContextHolder;

public final class AppInfoFooter extends BaseFeedHolder {
    public LinearLayout detailContainer;

    @Override
    public final void onPause() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void bindData() {
        super.bindData();
        AdActionHandler ad = this.adHandler;
        // Without a handler nothing is added, so the container stays empty.
        if (ad == null) {
            return;
        }
        String nameFormat = "应用名称：%1$s";
        String developerFormat = "｜开发者：%2$s";
        String appName = AdUtils.getAppName(ad.adData.response);
        String developer = AdUtils.getDeveloper(ad.adData.response);
        // The two patterns are joined before formatting because the developer pattern uses
        // positional index 2. With appName "Demo" and developer "Acme" the row reads
        // "应用名称：Demo｜开发者：Acme".
        String text = String.format(nameFormat + developerFormat, appName, developer);
        TextUtils.TruncateAt ellipse = TextUtils.TruncateAt.END;
        TextView topText = new TextView(AppContextHolder.getContext());
        topText.setText(text);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
        topText.setTextColor(Color.parseColor("#C2C2C2"));
        topText.setMaxLines(1);
        topText.setEllipsize(ellipse);
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        detailContainer.addView(topText, topParams);
        String versionFormat = "版本号：%1$s";
        String privacyLabel = "隐私";
        String permissionLabel = "权限";
        String functionLabel = "功能";
        String regNumLabel = "备案";
        // With version "1.0" this yields "版本号：1.0｜隐私｜权限｜功能｜备案", and each label's span below is
        // placed at the first indexOf match in that string.
        String bottomRawText = String.format(versionFormat, AdUtils.getVersionName(this.adHandler.adData.response))
                + "｜" + privacyLabel + "｜" + permissionLabel + "｜" + functionLabel + "｜" + regNumLabel;
        SpannableString bottomText = new SpannableString(bottomRawText);

        PrivacyLinkClickListener privacyLinkListener = new PrivacyLinkClickListener(this);
        int firstIndex = bottomText.toString().indexOf(privacyLabel);
        // SPAN_EXCLUSIVE_EXCLUSIVE covers exactly the label's characters: a two-character label
        // found at index i spans i to i+2.
        bottomText.setSpan(new LinkClickSpan(privacyLinkListener),
                firstIndex, firstIndex + privacyLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        PermissionLinkClickListener permissionLinkListener = new PermissionLinkClickListener(this);
        int secondIndex = bottomText.toString().indexOf(permissionLabel);
        bottomText.setSpan(new LinkClickSpan(permissionLinkListener),
                secondIndex, secondIndex + permissionLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        FunctionLinkClickListener functionLinkListener = new FunctionLinkClickListener(this);
        int thirdIndex = bottomText.toString().indexOf(functionLabel);
        bottomText.setSpan(new LinkClickSpan(functionLinkListener),
                thirdIndex, thirdIndex + functionLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RegNumLinkClickListener regNumLinkListener = new RegNumLinkClickListener(this);
        int fourthIndex = bottomText.toString().indexOf(regNumLabel);
        bottomText.setSpan(new LinkClickSpan(regNumLinkListener),
                fourthIndex, fourthIndex + regNumLabel.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView bottomTextView = new TextView(AppContextHolder.getContext());
        bottomTextView.setText(bottomText);
        bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
        bottomTextView.setTextColor(Color.parseColor("#C2C2C2"));
        bottomTextView.setMaxLines(1);
        bottomTextView.setEllipsize(ellipse);
        // A transparent highlight keeps a tapped label from showing a colored selection
        // background.
        bottomTextView.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod passes taps on the text to its clickable spans; without it the labels
        // would not respond.
        bottomTextView.setMovementMethod(LinkMovementMethod.getInstance());

        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Converts 6 dp to pixels with the display density, for example 18 px at density 3, to
        // separate the two rows.
        bottomParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics());
        detailContainer.addView(bottomTextView, bottomParams);
    }

    @Override
    public final void findViews() {
        this.detailContainer = rootView.findViewById(R.id.yhcad_f_detail);
        // Made visible here, before bindData fills it.
        this.detailContainer.setVisibility(View.VISIBLE);
    }
}
