/*
 * Builds the records that a session replay and logging pipeline sends. Static obtain* factories
 * create a bean for each lifecycle step (init, start, end, close, interrupt), for a collected UI
 * event, for a custom tag, or for a one-trace snapshot. encodeToMap then flattens the bean into a
 * key/value map. For UI events, obtainEvent hands off to setEventValue, which picks a setter by
 * collect type; each setter packs the event into a JSON string in value, converting pixel measures
 * to dp with a screen density read once at class load. Callers can use isOutOfSize to check value
 * and gdpr_value against fixed length limits, and most methods first ask the Robust PatchProxy
 * whether a hot patch takes over, returning the patch's result if so.
 */
package ctrip.foundation.collect.app.replay.bean;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.collect.UbtCollectEvent;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 这些字段服务于回放系统和日志系统
 */

public class ReplayTraceBean {
    // ChangeQuickRedirect 热修复替换类标记
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 原token，仅日志系统服务
     */
    public String token;
    // 以下属性服务于回放系统
    // 事件类型：init,start,end,close,interrupt,click,input,scroll 等
    public String eventType;
    // 标识符，取自事件的testID
    public String key;
    // 标识每个bean的顺序
    // 默认值是-1，特殊bean没有顺序号，如init，start，end
    public int sequence = -1;

    /**
     * Sent under the key unionBatchId, and left out of the map when null.
     */
    public String unionBatchId;
    // 分包序号
    public int packageNum;
    // 标识全局页面浏览的分包数
    public int packageSize;
    /**
     * Holds the JSON payload for the event. isOutOfSize flags it above MAX_VALUE_LENGTH
     * characters, and encodeToMap drops it when it is null, as it is for private input.
     */
    public String value;
    /**
     * Holds the GDPR list as encoded by encodeGDPRList, kept apart from value and limited to
     * MAX_GDPR_LENGTH characters.
     */
    public String gdpr_value;
    /**
     * Sent as long_storage_period with the value 1 or 0 rather than as a boolean.
     */
    public boolean longStoragePeriod;
    /**
     * Merged into encodeToMap's output after the fixed keys, so an entry with the same name, such
     * as value, replaces the field's own value.
     */
    public Map<String, Object> extraInfo;

    public ReplayTraceBean() {
    }

    /**
     * Sets every field except token and pageVisitId. The map is stored by reference, not copied.
     */
    public ReplayTraceBean(String eventType, String key, int sequence, String unionBatchId, int packageNum, int packageSize, String value, String gdprValue, boolean longStoragePeriod, Map<String, Object> extraInfo) {
        this.eventType = eventType;
        this.key = key;
        this.sequence = sequence;
        this.unionBatchId = unionBatchId;
        this.packageNum = packageNum;
        this.packageSize = packageSize;
        this.value = value;
        this.gdpr_value = gdprValue;
        this.longStoragePeriod = longStoragePeriod;
        this.extraInfo = extraInfo;
    }

    public boolean isValid() {
        return true;
    }

    /**
     * 设备屏幕密度
     */
    private static final float DENSITY_FLOAT = FoundationContextHolder.getContext().getResources().getDisplayMetrics().density;
    /**
     * The density is read once, when the class is initialised, from the holder's context, so that
     * context must be available before this class is first used. DENSITY is its text form, e.g.
     * 3.0 gives "3.0".
     */
    public static final String DENSITY = String.valueOf(DENSITY_FLOAT);

    /**
     * value 的最大长度
     */
    public static final int MAX_VALUE_LENGTH = 14 * 1000;
    /**
     * Character limit for gdpr_value, checked by isOutOfSize alongside the 14000-character limit
     * for value.
     */
    public static final int MAX_GDPR_LENGTH = 500;

    /**
     * 复制对象
     */
    public ReplayTraceBean dup() {
        // Makes a shallow copy: both beans share the same extraInfo map instance. token and
        // pageVisitId are not passed through the constructor, so they are null in the copy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37894, new Class[0], ReplayTraceBean.class);
        if (proxyResult.isSupported) {
            return (ReplayTraceBean) proxyResult.result;
        } else {
            ReplayTraceBean traceBean = new ReplayTraceBean(eventType, key, sequence, unionBatchId, packageNum, packageSize, value, gdpr_value, longStoragePeriod, extraInfo);
            return traceBean;
        }
    }

    /**
     * 判断是否超过引擎固定长度
     */
    public boolean isOutOfSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37893, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            // Lengths are counted in UTF-16 chars, not bytes. For example, a value of 14001 chars
            // or a gdpr_value of 501 chars gives true, while a null field never counts as over the
            // limit.
            return (value != null && value.length() > MAX_VALUE_LENGTH) || (gdpr_value != null && gdpr_value.length() > MAX_GDPR_LENGTH);
        }
    }

    /**
     * 将bean转换为map
     */
    public Map<String, Object> encodeToMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37895, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        } else {
            // put leaves out null fields, but sequence, packageNum and packageSize always appear
            // because ints box to non-null values; an untouched sequence shows up as -1.
            Map<String, Object> result = new HashMap<>(8);
            put(result, "eventType", eventType);
            put(result, "key", key);
            put(result, "sequence", sequence);
            put(result, "unionBatchId", unionBatchId);
            put(result, "packageNum", packageNum);
            put(result, "packageSize", packageSize);
            put(result, "value", value);
            put(result, "gdpr_value", gdpr_value);
            put(result, "long_storage_period", longStoragePeriod ? 1 : 0);
            // version is fixed at 1 for every record.
            put(result, "version", 1);
            if (extraInfo != null) {
                result.putAll(extraInfo);
            }
            // token and targetPageRef are added only when non-empty. They are written after
            // extraInfo, so they override any same-named entries there.
            if (!TextUtils.isEmpty(token)) {
                put(result, "token", token);
            }
            if (!TextUtils.isEmpty(pageVisitId)) {
                put(result, "targetPageRef", pageVisitId);
            }
            return result;
        }
    }

    /**
     * Skips a null map, a null or empty key, or a null value, so an absent field produces no key
     * at all rather than a null entry.
     */
    private void put(Map<String, Object> target, String key, Object value) {
        if (PatchProxy.proxy(new Object[]{target, key, value}, this, changeQuickRedirect, false, 37896, new Class[]{Map.class, String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (target == null || TextUtils.isEmpty(key) || value == null) {
            return;
        }
        target.put(key, value);
    }

    /**
     * Rounds by adding 0.5 before truncating to int. At density 3.0, 100 px gives 33.33 + 0.5, so
     * 33; at density 2.0, 45 px gives 22.5 + 0.5, so 23.
     */
    private int px2dip(float pxValue) {
        final float scale = DENSITY_FLOAT;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Arguments are read as alternating key and value, so their count must be even and every key
     * must be a String. For example, ("type", 2) gives {"type":2}.
     */
    private static String generateJsonString(Object... values) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{values}, null, changeQuickRedirect, true, 37897, new Class[]{Object[].class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            JSONObject root = new JSONObject();
            for (int i = 0; i < values.length; i += 2) {
                root.put((String) values[i], values[i + 1]);
            }
            return root.toString();
        }
    }

    /**
     * Sets only eventType and value, where value is the init bean serialised to JSON; sequence
     * stays -1.
     */
    public static ReplayTraceBean obtainInit(UbtReplayInitBean ubtReplayInitBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ubtReplayInitBean}, null, changeQuickRedirect, true, 37899, new Class[]{UbtReplayInitBean.class}, ReplayTraceBean.class);
        if (proxyResult.isSupported) {
            return (ReplayTraceBean) proxyResult.result;
        } else {
            ReplayTraceBean replayTraceBean = new ReplayTraceBean();
            replayTraceBean.eventType = "init";
            replayTraceBean.value = JsonUtils.toJson(ubtReplayInitBean);
            return replayTraceBean;
        }
    }

    /**
     * Carries only the eventType start; every other field keeps its default.
     */
    public static ReplayTraceBean obtainStart() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37898, new Class[0], ReplayTraceBean.class);
        if (proxyResult.isSupported) {
            return (ReplayTraceBean) proxyResult.result;
        } else {
            ReplayTraceBean replayTraceBean = new ReplayTraceBean();
            replayTraceBean.eventType = "start";
            return replayTraceBean;
        }
    }

    public static ReplayTraceBean obtainClose() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37900, new Class[0], ReplayTraceBean.class);
        if (proxyResult.isSupported) {
            return (ReplayTraceBean) proxyResult.result;
        } else {
            ReplayTraceBean replayTraceBean = new ReplayTraceBean();
            replayTraceBean.eventType = "close";
            return replayTraceBean;
        }
    }

    /**
     * value becomes {"pkgIds":[...]} holding the given ids.
     */
    public static ReplayTraceBean obtainEnd(Set<String> pkgIds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pkgIds}, null, changeQuickRedirect, true, 37901, new Class[]{Set.class}, ReplayTraceBean.class);
        if (proxyResult.isSupported) {
            return (ReplayTraceBean) proxyResult.result;
        } else {
            ReplayTraceBean replayTraceBean = new ReplayTraceBean();
            replayTraceBean.eventType = "end";
            JSONObject json = new JSONObject();
            json.put("pkgIds", pkgIds);
            replayTraceBean.value = json.toString();
            return replayTraceBean;
        }
    }

    public static ReplayTraceBean obtainInterrupt() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37902, new Class[0], ReplayTraceBean.class);
        if (proxyResult.isSupported) {
            return (ReplayTraceBean) proxyResult.result;
        } else {
            ReplayTraceBean replayTraceBean = new ReplayTraceBean();
            replayTraceBean.eventType = "interrupt";
            return replayTraceBean;
        }
    }

    /**
     * sequence is assigned after setEventValue, so it is set even when a null event or type leaves
     * every other field empty.
     */
    public static ReplayTraceBean obtainEvent(UbtCollectEvent event, int sequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event, new Integer(sequence)}, null, changeQuickRedirect, true, 37903, new Class[]{UbtCollectEvent.class, Integer.TYPE}, ReplayTraceBean.class);
        if (proxyResult.isSupported) {
            return (ReplayTraceBean) proxyResult.result;
        } else {
            ReplayTraceBean replayTraceBean = new ReplayTraceBean();
            replayTraceBean.setEventValue(event);
            replayTraceBean.sequence = sequence;
            return replayTraceBean;
        }
    }

    /**
     * eventType is not set, so encodeToMap omits it. The tag and content travel only inside value,
     * as {"key":tag,"value":content}.
     */
    public static ReplayTraceBean obtainCustom(String tag, String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag, content}, null, changeQuickRedirect, true, 37904, new Class[]{String.class, String.class}, ReplayTraceBean.class);
        if (proxyResult.isSupported) {
            return (ReplayTraceBean) proxyResult.result;
        } else {
            ReplayTraceBean replayTraceBean = new ReplayTraceBean();
            replayTraceBean.value = generateJsonString("key", tag, "value", content);
            return replayTraceBean;
        }
    }

    /**
     * Returns an empty string for a null or empty list. Otherwise the result holds the list's JSON
     * under gdprText, plus encodeMapper with the offset of each ASCII capital A to Z in that text;
     * e.g. [{"A":1}] yields encodeMapper [3].
     */
    private static String encodeGDPRList(List<ReplayGDPRBean> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 37906, new Class[]{List.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            if (list == null || list.isEmpty()) {
                return "";
            }
            String content = JsonUtils.toJson(list);
            // 记录所有大写字母的位置
            Pattern pattern = Pattern.compile("[A-Z]");
            Matcher matcher = pattern.matcher(content);
            List<Integer> encodeMapper = new ArrayList<>();
            while (matcher.find()) {
                encodeMapper.add(matcher.start());
            }

            JSONObject root = new JSONObject();
            root.put("gdprText", content);
            root.put("encodeMapper", encodeMapper);
            return root.toJSONString();
        }
    }

    /**
     * Changes the caller's bean: its GDPR list is moved into gdpr_value and then cleared, so it is
     * not serialised a second time inside value.
     */
    public static ReplayTraceBean obtainOneTrace(ReplayOneTraceBean replayBean, String tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{replayBean, tag}, null, changeQuickRedirect, true, 37905, new Class[]{ReplayOneTraceBean.class, String.class}, ReplayTraceBean.class);
        if (proxyResult.isSupported) {
            return (ReplayTraceBean) proxyResult.result;
        } else {
            ReplayTraceBean replayTraceBean = new ReplayTraceBean();
            replayTraceBean.eventType = tag;
            // gdpr 单独处理
            replayTraceBean.gdpr_value = encodeGDPRList(replayBean.getGdprList());
            replayBean.setGdprList(null);
            // If serialisation fails, the stack trace is logged as a dev trace and value stays
            // null. The bean is still returned, with token copied.
            try {
                replayTraceBean.value = JsonUtils.toJson(replayBean);
            } catch (Exception e) {
                Map<String, String> map = new HashMap<>();
                map.put("reason", Log.getStackTraceString(e));
                UBTLogUtil.logDevTrace("o_abt_send_json_err", map);
            }
            replayTraceBean.token = replayBean.getToken();
            return replayTraceBean;
        }
    }

    /**
     * key and eventType are taken from the event first. The per-type setters then overwrite
     * eventType with a fixed name (click, input, scroll, close), while any other type keeps the
     * enum's value and leaves value null.
     */
    private void setEventValue(UbtCollectEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37907, new Class[]{UbtCollectEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null event or a null type leaves key, eventType and value untouched.
        if (event == null || event.getCollectEventType() == null) {
            return;
        }
        key = event.getTestID();
        eventType = event.getCollectEventType().getValue();
        switch (event.getCollectEventType()) {
            case CLICK:
                setClickValue(event);
                break;
            case INPUT_TEXT:
                setInputValue(event);
                break;
            case SCROLL:
                setScrollValue(event);
                break;
            case CLOSE:
                setCloseValue(event);
                break;
            default:
                break;
        }
    }

    private void setClickValue(UbtCollectEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37908, new Class[]{UbtCollectEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        eventType = "click";
        // scrollOrientation falls back to an empty string when the event has no scrollable parent
        // direction.
        value = generateJsonString("keyType", event.getIdType().getValue(),
                "scrollView", event.getScrollableParentTestID(),
                "scrollOrientation", event.getScrollableParentScrollDirection() != null ? event.getScrollableParentScrollDirection().getValue() : ""
        );
    }

    private void setCloseValue(UbtCollectEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37909, new Class[]{UbtCollectEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        eventType = "close";
        // value carries only the event's type under the key type.
        value = generateJsonString("type", event.getType());
    }

    private void setInputValue(UbtCollectEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37910, new Class[]{UbtCollectEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        eventType = "input";

        // For private input no JSON is built at all, so value stays null and the entered text
        // never reaches encodeToMap. Otherwise the text is sent under the key value.
        value = event.isPrivate() ? null :
                generateJsonString("keyType", event.getIdType().getValue(),
                        "scrollView", event.getScrollableParentTestID(),
                        "scrollOrientation", event.getScrollableParentScrollDirection() != null ? event.getScrollableParentScrollDirection().getValue() : "",
                        "value", event.getText());
    }

    private void setScrollValue(UbtCollectEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 37911, new Class[]{UbtCollectEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        eventType = "scroll";
        // scrollX, scrollY, offsetX and offsetY go through px2dip unless the event already reports
        // DP, which is why unit is always dp. For example, scrollY of 300 px at density 2.0 is
        // sent as 150.
        value = generateJsonString("keyType", event.getIdType().getValue(),
                "scrollView", event.getScrollableParentTestID(),
                "scrollOrientation", event.getScrollableParentScrollDirection() == null ? "" : event.getScrollableParentScrollDirection().getValue(),
                "direction", event.getScrollDirection().getValue(),
                "scrollX", event.getUnit() == UbtCollectEvent.Unit.DP ? event.getScrollX() : px2dip(event.getScrollX()),
                "scrollY", event.getUnit() == UbtCollectEvent.Unit.DP ? event.getScrollY() : px2dip(event.getScrollY()),
                "offsetX", event.getUnit() == UbtCollectEvent.Unit.DP ? event.getOffsetX() : px2dip(event.getOffsetX()),
                "offsetY", event.getUnit() == UbtCollectEvent.Unit.DP ? event.getOffsetY() : px2dip(event.getOffsetY()),
                "unit", "dp"
        );
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37912, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Lists token and pageVisitId but leaves out longStoragePeriod and extraInfo.
            return "ReplayTraceBean{" +
                    "token='" + token + '\'' +
                    ", eventType='" + eventType + '\'' +
                    ", key='" + key + '\'' +
                    ", sequence=" + sequence +
                    ", unionBatchId='" + unionBatchId + '\'' +
                    ", packageNum=" + packageNum +
                    ", packageSize=" + packageSize +
                    ", value='" + value + '\'' +
                    ", gdpr_value='" + gdpr_value + '\'' +
                    ", pageVisitId='" + pageVisitId + '\'' +
                    '}';
        }
    }

    /**
     * Sent by encodeToMap as targetPageRef, only when non-empty.
     */
    public String pageVisitId;
}
