/*
 * Supplies the home search model for four business regions: GB train, EU train, GB bus and EU bus.
 * Each loadX method reads a JSON string from shared preferences under a per-region key and
 * deserializes it with Gson. When nothing is stored, the default comes from the matching createX
 * method, which sets search type 0, one adult, zero of the other passenger types, a passenger list
 * from buildPassengers, and start and end stations from resolveFromStation and resolveToStation.
 * createModelForRegion dispatches a region string to the right loader. EU stations depend on the
 * current language checks.
 */
package app.region;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.eltatro.base.component.db.TrainPalDbFacade;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPPassengerModel;
import com.eltatro.base.model.train.eu.local.TPIndexSPModel;

import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.LocaleUtil2;
import app.util2.SharedPrefs;

/**
 * 各业务分区（英国 / 欧洲的火车与巴士）首页搜索使用的 {@link TPIndexSPModel}：
 * 从本地配置读取已保存的模型，没有时使用按分区生成的默认值
 * （搜索类型、成人数、乘客列表，以及按当前语言选择的默认起终点站）。
 *
 * <p><b>输入</b>：业务分区与当前语言。<br>
 * <b>输出</b>：{@link #createModelForRegion} / {@link #loadEuModel} 等返回的 TPIndexSPModel。<br>
 * <b>错误</b>：未知分区时起终点站为 {@code null}，{@link #createModelForRegion} 返回空模型。</p>
 */
public class SearchDefaults {

    /**
     * Read once when the class loads and shared by every loader; the lint suppression covers
     * keeping a Context in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static final Context appContext = FoundationContextHolder.getApplication();

    /**
     * Default EU bus model: only the adult and child counts are set here, unlike the EU train
     * default, which also zeroes baby and senior counts.
     */
    public static TPIndexSPModel createEuBusModel() {
            TPIndexSPModel spModel = new TPIndexSPModel();
            spModel.setSearchType(0);
            spModel.setAdultCount(1);
            spModel.setChildCount(0);
            spModel.setPassengerList(buildPassengers("eu_bus"));
            spModel.setFromStation(resolveFromStation("eu_bus"));
            spModel.setToStation(resolveToStation("eu_bus"));

            return spModel;
    }

    public static TPIndexSPModel loadEuBusModel() {
            // The default argument is built and serialized on every call, even when a stored value
            // exists, because Java evaluates it before the lookup. That means two station lookups
            // run each time.
            String jsonString = SharedPrefs.getStringOrDefault(
                appContext,
                "config_index_model_eu_bus",
                new Gson().toJson(createEuBusModel())
            );

            // Gson creates a new object on each call, so changes a caller makes to the returned
            // model do not alter the stored string.
            return new Gson().fromJson(jsonString, TPIndexSPModel.class);
    }

      /**
       * Picks the EU start station by testing Italian, French, Spanish, then German, in that
       * order; any other language falls back to the same code as the Italian branch.
       */
      private static TrainPalStationModel pickEuFromStation() {
            if (LocaleUtil2.isItalianLocale()) {
                return TrainPalDbFacade.getStationByCode("IT3889");
            } else if (LocaleUtil2.isFrenchLocale()) {
                return TrainPalDbFacade.getStationByCode("FR3454");
            } else if (LocaleUtil2.isSpanishLocale()) {
                return TrainPalDbFacade.getStationByCode("ES2239");
            } else if (LocaleUtil2.isGermanLocale()) {
                return TrainPalDbFacade.getStationByCode("DE0615");
            } else {
                return TrainPalDbFacade.getStationByCode("IT3889");
            }
        }

      /**
       * Default EU train model: it also zeroes the baby and senior counts, and its passenger list
       * has four entries instead of two.
       */
      public static TPIndexSPModel createEuTrainModel() {
            TPIndexSPModel spModel = new TPIndexSPModel();
            spModel.setSearchType(0);
            spModel.setAdultCount(1);
            spModel.setChildCount(0);
            spModel.setBabyCount(0);
            spModel.setSeniorCount(0);
            spModel.setPassengerList(buildPassengers("eu_train"));
            spModel.setFromStation(resolveFromStation("eu_train"));
            spModel.setToStation(resolveToStation("eu_train"));

            return spModel;
    }

      /**
       * Mirrors pickEuFromStation for the end station, with the same locale order and the same
       * fallback to the Italian branch's code.
       */
      private static TrainPalStationModel pickEuToStation() {
            if (LocaleUtil2.isItalianLocale()) {
                return TrainPalDbFacade.getStationByCode("IT3892");
            } else if (LocaleUtil2.isFrenchLocale()) {
                return TrainPalDbFacade.getStationByCode("FR2733");
            } else if (LocaleUtil2.isSpanishLocale()) {
                return TrainPalDbFacade.getStationByCode("ES2394");
            } else if (LocaleUtil2.isGermanLocale()) {
                return TrainPalDbFacade.getStationByCode("DE2804");
            } else {
                return TrainPalDbFacade.getStationByCode("IT3892");
            }
        }

    public static TPIndexSPModel loadEuModel() {
        // EU train uses the key config_index_model_eu while GB train uses config_index_model_uk.
        // Renaming either key would stop previously stored models from being found, and the
        // defaults would be returned instead.
        String jsonString = SharedPrefs.getStringOrDefault(
                appContext,
                "config_index_model_eu",
                new Gson().toJson(createEuTrainModel())
        );

        return new Gson().fromJson(jsonString, TPIndexSPModel.class);
    }

    /**
     * Region tests run in the order GB train, EU train, GB bus, EU bus, and the first match wins.
     * An unrecognized region yields a bare new model that is neither read from nor written to
     * preferences.
     */
    public static TPIndexSPModel createModelForRegion(String region) {

            if (TrainBusinessConfig.isGbTrainType(region)) {
                return loadGbModel();
            } else if (TrainBusinessConfig.isEuTrainType(region)) {
                return loadEuModel();
            } else if (TrainBusinessConfig.isGbBusType(region)) {
                return loadGbBusModel();
            } else if (TrainBusinessConfig.isEuBus(region)) {
                return loadEuBusModel();
            } else {
                return new TPIndexSPModel();
            }
        }

     /**
      * Default GB bus model; it has the same shape as the EU bus default but uses fixed GB station
      * codes instead of the locale picker.
      */
     public static TPIndexSPModel createGbBusModel() {
        TPIndexSPModel spModel = new TPIndexSPModel();
        spModel.setSearchType(0);
        spModel.setAdultCount(1);
        spModel.setChildCount(0);
        spModel.setPassengerList(buildPassengers("gb_bus"));
        spModel.setFromStation(resolveFromStation("gb_bus"));
        spModel.setToStation(resolveToStation("gb_bus"));

        return spModel;
    }

    public static TPIndexSPModel loadGbBusModel() {
        String jsonString = SharedPrefs.getStringOrDefault(
                appContext,
                "config_index_model_uk_bus",
                new Gson().toJson(createGbBusModel())
        );

        return new Gson().fromJson(jsonString, TPIndexSPModel.class);
    }

    /**
     * Default GB train model: one adult, no children, an Adult plus Child passenger list, and
     * fixed GB station codes.
     */
    public static TPIndexSPModel createGbTrainModel() {
        TPIndexSPModel spModel = new TPIndexSPModel();
        spModel.setSearchType(0);
        spModel.setAdultCount(1);
        spModel.setChildCount(0);
        spModel.setPassengerList(buildPassengers("gb_train"));
        spModel.setFromStation(resolveFromStation("gb_train"));
        spModel.setToStation(resolveToStation("gb_train"));

        return spModel;
    }

    public static TPIndexSPModel loadGbModel() {
        String jsonString = SharedPrefs.getStringOrDefault(
                appContext,
                "config_index_model_uk",
                new Gson().toJson(createGbTrainModel())
        );

        return new Gson().fromJson(jsonString, TPIndexSPModel.class);
    }


      /**
       * Start station per region. GB regions use fixed codes, both EU regions go through the
       * locale picker, and an unknown region returns null.
       */
      public static TrainPalStationModel resolveFromStation(String region) {
            if (TrainBusinessConfig.isGbTrainType(region)) {
                return TrainPalDbFacade.getStationByCode("GB1594");
            } else if (TrainBusinessConfig.isEuTrainType(region)) {
                return pickEuFromStation();
            } else if (TrainBusinessConfig.isGbBusType(region)) {
                return TrainPalDbFacade.getStationByCode("GB1608");
            } else if (TrainBusinessConfig.isEuBus(region)) {
                return pickEuFromStation();
            } else {
                return null;
            }
        }

    /**
     * All five passenger entries are built up front, Adult with count 1 and the rest with 0, and
     * then a subset is added per region. GB train, GB bus and EU bus get Adult and Child; EU train
     * gets Adult, Youth, Baby and Senior in that order. An unknown region returns an empty list.
     * The Adult count of 1 matches setAdultCount(1) in the createX methods.
     */
    private static List<TPPassengerModel> buildPassengers(String region){
        List<TPPassengerModel> passengerModelList = new ArrayList<>();
        TPPassengerModel adultModel = new TPPassengerModel().setPassengerType("Adult").setCount(1);
        TPPassengerModel childModel = new TPPassengerModel().setPassengerType("Child").setCount(0);
        TPPassengerModel youthModel = new TPPassengerModel().setPassengerType("Youth").setCount(0);
        TPPassengerModel seniorModel = new TPPassengerModel().setPassengerType("Senior").setCount(0);
        TPPassengerModel babyModel = new TPPassengerModel().setPassengerType("Baby").setCount(0);
        if (TrainBusinessConfig.isGbTrainType(region)) {
            passengerModelList.add(adultModel);
            passengerModelList.add(childModel);
        }else if (TrainBusinessConfig.isEuTrainType(region)) {
            passengerModelList.add(adultModel);
            passengerModelList.add(youthModel);
            passengerModelList.add(babyModel);
            passengerModelList.add(seniorModel);
        }else if (TrainBusinessConfig.isGbBusType(region)) {
            passengerModelList.add(adultModel);
            passengerModelList.add(childModel);
        }else if (TrainBusinessConfig.isEuBus(region)) {
            passengerModelList.add(adultModel);
            passengerModelList.add(childModel);
        }
        return passengerModelList;
    }

   /**
    * End station per region, with the same branch order as resolveFromStation; an unknown region
    * gives null.
    */
   public static TrainPalStationModel resolveToStation(String region) {
            if (TrainBusinessConfig.isGbTrainType(region)) {
                return TrainPalDbFacade.getStationByCode("GB1677");
            } else if (TrainBusinessConfig.isEuTrainType(region)) {
                return pickEuToStation();
            } else if (TrainBusinessConfig.isGbBusType(region)) {
                return TrainPalDbFacade.getStationByCode("GB1683");
            } else if (TrainBusinessConfig.isEuBus(region)) {
                return pickEuToStation();
            } else {
                return null;
            }
        }

}
