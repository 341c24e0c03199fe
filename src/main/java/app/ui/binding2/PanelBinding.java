/*
 * Binds a panel layout under a ConstraintLayout root. The root holds a content ConstraintLayout,
 * an image view and an opacity seek bar. The binding only keeps these views, so reading or
 * changing the seek bar's progress is left to the caller. bind finds the three children in order
 * and reports the first one missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class PanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatSeekBar opacitySeekBar;
    public PanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentPanel,
                        @NonNull AppCompatImageView iconView, @NonNull AppCompatSeekBar opacitySeekBar) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.iconView = iconView;
        this.opacitySeekBar = opacitySeekBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching depends on the flag, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If opacity_seek_bar is absent, content_panel and icon_view are found, id stays at
    // R.id.opacity_seek_bar and the message names it.
    missingId: {
      id = R.id.content_panel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.opacity_seek_bar;
      AppCompatSeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      // Both the root and contentPanel are ConstraintLayouts, but only the root is cast here. A
      // root of another type throws ClassCastException.
      return new PanelBinding((ConstraintLayout) rootView, contentPanel, iconView, opacitySeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
