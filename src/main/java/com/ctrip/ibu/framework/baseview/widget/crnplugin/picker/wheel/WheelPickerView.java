/*
 * Puts a WheelAdapter in front of BaseWheelPickerView, which works on a list of WheelPickerItem.
 * setAdapter turns every adapter entry into text once, through getContentText, and passes the list
 * to refreshByNewDisplayedValues. The current position is read and written through the base
 * picker's value. Value-change events are passed on to an OnItemSelectedListener with the new
 * index. mWheelAdapter is protected, so LazyWheelPickerView can replace setAdapter and getAdapter
 * still returns what it stored.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class WheelPickerView extends BaseWheelPickerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by setAdapter, and may be null.
     */
    protected WheelAdapter mWheelAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelPickerView(Context context) {
        super(context);
    }

    public WheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WheelAdapter getAdapter() {
        return mWheelAdapter;
    }

    /**
     * Item must be non-null, since toString runs outside the try. If the item's class has a public
     * no-argument getPickerViewText, that method's result replaces the toString text. For example,
     * a Double 1.5 has no such method, so the label is "1.5". Any exception keeps the toString
     * text: a missing method, a failing invoke, or a null return that fails at invoke.toString().
     */
    public String getContentText(Object item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8344, new Class[]{Object.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        String content = item.toString();
        Method pickerViewText;
        Class<?> clazz = item.getClass();
        try {
            // Prefer the item's own display text when it provides getPickerViewText()
            pickerViewText = clazz.getMethod("getPickerViewText");
            Object invoke = pickerViewText.invoke(item);
            content = invoke.toString();
        } catch (Exception ignored) {
        }

        return content;
    }

    public int getCurrentItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8345, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Treats the base picker's value as the item position, the same number setCurrentItem
        // writes.
        return getValue();
    }

    public void setAdapter(WheelAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 8343, new Class[]{WheelAdapter.class}).isSupported) {
            return;
        }
        // Stored before the null check, so setAdapter(null) leaves the previous list on screen.
        this.mWheelAdapter = adapter;
        if (adapter != null) {
            int count = adapter.getItemsCount();
            ArrayList<WheelPickerItem> items = new ArrayList<>();
            if (count > 0) {
                String item;
                for (int i = 0; i < count; i++) {
                    item = getContentText(mWheelAdapter.getItem(i));
                    // Label and value are the same text, so the selected value is the displayed
                    // string.
                    items.add(new SimpleWheelPickerItem(item, item));
                }
            }
            refreshByNewDisplayedValues(items);
        }
    }

    public void setCurrentItem(int currentItem) {
        if (PatchProxy.proxy(new Object[]{currentItem}, this, changeQuickRedirect, false, 8346, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        setValue(currentItem);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener onItemSelectedListener) {
        if (PatchProxy.proxy(new Object[]{onItemSelectedListener}, this, changeQuickRedirect, false, 8347, new Class[]{OnItemSelectedListener.class}).isSupported) {
            return;
        }
        // The anonymous listener reads this field when an event fires. A later call replaces the
        // target, and null makes events do nothing.
        this.mOnItemSelectedListener = onItemSelectedListener;
        setOnValueChangedListener(new OnValueChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onValueChange(BaseWheelPickerView picker, int oldVal, int newVal) {
                if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, this, changeQuickRedirect, false, 8348, new Class[]{BaseWheelPickerView.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                if (mOnItemSelectedListener != null) {
                    // Only the new position is passed on; oldVal is dropped.
                    mOnItemSelectedListener.onItemSelected(WheelPickerView.this, newVal);
                }
            }
        });
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPickerView view, int position);
    }
}
