/*
 * Loads the request-control settings once, from the app config entry named RequestControlConfig,
 * and answers questions about them for the request-control code. The eagerly built singleton
 * parses that JSON into a RequestControlConfig. It then copies the config's three URL lists into
 * copy-on-write lists, which are what the matching methods read. Scalar getters fall back to the
 * same numbers as the field initializers when parsing yields null. URLs are matched by substring,
 * and isEnable combines the on switch with current network quality when the bad-network-only flag
 * is set.
 */
package ctrip.android.httpv2.control;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.nqe.NqeManger;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class CTNetworkControlConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built during class initialization, so the config is read once; nothing here re-reads it
     * afterwards.
     */
    private static final CTNetworkControlConfig instance = new CTNetworkControlConfig();
    /**
     * Filled by JsonUtils.parse from the config JSON in the outer constructor.
     */
    @Keep
    public static class RequestControlConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean requestControlEnable = false;
        public String requestControlABVersion = "";
        public boolean requestControlEnableOnlyBadNetwork = false;
        /**
         * The outer getters return these same numbers (8, 15, 120) when requestConfig is null.
         */
        public int sharedNetworkQueueMaxConcurrentCount = 8;
        public int requestControlMaximumRunningTime = 15;
        public int requestControlExpansionThreshold = 120;

        /**
         * Raw lists as parsed; matching never reads these, only the copy-on-write copies built
         * from them in the outer constructor.
         */
        private List<String> sharedNetworkQueueLowPriorityList = new ArrayList<>();
        private List<String> sharedNetworkQueueVeryHighPriorityList = new ArrayList<>();
        private List<String> requestControlUrlBlackList = new ArrayList<>();

        /**
         * Returns the copy, which stays null unless the outer constructor parsed a non-null
         * config; isBlackList treats null as no match.
         */
        public CopyOnWriteArrayList<String> getRequestControlUrlBlackList() {
            return blackList;
        }

        public CopyOnWriteArrayList<String> getSharedNetworkQueueLowPriorityList() {
            return lowList;
        }

        public CopyOnWriteArrayList<String> getSharedNetworkQueueVeryHighPriorityList() {
            return VHList;
        }

        /**
         * Replaces only the raw list; the matching copy is built once in the outer constructor, so
         * a later call changes the outer list getter but not matching.
         */
        public void setRequestControlUrlBlackList(List<String> requestControlUrlBlackList) {
            this.requestControlUrlBlackList = requestControlUrlBlackList;
        }

        public void setSharedNetworkQueueLowPriorityList(List<String> sharedNetworkQueueLowPriorityList) {
            this.sharedNetworkQueueLowPriorityList = sharedNetworkQueueLowPriorityList;
        }

        public void setSharedNetworkQueueVeryHighPriorityList(List<String> sharedNetworkQueueVeryHighPriorityList) {
            this.sharedNetworkQueueVeryHighPriorityList = sharedNetworkQueueVeryHighPriorityList;
        }

        @Override
        public String toString() {
            // When the patch proxy reports the call as supported, its result replaces the body
            // below; the other guarded methods use the same pattern.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36598, new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "RequestControlConfig{" +
                    "requestControlEnable=" + requestControlEnable +
                    ", requestControlABVersion='" + requestControlABVersion + '\'' +
                    ", requestControlEnableOnlyBadNetwork=" + requestControlEnableOnlyBadNetwork +
                    ", sharedNetworkQueueMaxConcurrentCount=" + sharedNetworkQueueMaxConcurrentCount +
                    ", requestControlMaximumRunningTime=" + requestControlMaximumRunningTime +
                    ", requestControlExpansionThreshold=" + requestControlExpansionThreshold +
                    ", blackList=" + blackList +
                    ", VHList=" + VHList +
                    ", lowList=" + lowList +
                    '}';
        }

        // Thread-safe copies of the parsed lists, filled after parsing
        private CopyOnWriteArrayList<String> blackList;
        private CopyOnWriteArrayList<String> VHList;
        private CopyOnWriteArrayList<String> lowList;
    }

    private RequestControlConfig requestConfig;

    private CTNetworkControlConfig() {
        // Starting from a default object means getters still see field values when no JSON exists,
        // though the copy lists then stay null and no URL matches.
        requestConfig = new RequestControlConfig();
        JSONObject json = FoundationFacade.getConfig().getConfigJson("RequestControlConfig");
        LogUtil.d("CTNetworkControlExecutor", "获取配置：" + json);

        if(json!=null){
            // Replaces the default; if parse returns null, requestConfig becomes null and each
            // getter returns its literal fallback.
            requestConfig = JsonUtils.parse(json.toString(), RequestControlConfig.class);
            if (requestConfig != null){
                // Matching reads only these copies, so they must be built after parsing.
                requestConfig.blackList = new CopyOnWriteArrayList<>(requestConfig.requestControlUrlBlackList);
                requestConfig.VHList  = new CopyOnWriteArrayList<>(requestConfig.sharedNetworkQueueVeryHighPriorityList);
                requestConfig.lowList = new CopyOnWriteArrayList<>(requestConfig.sharedNetworkQueueLowPriorityList);
            }
            LogUtil.d("CTNetworkControlExecutor", "解析配置：" + requestConfig);
        }


    }


    public static CTNetworkControlConfig getInstance() {
        return instance;
    }


    /**
     * Empty string when parsing produced no config.
     */
    public String getABVersion() {
        return requestConfig != null ? requestConfig.requestControlABVersion : "";
    }


    public int getRequestControlExpansionThreshold() {
        return requestConfig != null ? requestConfig.requestControlExpansionThreshold : 120;
    }


    public int getRequestControlMaximumRunningTime() {
        return requestConfig != null ? requestConfig.requestControlMaximumRunningTime : 15;
    }


    /**
     * Returns the raw parsed list, not the copy isBlackList uses; null only when requestConfig is
     * null.
     */
    public List<String> getRequestControlUrlBlackList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36595, new Class[0]);
        if (result.isSupported) {
            return (List) result.result;
        }
        return requestConfig != null ? requestConfig.requestControlUrlBlackList : null;
    }


    public List<String> getSharedNetworkQueueLowPriorityList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36593, new Class[0]);
        if (result.isSupported) {
            return (List) result.result;
        }
        return requestConfig != null ? requestConfig.sharedNetworkQueueLowPriorityList : null;
    }


    public int getSharedNetworkQueueMaxConcurrentCount() {
        return requestConfig != null ? requestConfig.sharedNetworkQueueMaxConcurrentCount : 8;
    }


    public List<String> getSharedNetworkQueueVeryHighPriorityList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36594, new Class[0]);
        if (result.isSupported) {
            return (List) result.result;
        }
        return requestConfig != null ? requestConfig.sharedNetworkQueueVeryHighPriorityList : null;
    }


    public void handlePriorityWithConfig(CTNetworkControlWrapper request) {
        // Leaves priority untouched when patched, when the request or its URL is null, or when no
        // config exists.
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 36597, new Class[]{CTNetworkControlWrapper.class}).isSupported || request == null || request.getNetworkUrl() == null || requestConfig == null) {
            return;
        }
        String url = request.getNetworkUrl();
        CopyOnWriteArrayList<String> VHList = requestConfig.getSharedNetworkQueueVeryHighPriorityList();
        if (VHList != null) {
            for (String str : VHList) {
                if (url.contains(str)) {
                    request.setPriority(RequestControlPriority.VERY_HIGH);
                    return;
                }
            }
        }
        // Reached only when no very-high entry matched; if no low entry matches either, the
        // request keeps whatever priority it already had.
        CopyOnWriteArrayList<String> lowList = requestConfig.getSharedNetworkQueueLowPriorityList();
        if (lowList != null) {
            for (String str2 : lowList) {
                if (url.contains(str2)) {
                    request.setPriority(RequestControlPriority.LOW);
                    return;
                }
            }
        }
    }


    public boolean isBlackList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 36596, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CopyOnWriteArrayList<String> blackList = requestConfig != null ? requestConfig.getRequestControlUrlBlackList() : null;
        if (blackList != null && str != null) {
            for (String str2 : blackList) {
                if (str.contains(str2)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }


    public boolean isEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36592, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The master switch decides first: when it is off, the bad-network flag is ignored.
        if (requestConfig == null || !requestConfig.requestControlEnable) {
            return false;
        }
        if (requestConfig.requestControlEnableOnlyBadNetwork) {
            // Network quality is queried on every call rather than cached here, so with this flag
            // set, enablement follows the current assessment from NqeManger.
            return NqeManger.getInstance().isBadNetwork();
        }
        return true;
    }


    /**
     * Reports the raw flag even when requestControlEnable is false, unlike isEnable.
     */
    public boolean isEnableOnlyBadNetwork() {
        return requestConfig != null && requestConfig.requestControlEnableOnlyBadNetwork;
    }
}
