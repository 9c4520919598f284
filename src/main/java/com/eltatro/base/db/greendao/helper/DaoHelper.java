/*
 * Static helpers that read and write several greenDAO databases, each reached through the
 * DaoSession that PalApplication returns for a database file name. The databases hold garvoria
 * cards copied from the app assets and then patched in steps, the cached order list and order
 * details, purchased card records, the user and member info. Writes that touch many rows run
 * inside callInTx, so one failing row rolls back the whole batch, and those methods return false
 * instead of throwing. A missing user or member row comes back as a new empty object, not null.
 */
package com.eltatro.base.db.greendao.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.db.greendao.entity.TPMemberModel;
import com.eltatro.base.db.greendao.entity.TPOrderDetail;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.db.greendao.entity.TPGarvoriaVersionEntity;
import com.eltatro.base.db.greendao.entity.TPUser;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.db.greendao.gen.DaoSession;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.model.business.TPUpdateGarvoriaResponseDataModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.LocalStoreUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDao;

public class DaoHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Checks only that garvoriaV2.db exists in the app's database directory, not what it contains;
     * any exception from the lookup is logged and reported as false.
     */
    public static boolean hasGarvoriaDatabase() {
        try {
            return PalApplication.getInstance().getDatabasePath("garvoriaV2.db").exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies the bundled garvoriaV2.db asset over the database file on disk, then stores the
     * current app version code. The version is stored only after a successful copy, because any
     * exception from opening, reading or writing leaves the method before that line.
     */
    public static void initGarvoriaDatabase() throws IOException {
        File garvoriaDb = PalApplication.getInstance().getDatabasePath("garvoriaV2.db");
        // Creates the database directory in case it does not exist yet. Copying then replaces any
        // existing garvoriaV2.db.
        garvoriaDb.getParentFile().mkdirs();

        // The asset is opened before the try, so if opening fails nothing has been written yet and
        // no partial file has to be removed.
        InputStream ins = PalApplication.getInstance().getAssets().open("garvoriaV2.db");
        OutputStream os = null;
        boolean copied = false;
        try {
            os = new FileOutputStream(garvoriaDb);
            // Copies in 1024-byte chunks until read returns -1 at end of stream; for example, a
            // 2500-byte asset is written as 1024, 1024 and 452 bytes.
            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = ins.read(bytes)) > 0) {
                os.write(bytes, 0, len);
            }
            os.flush();
            os.close();
            // Set only after flush and close succeed; if anything before this throws, the finally
            // block deletes the half-written file, so hasGarvoriaDatabase reports false rather
            // than finding a truncated database.
            copied = true;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } finally {
                if (!copied) {
                    garvoriaDb.delete();
                }
                // Closed in the innermost finally so the asset stream is released even when
                // closing the output stream throws.
                ins.close();
            }
        }
        LocalStoreUtils.setGarvoriaVersionCode(TPEnvConfig.getAppVersionCode());
    }

    /**
     * Reads the version that updateGarvoriaDatabase stores, taken from the first row of the
     * version table; returns 0 when the table is empty or the stored code is not an integer,
     * because load and parse exceptions are caught and logged.
     */
    public static int getGarvoriaUpdateVersion() {
        int version = 0;
        AbstractDao versionDao = PalApplication.getInstance().getDaoSession("garvoriaV2.db").getTPGarvoriaVersionEntityDao();
        try {
            List<TPGarvoriaVersionEntity> list = versionDao.loadAll();
            if (!CommonUtils.isEmptyOrNull(list)) {
                String versionCode = list.get(0).getVersionCode();
                version = Integer.parseInt(versionCode);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Applies a server delta to the garvoria database in one transaction: the version row is
     * written first, then each card is inserted, replaced or deleted by its modify type. If any
     * step throws, everything rolls back, so the stored version never moves ahead of its card
     * changes, and the method returns false.
     */
    public static boolean updateGarvoriaDatabase(final TPUpdateGarvoriaResponseDataModel response){
        //现在的db版本
        final int version = response.getVersion();
        final List<TPGarvoriaEntity> list = response.getCardList();

        try {
            final DaoSession daoSession = PalApplication.getInstance().getDaoSession("garvoriaV2.db");
            daoSession.callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    //步骤1：保存新的更新记录
                    TPGarvoriaVersionEntity versionEntity = new TPGarvoriaVersionEntity();
                    versionEntity.setVersionName("version");
                    versionEntity.setVersionCode(String.valueOf(version));
                    daoSession.getTPGarvoriaVersionEntityDao().insertOrReplaceInTx(versionEntity);
                    //步骤2：进行增量更新
                    for(int i = 0; i < list.size(); i ++){
                        TPGarvoriaEntity model = list.get(i);
                        // Modify types other than Insert, Update and Delete match no case and are
                        // skipped; a null modify type throws NullPointerException in a String
                        // switch, which rolls back the whole transaction.
                        switch (model.getModifyType()) {
                            case "Insert":
                            case "Update":
                                // Insert and Update both use insertOrReplace, so an Insert for an
                                // existing key overwrites that row and an Update for a missing key
                                // creates it.
                                daoSession.getTPGarvoriaEntityDao().insertOrReplaceInTx(model);
                                break;
                            case "Delete":
                                daoSession.getTPGarvoriaEntityDao().delete(model);
                                break;
                        }
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Clears the cached order list and the train detail cache in order_info.db; EUOrderDetail and
     * TPOrderDetail rows in that database are not removed here.
     */
    public static void deleteAllOrder(){
        DaoSession listSession = PalApplication.getInstance().getDaoSession("order_info_list.db");
        DaoSession detailSession = PalApplication.getInstance().getDaoSession("order_info.db");

        //删除列表中的全部数据
        listSession.getTrainPalOrderDetailModelDao().deleteAll();

        //删除火车的详情缓存
        detailSession.getTrainPalOrderDetailModelDao().deleteAll();
    }

    public static List<TrainPalOrderDetailModel> getOrderList(){
        DaoSession listSession = PalApplication.getInstance().getDaoSession("order_info_list.db");
        return listSession.getTrainPalOrderDetailModelDao().loadAll();
    }

    /**
     * Sorts cached orders into two lists: an order is upcoming only when its state is Ticketed,
     * Paid, RefundFailed or Paying (case-insensitive) and its final arrival has not passed; every
     * other order with an outward journey is history. Orders with no outward journey go in neither
     * list but still appear in the all-orders result.
     */
    public static List<TrainPalOrderDetailModel> getOrderList(int type){
        List<TrainPalOrderDetailModel> result = new ArrayList<>();

        List<TrainPalOrderDetailModel> orderList = getOrderList();
        if(CommonUtils.isEmptyOrNull(orderList)){
            return result;
        }

        List<TrainPalOrderDetailModel> upcomingList = new ArrayList<>();
        List<TrainPalOrderDetailModel> historyList = new ArrayList<>();

        for(int i = 0; i < orderList.size(); i ++){
            TrainPalOrderDetailModel order = orderList.get(i);
            if(order == null){
                continue;
            }

            TrainPalOrderJourneyModel outModel = order.getOutwardJourney();
            TrainPalOrderJourneyModel inModel = order.getInwardJourney();
            if(outModel != null){
                String orderState = order.getOrderState();
                boolean isPaid = false;
                if("Ticketed".equalsIgnoreCase(orderState)  || "Paid".equalsIgnoreCase(orderState) || "RefundFailed".equalsIgnoreCase(orderState) || "Paying".equalsIgnoreCase(orderState)){
                    isPaid = true;
                }

                // For a return trip the inward arrival decides, otherwise the outward one.
                // Example: outward arrives today at 10:00, inward tomorrow at 18:00, and it is now
                // 12:00; the inward time is used, it is later than now, and a Paid order is
                // therefore upcoming.
                long arrivalDate = DateUtil.getMillTimesByData(inModel == null ? outModel.getArrivalDate() : inModel.getArrivalDate());

                if(isPaid && arrivalDate >= System.currentTimeMillis()){
                    upcomingList.add(order);
                }else {
                    historyList.add(order);
                }
            }
        }

        // 1: upcoming, 2: history, other: all orders
        if(1 == type){
            result = upcomingList;
        }else if(2 == type){
            result = historyList;
        }else {
            // The all-orders result is the loaded list itself, including the entries that the loop
            // above skipped.
            result = orderList;
        }

        return result;
    }

    /**
     * Keeps only railcards whose code is a key in the garvoria card table, looking each one up
     * with load; null or empty input returns a new empty list.
     */
    public static List<TrainPalGarvoRiaModel> getFilterRailcards(List<TrainPalGarvoRiaModel> list){
        if(CommonUtils.isEmptyOrNull(list)){
            return new ArrayList<>();
        }
        DaoSession daoSession;
        AbstractDao mGarvoriaDao;
        daoSession = PalApplication.getInstance().getDaoSession("garvoriaV2.db");
        mGarvoriaDao = daoSession.getTPGarvoriaEntityDao();
        TPGarvoriaEntity dbModel = null;
        for(int i = 0; i < list.size(); i ++){
            TrainPalGarvoRiaModel model = list.get(i);
            // Entries whose code has no row in the garvoria database are removed from the caller's
            // list in place, and that same list is returned.
            dbModel = (TPGarvoriaEntity) mGarvoriaDao.load(model.getCode());
            if(dbModel == null){
                list.remove(i);
                // Moving i back after remove stops the next element, which has shifted into index
                // i, from being skipped. Example: with codes A, B, C where A is unknown, A is
                // removed, B moves to index 0, i becomes -1, and the loop increment returns it to
                // 0.
                i --;
            }
        }
        return list;
    }

    /*将t卡存到一个数据库里面*/
    public static boolean updateBuyGarvoriaDatabase(final List<TPUserOrderGarvoRiaDetailModel> list){
        // Stores each purchased card record in buy_garvoria_info.db in one transaction, replacing
        // rows with the same key. A failure on any record rolls back all of them and returns
        // false; a null list also throws inside the try and yields false.
        try{
            final DaoSession daoSession = PalApplication.getInstance().getDaoSession("buy_garvoria_info.db");
            daoSession.callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    for(int i = 0; i < list.size(); i ++){
                        TPUserOrderGarvoRiaDetailModel model = list.get(i);
                        daoSession.getTPUserOrderGarvoRiaDetailModelDao().insertOrReplaceInTx(model);
                    }
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean updateBuyGarvoriaDatabaseSingle(final TPUserOrderGarvoRiaDetailModel model){
        // Single-record form of the list method above; the transaction makes the write
        // all-or-nothing, and any exception becomes a false result.
        try{
            final DaoSession daoSession = PalApplication.getInstance().getDaoSession("buy_garvoria_info.db");
            daoSession.callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    daoSession.getTPUserOrderGarvoRiaDetailModelDao().insertOrReplaceInTx(model);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns null when no purchased card record is stored for the order id, unlike getDBUser and
     * getDBMemberInfo.
     */
    public static TPUserOrderGarvoRiaDetailModel getBuyGarvoriaDatabase(String orderId){
        DaoSession daoSession = ((PalApplication) PalApplication.getInstance().getApplicationContext()).getDaoSession("buy_garvoria_info.db");
        return (TPUserOrderGarvoRiaDetailModel) daoSession.getTPUserOrderGarvoRiaDetailModelDao().load(orderId);
    }

    public static List<TPUserOrderGarvoRiaDetailModel> getAllBuyGarvoriaDatabase(){
        DaoSession daoSession = ((PalApplication) PalApplication.getInstance().getApplicationContext()).getDaoSession("buy_garvoria_info.db");
        return daoSession.getTPUserOrderGarvoRiaDetailModelDao().loadAll();
    }

    /**
     * Always returns true; exceptions from the delete are not caught and reach the caller, as in
     * deleteAllBuyGarvoria.
     */
    public static boolean deleteBuyGarvoria(String orderId){
        DaoSession daoSession = ((PalApplication) PalApplication.getInstance().getApplicationContext()).getDaoSession("buy_garvoria_info.db");
        daoSession.getTPUserOrderGarvoRiaDetailModelDao().deleteByKey(orderId);
        return true;
    }
    public static boolean deleteAllBuyGarvoria(){
        DaoSession daoSession = ((PalApplication) PalApplication.getInstance().getApplicationContext()).getDaoSession("buy_garvoria_info.db");
        daoSession.getTPUserOrderGarvoRiaDetailModelDao().deleteAll();
        return true;
    }

    /**
     * 保存用户信息
     * */
    public static void insertDBUser(TPUser user){
        // Replaces any stored user that has the same key.
        DaoSession userSession = PalApplication.getInstance().getDaoSession("user.db");
        userSession.getTPUserDao().insertOrReplace(user);
    }

    /**
     * Never returns null: a missing user comes back as a new empty TPUser, so callers must check
     * its fields to detect that no user is stored.
     */
    public static TPUser getDBUser(String userId){
        DaoSession userSession = PalApplication.getInstance().getDaoSession("user.db");
        TPUser user = userSession.getTPUserDao().load(userId);
        if(user == null){
            user = new TPUser();
        }
        return user;
    }

    /**
     * Removes every stored user, not only the current one.
     */
    public static void deleteDBUser(){
        DaoSession userSession = PalApplication.getInstance().getDaoSession("user.db");
        userSession.getTPUserDao().deleteAll();
    }

    /**
     * 保存多人管理信息
     * */
    public static void insertDBMemberInfo(TPMemberModel member){
        DaoSession memberSession = PalApplication.getInstance().getDaoSession("user_member_info.db");
        memberSession.getTPMemberModelDao().insertOrReplace(member);
    }

    /**
     * Like getDBUser, a missing member record comes back as a new empty TPMemberModel rather than
     * null.
     */
    public static TPMemberModel getDBMemberInfo(String userId){
        DaoSession memberSession = PalApplication.getInstance().getDaoSession("user_member_info.db");
        TPMemberModel model = memberSession.getTPMemberModelDao().load(userId);
        if(model == null){
            model = new TPMemberModel();
        }
        return model;
    }

    public static void deleteDBAllMemberInfo(){
        DaoSession memberSession = PalApplication.getInstance().getDaoSession("user_member_info.db");
        memberSession.getTPMemberModelDao().deleteAll();
    }

    /**
     * Returns the row id of the row greenDAO inserted or replaced.
     */
    public static long insertEUOrderDetail(EUOrderDetail model){
        DaoSession orderDetailSession = PalApplication.getInstance().getDaoSession("order_info.db");
        return orderDetailSession.getEUOrderDetailDao().insertOrReplace(model);
    }
    public static EUOrderDetail getEUOrderDetail(Long orderId){
        DaoSession orderDetailSession = PalApplication.getInstance().getDaoSession("order_info.db");
        return (EUOrderDetail) orderDetailSession.getEUOrderDetailDao().load(orderId);
    }

    /**
     * orderNo不是String类型
     */
    public static long insertTrainOrderDetail(TPOrderDetail model){
        // Writes through TPOrderDetailDao in order_info.db and returns the row id of the written
        // row.
        DaoSession orderDetailSession = PalApplication.getInstance().getDaoSession("order_info.db");
        return orderDetailSession.getTPOrderDetailDao().insertOrReplace(model);
    }
    /**
     * Returns null when no train order detail is stored for the id.
     */
    public static TPOrderDetail getTrainOrderDetail(Long orderId){
        DaoSession orderDetailSession = PalApplication.getInstance().getDaoSession("order_info.db");
        return (TPOrderDetail) orderDetailSession.getTPOrderDetailDao().load(orderId);
    }

}
