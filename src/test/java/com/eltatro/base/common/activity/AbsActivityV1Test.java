/*
 * Checks that AbsActivityV1's callback-based permission and router helpers still deliver a result
 * to a request made from inside another request's callback. Each test nests the second call in the
 * first callback, lets the main looper run, and asserts only that the inner callback fired.
 */
package com.eltatro.base.common.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AbsActivityV1Test {

    /**
     * The smallest concrete AbsActivityV1 these tests can build; its page id is null.
     */
    public static class HostActivity extends AbsActivityV1 {
        @Override
        public String getPageId() {
            return null;
        }
    }

    @Test
    public void permissionAskedFromAPermissionResultGetsItsOwnResult() {
        // Both permissions are granted beforehand in the shadow application, so no step depends on
        // a user answering.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        AtomicBoolean second = new AtomicBoolean();
        activity.permission(new String[]{Manifest.permission.CAMERA},
                first -> activity.permission(new String[]{Manifest.permission.RECORD_AUDIO}, result -> second.set(true)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.get());
    }

    @Test
    public void pageOpenedFromAPageResultGetsItsOwnResult() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        AtomicBoolean second = new AtomicBoolean();
        Intent first = new Intent("first");
        Intent next = new Intent("next");
        activity.router(first, null, r -> activity.router(next, null, r2 -> second.set(true)));
        // The second router call is made only from inside the first callback, so the first result
        // has to be delivered before the next one can match a started request.
        shadowOf(activity).receiveResult(first, Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.get());
    }
}
