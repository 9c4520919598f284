/*
 * Keeps one ImageEditOptions per image path in a process-wide static map. Every access is
 * synchronized on the class, so calls from several threads do not interleave.
 */
package com.ctrip.basecomponents.pic.edit;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片编辑，保存配置信息
 */

public class ImageEditCache {

    private static Map<String, ImageEditOptions> cache = new HashMap<>();

    public synchronized static ImageEditOptions get(String path) {
        return cache.get(path);
    }

    public synchronized static void put(String path, ImageEditOptions img) {
        cache.put(path, img);
    }

    public synchronized static void clearAll() {
        cache.clear();
    }


}
