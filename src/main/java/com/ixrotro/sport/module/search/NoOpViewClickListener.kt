package com.ixrotro.sport.module.search

import android.view.View

/**
 * Shared click listener that does nothing.
 * @see android.view.View.OnClickListener
 */
private object NoOpViewClickListener : View.OnClickListener {
    /**
     * Intentionally empty; one shared object serves every view.
     */
    override fun onClick(v: View) {
        // NO-OP
    }
}
