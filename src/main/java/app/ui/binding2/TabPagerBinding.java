/*
 * Inflates the tab_pager layout, whose root is a RadiusConstraintLayout. It binds an ImageView, a
 * TabLayout, a plain view and a ViewPager2, found by the ids image_view, tab_layout, view and
 * view_pager. Both inflate overloads end in bind, which checks those ids in that order and throws,
 * naming the first one missing. The constructor also copies root and imageView into rootView and
 * logoView, so each of those views is reachable under two field names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syderia.common.widget.radiusview.RadiusConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final RadiusConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Found by the id view and held only as a plain View.
     */
    @NonNull
    public final View view;
    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding(@NonNull RadiusConstraintLayout root, @NonNull ImageView imageView, @NonNull TabLayout tabLayout, @NonNull View view,
                           @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.view = view;
        this.viewPager = viewPager;
        // rootView and logoView are assigned after the other fields and hold the same objects as
        // root and imageView.
        this.rootView = root;
        this.logoView = imageView;
    }

    /** root under its layout id name. */
    @NonNull
    public final RadiusConstraintLayout rootView;

    /** imageView under its layout id name. */
    @NonNull
    public final ImageView logoView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root is returned. The lines below add it only
    // when asked, and then need a non-null parent.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if image_view and tab_layout are found but view is not, the break leaves id at
    // view. view_pager is never searched.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RadiusConstraintLayout. That same object then
      // fills both root and rootView.
      return new TabPagerBinding((RadiusConstraintLayout) rootView, imageView, tabLayout, view, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
