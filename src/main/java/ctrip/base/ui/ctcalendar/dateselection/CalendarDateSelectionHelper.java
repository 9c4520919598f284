/*
 * Builds a horizontal strip of preset date choices inside a caller-supplied container, and
 * forwards requests to clear its selection. addView asks the CtripDateSelectionConfigManager
 * singleton for display models for the given begin, end and today calendars and language. Only a
 * non-empty result creates a CalendarDateSelectionView, shows the container and fills it.
 * cleanSelected does nothing until such a view exists.
 */
package ctrip.base.ui.ctcalendar.dateselection;

import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.base.ui.ctcalendar.model.CalendarDateSelectionDisplayModel;

import java.util.Calendar;
import java.util.List;

public class CalendarDateSelectionHelper {

    /**
     * Each method first asks PatchProxy whether a patch handles the call, and returns at once if
     * it does.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until addView receives a non-empty model list; a later successful addView replaces it.
     */
    private CalendarDateSelectionView mDateRangeSelectionView;

    public void cleanSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54305, new Class[0]).isSupported) {
            return;
        }
        if (mDateRangeSelectionView != null) {
            mDateRangeSelectionView.cleanSelected();
        }
    }

    public void addView(FrameLayout container, Calendar beginCalendar, Calendar endCalendar, Calendar todayCalendar, String language, OnDateSelectionSelectedListener onDateSelectionSelectedListener) {
        if (PatchProxy.proxy(new Object[]{container, beginCalendar, endCalendar, todayCalendar, language, onDateSelectionSelectedListener}, this, changeQuickRedirect, false, 54304, new Class[]{FrameLayout.class, Calendar.class, Calendar.class, Calendar.class, String.class, OnDateSelectionSelectedListener.class}).isSupported) {
            return;
        }
        List<CalendarDateSelectionDisplayModel> models = CtripDateSelectionConfigManager.getInstance().getCalendarSelectionDisplayDataList(beginCalendar, endCalendar, todayCalendar, language);
        // On a null or empty list the container is left untouched, keeping its visibility and
        // existing children.
        if (models != null && models.size() > 0) {
            mDateRangeSelectionView = new CalendarDateSelectionView(container.getContext());
            container.setVisibility(View.VISIBLE);
            // Clearing first stops repeated addView calls from stacking several strips in the
            // container.
            container.removeAllViews();
            // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
            container.addView(mDateRangeSelectionView, new FrameLayout.LayoutParams(-1, -2));
            mDateRangeSelectionView.setData(models);
            mDateRangeSelectionView.setOnDateSelectionSelectedListener(onDateSelectionSelectedListener);
        }
    }
}
