// Stand-in for the PhotoView library's view (served only outside the registries reached here): an image view that zooms with a pinch or setScale and pans with a drag while zoomed.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;
    private float minScale = MIN_SCALE;
    private float lastX;
    private float lastY;
    private boolean allowParentInterceptOnEdge = true;
    private OnScaleChangedListener scaleChangeListener;
    private OnViewDragListener viewDragListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                if (scaleChangeListener != null) {
                    scaleChangeListener.onScaleChange(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /** Zooms about the middle of the view; 1 shows the whole image. */
    public void setScale(float scale) {
        zoom(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /** The smallest scale a pinch or setScale may reach. */
    public void setMinimumScale(float minimumScale) {
        // PhotoView throws unless the minimum is below its medium and maximum scales; here any
        // value is kept.
        minScale = minimumScale;
    }

    /** Zooming here is immediate, so there is no transition to time. */
    public void setZoomTransitionDuration(int milliseconds) {
    }

    /** Whether a parent such as a pager may take the gesture; when not, a drag pans the photo. */
    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangeListener = listener;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        viewDragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    pan(getTranslationX() + dx, getTranslationY() + dy);
                    if (viewDragListener != null) {
                        viewDragListener.onDrag(dx, dy);
                    }
                }
                break;
            default:
                break;
        }
        if (parent != null) {
            // A parent may take the gesture whenever that is allowed and no pinch runs, not only
            // once the photo reaches an edge as in PhotoView.
            parent.requestDisallowInterceptTouchEvent(scaleDetector.isInProgress() || !allowParentInterceptOnEdge);
        }
        return true;
    }

    private void zoom(float newScale, float focusX, float focusY) {
        scale = Math.max(minScale, Math.min(MAX_SCALE, newScale));
        setPivotX(focusX);
        setPivotY(focusY);
        // This scales and moves the whole view, so its bounds and background zoom too, while
        // PhotoView changes the image matrix inside a fixed view.
        setScaleX(scale);
        setScaleY(scale);
        pan(getTranslationX(), getTranslationY());
    }

    /** Moves the zoomed photo, never so far that its edge comes inside the view. */
    private void pan(float x, float y) {
        float maxX = (scale - 1) * getWidth() / 2;
        float maxY = (scale - 1) * getHeight() / 2;
        setTranslationX(Math.max(-maxX, Math.min(maxX, x)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, y)));
    }
}
