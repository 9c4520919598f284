package com.eltatro.bus.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eltatro.bus.activity.TPBUSOrderDetailsActivity;
import com.eltatro.bus.model.local.TPBUSLocalOrderDetailsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A coach order in the older order lists opens its detail page through the route the page is registered under. */
@RunWith(RobolectricTestRunner.class)
public class TPBUSRouterHelperTest {

    @Test
    public void coachOrderOpensItsDetailPage() {
        TPBUSLocalOrderDetailsModel order = new TPBUSLocalOrderDetailsModel();
        order.setHistory(true);

        TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(order);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPBUSOrderDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The page reads the newer model: the order goes to it as that.
        assertTrue(((com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel) started.getSerializableExtra(TPBUSRouterHelper.BUNDLE_NAME_BUS_ORDER_DETAILS)).isHistory());
    }
}
