package com.ixrotro.sport.module.playing.ui

import android.content.DialogInterface

/**
 * A dialog click listener whose onClick ignores both the dialog and the button index.
 */
private object PlayingFragmentDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
