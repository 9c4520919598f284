/*
 * Decides whether a request URL should be sent over plain HTTP instead of the TCP channel, using a
 * JSON config string. parseConfig stores lowercased URLs in the static httpList and may set the
 * static forceHttp flag, and isHttp reads both. Until parseConfig has stored a list or set the
 * flag, isHttp returns false for every URL.
 */
package com.ctrip.ibu.framework.common.communiaction.tcp;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ListUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public class Http2TcpManager {

    public static final String CONFIG_NAME = "Http2TcpConfig";
    public static final String CONFIG_NAME_HTTP_LIST = "httpList";
    public static final String CONFIG_NAME_DEFAULT_HTTP = "defaultHttp";

    private static boolean forceHttp;

    @Nullable
    private static List<String> httpList;

    /**
     * forceHttp wins over the list. Otherwise the URL is lowercased and must equal a whole list
     * entry, so config ["A.com/x"] is stored as "a.com/x" and isHttp("A.COM/X") is true.
     */
    public static boolean isHttp(String url) {
        if (forceHttp) {
            return true;
        }

        return !ListUtil.isNullOrEmpty(httpList)
                && !TextUtils.isEmpty(url)
                && httpList.contains(url.toLowerCase());
    }

    public static void parseConfig(String content) {
        // Empty content clears the list but leaves forceHttp at its previous value.
        if (TextUtils.isEmpty(content)) {
            httpList = null;
            return;
        }

        try {
            JSONObject jsonObject = JSON.parseObject(content);

            // If the key is absent, the previous list is kept; if it is present but null or empty,
            // the list becomes empty.
            if (jsonObject.containsKey(CONFIG_NAME_HTTP_LIST)) {
                JSONArray jsonArray = jsonObject.getJSONArray(CONFIG_NAME_HTTP_LIST);
                List<String> list = new ArrayList<>();
                if (jsonArray != null && jsonArray.size() > 0) {
                    Iterator listIterator = jsonArray.listIterator();
                    while (listIterator.hasNext()) {
                        list.add(listIterator.next().toString().toLowerCase());
                    }
                }
                httpList = list;
            }

            if (jsonObject.containsKey(CONFIG_NAME_DEFAULT_HTTP)) {
                forceHttp = jsonObject.getBooleanValue(CONFIG_NAME_DEFAULT_HTTP);
            }
        } catch (Exception e) {
            CTLog.e("Http2TcpManager", e.getMessage());
        }
    }
}
