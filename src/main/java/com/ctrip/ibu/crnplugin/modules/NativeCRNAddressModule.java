/*
 * Exposes a React Native module that lets JavaScript pick a phone contact and receive its name and
 * number. selectContact stores the JS callback under a unique id and asks the hosting CRN fragment
 * to start the contact request. The result arrives later as an OnChooseContactEvent on the event
 * bus. onEvent then finds the callback by that id, reads the chosen contact through the contacts
 * provider, converts it to a map and invokes the callback. The module registers with the bus when
 * it is built and unregisters when the catalyst instance is destroyed.
 */
package com.ctrip.ibu.crnplugin.modules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import com.facebook.fbreact.specs.NativeAddressBookSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.reactnative.events.OnChooseContactEvent;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.reactnative.preloadv2.CRNBaseFragmentV2;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ReactModule(name = NativeCRNAddressModule.NAME)
public class NativeCRNAddressModule extends NativeAddressBookSpec {

    public static final String NAME = "AddressBook";
    private static final String TAG = "IBUCRNAddressPlugin";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Pending JS callbacks keyed by request id. The map is synchronized because selectContact adds
     * entries from the bridge call while onEvent reads and removes them on the main thread.
     */
    private Map<String, Callback> readContactCallbacks = Collections.synchronizedMap(new HashMap<String, Callback>());

    /**
     * The last time value handed out as an id; only nextCallbackTime reads or writes it, and it
     * does so under the instance lock.
     */
    private long lastCallbackTime;

    /**
     * Returns a strictly increasing value close to the wall clock: the current millisecond if it
     * is ahead of the last value, otherwise the last value plus one. Two calls within millisecond
     * 1000 yield 1000 and then 1001, and a clock that steps back still moves forward, so ids from
     * one instance never repeat.
     */
    private synchronized long nextCallbackTime() {
        long now = System.currentTimeMillis();
        lastCallbackTime = now > lastCallbackTime ? now : lastCallbackTime + 1;
        return lastCallbackTime;
    }

    public NativeCRNAddressModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Paired with the unregister in onCatalystInstanceDestroy; without this registration
        // onEvent would never be called.
        CtripEventBus.register(this);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    /**
     * 获取联系人的姓名和电话
     *
     * @param uri 联系人的Uri
     * @return 存放联系人信息的map
     */
    public static Map<String, String> getConstactNameAndNum(Context mContext, Uri uri) {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below; the same guard opens each method in this file.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mContext, uri}, null, changeQuickRedirect, true, 1028,
                new Class[]{Context.class, Uri.class});
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, String> map = new HashMap<String, String>();
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = null;
        try {
            // Asks only for the number and display-name columns with no selection, so the uri
            // alone decides which rows come back; only the first row is read.
            cursor = resolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
            // A null cursor or an empty result leaves the map empty, so callers get null for both
            // keys.
            if (cursor != null && cursor.moveToFirst()) {
                int numindex = cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int nameindex = cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                String tel = cursor.getString(numindex);
                String username = cursor.getString(nameindex);
                // Both entries are written only after both reads succeed, so the map holds both
                // keys or neither.
                map.put("username", username);
                map.put("tel", tel);
            }
        } catch (Exception e) {
            // a failed query yields an empty map
        } finally {
            if (cursor != null) {
                // Failures while closing are ignored so that they cannot replace the map being
                // returned.
                try {
                    cursor.close();
                } catch (Exception ex) {
                }
            }
        }
        return map;
    }

    /**
     * Builds the JSON handed to JS: the name plus a phoneList holding a single object with the
     * number. For username Ann and tel 123, the result is a name Ann and a phoneList with one
     * entry whose single key maps to 123.
     */
    public static JSONObject wrapContactJson(Context mContext, Uri uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mContext, uri}, null, changeQuickRedirect, true, 1029,
                new Class[]{Context.class, Uri.class});
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject addressJson = new JSONObject();
        try {
            Map<String, String> map = getConstactNameAndNum(mContext, uri);
            String phoneNum = map.get("tel");
            // putOpt skips a null name, so a contact without a name gets no name key at all rather
            // than a null one.
            addressJson.putOpt("name", map.get("username"));

            JSONArray phoneJSONArray = new JSONArray();
            JSONObject phoneJsonObject = new JSONObject();

            // With a null number, org.json's put removes the key, which leaves an empty object
            // inside phoneList; the list still has exactly one entry.
            phoneJsonObject.put("电话", phoneNum);
            phoneJSONArray.put(phoneJsonObject);

            addressJson.put("phoneList", phoneJSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.d(TAG, "callbackAddressToHybrid()--->JSON Exception");
        }
        LogUtil.d(TAG, "callbackAddressToHybrid()--->JSON :" + addressJson.toString());
        return addressJson;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1030, new Class[0]).isSupported) {
            return;
        }
        super.onCatalystInstanceDestroy();
        // Stops bus delivery once the React instance is gone, so a destroyed module no longer
        // receives contact events.
        CtripEventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnChooseContactEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1027,
                new Class[]{OnChooseContactEvent.class}).isSupported) {
            return;
        }
        WritableNativeMap contactMap = null;
        // Only a successful pick is read. On failure contactMap stays null and the callback
        // receives null in both slots.
        if (event.success) {
            JSONObject result = wrapContactJson(FoundationContextHolder.getCurrentActivity(), event.contactUri);
            contactMap = ReactNativeJson.convertJsonToMap(result);
        }
        Callback callback = readContactCallbacks.get(event.id);
        CRNPluginManager.gotoCallback(callback, null, contactMap);
        // Removing the entry after invoking it means each stored callback is called at most once.
        readContactCallbacks.remove(event.id);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void selectContact(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1026,
                new Class[]{Callback.class}).isSupported) {
            return;
        }
        Activity activity = getCurrentActivity();
        // The id only has to tell pending requests apart. It is the prefix followed by the current
        // time in milliseconds, moved forward when needed so that no two ids repeat.
        String callbackId = "CRNAddressBookPlugin_" + nextCallbackTime();

        CRNBaseFragment crnBaseFragment = null;
        CRNBaseFragmentV2 crnBaseFragmentV2 = null;

        // Finds the fragment from the hosting activity: first through the two CRN activity types,
        // then by searching the activity for a v1 fragment and, failing that, a v2 one.
        if (activity instanceof CRNBaseActivity) {
            crnBaseFragment = ((CRNBaseActivity) activity).getCRNBaseFragment();
        } else if (activity instanceof CRNBaseActivityV2) {
            crnBaseFragmentV2 = ((CRNBaseActivityV2) activity).getCRNBaseFragment();
        } else {
            crnBaseFragment = CRNBaseFragment.getCRNBaseFragment(activity);
            if (crnBaseFragment == null) {
                crnBaseFragmentV2 = CRNBaseFragmentV2.getCRNBaseFragment(activity);
            }
        }

        // If no fragment is found, the callback is neither stored nor invoked, so JS gets no
        // answer for that request.
        if (crnBaseFragment != null || crnBaseFragmentV2 != null) {
            // Stored before the request starts so that the event, which carries the same id, can
            // find it.
            readContactCallbacks.put(callbackId, callback);
            if (crnBaseFragment != null) {
                crnBaseFragment.requestContanct(callbackId);
            } else {
                crnBaseFragmentV2.requestContanct(callbackId);
            }
        }

    }

}
