/*
 * Holds three values for a split-journey transfer: a duration string, a summary string and an
 * integer type. Each getter and setter first asks ASMUtils.getInterface for an entry, passing this
 * class's key string and the method's own index. Getters use odd indexes 1, 3 and 5, and setters
 * use even indexes 2, 4 and 6. When an entry exists, getInterface is called again and its
 * accessFunc gets that index, the boxed arguments and this object, and the field is not touched.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

// Each accessor defers to an installed hotfix patch when one is registered for it.
public class TrainSplitTransferInfoModel extends TrainPalBaseModel {
    /**
     * Until a setter runs with no entry present, the two strings read as null and TransferType
     * reads as 0.
     */
    private String TransferDuration;
    private String TransferSummary;
    private int TransferType;

    public String getTransferSummary() {
        if (ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 1) != null) {
            // The entry's result is only cast, so it must be a String or null.
            return (String) ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.TransferSummary;
    }

    public void setTransferSummary(String value) {
        if (ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 2) != null) {
            ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 2)
                    .accessFunc(2, new Object[]{value}, this);
            return;
        }
        this.TransferSummary = value;
    }

    public int getTransferType() {
        if (ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 3) != null) {
            // The cast unboxes the entry's result, so index 3 must return a non-null Integer.
            return (Integer) ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.TransferType;
    }

    public void setTransferType(int value) {
        if (ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 4) != null) {
            // Example: setTransferType(3) with an entry at index 4 passes Integer 3 to accessFunc
            // and returns. TransferType keeps its old value, 0 if it was never set, and an
            // unpatched getTransferType() still gives that 0.
            ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 4)
                    .accessFunc(4, new Object[]{Integer.valueOf(value)}, this);
            return;
        }
        this.TransferType = value;
    }

    public String getTransferDuration() {
        if (ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 5) != null) {
            return (String) ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this.TransferDuration;
    }

    public void setTransferDuration(String value) {
        if (ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 6) != null) {
            ASMUtils.getInterface("ccc720e94749a59f710b115f691f1bc1", 6)
                    .accessFunc(6, new Object[]{value}, this);
            return;
        }
        this.TransferDuration = value;
    }

}
