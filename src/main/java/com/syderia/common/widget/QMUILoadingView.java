/*
 * Draws a spinner of twelve lines that fade from dim to full white, and turns the whole ring by
 * one line per animator step. start creates or resumes an infinite linear animator over 0..11
 * lasting 600 ms; its listener writes animateValue, which onDraw reads on each frame. Attaching or
 * becoming visible starts the animator. Detaching or hiding stops it and drops it, so the next
 * start builds a new one.
 */
package com.syderia.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.LoadingViewUpdateListener;

/**
 * Spinner of twelve rounded lines whose brightness turns round (as QMUI's loading view).
 */
public class QMUILoadingView extends View {
    private static final int LINE_COUNT = 12;
    /**
     * This gives 30 degrees between lines.
     */
    private static final int DEGREE_PER_LINE = 360 / LINE_COUNT;

    /** Step of the turn, 0..LINE_COUNT-1; set by the animator's update listener. */
    public int animateValue = 0;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public QMUILoadingView(Context context) {
        this(context, null);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 32dp rounded to pixels: at density 2.75 this is 88 + 0.5 = 88.5, truncated to 88.
        size = (int) (32 * context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
            animator.addUpdateListener(new LoadingViewUpdateListener(this));
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            // The listeners are removed before the cancel, so no update callback follows it.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 32dp size unless the parent fixes or caps it.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The save count lets restoreToCount undo both the rotate and the translate below.
        int saveCount = canvas.save();
        canvas.rotate(animateValue * DEGREE_PER_LINE, getWidth() / 2f, getHeight() / 2f);
        // For an 88px view the stroke is 7.33px and half is 44. Each line then runs from 36.67px
        // to 22px above the centre, and the round caps add 3.67px, reaching 40.3px, inside the
        // edge.
        float width = Math.min(getWidth(), getHeight()) / 12f;
        float half = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStrokeWidth(width);
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < LINE_COUNT; i++) {
            canvas.rotate(DEGREE_PER_LINE);
            // Alpha rises from 21 for the first line to 255 for the last.
            paint.setAlpha((int) (255f * (i + 1) / LINE_COUNT));
            canvas.drawLine(0, -half + width, 0, -half / 2f, paint);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // A view that is shown before it is attached waits for onAttachedToWindow to start.
            if (isAttachedToWindow()) {
                start();
            }
        } else {
            stop();
        }
    }
}
