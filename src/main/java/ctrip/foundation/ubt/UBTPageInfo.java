package ctrip.foundation.ubt;

/**
 * One visit of a page: the page-view id it was given and a hash naming the page instance.
 */
public class UBTPageInfo {
    private int pageVisitID;
    private final String pageInstanceHash;

    public UBTPageInfo(int pageVisitID, String pageInstanceHash) {
        this.pageVisitID = pageVisitID;
        this.pageInstanceHash = pageInstanceHash;
    }

    public int getPageVisitID() {
        return pageVisitID;
    }

    public void setPageVisitID(int pageVisitID) {
        this.pageVisitID = pageVisitID;
    }

    public String getPageInstanceHash() {
        return pageInstanceHash;
    }
}
