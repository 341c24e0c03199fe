/*
 * A FrameLayout whose corners and shape follow a RadiusDelegate read from its XML attributes.
 * After layout it rounds by half its height or clears the radius, and when square is set it
 * measures at its larger side.
 */
package com.syderia.common.widget.radiusview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import radius.RadiusDelegate;

/**
 * {@link FrameLayout} backed by a {@link RadiusDelegate}.
 */
public class RadiusFrameLayout extends FrameLayout {
    public final RadiusDelegate delegate;

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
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

        if(delegate.halfRadius){
            delegate.applyRadius(getHeight() / 2);
        }else{
            delegate.clearRadius();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height are both 0 before the first layout, so the first measure is left
        // unchanged; after that, a 120x300 view is measured EXACTLY 300 on both sides.
        if (delegate.square && getWidth() > 0 && getHeight() > 0) {
            int newSize = Math.max(getWidth(), getHeight());
            int newMeasureSpec = MeasureSpec.makeMeasureSpec(newSize, MeasureSpec.EXACTLY);
            super.onMeasure(newMeasureSpec, newMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
