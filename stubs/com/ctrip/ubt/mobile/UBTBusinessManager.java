// Stand-in for the UBT tracking SDK's page-view listener registry (com.ctrip.ubt.mobile, not served):
// keeps the listeners and tells them of each page view reported to it.
package com.ctrip.ubt.mobile;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class UBTBusinessManager {

    public interface IUBTExtraKeyDataListener {
        void onResult(String pageId, Map<String, String> extraKeyData);
    }

    private static final UBTBusinessManager INSTANCE = new UBTBusinessManager();
    private final CopyOnWriteArrayList<IUBTExtraKeyDataListener> listeners = new CopyOnWriteArrayList<>();

    public static UBTBusinessManager getInstance() {
        return INSTANCE;
    }

    public void addPageViewChangeListener(IUBTExtraKeyDataListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePageViewChangeListener(IUBTExtraKeyDataListener listener) {
        listeners.remove(listener);
    }

    public void notifyPageViewChange(String pageId, Map<String, String> extraKeyData) {
        for (IUBTExtraKeyDataListener listener : listeners) {
            listener.onResult(pageId, extraKeyData);
        }
    }
}
