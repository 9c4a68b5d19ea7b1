/*
 * A BaseMessage subclass holding one success flag, which only the constructor sets and isSuc reads
 * back.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

public class UpgradeMsg extends BaseMessage {

    public boolean isSuc() {
        return isSuc;
    }

    private boolean isSuc;

    public UpgradeMsg(boolean isSuc) {
        this.isSuc = isSuc;
    }
}
