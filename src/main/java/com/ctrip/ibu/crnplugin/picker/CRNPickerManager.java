/*
 * React Native view manager for the CRNPicker wheel. During an update, props arrive one at a time.
 * items and selected are only staged on the picker and are applied in onAfterUpdateTransaction
 * through commitStagedData, so their order within one update does not matter. User selections go
 * back to JS as a PickerItemSelectEvent carrying the view id and the item index, through the
 * emitter wired in addEventEmitters.
 */
package com.ctrip.ibu.crnplugin.picker;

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
 * 使用 {@link CRNPicker} 做 staging 处理，属性在每次更新事务结束后统一提交。<br> 传入选项列表，发生选择时派发
 * {@link PickerItemSelectEvent} 返回当前选择项下标。
 */
public class CRNPickerManager extends SimpleViewManager<CRNPicker> {

    /**
     * Read-only adapter over the item labels. indexOf compares with equals and returns -1 when the
     * label is absent.
     */
    static public class PickerAdapter implements WheelAdapter {
        private String[] mDataList;

        public PickerAdapter(String[] data) {
            mDataList = data;
        }

        @Override
        public int indexOf(Object o) {
            return Arrays.asList(mDataList).indexOf(o);
        }

        @Override
        public int getItemsCount() {
            // A null array counts as zero items.
            return mDataList != null ? mDataList.length : 0;
        }

        @Override
        public String getItem(int i) {
            return mDataList[i];
        }
    }

    static public class PickerEventEmitter implements WheelPickerView.OnItemSelectedListener {
        private final CRNPicker mReactPicker;
        private final EventDispatcher mEventDispatcher;

        public PickerEventEmitter(CRNPicker picker, EventDispatcher dispatcher) {
            mReactPicker = picker;
            mEventDispatcher = dispatcher;
        }

        @Override
        public void onItemSelected(WheelPickerView picker, int index) {
            mEventDispatcher.dispatchEvent(new PickerItemSelectEvent(mReactPicker.getId(), index));
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return "CRNPicker";
    }

    @ReactProp(name = "items")
    public void setItems(CRNPicker picker, @Nullable ReadableArray items) {
        if (items != null) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                ReadableMap item = items.getMap(i);
                // A null entry gets an empty label so positions stay aligned with the JS items;
                // entries A, null, C give labels "A", "", "C".
                labels[i] = item != null ? item.getString("label") : "";
            }
            picker.setAdapter(new PickerAdapter(labels));
        } else {
            // commitStagedData applies only a non-null staged adapter, so this leaves the adapter
            // already shown in place.
            picker.setAdapter(null);
        }
    }

    @ReactProp(defaultBoolean = true, name = "enabled")
    public void setEnabled(CRNPicker picker, boolean enabled) {
        picker.setEnabled(enabled);
    }

    @ReactProp(name = "selected")
    public void setSelected(CRNPicker picker, int selected) {
        // Staged, so commitStagedData applies it after any adapter change in the same update.
        picker.setStagedSelection(selected);
    }

    @ReactProp(name = "selectTextColor")
    public void setSelectTextColor(CRNPicker picker, String color) {
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
            // IllegalArgumentException on text it cannot parse. A null or empty value leaves the
            // color unchanged.
            picker.setSelectedTextColor(Color.parseColor(color));
        }
    }

    @ReactProp(name = "selectTextSize")
    public void setSelectTextSize(CRNPicker picker, int size) {
        // The size is given in dp and converted to pixels, then truncated to int. For example, 16
        // dp at density 2.0 becomes 32 px.
        picker.setSelectedTextSize((int) PixelUtil.toPixelFromDIP(size));
    }

    @ReactProp(name = "normalTextColor")
    public void setNormalTextColor(CRNPicker picker, String color) {
        if (!TextUtils.isEmpty(color)) {
            picker.setNormalTextColor(Color.parseColor(color));
        }
    }

    @ReactProp(name = "normalTextSize")
    public void setNormalTextSize(CRNPicker picker, int size) {
        picker.setNormalTextSize((int) PixelUtil.toPixelFromDIP(size));
    }

    @ReactProp(defaultBoolean = true, name = "wrapSelector")
    public void setWrapSelector(CRNPicker picker, boolean wrapSelector) {
        // Wrap takes effect immediately and is applied again on each commit.
        picker.setWrapSelector(wrapSelector);
    }

    @Nonnull
    @Override
    public CRNPicker createViewInstance(@Nonnull ThemedReactContext context) {
        return new CRNPicker(context.getCurrentActivity());
    }

    @Override
    public void addEventEmitters(ThemedReactContext context, CRNPicker view) {
        PickerEventEmitter listener = new PickerEventEmitter(view, context.getNativeModule(UIManagerModule.class).getEventDispatcher());
        // setOnSelectListener also stores the listener so commitStagedData can reattach it after
        // detaching it.
        view.setOnSelectListener(listener);
    }

    @Override
    public void onAfterUpdateTransaction(CRNPicker view) {
        // Runs once all props of one update are set, so the staged items and selection are applied
        // together.
        super.onAfterUpdateTransaction(view);
        view.commitStagedData();
    }
}
