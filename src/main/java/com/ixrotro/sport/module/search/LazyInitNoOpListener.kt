package com.ixrotro.sport.module.search

import android.content.DialogInterface

/**
 * Shared dialog button listener that does nothing.
 * @see android.content.DialogInterface.OnClickListener
 */
private object LazyInitNoOpListener : DialogInterface.OnClickListener {
    /**
     * Intentionally empty; the single shared object closes nothing itself.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // NO-OP
    }
}
