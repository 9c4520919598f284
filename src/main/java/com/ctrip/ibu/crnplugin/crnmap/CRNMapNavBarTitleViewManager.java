/*
 * Exposes a native map navigation bar to React Native as the view "CRNMapNavBarTitleView", and
 * sizes it from a shadow node that measures a throwaway copy of the bar. The props "titleMessage"
 * and "drawRouteViewConfig" are handled twice: the shadow node stores them and re-measures, while
 * the manager applies them to the real view. Both paths parse the config with NavBarUpdated and
 * render it through the static setNavBarType and setNavBarTitle. Route-type taps and back taps
 * come back through the listener methods and go to JavaScript as direct events via pushEvent. Each
 * method first offers its call to PatchProxy, and when the proxy reports the call as supported,
 * the proxy's result replaces the method body.
 */
package com.ctrip.ibu.crnplugin.crnmap;

import android.view.View;

import com.ctrip.ibu.crnplugin.newcrnmap.util.CRNMapUtil;
import com.facebook.react.bridge.DynamicFromMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.CtripMapNavBarView;
import ctrip.android.map.CtripMapRouterModel;
import ctrip.foundation.util.DeviceUtil;

import java.util.Map;

public class CRNMapNavBarTitleViewManager extends ViewGroupManager implements CtripMapNavBarView.OnRNNavBarTypeSelectListener, CtripMapNavBarView.OnRNBackBtnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Layout node for the bar: it keeps its own copy of the bar state so that Yoga can measure a
     * throwaway CtripMapNavBarView that carries the same title and choices as the real one.
     */
    public static class CtripMapNavBarViewShadowNode extends LayoutShadowNode implements YogaMeasureFunction {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean isNeedShowNavBarType;
        private boolean isNeedShowTime;
        private String mDrivingTimeText;
        private String mInitTransportType;
        private String mTitleMessage;
        private String mWalkingTimeText;
        /**
         * Height mode from the latest Yoga measure pass; it stays null until measure() first runs,
         * and prop setters re-measure only once it is set.
         */
        private YogaMeasureMode navBarHeightMode;

        /**
         * Copies the stored fields, including the title, into a fresh NavBarUpdated and renders it
         * with the same static helpers the manager uses, so the measured view matches what the
         * real view will show.
         */
        private void setNavBarData(CtripMapNavBarView ctripMapNavBarView) {
            if (PatchProxy.proxy(new Object[]{ctripMapNavBarView}, this, changeQuickRedirect, false, 472, new Class[]{CtripMapNavBarView.class}).isSupported) {
                return;
            }
            NavBarUpdated navBarUpdated = new NavBarUpdated();
            navBarUpdated.mTitleMessage = this.mTitleMessage;
            navBarUpdated.mInitTransportType = this.mInitTransportType;
            navBarUpdated.isNeedShowTime = this.isNeedShowTime;
            navBarUpdated.mDrivingTimeText = this.mDrivingTimeText;
            navBarUpdated.mWalkingTimeText = this.mWalkingTimeText;
            navBarUpdated.isNeedShowNavBarType = this.isNeedShowNavBarType;
            CRNMapNavBarTitleViewManager.setNavBarType(ctripMapNavBarView, navBarUpdated);
            CRNMapNavBarTitleViewManager.setNavBarTitle(ctripMapNavBarView, this.mTitleMessage);
        }

        private CtripMapNavBarViewShadowNode() {
            // Registers this node as its own Yoga measure function, so layout asks measure() for
            // the bar's size instead of deriving it from children.
            setMeasureFunction(this);
        }

        @ReactProp(name = "drawRouteViewConfig")
        public void setNavBarType(ReadableMap readableMap) {
            if (PatchProxy.proxy(new Object[]{readableMap}, this, changeQuickRedirect, false, 470, new Class[]{ReadableMap.class}).isSupported) {
                return;
            }
            // A fresh NavBarUpdated is parsed each time, so keys missing from the new config come
            // back as null or false and overwrite the previous values.
            NavBarUpdated parseTypeData = new NavBarUpdated().parseTypeData(readableMap);
            this.mInitTransportType = parseTypeData.mInitTransportType;
            this.isNeedShowTime = parseTypeData.isNeedShowTime;
            this.mDrivingTimeText = parseTypeData.mDrivingTimeText;
            this.mWalkingTimeText = parseTypeData.mWalkingTimeText;
            this.isNeedShowNavBarType = parseTypeData.isNeedShowNavBarType;
            // Before the first measure pass there is no height mode, so the prop is only stored;
            // markUpdated still flags the node so layout runs and measure() picks the value up.
            if (this.navBarHeightMode != null) {
                CtripMapNavBarView ctripMapNavBarView = new CtripMapNavBarView(getThemedContext());
                setNavBarData(ctripMapNavBarView);
                measureNavBarView(ctripMapNavBarView);
            }
            markUpdated();
        }

        @ReactProp(name = "titleMessage")
        public void setNavBarTitle(String str) {
            if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 471, new Class[]{String.class}).isSupported) {
                return;
            }
            this.mTitleMessage = str;
            // Re-measures only once a height mode is known, as in setNavBarType.
            if (this.navBarHeightMode != null) {
                CtripMapNavBarView ctripMapNavBarView = new CtripMapNavBarView(getThemedContext());
                setNavBarData(ctripMapNavBarView);
                measureNavBarView(ctripMapNavBarView);
            }
            markUpdated();
        }

        /**
         * Measures the given view at full screen width and writes its size, converted from pixels
         * to DIP, back as this node's style width and height; failures are printed and leave the
         * previous size.
         */
        private void measureNavBarView(CtripMapNavBarView ctripMapNavBarView) {
            if (PatchProxy.proxy(new Object[]{ctripMapNavBarView}, this, changeQuickRedirect, false, 474, new Class[]{CtripMapNavBarView.class}).isSupported) {
                return;
            }
            try {
                // The width spec is always EXACTLY the screen width, whatever width Yoga offers.
                int make = View.MeasureSpec.makeMeasureSpec(DeviceUtil.getScreenWidth(), 1073741824);
                YogaMeasureMode yogaMeasureMode = this.navBarHeightMode;
                // Maps the Yoga height mode to an Android MeasureSpec mode: UNDEFINED becomes
                // UNSPECIFIED (0), EXACTLY stays EXACTLY, and any other mode (AT_MOST) falls
                // through to AT_MOST (Integer.MIN_VALUE).
                int i = Integer.MIN_VALUE;
                if (yogaMeasureMode == YogaMeasureMode.UNDEFINED) {
                    i = 0;
                } else if (yogaMeasureMode == YogaMeasureMode.EXACTLY) {
                    i = 1073741824;
                }
                // The height size in the spec is always 0; only the mode varies, so the bar's own
                // measurement decides its height.
                ctripMapNavBarView.measure(make, View.MeasureSpec.makeMeasureSpec(0, i));
                WritableNativeMap writableNativeMap = new WritableNativeMap();
                // The measured pixels are divided by display density, e.g. a 168 px height at
                // density 3 is stored as 56 DIP.
                writableNativeMap.putDouble("height", PixelUtil.toDIPFromPixel(ctripMapNavBarView.getMeasuredHeight()));
                setHeight(DynamicFromMap.create(writableNativeMap, "height"));
                WritableNativeMap writableNativeMap2 = new WritableNativeMap();
                writableNativeMap2.putDouble("width", PixelUtil.toDIPFromPixel(ctripMapNavBarView.getMeasuredWidth()));
                setWidth(DynamicFromMap.create(writableNativeMap2, "width"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Yoga's callback for this leaf: it records the height mode, builds and fills a throwaway
         * bar, measures it and returns its measured width and height packed into one long.
         */
        @Override // com.facebook.yoga.YogaMeasureFunction
        public long measure(YogaNode yogaNode, float f, YogaMeasureMode yogaMeasureMode, float f2, YogaMeasureMode yogaMeasureMode2) {
            Object[] objArr = {yogaNode, new Float(f), yogaMeasureMode, new Float(f2), yogaMeasureMode2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            Class cls = Float.TYPE;
            PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 473, new Class[]{YogaNode.class, cls, YogaMeasureMode.class, cls, YogaMeasureMode.class});
            if (proxy.isSupported) {
                return ((Long) proxy.result).longValue();
            }
            // Stored first so that measureNavBarView below and later prop updates use this pass's
            // height mode.
            this.navBarHeightMode = yogaMeasureMode2;
            CtripMapNavBarView ctripMapNavBarView = new CtripMapNavBarView(getThemedContext());
            setNavBarData(ctripMapNavBarView);
            measureNavBarView(ctripMapNavBarView);
            return YogaMeasureOutput.make(ctripMapNavBarView.getMeasuredWidth(), ctripMapNavBarView.getMeasuredHeight());
        }
    }

    /**
     * Plain holder for one snapshot of bar state, shared by the shadow node and the manager's prop
     * setter; parseTypeData fills it from the JS config, and setNavBarType reads it.
     */
    public static class NavBarUpdated {
        public static ChangeQuickRedirect changeQuickRedirect;
        boolean isNeedShowNavBarType;
        boolean isNeedShowTime;
        String mDrivingTimeText;
        String mInitTransportType;
        String mTitleMessage;
        String mWalkingTimeText;

        NavBarUpdated() {
        }

        /**
         * Fills this holder from the config map and returns the same instance for chaining.
         */
        public NavBarUpdated parseTypeData(ReadableMap readableMap) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{readableMap}, this, changeQuickRedirect, false, 475, new Class[]{ReadableMap.class});
            if (proxy.isSupported) {
                return (NavBarUpdated) proxy.result;
            }
            // Any non-empty config means the route-type choices are shown, even when none of the
            // four keys below is present; each missing key keeps the field's default.
            if (readableMap != null && readableMap.toHashMap() != null && !readableMap.toHashMap().isEmpty()) {
                this.isNeedShowNavBarType = true;
                if (readableMap.hasKey("initTransportType")) {
                    this.mInitTransportType = readableMap.getString("initTransportType");
                }
                if (readableMap.hasKey("isNeedShowTime")) {
                    this.isNeedShowTime = readableMap.getBoolean("isNeedShowTime");
                }
                if (readableMap.hasKey("drivingTimeText")) {
                    this.mDrivingTimeText = readableMap.getString("drivingTimeText");
                }
                if (readableMap.hasKey("walkingTimeText")) {
                    this.mWalkingTimeText = readableMap.getString("walkingTimeText");
                }
            } else {
                this.mInitTransportType = null;
                this.isNeedShowTime = false;
                this.mDrivingTimeText = null;
                this.mWalkingTimeText = null;
                this.isNeedShowNavBarType = false;
            }
            return this;
        }
    }

    /**
     * Null views are ignored, so callers can pass any view without checking.
     */
    private static void setNavBarTitle(CtripMapNavBarView ctripMapNavBarView, String str) {
        if (PatchProxy.proxy(new Object[]{ctripMapNavBarView, str}, null, changeQuickRedirect, true, 461, new Class[]{CtripMapNavBarView.class, String.class}).isSupported || ctripMapNavBarView == null) {
            return;
        }
        ctripMapNavBarView.showNavBarMessage(str);
    }

    /**
     * Renders choice visibility, initial route type and time texts onto the bar; null inputs are
     * ignored.
     */
    private static void setNavBarType(CtripMapNavBarView ctripMapNavBarView, NavBarUpdated navBarUpdated) {
        if (PatchProxy.proxy(new Object[]{ctripMapNavBarView, navBarUpdated}, null, changeQuickRedirect, true, 460, new Class[]{CtripMapNavBarView.class, NavBarUpdated.class}).isSupported || ctripMapNavBarView == null || navBarUpdated == null) {
            return;
        }
        // Hiding skips all later steps, so the initial type and time texts are not touched while
        // the choices are hidden.
        if (!navBarUpdated.isNeedShowNavBarType) {
            ctripMapNavBarView.hideNavBarChoice();
            return;
        }
        ctripMapNavBarView.showNavBarChoices(null);
        // The initial transport type is applied only until the view reports its initial type as
        // done, so later config updates do not override the user's selection.
        if (!ctripMapNavBarView.isInitTypeDone()) {
            String str = navBarUpdated.mInitTransportType;
            CtripMapRouterModel.RouterType routerType = CtripMapRouterModel.RouterType.DRIVING;
            // Matched case-insensitively against each router type's name; a null or unmatched
            // value selects nothing.
            if (routerType.mName.equalsIgnoreCase(str)) {
                ctripMapNavBarView.setSelectRouterType(routerType);
            } else {
                CtripMapRouterModel.RouterType routerType2 = CtripMapRouterModel.RouterType.WALKING;
                if (routerType2.mName.equalsIgnoreCase(str)) {
                    ctripMapNavBarView.setSelectRouterType(routerType2);
                }
            }
        }
        // Time texts are passed only when isNeedShowTime is set; otherwise both are null, e.g. a
        // config with drivingTimeText but isNeedShowTime false shows no times.
        String str2 = null;
        String str3 = navBarUpdated.isNeedShowTime ? navBarUpdated.mDrivingTimeText : null;
        if (navBarUpdated.isNeedShowTime) {
            str2 = navBarUpdated.mWalkingTimeText;
        }
        ctripMapNavBarView.setNavBarChoiceText(str3, str2);
    }

    @Override // com.facebook.react.uimanager.ViewManager
    public ReactShadowNode createShadowNodeInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 467, new Class[0]);
        if (proxy.isSupported) {
            return (ReactShadowNode) proxy.result;
        }
        // Delegates to createLayoutShadowNode so the node type matches getShadowNodeClass.
        return createLayoutShadowNode();
    }

    @Override // com.facebook.react.uimanager.ViewManager
    public View createViewInstance(ThemedReactContext themedReactContext) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{themedReactContext}, this, changeQuickRedirect, false, 466, new Class[]{ThemedReactContext.class});
        return proxy.isSupported ? (View) proxy.result : buildNavBarView(themedReactContext);
    }

    @Override // com.facebook.react.uimanager.ViewManager
    public Map getExportedCustomDirectEventTypeConstants() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 465, new Class[0]);
        // Registers both direct events with registration names equal to the event names pushed by
        // pushEvent, so JS receives them as props of the same names.
        return proxy.isSupported ? (Map) proxy.result : MapBuilder.of("onDrawRouteActionPress", MapBuilder.of("registrationName", "onDrawRouteActionPress"), "onBackBtnPress", MapBuilder.of("registrationName", "onBackBtnPress"));
    }

    @Override // com.facebook.react.uimanager.ViewManager
    public String getName() {
        return "CRNMapNavBarTitleView";
    }

    @Override // com.facebook.react.uimanager.ViewManager
    public Class getShadowNodeClass() {
        return CtripMapNavBarViewShadowNode.class;
    }

    /**
     * Fired by the real bar when a route type is chosen; the chosen type string is forwarded to JS
     * as the "type" field of onDrawRouteActionPress.
     */
    @Override // ctrip.android.map.CtripMapNavBarView.OnRNNavBarTypeSelectListener
    public void navBarTypeSelect(CtripMapNavBarView ctripMapNavBarView, String str) {
        if (PatchProxy.proxy(new Object[]{ctripMapNavBarView, str}, this, changeQuickRedirect, false, 462, new Class[]{CtripMapNavBarView.class, String.class}).isSupported) {
            return;
        }
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString("type", str);
        pushEvent(ctripMapNavBarView, "onDrawRouteActionPress", writableNativeMap);
    }

    @Override // ctrip.android.map.CtripMapNavBarView.OnRNBackBtnClickListener
    public void onClick(CtripMapNavBarView ctripMapNavBarView) {
        if (PatchProxy.proxy(new Object[]{ctripMapNavBarView}, this, changeQuickRedirect, false, 463, new Class[]{CtripMapNavBarView.class}).isSupported) {
            return;
        }
        pushEvent(ctripMapNavBarView, "onBackBtnPress", new WritableNativeMap());
    }

    /**
     * Set by buildNavBarView and overwritten by each later view it builds; pushEvent needs it to
     * reach JS.
     */
    private ThemedReactContext mReactContext;

    /**
     * Sends an event to JS targeted at the view's id; it is dropped when the view is null or no
     * view has been built yet, so there is no context.
     */
    void pushEvent(View view, String str, WritableMap writableMap) {
        if (PatchProxy.proxy(new Object[]{view, str, writableMap}, this, changeQuickRedirect, false, 464, new Class[]{View.class, String.class, WritableMap.class}).isSupported) {
            return;
        }
        ReactContext reactContext = this.mReactContext;
        if (reactContext != null && view != null) {
            reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), str, writableMap);
        }
    }

    /**
     * Same prop name as the shadow node's setter: the shadow node uses it for sizing, this one
     * draws the title on the real view.
     */
    @ReactProp(name = "titleMessage")
    public void setNavBarTitleText(CtripMapNavBarView ctripMapNavBarView, String str) {
        if (PatchProxy.proxy(new Object[]{ctripMapNavBarView, str}, this, changeQuickRedirect, false, 459, new Class[]{CtripMapNavBarView.class, String.class}).isSupported) {
            return;
        }
        setNavBarTitle(ctripMapNavBarView, str);
    }

    /**
     * Parses the config into a fresh holder and renders it on the real view; the shadow node does
     * the same parsing for sizing.
     */
    @ReactProp(name = "drawRouteViewConfig")
    public void setNavBarTypeChoice(CtripMapNavBarView ctripMapNavBarView, ReadableMap readableMap) {
        if (PatchProxy.proxy(new Object[]{ctripMapNavBarView, readableMap}, this, changeQuickRedirect, false, 458, new Class[]{CtripMapNavBarView.class, ReadableMap.class}).isSupported) {
            return;
        }
        setNavBarType(ctripMapNavBarView, new NavBarUpdated().parseTypeData(readableMap));
    }

    public LayoutShadowNode createLayoutShadowNode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 456, new Class[0]);
        return proxy.isSupported ? (LayoutShadowNode) proxy.result : new CtripMapNavBarViewShadowNode();
    }

    /**
     * Creates the real bar, stores the React context for events, and routes back and route-type
     * taps to this manager.
     */
    public CtripMapNavBarView buildNavBarView(ThemedReactContext themedReactContext) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{themedReactContext}, this, changeQuickRedirect, false, 457, new Class[]{ThemedReactContext.class});
        if (proxy.isSupported) {
            return (CtripMapNavBarView) proxy.result;
        }
        this.mReactContext = themedReactContext;
        CtripMapNavBarView ctripMapNavBarView = new CtripMapNavBarView(themedReactContext);
        ctripMapNavBarView.setFromCRN(true);
        ctripMapNavBarView.setRNBackBtnClickListener(this);
        // The plain back click listener is cleared, so back taps reach only the React Native
        // listener set above.
        ctripMapNavBarView.setBackClickListener(null);
        ctripMapNavBarView.setRNNavBarSelectListener(this);
        // Choices start hidden and appear only once a non-empty drawRouteViewConfig arrives.
        ctripMapNavBarView.hideNavBarChoice();
        CRNMapUtil.logCRNMapModuleCall(this);
        return ctripMapNavBarView;
    }
}
