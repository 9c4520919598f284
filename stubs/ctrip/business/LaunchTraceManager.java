// Stand-in for the launch tracing SDK (ctrip.business.LaunchTraceManager, not in the checkout and served
// by no registry): how the app was launched (source type, deep link, extras) is recorded nowhere and sent nowhere.
package ctrip.business;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class LaunchTraceManager {
    private static final LaunchTraceManager INSTANCE = new LaunchTraceManager();

    public static LaunchTraceManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getLaunchExtra(Activity activity) {
        return new HashMap<>();
    }

    public void sendLaunchLog(String sourceType, String deeplink, Map<String, Object> extra) {
    }
}
