/*
 * Holds one line of a price summary as four strings: label, message, price text and instruction.
 * The price is kept as display text, not as a number. Callers can fill the fields through a
 * constructor or through the setters.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * @des Payment
 */
public class TPPayPriceSummaryModel extends TrainPalBaseModel {
    private String label;
    private String message;
    private String priceText;
    private String instruction;

    public String getInstruction() {
        return instruction;
    }

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    /**
     * Every field stays null until a setter is called.
     */
    public TPPayPriceSummaryModel(){

    }

    public TPPayPriceSummaryModel(String label, String message, String priceText) {
        // This constructor leaves instruction null. Use the four-argument form or setInstruction
        // to add it.
        this.label = label;
        this.message = message;
        this.priceText = priceText;
    }

    public TPPayPriceSummaryModel(String label, String message, String priceText, String instruction) {
        // Stores the four strings exactly as given; none is checked for null or empty.
        this.label = label;
        this.message = message;
        this.priceText = priceText;
        this.instruction = instruction;
    }


}
