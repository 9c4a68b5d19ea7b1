/*
 * Dialog click listener whose body is empty, so clicking changes nothing.
 */
package com.ixrotro.sport.module.search

import android.content.DialogInterface

internal val StartProgramDialogClickListener = DialogInterface.OnClickListener { _, _ ->  }
