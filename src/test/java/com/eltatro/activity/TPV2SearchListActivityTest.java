/*
 * Drives the older home's search through a fake back end that turns coaches on through
 * Init/Configs, answers train and coach searches with one journey each, and records each train
 * search's Data. One test waits for the coach price and the train rows, then draws the list to
 * look for the header icon's pixel. Another scrolls to the list's foot and taps it to start a
 * second train search. A third decodes a fixed set of drawables. The static helpers pick the
 * stations and the tab and return the page that the search opens.
 */
package com.eltatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.fragment.SearchFragment;
import com.eltatro.train.utils.ABTestUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * With coaches on (the back end's app configs), the older home's search opens the combined result page
 * (TPV2SearchListActivity): its train page lists the trains found, its coach tab shows the cheapest coach.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TPV2SearchListActivityTest {
    public static final Map<String, String> NAMES = Map.of("KGX", "London Kings Cross", "YRK", "York");
    /** The train searches asked (their Data), in order. */
    private final List<JSONObject> trainSearches = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // IsShow_UK_BUS set to true in the configs switches coaches on, and
        // searchFromKingsCrossToYork waits for that below.
        if (path.endsWith("/uk/api/v1/Init/Configs")) return AppHost.ok(new JSONObject().put("IsShow_UK_BUS", true)).toString();
        if (path.endsWith("/uk/api/v1/search/searchList")) {
            trainSearches.add(new JSONObject(body).getJSONObject("Data"));
            String[][] times = {{"09:00", "10:52", "1h 52m", "45.00"}};
            // The fourth time column is the price, which is put on each train as TotalPrice.
            return AppHost.searchList(body, NAMES, times, (journey, t) -> journey.put("IsEnabled", true).put("IsOpen", true).put("TotalPrice", t[3])).toString();
        }
        if (!path.endsWith("/bus/api/v1/search/list")) return null;
        String[][] times = {{"08:00", "12:30", "4h30m", "9.5"}};
        // The coach price is the number 9.5, and the page shows it as 9.50, which is checked
        // below.
        return AppHost.searchList(body, NAMES, times, (journey, t) -> journey.put("Stops", 0).put("Currency", "£")
                .put("TotalPrice", Double.parseDouble(t[3])).put("DiscountPrice", Double.parseDouble(t[3]))).toString();
    });

    @Test
    public void searchListsTrainsAndTheCheapestCoach() throws Exception {
        TPV2SearchListActivity page = searchFromKingsCrossToYork();
        // Waits for up to 100 rounds until the coach tab's waiting bar is hidden, before reading
        // the coach price.
        AppHost.runUntil(() -> page.findViewById(R.id.waiting_bar_coach).getVisibility() == View.GONE, 100);
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/bus/api/v1/search/list"));
        // Using contains rather than equals leaves room for the currency sign and any text around
        // 9.50.
        assertTrue(((TextView) page.findViewById(R.id.tv_coach_price)).getText().toString(), ((TextView) page.findViewById(R.id.tv_coach_price)).getText().toString().contains("9.50"));
        RecyclerView list = page.findViewById(R.id.rv_train_list);
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 100);
        AppHost.layOut(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertNotNull(first);
        assertEquals("London Kings Cross", ((TextView) first.itemView.findViewById(R.id.tv_depart_station)).getText().toString());
        // Drawn, the list's sticky header shows its people icon (decoded as a bitmap).
        Bitmap drawn = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Drawing real pixels relies on the NATIVE graphics mode set on the class.
        list.draw(new Canvas(drawn));
        int[] pixels = new int[1080 * 1920];
        drawn.getPixels(pixels, 0, 1080, 0, 0, 1080, 1920);
        // One pixel of the decoded icon, at (12, 12), gives the colour to look for anywhere in the
        // drawn list.
        int icon = BitmapFactory.decodeResource(page.getResources(), R.drawable.ic_list_people).getPixel(12, 12);
        assertTrue("no sticky header icon", Arrays.stream(pixels).anyMatch(p -> p == icon));
    }

    @Test
    public void laterTrainsStartFromTheLastDeparture() throws Exception {
        TPV2SearchListActivity page = searchFromKingsCrossToYork();
        RecyclerView list = page.findViewById(R.id.rv_train_list);
        // The one train, 09:00 to 10:52, then the list's foot.
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2, 100);
        // The foot is the last adapter item.
        int foot = list.getAdapter().getItemCount() - 1;
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(foot, 0);
        // Each round lays the list out again, until the foot that was scrolled to has a view
        // holder.
        AppHost.runUntil(() -> {
            AppHost.layOut(list);
            return list.findViewHolderForAdapterPosition(foot) != null;
        }, 100);
        // Only the first search has been made before the tap.
        assertEquals(1, trainSearches.size());
        list.findViewHolderForAdapterPosition(foot).itemView.findViewById(R.id.tv_foot_earlier).performClick();
        AppHost.runUntil(() -> trainSearches.size() > 1, 100);
        // A minute after the last train leaves, not after it arrives (10:53): trains leaving 09:01-10:52 are not skipped.
        String later = trainSearches.get(1).getString("OutwardDepartBy");
        // endsWith ignores the date part and checks only the time of day.
        assertTrue(later, later.endsWith("09:01:00"));
    }

    /** Each picture that the code decodes with BitmapFactory or casts to a BitmapDrawable is an image file, not a shape. */
    @Test
    public void eachPictureTheCodeDecodesIsABitmap() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Numeric ids are checked the same way as the named ones, and the failure message gives
        // each one's entry name.
        int[] decoded = {R.drawable.ic_list_people, R.drawable.ic_camera, R.drawable.icon_indexbar, R.drawable.icon_overlay_gray,
                R.drawable.icon_trainpal_logo, R.drawable.info_icon, R.drawable.point_blue, R.drawable.train_uk_point_down,
                R.drawable.train_uk_point_up, R.drawable.train_uk_start, R.drawable.trainlist_arrow_down, R.drawable.trainlist_arrow_up,
                R.drawable.trip_logo, R.drawable.vertical_time_item_bk, R.drawable.common_video_cut_btn_left, R.drawable.ic_launcher,
                R.drawable.bg_verify_position, R.mipmap.trip_ic_launcher, 2131166238, 2131166732, 2131166760, 2131166947, 2131166948,
                2131166995, 2131166996};
        for (int id : decoded) {
            // BitmapFactory.decodeResource returns null for a drawable it cannot decode as an
            // image, such as an XML shape, so a null result flags a resource that is not an image
            // file.
            assertNotNull(res.getResourceEntryName(id), BitmapFactory.decodeResource(res, id));
        }
    }

    /** The older home, opened as the program opens it, searches King's Cross to York with coaches on. */
    public static TPV2SearchListActivity searchFromKingsCrossToYork() throws Exception {
        // A single search, which uses the first tab.
        return searchFromKingsCrossToYork(false);
    }

    /** As above, a single or a return search (the search panel's first or second tab). */
    public static TPV2SearchListActivity searchFromKingsCrossToYork(boolean returnTrip) throws Exception {
        MainActivity home = AppHost.olderHome();
        // Waits until ABTestUtils reports UK coaches on, after the configs answer, before
        // searching.
        AppHost.runUntil(ABTestUtils::getABTestUK_BUS, 100);
        SearchFragment search = AppHost.findFragment(home.getSupportFragmentManager(), SearchFragment.class);
        AppHost.pick(home, search.getView(), R.id.fromText, "KGX", NAMES);
        AppHost.pick(home, search.getView(), R.id.toText, "YRK", NAMES);
        // tv_center is the return tab, and tv_left is the single-trip tab.
        search.getView().findViewById(R.id.m_tab_view).findViewById(returnTrip ? R.id.tv_center : R.id.tv_left).performClick();
        search.getView().findViewById(R.id.m_btn_search).performClick();

        // Returns the page that the search button opened.
        return AppHost.show(TPV2SearchListActivity.class);
    }
}
