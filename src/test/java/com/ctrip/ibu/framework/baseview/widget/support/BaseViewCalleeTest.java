/*
 * Calls the callee's checkAllPermissions by name, with a built activity and the camera permission
 * in the parameter map, and expects FALSE because Robolectric grants no runtime permission unless
 * told to.
 */
package com.ctrip.ibu.framework.baseview.widget.support;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseViewCalleeTest {

    @Test
    public void checkAllPermissionsAnswersTheCheck() {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", Robolectric.buildActivity(Activity.class).setup().get());
        params.put("permissions", new String[]{Manifest.permission.CAMERA});
        // Boolean.FALSE is compared with equals, so a null result or a non-boolean result fails
        // the test.
        assertEquals(Boolean.FALSE, new BaseViewCallee().call("checkAllPermissions", params));
    }
}
