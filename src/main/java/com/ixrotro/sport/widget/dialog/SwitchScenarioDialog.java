/*
 * Gives PlayingDialog a preset scenario-switch setup with fixed Chinese labels, title, message and
 * image.
 */
package com.ixrotro.sport.widget.dialog;

import android.content.Context;

import com.ixrotro.sport.R;

public class SwitchScenarioDialog extends PlayingDialog {
    public SwitchScenarioDialog(Context context) {
        super(context);
    }

    /**
     * No listeners are set here, so both buttons ignore taps until setPositiveButton or
     * setNegativeButton is called on the returned dialog.
     */
    public static SwitchScenarioDialog create(Context context) {
        SwitchScenarioDialog dialog = new SwitchScenarioDialog(context);
        dialog.setCancelText("确定");
        dialog.setOkText("立即切换");
        dialog.setTitle("场景切换");
        dialog.setMessage("下一首歌将进入新场景");
        dialog.setImage(R.drawable.popup_icon_switch_default);
        return dialog;
    }

}
