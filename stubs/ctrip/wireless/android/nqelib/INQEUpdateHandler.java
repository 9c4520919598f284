// Stand-in for the NQE (network quality estimation) library's update callback, which no registry serves.
package ctrip.wireless.android.nqelib;

public interface INQEUpdateHandler {
    void onNQEUpdate(int newQualityType, int oldQualityType, NQEMetrics metrics, int updateReason);
}
