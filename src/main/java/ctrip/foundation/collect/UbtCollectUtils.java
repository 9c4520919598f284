/*
 * Builds user-behaviour collection events for Android views (click, pre-click, scroll, keyboard
 * close) and hands each one to UbtCollectManager. Every view event starts in
 * generateBaseUbtCollectEvent, which records screen bounds, an id, text and the recent touch
 * point. Trace data from ReferTraceHelper, an ExtraDataSource's data, an xpath and the nearest
 * scrollable ancestor are then added. A pre-click event is parked on the view as a tag so that the
 * following click reuses it instead of rebuilding. The static configEnable flag gates the
 * collecting entry points, and ReferSwitch also gates the click paths.
 */
package ctrip.foundation.collect;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.Tick;
import ctrip.foundation.collect.UbtCollectEvent.CollectEventType;
import ctrip.foundation.collect.UbtCollectEvent.IDType;
import ctrip.foundation.collect.UbtCollectEvent.ScrollDirection;
import ctrip.foundation.collect.app.refer.init.ReferSwitch;
import ctrip.foundation.collect.view.UbtCollectableEditText;
import ctrip.foundation.collect.view.UbtCollectableRecycleView;
import ctrip.foundation.collect.view.UbtCollectableScrollView;
import ctrip.foundation.util.LogUtil;

import java.util.HashMap;

import trace.refer.ExtraDataSource;
import trace.refer.ReferTraceHelper;
import trace.refer.UbtDataBuilder;
import touch.TouchTracker;

public class UbtCollectUtils {
    /**
     * Global switch read by click, pre-click, scroll and back collection before any work is done;
     * while it is false, nothing is emitted from those paths.
     */
    public static boolean configEnable;

    /**
     * Tag key under which collectPreClick stores its event; genCollectEvent reads it on click and
     * clears it once consumed.
     */
    private static final int pre_click_event_data_key = R.id.pre_click_event_data_tag;
    public static final String COLLECT_TAG = "UbtCollect";

    @Keep
    public static void collectClick(View v) {
        if (ReferSwitch.INSTANCE.isClickCollectDisabled()) {
            return;
        }

        // A null event code means any configs already set on a parked pre-click event are left
        // untouched.
        collectClick(null, v);
    }

    @Keep
    public static void collectClick(String eventCode, View v) {
        if (ReferSwitch.INSTANCE.isClickCollectDisabled()) {
            return;
        }

        collectClickWithAsync(v, false, eventCode);
    }

    @Keep
    public static void collectClickWithAsync(View v, boolean asyncReport, String eventCode) {
        if (v == null) return;
        if (!configEnable) return;
        UbtCollectEvent ubtCollectEvent = genCollectEvent(v, eventCode, CollectEventType.CLICK, asyncReport);
        UbtCollectManager.getInstance().emitEvent(ubtCollectEvent);
        markAsyncClick(v, ubtCollectEvent);
    }

    @Keep
    public static void collectPreClick(View v) {
        if (v == null) return;
        if (!configEnable) return;
        if (ReferSwitch.INSTANCE.isClickCollectDisabled()) {
            return;
        }
        // The same instance is both tagged and emitted, so the later click mutates and re-emits
        // this object with its type changed to CLICK.
        UbtCollectEvent preClickEvent = genCollectEvent(v, null, CollectEventType.PRE_CLICK, false);
        if (preClickEvent != null) {
            v.setTag(pre_click_event_data_key, preClickEvent);
        }

        UbtCollectManager.getInstance().emitEvent(preClickEvent);
    }

    /**
     * Returns null only for a null view or type; Tick.start and Tick.end bracket the build.
     */
    public static UbtCollectEvent genCollectEvent(View view, String eventCode, CollectEventType type, boolean asyncReport) {
        if (view == null || type == null) return null;

        Tick.start("gen ubtEvent:" + type);
        UbtCollectEvent ubtCollectEvent;

        if (type == CollectEventType.CLICK) {
            Object preEvent = view.getTag(pre_click_event_data_key);

            // No parked pre-click event, so a fresh one is built: trace data, refer data, then
            // ExtraDataSource data are applied in that order, followed by the xpath.
            if (preEvent == null) {
                ubtCollectEvent = generateBaseUbtCollectEvent(view, type);
                if (eventCode != null) {
                    ubtCollectEvent.setConfigs(eventCode);
                }
                appendCustomData(ubtCollectEvent, view);
                appendDynamicData(ubtCollectEvent, view);
                if (view instanceof ExtraDataSource) {
                    appendCustomData(ubtCollectEvent, (ExtraDataSource) view);
                }
                appendXPath(ubtCollectEvent, view);
                ubtCollectEvent.setAsyncReport(asyncReport);
            } else {
                // Reusing the pre-click event keeps the bound, text, touch point and xpath
                // captured at pre-click time; only type, creation time, async flag and (when
                // given) configs are refreshed.
                ubtCollectEvent = (UbtCollectEvent) preEvent;
                ubtCollectEvent.setCollectEventType(CollectEventType.CLICK);
                ubtCollectEvent.setEventCreateTime(System.currentTimeMillis());
                ubtCollectEvent.setAsyncReport(asyncReport);
                if (eventCode != null) {
                    ubtCollectEvent.setConfigs(eventCode);
                }
                // Clearing the tag ensures the next click without its own pre-click builds a new
                // event rather than re-sending this stale one.
                view.setTag(pre_click_event_data_key, null);
            }
        } else {
            ubtCollectEvent = generateBaseUbtCollectEvent(view, type);
            if (eventCode != null) {
                ubtCollectEvent.setConfigs(eventCode);
            }
            appendCustomData(ubtCollectEvent, view);
            appendDynamicData(ubtCollectEvent, view);
            if (view instanceof ExtraDataSource) {
                appendCustomData(ubtCollectEvent, (ExtraDataSource) view);
            }
            appendXPath(ubtCollectEvent, view);
            ubtCollectEvent.setAsyncReport(asyncReport);
        }

        Tick.end();
        return ubtCollectEvent;
    }

    /**
     * Skips a zero delta. A non-zero dy wins the direction: dx=5, dy=3 is VERTICAL, while dx=5,
     * dy=0 is HORIZONTAL. ReferSwitch is not consulted here.
     */
    public static void collectScroll(View v, int dx, int dy) {
        if (v == null) return;
        if (dx == 0 && dy == 0) return;
        if (!configEnable) return;
        UbtCollectEvent ubtCollectEvent = generateBaseUbtCollectEvent(v, CollectEventType.SCROLL);
        ubtCollectEvent.setScrollX(dx);
        ubtCollectEvent.setScrollY(dy);
        appendCustomData(ubtCollectEvent, v);
        appendDynamicData(ubtCollectEvent, v);
        if (v instanceof ExtraDataSource) {
            appendCustomData(ubtCollectEvent, (ExtraDataSource) v);
        }
        appendXPath(ubtCollectEvent, v);
        if (dy != 0) {
            ubtCollectEvent.setScrollDirection(ScrollDirection.VERTICAL);
        } else {
            ubtCollectEvent.setScrollDirection(ScrollDirection.HORIZONTAL);
        }

        UbtCollectManager.getInstance().emitEvent(ubtCollectEvent);
    }

    public static void collectBack() {
        if (!configEnable) return;
        log("collectBack");
        // Carries no view data: the id is "-1" and the type is "keyboard".
        UbtCollectEvent ubtCollectEvent = new UbtCollectEvent(CollectEventType.CLOSE, "-1");
        ubtCollectEvent.setType("keyboard");
        UbtCollectManager.getInstance().emitEvent(ubtCollectEvent);
    }

    /**
     * Matches the tag name exactly as inflation passes it, so ScrollView and EditText match by
     * short name but RecyclerView only by its fully qualified androidx name. Any other name
     * returns null.
     */
    public static View generateDelegateView(String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        View view = null;
        switch (name) {
            case "ScrollView":
                view = new UbtCollectableScrollView(context, attrs);
                break;
            case "EditText":
                view = new UbtCollectableEditText(context, attrs);
                break;
            case "androidx.recyclerview.widget.RecyclerView":
                view = new UbtCollectableRecycleView(context, attrs);
                break;
            default:
                break;
        }

        return view;
    }

    private static void appendCustomData(UbtCollectEvent event, ExtraDataSource extraDataSource) {
        if (event == null || extraDataSource == null) return;
        HashMap<String, String> data = extraDataSource.getData();
        if (data == null || data.isEmpty()) return;
        event.setCustomData(data);
    }

    private static void appendCustomData(UbtCollectEvent event, View view) {
        if (event == null || view == null) return;
        // Unlike appendDynamicData, this uses getOrCreateTraceData; an empty map still leaves the
        // event unchanged.
        HashMap<String, String> data = ReferTraceHelper.INSTANCE.getOrCreateTraceData(view);
        if (data == null || data.isEmpty()) return;
        event.setCustomData(data);
    }

    private static void appendDynamicData(UbtCollectEvent event, View view) {
        if (event == null || view == null) return;
        HashMap<String, String> data = ReferTraceHelper.INSTANCE.getReferData(view);
        if (data == null || data.isEmpty()) return;
        event.setCustomData(data);
    }

    /**
     * Always sets the xpath. Scrollable-parent id, id type and direction are set only when an
     * ancestor scroll container was found.
     */
    public static void appendXPath(UbtCollectEvent event, View view) {
        if (event == null || view == null) return;
        Pair<String, ViewGroup> path = getPath(view);
        event.setxPath(path.first);
        ViewGroup scrollableView = path.second;
        if (scrollableView != null) {
            String attributeStr = "发现scrollableView：" + scrollableView;
            log(attributeStr);
            Pair<String, IDType> selfIdPair = getTestID(scrollableView);
            event.setScrollableParentTestID(selfIdPair.first);
            event.setScrollableParentTestIDType(selfIdPair.second);
            event.setScrollableParentScrollDirection(getScrollDirection(scrollableView));
        }
    }

    /**
     * A RecyclerView is horizontal only if its layout manager exists and can scroll horizontally;
     * a missing layout manager, a ListView and any other group all count as VERTICAL.
     */
    private static UbtCollectEvent.ScrollDirection getScrollDirection(ViewGroup scrollableView) {
        if (scrollableView instanceof HorizontalScrollView) {
            return UbtCollectEvent.ScrollDirection.HORIZONTAL;
        } else if (scrollableView instanceof ScrollView) {
            return UbtCollectEvent.ScrollDirection.VERTICAL;
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView.LayoutManager lm = ((RecyclerView) scrollableView).getLayoutManager();
            boolean isHorizontal = lm != null && lm.canScrollHorizontally();
            return isHorizontal ? UbtCollectEvent.ScrollDirection.HORIZONTAL : UbtCollectEvent.ScrollDirection.VERTICAL;
        } else if (scrollableView instanceof ListView) {
            return UbtCollectEvent.ScrollDirection.VERTICAL;
        } else {
            return UbtCollectEvent.ScrollDirection.VERTICAL;
        }
    }

    /**
     * Walks up the parents, prepending "/SimpleName[indexInParent]" at each level until the parent
     * is no longer a View. For a TextView at index 2 in a LinearLayout at index 0 of the root
     * FrameLayout, the result is "/LinearLayout[0]/TextView[2]"; the root adds no segment because
     * its parent is not a View.
     */
    private static Pair<String, ViewGroup> getPath(View view) {
        StringBuilder path = new StringBuilder();
        String nodeStr;
        ViewGroup scrollableView = null;

        while (true) {
            nodeStr = view.getClass().getSimpleName();
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) break;
            View parentView = (View) parent;
            if (parentView instanceof ViewGroup) {
                ViewGroup parentVg = (ViewGroup) parentView;
                int nodeIndex = parentVg.indexOfChild(view);
                nodeStr += "[" + nodeIndex + "]";
                path.insert(0, nodeStr).insert(0, "/");
                // Only the first match is kept, and the walk goes upward, so this is the nearest
                // scroll container ancestor.
                if (scrollableView == null && isScrollContainerView(parentView)) {
                    scrollableView = (ViewGroup) parentView;
                }
            }
            view = parentView;
        }

        // The path is empty when the view has no View parent; its own name from the first loop
        // pass is used with "[0]" and no leading slash, e.g. "TextView[0]".
        if (path.length() == 0) {
            path.append(nodeStr);
            path.append("[0]");
        }

        return new Pair<>(path.toString(), scrollableView);
    }

    private static boolean isScrollContainerView(View view) {
        return view instanceof HorizontalScrollView ||
                view instanceof ScrollView ||
                view instanceof RecyclerView ||
                view instanceof ListView;
    }

    /**
     * Bounds come from the on-screen location plus size: location (100, 400) with width 200 and
     * height 50 gives a Rect of 100,400,300,450. The token is the view's hashCode as a string.
     */
    public static UbtCollectEvent generateBaseUbtCollectEvent(View v, CollectEventType type) {
        if (v == null) return null;

        Rect bound = new Rect();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        bound.left = x;
        bound.top = y;
        bound.right = x + v.getWidth();
        bound.bottom = y + v.getHeight();
        Pair<String, IDType> selfIdPair = getTestID(v);
        String selfId = selfIdPair.first;
        IDType idType = selfIdPair.second;

        UbtCollectEvent ubtCollectEvent = new UbtCollectEvent(type, selfId);
        String token = String.valueOf(v.hashCode());
        ubtCollectEvent.setToken(token);
        ubtCollectEvent.setIdType(idType);

        if (v instanceof TextView) {
            ubtCollectEvent.setText("" + ((TextView) v).getText());
        }

        ubtCollectEvent.setBound(bound);
        // A touch point is looked up, keyed by the event's creation time, only for click,
        // pre-click and scroll; close events get none.
        if (type == CollectEventType.CLICK
                || type == CollectEventType.PRE_CLICK
                || type == CollectEventType.SCROLL
        ) {
            ubtCollectEvent.setTouchPoint(TouchTracker.INSTANCE.getRecentTouchPoint(ubtCollectEvent.getEventCreateTime()));
        }
        return ubtCollectEvent;
    }

    /**
     * A non-empty content description wins and yields TEST_ID. Otherwise a set view id is resolved
     * to its resource name as NATIVE_ID. If that lookup throws, the result stays an empty id with
     * NO_ID.
     */
    private static Pair<String, IDType> getTestID(View view) {
        String id = "";
        IDType idType = IDType.NO_ID;
        CharSequence contentDescription = view.getContentDescription();

        if (TextUtils.isEmpty(contentDescription)) {
            int intId = view.getId();
            if (intId != View.NO_ID) {
                try {
                    id = view.getResources().getResourceName(intId);
                    idType = IDType.NATIVE_ID;
                } catch (Exception e) {
                    //noop
                }
            }
        } else {
            id = contentDescription.toString();
            idType = IDType.TEST_ID;
        }

        return new Pair<>(id, idType);
    }

    public static void log(String msg) {
        LogUtil.d(COLLECT_TAG, msg);
    }

    /**
     * Attaches the built UBT data to the view only when ReferTraceHelper reports an async click
     * registered on it; otherwise it does nothing.
     */
    public static void markAsyncClick(View view, UbtCollectEvent collectEvent) {
        ReferTraceHelper referTraceHelper = ReferTraceHelper.INSTANCE;
        if (referTraceHelper.hasAsyncClick(view)) {
            HashMap<String, String> ubtMap = UbtDataBuilder.buildUbtData(collectEvent);
            referTraceHelper.bindCallbackData(view, ubtMap);
        }
    }

    /**
     * Feeds raw touches to TouchTracker, which is the source generateBaseUbtCollectEvent reads the
     * recent touch point from.
     */
    public static void peekTouchEvent(MotionEvent ev) {
        TouchTracker.INSTANCE.recordTouch(ev);
    }
}
