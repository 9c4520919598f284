/*
 * Receives Braintree PayPal callbacks and relays each outcome to an IPayPalDelegateHandler while
 * managing a loading indicator. Construction shows the indicator and schedules its removal after
 * 15 seconds. The cancel, error and nonce callbacks each remove it before forwarding. onResponse
 * stores a correlation id parsed from a JSON response, and that id travels with the nonce. It is
 * null if no parsable response arrived before the nonce.
 */
package ctrip.android.pay.thirdtask;

import android.os.Handler;

import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.pay.third.PayDevLogUtil;
import ctrip.android.pay.third.PayThirdTools;
import ctrip.android.pay.third.interfaces.IPayLoading;

import org.json.JSONObject;

public class PayPalResponseDelegate implements BraintreeCancelListener, PaymentMethodNonceCreatedListener, BraintreeErrorListener, BraintreeResponseListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final IPayPalDelegateHandler mDelegateHandler;
    /**
     * Non-null only while an indicator obtained from PayThirdTools is showing; dismissLoading
     * clears it.
     */
    private IPayLoading payLoading;

    public PayPalResponseDelegate(IPayPalDelegateHandler delegateHandler) {
        AppMethodBeat.i(87995);
        mDelegateHandler = delegateHandler;
        // The no-argument Handler binds to the constructing thread's Looper, so construction must
        // happen on a thread that has one, normally the main thread.
        showLoading();
        // hide the loading after 15 seconds at the latest
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(87994);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23293, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(87994);
                    return;
                }
                // Harmless if a callback already dismissed the indicator, because dismissLoading
                // does nothing once payLoading is null.
                dismissLoading();
                AppMethodBeat.o(87994);
            }
        }, 15000);
        AppMethodBeat.o(87995);
    }

    private void dismissLoading() {
        AppMethodBeat.i(88001);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23290, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(88001);
            return;
        }
        // The null check plus resetting the field make repeated dismissals no-ops, which the
        // timeout and the callbacks both rely on.
        if (payLoading != null) {
            payLoading.dismissLoading(mDelegateHandler.getFragmentActivity().getSupportFragmentManager());
            payLoading = null;
        }
        AppMethodBeat.o(88001);
    }

    private void showLoading() {
        AppMethodBeat.i(88000);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23289, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(88000);
            return;
        }
        // Any indicator already showing is dismissed first, so at most one is tracked at a time.
        dismissLoading();
        // getPayLoading may return null, in which case nothing is shown and later dismissals do
        // nothing.
        payLoading = PayThirdTools.INSTANCE.getPayLoading();
        if (payLoading != null) {
            payLoading.showLoading(mDelegateHandler.getFragmentActivity().getSupportFragmentManager());
        }
        AppMethodBeat.o(88000);
    }

    @Override
    public void onCancel(int requestCode) {
        AppMethodBeat.i(87996);
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 23285,
                new Class[]{int.class}, void.class).isSupported) {
            AppMethodBeat.o(87996);
            return;
        }
        PayDevLogUtil.payLogDevTrace("o_pay_cancel_paypal");
        dismissLoading();
        mDelegateHandler.onPayPalCancel(requestCode);
        AppMethodBeat.o(87996);
    }

    @Override
    public void onError(Exception error) {
        AppMethodBeat.i(87997);
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 23286, new Class[]{Exception.class},
                void.class).isSupported) {
            AppMethodBeat.o(87997);
            return;
        }
        // Braintree's error response body is logged in addition to the generic error trace.
        if (error instanceof ErrorWithResponse) {
            PayDevLogUtil.payLogDevTrace("o_pay_error_paypal", ((ErrorWithResponse) error).getErrorResponse());
        }
        PayDevLogUtil.payLogDevTrace("o_pay_error_paypal");
        dismissLoading();
        mDelegateHandler.onPayPalError(error);
        AppMethodBeat.o(87997);
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        AppMethodBeat.i(87998);
        if (PatchProxy.proxy(new Object[]{paymentMethodNonce}, this, changeQuickRedirect, false, 23287,
                new Class[]{PaymentMethodNonce.class}, void.class).isSupported) {
            AppMethodBeat.o(87998);
            return;
        }
        PayDevLogUtil.payLogDevTrace("o_pay_success_paypal");
        dismissLoading();
        // The correlation id is whatever the latest onResponse stored: null if none arrived, or
        // empty if the JSON lacked the key.
        mDelegateHandler.onPaymentMethodNonceCreated(paymentMethodNonce, mCorrelationID);
        AppMethodBeat.o(87998);
    }

    private String mCorrelationID;

    @Override
    public void onResponse(Object result) {
        AppMethodBeat.i(88002);
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23291, new Class[]{Object.class},
                void.class).isSupported) {
            AppMethodBeat.o(88002);
            return;
        }
        // The Object overload forwards to the String overload, so the response object is expected
        // to be a String.
        onResponse((String) result);
        AppMethodBeat.o(88002);
    }

    public void onResponse(String result) {
        AppMethodBeat.i(87999);
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23288, new Class[]{String.class},
                void.class).isSupported) {
            AppMethodBeat.o(87999);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString stores an empty string when correlation_id is absent; a parse failure
            // leaves the previous value untouched.
            mCorrelationID = jsonObject.optString("correlation_id");
        } catch (Throwable e) {
            // the correlation id stays unset when the response can't be parsed
        }
        AppMethodBeat.o(87999);
    }

}
