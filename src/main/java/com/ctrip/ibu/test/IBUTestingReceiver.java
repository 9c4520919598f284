/*
 * Handles test broadcasts registered by AutoTestEntry. Each one carries an EVENT name and an
 * optional string-array argument under BUNDLE_EXTRA. Before acting, every detector in listener is
 * polled. If any reports a trigger, the chosen action is posted 300 ms later, otherwise with no
 * delay. Actions run random or sink clicks through RegularManager, or delegate to AutoTestEntry's
 * static methods for sink nodes, StrictMode, locale switching and saving or loading test data.
 */
package com.ctrip.ibu.test;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.ctrip.ibu.test.detector.EmptyTextOrKeyDetector;
import com.ctrip.ibu.test.detector.IDetector;
import com.ctrip.ibu.test.regular.RegularManager;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class IBUTestingReceiver extends BroadcastReceiver {

    /**
     * Intent extra naming the action. If it is missing or empty, the broadcast is treated as
     * RANDOM_CLICK.
     */
    public static final String EVENT = "EVENT";
    public static final String SINE_NODE_DATA = "SINE_NODE_DATA";
    public static final String OPEN_STRICT_MODE = "OPEN_STRICT_MODE";
    public static final String CHANGE_LOCALE = "CHANGE_LOCALE";
    public static final String SINK_CLICK = "SINK_CLICK";
    public static final String RANDOM_CLICK = "RANDOM_CLICK";
    public static final String LOAD_EDIT_TEXT = "LOAD_EDIT_TEXT";
    public static final String SAVE_EDIT_TEXT = "SAVE_EDIT_TEXT";
    public static final String SAVE_ACTIVITY_TEXT = "SAVE_ACTIVITY_TEXT";
    public static final String APPLY_PERMISSIONS = "APPLY_PERMISSIONS";
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Static detectors shared by all receiver instances, seeded in the static block with one
     * EmptyTextOrKeyDetector.
     */
    public static List<IDetector> listener = new ArrayList<>();
    /**
     * Intent extra holding the string-array argument. SINE_NODE_DATA reads it as node names, and
     * CHANGE_LOCALE reads its first element as a locale index.
     */
    public static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";

    static {
        listener.add(new EmptyTextOrKeyDetector());
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 18731, new Class[]{Context.class, Intent.class}).isSupported) {
            return;
        }
        String event = TextUtils.isEmpty(intent.getStringExtra(EVENT)) ? RANDOM_CLICK : intent.getStringExtra(EVENT);
        String[] bundle = intent.getStringArrayExtra(BUNDLE_EXTRA);
        // Detectors are polled synchronously in onReceive, before the action is scheduled.
        boolean triggerListener = triggerListener();
        // The Handler binds to the looper of the thread running onReceive. For a receiver
        // registered without a scheduler, as in AutoTestEntry, that is the main thread, so the
        // action runs there.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[]{event, bundle}, this, changeQuickRedirect, false, 18739, new Class[]{String.class, String[].class}).isSupported) {
                return;
            }
            switch (event) {
                case RANDOM_CLICK: {
                    executeRandomClick();
                    break;
                }

                case SINE_NODE_DATA: {
                    // An absent or empty node array ends the action early, without enabling
                    // StrictMode.
                    if (bundle == null || bundle.length == 0) {
                        return;
                    }
                    addSinkNode(bundle);
                    AutoTestEntry.openStrictMode();
                    break;
                }

                case OPEN_STRICT_MODE: {
                    AutoTestEntry.openStrictMode();
                    break;
                }

                case CHANGE_LOCALE: {
                    // Requires BUNDLE_EXTRA with a numeric first element. A missing array or a
                    // non-number throws inside the posted action.
                    AutoTestEntry.switchLocale(Integer.parseInt(bundle[0]));
                    break;
                }

                case SINK_CLICK: {
                    executeSinkClick();
                    break;
                }

                case LOAD_EDIT_TEXT: {
                    loadEditTextData();
                    break;
                }

                case SAVE_EDIT_TEXT: {
                    saveEditTextData();
                    break;
                }

                case SAVE_ACTIVITY_TEXT: {
                    saveActivityData();
                    break;
                }

                default:
                    break;
            }
        }, triggerListener ? 300 : 0);

    }

    private void saveActivityData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18734, new Class[0]).isSupported) {
            return;
        }
        AutoTestEntry.saveExploredActivities();
    }

    private void loadEditTextData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18732, new Class[0]).isSupported) {
            return;
        }
        AutoTestEntry.loadEditTextData();
    }

    private void saveEditTextData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18737, new Class[0]).isSupported) {
            return;
        }
        AutoTestEntry.saveEditTextData();
    }

    private boolean triggerListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18733, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean triggered = false;

        // No early break: every detector's onEventTrigger is called even after one has returned
        // true.
        for (IDetector detector : listener) {
            if (detector.onEventTrigger()) {
                triggered = true;
            }
        }
        return triggered;
    }

    @SuppressLint("infer")
    private void executeSinkClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18736, new Class[0]).isSupported) {
            return;
        }
        // Loads the default rules the first time, when none exist yet, so the sink execution has
        // something to run.
        if (ListUtil.isNullOrEmpty(RegularManager.getInstance().getRegulars())) {
            RegularManager.getInstance().applyDefaultRegulars();
        }
        RegularManager.getInstance().executeSinkRegulars();
    }

    private void addSinkNode(String[] nodes) {
        if (PatchProxy.proxy(new Object[]{nodes}, this, changeQuickRedirect, false, 18738, new Class[]{String[].class}).isSupported) {
            return;
        }
        AutoTestEntry.sendSinkNodes(nodes);
    }

    @SuppressLint("infer")
    private void executeRandomClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18735, new Class[0]).isSupported) {
            return;
        }
        // Same lazy default-rule setup as executeSinkClick, then runs the random rules instead.
        if (ListUtil.isNullOrEmpty(RegularManager.getInstance().getRegulars())) {
            RegularManager.getInstance().applyDefaultRegulars();
        }
        RegularManager.getInstance().executeRandomRegulars();
    }


}
