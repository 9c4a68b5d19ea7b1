// Stand-in for com.github.lzyzsd.jsbridge.CallBackFunction (JsBridge, not served): receives the
// answer to a message, from the page or for it.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
