/*
 * Holds the boolean Data result of an update-user-info response. The getter is named isData, not
 * getData as in the set-password response.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPUpdateUserInfoResponseModel extends TrainPalBaseResponseModel {
    private boolean Data;

    public boolean isData() {
        if (ASMUtils.getInterface("15444c7384cf92d7ec84d9c0ff69ffcc", 1) != null) {
            return (Boolean) ASMUtils.getInterface("15444c7384cf92d7ec84d9c0ff69ffcc", 1).accessFunc(1, new Object[0],
                    this);
        }
        return Data;
    }

    public void setData(boolean data) {
        if (ASMUtils.getInterface("15444c7384cf92d7ec84d9c0ff69ffcc", 2) != null) {
            // The flag is passed to accessFunc as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("15444c7384cf92d7ec84d9c0ff69ffcc", 2).accessFunc(2,
                    new Object[]{new Byte(data ? (byte) 1 : (byte) 0)}, this);
        } else {
            Data = data;
        }
    }
}
