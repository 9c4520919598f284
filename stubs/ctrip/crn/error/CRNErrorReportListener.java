// Stand-in for the CRN (React Native) engine's error reporting hook: the engine calls it with the
// JavaScript errors of an instance. No JavaScript engine runs here, so nothing calls it.
package ctrip.crn.error;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.JavascriptException;

public interface CRNErrorReportListener {
    void reportFatalException(ReactInstanceManager reactInstanceManager, String errorMessage, JavascriptException exception, int exceptionId);

    void reportSoftException(ReactInstanceManager reactInstanceManager, String errorMessage, ReadableArray stack, int exceptionId);

    void updateExceptionMessage(ReactInstanceManager reactInstanceManager, String message, ReadableArray details, int exceptionId);
}
