/*
 * Draws a list of bitmap layers as continuously scrolling horizontal strips, or a single layer as
 * a static picture stretched over the view. setAnimatedLayers turns each drawable id into a bitmap
 * and records that layer's scroll period in milliseconds, with both lists indexed together. onDraw
 * derives each layer's offset from the time elapsed since setAnimatedLayers and tiles the layer
 * across the width. It then calls invalidate so drawing repeats every frame. Layers are drawn only
 * when there is exactly one or at least four, and detaching recycles the bitmaps after a short
 * delay.
 */
package com.evvotia.common.view.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public class AnimatedLayersView extends LinearLayoutCompat {
    private List<Bitmap> animatedLayers = new ArrayList<>();
    /**
     * Scroll period per layer in ms, at the same index as animatedLayers; a zero period makes the
     * modulo in onDraw throw ArithmeticException.
     */
    private List<Integer> layerAnimationTime = new ArrayList<>();
    private RectF destinationRect = new RectF();
    private Rect sourceRect = new Rect();
    /**
     * Share of each animated bitmap's height cut off at the top before drawing; with scaleX, each
     * tile is drawn at 1.2 times its pixel width and at full view height.
     */
    private float cropTopPercent = 0.1f;
    private float scaleX = 1.2f;
    private long startTime = 0;


    public AnimatedLayersView(Context context) {
        super(context);
    }

    public AnimatedLayersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creating a bitmap from vector drawable
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        // The bitmap is rasterised at the drawable's intrinsic size; zero intrinsic width or
        // height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Raster drawables are decoded from the resource and vectors are drawn into a new bitmap; any
     * other type throws, which aborts setAnimatedLayers.
     */
    private static Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(context.getResources(), drawableId);
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");

        }
    }

    /**
     * The tile spans from bitmapX minus its width up to bitmapX, at the view's full height.
     */
    private void setDestRect(float bitmapX, float bitmapWidth) {
        destinationRect.top = 0;
        destinationRect.bottom = getHeight();
        destinationRect.left = bitmapX - bitmapWidth;
        destinationRect.right = bitmapX - bitmapWidth + bitmapWidth;
    }

    /**
     * Only the height is cropped, e.g. a 200-pixel-high bitmap starts at row 20; the remaining
     * rows are stretched over the view's full height by the destination rect.
     */
    private void setSourceRect(float bitmapX, Bitmap bitmap) {
        sourceRect.top = (int) (0 + bitmap.getHeight() * cropTopPercent);
        sourceRect.bottom = bitmap.getHeight();
        sourceRect.left = 0;
        sourceRect.right = bitmap.getWidth();
    }

    private void setStaticDestRect() {
        destinationRect.top = 0;
        destinationRect.bottom = getHeight();
        destinationRect.left = 0;
        destinationRect.right = getWidth();
    }

    private void setStaticSourceRect(Bitmap bitmap) {
        sourceRect.top = 0;
        sourceRect.bottom = bitmap.getHeight();
        sourceRect.left = 0;
        sourceRect.right = bitmap.getWidth();
    }

    /**
     * Recycled bitmaps can no longer be drawn, so the list is emptied in the same call; onDraw
     * then draws nothing until setAnimatedLayers runs again. The periods in layerAnimationTime are
     * left in place.
     */
    public void clearAnimatedLayers() {
        if (animatedLayers == null) {
            return;
        }
        for (Bitmap animatedLayer : animatedLayers) {
            if (animatedLayer != null) {
                animatedLayer.recycle();
            }
        }
        animatedLayers.clear();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing runs from the message queue 10 ms later, so the bitmaps stay allocated until
        // then.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                clearAnimatedLayers();
            }
        }, 10);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animatedLayers == null) {
            return;
        }
        long time = System.currentTimeMillis() - startTime;
        if (animatedLayers.size() >= 4) {
            for (int i = 0; i < animatedLayers.size(); ++i) {
                Bitmap bitmap = animatedLayers.get(i);
                // The offset falls linearly from the scaled width to 0 over one period. Example:
                // width 100 gives 120 scaled; a 4000 ms period with 1000 ms elapsed gives 120 -
                // 1000 * 120 / 4000 = 90, so the first tile spans -30 to 90.
                float bitmapX = (bitmap.getWidth() * scaleX - (time % layerAnimationTime.get(i)) * (bitmap.getWidth() * scaleX) / (layerAnimationTime.get(i)));
                // Tiles are laid side by side until one reaches the right edge. With a 300-pixel
                // view the tiles end at 90, 210 and 330, so three are drawn. The step is the
                // scaled width truncated to an int.
                do {
                    setSourceRect(bitmapX, bitmap);
                    setDestRect(bitmapX, bitmap.getWidth() * scaleX + 0);
                    canvas.drawBitmap(bitmap, sourceRect, destinationRect, null);
                    bitmapX += (int) (bitmap.getWidth() * scaleX + 0);
                } while (destinationRect.right < getWidth());
            }
        } else if (animatedLayers.size() == 1) {
            Bitmap bitmap = animatedLayers.get(0);
            setStaticSourceRect(bitmap);
            setStaticDestRect();
            canvas.drawBitmap(bitmap, sourceRect, destinationRect, null);
        }
        // Requesting another draw from inside onDraw keeps the view redrawing continuously while
        // visible, including in the static single-layer case.
        invalidate();
    }

    /**
     * @param layerResIds - массив drawable id и время вемени анимации слоя в мс
     */
    public void setAnimatedLayers(List<Pair<Integer, Integer>> layerResIds) {
        // Both lists are emptied before refilling, so they stay the same length and aligned by
        // index, which onDraw relies on.
        clearAnimatedLayers();
        layerAnimationTime.clear();
        for (int i = 0; i < layerResIds.size(); ++i) {
            animatedLayers.add(getBitmap(getContext(), layerResIds.get(i).first));
            layerAnimationTime.add(layerResIds.get(i).second);
        }
        // Resets the phase: at elapsed time 0, each layer's first tile starts exactly at the left
        // edge.
        startTime = System.currentTimeMillis();
    }
}
