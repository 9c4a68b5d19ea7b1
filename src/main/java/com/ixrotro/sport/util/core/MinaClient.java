/*
 * Contract for a TCP client that connects reporting through a Handler, sends text and closes.
 */
package com.ixrotro.sport.util.core;

import android.os.Handler;

/**
 * Mina客户端接口
 */
public interface MinaClient {
    void getIoSession(String host,Handler handler);
    void clientColose();
    void clientSendMsg(String str);
}
