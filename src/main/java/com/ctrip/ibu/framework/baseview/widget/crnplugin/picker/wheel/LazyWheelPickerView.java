/*
 * Lets the wheel picker take an adapter without turning every entry into text up front. setAdapter
 * creates one LazyWheelPickerItem per adapter position and hands that list to
 * refreshByNewDisplayedValues. Each item asks the adapter for its entry, and getContentText for
 * the text, only when its label is read. Width measuring is also overridden so it reads just the
 * first label rather than all of them.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.wheel;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 和android平台的WheelPickerView的区别是，adapter是懒加载的，一次性注入所有item可能会造成卡顿。
 * 需要在item较少，或能够延迟注入datas的情况下才使用
 */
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

    /**
     * Measures only the first item's label, so a longer label further down is never measured; a
     * null or empty list gives 0.
     */
    @Override
    public int getMaxWidthOfTextArray(ArrayList<WheelPickerItem> displayedValues, Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{displayedValues, paint}, this, changeQuickRedirect,
                false, 8340, new Class[]{ArrayList.class, Paint.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (displayedValues != null && !displayedValues.isEmpty()) {
            return getTextWidth(displayedValues.get(0).getLabel(), paint);
        }
        return 0;
    }

    @Override
    public void setAdapter(WheelAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 8339, new Class[]{WheelAdapter
                .class}).isSupported) {
            return;
        }
        // Stored before the null check, so setAdapter(null) clears the adapter but leaves the
        // items already shown in place.
        this.mWheelAdapter = adapter;
        if (adapter != null) {
            // A count of 0 or less still refreshes the view, with an empty list.
            int count = adapter.getItemsCount();
            ArrayList<WheelPickerItem> items = new ArrayList<>();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    // Each item keeps only the adapter and its index, so no getItem or text
                    // conversion runs here.
                    items.add(new LazyWheelPickerItem(mWheelAdapter, i));
                }
            }
            refreshByNewDisplayedValues(items);
        }
    }

    /**
     * Non-static inner class so getLabel can call the enclosing view's getContentText.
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
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8341,
                    new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Looks the entry up again on every call, so the label follows whatever the adapter
            // returns for this index at that moment.
            return getContentText(adapter.getItem(index));
        }

        @Override
        public String getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8342,
                    new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The value is the label itself, so a selection reports the display text.
            return getLabel();
        }
    }
}
