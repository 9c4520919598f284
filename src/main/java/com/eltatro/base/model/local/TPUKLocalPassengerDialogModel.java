/*
 * Bundles the adult count, the child count and a card list for a passenger dialog. Setters return
 * this for chaining, and create builds a new instance from the three values.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPUKLocalPassengerDialogModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Counts are plain ints with no range check; both default to zero.
     */
    private int adultAmount;
    private int childAmount;
    /**
     * Stored by reference, so later changes to the caller's list show through getCardList.
     */
    private List<TrainPalGarvoRiaModel> cardList;

    public int getAdultAmount() {
        return adultAmount;
    }

    public TPUKLocalPassengerDialogModel setAdultAmount(int adultAmount) {
        this.adultAmount = adultAmount;
        return this;
    }

    public int getChildAmount() {
        return childAmount;
    }

    public TPUKLocalPassengerDialogModel setChildAmount(int childAmount) {
        this.childAmount = childAmount;
        return this;
    }

    public List<TrainPalGarvoRiaModel> getCardList() {
        return cardList;
    }

    public TPUKLocalPassengerDialogModel setCardList(List<TrainPalGarvoRiaModel> cardList) {
        this.cardList = cardList;
        return this;
    }

    /**
     * Reads no state of the instance it is called on and returns a new model, so the receiver is
     * left unchanged.
     */
    public TPUKLocalPassengerDialogModel create(int adultAmount, int childAmount, List<TrainPalGarvoRiaModel> cardList) {
        AppMethodBeat.i(4571);
        // The int arguments are boxed because Robust takes its arguments as an Object array,
        // alongside an array of their declared classes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(adultAmount), new Integer(childAmount), cardList}, this, changeQuickRedirect, false, 23795, new Class[]{int.class, int.class, List.class});
        if (result.isSupported) {
            TPUKLocalPassengerDialogModel patched = (TPUKLocalPassengerDialogModel) result.result;
            AppMethodBeat.o(4571);
            return patched;
        }
        TPUKLocalPassengerDialogModel model = new TPUKLocalPassengerDialogModel();
        model.setAdultAmount(adultAmount);
        model.setChildAmount(childAmount);
        model.setCardList(cardList);
        AppMethodBeat.o(4571);
        return model;
    }
}
