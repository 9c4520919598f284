/*
 * Registers the camera as the React Native component CRNCameraView. createViewInstance wires four
 * view callbacks: action support, camera position, flash state and photo result. Each callback
 * turns its data into a map and dispatches it as a direct event on the view's tag. The
 * crnParamData prop sets camera params, five named commands drive photo, flash, facing and appear
 * or disappear, and dropping a view releases it before the base cleanup.
 */
package ctrip.base.ui.mediatools.plugin.crn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.base.ui.mediatools.camera.CTCameraParams;
import ctrip.base.ui.mediatools.camera.CameraActionSupportModel;
import ctrip.base.ui.mediatools.camera.CameraFacing;
import ctrip.base.ui.mediatools.camera.CameraFlashMode;
import ctrip.base.ui.mediatools.camera.TakePhotoCallbackInfo;
import ctrip.base.ui.mediatools.camera.callbck.OnCameraActionSupportCallback;
import ctrip.base.ui.mediatools.camera.callbck.OnCameraPositionChangedCallback;
import ctrip.base.ui.mediatools.camera.callbck.OnFlashStateChangedCallback;
import ctrip.base.ui.mediatools.camera.callbck.TakePhotoCallback;
import ctrip.base.ui.mediatools.plugin.HybridCameraUtil;
import ctrip.base.ui.mediatools.selector.util.CTMediaSelectorLogUtil;
import ctrip.crn.utils.ReactNativeJson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CRNCameraViewManager extends SimpleViewManager<CRNCameraView> {
  /**
   * Each name is also its registrationName and so the JS prop that receives that event.
   */
  private static final String EVENT_ON_TAKE_PHOTO_CALLBACK = "onTakePhotoCallback";
  private static final String EVENT_ON_CAMERA_ACTION_SUPPORT_CALLBACK = "onCameraActionSupportCallback";
  private static final String EVENT_ON_CAMERA_POSITION_CHANGED_CALLBACK = "onCameraPositionChangedCallback";
  private static final String EVENT_ON_FLASH_STATE_CHANGED_CALLBACK = "onFlashStateChangedCallback";

  /**
   * Ids 0 to 4 are what getCommandsMap hands to JS and what receiveCommand switches on. An id
   * changed in one place must be changed in the other.
   */
  private static final int COMMAND_TAKEPHOTO_ID = 0;
  private static final int COMMAND_SWITCHFLASH_ID = 1;
  private static final int COMMAND_SWITCHCAMERA_ID = 2;
  private static final int COMMAND_VIEWAPPEAR_ID = 3;
  private static final int COMMAND_VIEWDISAPPEAR_ID = 4;
  /**
   * Every PatchProxy.proxy call here receives this field, and each anonymous callback carries its
   * own.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @Nullable
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57433,
        new Class[0]);
    if (result.isSupported) {
      return (Map<String, Object>) result.result;
    }
    // Four key and value pairs register all four events as direct events under their own names.
    return MapBuilder.<String, Object>of(
        EVENT_ON_TAKE_PHOTO_CALLBACK, MapBuilder.of("registrationName", EVENT_ON_TAKE_PHOTO_CALLBACK),
        EVENT_ON_CAMERA_ACTION_SUPPORT_CALLBACK, MapBuilder.of("registrationName", EVENT_ON_CAMERA_ACTION_SUPPORT_CALLBACK),
        EVENT_ON_CAMERA_POSITION_CHANGED_CALLBACK, MapBuilder.of("registrationName", EVENT_ON_CAMERA_POSITION_CHANGED_CALLBACK),
        EVENT_ON_FLASH_STATE_CHANGED_CALLBACK, MapBuilder.of("registrationName", EVENT_ON_FLASH_STATE_CHANGED_CALLBACK)
    );
  }

  /**
   * Dispatches the event to the JS component whose tag equals view.getId(). The ThemedReactContext
   * cast holds because createViewInstance builds views from that context.
   */
  private void callbackEvent(CRNCameraView view, String eventName, WritableMap writableMap) {
    if (PatchProxy.proxy(new Object[]{view, eventName, writableMap}, this, changeQuickRedirect,
        false, 57435, new Class[]{CRNCameraView.class, String.class, WritableMap.class}).isSupported) {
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
  public CRNCameraView createViewInstance(@NonNull ThemedReactContext reactContext) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 57429,
        new Class[]{ThemedReactContext.class});
    if (result.isSupported) {
      return (CRNCameraView) result.result;
    }
    // Listeners are set once, at creation. Each one captures this view, so an event always goes to
    // the instance that raised it.
    CRNCameraView view  = new CRNCameraView(reactContext);
    view.setOnCameraActionSupportCallback(new OnCameraActionSupportCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onCameraActionSupportResult(CameraActionSupportModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 57440,
            new Class[]{CameraActionSupportModel.class}).isSupported) {
          return;
        }
        // HybridCameraUtil first turns the support model into JSON, and that JSON is then
        // converted into a map.
        callbackEvent(view, EVENT_ON_CAMERA_ACTION_SUPPORT_CALLBACK, ReactNativeJson.convertJsonToMap(
            HybridCameraUtil.convertJSONObject(model)));
      }
    });
    view.setOnCameraPositionChangedCallback(new OnCameraPositionChangedCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onCameraPositionChanged(CameraFacing cameraFacing) {
        if (PatchProxy.proxy(new Object[]{cameraFacing}, this, changeQuickRedirect, false, 57441,
            new Class[]{CameraFacing.class}).isSupported) {
          return;
        }
        // A null facing sends no event. Otherwise the map holds only the integer from getPosition
        // under the key position.
        if (cameraFacing != null) {
          WritableNativeMap writableNativeMap = new WritableNativeMap();
          writableNativeMap.putInt("position", cameraFacing.getPosition());
          callbackEvent(view, EVENT_ON_CAMERA_POSITION_CHANGED_CALLBACK, writableNativeMap);
        }
      }
    });
    view.setOnFlashStateChangedCallback(new OnFlashStateChangedCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onFlashStateChanged(CameraFlashMode cameraFlashMode) {
        if (PatchProxy.proxy(new Object[]{cameraFlashMode}, this, changeQuickRedirect, false, 57442,
            new Class[]{CameraFlashMode.class}).isSupported) {
          return;
        }
        // A null mode sends no event. Otherwise the map holds only the integer from getState under
        // the key state.
        if (cameraFlashMode != null) {
          WritableNativeMap writableNativeMap = new WritableNativeMap();
          writableNativeMap.putInt("state", cameraFlashMode.getState());
          callbackEvent(view, EVENT_ON_FLASH_STATE_CHANGED_CALLBACK, writableNativeMap);
        }
      }
    });
    view.setTakePhotoCallback(new TakePhotoCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onTakePictureResult(TakePhotoCallbackInfo takePhotoCallbackInfo) {
        if (PatchProxy.proxy(new Object[]{takePhotoCallbackInfo}, this, changeQuickRedirect, false, 57443,
            new Class[]{TakePhotoCallbackInfo.class}).isSupported) {
          return;
        }
        // The event and the selection log both use this JSON. When the JSON is null, the log
        // receives an empty string.
        JSONObject json = HybridCameraUtil.toCameraTakePhotoResult(takePhotoCallbackInfo);
        callbackEvent(view, EVENT_ON_TAKE_PHOTO_CALLBACK, ReactNativeJson.convertJsonToMap(json));
        CTMediaSelectorLogUtil.mediaSelectedCallBackLog("camera", json != null ? json.toString() : "");

      }
    });
    return view;
  }

  @ReactProp(name = "crnParamData")
  public void setCrnParamData(CRNCameraView view, ReadableMap data) {
    if (PatchProxy.proxy(new Object[]{view, data}, this, changeQuickRedirect, false, 57430,
        new Class[]{CRNCameraView.class, ReadableMap.class}).isSupported) {
      return;
    }
    // The prop map is converted into CTCameraParams, and the result is passed on as it is,
    // including null.
    CTCameraParams params = ReactNativeJson.convertToPOJO(
            data,
            CTCameraParams.class
    );
    view.setParams(params);
  }




  /**
   * 用于注册支持commands并设置每个命令的唯一int值
   */
  @Nullable
  @Override
  public Map<String, Integer> getCommandsMap() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57431,
        new Class[0]);
    if (result.isSupported) {
      return (Map<String, Integer>) result.result;
    }
    // The map keys are the command names JS sends. Each key is tied to one of the ids switched on
    // in receiveCommand.
    Map<String, Integer> map = new HashMap<>();
    map.put("takePhoto", COMMAND_TAKEPHOTO_ID);
    map.put("switchFlash", COMMAND_SWITCHFLASH_ID);
    map.put("switchCamera", COMMAND_SWITCHCAMERA_ID);
    map.put("viewAppear", COMMAND_VIEWAPPEAR_ID);
    map.put("viewDisappear", COMMAND_VIEWDISAPPEAR_ID);
    return map;
  }

  @Override
  public void receiveCommand(@NonNull CRNCameraView view, int commandId, @Nullable ReadableArray args) {
    if (PatchProxy.proxy(new Object[]{view, commandId, args}, this, changeQuickRedirect, false, 57432,
        new Class[]{CRNCameraView.class, int.class, ReadableArray.class}).isSupported) {
      return;
    }
    // An unknown id matches no case and does nothing. Unlike the asset manager, this method never
    // calls super.receiveCommand.
    switch (commandId) {
      case COMMAND_TAKEPHOTO_ID:
        view.takePhoto();
        break;
      case COMMAND_SWITCHFLASH_ID:
        // switchFlash is still called with null when args is missing or empty, the first map is
        // null, or the map has no state key.
        CameraFlashMode cameraFlashMode = null;
        if (args != null && args.size() > 0) {
          // The first arg is read as a map, so JS passes an object such as one with a state key.
          ReadableMap readableMap = args.getMap(0);
          if (readableMap != null && readableMap.hasKey("state")) {
            int state = readableMap.getInt("state");
            // The integer state is mapped to a mode, and whatever comes back is handed to
            // switchFlash.
            cameraFlashMode = CameraFlashMode.getCameraFlashModeByState(state);
          }
        }
        view.switchFlash(cameraFlashMode);
        break;
      case COMMAND_SWITCHCAMERA_ID:
        // This follows the same pattern as flash: a missing position key leaves facing null, and
        // switchCamera still runs with null.
        CameraFacing cameraFacing = null;
        if (args != null && args.size() > 0) {
          ReadableMap readableMap = args.getMap(0);
          if (readableMap != null && readableMap.hasKey("position")) {
            int position = readableMap.getInt("position");
            // The integer position is mapped to a facing, and the result goes to switchCamera
            // unchanged.
            cameraFacing = CameraFacing.getCameraFacingBgPosition(position);
          }
        }
        view.switchCamera(cameraFacing);
        break;
      case COMMAND_VIEWAPPEAR_ID:
        // viewAppear calls onResume and viewDisappear calls onStop, so JS drives these two
        // lifecycle steps explicitly.
        view.onResume();
        break;
      case COMMAND_VIEWDISAPPEAR_ID:
        view.onStop();
        break;
    }
  }

  @Override
  public void onDropViewInstance(CRNCameraView view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 57434,
        new Class[]{CRNCameraView.class}).isSupported) {
      return;
    }
    // release runs before the base cleanup. A null view skips it.
    if (view != null) {
      view.release();
    }
    super.onDropViewInstance(view);
  }

  @NonNull
  @Override
  public String getName() {
    // This is the native component name, and JS must request the component with this same string.
    return "CRNCameraView";
  }
}
