/*
 * Drives the ModuleRouter and SplitTicketInfo plugins from a Robolectric activity and inspects the
 * activities they start. The URL of a started hybrid page is read from its ComponentName extra.
 * The restrictions test follows the started intent into a real TrainTicketRestrictionsActivity,
 * whose ticket-type request is answered by the fake back end; it then checks the pager's two tabs.
 * Those tabs are laid out by hand so that their text can be searched.
 */
package com.eltatro.base.crn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.activity.TrainTicketRestrictionsActivity;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A hybrid page opens other pages: through the plugin ModuleRouter another hybrid page by name as a
 * sheet over it (presented, transparent, its height in pixels) and a deep link, which answers
 * whether it was routed; through SplitTicketInfo the native ticket restrictions, which ask the back
 * end for the terms of the tickets' validity codes and show the outbound and return terms on two tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class TPCRNModuleRouterPluginTest {

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("uk/api/v1/Search/TicketTypeDetail")) return null;
        JSONArray codes = new JSONObject(body).getJSONObject("Data").getJSONArray("ValidityCodes");
        JSONArray tickets = new JSONArray();
        for (int i = 0; i < codes.length(); i++) {
            String code = codes.getString(i);
            tickets.put(new JSONObject().put("TicketType", "Anytime " + code).put("ValidityCode", code)
                    .put("Terms", new JSONArray().put(new JSONObject().put("Key", "Validity").put("Value", "Terms of " + code))));
        }
        return AppHost.ok(new JSONObject().put("TicketTypeDetails", tickets)).toString();
    });

    /**
     * String.valueOf turns a missing extra into "null", so the contains checks fail with the URL
     * shown instead of throwing.
     */
    private static String pageUrl(Intent started) {
        assertNotNull("no page started", started);
        return String.valueOf(started.getExtras().get("ComponentName"));
    }

    @Test
    public void pageOpensSheetByNameAndDeepLink() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers page as the current activity before any routing call is made.
        FoundationContextHolder.correctCurrentActivity(page);
        List<Object[]> answers = new ArrayList<>();

        WritableNativeMap params = new WritableNativeMap();
        // The sheet's params are carried into the started page's URL, as memberLevel=3.
        params.putString("memberLevel", "3");
        WritableNativeMap initial = new WritableNativeMap();
        // The height is given in dp; the URL carries it in pixels.
        initial.putInt("height", 300);
        WritableNativeMap sheet = new WritableNativeMap();
        sheet.putString("pageName", "TPPallerPage");
        sheet.putMap("params", params);
        sheet.putMap("initialProperties", initial);
        CRNPluginManager.get().invokeCallback(page, "ModuleRouter", "modalPage", sheet, answers::add, false);

        String url = pageUrl(AppHost.nextStartedActivity());
        assertTrue(url, url.contains("initialPage=TPPallerPage"));
        assertTrue(url, url.contains("showType=present") && url.contains("isTransparentBg=yes"));
        assertTrue(url, url.contains("memberLevel=3"));
        // Converts 300 dp with the screen density and rounds: at density 1.5 that is 450 px, so
        // the URL must contain height=450.
        int px = Math.round(300 * page.getResources().getDisplayMetrics().density);
        assertTrue(url, url.contains("height=" + px));
        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));

        WritableNativeMap link = new WritableNativeMap();
        link.putString("deeplink", "trainpalglobal://crn/rn_Order_Service/index.android.bundle?CRNModuleName=rn_Order_Service&CRNType=1&initialPage=TPHelpPage");
        CRNPluginManager.get().invokeCallback(page, "ModuleRouter", "openDeeplink", link, answers::add, false);
        assertEquals(2, answers.size());
        // The deep link's answer has its payload at index 1, with isSuccess true once the link was
        // routed.
        assertTrue(((ReadableMap) answers.get(1)[1]).getBoolean("isSuccess"));
        assertTrue(pageUrl(AppHost.nextStartedActivity()).contains("initialPage=TPHelpPage"));
    }

    @Test
    public void restrictionsPageShowsTermsOfEachLeg() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        // Two validity codes, one for the outbound leg and one for the return, so the restrictions
        // page builds two tabs.
        params.putString("TPValidityCodesKey", "{\"ValidityCodes\":[\"OUT7\",\"RET3\"]}");
        CRNPluginManager.get().invokeCallback(page, "SplitTicketInfo", "goTicketRestrictionsPage", params, args -> { }, false);

        Intent opened = AppHost.nextStartedActivity();
        assertNotNull(opened);
        assertEquals(TrainTicketRestrictionsActivity.class.getName(), opened.getComponent().getClassName());
        // A non-null resolve means the activity is declared in the manifest, not just startable in
        // the test.
        assertNotNull("not registered", page.getPackageManager().resolveActivity(opened, 0));
        TrainTicketRestrictionsActivity rules = Robolectric.buildActivity(TrainTicketRestrictionsActivity.class, opened).setup().get();
        ViewPager pager = rules.findViewById(R.id.view_pager);
        // The adapter is only set once the back end has answered, so the test runs until it
        // appears, with 60 as the limit passed to runUntil.
        AppHost.runUntil(() -> pager.getAdapter() != null, 60);
        // The newest request path shows that the page asked for the ticket type details.
        assertTrue(backEnd.paths.get(backEnd.paths.size() - 1).endsWith("TicketTypeDetail"));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, rules.findViewById(R.id.rl_title_top).getVisibility());

        // The pager's child views have to be measured and laid out before findViewsWithText can
        // see their text.
        AppHost.layOut(pager);
        ArrayList<View> shown = new ArrayList<>();
        pager.findViewsWithText(shown, "Terms of OUT7", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        pager.setCurrentItem(1);
        // Lets the page change settle before the second tab is laid out and searched.
        ShadowLooper.idleMainLooper();
        AppHost.layOut(pager);
        shown.clear();
        pager.findViewsWithText(shown, "Terms of RET3", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
