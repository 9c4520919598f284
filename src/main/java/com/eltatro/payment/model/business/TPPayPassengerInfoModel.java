/*
 * Describes one line of passenger info for payment: an int resID, its text, an optional
 * instruction and a flag for showing a question image. Five constructors set subsets of these
 * directly, without any handler check. Each getter and setter first asks ASMUtils for a handler
 * under this class's key, indices 1 to 8. When one exists, the getter returns the handler's cast
 * result and the setter forwards to its accessFunc and skips the field write.
 */
package com.eltatro.payment.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPayPassengerInfoModel extends TrainPalBaseModel {

    private int resID;
    private String text;
    /** 说明文字 */
    private String instruction;
    /** 是否显示问号图片 */
    private boolean isQuestionImageShow = false;

    public TPPayPassengerInfoModel() {

    }

    /**
     * The instruction stays null and the flag stays false.
     */
    public TPPayPassengerInfoModel(int resID, String text) {
        this.resID = resID;
        this.text = text;
    }

    public TPPayPassengerInfoModel(int resID, String text, boolean isQuestionImageShow) {
        this.resID = resID;
        this.text = text;
        this.isQuestionImageShow = isQuestionImageShow;
    }

    /**
     * Used when an instruction is given; the flag keeps its false default.
     */
    public TPPayPassengerInfoModel(int resID, String text, String instruction) {
        this.resID = resID;
        this.text = text;
        this.instruction = instruction;
    }

    public TPPayPassengerInfoModel(int resID, String text, String instruction, boolean isQuestionImageShow) {
        this.resID = resID;
        this.text = text;
        this.instruction = instruction;
        this.isQuestionImageShow = isQuestionImageShow;
    }

    public int getResID() {
        if (ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 1) != null) {
            // The handler's Object result is cast to Integer and unboxed to int.
            return (Integer) ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return resID;
    }

    public void setResID(int resID) {
        if (ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 2) != null) {
            // resID is boxed with Integer.valueOf because accessFunc takes an Object array.
            ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 2)
                    .accessFunc(2, new Object[]{Integer.valueOf(resID)}, this);
            return;
        }
        this.resID = resID;
    }

    public String getText() {
        if (ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 3) != null) {
            return (String) ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return text;
    }

    public void setText(String text) {
        if (ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 4) != null) {
            ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 4).accessFunc(4, new Object[]{text}, this);
            return;
        }
        this.text = text;
    }

    public String getInstruction() {
        if (ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 5) != null) {
            return (String) ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return instruction;
    }

    /**
     * A null instruction is stored as is; nothing here checks it.
     */
    public void setInstruction(String instruction) {
        if (ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 6) != null) {
            ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 6).accessFunc(6, new Object[]{instruction}, this);
            return;
        }
        this.instruction = instruction;
    }

    /**
     * Returns the field only when no handler is found at index 7; otherwise the handler's Boolean
     * is unboxed and returned.
     */
    public boolean isQuestionImageShow() {
        if (ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 7) != null) {
            return (Boolean) ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return isQuestionImageShow;
    }

    public void setQuestionImageShow(boolean questionImageShow) {
        if (ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 8) != null) {
            // the flag is handed to the patch as a byte (1 or 0)
            ASMUtils.getInterface("bc164d4f835840a800822004b6dc34f3", 8)
                    .accessFunc(8, new Object[]{Byte.valueOf(questionImageShow ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isQuestionImageShow = questionImageShow;
    }
}
