/*
 * The animators are built lazily on the first start, and that list is reused afterwards. stop
 * removes every update listener and ends each animator, so start uses the listener map to reattach
 * each animator's redraw listener before restarting it. draw shifts the canvas to the bounds'
 * corner and passes one shared Paint, so setColor, setAlpha and setColorFilter affect every frame
 * the subclass draws.
 */
package com.selrovan;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A drawable animation. A subclass draws one frame in draw(Canvas, Paint) and supplies the
 * animators that change its state; each animator's update listener is registered with
 * addUpdateListener and calls postInvalidate to redraw. The frame is sized by the bounds.
 */
public abstract class Indicator extends Drawable implements Animatable {

    private final Paint mPaint = new Paint();
    /**
     * Each animator's redraw listener is kept here because stop strips all of them; without this
     * map, a restarted animation would stop invalidating.
     */
    private final Map<ValueAnimator, ValueAnimator.AnimatorUpdateListener> mUpdateListeners = new HashMap<>();
    /**
     * This stays null until the first start, and stop and isRunning treat null as nothing running.
     */
    private ArrayList<ValueAnimator> mAnimators;

    public Indicator() {
        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        // Subclasses draw from (0, 0) to (getWidth(), getHeight()).
        canvas.translate(getBounds().left, getBounds().top);
        draw(canvas, mPaint);
        canvas.restoreToCount(saveCount);
    }

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        mUpdateListeners.put(animator, updateListener);
    }

    /**
     * The animators are created on the first start and reused afterwards.
     */
    @Override
    public void start() {
        if (mAnimators == null) {
            mAnimators = onCreateAnimators();
        }
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            ValueAnimator.AnimatorUpdateListener listener = mUpdateListeners.get(animator);
            if (listener != null) {
                // An animator that ended by itself, without stop, still has its listener, so
                // removing it first avoids attaching it twice.
                animator.removeUpdateListener(listener);
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
        // The first frame is drawn at once instead of waiting for an animator update.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (mAnimators == null) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            // Listeners are removed before end, because end jumps to the final value and would
            // otherwise notify them and redraw once more.
            animator.removeAllUpdateListeners();
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        if (mAnimators == null) {
            return false;
        }
        for (ValueAnimator animator : mAnimators) {
            // isStarted is already true during an animator's start delay, so a delayed animator
            // counts as running, and start returns early.
            if (animator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
