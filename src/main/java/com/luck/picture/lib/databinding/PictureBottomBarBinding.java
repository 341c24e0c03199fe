/*
 * Binds the bottom bar layout's check box and four text views to typed fields, along with the
 * RelativeLayout root, which is also exposed as selectBarLayout. inflate creates the layout
 * unattached, optionally adds it to a parent, then hands the root to bind. bind looks up each
 * child by ID in a fixed order and throws a NullPointerException naming the first one missing.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureBottomBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbOriginal;

    @NonNull
    public final TextView pictureIdEditor;

    @NonNull
    public final TextView pictureIdPreview;

    @NonNull
    public final TextView pictureTvOk;

    @NonNull
    public final RelativeLayout selectBarLayout;

    @NonNull
    public final TextView tvMediaNum;

    private PictureBottomBarBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbOriginal,
            @NonNull TextView pictureIdEditor, @NonNull TextView pictureIdPreview,
            @NonNull TextView pictureTvOk, @NonNull RelativeLayout selectBarLayout,
            @NonNull TextView tvMediaNum) {
        this.rootView = rootView;
        this.cbOriginal = cbOriginal;
        this.pictureIdEditor = pictureIdEditor;
        this.pictureIdPreview = pictureIdPreview;
        this.pictureTvOk = pictureTvOk;
        this.selectBarLayout = selectBarLayout;
        this.tvMediaNum = tvMediaNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // This form takes no parent, so the returned root is detached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params without
        // adding the view. attachToParent true requires a non-null parent, since the view is added
        // to it just below.
        View root = inflater.inflate(R.layout.picture_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureBottomBarBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing ID is reported below.
        int id;
        missingId: {
            id = R.id.cb_original;
            CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
            if (cbOriginal == null) {
                break missingId;
            }

            id = R.id.picture_id_editor;
            TextView pictureIdEditor = ViewBindings.findChildViewById(rootView, id);
            if (pictureIdEditor == null) {
                break missingId;
            }

            id = R.id.picture_id_preview;
            TextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
            if (pictureIdPreview == null) {
                break missingId;
            }

            id = R.id.picture_tv_ok;
            TextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
            if (pictureTvOk == null) {
                break missingId;
            }

            // selectBarLayout is the root itself rather than a child, so it needs no lookup and
            // cannot be missing. The cast assumes the root is a RelativeLayout.
            RelativeLayout selectBarLayout = (RelativeLayout) rootView;

            id = R.id.tv_media_num;
            TextView tvMediaNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaNum == null) {
                break missingId;
            }

            return new PictureBottomBarBinding((RelativeLayout) rootView, cbOriginal, pictureIdEditor, pictureIdPreview, pictureTvOk, selectBarLayout, tvMediaNum);
        }
        // id is the last ID assigned before the break. For example, if picture_tv_ok is absent,
        // the editor and preview checks have already passed and the message names picture_tv_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
