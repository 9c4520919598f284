/*
 * Records three string values on a BaseTraceModel subclass through paired getters and setters.
 * Each accessor looks up a handler via ASMUtils.getInterface, using this class's key string and a
 * fixed index: getRecentClickWord is 1, its setter 2, and so on up to setRecentIndex at 6. When
 * the lookup is non-null, the work is delegated to accessFunc with that index and this. When it is
 * null, the accessor falls through to the plain field.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class RecentStationClickTraceModel extends BaseTraceModel {
    /**
     * These fields start as null until a setter runs without a bound handler.
     */
    private String RecentClickWord;
    private String RecentStationCode;
    private String RecentIndex;

    public String getRecentClickWord() {
        if (ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 1) != null) {
            return (String) ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 1).accessFunc(1, new Object[0], this);
        }
        return RecentClickWord;
    }

    public void setRecentClickWord(String recentClickWord) {
        if (ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 2) != null) {
            ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 2).accessFunc(2, new Object[]{recentClickWord}, this);
            return;
        }
        RecentClickWord = recentClickWord;
    }

    public String getRecentStationCode() {
        if (ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 3) != null) {
            return (String) ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 3).accessFunc(3, new Object[0], this);
        }
        return RecentStationCode;
    }

    public void setRecentStationCode(String recentStationCode) {
        if (ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 4) != null) {
            ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 4).accessFunc(4, new Object[]{recentStationCode}, this);
            return;
        }
        RecentStationCode = recentStationCode;
    }

    public String getRecentIndex() {
        if (ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 5) != null) {
            // The handler's result is cast to String, so a handler at index 5 that returns any
            // other type fails here with a ClassCastException.
            return (String) ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 5).accessFunc(5, new Object[0], this);
        }
        return RecentIndex;
    }

    public void setRecentIndex(String recentIndex) {
        if (ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 6) != null) {
            ASMUtils.getInterface("f7b0a11db37612161293b140ab734e43", 6).accessFunc(6, new Object[]{recentIndex}, this);
            return;
        }
        RecentIndex = recentIndex;
    }
}
