/*
 * Shows a refund summary for a rail order and sends the refund confirmation when the user taps the
 * confirm button. init reads a serialized local refund model from the launching intent and caches
 * its refund response and ticket code. initView binds the views, and initData then fills them from
 * the cached order, so initData needs both of the earlier steps to have run. onConfirm posts the
 * order ID and the switch state to the confirm endpoint. On success it builds a success model,
 * routes to the success screen and finishes; on failure it shows the returned message in a dialog.
 */
package com.eltatro.train.business.eu.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmRequestDataModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmRequestModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmResponseModel;
import com.eltatro.base.model.business.TrainPalRefundOrderModel;
import com.eltatro.base.model.business.TrainPalRefundResponseDataModel;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundModel;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundSuccessModel;
import com.eltatro.base.network.TPEURequestHelper;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.route.TPEURouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Registered under this route path so the router can open the page by path rather than by class.
 */
@Route(path = "/train/eu/TPEURefundActivity")
public class TPEURefundActivity extends BaseActivity
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout orderLine;
    private LayoutInflater mInflater = null;
    private RelativeLayout ticketLayout, advanceLayout, inAdvanceLayout, outAdvanceLayout, returnoutTrainInfoLayout, returnstationLayout, stationLayout, collectedLayout, outTrainInfoLayout;
    private ImageView dateOutText, fromToImage, returndateOutText, returnfromToImage;
    private TextView advanceText, advanceTextPrice, inAdvanceText, collectedText, inAdvanceTextPrice, totalText, refundText, feeText, totalPrice, refundPrice,
            feePrice, dateText, fromTimeText, toTimeText, dirText, fromStationText, dirNameText, toStationText, returndateText, returntoStationText, returnfromTimeText,
            returntoTimeText, returndirText, returnfromStationText, returndirNameText, passengerText, outAdvanceText, outAdvanceTextPrice, amountText, amountPrice, refundDetailText;
    private LinearLayout returnDetailsLayout;
    private LinearLayout refundDetailLine,stationLine;
    /**
     * Its checked state is sent as the collected-ticket flag in the confirm request and copied
     * again into the success model.
     */
    private SwitchCompat switchButton;
    private Button existPayBtn;
    /**
     * Taken from the local refund model in init and read in initData and onConfirm; every order
     * detail on the page comes from its getOrder().
     */
    private TrainPalRefundResponseDataModel trainPalRefundResponseDataModel;
    /**
     * Not shown on this page; it is only forwarded to the success model after a confirmed refund.
     */
    private String ticketCode;
    private LinearLayout ticketAllLayout;
    private TextView tvDelayRefund, tvSecondTitle;
    private RelativeLayout titleContent, titleNormal;
    
    /**
     * Source of the refund response, ticket code, country code and currency; the currency is
     * applied to every price on the page.
     */
    private TPEULocalRefundModel localRefundModel;
    
    @Override
    public void init()
    {
        setContentView(2131427808);

        PageID = PageInfo.TP_EU_REFUND_PAGE;

        setTitle(TPI18nUtil.getString(2131770391));

        // The caller must put a TPEULocalRefundModel under the key "localRefundModel". If there
        // are no extras this line throws a NullPointerException, and if the key is missing the
        // next line does.
        localRefundModel = (TPEULocalRefundModel) getIntent().getExtras().getSerializable("localRefundModel");
        
        trainPalRefundResponseDataModel = localRefundModel.getTrainPalRefundResponseDataModel();
        ticketCode = localRefundModel.getTicketCode();
        
        // Records the page name with ServiceInfoUtil so the click and back-press actions logged
        // later are tied to this page.
        ServiceInfoUtil.pushPageInfo("TPEURefundActivity");

        StatusBarUtils.setColor(this, getResources().getColor(2131034416));
    }
    
    @Override
    public void initView()
    {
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
        refundText = (TextView) findViewById(R.id.refundText);
        refundPrice = (TextView) findViewById(R.id.refundPrice);
        feeText = (TextView) findViewById(R.id.feeText);
        feePrice = (TextView) findViewById(R.id.feePrice);
        amountText = (TextView) findViewById(R.id.amountText);
        amountPrice = (TextView) findViewById(R.id.amountPrice);
        existPayBtn = (Button) findViewById(R.id.existPayBtn);
        ticketAllLayout = (LinearLayout) findViewById(R.id.ticket_all_layout);
        tvDelayRefund = (TextView) findViewById(R.id.tvDelayRefund);
        // Styles the refund-policy notice through RoundViewHelper, using a dimension resource,
        // before initData decides whether to show it.
        RoundViewHelper.setRoundTextView(tvDelayRefund, getResources().getDimension(2131099867), 2131034266);
    }
    
    @Override
    public void initListener()
    {
        // The activity is its own click listener, so onClick receives this button's taps and picks
        // them out by view ID.
        existPayBtn.setOnClickListener(this);
    }
    
    @Override
    public void initData()
    {
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Hidden unconditionally; nothing later on this page makes it visible again.
        ticketAllLayout.setVisibility(View.GONE);

        // The country check gates only the refund-policy notice; the price and journey fields are
        // filled the same way for every country.
        boolean isFrCountry = TPEUCommonUtils.isFRCountryCode(localRefundModel.getCountryCode());

        TrainPalRefundOrderModel trainPalRefundOrderModel = trainPalRefundResponseDataModel.getOrder();
        
        List<String> refundPolicyList = trainPalRefundOrderModel.getRefundPolicyList();
        // The notice is shown only for a matching country with a non-empty policy list, and is
        // hidden in every other case.
        if (isFrCountry && !CommonUtils.isEmptyOrNull(refundPolicyList))
        {
            tvDelayRefund.setVisibility(View.VISIBLE);
            int size = refundPolicyList.size();
            // Two or more entries become a bulleted block, one per line, with no trailing newline.
            // For example, ["A", "B"] yields "•A\n•B", while a single entry is shown as plain text
            // without a bullet.
            if (size > 1)
            {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < size; i++)
                {
                    sb.append("•");
                    sb.append(refundPolicyList.get(i));
                    if (i != size - 1)
                    {
                        sb.append("\n");
                    }
                }
                tvDelayRefund.setText(sb.toString());
            }
            else
            {
                tvDelayRefund.setText(refundPolicyList.get(0));
            }
        }
        else
        {
            tvDelayRefund.setVisibility(View.GONE);
        }

        // Taken from the local model rather than from the order, so all amounts below are
        // formatted with the same currency.
        String currency = localRefundModel.getCurrency();
        //判断是单程还是往返，给价格和姓名赋值
        if (trainPalRefundOrderModel.getInwardJourney() != null)
        {
            // A non-null inward journey marks a round trip. Both legs' dates, times and stations
            // are filled, and the return station block is made visible.
            advanceTextPrice.setText(PriceUtils.toFixedPrice(trainPalRefundOrderModel.getOrderPrice(), currency));
            advanceText.setText(TPI18nUtil.getString(2131770368));
            outAdvanceText.setText(trainPalRefundOrderModel.getOutwardJourney().getTicketName());
            inAdvanceText.setText(trainPalRefundOrderModel.getInwardJourney().getTicketName());
            advanceTextPrice.setText(PriceUtils.toFixedPrice(trainPalRefundOrderModel.getOrderPrice(), currency));
            // Each leg's total price arrives as a string and is parsed before formatting. For
            // example, "12.5" becomes 12.5 and is then formatted with the currency. A string that
            // is not a number makes Double.parseDouble throw a NumberFormatException.
            outAdvanceTextPrice.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainPalRefundOrderModel.getOutwardJourney().getTotalPrice()), currency));
            inAdvanceTextPrice.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainPalRefundOrderModel.getInwardJourney().getTotalPrice()), currency));
            returnstationLayout.setVisibility(View.VISIBLE);
            dateText.setText(DateUtil.getUKDate(trainPalRefundOrderModel.getOutwardJourney().getDepartureDate()));
            fromTimeText.setText(trainPalRefundOrderModel.getOutwardJourney().getDepartureTime());
            toTimeText.setText(trainPalRefundOrderModel.getOutwardJourney().getArrivalTime());
            fromStationText.setText(trainPalRefundOrderModel.getOutwardJourney().getOrigin());
            toStationText.setText(trainPalRefundOrderModel.getOutwardJourney().getDestination());
            returndateText.setText(DateUtil.getUKDate(trainPalRefundOrderModel.getInwardJourney().getDepartureDate()));
            returnfromTimeText.setText(trainPalRefundOrderModel.getInwardJourney().getDepartureTime());
            returntoTimeText.setText(trainPalRefundOrderModel.getInwardJourney().getArrivalTime());
            returnfromStationText.setText(trainPalRefundOrderModel.getInwardJourney().getOrigin());
            returntoStationText.setText(trainPalRefundOrderModel.getInwardJourney().getDestination());
        }
        else
        {
            // For a one-way order only the outward journey is read. The return station block and
            // the per-leg price rows are hidden, so only the whole-order price is shown.
            advanceText.setText(TPI18nUtil.getString(2131770368));
            advanceTextPrice.setText(PriceUtils.toFixedPrice(trainPalRefundOrderModel.getOrderPrice(), currency));
            outAdvanceLayout.setVisibility(View.GONE);
            inAdvanceLayout.setVisibility(View.GONE);
            returnstationLayout.setVisibility(View.GONE);
            dateText.setText(DateUtil.getUKDate(trainPalRefundOrderModel.getOutwardJourney().getDepartureDate()));
            fromTimeText.setText(trainPalRefundOrderModel.getOutwardJourney().getDepartureTime());
            toTimeText.setText(trainPalRefundOrderModel.getOutwardJourney().getArrivalTime());
            fromStationText.setText(trainPalRefundOrderModel.getOutwardJourney().getOrigin());
            toStationText.setText(trainPalRefundOrderModel.getOutwardJourney().getDestination());
        }

        outAdvanceLayout.setVisibility(View.GONE);
        inAdvanceLayout.setVisibility(View.GONE);
        
        TrainPalOrderJourneyModel outwardJourney = trainPalRefundOrderModel.getOutwardJourney();
        // Each passenger category count is passed to PluralsUnitUtils with its own type code, and
        // the resulting pieces are joined with ", " into one summary line. Only the outward
        // journey's counts are used, for round trips too.
        String outPassengerStr = CommonUtils.getSymbolConcatString(", ", PluralsUnitUtils.getCountUnit(2, outwardJourney.getAdultCount()), PluralsUnitUtils.getCountUnit(1, outwardJourney.getSeniorCount()), PluralsUnitUtils.getCountUnit(6, outwardJourney.getYouthCount()), PluralsUnitUtils.getCountUnit(3, outwardJourney.getChildrenCount()), PluralsUnitUtils.getCountUnit(7, outwardJourney.getBabyCount()));
        passengerText.setText(outPassengerStr);
        
        // The boxed fee is unboxed by the comparison on the next line, so a null fee from the
        // server would throw a NullPointerException.
        Double refundTotalFee = trainPalRefundOrderModel.getRefundTotalFee();
        boolean isRefundFeeBiggerThanZero = refundTotalFee > 0;
        // The amounts are shown as the server sent them and are not computed from each other here:
        // order price as the total, refundableAmount as the refund, and refundAmount as the final
        // amount.
        totalPrice.setText(PriceUtils.toFixedPrice(trainPalRefundOrderModel.getOrderPrice(), currency));
        refundPrice.setText(PriceUtils.toFixedPrice(trainPalRefundOrderModel.getRefundableAmount(), currency));
        // A positive fee is shown as a deduction. For example, a fee of 5 gives "-" in front of
        // the formatted 5, while a fee of 0 is shown without a sign.
        feePrice.setText(String.format(isRefundFeeBiggerThanZero ? "-%s" : "%s", PriceUtils.toFixedPrice(refundTotalFee, currency)));
        amountPrice.setText(PriceUtils.toFixedPrice(trainPalRefundOrderModel.getRefundAmount(), currency));
    }
    
    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.existPayBtn) // 确定
        {
            // Logs the tap before sending, so the action is recorded even if the request later
            // fails.
            ServiceInfoUtil.pushActionControl("TPEURefundActivity","existPayBtn");
            onConfirm();
        }
    }
    
    /**
     * Shows the loading indicator first; each of the two callbacks calls StopLoading, so it is
     * dismissed on both success and failure.
     */
    private void onConfirm()
    {
        StartLoading(TPI18nUtil.getString(2131765217));
        
        TrainPalRefundConfirmRequestModel requestModel = new TrainPalRefundConfirmRequestModel();
        TrainPalRefundConfirmRequestDataModel requestDataModel = new TrainPalRefundConfirmRequestDataModel();
        // The order ID comes from the cached refund response, not from the local model, and the
        // switch is read at the moment of the tap.
        requestDataModel.setOrderID(trainPalRefundResponseDataModel.getOrder().getID());
        requestDataModel.setCollectedTicket(switchButton.isChecked());
        requestModel.setData(requestDataModel);
        //跳到退票成功也
        TPEURequestHelper.getInstance().reqEURefundConfirm(this, "eu/api/v1/refound/Confirm", requestModel,
                new CallBack<TrainPalRefundConfirmResponseModel>()
                {
                    
                    @Override
                    public void onSuccess(String taskID, TrainPalRefundConfirmResponseModel responseModel)
                    {
                        // Stops loading before the isFinishing check, so the indicator is
                        // dismissed even when the activity is already closing. Returning early
                        // then avoids routing away from a page that is being torn down.
                        StopLoading();
                        
                        if (isFinishing())
                        {
                            return;
                        }

                        //跳转到退票成功页面
                        TPEULocalRefundSuccessModel  localRefundSuccessModel =new  TPEULocalRefundSuccessModel();
                        // Reads the switch again when the response arrives, rather than reusing
                        // the value that was sent in the request.
                        localRefundSuccessModel.setCheckTicket(switchButton.isChecked());
                        localRefundSuccessModel.setEmail(trainPalRefundResponseDataModel.getOrder().getEmail());
                        localRefundSuccessModel.setTicketCode(ticketCode);
                        localRefundSuccessModel.setCountryCode(localRefundModel.getCountryCode());
                        // Passes the confirm response's data on, so the success screen can show
                        // the server's result.
                        localRefundSuccessModel.setTrainPalRefundConfirmResponseDataModel(responseModel.getData());
                        TPEURouterHelper.GOTO_EU_REFUND_SUCCESS(localRefundSuccessModel);
                        
                        // Finishes after routing, so pressing back on the success screen does not
                        // return to this confirm page and allow a second confirmation.
                        finish();
                    }
                    
                    @Override
                    public void onFail(int requestId, String msg)
                    {
                        StopLoading();
                        
                        // Shows the server's message in a dialog; the page stays open, so the user
                        // can tap confirm again.
                        showEnsureDialog(msg);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Logs the back press before the default handling closes the page.
        ServiceInfoUtil.pushActionControl("TPEURefundActivity","back_press");
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Calls super first, then passes the focus change to AppMethodBeat for tracing.
        AppMethodBeat.at(this, hasFocus);
    }
}
