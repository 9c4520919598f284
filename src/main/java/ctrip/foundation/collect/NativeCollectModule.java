/*
 * A React Native native module that turns UI events reported from JavaScript into UbtCollectEvent
 * objects and emits them through UbtCollectManager. collectEvent reads the event fields from the
 * map and fills type-specific data for scroll and close events. It then sets the id type, privacy
 * flag, custom data, text and CRN source before emitting. A click is first offered to
 * handleReferClick, which runs only when ReferSwitch is enabled. That method resolves the test id
 * to a view tag through findRealTag, then searches the current activity's decor view through
 * findRNViewByTag and findRootView. When a view is found, the click is performed through
 * ReferViewHelper and no event is emitted.
 */
package ctrip.foundation.collect;

import android.app.Activity;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactRoot;
import com.facebook.react.uimanager.TouchTargetHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.utils.Tick;
import ctrip.android.reactnative.utils.CRNContainerUtil;
import ctrip.foundation.collect.app.refer.init.ReferSwitch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import referview.ReferViewHelper;
import touch.TouchTracker;
import tracing.SimpleTracer;

public class NativeCollectModule extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final float[] mTargetCoordinates = new float[2];
    /**
     * Optional map key holding a boolean privacy flag; it is copied onto the event only when
     * present.
     */
    private static final String sPrivateKey = "isPrivate";


    public NativeCollectModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript reaches this module under this name in NativeModules.
        return "Collector";
    }


    /**
     * As a blocking synchronous React method, it runs on the JavaScript thread's call and blocks
     * the caller until emitting finishes.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void collectEvent(ReadableMap readableMap) {
        if (PatchProxy.proxy(new Object[]{readableMap}, this, changeQuickRedirect, false, 64718, new Class[]{ReadableMap.class}).isSupported) {
            return;
        }
        // The raw map is logged before the null check, so a null map is also logged.
        UbtCollectUtils.log("NativeCollectModule collectEvent:" + readableMap);
        if (readableMap == null) {
            return;
        }
        final String EVENT_TYPE_SCROLL = "scroll";
        final String EVENT_TYPE_CLICK = "click";
        final String EVENT_TYPE_CLOSE = "close";
        final String EVENT_TYPE_INPUT = "input";
        final String EVENT_TYPE_CUSTOM_ABT_KEY = "__abt_custom_key";
        final String EVENT_TYPE_CUSTOM_ABT_DATA = "__abt_custom_data";
        String eventType = readableMap.getString("eventType");
        String testID = readableMap.getString("testID");
        String text = readableMap.getString("text");
        String xPath = readableMap.getString("xPath");
        String abtCustomKey = readableMap.getString(EVENT_TYPE_CUSTOM_ABT_KEY);
        ReadableMap abtCustomData = readableMap.getMap(EVENT_TYPE_CUSTOM_ABT_DATA);
        // Events without a type are dropped. An unrecognised type still goes on with a null
        // collect event type, because the switch has no default.
        if (eventType == null) {
            return;
        }
        // A null or empty testID becomes "-1", which later selects NO_ID; a literal "-1" sent from
        // JavaScript is treated the same way.
        if (TextUtils.isEmpty(testID)) {
            testID = "-1";
        }
        UbtCollectEvent ubtCollectEvent = new UbtCollectEvent(testID);
        UbtCollectEvent.CollectEventType collectEventType = null;
        switch (eventType) {
            case EVENT_TYPE_SCROLL:
                collectEventType = UbtCollectEvent.CollectEventType.SCROLL;
                // scrollX and scrollY are read unconditionally, while the offsets default to 0.
                // Any non-zero scrollY means VERTICAL. For example, scrollX 120 with scrollY 0
                // gives HORIZONTAL, and so does 0 with 0.
                int scrollX = readableMap.getInt("scrollX");
                int scrollY = readableMap.getInt("scrollY");
                int offsetX = 0;
                int offsetY = 0;
                if (readableMap.hasKey("offsetX")) {
                    offsetX = readableMap.getInt("offsetX");
                }
                if (readableMap.hasKey("offsetY")) {
                    offsetY = readableMap.getInt("offsetY");
                }
                ubtCollectEvent.setScrollX(scrollX);
                ubtCollectEvent.setScrollY(scrollY);
                ubtCollectEvent.setOffsetX(offsetX);
                ubtCollectEvent.setOffsetY(offsetY);
                ubtCollectEvent.setUnit(UbtCollectEvent.Unit.DP);
                if (scrollY != 0) {
                    ubtCollectEvent.setScrollDirection(UbtCollectEvent.ScrollDirection.VERTICAL);
                } else {
                    ubtCollectEvent.setScrollDirection(UbtCollectEvent.ScrollDirection.HORIZONTAL);
                }
                break;
            case EVENT_TYPE_CLICK:
                collectEventType = UbtCollectEvent.CollectEventType.CLICK;
                // When the click was performed on a found view, the method returns without
                // emitting any event.
                if (handleReferClick(testID)) {
                    return;
                }
                break;
            case EVENT_TYPE_CLOSE:
                collectEventType = UbtCollectEvent.CollectEventType.CLOSE;
                String type = readableMap.getString("type");
                // When type is null, String.valueOf stores the text "null".
                ubtCollectEvent.setType(String.valueOf(type));
                break;
            case EVENT_TYPE_INPUT:
                collectEventType = UbtCollectEvent.CollectEventType.INPUT_TEXT;
                break;
        }
        if (readableMap.hasKey(sPrivateKey)) {
            ubtCollectEvent.setPrivate(readableMap.getBoolean(sPrivateKey));
        }
        if (TextUtils.equals(testID, "-1")) {
            ubtCollectEvent.setIdType(UbtCollectEvent.IDType.NO_ID);
        } else {
            ubtCollectEvent.setIdType(UbtCollectEvent.IDType.TEST_ID);
        }

        ubtCollectEvent.setCollectEventType(collectEventType);
        ubtCollectEvent.setxPath(xPath);
        Map<String, String> customData = null;
        // Every custom value is stringified with String.valueOf. An exception while iterating is
        // swallowed and keeps the entries copied so far.
        if (abtCustomData != null) {
            customData = new HashMap<>();
            try {
                Iterator<Map.Entry<String, Object>> iterator = abtCustomData.getEntryIterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    customData.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            } catch (Exception e) {
            }
        }
        // This guarantees the event always receives a non-null custom data map.
        if (customData == null) {
            customData = new HashMap<>();
        }

        // The ABT key is stored inside the custom data under the same key name it had in the
        // incoming map.
        if (!TextUtils.isEmpty(abtCustomKey)) {
            customData.put(EVENT_TYPE_CUSTOM_ABT_KEY, abtCustomKey);
        }
        ubtCollectEvent.setCustomData(customData);

        if (text != null) {
            ubtCollectEvent.setText(text);
        }
        ubtCollectEvent.setEventSource(UbtCollectEvent.EventSource.CRN);
        UbtCollectManager.getInstance().emitEvent(ubtCollectEvent);
    }

    /**
     * Returns true only when the switch is enabled and a view with the resolved tag exists. The
     * outer tracer span is stopped on both the found and not-found paths, after the inner span has
     * been stopped.
     */
    private boolean handleReferClick(String idName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{idName}, this, changeQuickRedirect, false, 64719, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (ReferSwitch.INSTANCE.isEnabled()) {
            SimpleTracer.start("UbtCollect crn refer方案");
            SimpleTracer.start("findRNViewByTag");
            String realTag = findRealTag(idName);
            View rnViewByTag = findRNViewByTag(realTag);
            UbtCollectUtils.log("找到的rnview：" + rnViewByTag + " -realTag:" + realTag);
            SimpleTracer.stop("findRNViewByTag");
            if (rnViewByTag != null) {
                ReferViewHelper.prepareReferClick(rnViewByTag);
                ReferViewHelper.performReferClick(rnViewByTag);
                SimpleTracer.stop("UbtCollect crn refer方案");
                return true;
            }
            SimpleTracer.stop("UbtCollect crn refer方案");
        }
        return false;
    }

    private View findRNViewByTag(String idName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{idName}, this, changeQuickRedirect, false, 64721, new Class[]{String.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        // An empty tag returns null without touching the view hierarchy.
        if (TextUtils.isEmpty(idName)) {
            return null;
        }
        try {
            View rootView = findRootView();
            if (rootView != null) {
                // findViewWithTag searches the decor view's subtree for a view whose tag equals
                // the string, and returns null if none matches.
                return rootView.findViewWithTag(idName);
            }
        } catch (Exception exception) {
            UbtCollectUtils.log("findRNViewByTag::" + exception.getMessage());
        }
        return null;
    }

    private String findRealTag(String idName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{idName}, this, changeQuickRedirect, false, 64720, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            // The id may be a JSON object. For example, {"__content":"btn"} resolves to "btn". A
            // plain "btn" fails to parse, is logged, and is returned unchanged, as is JSON with an
            // empty or missing __content.
            JSONObject jsonObject = new JSONObject(idName);
            String realTag = jsonObject.optString("__content");
            if (!TextUtils.isEmpty(realTag)) {
                return realTag;
            }
        } catch (Exception exception) {
            UbtCollectUtils.log("findRealTag::" + exception.getMessage());
        }
        return idName;
    }

    private void findRnView(UbtCollectEvent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 64723, new Class[]{UbtCollectEvent.class}).isSupported) {
            return;
        }
        Tick.start("findRnView");
        ReactInstanceManager reactManager = CRNContainerUtil.getReactInstanceManager(getCurrentActivity());
        if (reactManager != null) {
            ReactRoot root = reactManager.getAttachedRootView();
            if (root != null) {
                ViewGroup rootViewGroup = root.getRootViewGroup();
                PointF pointF = TouchTracker.INSTANCE.getRecentTouchPoint(data.getEventCreateTime());
                UbtCollectUtils.log("lastTouch:" + pointF);
                if (pointF != null) {
                    List<TouchTargetHelper.ViewTarget> targetPathAndCoordinatesForTouch = TouchTargetHelper.findTargetPathAndCoordinatesForTouch(pointF.x, pointF.y - 72, rootViewGroup, mTargetCoordinates);
                    UbtCollectUtils.log("targetPathAndCoordinatesForTouch:" + targetPathAndCoordinatesForTouch.size());
                    for (int i = 0; i < targetPathAndCoordinatesForTouch.size(); i++) {
                        UbtCollectUtils.log(i + " - viewtag : " + targetPathAndCoordinatesForTouch.get(i).getView() + " - " + targetPathAndCoordinatesForTouch.get(i).getView().getTag());
                    }
                }
            }
        }
        Tick.end();
    }

    private View findRootView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64722, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Returns null when there is no current activity or it has no window.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null && currentActivity.getWindow() != null) {
            View rootView = currentActivity.getWindow().getDecorView();
            return rootView;
        }
        UbtCollectUtils.log("findRootView == null");
        return null;
    }
}
