/*
 * Gives React Native pages app-wide native data and actions under the plugin name "APPCommon":
 * device and version details, the environment switch, a release flag, the status bar colour and
 * system sharing. Each public method first asks the patch dispatcher for a replacement at its own
 * index, 1 to 6. When one is returned, the call is forwarded to it and the local body is skipped.
 * The three getters build a WritableNativeMap on the UI thread and answer through
 * CRNPluginManager.gotoCallback with a success map built from callbackId. setStatusBarColor and
 * share never call the callback.
 */
package com.eltatro.common.crn;

import android.app.Activity;
import android.os.Build;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.debug.config.DebugPalConfig;
import com.eltatro.language.utils.LanguageUtils;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.third_praty.systemshare.SystemShareHelper;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.web.js_entity.JsShareResponseEntity;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class CRNAPPCommonPlugin implements CRNPlugin {
    /**
     * 插件名称
     */
    @Override
    public String getPluginName() {
        // A non-null dispatcher interface at index 1 supplies the name instead of the literal
        // below, and the same check-then-forward shape opens every method in this class.
        if (ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",1)!=null) {
            return (String) ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",1).accessFunc(1,new Object[0],this);
        }

        // Returned as the plugin name when no replacement is registered; the @CRNPluginMethod
        // values below are the method names exposed under it.
        return "APPCommon";
    }

    /**
     * 获取APP信息
     *
     * @param activity
     * @param callbackId
     * @param param
     * @param callback
     */
    @CRNPluginMethod("getAppInfo")
    public void getAppInfo(Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",2)!=null) {
            ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",2).accessFunc(2,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        // The map is assembled inside a Runnable handed to the UI thread, and the caller is
        // answered only from inside it. The Runnable checks its own dispatcher key before doing
        // any work.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("2b2dcacfc71144f5e9269014e44760aa",1)!=null) {
                    ASMUtils.getInterface("2b2dcacfc71144f5e9269014e44760aa",1).accessFunc(1,new Object[0],this);
                    return;
                }

                // Every value here is read through the application context or static helpers; the
                // activity argument is not used anywhere in this method.
                String clicnetIdNum = CoreUtil.getCIClicnetId(PalApplication.getInstance().getApplicationContext());

                //得到各种所需的信息，如果有新增按照缩写加上相关数据
                WritableMap writableMap = new WritableNativeMap();
                // These key names are what the JS side reads, so renaming one drops that field for
                // every caller.
                writableMap.putString("DeviceID", clicnetIdNum);
                writableMap.putString("ClientID", ClientID.getClientID());
                // AppVersion, NewAppVersionName and NewAppVersion come from three different
                // AppUtil helpers: version code, version name and a separate code helper.
                writableMap.putString("AppVersion", AppUtil.getAppVersionCode(PalApplication.getInstance().getApplicationContext()));
                writableMap.putString("NewAppVersionName", AppUtil.getVersionName(PalApplication.getInstance().getApplicationContext()));
                writableMap.putString("NewAppVersion", AppUtil.getTrainPalVersionCode(PalApplication.getInstance().getApplicationContext()));
                // This is the same stored auth string that the Account plugin's getAuth returns,
                // read through a new SharePreUtils instance.
                writableMap.putString("Auth", SharePreUtils.newInstance().getAuth());
                // On API 23 and later, AndID is the MAC string followed by Build.SERIAL; below
                // that it is the MAC string followed by the IMEI. The parts are joined with no
                // separator, so a null part shows up as the text "null".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    writableMap.putString("AndID", AppUtil.getAdresseMAC(PalApplication.getInstance().getApplicationContext()) + Build.SERIAL);
                } else {
                    writableMap.putString("AndID", AppUtil.getAdresseMAC(PalApplication.getInstance().getApplicationContext()) + AppUtil.getIMEI(PalApplication.getInstance().getApplicationContext()));
                }
                // Timezone and system language come from PubFun, while AppLanguage comes from
                // LanguageUtils, so DevLanguage and AppLanguage can differ.
                writableMap.putString("DevTimezone", PubFun.getCurrentTimeZone());
                writableMap.putString("DevLanguage", PubFun.getSystemLanguage());
                writableMap.putString("AppLanguage", LanguageUtils.getCurLanguage());

                // There is no failure branch here: the success map and the data map are sent
                // together once all fields are set.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
            }
        });

    }


    /**
     * 获取环境
     *
     * @param activity
     * @param callbackId
     * @param param
     * @param callback
     */
    @CRNPluginMethod("getEnv")
    public void getEnv(Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",3)!=null) {
            ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",3).accessFunc(3,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("f05c4bbbfecb95587bbea336970fc012",1)!=null) {
                    ASMUtils.getInterface("f05c4bbbfecb95587bbea336970fc012",1).accessFunc(1,new Object[0],this);
                    return;
                }

                //得到各种所需的信息，如果有新增按照缩写加上相关数据
                WritableMap writableMap = new WritableNativeMap();
                // The value is stored under the key "Evn", spelled exactly that way, and JS
                // callers must read that key.
                String evt = DebugPalConfig.getEnvSwitch();
                writableMap.putString("Evn", evt);
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
            }
        });

    }

    /**
     * 是否是Release版本
     *
     * @param activity
     * @param callbackId
     * @param param
     * @param callback
     */
    @CRNPluginMethod("isAppRelease")
    public void isAppRelease(Activity activity, final String callbackId, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",4)!=null) {
            ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",4).accessFunc(4,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("7294605da5e209b8c7b65e9ea780acd8",1)!=null) {
                    ASMUtils.getInterface("7294605da5e209b8c7b65e9ea780acd8",1).accessFunc(1,new Object[0],this);
                    return;
                }

                //得到各种所需的信息，如果有新增按照缩写加上相关数据
                WritableMap writableMap = new WritableNativeMap();
                // The flag is the constant true in this body; no build type or configuration is
                // inspected.
                writableMap.putBoolean("isAppRelease", true);

                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
            }
        });

    }


    /**
     * Sets the calling activity's status bar colour from the optional "color" parameter. "blue",
     * "white" and "common" pick app colour resources, and any other value, including a missing or
     * null one, picks the default status bar colour. Nothing is sent back through the callback.
     */
    @CRNPluginMethod("setStatusBarColor")
    public void setStatusBarColor(final Activity activity, String callbackId, final ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",5)!=null) {
            ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",5).accessFunc(5,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("3f296981903c0646ef7769156f0ac325",1)!=null) {
                        ASMUtils.getInterface("3f296981903c0646ef7769156f0ac325",1).accessFunc(1,new Object[0],this);
                        return;
                    }

                    int color=activity.getResources().getColor(R.color.color_statusbar);
                    // A missing key or a null string is turned into "" before the switch, because
                    // switching on a null String throws NullPointerException. For example, no
                    // "color" key gives "", which lands in default.
                    switch(param.hasKey("color") && param.getString("color") != null ? param.getString("color") : "") {
                        case "blue":
                            color=activity.getResources().getColor(R.color.common_blue);
                            break;
                        case "white":
                            color=activity.getResources().getColor(R.color.color_white);
                            break;
                        case "common":
                            color=activity.getResources().getColor(R.color.common_color);
                            break;
                        default:
                            color=activity.getResources().getColor(R.color.color_statusbar);
                            break;
                    }

                    // This is applied inside the UI-thread Runnable because it changes the
                    // activity's window.
                    StatusBarUtils.setColor(activity,color);
                }

            });

    }

    /**
     * Opens the system share sheet from a JSON string in the "data" parameter, parsed by Gson into
     * JsShareResponseEntity. Unlike the other methods, it runs on the calling thread, not a posted
     * Runnable, and it never answers the callback.
     */
    @CRNPluginMethod("share")
    public void share(final Activity activity, final String callbackId, final ReadableMap param, final Callback callback)
    {
        if (ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",6)!=null) {
            ASMUtils.getInterface("e313cedd5be61b55fb2b45db7af2f078",6).accessFunc(6,new Object[]{activity,callbackId,param,callback},this);
            return;
        }

        // Any exception is caught and only printed, for example malformed JSON or a null parsed
        // entity, so the JS caller hears nothing either way.
        try {
            String jsonData=param.getString("data");
            Gson gson= new Gson();
            JsShareResponseEntity entity=gson.fromJson(jsonData,JsShareResponseEntity.class);
            // 分享 图片Base64形式  entity.shareBase64()

            if(entity.getShareBase64()!=null){
                // Only one kind of share is made, by priority. A Base64 image wins, and shareImg
                // and shareUrl are then ignored even when set. Each kind is sent with shareTitle.
                SystemShareHelper.systemShareBase64ImageForReceive(activity,entity.getShareBase64(),entity.getShareTitle());
            }
            // 分享链接 图片    entity.shareImg()
            else if(entity.getShareImg()!=null){
                // This branch is reached only when no Base64 image is set; the image is given as a
                // URL.
                SystemShareHelper.systemShareUrlImageForReceive(activity,entity.getShareImg(),entity.getShareTitle());

            }
            // 分享H5 url   entity.shareUrl()
            else if(entity.getShareUrl()!=null){
                // The page URL is shared as text and has the lowest priority. If all three fields
                // are null, no share happens.
                SystemShareHelper.systemShareTextForReceive(activity,entity.getShareUrl(),entity.getShareTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
