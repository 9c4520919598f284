/*
 * Tests the coach booking page's phone region picker as a page started for a result. GOTO_REGION
 * is called with a blank booking Activity and the current GB region. The Intent it starts for a
 * result is read from that Activity's shadow, and the picker is built from it. The case finds the
 * row whose phone code is 33, taps it, and reads the result code and Intent the picker set.
 */
package com.eltatro.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatro.bus.view.sidebar.bean.TPBUSRegionModel;
import com.eltatro.bus.model.local.TPBUSLocalRegionModel;
import com.eltatro.bus.router.TPBUSRouterHelper;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The coach booking page's phone region picker (GOTO_REGION): the regions are listed, and the one tapped goes back to booking. */
@RunWith(RobolectricTestRunner.class)
public class TPBUSRegionActivityTest {

    @Test
    public void tappedRegionGoesBackToBooking() throws Exception {
        Activity book = Robolectric.buildActivity(Activity.class).setup().get();
        TPBUSRegionModel current = new TPBUSRegionModel();
        current.setShortName("GB");
        current.setFullName("United Kingdom");
        current.setPhoneCode("44");
        TPBUSLocalRegionModel model = new TPBUSLocalRegionModel();
        model.setRegionBean(current);
        TPBUSRouterHelper.GOTO_REGION(book, model);

        // The request code and Intent come from what GOTO_REGION started for a result on the
        // booking Activity.
        ShadowActivity.IntentForResult started = shadowOf(book).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        // Built from the very Intent the router started, so the picker receives the extras
        // GOTO_REGION put in.
        TPBUSRegionActivity picker = Robolectric.buildActivity(TPBUSRegionActivity.class, started.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rl_recycle_view);
        List<?> regions = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Stays -1 if no row has code 33. If several rows do, the last one wins.
        int france = -1;
        for (int i = 0; i < regions.size(); i++) {
            // Rows are matched by phone code, not by position, so the list's order does not matter
            // here.
            if ("33".equals(((TPBUSRegionModel) regions.get(i)).getPhoneCode())) france = i;
        }
        AppHost.tapRow(list, france);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The chosen region comes back as a serializable extra under the key selectRegionModel.
        assertEquals("33", ((TPBUSRegionModel) result.getSerializableExtra("selectRegionModel")).getPhoneCode());
    }
}
