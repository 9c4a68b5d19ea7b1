/*
 * Supplies a pager with prebuilt fragments, one per tab, and takes each page title from the
 * matching tab entry.
 */
package com.torvofen.vs_sdk.view

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

import com.torvofen.vs_sdk.view.bean.MineTab

import java.util.ArrayList

class TabFunctionTabAdapter(private var fm: FragmentManager
                          , private var tabs: ArrayList<MineTab>
                          , private var fragments: ArrayList<Fragment>
):FragmentStatePagerAdapter(fm) {

    /**
     * Page count comes from tabs, so fragments must have at least as many entries to avoid an
     * index error.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val tabName = tabs[position].tab_name
        // A null tab_name shows as an empty title.
        return if  (tabName == null) "" else tabName
    }

}
