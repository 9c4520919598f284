/*
 * Drives a MediaPermissionTip through a hide and a re-show by granting and then denying full image
 * access, then checks that its view count is two afterwards.
 */
package com.ctrip.ibu.utility.permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.ctrip.ibu.utility.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MediaPermissionTipTest {
    @Test
    public void tipShownAgainAfterHidingHasOneTextAndOneButton() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.sContext = app;
        ContextHolder.sApplication = app;
        ShadowApplication shadow = shadowOf(app);
        // When the tip is built, only the user-selected media permission is held, which is
        // Android's partial photo access state.
        shadow.grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        MediaPermissionTip tip = new MediaPermissionTip(app);

        shadow.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tip.refresh();
        shadow.denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Refreshing twice must not stack a second text and button onto the ones already there,
        // and the count of 2 catches that.
        tip.refresh();

        assertEquals(2, tip.getChildCount());
    }
}
