/*
 * Checks that a dispatcher attached to LifeListenFragment receives the fragment's callbacks. A
 * listener records each event's name, the fragment is added to a running activity, and the
 * recorded order must be create, start, resume.
 */
package lifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.ctrip.basecomponents.pic.compress.lifecycle.LifeListenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A listener registered on the dispatcher that LifeListenFragment forwards to hears the fragment's
 * lifecycle once the fragment is added to a running page.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleDispatcherTest {

    @Test
    public void fragmentLifecycleReachesRegisteredListener() {
        final List<String> events = new ArrayList<>();
        LifecycleDispatcher dispatcher = new LifecycleDispatcher();
        dispatcher.addLifeListener(new LifecycleListener() {
            @Override
            public void onCreate(Bundle bundle) {
                events.add("create");
            }

            @Override
            public void onDestroy() {
                events.add("destroy");
            }

            @Override
            public void onPause() {
                events.add("pause");
            }

            @Override
            public void onResume() {
                events.add("resume");
            }

            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onStop() {
                events.add("stop");
            }
        });
        LifeListenFragment fragment = new LifeListenFragment();
        // The dispatcher is attached before the fragment is added, so the very first callback
        // already reaches the listener.
        fragment.setLifeListenerManager(dispatcher);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow runs the transaction at once, and the activity is already resumed, so the
        // fragment moves straight through create, start and resume. Pause, stop and destroy are
        // never recorded because the activity is not torn down.
        page.getFragmentManager().beginTransaction().add(fragment, "life").commitNow();

        assertEquals(Arrays.asList("create", "start", "resume"), events);
    }
}
