/*
 * Carries three strings on top of BaseTraceModel: a click word, an index and a station code, each
 * through a plain getter and setter with no checks.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class PopularStationClickTraceModel extends BaseTraceModel {
    private String HotClickWord;
    /**
     * HotIndex is kept as text, so numeric use needs parsing, and string order puts "10" before
     * "2".
     */
    private String HotIndex;
    private String HotStationCode;

    public String getHotClickWord() {
        return HotClickWord;
    }

    public String getHotIndex() {
        return HotIndex;
    }

    public String getHotStationCode() {
        return HotStationCode;
    }

    public void setHotClickWord(String hotClickWord) {
        HotClickWord = hotClickWord;
    }

    public void setHotIndex(String hotIndex) {
        HotIndex = hotIndex;
    }

    public void setHotStationCode(String hotStationCode) {
        HotStationCode = hotStationCode;
    }
}
