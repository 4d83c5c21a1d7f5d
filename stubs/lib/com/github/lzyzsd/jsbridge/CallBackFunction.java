// Stand-in for JsBridge 1.0 (com.github.lzyzsd.jsbridge, not served by any registry here): only the members this app calls.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
