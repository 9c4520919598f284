/*
 * Looks up the WeChat app id through DeviceParamterUtil.loadFromMetadata, choosing the debug
 * metadata key when ContextHolder.sDebug is set and the release key otherwise.
 */
package com.ctrip.ibu.framework.common._3rd;

import android.content.Context;

import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.DeviceParamterUtil;

public class WechatHelper {

    public static String loadWechatAppKey(Context context) {
        if (ContextHolder.sDebug) {
            return DeviceParamterUtil.loadFromMetadata(context, "com.tencent.mm.wechat.appid.debug");
        } else {
            return DeviceParamterUtil.loadFromMetadata(context, "com.tencent.mm.wechat.appid");
        }
    }

}
