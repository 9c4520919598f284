package com.eltatro.base.init;

import android.content.Context;
import android.net.Uri;

import callback.CallbackAdapter;
import deeplink.router.DeeplinkRouter;
import app.h5.H5Launcher;
import app.jsbridge.PageUrlResolver;
import ctrip.android.bus.Bus;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

/**
 * URL打开处理器
 * 
 * 处理不同协议的URL打开逻辑：
 * - CRN页面
 * - H5页面
 * - Deeplink协议
 */
public class UrlOpenHandler implements CallbackAdapter.UrlOpener {

    @Override
    public boolean openUrl(Context context, String url, String title) {
        // A null or empty URL returns false at once.
        if (StringUtil.emptyOrNull(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        boolean flag = false;
        // The CRN check comes first, so any URL it accepts is handled here even if it also starts
        // with http.
        if (CtripURLUtil.isCRNURL(url)) {
            title = title == null ? "" : title;
            // A null title becomes "". Only a Boolean result counts; null or any other type leaves
            // false.
            Object checkResult = Bus.callData(context,
                    "reactnative/START_CRN_CONTAINER", PageUrlResolver.resolvePage(url), title);
            if (checkResult != null && checkResult instanceof Boolean) {
                flag = (Boolean) checkResult;
            }
        } else if (url.toLowerCase().startsWith("ctrip://")) {
            // ctrip:// 链接不在此处理
        } else if (uri != null && url.toLowerCase().startsWith("http")) {
            H5Launcher.tryOpenUrlAnimated(context, url, "", true);
            flag = true;
        } else if (url.toLowerCase().startsWith("http")) {
            H5Launcher.tryOpenUrlAnimated(context, url, "", true);
            flag = true;
        } else if (url.toLowerCase().startsWith("/")) {
            // 以 / 开头的路径不处理
        } else if (url.toLowerCase().startsWith("railappglobal")) {
            // The result is whatever the router reports for this link.
            flag = new DeeplinkRouter().routeDeeplink(context, url);
        }
        return flag;
    }
}
