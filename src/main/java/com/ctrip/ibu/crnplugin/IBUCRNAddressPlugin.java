/*
 * Lets React Native code pick a device contact and get back its name, phone, emails and address as
 * a map. A selectContact call makes a unique key, stores the JS callback under that key, and asks
 * the hosting fragment to open the contact picker, first requesting the contacts permission if it
 * is not yet granted. The picker's result arrives later as an OnChooseContactEvent on the main
 * thread. That event is carried by the event bus, which this plugin joins when its name is
 * requested. The event's id is used to find the stored callback, answer it once and drop it.
 */
package com.ctrip.ibu.crnplugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.basebusiness.utils.ContactsUtil;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.reactnative.events.OnChooseContactEvent;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IBUCRNAddressPlugin implements CRNPlugin {

    private static final String TAG = "IBUCRNAddressPlugin";

    /**
     * Maps each pending request key to its JS callback. It is synchronized because onEvent removes
     * entries on the main thread, while entries are added from the plugin call or from the
     * permission callback.
     */
    private Map<String, Callback> readContactCallbacks;

    private long lastCallbackTime;

    public IBUCRNAddressPlugin() {
        readContactCallbacks = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Uses the clock value unless it would not move past the last key. For example, with last 1000
     * and now 1000 it returns 1001, and with now 1005 it returns 1005. Being synchronized keeps
     * two calls from reading the same last value.
     */
    private synchronized long nextCallbackTime() {
        long now = System.currentTimeMillis();
        lastCallbackTime = now > lastCallbackTime ? now : lastCallbackTime + 1;
        return lastCallbackTime;
    }

    @Override
    public String getPluginName() {
        CtripEventBus.register(this);
        return "AddressBook";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnChooseContactEvent event) {
        WritableNativeMap jsonObject = null;
        if (event.success) {
            jsonObject = ReactNativeJson.convertJsonToMap(wrapContactJson(FoundationContextHolder.getCurrentActivity(), event.contactUri));
        }
        CRNPluginManager.gotoCallback(readContactCallbacks.get(event.id), null, jsonObject);
        readContactCallbacks.remove(event.id);
    }

    /**
     * Builds the contact JSON from two ids that ContactsUtil resolves from the picked URI. The
     * first id is used for the name and phone, and the second for the emails and address. A
     * JSONException stops filling further keys, and the part already built is still returned.
     */
    public static JSONObject wrapContactJson(Context context, Uri dataUri) {
        JSONObject json = new JSONObject();
        long[] ids = ContactsUtil.getCurrentContacterIdV2(context, dataUri);
        try {
            json.putOpt("name", ContactsUtil.getContactsNameV2(context, String.valueOf(ids[0])));
            String phoneNumber = ContactsUtil.getContactPhoneNumberV2(context, String.valueOf(ids[0]));

            // phoneList always holds exactly one object, with the single phone number under a
            // fixed label key.
            JSONArray phones = new JSONArray();
            JSONObject phone1 = new JSONObject();
            phone1.put("电话", phoneNumber);

            phones.put(phone1);
            json.put("phoneList", phones);

            List<ContactsUtil.Email> email = ContactsUtil.getContacterEmails(context, ids[1]);
            JSONArray emails = new JSONArray();
            JSONObject temp;
            LogUtil.d(TAG, "mails :" + email.size());
            for (ContactsUtil.Email emailTmp : email) {
                LogUtil.d(TAG, "mail :" + emailTmp);
                // Emails with empty data are skipped, and an empty label falls back to the key
                // "email".
                if (TextUtils.isEmpty(emailTmp.DATA)) {
                    continue;
                }
                String label = emailTmp.LABEL;
                if (TextUtils.isEmpty(label)) {
                    label = "email";
                }
                temp = new JSONObject();
                temp.put(label, emailTmp.DATA);
                emails.put(temp);
            }
            json.put("emailList", emails);
            String[] addressPostCode = ContactsUtil.getContacterPrimaryAddressAndPostCode(context, ids[1]);
            // address is added only when the lookup gives a non-null array whose first entry is
            // not empty. The postcode in the second slot is not used.
            if (addressPostCode != null && !TextUtils.isEmpty(addressPostCode[0])) {
                json.putOpt("address", addressPostCode[0]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.d(TAG, "callbackAddressToHybrid()--->JSON Exception");
        }
        LogUtil.d(TAG, "callbackAddressToHybrid()--->JSON :" + json.toString());
        return json;
    }

    @SuppressLint("WrongConstant")
    @CRNPluginMethod("selectContact")
    public void doSelectContact(Activity activity, String nativeModuleName, ReadableMap params, final Callback successCallback) {
        // The key is the current time in milliseconds, moved forward when needed so that no two
        // keys repeat.
        String contactCallbackKey = "CRNAddressBookPlugin_" + nextCallbackTime();

        // Without a CRN fragment nothing is stored or requested, and the callback is never
        // invoked.
        final CRNBaseFragment fragment = CRNBaseFragment.getCRNBaseFragment(activity);
        if (fragment != null) {
            int permission = PermissionChecker.checkSelfPermission(activity,
                    PERMISSION_READ_CONTACTS);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                String permissionString = PERMISSION_READ_CONTACTS;
                CTPermissionHelper.requestPermissionsByFragment(fragment, new String[]{permissionString}, false, new CTPermissionHelper.CTPermissionCallback() {
                    @Override
                    public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                        // The callback is stored and the picker opened only if the first
                        // permission result is READ_CONTACTS and it was granted. On denial or
                        // error, the JS callback is never called.
                        if (permissions != null && permissions.length > 0 && results != null &&
                                results.length > 0 && PERMISSION_READ_CONTACTS.equals(permissions[0]) && results[0].grantResult ==
                                PackageManager.PERMISSION_GRANTED) {
                            readContactCallbacks.put(contactCallbackKey, successCallback);
                            fragment.requestContanct(contactCallbackKey);
                        }
                    }

                    @Override
                    public void onPermissionsError(String s, String[] strings, CTPermissionHelper.PermissionResult[] permissionResults) {
                    }
                });
            } else {
                readContactCallbacks.put(contactCallbackKey, successCallback);
                fragment.requestContanct(contactCallbackKey);
            }
        }
    }

    private static final String PERMISSION_READ_CONTACTS = "android.permission.READ_CONTACTS";

}
