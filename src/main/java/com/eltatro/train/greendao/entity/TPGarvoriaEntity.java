/*
 * Holds one garvoria card record on top of TrainBaseEntity, with plain fields and no checks on
 * their values. The four-argument constructor fills every field but ModifyType, and only
 * setModifyType sets that one. A getter's handler result is cast to the field's type. A setter
 * passes its argument as the single element of the array sent to the handler, boxed where the
 * field is a primitive.
 */
package com.eltatro.train.greendao.entity;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train_v2.net.entity_base.common.TrainBaseEntity;

/**
 * Garvoria record with a name, code, pin flag, rank and modify type. Every accessor first asks
 * ASMUtils for an interface under this class key and the accessor's own index, 1 to 10. If one is
 * present, it handles the call and the field is neither read nor written.
 */
public class TPGarvoriaEntity extends TrainBaseEntity {

    /**
     * Neither constructor sets this, so it stays null until setModifyType runs.
     */
    private String ModifyType;
    private String CardName;
    private String CardCode;
    private boolean IsTop;
    private int Rank;

    /**
     * Values are stored as given; rank has no range check and the names may be null.
     */
    public TPGarvoriaEntity(String cardName, String cardCode, boolean isTop, int rank) {
        CardName = cardName;
        CardCode = cardCode;
        IsTop = isTop;
        Rank = rank;
    }

    /**
     * Leaves the strings null, IsTop false and Rank 0 until setters run.
     */
    public TPGarvoriaEntity() {
    }

    public String getCardName() {
        if (ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 1) != null) {
            // The handler's Object result is cast to String, so it must return a String or null.
            return (String) ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 1)
                    .accessFunc(1, new Object[]{},
                            this);
        }
        return CardName;
    }

    public void setCardName(String cardName) {
        if (ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 2) != null) {
            ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 2).accessFunc(2, new Object[]{
                    cardName}, this);
            return;
        }
        CardName = cardName;
    }

    public String getCardCode() {
        if (ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 3) != null) {
            return (String) ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 3)
                    .accessFunc(3, new Object[]{},
                            this);
        }
        return CardCode;
    }

    public void setCardCode(String cardCode) {
        if (ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 4) != null) {
            ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 4).accessFunc(4, new Object[]{
                    cardCode}, this);
            return;
        }
        CardCode = cardCode;
    }

    public boolean getIsTop() {
        if (ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 5) != null) {
            // The result is cast to Boolean and unboxed, so the handler must return a non-null
            // Boolean here.
            return (Boolean) ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 5)
                    .accessFunc(5, new Object[]{},
                            this);
        }
        return IsTop;
    }

    public void setIsTop(boolean isTop) {
        if (ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 6) != null) {
            ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 6).accessFunc(6, new Object[]{
                    new Byte(isTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsTop = isTop;
    }

    public int getRank() {
        if (ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 7) != null) {
            // Cast to Integer and unboxed, so the handler must return a non-null Integer.
            return (Integer) ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 7)
                    .accessFunc(7, new Object[]{},
                            this);
        }
        return Rank;
    }

    public void setRank(int rank) {
        if (ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 8) != null) {
            // The int is boxed before it goes into the array; setRank(3) sends {Integer 3} with
            // index 8.
            ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 8).accessFunc(8, new Object[]{
                    new Integer(rank)}, this);
            return;
        }
        Rank = rank;
    }

    public String getModifyType() {
        if (ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 9) != null) {
            return (String) ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 9)
                    .accessFunc(9, new Object[]{},
                            this);
        }
        return ModifyType;
    }

    public void setModifyType(String modifyType) {
        if (ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 10) != null) {
            // Index 10 is the highest used under this key, one per accessor.
            ASMUtils.getInterface("cdb43335a24403ff26b5b28651e6322f", 10).accessFunc(10,
                    new Object[]{modifyType}, this);
            return;
        }
        this.ModifyType = modifyType;
    }
}
