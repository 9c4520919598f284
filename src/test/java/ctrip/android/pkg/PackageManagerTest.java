/*
 * Two in-process servers back these tests: files serves a one-entry zip, and backEnd answers the
 * mobile config and package list calls. preDownloadTripPackage fetches the mobile config first, so
 * enableHttps=false is in place before any download. It then asks the Business module for rn_trip
 * and waits until package 7 is in use. The second test starts from that state, makes the package
 * list unreadable through listData, and calls PackageManager directly to see how the failure is
 * reported.
 */
package ctrip.android.pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.ctrip.ibu.crnplugin.modules.NativeCRNBusinessModule;
import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.reactnative.CRNProvider;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A hybrid page asks for its package ahead (the "Business" turbo module's preDownloadPackage): the
 * product's newest package is asked of the back end, downloaded from the address it names (over
 * plain HTTP, as the back end's package config allows) and unpacked into the product's work folder,
 * which then holds that package.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageManagerTest {
    /**
     * A fresh zip is built on each request, holding main.js with the text "page", which the first
     * test later reads back from the work folder.
     */
    @Rule
    public final AppHost.BackEnd files = AppHost.server("/pkg/", exchange -> {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the ZipOutputStream before taking the bytes writes the archive's final records;
        // without that the zip would be incomplete.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("main.js"));
            out.write("page".getBytes(StandardCharsets.UTF_8));
        }
        AppHost.send(exchange, "application/zip", zip.toByteArray());
    });

    /** The data of the back end's package list (null: the rn_trip package above). */
    private volatile String listData;

    /**
     * Config calls get the PackageV3Config entry, getByIds gets the package list (listData when
     * set, otherwise rn_trip 7 at files' URL), and any other path gets null.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> path.endsWith("mobileconfig/getAppConfigs")
            ? new JSONObject().put("configs", new JSONArray().put(new JSONObject().put("configCategory", "PackageV3Config")
                    .put("configContent", new JSONObject().put("enableHttps", false).toString()))).toString()
            : !path.endsWith("12378/getByIds") ? null : new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success")).put("data", listData != null ? listData : new JSONArray()
                    .put(new JSONObject().put("productName", "rn_trip").put("packageID", "7").put("pkgURL", files.url() + "/pkg/rn_trip.zip"))).toString());

    @Test
    public void pageDownloadsItsPackageAhead() throws Exception {
        preDownloadTripPackage();
        // The back end's paths are the failure message, so a missing download shows which calls
        // were made instead.
        assertTrue(backEnd.paths.toString(), files.paths.contains("/pkg/rn_trip.zip"));
        // "7" is the packageID from the default list answer.
        assertEquals("7", PackageUtil.inUsePkgIdForProduct("rn_trip"));
        assertEquals("page", new String(Files.readAllBytes(new File(PackageUtil.getWebappWorkDirByModule("rn_trip"), "main.js").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void unreadablePackageListIsAnError() throws Exception {
        // rn_trip 7 is put in use first, then the next list answer becomes "{", which cannot be
        // parsed.
        preDownloadTripPackage();
        listData = "{";
        List<Error> answers = new CopyOnWriteArrayList<>();
        List<List<Error>> batches = new CopyOnWriteArrayList<>();
        PackageManager.downloadNewestPackageWithTimeoutForProduct("rn_trip", false, new PackageDownloadListener() {
            @Override
            public void onPackageDownloadCallback(PackageModel packageModel, Error error) {
                // The super calls keep the base listener's handling in place.
                super.onPackageDownloadCallback(packageModel, error);
                // A success is recorded as an Error with code 0 and the package id, so a wrong
                // outcome still appears in the assertion message.
                answers.add(error == null ? new Error(0, "package " + packageModel.getPkgId()) : error);
            }

            @Override
            public void onPackagesDownloadCallback(List<PackageModel> packages, List<Error> errors) {
                super.onPackagesDownloadCallback(packages, errors);
                batches.add(errors);
            }
        });

        // The batch callback ends the download, so waiting on it means the single-package callback
        // has already been seen.
        AppHost.runUntil(() -> !batches.isEmpty(), 40);
        assertEquals(answers.toString(), 1, answers.size());
        // An unreadable list is expected to surface as the Download_File code.
        assertEquals(answers.toString(), PackageError.Download_File.code, answers.get(0).code);
        assertNotNull("no errors in the batch", batches.get(0));
    }

    /** The rn_trip page asks for its package ahead (the "Business" module), until the package is in use. */
    private void preDownloadTripPackage() throws Exception {
        // A one-element array lets the lambda set the flag.
        boolean[] fetched = new boolean[1];
        CtripMobileConfigManager.sendGetMobileConfigs(success -> fetched[0] = success);
        // Nothing proceeds until the config fetch reports success.
        AppHost.runUntil(() -> fetched[0], 40);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NativeCRNBusinessModule module = (NativeCRNBusinessModule) CRNProvider.getCRNTurboModule("Business").getModule(new ReactApplicationContext(page));
        WritableNativeMap params = new WritableNativeMap();
        params.putString("productName", "rn_trip");
        module.preDownloadPackage(params);

        // Waits until the pre-download has finished and package 7 is recorded as in use.
        AppHost.runUntil(() -> "7".equals(PackageUtil.inUsePkgIdForProduct("rn_trip")), 100);
    }
}
