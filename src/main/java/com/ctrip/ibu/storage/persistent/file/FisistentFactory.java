/*
 * Keeps one Fisistent per module name in a process-wide map, creating it with version 1 on first
 * request and returning the same instance afterwards. Public methods are static and synchronized
 * on the class, so a lookup and its insert happen together. clear and remove only drop cached
 * instances and never touch files.
 */
package com.ctrip.ibu.storage.persistent.file;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.ctrip.ibu.storage.support.DefaultStringEncrypt;
import com.ctrip.ibu.storage.support.Ls;

import java.util.Collections;
import java.util.Map;

public class FisistentFactory {

    /**
     * Keyed by module name, with the ArrayMap wrapped as a synchronized map.
     */
    private static Map<String, Fisistent> sFisistentMap = Collections.synchronizedMap(new ArrayMap<String, Fisistent>());

    /**
     * 清除所有模块的内存缓存
     */
    public static synchronized void clear() {
        sFisistentMap.clear();
        Ls.info4("IBU_File", "destory");
    }

    private static Fisistent ensureModuleExist(Context context, String module) {
        Fisistent fisistent = sFisistentMap.get(module);
        if (fisistent == null) {
            // The context is used only here, when the instance is first built.
            fisistent = new Fisistent(context, module, 1);
            sFisistentMap.put(module, fisistent);
        }

        // Runs on every lookup, cached or new, so each obtain installs a fresh
        // DefaultStringEncrypt on the instance.
        fisistent.encrypt(new DefaultStringEncrypt());
        return fisistent;
    }

    /**
     * 获取命名空间下的 Fisistent，不存在时创建并缓存
     *
     * @param moduleName 命名空间
     */
    public static synchronized Fisistent obtain(Context context, String moduleName) {
        Ls.debug4("IBU_File", "obtain file: %s", moduleName);
        return ensureModuleExist(context, moduleName);
    }

    /**
     * 从内存缓存中移除命名空间对应的 Fisistent 并返回它
     */
    public static synchronized Fisistent remove(Context context, String moduleName) {
        // Goes through ensureModuleExist, so removing an unknown module first creates an instance
        // and the method never returns null.
        Fisistent fisistent = ensureModuleExist(context, moduleName);
        sFisistentMap.remove(moduleName);
        Ls.info4("IBU_File", "remove file: %s", moduleName);

        return fisistent;
    }
}
