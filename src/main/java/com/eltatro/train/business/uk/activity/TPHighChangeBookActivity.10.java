package com.eltatro.train.business.uk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.event.EventCommonMessage;
import com.eltatro.base.model.event.TPXProductEvent;
import com.eltatro.base.model.local.LocalTicketRestrictionModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.train.business.uk.view.TPXProductView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity
{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 界面的tag
     */
    private int tag;

    /**
     * This is the index of the chosen fare in outwardJourneyModel.getTickets(). onClick reads it
     * without a bounds check.
     */
    private int ticketTypeIndex;
    /**
     * This is the index of the chosen fare in inwardJourneyModel.getTickets(). It is used only
     * when there is an inward journey.
     */
    private int ticketTypeIndexIn;

    private boolean isCheapest;
    private boolean isShowDetail;
    private boolean isOutDialogShowing;
    private boolean isReturnDialogShowing;
    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;
    private String ticketId;
    private TrainPalSearchDetailResponseModel detailResponseModel;
    /**
     * This is the fallback passed to setData while detailResponseModel is still null.
     */
    private TrainPalSearchDetailResponseModel detailResponseModel_init;

    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;

    private final TrainBookPriceModel trainBookPriceModel;

    private String currency;

    private TPXProductView tpxProductView;

    private TextView couponPreText;
    private TextView priceText;
    private TextView couponPriceText;

    private boolean isRestartSplitFailed = false;

    private int tag_ticketOpinion;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventCommonMessage event) {
        // When a Robust patch handles this method, isSupported is true and the body below is
        // skipped. Every method that calls PatchProxy works the same way.
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17321, new Class[]{EventCommonMessage.class}, void.class).isSupported) {
            return;
        }
        // parseBoolean is true only for "true" in any case. Any other text, including null, counts
        // as false and refreshes the coupon info instead of setting the flag.
        boolean isBuyerId = Boolean.parseBoolean(event.getMessage());
        if(isBuyerId)
        {
            isRestartSplitFailed = isBuyerId;
        }else{
            updateCouponInfo();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17265, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        // Runs after super.onPause so the split background progress is turned off whenever the
        // screen leaves the foreground.
        setSplitBgProgress(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 17274, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (1300 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                trainUkLocalSeatChooseModel = (TrainUkLocalSeatChooseModel) bundle.getSerializable("trainUkLocalSeatChooseModel");
                tag = 2;
                tag_ticketOpinion = 3;
                // Before the details response arrives, the screen is redrawn from
                // detailResponseModel_init.
                setData(detailResponseModel == null ? detailResponseModel_init : detailResponseModel);
            }
        } else if (1400 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                String fareIds = bundle.getString("ticketId");
                isCheapest = bundle.getBoolean("isCheapest");
                // The "+" must be escaped because split takes a regex. "A+B" gives an outward and
                // an inward fare ID, and a plain "A" gives a single outward fare. Any other count
                // leaves both indexes and ticketId unchanged.
                String[] arrStr = fareIds.split("\\+");
                if (arrStr.length == 2) {
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (arrStr[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }
                    for (int i = 0; i < inwardJourneyModel.getTickets().size(); i++) {
                        if (arrStr[1].equalsIgnoreCase(inwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndexIn = i;
                            break;
                        }
                    }
                    // If no fare ID matched, the index keeps its earlier value, so ticketId is
                    // rebuilt from the model's fares rather than copied from the result. This also
                    // takes the model's letter case, since matching ignores case.
                    ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID() + "+" + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID();
                } else if (arrStr.length == 1) {
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (arrStr[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }
                    ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID();
                }
                tag = 2;
                tag_ticketOpinion = 2;
                // The screen is redrawn first, then the coupon and bottom bar are refreshed to
                // match the new fare.
                setData(detailResponseModel == null ? detailResponseModel_init : detailResponseModel);
                updateCouponInfo();
                setBottomLayout();
            }
        }else if(1600 == requestCode){
            if(resultCode == Activity.RESULT_OK){
                // A result with no "SelectID" extra means no coupon is selected. The code is
                // cleared to "" and the price to 0.00.
                if(data.hasExtra("SelectID")){
                    String couponCode = data.getExtras().getString("SelectID");
                    double couponPrice = data.getExtras().getDouble("CouponPrice");
                    trainBookPriceModel.setCouponCode(couponCode);
                    trainBookPriceModel.setCouponPrice(couponPrice);
                    couponPreText.setText(TPI18nUtil.getString(2131766238, new Object[0]));
                    couponPriceText.setText(TPI18nUtil.getString(2131770764,
                            new Object[]{PriceUtils.toFixedPrice(trainBookPriceModel.getCouponPrice(),currency)}));
                    // getTotal is a String and is parsed here, so a non-numeric total throws
                    // NumberFormatException.
                    priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()),currency));
                }else{
                    trainBookPriceModel.setCouponCode("");
                    trainBookPriceModel.setCouponPrice(0.00);
                    couponPreText.setText(TPI18nUtil.getString(2131767591, new Object[0]));
                    couponPriceText.setText("");
                    priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()),currency));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17320, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Stops the @Subscribe methods receiving EventBus events after the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handle the return event of XProduct login.
     * @param event TPXProductEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXProductLoginSuccess(TPXProductEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17313, new Class[]{TPXProductEvent.class}, void.class).isSupported) {
            return;
        }
        // Only the "event_book_xproduct_login" message, matched ignoring case, is handled. A null
        // event is ignored.
        if (event != null && event.getMessage().equalsIgnoreCase("event_book_xproduct_login")) {
            CheckBox checkBox = (CheckBox) tpxProductView.findViewById(2131231203);
            // The box is ticked before the coupon and bottom sheet updates, so
            // updateBottomSheetByXProduct reads the checked state.
            checkBox.setChecked(true);
            setDBCouponInfo();
            updateCouponInfo();
            updateBottomSheetByXProduct(tpxProductView.isChecked());
        }
    }

    private void filterChangePrice() {}

    private void updateCouponInfo() {}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports focus changes to Matrix trace. This method has no patch hook.
        AppMethodBeat.at(this, hasFocus);
    }


    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17319, new Class[0], void.class).isSupported) {
            return;
        }
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "back_press");
        // finish is called before super.onBackPressed, and the back press is logged first.
        finish();
        super.onBackPressed();
    }





    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17268, new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        // The request is built on every click, but only the live tracker cases use it.
        TrainPalSearchDetailRequestModel detailRequestModel = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel dataModel = new TrainPalSearchDetailRequestDataModel();
        dataModel.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        dataModel.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneyID());
        dataModel.setListID(trainUkLocalBookModel.getListID());
        dataModel.setNeedLive(true);
        detailRequestModel.setData(dataModel);
        switch (v.getId()) {
            case 2131230828: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "advanceLayout");
                setTicketTypeParameters();
                break;
            }
            // ticket restrictions of the selected fares
            case 2131233173: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "questImage");
                List<String> Validity = new ArrayList<String>();
                if (null == inwardJourneyModel) {
                    Validity.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                } else if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                    Validity.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                } else {
                    Validity.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                    Validity.add(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getValidityCode());
                }
                LocalTicketRestrictionModel localTicketRestrictionModel = new LocalTicketRestrictionModel();
                localTicketRestrictionModel.setValidityCodes(Validity);
                localTicketRestrictionModel.setOutboundTicketType(outwardJourneyModel.getTickets().get(ticketTypeIndex).getTicketName());
                RouterHelper.gotoTicketRestrictions(mContext, localTicketRestrictionModel);
                break;
            }
            case 2131233438: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "seatLayout");
                Intent intentSeat = new Intent(mContext, TrainSeatChooseActivity.class);
                intentSeat.putExtra("trainUkLocalSeatChooseModel", trainUkLocalSeatChooseModel);
                startActivityForResult(intentSeat, 1300);
                break;
            }
            case 2131233541: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitLayout");
                onSplitPage();
                break;
            }
            case 2131233343: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitImage");
                ActivityPalHelper.showTrainWebViewActivity((Activity) mContext, PalConfig.TRAIN_API_SPLIT_FAQS, TPI18nUtil.getString(2131767515, new Object[0]));
                break;
            }
            // outward live tracker, or load the details first
            case 2131232912: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "outLayout");
                if (null != detailResponseModel && detailResponseModel.getData() != null) {
                    TPLocalLiveTrackerParamModel liveModel = new TPLocalLiveTrackerParamModel();
                    // dataType 1 selects the outward leg here, and 2 the inward leg below.
                    liveModel.setEnterType(3);
                    liveModel.setDataType(1);
                    // The server timestamp string is parsed as a long, so a missing or non-numeric
                    // value throws.
                    liveModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    liveModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                    liveModel.setSearchDetailRequestModel(detailRequestModel);
                    RouterHelper.gotoLiveTracker(liveModel);
                } else {
                    this.StartLoading(TPI18nUtil.getString(2131767375, new Object[0]));
                    // This records which leg was tapped while the details load. The request is
                    // sent only when isShowDetail is false, so a second tap does not start another
                    // one.
                    isOutDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }
                }
                break;
            }
            // return live tracker, or load the details first
            case 2131233287: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "returnLayout");
                if (null != detailResponseModel && detailResponseModel.getData() != null) {
                    TPLocalLiveTrackerParamModel liveModel = new TPLocalLiveTrackerParamModel();
                    liveModel.setEnterType(3);
                    liveModel.setDataType(2);
                    liveModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    liveModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                    liveModel.setSearchDetailRequestModel(detailRequestModel);
                    RouterHelper.gotoLiveTracker(liveModel);
                } else {
                    this.StartLoading(TPI18nUtil.getString(2131767375, new Object[0]));
                    isReturnDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }
                }
                break;
            }
            case 2131232214:{
                ActivityPalHelper.showTrainWebViewActivity((Activity) mContext, PalConfig.TRAIN_API_M_TICKET,  TPI18nUtil.getString(2131767394, new Object[0]));
                break;
            }
            case 2131232212:{
                TrainCRNRouter.gotoCRNPage("TPTicketCollectionPage");
                break;
            }
            case 2131231381:{
                // Only logs the current coupon price. No page is opened from here.
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "couponLayout", "" + trainBookPriceModel.getCouponPrice());
                break;
            }
            default:
                break;
        }

    }

}
