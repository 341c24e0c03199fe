/*
 * Applies each animated float to a drag controller as a uniform scale, setting the view's X and Y
 * scale to the same value and storing it in the controller's recordScale field.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.syderia.common.widget.drag.DragZoomRotateController;

public final class DragScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final DragZoomRotateController controller;

    public DragScaleListener(final DragZoomRotateController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        final DragZoomRotateController ct = this.controller;
        // The cast needs a float animator such as ValueAnimator.ofFloat, because an Integer value
        // would throw ClassCastException.
        float scale = (float) animator.getAnimatedValue();
        ct.setViewScaleX(scale);
        ct.setViewScaleY(scale);
        ct.recordScale = scale;
    }
}
