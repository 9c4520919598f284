/*
 * Sets up the patch center for the application and then runs all of its patches. init passes
 * PatchCenter a delegate that sends metrics and errors to LogUtil and parses JSON arrays with
 * fastjson. Only after that does it ask the engine to run every patch. init and each delegate
 * method first check ASMUtils.getInterface with their key and index, and hand the call to
 * accessFunc instead when an object is returned.
 */
package com.eltatro.common.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.ctrip.patch.PatchCenter;
import com.ctrip.patch.contract.PatchDelegate;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.LogUtil;

import java.util.List;
import java.util.Map;

public class HotFixInitializer {

    public static void init(final Application app) {
        if (ASMUtils.getInterface("391b6aeeab70531c089637da0a271518", 1) != null) {
            ASMUtils.getInterface("391b6aeeab70531c089637da0a271518", 1).accessFunc(1, new Object[]{app}, null);
            return;
        }
        // A new anonymous delegate is created on each init call. It holds no state of its own and
        // only forwards to LogUtil and JSON.
        PatchCenter.init(app, new PatchDelegate() {
            @Override
            public void logMetric(@NonNull String s, @NonNull Number number, @NonNull Map<String, Object> map) {
                if (ASMUtils.getInterface("727d0ba0840af272954205db031f8fd1", 1) != null) {
                    ASMUtils.getInterface("727d0ba0840af272954205db031f8fd1", 1).accessFunc(1, new Object[]{s, number, map}, this);
                    return;
                }
                LogUtil.logMetric(s, number, map);
            }

            @Override
            public void logError(@NonNull String s) {
                if (ASMUtils.getInterface("727d0ba0840af272954205db031f8fd1", 2) != null) {
                    ASMUtils.getInterface("727d0ba0840af272954205db031f8fd1", 2).accessFunc(2, new Object[]{s}, this);
                    return;
                }
                LogUtil.e(s);
            }

            @Override
            public void logError(@NonNull String s, @NonNull Throwable e) {
                if (ASMUtils.getInterface("727d0ba0840af272954205db031f8fd1", 3) != null) {
                    ASMUtils.getInterface("727d0ba0840af272954205db031f8fd1", 3).accessFunc(3, new Object[]{s, e}, this);
                    return;
                }
                LogUtil.e(s, e);
            }

            @Override
            @NonNull
            public <T> List<T> parseJsonArray(@NonNull String s, @NonNull Class<T> aClass) {
                if (ASMUtils.getInterface("727d0ba0840af272954205db031f8fd1", 4) != null) {
                    return (List<T>) ASMUtils.getInterface("727d0ba0840af272954205db031f8fd1", 4).accessFunc(4, new Object[]{s, aClass}, this);
                }
                return JSON.parseArray(s, aClass);
            }
        });
        // Runs only after PatchCenter.init has been given the delegate above, so patch runs can
        // log and parse through it.
        PatchCenter.engine().runAllPatches();
    }
}
