/*
 * Classifies a journey by its split solution. One check reads the segment type for
 * "MultipleTrips", and the other two read the change type for "SameTrain" or "TransferTrain". Each
 * returns false when the journey has no solution model, and each comparison ignores case.
 */
package com.eltatro.train.utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.split.TrainSplitSolutionModel;

public class SplitUtils {

    /**
     * The journey itself must be non-null, since getSolutionModel is called on it without a check,
     * as in the two methods below.
     */
    public static boolean isSplitMultipleTrips(TrainPalJourneysModel mTrainPalJourneysModel) {
        if (ASMUtils.getInterface("a3a179208e075d2891b4f816d65f777f", 1) != null) {
            return (boolean) ASMUtils.getInterface("a3a179208e075d2891b4f816d65f777f", 1).accessFunc(1, new Object[]{mTrainPalJourneysModel}, null);
        }
        boolean splitMultipleTrips = true;
        TrainSplitSolutionModel mSplitSolutionModel = mTrainPalJourneysModel.getSolutionModel();
        // The literal is the receiver, so a null segment type gives false instead of an exception;
        // a type of "multipletrips" counts as a match.
        if (mSplitSolutionModel == null || !"MultipleTrips".equalsIgnoreCase(mSplitSolutionModel.getSolutionSegmentType())) {
            splitMultipleTrips = false;
        }
        return splitMultipleTrips;
    }

    /**
     * description:是否为拆程
     */
    public static boolean isSplitSameTrain(TrainPalJourneysModel mTrainPalJourneysModel) {
        if (ASMUtils.getInterface("a3a179208e075d2891b4f816d65f777f", 2) != null) {
            return (boolean) ASMUtils.getInterface("a3a179208e075d2891b4f816d65f777f", 2).accessFunc(2, new Object[]{mTrainPalJourneysModel}, null);
        }
        boolean splitSameTrain = false;
        TrainSplitSolutionModel mSplitSolutionModel = mTrainPalJourneysModel.getSolutionModel();
        // Both this check and the next read the one change type, so a solution can satisfy at most
        // one of them; a null change type gives false.
        if (mSplitSolutionModel != null && "SameTrain".equalsIgnoreCase(mSplitSolutionModel.getChangeType())) {
            splitSameTrain = true;
        }
        return splitSameTrain;
    }

    /**
     * description:是否为转乘
     */
    public static boolean isSplitTrainsferTrain(TrainPalJourneysModel mTrainPalJourneysModel) {
        if (ASMUtils.getInterface("a3a179208e075d2891b4f816d65f777f", 3) != null) {
            return (boolean) ASMUtils.getInterface("a3a179208e075d2891b4f816d65f777f", 3).accessFunc(3, new Object[]{mTrainPalJourneysModel}, null);
        }
        boolean splitTrainsferTrain = false;
        TrainSplitSolutionModel mSplitSolutionModel = mTrainPalJourneysModel.getSolutionModel();
        if (mSplitSolutionModel != null && "TransferTrain".equalsIgnoreCase(mSplitSolutionModel.getChangeType())) {
            splitTrainsferTrain = true;
        }
        return splitTrainsferTrain;
    }
}
