/*
 * Binds six children of the camera layout to typed fields: a CameraX PreviewView, a CaptureLayout,
 * two ImageViews, a PhotoView and a TextureView. The layout is inflated directly into a parent
 * supplied by the caller, which becomes the binding's root. bind then finds each child by ID
 * beneath it in a fixed order and throws a NullPointerException naming the first ID not found.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.camera.view.CaptureLayout;
import com.luck.picture.lib.photoview.PhotoView;

public final class PictureCameraViewBinding implements ViewBinding {
    /**
     * rootView is the parent passed to inflate, or whatever view bind received, not a view created
     * by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final PreviewView cameraPreviewView;

    @NonNull
    public final CaptureLayout captureLayout;

    @NonNull
    public final ImageView imageFlash;

    @NonNull
    public final PhotoView imagePreview;

    @NonNull
    public final ImageView imageSwitch;

    @NonNull
    public final TextureView videoPlayPreview;

    private PictureCameraViewBinding(@NonNull View rootView,
            @NonNull PreviewView cameraPreviewView, @NonNull CaptureLayout captureLayout,
            @NonNull ImageView imageFlash, @NonNull PhotoView imagePreview,
            @NonNull ImageView imageSwitch, @NonNull TextureView videoPlayPreview) {
        this.rootView = rootView;
        this.cameraPreviewView = cameraPreviewView;
        this.captureLayout = captureLayout;
        this.imageFlash = imageFlash;
        this.imagePreview = imagePreview;
        this.imageSwitch = imageSwitch;
        this.videoPlayPreview = videoPlayPreview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureCameraViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is mandatory because the layout's views are attached straight to it and it is
        // then bound as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so any views parent
        // already holds sit under the same root and bind searches among them too.
        inflater.inflate(R.layout.picture_camera_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PictureCameraViewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing ID is reported below.
        int id;
        // Each lookup sets id before searching, so at the break id holds the failing ID, and no
        // later view is searched once an earlier one is missing.
        missingId: {
            id = R.id.cameraPreviewView;
            PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewView == null) {
                break missingId;
            }

            id = R.id.capture_layout;
            CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
            if (captureLayout == null) {
                break missingId;
            }

            id = R.id.image_flash;
            ImageView imageFlash = ViewBindings.findChildViewById(rootView, id);
            if (imageFlash == null) {
                break missingId;
            }

            id = R.id.image_preview;
            PhotoView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            id = R.id.image_switch;
            ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
            if (imageSwitch == null) {
                break missingId;
            }

            id = R.id.video_play_preview;
            TextureView videoPlayPreview = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayPreview == null) {
                break missingId;
            }

            return new PictureCameraViewBinding((View) rootView, cameraPreviewView, captureLayout, imageFlash, imagePreview, imageSwitch, videoPlayPreview);
        }
        // For example, if every view through image_switch is found but video_play_preview is not,
        // the message gives video_play_preview's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
