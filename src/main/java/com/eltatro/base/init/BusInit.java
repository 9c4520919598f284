/*
 * Resolves bus objects by host name. A host already in hostMap is answered from there. Otherwise
 * the class named for that host in bundleMap is loaded by reflection, built with one String
 * argument and handed to Bus.register, and it is returned only if registration succeeds. register
 * stores objects under the lowercased host and calls troogleBundleCreated only the first time a
 * host is seen. Both maps are static, so all instances share one registry.
 */
package com.eltatro.base.init;

import android.content.Context;
import android.os.Process;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusManager;
import ctrip.android.bus.BusObject;
import ctrip.android.bus.BusObjectProvider;
import ctrip.foundation.util.LogUtil;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class BusInit implements BusObjectProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Registered bus objects keyed by lowercased host; register writes it and both find methods
     * read it.
     */
    private static final Map<String, BusObject> hostMap =
            new HashMap<String, BusObject>();

    /**
     * Fixed table from host to the BusObject class to build; its keys are matched
     * case-sensitively, unlike hostMap's.
     */
    private static final Map<String, BundleItem> bundleMap = new HashMap<>();

    static {
        bundleMap.put("reactnative", new BundleItem("reactnative", "ctrip.android.reactnative.bus.CRNBusObject"));
        bundleMap.put("pay", new BundleItem("pay", "com.eltatro.pay.helper.TPPayBusObject"));
        bundleMap.put("debug", new BundleItem("debug", "com.eltatro.debug.helper.TPDebugBusObject"));
        bundleMap.put("flight", new BundleItem("flight", "com.eltatro.flight.helper.TPFlightBusObject"));
        bundleMap.put("bus", new BundleItem("bus", "com.eltatro.bus.helper.TPBusBusObject"));
        bundleMap.put("train", new BundleItem("train", "com.eltatro.train.helper.TPTrainBusObject"));
        bundleMap.put("common", new BundleItem("common", "com.eltatro.common.helper.TPCommonBusObject"));
        bundleMap.put("tripTools", new BundleItem("tripTools", "ctrip.android.triptools.bus.CTTripToolsBusObject"));
    }

    public BusInit() {
    }

    /**
     * The callback gets null for a host missing from bundleMap or when reflection throws. If
     * Bus.register returns false, the callback is not called at all.
     */
    public void asyncFindBusObject(Context context, String callerHost, BusManager.AsyncBusObjectCallback callback) {

        if (PatchProxy.proxy(new Object[]{context, callerHost, callback}, this, changeQuickRedirect, false, 6932, new Class[]{Context.class, String.class, BusManager.AsyncBusObjectCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        // The cache check lowercases the host but the bundleMap lookup does not. For example,
        // "Train" is checked in hostMap as "train", and if it is absent there, no bundle matches
        // and the callback gets null.
        if (hostMap.containsKey(callerHost.toLowerCase())) {
            callback.onFindBusObject(hostMap.get(callerHost.toLowerCase()));
        } else {
            BundleItem bundleItem = bundleMap.get(callerHost);
            if (bundleItem == null) {
                callback.onFindBusObject(null);
                return;
            }
            try {
                // The named class needs a public constructor that takes one String; a missing
                // class or constructor, or one that throws, lands in the catch.
                Class busClass = Class.forName(bundleItem.bundleClassName);
                // The constructor gets the bundle's own name from the table; findBusObject passes
                // the caller string instead.
                String host = bundleItem.bundleName;
                Constructor con = busClass.getConstructor(String.class);
                BusObject busObject = (BusObject) con.newInstance(host);
                // The callback gets the new object only when Bus.register reports success, else null.
                if(Bus.register(busObject)) {
                    callback.onFindBusObject(busObject);
                } else {
                    callback.onFindBusObject(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFindBusObject(null);
            }
        }
    }

    public BusObject findBusObject(String caller) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{caller}, this, changeQuickRedirect, false, 6931, new Class[]{String.class}, BusObject.class);
        if (patchProxyResult.isSupported) {
            return (BusObject) patchProxyResult.result;
        }

        if (hostMap.containsKey(caller.toLowerCase())) {
            return hostMap.get(caller.toLowerCase());
        } else {
            BundleItem bundleItem = bundleMap.get(caller);
            if (bundleItem == null) {
                return null;
            }
            try {
                Class busClass = Class.forName(bundleItem.bundleClassName);
                // The exact bundleMap match means the caller string has the same text as the table
                // key here.
                String host = caller;
                Constructor con = busClass.getConstructor(String.class);
                BusObject busObject = (BusObject) con.newInstance(host);
                if (Bus.register(busObject)) {
                    return busObject;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when Bus.register returns false or reflection throws; an unknown host also gives
        // null, above.
        return null;
    }

    @Override
    public void asyncFindBusObject(Context context, String callerHost, boolean requestClientId, BusManager.AsyncBusObjectCallback callback) {

    }

    public boolean register(BusObject busObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{busObject}, this, changeQuickRedirect, false, 6930, new Class[]{BusObject.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // A null object is logged and rejected; every non-null object is accepted and gets true.
        if (busObject == null) {
            LogUtil.d("Bus", "register BusObject error:" + busObject);
            return false;
        }
        String host = busObject.getHost().toLowerCase();
        // A repeated host is logged, and its entry is still replaced by the new object below, but
        // troogleBundleCreated is not called again for it.
        if (hostMap.containsKey(host)) {
            LogUtil.d("Bus", host + " :已注册，不可重复注册");
        } else {
            busObject.troogleBundleCreated();
            LogUtil.d("Bus", "troogleBundleCreated on register:" + busObject.getHost() + ", pid:" + Process.myPid());
        }
        hostMap.put(host, busObject);
        return true;
    }

    public static class BundleItem {

        public String bundleName;

        public String bundleClassName;

        public BundleItem(String bundleName, String bundleClassName) {
            this.bundleName = bundleName;
            this.bundleClassName = bundleClassName;
        }
    }

}
