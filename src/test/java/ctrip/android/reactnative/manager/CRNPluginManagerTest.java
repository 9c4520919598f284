/*
 * Calls the CRNPluginManager singleton directly, as the CRNNativeCall module would. Each
 * callback's argument array goes into answers, where element 0 is a status map and element 1
 * carries the result. The TPConfig tests register that plugin themselves and assert with no looper
 * idling, so those answers come back within the call. The install-status test registers nothing
 * and idles the main looper before reading its answer.
 */
package ctrip.android.reactnative.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltatro.base.crn.CRNTPConfigPlugin;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page's call by plugin and method name, as the CRNNativeCall module makes it, reaches the
 * registered plugin's @CRNPluginMethod with its arguments, and the answer comes back through the
 * callback; an unknown name answers the callback with a failure map.
 */
@RunWith(RobolectricTestRunner.class)
public class CRNPluginManagerTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own activity and an
     * empty answers list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object[]> answers = new ArrayList<>();

    /**
     * A null value leaves the "value" key out, as a get or failing call sends only the key.
     */
    private static WritableNativeMap params(String key, Boolean value) {
        WritableNativeMap map = new WritableNativeMap();
        map.putString("key", key);
        if (value != null) map.putBoolean("value", value);
        return map;
    }

    @Test
    public void callByNameReachesPluginMethodAndCallback() {
        // The manager is a singleton shared across tests, so each test that needs TPConfig
        // registers it itself.
        CRNPluginManager.get().registCorePulgins(Collections.singletonList(new CRNTPConfigPlugin()));

        CRNPluginManager.get().invokeCallback(activity, "TPConfig", "setBoolConfig",
                params("crn_test_flag", true), args -> answers.add(args), false);
        CRNPluginManager.get().invokeCallback(activity, "TPConfig", "getBoolConfig",
                params("crn_test_flag", null), args -> answers.add(args), false);

        assertEquals("set answers nothing, get answers once", 1, answers.size());
        // The only answer belongs to getBoolConfig: element 0 names the function with status 0,
        // and element 1 holds the value true written by the set call.
        ReadableMap status = (ReadableMap) answers.get(0)[0];
        assertEquals(0, status.getInt("status"));
        assertEquals("getBoolConfig", status.getString("function"));
        assertTrue(((ReadableMap) answers.get(0)[1]).getBoolean("value"));
    }

    @Test
    public void startRegistersTheAppsPlugins() {
        // Nothing registered here: the start's CRN task (CRNInitializer.initCRNConfig) registered the app's list.
        WritableNativeArray names = new WritableNativeArray();
        // The app's own package counts as installed under Robolectric, while the made-up name does
        // not, so the answer must hold one true and one false.
        names.pushString(activity.getPackageName());
        names.pushString("com.example.not.installed");
        WritableNativeMap request = new WritableNativeMap();
        request.putArray("appNames", names);

        CRNPluginManager.get().invokeCallback(activity, "Device", "getAppsInstallStatus", request, args -> answers.add(args), false);
        // The Device answer is only read after the main looper runs.
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ReadableMap installed = (ReadableMap) answers.get(0)[1];
        assertTrue(installed.getBoolean(activity.getPackageName()));
        assertFalse(installed.getBoolean("com.example.not.installed"));
    }

    @Test
    public void unknownPluginOrMethodAnswersFailure() {
        CRNPluginManager.get().registCorePulgins(Collections.singletonList(new CRNTPConfigPlugin()));

        // One call names an unknown method on a known plugin, the next an unknown plugin; both
        // must fail in the same way.
        CRNPluginManager.get().invokeCallback(activity, "TPConfig", "noSuchMethod", params("k", null), args -> answers.add(args), false);
        CRNPluginManager.get().invokeCallback(activity, "NoSuchPlugin", "getBoolConfig", params("k", null), args -> answers.add(args), false);

        assertEquals(2, answers.size());
        for (Object[] answer : answers) {
            ReadableMap failure = (ReadableMap) answer[0];
            assertEquals(-1, failure.getInt("status"));
            // Both failures share status -1 and an errorDesc starting with this prefix.
            assertTrue(failure.getString("errorDesc").startsWith("no plugin method"));
        }
    }
}
