/*
 * Keeps the home search form state for the index types "gb_train", "eu_train", "gb_bus" and
 * "eu_bus", plus a UK season model and an Italian passenger list, each stored as a Gson JSON
 * string in preferences under its own key. Each getter reads its key and, when nothing is stored,
 * serialises a freshly built default model and parses that instead, so every call returns a new
 * object. getSPModel and setSPModel route a type string to the matching key through TPIndexHelper
 * predicates. Each updateSP method reads the model, changes one field, stores it and returns it.
 * Default models start with one adult, zero other passengers, a passenger list chosen by type, and
 * stations looked up in TrainDBUtil by id; EU stations also depend on the app language.
 */
package com.eltatro.base.helper.train;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPPassengerModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.others.TPPassengerAgeModel;
import com.eltatro.base.model.train.eu.local.TPIndexSPModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.TPLanguageUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TPIndexSPHelper {

    /**
     * Each key holds one serialised TPIndexSPModel. The getters fall back to defaults when a key
     * is missing, so renaming a key silently drops whatever was saved under the old name.
     */
    private static final String CONFIG_INDEX_MODEL_UK = "config_index_model_uk";
    private static final String CONFIG_INDEX_MODEL_UK_BUS = "config_index_model_uk_bus";
    private static final String CONFIG_INDEX_MODEL_EU = "config_index_model_eu";
    private static final String CONFIG_INDEX_MODEL_EU_BUS = "config_index_model_eu_bus";
    /**
     * Unlike the other keys, this one stores a JSON array of TPPassengerModel rather than a whole
     * TPIndexSPModel.
     */
    private static final String CONFIG_INDEX_IT_PASSENGER_LIST = "config_index_it_passenger_list";
    private static final String CONFIG_INDEX_MODEL_UK_SEASON = "config_index_model_uk_season";

    // Robust hot-fix hook; when a patch is loaded, calls are redirected to it
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only the application context from getApplicationContext() is held here, not an Activity,
     * which is the static-field case the lint suppression covers.
     */
    @SuppressLint("StaticFieldLeak")
    private static final Context context;

    static {
        // Each AppMethodBeat.i/o pair brackets a method body with a numeric id for Matrix method
        // tracing. Every return path in this class calls o with the same id as its i.
        AppMethodBeat.i(67779);
        // This runs once, when the class loads. PalApplication.getInstance() must already return
        // the application before any member of this class is first touched.
        context = PalApplication.getInstance().getApplicationContext();
        AppMethodBeat.o(67779);
    }

    /**
     * 填充未初始化的车站数据
     */
    public static void completeIndexStationDefaultData() {
        // This only repairs models that are already saved. A type with no stored JSON gets nothing
        // written, and its getter supplies full defaults later. Only the train keys are checked;
        // the bus models are left as stored.
        AppMethodBeat.i(67754);
        // When a hot-fix patch claims this method id, the patch's behaviour replaces the body and
        // the method returns here. Every method below opens with the same guard.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6810, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(67754);
            return;
        }
        Gson gson = new Gson();
        String SPModelJson4UK = PreferencesUtils.getString(context, CONFIG_INDEX_MODEL_UK);
        String SPModelJson4EU = PreferencesUtils.getString(context, CONFIG_INDEX_MODEL_EU);
        // The isEmptyOrNull check skips types that have never been saved, so this method writes
        // nothing on a first launch.
        if (!CommonUtils.isEmptyOrNull(SPModelJson4UK)) {
            TPIndexSPModel SPModel4UK = gson.fromJson(SPModelJson4UK, TPIndexSPModel.class);
            // Each station field is filled only when it is missing, so a user's choice is kept.
            // For example, a saved model with fromStation set and toStation null gets only its
            // toStation replaced, with initToStation("gb_train").
            if (SPModel4UK != null && SPModel4UK.getFromStation() == null)
                SPModel4UK.setFromStation(initFromStation("gb_train"));
            if (SPModel4UK != null && SPModel4UK.getToStation() == null)
                SPModel4UK.setToStation(initToStation("gb_train"));
            // The repaired model is written back through setSPModel, which routes "gb_train" to
            // setUKSPModel and re-serialises the whole model.
            setSPModel("gb_train", SPModel4UK);
        }
        if (!CommonUtils.isEmptyOrNull(SPModelJson4EU)) {
            TPIndexSPModel SPModel4EU = gson.fromJson(SPModelJson4EU, TPIndexSPModel.class);
            if (SPModel4EU != null && SPModel4EU.getFromStation() == null)
                SPModel4EU.setFromStation(initFromStation("eu_train"));
            if (SPModel4EU != null && SPModel4EU.getToStation() == null)
                SPModel4EU.setToStation(initToStation("eu_train"));
            setSPModel("eu_train", SPModel4EU);
        }
        AppMethodBeat.o(67754);
    }

    /**
     * Unlike getEUInitSPModel, this never sets babyCount or seniorCount, so those fields keep
     * whatever TPIndexSPModel starts them at.
     */
    public static TPIndexSPModel getEUBUSInitSPModel() {
        AppMethodBeat.i(67758);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6814, new Class[0], TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67758);
            return patched;
        }
        TPIndexSPModel SPModel4EUBUS = new TPIndexSPModel();
        SPModel4EUBUS.setSearchType(0);
        SPModel4EUBUS.setAdultCount(1);
        SPModel4EUBUS.setChildCount(0);
        // For "eu_bus" the list is Adult with count 1 and Child with count 0, which matches the
        // adult and child counts set just above.
        SPModel4EUBUS.setPassengerList(initPassengerList("eu_bus"));
        SPModel4EUBUS.setFromStation(initFromStation("eu_bus"));
        SPModel4EUBUS.setToStation(initToStation("eu_bus"));
        AppMethodBeat.o(67758);
        return SPModel4EUBUS;
    }

    public static TPIndexSPModel getEUBUSSPModel() {
        AppMethodBeat.i(67751);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6807, new Class[0], TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67751);
            return patched;
        }
        // The fallback JSON is built before the lookup, so getEUBUSInitSPModel and its station
        // queries run on every call, whether or not the key is set.
        String SPModelJson4EUBUS = PreferencesUtils.getString(context, CONFIG_INDEX_MODEL_EU_BUS, new Gson().toJson(getEUBUSInitSPModel()));
        // Parsing back, even from the default, gives the caller its own object. Changes to it are
        // kept only if they are passed to a setter.
        TPIndexSPModel SPModel4EUBUS = new Gson().fromJson(SPModelJson4EUBUS, TPIndexSPModel.class);
        AppMethodBeat.o(67751);
        return SPModel4EUBUS;
    }

    /**
     * This picks a default departure station by app language, tested in the order IT, FR, ES, DE;
     * the first match wins. Any other language uses the same id as the IT branch.
     */
    private static TrainPalStationModel getEUInitFromStation() {
        AppMethodBeat.i(67762);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6818, new Class[0], TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel patched = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67762);
            return patched;
        }
        TrainPalStationModel defaultFromStaionModel;
        if (TPLanguageUtils.isITLanguage()) {
            defaultFromStaionModel = TrainDBUtil.getStationModelById("IT3889");
        } else if (TPLanguageUtils.isFRLanguage()) {
            defaultFromStaionModel = TrainDBUtil.getStationModelById("FR3454");
        } else if (TPLanguageUtils.isESLanguage()) {
            defaultFromStaionModel = TrainDBUtil.getStationModelById("ES2239");
        } else {
            // A language outside the four tested gets the IT id, so the EU default never comes
            // back unset for lack of a language match.
            defaultFromStaionModel = TPLanguageUtils.isDELanguage() ? TrainDBUtil.getStationModelById("DE0615") : TrainDBUtil.getStationModelById("IT3889");
        }
        AppMethodBeat.o(67762);
        return defaultFromStaionModel;
    }

    /**
     * This is the only default model that sets babyCount and seniorCount explicitly. That fits its
     * passenger list, which carries Baby and Senior entries.
     */
    public static TPIndexSPModel getEUInitSPModel() {
        AppMethodBeat.i(67756);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6812, new Class[0], TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67756);
            return patched;
        }
        TPIndexSPModel SPModel4EU = new TPIndexSPModel();
        SPModel4EU.setSearchType(0);
        SPModel4EU.setAdultCount(1);
        SPModel4EU.setChildCount(0);
        SPModel4EU.setBabyCount(0);
        SPModel4EU.setSeniorCount(0);
        // For "eu_train" the list is Adult, Youth, Baby, Senior in that order, with no Child
        // entry, even though childCount is set to 0 above.
        SPModel4EU.setPassengerList(initPassengerList("eu_train"));
        SPModel4EU.setFromStation(initFromStation("eu_train"));
        SPModel4EU.setToStation(initToStation("eu_train"));
        AppMethodBeat.o(67756);
        return SPModel4EU;
    }

    /**
     * This uses the same language order as getEUInitFromStation, and the fallback again shares the
     * IT id. For each language the arrival id differs from the departure id, so the default route
     * never starts and ends at the same id.
     */
    private static TrainPalStationModel getEUInitToStation() {
        AppMethodBeat.i(67764);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6820, new Class[0], TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel patched = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67764);
            return patched;
        }
        TrainPalStationModel defaultToStaionModel;
        if (TPLanguageUtils.isITLanguage()) {
            defaultToStaionModel = TrainDBUtil.getStationModelById("IT3892");
        } else if (TPLanguageUtils.isFRLanguage()) {
            defaultToStaionModel = TrainDBUtil.getStationModelById("FR2733");
        } else if (TPLanguageUtils.isESLanguage()) {
            defaultToStaionModel = TrainDBUtil.getStationModelById("ES2394");
        } else {
            defaultToStaionModel = TPLanguageUtils.isDELanguage() ? TrainDBUtil.getStationModelById("DE2804") : TrainDBUtil.getStationModelById("IT3892");
        }
        AppMethodBeat.o(67764);
        return defaultToStaionModel;
    }

    public static TPIndexSPModel getEUSPModel() {
        AppMethodBeat.i(67749);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6805, new Class[0], TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67749);
            return patched;
        }
        // This works like getEUBUSSPModel but uses the EU train key and getEUInitSPModel as the
        // fallback.
        String SPModelJson4EU = PreferencesUtils.getString(context, CONFIG_INDEX_MODEL_EU, new Gson().toJson(getEUInitSPModel()));
        TPIndexSPModel SPModel4EU = new Gson().fromJson(SPModelJson4EU, TPIndexSPModel.class);
        AppMethodBeat.o(67749);
        return SPModel4EU;
    }

    /**
     * This returns the Italian passenger list kept under its own key, separate from any
     * TPIndexSPModel.
     */
    public static List<TPPassengerModel> getITSPPassengerList() {
        AppMethodBeat.i(67753);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6809, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List<TPPassengerModel> patched = (List<TPPassengerModel>) proxyResult.result;
            AppMethodBeat.o(67753);
            return patched;
        }
        // With nothing saved, the fallback is initITPassengerList: Adult with count 1 and a single
        // age of 26, then Youth and Senior with count 0.
        String ITSPPassengerListJson = PreferencesUtils.getString(context, CONFIG_INDEX_IT_PASSENGER_LIST, new Gson().toJson(initITPassengerList()));
        // The TypeToken carries the element type through erasure. Without it, Gson would build
        // plain map objects instead of TPPassengerModel elements.
        List<TPPassengerModel> passengerList = new Gson().fromJson(ITSPPassengerListJson, new TypeToken<ArrayList<TPPassengerModel>>() {
        }.getType());
        AppMethodBeat.o(67753);
        return passengerList;
    }

    /**
     * The type string is tested in the order GB train, EU train, GB bus, EU bus, and the first
     * predicate that matches selects the key.
     */
    public static TPIndexSPModel getSPModel(String indexType) {
        AppMethodBeat.i(67765);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType}, null, changeQuickRedirect, true, 6821, new Class[]{String.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67765);
            return patched;
        }
        if (TPIndexHelper.isGB_TRAIN(indexType)) {
            TPIndexSPModel SPModel4UK = getUKSPModel();
            AppMethodBeat.o(67765);
            return SPModel4UK;
        }
        if (TPIndexHelper.isEU_TRAIN(indexType)) {
            TPIndexSPModel SPModel4EU = getEUSPModel();
            AppMethodBeat.o(67765);
            return SPModel4EU;
        }
        if (TPIndexHelper.isGB_BUS(indexType)) {
            TPIndexSPModel SPModel4UKBUS = getUKBUSSPModel();
            AppMethodBeat.o(67765);
            return SPModel4UKBUS;
        }
        if (TPIndexHelper.isEU_BUS(indexType)) {
            TPIndexSPModel SPModel4EUBUS = getEUBUSSPModel();
            AppMethodBeat.o(67765);
            return SPModel4EUBUS;
        }
        // An unmatched type gets a blank model that is never stored. An updateSP call with such a
        // type changes the returned object, but setSPModel then writes nothing.
        TPIndexSPModel SPModel = new TPIndexSPModel();
        AppMethodBeat.o(67765);
        return SPModel;
    }

    /**
     * This mirrors getUKInitSPModel; only the station ids and the passenger list type differ.
     */
    public static TPIndexSPModel getUKBUSInitSPModel() {
        AppMethodBeat.i(67757);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6813, new Class[0], TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67757);
            return patched;
        }
        TPIndexSPModel SPModel4UKBUS = new TPIndexSPModel();
        SPModel4UKBUS.setSearchType(0);
        SPModel4UKBUS.setAdultCount(1);
        SPModel4UKBUS.setChildCount(0);
        SPModel4UKBUS.setPassengerList(initPassengerList("gb_bus"));
        SPModel4UKBUS.setFromStation(initFromStation("gb_bus"));
        SPModel4UKBUS.setToStation(initToStation("gb_bus"));
        AppMethodBeat.o(67757);
        return SPModel4UKBUS;
    }

    public static TPIndexSPModel getUKBUSSPModel() {
        AppMethodBeat.i(67750);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6806, new Class[0], TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67750);
            return patched;
        }
        // This follows the same read-or-default and parse pattern as getUKSPModel, using the UK
        // bus key.
        String SPModelJson4UKBUS = PreferencesUtils.getString(context, CONFIG_INDEX_MODEL_UK_BUS, new Gson().toJson(getUKBUSInitSPModel()));
        TPIndexSPModel SPModel4UKBUS = new Gson().fromJson(SPModelJson4UKBUS, TPIndexSPModel.class);
        AppMethodBeat.o(67750);
        return SPModel4UKBUS;
    }

    /**
     * Besides the UK train key, getUKSeasonSPModel also uses this as its fallback, so a first
     * season read starts from the UK train defaults.
     */
    public static TPIndexSPModel getUKInitSPModel() {
        AppMethodBeat.i(67755);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6811, new Class[0], TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67755);
            return patched;
        }
        TPIndexSPModel SPModel4UK = new TPIndexSPModel();
        SPModel4UK.setSearchType(0);
        SPModel4UK.setAdultCount(1);
        SPModel4UK.setChildCount(0);
        SPModel4UK.setPassengerList(initPassengerList("gb_train"));
        SPModel4UK.setFromStation(initFromStation("gb_train"));
        SPModel4UK.setToStation(initToStation("gb_train"));
        AppMethodBeat.o(67755);
        return SPModel4UK;
    }

    public static TPIndexSPModel getUKSPModel() {
        AppMethodBeat.i(67748);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6804, new Class[0], TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67748);
            return patched;
        }
        // The stored JSON wins when present. Otherwise the default from getUKInitSPModel is
        // serialised and parsed back, so callers always get a fresh object.
        String SPModelJson4UK = PreferencesUtils.getString(context, CONFIG_INDEX_MODEL_UK, new Gson().toJson(getUKInitSPModel()));
        TPIndexSPModel SPModel4UK = new Gson().fromJson(SPModelJson4UK, TPIndexSPModel.class);
        AppMethodBeat.o(67748);
        return SPModel4UK;
    }

    public static TPIndexSPModel getUKSeasonSPModel() {
        AppMethodBeat.i(67752);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6808, new Class[0], TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67752);
            return patched;
        }
        // The season model has its own key but shares the UK train default. Saving a season model
        // never changes the UK train key.
        String seasonJson = PreferencesUtils.getString(context, CONFIG_INDEX_MODEL_UK_SEASON, new Gson().toJson(getUKInitSPModel()));
        TPIndexSPModel seasonSP = new Gson().fromJson(seasonJson, TPIndexSPModel.class);
        AppMethodBeat.o(67752);
        return seasonSP;
    }

    /**
     * This returns null for an unmatched type. Both EU types go through getEUInitFromStation, so
     * the EU bus default departure matches the EU train one.
     */
    public static TrainPalStationModel initFromStation(String indexType) {
        AppMethodBeat.i(67761);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType}, null, changeQuickRedirect, true, 6817, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel patched = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67761);
            return patched;
        }
        TrainPalStationModel stationModel = null;
        if (TPIndexHelper.isGB_TRAIN(indexType)) {
            stationModel = TrainDBUtil.getStationModelById("GB1594");
        } else if (TPIndexHelper.isEU_TRAIN(indexType)) {
            stationModel = getEUInitFromStation();
        } else if (TPIndexHelper.isGB_BUS(indexType)) {
            stationModel = TrainDBUtil.getStationModelById("GB1608");
        } else if (TPIndexHelper.isEU_BUS(indexType)) {
            stationModel = getEUInitFromStation();
        }
        AppMethodBeat.o(67761);
        return stationModel;
    }

    /**
     * Only the Adult entry gets an age list. Youth and Senior keep whatever TPPassengerModel
     * starts its ageList at.
     */
    private static List<TPPassengerModel> initITPassengerList() {
        AppMethodBeat.i(67760);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6816, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List<TPPassengerModel> patched = (List<TPPassengerModel>) proxyResult.result;
            AppMethodBeat.o(67760);
            return patched;
        }
        List<TPPassengerModel> passengerList = new ArrayList<>();
        List<TPPassengerAgeModel> ageList = new ArrayList<>();
        // The setters chain, so setAge's result is the age model itself, and that model is what
        // gets added.
        ageList.add(new TPPassengerAgeModel().setAge(26));
        TPPassengerModel adultModel = new TPPassengerModel().setPassengerType("Adult").setCount(1).setAgeList(ageList);
        TPPassengerModel youthModel = new TPPassengerModel().setPassengerType("Youth").setCount(0);
        TPPassengerModel seniorModel = new TPPassengerModel().setPassengerType("Senior").setCount(0);
        passengerList.add(adultModel);
        passengerList.add(youthModel);
        passengerList.add(seniorModel);
        AppMethodBeat.o(67760);
        return passengerList;
    }

    /**
     * All five passenger models are built on each call, but only those for the matched type are
     * added. "gb_train", "gb_bus" and "eu_bus" get Adult and Child; "eu_train" gets Adult, Youth,
     * Baby, Senior. An unmatched type gets an empty list, not null.
     */
    private static List<TPPassengerModel> initPassengerList(String indexType) {
        AppMethodBeat.i(67759);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType}, null, changeQuickRedirect, true, 6815, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPPassengerModel> patched = (List<TPPassengerModel>) proxyResult.result;
            AppMethodBeat.o(67759);
            return patched;
        }
        List<TPPassengerModel> passengerList = new ArrayList<>();
        // Only Adult starts at count 1, which matches the adultCount of 1 set by each default
        // model.
        TPPassengerModel adultModel = new TPPassengerModel().setPassengerType("Adult").setCount(1);
        TPPassengerModel childModel = new TPPassengerModel().setPassengerType("Child").setCount(0);
        TPPassengerModel youthModel = new TPPassengerModel().setPassengerType("Youth").setCount(0);
        TPPassengerModel seniorModel = new TPPassengerModel().setPassengerType("Senior").setCount(0);
        TPPassengerModel babyModel = new TPPassengerModel().setPassengerType("Baby").setCount(0);
        if (TPIndexHelper.isGB_TRAIN(indexType)) {
            passengerList.add(adultModel);
            passengerList.add(childModel);
        } else if (TPIndexHelper.isEU_TRAIN(indexType)) {
            passengerList.add(adultModel);
            passengerList.add(youthModel);
            passengerList.add(babyModel);
            passengerList.add(seniorModel);
        } else if (TPIndexHelper.isGB_BUS(indexType)) {
            passengerList.add(adultModel);
            passengerList.add(childModel);
        } else if (TPIndexHelper.isEU_BUS(indexType)) {
            passengerList.add(adultModel);
            passengerList.add(childModel);
        }
        AppMethodBeat.o(67759);
        return passengerList;
    }

    /**
     * This mirrors initFromStation with different GB ids, and returns null for an unmatched type.
     */
    public static TrainPalStationModel initToStation(String indexType) {
        AppMethodBeat.i(67763);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType}, null, changeQuickRedirect, true, 6819, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel patched = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67763);
            return patched;
        }
        TrainPalStationModel stationModel = null;
        if (TPIndexHelper.isGB_TRAIN(indexType)) {
            stationModel = TrainDBUtil.getStationModelById("GB1677");
        } else if (TPIndexHelper.isEU_TRAIN(indexType)) {
            stationModel = getEUInitToStation();
        } else if (TPIndexHelper.isGB_BUS(indexType)) {
            stationModel = TrainDBUtil.getStationModelById("GB1683");
        } else if (TPIndexHelper.isEU_BUS(indexType)) {
            stationModel = getEUInitToStation();
        }
        AppMethodBeat.o(67763);
        return stationModel;
    }

    public static void setEUBUSSPModel(TPIndexSPModel SPModel4EUBUS) {
        AppMethodBeat.i(67745);
        if (PatchProxy.proxy(new Object[]{SPModel4EUBUS}, null, changeQuickRedirect, true, 6801, new Class[]{TPIndexSPModel.class}, void.class).isSupported) {
            AppMethodBeat.o(67745);
            return;
        }
        // The whole JSON under the key is replaced, with no merge against what was stored before.
        PreferencesUtils.putString(context, CONFIG_INDEX_MODEL_EU_BUS, new Gson().toJson(SPModel4EUBUS));
        AppMethodBeat.o(67745);
    }

    public static void setEUSPModel(TPIndexSPModel SPModel4EU) {
        AppMethodBeat.i(67743);
        if (PatchProxy.proxy(new Object[]{SPModel4EU}, null, changeQuickRedirect, true, 6799, new Class[]{TPIndexSPModel.class}, void.class).isSupported) {
            AppMethodBeat.o(67743);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_INDEX_MODEL_EU, new Gson().toJson(SPModel4EU));
        AppMethodBeat.o(67743);
    }

    /**
     * This writes only the Italian list key and leaves every TPIndexSPModel key unchanged.
     */
    public static void setITSPPassengerList(List<TPPassengerModel> passengerModelList) {
        AppMethodBeat.i(67747);
        if (PatchProxy.proxy(new Object[]{passengerModelList}, null, changeQuickRedirect, true, 6803, new Class[]{List.class}, void.class).isSupported) {
            AppMethodBeat.o(67747);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_INDEX_IT_PASSENGER_LIST, new Gson().toJson(passengerModelList));
        AppMethodBeat.o(67747);
    }

    /**
     * The type is tested in the same order as getSPModel, so a model read for a type is written
     * back to the same key. An unmatched type writes nothing. The season key is reached only
     * through setUKSeasonSPModel.
     */
    public static void setSPModel(String indexType, TPIndexSPModel SPModel) {
        AppMethodBeat.i(67766);
        if (PatchProxy.proxy(new Object[]{indexType, SPModel}, null, changeQuickRedirect, true, 6822, new Class[]{String.class, TPIndexSPModel.class}, void.class).isSupported) {
            AppMethodBeat.o(67766);
            return;
        }
        if (TPIndexHelper.isGB_TRAIN(indexType)) {
            setUKSPModel(SPModel);
        } else if (TPIndexHelper.isEU_TRAIN(indexType)) {
            setEUSPModel(SPModel);
        } else if (TPIndexHelper.isGB_BUS(indexType)) {
            setUKBUSSPModel(SPModel);
        } else if (TPIndexHelper.isEU_BUS(indexType)) {
            setEUBUSSPModel(SPModel);
        }
        AppMethodBeat.o(67766);
    }

    public static void setUKBUSSPModel(TPIndexSPModel SPModel4UKBUS) {
        AppMethodBeat.i(67744);
        if (PatchProxy.proxy(new Object[]{SPModel4UKBUS}, null, changeQuickRedirect, true, 6800, new Class[]{TPIndexSPModel.class}, void.class).isSupported) {
            AppMethodBeat.o(67744);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_INDEX_MODEL_UK_BUS, new Gson().toJson(SPModel4UKBUS));
        AppMethodBeat.o(67744);
    }

    public static void setUKSPModel(TPIndexSPModel SPModel4UK) {
        AppMethodBeat.i(67742);
        if (PatchProxy.proxy(new Object[]{SPModel4UK}, null, changeQuickRedirect, true, 6798, new Class[]{TPIndexSPModel.class}, void.class).isSupported) {
            AppMethodBeat.o(67742);
            return;
        }
        PreferencesUtils.putString(context, CONFIG_INDEX_MODEL_UK, new Gson().toJson(SPModel4UK));
        AppMethodBeat.o(67742);
    }

    public static void setUKSeasonSPModel(TPIndexSPModel seasonSP) {
        AppMethodBeat.i(67746);
        if (PatchProxy.proxy(new Object[]{seasonSP}, null, changeQuickRedirect, true, 6802, new Class[]{TPIndexSPModel.class}, void.class).isSupported) {
            AppMethodBeat.o(67746);
            return;
        }
        // This replaces the whole season JSON. Later getUKSeasonSPModel calls read it instead of
        // the UK train default.
        PreferencesUtils.putString(context, CONFIG_INDEX_MODEL_UK_SEASON, new Gson().toJson(seasonSP));
        AppMethodBeat.o(67746);
    }

    public static TPIndexSPModel updateSPAdultCount(String indexType, int adultCount) {
        AppMethodBeat.i(67768);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, Integer.valueOf(adultCount)}, null, changeQuickRedirect, true, 6824, new Class[]{String.class, int.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67768);
            return patched;
        }
        // For season types the new count goes into the season model, which is saved first. The
        // returned model then comes from getSPModel(indexType) run through
        // TPIndexHelper.completeSeasonData, not from the season object just saved.
        if (TPIndexHelper.isSeason(indexType)) {
            TPIndexSPModel seasonSPModel = getUKSeasonSPModel();
            seasonSPModel.setAdultCount(adultCount);
            setUKSeasonSPModel(seasonSPModel);
            TPIndexSPModel indexSPModel = getSPModel(indexType);
            TPIndexSPModel resultSPModel = TPIndexHelper.completeSeasonData(indexSPModel);
            AppMethodBeat.o(67768);
            return resultSPModel;
        }
        // This is read, change one field, write. For example, with "gb_train" and 2, the UK model
        // is read, or built from defaults, its adultCount becomes 2, it is stored under
        // config_index_model_uk, and it is returned. The passenger list is a separate field and is
        // not changed.
        TPIndexSPModel indexSPModel2 = getSPModel(indexType);
        indexSPModel2.setAdultCount(adultCount);
        setSPModel(indexType, indexSPModel2);
        AppMethodBeat.o(67768);
        return indexSPModel2;
    }

    public static TPIndexSPModel updateSPBabyCount(String indexType, int babyCount) {
        AppMethodBeat.i(67772);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, Integer.valueOf(babyCount)}, null, changeQuickRedirect, true, 6828, new Class[]{String.class, int.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67772);
            return patched;
        }
        // There is no season branch here, so baby counts always go through the getSPModel and
        // setSPModel routing.
        TPIndexSPModel SPModel = getSPModel(indexType);
        SPModel.setBabyCount(babyCount);
        setSPModel(indexType, SPModel);
        AppMethodBeat.o(67772);
        return SPModel;
    }

    public static TPIndexSPModel updateSPChildCount(String indexType, int childCount) {
        AppMethodBeat.i(67769);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, Integer.valueOf(childCount)}, null, changeQuickRedirect, true, 6825, new Class[]{String.class, int.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67769);
            return patched;
        }
        // This uses the same season and per-type split as updateSPAdultCount, with childCount as
        // the field.
        if (TPIndexHelper.isSeason(indexType)) {
            TPIndexSPModel seasonSPModel = getUKSeasonSPModel();
            seasonSPModel.setChildCount(childCount);
            setUKSeasonSPModel(seasonSPModel);
            TPIndexSPModel indexSPModel = getSPModel(indexType);
            TPIndexSPModel resultSPModel = TPIndexHelper.completeSeasonData(indexSPModel);
            AppMethodBeat.o(67769);
            return resultSPModel;
        }
        TPIndexSPModel indexSPModel2 = getSPModel(indexType);
        indexSPModel2.setChildCount(childCount);
        setSPModel(indexType, indexSPModel2);
        AppMethodBeat.o(67769);
        return indexSPModel2;
    }

    public static TPIndexSPModel updateSPFromStation(String indexType, TrainPalStationModel fromStation) {
        AppMethodBeat.i(67777);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, fromStation}, null, changeQuickRedirect, true, 6833, new Class[]{String.class, TrainPalStationModel.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67777);
            return patched;
        }
        // A null station is stored as given. For the train keys, completeIndexStationDefaultData
        // would later fill a missing station with the default.
        TPIndexSPModel SPModel = getSPModel(indexType);
        SPModel.setFromStation(fromStation);
        setSPModel(indexType, SPModel);
        AppMethodBeat.o(67777);
        return SPModel;
    }

    public static TPIndexSPModel updateSPInboundDate(String indexType, String inboundDate) {
        AppMethodBeat.i(67775);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, inboundDate}, null, changeQuickRedirect, true, 6831, new Class[]{String.class, String.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67775);
            return patched;
        }
        // The date string is stored exactly as passed; nothing here parses or checks it.
        TPIndexSPModel SPModel = getSPModel(indexType);
        SPModel.setInboundDate(inboundDate);
        setSPModel(indexType, SPModel);
        AppMethodBeat.o(67775);
        return SPModel;
    }

    public static TPIndexSPModel updateSPOutboundDate(String indexType, String outboundDate) {
        AppMethodBeat.i(67774);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, outboundDate}, null, changeQuickRedirect, true, 6830, new Class[]{String.class, String.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67774);
            return patched;
        }
        // Unlike updateSPInboundDate, this has a season branch: the outbound date goes into the
        // season model, and the result comes from completeSeasonData.
        if (TPIndexHelper.isSeason(indexType)) {
            TPIndexSPModel seasonSPModel = getUKSeasonSPModel();
            seasonSPModel.setOutboundDate(outboundDate);
            setUKSeasonSPModel(seasonSPModel);
            TPIndexSPModel indexSPModel = getSPModel(indexType);
            TPIndexSPModel resultSPModel = TPIndexHelper.completeSeasonData(indexSPModel);
            AppMethodBeat.o(67774);
            return resultSPModel;
        }
        TPIndexSPModel indexSPModel2 = getSPModel(indexType);
        indexSPModel2.setOutboundDate(outboundDate);
        setSPModel(indexType, indexSPModel2);
        AppMethodBeat.o(67774);
        return indexSPModel2;
    }

    public static TPIndexSPModel updateSPPassengerList(String indexType, List<TPPassengerModel> passengerList) {
        AppMethodBeat.i(67776);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, passengerList}, null, changeQuickRedirect, true, 6832, new Class[]{String.class, List.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67776);
            return patched;
        }
        // The model is read before the branch is chosen, so every branch starts from the model
        // stored for indexType.
        TPIndexSPModel indexSPModel = getSPModel(indexType);
        if (TPIndexHelper.isIT(indexType)) {
            // In this branch the list goes to the Italian list key only. The model's own key is
            // not rewritten, so a later getSPModel for this type returns the previously stored
            // list.
            indexSPModel.setPassengerList(passengerList);
            setITSPPassengerList(passengerList);
        } else if (TPIndexHelper.isSeason()) {
            indexSPModel = TPIndexHelper.completeSeasonData(indexSPModel);
            // The list is set after completeSeasonData runs, so the caller's list is what gets
            // stored under the season key.
            indexSPModel.setPassengerList(passengerList);
            setUKSeasonSPModel(indexSPModel);
        } else {
            indexSPModel.setPassengerList(passengerList);
            setSPModel(indexType, indexSPModel);
        }
        AppMethodBeat.o(67776);
        return indexSPModel;
    }

    /**
     * The garvoria list is replaced whole. The season and per-type paths are split as in
     * updateSPAdultCount.
     */
    public static TPIndexSPModel updateSPRailcards(String indexType, List<TrainPalGarvoRiaModel> garvoriaList) {
        AppMethodBeat.i(67773);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, garvoriaList}, null, changeQuickRedirect, true, 6829, new Class[]{String.class, List.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67773);
            return patched;
        }
        if (TPIndexHelper.isSeason(indexType)) {
            TPIndexSPModel seasonSPModel = getUKSeasonSPModel();
            // The list is stored as given. With Gson's default settings a null list is left out of
            // the JSON and reads back as null.
            seasonSPModel.setRailcards(garvoriaList);
            setUKSeasonSPModel(seasonSPModel);
            TPIndexSPModel indexSPModel = getSPModel(indexType);
            TPIndexSPModel resultSPModel = TPIndexHelper.completeSeasonData(indexSPModel);
            AppMethodBeat.o(67773);
            return resultSPModel;
        }
        TPIndexSPModel indexSPModel2 = getSPModel(indexType);
        indexSPModel2.setRailcards(garvoriaList);
        setSPModel(indexType, indexSPModel2);
        AppMethodBeat.o(67773);
        return indexSPModel2;
    }

    public static TPIndexSPModel updateSPSearchType(String indexType, int searchType) {
        AppMethodBeat.i(67767);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, Integer.valueOf(searchType)}, null, changeQuickRedirect, true, 6823, new Class[]{String.class, int.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67767);
            return patched;
        }
        // There is no season branch here, so the search type is always stored through setSPModel
        // for the given type.
        TPIndexSPModel indexSPModel = getSPModel(indexType);
        indexSPModel.setSearchType(searchType);
        setSPModel(indexType, indexSPModel);
        // setSPModel runs before completeSeasonData, so the stored JSON is the model as read plus
        // the new searchType. The return value is whatever completeSeasonData gives back for it,
        // for every type.
        TPIndexSPModel resultSPModel = TPIndexHelper.completeSeasonData(indexSPModel);
        AppMethodBeat.o(67767);
        return resultSPModel;
    }

    public static TPIndexSPModel updateSPSeniorCount(String indexType, int seniorCount) {
        AppMethodBeat.i(67770);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, Integer.valueOf(seniorCount)}, null, changeQuickRedirect, true, 6826, new Class[]{String.class, int.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67770);
            return patched;
        }
        // There is no season branch here; the senior count goes through the same routing as the
        // baby count.
        TPIndexSPModel SPModel = getSPModel(indexType);
        SPModel.setSeniorCount(seniorCount);
        setSPModel(indexType, SPModel);
        AppMethodBeat.o(67770);
        return SPModel;
    }

    public static TPIndexSPModel updateSPToStation(String indexType, TrainPalStationModel toStation) {
        AppMethodBeat.i(67778);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, toStation}, null, changeQuickRedirect, true, 6834, new Class[]{String.class, TrainPalStationModel.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67778);
            return patched;
        }
        // This works like updateSPFromStation. Setting both stations needs two calls, each reading
        // and writing the full model.
        TPIndexSPModel SPModel = getSPModel(indexType);
        SPModel.setToStation(toStation);
        setSPModel(indexType, SPModel);
        AppMethodBeat.o(67778);
        return SPModel;
    }

    public static TPIndexSPModel updateSPYouthCount(String indexType, int youthCount) {
        AppMethodBeat.i(67771);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexType, Integer.valueOf(youthCount)}, null, changeQuickRedirect, true, 6827, new Class[]{String.class, int.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel patched = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67771);
            return patched;
        }
        // None of the default builders here sets youthCount. This is the only method that writes
        // it, and it uses the per-type keys only.
        TPIndexSPModel SPModel = getSPModel(indexType);
        SPModel.setYouthCount(youthCount);
        setSPModel(indexType, SPModel);
        AppMethodBeat.o(67771);
        return SPModel;
    }
}
