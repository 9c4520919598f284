package com.eltatro.train.activity;

import android.view.View;

import com.eltatro.train.R;
import com.eltatro.train.common.Login;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.local.TrainPalLocalPayCompleteModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.ubt.PageInfo;

import java.util.List;

/**
 * Pay-complete page of a single (not split) order: the page of TrainSplitPayCompleteActivity
 * (outcome, ticket references, sign-up, collection, subscription), answered from the
 * TrainPalLocalPayCompleteModel and the TrainBusiness passed in the intent, with the journeys of
 * the search detail and refer-and-earn (bound through TrainPayCompleteActivity_ViewBinding).
 */
public class TrainPayCompleteActivity extends TrainSplitPayCompleteActivity {

    private TrainPalLocalPayCompleteModel trainPalLocalPayCompleteModel;

    @Override
    protected void setupPage() {
        setContentView(R.layout.train_single_pay_complete_activity);

        PageID = PageInfo.TP_UK_PAY_COMPLETE_PAGE;

        setTitle(getString(R.string.payment));
        // Requires the launching intent to carry extras with this serializable model. Later
        // methods dereference it and its nested models without null checks.
        trainPalLocalPayCompleteModel = (TrainPalLocalPayCompleteModel) getIntent().getExtras().getSerializable("trainPalLocalPayCompleteModel");
        ServiceInfoUtil.pushPageInfo("TrainPayCompleteActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void sendPaymentSucInfo() {
        setServiceInfo("PaymentSuc");
    }

    @Override
    protected Object getOrder() {
        return trainPalLocalPayCompleteModel;
    }

    @Override
    protected String getResultCode() {
        return trainPalLocalPayCompleteModel.getTrainPalPayResultResponseDataModel().getResultCode();
    }

    @Override
    protected List<String> getTicketCodes() {
        return trainPalLocalPayCompleteModel.getTrainPalPayResultResponseDataModel().getTicketCode();
    }

    @Override
    protected String getEmail() {
        return trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getEmail();
    }

    @Override
    protected TrainPalCardInfoModel getPaymentCardInfo() {
        return trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getPaymentCardInfo();
    }

    @Override
    protected String getOriginStation() {
        return trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getOutwardJourney().getOrigin();
    }

    /**
     * The journeys give the event label: an open outward journey is Open, an inward journey makes
     * a Return, anything else is reported as Single.
     */
    @Override
    protected String getTicketType() {
        if (trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getOutwardJourney().isOpen()) {
            return "Open";
        } else if (trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getInwardJourney() != null) {
            return "Return";
        }
        return "Single";
    }

    @Override
    protected int getAdult() {
        return trainPalLocalPayCompleteModel.getAdult();
    }

    @Override
    protected int getChild() {
        return trainPalLocalPayCompleteModel.getChild();
    }

    @Override
    protected int getGarvoRia() {
        return trainPalLocalPayCompleteModel.getGarvoRia();
    }

    @Override
    protected String getCommentPrice() {
        return StringUtil.doubleWeiPrice(trainPalLocalPayCompleteModel.getPrice(), trainPalLocalPayCompleteModel.getCurrency());
    }

    @Override
    protected String getCommentDialogTrace() {
        return "Comment_Dialog";
    }

    @Override
    protected void setLocalIsComment(boolean isComment) {
        LocalStoreUtils.setLocalIsComment(isComment);
    }

    //弹出评论
    @Override
    protected void showDialog() {
        // The counter is bumped before it is read, so the first completed order sees 1. The rating
        // dialog is offered on each completed order until the user has chosen to rate.
        LocalStoreUtils.setLocalPaySucCount(LocalStoreUtils.getLocalPaySucCount() + 1);
        if (!LocalStoreUtils.getLocalIsComment()) {
            showCommentDialog();
        }
    }

    @Override
    protected void setTrainInfo() {
        // An inward journey fills both legs. An open return uses the return icon but, like a
        // single, hides the return leg.
        TrainPalJourneysModel outwardJourney = trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getOutwardJourney();
        TrainPalJourneysModel inwardJourney = trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getInwardJourney();
        String price = StringUtil.doubleWeiPrice(trainPalLocalPayCompleteModel.getPrice(), trainPalLocalPayCompleteModel.getCurrency());
        advanceText.setText(getString(R.string.total_cost_1s, price));
        priceText.setText(price);
        dateText.setText(DateUtil.getUKDate(outwardJourney.getDepartureDate()));
        fromTimeText.setText(outwardJourney.getDepartureTime());
        toTimeText.setText(outwardJourney.getArrivalTime());
        fromStationText.setText(outwardJourney.getOrigin());
        toStationText.setText(outwardJourney.getDestination());
        if (inwardJourney != null) {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            returndateText.setText(DateUtil.getUKDate(inwardJourney.getDepartureDate()));
            returnfromTimeText.setText(inwardJourney.getDepartureTime());
            returntoTimeText.setText(inwardJourney.getArrivalTime());
            returnfromStationText.setText(inwardJourney.getOrigin());
            returntoStationText.setText(inwardJourney.getDestination());
        } else {
            if (outwardJourney.isOpen()) {
                sglImage.setBackgroundResource(R.drawable.booking_rtn);
            } else {
                sglImage.setBackgroundResource(R.drawable.booking_sgl);
            }
            returnstationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refer-and-earn (bound by TrainPayCompleteActivity_ViewBinding): a signed-in user goes to the
     * invite-friends page; a guest is asked to sign in first, through the same route as the
     * create-account button.
     */
    public void onViewClicked(View view) {
        ServiceInfoUtil.pushActionControl("TrainPayCompleteActivity", "btn_refer_earn");
        if (Login.isLogin()) {
            TrainCRNRouter.gotoCRNInvitesFriendPage();
        } else {
            TPDialogConfig config = new TPDialogConfig()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                    .setMessage(TPI18nUtil.getString(R.string.key_train_please_sign_in_first))
                    .setTextPositive(TPI18nUtil.getString(R.string.key_train_log_iin_full_caps))
                    .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                    .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            onCreateAccount();
                        }
                    });
            TPDialogHelper.showTPDialogWithConfig(mContext, config);
        }
    }
}
