/*
 * Dialog click listener that ignores both the dialog and the button.
 */
package com.ixrotro.sport.module.search

import android.content.DialogInterface

internal val NoOpDialogClickListener = DialogInterface.OnClickListener { _, _ -> }
