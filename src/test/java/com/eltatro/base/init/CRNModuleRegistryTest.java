package com.eltatro.base.init;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import com.ctrip.ibu.crnplugin.modules.NativeCRNApplicationModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNImageModule;
import com.eltatro.base.crn.module.NativeShareModule;
import com.eltatro.base.crn.module.NativeStatusBarModule;
import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The start registers the app's module registry (CRNModuleRegistry) and then the ibu modules, so a hybrid
 * page's engine has the registry's modules, and the ibu one where both name a module. A page's status-bar
 * colour and custom share go through the registry's modules.
 */
@RunWith(RobolectricTestRunner.class)
public class CRNModuleRegistryTest {

    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void whereBothNameAModuleThePageGetsTheIbuOne() {
        assertEquals(NativeCRNImageModule.class, AppHost.pageModule(page, "ImagePicker").getClass());
        assertEquals(NativeCRNApplicationModule.class, AppHost.pageModule(page, "Application").getClass());
    }

    @Test
    public void pageColoursItsStatusBar() {
        NativeStatusBarModule statusBar = AppHost.pageModule(page, "StatusBarManager");

        statusBar.setColor(Color.rgb(0, 94, 184), false);
        ShadowLooper.idleMainLooper();

        assertEquals(Color.rgb(0, 94, 184), page.getWindow().getStatusBarColor());
    }

    @Test
    public void customShareOfAnUnreadableListAnswersFailure() {
        NativeShareModule share = AppHost.pageModule(page, "Share");
        WritableNativeMap config = new WritableNativeMap();
        config.putString("dataList", "not a list");
        config.putString("businessCode", "train");
        List<Object[]> answers = new ArrayList<>();

        share.customShare(config, answers::add);

        assertEquals(1, answers.size());
        ReadableMap failure = (ReadableMap) answers.get(0)[0];
        assertEquals(-1, failure.getInt("status"));
        assertEquals("customShare", failure.getString("function"));
    }
}
