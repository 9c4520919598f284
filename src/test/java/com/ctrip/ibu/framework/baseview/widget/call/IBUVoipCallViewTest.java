/*
 * Builds a VoIP call view for number 4008 with a counting callback. It checks that one tap on the
 * view's root, made without VoIP permissions, invokes the callback exactly once.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ctrip.ibu.framework.model.response.VoIPCallVM;
import com.eltatro.train.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class IBUVoipCallViewTest {

    @Test
    public void tapWithoutVoipPermissionsNotifiesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoIPCallVM item = new VoIPCallVM();
        item.phoneNum = "4008";
        AtomicInteger calls = new AtomicInteger();
        IBUVoipCallView view = new IBUVoipCallView.Builder(activity).setCallItem(item)
                .setCallback(calls::incrementAndGet).build();
        // The click goes to the root layout, the view the test treats as the tap target.
        view.findViewById(R.id.ll_root).performClick();
        ShadowLooper.idleMainLooper();
        // A count of two would mean the tap path notified twice.
        assertEquals(1, calls.get());
    }
}
