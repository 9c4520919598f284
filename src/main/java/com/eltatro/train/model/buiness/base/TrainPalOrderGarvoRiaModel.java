/*
 * Stores five values for one card on an order (name, code, count, description and ID) behind
 * getters and setters. Each accessor first calls ASMUtils.getInterface with a string shared by the
 * whole class and the accessor's own index. When that returns an object, the call goes to its
 * accessFunc with the same index, the arguments packed in an Object array, and this instance, and
 * the field is not touched. Only when the lookup gives null does the accessor read or write its
 * own field.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Rail card attached to an order.
 */
public class TrainPalOrderGarvoRiaModel extends TrainPalBaseModel {
    private String Name;
    private String CardCode;
    /**
     * A primitive int, so an unset count reads as 0 rather than null.
     */
    private int CardCount;
    private String Descrption;
    /**
     * Boxed Long, so an unset ID reads as null.
     */
    private Long ID;

    /**
     * Getters take odd indices and setters the even one after, so 1 and 2 here pair with Name. A
     * new accessor pair would take 11 and 12 to keep every index in this class unique.
     */
    public String getName() {
        if (ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 1) != null)
            return (String) ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 1).accessFunc(1, new Object[0], this);
        return Name;
    }

    public void setName(String name) {
        // When a handler is found, the method returns before assigning, so Name keeps its earlier
        // value.
        if (ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 2) != null) {
            ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 2).accessFunc(2, new Object[]{name}, this);
            return;
        }Name = name;
    }

    public String getCardCode() {
        if (ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 3) != null)
            return (String) ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 3).accessFunc(3, new Object[0], this);
        return CardCode;
    }

    public void setCardCode(String cardCode) {
        if (ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 4) != null) {
            ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 4).accessFunc(4, new Object[]{cardCode}, this);
            return;
        }CardCode = cardCode;
    }

    /**
     * The handler's result is cast to Integer and unboxed to int, so a handler must return a
     * non-null Integer or this call throws NullPointerException.
     */
    public int getCardCount() {
        if (ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 5) != null)
            return (Integer) ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 5).accessFunc(5, new Object[0], this);
        return CardCount;
    }

    public void setCardCount(int cardCount) {
        if (ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 6) != null) {
            // The int is boxed because accessFunc receives its arguments as an Object array.
            ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 6).accessFunc(6, new Object[]{new Integer(cardCount)}, this);
            return;
        }CardCount = cardCount;
    }

    public String getDescrption() {
        if (ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 7) != null)
            return (String) ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 7).accessFunc(7, new Object[0], this);
        return Descrption;
    }

    public void setDescrption(String descrption) {
        if (ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 8) != null) {
            ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 8).accessFunc(8, new Object[]{descrption}, this);
            return;
        }Descrption = descrption;
    }

    public Long getID() {
        if (ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 9) != null)
            return (Long) ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 9).accessFunc(9, new Object[0], this);
        return ID;
    }

    /**
     * The parameter has the same name as the field, so the fallback assignment needs this.ID to
     * reach the field.
     */
    public void setID(Long ID) {
        if (ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 10) != null) {
            ASMUtils.getInterface("a41b75e2e7ae3e83581e8ee8d144dade", 10).accessFunc(10, new Object[]{ID}, this);
            return;
        }this.ID = ID;
    }
}
