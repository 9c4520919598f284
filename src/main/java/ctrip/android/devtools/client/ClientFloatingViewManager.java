/*
 * Manages two developer-tool surfaces on the current Activity: a floating debug view listing
 * captured network records, and a console panel shown as a DialogFragment. One shared instance
 * from the holder class keeps both, so the same view and panel are reused across Activities.
 * show() adds the floating view only when DevClientManager's phone-client flag and the stored
 * switch are both on. isShowing then blocks a second add until hide() detaches the view. The view
 * gets new network data through a listener registered with DevClientManager when the view is first
 * built, and refreshes run on the UI thread.
 */
package ctrip.android.devtools.client;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.flipper.appconsole.DevClientDataQueue;
import ctrip.flipper.appconsole.NetworkClientData;
import ctrip.android.devtools.client.view.CtripFloatingDebugView;
import ctrip.android.devtools.console.ConsolePanel;
import app.console.ConsoleController;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.LinkedList;

@ProguardKeep
public class ClientFloatingViewManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Storage domain and key read by devToolsIsEnable; a missing value counts as disabled.
     */
    private static final String TripDevClientToolDomain = "TripDevClientToolDomain";
    private static final String TripDevClientToolStatusKey = "show";
    private CtripFloatingDebugView ctripFloatingDebugView;
    private View devView;
    private boolean devToolsIsEnable = false;
    /**
     * Set by innerShow and cleared by hide. While it is true, show() is ignored for every
     * Activity, including a different one.
     */
    private boolean isShowing = false;
    private Activity activity;
    private ConsolePanel consolePanel;

    public static ClientFloatingViewManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37089, new Class[0]);
        if (result.isSupported) {
            return (ClientFloatingViewManager) result.result;
        }
        // The holder's static field is created when the holder class is first initialized, so the
        // single instance is built lazily on first use.
        return SingletonHolder.INSTANCE;
    }

    private void consolePanel(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 37094,
                new Class[]{Activity.class}).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        // consolePanel is kept once shown, so only the first call prepares InstallCallback and
        // shows a fresh ConsolePanel. Activities that are not FragmentActivity
        // get no panel.
        if (consolePanel == null) {
            ConsoleController.getInstance().prepareConsole();
            DialogFragment panel = new ConsolePanel();

            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                panel.show(fragmentActivity.getSupportFragmentManager(), "AppConsolePanel");
                consolePanel = (ConsolePanel) panel;
            }

        } else if (activity instanceof FragmentActivity) {
            // A kept panel is shown again on the new Activity's fragment manager. showOrClose
            // checks isAdded first, so a panel that is still attached is dismissed instead of
            // shown twice.
            consolePanel.show(((FragmentActivity) activity).getSupportFragmentManager(),
                    "AppConsolePanel");
        }
    }

    private void hideConsolePanel(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 37095,
                new Class[]{Activity.class}).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (consolePanel != null) {
            // Only dismisses; the panel object is kept so the next consolePanel call shows it
            // again.
            consolePanel.dismiss();
        }

    }


    private void innerShow(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 37096,
                new Class[]{Activity.class}).isSupported) {
            return;
        }
        if (activity != null && !isShowing && devToolsIsEnable()) {
            this.activity = activity;
            // android.R.id.content is the frame holding the Activity's layout. Adding at
            // getChildCount() puts the debug view last, so it draws above the existing content.
            ViewGroup parentView = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
            // 复用
            CtripFloatingDebugView debugView = getCtripFloatingDebugView(activity);
            // The reused view may still sit in an earlier Activity's content frame, and addView
            // throws for a view that already has a parent, so it is detached first.
            removeDevToolsViewsFromParent(debugView);

            parentView.addView(debugView, parentView.getChildCount());
            isShowing = true;
        }
    }

    private void removeDevToolsViewsFromParent(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37100, new Class[]{View.class}).isSupported) {
            return;
        }
        if (view != null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
    }

    public boolean devToolsIsEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37099, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Storage is read on every call and the result is kept in the field, so a change to the
        // stored switch takes effect at the next show.
        devToolsIsEnable = CTKVStorage
                .getInstance().getBoolean(TripDevClientToolDomain, TripDevClientToolStatusKey, false);
        return devToolsIsEnable;
    }

    public CtripFloatingDebugView getCtripFloatingDebugView(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 37091,
                new Class[]{Activity.class});
        if (result.isSupported) {
            return (CtripFloatingDebugView) result.result;
        }
        if (ctripFloatingDebugView == null) {
            // The view gets its own queue filled with a snapshot of the manager's current records,
            // not the manager's queue itself.
            LinkedList<NetworkClientData> devClientData =
                    new DevClientDataQueue<>(DevClientManager.MAX_DEV_CLIENT_DATA_COUNT);
            devClientData.addAll(DevClientManager.getInstance().getDevClientData());
            ctripFloatingDebugView = new CtripFloatingDebugView(activity, devClientData);
            // Registered only once, when the view is first built, because later calls return the
            // cached view. DevClientManager offers no way to unregister it.
            DevClientManager.getInstance().registerDataUpdateListener(new DevClientManager.DataUpdateListener() {
                @Override
                public void onDataUpdate(DevClientDataQueue<NetworkClientData> queue) {
                    if (PatchProxy.proxy(new Object[]{queue}, this, changeQuickRedirect, false, 37101, new Class[]{DevClientDataQueue.class}).isSupported) {
                        return;
                    }
                    // DevClientManager calls listeners on whatever thread added the data, so the
                    // refresh is posted to the UI thread before it touches the view.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37102, new Class[0]).isSupported) {
                                return;
                            }
                            if (ctripFloatingDebugView != null) {
                                // Refreshes with the queue passed in, which is the manager's own
                                // queue and not the snapshot copy made at creation.
                                ctripFloatingDebugView.refreshData(queue);
                            }
                        }
                    });
                }
            });
        }
        return ctripFloatingDebugView;
    }

    public CtripFloatingDebugView getFloatingDebugViewInstance(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 37090,
                new Class[]{Activity.class});
        if (result.isSupported) {
            return (CtripFloatingDebugView) result.result;
        }
        // Unlike getCtripFloatingDebugView, this builds a new view on every call, passes the
        // manager's queue directly and registers no update listener.
        return new CtripFloatingDebugView(activity, DevClientManager.getInstance().getDevClientData());
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37097, new Class[0])
                .isSupported) {
            return;
        }
        // Also covers a hide() before any show, which then does nothing.
        if (!isShowing) {
            return;
        }
        // The view is only detached; it stays cached and is reused by the next show.
        removeDevToolsViewsFromParent(ctripFloatingDebugView);
        isShowing = false;
    }


    public void refreshDevClientData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37092, new Class[0])
                .isSupported) {
            return;
        }
        if (ctripFloatingDebugView != null) {
            ctripFloatingDebugView
                    .refreshData(DevClientManager.getInstance().getDevClientData());
        }
    }

    public void show(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 37093,
                new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Nothing happens while the phone client is disabled; otherwise the view is shown if the
        // stored switch allows it.
        if (!DevClientManager.getInstance().isDevPhoneClientEnable()) {
            return;
        }
        innerShow(activity);
    }

    public void showOrClose(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 37098,
                new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Works as a toggle: a panel currently attached to a fragment manager is dismissed,
        // otherwise one is created or shown again.
        if (consolePanel != null && consolePanel.isAdded()) {
            hideConsolePanel(activity);
            return;
        }
        consolePanel(activity);
    }

    public static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final ClientFloatingViewManager INSTANCE = new ClientFloatingViewManager();

    }
}
