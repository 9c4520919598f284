/*
 * Registers the CRNPicker wheel view with React Native and maps JS props onto it. Items and
 * selection are staged on the view as props arrive, and onAfterUpdateTransaction applies them once
 * per batch through commitStagedData. PickerAdapter serves the labels to the wheel, and
 * PickerEventEmitter turns user selections into PickerItemSelectEvent events.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker;

import android.graphics.Color;
import android.text.TextUtils;

import com.ctrip.ibu.framework.baseview.widget.wheel.WheelAdapter;
import com.ctrip.ibu.framework.baseview.widget.wheel.WheelPickerView;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.picker.PickerItemSelectEvent;

import java.util.Arrays;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link ViewManager} for {@link CRNPicker}.
 */
public class CRNPickerManager extends SimpleViewManager<CRNPicker> {

  /**
   * The view stores this listener, and commitStagedData detaches and reattaches it, so position
   * changes made during a commit emit no event.
   */
  @Override
  public void addEventEmitters(ThemedReactContext reactContext, CRNPicker view) {
    // Do not use view.setOnItemSelectedListener(), it will change onselect behaviour!
    view.setOnSelectListener(new PickerEventEmitter(view, reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher()));
  }

  @Nonnull
  @Override
  public String getName() {
    return "CRNPicker";
  }

  @Nonnull
  @Override
  public CRNPicker createViewInstance(@Nonnull ThemedReactContext reactContext) {
    return new CRNPicker(reactContext.getCurrentActivity());
  }

  @ReactProp(name = "items")
  public void setItems(CRNPicker view, @Nullable ReadableArray items) {
    if (items != null) {
      // Each item contributes its "label", and a null entry becomes an empty string so positions
      // stay aligned with the JS array; for example, [{label:"A"}, null] gives ["A", ""].
      String[] content = new String[items.size()];
      for (int i = 0; i < items.size(); ++i) {
        ReadableMap item = items.getMap(i);
        content[i] = item != null ? item.getString("label") : "";
      }
      view.setAdapter(new PickerAdapter(content));
    } else {
      // A null adapter is staged, but commitStagedData skips a null staged adapter, so the
      // previous list stays on screen.
      view.setAdapter(null);
    }
  }
  @ReactProp(defaultBoolean = true, name = "wrapSelector")
  public void setWrapSelector(CRNPicker view, boolean wrap){
    view.setWrapSelector(wrap);
  }
  @ReactProp(name = "selected")
  public void setSelected(CRNPicker view, int selected) {
    // This only stages the index; the wheel moves on commit, and only if the index differs from
    // the current position.
    view.setStagedSelection(selected);
  }

  @ReactProp(name = "selectTextColor")
  public void setSelectTextColor(CRNPicker view, String color) {
    // Empty values are ignored, and any other string goes to Color.parseColor, which throws on
    // text it does not recognize.
    if(!TextUtils.isEmpty(color)) {
      view.setSelectedTextColor(Color.parseColor(color));
    }
  }
  @ReactProp(name = "selectTextSize")
  public void setSelectTextSize(CRNPicker view, int size) {
    // The size arrives in dp and is converted to pixels, then truncated; for example, 16 dp at
    // density 2 gives 32 px.
    view.setSelectedTextSize((int)PixelUtil.toPixelFromDIP(size));
  }

  @ReactProp(name = "normalTextColor")
  public void setNormalTextColor(CRNPicker view, String color) {
    if(!TextUtils.isEmpty(color)) {
      view.setNormalTextColor(Color.parseColor(color));
    }
  }

  @ReactProp(name = "normalTextSize")
  public void setNormalTextSize(CRNPicker view, int size) {
    view.setNormalTextSize((int)PixelUtil.toPixelFromDIP(size));
  }

  @ReactProp(defaultBoolean = true, name = "enabled")
  public void setEnabled(CRNPicker view, boolean enabled) {
    view.setEnabled(enabled);
  }

  @Override
  public void onAfterUpdateTransaction(CRNPicker view) {
    // This runs after every prop in a batch is set, and the commit applies the staged adapter
    // before the staged selection, so the selection refers to the new list.
    super.onAfterUpdateTransaction(view);
    view.commitStagedData();
  }

  public static class PickerAdapter implements WheelAdapter {

    private String[] mDataList;

    public PickerAdapter(String[] dataList) {
      this.mDataList = dataList;
    }

    @Override
    public String getItem(int index) {
      // The index must lie in 0..getItemsCount()-1.
      return mDataList[index];
    }

    @Override
    public int indexOf(Object o) {
      // Labels are not sorted, so a linear search is needed
      if (mDataList == null) {
        return -1;
      }
      // The lookup matches by equals and returns the first matching position, or -1 if the label
      // is absent.
      return Arrays.asList(mDataList).indexOf(o);
    }

    @Override
    public int getItemsCount() {
      return mDataList != null ? mDataList.length : 0;
    }
  }

  public static class PickerEventEmitter implements WheelPickerView.OnItemSelectedListener {

    private final CRNPicker mReactPicker;
    private final EventDispatcher mEventDispatcher;

    public PickerEventEmitter(CRNPicker reactPicker, EventDispatcher eventDispatcher) {
      mReactPicker = reactPicker;
      mEventDispatcher = eventDispatcher;
    }

    @Override
    public void onItemSelected(WheelPickerView picker, int position) {
      // The event is addressed by the picker's React tag, and its position is the index into the
      // items array.
      mEventDispatcher.dispatchEvent(new PickerItemSelectEvent(mReactPicker.getId(), position));
    }
  }
}
