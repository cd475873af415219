/*
 * Draws four filled circles in a row on the vertical midline and pulses each with its own looping
 * scale animation. The animators write per-dot scale factors into a shared array that draw reads
 * on every repaint, and their staggered start delays make the shrink travel from dot to dot.
 */
package com.selrovan;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class DotIndicator extends Indicator {

    public static final float SCALE = 1.0f;

    /**
     * Per-dot scale factors, written by the animator listeners and read by draw; they start at
     * SCALE, so dots are full size before animating.
     */
    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Example: a 100 by 60 box gives a radius of (60 - 8) / 12, about 4.33.
        float radius = (Math.min(getWidth(), getHeight()) - 8.0f) / 12.0f;
        float translateX = getWidth() / 2 - (2 * radius + 4);
        float translateY = getHeight() / 2;
        for (int i = 0; i < 4; i++) {
            // Saving and restoring keeps each dot's translate and scale from carrying over into
            // the next dot.
            canvas.save();
            float translate = translateX + i * (2 * radius) + i * 4;
            canvas.translate(translate, translateY);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0f, 0f, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] delays = new long[]{120, 240, 360, 480};
        for (int i = 0; i < 4; i++) {
            final int index = i;

            // Each dot shrinks to 0.3 and grows back over 750 ms, repeating without end; starts
            // are 120 ms apart.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    // Requests a repaint so draw picks up the new scale.
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
