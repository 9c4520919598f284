/*
 * CTUIWatch is one shared instance that turns activity lifecycle events, host hooks and page
 * reports into watch rounds on the WatchEntry that UIWatchManager keeps under each activity's
 * hash. A round begins with resetWatch, called from onHostCreated or startWatch, which marks the
 * entry active and stamps its start time. It ends in finishWatch, reached from a first native
 * draw, customWatchEnd, h5ErrorCallback or cancelWatch, which clears active, stamps the finish
 * time and hands the entry to the WatchCallback. Every ending path checks active first, so only
 * the first ending of a round is reported. No round starts before init has run.
 */
package com.ctrip.apm.uiwatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Measures how long each page takes to show: a watch starts when the page is created and ends when
 * a native page first draws, when the page says it is done (customWatchEnd) or when the user leaves.
 */
public class CTUIWatch {

    private static final CTUIWatch instance = new CTUIWatch();

    /**
     * Replaced whole by init when init gets a non-null config. The empty default ignores no page
     * by name and types every page Native unless the page answers otherwise through
     * CTUIWatchConfigInterface.
     */
    private Config config = new Config();
    private WatchCallback callback;
    private boolean inited;
    /**
     * Starts with four fixed phrases; getTextWordBlackList returns this list itself, not a copy,
     * so a caller's change is seen by everyone.
     */
    private final List<String> textWordBlackList = new ArrayList<>(Arrays.asList("精彩即将呈现", "再试一次", "请检查网络设置后再试", "网络不给力_正在加载中"));

    public static CTUIWatch getInstance() {
        return instance;
    }

    public interface StartWatchCallback {
        void startWatch();
    }

    /**
     * Read by ignored and pageTypeOf. build on either builder returns the builder's own Config, so
     * calls made on that builder after build still change it.
     */
    public static class Config {
        final Set<Class<?>> crnClasses = new HashSet<>();
        final Set<Class<?>> h5Classes = new HashSet<>();
        final Set<String> blackList = new HashSet<>();
        boolean debug;
    }

    public static class WatchConfigBuilder {
        private final Config config = new Config();

        public WatchConfigBuilder addCRNPageClass(Class<?> clazz) {
            config.crnClasses.add(clazz);
            return this;
        }

        public WatchConfigBuilder addH5PageClass(Class<?> clazz) {
            config.h5Classes.add(clazz);
            return this;
        }

        public WatchConfigBuilder setDebugEnabled(boolean debug) {
            config.debug = debug;
            return this;
        }

        /** Pages of these class names are not watched. */
        public WatchConfigBuilder setPageClassNames(Set<String> names) {
            if (names != null) {
                config.blackList.addAll(names);
            }
            return this;
        }

        public Config build() {
            return config;
        }
    }

    public static class CTUIWatchConfigBuilder {
        private final Config config = new Config();

        public CTUIWatchConfigBuilder addCrnBaseClass(Class<?> clazz) {
            config.crnClasses.add(clazz);
            return this;
        }

        public CTUIWatchConfigBuilder setDEBUG(boolean debug) {
            config.debug = debug;
            return this;
        }

        public CTUIWatchConfigBuilder setWatchBlackList(Set<String> names) {
            if (names != null) {
                config.blackList.addAll(names);
            }
            return this;
        }

        public Config build() {
            return config;
        }
    }

    /**
     * Config and callback are swapped on every call, but the lifecycle callbacks are registered at
     * most once; a repeated call registers nothing more.
     */
    public void init(Application application, Config config, WatchCallback callback) {
        if (config != null) {
            this.config = config;
        }
        this.callback = callback;
        if (inited || application == null) {
            inited = true;
            return;
        }
        inited = true;
        // Each event passes the activity as both page and host, with its full class name. Creation
        // starts a round, resume may arm the first-draw end, stop cancels, and destroy cancels and
        // drops the entry.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onHostCreated(activity, activity, activity.getClass().getName(), false, false);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                onHostResume(activity, activity, activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                onHostStop(activity, activity, activity.getClass().getName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                onHostDestory(activity, activity, activity.getClass().getName());
            }
        });
    }

    public void setUIWatchJsProvider(UIWatchJs.UIWatchJsProvider provider) {
        UIWatchJs.getInstance().setProvider(provider);
    }

    public void setUIWatchJsProvider(final WebviewWatchExecutor.UIWatchJSProvider provider) {
        UIWatchJs.getInstance().setProvider(provider == null ? null : new UIWatchJs.UIWatchJsProvider() {
            @Override
            public String getUIWatchJs() {
                return provider.getUIWatchJS();
            }
        });
    }

    public boolean isWatchOpen() {
        return inited;
    }

    public List<String> getTextWordBlackList() {
        return textWordBlackList;
    }

    /** The entry of the page that this context is (made when there is none: H5 pages write to it unasked), or null for no page. */
    public WatchEntry getWatchEntry(Context context) {
        // A null or non-Activity context, such as the Application, gives null.
        if (!(context instanceof Activity)) {
            return null;
        }
        return UIWatchManager.getInstance().getWatchEntry(context.hashCode());
    }

    /**
     * True before init or with no activity. Otherwise a page is skipped when the given name or the
     * activity's class name is in blackList, or when the activity or host class carries
     * UIWatchIgnore, so an annotated fragment is skipped even inside a watched activity.
     */
    private boolean ignored(Activity activity, Object host, String name) {
        if (!inited || activity == null) {
            return true;
        }
        return config.blackList.contains(name) || config.blackList.contains(activity.getClass().getName())
                || activity.getClass().isAnnotationPresent(UIWatchIgnore.class)
                || (host != null && host.getClass().isAnnotationPresent(UIWatchIgnore.class));
    }

    /**
     * The page's own answer wins only when it is one of the four known types; otherwise a match in
     * crnClasses gives CRN, then h5Classes gives H5, else Native. For example, an activity
     * answering "Web" that extends a registered CRN base class is typed CRN, and a class listed in
     * both sets is CRN.
     */
    private String pageTypeOf(Activity activity) {
        if (activity instanceof CTUIWatchConfigInterface) {
            String type = ((CTUIWatchConfigInterface) activity).uiWatchPageType();
            if ("CRN".equals(type) || "H5".equals(type) || "Native".equals(type) || "Flutter".equals(type)) {
                return type;
            }
        }
        for (Class<?> clazz : config.crnClasses) {
            if (clazz.isInstance(activity)) {
                return "CRN";
            }
        }
        for (Class<?> clazz : config.h5Classes) {
            if (clazz.isInstance(activity)) {
                return "H5";
            }
        }
        return "Native";
    }

    /**
     * A page (activity, or fragment when fromFragment) was created: its watch starts. A fragment's
     * watch replaces a running one only when cover is set.
     */
    public void onHostCreated(Activity activity, Object host, String name, boolean fromFragment, boolean cover) {
        if (ignored(activity, host, name)) {
            return;
        }
        if (fromFragment && host instanceof CTUIWatchFragmentConfig && !((CTUIWatchFragmentConfig) host).enableFragmentWatch()) {
            return;
        }
        WatchEntry running = UIWatchManager.getInstance().findWatchEntry(activity.hashCode());
        // A fragment without cover leaves a still-running activity round alone; once that round
        // has ended, the fragment starts a new one.
        if (fromFragment && !cover && running != null && running.isActive()) {
            return;
        }
        // resetWatch creates the entry when it is missing, so the getWatchEntry below always finds
        // it active with a fresh start time.
        UIWatchManager.getInstance().resetWatch(activity);
        WatchEntry entry = UIWatchManager.getInstance().getWatchEntry(activity.hashCode());
        // Keeps the text after the last dot: "com.app.HomeActivity" gives "HomeActivity". A name
        // with no dot gives lastIndexOf -1, so the whole name is kept.
        String simpleName = name == null ? activity.getClass().getSimpleName() : name.substring(name.lastIndexOf('.') + 1);
        entry.setClassName(simpleName);
        entry.setPageType(pageTypeOf(activity));
        // The host ends its own round when either interface's enableAutoUIWatch answers false;
        // such rounds get no first-draw end in onHostResume.
        entry.setCustomWatch(host instanceof CTUIWatchCustomInterface && !((CTUIWatchCustomInterface) host).enableAutoUIWatch()
                || host instanceof CTUIWatchConfigInterface && !((CTUIWatchConfigInterface) host).enableAutoUIWatch());
        if (callback != null) {
            callback.startCheck();
        }
    }

    /** A native page that ends its watch by itself is done at its first draw after resuming. */
    public void onHostResume(final Activity activity, Object host, String name) {
        if (ignored(activity, host, name)) {
            return;
        }
        final WatchEntry entry = UIWatchManager.getInstance().findWatchEntry(activity.hashCode());
        // Only an active, automatic, Native round is ended at first draw; other page types and
        // custom rounds wait for customWatchEnd or another ending call.
        if (entry == null || !entry.isActive() || entry.isCustomWatch() || !"Native".equals(entry.getPageType())) {
            return;
        }
        final View decorView = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        if (decorView == null) {
            return;
        }
        decorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at its first call so it runs once, and a later round on the same
                // activity is not ended by a leftover listener.
                decorView.getViewTreeObserver().removeOnPreDrawListener(this);
                // The round may already have ended between resume and this draw, through stop,
                // customWatchEnd or enableWatch; then nothing is reported.
                if (entry.isActive()) {
                    finishWatch(entry, true, "");
                }
                return true;
            }
        });
    }

    public void onHostStop(Activity activity, Object host, String name) {
        if (activity != null) {
            cancelWatch(activity);
        }
    }

    public void onHostDestory(Activity activity, Object host, String name) {
        if (activity == null) {
            return;
        }
        cancelWatch(activity);
        // Only a destroy whose host is the activity itself drops the entry. A destroy reported
        // with another host, such as a fragment, cancels the round but keeps the entry.
        if (host == activity) {
            UIWatchManager.getInstance().removeWatchEntry(activity.hashCode());
        }
    }

    /** The user left the page before it showed. */
    public void cancelWatch(Activity activity) {
        WatchEntry entry = getWatchEntry(activity);
        if (entry != null && entry.isActive()) {
            finishWatch(entry, false, "user-leave-page");
        }
    }

    /** The H5 page showed its load-error view: its watch ends as failed. */
    public void h5ErrorCallback(Activity activity) {
        WatchEntry entry = getWatchEntry(activity);
        if (entry != null && entry.isActive()) {
            finishWatch(entry, false, "h5-error");
        }
    }

    /** Starts the page's watch again (e.g. an H5 page loading another URL). */
    public void startWatch(Activity activity, boolean customWatch, long timeOffset, float edgeIgnoreTop, float edgeIgnoreBottom,
                           Map<String, ?> extParams, StartWatchCallback startCallback) {
        // With a null activity, ignored returns true, so activity.hashCode below is reached only
        // with a real activity.
        if (ignored(activity, activity, activity == null ? null : activity.getClass().getName())) {
            return;
        }
        UIWatchManager.getInstance().resetWatch(activity);
        WatchEntry entry = UIWatchManager.getInstance().getWatchEntry(activity.hashCode());
        // resetWatch keeps className and pageType, so a round restarted after onHostCreated keeps
        // the name and type set there; only a fresh entry fills them here.
        if (entry.getPageType() == null) {
            entry.setClassName(activity.getClass().getSimpleName());
            entry.setPageType(pageTypeOf(activity));
        }
        entry.setCustomWatch(customWatch);
        entry.setTimeOffset(timeOffset);
        entry.setExtParams(extParams);
        if (callback != null) {
            callback.startCheck();
        }
        if (startCallback != null) {
            startCallback.startWatch();
        }
    }

    /** Turns the page's watch off (enable false) without reporting it. */
    public void enableWatch(Activity activity, boolean enable) {
        WatchEntry entry = getWatchEntry(activity);
        // Passing true does nothing; a round turned off here starts again only through startWatch
        // or onHostCreated.
        if (entry != null && !enable) {
            entry.setActive(false);
        }
    }

    /** The page says it has shown (success) or failed; extraData goes with the report. */
    public void customWatchEnd(Activity activity, boolean success, String extraData) {
        WatchEntry entry = getWatchEntry(activity);
        if (entry == null || !entry.isActive()) {
            return;
        }
        // Merged into the entry's ext params under customExtraData, next to any values already
        // there.
        if (extraData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("customExtraData", extraData);
            entry.setExtParams(map);
        }
        finishWatch(entry, success, success ? "" : "custom-fail");
    }

    /** Options the H5 check script reads: the edges of the page it leaves out. */
    public JSONObject getH5Options(Activity activity) {
        if (!(activity instanceof CTUIWatchInfoProvider)) {
            return null;
        }
        CTUIWatchInfoProvider provider = (CTUIWatchInfoProvider) activity;
        JSONObject options = new JSONObject();
        try {
            options.put("edgeIgnoreTop", provider.getWatchEdgeTopIgnore());
            options.put("edgeIgnoreBottom", provider.getWatchEdgeBottomIgnore());
        } catch (JSONException e) {
            return null;
        }
        return options;
    }

    private void finishWatch(WatchEntry entry, boolean success, String errorType) {
        // active is cleared first, so any later ending call for this round finds it inactive and
        // reports nothing more.
        entry.setActive(false);
        entry.setSuccess(success);
        entry.setErrorType(errorType);
        entry.setFinishTime(System.currentTimeMillis());
        WeakReference<Activity> ref = entry.getCurrentActivityRef();
        Activity activity = ref == null ? null : ref.get();
        // Only successful rounds get the page's own values, and only while the weak reference
        // still reaches the activity; failed and cancelled rounds carry only what was set before.
        if (success && activity instanceof CTUIWatchInfoProvider) {
            entry.setExtParams(((CTUIWatchInfoProvider) activity).getWatchPageExtUserInfo());
        }
        if (callback != null) {
            callback.callback(entry);
        }
    }
}
