/*
 * Reads channel data for the app through ChannelUtil: the source id, a numeric channel version,
 * and a token from the channel's extra JSON. It also keeps an original source id that is saved on
 * first read. getSourceId and getChannelVersion cache their values in volatile static fields,
 * filled with double-checked locking on the class. getOriginalSourceId builds on getSourceId. The
 * static initializer passes DEFAULT_SOURCE_ID to ChannelUtil.setChannelInfo when the class is
 * first loaded, before any of these methods runs.
 */
package com.ctrip.ibu.framework.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.ctrip.ibu.framework.common.market.model.ChannelInfoExtBean;
import com.ctrip.ibu.storage.persistent.preference.Sesistent;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import channel.util.ChannelUtil;

public class SourceIdUtil {
    public static final String DEFAULT_SOURCE_ID = "55555899";
    private static final String KEY_CHANNEL_VERSION = "version";
    private static final String KEY_ORIGINAL_SOURCE_ID = "key_original_source_id";
    private static final String SP_NAME = "ctrip.store.main";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        ChannelUtil.setChannelInfo(DEFAULT_SOURCE_ID, null);
    }

    private static volatile String sChannelVersion = "";
    private static volatile String sSourceId = "";

    public static String getAdjustToken(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14422, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Any failure is swallowed and yields the empty string, for example missing extras, a
        // non-string extInfo or malformed JSON.
        String adjustToken = "";
        try {
            String extInfo = (String) ChannelUtil.getChannelInfo(context).getExtras().get("extInfo");
            Gson gson = new Gson();
            ChannelInfoExtBean channelInfoExtBean = (ChannelInfoExtBean) gson.fromJson(extInfo, ChannelInfoExtBean.class);
            // A null bean, which Gson returns for a null extInfo, also yields the empty string.
            adjustToken = channelInfoExtBean != null ? channelInfoExtBean.getAdjustToken() : "";
        } catch (Exception unused) {
        }
        return adjustToken;
    }

    public static long getChannelVersion(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14420, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // Only a non-empty value counts as cached, so an empty or null channel value is looked up
        // again on the next call.
        if (TextUtils.isEmpty(sChannelVersion)) {
            synchronized (SourceIdUtil.class) {
                if (TextUtils.isEmpty(sChannelVersion)) {
                    sChannelVersion = ChannelUtil.getChannelValue(context.getApplicationContext(), KEY_CHANNEL_VERSION);
                }
            }
        }
        try {
            // A value such as "12" gives 12; a null, empty or non-numeric value throws and gives
            // -1.
            return Long.parseLong(sChannelVersion);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static String getOriginalSourceId(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14421, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Once a non-empty id is stored, it is returned from then on, even if getSourceId later
        // reports a different channel.
        Sesistent obtain = SesistentFactory.obtain(context, SP_NAME, true);
        if (obtain != null) {
            String string = obtain.getString(KEY_ORIGINAL_SOURCE_ID, "");
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }
        String sourceId = getSourceId(context);
        // With no store the current id is returned without being saved, so every call recomputes
        // it.
        if (obtain != null) {
            obtain.putString(KEY_ORIGINAL_SOURCE_ID, sourceId);
        }
        return sourceId;
    }

    public static String getSourceId(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14419, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // As in getChannelVersion, the second check under the class lock keeps concurrent first
        // callers from all querying ChannelUtil, and an empty result is not kept.
        if (TextUtils.isEmpty(sSourceId)) {
            synchronized (SourceIdUtil.class) {
                if (TextUtils.isEmpty(sSourceId)) {
                    sSourceId = ChannelUtil.getChannel(context.getApplicationContext());
                }
            }
        }
        return sSourceId;
    }
}
