/*
 * Gives the rest of the app static entry points to its local station, recent-station, via/avoid,
 * card, coupon and order data. Each method gets the store that DbManage returns for a DBType,
 * casts it and forwards the call. Most methods first ask ASMUtils for an object registered under
 * this class's key and the method's index. When one exists, the call and its boxed arguments go to
 * that object's accessFunc and the local body is skipped. The station store is a file copied from
 * the app assets: initTrainStationDatabase writes it, isReUpdateStationDatabase probes two known
 * rows, and reUpdateStationDatabase deletes and recopies the file when that probe fails.
 */
package com.eltatro.train.db;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.config.SystemInfo;
import com.eltatro.train.db.detail.PalOrderDB;
import com.eltatro.train.db.detail.PalStationDB;
import com.eltatro.train.db.detail.PalUserCardInfoDB;
import com.eltatro.train.db.detail.UKRecentlyStationDB;
import com.eltatro.train.db.detail.UKRecentlyViaStationDB;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.buiness.base.TPStationRouteModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalOrderDetailModel;
import com.eltatro.train.model.others.TPStationRouteLocationCodeModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields and all members are static, so the only shared state is in the stores DbManage
 * hands out and in the file paths read from SystemInfo.
 */
public class TrainDBUtil {

    /**
     * Does work only through the object registered for index 1; with none registered, the method
     * returns without doing anything.
     */
    public static void upgradeTrainDB(){
        // getInterface is called once to test and again to invoke. The index given to getInterface
        // matches the one given to accessFunc, and the arguments travel as an Object array in
        // parameter order, empty here. Every delegating method below follows this same pattern
        // with its own index.
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 1) != null) {
            ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 1).accessFunc(1, new Object[0], null);
            return;
        }
    }

    /**
     * 初始化站点数据库，从asset拷贝数据库文件
     */
    public static void initTrainStationDatabase(final Context context) throws FileNotFoundException {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 2) != null) {
            // The Context is passed as the single array element, and the return skips the copy, so
            // the delegate alone decides whether the file is written.
            ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 2).accessFunc(2, new Object[]{context}, null);
            return;
        }

        // Everything thrown in the copy, including checked IOExceptions from the open, read and
        // write, is caught as Throwable and rethrown unchanged through rethrow. Callers therefore
        // see the original exception even though only FileNotFoundException is declared.
        try {
            // 创建数据库目录和文件
            final File databaseDirectory = new File(SystemInfo.getInstance().DATABASE_PATH);
            // mkdirs returns false when the directory already exists and the result is ignored. An
            // existing directory is accepted, and a real failure shows up as an exception at
            // createNewFile or at the stream open.
            databaseDirectory.mkdirs();

            final File databaseFile = new File(SystemInfo.getInstance().EUROPESTION_DATABASE_FILEPATH);
            // createNewFile leaves an existing file in place and its false result is ignored. The
            // FileOutputStream below truncates the file anyway, so an old copy is overwritten from
            // its start rather than appended to.
            databaseFile.createNewFile();
            // The asset is opened after the empty destination file exists. If the asset is
            // missing, the exception leaves that empty file on disk, and hasStationDatabase will
            // then report it as present.
            InputStream is = context.getAssets().open(SystemInfo.getInstance().EUROPSTIONS);
            try {
                final OutputStream os = new FileOutputStream(SystemInfo.getInstance().EUROPESTION_DATABASE_FILEPATH);
                try {
                    // Copies in 1024-byte chunks. For example, a 2500-byte asset is read as 1024,
                    // 1024 and 452 bytes, then read returns -1 and the loop ends. Only count bytes
                    // are written per pass, so the last partial buffer adds no leftover bytes.
                    final byte[] bytes = new byte[1024];
                    int count = -1;

                    while ((count = is.read(bytes)) > 0) {
                        os.write(bytes, 0, count);
                    }
                    os.flush();
                } finally {
                    // The nested finally blocks close the output stream before the input stream,
                    // and the input stream still closes if the copy or the output close throws.
                    os.close();
                }
            } finally {
                is.close();
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally. The throw in front lets the compiler treat this
            // branch as ending the method.
            throw rethrow(throwable);
        }
    }

    /**
     * 查看站点数据库文件是否存在
     */
    public static boolean hasStationDatabase(){
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 3) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 3).accessFunc(3, new Object[0], null);
        }

        // Tests only that the path exists; an empty or partly copied file counts as present.
        return new File(SystemInfo.getInstance().EUROPESTION_DATABASE_FILEPATH).exists();
    }

    public static boolean hasConfigFile(String filePath){
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 4) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 4).accessFunc(4, new Object[]{filePath}, null);
        }

        // Same existence test for any given path; a path that names a directory also yields true.
        return new File(filePath).exists();
    }

    /**
     * 需要时重新拷贝站点数据库
     */
    public static void reUpdateStationDatabase() throws FileNotFoundException {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 5) != null) {
            ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 5).accessFunc(5, new Object[0], null);
            return;
        }

        // The file is deleted and recopied only when the probe reports the station data as
        // unusable; otherwise nothing on disk changes.
        if (isReUpdateStationDatabase()) {
            // 从asset里拷贝数据
            new File(SystemInfo.getInstance().EUROPESTION_DATABASE_FILEPATH).delete();
            // Uses the application context because this method takes none. It goes through the
            // public initTrainStationDatabase, so a delegate registered for index 2 also handles
            // this recopy.
            initTrainStationDatabase(PalApplication.getInstance().getApplicationContext());
        }
    }

    /**
     * 判断是否需要更新站点数据库
     */
    public static boolean isReUpdateStationDatabase() {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 6) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 6).accessFunc(6, new Object[0], null);
        }

        // Both lookups run outside the try. An exception from getting or querying the station
        // store therefore reaches the caller instead of turning into true.
        final TrainPalStationModel stationModel = TrainDBUtil.getStationModelByOfficialId("KGX");
        TrainPalStationModel stationModel_2 = TrainDBUtil.getStationModelByName("London Kings Cross");
        //同时判断KGX和London Kings Cross
        try {
            // A null model throws NullPointerException at getEname, which the catch below turns
            // into true. A missing row, an empty getEname value and a failed read all mean recopy.
            // For example, KGX found with its name set but the Kings Cross lookup returning null
            // gives true and one FATAL log.
            if (StringUtil.emptyOrNull(stationModel.getEname())
                    || StringUtil.emptyOrNull(stationModel_2.getEname())) {
                ServiceInfoUtil.pushApiLog("FATAL", "isReUpdateStationDatabase", "", "isReUpdateStationDatabase", "", "");
                return true;
            }
        } catch (Exception e) {
            ServiceInfoUtil.pushApiLog("FATAL", "isReUpdateStationDatabase", "", "isReUpdateStationDatabase", "", "");
            return true;
        }

        // Reached only when both rows return a non-empty getEname value.
        return false;
    }

    public static TrainPalStationModel getStationModelByName(String stationName) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 7) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 7).accessFunc(7, new Object[]{stationName}, null);
        }

        // The cast succeeds only if DbManage maps DBType.stationInfo to a PalStationDB; every
        // station method below relies on the same mapping.
        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        TrainPalStationModel mode = palStationDB.getStationModelByName(stationName);
        return mode;
    }

    /**
     * Forwards the name unchanged to getStationModelByNameEx on the store; any difference from
     * getStationModelByName lies in the store's query.
     */
    public static TrainPalStationModel getStationModelByNameEx(String stationName) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 8) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 8).accessFunc(8, new Object[]{stationName}, null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        TrainPalStationModel mode = palStationDB.getStationModelByNameEx(stationName);
        return mode;
    }

    public static ArrayList<TrainPalStationModel> getStationListDefault(int top10) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 9) != null) {
            // Only the ArrayList type is checked at runtime, because element types are erased. A
            // delegate returning other elements fails later, when a caller reads an element as a
            // TrainPalStationModel.
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 9).accessFunc(9, new Object[]{top10}, null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        // top10 is passed through unchanged; the store, not this method, decides how the count is
        // applied.
        return palStationDB.findNameStationListDefault(top10);
    }

    public static TrainPalStationModel getStationModelById(String stationID) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 10) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 10).accessFunc(10, new Object[]{stationID}, null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        return palStationDB.getStationModelById(stationID);
    }

    /**
     * Looks up by the official code, the kind of key isReUpdateStationDatabase probes with KGX.
     */
    public static TrainPalStationModel getStationModelByOfficialId(String stationField) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 11) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 11).accessFunc(11, new Object[]{stationField}, null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        return palStationDB.getStationModelByOfficialId(stationField);
    }

    public static ArrayList<TrainPalStationModel> getStationList(String filterKey, int top10) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 12) != null) {
            // Both the filter key and the count are boxed into the array in parameter order; a
            // delegate must read them at positions 0 and 1.
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 12).accessFunc(12, new Object[]{filterKey,top10}, null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        return palStationDB.findNameStationList(filterKey, top10);
    }

    /**
     * topCount goes unchanged to the store's collect-tickets query, which covers all such stations
     * rather than filtering by a key.
     */
    public static List<TrainPalStationModel> findAllCollectTicketsStationList(final int topCount) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 13) != null) {
            return (List<TrainPalStationModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 13).accessFunc(13, new Object[]{topCount}, null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        return palStationDB.findAllCollectTicketsStationList(topCount);
    }

    public static List<TrainPalStationModel> findCollectTicketsStationList(final String key, final int topCount) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 14) != null) {
            return (List<TrainPalStationModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 14).accessFunc(14, new Object[]{key,topCount}, null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        // Same query as findAllCollectTicketsStationList, narrowed by key.
        return palStationDB.findCollectTicketsStationList(key, topCount);
    }

    public static TrainPalStationModel findCollectTicketsStation(final String key) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 15) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 15).accessFunc(15, new Object[]{key}, null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        // Returns the store's single match for key, not a list.
        return palStationDB.findCollectTicketsStation(key);
    }

    public static ArrayList<TrainPalStationModel> getStationListWhitoutGroup(String filterKey, int top10) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 16) != null) {
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 16).accessFunc(16, new Object[]{filterKey,top10}, null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        // Forwards to findNameStationListWhitoutGroup; the only difference from getStationList is
        // which store query runs.
        return palStationDB.findNameStationListWhitoutGroup(filterKey, top10);
    }

    public static boolean updateAllStationModels(String json, ArrayList<TrainPalStationModel> allStionList) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 17) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 17).accessFunc(17, new Object[]{json,allStionList}, null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        // Hands both the raw json string and the parsed list to the store and returns its boolean
        // result unchanged.
        return palStationDB.updateAllStationModels(json, allStionList);
    }

    public static String getUpdateVersion() {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 18) != null) {
            return (String) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 18).accessFunc(18, new Object[0], null);
        }

        PalStationDB palStationDB = (PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo);
        // The update version is read from the same station store that the asset copy fills.
        return palStationDB.getUpdateVersion();
    }

    public static ArrayList<TrainPalStationModel> getRecentlyStationList() {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 19) != null) {
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 19).accessFunc(19, new Object[0], null);
        }

        // Recent stations live in a separate store under DBType.recentlystationInfo. The local
        // variable keeps the palStationDB name but holds a UKRecentlyStationDB.
        UKRecentlyStationDB palStationDB = (UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo);
        return palStationDB.getAllRecentlyStations();
    }

    public static boolean insertRecentlyStationToList(TrainPalStationModel stationModel) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 20) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 20).accessFunc(20, new Object[]{stationModel}, null);
        }

        UKRecentlyStationDB palStationDB = (UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo);
        // The store's addRecentlyStationRecord decides how repeats and list length are handled;
        // its boolean is returned as is.
        return palStationDB.addRecentlyStationRecord(stationModel);
    }

    public static List<TPStationRouteLocationCodeModel> getRecentlyRouteLocationCodeList() {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 21) != null) {
            return (List<TPStationRouteLocationCodeModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 21).accessFunc(21, new Object[0], null);
        }

        UKRecentlyStationDB palStationDB = (UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo);
        // Recent routes share the recentlystationInfo store with recent stations but are read as
        // location-code records, not full station models.
        return palStationDB.getAllRecentlyRouteLocationCodeList();
    }

    public static boolean insertRecentlyRouteToList(TPStationRouteModel routeModel) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 22) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 22).accessFunc(22, new Object[]{routeModel}, null);
        }

        // Reduces the route to its ID and the two stations' location codes before storing. Both
        // station models must be non-null, or this throws NullPointerException.
        TPStationRouteLocationCodeModel mode = new TPStationRouteLocationCodeModel();
        mode.setID(routeModel.getID());
        mode.setFrom_code(routeModel.getFromStationModel().getLocationCode());
        mode.setTo_code(routeModel.getToStationModel().getLocationCode());
        // Goes through the public method rather than the store, so a delegate registered for index
        // 23 also receives records built here.
        return insertRecentlyRouteLocationCodeModelToList(mode);
    }

    public static boolean insertRecentlyRouteLocationCodeModelToList(TPStationRouteLocationCodeModel routeLocationCodeModel) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 23) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 23).accessFunc(23, new Object[]{routeLocationCodeModel}, null);
        }

        UKRecentlyStationDB palStationDB = (UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo);
        return palStationDB.addRecentlyRouteRecord(routeLocationCodeModel);
    }

    public static ArrayList<TrainPalStationModel> getRecentlyViaStationList() {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 24) != null) {
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 24).accessFunc(24, new Object[0], null);
        }

        // Via and avoid stations share the recentlystationViaOrAvoidInfo store, kept apart from
        // the plain recent-station store.
        UKRecentlyViaStationDB palStationDB = (UKRecentlyViaStationDB) DbManage.getInstance(DbManage.DBType.recentlystationViaOrAvoidInfo);
        return palStationDB.getAllRecentlyViaStations();
    }

    public static boolean insertRecentlyViaToList(TrainPalStationModel stationModel) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 25) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 25).accessFunc(25, new Object[]{stationModel}, null);
        }

        UKRecentlyViaStationDB palStationDB = (UKRecentlyViaStationDB) DbManage.getInstance(DbManage.DBType.recentlystationViaOrAvoidInfo);
        return palStationDB.addRecentlyViaStationRecord(stationModel);
    }

    public static ArrayList<TrainPalStationModel> getRecentlyAviodStationList() {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 26) != null) {
            return (ArrayList<TrainPalStationModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 26).accessFunc(26, new Object[0], null);
        }

        UKRecentlyViaStationDB palStationDB = (UKRecentlyViaStationDB) DbManage.getInstance(DbManage.DBType.recentlystationViaOrAvoidInfo);
        // Reads the avoid list from the same store as getRecentlyViaStationList; the two lists are
        // only told apart by which store method is called.
        return palStationDB.getAllRecentlyAviodStations();
    }

    public static boolean insertRecentlyAviodToList(TrainPalStationModel stationModel) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 27) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 27).accessFunc(27, new Object[]{stationModel}, null);
        }

        UKRecentlyViaStationDB palStationDB = (UKRecentlyViaStationDB) DbManage.getInstance(DbManage.DBType.recentlystationViaOrAvoidInfo);
        return palStationDB.addRecentlyAviodStationRecord(stationModel);
    }

    /**
     * 获取用户卡信息列表
     */
    public static ArrayList<TrainPalCardInfoModel> getUserCardList(String userID) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 28) != null) {
            return (ArrayList<TrainPalCardInfoModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 28).accessFunc(28, new Object[]{userID}, null);
        }

        PalUserCardInfoDB palUserdCartInfoDB = (PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo);
        // Cards and coupons share the userCardInfo store; this read is filtered by userID.
        return palUserdCartInfoDB.getUserCardList(userID);
    }

    /**
     * 插入卡信息列表数据
     */
    public static boolean insertCardList(ArrayList<TrainPalCardInfoModel> cardList) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 29) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 29).accessFunc(29, new Object[]{cardList}, null);
        }
        PalUserCardInfoDB palUserCardInfoDB = (PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo);
        // The whole list goes to the store in one call, and its single boolean is the result for
        // all cards.
        return palUserCardInfoDB.insertCardList(cardList);
    }

    /**
     * 新增一张卡信息
     */
    public static boolean insertCard(TrainPalCardInfoModel cardModel) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 30) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 30).accessFunc(30, new Object[]{cardModel}, null);
        }

        PalUserCardInfoDB palUserCardInfoDB = (PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo);
        // Adds one card through the same userCardInfo store.
        return palUserCardInfoDB.insertCard(cardModel);
    }

    /**
     * 删除一张卡信息
     */
    public static boolean deleteCard(String userID, String cardNum) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 31) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 31).accessFunc(31, new Object[]{userID,cardNum}, null);
        }
        PalUserCardInfoDB palUserCardInfoDB = (PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo);
        // Identifies the card to delete by both userID and card number.
        return palUserCardInfoDB.deleteCard(userID, cardNum);
    }

    /**
     * 删除所有信息
     */
    public static boolean deleteAllCard() {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 32) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 32).accessFunc(32, new Object[0], null);
        }

        PalUserCardInfoDB palUserCardInfoDB = (PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo);
        // Passes no user, so whatever filter applies is up to the store's deleteAllCard.
        return palUserCardInfoDB.deleteAllCard();
    }

    /**
     * 获取用户优惠券信息
     */
    public static ArrayList<TrainPalCouponListModel> getUserCouponList(String userID) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 33) != null) {
            return (ArrayList<TrainPalCouponListModel>) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 33).accessFunc(33, new Object[]{userID}, null);
        }
        PalUserCardInfoDB palUserdCartInfoDB = (PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo);
        // Reads coupons for one user from the store that also holds cards.
        return palUserdCartInfoDB.getUserCouponList(userID);
    }

    /**
     * 插入优惠券列表数据
     */
    public static boolean insertCouponList(ArrayList<TrainPalCouponListModel> couponList, String userID) {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 34) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 34).accessFunc(34, new Object[]{couponList,userID}, null);
        }

        PalUserCardInfoDB palUserCardInfoDB = (PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo);
        // The userID is passed with the list, so stored coupons can be tied to that user.
        return palUserCardInfoDB.insertCouponList(couponList, userID);
    }

    /**
     * 删除优惠券信息列表数据
     */
    public static boolean deleteCouponList() {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 35) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 35).accessFunc(35, new Object[0], null);
        }

        PalUserCardInfoDB palUserCardInfoDB = (PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo);
        // Takes no user, so scope is up to the store's deleteCouponList.
        return palUserCardInfoDB.deleteCouponList();
    }

    /**
     * 更新优惠券信息表状态
     */
    public static boolean updateClearCouponList() {
        if (ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 36) != null) {
            return (boolean) ASMUtils.getInterface("c8d8421be0c9689bd038886a2300ef99", 36).accessFunc(36, new Object[0], null);
        }

        PalUserCardInfoDB palUserCardInfoDB = (PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo);
        // Updates stored coupon state through the store rather than deleting rows; the exact
        // change is made by updateClearCouponList there.
        return palUserCardInfoDB.updateClearCouponList();
    }

    /**
     * 保存订单列表 (tbl_order); isDelete clears the saved orders first.
     */
    public static boolean insertOrderList(List<TrainPalOrderDetailModel> orderList, boolean isDelete) {
        // The order methods have no delegation check and always go straight to the PalOrderDB
        // behind DBType.orderInfo.
        PalOrderDB palOrderDB = (PalOrderDB) DbManage.getInstance(DbManage.DBType.orderInfo);
        return palOrderDB.insertOrderList(orderList, isDelete);
    }

    /**
     * 保存分段预订订单列表 (tbl_order_ex_split); isDelete clears the saved split orders first.
     */
    public static boolean insertListSplitOrderList(List<TrainPalOrderDetailModel> orderList, boolean isDelete) {
        PalOrderDB palOrderDB = (PalOrderDB) DbManage.getInstance(DbManage.DBType.orderInfo);
        return palOrderDB.insertListSplitOrderList(orderList, isDelete);
    }

    /**
     * 获取保存的订单列表
     */
    public static ArrayList<TrainPalOrderDetailModel> getOrderList() {
        PalOrderDB palOrderDB = (PalOrderDB) DbManage.getInstance(DbManage.DBType.orderInfo);
        // Returns what insertOrderList saved, not the split orders.
        return palOrderDB.getOrderList();
    }

    /**
     * 获取保存的分段预订订单列表
     */
    public static ArrayList<TrainPalOrderDetailModel> getListSplitOrderList() {
        PalOrderDB palOrderDB = (PalOrderDB) DbManage.getInstance(DbManage.DBType.orderInfo);
        // Forwards to the store's getSplitOrderList, the read side of insertListSplitOrderList.
        return palOrderDB.getSplitOrderList();
    }

    /**
     * 根据ID获取保存的订单; null when there is none.
     */
    public static TrainPalOrderDetailModel getOrder(String orderID) {
        PalOrderDB palOrderDB = (PalOrderDB) DbManage.getInstance(DbManage.DBType.orderInfo);
        return palOrderDB.getOrder(orderID);
    }

    /**
     * 删除保存的订单及其行程; false when the order is missing or the delete failed.
     */
    public static boolean deleteOrderByOrderId(TrainPalOrderDetailModel orderDetailModel) {
        PalOrderDB palOrderDB = (PalOrderDB) DbManage.getInstance(DbManage.DBType.orderInfo);
        // Passes the whole model, not just an ID; the store reads the order ID from it.
        return palOrderDB.deleteOrderByOrderId(orderDetailModel);
    }

    /**
     * 原样抛出异常，不受受检异常声明限制
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site, T is inferred as RuntimeException, so no throws clause is needed. The
        // cast to T is erased and has no effect at runtime, so the original Throwable leaves
        // unchanged, and the declared return value is never produced.
        throw (T) thrown;
    }
}
