package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/**
 * Keeps only the root view as a field; callers reach everything else through getRoot.
 */
public final class SimpleHeaderBinding implements ViewBinding {
    @NonNull
    public final View root;

    public SimpleHeaderBinding(@NonNull TextView textView, @NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static SimpleHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_watermark_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static SimpleHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SimpleHeaderBinding(textView, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The tip's text view, as WatermarkTipsView reads it. */
  @NonNull
  public TextView getTvWatermarkTips() {
    return root.findViewById(R.id.text_view);
  }
}
