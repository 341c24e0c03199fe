/*
 * Maps animation progress to an elastic curve that overshoots and oscillates before settling at
 * 1.0.
 */
package app.anim;

import android.view.animation.Interpolator;

public final class ElasticInterpolator implements Interpolator {
    /**
     * Must be set to a nonzero value before use, because the formula divides by period.
     */
    public float period;

    public ElasticInterpolator() {}

    // Damped sine oscillation settling at 1.0
    @Override
    public final float getInterpolation(float f) {
        return (float) (Math.pow(2.0D, (double) (-10.0F * f)) * Math.sin(((double) (f - (period / 4.0F)) * 6.283185307179586D) / (double) period) + 1.0D);
    }
}
