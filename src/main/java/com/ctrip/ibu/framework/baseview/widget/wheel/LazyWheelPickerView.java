/*
 * Presents adapter items in the wheel picker without turning them into text up front. setAdapter
 * wraps each index in a LazyWheelPickerItem that keeps the adapter and the index. The text comes
 * from the outer view's getContentText only when a label is asked for. Width measurement uses only
 * the first label, so building and sizing the list does not touch every item's text.
 */
package com.ctrip.ibu.framework.baseview.widget.wheel;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class LazyWheelPickerView extends WheelPickerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inner (non-static) so that getLabel can reach the enclosing view's getContentText, including
     * any override of it in a subclass.
     */
    public class LazyWheelPickerItem implements WheelPickerItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        private WheelAdapter adapter;

        private int index;

        LazyWheelPickerItem(WheelAdapter adapter, int index) {
            this.adapter = adapter;
            this.index = index;
        }

        @Override
        public String getLabel() {
            // When a hot patch supports this method, its result is returned and the code below is
            // skipped; each guarded method in this file follows the same pattern.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12520, new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The label is computed again on every call rather than cached, so the adapter's
            // current item at this index is read each time.
            String item = LazyWheelPickerView.this.getContentText(adapter.getItem(index));
            return item;
        }

        @Override
        public String getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12521, new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Value and label are always the same string.
            return getLabel();
        }
    };

    public LazyWheelPickerView(Context context) {
        super(context);
    }

    public LazyWheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyWheelPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getMaxWidthOfTextArray(ArrayList<WheelPickerItem> displayedList, Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{displayedList, paint}, this, changeQuickRedirect, false, 12519, new Class[]{ArrayList.class, Paint.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null or empty list gives 0 without measuring anything.
        if (displayedList == null || displayedList.isEmpty()) {
            return 0;
        }
        // keep same text width.
        return getTextWidth(displayedList.get(0).getLabel(), paint);
    }

    @Override
    public void setAdapter(WheelAdapter wheelAdapter) {
        if (PatchProxy.proxy(new Object[]{wheelAdapter}, this, changeQuickRedirect, false, 12518, new Class[]{WheelAdapter.class}).isSupported) {
            return;
        }
        // A null adapter is still stored, but the displayed list stays as it was because the
        // refresh below is skipped.
        mWheelAdapter = wheelAdapter;
        if (mWheelAdapter != null) {
            int itemCount = mWheelAdapter.getItemsCount();
            ArrayList<WheelPickerItem> items_text = new ArrayList<>();
            if (itemCount > 0) {
                for (int i = 0; i < itemCount; i++) {
                    LazyWheelPickerItem lazyWheelPickerItem = new LazyWheelPickerItem(mWheelAdapter, i);
                    items_text.add(lazyWheelPickerItem);
                }
            }
            // When the adapter has zero items, an empty list is passed on.
            refreshByNewDisplayedValues(items_text);
        }
    }
}
