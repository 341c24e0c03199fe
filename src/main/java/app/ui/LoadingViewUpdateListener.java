/*
 * Copies each animated integer into the loading view's animateValue field, then invalidates the
 * view so it redraws with that frame's value.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.syderia.common.widget.QMUILoadingView;

public final class LoadingViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final QMUILoadingView loadingView;

    public LoadingViewUpdateListener(QMUILoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        final QMUILoadingView view = this.loadingView;
        // The cast needs an integer animator such as ValueAnimator.ofInt, because a Float value
        // would throw ClassCastException.
        view.animateValue = (Integer) animator.getAnimatedValue();
        view.invalidate();
    }
}
