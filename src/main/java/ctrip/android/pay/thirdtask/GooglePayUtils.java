/*
 * Wraps the Google Pay Wallet API for two jobs: checking whether the device can pay, and opening
 * the payment sheet. isSupportGoogleService checks Play services synchronously, then builds a
 * production PaymentsClient and starts an asynchronous isReadyToPay query. That query's outcome
 * lands in a shared static flag read by isSupportGooglePay, so the flag stays false until the
 * query completes. goGooglePay turns a JSON parameter string into transaction, card-network and
 * gateway-tokenization settings, builds a PaymentDataRequest and hands its task to
 * AutoResolveHelper. Every method except the flag getter first offers its call to the PatchProxy
 * hook and returns the hook's result when it reports support.
 */
package ctrip.android.pay.thirdtask;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.pay.third.PayDevLogUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayUtils {

    private static final String NETWORK_AMERICAN_EXPRESS = "American Express";
    private static final String NETWORK_JCB = "JCB";
    private static final String NETWORK_MASTER_CARD = "MasterCard";
    private static final String NETWORK_VISA = "Visa";
    /**
     * Marker for a network absent from the input string; getSupportedNetwork strips every copy
     * before returning, so it never reaches the card requirements.
     */
    private static final int UNSUPPORTED_FLAG = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only by the completion listener that isSupportGoogleService registers; it keeps its
     * previous value when that check throws ApiException.
     */
    private static boolean isSupportGooglePay = false;

    /**
     * Create a PaymentsClient instance
     * 创建 PaymentsClient 实例
     */
    private static PaymentsClient createPaymentsClient(Activity activity) {
        // Each exit path calls AppMethodBeat.o with the same id passed to AppMethodBeat.i on
        // entry, so any new return must keep that pairing.
        AppMethodBeat.i(87980);
        // When the patch result reports isSupported, its value replaces the method body entirely.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 23272,
                new Class[]{Activity.class}, PaymentsClient.class);
        if (patchResult.isSupported) {
            PaymentsClient patchedClient = (PaymentsClient) patchResult.result;
            AppMethodBeat.o(87980);
            return patchedClient;
        }
        // The readiness probe always uses the production environment, because isTestUse is fixed
        // to false here.
        PaymentsClient client = createPaymentsClient(activity, false);
        AppMethodBeat.o(87980);
        return client;
    }

    /**
     * Payment method types used for the PaymentsClient.isReadyToPay check
     * 用于 paymentsclient.isreadytopay 检查的付款方式类型
     */
    private static List<Integer> getSupportedMethod() {
        AppMethodBeat.i(87982);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23274, new Class[0],
                List.class);
        if (patchResult.isSupported) {
            List<Integer> patchedMethods = (List<Integer>) patchResult.result;
            AppMethodBeat.o(87982);
            return patchedMethods;
        }
        // The probe asks about both plain and tokenized cards, so readiness is reported if either
        // method is usable.
        List<Integer> methods = Arrays.asList(WalletConstants.PAYMENT_METHOD_CARD, WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD);
        AppMethodBeat.o(87982);
        return methods;
    }

    /**
     * convert the supported network(MC,VISA and so on) from a string to a list
     * 将支持的网络(MC、 Visa 等)从字符串转换为列表
     *
     * @param supportPayways
     * @return
     */
    private static List<Integer> getSupportedNetwork(String supportPayways) {
        AppMethodBeat.i(87983);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{supportPayways}, null, changeQuickRedirect, true, 23275,
                new Class[]{String.class}, List.class);
        if (patchResult.isSupported) {
            List<Integer> patchedNetworks = (List<Integer>) patchResult.result;
            AppMethodBeat.o(87983);
            return patchedNetworks;
        }
        ArrayList<Integer> result = new ArrayList<>();
        // Matching is by substring and the output order is fixed as Amex, JCB, Visa, MasterCard
        // whatever the input order, so "MasterCard|Visa" yields VISA then MASTERCARD.
        result.add(supportPayways.contains(NETWORK_AMERICAN_EXPRESS) ? WalletConstants.CARD_NETWORK_AMEX : UNSUPPORTED_FLAG);
        result.add(supportPayways.contains(NETWORK_JCB) ? WalletConstants.CARD_NETWORK_JCB : UNSUPPORTED_FLAG);
        result.add(supportPayways.contains(NETWORK_VISA) ? WalletConstants.CARD_NETWORK_VISA : UNSUPPORTED_FLAG);
        result.add(supportPayways.contains(NETWORK_MASTER_CARD) ? WalletConstants.CARD_NETWORK_MASTERCARD : UNSUPPORTED_FLAG);
        // removeAll drops every marker at once: input "JCB" gives [-1, JCB, -1, -1] and then
        // [JCB], while a string naming no known network gives an empty list.
        result.removeAll(Collections.singletonList(UNSUPPORTED_FLAG));
        AppMethodBeat.o(87983);
        return result;
    }

    /**
     * go google pay to pay, the result is delivered to the activity's onActivityResult with request code 21
     *
     * @param activity
     * @param amount
     * @param payParams google pay JSON object, contains some payment info
     * @param isTestUse
     * @return
     * @throws JSONException
     */
    public static boolean goGooglePay(FragmentActivity activity, long amount, String payParams, boolean isTestUse) throws JSONException {
        AppMethodBeat.i(87984);
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{activity, new Long(amount), payParams, new Byte(isTestUse ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 23276,
                new Class[]{FragmentActivity.class, long.class, String.class, boolean.class}, boolean.class);
        if (patchResult.isSupported) {
            boolean patchedValue = (Boolean) patchResult.result;
            AppMethodBeat.o(87984);
            return patchedValue;
        }
        // Invalid JSON throws JSONException to the caller; for missing keys optString gives an
        // empty string rather than null.
        JSONObject payRequestObj = new JSONObject(payParams);
        String supportPayways = payRequestObj.optString("supportPayways");
        String merchantIdentifier = payRequestObj.optString("merchantIdentifier");
        String merchantIdKey = payRequestObj.optString("merchantIdKey");
        String currency = payRequestObj.optString("currency");
        String gateWayName = payRequestObj.optString("gateWayName");
        String allowedPaymentMethods = payRequestObj.optString("allowedPaymentMethods");
        // The pipe is escaped because split takes a regex, so "CARD|TOKENIZED_CARD" yields both
        // constants and unknown tokens are skipped.
        String[] allowedPaymentMethodArray = allowedPaymentMethods.split("\\|");
        ArrayList<Integer> allowedPaymentMethodList = new ArrayList<>();
        for (String s : allowedPaymentMethodArray) {
            switch (s) {
                case "CARD":
                    allowedPaymentMethodList.add(WalletConstants.PAYMENT_METHOD_CARD);
                    break;
                case "TOKENIZED_CARD":
                    allowedPaymentMethodList.add(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD);
                    break;
                default:
                    break;
            }
        }

        // With nothing recognised, including an absent key, the request falls back to tokenized
        // cards only, so allowedPaymentMethods is never empty.
        if (allowedPaymentMethodList.size() == 0) {
            allowedPaymentMethodList.add(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD);
        }

        // isTestUse selects the Wallet test environment; otherwise production is used.
        PaymentsClient mPaymentsClient = createPaymentsClient(activity, isTestUse);


        // amount is in hundredths of the currency unit: 12345 becomes "123.45" and 500 becomes
        // "5.00". A whole number divided by 100 always has at most two decimals, so the exact
        // divide never throws and HALF_EVEN never has to round.
        BigDecimal amountDB = new BigDecimal(amount);
        String amountStr = amountDB.divide(new BigDecimal(100.0)).setScale(2, RoundingMode.HALF_EVEN).toString();

        TransactionInfo transaction = TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(amountStr)
                .setCurrencyCode(currency)
                .build();

        // Gateway tokenization sends the gateway name plus one merchant parameter whose key comes
        // from merchantIdKey in the payload.
        PaymentMethodTokenizationParameters.Builder paymentMethodTokenizationParametersBuilder =
                PaymentMethodTokenizationParameters.newBuilder()
                        .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                        .addParameter("gateway", gateWayName)
                        .addParameter(merchantIdKey, merchantIdentifier);
        // Only an email address is collected; phone, shipping and billing address are not. Prepaid
        // cards are rejected, and networks come from supportPayways.
        PaymentDataRequest request = PaymentDataRequest.newBuilder()
                .setPhoneNumberRequired(false)
                .setEmailRequired(true)
                .setShippingAddressRequired(false)  // set to false here
                .setTransactionInfo(transaction)
                .addAllowedPaymentMethods(allowedPaymentMethodList)
                .setCardRequirements(CardRequirements.newBuilder()
                        .addAllowedCardNetworks(getSupportedNetwork(supportPayways))
                        .setAllowPrepaidCards(false)
                        .setBillingAddressRequired(false)  // set to false here
                        .build())
                .setPaymentMethodTokenizationParameters(paymentMethodTokenizationParametersBuilder.build())
                .setUiRequired(true)
                .build();


        // Since loadPaymentData may show the UI asking the user to select a payment method, we use
        // AutoResolveHelper to wait for the user interacting with it. Once completed, onActivityResult
        // will be called with the result.

        Task<PaymentData> paymentDataTask = mPaymentsClient.loadPaymentData(request);
        // 仅在 Fragment 状态尚未保存时发起
        if (!activity.getSupportFragmentManager().isStateSaved()) {
            // Resolution is started only while the fragment manager's state is unsaved; the
            // sheet's result then arrives through onActivityResult.
            AutoResolveHelper.resolveTask(paymentDataTask, activity, 21);
        } else {
            // With state already saved, no resolution is started and false tells the caller that
            // no result will arrive, even though loadPaymentData was already called.
            AppMethodBeat.o(87984);
            return false;
        }
        AppMethodBeat.o(87984);
        return true;
    }

    /**
     * Check whether the Google Pay API is ready to pay with the supported payment methods.
     * 检查 Google Pay API 是否可用于支持的付款方式
     *
     * @param client
     * @return
     */
    private static Task<Boolean> isReadyToPay(PaymentsClient client) {
        AppMethodBeat.i(87979);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{client}, null, changeQuickRedirect, true, 23271,
                new Class[]{PaymentsClient.class}, Task.class);
        if (patchResult.isSupported) {
            Task<Boolean> patchedTask = (Task<Boolean>) patchResult.result;
            AppMethodBeat.o(87979);
            return patchedTask;
        }
        // Every method from getSupportedMethod is added, and the returned task completes
        // asynchronously with the readiness answer.
        IsReadyToPayRequest.Builder builder = IsReadyToPayRequest.newBuilder();
        List<Integer> paymentMethods = getSupportedMethod();
        for (Integer integer : paymentMethods) {
            builder.addAllowedPaymentMethod(integer);
        }
        IsReadyToPayRequest request = builder.build();
        Task<Boolean> readyToPay = client.isReadyToPay(request);
        AppMethodBeat.o(87979);
        return readyToPay;
    }

    public static boolean isSupportGooglePay() {
        return isSupportGooglePay;
    }

    /**
     * determine whether Google Play services are available, and if so start the asynchronous Google Pay check
     *
     * @param activity
     * @return
     */
    public static boolean isSupportGoogleService(Activity activity) {
        AppMethodBeat.i(87978);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 23270,
                new Class[]{Activity.class}, boolean.class);
        if (patchResult.isSupported) {
            boolean patchedValue = (Boolean) patchResult.result;
            AppMethodBeat.o(87978);
            return patchedValue;
        }
        // The return value reflects only Play services availability; Google Pay readiness is
        // learned later through the listener.
        boolean result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
        if (result) {
            PaymentsClient client = GooglePayUtils.createPaymentsClient(activity);
            Task<Boolean> task = GooglePayUtils.isReadyToPay(client);
            // The listener runs after this method has returned, so isSupportGooglePay() read right
            // after this call may still give the old value.
            task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onComplete(Task<Boolean> task) {
                    AppMethodBeat.i(87977);
                    if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 23277,
                            new Class[]{Task.class}, void.class).isSupported) {
                        AppMethodBeat.o(87977);
                        return;
                    }
                    if (task != null) {
                        try {
                            // getResult rethrows a task failure as ApiException when it is one,
                            // skipping the assignment so the flag keeps its previous value.
                            isSupportGooglePay = task.getResult(ApiException.class);
                            PayDevLogUtil.payLogDevTrace("o_pay_check_google_pay_success", "isSupportGooglePay : " + isSupportGooglePay);
                            // On a false answer, the task's exception message is logged only when
                            // an exception is present.
                            if (!isSupportGooglePay) {
                                if (task.getException() != null) {
                                    PayDevLogUtil.payLogDevTrace("o_pay_check_google_pay_failed", task.getException().getMessage());
                                }
                            }

                        } catch (ApiException e) {
                            PayDevLogUtil.payLogDevTrace("o_pay_check_google_pay_ApiException", "statuscode:" + e.getStatusCode() + "; message" + e.getMessage());
                        }
                    }
                    AppMethodBeat.o(87977);
                }
            });
        }
        AppMethodBeat.o(87978);
        return result;
    }

    /**
     * create payment client
     *
     * @param activity
     * @param isTestUse
     * @return
     */
    private static PaymentsClient createPaymentsClient(Activity activity, boolean isTestUse) {
        AppMethodBeat.i(87981);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{activity, new Byte(isTestUse ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 23273,
                new Class[]{Activity.class, boolean.class}, PaymentsClient.class);
        if (patchResult.isSupported) {
            PaymentsClient patchedClient = (PaymentsClient) patchResult.result;
            AppMethodBeat.o(87981);
            return patchedClient;
        }
        // Test and production environments are chosen only by isTestUse.
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(isTestUse ? WalletConstants.ENVIRONMENT_TEST : WalletConstants.ENVIRONMENT_PRODUCTION)
                .build();
        PaymentsClient paymentsClient = Wallet.getPaymentsClient(activity, walletOptions);
        AppMethodBeat.o(87981);
        return paymentsClient;
    }
}
