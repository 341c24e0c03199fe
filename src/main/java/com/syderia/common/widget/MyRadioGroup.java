/*
 * Extends RadioGroup's exclusivity to RadioButtons at any depth. After inflation, one shared
 * listener is put on every button in the tree. When a button becomes checked, the listener walks
 * the tree again and unchecks every other RadioButton.
 */
package com.syderia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup that also keeps RadioButtons nested in child layouts exclusive: checking any
 * RadioButton in the tree unchecks all the others.
 */
public class MyRadioGroup extends RadioGroup {
    private final CompoundButton.OnCheckedChangeListener nestedListener = (button, checked) -> {
        if (checked) {
            // Inside the lambda, this is the group, so the whole tree is searched.
            uncheckOthers(this, button);
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once after inflation, so buttons added later are not watched.
        watchNested(this);
    }

    private void watchNested(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // This replaces any checked-change listener already set on the button.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(nestedListener);
            } else if (child instanceof ViewGroup) {
                watchNested((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Unchecking fires the shared listener with false, which does nothing, so the walk
            // never loops.
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
