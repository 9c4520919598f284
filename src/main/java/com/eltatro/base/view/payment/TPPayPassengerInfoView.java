/*
 * Passenger summary for the payment page, in which each entry in a list of passenger info models
 * becomes an inflated row with an icon, text and an optional question icon. Both public setters
 * delegate to renderPassengers, which clears and rebuilds the rows; the one-argument form passes
 * no payment model. The question icon opens a ticket restrictions page built by
 * bindTicketRestriction from the payment model's addition data. Apart from the constructors, each
 * method checks for a Robust hot patch first and wraps its body in AppMethodBeat trace markers.
 */
package com.eltatro.base.view.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.router.TrainNavigator;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.StringUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.local.LocalTicketRestrictionModel;
import com.eltatro.base.model.payment.business.TPPayPassengerInfoModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class TPPayPassengerInfoView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept for inflating rows and for navigation from the click handler.
     */
    private final Context context;

    private LinearLayout passengerInfoLayout;

    public TPPayPassengerInfoView(Context context) {
        this(context, null);
    }

    public TPPayPassengerInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayPassengerInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(7259);
        this.context = context;
        initView(context);
        AppMethodBeat.o(7259);
    }

    private void initView(Context context) {
        AppMethodBeat.i(7260);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26466, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(7260);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_pay_passengerinfo_view, this);
        findViews();
        AppMethodBeat.o(7260);
    }

    private void findViews() {
        AppMethodBeat.i(7261);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26467, new Class[0]).isSupported) {
            AppMethodBeat.o(7261);
            return;
        }
        passengerInfoLayout = (LinearLayout) findViewById(R.id.layout_passenger_info);
        AppMethodBeat.o(7261);
    }

    private void renderPassengers(TPLocalPaymentParamModel paymentParamModel, List<TPPayPassengerInfoModel> list) {
        AppMethodBeat.i(7264);
        if (PatchProxy.proxy(new Object[]{paymentParamModel, list}, this, changeQuickRedirect, false, 26470,
                new Class[]{TPLocalPaymentParamModel.class, List.class}).isSupported) {
            AppMethodBeat.o(7264);
            return;
        }
        // Clearing first makes each render replace the previous rows, so a null or empty list
        // leaves the section empty.
        passengerInfoLayout.removeAllViews();

        if (StringUtils.isListEmpty(list)) {
            AppMethodBeat.o(7264);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final TPPayPassengerInfoModel payPassengerInfoModel = list.get(i);
            View payPassengerInfoItem = inflate(context, R.layout.item_pay_passenger_info, null);
            ImageView ivIcon = (ImageView) payPassengerInfoItem.findViewById(R.id.iv_icon);
            TextView tvText = (TextView) payPassengerInfoItem.findViewById(R.id.tv_text);
            ImageView ivQuestion = (ImageView) payPassengerInfoItem.findViewById(R.id.iv_question);
            ivIcon.setImageResource(payPassengerInfoModel.getResID());
            tvText.setText(payPassengerInfoModel.getText());
            // All four conditions must hold for the question icon to show: the entry asks for it,
            // the payment is an exchange payment, the addition model exists, and its ticket code
            // list is non-empty. The && operators stop at the first false check, so when the entry
            // does not ask for the icon, the payment model is not examined.
            if (payPassengerInfoModel.isQuestionImageShow() && TPPaymentUtils.isExchangePay(paymentParamModel) &&
                    null != paymentParamModel.getPaymentAdditionModel() &&
                    !StringUtils.isListEmpty(paymentParamModel.getPaymentAdditionModel().getTicketCodeList())) {
                ivQuestion.setVisibility(View.VISIBLE);
                // Each qualifying row gets its own listener, and all of them point at the same
                // payment model, so tapping any of them opens the same restrictions page.
                ivQuestion.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(7258);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26473,
                                new Class[]{View.class}).isSupported) {
                            // The click is recorded for analytics on both the patched and the
                            // normal path.
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(7258);
                            return;
                        }
                        bindTicketRestriction(paymentParamModel);
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(7258);
                    }
                });
            } else {
                // Rows that do not qualify hide the icon with GONE so it takes no space.
                ivQuestion.setVisibility(View.GONE);
            }
            passengerInfoLayout.addView(payPassengerInfoItem);
        }
        AppMethodBeat.o(7264);
    }

    /**
     * Chained setter for callers without payment context; it returns this, or the patch's result
     * when patched.
     */
    public TPPayPassengerInfoView setPayPassengerInfoView(List<TPPayPassengerInfoModel> list) {
        AppMethodBeat.i(7262);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26468,
                new Class[]{List.class});
        if (proxyResult.isSupported) {
            TPPayPassengerInfoView patchedView = (TPPayPassengerInfoView) proxyResult.result;
            AppMethodBeat.o(7262);
            return patchedView;
        }
           renderPassengers(null, list);
        AppMethodBeat.o(7262);
        return this;
    }

    /**
     * Variant that also passes the payment model, which is what enables the question icon and its
     * restrictions link.
     */
    public TPPayPassengerInfoView setPayPassengerInfoView(TPLocalPaymentParamModel paymentParamModel, List<TPPayPassengerInfoModel> list) {
        AppMethodBeat.i(7263);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paymentParamModel, list}, this, changeQuickRedirect, false, 26469,
                new Class[]{TPLocalPaymentParamModel.class, List.class});
        if (proxyResult.isSupported) {
            TPPayPassengerInfoView patchedView = (TPPayPassengerInfoView) proxyResult.result;
            AppMethodBeat.o(7263);
            return patchedView;
        }
           renderPassengers(paymentParamModel, list);
        AppMethodBeat.o(7263);
        return this;
    }

    /**
     * Called only from the question icon's listener, which is attached only after the addition
     * model and a non-empty ticket code list were seen. The lookups here rely on that state not
     * having changed since rendering.
     */
    private void bindTicketRestriction(TPLocalPaymentParamModel paymentParamModel){
        AppMethodBeat.i(7265);
        if (PatchProxy.proxy(new Object[]{paymentParamModel}, this, changeQuickRedirect, false, 26471,
                new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(7265);
            return;
        }
        List<String> ticketCodeList = paymentParamModel.getPaymentAdditionModel().getTicketCodeList();
        // The restrictions page receives the ticket codes as validity codes, together with the
        // outbound ticket type.
        LocalTicketRestrictionModel ticketRestrictionModel = new LocalTicketRestrictionModel();
        ticketRestrictionModel.setValidityCodes(ticketCodeList);
        ticketRestrictionModel.setOutboundTicketType(paymentParamModel.getPaymentAdditionModel().getOutboundTicketType());
        TrainNavigator.openTicketRestrictions(context, ticketRestrictionModel);
        AppMethodBeat.o(7265);
    }
}
