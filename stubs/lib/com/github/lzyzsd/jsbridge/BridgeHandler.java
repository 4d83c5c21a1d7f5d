// Stand-in for JsBridge 1.0 (com.github.lzyzsd.jsbridge, not served by any registry here): only the members this app calls.
package com.github.lzyzsd.jsbridge;

/** Native handler of a page call; function sends the response back to the page. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
