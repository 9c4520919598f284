/*
 * Runs the nested-permission check through an AbsFragment added without a view to a plain
 * AppCompatActivity. CAMERA and RECORD_AUDIO are granted first, the second request is made from
 * the first's callback, and after the main looper drains, the inner callback must have run.
 */
package com.eltatro.base.common.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AbsFragmentTest {

    public static class PlainFragment extends AbsFragment {
    }

    @Test
    public void permissionAskedFromAPermissionResultGetsItsOwnResult() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlainFragment fragment = new PlainFragment();
        // commitNow attaches the fragment synchronously, so it has a host before permission() is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "plain").commitNow();
        AtomicBoolean second = new AtomicBoolean();
        fragment.permission(new String[]{Manifest.permission.CAMERA},
                first -> fragment.permission(new String[]{Manifest.permission.RECORD_AUDIO}, result -> second.set(true)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.get());
    }
}
