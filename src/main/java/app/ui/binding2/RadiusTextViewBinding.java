package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;
import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Keeps the root and the rounded tvValue text. The recyclerView argument is accepted but
 * discarded.
 */
public final class RadiusTextViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusTextView tvValue;

  public RadiusTextViewBinding(@NonNull View rootView, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull RadiusTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
