/*
 * Fluent builder for one cross-module call: CMPC.ofModule creates it with a module name, method
 * sets the method name, param and params collect arguments, and call or callAsync returns a
 * Flowable. These Flowables are cold: nothing runs until subscription, and each subscription
 * dispatches through CMPC again with the builder's fields as they are at that moment. Changes made
 * after call() therefore still affect later subscribers. Both paths end in handleResult, which
 * turns a null result into a CMPCNullResultException error and any other result into a single item
 * followed by completion.
 */
package com.ctrip.ibu.framework.cmpc;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.ctrip.ibu.framework.cmpc.exception.CMPCNullResultException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.Map;

/**
 * CMPC调用的实例类
 */
public class CMPCCall {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull private String moduleName;
    /**
     * Stays null if method() is never called; CMPC.call then reports an empty method and returns
     * null, which handleResult turns into an error.
     */
    private String methodName;
    /**
     * Created lazily by requireParams; it stays null, and is passed on as null, when no parameter
     * is ever added.
     */
    private Map<String, Object> params;

    /**
     * Package-private, so instances come from CMPC.ofModule; an empty or null name throws
     * IllegalArgumentException at once.
     */
    CMPCCall(@NonNull String module) {
        if (TextUtils.isEmpty(module)) {
            throw new IllegalArgumentException("The module name must not be null or empty.");
        }
        this.moduleName = module;
    }

    /**
     * 指定调用方法
     *
     * @param method 目标方法名
     * @return this
     */
    public CMPCCall method(@NonNull String method) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{method}, this, changeQuickRedirect, false, 12532, new Class[]{String.class});
        if (result.isSupported) {
            return (CMPCCall) result.result;
        }
        // Throws immediately on an empty name, unlike CMPC.call, which only reports it; a second
        // call overwrites the earlier name.
        if (TextUtils.isEmpty(method)) {
            throw new IllegalArgumentException("The method name must not be null or empty.");
        }
        this.methodName = method;
        return this;
    }

    /**
     * 添加单个调用参数
     *
     * @param key   key名
     * @param value value值
     * @return this
     */
    public CMPCCall param(@NonNull String key, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 12533, new Class[]{String.class, Object.class});
        if (result.isSupported) {
            return (CMPCCall) result.result;
        }
        requireParams();
        // A repeated key replaces the earlier value.
        params.put(key, value);
        return this;
    }

    /**
     * 添加批量调用参数
     *
     * @param params 参数的键值对Map集合
     * @return this
     */
    public CMPCCall params(@NonNull Map<String, ?> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 12534, new Class[]{Map.class});
        if (result.isSupported) {
            return (CMPCCall) result.result;
        }
        requireParams();
        //noinspection unchecked
        this.params.putAll((Map<? extends String, Object>) params);
        return this;
    }

    /**
     * 执行同步调用，通过Flowable返回执行结果
     * 若调用结果为null，则以CMPCNullResultException结束
     *
     * @param <T> 期望的返回结果类型
     * @return Flowable，包含结果r
     * @see CMPCNullResultException
     */
    public <T> Flowable<T> call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12535, new Class[0]);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        // BUFFER lets the single item wait until the subscriber requests it.
        return Flowable.create(new FlowableOnSubscribe<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(FlowableEmitter<T> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 12540, new Class[]{FlowableEmitter.class}).isSupported) {
                    return;
                }
                // Runs on whichever thread subscribes, blocking it while the callee works.
                Object result = CMPC.call(moduleName, methodName, params);
                handleResult(emitter, result);
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 执行异步调用，并通过Callback获取调用结果
     * 若调用结果为null，则以CMPCNullResultException结束
     *
     * @param <T> 期望的返回结果类型
     * @return Flowable，包含结果r
     * @see CMPCCallBack
     * @see CMPCNullResultException
     */
    public <T> Flowable<T> callAsync() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12536, new Class[0]);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        return Flowable.create(new FlowableOnSubscribe<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(final FlowableEmitter<T> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 12541, new Class[]{FlowableEmitter.class}).isSupported) {
                    return;
                }
                // If CMPC.callAsync rejects the call or finds no callee, onResult never runs and
                // the Flowable emits nothing.
                CMPC.callAsync(moduleName, methodName, params, new CMPCCallBack() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(Object r) {
                        if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 12542, new Class[]{Object.class}).isSupported) {
                            return;
                        }
                        handleResult(emitter, r);
                    }
                });
            }
        }, BackpressureStrategy.BUFFER);
    }

    private <T> void handleResult(FlowableEmitter<T> emitter, Object r) {
        if (PatchProxy.proxy(new Object[]{emitter, r}, this, changeQuickRedirect, false, 12538, new Class[]{FlowableEmitter.class, Object.class}).isSupported) {
            return;
        }
        // Example: a callee returning null for method "get" of module "m" ends the stream with an
        // error message naming both.
        if (r == null) {
            emitter.onError(new CMPCNullResultException("The method named " + methodName + " of "
                    + moduleName + " has a result of null value"));
            return;
        }
        try {
            //noinspection unchecked
            T result = (T) r;
            emitter.onNext(result);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Makes sure params exists before param or params writes to it.
     */
    private void requireParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12537, new Class[0]).isSupported) {
            return;
        }
        if (params == null) {
            params = new ArrayMap<>();
        }
    }

}
