/*
 * Value object holding screen name, page ID, channel ID, event label and event value for a
 * screen-open record. Screen name and page ID are set only through the two-argument constructor
 * and are returned as stored, so both are null after the no-argument constructor. The other three
 * are set by chained setters. Their getters turn null or empty into an empty string, so callers
 * never get null from them.
 */
package com.ctrip.ibu.framework.common.trace.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 打开farme的时候需要统计的信息
 */

public class OpenScreenEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private String screenName = null;
    @Nullable
    private String pageID = null;
    @Nullable
    private String channelID;
    @Nullable
    private String eventLabel;
    /**
     * Starts as "" unlike the other optional fields, though its getter returns "" for null as
     * well.
     */
    @Nullable
    private String eventValue = "";


    public OpenScreenEntity() {
    }

    public OpenScreenEntity(String screenName, String pageID) {
        this.screenName = screenName;
        this.pageID = pageID;
    }

    public String getChannelID() {
        // A supported PatchProxy result replaces the value below. Otherwise TextUtils.isEmpty maps
        // both null and "" to "".
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14193, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(channelID)) {
            return "";
        }
        return channelID;
    }

    public String getEventLabel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14192, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(eventLabel)) {
            return "";
        }
        return eventLabel;
    }

    public String getEventValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14191, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(eventValue)) {
            return "";
        }
        return eventValue;
    }

    public String getPageID() {
        return pageID;
    }

    public String getScreenName() {
        return screenName;
    }

    public OpenScreenEntity setChannelID(String channelID) {
        this.channelID = channelID;
        return this;
    }

    public OpenScreenEntity setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
        return this;
    }

    public OpenScreenEntity setEventValue(String eventValue) {
        this.eventValue = eventValue;
        return this;
    }

}
