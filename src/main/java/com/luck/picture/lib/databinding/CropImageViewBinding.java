/*
 * Binds the crop layout's CropImageView and OverlayView to typed fields. The views are inflated
 * straight into a parent supplied by the caller, and that parent then serves as the binding's
 * root. bind looks up both children by ID beneath that root and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.OverlayView;

public final class CropImageViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CropImageView imageViewCrop;

    @NonNull
    public final OverlayView viewOverlay;

    private CropImageViewBinding(@NonNull View rootView, @NonNull CropImageView imageViewCrop,
            @NonNull OverlayView viewOverlay) {
        this.rootView = rootView;
        this.imageViewCrop = imageViewCrop;
        this.viewOverlay = viewOverlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CropImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the layout's views are added directly to it rather than to
        // a new root of their own.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.crop_image_view, parent);
        // The parent is bound rather than a separate inflated view, because inflate with a
        // non-null root attaches the views to that root.
        return bind(parent);
    }

    @NonNull
    public static CropImageViewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing ID is reported below.
        int id;
        missingId: {
            id = R.id.image_view_crop;
            CropImageView imageViewCrop = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCrop == null) {
                break missingId;
            }

            id = R.id.view_overlay;
            OverlayView viewOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlay == null) {
                break missingId;
            }

            return new CropImageViewBinding((View) rootView, imageViewCrop, viewOverlay);
        }
        // This is reached only after a break, and id still holds the ID whose lookup returned
        // null. For example, it names view_overlay when the crop view was found but the overlay
        // was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
