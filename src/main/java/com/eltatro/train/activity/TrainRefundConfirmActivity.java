/*
 * Shows a refund-completed screen filled from the extras of the launching intent, then closes when
 * the button is tapped. setupPage sets the layout and reads the extras into fields, and initView
 * looks up the views. loadData writes those fields into the views, so it needs both earlier
 * methods to have run first, or it meets null fields. Each method first checks ASMUtils for a
 * handler under one key and its own index (1 to 6); if one exists, the call goes there and the
 * body is skipped.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.event.EventOrderDetailsMessage;
import com.eltatro.train.model.business.TrainPalRefundConfirmResponseDataModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class TrainRefundConfirmActivity extends BaseActivityV1 {
    private ImageView completeImage;
    private TextView returnText;
    private TextView returnDetailText;
    private LinearLayout stationLine;
    private LinearLayout alreadyLayout;
    private TextView addressText;
    private TextView collectText;
    private LinearLayout refundLine;
    private TextView priceText;
    private Button existPayBtn;
    /**
     * Read only inside the isCheckTicket branch of loadData, so it may be absent when that flag is
     * false.
     */
    private TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel;
    private String email;
    private String ticketCode;
    private TextView returnDetailEmailText;
    /**
     * Chooses which sections loadData shows; Bundle.getBoolean yields false when the extra is
     * missing, which selects the hidden-sections branch.
     */
    private boolean isCheckTicket;
    private TextView tv_refundname;

    @Override
    protected void setupPage() {
        // Hotfix patch dispatch
        if (ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 1) != null) {
            ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.train_refurn_suc);
        setTitle(getString(R.string.refund_completed));

        // getExtras() returns null for an intent without extras, so this screen must be started
        // with a bundle; the keys here must match the ones the caller put.
        trainPalRefundConfirmResponseDataModel = (TrainPalRefundConfirmResponseDataModel) getIntent().getExtras().getSerializable("trainPalRefundConfirmResponseDataModel");
        email = getIntent().getExtras().getString("email");
        ticketCode = getIntent().getExtras().getString("ticketCode");
        isCheckTicket = getIntent().getExtras().getBoolean("isCheckTicket");

        // Records this page name with ServiceInfoUtil; onClick and onBackPressed log actions under
        // the same name.
        ServiceInfoUtil.pushPageInfo("TrainRefundConfirmActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 2) != null) {
            ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 2).accessFunc(2, new Object[0], this);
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
        if (ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 3) != null) {
            ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // The activity itself is the listener, so taps arrive in onClick below, which filters by
        // view id.
        existPayBtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 4) != null) {
            ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 4).accessFunc(4, new Object[0], this);
            return;
        }
        returnDetailText.setText(getString(R.string.refund_confirm_email_hint));
        returnDetailEmailText.setText(email);
        if (isCheckTicket) {
            alreadyLayout.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);
            // The receiver name fills the receive_to_1s format argument; the model must be
            // non-null here, or this line throws.
            tv_refundname.setText(getString(R.string.receive_to_1s, trainPalRefundConfirmResponseDataModel.getReceiverName()));
            addressText.setText(trainPalRefundConfirmResponseDataModel.getMailingAddress());
            collectText.setText(ticketCode);
        } else {
            // refundLine is changed only in this branch; when isCheckTicket is true it keeps the
            // visibility set in the layout.
            priceText.setVisibility(View.GONE);
            alreadyLayout.setVisibility(View.GONE);
            refundLine.setVisibility(View.GONE);
        }
        // Posted on every loadData, in either branch, so EventOrderDetailsMessage subscribers are
        // told each time the screen is filled.
        EventBus.getDefault().post(new EventOrderDetailsMessage(1, 11));
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 5) != null) {
            ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }
        // Only existPayBtn is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.existPayBtn) {
            ServiceInfoUtil.pushActionControl("TrainRefundConfirmActivity", "existPayBtn");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 6) != null) {
            ASMUtils.getInterface("cc6537c71089706e8c636ee0d75ecd9c", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Logged before super.onBackPressed(), so the action is recorded before the activity
        // starts finishing.
        ServiceInfoUtil.pushActionControl("TrainRefundConfirmActivity", "back_press");
        super.onBackPressed();
    }
}
