// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebView (JsBridge, not served): a WebView that
// carries messages between the app and its page. The page gets window.WebViewJavascriptBridge
// (callHandler, registerHandler, init for its default handler, and the event
// "WebViewJavascriptBridgeReady") from a script put in when the page has loaded; its messages come
// to the app through a JavaScript interface. A message is {handlerName, data, callbackId}, an
// answer {responseId, responseData}; data are strings. Messages for a page without the script yet
// wait until it has it.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";
    private static final String INTERFACE = "AndroidJsBridge";
    /**
     * In this stub the page-side bridge script is a string built into the class; the JsBridge
     * library instead loads its WebViewJavascriptBridge.js from its assets when a page has loaded.
     */
    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1,defaultHandler=null,waiting=[];"
            + "function str(d){return d==null||typeof d==='string'?d:JSON.stringify(d);}"
            + "function send(m){" + INTERFACE + ".send(JSON.stringify(m));}"
            + "function callHandler(name,data,cb){var m={handlerName:name,data:str(data)};"
            + "if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}send(m);}"
            + "function dispatch(m){if(m.responseId){var c=callbacks[m.responseId];delete callbacks[m.responseId];if(c){c(m.responseData);}return true;}"
            + "var h=(m.handlerName&&handlers[m.handlerName])||defaultHandler;if(!h){return false;}"
            + "h(m.data,m.callbackId?function(d){send({responseId:m.callbackId,responseData:str(d)});}:function(){});return true;}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:callHandler,"
            + "send:function(data,cb){callHandler(null,data,cb);},"
            + "registerHandler:function(name,fn){handlers[name]=fn;var w=waiting;waiting=[];w.forEach(function(m){if(!dispatch(m)){waiting.push(m);}});},"
            + "init:function(fn){defaultHandler=fn;var w=waiting;waiting=[];w.forEach(dispatch);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);if(!dispatch(m)){waiting.push(m);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<String> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Sends data to the page's handler of that name; its answer comes to responseCallback. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (responseCallback != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                callbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatchToPage(message.toString());
    }

    private void dispatchToPage(final String json) {
        String script = "(function(){if(!window.WebViewJavascriptBridge){return false;}"
                + "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(json) + ");return true;})()";
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (!"true".equals(value)) {
                    pending.add(json);
                }
            }
        });
    }

    /** Puts the bridge script into the loaded page and sends it the messages that waited. */
    void loadBridgeScript() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
        List<String> waiting = new ArrayList<>(pending);
        pending.clear();
        for (String json : waiting) {
            dispatchToPage(json);
        }
    }

    /** A message or an answer from the page (on the main thread). */
    private void handleMessageFromPage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            String responseId = message.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction callback = callbacks.remove(responseId);
                if (callback != null) {
                    callback.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
                }
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            CallBackFunction answer = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callbackId == null) {
                        return;
                    }
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", data);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    dispatchToPage(response.toString());
                }
            };
            String handlerName = message.optString("handlerName", null);
            BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
            if (handler == null) {
                handler = defaultHandler;
            }
            if (handler != null) {
                handler.handler(message.isNull("data") ? null : message.optString("data"), answer);
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad message from page: " + json, e);
        }
    }

    public final class JsInterface {
        @JavascriptInterface
        public void send(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }
}
