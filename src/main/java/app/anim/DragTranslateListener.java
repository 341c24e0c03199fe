/*
 * Feeds each animated float into a drag controller as a translation on one axis, chosen once at
 * construction, and sets both the view's translation and the controller's recorded translation to
 * that value.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.syderia.common.widget.drag.DragZoomRotateController;

public final class DragTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DragZoomRotateController controller;
    /**
     * True drives X and false drives Y, so one listener never moves both axes and a diagonal move
     * needs one listener per axis.
     */
    public final boolean horizontal;

    public DragTranslateListener(final DragZoomRotateController controller, final boolean horizontal) {
        this.controller = controller;
        this.horizontal = horizontal;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        final DragZoomRotateController dragController = this.controller;
        final float animatedValue = (float) animator.getAnimatedValue();
        if (horizontal) {
            dragController.setViewTranslationX(animatedValue);
            // Setting the view and the record to the same value keeps the stored translation equal
            // to what is drawn.
            dragController.setRecordTranslationX(animatedValue);
        } else {
            dragController.setViewTranslationY(animatedValue);
            dragController.setRecordTranslationY(animatedValue);
        }
    }
}
