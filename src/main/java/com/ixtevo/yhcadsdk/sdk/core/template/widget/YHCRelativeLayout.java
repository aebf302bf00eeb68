/*
 * A RelativeLayout for ad templates that can fix its height to its width times a ratio, wraps both
 * drawing passes in RoundCornerHelper calls, records touch down and up points, and runs an
 * ExposureManager over the proxy view or over itself. Attach and the end of a temporary detach go
 * through handleAttach. Detach and the start of a temporary detach go through handleDetach.
 * attachedFlag pairs these calls so the manager is started once per attach and cancelled only
 * after a start. Size changes update the manager's bounds and then either report the view as
 * visible or restart the check, and visibility reports and window focus changes are passed to
 * listeners set from outside.
 */
package com.ixtevo.yhcadsdk.sdk.core.template.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.yhcadsdk.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.monitor.AdEventReporter;
import adsdk.internal.core.widget.ExposureManager;
import adsdk.internal.core.widget.RoundCornerHelper;
import adsdk.internal.core.widget.TouchCoords;
import adsdk.internal.core.widget.ViewVisibleListener;
import adsdk.internal.core.widget.WindowFocusChangeHelper;
import adsdk.internal.core.widget.FocusChangeListener;

public class YHCRelativeLayout extends RelativeLayout implements ViewVisibleListener {
    public RoundCornerHelper roundCornerHelper;
    /**
     * True while no exposure run has been started by an attach; it starts true so the first attach
     * starts the manager.
     */
    public final AtomicBoolean attachedFlag;
    public ExposureManager exposureManager;
    /**
     * Height-to-width factor read from yhcad_ratio; 0 leaves the height spec untouched in
     * onMeasure.
     */
    public float ratio;
    public final WindowFocusChangeHelper windowFocusHelper;
    /**
     * When passed to the constructor, this view rather than the layout is what the ExposureManager
     * is built on.
     */
    public View proxyView;
    /**
     * Holds the size and point at the last ACTION_DOWN and the point at the last ACTION_UP;
     * getTouchCoords hands out this same object.
     */
    public final TouchCoords touchCoords;
    /**
     * Receives the views passed to setVisibleView; while it is null those calls are dropped.
     */
    public ViewVisibleListener viewVisibleListener;

    public YHCRelativeLayout(Context context) {
        super(context);
        attachedFlag = new AtomicBoolean(true);
        touchCoords = new TouchCoords();
        windowFocusHelper = new WindowFocusChangeHelper();
        initAttributes(context, null);
    }

    public YHCRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        attachedFlag = new AtomicBoolean(true);
        touchCoords = new TouchCoords();
        windowFocusHelper = new WindowFocusChangeHelper();
        initAttributes(context, attributeSet);
    }

    public YHCRelativeLayout(Context context, final AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        attachedFlag = new AtomicBoolean(true);
        touchCoords = new TouchCoords();
        windowFocusHelper = new WindowFocusChangeHelper();
        initAttributes(context, attributeSet);
    }

    public YHCRelativeLayout(final Context context, final View proxyView) {
        super(context);
        attachedFlag = new AtomicBoolean(true);
        touchCoords = new TouchCoords();
        windowFocusHelper = new WindowFocusChangeHelper();
        // Must be set before initAttributes, because getPvView is read there when the
        // ExposureManager is created.
        this.proxyView = proxyView;
        initAttributes(context, null);
    }

    private View getPvView() {
        return (this.proxyView == null) ? this : this.proxyView;
    }

    public final void handleAttach() {
        try {
            // getAndSet(false) returns true only on the first attach since construction or since a
            // detach, so a repeated attach does not start the manager twice.
            if (this.attachedFlag.getAndSet(false)) {
                this.exposureManager.start();
            }
        } catch (Exception e) {
            AdEventReporter.reportCaughtException(e, "YHCRelativeLayout setAttachedToWindow");
        }
    }

    public final void handleDetach() {
        try {
            // Runs only when the flag was false, that is after handleAttach started the manager;
            // it cancels the manager, clears running and sets the flag back for the next attach.
            if (!this.attachedFlag.getAndSet(true)) {
                final ExposureManager exposureManager = this.exposureManager;
                exposureManager.cancel();
                exposureManager.running = false;
            }
        } catch (Throwable t) {
            AdEventReporter.reportCaughtException(t, "YHCRelativeLayout setDetachedFromWindow");
        }
    }

    public final void initAttributes(final Context context, final AttributeSet set) {
        // With a null context or no yhcad_ratio attribute, ratio stays 0 and the fixed-ratio
        // measure is off.
        if (context != null) {
            // obtainStyledAttributes returns values in the order of this array, so the array is
            // sorted and binarySearch finds the index of yhcad_ratio, which is 0 for a one-element
            // array.
            final int[] styleable = { R.attr.yhcad_ratio };
            Arrays.sort(styleable);
            final TypedArray array = context.obtainStyledAttributes(set, styleable);
            this.ratio = array.getFloat(Arrays.binarySearch(styleable, R.attr.yhcad_ratio), 0.0f);
            array.recycle();
        }
        (this.exposureManager = new ExposureManager(getPvView(), this)).enabled = true;
        this.roundCornerHelper = new RoundCornerHelper();
        this.roundCornerHelper.init(context, set);
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        this.roundCornerHelper.beforeDispatchDraw(canvas);
        // A throw from drawing the children is reported and swallowed, so afterDispatchDraw still
        // runs and stays paired with beforeDispatchDraw.
        try {
            super.dispatchDraw(canvas);
        } catch (Throwable t) {
            AdEventReporter.reportCaughtException(t, "YHCRelativeLayout dispatchDraw");
        }
        this.roundCornerHelper.afterDispatchDraw(canvas);
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // The size is taken at down, so the down and up points can be read against it. Other
        // actions leave the coordinates alone, and super is always called so children still get
        // every event.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.touchCoords.width = this.getWidth();
                this.touchCoords.height = this.getHeight();
                this.touchCoords.downX = (int)motionEvent.getX();
                this.touchCoords.downY = (int)motionEvent.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.touchCoords.upX = (int)motionEvent.getX();
                this.touchCoords.upY = (int)motionEvent.getY();
                break;
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public TouchCoords getTouchCoords() {
        return this.touchCoords;
    }

    public float getVisiblePercent() {
        return this.exposureManager.visiblePercent;
    }

    public WindowFocusChangeHelper getWindowFocusChangeHelper() {
        return this.windowFocusHelper;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.handleAttach();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.handleDetach();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        this.roundCornerHelper.beforeDraw(canvas);
        super.onDraw(canvas);
        this.roundCornerHelper.afterDraw(canvas);
    }

    @Override
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        this.handleAttach();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, final int heightMeasureSpec) {
        int makeMeasureSpec = heightMeasureSpec;
        // With a ratio set, the height is fixed to width * ratio
        if (this.ratio != 0.0f) {
            // For example, width 1080 with ratio 0.5625 gives 607.5, and the int cast makes the
            // height exactly 607.
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec((int)(View.MeasureSpec.getSize(widthMeasureSpec) * this.ratio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, makeMeasureSpec);
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Bounds go to the manager before super, so the visibility check below sees the new size.
        this.exposureManager.updateBounds(w, h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
        final ExposureManager exposureManager = this.exposureManager;
        // Acts only when the manager is both active and enabled. If the view already counts as
        // visible, the pending check is cancelled and the manager's listener is told. Otherwise
        // the check is restarted for the new size.
        if (exposureManager.active && exposureManager.enabled) {
            if (exposureManager.checkVisible()) {
                try {
                    exposureManager.cancel();
                    final ViewVisibleListener listener = exposureManager.listener;
                    if (listener != null) {
                        listener.setVisibleView(exposureManager.view);
                    }
                } catch (Throwable t) {
                    AdEventReporter.reportCaughtException(t, "ExposureManager setHideView");
                }
            } else {
                exposureManager.cancel();
                exposureManager.start();
            }
        }
        // The corner helper's bounds follow the new size, spanning 0 to w and 0 to h.
        this.roundCornerHelper.bounds.set(0.0f, 0.0f, w, h);
    }

    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        this.handleDetach();
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each listener registered on windowFocusHelper gets this layout and the new focus state,
        // after super has handled it.
        final Iterator<FocusChangeListener> iterator = this.windowFocusHelper.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onWindowFocusChanged(this, hasFocus);
        }
    }

    /**
     * Sets all four corner flags to one value; it posts no invalidate, so the change shows on the
     * next draw.
     */
    public void setAllCorner(final boolean allCorner) {
        this.roundCornerHelper.corners.topLeft = allCorner;
        this.roundCornerHelper.corners.topRight = allCorner;
        this.roundCornerHelper.corners.bottomLeft = allCorner;
        this.roundCornerHelper.corners.bottomRight = allCorner;
    }

    public void setRadius(final float radius) {
        this.roundCornerHelper.radius = radius;
        // postInvalidate may be called off the UI thread and schedules a redraw that uses the new
        // radius.
        this.postInvalidate();
    }

    public void setRatio(final float ratio) {
        // Takes effect at the next measure pass; 0 turns the fixed height off.
        this.ratio = ratio;
    }

    public void setViewVisibleListener(final ViewVisibleListener viewVisibleListener) {
        this.viewVisibleListener = viewVisibleListener;
    }

    public void setVisiblePercent(final float percent) {
        this.exposureManager.visiblePercent = percent;
    }

    /**
     * Passes exposure reports on to the outside listener if one is set.
     */
    @Override
    public void setVisibleView(final View visibleView) {
        if (this.viewVisibleListener != null) {
            this.viewVisibleListener.setVisibleView(visibleView);
        }
    }
}
