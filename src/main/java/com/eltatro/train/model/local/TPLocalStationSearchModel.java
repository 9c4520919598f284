/*
 * Carries the int source of a station search request, defaulting to 0. Its getter and setter use
 * the ASMUtils handler at indices 1 and 2 when one is present.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalStationSearchModel extends TrainPalBaseModel{
    //请求来源
    private int requestSource;
    public int getRequestSource() {
        if (ASMUtils.getInterface("1c8c01271131062755cf7950c0cf2b49", 1) != null)
            return (int) ASMUtils.getInterface("1c8c01271131062755cf7950c0cf2b49", 1).accessFunc(1, new Object[0], this);
        return requestSource;
    }

    public void setRequestSource(int requestSource) {
        if (ASMUtils.getInterface("1c8c01271131062755cf7950c0cf2b49", 2) != null) {
            // The int is autoboxed to Integer before it reaches accessFunc.
            ASMUtils.getInterface("1c8c01271131062755cf7950c0cf2b49", 2).accessFunc(2, new Object[]{requestSource}, this);
            return;
        }
        this.requestSource = requestSource;
    }
}
