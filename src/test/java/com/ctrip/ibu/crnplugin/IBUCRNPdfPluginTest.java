/*
 * Covers two PDF entry points reached through CRNPluginManager. "IBUPDF"/"preview" with a url must
 * start an ACTION_VIEW intent of type application/pdf on that url and answer once. The "PDF"
 * module's "openPDF" with an empty url must answer once with status -1. Neither test drains the
 * looper, so the intent and the answers must exist as soon as invokeCallback returns.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A hybrid page previews a PDF (plugin IBUPDF, registered at start): the document is handed to the device's PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNPdfPluginTest {

    @Test
    public void previewHandsThePdfToAViewer() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("url", "https://www.example.com/tickets/T123.pdf");
        List<Object[]> answers = new ArrayList<>();
        CRNPluginManager.get().invokeCallback(page, "IBUPDF", "preview", params, answers::add, false);

        // The intent is read right after the call with no idling, so the plugin has to start it
        // synchronously.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.example.com/tickets/T123.pdf", started.getDataString());
        assertEquals("application/pdf", started.getType());
        // Only the number of replies is checked here, not what they contain.
        assertEquals(1, answers.size());
    }

    @Test
    public void aTicketWithoutADocumentIsAnsweredAsFailed() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("url", "");
        List<Object[]> answers = new ArrayList<>();
        // This case calls module "PDF" with method "openPDF", not "IBUPDF"/"preview" as in the
        // test above.
        CRNPluginManager.get().invokeCallback(page, "PDF", "openPDF", params, answers::add, false);

        assertEquals(1, answers.size());
        // Failure is reported as status -1, where the other plugins' successful replies carry 0.
        assertEquals(-1, ((ReadableMap) answers.get(0)[0]).getInt("status"));
    }
}
