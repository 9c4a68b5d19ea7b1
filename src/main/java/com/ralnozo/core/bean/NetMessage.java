/*
 * Holds one optional message id, set only through the constructor; a null or empty argument leaves
 * it null. Its JSON mapper reads and writes no fields.
 */
package com.ralnozo.core.bean;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@SuppressLint("ParcelCreator")
public class NetMessage {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public NetMessage(){}

    public NetMessage(String messageId){
        if (!TextUtils.isEmpty(messageId)){
            this.messageId = messageId;
        }
    }
}
