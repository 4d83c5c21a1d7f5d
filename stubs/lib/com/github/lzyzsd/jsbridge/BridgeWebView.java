// Stand-in for JsBridge 1.0 (com.github.lzyzsd.jsbridge, not served by any registry here): only the members this app calls.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView whose page gets window.WebViewJavascriptBridge (callHandler / registerHandler / init)
 * talking to handlers registered here, and whose own callHandler reaches the page's handlers.
 * Calls made before the page is ready wait until it is.
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class BridgeWebView extends WebView {
    private static final String NATIVE = "_jsBridgeNative";
    private static final String PAGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0,native=window." + NATIVE + ";"
            + "var bridge={"
            + "init:function(handler){bridge._default=handler;},"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(callback){id='js_'+(++seq);callbacks[id]=callback;}"
            + "native.send(name,data==null?null:String(data),id);},"
            + "_reply:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb)cb(data);},"
            + "_handle:function(name,data,id){var h=handlers[name]||bridge._default;"
            + "var respond=function(r){if(id)native.respond(id,r==null?null:String(r));};"
            + "if(h)h(data,respond);else respond(null);}};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=bridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<String> startupScripts = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pageReady;
    private long seq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Messages pass through a JavaScript interface object here, while the library sends them
        // through iframe URL loads that its WebViewClient intercepts.
        addJavascriptInterface(new NativeSide(), NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    /** Calls the page's handler handlerName with data; its response goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "native_" + (++seq);
            callbacks.put(id, callBack);
        }
        String script = "WebViewJavascriptBridge._handle(" + JSONObject.quote(handlerName) + ","
                + quote(data) + "," + JSONObject.quote(id) + ");";
        if (pageReady) {
            evaluateJavascript(script, null);
        } else {
            startupScripts.add(script);
        }
    }

    void onPageStarted() {
        pageReady = false;
    }

    void onPageFinished() {
        evaluateJavascript(PAGE_SCRIPT, null);
        pageReady = true;
        for (String script : startupScripts) evaluateJavascript(script, null);
        startupScripts.clear();
    }

    private static String quote(String value) {
        return value == null ? "null" : JSONObject.quote(value);
    }

    /** Called by the page on a background thread; work is moved to the main thread. */
    private final class NativeSide {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction reply = new CallBackFunction() {
                        @Override
                        public void onCallBack(String response) {
                            if (callbackId == null || callbackId.isEmpty()) return;
                            evaluateJavascript("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId)
                                    + "," + quote(response) + ");", null);
                        }
                    };
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler != null) {
                        handler.handler(data, reply);
                    } else {
                        // With no handler under this name the reply here is null, while the
                        // library hands the call to its default handler, which answers with a
                        // fixed text.
                        reply.onCallBack(null);
                    }
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = callbacks.remove(callbackId);
                    if (callBack != null) callBack.onCallBack(data);
                }
            });
        }
    }
}
