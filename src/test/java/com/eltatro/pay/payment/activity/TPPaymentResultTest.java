package com.eltatro.pay.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eltatro.base.constant.common.Login;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.base.view.dialog.ProgressView;
import com.eltatro.pay.payment.view.TPPayWalletView;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Checkout for a wallet top-up, reached as a web page reaches it (pay bus, TPPaymentManager, RouterHelper.goToPayment,
 * ARouter), shows the order price and the pay button. Paying at checkout with a new card: the back end takes the payment for the order the checkout
 * names, and the payment query answers paid (the test's own setting) or, by default, refused; on a
 * paid answer the checkout opens its result page for that order. A signed-in user pays with a saved card,
 * picked from the change sheet, and its security code; a coach order that the wallet may pay is paid from its
 * balance once the wallet password is typed on the number keyboard's digit keys, or, with no password yet, is sent to set one.
 * A checkout that offers no wallet shows no wallet box and pays by card.
 */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentResultTest {
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();
    /** What the payment query answers: unpaid (refused) unless the test sets it. */
    private volatile boolean paid = false;
    /** Whether the wallet has a payment password. */
    private volatile boolean walletPassword = true;
    /** Whether the payment query's answer leaves its resultCode out. */
    private volatile boolean noResultCode = false;

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject req = new JSONObject(body);
        bodies.put(path, req);
        // The app's client reads status.retCode (200 is success) and the payload under "data".
        JSONObject ok = new JSONObject().put("retCode", 200);
        if (path.contains("checkPaymentMethod")) {
            // The order may be paid from the wallet.
            return new JSONObject().put("status", ok).put("data", new JSONObject().put("bankCardInfo", new JSONObject())
                    .put("eWalletInfo", new JSONObject().put("userEWalletStatus", 1).put("canUseEWalletBalance", true))).toString();
        }
        if (path.endsWith("/getEWalletInfo")) {
            return new JSONObject().put("status", ok).put("data", new JSONObject().put("hasPassword", walletPassword).put("eWalletAmountInfos",
                    new org.json.JSONArray().put(new JSONObject().put("availableAmount", 50.0).put("currency", "£")))).toString();
        }
        if (path.endsWith("/checkEwalletPaymentPassword")) {
            return new JSONObject().put("status", ok).put("data", new JSONObject().put("token", "w-tok")).toString();
        }
        if (path.endsWith("/28129/json/orderPayment")) {
            // The order is taken: its id follows from the place the checkout pays for.
            JSONObject info = req.getJSONObject("data").getJSONObject("orderInfo");
            return new JSONObject().put("status", ok).put("data", new JSONObject().put("errorCode", "I0200")
                    .put("orderID", info.getLong("placeID") * 10 + 1).put("businessType", info.getString("businessType"))
                    .put("orderType", info.getInt("orderType"))).toString();
        }
        if (!path.endsWith("/28129/json/queryOrderPayment")) return null;
        // The payment's state: refused unless the test has set it paid.
        JSONObject data = req.getJSONObject("data");
        JSONObject answer = new JSONObject().put("message", paid ? "" : "Payment refused")
                .put("orderID", data.getLong("orderID")).put("businessType", data.getString("businessType"))
                .put("orderType", data.getInt("orderType"));
        if (!noResultCode) answer.put("resultCode", paid ? "I0200" : "I0400");
        return new JSONObject().put("status", ok).put("data", answer).toString();
    });

    private TPPaymentActivity openCheckout() {
        TPPaymentActivity page = Robolectric.buildActivity(TPPaymentActivity.class, AppHost.openWalletTopUpCheckout()).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();
        return page;
    }

    private void payWithNewCard(TPPaymentActivity page) throws InterruptedException {
        // The new-card form (the saved-card form holds fields of the same ids).
        android.view.View card = page.findViewById(R.id.payNewCardView);
        AppHost.fillNewCard(card);
        pay(page);
    }

    private void pay(TPPaymentActivity page) throws InterruptedException {
        page.findViewById(R.id.btn_pay).performClick();
        awaitPayment();
    }

    private void awaitPayment() throws InterruptedException {
        for (int i = 0; i < 200 && !backEnd.paths.contains("/restapi/soa2/28129/json/queryOrderPayment"); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static String shownMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void paidAnswerOpensResultPageForTheOrder() throws Exception {
        paid = true;
        TPPaymentActivity page = openCheckout();
        TextView shownPrice = page.findViewById(R.id.tv_price);
        assertTrue(shownPrice.getText().toString(), shownPrice.getText().toString().contains("25.5"));
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.btn_pay).getVisibility());
        // No wallet is offered for a top-up: no wallet box shows, and the card pays.
        assertTrue(!page.findViewById(R.id.wallet_view).isShown());
        payWithNewCard(page);

        // The card went with the payment, and the query asked for the order the payment made.
        JSONObject card = bodies.get("/restapi/soa2/28129/json/orderPayment").getJSONObject("data")
                .getJSONObject("paymentInfo").getJSONObject("bankCardInfo");
        assertEquals("4111111111111111", card.getString("CardNum"));
        assertEquals(47111, bodies.get("/restapi/soa2/28129/json/queryOrderPayment").getJSONObject("data").getLong("orderID"));
        // The checkout's result page: the order's pay-complete page in the hybrid container.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no result page", result);
        assertEquals("com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity", result.getComponent().getClassName());
        String pageUrl = String.valueOf(result.getExtras().get("ComponentName"));
        assertTrue(pageUrl, pageUrl.contains("initialPage=TPNewPayCompletePage"));
        assertTrue(pageUrl, pageUrl.contains("orderID=47111"));
        assertTrue(pageUrl, pageUrl.contains("businessType=pal_wallet"));
    }

    @Test
    public void refusedByDefaultShowsMessageAndOpensNoResultPage() throws Exception {
        TPPaymentActivity page = openCheckout();
        payWithNewCard(page);

        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/restapi/soa2/28129/json/queryOrderPayment"));
        assertEquals("Payment refused", shownMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void queryAnswerWithoutResultCodeShowsCommonError() throws Exception {
        noResultCode = true;
        TPPaymentActivity page = openCheckout();
        payWithNewCard(page);

        // The paying spinner is closed, the common error shows, and no result page opens.
        assertTrue("the paying spinner is still up", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressView && d.isShowing()));
        assertEquals("Train error common", shownMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static TrainPalCardInfoModel card(String id, String number, String type) {
        TrainPalCardInfoModel card = new TrainPalCardInfoModel();
        card.setCardID(id);
        card.setCardNum(number);
        card.setCardType(type);
        card.setExpiryMonth("12");
        card.setExpiryYear("30");
        card.setCardHolder("Ada Lovelace");
        return card;
    }

    @Test
    public void signedInUserPaysWithAPickedSavedCard() throws Exception {
        // Signed in with two cards kept at sign-in.
        SharePreUtils.newInstance().setAuth("auth-8");
        Login.setUserId(RuntimeEnvironment.getApplication(), "u-8");
        TrainDBUtil.insertCardList(new ArrayList<>(Arrays.asList(card("c-1", "4111111111111111", "VISA"), card("c-2", "5555555555554444", "MASTERCARD"))));
        TPPaymentActivity page = openCheckout();
        android.view.View saved = page.findViewById(R.id.payCacheCardView);
        assertEquals(android.view.View.VISIBLE, saved.getVisibility());

        saved.findViewById(R.id.tv_change).performClick();
        android.view.ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.layout_bank_card);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).performClick();
        assertEquals("5555 5555 5555 4444", ((TextView) saved.findViewById(R.id.tv_card_number)).getText().toString().trim());
        ((android.widget.EditText) saved.findViewById(R.id.cvvEdit)).setText("321");
        pay(page);

        JSONObject sent = bodies.get("/restapi/soa2/28129/json/orderPayment").getJSONObject("data")
                .getJSONObject("paymentInfo").getJSONObject("bankCardInfo");
        assertEquals("c-2", sent.getString("CardID"));
        assertEquals("5555555555554444", sent.getString("CardNum"));
        assertEquals("321", sent.getString("Cv2"));
    }

    /** A coach order's checkout from its booking page, once its wallet balance is shown (ticked). */
    private TPPaymentActivity openWalletCheckout() throws Exception {
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("paymentRoute", "uk_bus");
        params.putString("helperModel", new Gson().toJson(AppHost.busPayment(4808L)));
        CRNPluginManager.get().invokeCallback(booking, "Jump", "jumpToPayment", params, answer -> { }, false);
        TPPaymentActivity page = Robolectric.buildActivity(TPPaymentActivity.class, AppHost.nextStartedActivity()).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        AppHost.runUntil(() -> ((TPPayWalletView) page.findViewById(R.id.wallet_view)).isChecked(), 100);
        return page;
    }

    /** The keyboard's key that shows this digit. */
    private static android.view.View keyShowing(android.view.View view, String digit) {
        if (view instanceof TextView && view.isShown() && digit.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View key = keyShowing(((android.view.ViewGroup) view).getChildAt(i), digit);
                if (key != null) return key;
            }
        }
        return null;
    }

    @Test
    public void walletBalancePaysAfterItsPassword() throws Exception {
        TPPaymentActivity page = openWalletCheckout();
        page.findViewById(R.id.btn_pay).performClick();
        android.app.Dialog keyboard = ShadowDialog.getLatestDialog();
        // The keys a person sees: 1 to 6, tapped by their digits.
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) keyShowing(keyboard.getWindow().getDecorView(), digit).performClick();
        awaitPayment();

        assertEquals("123456", bodies.get("/restapi/soa2/30099/json/checkEwalletPaymentPassword").getJSONObject("requestData").getString("password"));
        JSONObject wallet = bodies.get("/restapi/soa2/28129/json/orderPayment").getJSONObject("data").getJSONObject("paymentInfo").getJSONObject("eGiftInfo");
        assertEquals("w-tok", wallet.getString("token"));
        assertEquals(12.5, wallet.getDouble("payAmount"), 0.001);
    }

    @Test
    public void walletWithoutPasswordLeadsToSettingIt() throws Exception {
        walletPassword = false;
        TPPaymentActivity page = openWalletCheckout();
        page.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive_v).performClick();
        awaitPayment();

        // Nothing is paid; the password is set on the hybrid password page.
        assertTrue(!backEnd.paths.contains("/restapi/soa2/28129/json/orderPayment"));
        String pageUrl = String.valueOf(AppHost.nextStartedActivity().getExtras().get("ComponentName"));
        assertTrue(pageUrl, pageUrl.contains("TPForgetPasswordPage"));
    }
}
