/*
 * Wheel picker view that supplies its own center highlight drawable and background color. After
 * every change of the selected item it sets its content description to that item's text, so
 * accessibility services can read the selection. It requires the attached adapter to be a
 * PickerWheelTextAdapter. In cyclic mode it folds an out-of-range index back into the item range
 * before looking up the text.
 */
package com.ctrip.ibu.framework.baseview.widget.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

/**
 * Wheel View for the picker
 *
 */
public class PickerWheelView extends WheelView {

    /**
     * Shared by all instances and passed to PatchProxy at the top of each overridden method; when
     * the proxy result reports the call as supported, the method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PickerWheelView(Context context) {
        this(context, null);
    }

    public PickerWheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initResourcesIfNecessary() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8793, new Class[0]).isSupported) {
            return;
        }
        // Fills centerDrawable only when nothing has set it yet, while the background color is
        // applied on every call.
        if (centerDrawable == null) {
            centerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ibu_baseview_picker_wheel_center);
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_secondary_content_white));
    }

    @Override
    public void setCurrentItem(int item, boolean animated) {
        if (PatchProxy.proxy(new Object[]{new Integer(item), new Byte(animated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8794, new Class[]{Integer.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        super.setCurrentItem(item, animated);

        // The cast throws ClassCastException if an adapter of another type is attached.
        PickerWheelTextAdapter adapter = (PickerWheelTextAdapter) getViewAdapter();

        int count = adapter.getItemsCount();
        int i = 0;
        if (item >= 0 && item < count) {
            i = item;
        } else if (isCyclic && count > 0) {  //循环滚动时，将越界下标折回有效范围
            while (item < 0) {
                item += count;
            }
            i = item % count;
        } else {
            // A non-cyclic or empty wheel with an out-of-range index keeps its previous content
            // description.
            return;
        }

        CharSequence text = adapter.getItemText(i);
        setContentDescription(text);
    }
}
