// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge, served only by JitPack, not
// by a registry here): a native handler that a page calls by name through BridgeWebView.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
