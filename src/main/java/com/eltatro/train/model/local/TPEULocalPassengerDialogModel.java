/*
 * Bundles what a passenger dialog is given: a list of selectable passenger models, a maximum
 * amount, a tips string and a flag for children alone. Accessors are numbered 1 to 8 in
 * getter-setter pairs. Each one defers to an ASMUtils handler found for this class key and that
 * number, and touches the field only when no handler is returned. Primitive arguments are boxed
 * into the Object array that the handler receives.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.common.TPEUSelectPassengerModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPEULocalPassengerDialogModel extends TrainPalBaseModel {

    /**
     * Stored and returned by reference with no copy, so editing the list from outside edits this
     * model too.
     */
    private List<TPEUSelectPassengerModel> passengerModels;
    private int maxAmount;
    private String tips;
    private boolean canChildAlone;

    public List<TPEUSelectPassengerModel> getPassengerModels() {
        if (ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 1) != null) {
            return (List<TPEUSelectPassengerModel>) ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 1).accessFunc(1, new Object[]{}, this);
        }
        return passengerModels;
    }

    public void setPassengerModels(List<TPEUSelectPassengerModel> passengerModels) {
        if (ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 2) != null) {
            ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 2).accessFunc(2, new Object[]{passengerModels}, this);
            return;
        }
        this.passengerModels = passengerModels;
    }

    public int getMaxAmount() {
        if (ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 3) != null) {
            // The cast unboxes the handler's Object result: a null result throws
            // NullPointerException, and anything but an Integer throws ClassCastException.
            return (int) ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 3).accessFunc(3, new Object[]{}, this);
        }
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        if (ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 4) != null) {
            // Passed as a boxed Integer in slot 0 of the argument array, for example
            // setMaxAmount(3) sends Integer 3.
            ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 4).accessFunc(4, new Object[]{new Integer(maxAmount)}, this);
            return;
        }
        this.maxAmount = maxAmount;
    }

    public String getTips() {
        if (ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 5) != null) {
            return (String) ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 5).accessFunc(5, new Object[]{}, this);
        }
        return tips;
    }

    public void setTips(String tips) {
        if (ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 6) != null) {
            ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 6).accessFunc(6, new Object[]{tips}, this);
            return;
        }
        this.tips = tips;
    }

    public boolean isCanChildAlone() {
        if (ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 7) != null) {
            // The same unboxing rule as getMaxAmount applies, but here the cast expects a Boolean.
            return (boolean) ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 7).accessFunc(7, new Object[]{}, this);
        }
        return canChildAlone;
    }

    public void setCanChildAlone(boolean canChildAlone) {
        if (ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 8) != null) {
            // The flag reaches the handler as a Byte, 1 for true and 0 for false, not as a
            // Boolean; for example setCanChildAlone(false) sends Byte 0.
            ASMUtils.getInterface("caa8b22a43bc2686e5801ed3787c0d00", 8).accessFunc(8, new Object[]{new Byte(canChildAlone ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.canChildAlone = canChildAlone;
    }
}
