/*
 * A frame layout that holds one countdown TextView, inflated from the yhcad_cd_v layout. A tap
 * anywhere on the view goes to a SkipClickListener built around this view. Each constructor
 * repeats the same three steps. The countdown helper and listener are public fields filled in
 * after construction.
 */
package com.ixtevo.yhcadsdk.sdk.core.template.page.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.core.template.widget.YHCFrameLayout;

import app.webview.Countdown;
import ad.countdown.CountdownListener;
import ad.countdown.SkipClickListener;

public class YHCCountdownView extends YHCFrameLayout {

    public final TextView countdownText;

    /**
     * No constructor or method here assigns this, so it stays null until it is set from outside.
     */
    public Countdown countdownHelper;

    public CountdownListener countDownListener;

    public YHCCountdownView(Context context) {
        super(context);
        // Inflating with this as the root attaches the children to this layout, so the lookup
        // below searches this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.yhcad_cd_v, this);
        countdownText = view.findViewById(R.id.yhcad_countdown);
        setOnClickListener(new SkipClickListener(this));
    }

    public YHCCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.yhcad_cd_v, this);
        countdownText = view.findViewById(R.id.yhcad_countdown);
        setOnClickListener(new SkipClickListener(this));
    }

    public YHCCountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.yhcad_cd_v, this);
        countdownText = view.findViewById(R.id.yhcad_countdown);
        setOnClickListener(new SkipClickListener(this));
    }

    public void setCountDownListener(CountdownListener listener){
        countDownListener = listener;
    }
}
