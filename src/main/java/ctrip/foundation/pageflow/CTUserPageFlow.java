/*
 * Keeps a rolling text log of page lifecycle and foreground/background events and returns it
 * joined in order. Each entry is built from the activity's name plus whatever the first answering
 * provider adds. Providers are registered from outside; the log holds at most MAX_RECORDS entries
 * and is guarded by the instance lock.
 */
package ctrip.foundation.pageflow;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the flow of pages the user went through since launch (for crash and block reports).
 */
public class CTUserPageFlow {

    public enum PageFlowEvent {
        onCreated, onResumed, onPaused, onDestroyed
    }

    public static class PageFlowExtInfo {
        public String url;
        public String pageType;
        public String className;
        public String productName;
        public String pkgId;

        @Override
        public String toString() {
            return "{pageType=" + pageType + ", className=" + className + ", productName=" + productName
                    + ", pkgId=" + pkgId + ", url=" + url + "}";
        }
    }

    public interface PageFlowInfoProvider {
        PageFlowExtInfo getPageExtInfo(Activity activity);

        String getPageInfo(Activity activity);
    }

    private static final int MAX_RECORDS = 50;
    private static final CTUserPageFlow instance = new CTUserPageFlow();

    /**
     * Copy-on-write, so providers can be added while another thread iterates over them.
     */
    private final List<PageFlowInfoProvider> providers = new CopyOnWriteArrayList<>();
    private final LinkedList<String> launchPageFlow = new LinkedList<>();

    public static CTUserPageFlow INSTANCE() {
        return instance;
    }

    public void addPageFlowInfoProvider(PageFlowInfoProvider provider) {
        if (provider != null) {
            providers.add(provider);
        }
    }

    private String pageName(Activity activity) {
        if (activity == null) {
            return "";
        }
        // The first provider that returns non-null extra info wins; the entry then reads like
        // "MainActivity{pageType=..., className=..., ...}".
        for (PageFlowInfoProvider provider : providers) {
            PageFlowExtInfo ext = provider.getPageExtInfo(activity);
            if (ext != null) {
                return activity.getClass().getSimpleName() + ext;
            }
        }
        return activity.getClass().getSimpleName();
    }

    private synchronized void record(String entry) {
        launchPageFlow.add(entry);
        // Drops the oldest entries so the log never holds more than MAX_RECORDS (50).
        while (launchPageFlow.size() > MAX_RECORDS) {
            launchPageFlow.removeFirst();
        }
    }

    public void pageFlowEvent(Activity activity, PageFlowEvent event) {
        // Entries look like "MainActivity:onResumed@<millis>".
        record(pageName(activity) + ":" + event.name() + "@" + System.currentTimeMillis());
    }

    public void pageFlowGotoBackground(Activity activity, boolean background) {
        record(pageName(activity) + ":" + (background ? "background" : "foreground") + "@" + System.currentTimeMillis());
    }

    /**
     * What the providers say of the activity, else its class name.
     */
    public String getPageFlowInfo(Activity activity) {
        if (activity == null) {
            return "";
        }
        for (PageFlowInfoProvider provider : providers) {
            String info = provider.getPageInfo(activity);
            if (info != null) {
                return info;
            }
        }
        // Falls back to the fully qualified class name, whereas pageName uses the simple name.
        return activity.getClass().getName();
    }

    public synchronized String getCurrentLaunchPageFlow() {
        // Copied and joined under the lock, oldest entry first.
        return String.join(" -> ", new ArrayList<>(launchPageFlow));
    }
}
