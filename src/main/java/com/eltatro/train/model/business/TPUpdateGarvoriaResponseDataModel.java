/*
 * Holds the Version and the list of TPGarvoriaEntity records in a garvoria update response. Unlike
 * the neighbouring payloads, it extends no base class. Its four accessors take ASMUtils indexes 1
 * to 4 in order: get and set Version, then get and set CardList. Each defers to accessFunc when
 * getInterface is non-null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TPGarvoriaEntity;

import java.util.List;

public class TPUpdateGarvoriaResponseDataModel {

    private int Version;

    private List<TPGarvoriaEntity> CardList; // 车卡列表

    public int getVersion() {
        if (ASMUtils.getInterface("a5d5691a09f0b938d03b4bbf9b0e388a", 1) != null) {
            return (Integer) ASMUtils.getInterface("a5d5691a09f0b938d03b4bbf9b0e388a", 1).accessFunc(1, new Object[0],
                    this);
        }
        return Version;
    }

    public void setVersion(int version) {
        if (ASMUtils.getInterface("a5d5691a09f0b938d03b4bbf9b0e388a", 2) != null) {
            ASMUtils.getInterface("a5d5691a09f0b938d03b4bbf9b0e388a", 2).accessFunc(2, new Object[]{version}, this);
        } else {
            Version = version;
        }
    }

    public List<TPGarvoriaEntity> getCardList() {
        if (ASMUtils.getInterface("a5d5691a09f0b938d03b4bbf9b0e388a", 3) != null) {
            // The List cast is unchecked, so a routed result is not checked element by element.
            return (List<TPGarvoriaEntity>) ASMUtils.getInterface("a5d5691a09f0b938d03b4bbf9b0e388a", 3).accessFunc(3,
                    new Object[0], this);
        }
        return CardList;
    }

    public void setCardList(List<TPGarvoriaEntity> cardList) {
        if (ASMUtils.getInterface("a5d5691a09f0b938d03b4bbf9b0e388a", 4) != null) {
            ASMUtils.getInterface("a5d5691a09f0b938d03b4bbf9b0e388a", 4).accessFunc(4, new Object[]{cardList}, this);
        } else {
            CardList = cardList;
        }

    }
}
