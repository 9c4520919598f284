// Stand-in for the UBT tracking SDK's start-up options (com.ctrip.ubt.mobile, not served):
// keeps the options it is given.
package com.ctrip.ubt.mobile;

public class UBTInitiator {

    private static final UBTInitiator INSTANCE = new UBTInitiator();

    private String mcdConfigAppVer;
    private boolean needDebugLogWarning = true;
    private boolean overseaUrlTransform;

    public static UBTInitiator getInstance() {
        return INSTANCE;
    }

    public void setMcdConfigAPPVer(String appVer) {
        mcdConfigAppVer = appVer;
    }

    public void setNeedDebugLogWarning(boolean need) {
        needDebugLogWarning = need;
    }

    public void setOverseaUrlTranform(boolean open) {
        overseaUrlTransform = open;
    }
}
