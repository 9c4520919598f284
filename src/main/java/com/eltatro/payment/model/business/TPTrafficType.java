/*
 * Names two traffic kinds, train and bus, and pairs each with a lowercase business code string and
 * an integer ApiType constant. isTrain and isBus answer by enum identity unless ASMUtils supplies
 * a dispatcher for them.
 */
package com.eltatro.payment.model.business;

import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

public enum TPTrafficType {
    TRAIN("train",ApiType.TRAIN),
    BUS("bus",ApiType.BUS);

    /**
     * These are the integer constants passed as the second constructor argument: 0 for TRAIN and 1
     * for BUS.
     */
    public @interface ApiType {

        int TRAIN = 0;

        int BUS = 1;
    }

    private String currency;

    private String bizCode;

    @ApiType
    private int apiType;

    TPTrafficType(@NonNull String bizCode, @ApiType int apiType) {
        this.bizCode = bizCode;
        this.apiType = apiType;
    }

    public boolean isTrain(){
        // If a dispatcher is registered under index 3, its Boolean result is returned instead of
        // the identity check, so it must not return null.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("b7c3dece4fcedfeb5e8cc4b77ea52bc9", 3);
        if (dispatcher != null) {
            return (Boolean) ASMUtils.getInterface("b7c3dece4fcedfeb5e8cc4b77ea52bc9", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this == TRAIN;
    }

    public boolean isBus(){
        // This uses the same lookup as isTrain but with index 4; without a dispatcher the answer
        // is identity with BUS.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("b7c3dece4fcedfeb5e8cc4b77ea52bc9", 4);
        if (dispatcher != null) {
            return (Boolean) ASMUtils.getInterface("b7c3dece4fcedfeb5e8cc4b77ea52bc9", 4)
                    .accessFunc(4, new Object[0], this);
        }
        return this == BUS;
    }

}
