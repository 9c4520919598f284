/*
 * Supplies the text a wheel picker shows for each position, read from a list of any element type.
 * Each lookup first checks for a Robust redirect, then reads the list by index, shows integers as
 * two-digit text, and gives null or zero for positions outside the list.
 */
package com.ctrip.ibu.framework.common.view.widget.wheelview.adapter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // items
    private ArrayList<T> items;

    /**
     * Constructor
     *
     * @param context the current context
     * @param items   the items
     */
    public ArrayWheelAdapter(Context context, ArrayList<T> items) {
        super(context);

        // The caller's list is kept by reference, so later edits to it change what the wheel shows
        // and how many items it counts.
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 14942, new Class[]{int.class});
        // When a Robust patch handles this method, its result replaces the body below; the same
        // check opens the other methods.
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            if (item instanceof CharSequence)
                return (CharSequence) item;
            else if (item instanceof Integer) {
                // Integers are zero-padded to two digits, so 7 becomes "07" while 12 stays "12".
                return String.format("%02d", item);
            }

            return item.toString();
        }
        return null;
    }

    public int getItemContent(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 14943, new Class[]{int.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            // Non-integer items and out-of-range indices both give 0, so a result of 0 does not
            // show whether the position held a value.
            return item instanceof Integer ? (Integer) item : 0;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14944, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }
}
