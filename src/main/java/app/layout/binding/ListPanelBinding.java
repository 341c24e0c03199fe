package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds references to the views of a list panel: an avatar, a list, a label and a divider. All
 * fields are final and non-null.
 */
public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  /**
   * Each view is stored as given, with no check, so a wrong or absent view shows up only where a
   * field is used.
   */
  public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull RecyclerView list, @NonNull TextView label, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.list = list;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
