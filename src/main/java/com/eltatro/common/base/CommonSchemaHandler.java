/*
 * Opens a URL handed over by the schema utility and reports whether it was handled. Only URLs
 * accepted by isCRNURL can give true; they go to Bus.callData under
 * "reactnative/START_CRN_CONTAINER", and the reply counts only when it is a Boolean. Every other
 * URL, including an empty or null one, returns false.
 */
package com.eltatro.common.base;

import android.content.Context;
import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;
import ctrip.foundation.schema.CtripSchemaUtil;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 维护通用schema调用
 */
public class CommonSchemaHandler implements CtripSchemaUtil.SchemaHandler {
    @Override
    public boolean openUrl(Context context, String url, String tag) {
        if (ASMUtils.getInterface("6bda9c8f2898eda5a7bef2268d56f46b", 1) != null) {
            return (Boolean) ASMUtils.getInterface("6bda9c8f2898eda5a7bef2268d56f46b", 1).accessFunc(1, new Object[]{context, url, tag}, this);
        }
        //通过标准URL方式进行处理
        boolean stateOK = false;
        if (StringUtil.emptyOrNull(url)) {
            return stateOK;
        }
        final Uri uri = Uri.parse(url);
        if (CtripURLUtil.isCRNURL(url)){
            //启动CRN容器
            Object ok = Bus.callData(context,"reactnative/START_CRN_CONTAINER",url,tag);
            // A null or non-Boolean reply from the bus leaves stateOK false.
            if(ok!=null && ok instanceof Boolean){
                stateOK = (boolean) ok;
            }
        } else if(!url.toLowerCase().startsWith("ctrip://") && (uri == null || !url.toLowerCase().startsWith("http")) && !url.toLowerCase().startsWith("http")){
            //路由请求
            url.toLowerCase().startsWith("/");
        }

        return stateOK;
    }
}
