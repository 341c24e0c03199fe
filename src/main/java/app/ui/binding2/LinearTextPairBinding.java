/*
 * Inflates linear_text_pair as its own LinearLayout root and binds a content LinearLayout and two
 * text views, title and value. inflate creates the root unattached, adds it to the parent only
 * when asked, and passes that root to bind. bind requires ll_content, title and value in order and
 * casts the root to LinearLayout; the getters return the same fields, with value exposed as the
 * subtitle.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class LinearTextPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public LinearTextPairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linear_text_pair, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. Inflation itself
    // never attaches, so the view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextPairBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      // Binding a root that is not a LinearLayout fails here with ClassCastException.
      return new LinearTextPairBinding((LinearLayout) rootView, llContent, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the bottom watermark views use.
  @NonNull
  public LinearLayout getContentLayout() {
    return llContent;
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
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
