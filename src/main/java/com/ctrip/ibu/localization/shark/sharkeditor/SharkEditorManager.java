/*
 * Turns on an in-app editing mode for Shark localized text. init first warns if Shark is not
 * initialized, then asks the caller whether editing may open, then waits for the overlay
 * permission result before showing a floating control icon and hooking activity lifecycle
 * callbacks. The caller interface supplies the top activity and receives the outcome through
 * openSharkEditorResult. Taps on the icon switch editing on or off for whichever activity is on
 * top at that moment, and the created, resumed and destroyed lifecycle events are handed to
 * SharkEditorActivityManager by name. Calling hideFloatingWindow before init skips both the
 * permission step and the icon.
 */
package com.ctrip.ibu.localization.shark.sharkeditor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.Shark;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SharkEditorManager {
    /**
     * Contract the host app implements: whether editing may open, which activity is currently in
     * front (may be null), and the final enabled or disabled outcome.
     */
    public interface SharkEditorManagerInterface {
        boolean canOpenSharkEditor();
        @Nullable
        Activity getTopActivity();
        void openSharkEditorResult(boolean enable);
    }

    /**
     * Patch hook: when a patch covers a method, PatchProxy.proxy reports isSupported and the
     * method returns at once, using the patch's result instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Created when the class loads, so the null check in getInstance normally finds it already
     * set.
     */
    private static SharkEditorManager instance = new SharkEditorManager();
    
    /**
     * Lock for the second null check in getInstance.
     */
    private static final Object mutex = new Object();
    
    /**
     * Set by hideFloatingWindow and read only in init, so it only affects init calls made after it
     * is set.
     */
    private boolean hideFloatingWindow = false;

    /**
     * Attaches the floating window to the caller's current top activity and shows it. The tap
     * listener asks the caller for the top activity again on each tap, so it acts on whichever
     * activity is in front then, not the one the window was created on.
     */
    private static void createControlIcon(Context context, SharkEditorManagerInterface caller) {
        if (PatchProxy.proxy(new Object[]{context, caller}, null, changeQuickRedirect, true, 16431, new Class[]{Context.class, SharkEditorManagerInterface.class}).isSupported) {
            return;
        }
        Activity topActivity = caller.getTopActivity();
        SharkEditFloatingWindow.getInstance().createWindow(topActivity);
        SharkEditFloatingWindow.getInstance().showFloatingWindow();
        SharkEditFloatingWindow.getInstance().setOnSingleTapListener(open -> {
            if (PatchProxy.proxy(new Object[]{caller, context, new Byte(open ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16434, new Class[]{SharkEditorManagerInterface.class, Context.class, boolean.class}).isSupported) {
                return;
            }
            if (caller == null || caller.getTopActivity() == null) {
                return;
            }
            Activity currentActivity = caller.getTopActivity();
            if (currentActivity == null) {
                Toast.makeText(context, "topActivity is null", Toast.LENGTH_LONG).show();
                return;
            }
            // Activities that have no registered view handler are ignored, so taps on the icon
            // change nothing for them.
            if (SharkEditorActivityManager.getInstance().getSharkEditViewHandler(currentActivity) == null) {
                return;
            }
            SharkEditViewHandler sharkEditViewHandler = SharkEditorActivityManager.getInstance().getActivitySharkEditorInfo(currentActivity).sharkEditViewHandler;
            // Opening enables editing first and then calls collectAndResetViews(true) on the
            // activity's handler; closing only disables editing and leaves the views alone.
            if (open) {
                SharkEditorActivityManager.getInstance().setSharkEditorEnable(currentActivity, true);
                sharkEditViewHandler.collectAndResetViews(true);
            } else {
                SharkEditorActivityManager.getInstance().setSharkEditorEnable(currentActivity, false);
            }
        });
    }
    
    /**
     * Passes the lifecycle callback name as a plain string, so the exact strings used below are
     * what SharkEditorActivityManager receives.
     */
    private static void handleSharkEditor(String fun, Activity activity) {
        if (PatchProxy.proxy(new Object[]{fun, activity}, null, changeQuickRedirect, true, 16432, new Class[]{String.class, Activity.class}).isSupported) {
            return;
        }
        SharkEditorActivityManager.getInstance().handleSharkEditorStatus(fun, activity);
    }
    
    /**
     * The context from Shark.getContext() is cast to Application to register the callbacks. Each
     * call adds a further callback object to that Application.
     */
    private static void registerActivityListener() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16430, new Class[0]).isSupported) {
            return;
        }
        ((Application)Shark.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 16437, new Class[]{Activity.class, Bundle.class}).isSupported) {
                    return;
                }

                handleSharkEditor("onActivityCreated", activity);
            }

            // Started, paused, stopped and save-state callbacks are left empty; only created,
            // resumed and destroyed reach the activity manager.
            @Override public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override public void onActivityResumed(@NonNull Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 16438, new Class[]{Activity.class}).isSupported) {
                    return;
                }

                handleSharkEditor("onActivityResumed", activity);
            }

            @Override public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override public void onActivityDestroyed(@NonNull Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 16439, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                handleSharkEditor("onActivityDestroyed", activity);
            }
        });
    }
    
    /**
     * Delegates the lookup to SharkEditorActivityManager for the given activity.
     */
    public SharkEditViewHandler getSharkEditViewHandlerTopActivity(Activity topActivity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{topActivity}, this, changeQuickRedirect, false, 16433, new Class[]{Activity.class});
        if (proxyResult.isSupported) {
            return (SharkEditViewHandler)proxyResult.result;
        }
        return SharkEditorActivityManager.getInstance().getSharkEditViewHandler(topActivity);
    }
    
    /**
     * Makes later init calls disable the editor, mark the float view open and report success
     * without asking the caller or the permission check.
     */
    public void hideFloatingWindow() {
        hideFloatingWindow = true;
    }
    public void init(Context context, SharkEditorManagerInterface caller) {
        if (PatchProxy.proxy(new Object[]{context, caller}, this, changeQuickRedirect, false, 16429, new Class[]{Context.class, SharkEditorManagerInterface.class}).isSupported) {
            return;
        }
        // Only a warning toast; init carries on even when Shark has not been initialized.
        if (!Shark.isSharkInit()) {
            Toast.makeText(context, "shark must init.", Toast.LENGTH_LONG).show();
        }
        
        // Hidden mode reports true to the caller without calling canOpenSharkEditor or showing any
        // window.
        if(hideFloatingWindow){
            SharkEditor.INSTANCE.setEnable(false);
            SharkEditor.INSTANCE.setFloatViewOpen(true);
            if (caller != null) {
                caller.openSharkEditorResult(true);
            }
            return;
        }
        
        
        // A refusal from the caller is reported back as false and nothing else is set up.
        if (!caller.canOpenSharkEditor()) {
            caller.openSharkEditorResult(false);
            return;
        }
        // The permission answer arrives through this callback, so openSharkEditorResult is called
        // from inside it rather than before init returns.
        FloatingViewPermission.checkDrawOverlayPermission(context, hasPermission -> {
            if (PatchProxy.proxy(new Object[]{context, caller, new Byte(hasPermission ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16435, new Class[]{Context.class, SharkEditorManagerInterface.class, boolean.class}).isSupported) {
                return;
            }
            if (hasPermission) {
                Toast.makeText(context, "share edit mode open", Toast.LENGTH_SHORT).show();
                // The editor starts disabled; the user turns it on per activity by tapping the
                // floating icon.
                SharkEditor.INSTANCE.setEnable(false);
                // The icon and lifecycle listener are created only when a top activity exists, yet
                // the caller is still told true when there is none.
                if (caller != null && caller.getTopActivity() != null) {
                    createControlIcon(context, caller);
                    registerActivityListener();
                }
                if (caller != null) {
                    caller.openSharkEditorResult(true);
                }
            } else {
                Toast.makeText(context, "Edit mode requires floating window permission.", Toast.LENGTH_LONG).show();
                if (caller != null) {
                    caller.openSharkEditorResult(false);
                }
            }
        });
    }
    /**
     * Returns the shared instance, creating it under the mutex if it is ever null.
     */
    public static SharkEditorManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16428, new Class[0]);
        if (proxyResult.isSupported) {
            return (SharkEditorManager)proxyResult.result;
        }
        if (instance == null) {
            synchronized (mutex) {
                if (instance == null) {
                    instance = new SharkEditorManager();
                }
            }
        }
        return instance;
    }
}
