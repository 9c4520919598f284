// Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd:jsbridge, served only by JitPack, not
// by a registry here): the callback through which a native handler answers the page's call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
