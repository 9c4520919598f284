/*
 * Holds the inward and outward lists of TrainPalOrderSegmentModel on top of whatever
 * TrainPalBaseModel carries. Every getter and setter first asks ASMUtils.getInterface for a
 * handler under this class's key and its own index. When one comes back, the call goes to its
 * accessFunc and the field is left untouched; otherwise the plain field is read or written.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;

import java.util.List;

public class TrainPalOrderStopInfoResponseDataModel extends TrainPalBaseModel {

    private List<TrainPalOrderSegmentModel> InwardSegement;

    public List<TrainPalOrderSegmentModel> getInwardSegement() {
        // Indexes run 1 to 4 in accessor order, with getters odd and setters even. The same number
        // goes to both getInterface and accessFunc, so a new accessor needs the next unused index,
        // not a reused one.
        if (ASMUtils.getInterface("a5f8b782c574834b3c00ce7b01b1b1c6", 1) != null) {
            return (List) ASMUtils.getInterface("a5f8b782c574834b3c00ce7b01b1b1c6", 1).accessFunc(1, new Object[0], this);
        }
        return InwardSegement;
    }

    public void setInwardSegement(List<TrainPalOrderSegmentModel> inwardSegement) {
        if (ASMUtils.getInterface("a5f8b782c574834b3c00ce7b01b1b1c6", 2) != null) {
            ASMUtils.getInterface("a5f8b782c574834b3c00ce7b01b1b1c6", 2).accessFunc(2, new Object[]{inwardSegement}, this);
            return;
        }
        InwardSegement = inwardSegement;
    }

    private List<TrainPalOrderSegmentModel> OutwardSegement;

    public List<TrainPalOrderSegmentModel> getOutwardSegement() {
        if (ASMUtils.getInterface("a5f8b782c574834b3c00ce7b01b1b1c6", 3) != null) {
            return (List) ASMUtils.getInterface("a5f8b782c574834b3c00ce7b01b1b1c6", 3).accessFunc(3, new Object[0], this);
        }
        return OutwardSegement;
    }

    public void setOutwardSegement(List<TrainPalOrderSegmentModel> outwardSegement) {
        if (ASMUtils.getInterface("a5f8b782c574834b3c00ce7b01b1b1c6", 4) != null) {
            ASMUtils.getInterface("a5f8b782c574834b3c00ce7b01b1b1c6", 4).accessFunc(4, new Object[]{outwardSegement}, this);
            return;
        }
        OutwardSegement = outwardSegement;
    }
}
