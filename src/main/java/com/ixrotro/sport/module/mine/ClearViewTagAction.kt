/*
 * No-argument function that sets the held view's tag to false when invoked.
 */
package com.ixrotro.sport.module.mine

import android.view.View

    internal class ClearViewTagAction constructor(private val view: View) : () -> Unit {

        override fun invoke() {
            view.tag = false
        }
    }
