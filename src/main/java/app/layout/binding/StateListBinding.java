/*
 * Binds the state_list layout: a ConstraintLayout root with a head bar, a search field, a list, a
 * state view, an overlay and three text views. inflate builds the tree and hands its root to bind.
 * bind resolves the eight children by ID in a fixed order and either returns a filled instance or
 * throws for the first missing ID. Four getters give the search field, the list and two of the
 * text views under the location page's names. The other views are read through their fields.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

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

  /**
   * getTvAddress returns this view, so the field name and the getter name refer to one and the
   * same TextView.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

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

  // The names the location page uses for these views.
  @NonNull
  public RadiusEditText getEtSearch() {
    // Returns the field with its RadiusEditText type, so callers keep that class's own methods
    // without casting.
    return searchInput;
  }

  @NonNull
  public RecyclerView getRecyclerView() {
    return list;
  }

  @NonNull
  public TextView getTvAddress() {
    return emptyText;
  }

  @NonNull
  public TextView getTvSearchTip() {
    return hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params during inflation, and the root joins it only when
    // attachToParent is true. In that case a null parent fails at addView.
    View root = inflater.inflate(R.layout.state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups run one after another. If search_input, list and state_view are present
    // but head_bar is absent, id is left at R.id.head_bar, the overlay and text lookups never run,
    // and the exception names head_bar.
    missingId: {
      id = R.id.search_input;
      RadiusEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.head_bar;
      HeadBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Several arguments are plain View or TextView, so their order must match the constructor
      // exactly; swapping emptyText, hintText and countText would still compile. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new StateListBinding((ConstraintLayout) rootView, searchInput, list, stateView, headBar, overlay, emptyText, hintText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
