/*
 * Holds a list of TrainPalGarvoRiaModel items in a serializable bean. Each accessor first asks
 * ASMUtils for a handler under this class's key and its own index (1 for the getter, 2 for the
 * setter). When a handler is returned, the call goes to it and the field is left untouched.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;

import java.io.Serializable;
import java.util.List;

public class CardBean implements Serializable {

    /**
     * This field is written out with the bean, so the list and its items must be serializable when
     * the bean is serialized.
     */
    private List<TrainPalGarvoRiaModel> GarvoriaList;

    public List<TrainPalGarvoRiaModel> getGarvoriaList() {
        if (ASMUtils.getInterface("41cddad43251708016fdccf37fb465f5", 1) != null) {
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("41cddad43251708016fdccf37fb465f5", 1).accessFunc(1, new Object[0], this);
        }
        return GarvoriaList;
    }

    public void setGarvoriaList(List<TrainPalGarvoRiaModel> garvoriaList) {
        if (ASMUtils.getInterface("41cddad43251708016fdccf37fb465f5", 2) != null) {
            ASMUtils.getInterface("41cddad43251708016fdccf37fb465f5", 2).accessFunc(2, new Object[]{garvoriaList}, this);
            return;
        }
        GarvoriaList = garvoriaList;
    }
}
