package com.ralnozo.core.dialog;

import android.view.View;

/**
 * A dialog as seen by the code that fills it: it can be dismissed.
 */
public interface IDialog {

    void dismiss();

    /**
     * Called once the dialog's view exists, to look up its children and wire them.
     */
    interface OnBuildListener {
        /**
         * @param layoutRes the layout the view was inflated from, or 0 for a view passed in
         */
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }

    /**
     * Called when the dialog has been dismissed, by code, by back or by a tap outside.
     */
    interface OnDismissListener {
        void onDismiss();
    }
}
