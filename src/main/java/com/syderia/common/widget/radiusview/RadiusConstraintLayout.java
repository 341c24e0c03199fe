/*
 * Rounds the corners of a ConstraintLayout and can keep it square, with both behaviours switched
 * by flags on a RadiusDelegate built from the view's XML attributes. Each layout pass either
 * applies a radius of half the current height or clears it, and each measure pass, once the view
 * has a size, forces both sides to the larger one.
 */
package com.syderia.common.widget.radiusview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import radius.RadiusDelegate;

/**
 * {@link ConstraintLayout} backed by a {@link RadiusDelegate}.
 */
public class RadiusConstraintLayout extends ConstraintLayout {
    public final RadiusDelegate delegate;

    public RadiusConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusDelegate(context, attrs, this);
    }

    public RadiusDelegate getDelegate() {
        return delegate;
    }

    // 圆角
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (delegate.halfRadius) {
            // Integer division, so a height of 81 gives a radius of 40.
            delegate.applyRadius(getHeight() / 2);
        } else {
            delegate.clearRadius();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (delegate.square && getWidth() > 0 && getHeight() > 0) {
            int newSize = Math.max(getWidth(), getHeight());
            int newMeasureSpec = MeasureSpec.makeMeasureSpec(newSize, MeasureSpec.EXACTLY);
            super.onMeasure(newMeasureSpec, newMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
