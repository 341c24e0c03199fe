/*
 * Feeds a fixed list of PreviewListFragment instances to a ViewPager2, one page per entry,
 * returning the stored instance for each position.
 */
package ui.preview.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

class SheetPagerAdapter(
    val fragments: List<PreviewListFragment>,
    manager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(manager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Sizing the view cache to the page count keeps scrolled-away pages cached instead of
        // recycled.
        recyclerView.setItemViewCacheSize(fragments.size)
    }
}
