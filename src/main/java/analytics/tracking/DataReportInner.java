/*
 * Keeps one shared instance that finds the nearest tracked ancestor of a view and builds
 * page-identity strings. It uses nodes from the shared view-tree map when the map has one for the
 * view, and otherwise walks up the parent chain reading id tags. Creating the instance registers a
 * preferences action under "init_process_action", which adds each new process name to a JSON array
 * kept in shared preferences. Enabled state, tracing state and the storage handler are all read
 * through getDelegate, which falls back to a wrapper around the global config while the field is
 * unset.
 */
package analytics.tracking;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import app.datareport.DataReportConfig;
import app.datareport.ReportConfigWrapper;
import app.datareport.api.TrackedViewFinder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;

import app.tracking2.BridgeHandler;
import app.tracking2.PrefsAction;
import app.tracking2.PrefsActionRegistry;

import app.datareport.view.ViewIdHelper;
import viewtree.VTreeMap;
import viewtree.ViewTreeNode;
import viewtree2.ViewTreeProvider;

public class DataReportInner implements TrackedViewFinder {

    private DataReportConfig delegate;

    /**
     * Held as one static method reference, so every registerInitAction call hands the registry the
     * same action object.
     */
    private static final PrefsAction processInitAction = DataReportInner::recordProcessName;

    /**
     * Holder idiom: INSTANCE is built the first time getInstance runs. Class initialisation makes
     * that construction, and with it the action registration, happen once and thread-safely.
     */
    public static class SingletonHolder {
        static final DataReportInner INSTANCE = new DataReportInner();
    }

    /**
     * A view counts as tracked when its primary id or its fallback id is non-null. Empty strings
     * count here too, unlike getPageIdentity, which tests with TextUtils.isEmpty.
     */
    private boolean hasIdentity(View view) {
        if (ViewIdHelper.getViewId(view) != null) {
            return true;
        } else if (ViewIdHelper.getFallbackId(view) != null) {
            return true;
        }
        return false;
    }

    public static DataReportInner getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DataReportInner() {
        registerInitAction();
    }

    // Adds the current process name to the stored list of known processes.
    private static List recordProcessName(SharedPreferences sharedPreferences, SharedPreferences.Editor editor, ContentValues values) {
        // Returns the list of changed keys only when a new name was appended. It returns null when
        // the name is absent, already stored, or when parsing throws. Example: stored ["main"] and
        // current "main:push" makes the array ["main","main:push"], writes it to the editor and
        // returns ["all_process_key"].
        try {
            final String processKey = "all_process_key";
            String processName = values.getAsString("current_process_name");
            if (processName == null) {
                return null;
            }

            // The name is removed from values whether or not it turns out to be new, so later
            // handling of the same ContentValues does not see it.
            values.remove("current_process_name");
            // A missing key defaults to the empty array "[]", so the first process is always
            // appended; stored text that is not valid JSON makes the constructor throw, caught
            // below.
            String value = sharedPreferences.getString(processKey, "[]");
            JSONArray jsonArray = new JSONArray(value);
            boolean known = false;
            for (int i = 0; i < jsonArray.length(); i++) {
                if (processName.equals(jsonArray.optString(i))) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                jsonArray.put(processName);
                // Only the editor is written here; committing or applying it is left to whoever
                // runs the action.
                editor.putString(processKey, jsonArray.toString());
                List<String> keys = new ArrayList<>();
                keys.add(processKey);
                return keys;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Runs from the private constructor; calling it again registers the same action under the same
     * name once more.
     */
    public static void registerInitAction() {
        PrefsActionRegistry.INSTANCE.registerAction("init_process_action", processInitAction);
    }

    @Override
    @Nullable
    public View findTrackedParent(View view) {
        // Starts with the view itself and returns the first view in the chain that has an id. It
        // returns null once a parent is not a View, for example at the top of the hierarchy.
        View p = view;
        while (p != null) {
            if (hasIdentity(p)) {
                break;
            } else {
                ViewParent parent = p.getParent();
                if (parent instanceof View) {
                    p = (View) parent;
                } else {
                    p = null;
                }
            }
        }
        return p;
    }

    public DataReportConfig getDelegate() {
        // While the field is null, a new ReportConfigWrapper is created on each call and is not
        // stored back.
        DataReportConfig delegate = this.delegate;
        if (delegate == null) {
            delegate = new ReportConfigWrapper(DataReportConfig.getInstance());
        }
        return delegate;
    }

    public BridgeHandler getTracker() {
        return getDelegate().getPrimaryStorage();
    }

    /**
     * Returns the view-tree node's buildSpmPair result when the tree maps this view, and otherwise
     * ("", false).
     */
    public Pair<String, Boolean> getPairForView(View view) {
        VTreeMap viewTreeDelegate = ViewTreeProvider.INSTANCE.getViewTree();
        if (viewTreeDelegate != null) {
            ViewTreeNode node = viewTreeDelegate.getTreeMap().get(view);
            if (node != null) {
                return node.buildSpmPair();
            }
        }
        Boolean ret = false;
        getInstance().getDelegate().getExcludePattern();

        return new Pair<>("", ret);
    }

    public String getPageIdentity(View view) {
        VTreeMap viewTreeDelegate = ViewTreeProvider.INSTANCE.getViewTree();
        if (viewTreeDelegate != null) {
            ViewTreeNode node = viewTreeDelegate.getTreeMap().get(view);
            if (node != null) {
                return node.getSpmPath();
            }
        }

        // Fallback path: each ancestor uses its primary id, or its fallback id when that is empty,
        // followed by ":position" if tagged and then "|". Views with neither id are skipped.
        // Example: "buy" at position 2 inside "list" inside "home" gives "buy:2|list|home".
        StringBuilder builder = new StringBuilder();
        View currentView = view;
        while (currentView != null) {
            String s = ViewIdHelper.getViewId(currentView);
            if (TextUtils.isEmpty(s)) {
                s = ViewIdHelper.getFallbackId(currentView);
            }

            if (!TextUtils.isEmpty(s)) {
                Object position = ViewIdHelper.getViewTag(currentView, "view_position");
                builder.append(s);
                if (position != null) {
                    builder.append(":");
                    builder.append(position);
                }

                builder.append("|");
                ViewParent viewParent = currentView.getParent();
                if (viewParent instanceof View) {
                    currentView = (View) viewParent;
                } else {
                    currentView = null;
                }
            } else {
                // A view without any id only advances to its parent and adds nothing.
                ViewParent viewParent = currentView.getParent();
                if (viewParent instanceof View) {
                    currentView = (View) viewParent;
                } else {
                    currentView = null;
                }
            }
        }

        // No id anywhere in the chain yields ""; otherwise the trailing "|" is cut off.
        if (builder.length() == 0) {
            return "";
        } else {
            return builder.substring(0, builder.length() - 1);
        }

    }

    public boolean isEnabled() {
        return getDelegate().isEnabled();
    }

    /**
     * Reports whether the config's primary storage is enabled, the same storage getTracker
     * returns.
     */
    public boolean isTracing() {
        return getDelegate().isPrimaryStorageEnabled();
    }
}
