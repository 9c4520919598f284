/*
 * Wheel picker that holds back adapter and selection changes until commitStagedData applies them
 * together. setAdapter only stores the adapter and setStagedSelection only stores an index. The
 * listener and wrap settings take effect at once and are applied again on each commit. Each commit
 * clears the staged selection but keeps the staged adapter.
 */
package com.ctrip.ibu.crnplugin.picker;

import android.content.Context;

import com.ctrip.ibu.framework.baseview.widget.wheel.WheelAdapter;
import com.ctrip.ibu.framework.baseview.widget.wheel.WheelPickerView;

import javax.annotation.Nullable;

/**
 * StagedSelector+WheelPicker：暂存属性，在 commitStagedData 时统一应用。
 */
public class CRNPicker extends WheelPickerView {

    @Nullable
    private Integer mStagedSelection;
    @Nullable
    private Boolean mWrapSelector = Boolean.TRUE;
    private WheelAdapter<String> mStageAdapter;
    private OnItemSelectedListener mStageSelectListener;

    public CRNPicker(Context context) {
        super(context);
    }

    public void commitStagedData() {
        // The listener is detached while the adapter and selection change, so callbacks raised by
        // these programmatic changes do not reach it. It is reattached at the end.
        super.setOnItemSelectedListener(null);

        int prevValue = getCurrentItem();
        if (mStageAdapter != null && mStageAdapter != getAdapter()) {
            super.setAdapter(mStageAdapter);
            // The old index is carried over an adapter swap and then replaced by a staged
            // selection only if one differs. For example, current 2 with staged 2 makes no second
            // call.
            super.setCurrentItem(prevValue);
        }

        if (mStagedSelection != null && mStagedSelection != prevValue) {
            super.setCurrentItem(mStagedSelection);
        }
        mStagedSelection = null;

        if (mWrapSelector != null) {
            super.setWrapSelectorWheel(mWrapSelector);
        }

        super.setOnItemSelectedListener(mStageSelectListener);
    }

    @Override
    public void setAdapter(WheelAdapter adapter) {
        mStageAdapter = adapter;
    }

    public void setStagedSelection(int index) {
        mStagedSelection = index;
    }

    public void setOnSelectListener(OnItemSelectedListener listener) {
        mStageSelectListener = listener;
        super.setOnItemSelectedListener(listener);
    }

    public void setWrapSelector(boolean wrap) {
        mWrapSelector = wrap;
        super.setWrapSelectorWheel(wrap);
    }
}
