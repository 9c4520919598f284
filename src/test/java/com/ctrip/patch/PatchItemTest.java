/*
 * Feeds PatchItem an in-memory zip of three one-byte entries: classes.map, info.txt and patch.dex.
 * Meanwhile ShadowUtil replaces Util's static setup and its prepare and verify methods. With
 * prepare yielding an empty map, patch() is expected to return a non-zero result.
 */
package com.ctrip.patch;

import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric applies shadows only to instrumented classes, so com.ctrip.patch is listed here for
 * ShadowUtil to take effect on Util.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PatchItemTest.ShadowUtil.class, instrumentedPackages = "com.ctrip.patch")
public class PatchItemTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Stands in for the native loader: the dex gives no patch info and no class loader. */
    @Implements(Util.class)
    public static class ShadowUtil {
        /**
         * Robolectric calls this in place of Util's static initializer, and because it is empty,
         * that initializer's code does not run.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static Object prepare(Context context, String info, String patchDexFilePath, File rootDir) {
            return new HashMap<String, Object>();
        }

        @Implementation
        protected static boolean verify(String fileName) {
            // Only names ending in .dex pass, so of the three entries only patch.dex is accepted.
            return fileName.endsWith(".dex");
        }
    }

    @Test
    public void patchWhoseDexGivesNoPatchInfoFails() throws Exception {
        PatchConstants.setApplicationContext(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : new String[]{"classes.map", "info.txt", "patch.dex"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write("x".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        PatchItem item = new PatchItem("p1", folder.newFolder("p1"), new ByteArrayInputStream(bytes.toByteArray()));

        // Any non-zero result counts as failure, and the test does not pin a specific code.
        assertNotEquals(0, item.patch());
    }
}
