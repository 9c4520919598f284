/*
 * Holds the state of the home search form. The chosen origin and destination stations are saved as
 * JSON strings in app preferences, and passenger counts, railcards, dates and search type are
 * handled by TPIndexSPHelper in a separate UK or EU variant. Each update method sets its result on
 * the TPIndexModel it is given and returns that same object, so calls can be chained. The market
 * is never stored: isUK recomputes it from the saved stations on every call. A station change can
 * therefore send later count, date or railcard updates to the other market's helper, so station
 * updates should come first.
 */
package com.eltatro.eu.commom;

import com.google.gson.Gson;
import com.eltatro.eu.model.local.TPIndexModel;
import com.eltatro.eu.utils.EuroStarUtils;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.TPLanguageUtils;

import java.util.List;

public class TPIndexHelper {

    /**
     * Preference key for the origin station's JSON. Only updateFromStation writes it and only
     * getFromStationModel reads it.
     */
    private static final String CONFIG_INDEX_FROM_STATION = "config_index_from_station";
    private static final String CONFIG_INDEX_TO_STATION = "config_index_to_station";
    /**
     * Preference key for the first-launch flag. Reads default to true until updateFirstLaunch
     * stores a value.
     */
    private static final String CONFIG_INDEX_FIRST_LAUNCH = "first_launch";

    /**
     * Uses the init variant of the helper's model. The caller picks the market through isUK rather
     * than through the saved stations. Only the helper part is set here; this method does not
     * touch the station fields.
     */
    public static TPIndexModel getDefaultTPIndexModel(boolean isUK){
        TPIndexModel tpIndexModel = new TPIndexModel();
        if (isUK){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.getUKInitSPModel());
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.getEUInitSPModel());
        }
        return tpIndexModel;
    }

    /**
     * Same as getDefaultTPIndexModel, but takes the helper's current model instead of the init
     * one.
     */
    public static TPIndexModel getTPIndexModel(boolean isUK){
        TPIndexModel tpIndexModel = new TPIndexModel();
        if (isUK){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.getUKSPModel());
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.getEUSPModel());
        }
        return tpIndexModel;
    }

    public static TPIndexModel updateFromStation(TPIndexModel tpIndexModel, TrainPalStationModel fromStationModel) {
        // The station is written as JSON before the model is updated. Gson turns a null station
        // into the text "null". That key then exists, so later reads return null rather than the
        // default station.
        PreferencesUtils.putString(PalApplication.getInstance().getApplicationContext(),CONFIG_INDEX_FROM_STATION, new Gson().toJson(fromStationModel));
        // Reads back through getFromStationModel instead of using the argument, so the model holds
        // a fresh deserialized copy, not the caller's instance.
        tpIndexModel.setStationModel_from(getFromStationModel());
        return tpIndexModel;
    }

    public static TPIndexModel updateToStation(TPIndexModel tpIndexModel,TrainPalStationModel toStationModel) {
        PreferencesUtils.putString(PalApplication.getInstance().getApplicationContext(),CONFIG_INDEX_TO_STATION, new Gson().toJson(toStationModel));
        // Same write-then-read-back as the origin, under the destination key.
        tpIndexModel.setStationModel_to(getToStationModel());
        return tpIndexModel;
    }

    public static TPIndexModel updateSearchType(TPIndexModel tpIndexModel,int searchType){
        // The market comes from the saved stations at call time, not from anything in the passed
        // model. If the stations changed since the model was built, the other market's variant is
        // updated.
        if (isUK()){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateUKSPSearchType(searchType));
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateEUSPSearchType(searchType));
        }
        return tpIndexModel;
    }

    public static TPIndexModel updateAdultCount(TPIndexModel tpIndexModel,int adultCount){
        if (isUK()){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateUKSPAdultCount(adultCount));
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateEUSPAdultCount(adultCount));
        }
        return tpIndexModel;
    }

    public static TPIndexModel updateChildCount(TPIndexModel tpIndexModel,int childCount){
        if (isUK()){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateUKSPChildCount(childCount));
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateEUSPChildCount(childCount));
        }
        return tpIndexModel;
    }

    public static TPIndexModel updateSeniorCount(TPIndexModel tpIndexModel,int seniorCount){
        if (isUK()){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateUKSPSeniorCount(seniorCount));
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateEUSPSeniorCount(seniorCount));
        }
        return tpIndexModel;
    }

    public static TPIndexModel updateYouthCount(TPIndexModel tpIndexModel,int youthCount){
        if (isUK()){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateUKSPYouthCount(youthCount));
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateEUSPYouthCount(youthCount));
        }
        return tpIndexModel;
    }

    public static TPIndexModel updateBabyCount(TPIndexModel tpIndexModel,int babyCount){
        if (isUK()){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateUKSPBabyCount(babyCount));
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateEUSPBabyCount(babyCount));
        }
        return tpIndexModel;
    }

    /**
     * Routed the same way as the counts. The list goes to the helper as given, and filtering
     * happens only on read in getRailcards.
     */
    public static TPIndexModel updateRailcards(TPIndexModel tpIndexModel,List<TrainPalGarvoRiaModel> railcards){
        if (isUK()){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateUKSPRailcards(railcards));
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateEUSPRailcards(railcards));
        }
        return tpIndexModel;
    }

    public static TPIndexModel updateOutboundDate(TPIndexModel tpIndexModel,String outboundDate){
        if (isUK()){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateUKSPOutboundDate(outboundDate));
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateEUSPOutboundDate(outboundDate));
        }
        return tpIndexModel;
    }

    public static TPIndexModel updateInboundDate(TPIndexModel tpIndexModel,String inboundDate){
        if (isUK()){
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateUKSPInboundDate(inboundDate));
        }else {
            tpIndexModel.setTpIndexSPModel(TPIndexSPHelper.updateEUSPInboundDate(inboundDate));
        }
        return tpIndexModel;
    }

    /**
     * Both station reads go through preferences and JSON parsing, so each call costs two
     * preference reads and two station database lookups.
     */
    public static boolean isUK(){
        TrainPalStationModel fromStationModel = getFromStationModel();
        TrainPalStationModel toStationModel = getToStationModel();
        boolean isFromEU = TPEUCommonUtils.isEUStation(fromStationModel);
        boolean isToEU = TPEUCommonUtils.isEUStation(toStationModel);
        // Both ends EU decides EU before the Eurostar check, even if they are Eurostar stations.
        if (isFromEU && isToEU){
            return false;
        }
        // Eurostar routes count as UK only when both ends are UK stations
        if (EuroStarUtils.isEuroStarStation(fromStationModel) && EuroStarUtils.isEuroStarStation(toStationModel)){
            return TPEUCommonUtils.isUKStation(fromStationModel) && TPEUCommonUtils.isUKStation(toStationModel);
        }
        // Any other pair counts as UK. One EU end alone is not enough: with an EU origin and a
        // non-EU destination that are not both Eurostar stations, the result is true.
        return true;
    }

    public static boolean isEU(){
        // The exact complement of isUK, so every route is either UK or EU, never both or neither.
        return !isUK();
    }

    /**
     * True only when both ends are Italian stations. Like the other country checks below, it is
     * independent of isUK, so a cross-border EU route gives false for every country check.
     */
    public static boolean isIT(){
        TrainPalStationModel fromStationModel = getFromStationModel();
        TrainPalStationModel toStationModel = getToStationModel();
        boolean isFromIT = TPEUCommonUtils.isITStation(fromStationModel);
        boolean isToIT = TPEUCommonUtils.isITStation(toStationModel);
        return isFromIT && isToIT;
    }

    public static boolean isDE(){
        TrainPalStationModel fromStationModel = getFromStationModel();
        TrainPalStationModel toStationModel = getToStationModel();
        boolean isFromDE = TPEUCommonUtils.isDEStation(fromStationModel);
        boolean isToDE = TPEUCommonUtils.isDEStation(toStationModel);
        return isFromDE && isToDE;
    }

    public static boolean isES(){
        TrainPalStationModel fromStationModel = getFromStationModel();
        TrainPalStationModel toStationModel = getToStationModel();
        boolean isFromES = TPEUCommonUtils.isESStation(fromStationModel);
        boolean isToES = TPEUCommonUtils.isESStation(toStationModel);
        return isFromES && isToES;
    }

    public static boolean isFR(){
        TrainPalStationModel fromStationModel = getFromStationModel();
        TrainPalStationModel toStationModel = getToStationModel();
        boolean isFromFR = TPEUCommonUtils.isFRStation(fromStationModel);
        boolean isToFR = TPEUCommonUtils.isFRStation(toStationModel);
        return isFromFR && isToFR;
    }

    public static void updateFirstLaunch(boolean isFirstLaunch){
        PreferencesUtils.putBoolean(PalApplication.getInstance().getApplicationContext(),CONFIG_INDEX_FIRST_LAUNCH, isFirstLaunch);
    }

    public static boolean getIsFirstLaunch(){
        return PreferencesUtils.getBoolean(PalApplication.getInstance().getApplicationContext(),CONFIG_INDEX_FIRST_LAUNCH,true);
    }

    public static TrainPalStationModel getFromStationModel() {
        // Default station depends on the launch market and the app language
        TrainPalStationModel defaultModel;
        // TPDefaultRoute.isLaunchUK picks the market. Outside the UK launch, any language other
        // than the four checked falls back to the same station as the Italian branch.
        if (!TPDefaultRoute.isLaunchUK){
            if (TPLanguageUtils.isITLanguage()){
                defaultModel= TrainDBUtil.getStationModelById("IT3889");
            }else if (TPLanguageUtils.isFRLanguage()){
                defaultModel= TrainDBUtil.getStationModelById("FR3454");
            }else if (TPLanguageUtils.isESLanguage()){
                defaultModel= TrainDBUtil.getStationModelById("ES2239");
            }else if (TPLanguageUtils.isDELanguage()){
                defaultModel= TrainDBUtil.getStationModelById("DE0615");
            }else {
                defaultModel= TrainDBUtil.getStationModelById("IT3889");
            }
        }else {
            defaultModel= TrainDBUtil.getStationModelById("GB1608");
        }
        // The default station is looked up and serialized on every call, even when a saved value
        // exists. Both paths then go through fromJson, so each call returns a new object. If the
        // lookup yields null, the default JSON is "null" and the method returns null.
        String fromStationString = PreferencesUtils.getString(PalApplication.getInstance().getApplicationContext(),CONFIG_INDEX_FROM_STATION, new Gson().toJson(defaultModel));
        return new Gson().fromJson(fromStationString, TrainPalStationModel.class);
    }

    public static TrainPalStationModel getToStationModel() {
        // Default station depends on the launch market and the app language
        TrainPalStationModel defaultModel;
        // Same market and language branching as getFromStationModel, with its own station ids for
        // the destination.
        if (!TPDefaultRoute.isLaunchUK){
            if (TPLanguageUtils.isITLanguage()){
                defaultModel= TrainDBUtil.getStationModelById("IT3892");
            }else if (TPLanguageUtils.isFRLanguage()){
                defaultModel= TrainDBUtil.getStationModelById("FR2733");
            }else if (TPLanguageUtils.isESLanguage()){
                defaultModel= TrainDBUtil.getStationModelById("ES2394");
            }else if (TPLanguageUtils.isDELanguage()){
                defaultModel= TrainDBUtil.getStationModelById("DE2804");
            }else {
                defaultModel= TrainDBUtil.getStationModelById("IT3892");
            }
        }else {
            defaultModel= TrainDBUtil.getStationModelById("GB1683");
        }
        String toStationString = PreferencesUtils.getString(PalApplication.getInstance().getApplicationContext(), CONFIG_INDEX_TO_STATION, new Gson().toJson(defaultModel));
        // Returns a new instance on each call, so changing the result does not change the saved
        // destination until updateToStation is called.
        return new Gson().fromJson(toStationString, TrainPalStationModel.class);
    }

    /**
     * These getters read the helper model stored on the passed TPIndexModel, not preferences. They
     * give the values from the last build or update of that instance, and throw
     * NullPointerException if no helper model was set on it.
     */
    public static int getSearchType(TPIndexModel tpIndexModel){
        return tpIndexModel.getTpIndexSPModel().getSearchType();
    }

    public static int getChildCount(TPIndexModel tpIndexModel){
        return tpIndexModel.getTpIndexSPModel().getChildCount();
    }

    public static int getAdultCount(TPIndexModel tpIndexModel){
        return tpIndexModel.getTpIndexSPModel().getAdultCount();
    }

    public static int getSeniorCount(TPIndexModel tpIndexModel){
        return tpIndexModel.getTpIndexSPModel().getSeniorCount();
    }

    public static int getYouthCount(TPIndexModel tpIndexModel){
        return tpIndexModel.getTpIndexSPModel().getYouthCount();
    }

    public static int getBabyCount(TPIndexModel tpIndexModel){
        return tpIndexModel.getTpIndexSPModel().getBabyCount();
    }

    public static List<TrainPalGarvoRiaModel> getRailcards(TPIndexModel tpIndexModel){
        // The stored railcards pass through DaoHelper.getFilterRailcards, so the result can differ
        // from the list given to updateRailcards.
        return DaoHelper.getFilterRailcards(tpIndexModel.getTpIndexSPModel().getRailcards());
    }

    /**
     * Dates are stored and returned as plain strings; no parsing or format check happens in this
     * class.
     */
    public static String getOutboundDate(TPIndexModel tpIndexModel){
        return tpIndexModel.getTpIndexSPModel().getOutboundDate();
    }

    public static String getInboundDate(TPIndexModel tpIndexModel){
        return tpIndexModel.getTpIndexSPModel().getInboundDate();
    }

}
