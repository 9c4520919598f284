/*
 * Coordinates on-device language detection for an app: a lazily created shared instance holds the
 * detection pipeline, the AI and rule listeners and the current Config. init stores the
 * Application, initialises ML Kit, applies the config, registers a React Native TurboModule named
 * "Page", hooks activity lifecycle callbacks and then sets the page-id interceptor. updateConfig
 * decides which listeners sit in the pipeline's list. Detection runs through startDetect when an
 * activity that is neither a CRNBaseActivity nor a CRNBaseActivityV2 pauses, through the String
 * overload, or through the debug entry point. Most methods first pass their call to
 * PatchProxy.proxy and return that result instead when isSupported is true.
 */
package com.ctrip.ibu.framework.languagedetect.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.languagedetect.aidetect.AiDetectListener;
import com.ctrip.ibu.framework.languagedetect.aidetect.DetectProcess;
import com.ctrip.ibu.framework.languagedetect.aidetect.LanguageDetector;
import com.ctrip.ibu.framework.languagedetect.aidetect.PageIdInterceptor;
import com.ctrip.ibu.framework.languagedetect.provider.Config;
import com.ctrip.ibu.framework.languagedetect.rule.RuleDetectListener;
import com.ctrip.ibu.framework.languagedetect.tools.DebugHelper;
import com.ctrip.ibu.framework.languagedetect.tools.MultiLanguageToolWindow;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.CRNProvider;
import ctrip.android.reactnative.CRNTurboModule;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;

import app.feature.DynamicSdkLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LanguageDetectManager {
    /**
     * Static handle passed to each PatchProxy.proxy call in the outer class's methods; a proxied
     * result is used only when the returned isSupported flag is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared instance, created by getInstance on its first call without locking.
     */
    private static LanguageDetectManager provider;
    private final DetectProcess detectProcess;
    /**
     * Both listeners are kept for the manager's lifetime, so updateConfig can run contains and
     * remove on the same instances and never adds either one twice.
     */
    private final AiDetectListener mAiDetectListener;
    private final RuleDetectListener mRuleDetectListener;
    /**
     * Set by init; when true, preload asks DynamicSdkLoader to preload two named SDKs.
     */
    private boolean remoteSo;
    public Application context;
    /**
     * Null until init or updateConfig runs; both startDetect overloads dereference it, so they
     * need init to have run first.
     */
    public Config mConfig;

    public static LanguageDetectManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15094, new Class[0]);
        if (proxyResult.isSupported) {
            return (LanguageDetectManager) proxyResult.result;
        }
        if (provider == null) {
            provider = new LanguageDetectManager();
        }
        return provider;
    }

    /**
     * Public, so instances besides the shared one can be created; each gets its own pipeline and
     * listener objects.
     */
    public LanguageDetectManager() {
        detectProcess = new DetectProcess();
        mAiDetectListener = new AiDetectListener();
        mRuleDetectListener = new RuleDetectListener();
    }

    public void addDebugLifeCycleListener(ProcessLifeCycle processLifeCycle) {
        if (PatchProxy.proxy(new Object[]{processLifeCycle}, this, changeQuickRedirect, false, 15097, new Class[]{ProcessLifeCycle.class}).isSupported) {
            return;
        }
        // Inserts at index 0, ahead of the AI and rule listeners and any listener passed to init,
        // which are all appended at the end.
        detectProcess.getProcessLifeCycles().add(0, processLifeCycle);
    }

    public DetectProcess getDetectProcess() {
        return detectProcess;
    }

    public void init(Application context, Config config, boolean remoteSo, PageIdInterceptor pageIdInterceptor, ProcessLifeCycle processLifeCycle) {
        if (PatchProxy.proxy(new Object[]{context, config, new Byte(remoteSo ? (byte) 1 : 0), pageIdInterceptor, processLifeCycle}, this, changeQuickRedirect, false, 15095, new Class[]{Application.class, Config.class, Boolean.TYPE, PageIdInterceptor.class, ProcessLifeCycle.class}).isSupported) {
            return;
        }
        // Delegates to the four-argument init first, so processLifeCycle is appended after the
        // listeners updateConfig placed there; a null listener is skipped.
        init(context, config, remoteSo, pageIdInterceptor);
        if (processLifeCycle != null) {
            detectProcess.getProcessLifeCycles().add(processLifeCycle);
        }
    }

    public boolean isDebugModel() {
        Config config = mConfig;
        if (config != null) {
            // Returns false while no config has been applied.
            return config.enableDebug;
        }
        return false;
    }

    public boolean isRemoteSo() {
        return remoteSo;
    }

    public void removeLifeCycleListener(ProcessLifeCycle processLifeCycle) {
        if (PatchProxy.proxy(new Object[]{processLifeCycle}, this, changeQuickRedirect, false, 15098, new Class[]{ProcessLifeCycle.class}).isSupported) {
            return;
        }
        detectProcess.getProcessLifeCycles().remove(processLifeCycle);
    }

    public void startDetect(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 15101, new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Runs only outside debug mode and only when AI detection is enabled; extras carry fromJs
        // false, the value the onActivityPaused hook relies on.
        if (!isDebugModel() && mConfig.enableAi) {
            Map<String, Object> extras = new HashMap<>();
            extras.put("fromJs", false);
            detectProcess.processLanguageDetect(activity, extras);
        }
    }

    public void startDetect(Activity activity, String str) {
        if (PatchProxy.proxy(new Object[]{activity, str}, this, changeQuickRedirect, false, 15102, new Class[]{Activity.class, String.class}).isSupported) {
            return;
        }
        // Same gate as the one-argument form, but extras carry fromJs true plus the caller's
        // string under targetPageRef.
        if (!isDebugModel() && mConfig.enableAi) {
            Map<String, Object> extras = new HashMap<>();
            extras.put("fromJs", true);
            extras.put("targetPageRef", str);
            detectProcess.processLanguageDetect(activity, extras);
        }
    }

    public void startDetectForDebug(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 15103, new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Opposite gate: runs only in debug mode and does not check enableAi.
        if (isDebugModel()) {
            Map<String, Object> extras = new HashMap<>();
            extras.put("fromJs", false);
            detectProcess.processLanguageDetect(activity, extras);
        }
    }

    public void updateConfig(Config config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 15099, new Class[]{Config.class}).isSupported) {
            return;
        }
        // A null config is replaced with a default Config, so mConfig is non-null after this call.
        if (config == null) {
            config = new Config();
        }
        mConfig = config;
        LanguageDetector.getInstance().updateConfig(mConfig);
        // With AI enabled, the AI listener is added once; the rule listener is added once when
        // enableRule is set and removed otherwise. Example: enableAi true and enableRule false
        // keep the AI listener and drop a rule listener added by an earlier call.
        if (config.enableAi) {
            if (!detectProcess.getProcessLifeCycles().contains(mAiDetectListener)) {
                detectProcess.getProcessLifeCycles().add(mAiDetectListener);
            }
            if (config.enableRule) {
                if (!detectProcess.getProcessLifeCycles().contains(mRuleDetectListener)) {
                    detectProcess.getProcessLifeCycles().add(mRuleDetectListener);
                }
            } else {
                detectProcess.getProcessLifeCycles().remove(mRuleDetectListener);
            }
            // preload is reached only in the AI-enabled branch.
            preload();
            return;
        }
        // With AI disabled, every listener is cleared, including ones added through init or
        // addDebugLifeCycleListener; enabling AI again later restores only the AI and rule
        // listeners.
        detectProcess.getProcessLifeCycles().clear();
    }

    private void preload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15100, new Class[0]).isSupported) {
            return;
        }
        // Does nothing unless init was given remoteSo true; context must already be set because
        // the loader receives it.
        if (isRemoteSo()) {
            DynamicSdkLoader.preloadSdk(context, "CtripHermes");
            DynamicSdkLoader.preloadSdk(context, "aiLanguage");
        }
    }

    public void init(final Application context, Config config, boolean remoteSo, PageIdInterceptor pageIdInterceptor) {
        if (PatchProxy.proxy(new Object[]{context, config, new Byte(remoteSo ? (byte) 1 : 0), pageIdInterceptor}, this, changeQuickRedirect, false, 15096, new Class[]{Application.class, Config.class, Boolean.TYPE, PageIdInterceptor.class}).isSupported) {
            return;
        }
        // context and remoteSo are stored before updateConfig runs because preload, which
        // updateConfig reaches, reads both.
        this.context = context;
        this.remoteSo = remoteSo;
        MlKitContext.initializeIfNeeded(context);
        // config is dereferenced here, so unlike updateConfig this method needs a non-null config.
        if (config.enableDebug) {
            DebugHelper.getInstance().init(config);
        }
        updateConfig(config);
        // Registers a TurboModule named "Page" that builds a new IBUNativePageModule for the
        // ReactApplicationContext it is given.
        CRNProvider.registerCRNTurboModule(new CRNTurboModule() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public NativeModule getModule(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 15106, new Class[]{ReactApplicationContext.class});
                if (result.isSupported) {
                    return (NativeModule) result.result;
                } else {
                    return new IBUNativePageModule(reactApplicationContext);
                }
            }

            @Override
            public String getName() {
                return "Page";
            }

            @Override
            public ReactModuleInfo getReactModuleInfo() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15107, new Class[0]);
                if (result.isSupported) {
                    return (ReactModuleInfo) result.result;
                } else {
                    // The final true marks the module as a TurboModule; the other four flags are
                    // false.
                    return new ReactModuleInfo(getName(), IBUNativePageModule.class.getSimpleName(), false, false
                            , false,
                            false, true);
                }
            }
        });
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 15108, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                // Only in debug mode: the tool window is created for the resumed activity when
                // isWindowCreated reports true, and is shown again if it was hidden.
                if (isDebugModel()) {
                    if (MultiLanguageToolWindow.getInstance().isWindowCreated()) {
                        MultiLanguageToolWindow.getInstance().createWindow(activity);
                    }
                    if (MultiLanguageToolWindow.getInstance().isWindowHidden()) {
                        MultiLanguageToolWindow.getInstance().showFloatingWindow();
                    }
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 15109, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                // Activities that are not CRN activities trigger startDetect when paused, and
                // startDetect then applies its own checks on debug mode and enableAi.
                if (!(activity instanceof CRNBaseActivity) && !(activity instanceof CRNBaseActivityV2)) {
                    startDetect(activity);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 15110, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                if (isDebugModel()) {
                    // Marks the tool window inactive, then hides it only when the app's process is
                    // no longer in the foreground, so moving between the app's own activities
                    // leaves it shown.
                    MultiLanguageToolWindow.getInstance().changeStatus(false);
                    if (!isRunOnForeground(context)) {
                        MultiLanguageToolWindow.getInstance().hideFloatingWindow();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

        // The page-id interceptor is handed to the pipeline last, after the config and callbacks
        // are in place.
        detectProcess.setPageIdFetcher(pageIdInterceptor);
    }

    /**
     * Returns true only when a running process whose name equals the package name has importance
     * 100 (RunningAppProcessInfo.IMPORTANCE_FOREGROUND); a missing ActivityManager, an empty
     * package name, a null process list or no match gives false.
     */
    private static boolean isRunOnForeground(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15104, new Class[]{Context.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            String executableName = context.getPackageName();
            if (activityManager != null && !TextUtils.isEmpty(executableName)) {
                List appProcess = activityManager.getRunningAppProcesses();
                if (appProcess == null) {
                    return false;
                } else {
                    Iterator iterator = appProcess.iterator();

                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo;
                    // The loop skips null entries and entries that fail either test. Example for
                    // package com.x: an entry with processName com.x and importance 100 ends it
                    // with true, while com.x with importance 200, or com.x:remote with importance
                    // 100, is skipped.
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }

                        runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) iterator.next();
                    } while (runningAppProcessInfo == null || !executableName.equals(runningAppProcessInfo.processName)
                            || runningAppProcessInfo.importance != 100);

                    return true;
                }
            } else {
                return false;
            }
        }
    }
}
