/*
 * Resolves bus hosts to BusObject instances for the bus framework. A static map of host aliases to
 * class names seeds lookups. findBusObject and the three-argument asyncFindBusObject first check
 * the cache of registered objects, then load the named class by reflection, build it with a String
 * constructor and pass it to Bus.register, handing the object back only when that succeeds.
 * register fills the cache under lower-cased hosts and fires troogleBundleCreated only when a host
 * is not yet cached. Both maps are static, so every provider instance shares them.
 */
package com.eltatro.base.init;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusManager;
import ctrip.android.bus.BusObject;
import ctrip.android.bus.BusObjectProvider;
import ctrip.foundation.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * BusObject的Provider，按host查找、创建并注册BusObject
 */
public class PalBusObjectProvider implements BusObjectProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 已注册的BusObject缓存，key为host
     */
    private static final Map<String, BusObject> busObjects = new HashMap<>();
    /**
     * host到BusObject类名的映射，未注册时通过反射创建对应的BusObject
     */
    private static final Map<String, BusObjectInfo> busObjectInfos = new HashMap<>();
    static {
        AppMethodBeat.i(4131);
        busObjectInfos.put("reactnative", new BusObjectInfo("reactnative", "ctrip.android.reactnative.bus.CRNBusObject"));
        busObjectInfos.put("pay", new BusObjectInfo("pay", "com.eltatro.pay.helper.TPPayBusObject"));
        busObjectInfos.put("debug", new BusObjectInfo("debug","com.eltatro.debug.helper.TPDebugBusObject"));
        busObjectInfos.put("flight", new BusObjectInfo("flight","com.eltatro.flight.helper.TPFlightBusObject"));
        busObjectInfos.put("bus", new BusObjectInfo("bus","com.eltatro.bus.helper.TPBusBusObject"));
        busObjectInfos.put("train", new BusObjectInfo("train","com.eltatro.train.helper.TPTrainBusObject"));
        busObjectInfos.put("common", new BusObjectInfo("common","com.eltatro.common.helper.TPCommonBusObject"));
        // This key keeps its capital T; class-name lookups use the host unchanged, so only
        // "tripTools" reaches this entry, while a registered object is cached under "triptools".
        busObjectInfos.put("tripTools", new BusObjectInfo("tripTools", "ctrip.android.triptools.bus.CTTripToolsBusObject"));
        busObjectInfos.put("imkit", new BusObjectInfo("imkit", "ctrip.android.imkit.IMKitBusObject"));
        busObjectInfos.put("webdav", new BusObjectInfo("webdav", "ctrip.android.webdav.WebDAVBusObject"));
        AppMethodBeat.o(4131);
    }
    /**
     * Pairs a host alias with the fully qualified class that serves it; name is what the async
     * path passes to that class's constructor.
     */
    public static class BusObjectInfo{
        public String name;
        public String className;
        public BusObjectInfo(String name,String className){
            this.name = name;
            this.className = className;
        }
    }

    /**
     * @param host the alias for registered BusObject
     * @return BusObject, or null if it can neither be found nor created and registered
     */
    @Override
    public BusObject findBusObject(String host) {
        AppMethodBeat.i(4129);
        // When a Robust patch handles the call (isSupported), its result is returned instead of
        // the code below; every exit path closes the trace opened with id 4129.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 23314,
                new Class[]{String.class});
        if(proxyResult.isSupported) {
            BusObject patched = (BusObject) proxyResult.result;
            AppMethodBeat.o(4129);
            return patched;
        }
        // Cache keys are lower-cased, so "Pay" and "pay" hit the same cached object; a null host
        // throws here.
        if(busObjects.containsKey(host.toLowerCase())) {
            BusObject cached = busObjects.get(host.toLowerCase());
            AppMethodBeat.o(4129);
            return cached;
        }
        // 如果没有缓存对应的BusObject，通过反射进行创建并注册
        BusObjectInfo busObjectInfo = busObjectInfos.get(host);
        // Unknown aliases return null without trying reflection.
        if(busObjectInfo == null) {
            AppMethodBeat.o(4129);
            return null;
        }
        try {
            Class<?> clazz = Class.forName(busObjectInfo.className);
            // The class must declare a public constructor taking a String; it receives host as
            // passed by the caller.
            BusObject busObject = (BusObject) clazz.getConstructor(String.class).newInstance(host);
            boolean success = Bus.register(busObject);
            if(success) {   // 只有register成功才返回，否则直接返回null
                AppMethodBeat.o(4129);
                return busObject;
            }

        } catch (Exception e) {
            // A missing class, missing constructor, failed cast or constructor failure is only
            // printed, and the method falls through to return null.
            e.printStackTrace();
        }
        AppMethodBeat.o(4129);
        return null;
    }

    /**
     * @param busObject the instance you want to register
     * @return whether register success
     */
    @Override
    public boolean register(BusObject busObject) {
        AppMethodBeat.i(4128);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{busObject}, this, changeQuickRedirect, false, 23313,
                new Class[]{BusObject.class});
        if(proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(4128);
            return patched;
        }
        // A null object is logged and rejected before getHost would be called on it.
        if(busObject == null) {
            LogUtil.d("Bus", "register BusObject error:" + busObject);
            AppMethodBeat.o(4128);
            return false;
        }
        // Keys are stored lower-cased, and lookups lower-case the host as well.
        String host = busObject.getHost().toLowerCase();
        // A repeat host is logged but not refused: the new object still replaces the cached one
        // below and true is returned, while troogleBundleCreated is not fired again.
        if(busObjects.containsKey(host)) {
            LogUtil.d("Bus", host + " :已注册，不可重复注册");
        }else{
            //主动调用troogleBundleCreated事件
            busObject.troogleBundleCreated();
            LogUtil.d("Bus","troogleBundleCreated on register:"+busObject.getHost()+", pid:"+android.os.Process.myPid());
        }
        busObjects.put(host, busObject);
        AppMethodBeat.o(4128);
        return true;
    }

    @Override
    public void asyncFindBusObject(Context context, String host, boolean registerIfNeed, BusManager.AsyncBusObjectCallback callback) {
        // do nothing
    }

    /**
     * 异步查找BusObject，未注册时通过反射创建并注册，结果通过callback返回
     * @param context
     * @param host
     * @param callback
     */
    @Override
    public void asyncFindBusObject(Context context, String host, BusManager.AsyncBusObjectCallback callback) {
        AppMethodBeat.i(4130);
        if(PatchProxy.proxy(new Object[]{context, host, callback}, this, changeQuickRedirect, false, 23315,
                new Class[]{Context.class, String.class, BusManager.AsyncBusObjectCallback.class}).isSupported) {
            AppMethodBeat.o(4130);
            return;
        }
        // Cached objects are delivered synchronously on the caller's thread; nothing in this
        // method switches threads.
        if(busObjects.containsKey(host.toLowerCase())) {
            callback.onFindBusObject(busObjects.get(host.toLowerCase()));
            AppMethodBeat.o(4130);
            return;
        }
        // 如果没有缓存对应的BusObject，通过反射进行创建并注册
        BusObjectInfo busObjectInfo = busObjectInfos.get(host);
        if(busObjectInfo == null) {
            callback.onFindBusObject(null);
            AppMethodBeat.o(4130);
            return;
        }
        // If the class cannot be loaded or constructed, or registration fails, the callback
        // receives null.
        BusObject found = null;
        try {
            Class<?> clazz = Class.forName(busObjectInfo.className);
            // The stored alias name is passed, which equals host because the map lookup above
            // matched it exactly.
            BusObject busObject = (BusObject) clazz.getConstructor(String.class).newInstance(busObjectInfo.name);
            boolean success = Bus.register(busObject);
            if(success) {   // 只有register成功才回调
                found = busObject;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Past the patch check, the callback is invoked exactly once on each path, with null for
        // any failure.
        callback.onFindBusObject(found);
        AppMethodBeat.o(4130);
    }

}
