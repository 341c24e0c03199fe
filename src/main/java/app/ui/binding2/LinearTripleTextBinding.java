/*
 * Inflates linear_triple_text as a LinearLayout root and binds a content layout plus three text
 * views: tvTitle, tvValue and tvValue1. inflate builds the root detached, attaches it on request
 * and binds from it, so the binding owns the new root rather than the parent. bind checks
 * ll_content, tv_title, tv_value and tv_value1 in order, and the getters map tvValue to
 * getSubtitleText and tvValue1 to getFooterText.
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

public final class LinearTripleTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValue1;

  public LinearTripleTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTripleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTripleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params for the root;
    // addView below is then the only place where the root joins parent.
    View root = inflater.inflate(R.layout.linear_triple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTripleTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits at the first null lookup, with id naming that lookup. For example, a layout
    // that holds tv_value but no tv_value1 passes three lookups and reports tv_value1.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LinearTripleTextBinding((LinearLayout) rootView, llContent, tvTitle, tvValue, tvValue1);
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
    return tvValue;
  }

  @NonNull
  public TextView getFooterText() {
    return tvValue1;
  }

  @NonNull
  public TextView getTitleText() {
    return tvTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
