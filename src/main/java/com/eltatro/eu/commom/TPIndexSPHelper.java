/*
 * Keeps two separate search-form models in preferences as Gson JSON strings, one under a UK key
 * and one under an EU key. Each reader parses the stored string and passes the JSON of a default
 * model, built by the matching init method, as the fallback value. Each update method loads the
 * current model, changes one field, saves the whole model, and then loads it again to return it.
 * The only shared state is the application context captured at class load and the two preference
 * keys.
 */
package com.eltatro.eu.commom;

import android.content.Context;

import com.google.gson.Gson;
import com.eltatro.eu.model.local.TPIndexSPModel;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.utils.PreferencesUtils;

import java.util.List;

public class TPIndexSPHelper {
    private static TPIndexSPHelper tpIndexSPHelper;
    /**
     * Captured once when the class loads; every read and write below passes this context to
     * PreferencesUtils.
     */
    private static Context context;

    /**
     * Two distinct keys keep the UK and EU models apart, so writing one stored string never alters
     * the other.
     */
    private static final String CONFIG_INDEX_MODEL_UK = "config_index_model_uk";
    private static final String CONFIG_INDEX_MODEL_EU = "config_index_model_eu";

    static {
        // The static initializer runs on first use of the class, so PalApplication.getInstance()
        // must already return a live instance before any helper method is called.
        context = PalApplication.getInstance().getApplicationContext();
    }

    private static TPIndexSPHelper getInstance(){
        if (tpIndexSPHelper == null) {
            tpIndexSPHelper = new TPIndexSPHelper();
        }
        return tpIndexSPHelper;
    }

    public static void setUKSPModel(TPIndexSPModel spModel) {
        // Serializes the entire model and replaces the stored UK string. Nothing is merged with
        // the previous value.
        PreferencesUtils.putString(context,CONFIG_INDEX_MODEL_UK,new Gson().toJson(spModel));
    }

    /**
     * The UK default sets search type 0, one adult and no children. Unlike the EU default, it
     * leaves the senior count unset.
     */
    public static TPIndexSPModel getUKInitSPModel() {
        TPIndexSPModel spModel = new TPIndexSPModel();
        spModel.setSearchType(0);
        spModel.setAdultCount(1);
        spModel.setChildCount(0);
        return spModel;
    }


    public static TPIndexSPModel getUKSPModel() {
        // The fallback is the init model's JSON, so if that fallback is returned, the parse yields
        // searchType 0, adultCount 1 and childCount 0.
        String ukSPModelJson = PreferencesUtils.getString(context,CONFIG_INDEX_MODEL_UK,new Gson().toJson(getUKInitSPModel()));
        // Each call deserializes a new object. Changes made to it persist only after it is passed
        // to setUKSPModel.
        TPIndexSPModel spModel = new Gson().fromJson(ukSPModelJson,TPIndexSPModel.class);
        return spModel;
    }

    public static void setEUSPModel(TPIndexSPModel spModel) {
        PreferencesUtils.putString(context,CONFIG_INDEX_MODEL_EU,new Gson().toJson(spModel));
    }

    /**
     * The EU default is the UK default plus a senior count of 0.
     */
    public static TPIndexSPModel getEUInitSPModel() {
        TPIndexSPModel spModel = new TPIndexSPModel();
        spModel.setSearchType(0);
        spModel.setAdultCount(1);
        spModel.setChildCount(0);
        spModel.setSeniorCount(0);
        return spModel;
    }


    public static TPIndexSPModel getEUSPModel() {
        String euSPModelJson = PreferencesUtils.getString(context,CONFIG_INDEX_MODEL_EU,new Gson().toJson(getEUInitSPModel()));
        TPIndexSPModel spModel = new Gson().fromJson(euSPModelJson,TPIndexSPModel.class);
        return spModel;
    }

    /**
     * Every update follows the same read, change one field, write, reread order. The returned
     * object is a fresh copy of what was stored. For example, updateUKSPAdultCount(2) returns a
     * model with adultCount 2 and all other fields as last saved.
     */
    public static TPIndexSPModel updateUKSPSearchType(int searchType) {
        TPIndexSPModel ukspModel = getUKSPModel();
        ukspModel.setSearchType(searchType);
        setUKSPModel(ukspModel);
        return getUKSPModel();
    }

    public static TPIndexSPModel updateUKSPAdultCount(int adultCount) {
        TPIndexSPModel ukspModel = getUKSPModel();
        ukspModel.setAdultCount(adultCount);
        setUKSPModel(ukspModel);
        return getUKSPModel();
    }

    public static TPIndexSPModel updateUKSPChildCount(int childCount) {
        TPIndexSPModel ukspModel = getUKSPModel();
        ukspModel.setChildCount(childCount);
        setUKSPModel(ukspModel);
        return getUKSPModel();
    }

    public static TPIndexSPModel updateUKSPSeniorCount(int seniorCount) {
        TPIndexSPModel ukspModel = getUKSPModel();
        ukspModel.setSeniorCount(seniorCount);
        setUKSPModel(ukspModel);
        return getUKSPModel();
    }

    public static TPIndexSPModel updateUKSPYouthCount(int youthCount) {
        TPIndexSPModel ukspModel = getUKSPModel();
        ukspModel.setYouthCount(youthCount);
        setUKSPModel(ukspModel);
        return getUKSPModel();
    }

    public static TPIndexSPModel updateUKSPBabyCount(int babyCount) {
        TPIndexSPModel ukspModel = getUKSPModel();
        ukspModel.setBabyCount(babyCount);
        setUKSPModel(ukspModel);
        return getUKSPModel();
    }

    /**
     * The list is serialized into the stored JSON. The model returned is rebuilt from that JSON,
     * so it does not hold the caller's list object.
     */
    public static TPIndexSPModel updateUKSPRailcards(List<TrainPalGarvoRiaModel> railcards) {
        TPIndexSPModel ukspModel = getUKSPModel();
        ukspModel.setRailcards(railcards);
        setUKSPModel(ukspModel);
        return getUKSPModel();
    }

    /**
     * The date string is stored exactly as given. It is not parsed or checked here.
     */
    public static TPIndexSPModel updateUKSPOutboundDate(String outboundDate) {
        TPIndexSPModel ukspModel = getUKSPModel();
        ukspModel.setOutboundDate(outboundDate);
        setUKSPModel(ukspModel);
        return getUKSPModel();
    }

    public static TPIndexSPModel updateUKSPInboundDate(String inboundDate) {
        TPIndexSPModel ukspModel = getUKSPModel();
        ukspModel.setInboundDate(inboundDate);
        setUKSPModel(ukspModel);
        return getUKSPModel();
    }

    /**
     * The EU update methods mirror the UK ones but read and write only the EU key.
     */
    public static TPIndexSPModel updateEUSPSearchType(int searchType) {
        TPIndexSPModel euspModel = getEUSPModel();
        euspModel.setSearchType(searchType);
        setEUSPModel(euspModel);
        return getEUSPModel();
    }

    public static TPIndexSPModel updateEUSPAdultCount(int adultCount) {
        TPIndexSPModel euspModel = getEUSPModel();
        euspModel.setAdultCount(adultCount);
        setEUSPModel(euspModel);
        return getEUSPModel();
    }

    public static TPIndexSPModel updateEUSPChildCount(int childCount) {
        TPIndexSPModel euspModel = getEUSPModel();
        euspModel.setChildCount(childCount);
        setEUSPModel(euspModel);
        return getEUSPModel();
    }

    public static TPIndexSPModel updateEUSPSeniorCount(int seniorCount) {
        TPIndexSPModel euspModel = getEUSPModel();
        euspModel.setSeniorCount(seniorCount);
        setEUSPModel(euspModel);
        return getEUSPModel();
    }

    public static TPIndexSPModel updateEUSPRailcards(List<TrainPalGarvoRiaModel> railcards) {
        TPIndexSPModel euspModel = getEUSPModel();
        euspModel.setRailcards(railcards);
        setEUSPModel(euspModel);
        return getEUSPModel();
    }

    public static TPIndexSPModel updateEUSPYouthCount(int youthCount) {
        TPIndexSPModel euspModel = getEUSPModel();
        euspModel.setYouthCount(youthCount);
        setEUSPModel(euspModel);
        return getEUSPModel();
    }

    public static TPIndexSPModel updateEUSPBabyCount(int babyCount) {
        TPIndexSPModel euspModel = getEUSPModel();
        euspModel.setBabyCount(babyCount);
        setEUSPModel(euspModel);
        return getEUSPModel();
    }

    public static TPIndexSPModel updateEUSPOutboundDate(String outboundDate) {
        TPIndexSPModel euspModel = getEUSPModel();
        euspModel.setOutboundDate(outboundDate);
        setEUSPModel(euspModel);
        return getEUSPModel();
    }

    public static TPIndexSPModel updateEUSPInboundDate(String inboundDate) {
        TPIndexSPModel euspModel = getEUSPModel();
        euspModel.setInboundDate(inboundDate);
        setEUSPModel(euspModel);
        return getEUSPModel();
    }
}
