/*
 * Exposes a sliding-up panel view to React Native under the name CRNMapPopupView.
 * createViewInstance builds the view and wires its panel callbacks to direct events, which JS
 * registers through getExportedCustomDirectEventTypeConstants. JS children go into the panel's
 * content area, and the shadow node fixes the layout height at two thirds of the screen whatever
 * height JS passes. JS drives the panel through two commands (set the panel height, move to a
 * position) and through props for the start position, the anchor point and skipping the middle
 * stop. Each method with a PatchProxy check first offers the call to it and returns early when the
 * redirect reports it supported.
 */
package com.ctrip.ibu.crnplugin.newcrnmap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.crnplugin.newcrnmap.util.CRNMapUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.slidingPanel.SlidingUpPanelLayout;
import ctrip.foundation.util.DeviceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 浮层
 */
public class CRNMapPopupViewManager extends ViewGroupManager<CRNMapPopupView> implements CRNMapPopupView.OnSlidingPanelArrowClickedListener {
    /**
     * Static hook read by the PatchProxy.proxy calls below; when it reports a call supported, that
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on each createViewInstance and used by pushEvent to reach the JS event emitter; events
     * are dropped until the first view has been created.
     */
    private ThemedReactContext mContext;
    /**
     * Holds only the most recently created view; the manager's own listener methods send their
     * events to this one.
     */
    private CRNMapPopupView mMapPopupView;
    private final static String CRN_CLASS_NAME = "CRNMapPopupView";
    private float anchorPoint = 0.5f;
    private boolean skipMid; // 是否跳过中间挡板

    /**
     * Event names double as the registrationName JS uses for the matching prop, see
     * getExportedCustomDirectEventTypeConstants.
     */
    private static final String EVENT_TOP_CLICKED = "onTopButtonClickAtPosition";
    private static final String EVENT_MIDDLE_CLICKED = "onDidScrollToPosition";

    /**
     * Command ids returned by getCommandsMap and switched on in receiveCommand; the two must stay
     * in step.
     */
    private static final int METHOD_SET_THREE_HEIGHT = 1;
    private static final int METHOD_POP_TO_POSITION = 2;

    private float topHeight; // 面板高度
    private float midHeight; // 面板高度
    private float bottomHeight; // 面板高度

    @Override
    public String getName() {
        return CRN_CLASS_NAME;
    }

    /**
     * Sends a direct event to JS addressed by the view's React tag; with no context yet or a null
     * view the event is silently dropped.
     */
    private void pushEvent(View view, String eventName, WritableMap data) {
        if(PatchProxy.proxy(new Object[]{view, eventName, data}, this, changeQuickRedirect,false, 1342, new Class[]{View.class, String.class, WritableMap.class}).isSupported){
            return;
        }
        if (this.mContext == null || view == null) return;
        mContext.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), eventName, data);
    }

    @Override
    public LayoutShadowNode createShadowNodeInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 1336, new Class[0]);
        if (result.isSupported) {
            return (LayoutShadowNode) result.result;
        }

        // Returning this node is what makes the two-thirds height rule take effect;
        // getShadowNodeClass must name the same class.
        return new PopupViewShadowNode();
    }

    @Override
    public Class<? extends LayoutShadowNode> getShadowNodeClass() {
        return PopupViewShadowNode.class;
    }

    @Override
    public CRNMapPopupView createViewInstance(ThemedReactContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect,false, 1335, new Class[]{ThemedReactContext.class});
        if(result.isSupported){
            return (CRNMapPopupView) result.result;
        }
        this.mContext = reactContext;
        // Panel events from each view's own listener are sent to that same view.
        final CRNMapPopupView[] viewHolder = new CRNMapPopupView[1];
        mMapPopupView = new CRNMapPopupView(this.mContext, new CRNMapPopupView.OnSlidingPanelArrowClickedListener() {
            @Override
            public void onTopButtonClickAtPosition() {
                WritableMap event = Arguments.createMap();
                event.putString("top", "onTopClicked");
                pushEvent(viewHolder[0], EVENT_TOP_CLICKED, event);
            }

            @Override
            public void onDidScrollToPosition(int position) {
                WritableMap event = Arguments.createMap();
                event.putString("middle", "onMiddleClicked");
                event.putInt("position", position);
                pushEvent(viewHolder[0], EVENT_MIDDLE_CLICKED, event);
            }
        });
        viewHolder[0] = mMapPopupView;
        CRNMapUtil.logCRNMapModuleCall(this);

        return mMapPopupView;
    }

    @Override
    public void addView(CRNMapPopupView parent, View child, int index) {
        if(PatchProxy.proxy(new Object[]{parent, child, new Integer(index)}, this, changeQuickRedirect,false, 1337, new Class[]{CRNMapPopupView.class, View.class, int.class}).isSupported){
            return;
        }
        // Children go into the panel's content view rather than into the layout itself; the index
        // is passed through unchanged.
        parent.addToPanelContentView(child, index);
    }

    @Override
    public void addViews(CRNMapPopupView parent, List<View> views) {
        if(PatchProxy.proxy(new Object[]{parent, views}, this, changeQuickRedirect,false, 1338, new Class[]{CRNMapPopupView.class, List.class}).isSupported){
            return;
        }
        // Bulk adds use the base implementation, which places each child through addView, so they
        // also land in the panel content.
        super.addViews(parent, views);
    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 1341, new Class[0]);
        if(result.isSupported){
            return (Map) result.result;
        }
        // Maps each event name to itself as registrationName, so JS receives them on props named
        // onTopButtonClickAtPosition and onDidScrollToPosition.
        MapBuilder.Builder builder = MapBuilder.builder();
        builder.put(
                EVENT_TOP_CLICKED,
                MapBuilder.of("registrationName", EVENT_TOP_CLICKED)
        );
        builder.put(
                EVENT_MIDDLE_CLICKED,
                MapBuilder.of("registrationName", EVENT_MIDDLE_CLICKED)
        );

        return builder.build();
    }

    @Override
    public void onTopButtonClickAtPosition() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 1339, new Class[0]).isSupported){
            return;
        }
        // Same payload as the per-view listener in createViewInstance, but sent to mMapPopupView,
        // the last view created.
        WritableMap event = Arguments.createMap();
        event.putString("top", "onTopClicked");
        pushEvent(mMapPopupView, EVENT_TOP_CLICKED, event);
    }

    @Override
    public void onDidScrollToPosition(int position) {
        if(PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,false, 1340, new Class[]{int.class}).isSupported){
            return;
        }
        // Carries the reported position as an int alongside a fixed marker string, and targets the
        // last view created.
        WritableMap event = Arguments.createMap();
        event.putString("middle", "onMiddleClicked");
        event.putInt("position", position);
        pushEvent(mMapPopupView, EVENT_MIDDLE_CLICKED, event);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 1344, new Class[0]);
        if(result.isSupported){
            return (Map) result.result;
        }
        // A new map is built on each call; its keys are the command names JS dispatches.
        Map<String, Integer> map = new HashMap<>();
        map.put("setThreeHeight", METHOD_SET_THREE_HEIGHT);
        map.put("popToPosition", METHOD_POP_TO_POSITION);
        return map;
    }

    @Override
    public void receiveCommand(@NonNull CRNMapPopupView root, int commandId, @Nullable ReadableArray args) {
        if(PatchProxy.proxy(new Object[]{root, new Integer(commandId), args}, this, changeQuickRedirect,false, 1343, new Class[]{CRNMapPopupView.class, int.class, ReadableArray.class}).isSupported){
            return;
        }
        // Unknown command ids fall to the empty default and are ignored.
        switch (commandId) {
            case METHOD_SET_THREE_HEIGHT:
                if (args != null) {
                    // 设置面板高度 -- args[0]
                    bottomHeight = (float) args.getDouble(0);
                    root.setPanelHeight(Math.round(bottomHeight));
                }
                break;
            case METHOD_POP_TO_POSITION:
                if (args != null) {
                    // Positions 0, 1 and 2 map to collapsed, anchored and expanded; any other
                    // value, e.g. 5 or -1, collapses the panel.
                    int pos = args.getInt(0);
                    if (root != null) {
                        switch (pos) {
                            case 0:
                                root.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                break;
                            case 1:
                                root.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                                break;
                            case 2:
                                root.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                                break;
                            default:
                                root.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                break;
                        }
                    }
                }
                break;
            default: {
            }
        }
    }

    /**
     * Non-static inner class, so each node is tied to a manager instance; it is created only
     * through createShadowNodeInstance.
     */
    public class PopupViewShadowNode extends LayoutShadowNode {
        public static ChangeQuickRedirect changeQuickRedirect;

        PopupViewShadowNode() {}

        // 固定为屏幕高度的 2/3
        @Override
        public void setHeight(Dynamic height) {
            if(PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect,false, 1351, new Class[]{Dynamic.class}).isSupported){
                return;
            }
            // The height from JS is ignored; evaluated left to right, the screen height is doubled
            // before dividing, e.g. 2400 gives 4800 / 3 = 1600.
            setStyleHeight(DeviceUtil.getScreenHeight() * 2 / 3);
        }
    }

    // 默认初始位置
    @ReactProp(name = "initialPostion")
    public void setInitialPosition(CRNMapPopupView popupView, int pos) {
        if (PatchProxy.proxy(new Object[]{popupView, new Integer(pos)}, this, changeQuickRedirect,false, 1333, new Class[]{CRNMapPopupView.class, int.class}).isSupported) {
            return;
        }
        // Same mapping as popToPosition: 0 collapsed, 1 anchored, 2 expanded, anything else
        // collapsed.
        if (popupView != null) {
            switch (pos) {
                case 0:
                    popupView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    break;
                case 1:
                    popupView.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                    break;
                case 2:
                    popupView.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    break;
                default:
                    popupView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    break;
            }

        }
    }

    // 是否跳过中间部分
    @ReactProp(name = "skipMid")
    public void setSkipMid(CRNMapPopupView popupView, boolean skip) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        if (PatchProxy.proxy(new Object[]{popupView, new Byte(skip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false, 1332, new Class[]{CRNMapPopupView.class, boolean.class}).isSupported) {
            return;
        }
        if (popupView != null) {
            // Only true changes the view, moving the anchor to 1.0; false leaves whatever anchor
            // was set before.
            this.skipMid = skip;
            if (skip) {
                // 全屏
                popupView.setPanelAnchorPoint(1.0f);
            }
        }
    }

    // 锚点高度
    @ReactProp(name = "anchor")
    public void setAnchor(CRNMapPopupView popupView, float point) {
        if (PatchProxy.proxy(new Object[]{popupView, new Float(point)}, this, changeQuickRedirect,false, 1334, new Class[]{CRNMapPopupView.class, float.class}).isSupported) {
            return;
        }
        if (popupView != null) {
            // The value goes straight to the panel, e.g. 0.5; if skipMid is true and applied after
            // this, the 1.0 from setSkipMid replaces it.
            this.anchorPoint = point;
            // 设置锚点
            popupView.setPanelAnchorPoint(point);
        }
    }

}
