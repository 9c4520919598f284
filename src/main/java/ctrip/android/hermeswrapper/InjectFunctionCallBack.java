package ctrip.android.hermeswrapper;

/**
 * Receives the calls that scripts make to functions injected into a {@link HermesWrapper}
 * runtime: the function's name and its arguments as JSON.
 */
public interface InjectFunctionCallBack {
    void callBack(String functionName, String paramsJSON);
}
