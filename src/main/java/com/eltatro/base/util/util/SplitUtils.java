/*
 * Classifies a journey's split solution with three predicates that each return false when the
 * journey has no solution model and otherwise compare one field case-insensitively against a fixed
 * word. isSplitMultipleTrips checks the segment type for "MultipleTrips", while isSplitSameTrain
 * and isSplitTrainsferTrain both read the change type, for "SameTrain" and "TransferTrain", so at
 * most one of those two is true for a journey. The journey must be non-null, since
 * getSolutionModel is called on it unchecked.
 */
package com.eltatro.base.util.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.split.TrainSplitSolutionModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class SplitUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isSplitMultipleTrips(TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(70799);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeysModel}, null, changeQuickRedirect, true, 9668, new Class[]{TrainPalJourneysModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(70799);
            return booleanValue;
        }

        // A journey without a solution model counts as not split.
        TrainSplitSolutionModel solutionModel = journeysModel.getSolutionModel();
        boolean z = false;
        if (solutionModel == null) {
            AppMethodBeat.o(70799);
            return false;
        }
        // Calling equalsIgnoreCase on the literal makes a null segment type give false instead of
        // throwing; "multipletrips" also matches.
        if ("MultipleTrips".equalsIgnoreCase(solutionModel.getSolutionSegmentType())) {
            z = true;
        }
        AppMethodBeat.o(70799);
        return z;
    }

    public static boolean isSplitSameTrain(TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(70800);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeysModel}, null, changeQuickRedirect, true, 9669, new Class[]{TrainPalJourneysModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(70800);
            return booleanValue;
        }

        TrainSplitSolutionModel solutionModel = journeysModel.getSolutionModel();
        boolean z = false;
        if (solutionModel == null) {
            AppMethodBeat.o(70800);
            return false;
        }
        // Reads the same field as isSplitTrainsferTrain, so "sametrain" makes this true and that
        // one false.
        if ("SameTrain".equalsIgnoreCase(solutionModel.getChangeType())) {
            z = true;
        }
        AppMethodBeat.o(70800);
        return z;
    }

    public static boolean isSplitTrainsferTrain(TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(70801);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeysModel}, null, changeQuickRedirect, true, 9670, new Class[]{TrainPalJourneysModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(70801);
            return booleanValue;
        }

        TrainSplitSolutionModel solutionModel = journeysModel.getSolutionModel();
        boolean z = false;
        if (solutionModel == null) {
            AppMethodBeat.o(70801);
            return false;
        }
        // Matches "TransferTrain" in any case, e.g. "TRANSFERTRAIN"; a null change type gives
        // false.
        if ("TransferTrain".equalsIgnoreCase(solutionModel.getChangeType())) {
            z = true;
        }
        AppMethodBeat.o(70801);
        return z;
    }
}
