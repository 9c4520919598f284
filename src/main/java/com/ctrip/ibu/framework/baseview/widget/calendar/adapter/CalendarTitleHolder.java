/*
 * Binds the title row of a calendar month, built from the month's first date. A null month hides
 * the title, and a non-null one makes it visible again.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.adapter;

import android.view.View;
import android.widget.TextView;

import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTMonthEntity;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class CalendarTitleHolder extends BaseHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView tvTitle;
    private String lastTitle = "";

    public CalendarTitleHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7010, new Class[0]).isSupported) {
            return;
        }
        tvTitle = rootView.findViewById(R.id.tv_title);
    }

    @Override
    public void setData(CTMonthEntity monthEntity) {
        if (PatchProxy.proxy(new Object[]{monthEntity}, this, changeQuickRedirect, false, 7011, new Class[]{CTMonthEntity.class}).isSupported) {
            return;
        }
        if (monthEntity != null) {
            super.setData(monthEntity);
            tvTitle.setVisibility(View.VISIBLE);
            // The displayed title comes from the month's first date through the calendar utility.
            String title = IBUCalendarUtil.INSTANCE.getCalendarTitle(monthEntity._firstDate);
            if (lastTitle.equals(title)){
                return;
            }
            tvTitle.setText(title);
            // The content description is set to the same title text, so screen readers announce
            // the month.
            tvTitle.setContentDescription(title);
            // The test key is the first date formatted with the "YYYY-MM" pattern, kept separate
            // from the localized title text.
            AccessibilityUtilsKt.bindAutoTestKey(tvTitle, monthEntity._firstDate.toString("YYYY-MM"));
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

}
