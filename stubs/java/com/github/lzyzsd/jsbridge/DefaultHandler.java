// Stand-in for com.github.lzyzsd.jsbridge.DefaultHandler (JsBridge, not served): the handler for
// page messages that name no registered handler; it answers them with an empty string.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
