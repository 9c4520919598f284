// Stand-in for the CRN engine (the React Native fork behind the hybrid pages, not served by any registry):  what is known of one React instance.
package ctrip.crn.instance;

import com.facebook.react.ReactInstanceManager;

import java.util.HashMap;

public class CRNInstanceInfo {
    public interface UIWrongReportListener {
        void onUIWrongReport(ReactInstanceManager instanceManager, String errorMessage, String errorCode);
    }

    public String instanceID;
    public String businessURL;
    public String inUseProductName;
    public String inUseProductPkgId;
    /** The instance manager's state, as reported in diagnostics. */
    public String instanceState;
    public boolean isRendered;
    public long enterViewTime;
    public int countJSFatalError;
    public int countNativeFatalError;
    public int countLogFatalError;
    public int countTimeoutError;
    public JSExecutorType jsExecutorType;
    public HashMap<String, String> extroInfo = new HashMap<>();
    public UIWrongReportListener uiWrongReportListener;
}
