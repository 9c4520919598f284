/*
 * Records what a test run visits. Each resumed activity's class name is appended to a shared list.
 * On each pause, the non-empty EditText fields of that activity are captured as JSON. Static
 * methods write these records to file caches and read the edit text map back, parsing each entry
 * into EditTextModel lists. Other static methods feed sink nodes to TransformPool, switch locale
 * by index and turn on StrictMode logging. All state is static. The constructor registers
 * IBUTestingReceiver, whose broadcasts drive these static methods, and the edit text maps are read
 * and written under the AutoTestEntry.class lock.
 */
package com.ctrip.ibu.test;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.EditText;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.exception.LocaleLoadException;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.test.data.ActivityFileCache;
import com.ctrip.ibu.test.data.TestEditTextFileCache;
import com.ctrip.ibu.test.model.EditTextModel;
import com.ctrip.ibu.test.sinksource.TransformPool;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public class AutoTestEntry implements Application.ActivityLifecycleCallbacks {

    /**
     * Key under which the whole activity-to-JSON edit text map is stored in and read from
     * TestEditTextFileCache.
     */
    public static final String EDIT_TEXT_TXT = "edittext.txt";
    /**
     * Robust patch hook read by every PatchProxy.proxy call in this class. If a patch is set and
     * supports the call, the patch result is used and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static HashMap<String, Bundle> ActivityToBundle = new HashMap<>();
    public static HashMap<String, Bundle> FROM_FILE_MAP = new HashMap<>();
    /**
     * Maps an activity class name to a JSON array of EditTextModel. Pauses fill it one entry at a
     * time, and loadEditTextData replaces the whole map.
     */
    public static HashMap<String, String> activity_edittext_content = new HashMap<>();
    /**
     * Parsed form of activity_edittext_content, filled only by loadEditTextData. Keys are
     * overwritten on reload but never removed here.
     */
    public static HashMap<String, List<EditTextModel>> activity_edittext_model = new HashMap<>();
    /**
     * Activity class names in resume order. Every resume appends, so an activity resumed three
     * times appears three times.
     */
    public static List<String> activities = new ArrayList<>();
    /**
     * Built once when the class loads, so every save in one process uses the same key. Runs of
     * whitespace become "-", so a device model "AB 12" yields a name starting "activity-AB-12-",
     * followed by the timestamp and ".txt".
     */
    public static final String ACTIVITY_TXT = ("activity-"
            + Build.MODEL
            + "-"
            + new DateTime().toString("yyyy-MM-dd-hh-mm-ss")
            + ".txt").replaceAll("\\s+", "-");

    /**
     * Needs ContextHolder.sContext to be set before construction. Each instance registers a new
     * receiver, so two instances would handle every broadcast twice. From Tiramisu on, the
     * three-argument form marks the receiver as exported so broadcasts from outside the app reach
     * it.
     */
    public AutoTestEntry() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ibu.testing.click");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextHolder.sContext.registerReceiver(new IBUTestingReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            ContextHolder.sContext.registerReceiver(new IBUTestingReceiver(), filter);
        }
    }

    /**
     * Snapshots the activity's filled-in fields. The view tree is read inside runOnUiThread,
     * because views must be touched on the UI thread.
     */
    private void addToActivityEditText(final Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18722, new Class[]{Activity.class}).isSupported) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18730, new Class[0]).isSupported) {
                    return;
                }
                List<EditText> editTexts = new ArrayList<>();
                Util.getAllEditTextViews(activity.getWindow().getDecorView(), editTexts);
                List<EditTextModel> editModels = new ArrayList<>();
                // The index i counts every EditText found, empty ones included. With three fields
                // where the second is empty, models get indices 0 and 2.
                String activityName = activity.getComponentName().getClassName();
                for (int i = 0; i < editTexts.size(); i++) {
                    EditText editText = editTexts.get(i);
                    int id = editText.getId();
                    String content = editText.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        EditTextModel editTextModel = new EditTextModel(activityName, "", id, content, i);
                        editModels.add(editTextModel);
                    }
                }
                // Nothing is stored when every field is empty, so an earlier snapshot for the same
                // activity is kept rather than cleared.
                if (editModels.size() > 0) {
                    String json = JsonUtil.toJson(editModels);
                    // loadEditTextData swaps this map from an IO thread, so the write must hold
                    // the same lock.
                    synchronized (AutoTestEntry.class) {
                        activity_edittext_content.put(activityName, json);
                    }
                }
            }
        });
    }


    /**
     * 数据读取
     */
    public static void loadEditTextData() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18724, new Class[0]).isSupported) {
            return;
        }
        // Reading and parsing run on the Execs.io() executor. The method returns at once, and the
        // maps change some time later.
        Execs.io().execute(() -> {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18729, new Class[0]).isSupported) {
                return;
            }
            String tmpActivityText = TestEditTextFileCache.getInstance().get(EDIT_TEXT_TXT);
            // A missing or empty file, or JSON that parses to null, leaves both maps as they were.
            if (TextUtils.isEmpty(tmpActivityText)) {
                return;
            }
            HashMap<String, String> data = (HashMap<String, String>) JsonUtil.fromJson(tmpActivityText, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (data == null) {
                return;
            }
            synchronized (AutoTestEntry.class) {
                // The loaded map replaces the current one wholesale. Snapshots taken by pauses
                // before the load are dropped unless the file holds the same keys.
                activity_edittext_content = data;
                for (String key : activity_edittext_content.keySet()) {
                    String value = activity_edittext_content.get(key);
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    List<EditTextModel> models = (List<EditTextModel>) JsonUtil.fromJson(value, new TypeToken<List<EditTextModel>>() {
                    }.getType());
                    activity_edittext_model.put(key, models);
                }
            }
        });
    }

    /**
     * StrictMode.setThreadPolicy applies only to the calling thread. From the receiver, that is
     * the thread its handler posts to. Both policies only log violations.
     */
    public static void openStrictMode() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18727, new Class[0]).isSupported) {
            return;
        }
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder().detectActivityLeaks().detectLeakedClosableObjects().penaltyLog().build());
    }

    /**
     * 数据保存
     */
    public static void saveEditTextData() {
        // Runs synchronously on the caller's thread. When no activity has been recorded, nothing
        // is written and any earlier file is left in place.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18723, new Class[0]).isSupported) {
            return;
        }
        synchronized (AutoTestEntry.class) {
            if (activity_edittext_content.keySet().size() > 0) {
                String json = JsonUtil.toJson(activity_edittext_content);
                TestEditTextFileCache.getInstance().put(EDIT_TEXT_TXT, json);
            }
        }
    }


    /**
     * Writes the names as a JSON array under the per-process ACTIVITY_TXT key. An empty list
     * writes nothing.
     */
    public static void saveExploredActivities() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18725, new Class[0]).isSupported) {
            return;
        }
        if (activities.size() > 0) {
            String json = JsonUtil.toJson(activities);
            ActivityFileCache.getInstance().put(ACTIVITY_TXT, json);
        }
    }

    /**
     * Appends all nodes to TransformPool's preSinkList, keeping duplicates and the array's order.
     */
    public static void sendSinkNodes(String[] nodes) {
        if (PatchProxy.proxy(new Object[]{nodes}, null, changeQuickRedirect, true, 18726, new Class[]{String[].class}).isSupported) {
            return;
        }
        TransformPool pool = TransformPool.getInstance();
        Collections.addAll(pool.preSinkList, nodes);
    }

    /**
     * The argument is an index into getAllLocale(), so 0 selects the first locale. An index
     * outside the list throws IndexOutOfBoundsException, which is not caught here. Only
     * LocaleLoadException is caught and printed.
     */
    public static void switchLocale(int locale) {
        if (PatchProxy.proxy(new Object[]{new Integer(locale)}, null, changeQuickRedirect, true, 18728, new Class[]{int.class}).isSupported) {
            return;
        }
        try {
            List<IBULocale> allLocales = IBULocaleManager.getInstance().getAllLocale();
            IBULocaleManager.getInstance().setCurrentLocale(allLocales.get(locale));
        } catch (LocaleLoadException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18720, new Class[]{Activity.class}).isSupported) {
            return;
        }
        // The class name, not the instance, is recorded.
        activities.add(activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18721, new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Captured on pause, when typed values are still in the views, and applied asynchronously
        // on the UI thread.
        addToActivityEditText(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
