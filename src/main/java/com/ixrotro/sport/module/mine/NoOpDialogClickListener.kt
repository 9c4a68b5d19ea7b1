/*
 * Stateless singleton dialog click listener that ignores every button press.
 */
package com.ixrotro.sport.module.mine

import android.content.DialogInterface

    internal object NoOpDialogClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {

        }
    }
