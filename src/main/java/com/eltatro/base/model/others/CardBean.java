/*
 * Serializable holder for one list of TrainPalGarvoRiaModel entries; the getter returns the stored
 * list reference itself and the setter stores whatever list it is given, null included.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;

import java.io.Serializable;
import java.util.List;

public class CardBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TrainPalGarvoRiaModel> GarvoriaList;

    public List<TrainPalGarvoRiaModel> getGarvoriaList() {
        return this.GarvoriaList;
    }

    public void setGarvoriaList(List<TrainPalGarvoRiaModel> garvoriaList) {
        this.GarvoriaList = garvoriaList;
    }
}
