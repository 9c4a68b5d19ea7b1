/*
 * Object added to WebActivity's WebView under the name ncp, exposing showToast to page scripts.
 */
package com.ixrotro.sport.module.web;

import android.webkit.JavascriptInterface;

/**
 * Js 交互接口
 */

public class JsInterface {

    @JavascriptInterface
    public void showToast() {

    }
}
