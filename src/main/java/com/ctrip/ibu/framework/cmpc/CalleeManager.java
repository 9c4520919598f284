/*
 * Resolves a module name to one cached ICallee instance created by reflection. getCallee checks
 * the instance cache first. On a miss it asks getCalleeClassName, which reads the built-in
 * module-to-class table and falls back to merging entries parsed from the config/cmpc.xml asset.
 * The class found is then loaded and built through its public no-argument constructor. Failures
 * return null and are reported; the report for a reflection failure is gated on
 * isFullMobuleCompile, a static flag persisted in the debug_cmpc preferences. Each method other
 * than the constructor first consults PatchProxy with changeQuickRedirect and, when it reports the
 * call as supported, returns its result in place of the body.
 */
package com.ctrip.ibu.framework.cmpc;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CalleeManager {

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance,
     * reached through get().
     */
    private static final CalleeManager sInstance = new CalleeManager();
    /**
     * Maps module name to created callee. Built lazily inside getCallee, it holds only instances
     * that were created successfully, so a module that failed is retried on every call.
     */
    private               ArrayMap<String,ICallee> mCmpcMap;
    /**
     * Maps module name to fully qualified class name. Seeded by the constructor and changed only
     * by getCalleeClassName, which is private and called only from the synchronized getCallee.
     */
    private               ArrayMap<String,String> mCalleeRegisterMap;
    /**
     * Tri-state: null means not yet resolved. Once isFullMobuleCompile assigns it, the value stays
     * until setFullMobuleCompile changes it.
     */
    private static Boolean  isFullMobuleCompile = null;

    private CalleeManager() {
        mCalleeRegisterMap = new ArrayMap<>();

        mCalleeRegisterMap.put("car", "com.ctrip.ibu.car.common.share.CarCallee");
        mCalleeRegisterMap.put("hotel", "com.ctrip.ibu.hotel.common.share.HotelCallee");
        mCalleeRegisterMap.put("hotel-debug", "com.ctrip.ibu.hotel.debug.cmpc.HotelDebugCallee");
        mCalleeRegisterMap.put("myctrip", "com.ctrip.ibu.myctrip.share.MyCtripCallee");
        mCalleeRegisterMap.put("mytrip", "com.ctrip.ibu.myctrip.share.MyTripCallee");
        mCalleeRegisterMap.put("home", "com.ctrip.ibu.myctrip.share.HomeCallee");
        mCalleeRegisterMap.put("flight", "com.ctrip.ibu.flight.common.FlightCallee");
        mCalleeRegisterMap.put("train", "com.ctrip.ibu.train.base.cmpc.TrainCallee");
        mCalleeRegisterMap.put("account", "com.ctrip.ibu.account.share.AccountCallee");
        mCalleeRegisterMap.put("user", "com.ctrip.ibu.user.router.UserCallee");
        mCalleeRegisterMap.put("schedule", "com.ctrip.ibu.schedule.support.share.ScheduleCallee");
        mCalleeRegisterMap.put("baseview", "com.ctrip.ibu.framework.baseview.widget.support.BaseViewCallee");
        mCalleeRegisterMap.put("payment", "ctrip.android.pay.bus.PaymentCallee");
        mCalleeRegisterMap.put("travelguide", "com.ctrip.ibu.travelguide.common.cmpc.TravelGuideCallee");
        mCalleeRegisterMap.put("tour", "com.ctrip.ibu.ddt.cmpc.MarketProductSearchCMPC");
        mCalleeRegisterMap.put("ctcall", "ctrip.android.call.cmpc.VoipCallee");
        mCalleeRegisterMap.put("tripsearch", "com.ctrip.ibu.tripsearch.module.cmpc.TripSearchCallee");
        mCalleeRegisterMap.put("tripUIKit", "com.ctrip.ibu.framework.support.TripUIKitCallee");
        mCalleeRegisterMap.put("debug", "com.ctrip.ibu.debug.DebugCallee");
        mCalleeRegisterMap.put("hybrid", "com.ctrip.ibu.hybrid.cmpc.HybridCallee");
        mCalleeRegisterMap.put("dynamicbase", "com.ctrip.dynamicbase.DynamicBaseCallee");
    }

    static CalleeManager get() {
        return sInstance;
    }

    /**
     * Returns null or an empty name for an unknown module. A miss merges what the config asset
     * holds into the table, and every later miss parses the file again.
     */
    private String getCalleeClassName(Context context, String module) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, module}, this, changeQuickRedirect, false, 12544,
                new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        //若找不到值,尝试重新初始化Callee注册表
        if (TextUtils.isEmpty(mCalleeRegisterMap.get(module))) {
            // putAll overwrites existing keys, so a config entry for a module that is already in
            // the built-in table replaces that class name. For example, a car entry in the file
            // swaps out the built-in car class as soon as any lookup misses.
            mCalleeRegisterMap.putAll((Map<String, String>) initCalleeRegisterMap(context));
        }
        return mCalleeRegisterMap.get(module);
    }

    @SuppressWarnings("unchecked")
    private ArrayMap<String, String> initCalleeRegisterMap(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12545,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (ArrayMap<String, String>) result.result;
        }
        // Entries are only ever added, so an exception keeps whatever was collected before it, and
        // a missing or unreadable asset yields an empty map.
        ArrayMap<String, String> map = new ArrayMap<>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The path is relative to the app's assets; open throws if the file is absent, and
            // that exception lands in the catch below.
            InputStream in = context.getAssets().open(CONFIG_FILE);
            Document document;
            try {
                document = builder.parse(in);
            } finally {
                // Closing in finally releases the asset stream even when parse throws.
                in.close();
            }

            Element root = document.getDocumentElement();
            // Matches CMPCCallee elements at any depth below the root, not only direct children.
            NodeList callees = root.getElementsByTagName("CMPCCallee");
            for (int i = 0; i < callees.getLength(); i++) {
                Element cmpcClient = (Element) callees.item(i);

                String module = cmpcClient.getAttribute("module");
                String className = cmpcClient.getAttribute("class");

                // getAttribute returns an empty string for an absent attribute, so incomplete
                // entries are skipped. A module listed twice keeps the later class.
                if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(className)) {
                    map.put(module, className);
                }
            }
        } catch (Exception e) {
            // Parse errors are swallowed; they surface as a toast only when CMPC.isDebug() is
            // true.
            if (CMPC.isDebug()) {
                CTLog.errorWithToast("ibu.cmpc", "error while parse file[" + CONFIG_FILE + "] \n" + e.getMessage());
            }
        }
        return map;
    }

    /**
     * Resolves the flag on first use. In debug with a live context, it reads is_full_compilation
     * from the debug_cmpc preferences, defaulting to true; otherwise it becomes true. Because the
     * null check guards the read, a first call made before the context exists locks the value to
     * true for the rest of the process.
     */
    public static boolean isFullMobuleCompile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12546, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (isFullMobuleCompile == null && CMPC.isDebug() && CMPC.sContextWeakReference!=null) {
            Context context = CMPC.sContextWeakReference.get();
            if(context !=null) {
                isFullMobuleCompile =context.getSharedPreferences("debug_cmpc", Context.MODE_PRIVATE)
                        .getBoolean("is_full_compilation", true);
            }
        }
        if(isFullMobuleCompile == null){
            isFullMobuleCompile = true;
        }
        return   isFullMobuleCompile;
    }

    /**
     * Updates the cached flag at once. If the context is still alive it also persists the value
     * with apply(), which writes asynchronously; with no context only the in-memory value changes.
     */
    public static void setFullMobuleCompile(boolean isFull){
        if (PatchProxy.proxy(new Object[]{new Byte(isFull ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12547,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        isFullMobuleCompile =isFull;
        if(CMPC.sContextWeakReference!=null) {
            Context context = CMPC.sContextWeakReference.get();
            if(context !=null) {
                context.getSharedPreferences("debug_cmpc",Context.MODE_PRIVATE).edit().putBoolean("is_full_compilation", isFull).apply();
            }
        }
    }

    /**
     * Synchronized so that cache creation, cache lookups and the register-table merge in
     * getCalleeClassName run one thread at a time. The static isFullMobuleCompile flag is not
     * covered by this lock.
     */
    synchronized ICallee getCallee(Context context, String module) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, module}, this, changeQuickRedirect, false, 12543,
                new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (ICallee) result.result;
        }
        if (mCmpcMap == null) {
            mCmpcMap = new ArrayMap<>();
        }

        // A cache hit returns the same instance every time, so each module name has a single
        // callee for the life of this singleton.
        ICallee     callee = mCmpcMap.get(module);
        if (callee != null) {
            return callee;
        }

        String className = getCalleeClassName(context, module);
        if (TextUtils.isEmpty(className)) {
            if (CMPC.isDebug()) {
                CTLog.errorWithToast("ibu.cmpc", "Callee for module[" + module + "] not register!");
            }

            // Reported on every unregistered lookup, whatever CMPC.isDebug() returns, and then
            // null goes back to the caller.
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "cmpc.call.getCallee@ibu.framework").addErrorMsg(String.format("TextUtils.isEmpty(className),module:%s", module)).get());
            return null;
        }


        try {
            Class< ? > targetClass = Class.forName(className);
            // getConstructor finds only a public no-argument constructor; a class without one
            // throws NoSuchMethodException, which reaches the catch.
            Constructor< ? > targetConstructor = targetClass.getConstructor();
            // A class that does not implement ICallee fails this cast with ClassCastException,
            // which the catch below also handles.
            callee = (ICallee) targetConstructor.newInstance();
            mCmpcMap.put(module, callee);
            return callee;
        } catch (Exception e) {
            if (CMPC.isDebug()) {
                CTLog.errorWithToast("ibu.cmpc", "Create callee instance of class [" + className + "] failed!");
            }
            // Reflection failures are reported only when isFullMobuleCompile() is true; otherwise
            // the only signal is the debug toast, and null is returned.
            if (isFullMobuleCompile()) {
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "cmpc.call.getCallee").addException(e).get());
            }
            return null;
        }
    }

    /**
     * Asset path read by initCalleeRegisterMap and quoted in its debug error message.
     */
    private static final String CONFIG_FILE = "config/cmpc.xml";
    /**
     * change quick redirect flag
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
