package app.layout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.syderia.common.widget.HeadBar;
import com.syderia.common.widget.radiusview.RadiusEditText;

/**
 * Holds the views of a searchable list screen with a state view, head bar, overlay and three text
 * views. The fields are final and never reassigned.
 */
public final class StateListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusEditText searchInput;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  /**
   * The three trailing TextView arguments share a type, so their order is the only thing telling
   * emptyText, hintText and countText apart; a mix-up compiles silently.
   */
  public StateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusEditText searchInput, @NonNull RecyclerView list,
      @NonNull StateView stateView, @NonNull HeadBar headBar, @NonNull View overlay,
      @NonNull TextView emptyText, @NonNull TextView hintText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.list = list;
    this.stateView = stateView;
    this.headBar = headBar;
    this.overlay = overlay;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.countText = countText;
  }

  /**
   * Callers attach the outer layout returned here; the other views sit inside it and are reached
   * through the fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
