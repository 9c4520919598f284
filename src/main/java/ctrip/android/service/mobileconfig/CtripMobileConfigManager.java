package ctrip.android.service.mobileconfig;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * The app's mobile configs: one JSON text per category. Configs fetched from the back end are kept
 * in storage; local configs (set by debug tools) win over them. Callers either read a config at
 * once or wait until the configs are ready.
 */
public class CtripMobileConfigManager {

    public static class CtripMobileConfigModel {
        public String configCategory;
        public String configContent;
        /**
         * The content as JSON once parseToJsonObject has run; null before, or when the content is
         * none.
         */
        public JSONObject jsonObjContent;

        /**
         * The content parsed as a JSON object, or null when it is none.
         */
        public JSONObject configJSON() {
            if (TextUtils.isEmpty(configContent)) {
                return null;
            }
            try {
                return new JSONObject(configContent);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Parses the content into jsonObjContent, only while it is still null.
         */
        public void parseToJsonObject() {
            if (jsonObjContent == null) {
                jsonObjContent = configJSON();
            }
        }

        @Override
        public String toString() {
            return configCategory + "=" + configContent;
        }
    }

    public interface AsyncCtripMobileConfigCallBack {
        void getCtripMobileConfigModel(CtripMobileConfigModel model);
    }

    public interface CtripMobileConfigCallBack {
        void mobileConfigCallback(boolean success);
    }

    private static final String DOMAIN = "ctrip_mobile_config";
    private static final String LOCAL_DOMAIN = "ctrip_mobile_config_local";

    private static final Map<String, CtripMobileConfigModel> configs = new HashMap<>();
    private static final Map<String, CtripMobileConfigModel> localConfigs = new HashMap<>();
    private static volatile boolean loaded;
    private static volatile boolean ready;

    private static class Waiter {
        final String category;
        final AsyncCtripMobileConfigCallBack callBack;
        final boolean remain;

        Waiter(String category, AsyncCtripMobileConfigCallBack callBack, boolean remain) {
            this.category = category;
            this.callBack = callBack;
            this.remain = remain;
        }
    }

    private static final List<Waiter> waiters = new CopyOnWriteArrayList<>();

    private static CtripMobileConfigModel model(String category, String content) {
        CtripMobileConfigModel model = new CtripMobileConfigModel();
        model.configCategory = category;
        model.configContent = content;
        return model;
    }

    private static synchronized void loadStored() {
        if (loaded) {
            return;
        }
        try {
            for (Map.Entry<String, String> entry : CTKVStorage.getInstance().getAllStringValueFromMMKV(DOMAIN).entrySet()) {
                configs.put(entry.getKey(), model(entry.getKey(), entry.getValue()));
            }
            for (Map.Entry<String, String> entry : CTKVStorage.getInstance().getAllStringValueFromMMKV(LOCAL_DOMAIN).entrySet()) {
                localConfigs.put(entry.getKey(), model(entry.getKey(), entry.getValue()));
            }
            loaded = true;
        } catch (Exception e) {
            LogUtil.e("CtripMobileConfigManager", "load stored configs", e);
        }
    }

    public static CtripMobileConfigModel getMobileConfigModelByCategory(String category) {
        if (category == null) {
            return null;
        }
        loadStored();
        synchronized (CtripMobileConfigManager.class) {
            CtripMobileConfigModel local = localConfigs.get(category);
            return local != null ? local : configs.get(category);
        }
    }

    public static void getMobileConfigModelByCategoryWhenReady(String category, AsyncCtripMobileConfigCallBack callBack) {
        getMobileConfigModelByCategoryWhenReady(category, callBack, false);
    }

    /**
     * Calls back with the config once the configs are ready (at once if they are). With remain
     * the callback stays and hears of every later update until it is removed.
     */
    public static void getMobileConfigModelByCategoryWhenReady(String category, AsyncCtripMobileConfigCallBack callBack, boolean remain) {
        if (callBack == null) {
            return;
        }
        synchronized (waiters) {
            if (!ready) {
                waiters.add(new Waiter(category, callBack, remain));
                return;
            }
        }
        callBack.getCtripMobileConfigModel(getMobileConfigModelByCategory(category));
        if (remain) {
            waiters.add(new Waiter(category, callBack, true));
        }
    }

    public static void removeAsyncCtripMobileConfigCallBack(AsyncCtripMobileConfigCallBack callBack) {
        for (Waiter waiter : waiters) {
            if (waiter.callBack == callBack) {
                waiters.remove(waiter);
            }
        }
    }

    private static void notifyWaiters() {
        for (Waiter waiter : waiters) {
            if (!waiter.remain) {
                waiters.remove(waiter);
            }
            try {
                waiter.callBack.getCtripMobileConfigModel(getMobileConfigModelByCategory(waiter.category));
            } catch (Exception e) {
                LogUtil.e("CtripMobileConfigManager", "config callback " + waiter.category, e);
            }
        }
    }

    /**
     * Takes the configs the back end sent (category to JSON text), keeps them and tells the
     * waiting callers.
     */
    public static void updateMobileConfigs(Map<String, String> fetched) {
        loadStored();
        if (fetched != null) {
            synchronized (CtripMobileConfigManager.class) {
                for (Map.Entry<String, String> entry : fetched.entrySet()) {
                    configs.put(entry.getKey(), model(entry.getKey(), entry.getValue()));
                    CTKVStorage.getInstance().setString(DOMAIN, entry.getKey(), entry.getValue());
                }
            }
        }
        synchronized (waiters) {
            ready = true;
        }
        notifyWaiters();
    }

    /**
     * Asks the back end for the configs (through MobileConfigFetcher); the stored ones stand when
     * that fails. The callback hears whether fresh configs came.
     */
    public static void sendGetMobileConfigs(final CtripMobileConfigCallBack callBack) {
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> fetched = null;
                try {
                    fetched = MobileConfigFetcher.fetch();
                } catch (Exception e) {
                    LogUtil.e("CtripMobileConfigManager", "fetch configs", e);
                }
                updateMobileConfigs(fetched);
                final boolean success = fetched != null;
                if (callBack != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBack.mobileConfigCallback(success);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets a local config that wins over the fetched one; a null model removes it.
     */
    public static void setLocalMobileConfig(String category, CtripMobileConfigModel model) {
        if (category == null) {
            return;
        }
        loadStored();
        synchronized (CtripMobileConfigManager.class) {
            if (model == null) {
                localConfigs.remove(category);
                CTKVStorage.getInstance().remove(LOCAL_DOMAIN, category);
            } else {
                model.configCategory = category;
                localConfigs.put(category, model);
                CTKVStorage.getInstance().setString(LOCAL_DOMAIN, category, model.configContent);
            }
        }
    }

    /**
     * Every config, the local ones in place of the fetched ones of the same category.
     */
    public static List<CtripMobileConfigModel> getMobileConfigListMixLocal() {
        loadStored();
        synchronized (CtripMobileConfigManager.class) {
            Map<String, CtripMobileConfigModel> mixed = new HashMap<>(configs);
            mixed.putAll(localConfigs);
            return new ArrayList<>(mixed.values());
        }
    }
}
