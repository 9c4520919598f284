/*
 * Holds one interaction record (click, input, scroll, close, network, element or page view and
 * disappearance) with its geometry, scroll state, identifiers and extra data, filled through
 * setters and then passed to UbtCollectManager.emitEvent. equals and hashCode rest only on event
 * type, text and testID, while logicEquals compares creation times alone; the manager uses it to
 * drop repeated clicks. Raw JSON configs are parsed lazily into a cached map, and refer data can
 * be read either as objects or as strings. Each non-trivial method first asks PatchProxy for a
 * replacement and returns that result when one is supported.
 */
package ctrip.foundation.collect;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class UbtCollectEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults are source NATIVE, id type TEST_ID and unit PX, and they stay so unless a setter
     * changes them.
     */
    private EventSource eventSource = EventSource.NATIVE;
    private IDType idType = IDType.TEST_ID;
    private Unit unit = Unit.PX;

    public enum EventSource {
        NATIVE("native"), CRN("crn"), CRN_V2("crn_v2"), FLUTTER("flutter"), WEB("web");
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String name;

        EventSource(String name) {
            this.name = name;
        }

        /**
         * Returns the lower-case label given to the constant, for example CRN_V2 gives "crn_v2".
         */
        public String getName() {
            return this.name;
        }
    }

    public enum CollectEventType {
        PRE_CLICK("pre_click"),
        CLICK("click"),
        INPUT_TEXT("input"),
        SCROLL("scroll"),
        CLOSE("close"),
        NETWORK("network"),
        /**
         * View and disappear events carry two-letter labels: ELEMENT_VIEW gives "ev" and
         * PAGE_DISAPPEAR gives "pd".
         */
        ELEMENT_VIEW("ev"),
        ELEMENT_DISAPPEAR("ed"),
        PAGE_VIEW("pv"),
        PAGE_DISAPPEAR("pd");
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String value;

        CollectEventType(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum IDType {
        /**
         * Labels keep a camel-case form that differs from the constant names, for example
         * NATIVE_ID gives "nativeID".
         */
        NO_ID("noID"), TEST_ID("testID"), NATIVE_ID("nativeID");
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String value;

        IDType(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum Unit {
        /**
         * Unit has no label of its own, so getUnit hands back the constant itself.
         */
        PX, DP;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public enum ScrollDirection {
        VERTICAL("vertical"), HORIZONTAL("horizontal");
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String value;

        ScrollDirection(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * The manager calls sent() after the event has reached every registered listener, including
     * when a pending event is flushed later.
     */
    public interface PendingCallback {

        void sent();
    }

    private CollectEventType collectEventType;

    private String testID;

    private String uuid;
    /**
     * Starts as an empty string rather than null, unlike the other string fields.
     */
    private String scrollableParentTestID = "";
    private String token;
    private String text;
    private int scrollX;
    private int scrollY;
    private int offsetX;
    private int offsetY;
    private Rect bound;
    private PointF touchPoint;
    private ScrollDirection scrollDirection;
    private Map<String, String> customData;

    private String xPath;

    private IDType scrollableParentTestIDType;
    private ScrollDirection scrollableParentScrollDirection;
    private String type;
    private boolean isAsyncReport;
    private boolean isPrivate;
    private boolean isReferEvent;
    private String proxyToken;
    /**
     * Creation time in milliseconds is taken when the object is built, and logicEquals compares
     * only this value.
     */
    private long eventCreateTime = System.currentTimeMillis();
    /**
     * When true, the manager holds the event back instead of sending it at once.
     */
    private boolean pendingEvent = false;
    private PendingCallback callback;
    private String configs;
    /**
     * Cache for the parsed configs, which stays null until getConfigsMap is first called.
     */
    private Map<String, Object> configsMap;
    private Map<String, Object> referFinalData;

    /**
     * This constructor leaves collectEventType and uuid null, and since there is no uuid setter,
     * such an event keeps a null uuid.
     */
    public UbtCollectEvent(String testID) {
        this.testID = testID;
    }

    public UbtCollectEvent(CollectEventType collectEventType, String testID) {
        this.collectEventType = collectEventType;
        this.testID = testID;
        // A random UUID per event means two otherwise identical events still differ in uuid, which
        // equals ignores.
        this.uuid = UUID.randomUUID().toString();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // When PatchProxy reports a supported replacement, its result is returned and the body
        // below is skipped; the same guard opens the other non-trivial methods here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect,false, 64452, new Class[]{Object.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // instanceof is false for null, so a null argument yields false.
        if (!(o instanceof UbtCollectEvent)) {
            return false;
        }
        UbtCollectEvent event = (UbtCollectEvent) o;
        // uuid, time, coordinates and source play no part, so two CLICK events on testID "buy"
        // with text "OK" are equal even when seconds apart.
        return this.collectEventType == event.collectEventType && Objects.equals(this.text, event.text) && Objects.equals(this.testID, event.testID);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal events always share a hash code.
        return Objects.hash(this.collectEventType, this.text, this.testID);
    }

    public Rect getBound() {
        return this.bound;
    }

    public PendingCallback getCallback() {
        return this.callback;
    }

    public CollectEventType getCollectEventType() {
        return this.collectEventType;
    }

    public Map<String, Object> getConfigsMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64454, new Class[0]);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // Parsing happens once; after the cache is filled, configs set later are not reparsed.
        if (this.configsMap == null) {
            try {
                // Any exception from parsing is swallowed, and a null result is replaced just
                // below, so this body never returns null.
                this.configsMap = JsonUtils.toSimpleObjectMap(this.configs);
            } catch (Exception e) {
            }
            if (this.configsMap == null) {
                this.configsMap = new HashMap();
            }
        }
        return this.configsMap;
    }

    public Map<String, String> getCustomData() {
        return this.customData;
    }

    public long getEventCreateTime() {
        return this.eventCreateTime;
    }

    public EventSource getEventSource() {
        return this.eventSource;
    }

    public IDType getIdType() {
        return this.idType;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public String getProxyToken() {
        return this.proxyToken;
    }

    public Map<String, Object> getReferFinalData() {
        return this.referFinalData;
    }

    public Map<String, String> getReferFinalDataV2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64455, new Class[0]);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // A fresh map is built on each call, so changing it leaves referFinalData untouched, and a
        // null referFinalData gives an empty map.
        Map<String, String> m = new HashMap<>();
        if (this.referFinalData != null) {
            for (Map.Entry<String, Object> stringObjectEntry : this.referFinalData.entrySet()) {
                // Each value is turned into text, so {"count": 3, "x": null} becomes {"count":
                // "3", "x": "null"}.
                m.put(stringObjectEntry.getKey(), String.valueOf(stringObjectEntry.getValue()));
            }
        }
        return m;
    }

    public ScrollDirection getScrollDirection() {
        return this.scrollDirection;
    }

    public int getScrollX() {
        return this.scrollX;
    }

    public int getScrollY() {
        return this.scrollY;
    }

    public ScrollDirection getScrollableParentScrollDirection() {
        return this.scrollableParentScrollDirection;
    }

    public String getScrollableParentTestID() {
        return this.scrollableParentTestID;
    }

    public IDType getScrollableParentTestIDType() {
        return this.scrollableParentTestIDType;
    }

    public String getTestID() {
        return this.testID;
    }

    public String getText() {
        return this.text;
    }

    public String getToken() {
        return this.token;
    }

    public PointF getTouchPoint() {
        return this.touchPoint;
    }

    public String getType() {
        return this.type;
    }

    public Unit getUnit() {
        return this.unit;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getxPath() {
        return this.xPath;
    }

    public boolean isAsyncReport() {
        return this.isAsyncReport;
    }

    public boolean isPendingEvent() {
        return this.pendingEvent;
    }

    public boolean isPrivate() {
        return this.isPrivate;
    }

    public boolean isReferEvent() {
        return this.isReferEvent;
    }

    /**
     * Only creation times are compared, so events of different type or testID still match when
     * close in time: created at 1000 and 1099 they differ by 99 and match, while 1000 and 1100 do
     * not.
     */
    public boolean logicEquals(UbtCollectEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 64453, new Class[]{UbtCollectEvent.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null event never matches, which is the case for the first click the manager sees.
        if (event == null) {
            return false;
        }
        // events created less than 100 ms apart count as the same event
        return Math.abs(event.getEventCreateTime() - this.eventCreateTime) < 100;
    }

    public void setAsyncReport(boolean asyncReport) {
        this.isAsyncReport = asyncReport;
    }

    public void setBound(Rect bound) {
        this.bound = bound;
    }

    public void setCallback(PendingCallback callback) {
        this.callback = callback;
    }

    public void setCollectEventType(CollectEventType collectEventType) {
        this.collectEventType = collectEventType;
    }

    /**
     * Setting new configs does not clear a configsMap that is already built.
     */
    public void setConfigs(String configs) {
        this.configs = configs;
    }

    public void setCustomData(Map<String, String> customData) {
        if (PatchProxy.proxy(new Object[]{customData}, this, changeQuickRedirect, false, 64451, new Class[]{Map.class}).isSupported) {
            return;
        }
        // The first non-null map is stored as is; a null argument leaves the field null, so a
        // later call can still set it.
        if (this.customData == null) {
            this.customData = customData;
        } else if (customData != null) {
            // Later maps are merged into the stored one, so duplicate keys take the newer value,
            // and the caller's first map is itself changed by putAll.
            this.customData.putAll(customData);
        }
    }

    /**
     * Changing the creation time alters which events logicEquals treats as duplicates.
     */
    public void setEventCreateTime(long eventCreateTime) {
        this.eventCreateTime = eventCreateTime;
    }

    public void setEventSource(EventSource eventSource) {
        this.eventSource = eventSource;
    }

    public void setIdType(IDType idType) {
        this.idType = idType;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Pending events are parked by the manager until it sends a later event or another pending
     * event replaces them.
     */
    public void setPendingEvent(boolean pendingEvent) {
        this.pendingEvent = pendingEvent;
    }

    public void setPrivate(boolean aPrivate) {
        this.isPrivate = aPrivate;
    }

    public void setProxyToken(String proxyToken) {
        this.proxyToken = proxyToken;
    }

    public void setReferEvent(boolean referEvent) {
        this.isReferEvent = referEvent;
    }

    public void setReferFinalData(Map<String, Object> referFinalData) {
        this.referFinalData = referFinalData;
    }

    public void setScrollDirection(ScrollDirection scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public void setScrollableParentScrollDirection(ScrollDirection scrollableParentScrollDirection) {
        this.scrollableParentScrollDirection = scrollableParentScrollDirection;
    }

    public void setScrollableParentTestID(String scrollableParentTestID) {
        this.scrollableParentTestID = scrollableParentTestID;
    }

    public void setScrollableParentTestIDType(IDType scrollableParentTestIDType) {
        this.scrollableParentTestIDType = scrollableParentTestIDType;
    }

    public void setTestID(String testID) {
        this.testID = testID;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTouchPoint(PointF touchPoint) {
        this.touchPoint = touchPoint;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public void setxPath(String xPath) {
        this.xPath = xPath;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64456, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // configsMap prints as null until getConfigsMap has run at least once.
        return "UbtCollectEvent{" +
                "uuid='" + this.uuid + '\'' +
                ", token='" + this.token + '\'' +
                ", eventSource=" + this.eventSource +
                ", collectEventType=" + this.collectEventType +
                ", testID='" + this.testID + '\'' +
                ", idType=" + this.idType +
                ", text='" + this.text + '\'' +
                ", scrollX=" + this.scrollX +
                ", scrollY=" + this.scrollY +
                ", offsetX=" + this.offsetX +
                ", offsetY=" + this.offsetY +
                ", bound=" + this.bound +
                ", touchPoint=" + this.touchPoint +
                ", unit=" + this.unit +
                ", scrollDirection=" + this.scrollDirection +
                ", customData=" + this.customData +
                ", xPath='" + this.xPath + '\'' +
                ", scrollableParentTestID='" + this.scrollableParentTestID + '\'' +
                ", scrollableParentTestIDType=" + this.scrollableParentTestIDType +
                ", scrollableParentScrollDirection=" + this.scrollableParentScrollDirection +
                ", type='" + this.type + '\'' +
                ", isAsyncReport=" + this.isAsyncReport +
                ", isPrivate=" + this.isPrivate +
                ", eventCreateTime=" + this.eventCreateTime +
                ", pendingEvent=" + this.pendingEvent +
                ", callback=" + this.callback +
                ", configs='" + this.configs + '\'' +
                ", configsMap=" + this.configsMap +
                ", referFinalData=" + this.referFinalData +
                '}';
    }
}
