// Stand-in for the client log SDK's manager (ctrip.android.ctLog.CTLogManager, not served). The
// SDK uploads the locally written client log when a named page is viewed; no log server is
// reachable here, so nothing is uploaded.
package ctrip.android.ctLog;

import java.util.Map;

public class CTLogManager {
    public static final Companion Companion = new Companion();

    private static final CTLogManager INSTANCE = new CTLogManager();

    public void specifyPVTriggerUpload(String pageName, Map<String, String> params) {
    }

    public static final class Companion {
        private Companion() {
        }

        public CTLogManager getInstance() {
            return INSTANCE;
        }
    }
}
