/*
 * The tests build a rail card with one holder in memory, hand it to
 * RouterHelper.goToGarvoRiaDetail and build the detail activity from the intent that call records.
 * Each test starts from openCard, then checks one thing: the holder's name, the terms screens
 * behind the detail icon, the code dialog's Aztec image, or the hologram's reaction to an
 * accelerometer reading. The back-end rule echoes the card code it was sent, so the terms text
 * shows which card was asked about.
 */
package com.eltatro.garvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaInfoModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train_v2.router.RouterHelper;

import ctrip.foundation.FoundationContextHolder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.HybridBinarizer;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A bought rail card as the older screens open it (RouterHelper.goToGarvoRiaDetail): the card with its holder,
 * and its terms as the card header's detail icon opens them (the card's own terms come back for its code).
 */
// The card view decodes its (absent) photo stream as a device does: a null stream gives no bitmap.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class TPGarvoRiaDetailActivityTest {
    /**
     * No path is checked: every request body must carry Data.GarvoRiaCode, and both descriptions
     * are built from it, so code YNG gives "Terms of YNG" and "Full terms of YNG".
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        String code = new JSONObject(body).getJSONObject("Data").getString("GarvoRiaCode");
        return AppHost.ok(new JSONObject().put("GarvoRiaShortageDescription", "Terms of " + code)
                .put("GarvoRiaLongDescription", "Full terms of " + code)).toString();
    });

    private static TPGarvoRiaDetailActivity openCard() throws Exception {
        // The router is given only the card, so a set-up activity is made the current one first
        // for it to work from.
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TPUserOrderGarvoRiaInfoModel holder = new TPUserOrderGarvoRiaInfoModel();
        holder.setFirstName("Ada");
        holder.setLastName("Lovelace");
        // The seed is the text the card's Aztec code must encode; cardCodeOpensInTheCodeDialog
        // decodes it back to "seed-1".
        holder.setOrginSeeds("seed-1");
        List<TPUserOrderGarvoRiaInfoModel> holders = new ArrayList<>();
        holders.add(holder);
        TPUserOrderGarvoRiaDetailModel card = new TPUserOrderGarvoRiaDetailModel();
        card.setOrderId("4714");
        // This code goes out in each terms request and comes back inside the terms text.
        card.setGarvoRiaCode("YNG");
        card.setGarvoRiaName("16-25 Railcard");
        card.setCardStatus("1");
        card.setValidUtil("2027-12-19 23:59:59");
        card.setGarvoriaUserInfo(holders);

        // The router starts an activity instead of returning one; the recorded intent is then used
        // to build the page, so the page reads the card as the router packed it.
        RouterHelper.goToGarvoRiaDetail(card);
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        TPGarvoRiaDetailActivity page = Robolectric.buildActivity(TPGarvoRiaDetailActivity.class, started).setup().get();
        // Runs the posted main-thread work so the views are filled before a test reads them.
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void cardShowsItsHolder() throws Exception {
        assertEquals("Ada Lovelace", ((TextView) openCard().findViewById(R.id.issuedName)).getText().toString());
    }

    /** The short terms, then (full conditions) the full ones, each as the back end answers for the card's code. */
    @Test
    public void detailIconShowsTheCardsTerms() throws Exception {
        openCard().findViewById(R.id.detailImageView).performClick();
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        TPGarvoRiaDisInfoActivity page = Robolectric.buildActivity(TPGarvoRiaDisInfoActivity.class, started).setup().get();
        TextView terms = page.findViewById(R.id.disText);
        // The terms arrive through the back end, so the text is polled until it is non-empty, with
        // 300 as runUntil's limit.
        AppHost.runUntil(() -> terms.getText().length() > 0, 300);
        assertEquals("Terms of YNG", terms.getText().toString());
        // The loading layout must be hidden once the terms are in.
        assertEquals(View.GONE, page.findViewById(R.id.layout_loading).getVisibility());

        TextView fullConditions = page.findViewById(R.id.fullConditions);
        assertEquals("Full conditions", fullConditions.getText().toString());
        fullConditions.performClick();
        // Tapping the link starts the full-terms activity, which AppHost.show brings up so its
        // text can be polled the same way.
        TextView fullTerms = AppHost.show(TPGarvoRiaFullDisInfoActivity.class).findViewById(R.id.disText);
        AppHost.runUntil(() -> fullTerms.getText().length() > 0, 300);
        assertEquals("Full terms of YNG", fullTerms.getText().toString());
    }

    /** The card's code, tapped, opens full size in the code dialog: an Aztec code of the holder's seed. */
    @Test
    public void cardCodeOpensInTheCodeDialog() throws Exception {
        openCard().findViewById(R.id.qrGarvoria).performClick();
        ShadowLooper.idleMainLooper();
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.qrImage);
        // The drawable's pixels are read as ARGB ints, turned to luminance and binarized, then
        // decoded by ZXing's AztecReader, which throws if it finds no Aztec code.
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        assertEquals("seed-1", new AztecReader().decode(image).getText());
    }

    /** The card's hologram follows the device's tilt: an accelerometer reading moves its light band. */
    @Test
    public void hologramFollowsTheTilt() throws Exception {
        Sensor tilt = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        // The accelerometer is registered before the card opens, so it is present when the
        // hologram view sets itself up.
        sensors.addSensor(tilt);
        View holo = openCard().findViewById(R.id.garvoriaRailHolo);
        holo.layout(0, 0, 200, 100); // a card's size (the plain layout gives it none)
        Bitmap before = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        holo.draw(new Canvas(before));
        // Readings of 10, 5 and 0 on the x, y and z axes; sameAs compares pixels, so the assertion
        // holds only if this reading changed what the view draws.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(tilt).setValues(new float[]{10f, 5f, 0f}).build());
        Bitmap after = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        holo.draw(new Canvas(after));
        assertFalse(after.sameAs(before));
    }
}
