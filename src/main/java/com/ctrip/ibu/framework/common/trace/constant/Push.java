/*
 * Metric names and tag keys for push events, implicitly public static final as interface fields.
 */
package com.ctrip.ibu.framework.common.trace.constant;

public interface Push {
    String METRIC_KEY_PUSH_SHOW = "IBU-AN-SHOW-001";
    String METRIC_KEY_PUSH_ACTIVE = "IBU-AN-ACTIVE-001";
    String TAG_KEY_MESSAGE_ID = "mg_id";
    String TAG_KEY_PERMISSION = "permission";
    String TAG_KEY_DEVICE_ID = "device_id";
    String TAG_KEY_SCENE_ID = "sceneid";
    String TAG_KEY_APPSTATE = "appstate";
}
