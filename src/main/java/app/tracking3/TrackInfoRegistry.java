/*
 * One process-wide registry, created on the first getInstance call through the holder class, that
 * maps integer ids to TrackInfo entries in a ConcurrentHashMap.
 */
package app.tracking3;

import viewtree.ViewTreeNode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrackInfoRegistry {
    public final Map<Integer, TrackInfo> trackers = new ConcurrentHashMap<>();

    public static class SingletonHolder {
        static final TrackInfoRegistry INSTANCE = new TrackInfoRegistry();
    }

    public static TrackInfoRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TrackInfoRegistry() {
    }

    /**
     * ConcurrentHashMap rejects null keys, so a null id throws NullPointerException here and in
     * put and remove; put with an existing id replaces the earlier entry.
     */
    public TrackInfo get(Integer id) {
        return trackers.get(id);
    }

    public TrackInfo remove(ViewTreeNode viewNode, Integer id) {
        return trackers.remove(id);
    }

    public void put(ViewTreeNode viewNode, Integer id, PageStepInfo info) {
        trackers.put(id, info);
    }

}
