/*
 * Asks the TTTrainWallet plugin for a barcode image and scans it with ZXing, then asks it to open
 * a Google Wallet pass link and checks the started view intent. The call helper clears the shared
 * answer list, expects exactly one synchronous answer with status 0, and requires result true in
 * its payload.
 */
package com.eltatro.base.crn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A ticket page's wallet plugin (TTTrainWallet): the ticket's barcode comes back as an image that
 * scans to the ticket's code, and "add to Google Wallet" opens the pass link.
 */
@RunWith(RobolectricTestRunner.class)
public class TTTrainWalletPluginTest {
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object[]> answers = new ArrayList<>();

    /**
     * Clearing first means the single-answer check covers only this call.
     */
    private ReadableMap call(String method, WritableNativeMap params) {
        answers.clear();
        CRNPluginManager.get().invokeCallback(page, "TTTrainWallet", method, params, answers::add, false);
        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ReadableMap result = (ReadableMap) answers.get(0)[1];
        assertTrue(result.getBoolean("result"));
        return result;
    }

    @Test
    public void barcodeImageScansToTicketCode() throws Exception {
        WritableNativeMap params = new WritableNativeMap();
        params.putString("type", "QR");
        // With encoded true the message is URL-decoded first: "%2F" becomes "/" and "+" becomes a
        // space, so the symbol must hold "TKT/4711 GB".
        params.putString("message", "TKT%2F4711+GB");
        params.putBoolean("encoded", true);
        params.putInt("width", 240);
        params.putInt("height", 240);
        String image = call("getImageBase64", params).getString("imageBase64");

        BufferedImage jpeg = ImageIO.read(new ByteArrayInputStream(Base64.decode(image, Base64.DEFAULT)));
        assertNotNull(jpeg);
        // Pixels are read row by row with the image width as stride, so row y starts at y * width.
        int[] pixels = jpeg.getRGB(0, 0, jpeg.getWidth(), jpeg.getHeight(), null, 0, jpeg.getWidth());
        // The symbol has no quiet zone: pad it with white so the reader finds it.
        int pad = 20, w = jpeg.getWidth() + 2 * pad, h = jpeg.getHeight() + 2 * pad;
        // For a 240×240 image, 20 pixels on every side gives w = h = 280.
        int[] padded = new int[w * h];
        java.util.Arrays.fill(padded, 0xFFFFFFFF);
        for (int y = 0; y < jpeg.getHeight(); y++) {
            // Row y is copied to row y + pad, starting pad pixels in, which leaves the white
            // border on all four sides.
            System.arraycopy(pixels, y * jpeg.getWidth(), padded, (y + pad) * w + pad, jpeg.getWidth());
        }
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, padded)))).getText();
        assertEquals("TKT/4711 GB", scanned);
    }

    @Test
    public void googleWalletLinkIsOpened() {
        WritableNativeMap params = new WritableNativeMap();
        params.putString("url", "https://pay.google.com/gp/v/save/pass-4711");
        call("addToGoogleWallet", params);

        // The started intent is read from the activity's shadow rather than from an answer.
        Intent opened = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://pay.google.com/gp/v/save/pass-4711", opened.getDataString());
    }
}
