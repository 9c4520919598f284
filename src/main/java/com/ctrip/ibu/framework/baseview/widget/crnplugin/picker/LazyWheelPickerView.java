/*
 * A WheelPickerView whose items are produced on demand. setAdapter wraps each adapter index in a
 * LazyWheelPickerItem instead of copying labels, and an item fetches its adapter entry and formats
 * it with getContentText only when its label or value is read. Width measurement also avoids
 * walking the list: the first item's label width is used for the whole wheel, so only index 0 is
 * formatted for sizing.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ctrip.ibu.framework.baseview.widget.wheel.WheelAdapter;
import com.ctrip.ibu.framework.baseview.widget.wheel.WheelPickerItem;
import com.ctrip.ibu.framework.baseview.widget.wheel.WheelPickerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class LazyWheelPickerView extends WheelPickerView {
    public static ChangeQuickRedirect changeQuickRedirect;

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
    public int getMaxWidthOfTextArray(ArrayList<WheelPickerItem> array, Paint paint) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{array, paint},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.LazyWheelPickerView.changeQuickRedirect,
                false,
                8244,
                new Class[]{ArrayList.class, Paint.class});

        if (changeQuickRedirect.isSupported) {
            return (int) changeQuickRedirect.result;
        }

        // A null or empty list gives width 0. Otherwise only item 0 is measured, so labels "Mon 1"
        // and "Tue 12" give the width of "Mon 1".
        if (array == null || array.isEmpty())
            return 0;
        return getTextWidth(array.get(0).getLabel(), paint);
    }

    @Override
    public void setAdapter(WheelAdapter mWheelAdapter) {
        if (PatchProxy.proxy(new Object[]{mWheelAdapter},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.LazyWheelPickerView.changeQuickRedirect,
                false,
                8243,
                new Class[]{WheelAdapter.class}).isSupported) {
            return;
        }

        // The adapter is stored before items are built, so a null adapter still replaces the old
        // one but leaves the displayed items as they were.
        this.mWheelAdapter = mWheelAdapter;
        if (mWheelAdapter != null) {
            final int itemCount = mWheelAdapter.getItemsCount();
            ArrayList<WheelPickerItem> items = new ArrayList<>();
            // For a zero or negative count the list stays empty, and the wheel is refreshed with
            // no items.
            if (itemCount > 0) {
                for (int i = 0; i < itemCount; i++) {
                    items.add(new LazyWheelPickerItem(mWheelAdapter, i));
                }
            }

            // Building n items fetches nothing from the adapter. Work is deferred until a label is
            // read.
            refreshByNewDisplayedValues(items);
        }
    }

    /**
     * Holds only the adapter and the index. The label is recomputed on every read, so it follows
     * later changes in the adapter's data.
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
            PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[0],
                    this,
                    LazyWheelPickerView.LazyWheelPickerItem.changeQuickRedirect,
                    false,
                    8246,
                    new Class[0]);
            if (changeQuickRedirect.isSupported) {
                return (String) changeQuickRedirect.result;
            }
            // getContentText is the enclosing view's formatter, reached through this inner class's
            // outer instance.
            return getContentText(adapter.getItem(index));
        }

        @Override
        public String getValue() {
            PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[0],
                    this,
                    LazyWheelPickerView.LazyWheelPickerItem.changeQuickRedirect,
                    false,
                    8247,
                    new Class[0]);
            if (changeQuickRedirect.isSupported) {
                return (String) changeQuickRedirect.result;
            }
            // getValue returns the same formatted text as getLabel.
            return getLabel();
        }
    }
}
