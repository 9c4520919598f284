/*
 * Keeps a process-wide table of bus objects keyed by lowercased host and answers lookups from it.
 * On a miss it builds an object by reflection when the host is listed in the bundle table.
 * register fills the table. findBusObject and the first asyncFindBusObject read it, and on a miss
 * they instantiate the listed class with the host as its single String argument and pass the
 * result to Bus.register. Each method first asks ASMUtils.getInterface for this class key and its
 * own index; when that yields an object, the call goes to its accessFunc and the body below is
 * skipped.
 */
package com.eltatro.common.base;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusManager;
import ctrip.android.bus.BusObject;
import ctrip.android.bus.BusObjectProvider;
import ctrip.foundation.util.LogUtil;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class BusInit implements BusObjectProvider {

    /**
     * Shared by every instance. Keys are host names after toLowerCase, so hosts that differ only
     * in case map to one entry.
     */
    private static final Map<String, BusObject> hostMap = new HashMap<>();
    /**
     * Maps a host, as given and not lowercased, to the class to build for it. Only "reactnative"
     * is listed, so any other host not already registered resolves to null.
     */
    private static final Map<String, BundleItem> bundleMap = new HashMap<>();

    static {
        bundleMap.put("reactnative", new BundleItem("reactnative", "ctrip.android.reactnative.bus.CRNBusObject"));
    }

    public BusInit() {
    }

    /**
     * Pairs a host name with the fully qualified name of a BusObject class, which must have a
     * public constructor taking one String.
     */
    public static class BundleItem {
        public String bundleName;
        public String bundleClassName;

        public BundleItem(String bundleName, String bundleClassName) {
            this.bundleName = bundleName;
            this.bundleClassName = bundleClassName;
        }
    }

    /**
     * A null bus is rejected with false. For a new host, troogleBundleCreated runs before the
     * object is stored. A host already present is only logged, and the new object still replaces
     * the old entry, so the method returns true in both cases.
     */
    @Override
    public boolean register(BusObject bus) {
        if (ASMUtils.getInterface("af4d5aab346e432b39d9f225fd4fc562", 1) != null) {
            return (Boolean) ASMUtils.getInterface("af4d5aab346e432b39d9f225fd4fc562", 1).accessFunc(1, new Object[]{bus}, this);
        }
        if (null == bus) {
            LogUtil.d("Bus", "register BusObject error:" + bus);
            return false;
        }
        // getHost() must return non-null here or toLowerCase throws; lowercasing makes
        // "ReactNative" and "reactnative" the same key.
        String host = bus.getHost().toLowerCase();
        if (hostMap.containsKey(host)) {
            LogUtil.d("Bus", host + " :已注册，不可重复注册");
        } else {
            bus.troogleBundleCreated();
            LogUtil.d("Bus", "troogleBundleCreated on register:" + bus.getHost() + ", pid:" + android.os.Process.myPid());
        }
        hostMap.put(host, bus);
        return true;
    }

    /**
     * Returns the stored object for the lowercased host first. Otherwise the host selects a
     * BundleItem, and the class is loaded, built with the host string and returned only if
     * Bus.register accepts it. A missing item, a reflection failure or a rejected registration all
     * give null.
     */
    @Override
    public BusObject findBusObject(String host) {
        if (ASMUtils.getInterface("af4d5aab346e432b39d9f225fd4fc562", 2) != null) {
            return (BusObject) ASMUtils.getInterface("af4d5aab346e432b39d9f225fd4fc562", 2).accessFunc(2, new Object[]{host}, this);
        }
        if (hostMap.containsKey(host.toLowerCase())) {
            return hostMap.get(host.toLowerCase());
        }

        // Looked up with host exactly as passed, so "ReactNative" finds no item here while
        // "reactnative" does.
        BundleItem bundleItem = bundleMap.get(host);
        if (null == bundleItem) {
            return null;
        }
        try {
            Class busClass = Class.forName(bundleItem.bundleClassName);
            Constructor constructor = busClass.getConstructor(String.class);
            BusObject bus = (BusObject) constructor.newInstance(host);
            if (Bus.register(bus)) {
                return bus;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves the host the same way as findBusObject, but delivers the result to callback
     * synchronously instead of returning it. Past the redirect check, every path makes exactly one
     * onFindBusObject call, with null on a miss or a failure.
     */
    @Override
    public void asyncFindBusObject(Context context, String host, BusManager.AsyncBusObjectCallback callback) {
        if (ASMUtils.getInterface("af4d5aab346e432b39d9f225fd4fc562", 3) != null) {
            ASMUtils.getInterface("af4d5aab346e432b39d9f225fd4fc562", 3).accessFunc(3, new Object[]{context, host, callback}, this);
            return;
        }
        if (hostMap.containsKey(host.toLowerCase())) {
            callback.onFindBusObject(hostMap.get(host.toLowerCase()));
            return;
        }

        BundleItem bundleItem = bundleMap.get(host);
        if (null == bundleItem) {
            callback.onFindBusObject(null);
            return;
        }
        try {
            Class busClass = Class.forName(bundleItem.bundleClassName);
            Constructor constructor = busClass.getConstructor(String.class);
            BusObject bus = (BusObject) constructor.newInstance(host);
            // If registration returns false, the callback receives null.
            if(Bus.register(bus)){
                callback.onFindBusObject(bus);
            } else {
                callback.onFindBusObject(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFindBusObject(null);
        }
    }

    @Override
    public void asyncFindBusObject(Context context, String host, boolean loadSoAsync, BusManager.AsyncBusObjectCallback callback) {
        if (ASMUtils.getInterface("af4d5aab346e432b39d9f225fd4fc562", 4) != null) {
            // loadSoAsync is passed to accessFunc as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("af4d5aab346e432b39d9f225fd4fc562", 4).accessFunc(4, new Object[]{context, host, new Byte(loadSoAsync ? (byte) 1 : (byte) 0), callback}, this);
            return;
        }
    }
}
