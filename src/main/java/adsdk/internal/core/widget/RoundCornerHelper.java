/*
 * Rounds a view's drawing for the view that owns it. init reads the radius and the clipBg switch
 * from layout attributes. The owner must set bounds and call each before/after pair around the
 * matching draw pass, because restore pops only a save made by clip. Children are clipped whenever
 * radius is above 0; the background is clipped only when clipBg is set.
 */
package adsdk.internal.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.ixtevo.yhcadsdk.R;

/**
 * Clips children (and the background when clipBg is set) to a rounded rect over bounds, rounding
 * only the corners flagged in corners.
 */
public class RoundCornerHelper {
    /**
     * In px from yhcad_radius; 0 or less turns clipping off.
     */
    public float radius;
    public boolean clipBg;
    /**
     * The owner must fill this in before drawing. With radius above 0, empty bounds clip
     * everything away.
     */
    public final RectF bounds = new RectF();
    public final CornerFlags corners = new CornerFlags();
    private final Path path = new Path();
    /**
     * Records whether clip saved the canvas, so restore pops only its own save.
     */
    private boolean saved;

    public void init(Context context, AttributeSet attrs) {
        // Without attrs the defaults stay: radius 0 and clipBg false, so nothing is clipped.
        if (context == null || attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YHCAdLayout);
        radius = typedArray.getDimension(R.styleable.YHCAdLayout_yhcad_radius, 0f);
        clipBg = typedArray.getBoolean(R.styleable.YHCAdLayout_yhcad_clipBg, false);
        typedArray.recycle();
    }

    public void beforeDispatchDraw(Canvas canvas) {
        clip(canvas);
    }

    public void afterDispatchDraw(Canvas canvas) {
        restore(canvas);
    }

    public void beforeDraw(Canvas canvas) {
        if (clipBg) {
            clip(canvas);
        }
    }

    public void afterDraw(Canvas canvas) {
        if (clipBg) {
            restore(canvas);
        }
    }

    private void clip(Canvas canvas) {
        // Cleared first so that a skipped clip never leads restore to pop a save it did not make.
        saved = false;
        if (radius <= 0) {
            return;
        }
        float tl = corners.topLeft ? radius : 0f;
        float tr = corners.topRight ? radius : 0f;
        float br = corners.bottomRight ? radius : 0f;
        float bl = corners.bottomLeft ? radius : 0f;
        path.reset();
        // The array holds x,y radii per corner, clockwise from top-left. Example: radius 8 with
        // only the top corners flagged gives {8,8,8,8,0,0,0,0}.
        path.addRoundRect(bounds, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        saved = true;
    }

    private void restore(Canvas canvas) {
        if (saved) {
            canvas.restore();
            saved = false;
        }
    }
}
