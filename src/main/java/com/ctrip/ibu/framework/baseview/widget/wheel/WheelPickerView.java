/*
 * Wheel picker that takes its entries from a WheelAdapter and passes selection changes to a
 * listener that works with indexes. setAdapter turns every adapter item into text at once through
 * getContentText and hands the resulting items to the base view's refreshByNewDisplayedValues.
 * getContentText prefers a public no-argument getPickerViewText method on the item and otherwise
 * uses toString. Reading and setting the current item, and value-change notifications, map
 * directly onto the base view's integer value.
 */
package com.ctrip.ibu.framework.baseview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class WheelPickerView extends BaseWheelPickerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPickerView picker, int idx);
    }

    /**
     * Holds the last adapter passed to setAdapter and is null until then; it is protected so the
     * lazy subclass can assign it.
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

    public String getContentText(Object data) {
        // A hot patch that supports this method returns its result in place of the code below;
        // each guarded method here follows the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12523, new Class[]{Object.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // toString is the fallback when the reflective lookup below fails or returns null.
        String contentText = data.toString();
        try {
            // getMethod finds only public methods, inherited ones included, and a missing method
            // throws and is swallowed. Example: an item whose getPickerViewText returns "Paris"
            // yields "Paris", while an Integer 7 yields "7".
            Method method = data.getClass().getMethod("getPickerViewText");
            Object invoke = method.invoke(data);
            if (invoke != null) {
                contentText = invoke.toString();
            }
        } catch (Exception e) {
            // ignore any exception.
        }
        return contentText;
    }

    public int getCurrentItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12524, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns the base view's integer value as the selected index.
        return getValue();
    }

    public void setAdapter(WheelAdapter wheelAdapter) {
        if (PatchProxy.proxy(new Object[]{wheelAdapter}, this, changeQuickRedirect, false, 12522, new Class[]{WheelAdapter.class}).isSupported) {
            return;
        }
        mWheelAdapter = wheelAdapter;
        if (mWheelAdapter != null) {
            int itemCount = mWheelAdapter.getItemsCount();
            ArrayList<WheelPickerItem> items_text = new ArrayList<>();
            if (itemCount > 0) {
                for (int i = 0; i < itemCount; i++) {
                    // Text is computed eagerly for every item, and the same string serves as both
                    // label and value.
                    String contentText = getContentText(mWheelAdapter.getItem(i));
                    items_text.add(new SimpleWheelPickerItem(contentText, contentText));
                }
            }
            refreshByNewDisplayedValues(items_text);
        }
    }


    public void setCurrentItem(int currentItem) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentItem)}, this, changeQuickRedirect, false, 12525, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        setValue(currentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 12526, new Class[]{OnItemSelectedListener.class}).isSupported) {
            return;
        }
        this.mOnItemSelectedListener = listener;
        // The wrapper reads mOnItemSelectedListener at each change, so a later call with null
        // silences notifications. Only newVal is forwarded; oldVal is dropped.
        setOnValueChangedListener(new OnValueChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onValueChange(BaseWheelPickerView picker, int oldVal, int newVal) {
                if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, this, changeQuickRedirect, false, 12527, new Class[]{BaseWheelPickerView.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(WheelPickerView.this, newVal);
                }
            }
        });

    }
}
