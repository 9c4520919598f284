// Stand-in for the NQE (network quality estimation) library's NQEMetrics, which no registry serves.
package ctrip.wireless.android.nqelib;

public class NQEMetrics {
    public int source;
    public double isSuccess;
    public double httpRtt;
    public double tcpRtt;
    public double finishTime;
    public double weight;

    @Override
    public String toString() {
        return "NQEMetrics{source=" + source + ", isSuccess=" + isSuccess + ", httpRtt=" + httpRtt + ", tcpRtt=" + tcpRtt + "}";
    }
}
