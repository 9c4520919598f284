/*
 * Carries one passenger-information row for payment: an int resID, a text, an optional instruction
 * and a flag for showing a question image. Four constructors fill different subsets of these
 * fields, and setters can change any of them later. A field that a constructor leaves out keeps
 * its default: null for instruction, false for the flag. The no-argument constructor also leaves
 * resID at 0 and text at null.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * @des Payment
 */
public class TPPayPassengerInfoModel extends TrainPalBaseModel {
    private int resID;
    private String text;
    private String instruction;
    /**
     * The explicit false matches the language default. Only the boolean constructors and
     * setQuestionImageShow change it.
     */
    private boolean isQuestionImageShow = false;

    /**
     * Leaves every field at its default, so a caller must use the setters before the row has any
     * content.
     */
    public TPPayPassengerInfoModel() {
    }

    public String getInstruction() {
        return instruction;
    }

    public int getResID() {
        return resID;
    }

    public String getText() {
        return text;
    }

    public boolean isQuestionImageShow() {
        return isQuestionImageShow;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setQuestionImageShow(boolean questionImageShow) {
        isQuestionImageShow = questionImageShow;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 乘车人信息
     * @param resID
     * @param text
     */
    public TPPayPassengerInfoModel(int resID, String text) {
        // This constructor leaves instruction null and the question-image flag false.
        this.resID = resID;
        this.text = text;
    }

    /**
     * 乘车人信息
     * @param resID
     * @param text
     * @param instruction
     */
    public TPPayPassengerInfoModel(int resID, String text, String instruction) {
        // This constructor leaves the question-image flag at its false default.
        this.resID = resID;
        this.text = text;
        this.instruction = instruction;
    }

    /**
     * 乘车人信息
     * @param resID
     * @param text
     * @param isQuestionImageShow
     */
    public TPPayPassengerInfoModel(int resID, String text, boolean isQuestionImageShow) {
        // This constructor leaves instruction null.
        this.resID = resID;
        this.text = text;
        this.isQuestionImageShow = isQuestionImageShow;
    }

    /**
     * 乘车人信息
     * @param resID
     * @param text
     * @param instruction
     * @param isQuestionImageShow
     */
    public TPPayPassengerInfoModel(int resID, String text, String instruction, boolean isQuestionImageShow) {
        this.resID = resID;
        this.text = text;
        this.instruction = instruction;
        this.isQuestionImageShow = isQuestionImageShow;
    }


}
