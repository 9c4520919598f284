/*
 * Registers the asset selector as the React Native component CRNAssetSelectView. The crnParamData
 * prop is converted into selector params that carry two callbacks. Item clicks and
 * scroll-direction changes arrive as JSON, are converted into maps and are dispatched as direct
 * events on the view's tag. One command, forbiddenScroll, turns scrolling off or on, and dropping
 * a view calls its onDestroy before the base cleanup.
 */
package ctrip.base.ui.mediatools.plugin.crn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.ui.mediatools.plugin.HybridAssetSelectUtil;
import ctrip.base.ui.mediatools.plugin.model.HybridAssetSelectParams;
import ctrip.crn.utils.ReactNativeJson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CRNAssetSelectViewManager extends SimpleViewManager<CRNAssetSelectView> {

  /**
   * Each event name is also its registrationName and therefore the name of the JS prop that
   * receives it. Renaming one changes that prop.
   */
  private static final String EVENT_ON_SELECT_ASSET_CALLBACK = "onSelectAssetCallback";
  private static final String EVENT_ON_SELECT_ASSET_SCROLL_DIRECTION_CALLBACK = "onSelectAssetScrollDirectionCallback";

  /**
   * getCommandsMap hands this id to JS and receiveCommand compares against it, so both places
   * depend on this one value.
   */
  private static final int COMMAND_FORBIDDENSCROLL = 1;
  public static ChangeQuickRedirect changeQuickRedirect;


  @Override
  @Nullable
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    // A supported proxy result is returned in place of the map built below.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57417,
        new Class[0]);
    if (result.isSupported) {
      return (Map<String, Object>) result.result;
    }
    return MapBuilder.<String, Object>of(
        EVENT_ON_SELECT_ASSET_CALLBACK, MapBuilder.of("registrationName", EVENT_ON_SELECT_ASSET_CALLBACK),
        EVENT_ON_SELECT_ASSET_SCROLL_DIRECTION_CALLBACK, MapBuilder.of("registrationName", EVENT_ON_SELECT_ASSET_SCROLL_DIRECTION_CALLBACK));
  }

  /**
   * Sends a direct event to the JS component whose tag equals view.getId(). The ThemedReactContext
   * cast holds for views made by createViewInstance.
   */
  private void callbackEvent(CRNAssetSelectView view, String eventName, WritableMap writableMap) {
    if (PatchProxy.proxy(new Object[]{view, eventName, writableMap}, this, changeQuickRedirect,
        false, 57419, new Class[]{CRNAssetSelectView.class, String.class, WritableMap.class}).isSupported) {
      return;
    }
    ThemedReactContext reactContext = (ThemedReactContext) view.getContext();
    reactContext.getCatalystInstance()
        .getNativeModule(UIManagerModule.class)
        .getEventDispatcher()
        .dispatchEvent(
            new OnCRNCallbackEvent(
                eventName,
                view.getId(),
                writableMap
            )
        );
  }

  @NonNull
  @Override
  public CRNAssetSelectView createViewInstance(@NonNull ThemedReactContext reactContext) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 57413,
        new Class[]{ThemedReactContext.class});
    if (result.isSupported) {
      return (CRNAssetSelectView) result.result;
    }
    CRNAssetSelectView view = new CRNAssetSelectView(reactContext);
    return view;
  }

  @ReactProp(name = "crnParamData")
  public void setCrnParamData(CRNAssetSelectView view, ReadableMap data) {
    if (PatchProxy.proxy(new Object[]{view, data}, this, changeQuickRedirect, false, 57414,
        new Class[]{CRNAssetSelectView.class, ReadableMap.class}).isSupported) {
      return;
    }
    // If the prop map does not convert into the POJO (a null result), no params are set on the
    // view.
    HybridAssetSelectParams hybridAssetSelectParams = ReactNativeJson.convertToPOJO
        (
            data,
            HybridAssetSelectParams.class
        );
    if (hybridAssetSelectParams != null) {
      view.setParams(HybridAssetSelectUtil.convertToCTMediaSelectorParams(
          hybridAssetSelectParams,
          new HybridAssetSelectUtil.HybridAssetSelectCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMediaListItemClick(JSONObject json) {
              if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 57424,
                  new Class[]{JSONObject.class}).isSupported) {
                return;
              }
              // An item click reaches JS as onSelectAssetCallback, with its JSON converted into a
              // map.
              callbackEvent(view, EVENT_ON_SELECT_ASSET_CALLBACK, ReactNativeJson.convertJsonToMap(
                  json));
            }
          },
          new HybridAssetSelectUtil.HybridAssetSelectScrollDirectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollDirectionCallback(JSONObject json) {
              if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 57425,
                  new Class[]{JSONObject.class}).isSupported) {
                return;
              }
              // A scroll-direction change reaches JS as its own event, also carrying the converted
              // JSON.
              callbackEvent(view, EVENT_ON_SELECT_ASSET_SCROLL_DIRECTION_CALLBACK, ReactNativeJson.convertJsonToMap(
                  json));
            }
          }
      ));
    }
  }




  /**
   * 用于注册支持commands并设置每个命令的唯一int值
   */
  @Nullable
  @Override
  public Map<String, Integer> getCommandsMap() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57415,
        new Class[0]);
    if (result.isSupported) {
      return (Map<String, Integer>) result.result;
    }
    Map<String, Integer> map = new HashMap<>();
    // The key is the command name used from JS, and the value must equal the id tested in
    // receiveCommand.
    map.put("forbiddenScroll", COMMAND_FORBIDDENSCROLL);
    return map;
  }

  @Override
  public void receiveCommand(@NonNull CRNAssetSelectView view, int commandId, @Nullable ReadableArray args) {
    if (PatchProxy.proxy(new Object[]{view, commandId, args}, this, changeQuickRedirect, false, 57416,
        new Class[]{CRNAssetSelectView.class, int.class, ReadableArray.class}).isSupported) {
      return;
    }
    // The base handler runs first, and only forbiddenScroll is handled here.
    super.receiveCommand(view, commandId, args);
    if (commandId == COMMAND_FORBIDDENSCROLL) {
      // Null or empty args are ignored. The flag is read from the first arg. If that arg is not a
      // boolean, getBoolean throws, the trace is printed, and forbiddenScroll is not called.
      if (args != null && args.size() > 0) {
          try {
            boolean forbiddenScroll = args.getBoolean(0);
            view.forbiddenScroll(forbiddenScroll);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
    }
  }

  @Override
  public void onDropViewInstance(CRNAssetSelectView view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 57418,
        new Class[]{CRNAssetSelectView.class}).isSupported) {
      return;
    }
    // onDestroy runs before the base cleanup. A null view skips it.
    if (view != null) {
      view.onDestroy();
    }
    super.onDropViewInstance(view);
  }

  @NonNull
  @Override
  public String getName() {
    // This is the native component name, and JS must ask for the component by this exact string.
    return "CRNAssetSelectView";
  }
}
