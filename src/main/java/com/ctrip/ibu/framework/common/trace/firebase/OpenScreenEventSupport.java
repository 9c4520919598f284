/*
 * Records that a screen was opened. It sends a UBT page-start view for the held OpenScreenEntity,
 * then logs an "OpenScreen" Firebase event. That event carries the caller's properties plus the
 * screen name, page id and current time, and pushMappingEvent also appends the stored aid, sid and
 * ouid.
 */
package com.ctrip.ibu.framework.common.trace.firebase;

import com.ctrip.ibu.framework.common.trace.entity.OpenScreenEntity;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class OpenScreenEventSupport {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "GoogleTagManager-" + OpenScreenEventSupport.class.getName();

    private OpenScreenEntity screenEntity;

    public OpenScreenEventSupport(OpenScreenEntity entity) {
        this.screenEntity = entity;
    }

    private boolean isFirst = true;

    /**
     * A null map is replaced with a new HashMap. A given map is changed in place. screenEntity
     * must be non-null here, since both its name and page id are read.
     */
    public void recordOpenScreenEvent(Map<String, Object> properties) {
        if (PatchProxy.proxy(new Object[]{properties}, this, changeQuickRedirect, false, 14208, new Class[]{Map.class}).isSupported) {
            return;
        }

        if (properties == null) {
            properties = new HashMap<>();
        }

        // Called before the c_ keys are added to the same map, which is then passed on to
        // Firebase.
        UbtUtil.sendPageStartView(screenEntity, properties);

        properties.put("c_screen_name", screenEntity.getScreenName());
        properties.put("c_pageid", screenEntity.getPageID());
        properties.put("c_event_time", DateTimeUtil.getDisplayText(DateTimeUtil.now(), "yyyy-MM-dd HH:mm:ss"));

        CTLog.i("+++++++++tagmanager pageview");
        FirebaseAnalyticsUtil.pushMappingEvent("OpenScreen", properties);
    }

    public void setScreenEntity(OpenScreenEntity entity) {
        this.screenEntity = entity;
    }
}
