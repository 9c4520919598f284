/*
 * Static helpers over several greenDAO-backed databases, each opened by file name through
 * DaoProvider. These are the card database garvoriaV2.db and its version row, buy_garvoria_info.db
 * for purchase records, user_member_info.db, and the order databases order_info.db and
 * order_info_list.db. Every method first asks Robust's PatchProxy whether a patch replaces it, and
 * if so returns the patch's result. Otherwise it runs its own body, bracketed by AppMethodBeat.i/o
 * trace calls that are paired on every exit path. isGarvoriaDbExists and copyGarvoriaDbFromAssets
 * let callers check for the card database file and install it from the app assets.
 * updateGarvoriaData applies a version and a card change list inside one session transaction.
 */
package app.db.garvoria;

import app.common.ServerEnvConfig;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.component.db.greendao.entity.KeyValue;
import com.eltatro.base.component.db.greendao.entity.TPMemberModel;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaVersionEntity;
import com.eltatro.base.model.business.TPUpdateGarvoriaResponseDataModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDao;

import app.database.DaoProvider;
import app.db.session.PalDaoSession;
import app.util2.AppConfig;
import com.eltatro.base.util.util.StringUtils;

public class GarvoriaDatabase {
    /**
     * Robust patch hook shared by every static method here and passed to each PatchProxy.proxy
     * call, which decides whether a patched body runs instead; it is never assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断railcardV2.db是否存在
     */
    public static boolean isGarvoriaDbExists() {
        AppMethodBeat.i(1138);
        // When a patch handles the call, its boxed result is unboxed and returned and the original
        // body is skipped; the same pattern opens every method below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19951, new Class[0]);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(1138);
            return result;
        }
        boolean exists;
        try {
            // Only checks whether the file Android reports for garvoriaV2.db exists, without
            // opening it; any exception while getting the application or path counts as absent.
            exists = FoundationContextHolder.getApplication().getDatabasePath("garvoriaV2.db").exists();
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        }
        AppMethodBeat.o(1138);
        return exists;
    }

    /**
     * copy garvoriaV2.db from assets
     */
    public static void copyGarvoriaDbFromAssets() throws IOException {
        AppMethodBeat.i(1139);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19952, new Class[0]).isSupported) {
            AppMethodBeat.o(1139);
            return;
        }
        // Same path isGarvoriaDbExists checks, so after a completed copy that method reports true.
        File databasePath = FoundationContextHolder.getApplication().getDatabasePath("garvoriaV2.db");
        // The databases directory may not exist yet; mkdirs creates it and does nothing when it is
        // already there.
        databasePath.getParentFile().mkdirs();
        InputStream input = FoundationContextHolder.getApplication().getAssets().open("garvoriaV2.db");
        OutputStream fileOutputStream = new FileOutputStream(databasePath);
        byte[] buffer = new byte[1024];
        // Copies in 1024-byte chunks until read reports no more data; a 2500-byte asset takes
        // reads of 1024, 1024 and 452 bytes, then -1 ends the loop.
        while (true) {
            int read = input.read(buffer);
            if (read <= 0) {
                break;
            }
            fileOutputStream.write(buffer, 0, read);
        }
        fileOutputStream.flush();
        fileOutputStream.close();
        input.close();
        // Records the app's version code alongside the copied database; reached only when the copy
        // threw nothing, since an IOException leaves the method before this line.
        AppConfig.setLastGarvoriaDb(ServerEnvConfig.instance.getVersionCode());
        AppMethodBeat.o(1139);
    }

    /**
     * Returns the card data version that updateGarvoriaData stores as text, parsed to an int from
     * the first row of the version table; an empty table, a non-numeric value or any database
     * error yields 0.
     */
    public static int getGarvoriaVersion() {
        AppMethodBeat.i(1140);
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19953, new Class[0]);
        if (proxy.isSupported) {
            int result = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(1140);
            return result;
        }
        AbstractDao versionDao = DaoProvider.getSession("garvoriaV2.db").getTPGarvoriaVersionEntityDao();
        try {
            List loadAll = versionDao.loadAll();
            // Only the first row is read; any further version rows are ignored.
            if (!StringUtils.isEmptyList(loadAll)) {
                i = Integer.parseInt(((TPGarvoriaVersionEntity) loadAll.get(0)).getVersionCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(1140);
        return i;
    }

    /**
     * update garvoria data
     */
    public static boolean updateGarvoriaData(final TPUpdateGarvoriaResponseDataModel updatedGarvoria) {
        AppMethodBeat.i(1141);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{updatedGarvoria}, null, changeQuickRedirect, true, 19954, new Class[]{TPUpdateGarvoriaResponseDataModel.class});
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(1141);
            return result;
        }
        // Version and card list are read before the transaction and captured as finals by the
        // Callable below.
        final int version = updatedGarvoria.getVersion();
        final List cardList = updatedGarvoria.getCardList();
        try {
            final PalDaoSession session = DaoProvider.getSession("garvoriaV2.db");
            // The version row and every card change go through a single callInTx call; any
            // exception escaping it is caught below and turns into a false result.
            session.callInTx(new Callable<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Transaction body; it returns true whenever it finishes, so failure shows up only
                // as an exception.
                public Boolean doInTransaction() {
                    AppMethodBeat.i(1135);
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19975, new Class[0]);
                    if (proxy.isSupported) {
                        Boolean result = (Boolean) proxy.result;
                        AppMethodBeat.o(1135);
                        return result;
                    }
                    // A fresh version entity is written with insertOrReplace, replacing a stored
                    // row with the same key.
                    TPGarvoriaVersionEntity versionEntity = new TPGarvoriaVersionEntity();
                    versionEntity.setVersionName("version");
                    // Stored as text, for example 57 becomes "57", which getGarvoriaVersion parses
                    // back with Integer.parseInt.
                    versionEntity.setVersionCode(String.valueOf(version));
                    session.getTPGarvoriaVersionEntityDao().insertOrReplaceInTx(versionEntity);
                    for (int i = 0; i < cardList.size(); i++) {
                        TPGarvoriaEntity card = (TPGarvoriaEntity) cardList.get(i);
                        String modifyType = card.getModifyType();
                        // apply each card's change according to its modify type
                        switch (modifyType) {
                            // Insert and Update share one path: insertOrReplace writes the card
                            // whether or not a row with its key already exists.
                            case "Insert":
                            case "Update":
                                session.getTPGarvoriaEntityDao().insertOrReplaceInTx(card);
                                break;
                            // Removes the stored row matching this card entity.
                            case "Delete":
                                session.getTPGarvoriaEntityDao().delete(card);
                                break;
                            // Any other modify type leaves the card untouched and moves on to the
                            // next one.
                            default:
                                break;
                        }
                    }
                    AppMethodBeat.o(1135);
                    return Boolean.valueOf(true);
                }

                // callInTx invokes call(), which goes through its own patch check and then runs
                // doInTransaction.
                @Override
                public Boolean call() throws Exception {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19976, new Class[0]);
                    if (proxy.isSupported) {
                        return (Boolean) proxy.result;
                    }
                    return doInTransaction();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The trace exit still runs on the failure path before returning false.
            AppMethodBeat.o(1141);
            return false;
        }
        AppMethodBeat.o(1141);
        return true;
    }

    /**
     * save buy garvoria info
     */
    public static boolean saveBuyGarvoriaInfoList(final List<TPUserOrderGarvoRiaDetailModel> buyGarvoriaInfoList) {
        AppMethodBeat.i(1146);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{buyGarvoriaInfoList}, null, changeQuickRedirect, true, 19959, new Class[]{List.class});
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(1146);
            return result;
        }
        try {
            // Purchase records live in their own database file, separate from garvoriaV2.db.
            final PalDaoSession session = DaoProvider.getSession("buy_garvoria_info.db");
            session.callInTx(new Callable<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public Boolean doInTransaction() {
                    AppMethodBeat.i(1136);
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19977, new Class[0]);
                    if (proxy.isSupported) {
                        Boolean result = (Boolean) proxy.result;
                        AppMethodBeat.o(1136);
                        return result;
                    }
                    // Writes each record with insertOrReplace inside the same transaction, so a
                    // record whose key is already stored overwrites it; an empty list writes
                    // nothing and still returns true.
                    for (int i = 0; i < buyGarvoriaInfoList.size(); i++) {
                        session.getTPUserOrderGarvoRiaDetailModelDao().insertOrReplaceInTx(buyGarvoriaInfoList.get(i));
                    }
                    AppMethodBeat.o(1136);
                    return Boolean.valueOf(true);
                }

                @Override
                public Boolean call() throws Exception {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19978, new Class[0]);
                    if (proxy.isSupported) {
                        return (Boolean) proxy.result;
                    }
                    return doInTransaction();
                }
            });
            // True means callInTx returned without throwing.
            AppMethodBeat.o(1146);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(1146);
            return false;
        }
    }

    /**
     * load buy garvoria info
     */
    public static TPUserOrderGarvoRiaDetailModel loadBuyGarvoriaInfo(String str) {
        AppMethodBeat.i(1148);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 19961, new Class[]{String.class});
        if (proxy.isSupported) {
            TPUserOrderGarvoRiaDetailModel result = (TPUserOrderGarvoRiaDetailModel) proxy.result;
            AppMethodBeat.o(1148);
            return result;
        }
        // Looks up by primary key and returns null when no record has that key.
        TPUserOrderGarvoRiaDetailModel model = (TPUserOrderGarvoRiaDetailModel) DaoProvider.getSession("buy_garvoria_info.db").getTPUserOrderGarvoRiaDetailModelDao().load(str);
        AppMethodBeat.o(1148);
        return model;
    }

    /**
     * load all buy garvoria info
     */
    public static List<TPUserOrderGarvoRiaDetailModel> loadAllBuyGarvoriaInfo() {
        AppMethodBeat.i(1149);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19962, new Class[0]);
        if (proxy.isSupported) {
            List result = (List) proxy.result;
            AppMethodBeat.o(1149);
            return result;
        }
        // Returns every stored row unfiltered, or an empty list when none is stored.
        List<TPUserOrderGarvoRiaDetailModel> list = DaoProvider.getSession("buy_garvoria_info.db").getTPUserOrderGarvoRiaDetailModelDao().loadAll();
        AppMethodBeat.o(1149);
        return list;
    }

    /**
     * delete buy garvoria info
     */
    public static boolean deleteBuyGarvoriaInfo(String str) {
        AppMethodBeat.i(1150);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 19963, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(1150);
            return result;
        }
        // Deletes by key and returns true whether or not a row existed, since the delete's outcome
        // is not checked.
        DaoProvider.getSession("buy_garvoria_info.db").getTPUserOrderGarvoRiaDetailModelDao().deleteByKey(str);
        AppMethodBeat.o(1150);
        return true;
    }

    /**
     * delete all buy garvoria info
     */
    public static boolean clearBuyGarvoriaInfo() {
        AppMethodBeat.i(1151);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19964, new Class[0]);
        if (proxy.isSupported) {
            boolean result = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(1151);
            return result;
        }
        // Empties the purchase-record table and returns true once this line completes.
        DaoProvider.getSession("buy_garvoria_info.db").getTPUserOrderGarvoRiaDetailModelDao().deleteAll();
        AppMethodBeat.o(1151);
        return true;
    }

    /**
     * save user member info
     */
    public static void saveMemberInfo(TPMemberModel member) {
        AppMethodBeat.i(1152);
        if (PatchProxy.proxy(new Object[]{member}, null, changeQuickRedirect, true, 19965, new Class[]{TPMemberModel.class}).isSupported) {
            AppMethodBeat.o(1152);
        } else {
            // insertOrReplace keeps one row per member key, so a later save overwrites an earlier
            // one.
            DaoProvider.getSession("user_member_info.db").getTPMemberModelDao().insertOrReplace(member);
            AppMethodBeat.o(1152);
        }
    }

    /**
     * load user member info
     */
    public static TPMemberModel loadMemberInfo(String str) {
        AppMethodBeat.i(1153);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 19966, new Class[]{String.class});
        if (proxy.isSupported) {
            TPMemberModel result = (TPMemberModel) proxy.result;
            AppMethodBeat.o(1153);
            return result;
        }
        TPMemberModel member = (TPMemberModel) DaoProvider.getSession("user_member_info.db").getTPMemberModelDao().load(str);
        // A miss yields a fresh empty TPMemberModel, so callers can read fields without a null
        // check.
        TPMemberModel result = member == null ? new TPMemberModel() : member;
        AppMethodBeat.o(1153);
        return result;
    }

    /**
     * Empties the order detail table in both order_info_list.db and order_info.db; the rows
     * written by saveOrderDetail and saveOrderEntity go through other DAO getters than the one
     * cleared here.
     */
    public static void clearOrderInfo() {
        AppMethodBeat.i(1142);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19955, new Class[0]).isSupported) {
            AppMethodBeat.o(1142);
            return;
        }
        PalDaoSession session = DaoProvider.getSession("order_info_list.db");
        PalDaoSession session2 = DaoProvider.getSession("order_info.db");
        session.getTrainPalOrderDetailModelDao().deleteAll();
        session2.getTrainPalOrderDetailModelDao().deleteAll();
        AppMethodBeat.o(1142);
    }

    /**
     * Stores an EUOrderDetail in order_info.db, replacing any row with the same key, and returns
     * the row id reported by insertOrReplace; loadOrderDetail reads it back by key.
     */
    public static long saveOrderDetail(EUOrderDetail detail) {
        AppMethodBeat.i(1159);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{detail}, null, changeQuickRedirect, true, 19972, new Class[]{EUOrderDetail.class});
        if (proxy.isSupported) {
            long result = ((Long) proxy.result).longValue();
            AppMethodBeat.o(1159);
            return result;
        }
        long rowId = DaoProvider.getSession("order_info.db").getEUOrderDetailDao().insertOrReplace(detail);
        AppMethodBeat.o(1159);
        return rowId;
    }

    /**
     * Reads an EUOrderDetail by its Long key and returns null when no row matches.
     */
    public static EUOrderDetail loadOrderDetail(Long l) {
        AppMethodBeat.i(1158);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{l}, null, changeQuickRedirect, true, 19971, new Class[]{Long.class});
        if (proxy.isSupported) {
            EUOrderDetail result = (EUOrderDetail) proxy.result;
            AppMethodBeat.o(1158);
            return result;
        }
        EUOrderDetail detail = (EUOrderDetail) DaoProvider.getSession("order_info.db").getEUOrderDetailDao().load(l);
        AppMethodBeat.o(1158);
        return detail;
    }

    /**
     * Stores a KeyValue row in order_info.db, replacing one with the same key, and returns its row
     * id; loadOrderEntity reads it back by the same Long key.
     */
    public static long saveOrderEntity(KeyValue keyValue) {
        AppMethodBeat.i(1161);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyValue}, null, changeQuickRedirect, true, 19974, new Class[]{KeyValue.class});
        if (proxy.isSupported) {
            long result = ((Long) proxy.result).longValue();
            AppMethodBeat.o(1161);
            return result;
        }
        long rowId = DaoProvider.getSession("order_info.db").getTPOrderDetailDao().insertOrReplace(keyValue);
        AppMethodBeat.o(1161);
        return rowId;
    }

    public static KeyValue loadOrderEntity(Long l) {
        AppMethodBeat.i(1160);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{l}, null, changeQuickRedirect, true, 19973, new Class[]{Long.class});
        if (proxy.isSupported) {
            KeyValue result = (KeyValue) proxy.result;
            AppMethodBeat.o(1160);
            return result;
        }
        // Returns null when no row has the key l.
        KeyValue keyValue = (KeyValue) DaoProvider.getSession("order_info.db").getTPOrderDetailDao().load(l);
        AppMethodBeat.o(1160);
        return keyValue;
    }
}
