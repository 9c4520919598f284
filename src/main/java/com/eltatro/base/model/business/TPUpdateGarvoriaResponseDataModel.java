/*
 * Holds a list of TPGarvoriaEntity items under CardList together with an int Version. Unlike the
 * other data models here, it implements Serializable directly instead of extending
 * TrainPalBaseModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;

import java.io.Serializable;
import java.util.List;

public class TPUpdateGarvoriaResponseDataModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list is stored and returned by reference, not copied.
     */
    private List<TPGarvoriaEntity> CardList;
    private int Version;

    public List<TPGarvoriaEntity> getCardList() {
        return CardList;
    }

    public int getVersion() {
        return Version;
    }

    public void setCardList(List<TPGarvoriaEntity> cardList) {
        CardList = cardList;
    }

    public void setVersion(int version) {
        Version = version;
    }
}
