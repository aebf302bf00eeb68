/*
 * A LinearLayout that feeds attach, detach and size events into an ExposureManager and clips its
 * drawing through a RoundCornerHelper. It also records touch coordinates, passes window focus
 * changes on to registered listeners and can fix its height as a multiple of its width.
 * initAttributes runs in every constructor and builds both helpers before any drawing or layout
 * callback. Visibility reports arrive through setVisibleView and go on to an optional outside
 * listener.
 */
package com.ixtevo.yhcadsdk.sdk.core.template.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtevo.yhcadsdk.R;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.monitor.AdEventReporter;
import adsdk.internal.core.widget.CornerFlags;
import adsdk.internal.core.widget.ExposureManager;
import adsdk.internal.core.widget.FocusChangeListener;
import adsdk.internal.core.widget.RoundCornerHelper;
import adsdk.internal.core.widget.TouchCoords;
import adsdk.internal.core.widget.ViewVisibleListener;
import adsdk.internal.core.widget.WindowFocusChangeHelper;

public class YHCLinearLayout extends LinearLayout implements ViewVisibleListener {

    /**
     * True means the layout is not counted as attached. It starts true so the first attach starts
     * exposure tracking.
     */
    public final AtomicBoolean attached = new AtomicBoolean(true);

    public final TouchCoords touchCoords = new TouchCoords();

    public final WindowFocusChangeHelper windowFocusHelper = new WindowFocusChangeHelper();

    public ViewVisibleListener viewVisibleListener;

    public ExposureManager exposureManager;

    public RoundCornerHelper roundCornerHelper;

    public float ratio;

    /**
     * When set, exposure is measured on this view instead of on the layout itself.
     */
    public View hostView;

    public YHCLinearLayout(Context context) {
        super(context);
        initAttributes(context, null);

    }

    public YHCLinearLayout(Context context, View view) {
        super(context);
        // Assigned between super and initAttributes, so getHostView already returns it when the
        // ExposureManager is built.
        this.hostView = view;
        initAttributes(context, null);
    }

    public YHCLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public YHCLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (context != null) {
            int resId = R.attr.yhcad_ratio;
            int[] attributes = new int[]{resId};
            // obtainStyledAttributes needs a sorted attribute array. With a single entry the sort
            // changes nothing and binarySearch gives index 0.
            Arrays.sort(attributes);
            TypedArray t = context.obtainStyledAttributes(attrs, attributes);
            // A missing attribute gives 0, which onMeasure treats as no fixed ratio.
            ratio = t.getFloat(Arrays.binarySearch(attributes, resId), 0.0F);
            t.recycle();
        }
        // The layout passes itself as the second argument, in its role as a ViewVisibleListener.
        exposureManager = new ExposureManager(getHostView(), this);
        exposureManager.enabled = true;
        roundCornerHelper = new RoundCornerHelper();
        roundCornerHelper.init(context, attrs);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        roundCornerHelper.beforeDispatchDraw(canvas);
        // Errors from drawing children are reported and swallowed so afterDispatchDraw still runs
        // for this frame.
        try {
            super.dispatchDraw(canvas);
        } catch (Throwable e) {
            AdEventReporter.reportCaughtException(e, "YHCLinearLayout dispatchDraw");
        }
        roundCornerHelper.afterDispatchDraw(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        roundCornerHelper.beforeDraw(canvas);
        super.onDraw(canvas);
        roundCornerHelper.afterDraw(canvas);
    }

    /**
     * 处理曝光
     */
    public final void handleAttach(){
        try {
            // getAndSet(false) returns true only on the first attach after a detach. A real attach
            // followed by the end of a temporary detach therefore starts the manager once.
            if(attached.getAndSet(false)) {
                exposureManager.start();
            }
        } catch (Exception e){
            AdEventReporter.reportCaughtException(e, "YHCLinearLayout setAttachedToWindow");
        }
    }

    /**
     * 处理非曝光
     */
    public final void handleDetach(){
        try {
            // Acts only when the flag was false, so a second detach with no attach in between does
            // nothing.
            if(!attached.getAndSet(true)) {
                ExposureManager manager = exposureManager;
                manager.cancel();
                manager.running = false;
            }
        } catch (Throwable e){
            AdEventReporter.reportCaughtException(e, "YHCLinearLayout setDetachedFromWindow");
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        handleAttach();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handleDetach();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int viewWidth;
        int viewHeight;
        switch (ev.getAction()) {
            // Every ACTION_DOWN captures width, height and the down position, and ACTION_UP
            // captures the up position. Each is truncated to int, so x 12.7 becomes 12, and the
            // event always goes on to super.
            case MotionEvent.ACTION_DOWN:
                viewWidth = this.getWidth();
                viewHeight = this.getHeight();
                touchCoords.width = viewWidth;
                touchCoords.height = viewHeight;
                float x = ev.getX();
                float y = ev.getY();
                touchCoords.downX = (int) x;
                touchCoords.downY = (int) y;
                break;
            case MotionEvent.ACTION_UP:
                x = ev.getX();
                y = ev.getY();
                touchCoords.upX = (int) x;
                touchCoords.upY = (int) y;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public TouchCoords getTouchCoords() {
        return touchCoords;
    }

    public float getVisiblePercent() {
        return exposureManager.visiblePercent;
    }


    public WindowFocusChangeHelper getWindowFocusChangeHelper() {
        return windowFocusHelper;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The manager gets the new size before super runs and before its visibility check.
        exposureManager.updateBounds(w, h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
        ExposureManager manager = exposureManager;
        if (manager.active && manager.enabled) {
            // When the check returns true, cancel is called and the manager's listener, if any,
            // receives the manager's view. Otherwise the manager is cancelled and started again.
            if (manager.checkVisible()) {
                try {
                    manager.cancel();
                    ViewVisibleListener listener = manager.listener;
                    if (listener != null) {
                        listener.setVisibleView(manager.view);
                    }
                } catch (Throwable e) {
                    AdEventReporter.reportCaughtException(e, "ExposureManager setHideView");
                }
            } else {
                manager.cancel();
                manager.start();
            }
        }
        // Clipping bounds follow the new size, with the origin at the top-left corner.
        roundCornerHelper.bounds.set(0.0F, 0.0F, w, h);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may add or remove
        // listeners during its callback without breaking the loop.
        for (FocusChangeListener listener : (CopyOnWriteArrayList<FocusChangeListener>) windowFocusHelper.listeners) {
            listener.onWindowFocusChanged(this, hasFocus);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;
        // A nonzero ratio replaces the height with an exact size taken from the width spec, so
        // width 1080 and ratio 0.5 give exactly 540. The spec's mode is not checked, so an
        // unspecified width of 0 gives height 0.
        if (ratio != 0) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = (int) (width * ratio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        handleAttach();
    }

    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        handleDetach();
    }


    public void setAllCorner(boolean allCorner) {
        CornerFlags corners = roundCornerHelper.corners;
        corners.topLeft = allCorner;
        corners.topRight = allCorner;
        corners.bottomRight = allCorner;
        corners.bottomLeft = allCorner;
    }

    public void setRadius(float radius) {
        roundCornerHelper.radius = radius;
        postInvalidate();
    }

    /**
     * Only stores the value, which takes effect on the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    private View getHostView() {
        return hostView == null ? this : hostView;
    }

    public void setViewVisibleListener(ViewVisibleListener listener) {
        this.viewVisibleListener = listener;
    }

    @Override
    public void setVisibleView(View visibleView) {
        if(viewVisibleListener != null) {
            viewVisibleListener.setVisibleView(visibleView);
        }
    }

    public void setVisiblePercent(float percent) {
        exposureManager.visiblePercent = percent;
    }
}
