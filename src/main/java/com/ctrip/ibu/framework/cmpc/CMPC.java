/*
 * Static entry point that routes a call, named by module and method and carrying a parameter map,
 * to the ICallee that CalleeManager returns for that module. init must run first: it stores the
 * context in a weak reference along with the debug flag. While that reference is null, both call
 * and callAsync report an error and return without dispatching. call returns the callee's result
 * synchronously, callAsync hands a CMPCCallBack to the callee, and ofModule starts the fluent
 * CMPCCall builder that wraps both in Flowables.
 */
package com.ctrip.ibu.framework.cmpc;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * cmpc调用入口
 */
public class CMPC {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Context弱引用
     */
    static WeakReference<Context> sContextWeakReference;

    /**
     * debug开关
     */
    private static boolean sDebug;

    /**
     * 测试开关
     */
    static final boolean sTest = false;

    /**
     * 同步调用接口
     *
     * @param module 模块名
     * @param method 方法名
     * @param params 方法的参数
     */
    public static Object call(String module,
                              String method,
                              Map<String, Object> params) {
        // If a hot patch supports this method, its result is returned directly; every method here
        // except isDebug begins with this guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{module, method, params}, null, changeQuickRedirect, true, 12529, new Class[]{String.class, String.class, Map.class});
        if (result.isSupported) {
            return result.result;
        }
        // An empty or null module or method is reported through the exception helper and yields
        // null rather than throwing.
        if (TextUtils.isEmpty(module) || TextUtils.isEmpty(method)) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "cmpc.call.empty")
                    .addErrorMsg("module or method can not be empty!").get());
            return null;
        }

        // Calls to the hotel-debug module return null, with nothing reported, when the environment
        // type is release.
        if ((module.equals("hotel-debug")) && ContextHolder.mcdEnvType.equals("release")) {
            return null;
        }

        if (sContextWeakReference != null) {
            // The context may already have been collected, in which case get() passes null to the
            // lookup.
            ICallee callee = CalleeManager.get().getCallee(sContextWeakReference.get(), module);
            if (callee != null) {
                return callee.call(method, params);
            }
        } else {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "cmpc.call.callee.null")
                    .addErrorMsg(String.format("sContextWeakReference == null,module:%s,method:%s", module, method)).get());
        }

        // Null is returned when no callee exists for the module, when the reference is missing, or
        // when the callee itself returns null; all three look the same to the caller.
        return null;
    }

    /**
     * 异步调用接口
     *
     * @param module   模块名
     * @param method   方法名
     * @param params   参数
     * @param callBack 调用回调
     */
    public static void callAsync(String module,
                                 String method,
                                 Map<String, Object> params,
                                 CMPCCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{module, method, params, callBack}, null, changeQuickRedirect, true, 12530, new Class[]{String.class, String.class, Map.class, CMPCCallBack.class}).isSupported) {
            return;
        }
        // Unlike call, a failed check here or a missing callee leaves callBack uninvoked.
        if (TextUtils.isEmpty(module) || TextUtils.isEmpty(method)) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "cmpc.callAsync.empty")
                    .addErrorMsg("module or method can not be empty!").get());
            return;
        }


        if (sContextWeakReference == null) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "cmpc.callAsync.callee.null")
                    .addErrorMsg(String.format("sContextWeakReference == null,module:%s,method:%s", module, method)).get());
            return;
        }
        ICallee callee = CalleeManager.get().getCallee(sContextWeakReference.get(), module);
        if (callee != null) {
            callee.callAsync(method, params, callBack);
        }

    }

    /**
     * 初始化
     *
     * @param context context
     * @param debug   debug开关
     */
    public static void init(Context context, boolean debug) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(debug ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12528, new Class[]{Context.class, Boolean.TYPE}).isSupported) {
            return;
        }

        // The weak reference keeps this static field from holding the context alive; a later init
        // replaces both the context and the flag.
        sContextWeakReference = new WeakReference<>(context);
        sDebug = debug;
    }

    /**
     * 返回debug-mode是否打开
     *
     * @return debug开关
     */
    static boolean isDebug() {
        return sDebug;
    }

    /**
     * 创建CMPC调用实例，指定调用目标模块
     *
     * @param module 目标模块名
     * @return CMPC调用实例
     */
    @NonNull
    public static CMPCCall ofModule(@NonNull String module) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{module}, null, changeQuickRedirect, true, 12531, new Class[]{String.class});
        if (result.isSupported) {
            return (CMPCCall) result.result;
        }
        return new CMPCCall(module);
    }

}
