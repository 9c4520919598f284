/*
 * Serializable holder of a numeric id plus card code, name, tag, business string and an int orders
 * value. It can be built empty and filled by setters or built in one call with all six values.
 * greenDAO's @Keep marks each member so its generator leaves it as written.
 */
package com.eltatro.base.component.db.greendao.entity;

import org.greenrobot.greendao.annotation.Keep;

import java.io.Serializable;

@Keep
public class PalGarvoriaModel  implements Serializable {

    /**
     * Fixed version for Java serialization; it only has to be unique per class.
     */
    private static final long serialVersionUID = 536871009L;

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    long id;

    String cardCode;
    String cardName;
    String cardTag;
    String business;
    /**
     * orders is a plain int with no range check here.
     */
    int orders;


    /**
     * Arguments follow the field declaration order, with id first and orders last.
     */
    @Keep
    public PalGarvoriaModel(long id, String cardCode, String cardName, String cardTag,
            String business, int orders) {
        this.id = id;
        this.cardCode = cardCode;
        this.cardName = cardName;
        this.cardTag = cardTag;
        this.business = business;
        this.orders = orders;
    }

    @Keep
    public String getBusiness() {
        return business;
    }

    @Keep
    public String getCardCode() {
        return cardCode;
    }

    @Keep
    public String getCardName() {
        return cardName;
    }

    @Keep
    public String getCardTag() {
        return cardTag;
    }

    @Keep
    public long getId() {
        return id;
    }

    @Keep
    public int getOrders() {
        return orders;
    }

    @Keep
    public void setBusiness(String business) {
        this.business = business;
    }

    @Keep
    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    @Keep
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    @Keep
    public void setCardTag(String cardTag) {
        this.cardTag = cardTag;
    }

    @Keep
    public void setId(long id) {
        this.id = id;
    }

    @Keep
    public void setOrders(int orders) {
        this.orders = orders;
    }

    /**
     * Leaves id and orders at 0 and all string fields null.
     */
    @Keep
    public PalGarvoriaModel() {
    }
}
