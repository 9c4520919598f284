/*
 * Starts the home on a 360 x 720 dp xhdpi screen, finds TPMainSearchFragmentV2 and lays out the
 * whole window. For five form views it then checks that each one is shown and has a non-empty
 * rectangle in window coordinates. Each must also lie inside the decor's bounds and not intersect
 * any view checked before it.
 */
package com.eltatro.common.business.home.pages.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home's search form as a person sees it: laid out on a phone's screen (360 x 720 dp), the stations, the
 * date, the passengers and the search button each have a size, lie on the screen and lie on no other of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HomeSearchFormLayoutTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> null);

    @Test
    public void formFieldsAndSearchButtonHaveSizeAndDoNotOverlap() {
        MainActivity home = AppHost.startHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TPMainSearchFragmentV2 search = AppHost.findFragment(home.getSupportFragmentManager(), TPMainSearchFragmentV2.class);
        assertNotNull(search);
        View decor = home.getWindow().getDecorView();
        // Laid out twice with the looper drained in between, so views that change after posted
        // work are measured again.
        AppHost.layOutOnPhone(decor);
        ShadowLooper.idleMainLooper();
        AppHost.layOutOnPhone(decor);

        int[] ids = {R.id.stationFrom, R.id.stationTo, R.id.textDeparture, R.id.tvPassenger, R.id.btnSearch};
        // The decor's bounds in window coordinates, starting at 0,0 like getLocationInWindow.
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        Rect[] shown = new Rect[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View field = search.getView().findViewById(ids[i]);
            String name = field.getResources().getResourceEntryName(ids[i]);
            assertTrue(name + " is not shown", field.isShown());
            int[] at = new int[2];
            field.getLocationInWindow(at);
            // getLocationInWindow gives the top-left corner, and adding width and height gives the
            // bounds. For example, a 100 x 40 view at (20, 300) spans (20,300)-(120,340).
            shown[i] = new Rect(at[0], at[1], at[0] + field.getWidth(), at[1] + field.getHeight());
            assertFalse(name + " has no size: " + shown[i], shown[i].isEmpty());
            // Rect.contains also accepts a rectangle that reaches the screen's edges exactly.
            assertTrue(name + " lies off the screen: " + shown[i], screen.contains(shown[i]));
            // Only j < i is checked, so each pair is tested once. Rect.intersects is false for
            // rectangles that only share an edge, so fields that touch still pass.
            for (int j = 0; j < i; j++) {
                assertFalse(name + " lies on " + field.getResources().getResourceEntryName(ids[j]),
                        Rect.intersects(shown[i], shown[j]));
            }
        }
    }
}
