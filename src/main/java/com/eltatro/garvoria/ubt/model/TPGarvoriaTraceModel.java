package com.eltatro.garvoria.ubt.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.TPBaseTraceModel;

/**
 * Trace payload whose click value is a GarvoRiaValueModel rather than a plain value. This class
 * and the nested class use different ASMUtils keys, so indexes 1 and 2 here do not clash with 1 to
 * 4 in GarvoRiaValueModel.
 */
public class TPGarvoriaTraceModel extends TPBaseTraceModel{
    private GarvoRiaValueModel ClickValue;

    public GarvoRiaValueModel getClickValue() {
        if (ASMUtils.getInterface("b740ec59736d69c70f692b6a1141cb93", 1) != null) {
            return (GarvoRiaValueModel) ASMUtils.getInterface("b740ec59736d69c70f692b6a1141cb93",1).accessFunc(1, new Object[0], this);
        }
        return ClickValue;
    }

    public void setClickValue(GarvoRiaValueModel clickValue) {
        if (ASMUtils.getInterface("b740ec59736d69c70f692b6a1141cb93", 2) != null) {
            ASMUtils.getInterface("b740ec59736d69c70f692b6a1141cb93",2).accessFunc(2, new Object[]{clickValue}, this);
            return ;
        }
        ClickValue = clickValue;
    }

    /**
     * Static so it can be built without an outer instance, as GarvoriaTraceHelper does. Fields
     * never set stay null, for example CardStatus on discount-page traces.
     */
    public static class GarvoRiaValueModel {
        private String GarvoRiaCode;
        private String CardStatus;

        public String getGarvoRiaCode() {
            if (ASMUtils.getInterface("1db9a9f35bffe6d4960fa810d2c02f02", 1) != null) {
                return (String) ASMUtils.getInterface("1db9a9f35bffe6d4960fa810d2c02f02",1).accessFunc(1, new Object[0], this);
            }
            return GarvoRiaCode;
        }

        public void setGarvoRiaCode(String garvoRiaCode) {
            if (ASMUtils.getInterface("1db9a9f35bffe6d4960fa810d2c02f02", 2) != null) {
                ASMUtils.getInterface("1db9a9f35bffe6d4960fa810d2c02f02",2).accessFunc(2, new Object[]{garvoRiaCode}, this);
                return ;
            }
            GarvoRiaCode = garvoRiaCode;
        }

        public String getCardStatus() {
            if (ASMUtils.getInterface("1db9a9f35bffe6d4960fa810d2c02f02", 3) != null) {
                return (String) ASMUtils.getInterface("1db9a9f35bffe6d4960fa810d2c02f02",3).accessFunc(3, new Object[0], this);
            }
            return CardStatus;
        }

        public void setCardStatus(String cardStatuse) {
            if (ASMUtils.getInterface("1db9a9f35bffe6d4960fa810d2c02f02", 4) != null) {
                ASMUtils.getInterface("1db9a9f35bffe6d4960fa810d2c02f02",4).accessFunc(4, new Object[]{cardStatuse}, this);
                return ;
            }
            CardStatus = cardStatuse;
        }
    }
}
