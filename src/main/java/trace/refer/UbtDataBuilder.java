/*
 * Turns collected UI events into a flat string map for reporting. buildUbtData puts event metadata
 * and refer data into a common map, adds exposure or click fields by event type, then stores that
 * map as a JSON string next to the event's custom data. A process-wide singleton can also register
 * a listener that forwards click events to a refer trace, gated by a flag checked when each event
 * arrives.
 */
package trace.refer;

import com.alibaba.fastjson.JSON;

import ctrip.foundation.collect.UbtCollectEvent;
import ctrip.foundation.collect.UbtCollectEventListener;
import ctrip.foundation.collect.UbtCollectManager;
import ctrip.foundation.collect.app.refer.init.ReferSwitch;
import ctrip.foundation.util.LogUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UbtDataBuilder {

    /**
     * Created eagerly when the class loads.
     */
    private static final UbtDataBuilder instance = new UbtDataBuilder();
    /**
     * Read on every event, so setEnabled also governs listeners that are already registered.
     */
    private boolean enabled = true;

    public static UbtDataBuilder getInstance() {
        return instance;
    }
    /**
     * Marks the map as an auto-exposure record; the phase is "trigger" for view events and
     * "process" for disappear events. A null map is ignored.
     */
    private static void putAutoExposure(Map<String, String> map, String exposureStartTime, String exposureEndTime, boolean isTriggerPhase, String exposureMinDuration, String exposureMinRate, String from, String customTargetPage) {
        if (map == null) {
            return;
        }
        map.put("__ubt_autoExposure", "1");
        map.put("__ubt_startTime", exposureStartTime);
        map.put("__ubt_endTime", exposureEndTime);
        map.put("__ubt_ratio", exposureMinRate);
        map.put("__ubt_timeLimit", exposureMinDuration);
        map.put("__ubt_phase", isTriggerPhase ? "trigger" : "process");
        map.put("__ubt_from", from);
        map.put("__ubt_customerTargetPage", customTargetPage);
    }

    public static HashMap<String, String> buildUbtData(UbtCollectEvent ubtCollectEvent) {

        HashMap<String, String> result = new HashMap<>();
        // A null event gives an empty map, without even the version key.
        if (ubtCollectEvent == null) {
            return result;
        }
        Map<String, String> commonData = new HashMap<>();
        commonData.put("__refer_enable", String.valueOf(ReferSwitch.INSTANCE.isReferEnabled()));
        commonData.put("__from_refer", String.valueOf(ubtCollectEvent.isReferEvent()));
        commonData.put("testId", ubtCollectEvent.getTestID());
        if (ubtCollectEvent.getIdType() != null) {
            commonData.put("idType", ubtCollectEvent.getIdType().getValue());
        }
        commonData.put("text", ubtCollectEvent.getText());
        if (ubtCollectEvent.getCollectEventType() != null) {
            commonData.put("eventType", ubtCollectEvent.getCollectEventType().getValue());
        }
        if (ubtCollectEvent.getxPath() != null) {
            commonData.put("xPath", ubtCollectEvent.getxPath());
        }
        // The UUID goes into the top-level result, not into the common data.
        if (ubtCollectEvent.isAsyncReport()) {
            commonData.put("async", "1");
            result.put("__abt_uuid", ubtCollectEvent.getUuid());
        }
        // The event source is dereferenced without a null check, so it must be set.
        String eventSource = ubtCollectEvent.getEventSource().getName();
        commonData.put("from", eventSource);
        if (ubtCollectEvent.getReferFinalData() != null) {
            Map<String, String> finalData = ubtCollectEvent.getReferFinalDataV2();
            // Refer data is merged last among these keys and overwrites earlier entries with the
            // same name.
            commonData.putAll(finalData);


            // Start and end both default to the refer log time; only the start can be overridden
            // from custom data.
            String exposureStartTime=finalData.get("logtime");
            String endTime=finalData.get("logtime");
            String exposureMinDuration = "";
            String exposureMinRate = "";
            String customTargetPage = "";
            Map<String, String> customData = ubtCollectEvent.getCustomData();
            if (customData != null) {
                if (customData.containsKey("__abt_custom_page_id")) {
                    customTargetPage = customData.get("__abt_custom_page_id");
                }
                if (customData.containsKey("__abt_custom_exposure_start_time")) {
                    exposureStartTime = customData.get("__abt_custom_exposure_start_time");
                }
                if (customData.containsKey("__abt_custom_exposure_min_time")) {
                    exposureMinDuration = customData.get("__abt_custom_exposure_min_time");
                }
                if (customData.containsKey("__abt_custom_exposure_min_rate")) {
                    exposureMinRate = customData.get("__abt_custom_exposure_min_rate");
                }
            }
            switch (ubtCollectEvent.getCollectEventType()) {
                case PAGE_VIEW:
                case ELEMENT_VIEW:
                    //曝光
                    putAutoExposure(commonData, exposureStartTime, endTime, true, exposureMinDuration, exposureMinRate, eventSource, customTargetPage);
                    break;
                case PAGE_DISAPPEAR:
                case ELEMENT_DISAPPEAR:
                    putAutoExposure(commonData, exposureStartTime, endTime, false, exposureMinDuration, exposureMinRate, eventSource, customTargetPage);
                    break;
                case CLICK:
                    //点击
                    if (ubtCollectEvent.getTouchPoint() != null) {
                        // Six decimals, e.g. "12.500000,40.000000". The decimal separator is
                        // always a dot, whatever the default locale.
                        commonData.put("clickPoint", String.format(Locale.US, "%f,%f", ubtCollectEvent.getTouchPoint().x, ubtCollectEvent.getTouchPoint().y));
                    }
                    if (ubtCollectEvent.getBound() != null) {
                        // Bounds are written as "left,top,right,bottom", for example
                        // "0,100,720,300".
                        commonData.put("clickViewBound", String.format("%d,%d,%d,%d", ubtCollectEvent.getBound().left, ubtCollectEvent.getBound().top, ubtCollectEvent.getBound().right, ubtCollectEvent.getBound().bottom));
                    }
                    commonData.put("autoClick", "1");
                    break;
                default:
                    break;
            }
        }
        // Custom keys are copied to the top level, minus the three exposure keys already folded
        // into the common data; the page-id key stays. Any failure here is logged, and the version
        // key is still added.
        try {
            Map<String, String> customData = ubtCollectEvent.getCustomData();
            if (customData != null) {
                result.putAll(customData);
                result.remove("__abt_custom_exposure_start_time");
                result.remove("__abt_custom_exposure_min_time");
                result.remove("__abt_custom_exposure_min_rate");
            }
            result.put("__ubt_common_data", JSON.toJSONString(commonData));
        } catch (Throwable e) {
            LogUtil.e("NoTraceInit", "CustomData exception", e);
        }
        result.put("__ubt_data_version", "4");
        return result;
    }

    /**
     * Each call registers another listener. Events from the CRN_V2 source are skipped, and only
     * CLICK events are forwarded.
     */
    public void registerListener() {
        UbtCollectManager.getInstance().registerEventListener(new UbtCollectEventListener() {
            @Override
            public void onEvent(UbtCollectEvent event) {
                if (event == null || event.getEventSource() == UbtCollectEvent.EventSource.CRN_V2) {
                    return;
                }
                if (!enabled) {
                    return;
                }
                if (event.getCollectEventType() == UbtCollectEvent.CollectEventType.CLICK) {
                    //只发送点击事件到 no trace refer
                    ReferTraceHelper.INSTANCE.sendCollectEvent(event, "o_app_no_trace_refer_key");
                }
            }
        });
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
