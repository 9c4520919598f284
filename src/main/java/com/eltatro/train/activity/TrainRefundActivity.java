/*
 * Shows the refund summary for one train order and submits the refund confirmation. setupPage
 * copies the pieces of a serialized TrainLocalRefundModel from the intent into fields, initView
 * binds the views, and initListener wires the confirm button. loadData then fills the views from
 * the refund response, taking a split branch that adds one inflated row per sub-ticket whenever
 * split detail is present. Clicking confirm sends a plain or split confirm request, chosen by the
 * same null check, and opens the return-confirmation screen on success or shows the error text on
 * failure. Each method first asks ASMUtils for a handler and, if one comes back, passes the call
 * to it and skips its own body.
 */
package com.eltatro.train.activity;

import android.content.Context;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.business.TrainPalRefundConfirmRequestDataModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmRequestModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmResponseModel;
import com.eltatro.train.model.business.TrainPalRefundResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitRefundConfirmRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitRefundConfirmRequestModel;
import com.eltatro.train.model.local.TrainLocalRefundModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.UiUtil;

/**
 * Train Refund Activity
 */
@Route(path = "/app/TrainRefundActivity")
public class TrainRefundActivity extends BaseActivityV1 {
    /**
     * Views bound once in initView; several share IDs with views inside the inflated sub-ticket
     * rows, but these fields hold only the activity layout's copies.
     */
    private RelativeLayout ticketLayout, advanceLayout, outAdvanceLayout, inAdvanceLayout, stationLayout, outTrainInfoLayout, returnstationLayout, returnoutTrainInfoLayout, collectedLayout, donateLayout;
    private TextView advanceText, outAdvanceText, inAdvanceText, advanceTextPrice, outAdvanceTextPrice, inAdvanceTextPrice, dateText, fromTimeText, toTimeText, dirText, dirNameText,
            fromStationText, toStationText, collectedText, passengerText, totalText, totalPrice, refundDetailText, refundText, refundPrice, feeText, feePrice,
            amountText, amountPrice, returndateText, returnfromTimeText, returntoTimeText, returndirText, returndirNameText, returnfromStationText, donatePrice,
            returntoStationText;
    private ImageView dateOutText, fromToImage, returndateOutText, returnfromToImage;
    private LayoutInflater mInflater = null;
    private SwitchCompat switchButton;
    private LinearLayout orderLine, stationLine, returnDetailsLayout, refundDetailLine, ticketAllLayout;
    private Button existPayBtn;
    /**
     * Ticketing option from the local refund model; loadData only compares it against "TOD" to
     * decide whether the collected-ticket row is shown.
     */
    private String ticketingOption;
    /**
     * Split-order detail; a null value means a plain order, and both loadData and onClick use this
     * null check to pick between the plain and split paths.
     */
    private TrainPalSplitOrderDetailResponseDataModel trainPalSplitOrderDetailResponseDataModel;
    /**
     * Refund response that every display and confirm path reads through getOrder() without a null
     * check, so it must be present in the incoming model.
     */
    private TrainPalRefundResponseDataModel trainPalRefundResponseDataModel;
    /**
     * Ticket code that this class only forwards to the confirmation screen after a successful
     * confirm.
     */
    private String ticketCode;

    @Override
    protected void setupPage() {
        // When ASMUtils returns a handler for index 1, the call is passed to it with this activity
        // and the local setup below does not run.
        if (ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 1) != null) {
            ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 1).accessFunc(1, new Object[]{}, this);
            return;
        }

        // The content view must be set before initView, whose findViewById calls would otherwise
        // find nothing to bind.
        setContentView(R.layout.train_return_activity);
        setTitle(getString(R.string.refund));
        // The intent extras must hold a Serializable TrainLocalRefundModel under
        // "localRefundModel"; missing extras or a different type make this line throw before any
        // field is set.
        TrainLocalRefundModel localRefundModel = (TrainLocalRefundModel) getIntent().getExtras().getSerializable("localRefundModel");
        trainPalSplitOrderDetailResponseDataModel = localRefundModel.getTrainPalSplitOrderDetailResponseDataModel();
        trainPalRefundResponseDataModel = localRefundModel.getTrainPalRefundResponseDataModel();
        ticketingOption = localRefundModel.getTicketingOption();
        ticketCode = localRefundModel.getTicketCode();

        // Reports this page name to ServiceInfoUtil, as onClick and onBackPressed also do for
        // their actions.
        ServiceInfoUtil.pushPageInfo("TrainRefundActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 2) != null) {
            ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 2).accessFunc(2, new Object[]{}, this);
            return;
        }

        // Every view loadData writes to is bound here, so loadData must run after initView or it
        // dereferences null fields.
        ticketLayout = (RelativeLayout) findViewById(R.id.ticketLayout);
        advanceLayout = (RelativeLayout) findViewById(R.id.advanceLayout);
        advanceText = (TextView) findViewById(R.id.advanceText);
        advanceTextPrice = (TextView) findViewById(R.id.advanceTextPrice);
        outAdvanceLayout = (RelativeLayout) findViewById(R.id.outAdvanceLayout);
        outAdvanceText = (TextView) findViewById(R.id.outAdvanceText);
        outAdvanceTextPrice = (TextView) findViewById(R.id.outAdvanceTextPrice);
        inAdvanceLayout = (RelativeLayout) findViewById(R.id.inAdvanceLayout);
        inAdvanceText = (TextView) findViewById(R.id.inAdvanceText);
        inAdvanceTextPrice = (TextView) findViewById(R.id.inAdvanceTextPrice);
        orderLine = (LinearLayout) findViewById(R.id.orderLine);
        stationLayout = (RelativeLayout) findViewById(R.id.stationLayout);
        dateOutText = (ImageView) findViewById(R.id.dateOutText);
        dateText = (TextView) findViewById(R.id.dateText);
        outTrainInfoLayout = (RelativeLayout) findViewById(R.id.outTrainInfoLayout);
        fromTimeText = (TextView) findViewById(R.id.fromTimeText);
        toTimeText = (TextView) findViewById(R.id.toTimeText);
        dirText = (TextView) findViewById(R.id.dirText);
        fromToImage = (ImageView) findViewById(R.id.fromToImage);
        fromStationText = (TextView) findViewById(R.id.fromStationText);
        dirNameText = (TextView) findViewById(R.id.dirNameText);
        toStationText = (TextView) findViewById(R.id.toStationText);
        returnstationLayout = (RelativeLayout) findViewById(R.id.returnstationLayout);
        returndateText = (TextView) findViewById(R.id.returndateText);
        returndateOutText = (ImageView) findViewById(R.id.returndateOutText);
        returnoutTrainInfoLayout = (RelativeLayout) findViewById(R.id.returnoutTrainInfoLayout);
        returnfromTimeText = (TextView) findViewById(R.id.returnfromTimeText);
        returntoTimeText = (TextView) findViewById(R.id.returntoTimeText);
        returndirText = (TextView) findViewById(R.id.returndirText);
        returnfromToImage = (ImageView) findViewById(R.id.returnfromToImage);
        returnfromStationText = (TextView) findViewById(R.id.returnfromStationText);
        returndirNameText = (TextView) findViewById(R.id.returndirNameText);
        returntoStationText = (TextView) findViewById(R.id.returntoStationText);
        stationLine = (LinearLayout) findViewById(R.id.stationLine);
        passengerText = (TextView) findViewById(R.id.passengerText);
        collectedLayout = (RelativeLayout) findViewById(R.id.collectedLayout);
        collectedText = (TextView) findViewById(R.id.collectedText);
        switchButton = (SwitchCompat) findViewById(R.id.switchButton);
        returnDetailsLayout = (LinearLayout) findViewById(R.id.returnDetailsLayout);
        refundDetailText = (TextView) findViewById(R.id.refundDetailText);
        refundDetailLine = (LinearLayout) findViewById(R.id.refundDetailLine);
        totalText = (TextView) findViewById(R.id.totalText);
        totalPrice = (TextView) findViewById(R.id.totalPrice);
        donateLayout = (RelativeLayout) findViewById(R.id.donateLayout);
        donatePrice = (TextView) findViewById(R.id.donatePrice);
        refundText = (TextView) findViewById(R.id.refundText);
        refundPrice = (TextView) findViewById(R.id.refundPrice);
        feeText = (TextView) findViewById(R.id.feeText);
        feePrice = (TextView) findViewById(R.id.feePrice);
        amountText = (TextView) findViewById(R.id.amountText);
        amountPrice = (TextView) findViewById(R.id.amountPrice);
        existPayBtn = (Button) findViewById(R.id.existPayBtn);
        ticketAllLayout = (LinearLayout) findViewById(R.id.ticketAllLayout);
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 3) != null) {
            ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 3).accessFunc(3, new Object[]{}, this);
            return;
        }

        // The activity itself is the click listener; onClick tells the button apart by view ID.
        existPayBtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 4) != null) {
            ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 4).accessFunc(4, new Object[]{}, this);
            return;
        }

        // mInflater is assigned here, before the split branch calls setTicketDetail, which
        // inflates its rows with it and would fail if this came later.
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Case-insensitive match: "TOD" or "tod" shows the collected-ticket row, any other value
        // including null hides it, because equalsIgnoreCase(null) returns false.
        boolean grantCollecte = "TOD".equalsIgnoreCase(ticketingOption);
        collectedLayout.setVisibility(grantCollecte ? View.VISIBLE : View.GONE);

        // Plain order path: the sub-ticket list stays hidden and the headline, outward and inward
        // ticket rows come from the refund response alone.
        if (trainPalSplitOrderDetailResponseDataModel == null) {
            ticketAllLayout.setVisibility(View.GONE);
            // A non-null inward journey means a return trip, so both the outward and the return
            // station panels are filled.
            if (trainPalRefundResponseDataModel.getOrder().getInwardJourney() != null) {
                advanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getOrderPrice()));
                // Fare source "R" (case-insensitive) shows one ticket named after the outward
                // journey at the full order price and hides the per-direction rows; getFareSrc
                // must be non-null here.
                if(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getFareSrc().equalsIgnoreCase("R")){
                    advanceText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getTicketName());
                    advanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getOrderPrice()));
                    outAdvanceLayout.setVisibility(View.GONE);
                    inAdvanceLayout.setVisibility(View.GONE);
                }else{
                    // Otherwise the return is two tickets: a headline string with the order price,
                    // then outward and inward rows each with their own journey total price.
                    advanceText.setText(getString(R.string.return_tickets_advance));
                    outAdvanceText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getTicketName());
                    inAdvanceText.setText(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getTicketName());
                    advanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getOrderPrice()));
                    outAdvanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getTotalPrice()));
                    inAdvanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getTotalPrice()));
                }

                // The return panel is shown only in the two-journey branches and hidden in the
                // single-journey ones.
                returnstationLayout.setVisibility(View.VISIBLE);

                dateText.setText(DateUtil.getUKDate(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDepartureDate()));
                fromTimeText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDepartureTime());
                toTimeText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getArrivalTime());
                fromStationText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getOrigin());
                toStationText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDestination());

                // Return panel fields come only from the inward journey, mirroring the outward
                // block above field for field.
                returndateText.setText(DateUtil.getUKDate(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getDepartureDate()));
                returnfromTimeText.setText(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getDepartureTime());
                returntoTimeText.setText(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getArrivalTime());
                returnfromStationText.setText(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getOrigin());
                returntoStationText.setText(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getDestination());

            } else {
                // Single trip: one ticket row named after the outward journey at the order price,
                // with the per-direction rows and return panel hidden.
                advanceText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getTicketName());
                advanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getOrderPrice()));
                outAdvanceLayout.setVisibility(View.GONE);
                inAdvanceLayout.setVisibility(View.GONE);

                returnstationLayout.setVisibility(View.GONE);

                dateText.setText(DateUtil.getUKDate(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDepartureDate()));
                fromTimeText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDepartureTime());
                toTimeText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getArrivalTime());
                fromStationText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getOrigin());
                toStationText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDestination());
            }

        } else {
            // Split path: the activity's own per-direction rows are hidden, and setTicketDetail
            // adds one row per sub-ticket into ticketAllLayout instead.
            ticketAllLayout.setVisibility(View.VISIBLE);
            outAdvanceLayout.setVisibility(View.GONE);
            inAdvanceLayout.setVisibility(View.GONE);
            if (trainPalRefundResponseDataModel.getOrder().getInwardJourney() != null) {
                // The headline reads split return or split single depending on whether the refund
                // order has an inward journey; the journey panels are filled the same way as in
                // the plain path.
                advanceText.setText(getString(R.string.split_return));
                returnstationLayout.setVisibility(View.VISIBLE);

                dateText.setText(DateUtil.getUKDate(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDepartureDate()));
                fromTimeText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDepartureTime());
                toTimeText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getArrivalTime());
                fromStationText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getOrigin());
                toStationText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDestination());

                returndateText.setText(DateUtil.getUKDate(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getDepartureDate()));
                returnfromTimeText.setText(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getDepartureTime());
                returntoTimeText.setText(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getArrivalTime());
                returnfromStationText.setText(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getOrigin());
                returntoStationText.setText(trainPalRefundResponseDataModel.getOrder().getInwardJourney().getDestination());
            } else {
                advanceText.setText(getString(R.string.split_single));

                returnstationLayout.setVisibility(View.GONE);

                dateText.setText(DateUtil.getUKDate(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDepartureDate()));
                fromTimeText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDepartureTime());
                toTimeText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getArrivalTime());
                fromStationText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getOrigin());
                toStationText.setText(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getDestination());
            }
            // Sub-ticket rows are added first, then the headline price is set to the whole order
            // price, independent of the individual sub-ticket prices.
            setTicketDetail();
            advanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getOrderPrice()));
        }

        // 通用显示模块
        passengerText.setText(UiUtil.setUIPassengerNum(trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getAdultCount(), trainPalRefundResponseDataModel.getOrder().getOutwardJourney().getChildrenCount(), 0));
        // This block runs for both paths; passenger counts come from the outward journey only, and
        // the ticket total uses getTicketPrice rather than the order price shown in the headline.
        totalPrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getTicketPrice()));

        // Refundable amount, total fee and refund amount are converted with doubleValue, so each
        // must be non-null in the response before formatting.
        refundPrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getRefundableAmount().doubleValue()));
        feePrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getRefundTotalFee().doubleValue()));
        amountPrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getRefundAmount().doubleValue()));
        // The donation row is made visible only for a positive amount; for zero or below this code
        // leaves its visibility as the layout sets it.
        if (trainPalRefundResponseDataModel.getOrder().getDonateAmount() > 0) {
            donateLayout.setVisibility(View.VISIBLE);
            donatePrice.setText(StringUtil.doubleWeiPriceUK(trainPalRefundResponseDataModel.getOrder().getDonateAmount()));
        }
    }

    //设置套票详情
    private void setTicketDetail() {
        // Handler index 5; when present, no sub-ticket rows are built locally.
        if (ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 5) != null) {
            ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 5).accessFunc(5, new Object[]{}, this);
            return;
        }
        // Adds one train_return_part row per ticket mode, in list order; three modes give three
        // rows. Nothing is removed first, so a second call would append another full set.
        for (int i = 0; i < trainPalSplitOrderDetailResponseDataModel.getTicketMode().size(); i++) {
            // Inflated with no parent, so the row's views are looked up on the row itself rather
            // than on the activity layout that uses the same IDs.
            View view = mInflater.inflate(R.layout.train_return_part, null);
            TextView outadvanceText = (TextView) view.findViewById(R.id.outAdvanceText);
            TextView inadvanceText = (TextView) view.findViewById(R.id.inAdvanceText);

            TextView outadvanceTextPrice = (TextView) view.findViewById(R.id.outAdvanceTextPrice);
            TextView inadvanceTextPrice = (TextView) view.findViewById(R.id.inAdvanceTextPrice);

            RelativeLayout outadvanceLayout = (RelativeLayout) view.findViewById(R.id.outAdvanceLayout);
            RelativeLayout inadvanceLayout = (RelativeLayout) view.findViewById(R.id.inAdvanceLayout);

            // Each sub-ticket follows the same rules as a plain order: no inward journey or fare
            // source "R" shows one row and hides the inward row, else both rows are filled.
            if (trainPalSplitOrderDetailResponseDataModel.getTicketMode().get(i).getInwardJourney() != null) {
                if (trainPalSplitOrderDetailResponseDataModel.getTicketMode().get(i).getOutwardJourney().getFareSrc().equalsIgnoreCase("R")) {
                    inadvanceLayout.setVisibility(View.GONE);
                    outadvanceText.setText(trainPalSplitOrderDetailResponseDataModel.getTicketMode().get(i).getOutwardJourney().getTicketName());
                    outadvanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalSplitOrderDetailResponseDataModel.getTicketMode().get(i).getOrderPrice()));
                } else {
                    outadvanceText.setText(trainPalSplitOrderDetailResponseDataModel.getTicketMode().get(i).getOutwardJourney().getTicketName());
                    inadvanceText.setText(trainPalSplitOrderDetailResponseDataModel.getTicketMode().get(i).getInwardJourney().getTicketName());

                    outadvanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalSplitOrderDetailResponseDataModel.getTicketMode().get(i).getOrderPrice()));
                    inadvanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalSplitOrderDetailResponseDataModel.getTicketMode().get(i).getOrderPrice()));
                }
            } else {
                inadvanceLayout.setVisibility(View.GONE);
                outadvanceText.setText(trainPalSplitOrderDetailResponseDataModel.getTicketMode().get(i).getOutwardJourney().getTicketName());
                outadvanceTextPrice.setText(StringUtil.doubleWeiPriceUK(trainPalSplitOrderDetailResponseDataModel.getTicketMode().get(i).getOrderPrice()));
            }
            // The row is attached to ticketAllLayout only after its texts and visibility are set.
            ticketAllLayout.addView(view);
        }
    }

    @Override
    public void onClick(View view) {
        // Handler index 6 receives the clicked view as its single argument.
        if (ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 6) != null) {
            ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }
        //存在退票操作按钮
        // Information collection
        int i = view.getId();
        // Only the confirm button is handled; clicks from any other view ID do nothing.
        if (i == R.id.existPayBtn) {
            // Information collection
            ServiceInfoUtil.pushActionControl("TrainRefundActivity", "existPayBtn");

            // The same split-detail null check as in loadData, so the request type always matches
            // what the page displayed.
            if (trainPalSplitOrderDetailResponseDataModel != null) {
                //包含子票时的退票
                onSplitConfirm();
            } else {
                onConfirm();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Handler index 7; when present, neither the back-press report nor the normal back
        // navigation below happens.
        if (ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 7) != null) {
            ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 7).accessFunc(7, new Object[]{}, this);
            return;
        }
        // Information collection
        ServiceInfoUtil.pushActionControl("TrainRefundActivity", "back_press");
        // Called after reporting so the back action is recorded before the activity finishes.
        super.onBackPressed();
    }

    private void onConfirm() {
        if (ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 8) != null) {
            ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 8).accessFunc(8, new Object[]{}, this);
            return;
        }
        // The loading indicator started here is stopped in both onSuccess and onFail, so every
        // completed request clears it.
        StartLoading(getString(R.string.loading));

        TrainPalRefundConfirmRequestModel requestModel = new TrainPalRefundConfirmRequestModel();
        TrainPalRefundConfirmRequestDataModel requestDataModel = new TrainPalRefundConfirmRequestDataModel();

        // The request carries the order ID from the refund response and the current state of the
        // collected-ticket switch.
        requestDataModel.setOrderID(trainPalRefundResponseDataModel.getOrder().getID());
        requestDataModel.setCollectedTicket(switchButton.isChecked());

        requestModel.setData(requestDataModel);

        // The endpoint path is passed as a string to TrainService; the result arrives through the
        // PalCallBack methods below.
        TrainService.getInstance().requestRefundConfirm(this, "uk/api/v1/refound/Confirm", requestModel, new PalCallBack<TrainPalRefundConfirmResponseModel>() {
            @Override
            public void onSuccess(String requestID, TrainPalRefundConfirmResponseModel value) {
                // Inside the callback, this is the callback instance rather than the activity, so
                // that instance is what the handler receives along with the request ID and
                // response.
                if (ASMUtils.getInterface("0c72687c02e0df662dea1e845b58eda8", 1) != null) {
                    ASMUtils.getInterface("0c72687c02e0df662dea1e845b58eda8", 1).accessFunc(1, new Object[]{requestID, value}, this);
                    return;
                }
                StopLoading();
                // Opens the confirmation screen with the response data, order email and ticket
                // code; the switch is read again here, so its state at response time is what gets
                // passed on.
                ActivityPalHelper.showTrainReturnConfirmActivity(TrainRefundActivity.this,
                        value.getData(), trainPalRefundResponseDataModel.getOrder().getEmail(), ticketCode , switchButton.isChecked());
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("0c72687c02e0df662dea1e845b58eda8", 2) != null) {
                    ASMUtils.getInterface("0c72687c02e0df662dea1e845b58eda8", 2).accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }
                StopLoading();
                // The server's error message is shown as-is in a dialog, and the user stays on
                // this page.
                showEnsureDialog(errMsg);
            }
        });
    }

    /**
     * Same flow as onConfirm but for orders with split detail, using split request models and the
     * split confirm endpoint.
     */
    private void onSplitConfirm() {
        if (ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 9) != null) {
            ASMUtils.getInterface("52cf1866481efa25addfa59e5db79ebf", 9).accessFunc(9, new Object[]{}, this);
            return;
        }
        StartLoading(getString(R.string.loading));

        TrainSplitRefundConfirmRequestModel model = new TrainSplitRefundConfirmRequestModel();
        TrainSplitRefundConfirmRequestDataModel dataModel = new TrainSplitRefundConfirmRequestDataModel();

        // The split order ID is the same getOrder().getID() value that onConfirm sends as the
        // plain order ID.
        dataModel.setSplitOrderID(trainPalRefundResponseDataModel.getOrder().getID());
        dataModel.setCollectedTicket(switchButton.isChecked());
        model.setData(dataModel);

        // The split request reuses TrainPalRefundConfirmResponseModel, so the success path
        // forwards the same kind of data as the plain one.
        TrainService.getInstance().requestSplitRefundConfirm(this, "uk/api/v1/refound/SplitConfirm", model, new PalCallBack<TrainPalRefundConfirmResponseModel>() {
            @Override
            public void onSuccess(String requestID, TrainPalRefundConfirmResponseModel value) {
                // Handler index 1 under this callback's own key; when present, StopLoading and
                // navigation below are skipped.
                if (ASMUtils.getInterface("55a5a3539b2be580ea6522eb316f108f", 1) != null) {
                    ASMUtils.getInterface("55a5a3539b2be580ea6522eb316f108f", 1).accessFunc(1, new Object[]{requestID, value}, this);
                    return;
                }
                StopLoading();
                // Identical navigation to the plain path, again reading the switch when the
                // response arrives.
                ActivityPalHelper.showTrainReturnConfirmActivity(TrainRefundActivity.this,
                        value.getData(), trainPalRefundResponseDataModel.getOrder().getEmail(), ticketCode , switchButton.isChecked());
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Handler index 2 receives the error code and message.
                if (ASMUtils.getInterface("55a5a3539b2be580ea6522eb316f108f", 2) != null) {
                    ASMUtils.getInterface("55a5a3539b2be580ea6522eb316f108f", 2).accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }
                StopLoading();
                // The error code is not used locally; only the message reaches the dialog.
                showEnsureDialog(errMsg);
            }
        });
    }
}
