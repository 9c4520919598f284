/*
 * Opens four pages from route paths as a push's launch would, each against a fake back end that
 * answers one list request per page, and checks what each page shows. The order history shows the
 * single past order, and its Delete button opens a confirm dialog whose positive button sends a
 * delete request carrying that order's ID. The voucher list shows one voucher whose details link
 * opens the detail page on a URL ending in its ID. The invites page shows the code and one
 * follower row.
 */
package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.common.business.order.activity.TrainAllHistoryOrderActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainCouponDetailActivity;
import com.eltatro.train.activity.TrainCouponListActivity;
import com.eltatro.train.activity.TrainInvitesActivity;

import ctrip.foundation.FoundationContextHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A link naming a route path (a push's deep link, through UrlRouter2 and UriNavigator) opens that page with no
 * data of its own: the whole order history (a past order's Delete asks, then has the back end delete it), the
 * user's vouchers (a row's details open the voucher's page), a voucher's page, the invites page; each lists what the
 * back end answers.
 */
@RunWith(RobolectricTestRunner.class)
public class UriNavigatorTest {
    /**
     * Copy-on-write, because the back end's handler may append while the test polls and reads the
     * list.
     */
    private final List<String> deletes = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/uk/api/v1/Order/Delete")) deletes.add(body);
        if (path.endsWith("/uk/api/v1/order/OrderList")) {
            JSONObject journey = new JSONObject().put("Origin", "London Kings Cross").put("Destination", "York")
                    .put("DepartureDate", "2025-03-01 09:00:00").put("DepartureTime", "09:00")
                    .put("ArrivalDate", "2025-03-01 10:52:00").put("ArrivalTime", "10:52");
            // Order 100 is the row whose Delete the history test presses, so 100 is the ID the
            // delete body must carry.
            JSONObject order = new JSONObject().put("ID", 100).put("OrderType", 1).put("BusinessType", "UK").put("CountryCode", "GB")
                    .put("OrderState", "Travelled").put("TicketingOption", "TOD").put("OrderPrice", 20).put("Currency", "GBP")
                    .put("OutwardJourney", journey);
            return AppHost.ok(new JSONObject().put("CommonOrders", new JSONArray().put(order)).put("TotalCount", 1)).toString();
        }
        if (path.endsWith("/common/coupon/api/v2/List")) {
            // Voucher 77 is the ID that the details URL must end with.
            JSONObject coupon = new JSONObject().put("ID", 77).put("CouponCode", "SPRING5").put("Name", "Spring voucher")
                    .put("Currency", "GBP").put("Status", "UN_USED").put("ValidStatus", 1)
                    .put("StartDate", "2025-03-01 00:00:00").put("EndDate", "2025-06-01 00:00:00")
                    .put("DeductionStrategyList", new JSONArray().put(new JSONObject().put("DeductionAmount", 5).put("StartAmount", 20)));
            return AppHost.ok(new JSONObject().put("userCouponInfoList", new JSONArray().put(coupon))).toString();
        }
        if (!path.endsWith("/api/v1/account/InviteUserList")) return null;
        JSONArray followers = new JSONArray().put(new JSONObject().put("FullName", "Ada Lovelace").put("HasOrder", true).put("CouponAmount", 5));
        return AppHost.ok(new JSONObject().put("InviteCode", "ADA123").put("Followers", followers)).toString();
    });

    @Test
    public void historyLinkListsEveryPastOrder() throws Exception {
        TrainAllHistoryOrderActivity page = open("/common/TrainAllHistoryOrderActivity", TrainAllHistoryOrderActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The adapter appears only after the back end answers, so the test waits for it before
        // counting rows.
        AppHost.runUntil(() -> list.getAdapter() != null, 100);
        assertEquals(1, list.getAdapter().getItemCount());
        // A past order's Delete asks first, then the back end deletes that order.
        AppHost.layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_positive_v).performClick();
        AppHost.runUntil(() -> !deletes.isEmpty(), 100);
        // The delete request wraps its fields in Data, and OrderID must equal the listed order's
        // 100.
        assertEquals(100, new JSONObject(deletes.get(0)).getJSONObject("Data").getLong("OrderID"));
    }

    @Test
    public void couponLinkListsTheVouchersAndARowOpensItsDetails() throws Exception {
        TrainCouponListActivity page = open("/app/TrainCouponListActivity", TrainCouponListActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_coupon_list_valid);
        AppHost.runUntil(() -> list.getAdapter() != null, 100);
        assertEquals(1, list.getAdapter().getItemCount());
        AppHost.layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Spring voucher", ((TextView) row.findViewById(R.id.tv_coupon_name)).getText().toString());
        row.findViewById(R.id.tv_coupon_details).performClick();
        // The click starts the detail page; show builds that page, and its web view's last loaded
        // URL must end with voucher 77's ID.
        assertTrue(detailsUrl(AppHost.show(TrainCouponDetailActivity.class)).endsWith("&id=77"));
    }

    @Test
    public void couponDetailLinkLoadsTheDetailsPage() throws Exception {
        TrainCouponDetailActivity page = open("/app/TrainCouponDetailActivity", TrainCouponDetailActivity.class);
        assertNotNull(page.getToolbar());
        // Opened with no voucher data of its own, the page still loads, and the ID in its URL
        // falls back to 0.
        assertTrue(detailsUrl(page), detailsUrl(page).endsWith("&id=0"));
    }

    @Test
    public void invitesLinkShowsTheCodeAndInvitedFriends() throws Exception {
        TrainInvitesActivity page = open("/app/TrainInvitesActivity", TrainInvitesActivity.class);
        assertEquals("Invites", page.getSupportActionBar().getTitle());
        TextView code = page.findViewById(R.id.tv_code);
        AppHost.runUntil(() -> "ADA123".equals(code.getText().toString()), 100);
        assertEquals("ADA123", code.getText().toString());
        // The layout holds one child besides the follower rows, so one follower gives a child
        // count of 2, minus 1.
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.layout_complete)).getChildCount() - 1);
    }

    private static String detailsUrl(TrainCouponDetailActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.wv_details)).getLastLoadedUrl();
    }

    /** The page that a push's deep link naming the route path opens, shown. */
    private static <T extends Activity> T open(String path, Class<T> type) throws Exception {
        // Resolves the route path to the intent a launch would start; null fails the assertion
        // with the path as its message.
        Intent intent = AppHost.openFromLaunch(path, type);
        assertNotNull(path, intent);
        T page = Robolectric.buildActivity(type, intent).setup().get();
        // The built page is made the current activity, then the main looper is drained so that its
        // posted start-up work runs before the test inspects it.
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();
        return page;
    }
}
