/*
 * Records one annotation on a proxy map that was never laid out; the annotation has an identify
 * but no coordinate. It then asks which annotations are on screen. The callback must still run
 * exactly once, with an empty map, instead of the query giving no answer.
 */
package com.ctrip.ibu.crnplugin.newcrnmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A hybrid page's proxy map answers which of its annotations are on screen. */
@RunWith(RobolectricTestRunner.class)
public class CRNMapProxyViewTest {

    @Test
    public void annotationWithoutCoordinateStillGetsAnAnswer() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CRNMapProxyView map = new CRNMapProxyView(page);
        map.addAnnotationRecords("kx", new JSONObject().put("identify", "kx"));
        List<Map<String, JSONObject>> answers = new ArrayList<>();

        // Answers are collected in a list so the test can count how many times the callback ran as
        // well as read its content.
        map.getAnnotationsInScreen(answers::add);

        assertEquals(1, answers.size());
        assertTrue(answers.get(0).isEmpty());
    }
}
