package com.eltatro.base.init;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's native libraries: on a device SoLoader.init finds the app's native library folder
 * (ApplicationInfo.nativeLibraryDir); the host gives none and loads no native code, so before each
 * test's Application starts, SoLoader is put in its own test mode, as SoLoader offers for tests. Its
 * init, which CRNInitializer.initSoLoader calls in the CRN startup task, then finds it set up.
 */
public class SoLoaderTestMode implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
