/*
 * Records three strings for a click on a recent station: the clicked word, its position and the
 * station code.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class RecentStationClickTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String RecentClickWord;
    /**
     * 搜索结果中的第n个位置
     */
    private String RecentIndex;
    /**
     * 所点击车站的代码
     */
    private String RecentStationCode;

    public String getRecentClickWord() {
        return RecentClickWord;
    }

    /**
     * The position is text, not an int, so the caller converts it (an index of 2 is passed as
     * "2"), and nothing here checks that it is a number.
     */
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
