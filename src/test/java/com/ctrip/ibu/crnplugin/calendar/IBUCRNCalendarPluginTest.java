/*
 * Runs the calendar plugin's showCalendar against real calendar screens under Robolectric. Each
 * test registers the page as current and calls the plugin. It takes the intent the page started
 * and builds that activity from it, so the extras carry the request. It then lays the screen out
 * and taps a day cell found by its date. The picked date must come back once in the answer's
 * second map as yyyy-MM-dd and the calendar must finish. A last test checks on its own that the
 * custom check box keeps its checked state across saved view state.
 */
package com.ctrip.ibu.crnplugin.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ctrip.ibu.framework.baseview.widget.IBUNewCheckBox;
import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarActivity;
import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarPageSheetActivity;
import com.ctrip.ibu.framework.baseview.widget.calendar.CompositeCalendarActivity;
import com.ctrip.ibu.framework.baseview.widget.calendar.fuzzy.FuzzyCalendarFragment;
import com.ctrip.ibu.framework.baseview.widget.calendar.itemview.CTDayView;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.eltatro.testing.AppHost;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page's showCalendar call (plugin IBUCalendar, single date) opens the calendar through the router's
 * "baseview" module; the tapped day comes back to the page as its date and the calendar closes. With a
 * fuzzy mode the call opens the composite calendar (fuzzy and precise tabs: a fuzzy section's item checks),
 * whose precise pick comes back the same way. Asked as a page sheet, the calendar shows in a sheet over the page.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNCalendarPluginTest {

    @Test
    public void pickedDateComesBackToThePage() {
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        // The plugin opens the calendar from the foundation's current activity, so the test page
        // is registered as that activity.
        FoundationContextHolder.correctCurrentActivity(crnPage);
        List<Object[]> answers = new ArrayList<>();
        LocalDate today = LocalDate.now();
        // Three days ahead lies after the fromDate of tomorrow, so the cell is inside the offered
        // dates.
        LocalDate picked = today.plusDays(3);
        WritableNativeMap configuration = new WritableNativeMap();
        configuration.putInt("selectionStyle", 0);
        WritableNativeMap params = new WritableNativeMap();
        params.putMap("configuration", configuration);
        params.putString("fromDate", today.plusDays(1).toString());
        params.putString("title", "Departure");
        CRNPluginManager.get().invokeCallback(crnPage, "IBUCalendar", "showCalendar", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        // The intent is taken from the page's shadow, so only a screen started from this page
        // counts.
        Intent started = shadowOf(crnPage).getNextStartedActivity();
        assertNotNull("showCalendar opened no screen: " + answers, started);
        assertEquals(CalendarActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the started intent gives it the plugin's extras, so it shows
        // the requested dates.
        CalendarActivity page = Robolectric.buildActivity(CalendarActivity.class, started).setup().get();
        tapDay(page, picked);

        assertTrue(page.isFinishing());
        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // LocalDate.toString gives yyyy-MM-dd, the same form the answer uses, e.g. 2024-06-18.
        assertEquals(picked.toString(), ((ReadableMap) answers.get(0)[1]).getString("date"));
    }

    @Test
    public void fuzzyModeOpensTheCompositeCalendarWhosePreciseDateComesBack() {
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(crnPage);
        List<Object[]> answers = new ArrayList<>();
        LocalDate picked = LocalDate.now().plusDays(3);
        WritableNativeMap configuration = new WritableNativeMap();
        configuration.putInt("selectionStyle", 0);
        WritableNativeMap item = new WritableNativeMap();
        item.putString("title", "This weekend");
        item.putBoolean("enabled", true);
        WritableNativeArray items = new WritableNativeArray();
        items.pushMap(item);
        WritableNativeMap section = new WritableNativeMap();
        section.putInt("sectionType", 2);  // check boxes
        section.putString("title", "Weekends");
        section.putArray("items", items);
        WritableNativeArray sections = new WritableNativeArray();
        sections.pushMap(section);
        WritableNativeMap fuzzyModel = new WritableNativeMap();
        fuzzyModel.putArray("sections", sections);
        WritableNativeMap params = new WritableNativeMap();
        params.putMap("configuration", configuration);
        // With fuzzyMode and a fuzzy model given, the composite calendar opens instead of the
        // plain one.
        params.putInt("fuzzyMode", 1);
        params.putMap("fuzzyModel", fuzzyModel);
        CRNPluginManager.get().invokeCallback(crnPage, "IBUCalendar", "showCalendar", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(crnPage).getNextStartedActivity();
        assertNotNull("showCalendar opened no screen: " + answers, started);
        assertEquals(CompositeCalendarActivity.class.getName(), started.getComponent().getClassName());
        CompositeCalendarActivity page = Robolectric.buildActivity(CompositeCalendarActivity.class, started).setup().get();
        // The fuzzy tab's fragment is looked up from the manager so its own views are searched,
        // not the whole page.
        View fuzzy = AppHost.findFragment(page.getSupportFragmentManager(), FuzzyCalendarFragment.class).getView();
        assertEquals("Clear", ((TextView) fuzzy.findViewById(R.id.tv_clear)).getText().toString());
        fuzzy.findViewById(R.id.ll_caption).performClick();  // the section opens its items
        // Laying out the opened section makes the list create its rows; before that there is no
        // child at index 0 to tap.
        AppHost.layOut(page.getWindow().getDecorView());
        ViewGroup rows = fuzzy.findViewById(R.id.ll_content).findViewById(R.id.recyclerView);
        // The first row belongs to the only item, "This weekend", of the only section.
        IBUNewCheckBox box = rows.getChildAt(0).findViewById(R.id.checkbox);
        box.performClick();
        assertTrue(box.isChecked());
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idles after moving the pager to index 1, the precise tab, so its day cells exist before
        // the tap.
        ShadowLooper.idleMainLooper();
        tapDay(page, picked);

        assertTrue(page.isFinishing());
        assertEquals(1, answers.size());
        assertEquals(picked.toString(), ((ReadableMap) answers.get(0)[1]).getString("date"));
    }

    @Test
    public void pageSheetStyleOpensTheCalendarAsASheetWhoseDateComesBack() {
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(crnPage);
        List<Object[]> answers = new ArrayList<>();
        LocalDate picked = LocalDate.now().plusDays(5);
        WritableNativeMap configuration = new WritableNativeMap();
        configuration.putInt("selectionStyle", 0);
        WritableNativeMap params = new WritableNativeMap();
        params.putMap("configuration", configuration);
        // The pageSheet presentation style makes the plugin start the sheet variant of the
        // calendar.
        params.putString("presentationStyle", "pageSheet");
        params.putString("title", "Return");
        CRNPluginManager.get().invokeCallback(crnPage, "IBUCalendar", "showCalendar", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(crnPage).getNextStartedActivity();
        assertNotNull("showCalendar opened no screen: " + answers, started);
        assertEquals(CalendarPageSheetActivity.class.getName(), started.getComponent().getClassName());
        CalendarPageSheetActivity page = Robolectric.buildActivity(CalendarPageSheetActivity.class, started).setup().get();
        // Runs posted work so the sheet dialog is showing before it is fetched.
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("no sheet shown", sheet != null && sheet.isShowing());
        // Day cells live in the sheet's own window, so the search starts at the dialog's decor
        // view, not the activity's.
        View root = sheet.getWindow().getDecorView();
        AppHost.layOut(root);
        View day = findDay(root, picked.toString());
        assertNotNull("no cell for " + picked, day);
        day.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(page.isFinishing());
        assertEquals(1, answers.size());
        assertEquals(picked.toString(), ((ReadableMap) answers.get(0)[1]).getString("date"));
    }

    @Test
    public void checkedBoxStaysCheckedWhenItsViewStateIsRestored() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IBUNewCheckBox box = new IBUNewCheckBox(host);
        // Hierarchy state is stored under the view id, so both boxes need the same id; a view
        // without an id saves nothing.
        box.setId(R.id.checkbox);
        box.setChecked(true);
        SparseArray<Parcelable> saved = new SparseArray<>();
        box.saveHierarchyState(saved);

        // The box of the recreated screen gets the saved state back.
        IBUNewCheckBox recreated = new IBUNewCheckBox(host);
        recreated.setId(R.id.checkbox);
        // Restoring into a box that starts unchecked proves the checked state came from the saved
        // state.
        recreated.restoreHierarchyState(saved);
        assertTrue(recreated.isChecked());
    }

    /** Taps the page's cell of the date, the page laid out on a 1080 x 1920 screen. */
    private static void tapDay(Activity page, LocalDate date) {
        View root = page.getWindow().getDecorView();
        // Layout has to run first so the calendar creates its day cells before the search.
        AppHost.layOut(root);
        View day = findDay(root, date.toString());
        assertNotNull("no cell for " + date, day);
        day.performClick();
        // Lets the click's posted work, such as the answer and finishing the screen, run before
        // the asserts.
        ShadowLooper.idleMainLooper();
    }

    /** The shown day cell of the given date (yyyy-MM-dd). */
    private static View findDay(View v, String date) {
        // Only a visible cell holding a day whose dateString matches counts. Hidden cells or cells
        // without a day are passed over even when their date would match.
        if (v instanceof CTDayView && v.getVisibility() == View.VISIBLE
                && ((CTDayView) v).getDay() != null && date.equals(((CTDayView) v).getDay().dateString)) {
            return v;
        }
        // Depth-first search; the first matching cell wins and null means none matched.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findDay(((ViewGroup) v).getChildAt(i), date);
                if (found != null) return found;
            }
        }
        return null;
    }
}
