/*
 * Shows a refund summary for a European train order and sends the refund confirmation. The model
 * passed in the launching intent supplies the order, currency, country code and ticket code, and
 * initPresenter fills the ticket rows, journey dates and stations, passengers, refund policy notes
 * and price breakdown from that order. Pressing the confirm button posts the order ID and the
 * collected-ticket switch state; success routes to the refund success screen and closes this one,
 * while failure shows the error message in a dialog. initPresenter relies on the model read in
 * initView and the views found in initData, so both must run before it.
 */
package com.eltatro.eu.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPEURequestHelper;
import com.eltatro.eu.model.local.TPEULocalRefundModel;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundSuccessModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.business.TrainPalRefundConfirmRequestDataModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmRequestModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmResponseModel;
import com.eltatro.train.model.business.TrainPalRefundJourneyModel;
import com.eltatro.train.model.business.TrainPalRefundOrderModel;
import com.eltatro.train.model.business.TrainPalRefundResponseDataModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;

import java.util.List;

/**
 *    Desc: 欧式退票
 */
@Route(path = "/app/eu/TPEURefundActivity")
public class TPEURefundActivity extends BaseActivityV1 {
    private RelativeLayout ticketLayout;
    private RelativeLayout advanceLayout;
    private TextView advanceText;
    private TextView advanceTextPrice;
    private RelativeLayout outAdvanceLayout;
    private TextView outAdvanceText;
    private TextView outAdvanceTextPrice;
    private RelativeLayout inAdvanceLayout;
    private TextView inAdvanceText;
    private TextView inAdvanceTextPrice;
    private LinearLayout orderLine;
    private RelativeLayout stationLayout;
    private ImageView dateOutText;
    private TextView dateText;
    private RelativeLayout outTrainInfoLayout;
    private TextView fromTimeText;
    private TextView toTimeText;
    private TextView dirText;
    private ImageView fromToImage;
    private TextView fromStationText;
    private TextView dirNameText;
    private TextView toStationText;
    private RelativeLayout returnstationLayout;
    private TextView returndateText;
    private ImageView returndateOutText;
    private RelativeLayout returnoutTrainInfoLayout;
    private TextView returnfromTimeText;
    private TextView returntoTimeText;
    private TextView returndirText;
    private ImageView returnfromToImage;
    private TextView returnfromStationText;
    private TextView returndirNameText;
    private TextView returntoStationText;
    private LinearLayout stationLine;
    private RelativeLayout titleContent;
    private RelativeLayout titleNormal;
    private TextView tvSecondTitle;
    private TextView passengerText;
    private RelativeLayout collectedLayout;
    private TextView collectedText;
    /**
     * Its checked state is sent as the collected-ticket flag in the confirm request and copied
     * again into the success model when the request succeeds.
     */
    private SwitchCompat switchButton;
    private LinearLayout returnDetailsLayout;
    private TextView refundDetailText;
    private LinearLayout refundDetailLine;
    private TextView totalText;
    private TextView totalPrice;
    private TextView refundText;
    private TextView refundPrice;
    private TextView feeText;
    private TextView feePrice;
    private TextView amountText;
    private TextView amountPrice;
    private Button existPayBtn;
    private LinearLayout ticketAllLayout;
    /**
     * Shows the refund policy lines; it is visible only for a French country code with a non-empty
     * policy list.
     */
    private TextView tvDelayRefund;
    /**
     * Set in initView from the intent extra "localRefundModel"; later supplies the country code
     * and is read again on success.
     */
    private TPEULocalRefundModel localRefundModel;
    /**
     * Holds the order and currency that drive every displayed value, and the order ID sent on
     * confirm.
     */
    private TrainPalRefundResponseDataModel trainPalRefundResponseDataModel;
    /**
     * Carried unchanged from the launch model into the success model.
     */
    private String ticketCode;
    private LayoutInflater mInflater = null;

    /**
     * The intent must carry extras holding a TPEULocalRefundModel under "localRefundModel"; there
     * is no fallback when it is absent, and every later step reads the fields set here.
     */
    @Override
    protected void initView() {
        // When ASMUtils returns a handler for this method's index, the call and its arguments are
        // handed to it and the rest of the body is skipped; every method below starts the same way
        // with its own index.
        if (ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e", 1) != null) {
            ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e",1).accessFunc(1, new Object[0], this);
            return;
        }
        // The layout must be set here, before initData looks up its views.
        setContentView(R.layout.eu_activity_refund);
        PageID = PageInfo.TP_EU_REFUND_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_refund_activity_title));
        localRefundModel = (TPEULocalRefundModel) getIntent().getExtras().getSerializable("localRefundModel");
        trainPalRefundResponseDataModel = localRefundModel.getTrainPalRefundResponseDataModel();
        ticketCode = localRefundModel.getTicketCode();
        // Uses the same page name that the action-control calls in onClick and onBackPressed
        // report.
        ServiceInfoUtil.pushPageInfo("TPEURefundActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e", 2) != null) {
            ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e",2).accessFunc(2, new Object[0], this);
            return;
        }
        // Only binds views; nothing is filled in until initPresenter runs.
        ticketLayout = findViewById(R.id.ticketLayout);
        advanceLayout = findViewById(R.id.advanceLayout);
        advanceText = findViewById(R.id.advanceText);
        advanceTextPrice = findViewById(R.id.advanceTextPrice);
        outAdvanceLayout = findViewById(R.id.outAdvanceLayout);
        outAdvanceText = findViewById(R.id.outAdvanceText);
        outAdvanceTextPrice = findViewById(R.id.outAdvanceTextPrice);
        inAdvanceLayout = findViewById(R.id.inAdvanceLayout);
        inAdvanceText = findViewById(R.id.inAdvanceText);
        inAdvanceTextPrice = findViewById(R.id.inAdvanceTextPrice);
        orderLine = findViewById(R.id.orderLine);
        stationLayout = findViewById(R.id.stationLayout);
        dateOutText = findViewById(R.id.dateOutText);
        dateText = findViewById(R.id.dateText);
        outTrainInfoLayout = findViewById(R.id.outTrainInfoLayout);
        fromTimeText = findViewById(R.id.fromTimeText);
        toTimeText = findViewById(R.id.toTimeText);
        dirText = findViewById(R.id.dirText);
        fromToImage = findViewById(R.id.fromToImage);
        fromStationText = findViewById(R.id.fromStationText);
        dirNameText = findViewById(R.id.dirNameText);
        toStationText = findViewById(R.id.toStationText);
        returnstationLayout = findViewById(R.id.returnstationLayout);
        returndateText = findViewById(R.id.returndateText);
        returndateOutText = findViewById(R.id.returndateOutText);
        returnoutTrainInfoLayout = findViewById(R.id.returnoutTrainInfoLayout);
        returnfromTimeText = findViewById(R.id.returnfromTimeText);
        returntoTimeText = findViewById(R.id.returntoTimeText);
        returndirText = findViewById(R.id.returndirText);
        returnfromToImage = findViewById(R.id.returnfromToImage);
        returnfromStationText = findViewById(R.id.returnfromStationText);
        returndirNameText = findViewById(R.id.returndirNameText);
        returntoStationText = findViewById(R.id.returntoStationText);
        stationLine = findViewById(R.id.stationLine);
        passengerText = findViewById(R.id.passengerText);
        collectedLayout = findViewById(R.id.collectedLayout);
        collectedText = findViewById(R.id.collectedText);
        switchButton = findViewById(R.id.switchButton);
        returnDetailsLayout = findViewById(R.id.returnDetailsLayout);
        refundDetailText = findViewById(R.id.refundDetailText);
        refundDetailLine = findViewById(R.id.refundDetailLine);
        totalText = findViewById(R.id.totalText);
        totalPrice = findViewById(R.id.totalPrice);
        refundText = findViewById(R.id.refundText);
        refundPrice = findViewById(R.id.refundPrice);
        feeText = findViewById(R.id.feeText);
        feePrice = findViewById(R.id.feePrice);
        amountText = findViewById(R.id.amountText);
        amountPrice = findViewById(R.id.amountPrice);
        existPayBtn = findViewById(R.id.existPayBtn);
        ticketAllLayout = findViewById(R.id.ticketAllLayout);
        tvDelayRefund = findViewById(R.id.tv_delay_refund_hint);
        // Gives the policy hint a rounded background using the common_8 dimension and the hint red
        // colour.
        RoundViewHelper.setRoundTextView(tvDelayRefund, getResources().getDimension(R.dimen.common_8), R.color.color_bg_hint_red);
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e", 3) != null) {
            ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e",3).accessFunc(3, new Object[0], this);
            return;
        }
        // The activity is the single click listener, and onClick dispatches by view ID.
        existPayBtn.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        if (ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e", 4) != null) {
            ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e",4).accessFunc(4, new Object[0], this);
            return;
        }
        // Fills every section of the screen from the order in trainPalRefundResponseDataModel;
        // nothing is fetched here.
        mInflater = (LayoutInflater)this.getSystemService("layout_inflater");
        // The whole ticket section is hidden regardless of the order contents.
        ticketAllLayout.setVisibility(View.GONE);
        Boolean flag = TPEUCommonUtils.isFRCountryCode(localRefundModel.getCountryCode());
        TrainPalRefundOrderModel order = trainPalRefundResponseDataModel.getOrder();
        List<String> refundPolicyList = order.getRefundPolicyList();
        // Both conditions are needed for the hint to show; a non-French country or an empty or
        // null list hides it in the else branch.
        if (flag && !CommonUtils.isEmptyOrNull(refundPolicyList)) {
            tvDelayRefund.setVisibility(View.VISIBLE);
            int size = refundPolicyList.size();
            // With several entries, each is prefixed with a bullet and separated by a newline,
            // with none after the last: ["A", "B"] gives "•A" and "•B" on two lines. A single
            // entry is shown as is, with no bullet.
            if (size > 1) {
                StringBuilder sb = new StringBuilder();
                //有多条退票政策
                for (int i = 0; i < size; i++) {
                    sb.append("•");
                    sb.append(refundPolicyList.get(i));
                    if (i != size - 1) {
                        sb.append("\n");
                    }
                }
                tvDelayRefund.setText(sb.toString());
            } else {
                tvDelayRefund.setText(refundPolicyList.get(0));
            }
        } else {
            tvDelayRefund.setVisibility(View.GONE);
        }
        // Every price on the screen is formatted with this one currency through
        // StringUtil.doubleWeiPrice.
        String currency = trainPalRefundResponseDataModel.getCurrency();
        // A non-null inward journey marks a return ticket; otherwise only the outward journey is
        // shown.
        if (order.getInwardJourney() != null) {
            //往返票
            advanceTextPrice.setText(StringUtil.doubleWeiPrice(order.getOrderPrice(), currency));
            // The overall row shows the order price, and the outward and inward rows below show
            // each leg's ticket name and total price.
            advanceText.setText(TPI18nUtil.getString(R.string.key_train_return_tickets_advance));
            outAdvanceText.setText(order.getOutwardJourney().getTicketName());
            inAdvanceText.setText(order.getInwardJourney().getTicketName());
            advanceTextPrice.setText(StringUtil.doubleWeiPrice(order.getOrderPrice(), currency));
            outAdvanceTextPrice.setText(StringUtil.doubleWeiPrice(order.getOutwardJourney().getTotalPrice(), currency));
            inAdvanceTextPrice.setText(StringUtil.doubleWeiPrice(order.getInwardJourney().getTotalPrice(), currency));

            // The return journey block is made visible only in this branch; the single-ticket
            // branch hides it explicitly.
            returnstationLayout.setVisibility(View.VISIBLE);

            // Outward date, times and stations are filled the same way in both branches.
            dateText.setText(DateUtil.getUKDate(order.getOutwardJourney().getDepartureDate()));
            fromTimeText.setText(order.getOutwardJourney().getDepartureTime());
            toTimeText.setText(order.getOutwardJourney().getArrivalTime());
            fromStationText.setText(order.getOutwardJourney().getOrigin());
            toStationText.setText(order.getOutwardJourney().getDestination());

            // The inward leg fills the return block's own views, which mirror the outward ones.
            returndateText.setText(DateUtil.getUKDate(order.getInwardJourney().getDepartureDate()));
            returnfromTimeText.setText(order.getInwardJourney().getDepartureTime());
            returntoTimeText.setText(order.getInwardJourney().getArrivalTime());
            returnfromStationText.setText(order.getInwardJourney().getOrigin());
            returntoStationText.setText(order.getInwardJourney().getDestination());
        } else {
            //单程票
            advanceText.setText(TPI18nUtil.getString(R.string.key_train_single_ticket_advance));
            advanceTextPrice.setText(StringUtil.doubleWeiPrice(order.getOrderPrice(), currency));
            // A single ticket has no per-leg rows or return block, so all three are hidden.
            outAdvanceLayout.setVisibility(View.GONE);
            inAdvanceLayout.setVisibility(View.GONE);
            returnstationLayout.setVisibility(View.GONE);

            dateText.setText(DateUtil.getUKDate(order.getOutwardJourney().getDepartureDate()));
            fromTimeText.setText(order.getOutwardJourney().getDepartureTime());
            toTimeText.setText(order.getOutwardJourney().getArrivalTime());
            fromStationText.setText(order.getOutwardJourney().getOrigin());
            toStationText.setText(order.getOutwardJourney().getDestination());
        }
        // Passenger counts always come from the outward journey, for both single and return
        // tickets.
        TrainPalRefundJourneyModel outwardJourney = order.getOutwardJourney();
        // Each count is turned into a unit string with the type code passed to PluralsUnitUtils as
        // it stands, and CommonUtils joins the results with ", ".
        String passengers = CommonUtils.getSymbolConcatString(", ",
                PluralsUnitUtils.getCountUnit(2, outwardJourney.getAdultCount()),
                PluralsUnitUtils.getCountUnit(1, outwardJourney.getSeniorCount()),
                PluralsUnitUtils.getCountUnit(6, outwardJourney.getYouthCount()),
                PluralsUnitUtils.getCountUnit(3, outwardJourney.getChildrenCount()),
                PluralsUnitUtils.getCountUnit(7, outwardJourney.getBabyCount()));
        passengerText.setText(passengers);

        Double refundTotalFee = order.getRefundTotalFee();
        // Only a strictly positive fee counts as a deduction; zero does not.
        boolean isFee = refundTotalFee > 0;
        totalPrice.setText(StringUtil.doubleWeiPrice(order.getOrderPrice(), currency));
        refundPrice.setText(StringUtil.doubleWeiPrice(order.getRefundableAmount(), currency));
        // A fee of 2.5 is shown as "-" followed by its formatted price, while a fee of 0 is shown
        // without the minus sign.
        feePrice.setText(String.format(isFee ? "-%s" : "%s", StringUtil.doubleWeiPrice(refundTotalFee, currency)));
        // Order price, refundable amount, fee and final refund amount are each read from the order
        // as they stand; nothing is computed here.
        amountPrice.setText(StringUtil.doubleWeiPrice(order.getRefundAmount(), currency));

    }

    /**
     * Only the confirm button is handled: it logs the action, then starts the confirm request.
     */
    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e", 5) != null) {
            ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e",5).accessFunc(5, new Object[]{v}, this);
            return;
        }
        if (v.getId() == R.id.existPayBtn) {
            ServiceInfoUtil.pushActionControl("TPEURefundActivity", "existPayBtn");
            onConfirm();
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e", 6) != null) {
            ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e",6).accessFunc(6, new Object[0], this);
            return;
        }
        // The back press is logged before the default handling closes the activity.
        ServiceInfoUtil.pushActionControl("TPEURefundActivity", "back_press");
        super.onBackPressed();
    }

    /**
     * Shows a loading indicator, builds the confirm request from the order ID and the switch
     * state, and sends it; the result arrives in one of the two callbacks below.
     */
    private void onConfirm() {
        if (ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e", 7) != null) {
            ASMUtils.getInterface("59e36f442773e5152f8a7c0690a9a12e",7).accessFunc(7, new Object[0], this);
            return;
        }
        StartLoading(TPI18nUtil.getString(R.string.key_train_app_com_loading));
        TrainPalRefundConfirmRequestModel requestModel = new TrainPalRefundConfirmRequestModel();
        TrainPalRefundConfirmRequestDataModel requestDataModel = new TrainPalRefundConfirmRequestDataModel();
        // The order ID comes from the same order shown on screen, so the confirmed refund matches
        // the displayed breakdown.
        requestDataModel.setOrderID(trainPalRefundResponseDataModel.getOrder().getID());
        // The switch state at the moment of pressing is what the server receives.
        requestDataModel.setCollectedTicket(switchButton.isChecked());
        requestModel.setData(requestDataModel);
        // The endpoint path is passed as it stands, together with this activity and the request
        // model.
        TPEURequestHelper.getInstance().reqEURefundConfirm(this, "eu/api/v1/refound/Confirm",
                requestModel, new PalCallBack<TrainPalRefundConfirmResponseModel>() {
                    @Override
                    public void onSuccess(String operationTag, TrainPalRefundConfirmResponseModel result) {
                        if (ASMUtils.getInterface("7177a2f4bedd572860ff938908b13da5", 1) != null) {
                            ASMUtils.getInterface("7177a2f4bedd572860ff938908b13da5",1).accessFunc(1, new Object[]{operationTag, result}, this);
                            return;
                        }
                        // Loading is stopped before the finishing check, so the indicator is
                        // dismissed even when the activity is already closing.
                        TPEURefundActivity.this.StopLoading();
                        // If the activity is closing, it does not route onward, so the success
                        // screen is not opened from a closing activity.
                        if (TPEURefundActivity.this.isFinishing()) {
                            return;
                        }
                        TPEULocalRefundSuccessModel localRefundSuccessModel = new TPEULocalRefundSuccessModel();
                        // This reads the switch again when the response arrives, not the value
                        // captured when the request was sent.
                        localRefundSuccessModel.setCheckTicket(switchButton.isChecked());
                        localRefundSuccessModel.setEmail(trainPalRefundResponseDataModel.getOrder().getEmail());
                        localRefundSuccessModel.setTicketCode(ticketCode);
                        localRefundSuccessModel.setCountryCode(localRefundModel.getCountryCode());
                        // The response data is converted by TPEURequestHelper.toLocalConfirmData
                        // before being handed to the success screen.
                        localRefundSuccessModel.setTrainPalRefundConfirmResponseDataModel(TPEURequestHelper.toLocalConfirmData(result.getData()));
                        TPEURouterHelper.GOTO_EU_REFUND_SUCCESS(localRefundSuccessModel);
                        // Finishing after routing removes this screen, so pressing back on the
                        // success screen does not return to a refund that is already confirmed.
                        TPEURefundActivity.this.finish();
                    }

                    @Override
                    public void onFail(int errCode, String errMSG) {
                        if (ASMUtils.getInterface("7177a2f4bedd572860ff938908b13da5", 2) != null) {
                            ASMUtils.getInterface("7177a2f4bedd572860ff938908b13da5",2).accessFunc(2, new Object[]{errCode, errMSG}, this);
                            return;
                        }
                        TPEURefundActivity.this.StopLoading();
                        TPEURefundActivity.this.showEnsureDialog(errMSG);
                    }
                });
    }

}
