package ctrip.android.hermeswrapper;

/**
 * Told the outcome of one {@link HermesWrapper#evaluateJSScript(String, HermesResultCallBack)}
 * on the runtime's thread: the result's type ("Error" on failure) and its value.
 */
public interface HermesResultCallBack {
    void onFinish(String type, String value);
}
