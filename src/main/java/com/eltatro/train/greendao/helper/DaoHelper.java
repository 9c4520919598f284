/*
 * Static greenDAO access to the four database files named in DaoConstants: garvoria reference
 * data, two order databases and bought-garvoria records. The garvoria file is copied from the
 * app's assets, detected by file presence, then read, versioned, patched by server deltas and used
 * to filter railcards through garvoriaSession. Order lists come from the order-list database and
 * are split into current and history by state and arrival time. Each method except garvoriaSession
 * first asks ASMUtils.getInterface for a handler under a fixed key and its own index; if one
 * exists, its accessFunc result is returned and the method's own body is skipped.
 */
package com.eltatro.train.greendao.helper;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.greendao.entity.TPGarvoriaEntity;
import com.eltatro.train.greendao.entity.TPGarvoriaVersionEntity;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.gen.DaoMaster;
import com.eltatro.train.greendao.gen.DaoSession;
import com.eltatro.train.greendao.gen.TPGarvoriaEntityDao;
import com.eltatro.train.greendao.gen.TPGarvoriaVersionEntityDao;
import com.eltatro.train.greendao.gen.TPUserOrderGarvoRiaDetailModelDao;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.TPUpdateGarvoriaResponseDataModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.LocalStoreUtils;

import app.database.DaoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Static access to the garvoria, order and bought-garvoria databases, each opened by file name
 * through PalApplication sessions; the garvoria one, as the app ships it, through garvoriaSession().
 */
public class DaoHelper {

    /**
     * The older DAOs' session on the garvoria database the app ships, over DaoProvider's connection: the
     * older DaoMaster's schema version can't open the file's newer one.
     */
    public static DaoSession garvoriaSession() {
        // Every call builds a new DaoMaster and session, so no entity cache carries over between
        // calls; the database object itself comes from DaoProvider's session for the garvoria file
        // name.
        return new DaoMaster(DaoProvider.getSession(DaoConstants.GARVORIA_DATABASE_NAME).getDatabase()).newSession();
    }

    public static boolean hasGarvoriaDatabase(){
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 1) != null) {
            return (boolean) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 1).accessFunc(1, new Object[0], null);
        }
        try {
            // Only the file's presence is checked, not its contents; initGarvoriaDatabase deletes
            // a partly written file when its copy fails, which keeps this check meaningful after a
            // failed copy.
            File databasePath = PalApplication.getInstance().getDatabasePath(DaoConstants.GARVORIA_DATABASE_NAME);
            // 如果数据库文件存在，直接返回true，否则返回false
            if(databasePath.exists()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 发生异常，按不存在数据库处理
        return false;
    }

    /**
     * Copies the bundled garvoriaV2.db asset over the app database file, creating the parent
     * directory first so the FileOutputStream can open.
     */
    public static void initGarvoriaDatabase() throws IOException{
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 2) != null) {
            ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 2).accessFunc(2, new Object[0], null);
            return;
        }
        File databasePath = PalApplication.getInstance().getDatabasePath(DaoConstants.GARVORIA_DATABASE_NAME);
        databasePath.getParentFile().mkdirs();
        // The asset is opened before the try, so if open fails no output file exists and no
        // cleanup runs; once it is open, the inner finally closes it on every path.
        InputStream i = PalApplication.getInstance().getAssets().open(DaoConstants.GARVORIA_DATABASE_NAME);
        OutputStream o = null;
        // Set only after the last write, flush and close succeed; the finally reads it to delete a
        // partial file so hasGarvoriaDatabase won't report it as present.
        boolean copied = false;
        try {
            o = new FileOutputStream(databasePath);
            byte[] b = new byte[1024];
            int s;
            // read returns -1 at the end of the asset, ending the loop, and only the s bytes
            // actually read are written: a 2500-byte asset goes out as 1024, 1024 and 452.
            while((s=i.read(b)) > 0) {
                o.write(b, 0, s);
            }
            o.flush();
            o.close();
            copied = true;
        } finally {
            try {
                if (o != null) {
                    o.close();
                }
            } finally {
                if (!copied) {
                    databasePath.delete();
                }
                i.close();
            }
        }
        // Reached only after a successful copy, because an exception from the try leaves the
        // method once the finally blocks have run.
        LocalStoreUtils.setGarvoriaVersionCode(99);
    }

    public static int getGarvoriaUpdateVersion(){
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 3) != null) {
            return (int) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 3).accessFunc(3, new Object[0], null);
        }
        // Opened outside the try, so a failure here reaches the caller instead of giving 0.
        DaoSession daoSession = garvoriaSession();
        TPGarvoriaVersionEntityDao tpGarvoriaVersionEntityDao = daoSession.getTPGarvoriaVersionEntityDao();
        int version = 0;
        try {
            List<TPGarvoriaVersionEntity> list = tpGarvoriaVersionEntityDao.loadAll();
            // Only the first row is read; an empty or null result leaves 0, and a versionCode that
            // isn't an int is caught below and also gives 0, while a row holding "42" gives 42.
            if(!CommonUtils.isEmptyOrNull(list)){
                version = Integer.parseInt(list.get(0).getVersionCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Applies a server delta to the garvoria database; the version row and all card changes are
     * written in one transaction, so a failure rolls them all back together.
     */
    public static boolean updateGarvoriaDatabase(
            final TPUpdateGarvoriaResponseDataModel updateResponseDataModel){
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 4) != null) {
            return (boolean) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 4).accessFunc(4, new Object[]{updateResponseDataModel}, null);
        }
        // A null cardList only fails later inside the transaction, where the NullPointerException
        // rolls it back and the method returns false.
        final int version = updateResponseDataModel.getVersion();
        final List<TPGarvoriaEntity> cardList = updateResponseDataModel.getCardList();
        try{
            final DaoSession daoSession = garvoriaSession();
            // The Boolean callInTx returns is not checked; true below means only that no exception
            // escaped the transaction.
            daoSession.callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    if (ASMUtils.getInterface("34353207196da5ca801c569db2d451b8", 1) != null) {
                        return (boolean) ASMUtils.getInterface("34353207196da5ca801c569db2d451b8", 1).accessFunc(1, new Object[0], this);
                    }
                    // The version row is written before any card change but in the same
                    // transaction, so the new number is committed only if every card change also
                    // succeeds.
                    TPGarvoriaVersionEntity versionEntity = new TPGarvoriaVersionEntity();
                    versionEntity.setVersionName("version");
                    versionEntity.setVersionCode(String.valueOf(version));
                    daoSession.getTPGarvoriaVersionEntityDao().insertOrReplaceInTx(versionEntity);
                    //处理delete、insert、update操作
                    for(int i = 0; i < cardList.size(); i++){
                        TPGarvoriaEntity tpGarvoriaEntity = cardList.get(i);
                        // Switching on a null modifyType throws NullPointerException, which aborts
                        // and rolls back the whole delta; matching is case-sensitive, and any
                        // other value, such as "delete", is skipped without error.
                        switch(tpGarvoriaEntity.getModifyType()){
                            case "Delete":
                                daoSession.getTPGarvoriaEntityDao().delete(tpGarvoriaEntity);
                                break;
                            case "Insert":
                            case "Update":
                                // Insert and Update share insertOrReplace, so an Insert for an
                                // existing key overwrites that row and an Update for a missing key
                                // creates it.
                                daoSession.getTPGarvoriaEntityDao().insertOrReplaceInTx(tpGarvoriaEntity);
                                break;
                        }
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

    public static void deleteAllOrder(){
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 5) != null) {
            ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 5).accessFunc(5, new Object[0], null);
            return;
        }
        // The two databases are cleared one after the other with no shared transaction; if the
        // first deleteAll throws, the second keeps its rows.
        DaoSession orderListDaoSession = PalApplication.getInstance().getDaoSession(DaoConstants.ORDER_INFO_LIST_DATABASE_NAME);
        DaoSession orderDaoSession = PalApplication.getInstance().getDaoSession(DaoConstants.ORDER_INFO_DATABASE_NAME);
        orderListDaoSession.getTrainPalOrderDetailModelDao().deleteAll();
        orderDaoSession.getTrainPalOrderDetailModelDao().deleteAll();
    }

    public static List<TrainPalOrderDetailModel> getOrderList(){
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 6) != null) {
            return (List<TrainPalOrderDetailModel>) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 6).accessFunc(6, new Object[0], null);
        }
        // Reads only the order-list database, never order_info.db.
        return PalApplication.getInstance().getDaoSession(DaoConstants.ORDER_INFO_LIST_DATABASE_NAME).getTrainPalOrderDetailModelDao().loadAll();
    }

    public static List<TrainPalOrderDetailModel> getOrderList(int orderFlag){
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 7) != null) {
            return (List<TrainPalOrderDetailModel>) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 7).accessFunc(7, new Object[]{new Integer(orderFlag)}, null);
        }
        // The whole list is classified on every call; an empty or null result gives a new empty
        // list whatever the flag.
        List<TrainPalOrderDetailModel> list = getOrderList();
        if(CommonUtils.isEmptyOrNull(list)){
            return new ArrayList<>();
        }else{
            List<TrainPalOrderDetailModel> tempValidList = new ArrayList<TrainPalOrderDetailModel>();
            List<TrainPalOrderDetailModel> tempHistoryList = new ArrayList<TrainPalOrderDetailModel>();
            for(int i = 0; i < list.size(); i++){
                TrainPalOrderDetailModel traniPalOrderDetail = list.get(i);
                // Null entries and orders without an outward journey are added to neither list.
                if(traniPalOrderDetail == null){
                    continue;
                }
                TrainPalOrderJourneyModel outWardJourney = traniPalOrderDetail.getOutwardJourney();
                TrainPalOrderJourneyModel inWardJourney = traniPalOrderDetail.getInwardJourney();
                if(outWardJourney == null){
                    continue;
                }
                String orderState = traniPalOrderDetail.getOrderState();
                // Matching ignores case, so "paid" and "PAID" both count; any other state,
                // including null, puts the order in history.
                boolean isValidOrder = "Ticketed".equalsIgnoreCase(orderState)
                        || "Paid".equalsIgnoreCase(orderState)
                        || "RefundFailed".equalsIgnoreCase(orderState)
                        || "Paying".equalsIgnoreCase(orderState);
                // A return trip is judged by its inward arrival, otherwise the outward one: an
                // outward-only Ticketed order that arrived yesterday is history, while a Paid
                // return whose inward leg arrives tomorrow is valid.
                long arrivalDateMills = DateUtil.getMillTimesByData(inWardJourney == null ? outWardJourney.getArrivalDate() : inWardJourney.getArrivalDate());
                // True when arrival is now or later, so an order arriving at the current
                // millisecond still counts as valid.
                boolean isBeforeSysdate = arrivalDateMills >= System.currentTimeMillis();
                if(isValidOrder && isBeforeSysdate){
                    //已出票、已支付、退款失败或支付中，且尚未到达的有效订单
                    tempValidList.add(traniPalOrderDetail);
                } else {
                    tempHistoryList.add(traniPalOrderDetail);
                }
            }
            // Any other flag leaves list as the full loaded list, including the entries skipped
            // above.
            switch(orderFlag){
                case DaoConstants.ORDER_FLAG_VALID:
                    list = tempValidList;
                    break;
                case DaoConstants.ORDER_FLAG_HISTORY:
                    list = tempHistoryList;
                    break;
            }
            return list;
        }
    }

    /**
     * Keeps only railcards whose code exists in the local garvoria table. The list passed in is
     * modified in place and returned; empty or null input gives a new empty list.
     */
    public static List<TrainPalGarvoRiaModel> getFilterRailcards(List<TrainPalGarvoRiaModel> oldGarvoriaList) {
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 8) != null) {
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 8).accessFunc(8, new Object[]{oldGarvoriaList}, null);
        }
        List<TrainPalGarvoRiaModel> tempGarvoriaList = oldGarvoriaList;
        if(CommonUtils.isEmptyOrNull(tempGarvoriaList)){
            return new ArrayList<TrainPalGarvoRiaModel>();
        }else{
            // Each railcard costs one primary-key load, looked up by its code.
            DaoSession daoSession = garvoriaSession();
            TPGarvoriaEntityDao tpGarvoriaEntityDao = daoSession.getTPGarvoriaEntityDao();
            for(int i = 0; i < tempGarvoriaList.size(); i++){
                TPGarvoriaEntity tpGarvoriaEntity = tpGarvoriaEntityDao.load(tempGarvoriaList.get(i).getCode());
                if(tpGarvoriaEntity == null){
                    // After a removal, i-- keeps the loop on the element that shifted into this
                    // slot: for [A, B, C] with B unknown, i=1 removes B, drops to 0, and the
                    // increment returns to 1 to check C.
                    tempGarvoriaList.remove(i);
                    i--;
                }
            }
        }
        return tempGarvoriaList;
    }

    public static boolean updateBuyGarvoriaDatabase(final List<TPUserOrderGarvoRiaDetailModel> modelList) {
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 9) != null) {
            return (boolean) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 9).accessFunc(9, new Object[]{modelList}, null);
        }
        try{
            // A null modelList fails inside the transaction and comes back as false;
            // insertOrReplace overwrites by key, so for two models with the same key the later one
            // is stored.
            final DaoSession daoSession = PalApplication.getInstance().getDaoSession(DaoConstants.BUY_GARVORIA_INFO_DATABASE_NAME);
            daoSession.callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    if (ASMUtils.getInterface("55e8f6f18d8bfc4e721f1d1d71cc91fe", 1) != null) {
                        return (boolean) ASMUtils.getInterface("55e8f6f18d8bfc4e721f1d1d71cc91fe", 1).accessFunc(1, new Object[0], this);
                    }
                    for (int i = 0; i < modelList.size(); i++) {
                        TPUserOrderGarvoRiaDetailModel model = modelList.get(i);
                        daoSession.getTPUserOrderGarvoRiaDetailModelDao().insertOrReplaceInTx(model);
                    }
                    return true;
                }
            });
            // As in updateGarvoriaDatabase, the Boolean from callInTx is ignored; true means only
            // that no exception escaped.
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Single-model version of updateBuyGarvoriaDatabase, writing in its own transaction.
     */
    public static boolean updateBuyGarvoriaDatabaseSingle(final TPUserOrderGarvoRiaDetailModel model) {
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 10) != null) {
            return (boolean) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 10).accessFunc(10, new Object[]{model}, null);
        }
        try{
            final DaoSession daoSession = PalApplication.getInstance().getDaoSession(DaoConstants.BUY_GARVORIA_INFO_DATABASE_NAME);
            daoSession.callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    if (ASMUtils.getInterface("82b3da21e6e3a2842dacebccdf56a6bd", 1) != null) {
                        return (boolean) ASMUtils.getInterface("82b3da21e6e3a2842dacebccdf56a6bd", 1).accessFunc(1, new Object[0], this);
                    }
                    // Writes with the same overwrite-by-key rule as the list version.
                    daoSession.getTPUserOrderGarvoRiaDetailModelDao().insertOrReplaceInTx(model);
                    return true;
                }
            });
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Looks up by garvoria number as primary key; returns whatever load gives when no row matches.
     */
    public static TPUserOrderGarvoRiaDetailModel getBuyGarvoriaDatabase(String garvoriaNo) {
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 11) != null) {
            return (TPUserOrderGarvoRiaDetailModel) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 11).accessFunc(11, new Object[]{garvoriaNo}, null);
        }
        DaoSession daoSession = PalApplication.getInstance().getDaoSession(DaoConstants.BUY_GARVORIA_INFO_DATABASE_NAME);
        TPUserOrderGarvoRiaDetailModelDao userOrderModelDao = daoSession.getTPUserOrderGarvoRiaDetailModelDao();
        // No try here, so a database error reaches the caller.
        TPUserOrderGarvoRiaDetailModel model = userOrderModelDao.load(garvoriaNo);
        return model;
    }

    public static List<TPUserOrderGarvoRiaDetailModel> getAllBuyGarvoriaDatabase() {
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 12) != null) {
            return (List<TPUserOrderGarvoRiaDetailModel>) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 12).accessFunc(12, new Object[0], null);
        }
        DaoSession daoSession = PalApplication.getInstance().getDaoSession(DaoConstants.BUY_GARVORIA_INFO_DATABASE_NAME);
        TPUserOrderGarvoRiaDetailModelDao userOrderModelDao = daoSession.getTPUserOrderGarvoRiaDetailModelDao();
        // Not wrapped in a try, so database errors reach the caller rather than giving an empty
        // list.
        return userOrderModelDao.loadAll();
    }

    public static boolean deleteBuyGarvoria(String garvoriaNo) {
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 13) != null) {
            return (boolean) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 13).accessFunc(13, new Object[]{garvoriaNo}, null);
        }
        DaoSession daoSession = PalApplication.getInstance().getDaoSession(DaoConstants.BUY_GARVORIA_INFO_DATABASE_NAME);
        TPUserOrderGarvoRiaDetailModelDao userOrderModelDao = daoSession.getTPUserOrderGarvoRiaDetailModelDao();
        // A number with no stored row deletes nothing and still returns true; errors aren't
        // caught, so this body never returns false.
        userOrderModelDao.deleteByKey(garvoriaNo);
        return true;
    }

    public static boolean deleteAllBuyGarvoria() {
        if (ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 14) != null) {
            return (boolean) ASMUtils.getInterface("aed0e720fef44378350d004a3e7afadd", 14).accessFunc(14, new Object[0], null);
        }
        DaoSession daoSession = PalApplication.getInstance().getDaoSession(DaoConstants.BUY_GARVORIA_INFO_DATABASE_NAME);
        TPUserOrderGarvoRiaDetailModelDao userOrderModelDao = daoSession.getTPUserOrderGarvoRiaDetailModelDao();
        // Clears every bought-garvoria record; as in deleteBuyGarvoria, true comes back unless
        // deleteAll throws.
        userOrderModelDao.deleteAll();
        return true;
    }
}
