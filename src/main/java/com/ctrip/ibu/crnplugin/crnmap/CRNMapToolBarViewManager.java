/*
 * Exposes a native map toolbar to React Native as CRNMapToolsView. The actionItems and toolItems
 * props arrive twice. The view manager applies them to the real CtripMapToolBarView.
 * CtripMapToolBarViewShadowNode keeps its own copy, builds a throwaway toolbar from it and
 * measures that so Yoga can size the node. Both paths parse arrays through ToolBarUpdated and
 * apply them with the same static setters. Toolbar taps come back through the two listener
 * interfaces and go to JavaScript as onActionItemClicked and onToolItemClicked. Each method first
 * calls PatchProxy.proxy and returns its result instead of running the body when isSupported is
 * true.
 */
package com.ctrip.ibu.crnplugin.crnmap;

import android.text.TextUtils;
import android.view.View;

import com.ctrip.ibu.crnplugin.newcrnmap.util.CRNMapUtil;
import com.facebook.react.bridge.DynamicFromMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.PixelUtil;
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

import ctrip.android.map.CtripMapToolBarView;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CRNMapToolBarViewManager extends ViewGroupManager implements CtripMapToolBarView.OnActionItemClickListener, CtripMapToolBarView.OnToolbarSelectListenerForCRN {
    /**
     * Passed to every PatchProxy.proxy call in this class; being static, one value serves all
     * manager instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by buildView with the context of the most recently built view and read by pushEvent;
     * until a view is built it stays null and no events are sent.
     */
    private ThemedReactContext mReactContext;

    /**
     * Shared sender for both click callbacks; type must equal a registration name exported by
     * getExportedCustomDirectEventTypeConstants for JavaScript to see the event.
     */
    private void pushEvent(View viewToUpdate, String type, WritableMap data) {
        // Events are dropped silently when there is no context or view; the view's React tag id
        // routes the event to the matching JS component.
        if (!PatchProxy.proxy(new Object[]{viewToUpdate, type, data}, this, changeQuickRedirect, false, 484, new Class[]{View.class, String.class, WritableMap.class}).isSupported && this.mReactContext != null && viewToUpdate != null) {
            this.mReactContext.getJSModule(RCTEventEmitter.class).receiveEvent(viewToUpdate.getId(), type, data);
        }
    }

    @Override
    public LayoutShadowNode createShadowNodeInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 487, new Class[0]);
        // Same dispatch pattern as createViewInstance: a non-supported proxy result falls through
        // to the public builder, which also gives the Yoga measure hook.
        return result.isSupported ? (LayoutShadowNode)result.result : this.buildShadowNode();
    }

    @Override
    public View createViewInstance(ThemedReactContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 486, new Class[]{ThemedReactContext.class});
        return result.isSupported ? (View)result.result : this.buildView(reactContext);
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 485, new Class[0]);
        // Maps each native event name to an identical JS prop name, so pushEvent's
        // onToolItemClicked reaches the component's onToolItemClicked handler.
        return result.isSupported ? (Map)result.result : MapBuilder.of("onActionItemClicked", MapBuilder.of("registrationName", "onActionItemClicked"), "onToolItemClicked", MapBuilder.of("registrationName", "onToolItemClicked"));
    }

    @Override
    public String getName() {
        // JavaScript looks up this manager by this name, so changing it breaks every JS component
        // that renders the toolbar.
        return "CRNMapToolsView";
    }

    @Override
    public Class getShadowNodeClass() {
        return CtripMapToolBarViewShadowNode.class;
    }

    /**
     * The toolbar reports which action button was tapped; the manager is the listener for every
     * view it builds.
     */
    @Override
    public void onActionItemClick(CtripMapToolBarView view, String type) {
        if (!PatchProxy.proxy(new Object[]{view, type}, this, changeQuickRedirect, false, 482, new Class[]{CtripMapToolBarView.class, String.class}).isSupported) {
            // The payload carries only the raw type string from the toolbar, for example {type:
            // "refresh"}.
            WritableMap data = new WritableNativeMap();
            data.putString("type", type);
            this.pushEvent(view, "onActionItemClicked", data);
        }
    }

    @ReactProp(
            name = "actionItems"
    )
    public void setActionItems(CtripMapToolBarView webView, ReadableArray items) {
        if (!PatchProxy.proxy(new Object[]{webView, items}, this, changeQuickRedirect, false, 478, new Class[]{CtripMapToolBarView.class, ReadableArray.class}).isSupported) {
            // Parsing always yields a non-null holder, and a null array leaves both strings empty,
            // which hides both buttons.
            ToolBarUpdated updated = (new ToolBarUpdated()).parseActionData(items);
            this.setActionItems(webView, updated);
        }

    }

    @ReactProp(
            name = "toolItems"
    )
    public void setToolItems(CtripMapToolBarView webView, ReadableArray items) {
        if (!PatchProxy.proxy(new Object[]{webView, items}, this, changeQuickRedirect, false, 480, new Class[]{CtripMapToolBarView.class, ReadableArray.class}).isSupported) {
            // A null or empty array produces a null paramsList, which is passed on to
            // setToolBarDateList unchanged.
            ToolBarUpdated updated = (new ToolBarUpdated()).parseToolData(items);
            this.setToolItems(webView, updated);
        }

    }

    @Override
    public void toolBarItemSelect(CtripMapToolBarView view, CtripMapToolBarView.ToolBarItemParams params) {
        // Null params, or params whose item type was never recognised, produce no event.
        if (!PatchProxy.proxy(new Object[]{view, params}, this, changeQuickRedirect, false, 483, new Class[]{CtripMapToolBarView.class, CtripMapToolBarView.ToolBarItemParams.class}).isSupported && params != null) {
            if (params.mItemType != null) {
                WritableMap data = new WritableNativeMap();
                data.putString("type", params.mItemType.type);
                // Custom items report the title supplied in toolItems, or the enum default chosen
                // at parse time; built-in items report their enum title.
                if (params.mItemType == CtripMapToolBarView.ToolBarItemType.CUSTOM_TYPE) {
                    data.putString("title", params.mTitle);
                } else {
                    data.putString("title", params.mItemType.title);
                }

                this.pushEvent(view, "onToolItemClicked", data);
            }
        }
    }

    public LayoutShadowNode buildShadowNode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 476, new Class[0]);
        return result.isSupported ? (LayoutShadowNode)result.result : new CtripMapToolBarViewShadowNode();
    }

    public CtripMapToolBarView buildView(ThemedReactContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 477, new Class[]{ThemedReactContext.class});
        if (result.isSupported) {
            return (CtripMapToolBarView)result.result;
        } else {
            // Overwritten for every new view, so all views of this manager send events through the
            // latest context.
            this.mReactContext = reactContext;
            CtripMapToolBarView view = new CtripMapToolBarView(reactContext);
            view.setFromCRN(true);
            // Registering the manager itself means one listener serves every toolbar; pushEvent
            // tells them apart by view id.
            view.setActionItemClickListener(this);
            view.setToolBarSelectListenerForCRN(this);
            CRNMapUtil.logCRNMapModuleCall(this);
            return view;
        }
    }

    private static void setActionItems(CtripMapToolBarView webView, ToolBarUpdated updated) {
        if (!PatchProxy.proxy(new Object[]{webView, updated}, null, changeQuickRedirect, true, 479, new Class[]{CtripMapToolBarView.class, ToolBarUpdated.class}).isSupported) {
            if (webView != null) {
                // A button shows only when parseActionData found its type; a null holder hides
                // both.
                boolean showRefresh = updated != null && !TextUtils.isEmpty(updated.mRefresh);
                boolean showLocation = updated != null && !TextUtils.isEmpty(updated.mLocation);
                webView.setRefreshVisibility(showRefresh);
                webView.setLocationVisibility(showLocation);
            }

        }
    }

    /**
     * updated must be non-null whenever webView is non-null, because paramsList is read without a
     * check; paramsList itself may be null.
     */
    private static void setToolItems(CtripMapToolBarView webView, ToolBarUpdated updated) {
        if (!PatchProxy.proxy(new Object[]{webView, updated}, null, changeQuickRedirect, true, 481, new Class[]{CtripMapToolBarView.class, ToolBarUpdated.class}).isSupported) {
            if (webView != null) {
                webView.setToolBarDateList(updated.paramsList);
            }

        }
    }

    /**
     * Carries parsed prop data from the prop setters to the static appliers; the private
     * constructor limits creation to the classes in this file.
     */
    public static class ToolBarUpdated {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<CtripMapToolBarView.ToolBarItemParams> paramsList;
        String mRefresh;
        String mLocation;

        private ToolBarUpdated() {
        }

        private ToolBarUpdated parseActionData(ReadableArray actionArray) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{actionArray}, this, changeQuickRedirect, false, 495, new Class[]{ReadableArray.class});
            if (result.isSupported) {
                return (ToolBarUpdated)result.result;
            } else {
                // Both fields are reset first, so a type missing from the current array ends up
                // empty and its button is hidden, even if an earlier array had it.
                this.mLocation = "";
                this.mRefresh = "";
                if (actionArray == null) {
                    return this;
                } else {
                    for(int i = 0; i < actionArray.size(); ++i) {
                        ReadableMap item = actionArray.getMap(i);
                        if (item.hasKey("type")) {
                            String type = item.getString("type");
                            // Matching ignores case and keeps the string as sent: [{type:
                            // "Refresh"}] gives mRefresh "Refresh" and mLocation "", so only
                            // refresh is shown.
                            if (type.equalsIgnoreCase("location")) {
                                this.mLocation = type;
                            } else if (type.equalsIgnoreCase("refresh")) {
                                this.mRefresh = type;
                            }
                        }
                    }

                    return this;
                }
            }
        }

        private ToolBarUpdated parseToolData(ReadableArray toolsArray) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{toolsArray}, this, changeQuickRedirect, false, 496, new Class[]{ReadableArray.class});
            if (result.isSupported) {
                return (ToolBarUpdated)result.result;
            } else {
                // A null or empty array leaves paramsList null rather than an empty list.
                this.paramsList = null;
                if (toolsArray == null) {
                    return this;
                } else {
                    // custom items get consecutive ids after the built-in ones (1-4)
                    int customId = 5;

                    // Trace: [{type:"custom",title:"A"}, {type:"navigate"}, {type:"custom"}] gives
                    // ids 5, 1 and 6, with titles "A", the NAVIGATION title and the CUSTOM_TYPE
                    // title.
                    for(int i = 0; i < toolsArray.size(); ++i) {
                        ReadableMap item = toolsArray.getMap(i);
                        CtripMapToolBarView.ToolBarItemParams params = new CtripMapToolBarView.ToolBarItemParams();
                        // This "title" survives when the type is missing, unrecognised or "custom".
                        // Every other recognised type overwrites it with its enum title.
                        if (item.hasKey("title")) {
                            params.mTitle = item.getString("title");
                        }

                        if (item.hasKey("type")) {
                            String type = item.getString("type");
                            if ("navigate".equalsIgnoreCase(type)) {
                                params.mItemType = CtripMapToolBarView.ToolBarItemType.NAVIGATION;
                                params.mTitle = params.mItemType.title;
                                params.mItemId = 1;
                            } else if ("otherMap".equalsIgnoreCase(type)) {
                                params.mItemType = CtripMapToolBarView.ToolBarItemType.OTHER_MAP;
                                params.mTitle = params.mItemType.title;
                                params.mItemId = 2;
                            } else if ("search".equalsIgnoreCase(type)) {
                                params.mItemType = CtripMapToolBarView.ToolBarItemType.SEARCH_AREA;
                                params.mTitle = params.mItemType.title;
                                params.mItemId = 3;
                            } else if ("direction".equalsIgnoreCase(type)) {
                                params.mItemType = CtripMapToolBarView.ToolBarItemType.INQUIRE_CARD;
                                params.mTitle = params.mItemType.title;
                                params.mItemId = 4;
                            } else if ("custom".equalsIgnoreCase(type)) {
                                params.mItemType = CtripMapToolBarView.ToolBarItemType.CUSTOM_TYPE;
                                // Only custom items keep a supplied title; without one they fall
                                // back to the enum title.
                                if (params.mTitle == null) {
                                    params.mTitle = params.mItemType.title;
                                }
                                params.mItemId = customId;
                                ++customId;
                            }
                        }

                        // Every element is appended in input order, including one with no type or
                        // an unknown type, which keeps a null item type and the default id.
                        if (this.paramsList == null) {
                            this.paramsList = new ArrayList<>();
                        }

                        this.paramsList.add(params);
                    }

                    return this;
                }
            }
        }
    }

    /**
     * Sizes the toolbar for Yoga by measuring a freshly built CtripMapToolBarView that holds the
     * same prop data as the real one.
     */
    public static class CtripMapToolBarViewShadowNode extends LayoutShadowNode implements YogaMeasureFunction {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<CtripMapToolBarView.ToolBarItemParams> paramsList;
        private String mRefresh;
        private String mLocation;
        /**
         * Stays null until Yoga first calls measure; the prop setters use it to decide whether to
         * remeasure at once.
         */
        private YogaMeasureMode toolBarHeightMode;

        private CtripMapToolBarViewShadowNode() {
            // Registering itself makes Yoga call measure whenever this node needs a size.
            this.setMeasureFunction(this);
        }

        private void measureToolBarView(CtripMapToolBarView toolBarView) {
            if (!PatchProxy.proxy(new Object[]{toolBarView}, this, changeQuickRedirect, false, 493, new Class[]{CtripMapToolBarView.class}).isSupported) {
                // The width is always the full device screen width, whatever width Yoga offers.
                int width = DeviceUtil.getScreenWidth();
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                int heightMeasureSpec;
                // The height spec is chosen only from the stored Yoga height mode.
                if (this.toolBarHeightMode == YogaMeasureMode.UNDEFINED) {
                    heightMeasureSpec = 0;
                } else if (this.toolBarHeightMode == YogaMeasureMode.EXACTLY) {
                    heightMeasureSpec = 1073741824;
                } else {
                    heightMeasureSpec = -2147483648;
                }

                toolBarView.measure(widthMeasureSpec, heightMeasureSpec);
                WritableNativeMap nativeHeightMap = new WritableNativeMap();
                // Measured pixels are converted to DIP and wrapped as Dynamic values, because
                // setHeight and setWidth take Dynamic style values.
                nativeHeightMap.putDouble("height", PixelUtil.toDIPFromPixel(toolBarView.getMeasuredHeight()));
                this.setHeight(DynamicFromMap.create(nativeHeightMap, "height"));
                WritableNativeMap nativeWidthMap = new WritableNativeMap();
                nativeWidthMap.putDouble("width", PixelUtil.toDIPFromPixel(toolBarView.getMeasuredWidth()));
                this.setWidth(DynamicFromMap.create(nativeWidthMap, "width"));
            }
        }

        private void setToolBarData(CtripMapToolBarView view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 494, new Class[]{CtripMapToolBarView.class}).isSupported) {
                ToolBarUpdated updated = new ToolBarUpdated();
                // Copies this node's prop state so the throwaway view gets the same buttons and
                // items as the real view, through the manager's own appliers.
                updated.paramsList = this.paramsList;
                updated.mRefresh = this.mRefresh;
                updated.mLocation = this.mLocation;
                CRNMapToolBarViewManager.setActionItems(view, updated);
                CRNMapToolBarViewManager.setToolItems(view, updated);
            }
        }

        @Override
        public long measure(YogaNode node, float width, YogaMeasureMode widthMeasureMode, float height, YogaMeasureMode heightMeasureMode) {
            Class[] paramTypes = new Class[]{YogaNode.class, Float.TYPE, YogaMeasureMode.class, Float.TYPE, YogaMeasureMode.class};
            PatchProxyResult result = PatchProxy.proxy(new Object[]{node, width, widthMeasureMode, height, heightMeasureMode}, this, changeQuickRedirect, false, 492, paramTypes);
            if (result.isSupported) {
                return (Long)result.result;
            } else {
                // Stored before measuring, because measureToolBarView reads it and the prop
                // setters later rely on it being non-null.
                this.toolBarHeightMode = heightMeasureMode;
                CtripMapToolBarView toolBarView = new CtripMapToolBarView(this.getThemedContext());
                this.setToolBarData(toolBarView);
                this.measureToolBarView(toolBarView);
                // Returns the measured size in pixels, taken from the throwaway view.
                return YogaMeasureOutput.make(toolBarView.getMeasuredWidth(), toolBarView.getMeasuredHeight());
            }
        }

        @ReactProp(
                name = "actionItems"
        )
        public void setActionItems(ReadableArray items) {
            if (!PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 490, new Class[]{ReadableArray.class}).isSupported) {
                ToolBarUpdated updated = (new ToolBarUpdated()).parseActionData(items);
                // Kept on the node, because each measure builds a new view and has to reapply this
                // state.
                this.mLocation = updated.mLocation;
                this.mRefresh = updated.mRefresh;
                // Remeasures straight away only after a first measure has recorded a height mode;
                // before that, Yoga's first measure call picks the data up.
                if (this.toolBarHeightMode != null) {
                    CtripMapToolBarView toolBarView = new CtripMapToolBarView(this.getThemedContext());
                    this.setToolBarData(toolBarView);
                    this.measureToolBarView(toolBarView);
                }

                // Marks the node dirty so Yoga runs layout again with the new content.
                this.markUpdated();
            }
        }

        @ReactProp(
                name = "toolItems"
        )
        public void setToolItems(ReadableArray items) {
            if (!PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 491, new Class[]{ReadableArray.class}).isSupported) {
                ToolBarUpdated updated = (new ToolBarUpdated()).parseToolData(items);
                // A null paramsList here is stored as is and passed to the throwaway view on every
                // measure.
                this.paramsList = updated.paramsList;
                if (this.toolBarHeightMode != null) {
                    CtripMapToolBarView toolBarView = new CtripMapToolBarView(this.getThemedContext());
                    this.setToolBarData(toolBarView);
                    this.measureToolBarView(toolBarView);
                }

                this.markUpdated();
            }
        }
    }
}
