package com.ixrotro.sport.module.playing.ui

import android.view.View

/**
 * Does nothing for any view, null included.
 */
private object PlayingFragmentStopClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
    }
}
