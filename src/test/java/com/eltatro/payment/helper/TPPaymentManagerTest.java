package com.eltatro.payment.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.eltatro.payment.activity.TPPaymentActivity;
import com.eltatro.payment.activity.TPPaymentCompletedActivity;
import com.eltatro.payment.helper.ukbus.TPBUSPaymentHelperModel;
import com.eltatro.payment.model.local.TPLocalPaymentCompletedModel;
import com.eltatro.train.R;
import com.eltatro.train.activity.TPSignInIndexActivity;
import com.eltatro.train.activity.TrainRegisterActivity;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.view.dialog.ProgressView;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The older checkout, as the bus booking page opens it, paying a bus order against the back end; its result page
 * shows the paid order and hands over to the older screens: "create account" to the sign-in index and its register
 * page (each given the page's sign-in model).
 */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentManagerTest {
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();
    /** What the payment query answers: unpaid (refused) unless the test sets it. */
    private volatile boolean paid = false;
    /** The payment call's ErrorCode: taken (I0200) unless the test sets it. */
    private volatile String payCode = "I0200";
    /** Whether the payment query's answer leaves its ResultCode out. */
    private volatile boolean noResultCode = false;

    @Rule
    public final AppHost.SealingKey key = new AppHost.SealingKey();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject req = new JSONObject(body);
        // The checkout's status check reads ResponseStatus.Ack and the payload under "Data" (AppHost.ok).
        if (path.endsWith("/uk/api/v3/order/payment")) {
            // The payment comes sealed with the key the back end handed out: open it.
            JSONObject data = key.open(req.getJSONObject("Encoded"));
            bodies.put(path, data);
            JSONObject info = data.getJSONObject("OrderInfo");
            return AppHost.ok(new JSONObject().put("ErrorCode", payCode)
                    .put("OrderID", info.getLong("PlaceID") * 10 + 1).put("BusinessType", info.getString("BusinessType"))
                    .put("OrderType", info.getInt("OrderType"))).toString();
        }
        if (!path.endsWith("/uk/api/v3/order/queryPayment")) return null;
        // The payment's state: refused unless the test has set it paid.
        JSONObject data = req.getJSONObject("Data");
        bodies.put(path, data);
        JSONObject answer = new JSONObject().put("Message", paid ? "" : "Payment refused")
                .put("OrderID", data.getLong("OrderID")).put("BusinessType", data.getString("BusinessType"))
                .put("OrderType", data.getInt("OrderType"));
        if (!noResultCode) answer.put("ResultCode", paid ? "I0200" : "I0400");
        return AppHost.ok(answer).toString();
    });

    private TPPaymentActivity openCheckout() throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        // As TPBUSBookActivity hands its created order to the checkout.
        TPBUSPaymentHelperModel helper = AppHost.busPayment(4712L);
        helper.getCreateOrderResponseModel().getData().setPayToken("token-2");
        helper.getCreateOrderResponseModel().getResponseStatus().setTimestamp("1765800000000");
        helper.setInTicket(helper.getOutTicket());
        helper.setEmail("ada@example.com");
        TPPaymentManager.pay(helper);
        return AppHost.show(TPPaymentActivity.class);
    }

    private void tapPayWithNewCard(TPPaymentActivity page) {
        // Signed out with PayPal offered, the checkout first asks how to pay: by card.
        page.findViewById(R.id.pay_by_card).performClick();
        android.view.View card = page.findViewById(R.id.payNewCardView);
        AppHost.fillNewCard(card);
        card.findViewById(R.id.btn_pay).performClick();
    }

    private void payWithNewCard(TPPaymentActivity page) throws InterruptedException {
        tapPayWithNewCard(page);
        // The paying spinner re-posts itself at once, so the main queue is run a task at a time.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && !(bodies.containsKey("/uk/api/v3/order/queryPayment") && !paid && main.isIdle()); ) {
            if (main.isIdle()) Thread.sleep(5); else main.runOneTask();
        }
    }

    /** Whether the non-cancelable "paying" spinner is on screen. */
    private static boolean payingSpinnerShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressView && d.isShowing());
    }

    /** The result page that a paid answer opens. */
    private TPPaymentCompletedActivity paidResultPage() throws Exception {
        // On a device androidx.startup's provider runs the app's initializers (Facebook's among them) at start.
        Robolectric.setupContentProvider(InitializationProvider.class);
        paid = true;
        payWithNewCard(openCheckout());
        return AppHost.show(TPPaymentCompletedActivity.class);
    }

    @Test
    public void paidAnswerOpensResultPage() throws Exception {
        TPPaymentCompletedActivity page = paidResultPage();

        // The bus order was paid by card, and the query asked for the order the payment made.
        JSONObject pay = bodies.get("/uk/api/v3/order/payment");
        assertEquals("4111111111111111", pay.getJSONObject("PaymentInfo").getJSONObject("BankCardInfo").getString("CardNum"));
        assertEquals("gb_bus", pay.getJSONObject("OrderInfo").getString("BusinessType"));
        assertEquals(47121, bodies.get("/uk/api/v3/order/queryPayment").getLong("OrderID"));
        TPLocalPaymentCompletedModel completed = (TPLocalPaymentCompletedModel) page.getIntent().getSerializableExtra("localPaymentCompletedModel");
        assertEquals(47121L, (long) completed.getPayResultResponseModel().getData().getOrderID());
        assertEquals(page.getString(R.string.key_train_pay_success_label), ((TextView) page.findViewById(R.id.sucText)).getText().toString());
        assertEquals("London Victoria", ((TextView) page.findViewById(R.id.fromStationText)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.returnstationLayout).getVisibility());
    }

    @Test
    public void createAccountOpensSignInThenRegister() throws Exception {
        TextView createAccount = paidResultPage().findViewById(R.id.createAccountBtn);
        assertEquals("Create account", createAccount.getText().toString());
        createAccount.performClick();
        TPSignInIndexActivity signIn = AppHost.show(TPSignInIndexActivity.class);
        signIn.findViewById(R.id.btn_register).performClick();
        Intent register = AppHost.nextStartedActivity();
        assertNotNull(register);
        assertEquals(TrainRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("ada@example.com", ((TPLocalSignInModel) register.getSerializableExtra("localSignInModel")).getEmail());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void unpaidByDefaultOpensNoResultPage() throws Exception {
        TPPaymentActivity page = openCheckout();
        payWithNewCard(page);

        assertEquals(47121, bodies.get("/uk/api/v3/order/queryPayment").getLong("OrderID"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // On a phone the page scrolls under its toolbar, so the card form's CVV field and the policy below it have their size.
        AppHost.layOutOnPhone(page.getWindow().getDecorView());
        assertTrue(page.findViewById(R.id.payNewCardView).findViewById(R.id.cvvEdit).getHeight() > 0);
        assertTrue(page.findViewById(R.id.spanTextView).getHeight() > 0);
    }

    @Test
    public void paymentAnswerWithoutErrorCodeClosesPayingSpinner() throws Exception {
        payCode = "";
        tapPayWithNewCard(openCheckout());
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                && !(bodies.containsKey("/uk/api/v3/order/payment") && !payingSpinnerShown()); ) {
            if (main.isIdle()) Thread.sleep(5); else main.runOneTask();
        }

        // No result is polled for, and the page is usable again instead of stuck under a spinner that swallows back.
        assertTrue(bodies.containsKey("/uk/api/v3/order/payment"));
        assertFalse("the paying spinner is still up", payingSpinnerShown());
        assertFalse(bodies.containsKey("/uk/api/v3/order/queryPayment"));
    }

    @Test
    public void queryAnswerWithoutResultCodeShowsCommonError() throws Exception {
        noResultCode = true;
        payWithNewCard(openCheckout());
        AppHost.waitUntil(() -> !payingSpinnerShown());

        assertFalse("the paying spinner is still up", payingSpinnerShown());
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Train error common", ((TextView) shown.findViewById(R.id.tv_message)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
