/*
 * Inflates frame_text as a standalone FrameLayout and binds its content frame and two text views,
 * title and value. Unlike the parent-rooted bindings, inflate here builds a detached root, adds it
 * to a parent only if asked, and then binds from that new root. bind requires fl_content, title
 * and value and casts the root to FrameLayout; the getters offer the same fields under other
 * names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned on its own and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so parent only supplies layout params. The explicit
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frame_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; passing bind a root of another type throws
      // ClassCastException.
      return new FrameTextBinding((FrameLayout) rootView, flContent, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the bottom watermark views use.
  @NonNull
  public FrameLayout getContentFrame() {
    return flContent;
  }

  @NonNull
  public TextView getSubtitleText() {
    return value;
  }

  @NonNull
  public TextView getTitleText() {
    return title;
  }

  @NonNull
  public FrameLayout getRootFrame() {
    return rootView;
  }
}
