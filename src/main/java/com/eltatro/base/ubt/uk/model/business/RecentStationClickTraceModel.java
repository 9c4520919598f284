/*
 * Adds three Strings to the shared trace base for a recent-station click: the clicked word, its
 * index and the station code.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class RecentStationClickTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String RecentClickWord;
    /**
     * The index is kept as text, so a caller converts a position such as 2 to "2" before setting
     * it; no bounds are checked.
     */
    private String RecentIndex;
    private String RecentStationCode;

    public String getRecentClickWord() {
        return RecentClickWord;
    }

    public String getRecentIndex() {
        return RecentIndex;
    }

    public String getRecentStationCode() {
        return RecentStationCode;
    }

    public void setRecentClickWord(String recentClickWord) {
        RecentClickWord = recentClickWord;
    }

    public void setRecentIndex(String recentIndex) {
        RecentIndex = recentIndex;
    }

    public void setRecentStationCode(String recentStationCode) {
        RecentStationCode = recentStationCode;
    }
}
