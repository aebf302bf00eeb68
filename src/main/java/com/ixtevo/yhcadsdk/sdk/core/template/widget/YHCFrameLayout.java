/*
 * A FrameLayout that can force its height to width times ratio. The ratio comes from the
 * yhcad_ratio XML attribute or from setRatio. A ratio of 0 turns the feature off and leaves
 * measuring to FrameLayout as given.
 */
package com.ixtevo.yhcadsdk.sdk.core.template.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixtevo.yhcadsdk.R;

/**
 * FrameLayout whose height can follow its width by a ratio (yhcad_ratio or setRatio).
 */
public class YHCFrameLayout extends FrameLayout {

    /**
     * 0 means no ratio: the parent's height spec is used unchanged.
     */
    public float ratio;

    public YHCFrameLayout(Context context) {
        super(context);
    }

    public YHCFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the constructors that take attributes read yhcad_ratio; the one-argument
        // constructor leaves ratio at 0.
        initAttributes(context, attrs);
    }

    public YHCFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.yhcad_ratio});
        // If the attribute is absent, the default 0.0 applies, which turns the ratio off.
        ratio = typedArray.getFloat(0, 0.0F);
        // Recycling returns the TypedArray to the system's pool; it must not be read after this.
        typedArray.recycle();
    }

    /**
     * Does not request layout; the ratio applies on the next measure.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != 0) {
            // The height is the width spec's size times ratio, truncated. For example, width 1080
            // with ratio 0.5625 gives 607.5, which becomes 607. The new spec is EXACTLY, so
            // children are laid out to that height whatever the parent asked for.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
