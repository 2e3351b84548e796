// Stand-in for PhotoView (not served by the registry): an ImageView that, once enable()d, pinch-zooms, pans and double-tap zooms/resets.
package com.bm.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** Zoom is applied to the canvas in onDraw, so the scaleType Glide relies on stays as it is. When enabled, a click is a confirmed single tap. */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private boolean enabled;
    private float scale = 1f, transX, transY;
    private ScaleGestureDetector scaler;
    private GestureDetector gestures;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        enabled = true;
        scaler = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                float f = next / scale; // keep the focus point still
                transX = d.getFocusX() - f * (d.getFocusX() - transX);
                transY = d.getFocusY() - f * (d.getFocusY() - transY);
                scale = next;
                clampAndRedraw();
                return true;
            }
        });
        gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                transX -= dx;
                transY -= dy;
                clampAndRedraw();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick(); // a tap that is not the start of a double tap
            }

            // Double tap jumps between scale 1 and 2 at once in this stub, while the library's
            // PhotoView animates this zoom.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = scale > 1f ? 1f : 2f;
                transX = scale > 1f ? -e.getX() : 0;
                transY = scale > 1f ? -e.getY() : 0;
                clampAndRedraw();
                return true;
            }
        });
    }

    private void clampAndRedraw() {
        transX = Math.max(getWidth() * (1 - scale), Math.min(0, transX));
        transY = Math.max(getHeight() * (1 - scale), Math.min(0, transY));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return super.onTouchEvent(event);
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        if (scale > 1f && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scale == 1f) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
