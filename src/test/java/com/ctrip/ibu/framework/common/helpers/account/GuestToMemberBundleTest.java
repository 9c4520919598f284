/*
 * Checks, under Robolectric, that a guest-to-member bundle built with an account, a page id and a
 * pvid turns into Android extras that hold that page id and pvid under AccountRouter's keys.
 */
package com.ctrip.ibu.framework.common.helpers.account;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guest-to-member page's extras carry what the caller gave the builder. */
@RunWith(RobolectricTestRunner.class)
public class GuestToMemberBundleTest {

    @Test
    public void pageIdAndPvidGivenToTheBuilderReachTheExtras() {
        Bundle extras = new GuestToMemberBundle.Builder().account("ann@example.com").pageId("10650012345").pvid(7).build().toBundle();

        assertEquals("10650012345", extras.getString(AccountRouter.KEY_PAGE_ID));
        // The default of -1 makes a missing pvid fail the check instead of reading as 0.
        assertEquals(7, extras.getInt(AccountRouter.KEY_PVID, -1));
    }
}
