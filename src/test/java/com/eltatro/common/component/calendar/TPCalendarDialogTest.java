/*
 * Starts the home screen and sets a Paris to Lyon pair in HomeSearchViewModel, so tapping the
 * departure field opens the calendar dialog. It then taps the third open day, confirms the time
 * picker and the calendar, and checks the outbound date-time the view model holds. collect walks a
 * view tree depth first, matching by class and id, so the dialog and route views can be found from
 * their decor views.
 */
package com.eltatro.common.component.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.base.util.time.TPTimeFormatter;
import com.eltatro.common.R;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.business.home.pages.search.view.route.HomeSearchRouteLayout;
import com.eltatro.common.business.home.pages.search.viewmodel.HomeSearchViewModel;
import com.eltatro.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home search's departure date on a continental line: the calendar opens, the tapped day and its time go back to the search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class TPCalendarDialogTest {

    /**
     * Adds v and then each descendant in depth-first order when it is an instance of type and has
     * the id asked for; an id of 0 matches any id.
     */
    private static <T extends View> void collect(View v, Class<T> type, int id, List<View> out) {
        if (type.isInstance(v) && (id == 0 || v.getId() == id)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, id, out);
        }
    }

    /**
     * Builds a station in country FR from a code and a name; the other constructor arguments are
     * fixed.
     */
    private static PalStationModel station(String code, String name) {
        return new PalStationModel(code, name, 1, "FR", code, false, "", "");
    }

    @Test
    public void pickedDepartureDayGoesBackToHomeSearch() {
        MainActivity home = AppHost.startHome(new Intent());

        // A line within France: the search takes the calendar, not the UK date-time wheel.
        HomeSearchViewModel search = new ViewModelProvider(home).get(HomeSearchViewModel.class);
        search.selectStation(station("FRPAR", "Paris"), station("FRLYS", "Lyon"));
        ShadowLooper.idleMainLooper();
        List<View> routes = new ArrayList<>();
        collect(home.getWindow().getDecorView(), HomeSearchRouteLayout.class, 0, routes);
        // Exactly one route layout must exist, so routes.get(0) is the form the search uses.
        assertEquals(1, routes.size());
        routes.get(0).findViewById(R.ViewIds.layoutDeparture).performClick();
        ShadowLooper.idleMainLooper();

        TPCalendarDialog dialog = (TPCalendarDialog) home.getSupportFragmentManager().findFragmentByTag("TPCalendar");
        assertNotNull(dialog);
        // The date-time wheel, tagged DateTime, must not open for this line.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("DateTime"));
        // Day cells from today on can be picked; the third one is the day after tomorrow.
        List<View> names = new ArrayList<>();
        collect(dialog.getDialog().getWindow().getDecorView(), View.class, R.id.calendarItemDateName, names);
        List<View> open = new ArrayList<>();
        // Day labels are found by id and their parent cell is what gets tapped. Only enabled cells
        // are kept, so index 2 counts from today.
        for (View name : names) if (((View) name.getParent()).isEnabled()) open.add((View) name.getParent());
        open.get(2).performClick();
        // Idles 300 ms of looper time so the time picker the tap opens is added before it is
        // looked up.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        // The tap asks for the time next; its confirm keeps the time shown, then the calendar's confirm hands both back.
        Fragment time = home.getSupportFragmentManager().findFragmentByTag("TimePickerDialog");
        assertNotNull(time);
        assertEquals("Confirm", ((TextView) time.getView().findViewById(R.id.confirmButton)).getText().toString());
        time.getView().findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();
        // Reads the shown time before the calendar's confirm, so it can be compared with what the
        // view model receives.
        String shownTime = ((TextView) dialog.getView().findViewById(R.id.selectedTimeText)).getText().toString();
        dialog.getView().findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();

        TPTimeFormatter outbound = search.getOutboundDateTime().getValue();
        // The expected date uses the view model's departure zone, so a run near midnight in
        // another zone still agrees with the picked day.
        assertEquals(LocalDate.now(search.getFromZoneId()).plusDays(2), outbound.getDate().toLocalDate());
        assertEquals(shownTime, outbound.format("HH:mm"));
        // Confirming dismisses the calendar, so its tag is no longer found.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("TPCalendar"));
    }
}
