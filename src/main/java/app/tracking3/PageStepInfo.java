/*
 * Records a page step number with a timestamp and optional page and service referrers, and turns
 * them into tracking parameters through toParams.
 */
package app.tracking3;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PageStepInfo implements  TrackInfo {
    private final int step;
    private final long timestamp;
    private final String pageReferrer;
    private final String serviceReferrer;
    /**
     * Defaults to 0, changes only through setState and does not appear in toParams.
     */
    private int state = 0;


    public PageStepInfo(int step, long timestamp) {
        // Leaves both referrers null, so toParams emits only _pgstep.
        this(step, timestamp, null, null);
    }

    public PageStepInfo(int step, long timestamp, String pageReferrer, String serviceReferrer) {
        this.step = step;
        this.timestamp = timestamp;
        this.pageReferrer = pageReferrer;
        this.serviceReferrer = serviceReferrer;
    }

    @NotNull
    @Override
    public Map<String, Object> toParams() {
        Map<String, Object> ret = new HashMap<>();
        ret.put("_pgstep", step);
        // Null and empty referrers are both skipped; step 3 with page referrer home and an empty
        // service referrer gives {_pgstep=3, _pgrefer=home}.
        if(pageReferrer != null && pageReferrer.length() > 0) {
            ret.put("_pgrefer", pageReferrer);
        }
        if(serviceReferrer != null && serviceReferrer.length() > 0) {
            ret.put("_psrefer", serviceReferrer);
        }
        return ret;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public int getStep() {
        return step;
    }

    public void setState(int state) {
        this.state = state;
    }
}
