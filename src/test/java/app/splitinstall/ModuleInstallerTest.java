/*
 * Swaps the split-install manager inside ModuleInstaller for a proxy that reports the module as
 * installed. It then asks ModuleInstaller to install that module and records which listener
 * callbacks fire, and in what order.
 */
package app.splitinstall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModuleInstallerTest {

    @Test
    public void installingAnInstalledModuleReportsItInstalled() throws Exception {
        // The proxy answers getInstalledModules with the set holding "extra" and every other
        // method with null, so any other call that returns a primitive would throw on unboxing.
        SplitInstallManager manager = (SplitInstallManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SplitInstallManager.class},
                (proxy, method, args) -> "getInstalledModules".equals(method.getName()) ? Collections.singleton("extra") : null);
        // managerLazy is read as a static field; its holder's _value is then set to the proxy, so
        // the holder hands the proxy back.
        Field delegate = ModuleInstaller.class.getDeclaredField("managerLazy");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, manager);
        List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        ModuleInstaller.INSTANCE.installModule(activity, "extra", new EmptyModuleInstallListener() {
            @Override
            public void onSessionStarted(int sessionId) {
                events.add("started");
            }

            @Override
            public void onDownloaded(int sessionId) {
                events.add("installed");
            }

            @Override
            public void onFailure(int errorCode, SplitInstallException exception) {
                events.add("failed");
            }

            @Override
            public void onComplete(Exception exception) {
                events.add("complete");
            }
        });

        // Completion comes first and the downloaded callback second; neither the started nor the
        // failure callback may fire.
        assertEquals(Arrays.asList("complete", "installed"), events);
    }
}
