// Stand-in for com.github.lzyzsd.jsbridge.BridgeHandler (JsBridge, not served): answers a message
// the page sends to a registered handler name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
