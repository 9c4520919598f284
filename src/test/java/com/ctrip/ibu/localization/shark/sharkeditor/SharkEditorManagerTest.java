package com.ctrip.ibu.localization.shark.sharkeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ctrip.ibu.localization.Shark;

import app.router.UrlRouter2;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * The string editor (link ctripglobal://sharkedit): with the overlay allowed, its floating button shows
 * over the app, and from then on each text the app looks up carries its key, hidden in zero-width marks.
 */
@RunWith(RobolectricTestRunner.class)
public class SharkEditorManagerTest {

    @Test
    public void linkOpensTheEditorAndTextsCarryTheirKeys() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        String plain = Shark.getString("key.train.search.title");

        assertTrue(UrlRouter2.newBuilder(page).setPage("ctripglobal://sharkedit").launch());
        ShadowLooper.idleMainLooper();

        assertTrue("no floating button", SharkEditFloatingWindow.getInstance().isWindowCreated());
        String marked = Shark.getString("key.train.search.title");
        assertNotEquals(plain, marked);
        String tagged = ZeroWidthEncoder.INSTANCE.decodePluginTranslate(marked);
        assertTrue(tagged, tagged.startsWith("<i data-key='key.train.search.title' data-appid='"));
        assertTrue(tagged, tagged.endsWith("'>" + plain + "</i>"));
    }
}
