// Stand-in for the NQE library's base (nqe.ApiCallback), which no registry serves. It keeps the
// metrics and handlers it is given but estimates nothing: the quality stays 0 (unknown).
package nqe;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.wireless.android.nqelib.INQEUpdateHandler;
import ctrip.wireless.android.nqelib.NQEMetrics;

public class ApiCallback {
    private final List<INQEUpdateHandler> handlers = new CopyOnWriteArrayList<>();
    private int reachability = -1;

    public void attachBaseNQE(CallbackAdapter log) {
    }

    public void updateConfig(Map<String, Object> config) {
    }

    public void addUpdateHandler(INQEUpdateHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    public void removeUpdateHandler(INQEUpdateHandler handler) {
        handlers.remove(handler);
    }

    public void addMetrics(NQEMetrics metrics) {
    }

    public int getCacheNetQuality() {
        return 0;
    }

    public int getCalcNetQuality() {
        return 0;
    }

    public void updateNetworkReachabilityStatus(int status) {
        reachability = status;
    }
}
