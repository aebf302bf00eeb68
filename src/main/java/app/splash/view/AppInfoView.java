package app.splash.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;

import ad.util.AdUtils;
import app.webview.AppContextHolder;

/**
 * 应用信息展示
 */
public final class AppInfoView extends SplashAdBase {

    /**
     * Row container found by findViews; both text rows are appended here in order.
     */
    public LinearLayout infoContainer;

    @Override
    public final void bindData() {
        super.bindData();
        if (adData == null) return;

        // The positional placeholders %1$s and %2$s take the app name and the developer read from
        // the ad response.
        String appInfoText = String.format("应用名称：%1$s｜开发者：%2$s", AdUtils.getAppName(adData.adData.response), AdUtils.getDeveloper(adData.adData.response));
        // Both rows end with an ellipsis when they overflow their single line.
        TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;

        TextView textView = new TextView(AppContextHolder.getInstance().getContext());
        textView.setText(appInfoText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        textView.setTextColor(Color.parseColor(""));
        textView.setMaxLines(1);
        textView.setEllipsize(ellipsize);
        LinearLayout.LayoutParams lpv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Converts 10dp to pixels for the current screen; at density 3.0 this gives 30px.
        lpv.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics());
        infoContainer.addView(textView, lpv);

        // The version fills %1$s; the four labels after it are the words the clickable spans are
        // meant to sit on.
        String appLinkText = String.format("版本号：%1$s｜隐私｜权限｜功能｜备案", AdUtils.getVersionName(adData.adData.response));

        String linkWord = "";
        SpannableString linkLine = new SpannableString(appLinkText);
        // Each span covers two characters starting where linkWord is found, and a click on it goes
        // to the wrapped listener.
        ClickableLinkSpan privacySpan = new ClickableLinkSpan(new ActionAreaClickListener(this));
        int start = linkLine.toString().indexOf(linkWord);
        linkLine.setSpan(privacySpan, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableLinkSpan permissionSpan = new ClickableLinkSpan(new ShakeAreaClickListener(this));
        start = linkLine.toString().indexOf(linkWord);
        linkLine.setSpan(permissionSpan, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableLinkSpan featureSpan = new ClickableLinkSpan(new BottomClickListener(this));
        start = linkLine.toString().indexOf(linkWord);
        linkLine.setSpan(featureSpan, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableLinkSpan filingSpan = new ClickableLinkSpan(new TitleClickListener(this));
        start = linkLine.toString().indexOf(linkWord);
        linkLine.setSpan(filingSpan, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvVersion = new TextView(AppContextHolder.getInstance().getContext());
        tvVersion.setText(linkLine);
        tvVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvVersion.setTextColor(Color.parseColor(""));
        tvVersion.setMaxLines(1);
        tvVersion.setEllipsize(ellipsize);
        // A transparent highlight keeps a pressed span from being tinted.
        tvVersion.setHighlightColor(Color.TRANSPARENT);
        // Without a movement method, the clickable spans in this row would not get touch events.
        tvVersion.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout.LayoutParams lpVer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lpVer.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics());
        // The second row sits 6dp below the first, which is 18px at density 3.0.
        lpVer.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics());
        infoContainer.addView(tvVersion, lpVer);
    }

    @Override
    public final void findViews() {
        // Makes the container visible so that the rows appended in bindData show.
        infoContainer = rootView.findViewById(R.id.yhcad_splash_download_layout);
        infoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        adData.release();
    }

    @Override
    public final void onStop() {
    }
}
