/*
 * Builds the inclusive list of ages between two bounds, first as age models and then as the
 * display strings of those models for a wheel picker. getWheelList delegates to getAgeRangeList
 * and maps each model through getMessage, so both lists share order and length. Each method first
 * asks PatchProxy.proxy whether to return a redirected result, and brackets its work with
 * AppMethodBeat.i and AppMethodBeat.o calls that pair up on every return path.
 */
package com.eltatro.base.helper.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.TPPassengerAgeModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TPWheelViewHelper {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, that result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<TPPassengerAgeModel> getAgeRangeList(int minAge, int maxAge) {
        AppMethodBeat.i(67321);
        Object[] dispatch_ret_args = new Object[]{Integer.valueOf(minAge), Integer.valueOf(maxAge)};
        Class[] paramTypes = new Class[2];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        PatchProxyResult dispatch = PatchProxy.proxy(dispatch_ret_args, null, changeQuickRedirect, true, 6399, paramTypes, List.class);
        if (dispatch.isSupported) {
            List<TPPassengerAgeModel> patchedResult = (List) dispatch.result;
            AppMethodBeat.o(67321);
            return patchedResult;
        }
        List<TPPassengerAgeModel> ageList = new ArrayList<>();
        // An inverted range such as minAge 5, maxAge 3 skips the loop and returns an empty,
        // non-null list; minAge 2, maxAge 4 yields three models with ages 2, 3 and 4.
        if (maxAge >= minAge) {
            for (int i = minAge; i <= maxAge; i++) {
                TPPassengerAgeModel ageModel = new TPPassengerAgeModel();
                ageModel.setAge(i);
                ageList.add(ageModel);
            }
        }
        AppMethodBeat.o(67321);
        return ageList;
    }

    public static List<String> getWheelList(int minAge, int maxAge){
        AppMethodBeat.i(67322);
        Object[] dispatch_ret_args = new Object[]{Integer.valueOf(minAge), Integer.valueOf(maxAge)};
        Class[] paramTypes = new Class[2];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        PatchProxyResult dispatch = PatchProxy.proxy(dispatch_ret_args, null, changeQuickRedirect, true, 6400, paramTypes, List.class);
        if (dispatch.isSupported) {
            List<String> stringList = (List) dispatch.result;
            AppMethodBeat.o(67322);
            return stringList;
        }
        // Range handling is left to getAgeRangeList, so an inverted range also gives an empty
        // string list here.
        List<TPPassengerAgeModel> passengerAgeModelList = getAgeRangeList(minAge, maxAge);
        List<String> wheelList = new ArrayList<>();
        for (int i = 0; i < passengerAgeModelList.size(); i++) {
            wheelList.add(passengerAgeModelList.get(i).getMessage());
        }
        AppMethodBeat.o(67322);
        return wheelList;
    }
}
