package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker;

import android.content.Context;

import com.ctrip.ibu.framework.baseview.widget.wheel.WheelAdapter;
import com.ctrip.ibu.framework.baseview.widget.wheel.WheelPickerView;

import javax.annotation.Nullable;

/**
 * Wheel picker that records props as they arrive so commitStagedData can reapply them as one
 * batch.
 */
public class CRNPicker extends WheelPickerView {

  private
  WheelAdapter<String> mStageAdapter;
  private
  WheelPickerView.OnItemSelectedListener mStageSelectListener;

  private @Nullable
  Integer mStagedSelection;
  private
  @Nullable
  Boolean mWrapSelector = true;

  public CRNPicker(Context context) {
    super(context);
  }

  /**
   * This is used to do some staging on the android side. Check out
   * {@link CRNPickerManager}s `onAfterUpdateTransaction`.
   */
  public void commitStagedData() {
    // Very important to call this here so setOnItemSelectedListener doesn't get called
    // when setCurrentItem is called, we don't want to emit a change for this.
    super.setOnItemSelectedListener(null);

    // Captured before any adapter swap so the wheel keeps the same index when new items arrive.
    int currentPosition = getCurrentItem();

    if (mStageAdapter != null && mStageAdapter != getAdapter()) {
      super.setAdapter(mStageAdapter);
      super.setCurrentItem(currentPosition);
    }

    // The staged index is applied after the adapter so it refers to the new item list; the Integer
    // is unboxed for the comparison.
    if (mStagedSelection != null && mStagedSelection != currentPosition) {
      super.setCurrentItem(mStagedSelection);
    }
    mStagedSelection = null;

    if(mWrapSelector!=null){
      super.setWrapSelectorWheel(mWrapSelector);
    }
    // The listener is restored last so none of the programmatic changes above emit a selection
    // event.
    super.setOnItemSelectedListener(mStageSelectListener);
  }

  @Override
  public void setAdapter(WheelAdapter adapter) {
    // Staged; commitStagedData applies it if the adapter changed since the last commit.
    mStageAdapter = adapter;
  }

  public void setOnSelectListener(WheelPickerView.OnItemSelectedListener listener) {
    // Stored because commitStagedData clears the listener and then reattaches this one.
    mStageSelectListener = listener;
    super.setOnItemSelectedListener(listener);
  }

  public void setStagedSelection(int index) {
    // Staged; commitStagedData applies it if the position differs by then.
    mStagedSelection = Integer.valueOf(index);
  }

  public void setWrapSelector(boolean wrap){
    mWrapSelector=wrap;
    super.setWrapSelectorWheel(wrap);
  }
}
