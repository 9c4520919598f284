/*
 * Pairs a UK and an EU local passenger dialog model in one object, each with its own getter and
 * setter. Nothing ties the two fields together: either, both or neither may be set. Each getter
 * returns null for a field not yet set when no interface is supplied. Accessors are dispatched
 * through ASMUtils.getInterface, with indexes 1 and 2 for the UK pair and 3 and 4 for the EU pair.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.local.TPEULocalPassengerDialogModel;
import com.eltatro.train.model.local.TPUKLocalPassengerDialogModel;

public class TPSelectPassengerDialogModel extends TrainPalBaseModel {
    private TPEULocalPassengerDialogModel euLocalPassengerDialogModel;
    private TPUKLocalPassengerDialogModel ukLocalPassengerDialogModel;

    public TPUKLocalPassengerDialogModel getUKLocalPassengerDialogModel() {
        return ASMUtils.getInterface("47054bf4a4b4e8f6c29dc0c4433178c6", 1) != null ? (TPUKLocalPassengerDialogModel) ASMUtils.getInterface("47054bf4a4b4e8f6c29dc0c4433178c6", 1).accessFunc(1, new Object[0], this) : this.ukLocalPassengerDialogModel;
    }

    public void setUKLocalPassengerDialogModel(TPUKLocalPassengerDialogModel ukLocalPassengerDialogModel) {
        if (ASMUtils.getInterface("47054bf4a4b4e8f6c29dc0c4433178c6", 2) != null) {
            ASMUtils.getInterface("47054bf4a4b4e8f6c29dc0c4433178c6", 2).accessFunc(2, new Object[]{ukLocalPassengerDialogModel}, this);
        } else {
            this.ukLocalPassengerDialogModel = ukLocalPassengerDialogModel;
        }
    }

    /**
     * Index 3 here and 4 in the setter continue the numbering after the UK pair; each number
     * selects both the getInterface lookup and the accessFunc call.
     */
    public TPEULocalPassengerDialogModel getEULocalPassengerDialogModel() {
        return ASMUtils.getInterface("47054bf4a4b4e8f6c29dc0c4433178c6", 3) != null ? (TPEULocalPassengerDialogModel) ASMUtils.getInterface("47054bf4a4b4e8f6c29dc0c4433178c6", 3).accessFunc(3, new Object[0], this) : this.euLocalPassengerDialogModel;
    }

    public void setEULocalPassengerDialogModel(TPEULocalPassengerDialogModel euLocalPassengerDialogModel) {
        if (ASMUtils.getInterface("47054bf4a4b4e8f6c29dc0c4433178c6", 4) != null) {
            ASMUtils.getInterface("47054bf4a4b4e8f6c29dc0c4433178c6", 4).accessFunc(4, new Object[]{euLocalPassengerDialogModel}, this);
        } else {
            this.euLocalPassengerDialogModel = euLocalPassengerDialogModel;
        }
    }
}
