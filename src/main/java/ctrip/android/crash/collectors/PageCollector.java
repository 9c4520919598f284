/*
 * Keeps a bounded first-in-first-out history of visited pages for crash reporting. init sets the
 * capacity and, when the config enables it, registers activity lifecycle callbacks that record
 * each activity's canonical class name on creation; outPage has an empty body, so destroyed pages
 * stay in the history. maxSize defaults to 0, and inPage discards everything until init sets a
 * nonzero size. getPageFlow returns the recorded pages oldest first.
 */
package ctrip.android.crash.collectors;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ctrip.android.crash.CtripCrashConfig;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayDeque;
import java.util.Queue;

public class PageCollector {
    private static int maxSize;

    private static Queue<PageData> pageInfos;

    public static void init(CtripCrashConfig config, int _maxSize) {
        maxSize = _maxSize;
        if (config.enableAutoPageCollector) {
            FoundationContextHolder.getApplication()
                    .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            // getCanonicalName can be null, for example for an anonymous activity
                            // class; the url is left empty here.
                            inPage(new PageData(activity.getClass().getCanonicalName(), ""));
                        }

                        @Override
                        public void onActivityStarted(Activity activity) {

                        }

                        @Override
                        public void onActivityResumed(Activity activity) {

                        }

                        @Override
                        public void onActivityPaused(Activity activity) {

                        }

                        @Override
                        public void onActivityStopped(Activity activity) {

                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                        }

                        @Override
                        public void onActivityDestroyed(Activity activity) {
                            outPage(new PageData(activity.getClass().getCanonicalName(), ""));
                        }
                    });
        }
    }

    public static void inPage(final PageData data) {
        try {
            if (maxSize == 0 || data == null) {
                return;
            }
            // When the queue is full the oldest entry is evicted first: with maxSize 3 holding A,
            // B, C, adding D leaves B, C, D.
            if (getPageInfos().size() == maxSize) {
                getPageInfos().remove();
            }
            getPageInfos().add(data);
        } catch (Exception e) {
            LogUtil.e("CTRIP_CRASH", "error when in page:", e);
        }
    }

    public static void outPage(PageData data) {
    }

    public static Object[] getPageFlow() {
        // The returned array is separate from the queue, so callers can read it while pages keep
        // being added.
        return getPageInfos().toArray();
    }

    private static Queue<PageData> getPageInfos() {
        if (pageInfos == null) {
            // ArrayDeque rejects null elements, which is why inPage returns early on null data.
            pageInfos = new ArrayDeque<>();
        }
        return pageInfos;
    }

    @ProguardKeep
    public static class PageData {
        public String name;
        public String url;

        public PageData(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public PageData() {
        }
    }
}
