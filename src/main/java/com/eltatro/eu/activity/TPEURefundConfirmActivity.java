/*
 * Shows the result screen after an EU refund request, filled from a TPEULocalRefundSuccessModel
 * passed in the launching intent. initView copies that model into fields, initData looks up the
 * views, initListener wires the exit button, and initPresenter fills the text and icons.
 * initListener and initPresenter both touch views, so they rely on initData having run first.
 * Filling the screen also posts a TPEURefundSuccessEvent on the default EventBus, and the button
 * or a back press closes the page after logging the action.
 */
package com.eltatro.eu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.base.model.train.eu.eventbus.TPEURefundSuccessEvent;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundSuccessModel;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.base.model.business.TrainPalRefundConfirmResponseDataModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/eu/TPEURefundConfirmActivity")
public class TPEURefundConfirmActivity extends BaseActivityV1 {
    private ImageView completeImage;
    private TextView returnDetailText;
    private TextView priceText;
    private TextView addressText;
    private TextView returnText;
    private Button existPayBtn;
    private LinearLayout alreadyLayout;
    private LinearLayout refundLine;
    private LinearLayout stationLine;
    private TextView collectText;
    /**
     * Payload from the intent extras. email, ticketCode and isCheckTicket are copied out of it in
     * initView, and initPresenter reads it again for the country code and the response.
     */
    private TPEULocalRefundSuccessModel localRefundSuccessModel;
    private TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel;
    private String email;
    private String ticketCode;
    private boolean isCheckTicket;
    private TextView returnDetailEmailText;
    private TextView tv_refundname;

    @Override
    protected void initView() {
        // When ASMUtils returns an interface for index 1 of this class key, the call is handed to
        // it with this activity and the body below is skipped; every method here follows the same
        // pattern with its own index.
        if (ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 1) != null) {
            ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.eu_activity_refurn_suc);
        PageID = PageInfo.TP_EU_REFUND_SUCCESS_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_refund_confirm_activity_title));
        // Expects the extras to hold a TPEULocalRefundSuccessModel under
        // "localRefundSuccessModel"; the reads that follow dereference it with no null check, so a
        // launch without it fails here.
        localRefundSuccessModel = (TPEULocalRefundSuccessModel) getIntent().getExtras()
                .getSerializable("localRefundSuccessModel");
        trainPalRefundConfirmResponseDataModel = localRefundSuccessModel.getTrainPalRefundConfirmResponseDataModel();
        email = localRefundSuccessModel.getEmail();
        ticketCode = localRefundSuccessModel.getTicketCode();
        isCheckTicket = localRefundSuccessModel.isCheckTicket();
        ServiceInfoUtil.pushPageInfo("TPEURefundConfirmActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 2) != null) {
            ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 2).accessFunc(2, new Object[0], this);
            return;
        }
        completeImage = (ImageView) findViewById(R.id.completeImage);
        returnText = (TextView) findViewById(R.id.returnText);
        returnDetailText = (TextView) findViewById(R.id.returnDetailText);
        stationLine = (LinearLayout) findViewById(R.id.stationLine);
        alreadyLayout = (LinearLayout) findViewById(R.id.alreadyLayout);
        addressText = (TextView) findViewById(R.id.addressText);
        collectText = (TextView) findViewById(R.id.collectText);
        refundLine = (LinearLayout) findViewById(R.id.refundLine);
        priceText = (TextView) findViewById(R.id.priceText);
        existPayBtn = (Button) findViewById(R.id.existPayBtn);
        returnDetailEmailText = (TextView) findViewById(R.id.returnDetailEmailText);
        tv_refundname = (TextView) findViewById(R.id.tv_refundname);
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 3) != null) {
            ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // existPayBtn is assigned in initData, so this needs initData to have run first.
        existPayBtn.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        if (ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 4) != null) {
            ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The email hint and address are set whichever branch below is taken.
        returnDetailText.setText(TPI18nUtil.getString(R.string.key_train_refund_confirm_email_hint));
        returnDetailEmailText.setText(email);
        // With isCheckTicket set, the receiver name, mailing address and collection code are
        // shown; otherwise the collection block, price line and refund line are hidden.
        if (isCheckTicket) {
            alreadyLayout.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);
            tv_refundname.setText(TPI18nUtil.getString(R.string.key_train_xliff_receive_to_1s,trainPalRefundConfirmResponseDataModel.getReceiverName()));
            addressText.setText(trainPalRefundConfirmResponseDataModel.getMailingAddress());
            collectText.setText(ticketCode);
        } else {
            priceText.setVisibility(View.GONE);
            alreadyLayout.setVisibility(View.GONE);
            refundLine.setVisibility(View.GONE);
        }
        // For French country codes the response overrides the defaults: even if the branch above
        // hid priceText, it is made visible again to carry the result message.
        if (TPEUCommonUtils.isFRCountryCode(localRefundSuccessModel.getCountryCode())) {
            TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel = localRefundSuccessModel.getTrainPalRefundConfirmResponseDataModel();
            int resultCode = trainPalRefundConfirmResponseDataModel.getResultCode();
            // Only 120, 150 and 200 change the icon (failed, in progress, completed); any other
            // code leaves whatever image the layout sets.
            switch (resultCode) {
                case 120:
                    completeImage.setImageResource(R.drawable.ic_svg_pay_failed);
                    break;
                case 150:
                    completeImage.setImageResource(R.drawable.ic_svg_paying);
                    break;
                case 200:
                    completeImage.setImageResource(R.drawable.ic_svg_pay_completed);
                    break;
            }
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(trainPalRefundConfirmResponseDataModel.getResultMessage());
            returnText.setText(trainPalRefundConfirmResponseDataModel.getResultTitle());
        }
        // Posted every time initPresenter runs, whichever branches were taken; subscribers tell it
        // apart by the message string.
        TPEURefundSuccessEvent event = new TPEURefundSuccessEvent();
        event.setMessage("eu_event_refund_success_refresh_order_details");
        EventBus.getDefault().post(event);

    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 5) != null) {
            ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }
        // Only existPayBtn is registered with this listener; the click is logged before the page
        // closes.
        if (v.getId() == R.id.existPayBtn) {
            ServiceInfoUtil.pushActionControl("TPEURefundConfirmActivity", "existPayBtn");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 6) != null) {
            ASMUtils.getInterface("d20bc349d4dfa0b7a5cc997482b8e283", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Logged before delegating, so the back action is recorded even though the default
        // handling closes the page.
        ServiceInfoUtil.pushActionControl("TPEURefundConfirmActivity", "back_press");
        super.onBackPressed();
    }
}
