/*
 * Supplies wheel rows from a list of strings and styles each row, drawing the row at mCurrentIndex
 * in black and the others in secondary gray. The owner moves the current index with
 * setCurrentIndex and must then call notifyDataChangedEvent for the colors to be redrawn, as
 * IBUPickerView does on each wheel change.
 */
package com.ctrip.ibu.framework.baseview.widget.picker;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;
import com.ctrip.ibu.framework.common.view.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import app.accessibility2.AccessibleViewUtilsKt;

import java.util.List;

public class PickerWheelTextAdapter extends AbstractWheelTextAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private List<String> items;

    private int mCurrentIndex;

    /**
     * Leaves items null, so setItems must be called before the wheel asks for text or a count.
     */
    public PickerWheelTextAdapter(Context context) {
        super(context);
    }

    public PickerWheelTextAdapter(Context context, @NonNull List<String> items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 8789, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // index must be in 0 to size - 1; List.get throws IndexOutOfBoundsException otherwise.
        return items.get(index);
    }

    @Override
    public int getItemsCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8791, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }

    @Override
    public void configureTextView(TextView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 8792, new Class[]{TextView.class, Integer.TYPE}).isSupported) {
            return;
        }
        Context context = view.getContext();
        // The text appearance is applied first, so the typeface, colors and 16 dp size set after
        // it take precedence over it.
        TextViewCompat.setTextAppearance(view, R.style.TextAppearance_Trip_Title_16sp);
        view.setTypeface(IbuFontUtils.getRegularTypeface());
        int selectedTextColor = ContextCompat.getColor(context, R.color.color_black);
        int unselectedTextColor = ContextCompat.getColor(context, R.color.color_secondary_gray);
        // Each row is 44 dp tall, and only the row whose position equals mCurrentIndex gets the
        // selected color.
        view.setHeight(DimenUtil.dp2px(context, 44));
        view.setTextColor(position == mCurrentIndex ? selectedTextColor : unselectedTextColor);
        view.setGravity(Gravity.CENTER);
        // The size is in dp, not sp, so it does not follow the system font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        AccessibleViewUtilsKt.setMaxFontSizeMultiplier(view, 1, false);
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 8790, new Class[]{List.class}).isSupported) {
            return;
        }
        this.items = items;
        // Replacing the rows notifies the wheel at once, unlike setCurrentIndex.
        notifyDataChangedEvent();
    }

    public int getmCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Does not notify the wheel. If the index is past the last row, no row is drawn as selected.
     */
    public void setCurrentIndex(int anInt) {
        mCurrentIndex = anInt;
    }
}
