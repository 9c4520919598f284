/*
 * Exposes account and traveller-profile operations to React Native pages through a plugin
 * registered as Account. Each method reads its arguments from the JS map, reads or writes the
 * local profile store, preferences and user database, and answers through the plugin manager
 * callback built from the caller's id. Login and the user check go through the login bridge, which
 * updates stored user state before the callback fires, so later reads such as getUserInfo see the
 * new values. Several methods catch every exception and then send no callback at all.
 */
package com.eltatro.base.crn;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.eltatro.base.component.db.greendao.entity.TPUser;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.network.TPSOAServiceKt;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.business.TPUpdateSubscribeRequestDataModel;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.bridge.LoginPayBridge;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.analytics2.AdjustTracker;
import app.analytics2.AppsFlyerTracker;
import app.analytics2.FirebaseTracker;

import app.locale.UserProfileStore;

import app.db.garvoria.GarvoriaDatabase;
import app.db.garvoria.UserDatabase;

import com.eltatro.base.util.util.StringUtils;
import app.util2.UserPrefs;
import app.util2.AppConfig;

import subscribe.SubscribeUpdater;

public class CRNAccountPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        // JS addresses the methods below by this name together with each method's annotation
        // string.
        return "Account";
    }

    @CRNPluginMethod("getUserInfo")
    public void getUserInfo(final Activity activity, String p1, ReadableMap p2, final Callback callback) {
    	// The snapshot is built and sent from the UI thread.
    	ThreadUtils.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    			WritableMap resultMap = new WritableNativeMap();
    			resultMap.putBoolean("isLogin", UserProfileStore.isRegisteredUser());
    			resultMap.putString("userName", UserProfileStore.getUkName(activity));
    			resultMap.putString("registerEmail", UserProfileStore.getRegisterEmail(activity));
    			// Login channels 2 and 3 both count as third-party, and any other value gives
    			// false.
    			resultMap.putBoolean("isThirdPlatform", UserProfileStore.getLoginChannel(activity) == 2 ||
    					UserProfileStore.getLoginChannel(activity) == 3);
    			resultMap.putString("auth", UserPrefs.getInstance().getAuth());
                resultMap.putBoolean("isSubscribe", AppConfig.isSubscribeToggleTag());
                resultMap.putString("firstName", UserProfileStore.getUkFirstName(activity));
                resultMap.putString("lastName", UserProfileStore.getUkLastName(activity));
                // Unregistered users get member level 1 without a database read. Registered users
                // get the level stored under their registered email.
                resultMap.putInt("memberLevel", UserProfileStore.isRegisteredUser() ?GarvoriaDatabase.loadMemberInfo(UserProfileStore.getRegisterEmail(activity)).getMemberLevel():1);

                TPUser tpUser = UserDatabase.getCurrentUser();
                // The star key is added only for a registered user whose record has a star, so JS
                // must treat it as optional.
                if (UserProfileStore.isRegisteredUser()&&null!=tpUser.getStar())
                    resultMap.putInt("trainpalStar", tpUser.getStar().getTrainpalStarStatus());
    			CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(p1), resultMap);
    		}
    	});

    }

    @CRNPluginMethod("setUserInfo")
    public void setUserInfo(Activity activity, String p1, ReadableMap p2, Callback callback) {
        try {
            // Names and email are saved only when present and non-empty, so an empty string never
            // erases a stored value.
            if (p2.hasKey("firstName") && !StringUtils.isEmpty(p2.getString("firstName"))) {
                UserProfileStore.saveUkFirstName(activity, p2.getString("firstName"));
            }
            if (p2.hasKey("lastName") && !StringUtils.isEmpty(p2.getString("lastName"))) {
                UserProfileStore.saveUkLastName(activity, p2.getString("lastName"));
            }
            if (p2.hasKey("registerEmail") && !StringUtils.isEmpty(p2.getString("registerEmail"))) {
                UserProfileStore.saveRegisterEmail(activity, p2.getString("registerEmail"));
            }
            // Auth and the subscribe flag are written whenever their key exists, whatever the
            // value.
            if (p2.hasKey("auth")) {
                UserPrefs.getInstance().setAuth(p2.getString("auth"));
            }

            if (p2.hasKey("isSubscribe")) {
                AppConfig.setSubscribeToggleTag(p2.getBoolean("isSubscribe"));
            }
            // The success reply goes out only after every write. If any write throws, nothing is
            // sent.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(p1));
        } catch (Exception e) {
        }
    }

    @CRNPluginMethod("setTravellerName")
    public void setTravellerName(Activity activity, String p1, ReadableMap p2, Callback callback) {
        try {
        	String businessType = p2.getString("businessType");
            // Stores the booking name per business type. No callback is sent, even on success.
            UserProfileStore.saveBookNameForRegion(activity, p2.getString("bookName"), businessType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @CRNPluginMethod("setTravellerEmail")
    public void setTravellerEmail(Activity activity, String p1, ReadableMap p2, Callback callback) {
        try {
        	String businessType = p2.getString("businessType");
            // Stores the booking email per business type, again without any callback.
            UserProfileStore.saveBookEmailForRegion(activity, p2.getString("bookEmail"), businessType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @CRNPluginMethod("getTravellerInfo")
    public void getTravellerInfo(final Activity activity, String p1, ReadableMap p2, Callback callback) {
        try {
            String businessType = p2.getString("businessType");
    		WritableMap resultMap = new WritableNativeMap();
    		// Reads back the name and email the two setters above stored for the same business
    		// type.
    		resultMap.putString("bookName",UserProfileStore.getBookNameForRegion(activity, businessType));
    		resultMap.putString("bookEmail", UserProfileStore.getBookEmailForRegion(activity, businessType));
    		CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(p1), resultMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @CRNPluginMethod("checkUser")
    public void checkUser(final Activity activity, String callbackId, ReadableMap readableMap, final Callback callback) {
        // Runs the user check with a null request. A failure message is forwarded in a failed map,
        // while success hands the response to onUserChecked.
        TPSOAServiceKt.checkUser(null, new ResultCallback() {
            @Override
            public void onFailure(String message) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, message));
            }

            @Override
            public void onSuccess(Object object) {
                onUserChecked((TrainLoginResponseDataModel) object);
            }

            private void onUserChecked(TrainLoginResponseDataModel responseDataModel) {
                // Local user state is updated through the bridge before JS is told, so a follow-up
                // getUserInfo sees it.
                LoginPayBridge.updateUserAfterLogin(activity, responseDataModel);
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId));
            }

        });
    }

    @CRNPluginMethod("updateUserEDMSubscribe")
    public void updateUserEDMSubscribe(Activity activity, String callbackId, ReadableMap readableMap, Callback callback) {
        boolean open = readableMap.getBoolean("openEdm");
        int source = readableMap.getInt("source");
        TPUpdateSubscribeRequestDataModel tpUpdateSubscribeRequestDataModel = new TPUpdateSubscribeRequestDataModel();
        // openEdm true maps to action 1 and false to action 0, tagged with the given source. No
        // callback is sent from this method.
        tpUpdateSubscribeRequestDataModel.setSource(source).setAction(open ? 1 : 0);
        SubscribeUpdater.getInstance().updateSubscribe(activity, false, tpUpdateSubscribeRequestDataModel);
    }

    @CRNPluginMethod("logout")
    public void logout(final Activity activity, String p1, ReadableMap p2, Callback p3) {
        try {
            // The session is cleared first. The reply then carries rnDefaultData true with null
            // status and result, and the logout trace is logged only after the reply.
            LoginPayBridge.logout(activity);
            WritableMap resultMap = new WritableNativeMap();

            resultMap.putBoolean("rnDefaultData",true);
            resultMap.putString("status", null);
            resultMap.putString("result", null);
            CRNPluginManager.gotoCallback(p3, CRNPluginManager.buildSuccessMap(p1), resultMap);
            UbtUtil.logoutTrace(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @CRNPluginMethod("saveUserInfoToDB")
    public void saveUserInfoToDB(Activity activity, String p1, ReadableMap p2, Callback callback) {
        try {
            Map tractDataMap = new HashMap();
            // Names and birth date reach the profile store only when supplied and non-empty, and
            // each saved field is also copied into the tracking map.
            if (p2.hasKey("firstName") && !StringUtils.isEmpty(p2.getString("firstName"))) {
                UserProfileStore.saveUkFirstName(activity, p2.getString("firstName"));
                tractDataMap.put("firstName", p2.getString("firstName"));
            }
            if (p2.hasKey("lastName") && !StringUtils.isEmpty(p2.getString("lastName"))) {
                UserProfileStore.saveUkLastName(activity, p2.getString("lastName"));
                tractDataMap.put("lastName", p2.getString("lastName"));
            }
            // This runs even when neither name was supplied.
            UserProfileStore.saveUkFullName(activity);
            if (p2.hasKey("birthDate") && !StringUtils.isEmpty(p2.getString("birthDate"))) {
                UserProfileStore.saveUkBirthDate(activity, p2.getString("birthDate"));
                tractDataMap.put("birthDate", p2.getString("birthDate"));
            }
            // These default to empty, so a missing key clears the stored value. For example,
            // sending only phoneNumber 123 saves phone 123 and an empty country code.
            String countryCode = "";
            String phoneNumber = "";
            if (p2.hasKey("phoneNumber") && !StringUtils.isEmpty(p2.getString("phoneNumber"))) {
                phoneNumber = p2.getString("phoneNumber");
                tractDataMap.put("phoneNumber", p2.getString("phoneNumber"));
            }
            if (p2.hasKey("countryCode") && !StringUtils.isEmpty(p2.getString("countryCode"))) {
                countryCode = p2.getString("countryCode");
                tractDataMap.put("countryCode", p2.getString("countryCode"));
            }
            // The user record is looked up by the registered email, and both phone fields are
            // overwritten on it before saving.
            TPUser tpUser = UserDatabase.loadUser(UserProfileStore.getRegisterEmail(activity));
            tpUser.setPhoneNumber(phoneNumber);
            tpUser.setCountryCode(countryCode);
            UserDatabase.saveUser(tpUser);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(p1));
            // The trace holds only fields that were present and non-empty, and it is sent after
            // the JS reply.
            UbtUtil.trace("D_TP_UserInfoDetailPage_set_user_info_trace_data",tractDataMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @CRNPluginMethod("userLogin")
    public void userLogin(final Activity activity, String callbackId, ReadableMap readableMap, final Callback callBack) {
        String email = readableMap.getString("email");
        String pwd = readableMap.getString("password");
        int channel = readableMap.getInt("loginSource");
        boolean isRegister = readableMap.getBoolean("isFromRegister");
        // Empty email or password skips the bridge call. The reply uses the success status map
        // with a failed payload of code -1, the same shape as a failed login below.
        if (StringUtils.isEmpty(email) || StringUtils.isEmpty(pwd)) {
            CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(callbackId),
                    CRNPluginManager.buildFailedMap(-1, "Account or password is empty"));
            return;
        }
        LoginPayBridge.callLogin(activity, email, pwd, channel, isRegister, (resultCode, obj) -> {
                    // Objects.equals sends a null result code to the failure branch instead of
                    // throwing.
                    if (Objects.equals(resultCode, "0")) {
                        // The payload mirrors getUserInfo without memberLevel and the star field.
                        // It is read after the bridge has stored the new login.
                        WritableMap resultMap = new WritableNativeMap();
                        resultMap.putBoolean("isLogin", UserProfileStore.isRegisteredUser());
                        resultMap.putString("userName", UserProfileStore.getUkName(activity));
                        resultMap.putString("registerEmail", UserProfileStore.getRegisterEmail(activity));
                        resultMap.putBoolean("isThirdPlatform", UserProfileStore.getLoginChannel(activity) == 2 ||
                                UserProfileStore.getLoginChannel(activity) == 3);
                        resultMap.putString("auth", UserPrefs.getInstance().getAuth());
                        resultMap.putBoolean("isSubscribe", AppConfig.isSubscribeToggleTag());
                        resultMap.putString("firstName", UserProfileStore.getUkFirstName(activity));
                        resultMap.putString("lastName", UserProfileStore.getUkLastName(activity));
                        CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(callbackId), resultMap);
                        // Registration events go to all three trackers only when the login
                        // followed a registration, and only after JS has its reply.
                        if (isRegister) {
                            AdjustTracker.INSTANCE.trackEvent("ad_complete_registration");
                            AppsFlyerTracker.INSTANCE.trackEvent("af_complete_registration");
                            FirebaseTracker.INSTANCE.logEvent2("complete_registration", new Bundle());
                        }

                    } else {
                        CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(callbackId),
                                CRNPluginManager.buildFailedMap(-1, ""));
                    }
                }
        );
    }
}
