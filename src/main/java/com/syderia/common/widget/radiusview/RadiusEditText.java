/*
 * An EditText whose corner rounding and square sizing follow flags on a RadiusDelegate created
 * from its XML attributes, and which can take focus in touch mode. After layout it applies half
 * the height as the radius or clears it. When square is set, measurement uses the larger of the
 * current width and height for both sides.
 */
package com.syderia.common.widget.radiusview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import radius.RadiusDelegate;

/**
 * {@link EditText} backed by a {@link RadiusDelegate}.
 */
public class RadiusEditText extends EditText {
    public final RadiusDelegate delegate;

    public RadiusEditText(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute from the theme is applied.
        this(context, attrs, 0);
    }

    public RadiusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RadiusDelegate(context, attrs, this);

        // 获得焦点
        setFocusableInTouchMode(true);
    }

    public RadiusDelegate getDelegate() {
        return delegate;
    }


    // 圆角
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (delegate.halfRadius) {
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
