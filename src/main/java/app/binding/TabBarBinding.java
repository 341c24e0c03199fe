/*
 * Binds the tab_bar layout: a ConstraintLayout root with a FrameLayout content_frame, a
 * LinearLayout tab_row and three TabViews. The constructor also copies contentFrame into
 * fragmentContainer and tabRow into tabContainer, so each pair names one view. bind checks the two
 * containers before the tabs and throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.TabView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class TabBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TabView firstTab;

  @NonNull
  public final LinearLayout tabRow;

  @NonNull
  public final TabView secondTab;

  @NonNull
  public final TabView thirdTab;

  /**
   * The three TabView parameters share a type, so their order alone places them in firstTab,
   * secondTab and thirdTab.
   */
  public TabBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout tabRow, @NonNull TabView firstTab, @NonNull TabView secondTab,
      @NonNull TabView thirdTab) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.tabRow = tabRow;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    // The alias fields are final and declared below, so they must be set here; reusing the
    // parameters keeps each alias equal to its paired field.
    this.fragmentContainer = contentFrame;
    this.tabContainer = tabRow;
  }

  /** The fragment host under the name MainActivity uses. */
  @NonNull
  public final FrameLayout fragmentContainer;

  /** The tab row under the name MainActivity uses. */
  @NonNull
  public final LinearLayout tabContainer;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ConstraintLayout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // content_frame and tab_row are checked before the tabs, so a layout lacking both tab_row
      // and first_tab reports tab_row.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.tab_row;
      LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.first_tab;
      TabView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.second_tab;
      TabView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.third_tab;
      TabView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new TabBarBinding((ConstraintLayout) rootView, contentFrame, tabRow, firstTab, secondTab, thirdTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
