/*
 * Labels TabLayoutMediator tabs: each tab takes the dialog's tabList entry at the same position.
 */
package com.google.android.material.search

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.preview.fragment.NorsaVexDialog

/** The watermark sheet's tab titles. */
class dkdwsyj_2(@JvmField val dialog: NorsaVexDialog) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // tabList needs at least as many entries as there are tabs, or indexing fails.
        tab.text = dialog.tabList[position]
    }
}
