/*
 * Renders price-summary rows into a vertical container under a title, for the payment described by
 * the given parameters; each row has a label, a price text, an optional HTML message and an
 * optional info icon. setPayPriceSummaryView stores those parameters, clears old rows, sets the
 * title and inflates one row per model. For exchange payments, a row with an instruction gets an
 * icon whose tap opens a popup stating the unit change fee, with the popup's arrow centred on the
 * icon. The title, the icon and the popup text all read the stored parameters.
 */
package com.eltatro.pay.payment.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.payment.business.TPPayPriceSummaryModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.ScreenUtils;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

import com.zyyoona7.lib.EasyPopup;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.ViewUtils;
import com.eltatro.base.util.util.DisplayUtils;

public class TPPayPriceSummaryView extends RelativeLayout {
    private TextView titleView;
    private TPLocalPaymentParamModel paymentParam;
    private LinearLayout summaryLayout;
    private final Context context;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPPayPriceSummaryView(Context context2) {
        this(context2, null);
    }

    public TPPayPriceSummaryView(Context context2, AttributeSet attributeSet) {
        this(context2, attributeSet, 0);
    }

    public TPPayPriceSummaryView(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        AppMethodBeat.i(12336);
        this.context = context2;
        initView(context2);
        AppMethodBeat.o(12336);
    }

    private void initView(Context context2) {
        AppMethodBeat.i(12337);
        if (PatchProxy.proxy(new Object[]{context2}, this, changeQuickRedirect, false, 34130, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(12337);
            return;
        }
        LayoutInflater.from(context2).inflate(R.layout.layout_pay_price_summary_view, this);
        findViews();
        AppMethodBeat.o(12337);
    }

    private void findViews() {
        AppMethodBeat.i(12338);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34131, new Class[0]).isSupported) {
            AppMethodBeat.o(12338);
            return;
        }
        this.summaryLayout = (LinearLayout) findViewById(R.id.layout_price_summary);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        AppMethodBeat.o(12338);
    }

    // Centres the popup arrow horizontally on the anchor view
    private void alignArrow(View view, View view2) {
        AppMethodBeat.i(12342);
        if (PatchProxy.proxy(new Object[]{view, view2}, this, changeQuickRedirect, false, 34135, new Class[]{View.class, View.class}).isSupported) {
            AppMethodBeat.o(12342);
            return;
        }
        // Both margins are first taken from the arrow's current laid-out position, so its vertical
        // place is kept; only the left margin is replaced below.
        android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) view2.getLayoutParams();
        layoutParams.leftMargin = view2.getLeft();
        layoutParams.topMargin = view2.getTop();
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        // The offset is half the anchor width minus half the arrow width, using integer division.
        // For example, an anchor 40 px wide at screen x 300 with a 20 px arrow gives 20 − 10 = 10.
        // The margin becomes 310, and the arrow, spanning 310 to 330, is centred on the anchor's
        // middle at 320.
        int viewWidth = (ViewUtils.getViewWidth(view) / 2) - (ViewUtils.getViewWidth(view2) / 2);
        layoutParams.leftMargin = iArr[0] + viewWidth;
        view2.setLayoutParams(layoutParams);
        AppMethodBeat.o(12342);
    }

    private void updateTitle() {
        AppMethodBeat.i(12340);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34133, new Class[0]).isSupported) {
            AppMethodBeat.o(12340);
            return;
        }
        // Exchange payments get the change-details title and all others the price-details title;
        // for a high exchange payment the title is hidden whatever its text.
        this.titleView.setText(TPPaymentUtils.isExchangePay(this.paymentParam) ? TPI18nUtil.getString(R.string.key_train_change_details) : TPI18nUtil.getString(R.string.key_train_price_details));
        this.titleView.setVisibility(TPPaymentUtils.isHighExchangePay(this.paymentParam) ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(12340);
    }

    private void showChangeFeeInstruction(ImageView imageView) {
        AppMethodBeat.i(12341);
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 34134, new Class[]{ImageView.class}).isSupported) {
            AppMethodBeat.o(12341);
            return;
        }
        EasyPopup build = new EasyPopup(this.context).setContentView(R.layout.layout_pay_pop).setFocusAndOutsideEnable(true).setBackgroundDimEnable(false).setDimValue(0.4f).setDimColor(-256).setWidth(ScreenUtils.getScreenWidth(this.context)).createPopup();
        // The popup is shown against the icon with offsets of −20 dp across and 25 dp down,
        // converted to pixels for the current density. Its text and arrow position are set only
        // after it is shown.
        build.showAtAnchorView(imageView, 3, 0, -DisplayUtils.dp2px(this.context, 20.0f), DisplayUtils.dp2px(this.context, 25.0f));
        ((TextView) build.getView(R.id.tv_content)).setText(TPI18nUtil.getString(R.string.key_train_xliff_change_fee_instruction_1s, new Object[]{PriceUtils.toFixedPrice(this.paymentParam.getPaymentExchangeModel().getUnitPriceOfChangeFee(), this.paymentParam.getPaymentPriceModel().getCurrency())}));
        // The fee text above uses the exchange model's unit change fee, formatted with the price
        // model's currency, so both models must be present. The arrow is then centred on the icon
        // using the icon's on-screen position.
        alignArrow(imageView, (ImageView) build.getView(R.id.iv_arrow));
        AppMethodBeat.o(12341);
    }

    public TPPayPriceSummaryView setPayPriceSummaryView(TPLocalPaymentParamModel tPLocalPaymentParamModel, List<TPPayPriceSummaryModel> list) {
        AppMethodBeat.i(12339);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tPLocalPaymentParamModel, list}, this, changeQuickRedirect, false, 34132, new Class[]{TPLocalPaymentParamModel.class, List.class});
        if (result.isSupported) {
            TPPayPriceSummaryView tPPayPriceSummaryView = (TPPayPriceSummaryView) result.result;
            AppMethodBeat.o(12339);
            return tPPayPriceSummaryView;
        }
        // Stored before any row is built, because updateTitle and the icon click handler both read
        // this field.
        this.paymentParam = tPLocalPaymentParamModel;
        // Clearing first makes each call replace the rows rather than append to earlier ones. With
        // a null or empty list the container ends up empty and the title keeps its previous text
        // and visibility.
        this.summaryLayout.removeAllViews();
        if (!StringUtils.isListEmpty(list)) {
            updateTitle();
            for (int i = 0; i < list.size(); i++) {
                final TPPayPriceSummaryModel tPPayPriceSummaryModel = list.get(i);
                View inflate = View.inflate(this.context, R.layout.item_pay_price_summary, null);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_label);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tv_pric_text);
                TextView textView3 = (TextView) inflate.findViewById(R.id.tv_message);
                final ImageView imageView = (ImageView) inflate.findViewById(R.id.tv_instruction);
                textView.setText(tPPayPriceSummaryModel.getLabel());
                textView2.setText(tPPayPriceSummaryModel.getPriceText());
                // A null message becomes an empty string so fromHtml always gets a string; the
                // message is parsed as HTML, so any markup in it is styled.
                textView3.setText(Html.fromHtml(tPPayPriceSummaryModel.getMessage() == null ? "" : tPPayPriceSummaryModel.getMessage()));
                // The message row is hidden when the message is blank.
                textView3.setVisibility(!StringUtils.isBlank(tPPayPriceSummaryModel.getMessage()) ? View.VISIBLE : View.GONE);
                // The icon is shown only for exchange payments whose row has a non-blank
                // instruction. The instruction text decides only visibility; the popup shows the
                // fee taken from the payment parameters.
                if (!TPPaymentUtils.isExchangePay(tPLocalPaymentParamModel) || StringUtils.isBlank(tPPayPriceSummaryModel.getInstruction())) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View view) {
                            AppMethodBeat.i(12335);
                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34137, new Class[]{View.class}).isSupported) {
                                // The click is reported on both the patched path and the normal
                                // path, so tap tracking does not depend on which body ran.
                                UbtCollectUtils.collectClick(view);
                                AppMethodBeat.o(12335);
                                return;
                            }
                            TPPayPriceSummaryView.this.showChangeFeeInstruction(imageView);
                            UbtCollectUtils.collectClick(view);
                            AppMethodBeat.o(12335);
                        }
                    });
                }
                // Rows are appended in list order, so the list order is the on-screen order.
                this.summaryLayout.addView(inflate);
            }
        }
        AppMethodBeat.o(12339);
        return this;
    }
}
