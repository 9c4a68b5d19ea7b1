/*
 * Declares the confirm and cancel callback pair for dialog buttons.
 */
package com.ralnozo.core.utils;

/**
 * @Description:提示框确定与取消的回调
 */
public class DialogUtils {

    public interface DialogOnClickListener {
        /**
         * 确定回调
         */
        void onConfirm();

        /**
         * 取消回调
         */
        void onCancel();
    }
}
