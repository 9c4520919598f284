/*
 * Calls the TPDialog plugin through the React Native plugin manager with an outbound departure
 * three days from now. It then finds the dialog the plugin showed by its "DateTime" tag, presses
 * Done without touching the picker, and checks the one callback it gets. The main looper is idled
 * after the call and after the click, so that work posted to it runs before the next check.
 */
package com.eltatro.base.view.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** A hybrid journey page asks for a new departure time (plugin TPDialog): the date-time dialog opens on the outbound time and Done sends it back. */
@RunWith(RobolectricTestRunner.class)
public class TPDateTimeDialogFragmentTest {

    @Test
    public void doneSendsThePickedDepartureBack() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        Calendar outbound = Calendar.getInstance();
        // The expected day is computed from the clock at run time instead of being fixed.
        outbound.add(Calendar.DAY_OF_MONTH, 3);
        // The yyyy-MM-dd pattern gives the day prefix that the departure time is later checked
        // against with startsWith.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(outbound.getTime());
        // Each callback adds its argument array, and index 1 of the first array is read later as
        // the result map.
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("dateType", "Outbound");
        params.putString("outboundDate", day + " 10:00:00");
        // An empty returning date leaves only the outbound date in play.
        params.putString("returningDate", "");
        CRNPluginManager.get().invokeCallback(page, "TPDialog", "onSelectChangeDepartTime", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        // If this is null the dialog was never added, and the failure message prints the callback
        // answers gathered so far.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("DateTime");
        assertNotNull(String.valueOf(answers), dialog);
        // Done is clicked with the picker untouched, so the value sent back should be the initial
        // outbound time.
        dialog.getView().findViewById(R.id.tv_done).performClick();
        ShadowLooper.idleMainLooper();

        // The single Done click must produce exactly one callback.
        assertEquals(1, answers.size());
        String departTime = ((ReadableMap) answers.get(0)[1]).getString("departTime");
        // Only the day prefix and "10:00" are checked, so the seconds and the separators in the
        // returned format do not matter.
        assertTrue(departTime, departTime.startsWith(day) && departTime.contains("10:00"));
    }
}
