/*
 * Holds an integer APMType together with its TrainPalPaymentAPMDataModel payload, and
 * TPPaymentInfoModel stores an instance as APMInfo. Every accessor first asks ASMUtils for a
 * dispatcher under this class's key and the accessor's own index, from 1 to 4. If one is returned,
 * the call is forwarded to accessFunc with the arguments and this, and the field is neither read
 * nor written.
 */
package com.eltatro.payment.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalPaymentAPMDataModel;

public class TPPaymentAPMModel extends TrainPalBaseModel {

    private int APMType;
    private TrainPalPaymentAPMDataModel APMData;

    public int getAPMType() {
        // The dispatcher's result is cast to Integer and unboxed, so a null return throws
        // NullPointerException.
        if (ASMUtils.getInterface("be81702239ab993f99169a9f2d59cfc9", 1) != null) {
            return ((Integer) ASMUtils.getInterface("be81702239ab993f99169a9f2d59cfc9", 1)
                    .accessFunc(1, new Object[0], this)).intValue();
        }
        return APMType;
    }

    public void setAPMType(int APMType) {
        if (ASMUtils.getInterface("be81702239ab993f99169a9f2d59cfc9", 2) != null) {
            // The int is boxed so it fits in the Object[] argument array that accessFunc takes.
            ASMUtils.getInterface("be81702239ab993f99169a9f2d59cfc9", 2)
                    .accessFunc(2, new Object[]{new Integer(APMType)}, this);
            return;
        }
        this.APMType = APMType;
    }

    public TrainPalPaymentAPMDataModel getAPMData() {
        if (ASMUtils.getInterface("be81702239ab993f99169a9f2d59cfc9", 3) != null) {
            return (TrainPalPaymentAPMDataModel) ASMUtils
                    .getInterface("be81702239ab993f99169a9f2d59cfc9", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return APMData;
    }

    public void setAPMData(TrainPalPaymentAPMDataModel APMData) {
        if (ASMUtils.getInterface("be81702239ab993f99169a9f2d59cfc9", 4) != null) {
            ASMUtils.getInterface("be81702239ab993f99169a9f2d59cfc9", 4)
                    .accessFunc(4, new Object[]{APMData}, this);
            return;
        }
        this.APMData = APMData;
    }
}
