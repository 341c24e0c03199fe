/*
 * Wraps the alert dialog layout, whose root LinearLayout is itself exposed as the loading field.
 * So bind needs no child lookup and only checks for null before casting.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;

public final class PictureAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout loading;

    private PictureAlertDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout loading) {
        this.rootView = rootView;
        this.loading = loading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added to parent afterwards when
        // attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.picture_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureAlertDialogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as the loading view, and a rootView that is not a LinearLayout fails
        // here with a ClassCastException.
        LinearLayout loading = (LinearLayout) rootView;

        return new PictureAlertDialogBinding((LinearLayout) rootView, loading);
    }
}
