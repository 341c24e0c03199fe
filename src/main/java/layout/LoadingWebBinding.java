/*
 * Binds layout loading_web: a ConstraintLayout root holding a loading view, a head bar and a
 * WebView. bind finds them in that order and throws naming the first missing id. inflate builds
 * the view unattached and adds the root to the parent by hand when asked.
 */
package layout;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.HeadBar;
import com.syderia.common.widget.QMUILoadingView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class LoadingWebBinding implements ViewBinding{
    @NonNull
    public final QMUILoadingView loadingView;
    /**
     * Holds the root ConstraintLayout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout qmui_linear_layout;
    @NonNull
    public final WebView webView;
    @NonNull
    public final HeadBar headBar;

    /**
     * Root first, then loading view, head bar and web view, which is bind's order, not the field
     * order.
     */
    public LoadingWebBinding(@NonNull ConstraintLayout rootView, @NonNull QMUILoadingView loadingView, @NonNull HeadBar headBar, @NonNull WebView webView) {
        this.qmui_linear_layout = rootView;
        this.loadingView = loadingView;
        this.headBar = headBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.qmui_linear_layout;
    }

  @NonNull
  public static LoadingWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.loading_web, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A null lookup breaks out with id still set to that view, so the message names it.
      id = R.id.loading_view;
      QMUILoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.head_bar;
      HeadBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new LoadingWebBinding((ConstraintLayout) rootView, loadingView, headBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
