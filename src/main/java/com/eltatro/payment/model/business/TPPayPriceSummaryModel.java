/*
 * Carries one row of a payment price summary as four strings: a label, a message, a price text and
 * an optional instruction. Three constructors fill them directly with no handler check, and the
 * three-argument one leaves instruction null. Getters and setters use indices 1 to 8 in pairs
 * under this class's key. When ASMUtils returns a handler, the call goes to its accessFunc: the
 * getter returns the result cast to String, and the setter returns without storing.
 */
package com.eltatro.payment.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPayPriceSummaryModel extends TrainPalBaseModel {

    private String label;
    private String message;
    private String priceText;
    private String instruction;

    /**
     * Leaves all four fields null until setters fill them.
     */
    public TPPayPriceSummaryModel() {

    }

    public TPPayPriceSummaryModel(String label, String message, String priceText) {
        this.label = label;
        this.message = message;
        this.priceText = priceText;
    }

    /**
     * Argument order matters here: all four parameters are Strings, so swapping label and message
     * still compiles.
     */
    public TPPayPriceSummaryModel(String label, String message, String priceText, String instruction) {
        this.label = label;
        this.message = message;
        this.priceText = priceText;
        this.instruction = instruction;
    }

    public String getLabel() {
        if (ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 1) != null) {
            return (String) ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return label;
    }

    public void setLabel(String label) {
        if (ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 2) != null) {
            ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 2).accessFunc(2, new Object[]{label}, this);
            return;
        }
        this.label = label;
    }

    public String getMessage() {
        if (ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 3) != null) {
            return (String) ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 4) != null) {
            ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 4).accessFunc(4, new Object[]{message}, this);
            return;
        }
        this.message = message;
    }

    public String getPriceText() {
        if (ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 5) != null) {
            return (String) ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return priceText;
    }

    /**
     * Stores priceText exactly as given; no parsing or formatting of a price happens here.
     */
    public void setPriceText(String priceText) {
        if (ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 6) != null) {
            ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 6).accessFunc(6, new Object[]{priceText}, this);
            return;
        }
        this.priceText = priceText;
    }

    public String getInstruction() {
        if (ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 7) != null) {
            return (String) ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return instruction;
    }

    /**
     * Index 8 is the last one this class uses. Indices follow declaration order, with each getter
     * before its setter.
     */
    public void setInstruction(String instruction) {
        if (ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 8) != null) {
            ASMUtils.getInterface("0fd86e1a342210cc8327ba037c08e726", 8).accessFunc(8, new Object[]{instruction}, this);
            return;
        }
        this.instruction = instruction;
    }
}
