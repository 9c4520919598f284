/*
 * Bridges React Native calls to key-value storage. Each get method reads a value by the "key"
 * param through PreferencesUtils and replies with a one-field map under "value". Each set method
 * writes "key" and "value" and sends no reply. getAuth and setAuth do the same for the auth string
 * held by SharePreUtils, using the field "auth". Every method first asks ASMUtils for a handler
 * under one shared hash, with its own index from 1 to 9. When a handler is returned, the call goes
 * to it with the original arguments and the body here is skipped.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.SharePreUtils;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

/**
 * Exposes stored preferences and the auth string to React Native. A config getter that throws
 * answers with a failure; other failures are only printed, and the JS caller gets no callback.
 */
public class CRNTPConfigPlugin implements CRNPlugin{

    /**
     * Uses index 2. Each method in this class queries a different index, so a new method should
     * take one not already used here.
     */
    @CRNPluginMethod("getBoolConfig")
    public void getBoolConfig(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        // The lookup runs twice: once to test for null and once to call the handler. If a handler
        // exists, its accessFunc gets the four bridge arguments and this plugin, nothing below
        // runs, and no callback is sent from here.
        if (ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 2) != null) {
            ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 2)
                    .accessFunc(2, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        try {
            // A null paramsJson or a missing "key" throws into the catch, which replies with a
            // failure.
            boolean boolean_value = PreferencesUtils.getBoolean(activity,paramsJson.getString("key"));
            // The reply passes two maps: the success status built from callbackId, and the payload
            // {value: true|false}.
            WritableMap info = new WritableNativeMap();
            info.putBoolean("value",boolean_value);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), info);
        } catch (Exception e) {
            e.printStackTrace();
            // e.getMessage() can be null, for example for a NullPointerException without a
            // message, so the failure reason passed on may be null.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, e.getMessage()));
        }
    }
    @CRNPluginMethod("setBoolConfig")
    public void setBoolConfig(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        if (ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 3) != null) {
            ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 3)
                    .accessFunc(3, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        try {
            // Both "key" and "value" are read from the params. A thrown exception is only printed,
            // and the JS caller gets no callback on success or on failure.
            PreferencesUtils.putBoolean(activity,paramsJson.getString("key"),paramsJson.getBoolean("value"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @CRNPluginMethod("getStringConfig")
    public void getStringConfig(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        if (ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 4) != null) {
            ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 4)
                    .accessFunc(4, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        try {
            // Replies in the same shape as getBoolConfig. Whatever PreferencesUtils returns for an
            // absent key is passed through as is.
            String value = PreferencesUtils.getString(activity,paramsJson.getString("key"));
            WritableMap info = new WritableNativeMap();
            info.putString("value",value);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), info);
        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, e.getMessage()));
        }
    }
    @CRNPluginMethod("setStringConfig")
    public void setStringConfig(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        if (ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 5) != null) {
            ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 5)
                    .accessFunc(5, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        try {
            // Stores a string; as with setBoolConfig, no reply is sent.
            PreferencesUtils.putString(activity,paramsJson.getString("key"),paramsJson.getString("value"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @CRNPluginMethod("getIntConfig")
    public void getIntConfig(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        if (ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 6) != null) {
            ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 6)
                    .accessFunc(6, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        try {
            // Replies with the stored int under "value". A missing "key" throws and replies with
            // a failure.
            int int_value = PreferencesUtils.getInt(activity,paramsJson.getString("key"));
            WritableMap info = new WritableNativeMap();
            // The int crosses the bridge as a JS number.
            info.putInt("value",int_value);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), info);
        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, e.getMessage()));
        }
    }
    @CRNPluginMethod("setIntConfig")
    public void setIntConfig(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        if (ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 7) != null) {
            ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 7)
                    .accessFunc(7, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        try {
            // "value" must be readable as an int from the params map; any exception is printed
            // only.
            PreferencesUtils.putInt(activity,paramsJson.getString("key"),paramsJson.getInt("value"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @CRNPluginMethod("getAuth")
    public void getAuth(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        if (ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 8) != null) {
            ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 8)
                    .accessFunc(8, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        try {
            // Reads the auth string from a new SharePreUtils instance on each call. paramsJson is
            // not read, so the JS side may send empty params.
            String value = SharePreUtils.newInstance().getAuth();
            WritableMap info = new WritableNativeMap();
            info.putString("auth",value);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), info);
        } catch (Exception e) {
            // Unlike the config getters, a failure here sends no failure reply, so the JS callback
            // is never invoked.
            e.printStackTrace();
        }
    }
    @CRNPluginMethod("setAuth")
    public void setAuth(Activity activity, String callbackId, ReadableMap paramsJson, Callback callback) {
        if (ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 9) != null) {
            ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 9)
                    .accessFunc(9, new Object[]{activity, callbackId, paramsJson, callback}, this);
            return;
        }
        try {
            // Stores the "auth" param through SharePreUtils.setAuth; getAuth reads through the
            // matching getAuth accessor.
            SharePreUtils.newInstance().setAuth(paramsJson.getString("auth"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPluginName() {
        // Uses index 1. When a handler exists, its result is cast to String and returned as the
        // name.
        if (ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 1) != null) {
            return (String) ASMUtils.getInterface("01bdb7ee33f7957ae0ac81525a0a5b78", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return "TPConfig";
    }
}
