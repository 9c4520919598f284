/*
 * Sends a shareWithMap call through the plugin manager with two platforms, copy and email, plus a
 * share URL. It then finds the newest dialog, lays out its list and clicks the first item. The
 * checks are that the clipboard holds the URL, the page's callback ran once with a status and a
 * result, and the sheet is no longer showing.
 */
package com.ctrip.nationality.sharemate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A hybrid page shares (IBUShare.shareWithMap, from the start's plugin list): the share sheet lists
 * the page's platforms, and choosing "copy" puts the link on the clipboard and answers the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLauncherTest {

    @Test
    public void shareSheetCopiesLinkAndAnswersPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        WritableNativeArray platforms = new WritableNativeArray();
        platforms.pushString("copy");
        platforms.pushString("email");
        WritableNativeMap share = new WritableNativeMap();
        share.putString("source", "train_order");
        share.putString("shareTitle", "My trip to York");
        share.putString("shareContent", "London to York, 15 Dec");
        share.putString("shareUrl", "https://trip.example/o/4711");
        share.putArray("platforms", platforms);
        WritableNativeMap params = new WritableNativeMap();
        params.putMap("share", share);
        // The arguments of each callback invocation are appended here, so the number of answers
        // and their contents can be checked after the click.
        List<Object[]> answers = new ArrayList<>();

        // As the CRNNativeCall module passes a page's call; the plugin list is the start's (CRNInitializer).
        CRNPluginManager.get().invokeCallback(page, "IBUShare", "shareWithMap", params, answers::add, false);
        // Runs the posted main-thread work so the sheet is showing before ShadowDialog is asked
        // for it.
        ShadowLooper.idleMainLooper();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no share sheet", sheet);
        assertTrue(sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.bottom_recycler);
        // The list is measured and laid out by hand so that findViewHolderForAdapterPosition has
        // holders to return. The count of 2 matches the two platforms given.
        list.measure(1080, 400);
        list.layout(0, 0, 1080, 400);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first item is "copy", in the order the page gave.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        // Runs whatever the click posted to the main looper before the checks below.
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("https://trip.example/o/4711"));
        assertEquals(1, answers.size());
        // The answer's first argument carries status 0, and its second carries result 1.
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        assertEquals(1, ((ReadableMap) answers.get(0)[1]).getInt("result"));
        // Choosing copy leaves the sheet dismissed.
        assertTrue(!sheet.isShowing());
    }
}
