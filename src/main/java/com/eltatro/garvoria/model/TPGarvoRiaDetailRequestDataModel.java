package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Request payload naming the garvoria code whose details are wanted. Its getter uses ASMUtils
 * index 1 and its setter index 2.
 */
public class TPGarvoRiaDetailRequestDataModel extends TrainPalBaseModel {
    private String GarvoRiaCode;

    public String getGarvoRiaCode() {
        if (ASMUtils.getInterface("3c3b841a4725672b77415708d8164d8e", 1) != null) {
            return (String) ASMUtils.getInterface("3c3b841a4725672b77415708d8164d8e", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return GarvoRiaCode;
    }

    public void setGarvoRiaCode(String garvoRiaCode) {
        if (ASMUtils.getInterface("3c3b841a4725672b77415708d8164d8e", 2) != null) {
            ASMUtils.getInterface("3c3b841a4725672b77415708d8164d8e", 2).accessFunc(2, new Object[]{garvoRiaCode}, this);
            return;
        }
        GarvoRiaCode = garvoRiaCode;
    }
}
