package ctrip.android.reactnative.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A hybrid page calls the app's plugins through its engine's CRNNativeCall module: with a callback, the
 * plugin that the start registered answers it; a synchronous call hands the plugin's map back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNNativeCallModuleTest {

    @Test
    public void pageCallReachesThePluginAndItsAnswerComesBack() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        NativeCRNNativeCallModule call = AppHost.pageModule(page, "CRNNativeCall");
        WritableNativeArray names = new WritableNativeArray();
        names.pushString(page.getPackageName());
        names.pushString("com.example.not.installed");
        WritableNativeMap request = new WritableNativeMap();
        request.putArray("appNames", names);
        List<Object[]> answers = new ArrayList<>();

        call.callNativeWithCallback("Device", "getAppsInstallStatus", request, answers::add);
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ReadableMap installed = (ReadableMap) answers.get(0)[1];
        assertTrue(installed.getBoolean(page.getPackageName()));
        assertFalse(installed.getBoolean("com.example.not.installed"));

        // Sync: the assistant's plugin measures the board over the page (none is showing).
        WritableMap height = call.callNativeSync("TripGenie", "getBottomHeightSync", new WritableNativeMap());
        assertTrue(height.toString(), height.hasKey("height"));
        assertEquals(0, height.getInt("height"));
    }
}
