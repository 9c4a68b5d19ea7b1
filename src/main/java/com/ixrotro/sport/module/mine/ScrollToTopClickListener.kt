/*
 * On click, smoothly scrolls BrandsFragmentV2's list to its first item, posting the work to the
 * list and skipping it when the list is already at the top.
 */
package com.ixrotro.sport.module.mine

import android.view.View

    internal class ScrollToTopClickListener constructor(private val fragment: BrandsFragmentV2) : View.OnClickListener {

        override fun onClick(view: View) {
            fragment.mBinding.recyclerview.post {
                if (fragment.mBinding.recyclerview.canScrollVertically(-1)) {
                    fragment.mBinding.recyclerview.smoothScrollToPosition(0)
                }
            }
        }
    }
