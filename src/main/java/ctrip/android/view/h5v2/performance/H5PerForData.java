package ctrip.android.view.h5v2.performance;

/**
 * The load timing of one resource of an H5 page, reported as JSON with the page's performance
 * metric: when its download started, how long the download and the execution took (ms, -1 when
 * not captured), whether it loaded, and whether it came from the cache.
 */
public class H5PerForData {
    private String url;
    private long startTime;
    private long downloadTime;
    private long executeTime;
    private String success;
    private String cacheStatus;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public long getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCacheStatus() {
        return cacheStatus;
    }

    public void setCacheStatus(String cacheStatus) {
        this.cacheStatus = cacheStatus;
    }

    @Override
    public String toString() {
        return "H5PerForData{url=" + url + ", startTime=" + startTime + ", downloadTime=" + downloadTime
                + ", executeTime=" + executeTime + ", success=" + success + ", cacheStatus=" + cacheStatus + "}";
    }
}
