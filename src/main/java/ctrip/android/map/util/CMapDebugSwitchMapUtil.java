/*
 * Lets debug builds force the map type by handing in a protocol string. onDebugForceMapTypeResult
 * compares the string, ignoring case, with the close key and with each enum key. A known type key
 * is stored in CTKVStorage under one fixed domain and key, and the close key stores an empty
 * string there. getMapTypeFroDebug later reads the stored value back and turns it into a MapType
 * through the same enum. It returns null when nothing, or an unknown value, is stored. Recognised
 * strings are also logged through CTMapLogUtil.
 */
package ctrip.android.map.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.model.MapType;
import ctrip.foundation.storage.CTKVStorage;

/**
 * 此工具类用于给debug包切换地图类型提供工具方法
 * 切换地图类型通过内部协议来实现，具体请看{@link #onDebugForceMapTypeResult(String)}
 *
 */
public class CMapDebugSwitchMapUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * mapbox
     */
    private static final String FORCE_MAP_TYPE_MAPBOX = "com_ctrip_map_dev_tool_type_force_key_mapbox";

    /**
     * google
     */
    private static final String FORCE_MAP_TYPE_GOOGLE = "com_ctrip_map_dev_tool_type_force_key_google";

    /**
     * 关闭引用端强制指定的地图类型，即关闭地图类型指定功能
     */
    private static final String FORCE_MAP_TYPE_CLOSE = "com_ctrip_map_dev_tool_type_force_key_close";

    /**
     * 强制设置地图类型的domain
     */
    private static final String DEV_TOOL_FORCE_MAP_DOMAIN = "com_ctrip_map_dev_tool_type_force_domain";
    /**
     * 强制设置地图类型的key
     */
    private static final String DEV_TOOL_FORCE_MAP_KEY = "com_ctrip_map_dev_tool_type_force_key";

    /**
     * 适配支持从{@link ctrip.foundation.storage.CTKVStorage} 中获取的强制使用的地图类型信息
     */
    public enum CMapDebugForceMapType {
        /**
         * Each constant pairs a stored key with its MapType. A new constant is accepted by
         * onDebugForceMapTypeResult and read back by getMapTypeFroDebug with no further change.
         */
        MAPBOX(FORCE_MAP_TYPE_MAPBOX, MapType.MAPBOX),
        GOOGLE(FORCE_MAP_TYPE_GOOGLE, MapType.GOOGLE);

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 强制指定地图类型的key
         */
        private final String forceMapTypeKey;
        /**
         * 强制指定地图类型的value
         */
        private final MapType mapType;

        /**
         * @param forceMapTypeKey 强制指定地图类型的key
         * @param mapType         强制指定地图类型的value
         */
        CMapDebugForceMapType(String forceMapTypeKey, MapType mapType) {
            this.forceMapTypeKey = forceMapTypeKey;
            this.mapType = mapType;
        }

        /**
         * 获取目前适配的地图类型
         *
         * @param mapType 地图类型
         * @return 目前适配的地图类型
         */
        @Nullable
        private static CMapDebugForceMapType getAdapterMapTypeByForceMapTypeKey(String mapType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mapType}, null, changeQuickRedirect, true, 44769, new Class[]{String.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
            if (proxyResult.isSupported) {
                return (CMapDebugForceMapType) proxyResult.result;
            }

            // Null or empty input yields null, which is how a cleared stored value reads back as
            // no forced type.
            if (TextUtils.isEmpty(mapType)) {
                return null;
            }
            CMapDebugForceMapType[] adapters = CMapDebugForceMapType.values();
            for (CMapDebugForceMapType adapter : adapters) {
                // The first key matched ignoring case wins, so an upper-cased key still selects
                // its constant.
                if (mapType.equalsIgnoreCase(adapter.forceMapTypeKey)) {
                    return adapter;
                }
            }
            return null;
        }
    }

    /**
     * The flag starts false and is set only for the close key or a recognised type key. It tells
     * the caller whether the string was consumed as a debug command.
     */
    public static class DebugForceMapKeyResult {
        /**
         * 是否为debug强制调整地图类型的关键字
         */
        public boolean isDebugForceMapKey;
    }

    /**
     * 清理debug强制地图key
     */
    private static void clearDebugForceMapTypeKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 44764, new Class[0]);
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return;
        }

        // Stores an empty string rather than removing the entry;
        // getAdapterMapTypeByForceMapTypeKey treats empty as no match.
        saveDebugForceMapTypeKey("");
    }

    /**
     * 存放 强制设置地图key的信息
     */
    private static void saveDebugForceMapTypeKey(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 44763, new Class[]{String.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return;
        }

        // Uses the same domain and key pair as getDebugForceMapTypeKey; changing one without the
        // other would stop forced types from being read back.
        CTKVStorage.getInstance().setString(DEV_TOOL_FORCE_MAP_DOMAIN, DEV_TOOL_FORCE_MAP_KEY, key);
    }

    /**
     * 从{@link ctrip.foundation.storage.CTKVStorage} 中获取debug强制地图key的信息
     */
    @Nullable
    private static String getDebugForceMapTypeKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 44765, new Class[0]);
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Null when nothing was ever saved.
        return CTKVStorage.getInstance().getString(DEV_TOOL_FORCE_MAP_DOMAIN, DEV_TOOL_FORCE_MAP_KEY, null);
    }

    /**
     * 从{@link ctrip.foundation.storage.CTKVStorage} 中获取debug强制地图信息
     */
    public static MapType getMapTypeFroDebug() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 44766, new Class[0]);
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (MapType) proxyResult.result;
        }

        // Trace: a stored value equal to the GOOGLE key gives the GOOGLE constant, the key is
        // logged, and MapType.GOOGLE is returned.
        CMapDebugForceMapType adapter = CMapDebugForceMapType.getAdapterMapTypeByForceMapTypeKey(getDebugForceMapTypeKey());
        if (adapter != null) {
            CTMapLogUtil.logDebugForceMapTypeScanFetch(adapter.forceMapTypeKey);
            return adapter.mapType;
        }
        return null;
    }


    /**
     * 处理debug过程中切换地图类型的内部协议key
     *
     * @param forceMapKeyFormMail 切换地图类型的Key，为{@link CMapDebugForceMapType}其中的值，或关闭强制指定地图类型的key
     * @return 是否为debug过程中强制调整地图类型的内部协议
     */
    public static DebugForceMapKeyResult onDebugForceMapTypeResult(String forceMapKeyFormMail) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{forceMapKeyFormMail}, null, changeQuickRedirect, true, 44762, new Class[]{String.class});
//如果是bugfix并有补丁，将从补丁方法内部开始执行并返回。否则继续向下走
        if (proxyResult.isSupported) {
            return (DebugForceMapKeyResult) proxyResult.result;
        }

        DebugForceMapKeyResult result = new DebugForceMapKeyResult();
        // The constant is the receiver, so a null argument does not throw here. Null then fails
        // the empty check in the lookup and leaves the flag false.
        if (FORCE_MAP_TYPE_CLOSE.equalsIgnoreCase(forceMapKeyFormMail)) {
            clearDebugForceMapTypeKey();
            result.isDebugForceMapKey = true;
        } else {
            CMapDebugForceMapType openMailDebugForceMapType = CMapDebugForceMapType.getAdapterMapTypeByForceMapTypeKey(forceMapKeyFormMail);
            if (openMailDebugForceMapType != null) {
                result.isDebugForceMapKey = true;
                // Saves the constant's own key rather than the raw input, so a differently cased
                // input is stored in the enum's spelling.
                saveDebugForceMapTypeKey(openMailDebugForceMapType.forceMapTypeKey);
            }
        }
        if (result.isDebugForceMapKey) {
            // Logs the raw input, and only for recognised strings.
            CTMapLogUtil.logDebugForceMapTypeScan(forceMapKeyFormMail);
        }
        return result;
    }

}
