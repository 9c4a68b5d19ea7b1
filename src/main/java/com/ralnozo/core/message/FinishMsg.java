/*
 * Marker event object with no fields; only its type carries meaning.
 */
package com.ralnozo.core.message;

/**
 * 标识App要被清理, 用于退出程序或者重启程序的时候发送的广播
 */

public class FinishMsg {

    public FinishMsg () {
    }
}
