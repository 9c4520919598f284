/*
 * Each test builds a React engine over an activity through AppHost, which records emitted events
 * as strings, then gets the TGRichTextView manager and creates a view under a numeric tag. The
 * first test feeds one text node with a bold range and a highlighted range, measures and lays out
 * the view, taps inside the highlight, and expects an onHighLightClick event with the user info.
 * The second checks that a bold range after a line-ending highlight covers the right word. The
 * third sends empty colour strings.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The assistant's answer in its chat panel (view manager TGRichTextView, registered at start): the
 * streamed answer's text nodes are drawn with their styles, and a tap on a highlighted place in it
 * goes back to the panel's script with that place's user info.
 */
@RunWith(RobolectricTestRunner.class)
public class TGRichTextViewManagerTest {

    @Test
    public void streamedAnswerShowsAndItsHighlightTapGoesToThePanel() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        ThemedReactContext engine = AppHost.reactEngine(page, events);
        TGRichTextViewManager manager = AppHost.viewManager(engine.getReactApplicationContext(), "TGRichTextView");
        // Tag 7 is the id the view's events are reported under, as in the "7 onHighLightClick"
        // string checked at the end.
        TGRichTextView answer = (TGRichTextView) manager.createViewInstance(7, engine, null, null);

        // The answer as streamed so far: "York" is bold, "Minster" a highlighted place.
        WritableNativeMap bold = new WritableNativeMap();
        // Style ranges are start-inclusive and end-exclusive offsets: 0 to 4 covers the four
        // letters of "York".
        bold.putInt("start", 0);
        bold.putInt("end", 4);
        bold.putBoolean("bold", true);
        WritableNativeMap place = new WritableNativeMap();
        place.putInt("start", 13);
        place.putInt("end", 20);
        place.putString("color", "#0066CC");
        WritableNativeMap info = new WritableNativeMap();
        info.putString("poiId", "york-minster");
        place.putMap("highlightUserInfo", info);
        WritableNativeArray styles = new WritableNativeArray();
        styles.pushMap(bold);
        styles.pushMap(place);
        WritableNativeMap node = new WritableNativeMap();
        node.putString("text", "York: go to Minster");
        node.putArray("styles", styles);
        WritableNativeArray texts = new WritableNativeArray();
        texts.pushMap(node);
        manager.setShouldShowCursor(answer, true);
        manager.setTexts(answer, texts);
        manager.setMaxWidth(answer, 300);
        // Measuring creates the TextView's Layout, and layout gives the view its bounds; without
        // both, getLayout would be null and the tap could not be placed.
        answer.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        answer.layout(0, 0, answer.getMeasuredWidth(), answer.getMeasuredHeight());
        TextView text = answer.getRichText();
        assertEquals("York: go to Minster", text.getText().toString());

        Layout layout = text.getLayout();
        // Offset 16 is the "t" of "Minster"; its layout x plus the left padding gives view
        // coordinates, and y is the middle of the first line plus the top padding.
        float x = layout.getPrimaryHorizontal(16) + text.getTotalPaddingLeft();
        float y = (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f + text.getTotalPaddingTop();
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap, not a drag or a long press.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));

        // The recorded event is the tag, the event name and a JSON payload with the user info
        // under "userInfo"; the event list is the failure message.
        assertTrue(events.toString(), events.contains("7 onHighLightClick {\"userInfo\":{\"poiId\":\"york-minster\"}}"));
    }

    @Test
    public void styleAfterAPlaceEndingALineLandsOnItsOwnText() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        ThemedReactContext engine = AppHost.reactEngine(page, events);
        TGRichTextViewManager manager = AppHost.viewManager(engine.getReactApplicationContext(), "TGRichTextView");
        TGRichTextView answer = (TGRichTextView) manager.createViewInstance(8, engine, null, null);

        // "Minster" is a highlighted place that ends its line; "Open" on the next line is bold.
        WritableNativeMap place = new WritableNativeMap();
        // In "Visit Minster\nOpen daily", offsets 6 to 13 cover "Minster", ending just before the
        // newline at offset 13.
        place.putInt("start", 6);
        place.putInt("end", 13);
        place.putString("color", "#0066CC");
        WritableNativeMap info = new WritableNativeMap();
        info.putString("poiId", "york-minster");
        place.putMap("highlightUserInfo", info);
        WritableNativeMap bold = new WritableNativeMap();
        // Offsets 14 to 18 cover "Open", the first word after the newline.
        bold.putInt("start", 14);
        bold.putInt("end", 18);
        bold.putBoolean("bold", true);
        WritableNativeArray styles = new WritableNativeArray();
        styles.pushMap(place);
        styles.pushMap(bold);
        WritableNativeMap node = new WritableNativeMap();
        node.putString("text", "Visit Minster\nOpen daily");
        node.putArray("styles", styles);
        WritableNativeArray texts = new WritableNativeArray();
        texts.pushMap(node);
        manager.setTexts(answer, texts);
        manager.setMaxWidth(answer, 300);

        // No measure is needed here: the spans are read straight from the text.
        Spanned shown = (Spanned) answer.getRichText().getText();
        StyleSpan[] bolds = shown.getSpans(0, shown.length(), StyleSpan.class);
        // Exactly one StyleSpan is expected over the whole text, so the highlight adds none of its
        // own.
        assertEquals(1, bolds.length);
        // The bold span must cover "Open" exactly, not a range shifted by the newline or by the
        // highlight before it.
        assertEquals("Open", shown.subSequence(shown.getSpanStart(bolds[0]), shown.getSpanEnd(bolds[0])).toString());
    }

    @Test
    public void emptyColourPropsFromTheScriptAreTakenWithoutACrash() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ThemedReactContext engine = AppHost.reactEngine(page, new ArrayList<>());
        TGRichTextViewManager manager = AppHost.viewManager(engine.getReactApplicationContext(), "TGRichTextView");
        // Tag 9 keeps this view apart from the other tests' views.
        TGRichTextView answer = (TGRichTextView) manager.createViewInstance(9, engine, null, null);

        // The script sends an empty string for each colour prop: the update goes through without a crash.
        manager.setGradientColor(answer, "");
        // No assertion follows: any exception from either setter fails the test.
        manager.setTapBackgroundColor(answer, "");
    }
}
