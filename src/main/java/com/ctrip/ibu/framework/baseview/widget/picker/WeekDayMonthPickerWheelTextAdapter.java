/*
 * Adapter for a wheel of consecutive days, where item index k shows the day k days after the base
 * date. Each label is formatted by DatePickerUtil.mdeShortString in the stored locale, and the
 * wheel reports count items. configureTextView styles each row and draws only the row whose index
 * equals mCurrentIndex in the primary color, so the caller moves that highlight through
 * setCurrentIndex. setFrom and setCount change the base date and the length in place.
 */
package com.ctrip.ibu.framework.baseview.widget.picker;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.ctrip.ibu.framework.util.DimenUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import app.accessibility2.AccessibleViewUtilsKt;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class WeekDayMonthPickerWheelTextAdapter extends PickerWheelTextAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Base date shown at index 0.
     */
    private DateTime from;
    private int count;
    @NonNull
    private Locale locale;
    /**
     * Starts at 0, so row 0 is highlighted until setCurrentIndex is called.
     */
    private int mCurrentIndex;//当前中间选中的

    public WeekDayMonthPickerWheelTextAdapter(Context context, DateTime from, int count, @NotNull Locale locale) {
        super(context);
        this.from = from;
        this.count = count;
        this.locale = locale;
    }

    @Override
    public void configureTextView(TextView view, int index) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(index)}, this, changeQuickRedirect, false, 8796, new Class[]{TextView.class, Integer.TYPE}).isSupported) {
            return;
        }
        Context context = view.getContext();
        // The text appearance is applied first so that the color and size set below override
        // whatever the style defines.
        TextViewCompat.setTextAppearance(view, R.style.TextAppearance_Trip_Title_16sp);
        int primaryTextColor = ContextCompat.getColor(context, R.color.color_black);
        int secondaryTextColor = ContextCompat.getColor(context, R.color.color_secondary_gray);
        view.setTextColor(index == mCurrentIndex ? primaryTextColor : secondaryTextColor);
        view.setGravity(Gravity.CENTER);
        // Fixed row height of 44 dp, converted to pixels for this screen.
        view.setHeight(DimenUtil.dp2px(context, 44.0F));
        // Dip rather than sp, so this size does not follow the system font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        AccessibleViewUtilsKt.setMaxFontSizeMultiplier(view, 1.0F, false);
    }

    @Override
    public CharSequence getItemText(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 8795, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        // plusDays rolls into the next month or year as needed: from 30 April, index 3 yields 3
        // May.
        DateTime dateTime = from.plusDays(index);
        String formatStr = DatePickerUtil.mdeShortString(dateTime, locale);
        return formatStr;
    }

    @Override
    public int getItemsCount() {
        // Returned as set, so index count - 1 is the last day the wheel offers.
        return count;
    }

    /**
     * Changes the date that getItemText adds the index to, shifting every label.
     */
    public void setFrom(DateTime from) {
        this.from = from;
    }

    @Override
    public int getmCurrentIndex() {
        return mCurrentIndex;
    }

    @Override
    public void setCurrentIndex(int index) {
        this.mCurrentIndex = index;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
