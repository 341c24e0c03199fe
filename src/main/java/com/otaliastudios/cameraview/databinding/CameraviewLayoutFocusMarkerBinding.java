/*
 * Inflates or binds the focus marker layout, whose FrameLayout root doubles as the container and
 * holds an ImageView fill found by id. Inflate delegates to bind, which returns a binding only
 * when the fill is found and otherwise throws with the missing id's resource name.
 */
package com.otaliastudios.cameraview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.R;

public final class CameraviewLayoutFocusMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout focusMarkerContainer;

  @NonNull
  public final ImageView focusMarkerFill;

  private CameraviewLayoutFocusMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout focusMarkerContainer, @NonNull ImageView focusMarkerFill) {
    this.rootView = rootView;
    this.focusMarkerContainer = focusMarkerContainer;
    this.focusMarkerFill = focusMarkerFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraviewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraviewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so bind always runs on the inflated root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cameraview_layout_focus_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraviewLayoutFocusMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so focusMarkerContainer and getRoot() return the same
      // view, and a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout focusMarkerContainer = (FrameLayout) rootView;

      id = R.id.focusMarkerFill;
      ImageView focusMarkerFill = ViewBindings.findChildViewById(rootView, id);
      if (focusMarkerFill == null) {
        break missingId;
      }

      return new CameraviewLayoutFocusMarkerBinding((FrameLayout) rootView, focusMarkerContainer,
          focusMarkerFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
