package com.eltatro.common.business.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.common.ServerEnvConfig;
import app.util2.AppConfig;
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * A "user/scan" link opens the code scanner from the home; a scanned sign-in code closes it and the home opens
 * the code's link (the camera's frame is handed in as the device's camera would).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private static final String CODE =
            "trainpalglobal://crn/rn_common_business/index.android.bundle?CRNModuleName=rn_common_business&CRNType=1&initialPage=LoginAuthorization&qrToken=Q4713";

    private static Intent next(Activity from, Class<?> page) throws InterruptedException {
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            AppHost.runUntil(() -> false, 1);
            opened = AppHost.nextStarted(from, page);
        }
        return opened;
    }

    /** The code as the camera's 640 x 480 NV21 preview frame shows it (luminance plane first). */
    private static byte[] frame(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 640, 480);
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) nv21[y * 640 + x] = code.get(x, y) ? 0 : (byte) 255;
        }
        return nv21;
    }

    /**
     * The app follows its current page through FoundationContextHolder's activity callbacks, which it registers on the
     * first application of the process only; each case here runs its own application, so they go on this one too.
     */
    @Before
    public void followThisApplicationsPages() {
        Application app = RuntimeEnvironment.getApplication();
        Application.ActivityLifecycleCallbacks follow = ReflectionHelpers.getStaticField(FoundationContextHolder.class, "lifecycleCallbacks");
        app.unregisterActivityLifecycleCallbacks(follow);
        app.registerActivityLifecycleCallbacks(follow);
    }

    /** The scanner as a "user/scan" link opens it from the home, its camera previewing. */
    private static ScanActivity openScanner(MainActivity home) throws Exception {
        Intent scan = next(home, ScanActivity.class);
        assertNotNull("scanner not opened", scan);

        ScanActivity page = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        SurfaceView surface = page.findViewById(R.id.surface_view);
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) callback.surfaceCreated(holder);
        Camera camera = ReflectionHelpers.getField(page, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        return page;
    }

    private static MainActivity homeOpeningTheScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A returning user: the feature guide was seen on an earlier run.
        AppConfig.setFeatureVersionCode(ServerEnvConfig.INSTANCE.getVersionCode());
        return AppHost.startHome(new Intent().putExtra("deeplinkUrl", "trainpalglobal://user/scan"));
    }

    @Test
    public void scannedSignInCodeOpensItsLink() throws Exception {
        MainActivity home = homeOpeningTheScanner();
        ScanActivity page = openScanner(home);
        Camera camera = ReflectionHelpers.getField(page, "camera");
        shadowOf(camera).invokePreviewCallback(frame(CODE));
        AppHost.runUntil(page::isFinishing, 100);
        assertTrue(page.isFinishing());

        FoundationContextHolder.correctCurrentActivity(home);
        Intent opened = next(home, IBUCRNBaseActivity.class);
        assertNotNull("code's link not opened", opened);
        Uri url = Uri.parse(String.valueOf(opened.getExtras().get("ComponentName")));
        assertEquals("LoginAuthorization", url.getQueryParameter("initialPage"));
        assertEquals("Q4713", url.getQueryParameter("qrToken"));
    }

    @Test
    public void codeThatIsNoSignInIsToldOnceAndScanningPauses() throws Exception {
        ScanActivity page = openScanner(homeOpeningTheScanner());
        Camera camera = ReflectionHelpers.getField(page, "camera");
        byte[] menu = frame("https://www.example.com/menu");
        shadowOf(camera).invokePreviewCallback(menu);
        AppHost.runUntil(() -> ShadowToast.shownToastCount() > 0, 100);
        assertEquals(1, ShadowToast.shownToastCount());

        // The camera's next frame, still on the same code, while the toast shows.
        shadowOf(camera).invokePreviewCallback(menu);
        AppHost.runUntil(() -> ShadowToast.shownToastCount() > 1, 10);
        assertEquals("the same code told again", 1, ShadowToast.shownToastCount());
        assertFalse(page.isFinishing());
    }
}
