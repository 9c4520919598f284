/*
 * Keeps the home page search state (business type, stations, passenger counts, search type, dates,
 * passengers and railcards) in preferences, with one stored record per business type chosen by a
 * separate business-type key. Reads come in three forms: no-argument methods use the stored
 * current type, String methods use the type they are given, and TPIndexModel methods read a model
 * the caller already holds. Each load builds a new TPIndexModel through getTPIndexModel and
 * TPIndexSPHelper.getSPModel, and this class keeps no copy of its own. Writes go through
 * TPIndexSPHelper's updateSP methods and then return a reloaded or refreshed model. Several reads
 * pass through completeSeasonData, and passenger reads also pass through completeITData, so search
 * type 4 and Italian lines can return defaults in place of stored values.
 */
package com.eltatro.base.helper.train;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.TPDefaultRoute;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.db.greendao.helper.DaoHelper;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPPassengerModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.payment.model.business.TPCountryCode;
import com.eltatro.base.model.train.eu.local.TPIndexModel;
import com.eltatro.base.model.train.eu.local.TPIndexSPModel;
import com.eltatro.base.util.train.EuroStarUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PreferencesUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;
import java.util.Locale;

/**
 * 主页缓存帮助类
 *
 */
public class TPIndexHelper {
    /**
     * Static hook read by every PatchProxy.proxy call below. When it offers no patch for a method,
     * proxy reports isSupported false and that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preference key for the current business type string, such as "gb_train" or "eu_bus".
     * getBusinessType reads it and updateBusinessType writes it.
     */
    private static final String CONFIG_INDEX_BUSINESS_TYPE = "config_index_business_type";
    /**
     * Legacy key that held a single from-station as JSON for all business types.
     * migrationIndexStationData copies it into both train records and then writes null under it.
     */
    private static final String CONFIG_INDEX_FROM_STATION = "config_index_from_station";
    /**
     * Legacy to-station key, migrated and cleared the same way as CONFIG_INDEX_FROM_STATION.
     */
    private static final String CONFIG_INDEX_TO_STATION = "config_index_to_station";

    /**
     * 获取当前最新的缓存model对象
     */
    public static TPIndexModel getTPIndexModel(){
        // AppMethodBeat.i opens a trace bracket, and every exit path closes it with
        // AppMethodBeat.o using the same id. Any new early return in a method here needs its own
        // matching o call before it.
        AppMethodBeat.i(67628);
        // PatchProxy.proxy looks for a patch for this method through changeQuickRedirect. When
        // isSupported is true, the patch result is cast and returned and the body is skipped. The
        // same guard opens every method in the class except the two-argument completeITData.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6684, new Class[0], TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67628);
            return tpIndexModel;
        }
        // A new model is built on every call. getBusinessType is read twice here, once for the
        // model's label and once to choose which stored record to load, and both reads use the
        // same key.
        TPIndexModel tpIndexModel = new TPIndexModel();
        tpIndexModel.setBusinessType(getBusinessType());
        // The record is keyed by business type, so changing the stored type through
        // updateBusinessType changes the record that every no-argument getter below sees.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.getSPModel(getBusinessType());
        tpIndexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67628);
        return tpIndexModel;
    }

    /**
     * 迁移首页缓存数据：旧的站点缓存只有一个key，现在按业务类型区分不同的key
     */
    public static void migrationIndexSPData(){
        AppMethodBeat.i(67625);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6681, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(67625);
            return;
        }
        // The three steps run in order inside one try. Defaults are filled first, the legacy
        // station keys are moved next, and init then copies stations between the gb_train and
        // eu_train records. An exception in an earlier step skips the later ones.
        try {
            //补全站点默认数据
            TPIndexSPHelper.completeIndexStationDefaultData();
            //把旧key下的站点缓存迁移到按业务类型区分的key
            migrationIndexStationData();
            //同步英国火车和欧洲火车的站点缓存
            init();
        } catch (Exception e) {
            // Failures are only printed. Malformed legacy JSON, which makes Gson throw, leaves
            // migration partly done, and any legacy key not yet cleared stays set for the next
            // run.
            e.printStackTrace();
        }
        AppMethodBeat.o(67625);
    }

    /**
     * 把旧key下的站点缓存迁移到按业务类型区分的key
     */
    public static void migrationIndexStationData(){
        AppMethodBeat.i(67626);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6682, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(67626);
            return;
        }
        // Both legacy strings are read before any key is cleared. The business-type reset at the
        // end tests these saved strings rather than reading preferences again.
        Context context = PalApplication.getInstance().getApplicationContext();
        Gson gson = new Gson();
        String fromStationStr = PreferencesUtils.getString(context, CONFIG_INDEX_FROM_STATION);
        String toStationStr = PreferencesUtils.getString(context, CONFIG_INDEX_TO_STATION);
        if(!CommonUtils.isEmptyOrNull(fromStationStr)){
            // Gson turns the stored JSON into a station. Malformed text throws here instead of
            // returning null, and the exception leaves this method.
            TrainPalStationModel fromStationModel = gson.fromJson(fromStationStr, TrainPalStationModel.class);
            if(fromStationModel != null){
                // The one legacy station is written to both train records, so gb_train and
                // eu_train start from the same from-station.
                TPIndexSPHelper.updateSPFromStation("gb_train", fromStationModel);
                TPIndexSPHelper.updateSPFromStation("eu_train", fromStationModel);
                // The legacy key is cleared only after a non-null parse, so a value that parses to
                // null stays in place and is read again next time.
                PreferencesUtils.putString(context, CONFIG_INDEX_FROM_STATION, null);
            }
        }
        // Handled the same way as the from-station. The two keys are independent, so one may
        // migrate while the other is empty.
        if(!CommonUtils.isEmptyOrNull(toStationStr)){
            TrainPalStationModel toStationModel = gson.fromJson(toStationStr, TrainPalStationModel.class);
            if(toStationModel != null){
                TPIndexSPHelper.updateSPToStation("gb_train", toStationModel);
                TPIndexSPHelper.updateSPToStation("eu_train", toStationModel);
                PreferencesUtils.putString(context, CONFIG_INDEX_TO_STATION, null);
            }
        }
        //有旧站点缓存时，按线路重置业务类型
        if(!CommonUtils.isEmptyOrNull(fromStationStr) || !CommonUtils.isEmptyOrNull(toStationStr)){
            // Runs when either legacy string was non-empty, even if its parse gave null. The type
            // is chosen only after both stations are written, so TPIndexCountryHelper.isUKLine()
            // is called with the migrated stations in place.
            updateBusinessType(TPIndexCountryHelper.isUKLine() ? "gb_train" : "eu_train");
        }
        AppMethodBeat.o(67626);
    }

    /**
     * 初始化数据，针对一些联动的业务缓存，比如GB_TRAIN和EU_TRAIN
     */
    public static void init() {
        AppMethodBeat.i(67627);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6683, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(67627);
            return;
        }
        //英国火车和欧洲火车的站点缓存保持一致
        if(isGB_TRAIN()){
            TPIndexSPHelper.updateSPFromStation("eu_train", getFromStationModel("gb_train"));
            TPIndexSPHelper.updateSPToStation("eu_train", getToStationModel("gb_train"));
        }else if(isEU_TRAIN()){
            TPIndexSPHelper.updateSPFromStation("gb_train", getFromStationModel("eu_train"));
            TPIndexSPHelper.updateSPToStation("gb_train", getToStationModel("eu_train"));
        }
        AppMethodBeat.o(67627);
    }

    /**
     * 业务类型 :火车，包含英国火车和欧洲火车
     */
    public static boolean isTrain() {
        AppMethodBeat.i(67645);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6701, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67645);
            return booleanValue;
        }
        // True for either train type and false for both bus types and "Flight". The type checks
        // ignore case, so "GB_TRAIN" also counts.
        boolean is = isGB_TRAIN() || isEU_TRAIN();
        AppMethodBeat.o(67645);
        return is;
    }
    /**
     * 英国业务：英国火车或英国汽车，且为英国线路 {@link TPIndexCountryHelper#isUKLine()}
     */
    public static boolean isUK() {
        AppMethodBeat.i(67652);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6708, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67652);
            return booleanValue;
        }
        //线路为UK
        boolean is = (isGB_TRAIN() || isGB_BUS()) && TPIndexCountryHelper.isUKLine();
        AppMethodBeat.o(67652);
        return is;
    }
    /**
     * 欧洲业务：欧洲火车或欧洲汽车，且为欧洲线路 {@link TPIndexCountryHelper#isEULine()}
     */
    public static boolean isEU() {
        AppMethodBeat.i(67653);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6709, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67653);
            return booleanValue;
        }
        //线路为EU
        boolean is =  (isEU_TRAIN() || isEU_BUS()) && TPIndexCountryHelper.isEULine();
        AppMethodBeat.o(67653);
        return is;
    }
    /**
     * EURO_STAR线路，同时满足：
     * 1.出发站和到达站都是eurostar车站
     * 2.出发站和到达站不在同一个国家
     */
    public static boolean isEUStarLine() {
        AppMethodBeat.i(67661);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6717, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67661);
            return booleanValue;
        }
        // Both stations come from the current type's record, and the rule below compares their
        // location codes rather than their country codes.
        String fromCountryCode = getFromStationModel().getLocationCode();
        String toCountryCode = getToStationModel().getLocationCode();
        // The empty check comes first, so the substring calls below only run on codes that have
        // passed it.
        if(CommonUtils.isEmptyOrNull(fromCountryCode, toCountryCode)){
            AppMethodBeat.o(67661);
            return false;
        }
        // Both codes must pass EuroStarUtils.isEuroStarStation before their prefixes are compared.
        if(EuroStarUtils.isEuroStarStation(fromCountryCode) && EuroStarUtils.isEuroStarStation(toCountryCode)){
            //站点编码前两位为国家，同一个国家内的线路不算
            if(!fromCountryCode.substring(0,2).toLowerCase(Locale.ROOT).equals(toCountryCode.substring(0,2).toLowerCase(Locale.ROOT))){
                AppMethodBeat.o(67661);
                return true;
            }
        }
        AppMethodBeat.o(67661);
        return false;
    }
    /**
     * 法国线路的欧洲火车 {@link TPIndexCountryHelper#isFRLine()}
     */
    public static boolean isFR() {
        AppMethodBeat.i(67660);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6716, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67660);
            return booleanValue;
        }
        // Only an eu_train type qualifies, so a bus on a French line gives false. isFRLine is
        // reached only after the type check passes.
        boolean is = isEU_TRAIN() && TPIndexCountryHelper.isFRLine();
        AppMethodBeat.o(67660);
        return is;
    }
    /**
     * 意大利线路的欧洲火车 {@link TPIndexCountryHelper#isITLine()}
     */
    public static boolean isIT() {
        AppMethodBeat.i(67654);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6710, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67654);
            return booleanValue;
        }
        // Same pattern as isFR, using the Italian line check. The one-argument completeITData
        // relies on this result to swap in Italian default passengers.
        boolean is = isEU_TRAIN() && TPIndexCountryHelper.isITLine();
        AppMethodBeat.o(67654);
        return is;
    }
    /**
     * 西班牙线路的欧洲火车 {@link TPIndexCountryHelper#isESLine()}
     */
    public static boolean isES() {
        AppMethodBeat.i(67659);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6715, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67659);
            return booleanValue;
        }
        // Same pattern for the Spanish line. The line check is skipped unless the type is
        // eu_train.
        boolean is = isEU_TRAIN() && TPIndexCountryHelper.isESLine();
        AppMethodBeat.o(67659);
        return is;
    }
    /**
     * 德国线路的欧洲火车 {@link TPIndexCountryHelper#isDELine()}
     */
    public static boolean isDE() {
        AppMethodBeat.i(67658);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6714, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67658);
            return booleanValue;
        }
        // Same pattern for the German line.
        boolean is = isEU_TRAIN() && TPIndexCountryHelper.isDELine();
        AppMethodBeat.o(67658);
        return is;
    }
    /**
     * 业务类型 : 欧洲汽车
     */
    public static boolean isEU_BUS() {
        AppMethodBeat.i(67639);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6695, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67639);
            return booleanValue;
        }
        // Each type check reads preferences again through getBusinessType, so a compound check
        // such as isCoach can read the key twice.
        boolean is = "eu_bus".equalsIgnoreCase(getBusinessType());
        AppMethodBeat.o(67639);
        return is;
    }
    /**
     * 业务类型 ： 欧洲火车
     */
    public static boolean isEU_TRAIN(){
        AppMethodBeat.i(67633);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6689, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67633);
            return booleanValue;
        }
        // The literal is the receiver of equalsIgnoreCase, so a null stored type gives false, and
        // "EU_TRAIN" matches too.
        boolean is = "eu_train".equalsIgnoreCase(getBusinessType());
        AppMethodBeat.o(67633);
        return is;
    }
    /**
     * 业务类型 :英国火车
     */
    public static boolean isGB_TRAIN() {
        AppMethodBeat.i(67630);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6686, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67630);
            return booleanValue;
        }
        // Same case-insensitive comparison, against "gb_train".
        boolean is = "gb_train".equalsIgnoreCase(getBusinessType());
        AppMethodBeat.o(67630);
        return is;
    }
    /**
     * 业务类型 : 英国汽车
     */
    public static boolean isGB_BUS() {
        AppMethodBeat.i(67636);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6692, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67636);
            return booleanValue;
        }
        // Same case-insensitive comparison, against "gb_bus".
        boolean is = "gb_bus".equalsIgnoreCase(getBusinessType());
        AppMethodBeat.o(67636);
        return is;
    }

    /**
     * 大巴业务: 英国大巴，欧洲大巴
     */
    public static boolean isCoach() {
        AppMethodBeat.i(67647);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6703, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67647);
            return booleanValue;
        }
        // True for either bus type, false for both train types and "Flight".
        boolean is = isGB_BUS() || isEU_BUS();
        AppMethodBeat.o(67647);
        return is;
    }

    /**
     * 业务类型 ：机票
     */
    public static boolean isFLIGHT(){
        AppMethodBeat.i(67642);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6698, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67642);
            return booleanValue;
        }
        // The flight value is written "Flight" with a capital F, but the comparison ignores case.
        boolean is = "Flight".equalsIgnoreCase(getBusinessType());
        AppMethodBeat.o(67642);
        return is;
    }

    /**
     * 是否为英国火车的季票查询（查询类型4）
     */
    public static boolean isSeason(){
        AppMethodBeat.i(67649);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6705, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67649);
            return booleanValue;
        }
        // Season needs both the gb_train type and search type 4. completeSeasonData itself checks
        // only the search type, so a stored 4 under another type still gets season defaults from
        // the getters even though this returns false.
        boolean is = isGB_TRAIN() && 4 == getSearchType();
        AppMethodBeat.o(67649);
        return is;
    }

    /**
     * 获取成人数量
     */
    public static int getAdultCount(){
        AppMethodBeat.i(67713);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6769, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67713);
            return intValue;
        }
        // The current record goes through completeSeasonData, so under search type 4 the adult
        // count comes from the season defaults. Example: stored adults 3 with search type 4
        // returns the season model's adult count, not 3.
        TPIndexModel tpIndexModel = getTPIndexModel();
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        int count = tpIndexSPModel.getAdultCount();
        AppMethodBeat.o(67713);
        return count;
    }

    /**
     * 获取儿童数量
     */
    public static int getChildCount(){
        AppMethodBeat.i(67716);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6772, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67716);
            return intValue;
        }
        // Applies the same season substitution as getAdultCount.
        TPIndexModel tpIndexModel = getTPIndexModel();
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        int count = tpIndexSPModel.getChildCount();
        AppMethodBeat.o(67716);
        return count;
    }

    /**
     * 获取青少年数量
     */
    public static int getYouthCount(){
        AppMethodBeat.i(67722);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6778, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67722);
            return intValue;
        }
        // Read straight from the stored record, with no season substitution, unlike the adult and
        // child counts.
        TPIndexModel tpIndexModel = getTPIndexModel();
        int count = tpIndexModel.getTpIndexSPModel().getYouthCount();
        AppMethodBeat.o(67722);
        return count;
    }

    /**
     * 获取老人数量
     */
    public static int getSeniorCount(){
        AppMethodBeat.i(67719);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6775, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67719);
            return intValue;
        }
        // Read directly, without season substitution.
        TPIndexModel tpIndexModel = getTPIndexModel();
        int count = tpIndexModel.getTpIndexSPModel().getSeniorCount();
        AppMethodBeat.o(67719);
        return count;
    }

    /**
     * 获取婴儿数量
     */
    public static int getBabyCount(){
        AppMethodBeat.i(67725);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6781, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67725);
            return intValue;
        }
        // Read directly, without season substitution.
        TPIndexModel tpIndexModel = getTPIndexModel();
        int count = tpIndexModel.getTpIndexSPModel().getBabyCount();
        AppMethodBeat.o(67725);
        return count;
    }

    /**
     * 获取当前业务类型，没有缓存时按启动线路默认为GB_TRAIN或EU_TRAIN
     */
    public static String getBusinessType(){
        AppMethodBeat.i(67701);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6757, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(67701);
            return str;
        }
        // The fallback applies only when the key holds no value. It follows
        // TPDefaultRoute.isLaunchUK, choosing "gb_train" when true and "eu_train" otherwise, and
        // this method does not write it back.
        String defaultBusinessName = TPDefaultRoute.isLaunchUK ? "gb_train" : "eu_train";
        String str = PreferencesUtils
                .getString(PalApplication.getInstance().getApplicationContext(), CONFIG_INDEX_BUSINESS_TYPE, defaultBusinessName);
        AppMethodBeat.o(67701);
        return str;
    }
    /**
     * 获取当前业务类型的出发站点对象
     */
    public static TrainPalStationModel getFromStationModel(){
        AppMethodBeat.i(67702);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6758, new Class[0], TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67702);
            return trainPalStationModel;
        }
        // Returns the current record's from-station as stored. No default is put in its place here
        // when it is null.
        TPIndexModel tpIndexModel = getTPIndexModel();
        TrainPalStationModel model = tpIndexModel.getTpIndexSPModel().getFromStation();
        AppMethodBeat.o(67702);
        return model;
    }
    /**
     * 英国火车的出发站点，不是英国站点时使用默认站点
     */
    public static TrainPalStationModel getUKFromStationModel(){
        AppMethodBeat.i(67705);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6761, new Class[0], TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67705);
            return trainPalStationModel;
        }
        // The default station is looked up in TrainDBUtil by its fixed id on every call, before
        // the cached station is checked.
        TrainPalStationModel defaultFromStation = TrainDBUtil.getStationModelById("GB1608");
        TrainPalStationModel stationModel = getFromStationModel("gb_train");
        // The cached gb_train from-station is kept only if its country code equals
        // TPCountryCode.GB's code, ignoring case. A null station or one with any other code gives
        // the "GB1608" record instead.
        boolean isUK = stationModel != null && TPCountryCode.GB.getCountryCode().equalsIgnoreCase(stationModel.getCountryCode());
        defaultFromStation = isUK ? stationModel : defaultFromStation;
        AppMethodBeat.o(67705);
        return defaultFromStation;
    }

    /**
     * {@link #getFromStationModel()}
     */
    public static TrainPalStationModel getFromStationModel(String businessType){
        AppMethodBeat.i(67703);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6759, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67703);
            return trainPalStationModel;
        }
        // Reads the named type's record without touching the stored current type, which lets init
        // read gb_train and eu_train whichever one is active.
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        TrainPalStationModel model = tpIndexModel.getTpIndexSPModel().getFromStation();
        AppMethodBeat.o(67703);
        return model;
    }
    /**
     * 获取当前业务类型的到达站点对象
     */
    public static TrainPalStationModel getToStationModel(){
        AppMethodBeat.i(67706);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6762, new Class[0], TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67706);
            return trainPalStationModel;
        }
        // To-station counterpart of getFromStationModel().
        TPIndexModel tpIndexModel = getTPIndexModel();
        TrainPalStationModel model = tpIndexModel.getTpIndexSPModel().getToStation();
        AppMethodBeat.o(67706);
        return model;
    }
    /**
     * 英国火车的到达站点，不是英国站点时使用默认站点
     */
    public static TrainPalStationModel getUKToStationModel(){
        AppMethodBeat.i(67709);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6765, new Class[0], TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67709);
            return trainPalStationModel;
        }
        // Same fallback rule as getUKFromStationModel, with "GB1683" as the default to-station.
        TrainPalStationModel defaultToStation = TrainDBUtil.getStationModelById("GB1683");
        TrainPalStationModel stationModel = getToStationModel("gb_train");
        boolean isUK = stationModel != null && TPCountryCode.GB.getCountryCode().equalsIgnoreCase(stationModel.getCountryCode());
        defaultToStation = isUK ? stationModel : defaultToStation;
        AppMethodBeat.o(67709);
        return defaultToStation;
    }
    /**
     * {@link #getToStationModel()}
     */
    public static TrainPalStationModel getToStationModel(String businessType){
        AppMethodBeat.i(67707);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6763, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67707);
            return trainPalStationModel;
        }
        // Named-type counterpart of getToStationModel().
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        TrainPalStationModel model = tpIndexModel.getTpIndexSPModel().getToStation();
        AppMethodBeat.o(67707);
        return model;
    }

    /**
     * 获取查询类型
     */
    public static int getSearchType(){
        AppMethodBeat.i(67710);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6766, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67710);
            return intValue;
        }
        // Returns the raw stored search type, with no substitution. isSeason compares this value
        // with 4.
        TPIndexModel tpIndexModel = getTPIndexModel();
        int searchType = tpIndexModel.getTpIndexSPModel().getSearchType();
        AppMethodBeat.o(67710);
        return searchType;
    }

    /**
     * 出发日期
     */
    public static String getOutboundDate() {
        AppMethodBeat.i(67731);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6787, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(67731);
            return str;
        }
        // The outbound date goes through the season substitution, so under search type 4 it is the
        // season model's date.
        TPIndexModel tpIndexModel = getTPIndexModel();
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        String result = tpIndexSPModel.getOutboundDate();
        AppMethodBeat.o(67731);
        return result;
    }

    /**
     * 返程日期
     */
    public static String getInboundDate() {
        AppMethodBeat.i(67734);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6790, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(67734);
            return str;
        }
        TPIndexModel tpIndexModel = getTPIndexModel();
        // The inbound date is read without season substitution, so it can disagree with a season
        // outbound date.
        TPIndexSPModel tpIndexSPModel = tpIndexModel.getTpIndexSPModel();
        String result = tpIndexSPModel.getInboundDate();
        AppMethodBeat.o(67734);
        return result;
    }

    /**
     * 乘客列表
     */
    public static List<TPPassengerModel> getPassengerList() {
        AppMethodBeat.i(67737);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6793, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List<TPPassengerModel> list = (List<TPPassengerModel>) proxyResult.result;
            AppMethodBeat.o(67737);
            return list;
        }
        TPIndexModel tpIndexModel = getTPIndexModel();
        // Italian defaults are applied before the season step, and the season step then runs on
        // whatever the first step returned. On an Italian eu_train line that is a new
        // TPIndexSPModel holding only the Italian passenger list, so its own search type decides
        // the season check.
        TPIndexSPModel tpIndexSPModel = completeITData(tpIndexModel.getTpIndexSPModel());
        tpIndexSPModel = completeSeasonData(tpIndexSPModel);
        List<TPPassengerModel> passengers = tpIndexSPModel.getPassengerList();
        AppMethodBeat.o(67737);
        return passengers;
    }

    /**
     * 意大利默认乘客
     */
    private static TPIndexSPModel completeITData(TPIndexSPModel tpIndexSPModel){
        AppMethodBeat.i(67741);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexSPModel}, null, changeQuickRedirect, true, 6797, new Class[]{TPIndexSPModel.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel model = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67741);
            return model;
        }
        // Uses the no-argument isIT, which reads the stored current type and its line. The
        // two-argument overload below takes that decision from the caller instead.
        if(isIT()){
            // A new model is built rather than editing the stored one, so the stored record is
            // left unchanged and only the passenger list is filled on the result.
            TPIndexSPModel defualtTpIndexSPModel = new TPIndexSPModel();
            defualtTpIndexSPModel.setPassengerList(TPIndexSPHelper.getITSPPassengerList());
            AppMethodBeat.o(67741);
            return defualtTpIndexSPModel;
        }
        AppMethodBeat.o(67741);
        return tpIndexSPModel;
    }

    /**
     * 意大利默认乘客，是否为意大利由调用方按所请求的业务类型判断
     */
    private static TPIndexSPModel completeITData(TPIndexSPModel tpIndexSPModel, boolean isIT){
        // Has no patch guard or trace bracket. The caller supplies isIT, which lets the String and
        // TPIndexModel overloads judge Italy against their own type instead of the stored one.
        if(isIT){
            TPIndexSPModel defualtTpIndexSPModel = new TPIndexSPModel();
            defualtTpIndexSPModel.setPassengerList(TPIndexSPHelper.getITSPPassengerList());
            return defualtTpIndexSPModel;
        }
        return tpIndexSPModel;
    }


    /**
     * 季票查询（查询类型4）时使用季票默认数据，保留出发站、到达站和查询类型
     */
    public static TPIndexSPModel completeSeasonData(TPIndexSPModel tpIndexSPModel){
        AppMethodBeat.i(67740);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexSPModel}, null, changeQuickRedirect, true, 6796, new Class[]{TPIndexSPModel.class}, TPIndexSPModel.class);
        if (proxyResult.isSupported) {
            TPIndexSPModel model = (TPIndexSPModel) proxyResult.result;
            AppMethodBeat.o(67740);
            return model;
        }
        // The test looks only at search type 4 and not at the business type, so any record that
        // stores 4 gets the season defaults.
        if(4 == tpIndexSPModel.getSearchType()){
            // The season model from TPIndexSPHelper supplies every other field. Only the stations
            // and search type are carried over from the stored record, so a season search keeps
            // its route.
            TPIndexSPModel defualtTpIndexSPModel = TPIndexSPHelper.getUKSeasonSPModel();
            defualtTpIndexSPModel.setFromStation(tpIndexSPModel.getFromStation());
            defualtTpIndexSPModel.setToStation(tpIndexSPModel.getToStation());
            defualtTpIndexSPModel.setSearchType(tpIndexSPModel.getSearchType());
            AppMethodBeat.o(67740);
            return defualtTpIndexSPModel;
        }
        AppMethodBeat.o(67740);
        return tpIndexSPModel;
    }
    /**
     * 铁路卡
     * {@link DaoHelper#getFilterRailcards(List)}
     */
    public static List<TrainPalGarvoRiaModel> getRailcards(){
        AppMethodBeat.i(67728);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6784, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List<TrainPalGarvoRiaModel> list = (List<TrainPalGarvoRiaModel>) proxyResult.result;
            AppMethodBeat.o(67728);
            return list;
        }
        // Railcards also go through the season substitution before DaoHelper.getFilterRailcards
        // filters them. Under search type 4 the result is the filtered season railcards.
        TPIndexModel tpIndexModel = getTPIndexModel();
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        List<TrainPalGarvoRiaModel> cards = DaoHelper.getFilterRailcards(tpIndexSPModel.getRailcards());
        AppMethodBeat.o(67728);
        return cards;
    }
    /************************************************设置SP缓存值************************************************/
    /**
     * 更新业务类型
     */
    public static TPIndexModel updateBusinessType(String businessType){
        AppMethodBeat.i(67662);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6718, new Class[]{String.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67662);
            return tpIndexModel;
        }
        // Writing this key changes the record that every no-argument getter and updater uses
        // afterwards, and the returned model is loaded under the new type. The value is not
        // checked against the known types.
        PreferencesUtils.putString(PalApplication.getInstance().getApplicationContext(), CONFIG_INDEX_BUSINESS_TYPE, businessType);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67662);
        return tpIndexModel;
    }
    /**
     * 更新首页主缓存信息
     */
    public static TPIndexModel updateFromStation(TrainPalStationModel fromStation){
        AppMethodBeat.i(67664);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fromStation}, null, changeQuickRedirect, true, 6720, new Class[]{TrainPalStationModel.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67664);
            return tpIndexModel;
        }
        // Writes only the current type's record and leaves its train or bus twin alone, unlike
        // updateFromStationEx.
        TPIndexSPHelper.updateSPFromStation(getBusinessType(), fromStation);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67664);
        return tpIndexModel;
    }
    /**
     * 切换站点缓存
     * {@link #updateFromStation(TrainPalStationModel)}
     */
    public static TPIndexModel updateFromStationEx(TrainPalStationModel fromStation){
        AppMethodBeat.i(67663);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fromStation}, null, changeQuickRedirect, true, 6719, new Class[]{TrainPalStationModel.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67663);
            return tpIndexModel;
        }
        // The switch matches exactly, unlike the case-insensitive isX checks, so only the four
        // lower-case values enter a branch. "Flight" or any other value writes nothing and just
        // returns the reloaded model.
        String businessName = getBusinessType();
        switch (businessName){
            case "gb_train":
            case "eu_train":
                // The station goes to both train records, so they stay in step the same way init
                // keeps them.
                TPIndexSPHelper.updateSPFromStation("gb_train", fromStation);
                // The business type is reset from TPIndexCountryHelper.isUKLine() only after both
                // records hold the new station, so picking a station can move the user between
                // gb_train and eu_train.
                TPIndexSPHelper.updateSPFromStation("eu_train", fromStation);
                //重置业务类型
                updateBusinessType(TPIndexCountryHelper.isUKLine() ?
                        "gb_train" : "eu_train");
                break;
            case "gb_bus":
            case "eu_bus":
                // Bus records are paired the same way, and the reset chooses between gb_bus and
                // eu_bus.
                TPIndexSPHelper.updateSPFromStation("gb_bus", fromStation);
                TPIndexSPHelper.updateSPFromStation("eu_bus", fromStation);
                //重置业务类型
                updateBusinessType(TPIndexCountryHelper.isUKLine() ?
                        "gb_bus" : "eu_bus");
                break;
        }
        // Reloaded after any reset, so the model carries the type chosen by the line check rather
        // than the type read at the start.
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67663);
        return tpIndexModel;
    }
    /**
     * 更新首页主缓存信息
     */
    public static TPIndexModel updateToStation(TrainPalStationModel toStation){
        AppMethodBeat.i(67668);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{toStation}, null, changeQuickRedirect, true, 6724, new Class[]{TrainPalStationModel.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67668);
            return tpIndexModel;
        }
        // Current-type-only counterpart of updateToStationEx, with no twin copy and no type reset.
        TPIndexSPHelper.updateSPToStation(getBusinessType(), toStation);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67668);
        return tpIndexModel;
    }
    /**
     * 切换站点缓存
     * {@link #updateToStation(TrainPalStationModel)}
     */
    public static TPIndexModel updateToStationEx(TrainPalStationModel toStation){
        AppMethodBeat.i(67667);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{toStation}, null, changeQuickRedirect, true, 6723, new Class[]{TrainPalStationModel.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67667);
            return tpIndexModel;
        }
        // Same switch as updateFromStationEx, with the same exact-match rule and the same no-op
        // for other values.
        String businessName = getBusinessType();
        switch (businessName){
            case "gb_train":
            case "eu_train":
                // Both train records get the to-station, and only then is the type reset by line.
                TPIndexSPHelper.updateSPToStation("gb_train", toStation);
                TPIndexSPHelper.updateSPToStation("eu_train", toStation);
                //重置业务类型
                updateBusinessType(TPIndexCountryHelper.isUKLine() ?
                        "gb_train" : "eu_train");
                break;
            case "gb_bus":
            case "eu_bus":
                // The bus pair is handled the same way.
                TPIndexSPHelper.updateSPToStation("gb_bus", toStation);
                TPIndexSPHelper.updateSPToStation("eu_bus", toStation);
                //重置业务类型
                updateBusinessType(TPIndexCountryHelper.isUKLine() ?
                        "gb_bus" : "eu_bus");
                break;
        }
        // Reloaded after the reset so the returned model's type matches what was just stored.
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67667);
        return tpIndexModel;
    }
    /**
     * 更新成人数量
     * {@link #updateAdultCount(String, int)}
     */
    public static TPIndexModel updateAdultCount(int count){
        AppMethodBeat.i(67674);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{count}, null, changeQuickRedirect, true, 6730, new Class[]{Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67674);
            return tpIndexModel;
        }
        // Writes under the stored current type and then reloads. The result is a new instance, not
        // a model the caller already holds.
        TPIndexSPHelper.updateSPAdultCount(getBusinessType(), count);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67674);
        return tpIndexModel;
    }

    /**
     * 更新儿童数量
     * {@link #updateChildCount(String, int)}
     */
    public static TPIndexModel updateChildCount(int count){
        AppMethodBeat.i(67677);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{count}, null, changeQuickRedirect, true, 6733, new Class[]{Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67677);
            return tpIndexModel;
        }
        // Same write-then-reload pattern as updateAdultCount.
        TPIndexSPHelper.updateSPChildCount(getBusinessType(), count);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67677);
        return tpIndexModel;
    }


    /**
     * 更新青少年数量
     * {@link #updateYouthCount(String, int)}
     */
    public static TPIndexModel updateYouthCount(int count){
        AppMethodBeat.i(67683);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{count}, null, changeQuickRedirect, true, 6739, new Class[]{Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67683);
            return tpIndexModel;
        }
        // Youth count is read back raw, so the written value is what getYouthCount returns.
        TPIndexSPHelper.updateSPYouthCount(getBusinessType(), count);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67683);
        return tpIndexModel;
    }

    /**
     * 更新老人数量
     * {@link #updateSeniorCount(String, int)}
     */
    public static TPIndexModel updateSeniorCount(int count){
        AppMethodBeat.i(67680);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{count}, null, changeQuickRedirect, true, 6736, new Class[]{Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67680);
            return tpIndexModel;
        }
        // Senior count is read back raw, as written.
        TPIndexSPHelper.updateSPSeniorCount(getBusinessType(), count);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67680);
        return tpIndexModel;
    }

    /**
     * 更新婴儿数量
     * {@link #updateBabyCount(String, int)}
     */
    public static TPIndexModel updateBabyCount(int count){
        AppMethodBeat.i(67686);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{count}, null, changeQuickRedirect, true, 6742, new Class[]{Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67686);
            return tpIndexModel;
        }
        // Baby count is read back raw, as written.
        TPIndexSPHelper.updateSPBabyCount(getBusinessType(), count);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67686);
        return tpIndexModel;
    }

    /**
     * 更新查询类型
     * {@link #updateSearchType(String, int)}
     */
    public static TPIndexModel updateSearchType(int searchType){
        AppMethodBeat.i(67671);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{searchType}, null, changeQuickRedirect, true, 6727, new Class[]{Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67671);
            return tpIndexModel;
        }
        // Storing 4 here under gb_train makes isSeason() true, and the season defaults then
        // replace adult, child, outbound date, passenger and railcard reads.
        TPIndexSPHelper.updateSPSearchType(getBusinessType(), searchType);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67671);
        return tpIndexModel;
    }

    /**
     * 更新乘客，多个乘客
     * {@link #updatePassengerList(String, List)}
     */
    public static TPIndexModel updatePassengerList(List<TPPassengerModel> list){
        AppMethodBeat.i(67698);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6754, new Class[]{List.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67698);
            return tpIndexModel;
        }
        // The list goes to TPIndexSPHelper as given. On an Italian line or with search type 4,
        // passenger reads still return defaults instead of this list.
        TPIndexSPHelper.updateSPPassengerList(getBusinessType(), list);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67698);
        return tpIndexModel;
    }

    /**
     * 更新出发日期
     */
    public static TPIndexModel updateOutboundDate(String outboundDate){
        AppMethodBeat.i(67692);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{outboundDate}, null, changeQuickRedirect, true, 6748, new Class[]{String.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67692);
            return tpIndexModel;
        }
        // Under search type 4, the outbound date still reads back as the season default rather
        // than this value.
        TPIndexSPHelper.updateSPOutboundDate(getBusinessType(), outboundDate);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67692);
        return tpIndexModel;
    }

    /**
     * 更新返程日期
     */
    public static TPIndexModel updateInboundDate(String inboundDate){
        AppMethodBeat.i(67695);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inboundDate}, null, changeQuickRedirect, true, 6751, new Class[]{String.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67695);
            return tpIndexModel;
        }
        // The inbound date reads back as written, since no read path substitutes it.
        TPIndexSPHelper.updateSPInboundDate(getBusinessType(), inboundDate);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67695);
        return tpIndexModel;
    }

    /**
     * 铁路卡更新
     * {@link #updateRailcards(String, List)}
     */
    public static TPIndexModel updateRailcards(List<TrainPalGarvoRiaModel> list){
        AppMethodBeat.i(67689);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6745, new Class[]{List.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67689);
            return tpIndexModel;
        }
        // Reads filter the stored list through DaoHelper.getFilterRailcards, so what comes back
        // may differ from what was written.
        TPIndexSPHelper.updateSPRailcards(getBusinessType(), list);
        TPIndexModel tpIndexModel = getTPIndexModel();
        AppMethodBeat.o(67689);
        return tpIndexModel;
    }
    /************************************************根据业务类型读取缓存************************************************/
    /**
     * 获取当前业务类型的最新缓存数据对象，业务类型以传入的businessType为准
     */
    public static TPIndexModel getTPIndexModel(String businessType){
        AppMethodBeat.i(67629);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6685, new Class[]{String.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67629);
            return tpIndexModel;
        }
        // Same construction as getTPIndexModel() but with the caller's type, which is neither
        // checked nor stored as current. An unknown type still goes to TPIndexSPHelper.getSPModel
        // as it is.
        TPIndexModel tpIndexModel = new TPIndexModel();
        tpIndexModel.setBusinessType(businessType);
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.getSPModel(businessType);
        tpIndexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67629);
        return tpIndexModel;
    }
    /**
     * Matches a given type string instead of the stored one. A null argument gives false because
     * the literal is the receiver.
     */
    public static boolean isEU_TRAIN(String businessType){
        AppMethodBeat.i(67634);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6690, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67634);
            return booleanValue;
        }
        boolean is = "eu_train".equalsIgnoreCase(businessType);
        AppMethodBeat.o(67634);
        return is;
    }
    /**
     * Given-type counterpart of isGB_TRAIN().
     */
    public static boolean isGB_TRAIN(String businessType){
        AppMethodBeat.i(67631);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6687, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67631);
            return booleanValue;
        }
        boolean is = "gb_train".equalsIgnoreCase(businessType);
        AppMethodBeat.o(67631);
        return is;
    }

    /**
     * 是否为英国火车的季票查询（查询类型4）
     */
    public static boolean isSeason(String businessType){
        AppMethodBeat.i(67650);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6706, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67650);
            return booleanValue;
        }
        // The named type's record is loaded only when the type is gb_train, because the && stops
        // early otherwise.
        boolean is = isGB_TRAIN(businessType) && 4 == getSearchType(businessType);
        AppMethodBeat.o(67650);
        return is;
    }
    /**
     * True for either train type name, ignoring case.
     */
    public static boolean isTrain(String businessType){
        AppMethodBeat.i(67646);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6702, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67646);
            return booleanValue;
        }
        boolean is = isGB_TRAIN(businessType) || isEU_TRAIN(businessType);
        AppMethodBeat.o(67646);
        return is;
    }
    public static boolean isIT(String businessType){
        AppMethodBeat.i(67655);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6711, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67655);
            return booleanValue;
        }
        // Checks the named type's line through TPIndexCountryHelper.isITLine(businessType).
        // getPassengerList(String) passes this result to completeITData.
        boolean is = isEU_TRAIN(businessType) && TPIndexCountryHelper.isITLine(businessType);
        AppMethodBeat.o(67655);
        return is;
    }
    public static boolean isFLIGHT(String businessType){
        AppMethodBeat.i(67643);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6699, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67643);
            return booleanValue;
        }
        // Matches "Flight" against the given string, ignoring case.
        boolean is = "Flight".equalsIgnoreCase(businessType);
        AppMethodBeat.o(67643);
        return is;
    }
    public static boolean isEU_BUS(String businessType){
        AppMethodBeat.i(67640);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6696, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67640);
            return booleanValue;
        }
        // Matches "eu_bus" against the given string, ignoring case.
        boolean is = "eu_bus".equalsIgnoreCase(businessType);
        AppMethodBeat.o(67640);
        return is;
    }
    public static boolean isGB_BUS(String businessType){
        AppMethodBeat.i(67637);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6693, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67637);
            return booleanValue;
        }
        // Matches "gb_bus" against the given string, ignoring case.
        boolean is = "gb_bus".equalsIgnoreCase(businessType);
        AppMethodBeat.o(67637);
        return is;
    }
    public static boolean isCoach(String businessType){
        AppMethodBeat.i(67648);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6704, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67648);
            return booleanValue;
        }
        // True for either bus type name.
        boolean is = isGB_BUS(businessType) || isEU_BUS(businessType);
        AppMethodBeat.o(67648);
        return is;
    }
    public static int getAdultCount(String businessType){
        AppMethodBeat.i(67714);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6770, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67714);
            return intValue;
        }
        // Adult count of the named type, with the season substitution applied to that type's own
        // search type.
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        int count = tpIndexSPModel.getAdultCount();
        AppMethodBeat.o(67714);
        return count;
    }
    public static int getChildCount(String businessType){
        AppMethodBeat.i(67717);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6773, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67717);
            return intValue;
        }
        // Child count of the named type, under the same season rule.
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        int count = tpIndexSPModel.getChildCount();
        AppMethodBeat.o(67717);
        return count;
    }
    public static int getYouthCount(String businessType){
        AppMethodBeat.i(67723);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6779, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67723);
            return intValue;
        }
        // Youth count of the named type, read raw.
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        int count = tpIndexModel.getTpIndexSPModel().getYouthCount();
        AppMethodBeat.o(67723);
        return count;
    }
    public static int getSeniorCount(String businessType){
        AppMethodBeat.i(67720);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6776, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67720);
            return intValue;
        }
        // Senior count of the named type, read raw.
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        int count = tpIndexModel.getTpIndexSPModel().getSeniorCount();
        AppMethodBeat.o(67720);
        return count;
    }
    public static int getBabyCount(String businessType){
        AppMethodBeat.i(67726);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6782, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67726);
            return intValue;
        }
        // Baby count of the named type, read raw.
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        int count = tpIndexModel.getTpIndexSPModel().getBabyCount();
        AppMethodBeat.o(67726);
        return count;
    }
    public static int getSearchType(String businessType){
        AppMethodBeat.i(67711);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6767, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67711);
            return intValue;
        }
        // Raw search type of the named type. isSeason(String) compares it with 4.
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        int searchType = tpIndexModel.getTpIndexSPModel().getSearchType();
        AppMethodBeat.o(67711);
        return searchType;
    }
    public static String getOutboundDate(String businessType) {
        AppMethodBeat.i(67732);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6788, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(67732);
            return str;
        }
        // Outbound date of the named type, with season substitution.
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        String result = tpIndexSPModel.getOutboundDate();
        AppMethodBeat.o(67732);
        return result;
    }

    public static String getInboundDate(String businessType) {
        AppMethodBeat.i(67735);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6791, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(67735);
            return str;
        }
        // Inbound date of the named type, read raw.
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        String result = tpIndexModel.getTpIndexSPModel().getInboundDate();
        AppMethodBeat.o(67735);
        return result;
    }
    public static List<TPPassengerModel> getPassengerList(String businessType) {
        AppMethodBeat.i(67738);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6794, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPPassengerModel> list = (List<TPPassengerModel>) proxyResult.result;
            AppMethodBeat.o(67738);
            return list;
        }
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        // Italy is judged for the named type rather than the current one, and then the season step
        // runs on the result.
        TPIndexSPModel tpIndexSPModel = completeITData(tpIndexModel.getTpIndexSPModel(), isIT(businessType));
        tpIndexSPModel = completeSeasonData(tpIndexSPModel);
        List<TPPassengerModel> passengers = tpIndexSPModel.getPassengerList();
        AppMethodBeat.o(67738);
        return passengers;
    }
    public static List<TrainPalGarvoRiaModel> getRailcards(String businessType){
        AppMethodBeat.i(67729);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 6785, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            List<TrainPalGarvoRiaModel> list = (List<TrainPalGarvoRiaModel>) proxyResult.result;
            AppMethodBeat.o(67729);
            return list;
        }
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        // Railcards of the named type, with season substitution and then filtering.
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        List<TrainPalGarvoRiaModel> cards = DaoHelper.getFilterRailcards(tpIndexSPModel.getRailcards());
        AppMethodBeat.o(67729);
        return cards;
    }
    /*******************以TPIndexModel为参数的缓存读取接口************************************/
    public static boolean isEU_TRAIN(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67635);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6691, new Class[]{TPIndexModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67635);
            return booleanValue;
        }
        // Reads the type label on the passed model, so a model loaded earlier is judged by the
        // type it was loaded with, even if the stored type has changed since.
        boolean is = "eu_train".equalsIgnoreCase(tpIndexModel.getBusinessType());
        AppMethodBeat.o(67635);
        return is;
    }
    public static boolean isGB_TRAIN(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67632);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6688, new Class[]{TPIndexModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67632);
            return booleanValue;
        }
        // Label-based counterpart for gb_train.
        boolean is = "gb_train".equalsIgnoreCase(tpIndexModel.getBusinessType());
        AppMethodBeat.o(67632);
        return is;
    }
    /**
     * 是否为英国火车的季票查询（查询类型4）
     */
    public static boolean isSeason(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67651);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6707, new Class[]{TPIndexModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67651);
            return booleanValue;
        }
        // Both the type and the search type come from the passed model, with nothing reloaded.
        boolean is = isGB_TRAIN(tpIndexModel) && 4 == getSearchType(tpIndexModel);
        AppMethodBeat.o(67651);
        return is;
    }
    public static boolean isIT(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67656);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6712, new Class[]{TPIndexModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67656);
            return booleanValue;
        }
        // Italy is judged from the model's label and TPIndexCountryHelper.isITLine(tpIndexModel).
        boolean is = isEU_TRAIN(tpIndexModel) && TPIndexCountryHelper.isITLine(tpIndexModel);
        AppMethodBeat.o(67656);
        return is;
    }

    public static boolean isFLIGHT(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67644);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6700, new Class[]{TPIndexModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67644);
            return booleanValue;
        }
        // Flight check on the model's label, ignoring case.
        boolean is = "Flight".equalsIgnoreCase(tpIndexModel.getBusinessType());
        AppMethodBeat.o(67644);
        return is;
    }
    public static boolean isEU_BUS(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67641);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6697, new Class[]{TPIndexModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67641);
            return booleanValue;
        }
        // eu_bus check on the model's label.
        boolean is = "eu_bus".equalsIgnoreCase(tpIndexModel.getBusinessType());
        AppMethodBeat.o(67641);
        return is;
    }
    public static boolean isGB_BUS(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67638);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6694, new Class[]{TPIndexModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67638);
            return booleanValue;
        }
        // gb_bus check on the model's label.
        boolean is = "gb_bus".equalsIgnoreCase(tpIndexModel.getBusinessType());
        AppMethodBeat.o(67638);
        return is;
    }
    public static int getAdultCount(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67715);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6771, new Class[]{TPIndexModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67715);
            return intValue;
        }
        // The passed model's record goes through completeSeasonData. That step does not change the
        // record, so the model is left as it was.
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        int count = tpIndexSPModel.getAdultCount();
        AppMethodBeat.o(67715);
        return count;
    }
    /**
     * 获取儿童数量
     */
    public static int getChildCount(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67718);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6774, new Class[]{TPIndexModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67718);
            return intValue;
        }
        // Child count from the passed model, under the same season rule.
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        int count = tpIndexSPModel.getChildCount();
        AppMethodBeat.o(67718);
        return count;
    }
    /**
     * 获取青少年数量
     */
    public static int getYouthCount(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67724);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6780, new Class[]{TPIndexModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67724);
            return intValue;
        }
        // Youth count from the passed model, read raw.
        int count = tpIndexModel.getTpIndexSPModel().getYouthCount();
        AppMethodBeat.o(67724);
        return count;
    }
    /**
     * 获取老人数量
     */
    public static int getSeniorCount(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67721);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6777, new Class[]{TPIndexModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67721);
            return intValue;
        }
        // Senior count from the passed model, read raw.
        int count = tpIndexModel.getTpIndexSPModel().getSeniorCount();
        AppMethodBeat.o(67721);
        return count;
    }
    /**
     * 获取婴儿数量
     */
    public static int getBabyCount(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67727);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6783, new Class[]{TPIndexModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67727);
            return intValue;
        }
        // Baby count from the passed model, read raw.
        int count = tpIndexModel.getTpIndexSPModel().getBabyCount();
        AppMethodBeat.o(67727);
        return count;
    }
    public static int getSearchType(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67712);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6768, new Class[]{TPIndexModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(67712);
            return intValue;
        }
        // Raw search type from the passed model.
        int searchType = tpIndexModel.getTpIndexSPModel().getSearchType();
        AppMethodBeat.o(67712);
        return searchType;
    }

    /**
     * Outbound date from the passed model, with season substitution.
     */
    public static String getOutboundDate(TPIndexModel tpIndexModel) {
        AppMethodBeat.i(67733);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6789, new Class[]{TPIndexModel.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(67733);
            return str;
        }
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        String result = tpIndexSPModel.getOutboundDate();
        AppMethodBeat.o(67733);
        return result;
    }

    /**
     * Inbound date from the passed model, read raw.
     */
    public static String getInboundDate(TPIndexModel tpIndexModel) {
        AppMethodBeat.i(67736);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6792, new Class[]{TPIndexModel.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(67736);
            return str;
        }
        String result = tpIndexModel.getTpIndexSPModel().getInboundDate();
        AppMethodBeat.o(67736);
        return result;
    }
    public static List<TPPassengerModel> getPassengerList(TPIndexModel tpIndexModel) {
        AppMethodBeat.i(67739);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6795, new Class[]{TPIndexModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TPPassengerModel> list = (List<TPPassengerModel>) proxyResult.result;
            AppMethodBeat.o(67739);
            return list;
        }
        // Italy is judged from the passed model, then the season step follows, in the same order
        // as the other passenger getters.
        TPIndexSPModel tpIndexSPModel = completeITData(tpIndexModel.getTpIndexSPModel(), isIT(tpIndexModel));
        tpIndexSPModel = completeSeasonData(tpIndexSPModel);
        List<TPPassengerModel> passengers = tpIndexSPModel.getPassengerList();
        AppMethodBeat.o(67739);
        return passengers;
    }
    public static TrainPalStationModel getFromStationModel(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67704);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6760, new Class[]{TPIndexModel.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67704);
            return trainPalStationModel;
        }
        // From-station straight from the passed model's record, with no UK fallback.
        TrainPalStationModel model = tpIndexModel.getTpIndexSPModel().getFromStation();
        AppMethodBeat.o(67704);
        return model;
    }
    public static TrainPalStationModel getToStationModel(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67708);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6764, new Class[]{TPIndexModel.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxyResult.result;
            AppMethodBeat.o(67708);
            return trainPalStationModel;
        }
        // To-station straight from the passed model's record.
        TrainPalStationModel model = tpIndexModel.getTpIndexSPModel().getToStation();
        AppMethodBeat.o(67708);
        return model;
    }
    public static List<TrainPalGarvoRiaModel> getRailcards(TPIndexModel tpIndexModel){
        AppMethodBeat.i(67730);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexModel}, null, changeQuickRedirect, true, 6786, new Class[]{TPIndexModel.class}, List.class);
        if (proxyResult.isSupported) {
            List<TrainPalGarvoRiaModel> list = (List<TrainPalGarvoRiaModel>) proxyResult.result;
            AppMethodBeat.o(67730);
            return list;
        }
        // Railcards of the passed model, with season substitution and then filtering.
        TPIndexSPModel tpIndexSPModel = completeSeasonData(tpIndexModel.getTpIndexSPModel());
        List<TrainPalGarvoRiaModel> cards = DaoHelper.getFilterRailcards(tpIndexSPModel.getRailcards());
        AppMethodBeat.o(67730);
        return cards;
    }
    public static boolean isIT(TPIndexSPModel tpIndexSPModel){
        AppMethodBeat.i(67657);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpIndexSPModel}, null, changeQuickRedirect, true, 6713, new Class[]{TPIndexSPModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(67657);
            return booleanValue;
        }
        // Unlike the other isIT overloads, this one does not check any business type, only the
        // line of the given record.
        boolean is = TPIndexCountryHelper.isITLine(tpIndexSPModel);
        AppMethodBeat.o(67657);
        return is;
    }

    /************************************************根据业务类型设置缓存属性************************************************/
    /**
     * 更新首页主缓存信息
     */
    public static TPIndexModel updateFromStation(String businessType, TrainPalStationModel fromStation){
        AppMethodBeat.i(67665);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, fromStation}, null, changeQuickRedirect, true, 6721, new Class[]{String.class, TrainPalStationModel.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67665);
            return tpIndexModel;
        }
        // Writes only the named type's record, with no twin copy and no type reset, then reloads
        // that type.
        TPIndexSPHelper.updateSPFromStation(businessType, fromStation);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67665);
        return tpIndexModel;
    }

    /**
     * 更新首页主缓存信息
     */
    public static TPIndexModel updateToStation(String businessType, TrainPalStationModel toStation){
        AppMethodBeat.i(67669);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, toStation}, null, changeQuickRedirect, true, 6725, new Class[]{String.class, TrainPalStationModel.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67669);
            return tpIndexModel;
        }
        // To-station counterpart, for the named type only.
        TPIndexSPHelper.updateSPToStation(businessType, toStation);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67669);
        return tpIndexModel;
    }
    /**
     * 更新成人数量
     */
    public static TPIndexModel updateAdultCount(String businessType, int count){
        AppMethodBeat.i(67675);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, new Integer(count)}, null, changeQuickRedirect, true, 6731, new Class[]{String.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67675);
            return tpIndexModel;
        }
        // Writes to the named type and reloads it, and the stored current type is left as it is.
        TPIndexSPHelper.updateSPAdultCount(businessType, count);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67675);
        return tpIndexModel;
    }

    /**
     * 更新儿童数量
     */
    public static TPIndexModel updateChildCount(String businessType, int count){
        AppMethodBeat.i(67678);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, new Integer(count)}, null, changeQuickRedirect, true, 6734, new Class[]{String.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67678);
            return tpIndexModel;
        }
        // Same named-type write and reload, for the child count.
        TPIndexSPHelper.updateSPChildCount(businessType, count);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67678);
        return tpIndexModel;
    }


    /**
     * 更新青少年数量
     */
    public static TPIndexModel updateYouthCount(String businessType, int count){
        AppMethodBeat.i(67684);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, new Integer(count)}, null, changeQuickRedirect, true, 6740, new Class[]{String.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67684);
            return tpIndexModel;
        }
        // Same pattern, for the youth count.
        TPIndexSPHelper.updateSPYouthCount(businessType, count);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67684);
        return tpIndexModel;
    }

    /**
     * 更新老人数量
     */
    public static TPIndexModel updateSeniorCount(String businessType, int count){
        AppMethodBeat.i(67681);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, new Integer(count)}, null, changeQuickRedirect, true, 6737, new Class[]{String.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67681);
            return tpIndexModel;
        }
        // Same pattern, for the senior count.
        TPIndexSPHelper.updateSPSeniorCount(businessType, count);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67681);
        return tpIndexModel;
    }

    /**
     * 更新婴儿数量
     */
    public static TPIndexModel updateBabyCount(String businessType, int count){
        AppMethodBeat.i(67687);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, new Integer(count)}, null, changeQuickRedirect, true, 6743, new Class[]{String.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67687);
            return tpIndexModel;
        }
        // Same pattern, for the baby count.
        TPIndexSPHelper.updateSPBabyCount(businessType, count);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67687);
        return tpIndexModel;
    }

    /**
     * 更新查询类型
     */
    public static TPIndexModel updateSearchType(String businessType, int searchType){
        AppMethodBeat.i(67672);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, new Integer(searchType)}, null, changeQuickRedirect, true, 6728, new Class[]{String.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67672);
            return tpIndexModel;
        }
        // Setting search type 4 here makes later adult, child, date, passenger and garvoria reads
        // for this type come from the season defaults.
        TPIndexSPHelper.updateSPSearchType(businessType, searchType);
        // The reload returns the raw record, and the season substitution happens only when a
        // getter reads it.
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67672);
        return tpIndexModel;
    }

    /**
     * 更新乘客，多个乘客
     */
    public static TPIndexModel updatePassengerList(String businessType, List<TPPassengerModel> list){
        AppMethodBeat.i(67699);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, list}, null, changeQuickRedirect, true, 6755, new Class[]{String.class, List.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67699);
            return tpIndexModel;
        }
        // Named-type passenger write. Italian or season reads for that type still return defaults.
        TPIndexSPHelper.updateSPPassengerList(businessType, list);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67699);
        return tpIndexModel;
    }



    /**
     * 更新出发日期
     */
    public static TPIndexModel updateOutboundDate(String businessType, String outboundDate){
        AppMethodBeat.i(67693);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, outboundDate}, null, changeQuickRedirect, true, 6749, new Class[]{String.class, String.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67693);
            return tpIndexModel;
        }
        // Named-type outbound date write.
        TPIndexSPHelper.updateSPOutboundDate(businessType, outboundDate);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67693);
        return tpIndexModel;
    }

    /**
     * 更新返程日期
     */
    public static TPIndexModel updateInboundDate(String businessType, String inboundDate){
        AppMethodBeat.i(67696);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, inboundDate}, null, changeQuickRedirect, true, 6752, new Class[]{String.class, String.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67696);
            return tpIndexModel;
        }
        // Named-type inbound date write.
        TPIndexSPHelper.updateSPInboundDate(businessType, inboundDate);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67696);
        return tpIndexModel;
    }

    /**
     * 铁路卡更新
     */
    public static TPIndexModel updateRailcards(String businessType, List<TrainPalGarvoRiaModel> list){
        AppMethodBeat.i(67690);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessType, list}, null, changeQuickRedirect, true, 6746, new Class[]{String.class, List.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67690);
            return tpIndexModel;
        }
        // Named-type railcard write. Reads filter the list through DaoHelper.
        TPIndexSPHelper.updateSPRailcards(businessType, list);
        TPIndexModel tpIndexModel = getTPIndexModel(businessType);
        AppMethodBeat.o(67690);
        return tpIndexModel;
    }


    /************************************************根据TPIndexModel对象设置缓存属性************************************************/
    /**
     * 更新首页主缓存信息
     */
    public static TPIndexModel updateFromStation(TPIndexModel indexModel, TrainPalStationModel fromStation){
        AppMethodBeat.i(67666);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, fromStation}, null, changeQuickRedirect, true, 6722, new Class[]{TPIndexModel.class, TrainPalStationModel.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67666);
            return tpIndexModel;
        }
        // Uses the SP model returned by TPIndexSPHelper.updateSPFromStation instead of reloading,
        // and sets it on the caller's model, so the same instance comes back changed. The model's
        // own label, not the stored current type, chooses the record.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPFromStation(indexModel.getBusinessType(), fromStation);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67666);
        return indexModel;
    }

    /**
     * 更新首页主缓存信息
     */
    public static TPIndexModel updateToStation(TPIndexModel indexModel, TrainPalStationModel toStation){
        AppMethodBeat.i(67670);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, toStation}, null, changeQuickRedirect, true, 6726, new Class[]{TPIndexModel.class, TrainPalStationModel.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67670);
            return tpIndexModel;
        }
        // Same in-place refresh, for the to-station.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPToStation(indexModel.getBusinessType(), toStation);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67670);
        return indexModel;
    }
    /**
     * 更新成人数量
     */
    public static TPIndexModel updateAdultCount(TPIndexModel indexModel, int count){
        AppMethodBeat.i(67676);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, new Integer(count)}, null, changeQuickRedirect, true, 6732, new Class[]{TPIndexModel.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67676);
            return tpIndexModel;
        }
        // Same in-place refresh, for the adult count.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPAdultCount(indexModel.getBusinessType(), count);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67676);
        return indexModel;
    }

    /**
     * 更新儿童数量
     */
    public static TPIndexModel updateChildCount(TPIndexModel indexModel, int count){
        AppMethodBeat.i(67679);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, new Integer(count)}, null, changeQuickRedirect, true, 6735, new Class[]{TPIndexModel.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67679);
            return tpIndexModel;
        }
        // Same in-place refresh, for the child count.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPChildCount(indexModel.getBusinessType(), count);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67679);
        return indexModel;
    }

    /**
     * 更新查询类型
     */
    public static TPIndexModel updateSearchType(TPIndexModel indexModel, int searchType){
        AppMethodBeat.i(67673);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, new Integer(searchType)}, null, changeQuickRedirect, true, 6729, new Class[]{TPIndexModel.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67673);
            return tpIndexModel;
        }
        // The model then holds the raw record. With 4 stored, getters given this model return
        // season defaults.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPSearchType(indexModel.getBusinessType(), searchType);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67673);
        return indexModel;
    }

    /**
     * 更新乘客，多个乘客
     */
    public static TPIndexModel updatePassengerList(TPIndexModel indexModel, List<TPPassengerModel> list){
        AppMethodBeat.i(67700);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, list}, null, changeQuickRedirect, true, 6756, new Class[]{TPIndexModel.class, List.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67700);
            return tpIndexModel;
        }
        // Same in-place refresh, for passengers.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPPassengerList(indexModel.getBusinessType(), list);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67700);
        return indexModel;
    }


    /**
     * 更新出发日期
     */
    public static TPIndexModel updateOutboundDate(TPIndexModel indexModel, String outboundDate){
        AppMethodBeat.i(67694);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, outboundDate}, null, changeQuickRedirect, true, 6750, new Class[]{TPIndexModel.class, String.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67694);
            return tpIndexModel;
        }
        // Same in-place refresh, for the outbound date.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPOutboundDate(indexModel.getBusinessType(), outboundDate);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67694);
        return indexModel;
    }

    /**
     * 更新返程日期
     */
    public static TPIndexModel updateInboundDate(TPIndexModel indexModel, String inboundDate){
        AppMethodBeat.i(67697);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, inboundDate}, null, changeQuickRedirect, true, 6753, new Class[]{TPIndexModel.class, String.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67697);
            return tpIndexModel;
        }
        // Same in-place refresh, for the inbound date.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPInboundDate(indexModel.getBusinessType(), inboundDate);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67697);
        return indexModel;
    }

    /**
     * 铁路卡更新
     */
    public static TPIndexModel updateRailcards(TPIndexModel indexModel, List<TrainPalGarvoRiaModel> list){
        AppMethodBeat.i(67691);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, list}, null, changeQuickRedirect, true, 6747, new Class[]{TPIndexModel.class, List.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67691);
            return tpIndexModel;
        }
        // Same in-place refresh, for railcards.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPRailcards(indexModel.getBusinessType(), list);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67691);
        return indexModel;
    }

    /**
     * 更新青少年数量
     */
    public static TPIndexModel updateYouthCount(TPIndexModel indexModel, int count){
        AppMethodBeat.i(67685);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, new Integer(count)}, null, changeQuickRedirect, true, 6741, new Class[]{TPIndexModel.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67685);
            return tpIndexModel;
        }
        // Same in-place refresh, for the youth count.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPYouthCount(indexModel.getBusinessType(), count);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67685);
        return indexModel;
    }

    /**
     * 更新老人数量
     */
    public static TPIndexModel updateSeniorCount(TPIndexModel indexModel, int count){
        AppMethodBeat.i(67682);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, new Integer(count)}, null, changeQuickRedirect, true, 6738, new Class[]{TPIndexModel.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67682);
            return tpIndexModel;
        }
        // Same in-place refresh, for the senior count.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPSeniorCount(indexModel.getBusinessType(), count);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67682);
        return indexModel;
    }

    /**
     * 更新婴儿数量
     */
    public static TPIndexModel updateBabyCount(TPIndexModel indexModel, int count){
        AppMethodBeat.i(67688);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{indexModel, new Integer(count)}, null, changeQuickRedirect, true, 6744, new Class[]{TPIndexModel.class, Integer.TYPE}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            TPIndexModel tpIndexModel = (TPIndexModel) proxyResult.result;
            AppMethodBeat.o(67688);
            return tpIndexModel;
        }
        // Same in-place refresh, for the baby count.
        TPIndexSPModel tpIndexSPModel = TPIndexSPHelper.updateSPBabyCount(indexModel.getBusinessType(), count);
        indexModel.setTpIndexSPModel(tpIndexSPModel);
        AppMethodBeat.o(67688);
        return indexModel;
    }
}
