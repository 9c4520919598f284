/*
 * Reads a channel name and a key-value channel map from the installed package file, falling back
 * to values stored earlier by setChannelInfo. getChannel and getChannelOrDefault go through
 * getChannelInfo, and getChannelValue goes through getChannelMap. Both readers find the file
 * through getSourceDir and return null when no path is available. Every method first hands its
 * arguments to PatchProxy.proxy and returns that result instead when isSupported is true.
 */
package channel.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import apkchannel.ChannelInfo;
import apkchannel.ChannelReader;

import java.io.File;
import java.util.Map;

public final class ChannelUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fallback channel, replaced only by a non-empty value given to setChannelInfo. When no source
     * directory is found, getChannel returns this value, which is empty unless it was replaced.
     */
    private static String channel = "";
    /**
     * Fallback map, null until setChannelInfo receives a non-null, non-empty map.
     */
    private static Map<String, String> channelMap ;

    public ChannelUtil() {
    }

    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, key}, (Object)null, changeQuickRedirect, true, 32688, new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            // Any key yields null when getChannelMap returns null, whether from an empty path or
            // from a fallback map that was never set.
            Map<String, String> map = getChannelMap(context);
            return map == null ? null : (String)map.get(key);
        }
    }

    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 32690, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            String sourceDir;
            // Any Throwable while reading application info becomes null, so callers treat it like
            // a missing path and skip reading the file.
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    sourceDir = applicationInfo.sourceDir;
                    return sourceDir;
                }

                sourceDir = null;
            } catch (Throwable e) {
                sourceDir = null;
                return sourceDir;
            }

            return sourceDir;
        }
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 32685, new Class[]{Context.class});
        // The stored fallback channel serves as the default, so a missing source directory yields
        // that stored value.
        return proxyResult.isSupported ? (String)proxyResult.result : getChannelOrDefault(context, channel);
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, defaultChannel}, (Object)null, changeQuickRedirect, true, 32686, new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            ChannelInfo channelInfo = getChannelInfo(context);
            // getChannelInfo returns null only when the source directory is empty, and in that
            // case defaultChannel is returned.
            return channelInfo == null ? defaultChannel : channelInfo.getChannel();
        }
    }

    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 32687, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (ChannelInfo)proxyResult.result;
        } else {
            String sourceDir = getSourceDir(context);
            if (TextUtils.isEmpty(sourceDir)) {
                return null;
            } else {
                ChannelInfo channelInfo = ChannelReader.readChannelInfo(new File(sourceDir));
                // When the file holds no readable channel info, a ChannelInfo is built from the
                // stored fallbacks, so a non-empty path never yields null here.
                return channelInfo == null ? new ChannelInfo(channel, channelMap) : channelInfo;
            }
        }
    }

    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 32689, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Map)proxyResult.result;
        } else {
            String sourceDir = getSourceDir(context);
            if (TextUtils.isEmpty(sourceDir)) {
                return null;
            } else {
                Map<String, String> map = ChannelReader.readChannelMap(new File(sourceDir));
                // An empty map read from the file counts as missing, so the stored map, possibly
                // null, is returned instead.
                return  (map == null || map.isEmpty()) ? channelMap : map;
            }
        }
    }

    /**
     * Each argument is checked on its own. An empty channel or a null or empty map is ignored, so
     * an earlier stored value is kept rather than cleared.
     */
    public static void setChannelInfo(String channel, Map<String, String> channelMap) {
        if (!PatchProxy.proxy(new Object[]{channel, channelMap}, (Object)null, changeQuickRedirect, true, 32684, new Class[]{String.class, Map.class}).isSupported) {
            if (!TextUtils.isEmpty(channel)) {
                ChannelUtil.channel = channel;
            }

            if (channelMap != null && !channelMap.isEmpty()) {
                ChannelUtil.channelMap = channelMap;
            }
        }
    }

}
