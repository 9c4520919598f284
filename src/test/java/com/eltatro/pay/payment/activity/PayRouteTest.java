package com.eltatro.pay.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eltatro.base.route.RouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start's ARouter.init finds the checked-in route tables: RouterHelper opens the card manager by its /pay route. */
@RunWith(RobolectricTestRunner.class)
public class PayRouteTest {

    @Test
    public void manageCardsRouteStartsItsScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.goTo(from, RouterHelper.ACTIVITY_APP_MANAGE_CARD);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TrainManageCardsActivity.class.getName(), started.getComponent().getClassName());
    }
}
