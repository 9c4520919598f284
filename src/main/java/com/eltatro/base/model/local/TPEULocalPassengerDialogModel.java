/*
 * Groups the values one dialog needs: a list of passenger models, a flag for whether a child may
 * go alone, a maximum count and a tips string. Every setter returns this, so a caller can fill the
 * model in one chained expression, for example new
 * TPEULocalPassengerDialogModel().setMaxAmount(4).setTips(text). The getters only read the fields
 * back, and nothing compares maxAmount with the size of the passenger list.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.train.eu.common.TPEUSelectPassengerModel;

import java.util.List;

public class TPEULocalPassengerDialogModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TPEUSelectPassengerModel> passengerModels;
    /**
     * Defaults to false until setCanChildAlone(true) is called.
     */
    private boolean canChildAlone;
    /**
     * Defaults to 0 when setMaxAmount is never called, and no sign or range check is made on the
     * value.
     */
    private int maxAmount;
    private String tips;

    public int getMaxAmount() {
        return maxAmount;
    }

    public List<TPEUSelectPassengerModel> getPassengerModels() {
        return passengerModels;
    }

    public String getTips() {
        return tips;
    }

    public boolean isCanChildAlone() {
        return canChildAlone;
    }

    public TPEULocalPassengerDialogModel setCanChildAlone(boolean canChildAlone) {
        this.canChildAlone = canChildAlone;
        return this;
    }

    public TPEULocalPassengerDialogModel setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
        return this;
    }

    public TPEULocalPassengerDialogModel setPassengerModels(List<TPEUSelectPassengerModel> passengerModels) {
        this.passengerModels = passengerModels;
        return this;
    }

    public TPEULocalPassengerDialogModel setTips(String tips) {
        this.tips = tips;
        return this;
    }
}
