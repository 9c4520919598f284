/*
 * Gives React Native pages the current login state under the plugin name "Account": the stored
 * auth string and a small user profile. Each method first checks the patch dispatcher for a
 * replacement at its index and forwards to it when one exists. Otherwise it builds a
 * WritableNativeMap on the UI thread and answers through CRNPluginManager.gotoCallback with a
 * success map for callbackId.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.common.Login;
import com.eltatro.train.utils.SharePreUtils;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class CRNAccountPlugin implements CRNPlugin {
    /**
     * 插件名称
     */
    @Override
    public String getPluginName() {
        if (ASMUtils.getInterface("9a1ac7233d279cb63dbb8052f1fcb7af",1)!=null) {
            return (String) ASMUtils.getInterface("9a1ac7233d279cb63dbb8052f1fcb7af",1).accessFunc(1,new Object[0],this);
        }

        // Returned as the plugin name when no dispatcher replacement is registered.
        return "Account";
    }


    /**
     * 获取Auth
     *
     * @param activity
     * @param callbackId
     * @param param
     * @param callback
     */
    @CRNPluginMethod("getAuth")
    public void getAuth(Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("9a1ac7233d279cb63dbb8052f1fcb7af",2)!=null) {
            ASMUtils.getInterface("9a1ac7233d279cb63dbb8052f1fcb7af",2).accessFunc(2,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        // Work is handed to the UI thread, so the reply arrives asynchronously; param and activity
        // are not used by this method.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("a61f4dacb4a1d84dffa52057c95b19f2",1)!=null) {
                    ASMUtils.getInterface("a61f4dacb4a1d84dffa52057c95b19f2",1).accessFunc(1,new Object[0],this);
                    return;
                }

                //得到各种所需的信息，如果有新增按照缩写加上相关数据
                WritableMap writableMap = new WritableNativeMap();
                // Read through a new SharePreUtils instance on every call, with nothing cached in
                // the plugin, so each request sees the currently stored value.
                String auth = SharePreUtils.newInstance().getAuth();
                writableMap.putString("Auth", auth);
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
            }
        });


    }

    /**
     * 获取用户信息
     *
     * @param activity
     * @param callbackId
     * @param param
     * @param callback
     */
    @CRNPluginMethod("getUserInfo")
    public void getUserInfo(final Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("9a1ac7233d279cb63dbb8052f1fcb7af",3)!=null) {
            ASMUtils.getInterface("9a1ac7233d279cb63dbb8052f1fcb7af",3).accessFunc(3,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("a28fb459abce53c1ee69afcf39921c32",1)!=null) {
                    ASMUtils.getInterface("a28fb459abce53c1ee69afcf39921c32",1).accessFunc(1,new Object[0],this);
                    return;
                }

                //得到各种所需的信息，如果有新增按照缩写加上相关数据
                WritableMap writableMap = new WritableNativeMap();
                // isLogin comes from Login's static state, while the name, email and login channel
                // are looked up with the activity passed in.
                writableMap.putBoolean("isLogin", Login.isLogin());
                writableMap.putString("userName", Login.getUserName(activity));
                writableMap.putString("registerEmail", Login.getRegisterEmail(activity));
                // 登录渠道 2、3 为第三方平台登录
                writableMap.putBoolean("isThirdPlatform", Login.getLoginChannel(activity) == 2 || Login.getLoginChannel(activity) == 3);
                // The reply is always success; a logged-out user gets isLogin false plus whatever
                // Login returns for the other fields. isThirdPlatform is true only for login
                // channel 2 or 3, so for example channel 1 gives false.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
            }
        });


    }


}
