/*
 * Backs a ViewPager with the fragment at each position and takes page titles from the matching
 * MineTab, using an empty title when tab_name is null.
 */
package com.ixrotro.sport.widget

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.ralnozo.core.bean.app.MineTab

class TabFunctionTabAdapter(private val fm: FragmentManager, private val tabs: ArrayList<MineTab>, private val fragments: ArrayList<Fragment>) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The page count follows tabs, so fragments must hold at least as many entries.
     */
    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val tabName = tabs[position].tab_name
        return tabName ?: ""
    }
}
