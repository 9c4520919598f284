/*
 * Classifies the home page's chosen route by country: each check gets the from and to stations and
 * returns true only when both pass the same country test, so a route that crosses a border is none
 * of UK, IT, DE, ES or FR. Stations come from TPIndexHelper's current selection, from the
 * selection stored for a host, from a TPIndexModel, from a TPIndexSPModel or straight from the
 * arguments. The country test itself is delegated to TPEUCommonUtils. The EU checks have no
 * station test of their own and are the negation of the matching UK check. Every method first
 * offers the call to the Robust patch proxy, which may supply the answer instead.
 */
package com.eltatro.base.helper.train;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.train.eu.local.TPIndexModel;
import com.eltatro.base.model.train.eu.local.TPIndexSPModel;
import com.eltatro.base.util.train.TPEUCommonUtils;

/**
 * 首页：区域化线路
 */
public class TPIndexCountryHelper {
    /**
     * Patch redirect passed to PatchProxy.proxy by every method here; these static methods pass
     * null as the target and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否是UK的线路
     *
     * @return
     */
    public static boolean isUKLine() {

        // If the proxy reports the call as supported, its boxed Boolean is returned and the
        // station logic below is skipped; each method passes its own fixed id and argument types,
        // so the proxy can tell the overloads apart.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6669, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        boolean isFromUKStation = TPEUCommonUtils.isUKStation(fromStationModel);
        boolean isToUKStation = TPEUCommonUtils.isUKStation(toStationModel);
        // Both ends must be UK stations: a UK origin with a destination outside the UK gives false
        // here, and isEULine then gives true.
        if (isFromUKStation && isToUKStation){
            return true;
        }
        return false;
    }

    /**
     * 是否是UK的线路
     *
     * @return
     */
    public static boolean isUKLine(String host) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 6670, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        // The host selects which stored route is read, so the answer can differ per host, unlike
        // the no-argument overload.
        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel(host);
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel(host);
        boolean isFromUKStation = TPEUCommonUtils.isUKStation(fromStationModel);
        boolean isToUKStation = TPEUCommonUtils.isUKStation(toStationModel);
        if (isFromUKStation && isToUKStation){
            return true;
        }
        return false;
    }

    /**
     * 是否是UK的线路
     *
     * @return
     */
    public static boolean isUKLine(TrainPalStationModel fromStationModel,TrainPalStationModel toStationModel) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{fromStationModel, toStationModel}, null, changeQuickRedirect, true, 6671, new Class[]{TrainPalStationModel.class, TrainPalStationModel.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        // Uses the caller's stations as given, with no TPIndexHelper lookup, so it can classify a
        // route that is not the stored selection.
        boolean isFromUKStation = TPEUCommonUtils.isUKStation(fromStationModel);
        boolean isToUKStation = TPEUCommonUtils.isUKStation(toStationModel);
        if (isFromUKStation && isToUKStation){
            return true;
        }
        return false;
    }

    /**
     * 是否是EU的线路
     *
     * @return
     */
    public static boolean isEULine() {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6672, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        // Any route that fails the both-ends-UK test counts as EU, including a route with only one
        // UK end and routes that also pass isITLine, isDELine and the others.
        return !isUKLine();
    }

    public static boolean isEULine(String host) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 6673, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        // The result is the negation of isUKLine(host) for the same host, so both read the same
        // stored stations.
        return !isUKLine(host);
    }

    /**
     * 是否是IT的线路
     *
     * @return
     */
    public static boolean isITLine() {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6674, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        boolean isFromITStation = TPEUCommonUtils.isITStation(fromStationModel);
        boolean isToITStation = TPEUCommonUtils.isITStation(toStationModel);
        if (isFromITStation && isToITStation){
            return true;
        }
        return false;
    }

    /**
     * 是否是IT的线路
     *
     * @return
     */
    public static boolean isITLine(String host) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 6675, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel(host);
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel(host);
        boolean isFromITStation = TPEUCommonUtils.isITStation(fromStationModel);
        boolean isToITStation = TPEUCommonUtils.isITStation(toStationModel);
        if (isFromITStation && isToITStation){
            return true;
        }
        return false;
    }

    /**
     * 是否是IT的线路
     *
     * @param model
     * @return
     */
    public static boolean isITLine(TPIndexModel model){

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 6676, new Class[]{TPIndexModel.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        // Reads the stations out of the given index model through TPIndexHelper rather than from
        // the current selection.
        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel(model);
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel(model);
        boolean isFromITStation = TPEUCommonUtils.isITStation(fromStationModel);
        boolean isToITStation = TPEUCommonUtils.isITStation(toStationModel);
        if (isFromITStation && isToITStation){
            return true;
        }
        return false;
    }

    /**
     * 是否是IT的线路
     *
     * @param model
     * @return
     */
    public static boolean isITLine(TPIndexSPModel model){

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 6677, new Class[]{TPIndexSPModel.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        // Takes the stations straight from the model's getters, so a null model throws
        // NullPointerException on this line.
        TrainPalStationModel fromStationModel = model.getFromStation();
        TrainPalStationModel toStationModel = model.getToStation();
        boolean isFromITStation = TPEUCommonUtils.isITStation(fromStationModel);
        boolean isToITStation = TPEUCommonUtils.isITStation(toStationModel);
        if (isFromITStation && isToITStation){
            return true;
        }
        return false;
    }

    /**
     * 是否是DE线路
     * @return
     */
    public static boolean isDELine(){

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6678, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        // Applies the same both-ends rule as isUKLine() with the DE station test. DE, ES and FR
        // have no host or model overload, so these checks only read the current selection.
        boolean isFromDEStation = TPEUCommonUtils.isDEStation(fromStationModel);
        boolean isToDEStation = TPEUCommonUtils.isDEStation(toStationModel);
        if (isFromDEStation && isToDEStation){
            return true;
        }
        return false;
    }

    /**
     * 是否是ES线路
     * @return
     */
    public static boolean isESLine(){

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6679, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        boolean isFromESStation = TPEUCommonUtils.isESStation(fromStationModel);
        boolean isToESStation = TPEUCommonUtils.isESStation(toStationModel);
        if (isFromESStation && isToESStation){
            return true;
        }
        return false;
    }

    /**
     * 是否是FR线路
     * @return
     */
    public static boolean isFRLine(){

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6680, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        // A route from a FR station to a station in another country returns false, because both
        // ends must pass the FR test.
        boolean isFromFRStation = TPEUCommonUtils.isFRStation(fromStationModel);
        boolean isToFRStation = TPEUCommonUtils.isFRStation(toStationModel);
        if (isFromFRStation && isToFRStation){
            return true;
        }
        return false;
    }
}
