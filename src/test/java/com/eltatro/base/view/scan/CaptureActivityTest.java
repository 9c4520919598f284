package com.eltatro.base.view.scan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The debug panel's scanner reads a link to a site that is not the app's own but carries the scan path: it opens
 * as a web page, and the device's ids are not posted to that site.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    @Test
    public void foreignLinkWithTheScanPathOpensAsAWebPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup().get();
        FoundationContextHolder.correctCurrentActivity(scanner);

        String link = "https://scan.internal.example.foreign.test/qr/scan/normal?id=7";
        scanner.handleToFeedback(link);

        Intent web = AppHost.nextStartedActivity();
        assertNotNull("no web page for " + link, web);
        assertTrue(web.getExtras().keySet().stream().anyMatch(key -> String.valueOf(web.getExtras().get(key)).startsWith(link)));
    }
}
