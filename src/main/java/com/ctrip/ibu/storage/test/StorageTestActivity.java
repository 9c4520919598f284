/*
 * Drives four storage back ends by hand: a named cache with memory and disk limits, per-module
 * file persistence, ORMLite databases reached through DbFactory, and preference-backed settings.
 * Each public method takes a View so a layout button can call it through onClick. Most methods
 * read the shared input field as an index or as a flag, run one storage operation, and then empty
 * the field. Results, including those from async callbacks, go through appendMsg into a scrolling
 * log. onCreate must run first, because it binds the views and initializes the Cacher singleton
 * that every cache action relies on.
 */
package com.ctrip.ibu.storage.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.ibu.storage.cache.Cacher;
import com.ctrip.ibu.storage.cache.MixinCache;
import com.ctrip.ibu.storage.db.DbFactory;
import com.ctrip.ibu.storage.persistent.file.Fisistent;
import com.ctrip.ibu.storage.persistent.file.FisistentFactory;
import com.ctrip.ibu.storage.persistent.preference.Sesistent;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.storage.util.ConcurrentUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.List;

public class StorageTestActivity extends Activity {
    /**
     * Static redirect handed to each PatchProxy guard in this class; a method returns at once when
     * its guard's result reports isSupported, so its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log output that appendMsg grows and clearmsg empties.
     */
    private TextView mResultTv;
    /**
     * Shared input field: the query and delete actions parse it as an integer index, and the
     * remove and clear actions test it for emptiness as a flag.
     */
    private EditText mContentEt;
    /**
     * Scroll container around mResultTv, scrolled to the bottom after each log write.
     */
    private ScrollView mSc;

    /**
     * Appends one line to the log and schedules a scroll to the bottom. The scroll is posted 250
     * ms later so the appended text can be laid out before fullScroll measures the content;
     * scrolling at once could stop above the newest line.
     */
    private void appendMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18675, new Class[]{String.class}).isSupported) {
            return;
        }

        mResultTv.append(msg + "\n");
        mSc.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18691, new Class[0]).isSupported) {
                    return;
                }

                mSc.fullScroll(View.FOCUS_DOWN);
            }
        }, 250);
    }

    /**
     * Empties the input so the next action starts from an empty condition. For the index-based
     * actions that means index 0, and for cacheremove and cacheclear it means the "empty" branch
     * of their flag.
     */
    private void clearCondition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18676, new Class[0]).isSupported) {
            return;
        }

        mContentEt.setText(null);
    }

    /**
     * Static entry point that starts this activity from the given context with a plain explicit
     * intent.
     */
    public static void jumpToStorageTest(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18646, new Class[]{Context.class}).isSupported) {
            return;
        }

        context.startActivity(new Intent(context, StorageTestActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18647, new Class[]{Bundle.class}).isSupported) {
            return;
        }

        // The view lookups depend on setContentView having inflated the layout first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storage_activity_test);
        mResultTv = (TextView) findViewById(R.id.result_tv);
        mContentEt = (EditText) findViewById(R.id.content_et);
        mSc = (ScrollView) findViewById(R.id.sc);
        // The cache actions call Cacher.getInstance().create, obtain and remove, so the singleton
        // is initialized here before any button can be pressed.
        Cacher.getInstance().init(this);
    }

    /*************************** cache ***************************/
    public void cachecreate(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18653, new Class[]{View.class}).isSupported) {
            return;
        }

        // Builds options for a cache whose disk directory is "module_cache", with a disk limit of
        // 10 * 1024 * 1024 = 10,485,760 bytes and a memory count of 60 * 3 = 180. It is registered
        // under the same name that the other cache actions pass to obtain and remove.
        MixinCache.Options options = new MixinCache.Options.Builder()
                .setDiskDir("module_cache")
                .setDiskMaxSize(10 * 1024 * 1024)
                .setMemoryCount(60 * 3)
                .create();
        Cacher.getInstance().create("module_cache", options);
        clearCondition();
    }

    public void cacheremove(View view) {
        // Unregisters "module_cache" and calls destory on the returned instance, passing true when
        // the input is empty and false otherwise. After this, the other cache actions find no
        // cache and log "module_cache not exist" until cachecreate runs again.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18652, new Class[]{View.class}).isSupported) {
            return;
        }

        MixinCache cache = Cacher.getInstance().remove("module_cache");
        cache.destory(TextUtils.isEmpty(mContentEt.getText()));
        clearCondition();
    }

    public void cacheadd(View view) {
        // Starts ten async puts with keys "cache0" to "cache9", each holding a model built from
        // the index string. The cache is looked up on every pass. If it is missing, the method
        // returns before clearCondition, so the input text stays.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18648, new Class[]{View.class}).isSupported) {
            return;
        }

        for (int i = 0; i < 10; i++) {
            MixinCache cache = Cacher.getInstance().obtain("module_cache");
            if (cache == null) {
                appendMsg("module_cache not exist");
                return;
            }

            // The callback captures a final copy because the loop variable changes. Log lines
            // appear in completion order, which need not be 0 to 9.
            final int finalI = i;
            cache.putAsync("cache" + i,
                    CountryTestModel.Factory.create(String.valueOf(i)),
                    new MixinCache.ResultCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(boolean result) {
                            if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18680, new Class[]{boolean.class}).isSupported) {
                                return;
                            }

                            appendMsg("cache add async" + finalI + "  " + result);
                        }
                    });
        }

        clearCondition();
    }

    public void cacheclear(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18650, new Class[]{View.class}).isSupported) {
            return;
        }

        // Read before clearCondition at the end of the method. Because it is captured as a final
        // local, the callback still sees the original text after the field has been emptied.
        final String condition = String.valueOf(mContentEt.getText());
        MixinCache cache = Cacher.getInstance().obtain("module_cache");
        if (cache == null) {
            appendMsg("module_cache not exist");
            return;
        }

        // Passes true when the input was empty. In that case the log line gets "delete cache file"
        // appended with no separator, for example "cache clear async truedelete cache file".
        cache.clearAsync(TextUtils.isEmpty(condition), new MixinCache.ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean result) {
                if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18683, new Class[]{boolean.class}).isSupported) {
                    return;
                }

                appendMsg("cache clear async " + result + (TextUtils.isEmpty(condition) ? "delete cache file" : ""));
            }
        });
        clearCondition();
    }

    public void cachedel(View view) {
        // Starts async removal of "cache0" to "cache4", leaving "cache5" to "cache9" from cacheadd
        // in place. That makes it possible to check a hit and a miss with cachequery.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18649, new Class[]{View.class}).isSupported) {
            return;
        }

        for (int i = 0; i < 5; i++) {
            MixinCache cache = Cacher.getInstance().obtain("module_cache");
            if (cache == null) {
                appendMsg("module_cache not exist");
                return;
            }

            final int finalI = i;
            cache.removeAsync("cache" + i, new MixinCache.ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(boolean result) {
                    if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18682, new Class[]{boolean.class}).isSupported) {
                        return;
                    }

                    appendMsg("cache delete async" + finalI + "  " + result);
                }
            });
        }
        clearCondition();
    }

    public void cachequery(View view) {
        // Turns the input into a key: empty input gives "cache0", and "7" gives "cache7". The
        // field must be empty or a decimal integer, because parseInt is called without a catch
        // here.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18651, new Class[]{View.class}).isSupported) {
            return;
        }

        final String content = String.valueOf(mContentEt.getText());
        int index = 0;
        if (!TextUtils.isEmpty(content)) {
            index = Integer.parseInt(content);
        }

        MixinCache cache = Cacher.getInstance().obtain("module_cache");
        if (cache == null) {
            appendMsg("module_cache not exist");
            return;
        }

        cache.getAsync("cache" + index, CountryTestModel.class, new MixinCache.OnGetCallback<CountryTestModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onGet(CountryTestModel result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18684, new Class[]{CountryTestModel.class}).isSupported) {
                    return;
                }

                // A null result, for example after querying an index removed by cachedel, logs
                // "countryTestModel: null" instead of the three fields.
                if (result != null) {
                    appendMsg("countryTestModel: ");
                    appendMsg(result.getCode());
                    appendMsg(result.getName());
                    appendMsg(result.getShortName());
                } else {
                    appendMsg("countryTestModel: null");
                }
            }
        });
        clearCondition();
    }


    /*************************** file ***************************/
    public void filemoduleremove(View view) {
        // Uses the input as a flag. With empty input, "module_file" is only unregistered from
        // FisistentFactory. With any text, the returned instance's stored entries are cleared as
        // well.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18658, new Class[]{View.class}).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(mContentEt.getText())) {
            FisistentFactory.remove(this, "module_file");
        } else {
            Fisistent fisistent = FisistentFactory.remove(this, "module_file");
            fisistent.clear();
        }

        clearCondition();
    }

    public void filemoduleclear(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18659, new Class[]{View.class}).isSupported) {
            return;
        }

        // Called with no module name, so it acts on the factory as a whole rather than on
        // "module_file" alone.
        FisistentFactory.clear();
        clearCondition();
    }

    public void fileadd(View view) {
        // Writes "file0" to "file9" asynchronously through the "module_file" instance, which is
        // looked up on every pass. The log line has no separator before the result, for example
        // "add file :file3true".
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18654, new Class[]{View.class}).isSupported) {
            return;
        }

        for (int i = 0; i < 10; i++) {
            final int finalI = i;
            FisistentFactory.obtain(this, "module_file").putAsync("file" + i,
                    CountryTestModel.Factory.create(String.valueOf(i)),
                    new Fisistent.ResultCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(boolean result) {
                            if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18686, new Class[]{boolean.class}).isSupported) {
                                return;
                            }

                            appendMsg("add file :file" + finalI + result);
                        }
                    });
        }

        clearCondition();
    }

    public void viewFileStorage(View view) {
        // Reads its own field, not mContentEt, and expects a module name and an integer version
        // separated by exactly one space. For example, "module_file 2" opens FisistentTestActivity
        // for module "module_file", version 2. This method never clears either input field.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18678, new Class[]{View.class}).isSupported) {
            return;
        }

        EditText editText = (EditText) findViewById(R.id.file_storage_module_name);
        String content = String.valueOf(editText.getText());
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "input module name", Toast.LENGTH_SHORT).show();
            return;
        }

        // String.split drops trailing empty pieces but keeps inner ones. "a 2 " therefore gives
        // two parts and passes, while "a  2" with two spaces gives three parts and shows the error
        // toast.
        String[] split = content.split(" ");
        if (split.length != 2) {
            Toast.makeText(this, "module name and version error", Toast.LENGTH_SHORT).show();
            return;
        }

        String module = split[0];
        int version;
        try {
            // Only the version is checked for format; "v2", for example, is caught here and shows
            // "version error".
            version = Integer.parseInt(split[1]);
        } catch (NumberFormatException ex) {
            Toast.makeText(this, "version error", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(this, "module name: " + module + " , verison: " + version, Toast.LENGTH_SHORT).show();
        FisistentTestActivity.jumpToFisistentTest(this, module, version);
    }

    public void fileclear(View view) {
        // Empties the stored entries of "module_file" but leaves it registered, unlike
        // filemoduleremove.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18656, new Class[]{View.class}).isSupported) {
            return;
        }

        Fisistent fisistent = FisistentFactory.obtain(this, "module_file");
        fisistent.clear();
        clearCondition();
    }

    public void filedelete(View view) {
        // Synchronous removal of "file" plus the parsed index (empty input means "file0"). No
        // result is logged.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18655, new Class[]{View.class}).isSupported) {
            return;
        }

        final String content = String.valueOf(mContentEt.getText());
        int index = 0;
        if (!TextUtils.isEmpty(content)) {
            index = Integer.parseInt(content);
        }
        FisistentFactory.obtain(this, "module_file").remove("file" + index);
        clearCondition();
    }

    public void filequery(View view) {
        // File-store counterpart of cachequery: input "4" reads "file4" asynchronously and logs
        // either its three fields or null.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18657, new Class[]{View.class}).isSupported) {
            return;
        }

        final String content = String.valueOf(mContentEt.getText());
        int index = 0;
        if (!TextUtils.isEmpty(content)) {
            index = Integer.parseInt(content);
        }
        FisistentFactory.obtain(this, "module_file").getAsync("file" + index, CountryTestModel.class,
                new Fisistent.OnGetCallback<CountryTestModel>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onGet(CountryTestModel result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18687, new Class[]{CountryTestModel.class}).isSupported) {
                            return;
                        }

                        if (result != null) {
                            appendMsg("countryTestModel: ");
                            appendMsg(result.getCode());
                            appendMsg(result.getName());
                            appendMsg(result.getShortName());
                        } else {
                            appendMsg("countryTestModel: null");
                        }
                    }
                });
        clearCondition();
    }



    /*************************** db ***************************/
    public void dbremove(View view) {
        // Removes only "Store.db" from DbFactory; dbremove2 does the same for "ctripstatic.db",
        // and dbdestory calls DbFactory.clear.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18668, new Class[]{View.class}).isSupported) {
            return;
        }

        DbFactory.remove("Store.db");
        clearCondition();
    }

    public void dbremove2(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18673, new Class[]{View.class}).isSupported) {
            return;
        }

        DbFactory.remove("ctripstatic.db");
        clearCondition();
    }

    public void dbdestory(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18669, new Class[]{View.class}).isSupported) {
            return;
        }

        DbFactory.clear();
        clearCondition();
    }

    public void dbadd(View view) {
        // Inserts ten models, one for each index string from "0" to "9", into "Store.db", looking
        // the DAO up again on every pass. A SQLException is printed and the loop moves on to the
        // next index, so a run can insert fewer than ten rows.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18664, new Class[]{View.class}).isSupported) {
            return;
        }

        for (int i = 0; i < 10; i++) {
            try {
                Dao<CountryTestModel, Integer> dao = DbFactory.obtain(this, "Store.db").getDao(CountryTestModel.class);
                dao.create(CountryTestModel.Factory.create(String.valueOf(i)));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        clearCondition();
    }

    public void dbadd2(View view) {

    }

    public void dbquery(View view) {
        // Logs every row of "Store.db" as "id  code  name  shortName". An empty table logs
        // nothing, and a SQLException goes only to the stack trace, not to the log.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18667, new Class[]{View.class}).isSupported) {
            return;
        }

        try {
            Dao<CountryTestModel, Integer> dao = DbFactory.obtain(this, "Store.db").getDao(CountryTestModel.class);
            List<CountryTestModel> list = dao.queryForAll();
            for (CountryTestModel countryModel : list) {
                appendMsg(countryModel.getId() + "  " + countryModel.getCode() + "  " + countryModel.getName() + "  " + countryModel.getShortName());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        clearCondition();
    }

    public void dbquery2(View view) {
        // Same listing as dbquery, but against "ctripstatic.db" with the same model class mapped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18672, new Class[]{View.class}).isSupported) {
            return;
        }

        try {
            Dao<CountryTestModel, Integer> dao = DbFactory.obtain(this, "ctripstatic.db").getDao(CountryTestModel.class);
            List<CountryTestModel> list = dao.queryForAll();
            for (CountryTestModel countryModel : list) {
                appendMsg(countryModel.getId() + "  " + countryModel.getCode() + "  " + countryModel.getName() + "  " + countryModel.getShortName());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        clearCondition();
    }

    public void dbclear(View view) {
        // Loads every row and then deletes that collection through the DAO. "delete all complete"
        // is logged only when neither step throws.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18666, new Class[]{View.class}).isSupported) {
            return;
        }

        try {
            Dao<CountryTestModel, Integer> dao = DbFactory.obtain(this, "Store.db").getDao(CountryTestModel.class);
            List<CountryTestModel> list = dao.queryForAll();
            dao = DbFactory.obtain(this, "Store.db").getDao(CountryTestModel.class);
            dao.delete(list);
            appendMsg("delete all complete");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        clearCondition();
    }

    public void dbclear2(View view) {
        // The raw "1=1" clause matches every row, so the prepared DELETE empties the table. The
        // affected-row count is logged, for example "delete all data  10" after ten inserts.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18671, new Class[]{View.class}).isSupported) {
            return;
        }

        try {
            Dao<CountryTestModel, Integer> dao = DbFactory.obtain(this, "ctripstatic.db").getDao(CountryTestModel.class);
            DeleteBuilder<CountryTestModel, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().raw("1=1");
            int count = dao.delete(deleteBuilder.prepare());
            appendMsg("delete all data  " + count);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        clearCondition();
    }

    public void dbdel(View view) {
        // Deletes by primary key, using the parsed index as the id; empty input targets id 0.
        // deleteById returns the number of rows removed, so 0 means no row had that id and "delete
        // fail" is logged.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18665, new Class[]{View.class}).isSupported) {
            return;
        }

        String content = String.valueOf(mContentEt.getText());
        int index = 0;
        if (!TextUtils.isEmpty(content)) {
            index = Integer.parseInt(content);
        }

        try {
            Dao<CountryTestModel, Integer> dao = DbFactory.obtain(this, "Store.db").getDao(CountryTestModel.class);
            int count = dao.deleteById(index);
            if (count > 0) {
                appendMsg("delete success");
            } else {
                appendMsg("delete fail");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        clearCondition();
    }

    public void dbdel2(View view) {
        // Input 5 builds Name = "name5" AND ShortName BETWEEN "shortName4" AND "shortName6". Empty
        // input uses index 0 and a lower bound of "shortName-1".
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18670, new Class[]{View.class}).isSupported) {
            return;
        }

        final String content = String.valueOf(mContentEt.getText());
        int index = 0;
        if (!TextUtils.isEmpty(content)) {
            index = Integer.parseInt(content);
        }

        try {
            Dao<CountryTestModel, Integer> dao = DbFactory.obtain(this, "ctripstatic.db").getDao(CountryTestModel.class);
            DeleteBuilder<CountryTestModel, Integer> deleteBuilder = dao.deleteBuilder();
            // The bounds are strings, so BETWEEN compares them as text, and the column names given
            // here must match the ones the model maps.
            deleteBuilder.where().eq("Name", "name" + index).and().between("ShortName", "shortName" + (index - 1), "shortName" + (index + 1));
            int count = dao.delete(deleteBuilder.prepare());
            appendMsg("delete data" + index + "  " + count);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        clearCondition();
    }

    /*************************** setting ***************************/
    public void settingadd(View view) {
        // Synchronously stores "setting0" to "setting9" as objects in the "module_setting"
        // preferences, one model for each index string.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18660, new Class[]{View.class}).isSupported) {
            return;
        }

        for (int i = 0; i < 10; i++) {
            Sesistent sesistent = SesistentFactory.obtain(this, "module_setting");
            sesistent.putObject("setting" + i, CountryTestModel.Factory.create(String.valueOf(i)));
        }
        clearCondition();
    }

    public void settingdel(View view) {
        // Removes "setting" plus the parsed index from "module_setting"; empty input removes
        // "setting0".
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18661, new Class[]{View.class}).isSupported) {
            return;
        }

        final String content = String.valueOf(mContentEt.getText());
        int index = 0;
        if (!TextUtils.isEmpty(content)) {
            index = Integer.parseInt(content);
        }

        Sesistent sesistent = SesistentFactory.obtain(this, "module_setting");
        sesistent.remove("setting" + index);
        clearCondition();
    }

    public void settingclear(View view) {
        // Removes every key stored under "module_setting".
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18662, new Class[]{View.class}).isSupported) {
            return;
        }

        Sesistent sesistent = SesistentFactory.obtain(this, "module_setting");
        sesistent.clear();
        clearCondition();
    }

    public void settingquery(View view) {
        // Synchronous read of "setting" plus the index as a typed object, so the result is logged
        // before clearCondition runs. The cache and file queries, by contrast, log from a
        // callback.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18663, new Class[]{View.class}).isSupported) {
            return;
        }

        final String content = String.valueOf(mContentEt.getText());
        int index = 0;
        if (!TextUtils.isEmpty(content)) {
            index = Integer.parseInt(content);
        }

        Sesistent sesistent = SesistentFactory.obtain(this, "module_setting");
        CountryTestModel result = sesistent.getObject("setting" + index, CountryTestModel.class);
        if (result != null) {
            appendMsg("countryTestModel: ");
            appendMsg(result.getCode());
            appendMsg(result.getName());
            appendMsg(result.getShortName());
        } else {
            appendMsg("countryTestModel: null");
        }
        clearCondition();
    }


    public void clearmsg(View view) {
        // Empties the log and schedules the same delayed bottom scroll as appendMsg. Unlike the
        // storage actions, it leaves the input field alone.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18677, new Class[]{View.class}).isSupported) {
            return;
        }

        mResultTv.setText(null);
        mSc.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18681, new Class[0]).isSupported) {
                    return;
                }

                mSc.fullScroll(View.FOCUS_DOWN);
            }
        }, 250);
    }


    public void temptest(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18674, new Class[]{View.class}).isSupported) {
            return;
        }

        // Runs DbFactory.prepareSync on the RxJava io scheduler after a 500 ms sleep. The source
        // emits nothing, and subscribe() is called with no observer.
        Observable.create(new ObservableOnSubscribe<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 18689, new Class[]{ObservableEmitter.class}).isSupported) {
                    return;
                }

                ConcurrentUtil.sleepSilent(500);
                DbFactory.prepareSync(StorageTestActivity.this);
            }
        }).subscribeOn(Schedulers.io()).subscribe();

        // This Handler is tied to the looper of the thread running the click, which is the main
        // thread. Its 600 ms delay calls obtain on "ctripstatic.db" about 100 ms after prepareSync
        // starts on the background thread, so obtain may run while preparation is still in
        // progress.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18690, new Class[0]).isSupported) {
                    return;
                }

                DbFactory.obtain(StorageTestActivity.this, "ctripstatic.db");
            }
        }, 600);
    }
}
