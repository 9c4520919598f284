/*
 * Calls the TrainTrip plugin's controlPassPresentation three times in order on one page, with the
 * shouldSuppress flag built by suppress. After each call it checks the status in the callback's
 * first argument and the adapter's reader mode. NFC hardware and the NFC system feature are faked
 * first, before the adapter is fetched. Each answer is read by its index in one shared list, so
 * the order of the calls matters.
 */
package app.nfc.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ticket page's controlPassPresentation call (plugin TrainTrip): while the pass is shown the
 * phone's card reader is held in reader mode, so a card near the phone does not start a wallet;
 * afterwards it is released. With NFC off the call reports failure.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcReaderControllerTest {

    @Test
    public void passPresentationHoldsAndReleasesTheReader() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity ticketPage = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(ticketPage);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(ticketPage);
        List<Object[]> answers = new ArrayList<>();

        shadowOf(adapter).setEnabled(false);
        CRNPluginManager.get().invokeCallback(ticketPage, "TrainTrip", "controlPassPresentation", suppress(true), answers::add, false);
        // The answer is read right after the call, so each call must answer synchronously before
        // the next assertion.
        assertEquals(-1, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        assertFalse(shadowOf(adapter).isInReaderMode());

        shadowOf(adapter).setEnabled(true);
        CRNPluginManager.get().invokeCallback(ticketPage, "TrainTrip", "controlPassPresentation", suppress(true), answers::add, false);
        assertEquals(0, ((ReadableMap) answers.get(1)[0]).getInt("status"));
        assertTrue(shadowOf(adapter).isInReaderMode());

        // Releasing answers status 0, the same as holding, so only the reader-mode check tells the
        // two apart.
        CRNPluginManager.get().invokeCallback(ticketPage, "TrainTrip", "controlPassPresentation", suppress(false), answers::add, false);
        assertEquals(0, ((ReadableMap) answers.get(2)[0]).getInt("status"));
        assertFalse(shadowOf(adapter).isInReaderMode());
    }

    private static WritableNativeMap suppress(boolean on) {
        WritableNativeMap params = new WritableNativeMap();
        params.putBoolean("shouldSuppress", on);
        return params;
    }
}
