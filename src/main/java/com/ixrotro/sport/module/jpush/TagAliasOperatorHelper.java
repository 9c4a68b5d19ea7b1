/*
 * Logs the outcome of JPush tag, tag-check, alias and mobile-number operations through one shared
 * helper. Each result method builds a label from the relevant value and passes it to log. log
 * treats error code 0 as success and logs any other code as an error, together with the code.
 */
package com.ixrotro.sport.module.jpush;

import com.ralnozo.core.utils.LogUtils;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush tag, alias and mobile-number operations that
 * MyJPushMessageReceiver forwards, and logs whether each operation succeeded.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper instance;

    /**
     * Lazy singleton, synchronized so that two threads calling at once cannot create two
     * instances.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    private TagAliasOperatorHelper() {
    }

    public void onTagOperatorResult(JPushMessage jPushMessage) {
        log("tags " + jPushMessage.getTags(), jPushMessage);
    }

    public void onCheckTagOperatorResult(JPushMessage jPushMessage) {
        log("check tags " + jPushMessage.getTags(), jPushMessage);
    }

    public void onAliasOperatorResult(JPushMessage jPushMessage) {
        log("alias " + jPushMessage.getAlias(), jPushMessage);
    }

    public void onMobileNumberOperatorResult(JPushMessage jPushMessage) {
        log("mobile number " + jPushMessage.getMobileNumber(), jPushMessage);
    }

    private void log(String what, JPushMessage jPushMessage) {
        // Error code 0 is logged at info level with the sequence. Any other code is logged at
        // error level with both the sequence and the code.
        if (jPushMessage.getErrorCode() == 0) {
            LogUtils.i(TAG, what + " set, sequence " + jPushMessage.getSequence());
        } else {
            LogUtils.e(TAG, what + " failed, sequence " + jPushMessage.getSequence() + ", errorCode " + jPushMessage.getErrorCode());
        }
    }
}
