// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebViewClient (JsBridge, not served): the
// WebViewClient of a BridgeWebView; when a page has loaded it puts the bridge script into it.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.loadBridgeScript();
    }
}
