/*
 * Serves a generated .pkpass zip for any path, calls the Other plugin's resolvePkPass through
 * CRNPluginManager with one pass URL, and polls until the callback answers. The answer must be
 * onFinish listing the pass by file name. The pass store must then hold its unpacked pass.json,
 * with the serial taken from the URL.
 */
package com.eltatro.base.helper.pkpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A hybrid ticket page's resolvePkPass (plugin Other): each pass is downloaded and unpacked into the pass store, and the list comes back. */
@RunWith(RobolectricTestRunner.class)
public class PKPassManagerTest {
    /** The ticket server's pass for each ticket: a .pkpass zip whose pass.json carries the ticket's serial. */
    @Rule
    public final AppHost.BackEnd server = AppHost.server("/", exchange -> {
        // Keeps only the last path segment: /passes/T-4711.pkpass gives T-4711.pkpass, and the
        // serial written below is T-4711.
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // try-with-resources closes the zip stream, so its central directory is written before the
        // bytes are sent.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("pass.json"));
            out.write(("{\"serialNumber\":\"" + name.replace(".pkpass", "") + "\"}").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        AppHost.send(exchange, "application/vnd.apple.pkpass", zip.toByteArray());
    });

    @Test
    public void passesAreDownloadedAndUnpacked() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("pkPassUrlList", new JSONArray().put(server.url() + "/passes/T-4711.pkpass").toString());
        params.putBoolean("isClearCache", true);
        // Each answer's argument array is collected; the answer may come only after background
        // work and main-looper tasks have run.
        CRNPluginManager.get().invokeCallback(page, "Other", "resolvePkPass", params, answers::add, false);
        // Polls at most 100 rounds of a 30 ms sleep plus main-looper idling, so a missing answer
        // fails the count check instead of hanging.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }

        assertEquals(1, answers.size());
        // Index 1 of the answer holds the result map.
        ReadableMap result = (ReadableMap) answers.get(0)[1];
        assertEquals("onFinish", result.getString("listenerName"));
        JSONArray passes = new JSONArray(result.getString("pkPassList"));
        assertEquals(1, passes.length());
        assertEquals("T-4711.pkpass", passes.getJSONObject(0).getString("pkPassDirName"));
        // The pass is unpacked into a folder named after the downloaded file under getPkPassDir.
        File pass = new File(new File(PKPassManager.Companion.getPkPassDir(), "T-4711.pkpass"), "pass.json");
        assertTrue(pass.exists());
        assertEquals("T-4711", new JSONObject(new String(Files.readAllBytes(pass.toPath()), StandardCharsets.UTF_8)).getString("serialNumber"));
    }
}
