/*
 * Smoothly scrolls the fragment's nested scroll view back to the top on click.
 */
package com.ixrotro.sport.module.search

import android.view.View

internal class ScrollToTopClickListener(private val fragment: ExploreHotFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Deferred via post; nothing happens when already at the top.
        fragment.mBinding.ntsv.post {
            if (fragment.mBinding.ntsv.canScrollVertically(-1)) {
                fragment.mBinding.ntsv.fling(0)
                fragment.mBinding.ntsv.smoothScrollTo(0, 0)
            }
        }
    }
}
