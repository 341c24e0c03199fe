package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syderia.common.widget.radiusview.RadiusConstraintLayout;

/**
 * Holds a TabLayout and a ViewPager2 side by side. This class does not connect them, so any link
 * between tabs and pages is made elsewhere.
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final RadiusConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View view;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only assigns fields; the pager has no adapter set here.
     */
    public TabPagerBinding(@NonNull RadiusConstraintLayout root, @NonNull ImageView imageView, @NonNull TabLayout tabLayout, @NonNull View view,
                           @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.view = view;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
