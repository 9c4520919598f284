/*
 * Static facade that sends the app's station, recent-search, card and coupon storage calls to four
 * database helpers fetched from DbManage by DBType, and manages the bundled station database file
 * on disk. Every method with a non-empty body first offers its call to the Robust PatchProxy,
 * passing its arguments, parameter types, return type and its own distinct integer; the local body
 * runs only when the proxy result is not supported. The file methods form a chain:
 * reUpdateStationDatabase asks isReUpdateStationDatabase whether two known station lookups fail,
 * and if so deletes the file and calls initTrainStationDatabase to copy it again from assets.
 * Besides the shared changeQuickRedirect field, the class holds no state.
 */
package com.eltatro.base.db;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.db.detail.PalStationDB;
import com.eltatro.base.db.detail.PalUserCardInfoDB;
import com.eltatro.base.db.detail.UKRecentlyStationDB;
import com.eltatro.base.db.detail.UKRecentlyViaStationDB;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPStationRouteModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.others.TPStationRouteLocationCodeModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * class:TrainDBUtil
 * description:DB工具类，封装对各个数据表的操作方法
 */
public class TrainDBUtil {
    /**
     * Shared static redirect handed to every PatchProxy.proxy call in this class; the calls pass
     * null as the receiver because every proxied method here is static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainDBUtil() {
    }

    public static void upgradeTrainDB() {
    }

    /**
     * 判断文件是否存在
     *
     * @return true 存在
     * false 不存在
     */
    public static boolean hasConfigFile(String filePath) {
        // When the proxy handles this call, its boxed Boolean result is returned instead of
        // checking the disk. Each method below opens with this guard and casts proxyResult.result
        // to its declared return type, so a redirect returning another type would fail with a
        // ClassCastException.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5762, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // This only tests existence, so an empty file at filePath still yields true, and a
        // directory at that path also counts as present.
        return new File(filePath).exists();
    }

    public static boolean hasStationDatabase() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5761, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Reads the fixed station database path from the SystemInfo singleton instead of a
        // caller-supplied path, so the result matches hasConfigFile applied to that same path.
        String filePath = SystemInfo.getInstance().EUROPESTION_DATABASE_FILEPATH;
        return new File(filePath).exists();
    }

    /**
     * 将assets中的火车站数据库复制到数据库路径
     *
     * @throws IOException
     */
    public static void initTrainStationDatabase(Context context) throws IOException {
        // A void method has no result to return, so only isSupported is checked; when it is true,
        // no copy is made at all.
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5760, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Creates the database directory first so that createNewFile and FileOutputStream below do
        // not fail on a missing parent; mkdirs returns false when the directory already exists,
        // and that result is ignored.
        new File(SystemInfo.getInstance().DATABASE_PATH).mkdirs();
        // createNewFile leaves an existing file untouched; the FileOutputStream opened below
        // truncates it anyway, so an older copy is overwritten rather than appended to.
        new File(SystemInfo.getInstance().EUROPESTION_DATABASE_FILEPATH).createNewFile();
        // The asset is opened before the outer try, so if opening fails the IOException propagates
        // with no stream left to close.
        InputStream is = context.getAssets().open(SystemInfo.getInstance().EUROPSTIONS);
        try {
            // Nested try/finally blocks close the output stream before the input stream, and each
            // stream is closed even when a read or write throws.
            OutputStream os = new FileOutputStream(SystemInfo.getInstance().EUROPESTION_DATABASE_FILEPATH);
            try {
                // Copies in 1024-byte chunks; a 5000-byte asset, for example, takes four full
                // reads and one read of 904 bytes before read returns -1 and the loop ends.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
                // Flushes before the finally block closes the stream, so buffered bytes reach the
                // file on the success path.
                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }

    /**
     * 检查火车站数据库是否可用，查不到已知车站时需要重新初始化
     */
    public static boolean isReUpdateStationDatabase() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5764, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Health probe: the official id KGX and the English name London Kings Cross must both
        // resolve to a model with a non-empty station name. These two lookups run before the try,
        // so an exception thrown inside them is not caught by the handler below.
        TrainPalStationModel origenStationModel = getStationModelByOfficialId("KGX");
        TrainPalStationModel destinationStationModel = getStationModelByName("London Kings Cross");
        try {
            // If either name is null or empty according to StringUtil.emptyOrNull, a FATAL API
            // event is logged and true is returned, meaning the caller should rebuild the file.
            // The method returns false only when both names are present.
            if (StringUtil.emptyOrNull(CommonUtils.getStationName(origenStationModel)) || StringUtil.emptyOrNull(CommonUtils.getStationName(destinationStationModel))) {
                ServiceInfoUtil.pushApiLog("FATAL", "isReUpdateStationDatabase", "", "isReUpdateStationDatabase", "", "");
                return true;
            }
            return false;
        } catch (Exception e) {
            ServiceInfoUtil.pushApiLog("FATAL", "isReUpdateStationDatabase", "", "isReUpdateStationDatabase", "", "");
            return true;
        }
    }

    /**
     * 重新更新数据库
     *
     * @throws IOException
     */
    public static void reUpdateStationDatabase() throws IOException {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The file is replaced only when the probe reports the current database as unusable, so on
        // a healthy install this costs two lookups and nothing more.
        if (isReUpdateStationDatabase()) {
            String filePath = SystemInfo.getInstance().EUROPESTION_DATABASE_FILEPATH;
            File file = new File(filePath);
            // The result of delete is not checked; initTrainStationDatabase recreates the
            // directory and the file, and its output stream truncates whatever remains.
            file.delete();
            // Uses the application context from PalApplication, so callers need no Context of
            // their own; any IOException from the copy propagates to the caller of this method.
            initTrainStationDatabase(PalApplication.getInstance().getApplicationContext());
        }
    }

    public static String getUpdateVersion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5777, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Reads the stored data version from the station database. The singleton that DbManage
        // returns for DBType.stationInfo must be a PalStationDB, or this cast throws
        // ClassCastException; every station method below relies on the same cast.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).getUpdateVersion();
    }

    /**
     * 根据英文名查找
     */
    public static TrainPalStationModel getStationModelByName(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 5765, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalStationModel) proxyResult.result;
        }
        // isReUpdateStationDatabase uses this name lookup for half of its health probe, so a
        // change here also changes when the station file gets rebuilt.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).getStationModelByName(name);
    }

    /**
     * 根据英文名查找
     */
    public static TrainPalStationModel getStationModelByNameEx(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 5766, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalStationModel) proxyResult.result;
        }
        // Variant of the name lookup that calls getStationModelByNameEx on the same station
        // database. It has its own proxy integer, so the proxy can redirect it apart from
        // getStationModelByName.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).getStationModelByNameEx(name);
    }

    public static ArrayList<TrainPalStationModel> getStationListDefault(int whichTown) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{whichTown}, null, changeQuickRedirect, true, 5767, new Class[]{Integer.TYPE}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // Returns the default station list for the given whichTown value directly from
        // findNameStationListDefault, with no filtering here.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).findNameStationListDefault(whichTown);
    }

    /**
     * 根据ID查找
     */
    public static TrainPalStationModel getStationModelById(String code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code}, null, changeQuickRedirect, true, 5768, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalStationModel) proxyResult.result;
        }
        // Queries by ID, unlike getStationModelByOfficialId below, which queries by OFFICIAL_ID;
        // callers must pick the method that matches the kind of code they hold.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).getStationModelById(code);
    }

    /**
     * 根据OFFICIAL_ID查找
     */
    public static TrainPalStationModel getStationModelByOfficialId(String code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code}, null, changeQuickRedirect, true, 5769, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalStationModel) proxyResult.result;
        }
        // isReUpdateStationDatabase calls this with the code KGX as the other half of its health
        // probe.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).getStationModelByOfficialId(code);
    }

    public static ArrayList<TrainPalStationModel> getStationList(String name, String officialId, String locationCode, int whichTown) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name, officialId, locationCode, whichTown}, null, changeQuickRedirect, true, 5771, new Class[]{String.class, String.class, String.class, Integer.TYPE}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // Four-argument overload that passes name, officialId, locationCode and whichTown in that
        // order to findNameStationList. All three text arguments are String, so the compiler would
        // not catch them being swapped.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).findNameStationList(name, officialId, locationCode, whichTown);
    }
    public static java.util.ArrayList<TrainPalStationModel> getStationList(String keyword, int whichTown) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, new Integer(whichTown)}, null, changeQuickRedirect, true, 5770, new Class[]{String.class, Integer.TYPE}, java.util.ArrayList.class);
        if (proxyResult.isSupported) {
            return (java.util.ArrayList) proxyResult.result;
        }
        // Two-argument overload that sends a single keyword to the matching findNameStationList.
        // Java picks the overload from the argument list, and the proxy tells the two apart by
        // their parameter type arrays and distinct integers.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).findNameStationList(keyword, whichTown);
    }

    public static ArrayList<TrainPalStationModel> getStationListWhitoutGroup(String keyword, int whichTown) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, new Integer(whichTown)}, null, changeQuickRedirect, true, 5775, new Class[]{String.class, Integer.TYPE}, java.util.ArrayList.class);
        if (proxyResult.isSupported) {
            return (java.util.ArrayList) proxyResult.result;
        }
        // Takes the same keyword and whichTown inputs as the keyword overload of getStationList,
        // but calls findNameStationListWhitoutGroup on the station database.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).findNameStationListWhitoutGroup(keyword, whichTown);
    }

    /**
     * 根据传入的城市，获取此城市对应的所有取票火车站
     *
     * @param whichTown 当前城市
     * @return 火车站model对象构成的集合
     */
    public static List<TrainPalStationModel> findAllCollectTicketsStationList(int whichTown) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(whichTown)}, null, changeQuickRedirect, true, 5772, new Class[]{Integer.TYPE}, java.util.List.class);
        if (proxyResult.isSupported) {
            return (java.util.List) proxyResult.result;
        }
        // The declared return type is List rather than ArrayList, so callers should not rely on a
        // concrete list type.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).findAllCollectTicketsStationList(whichTown);
    }

    /**
     * 根据关键字和城市，获取对应的取票火车站
     *
     * @param keyword   搜索关键字
     * @param whichTown 当前城市
     * @return 火车站model对象构成的集合
     */
    public static List<TrainPalStationModel> findCollectTicketsStationList(String keyword, int whichTown) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, new Integer(whichTown)}, null, changeQuickRedirect, true, 5773, new Class[]{String.class, Integer.TYPE}, java.util.List.class);
        if (proxyResult.isSupported) {
            return (java.util.List) proxyResult.result;
        }
        // Keyword-filtered counterpart of findAllCollectTicketsStationList; both arguments are
        // passed on unchanged.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).findCollectTicketsStationList(keyword, whichTown);
    }

    /**
     * 根据传入的火车站名称获取取票火车站对象
     *
     * @param stationEnName 火车站名字
     * @return 火车站对象
     */
    public static TrainPalStationModel findCollectTicketsStation(String stationEnName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationEnName}, null, changeQuickRedirect, true, 5774, new Class[]{String.class}, TrainPalStationModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalStationModel) proxyResult.result;
        }
        // Resolves a single collect-tickets station from its English name by asking the station
        // database.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).findCollectTicketsStation(stationEnName);
    }

    /**
     * 更新火车站信息
     *
     * @param stationVersion   火车站数据版本
     * @param stationModelList 火车站列表
     */
    public static boolean updateAllStationModels(String stationVersion, ArrayList<TrainPalStationModel> stationModelList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationVersion, stationModelList}, null, changeQuickRedirect, true, 5776, new Class[]{String.class, ArrayList.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Passes the new version string together with the full station list in one call and
        // returns the database's boolean unchanged.
        return ((PalStationDB) DbManage.getInstance(DbManage.DBType.stationInfo)).updateAllStationModels(stationVersion, stationModelList);
    }

    /**
     * 插入上车火车站搜索结果
     *
     * @param stationModel 上车火车站
     * @return true 添加成功
     * false 添加失败
     */
    public static boolean insertRecentlyStationToList(TrainPalStationModel stationModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationModel}, null, changeQuickRedirect, true, 5779, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The recent-search methods use the UKRecentlyStationDB singleton for
        // DBType.recentlystationInfo, and the cast must match it. This one adds one boarding
        // station record and returns its success flag.
        return ((UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo)).addRecentlyStationRecord(stationModel);
    }

    /**
     * 重置最近火车站记录
     *
     * @return true 成功 false 失败
     */
    public static boolean resetRecentlyStationDB() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5780, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Clears the recent station records through resetRecentlyStation and returns its boolean.
        return ((UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo)).resetRecentlyStation();
    }

    /**
     * 插入火车站搜索结果
     *
     * @param stationList 搜索结果
     * @return true 添加成功 false 添加失败
     */
    public static boolean insertRecentlyStationDB(ArrayList<TrainPalStationModel> stationList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationList}, null, changeQuickRedirect, true, 5781, new Class[]{ArrayList.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Bulk counterpart of insertRecentlyStationToList that hands the whole list over in one
        // call.
        return ((UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo)).insertRecentlyStationList(stationList);
    }

    /**
     * 插入大巴车站搜索结果
     *
     * @param stationModel 上车站
     * @return true 添加成功 false 添加失败
     */
    public static boolean insertCoachRecentlyStationToList(TrainPalStationModel stationModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationModel}, null, changeQuickRedirect, true, 5783, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Coach stations are written through addCoachRecentlyStationRecord on the same database as
        // train stations, and getCoachRecentlyStationList reads them back.
        return ((UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo)).addCoachRecentlyStationRecord(stationModel);
    }

    /**
     * 插入最近搜索的线路记录
     *
     * @return true 添加成功 false 添加失败
     */
    public static boolean insertRecentlyRouteToList(TPStationRouteModel stationRouteModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationRouteModel}, null, changeQuickRedirect, true, 5785, new Class[]{TPStationRouteModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Reduces the route to a TPStationRouteLocationCodeModel that keeps only the route ID and
        // the location codes of the from and to stations. stationRouteModel and both of its
        // station models must be non-null, or a NullPointerException is thrown before anything is
        // stored.
        TPStationRouteLocationCodeModel LocationCodeModel = new TPStationRouteLocationCodeModel();
        LocationCodeModel.setID(stationRouteModel.getID());
        LocationCodeModel.setFrom_code(stationRouteModel.getFromStationModel().getLocationCode());
        LocationCodeModel.setTo_code(stationRouteModel.getToStationModel().getLocationCode());
        // Goes through the public method instead of the database directly, so that method's own
        // proxy guard also applies on this path.
        return insertRecentlyRouteLocationCodeModelToList(LocationCodeModel);
    }

    /**
     * 插入最近搜索线路的站点代码记录
     *
     * @return true 添加成功 false 添加失败
     */
    public static boolean insertRecentlyRouteLocationCodeModelToList(TPStationRouteLocationCodeModel stationRouteModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationRouteModel}, null, changeQuickRedirect, true, 5786, new Class[]{TPStationRouteLocationCodeModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Stores the location-code form of a route; getRecentlyRouteLocationCodeList reads such
        // records back.
        return ((UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo)).addRecentlyRouteRecord(stationRouteModel);
    }

    /**
     * 获取最近搜索线路的站点代码数据
     *
     * @return 线路站点代码对象构成的集合
     */
    public static List<TPStationRouteLocationCodeModel> getRecentlyRouteLocationCodeList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5784, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Returns only the stored IDs and location codes, not full station models.
        return ((UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo)).getAllRecentlyRouteLocationCodeList();
    }

    /**
     * 获取上车火车站历史记录查询结果
     *
     * @return 上车历史记录对象构成的集合
     */
    public static ArrayList<TrainPalStationModel> getRecentlyStationList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5778, new Class[0], java.util.ArrayList.class);
        if (proxyResult.isSupported) {
            return (java.util.ArrayList) proxyResult.result;
        }
        // Returns the recent station list straight from getAllRecentlyStations.
        return ((UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo)).getAllRecentlyStations();
    }

    /**
     * 获取大巴车站历史记录
     *
     * @return 上车历史记录对象构成的集合
     */
    public static ArrayList<TrainPalStationModel> getCoachRecentlyStationList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5782, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // Returns the recent coach station list from getAllCoachRecentlyStations on the same
        // database as the train stations.
        return ((UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo)).getAllCoachRecentlyStations();
    }

    /**
     * 获取对应用户的常用车站列表
     */
    public static ArrayList<TrainPalStationModel> getPopularStationList(String userID) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userID}, null, changeQuickRedirect, true, 5791, new Class[]{String.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // Popular stations are keyed by userID; updatePopularStationList writes under the same
        // key.
        return ((UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo)).getPopularStationList(userID);
    }

    /**
     * 插入途经站历史记录
     *
     * @return true 添加成功 false 添加失败
     */
    public static boolean insertRecentlyViaToList(TrainPalStationModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 5788, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Via and avoid records share the UKRecentlyViaStationDB singleton for
        // DBType.recentlystationViaOrAvoidInfo, which is a different instance from the
        // recent-station database above.
        return ((UKRecentlyViaStationDB) DbManage.getInstance(DbManage.DBType.recentlystationViaOrAvoidInfo)).addRecentlyViaStationRecord(model);
    }

    /**
     * 获取上车火车站历史记录途经站数据
     *
     * @return 上车历史记录对象构成的集合
     */
    public static ArrayList<TrainPalStationModel> getRecentlyViaStationList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5787, new Class[0], java.util.ArrayList.class);
        if (proxyResult.isSupported) {
            return (java.util.ArrayList) proxyResult.result;
        }
        // Reads back every via station record through getAllRecentlyViaStations.
        return ((UKRecentlyViaStationDB) DbManage.getInstance(DbManage.DBType.recentlystationViaOrAvoidInfo)).getAllRecentlyViaStations();
    }

    /**
     * 插入上车火车站历史记录避经站数据
     *
     * @return true 添加成功 false 添加失败
     */
    public static boolean insertRecentlyAviodToList(TrainPalStationModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 5790, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Avoid stations go into the same via/avoid database as via stations, but through
        // addRecentlyAviodStationRecord.
        return ((UKRecentlyViaStationDB) DbManage.getInstance(DbManage.DBType.recentlystationViaOrAvoidInfo)).addRecentlyAviodStationRecord(model);
    }

    /**
     * 获取上车火车站历史记录避经站数据
     *
     * @return 上车历史记录对象构成的集合
     */
    public static ArrayList<TrainPalStationModel> getRecentlyAviodStationList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5789, new Class[0], java.util.ArrayList.class);
        if (proxyResult.isSupported) {
            return (java.util.ArrayList) proxyResult.result;
        }
        // Returns the avoid station list through getAllRecentlyAviodStations, separate from the
        // via list above.
        return ((UKRecentlyViaStationDB) DbManage.getInstance(DbManage.DBType.recentlystationViaOrAvoidInfo)).getAllRecentlyAviodStations();
    }

    /**
     * 更新对应用户的常用车站列表
     */
    public static boolean updatePopularStationList(ArrayList<TrainPalStationModel> stationList, String userID) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationList, userID}, null, changeQuickRedirect, true, 5792, new Class[]{ArrayList.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Arguments are ordered list first, then userID, matching the database method it calls.
        return ((UKRecentlyStationDB) DbManage.getInstance(DbManage.DBType.recentlystationInfo)).updatePopularStationList(stationList, userID);
    }

    /**
     * 删除所有卡片信息
     */
    public static boolean deleteAllCard() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5798, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The card and coupon methods below use the PalUserCardInfoDB singleton for
        // DBType.userCardInfo. This one removes the card records through deleteAllCard and returns
        // the database's success flag.
        return ((PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo)).deleteAllCard();
    }

    /**
     * 删除指定卡片信息
     */
    public static boolean deleteCard(String cardNo, String type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardNo, type}, null, changeQuickRedirect, true, 5797, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Both cardNo and type are forwarded, so a card is identified by the pair and not by the
        // number alone.
        return ((PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo)).deleteCard(cardNo, type);
    }

    /**
     * 插入卡片信息
     *
     * @return true 添加成功 false 添加失败
     */
    public static boolean insertCard(TrainPalCardInfoModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 5796, new Class[]{TrainPalCardInfoModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Inserts a single card model and returns the boolean from insertCard.
        return ((PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo)).insertCard(model);
    }

    /**
     * 插入卡片信息列表
     *
     * @return true 添加成功 false 添加失败
     */
    public static boolean insertCardList(ArrayList<TrainPalCardInfoModel> cardList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardList}, null, changeQuickRedirect, true, 5795, new Class[]{ArrayList.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Bulk counterpart of insertCard that passes the whole list in one call.
        return ((PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo)).insertCardList(cardList);
    }

    /**
     * 取得该用户卡片信息
     *
     * @return 卡片信息列表
     */
    public static ArrayList<TrainPalCardInfoModel> getUserCardList(String ownerID) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ownerID}, null, changeQuickRedirect, true, 5794, new Class[]{String.class}, java.util.ArrayList.class);
        if (proxyResult.isSupported) {
            return (java.util.ArrayList) proxyResult.result;
        }
        // Cards are returned for the given ownerID, as the card database filters them.
        return ((PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo)).getUserCardList(ownerID);
    }

    /**
     * 清空银行卡信息
     *
     * @return true 成功 false 失败
     */
    public static boolean updateClearOrder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5799, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Calls updateClearBankCard on the card database and returns its boolean result.
        return ((PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo)).updateClearBankCard();
    }

    /**
     * 插入优惠信息
     *
     * @return true 添加成功 false 添加失败
     */
    public static boolean insertCouponList(ArrayList<TrainPalCouponListModel> couponList, String ownerID) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{couponList, ownerID}, null, changeQuickRedirect, true, 5801, new Class[]{ArrayList.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Coupons are stored together with ownerID, and getUserCouponList takes the same owner
        // key.
        return ((PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo)).insertCouponList(couponList, ownerID);
    }

    /**
     * 取得优惠信息列表
     *
     * @return 优惠信息列表
     */
    public static ArrayList<TrainPalCouponListModel> getUserCouponList(String ownerID) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ownerID}, null, changeQuickRedirect, true, 5800, new Class[]{String.class}, java.util.ArrayList.class);
        if (proxyResult.isSupported) {
            return (java.util.ArrayList) proxyResult.result;
        }
        // Returns the coupon list for ownerID from the card database.
        return ((PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo)).getUserCouponList(ownerID);
    }

    /**
     * 删除优惠信息
     */
    public static boolean deleteCouponList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5802, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Removes coupons through deleteCouponList, a different database call from
        // updateClearCouponList below.
        return ((PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo)).deleteCouponList();
    }

    /**
     * 清空优惠信息
     *
     * @return true 成功 false 失败
     */
    public static boolean updateClearCouponList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5803, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Calls updateClearCouponList, so how it differs from deleteCouponList above is decided
        // inside PalUserCardInfoDB, not in this layer.
        return ((PalUserCardInfoDB) DbManage.getInstance(DbManage.DBType.userCardInfo)).updateClearCouponList();
    }
}
