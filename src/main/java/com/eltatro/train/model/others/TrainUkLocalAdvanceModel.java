/*
 * Keeps four TrainPalTicketsModel references side by side: an outward one, an inward one, and two
 * that the field notes tie to a first step. Without a handler, the class only stores references
 * and returns the same objects it was given. Changes made to a returned model through that model's
 * own setters are therefore seen by every holder of this instance. Each accessor checks
 * ASMUtils.getInterface with this class's key and its index from 1 to 8, hands the call to
 * accessFunc when a handler exists, and otherwise touches the field.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;

/**
 * @说明  TrainUkLocalAdvanceModel 本地数据中转站
 */
public class TrainUkLocalAdvanceModel extends TrainUkBaseModel {
    /**
     * @说明 去程
     */
    private TrainPalTicketsModel outInfoModel;

    /**
     * @说明 回程
     */
    private TrainPalTicketsModel inInfoModel;

    /**
     * @说明 单程 第一步的
     */
    private TrainPalTicketsModel outFirstInfoModel;

    /**
     * @说明 第二步完毕选座的第一步
     */
    private TrainPalTicketsModel inFirstInfoModel;

    /**
     * 去程
     *
     * @return outInfoModel - 去程
     */
    public TrainPalTicketsModel getOutInfoModel() {
        // This returns null until setOutInfoModel runs, because nothing here creates a default
        // model.
        if (ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 1) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 1).accessFunc(1, new Object[0], this);
        }

        return outInfoModel;
    }

    /**
     * 设置去程
     *
     * @param outInfoModel 去程
     */
    public void setOutInfoModel(TrainPalTicketsModel outInfoModel) {
        // Stores the reference, not a copy; passing null clears the outward slot.
        if (ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 2) != null) {
            ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 2).accessFunc(2, new Object[]{outInfoModel}, this);
            return;
        }

        this.outInfoModel = outInfoModel;
    }

    /**
     * 回程
     *
     * @return inInfoModel - 回程
     */
    public TrainPalTicketsModel getInInfoModel() {
        if (ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 3) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 3).accessFunc(3, new Object[0], this);
        }

        return inInfoModel;
    }

    /**
     * 设置回程
     *
     * @param inInfoModel 回程
     */
    public void setInInfoModel(TrainPalTicketsModel inInfoModel) {
        if (ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 4) != null) {
            ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 4).accessFunc(4, new Object[]{inInfoModel}, this);
            return;
        }

        this.inInfoModel = inInfoModel;
    }

    /**
     * 单程 第一步的 单程 第一步的
     *
     * @return outFirstInfoModel - 单程 第一步的
     */
    public TrainPalTicketsModel getOutFirstInfoModel() {
        // The result is cast to TrainPalTicketsModel, so a handler for index 5 must return that
        // type or null, or a ClassCastException is raised here.
        if (ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 5) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 5).accessFunc(5, new Object[0], this);
        }

        return outFirstInfoModel;
    }

    /**
     * 设置单程 第一步的 单程 第一步的
     *
     * @param outFirstInfoModel 单程 第一步的
     */
    public void setOutFirstInfoModel(TrainPalTicketsModel outFirstInfoModel) {
        if (ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 6) != null) {
            ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 6).accessFunc(6, new Object[]{outFirstInfoModel}, this);
            return;
        }

        this.outFirstInfoModel = outFirstInfoModel;
    }

    /**
     * 第二步完毕选座的第一步 第二步完毕选座的第一步
     *
     * @return inFirstInfoModel - 第二步完毕选座的第一步
     */
    public TrainPalTicketsModel getInFirstInfoModel() {
        // Both first-step models are independent of the outward and inward pair, so setting one
        // never changes another.
        if (ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 7) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 7).accessFunc(7, new Object[0], this);
        }

        return inFirstInfoModel;
    }

    /**
     * 设置第二步完毕选座的第一步 第二步完毕选座的第一步
     *
     * @param inFirstInfoModel 第二步完毕选座的第一步
     */
    public void setInFirstInfoModel(TrainPalTicketsModel inFirstInfoModel) {
        // This is the last slot, index 8. With a handler present the assignment below is skipped,
        // so inFirstInfoModel keeps its previous reference.
        if (ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 8) != null) {
            ASMUtils.getInterface("f2d7172838fd57ee5541c60ec788e505", 8).accessFunc(8, new Object[]{inFirstInfoModel}, this);
            return;
        }

        this.inFirstInfoModel = inFirstInfoModel;
    }

}
