/*
 * Checks that the station search page sends the keyword typed last to the back end's location
 * search, even when that keyword replaces the one before it after only 20 ms. A back end held as a
 * rule records each keyword that reaches the location search. The test types three growing texts
 * and then polls until "leeds" has been recorded.
 */
package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.model.local.TPLocalStationSearchModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Typing in the station search: the last keyword is searched, even when it follows the one before quickly. */
@RunWith(RobolectricTestRunner.class)
public class TPStationSearchActivityTest {
    /**
     * Keywords in the order they arrive. The list is thread-safe because the back end's callback
     * can add to it while the test polls and reads it.
     */
    private final List<String> keywords = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/uk/api/v1/Location/Search")) {
            // Only the Keyword inside the request's Data object is kept. Other paths are ignored.
            keywords.add(new JSONObject(body).getJSONObject("Data").getString("Keyword"));
        }
        return null;
    });

    @Test
    public void quickLastEditIsSearched() throws Exception {
        Intent intent = new Intent().putExtra("localStationSearchModel", new TPLocalStationSearchModel());
        TPStationSearchActivity page = Robolectric.buildActivity(TPStationSearchActivity.class, intent).setup().get();
        EditText search = page.findViewById(R.id.et_search);

        search.setText("l");
        // The long pause sets the first edit apart from the next two. The 20 ms pause then makes
        // "leeds" follow "le" quickly, which is the case under test.
        Thread.sleep(300);
        search.setText("le");
        Thread.sleep(20);
        search.setText("leeds");
        AppHost.runUntil(() -> keywords.contains("leeds"), 10);

        // Earlier keywords may also have been sent, so only the last recorded keyword has to be
        // "leeds".
        assertEquals("leeds", keywords.get(keywords.size() - 1));
    }
}
