/*
 * Holds adult and child counts and a list of TrainPalGarvoRiaModel cards. The counts default to 0
 * and the list to null. Each of the six accessors first asks ASMUtils for a handler at its index
 * under this class key. It uses the field only when no handler comes back.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;

import java.util.List;

public class TPUKLocalPassengerDialogModel extends TrainPalBaseModel {
    //成人个数
    private int adultAmount;
    //儿童个数
    private int childAmount;
    //铁路卡列表
    private List<TrainPalGarvoRiaModel> cardList;

    public int getAdultAmount() {
        if (ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 1) != null)
            return (int) ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 1).accessFunc(1, new Object[0], this);
        return adultAmount;
    }

    public void setAdultAmount(int adultAmount) {
        if (ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 2) != null) {
            // Autoboxed to Integer. No lower bound is enforced, so a negative count is stored as
            // given.
            ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 2).accessFunc(2, new Object[]{adultAmount}, this);
            return;
        }
        this.adultAmount = adultAmount;
    }

    public int getChildAmount() {
        if (ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 3) != null)
            return (int) ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 3).accessFunc(3, new Object[0], this);
        return childAmount;
    }

    public void setChildAmount(int childAmount) {
        if (ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 4) != null) {
            ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 4).accessFunc(4, new Object[]{childAmount}, this);
            return;
        }
        // The child count is kept apart from the adult count, and nothing here checks their sum or
        // that at least one adult is set.
        this.childAmount = childAmount;
    }

    public List<TrainPalGarvoRiaModel> getCardList() {
        if (ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 5) != null)
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 5).accessFunc(5, new Object[0], this);
        return cardList;
    }

    public void setCardList(List<TrainPalGarvoRiaModel> cardList) {
        if (ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 6) != null) {
            ASMUtils.getInterface("b6921cfb51187c3fdcdfc97719b8951b", 6).accessFunc(6, new Object[]{cardList}, this);
            return;
        }
        // Stores the list reference itself. A null list makes getCardList return null, so on a
        // fresh model callers iterating it must check first.
        this.cardList = cardList;
    }
}
