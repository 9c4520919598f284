/*
 * Each test builds a plain activity, gets a module by its page name through AppHost.pageModule and
 * drives it directly, idling the main looper where the module posts UI work. Share tests read the
 * latest dialog's list, tap its first entry and read what the clipboard received. The country test
 * follows the started picker activity to a clicked row. Answers are collected as argument arrays,
 * with the status map at index 0 and the payload at index 1.
 */
package com.eltatro.base.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.crnplugin.modules.NativeCRNApplicationModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNImageModule;
import com.ctrip.ibu.framework.baseview.widget.locale.country.CountrySelectActivity;
import com.ctrip.ibu.framework.baseview.widget.locale.country.IbuCountryViewModel;
import com.eltatro.base.crn.module.NativeCountryCodeModule;
import com.eltatro.base.crn.module.NativeShareModule;
import com.eltatro.base.crn.module.NativeStatusBarModule;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The start registers the app's module registry (CRNModuleRegistry) and then the ibu modules, so a hybrid
 * page's engine has the registry's modules, and the ibu one where both name a module. A page's status-bar
 * colour, its shares (the app's share sheet) and its country code (the app's country picker) go through
 * the registry's modules.
 */
@RunWith(RobolectricTestRunner.class)
public class CRNModuleRegistryTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void whereBothNameAModuleThePageGetsTheIbuOne() {
        // The exact class is compared, since only the ibu module's class shows that it won the
        // name clash.
        assertEquals(NativeCRNImageModule.class, AppHost.pageModule(page, "ImagePicker").getClass());
        assertEquals(NativeCRNApplicationModule.class, AppHost.pageModule(page, "Application").getClass());
    }

    @Test
    public void pageColoursItsStatusBar() {
        NativeStatusBarModule statusBar = AppHost.pageModule(page, "StatusBarManager");

        // The looper is idled next so any posted window change has run before the colour 0, 94,
        // 184 is read back.
        statusBar.setColor(Color.rgb(0, 94, 184), false);
        ShadowLooper.idleMainLooper();

        assertEquals(Color.rgb(0, 94, 184), page.getWindow().getStatusBarColor());
    }

    @Test
    public void customShareOfAnUnreadableListAnswersFailure() {
        NativeShareModule share = AppHost.pageModule(page, "Share");
        WritableNativeMap config = new WritableNativeMap();
        // A dataList that is not JSON makes customShare answer at once with status -1; the answer
        // is checked without idling the looper.
        config.putString("dataList", "not a list");
        config.putString("businessCode", "train");
        List<Object[]> answers = new ArrayList<>();

        share.customShare(config, answers::add);

        assertEquals(1, answers.size());
        // The failure map sits at index 0 and names the bridge function that answered.
        ReadableMap failure = (ReadableMap) answers.get(0)[0];
        assertEquals(-1, failure.getInt("status"));
        assertEquals("customShare", failure.getString("function"));
    }

    @Test
    public void pageCustomShareOpensTheShareSheetWithItsEntries() {
        NativeShareModule share = AppHost.pageModule(page, "Share");
        WritableNativeMap config = new WritableNativeMap();
        // Two entries, copy first and email second, so the sheet must list two platforms and the
        // first tap copies.
        config.putString("dataList", "[{\"platform\":\"copy\",\"shareTitle\":\"My trip\",\"shareContent\":\"London to York\","
                + "\"shareUrl\":\"https://trip.example/o/4711\"},{\"platform\":\"email\",\"shareTitle\":\"My trip\","
                + "\"shareContent\":\"London to York\",\"shareUrl\":\"https://trip.example/o/4711\"}]");
        config.putString("businessCode", "train");
        List<Object[]> answers = new ArrayList<>();

        share.customShare(config, answers::add);
        ShadowLooper.idleMainLooper();

        assertTrue(pickFirstOnSheet(2).contains("https://trip.example/o/4711"));
        assertEquals(1, answers.size());
        // Status 0 marks success, against -1 for the unreadable list.
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        assertEquals("customShare", ((ReadableMap) answers.get(0)[0]).getString("function"));
    }

    @Test
    public void pageOneShareOpensTheShareSheetOnItsPlatforms() {
        NativeShareModule share = AppHost.pageModule(page, "Share");
        WritableNativeMap config = new WritableNativeMap();
        config.putString("source", "train_order");
        config.putString("shareTitle", "My trip");
        config.putString("shareUrl", "https://trip.example/o/4712");
        // Only copy is asked for, so the sheet must show one platform.
        config.putArray("platforms", com.facebook.react.bridge.Arguments.fromList(java.util.Arrays.asList("copy")));
        List<Object[]> answers = new ArrayList<>();

        share.oneShare(config, answers::add);
        ShadowLooper.idleMainLooper();

        assertTrue(pickFirstOnSheet(1).contains("https://trip.example/o/4712"));
        assertEquals("oneShare", ((ReadableMap) answers.get(0)[0]).getString("function"));
    }

    /** Checks the share sheet lists that many platforms, picks the first (copy) and gives what it copied. */
    private String pickFirstOnSheet(int platforms) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no share sheet", sheet);
        RecyclerView list = sheet.findViewById(R.id.bottom_recycler);
        // The dialog's list is measured and laid out by hand, so view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(1080, 400);
        list.layout(0, 0, 1080, 400);
        assertEquals(platforms, list.getAdapter().getItemCount());
        // The click goes to the row's inner ll_item view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item's text is what the copy platform put on the clipboard.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void pageCountryCodeOpensThePickerAndAnswersThePickedCode() throws Exception {
        NativeCountryCodeModule countryCode = AppHost.pageModule(page, "CountryCode");
        List<Object[]> answers = new ArrayList<>();

        // Sends an empty options map.
        countryCode.selectCountryCode(new WritableNativeMap(), answers::add);
        ShadowLooper.idleMainLooper();

        // The picker's start is only recorded on the page's shadow; its intent is then built into
        // a real activity.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull("no country picker", started);
        CountrySelectActivity picker = Robolectric.buildActivity(CountrySelectActivity.class, started).setup().get();
        // StickyListHeadersListView wraps a plain ListView; the wrapped list gives the adapter and
        // takes item clicks.
        ListView list = ((StickyListHeadersListView) picker.findViewById(R.id.baseview_activity_country_listview)).getWrappedList();
        // The list is loaded off the main thread.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // France's position is found by scanning the adapter's items for an IbuCountryViewModel
        // with code FR; it stays -1 if none matches.
        int france = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof IbuCountryViewModel && "FR".equals(((IbuCountryViewModel) item).countryCode)) france = i;
        }
        // Clicking the row with a null view and id 0 sends the pick back to the module.
        list.performItemClick(null, france, 0);
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals("selectCountryCode", ((ReadableMap) answers.get(0)[0]).getString("function"));
        ReadableMap picked = (ReadableMap) answers.get(0)[1];
        assertEquals("FR", picked.getString("countryCode"));
        // Both the country code and the phone code come back as strings.
        assertEquals("33", picked.getString("phoneCode"));
    }
}
