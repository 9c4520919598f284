/*
 * Bridges a WheelAdapter to the base wheel picker by turning each adapter item into a display
 * label and refreshing the wheel with those labels. A label comes from the item's no-argument
 * getPickerViewText method when it can be called reflectively, and otherwise from toString. The
 * current item is the base view's value, so getCurrentItem and setCurrentItem read and write an
 * index on the base view. Both listener setters install a fresh OnValueChangeListener on the base
 * view, and the haptic variant gives feedback on each value change when its flag is true.
 */
package com.ctrip.basecomponents.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.framework.baseview.widget.wheel.BaseWheelPickerView;
import com.ctrip.ibu.framework.baseview.widget.wheel.SimpleWheelPickerItem;
import com.ctrip.ibu.framework.baseview.widget.wheel.WheelAdapter;
import com.ctrip.ibu.framework.baseview.widget.wheel.WheelPickerItem;

import java.util.ArrayList;

public class WheelPickerView extends BaseWheelPickerView {
    private WheelAdapter adapter;

    /**
     * The item must be non-null because toString runs before the try. Any failure in the
     * reflective call is swallowed and the toString text is kept, including a missing method or a
     * null return that makes toString throw.
     */
    private String getContentText(Object obj) {
        String obj2 = obj.toString();
        try {
            obj2 = obj.getClass().getMethod("getPickerViewText", new Class[0]).invoke(obj, new Object[0]).toString();
        } catch (Exception unused) {
        }
        return obj2;
    }

    public WheelAdapter getAdapter() {
        return this.adapter;
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setAdapter(WheelAdapter wheelAdapter) {
        this.adapter = wheelAdapter;
        // A null adapter is stored but leaves the shown labels as they were, while zero items
        // still refresh the wheel with an empty list.
        if (this.adapter != null) {
            int itemsCount = this.adapter.getItemsCount();
            ArrayList arrayList = new ArrayList();
            if (itemsCount > 0) {
                int i = 0;
                while (i < itemsCount) {
                    Object item = this.adapter.getItem(i);
                    String contentText = getContentText(item);
                    WheelPickerItem wheelPickerItem = new SimpleWheelPickerItem(contentText, contentText);
                    arrayList.add(wheelPickerItem);
                    i++;
                }
            }
            refreshByNewDisplayedValues(arrayList);
        }
    }

    public void setCurrentItem(int i) {
        setValue(i);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener onItemSelectedListener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(BaseWheelPickerView baseWheelPickerView, int i, int i2) {
                // The listener interface declares no callback to invoke.
            }
        });
    }

    public void setOnItemSelectedListenerWithHapticFeedback(final OnItemSelectedListener onItemSelectedListener, final boolean z) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(BaseWheelPickerView baseWheelPickerView, int i, int i2) {
                if (z) {
                    WheelPickerView.this.performHapticFeedback(6, 1);
                }
            }
        });
    }

    public WheelPickerView(Context context) {
        super(context);
    }

    public WheelPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WheelPickerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public interface OnItemSelectedListener {
    }
}
