/*
 * Shows a test page whose price summary view is filled with fixed sample data: a fare difference
 * of 15 and a change fee of 10 in GBP. onCreate runs the base activity setup and then binds the
 * annotated fields through ButterKnife. initViews sets the layout and title, and initEvents sets
 * up pull-to-refresh, switches the status view to content and fills the summary. The
 * PageStatusListener methods map the loading, success, empty and error states onto the
 * MultipleStatusView. Every method first asks ASMUtils.getInterface for a handler under one key
 * with its own index, and if one is found, hands it the arguments and skips its own body.
 */
package com.eltatro.did.test;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPPayPriceSummaryModel;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.payment.model.business.TPPaymentPriceModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.payment.view.TPPayPriceSummaryView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The three bound fields stay null until ButterKnife.bind runs in onCreate, so initEvents,
 * setRefresh and the status callbacks depend on binding having happened.
 */
public class TestPopActivity extends BaseActivity implements PageStatusListener {
    @BindView(R.id.price_summary_view)
    TPPayPriceSummaryView priceSummaryView;

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @Override
    protected void initViews() {
        // This is index 1 under the class's key; each method below uses its own index, and the
        // index passed to accessFunc matches the one looked up.
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 1) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_test_pop);
        setTitle("POP");
        // Records the page under the same name that onViewClicked later passes to
        // pushActionControl.
        ServiceInfoUtil.pushPageInfo("TestPopActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 4) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Sets up refresh, shows the content state, then fills the summary; each step reads fields
        // that ButterKnife.bind sets, so this must run after binding.
        setRefresh();
        onPageLoadSuccess();
        setData();
    }

    private void setData() {
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 5) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Each row holds a label, an empty middle text and a display amount; the change fee row
        // also carries the instruction text.
        List<TPPayPriceSummaryModel> priceItems = new ArrayList<>();
        priceItems.add(new TPPayPriceSummaryModel(TPI18nUtil.getString(R.string.key_train_fare_difference), "", "\uffe515"));
        // The instruction is formatted with the string "10", so its text agrees with the exchange
        // fee of 10.00 set below.
        String instruction = TPI18nUtil.getString(R.string.key_train_xliff_change_fee_instruction_1s, "10");
        priceItems.add(new TPPayPriceSummaryModel(TPI18nUtil.getString(R.string.key_train_change_fee), "", "\uffe510",instruction));
        TPLocalPaymentParamModel paramModel = new TPLocalPaymentParamModel();
        TPPaymentExchangeModel paymentExchangeModel=new TPPaymentExchangeModel();
        // The exchange model carries the same amounts as the rows, as numbers: a fee of 10.00 and
        // a difference of 15.00, flagged as an exchange.
        paymentExchangeModel.setExchange(true);
        paymentExchangeModel.setExchangeFee(10.00D);
        paymentExchangeModel.setFareDifference(15.00D);
        paramModel.setPaymentExchangeModel(paymentExchangeModel);
        TPPaymentPriceModel tpPaymentPriceModel = new TPPaymentPriceModel();
        // Only the currency is set on the price model; its other values keep whatever
        // TPPaymentPriceModel starts with.
        tpPaymentPriceModel.setCurrency("GBP");
        paramModel.setPaymentPriceModel(tpPaymentPriceModel);

        // Passes both the parameter model and the row list to the view; priceSummaryView must
        // already be bound here, or this call throws NullPointerException.
        priceSummaryView.setPayPriceSummaryView(paramModel, priceItems);
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 6) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }

    }

    @OnClick(value = {  })
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 7) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 7).accessFunc(7, new Object[]{view}, this);
            return;
        }
        // Reports the click under the page name only for a view whose id is 0.
        if (view.getId() == 0) {
            ServiceInfoUtil.pushActionControl("TestPopActivity", "0");
        }
    }



    @Override protected void initListeners()
    {
        if(ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 2)!=null){
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initData() {
        if(ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 3)!=null){
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 8) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Applies the shared refresh style to the bound layout, so mSmartRefreshLayout must
        // already be set.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    /**====================自定义加载动画===============================*/

    @Override
    public void onPageLoading(String message) {
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 9) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 9).accessFunc(9, new Object[]{message}, this);
            return;
        }
        // Passes the message straight through to the status view's loading state.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 10) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 10).accessFunc(10, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String emptyMessage) {
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 11) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 11).accessFunc(11, new Object[]{emptyMessage}, this);
            return;
        }
        // Shows the empty state with the given message on the same status view that the other
        // callbacks switch.
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, emptyMessage);
    }

    @Override
    public void onPageLoadError(String errorMessage) {
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 12) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 12).accessFunc(12, new Object[]{errorMessage}, this);
            return;
        }
        // No error is shown once the activity is finishing, so a failure that arrives during close
        // leaves the status view unchanged.
        if(!isFinishing()){
            MultipleStatusViewUtils.showError(mMultipleStatusView, errorMessage);
        }
    }

    /**====================自定义加载动画==============================*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 13) != null) {
            ASMUtils.getInterface("21b5621055cad4ad5b1001a162cba68d", 13).accessFunc(13, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // bind looks views up under the window's decor view and throws when a required id is
        // absent, so the layout holding them must already be set when it runs.
        ButterKnife.bind(this);
    }


}
