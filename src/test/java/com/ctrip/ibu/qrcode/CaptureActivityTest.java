/*
 * Drives the QR-code plugin's scanQR from a page to the capture activity and checks what picking
 * an image from the album does. The first test draws a real QR code into a PNG in external
 * storage, grants the camera permission, opens the scanner and clicks the album button. It then
 * answers the picker's intent with the file's URI and waits for the page's callback to get the
 * code's text and for the scanner to finish. The second test writes a file that is not an image
 * and calls the decoder directly. It checks that the decoder gives null and that the scanner stays
 * open with no answer.
 */
package com.ctrip.ibu.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A hybrid page scans a QR code (plugin IBUQRCode, registered at start): the scanner opens, and a photo
 * of the code picked with the device's picker (the camera can't run here) is decoded; its text comes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void codeInAPickedPhotoComesBackToThePage() throws Exception {
        String ticket = "https://127.0.0.1/ticket/T20261216";
        // Encodes the text as a 240 by 240 module matrix, and each set bit becomes a black pixel
        // below while the rest are white.
        BitMatrix code = new QRCodeWriter().encode(ticket, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // The pixels are set one by one from the matrix, with 0xFF000000 as opaque black and
        // 0xFFFFFFFF as opaque white.
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) bitmap.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ticket.png");
        // The external files directory may not exist yet, so mkdirs creates it before writing.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the decoded pixels match the drawn ones.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // The scanner's beep: the host's media player is told it is a sound it can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        List<Object[]> answers = new ArrayList<>();
        // answers collects each callback call's arguments: a status map first, then the code's
        // text.
        CRNPluginManager.get().invokeCallback(page, "IBUQRCode", "scanQR", new WritableNativeMap(), answers::add, false);
        // Idling runs the plugin's main-thread work, so the scanner activity has been started
        // before AppHost.show looks for it.
        ShadowLooper.idleMainLooper();
        CaptureActivity scanner = AppHost.show(CaptureActivity.class);

        // The album button opens the device's picker.
        scanner.findViewById(com.ctrip.ibu.framework.baseview.R.id.chAlbum).performClick();
        ShadowLooper.idleMainLooper();
        // The device's picker: the photo of the code is picked.
        Intent picker = AppHost.nextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The scanner receives the result as if the picker had returned the photo's URI.
        shadowOf(scanner).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // runUntil keeps the looper going until the answer arrives, within the given limit, since
        // decoding need not finish on the first pass.
        AppHost.runUntil(() -> !answers.isEmpty(), 100);

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        assertEquals(ticket, answers.get(0)[1]);
        // After a code is read, the scanner finishes itself.
        assertTrue(scanner.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoImageLeavesTheScannerOpen() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "broken.png");
        broken.getParentFile().mkdirs();
        // These are text bytes under a .png name, because the extension alone does not make a file
        // decodable.
        Files.write(broken.toPath(), "not an image".getBytes(StandardCharsets.UTF_8));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        List<Object[]> answers = new ArrayList<>();
        CRNPluginManager.get().invokeCallback(page, "IBUQRCode", "scanQR", new WritableNativeMap(), answers::add, false);
        ShadowLooper.idleMainLooper();
        CaptureActivity scanner = AppHost.show(CaptureActivity.class);

        // The picked file is decoded as the picker's answer is (real decoding: a file that is no image gives no bitmap): no code, no crash.
        assertNull(scanner.scanningImage(broken.getPath()));
        // With no code found, the page gets no answer and the scanner does not finish.
        assertTrue(answers.isEmpty());
        assertFalse(scanner.isFinishing());
    }
}
