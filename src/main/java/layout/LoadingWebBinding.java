package layout;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.HeadBar;
import com.syderia.common.widget.QMUILoadingView;

/**
 * Web view with a loading indicator and head bar. The root comes first in the constructor.
 */
public final class LoadingWebBinding implements ViewBinding{
    @NonNull
    public final QMUILoadingView loadingView;
    @NonNull
    public final ConstraintLayout qmui_linear_layout;
    @NonNull
    public final WebView webView;
    @NonNull
    public final HeadBar headBar;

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

}
