/*
 * Binds the custom camera layout, whose RelativeLayout root holds a CustomCameraView. inflate
 * creates the layout unattached, optionally adds it to a parent, and passes the root to bind. bind
 * requires the camera view and casts the root to RelativeLayout.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.camera.CustomCameraView;

public final class PictureCustomCameraBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomCameraView cameraView;

    private PictureCustomCameraBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomCameraView cameraView) {
        this.rootView = rootView;
        this.cameraView = cameraView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets it shape the root's layout params. With
        // attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.picture_custom_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureCustomCameraBinding bind(@NonNull View rootView) {
        // Looks up the required child; a missing ID is reported below.
        int id;
        missingId: {
            id = R.id.cameraView;
            CustomCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a root that contains the camera view but is not
            // a RelativeLayout fails with a ClassCastException rather than the missing-view
            // message.
            return new PictureCustomCameraBinding((RelativeLayout) rootView, cameraView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
