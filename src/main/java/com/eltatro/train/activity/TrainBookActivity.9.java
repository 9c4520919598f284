package com.eltatro.train.activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCommonMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.buiness.base.TPXProductModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TPGetPriceJourneyInfoModel;
import com.eltatro.train.model.business.TPGetPriceRequestDataModel;
import com.eltatro.train.model.business.TPGetPriceRequestModel;
import com.eltatro.train.model.business.TPGetPriceResponseModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ScreenUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.train.view.uiview.TPXProductFloatView;
import com.eltatro.train.view.uiview.TPXProductView;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
 * 预订
 */
@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TrainBookActivity")
public class TrainBookActivity extends BaseActivity {


    @BindView(R.id.x_product_view)
    TPXProductView tpxProductView;

    @BindView(R.id.x_product_float_view)
    TPXProductFloatView tpxProductFloatView;

    @ViewInject(R.id.scrollView)
    private ObservableScrollView scrollView;

    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;

    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;

    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TrainPalJourneysModel outwardJourneyModel, inwardJourneyModel;

    /**
     * Indexes into getTickets() of the outward and inward journeys. Every fare and trace lookup
     * calls get() with them, so they must stay within the list sizes.
     */
    private int ticketTypeIndex = 0, ticketTypeIndexIn = 0;//票种选择，去返两地的
    private long SplitApplyID = -1;
    private String splitListID;
    private TrainSplitResponseModel splitResponseModel;
    /**
     * Sent unchanged with every book trace unless reassigned.
     */
    private String ticketingOption = "TOD";
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    /**
     * isBookingFeeLoading is true only while the booking fee request is in flight, and
     * setBottomLayout reads it on each redraw.
     */
    private boolean isRestartSplitFailed, isBookingFeeLoading;


    /**
     * Binds the product model, shakes the float view and wires the listeners. Tapping the float
     * view hides it and scrolls to the bottom. Scrolling hides it once the product view is in
     * range. Checking a product updates the bottom sheet, and the instruction icon opens the
     * product URL of the model passed here.
     */
    private void setXProduct(final TPXProductModel xProductModel) {
        // When ASMUtils returns an interface for this key and index, the call and its arguments
        // are handed to it and the body below is skipped. The same check opens every method and
        // callback in this class.
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 69) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 69).accessFunc(69, new Object[]{xProductModel}, this);
            return;
        }
        shakeFloatView();
        tpxProductView.setXProductView(xProductModel);

        tpxProductFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("ae3f2c4931acdaaf8ec40c4b4eda9818", 1) != null) {
                    ASMUtils.getInterface("ae3f2c4931acdaaf8ec40c4b4eda9818", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainBookActivity", "x_product_float_view");

                // Clearing the animation first stops any running shake before the view is hidden.
                tpxProductFloatView.setAnimation(null);
                tpxProductFloatView.setVisibility(View.GONE);
                // Posted so the scroll runs after the layout pass that follows hiding the float
                // view. fullScroll then sees the final content height.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("ec9748a0f3c710fa5972a61e98d88b65", 1) != null) {
                            ASMUtils.getInterface("ec9748a0f3c710fa5972a61e98d88b65", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });

        tpxProductView.setOnXProductCheckedChangeListener(new TPXProductView.OnXProductCheckedChangeListener() {
            @Override
            public void onXProductCheckedChange(TPXProductModel xProductModel, boolean isChecked) {
                if (ASMUtils.getInterface("ec0b0fac714e523838efd2e6e0594f33", 1) != null) {
                    ASMUtils.getInterface("ec0b0fac714e523838efd2e6e0594f33", 1).accessFunc(1, new Object[]{xProductModel, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                // Drops focus from both text fields before the bottom sheet changes with the
                // product selection.
                nameEdit.clearFocus();
                emailEdit.clearFocus();
                updateBottomSheetByXProduct(isChecked);
            }
        });

        tpxProductView.setOnXProductInstructionClickListener(new TPXProductView.OnXProductInstructionClickListener() {
            @Override
            public void onXProductInstructionClick(TPXProductModel model) {
                if (ASMUtils.getInterface("646c30ab435b1ebf40fb208dbc4de71c", 1) != null) {
                    ASMUtils.getInterface("646c30ab435b1ebf40fb208dbc4de71c", 1).accessFunc(1, new Object[]{model}, this);
                    return;
                }
                //说明
                ServiceInfoUtil.pushActionControl("TrainBookActivity", "TPXProductView", "ivInstruction");
                // The URL comes from the model given to setXProduct, not from the callback
                // argument.
                ActivityPalHelper.showFloatJsCommonActivity(TrainBookActivity.this, xProductModel.getProductUrl());
            }
        });

        scrollView.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (ASMUtils.getInterface("d0de55cc2ee2de37ee4658a7e338b766", 1) != null) {
                    ASMUtils.getInterface("d0de55cc2ee2de37ee4658a7e338b766", 1).accessFunc(1, new Object[]{scrollView, new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this);
                    return;
                }
                // This listener only hides the float view once the product view has scrolled into
                // range. It never shows it again.
                if (isFloatViewVisibility()) {
                    tpxProductFloatView.setAnimation(null);
                    tpxProductFloatView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns true once the top of tpxProductView, in window coordinates, is above the bottom 56dp
     * band of the screen. For example, on a 1920px screen at density 3, 56dp is 168px, so the
     * threshold is 1752 and a top of 1700 gives true. Only this comparison decides the result.
     */
    private boolean isFloatViewVisibility() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 70) != null) {
            return (boolean) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 70).accessFunc(70, new Object[0], this);
        }
        int[] location = new int[2];
        tpxProductView.getLocationInWindow(location);
        int top = location[1];
        int viewHeight = DisplayUtils.dp2px(this.mContext, 56.0F);
        int screenHeight = ScreenUtils.getScreenHeight(this.mContext);
        ScreenUtils.getStatusHeight(this.mContext);
        ScreenUtils.getActionBarHeight(this.mContext);
        if (top < (screenHeight - viewHeight)) {
            return true;
        }

        return false;
    }

    /**
     * Loads the shake animation from resources on every call and starts it on the float view.
     */
    private void shakeFloatView() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 71) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 71).accessFunc(71, new Object[0], this);
            return;
        }
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_x_product);
        tpxProductFloatView.startAnimation(shake);
    }

    /**
     * Sets the loading flag and redraws the bottom layout before the request. Both callbacks clear
     * the flag and redraw again, so the loading state never outlives the request. The ticket
     * indexes must be within each journey's ticket list. getTotalPrice() must parse as a double,
     * or Double.parseDouble throws before the request is sent.
     */
    private void requestBookingFee() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 72) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 72).accessFunc(72, new Object[0], this);
            return;
        }
        isBookingFeeLoading = true;
        setBottomLayout();
        TPGetPriceRequestModel tpGetPriceRequestModel = new TPGetPriceRequestModel();
        TPGetPriceRequestDataModel tpGetPriceRequestDataModel = new TPGetPriceRequestDataModel();
        tpGetPriceRequestDataModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        tpGetPriceRequestDataModel.setTransnational(false);
        TPGetPriceJourneyInfoModel journeyInfo = new TPGetPriceJourneyInfoModel();
        journeyInfo.setListID(trainUkLocalBookModel.getListID());
        journeyInfo.setOutwardJourneyID(outwardJourneyModel.getID());
        journeyInfo.setOutwardFareID(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID());
        // Inward IDs are set only for a return journey; a one-way request leaves them unset.
        if (inwardJourneyModel != null) {
            journeyInfo.setInwardJourneyID(inwardJourneyModel.getID());
            journeyInfo.setInwardFareID(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID());
        }
        journeyInfo.setTicketPrice(Double.parseDouble(getTotalPrice()));
        tpGetPriceRequestDataModel.setJourneyInfo(journeyInfo);
        tpGetPriceRequestModel.setData(tpGetPriceRequestDataModel);
        TrainService.getInstance().requestGetPrice(mContext, tpGetPriceRequestModel, new PalCallBack<TPGetPriceResponseModel>() {
            @Override
            public void onSuccess(String traceID, TPGetPriceResponseModel response) {
                if (ASMUtils.getInterface("2571fc5718cd91fdd5676633b8250a66", 1) != null) {
                    ASMUtils.getInterface("2571fc5718cd91fdd5676633b8250a66", 1).accessFunc(1, new Object[]{traceID, response}, this);
                    return;
                }
                isBookingFeeLoading = false;
                // Only the first payment item's price is used as the booking price. If the
                // response, its data or its item list is null or empty, the earlier booking price
                // stays.
                if (response != null && response.getData() != null && !CommonUtils.isEmptyOrNull(response.getData().getPaymentItems())) {
                    double bookingPrice = response.getData().getPaymentItems().get(0).getPrice();
                    trainBookPriceModel.setBookingPrice(bookingPrice);
                }
                setBottomLayout();
            }

            @Override
            public void onFail(int errCode, String desCription) {
                if (ASMUtils.getInterface("2571fc5718cd91fdd5676633b8250a66", 2) != null) {
                    ASMUtils.getInterface("2571fc5718cd91fdd5676633b8250a66", 2).accessFunc(2, new Object[]{new Integer(errCode), desCription}, this);
                    return;
                }
                // A failed request leaves the booking price unchanged and only ends the loading
                // state.
                isBookingFeeLoading = false;
                setBottomLayout();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 73) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 73).accessFunc(73, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TrainBookActivity", "back_press");
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 74) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 74).accessFunc(74, new Object[0], this);
            return;
        }
        super.onDestroy();
        // Unregisters from the default EventBus so this activity receives no further events after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The message is read with Boolean.parseBoolean, so only "true"
     * in any case marks the split restart as failed. Anything else, including null, refreshes the
     * coupon info. This handler only ever sets the flag to true and never clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventCommonMessage eventCommonMessage) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 75) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 75).accessFunc(75, new Object[]{eventCommonMessage}, this);
            return;
        }
        boolean isFailed = Boolean.parseBoolean(eventCommonMessage.getMessage());
        if (isFailed) {
            isRestartSplitFailed = isFailed;
        } else {
            updateCouponInfo();
        }
    }

    /**
     * All the trace senders pick the inward ticket the same way. A one-way trip sends null. When
     * the outward fare source is "R" (case-insensitive), the outward ticket also stands for the
     * inward leg. Otherwise the inward ticket at ticketTypeIndexIn is used. The new model created
     * first is always replaced before use.
     */
    private void sendBookTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 76) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 76).accessFunc(76, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        UKTraceHelper.sendBookTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList());
    }

    private void sendSelectTicketTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 77) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 77).accessFunc(77, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        UKTraceHelper.sendBookSelectTicketTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList());
    }

    private void sendSelectOptionTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 78) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 78).accessFunc(78, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        UKTraceHelper.sendBookSelectOptionTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList());
    }

    private void sendSelectSeatTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 79) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 79).accessFunc(79, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        UKTraceHelper.sendBookSelectSeatTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList());
    }

    private void sendSplitApplyTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 80) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 80).accessFunc(80, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        // SplitApplyID starts at -1, so "-1" is sent when it was never assigned. splitListID may
        // still be null here.
        UKTraceHelper.sendBookSplitTicketTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList(), splitListID, SplitApplyID + "");
    }

    private void sendSplitResultTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 81) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 81).accessFunc(81, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        UKTraceHelper.sendBookSplitTicketResultTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList(), splitListID, SplitApplyID + "", getSolutionIDList());
    }

    private void sendSplitClickTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 82) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 82).accessFunc(82, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        UKTraceHelper.sendBookSplitTicketClickTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList(), splitListID, SplitApplyID + "", getSolutionIDList());
    }

    //获取拆票方案列表
    private List<String> getSolutionIDList() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 83) != null) {
            return (List<String>) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 83).accessFunc(83, new Object[0], this);
        }
        // Never returns null. The list is empty when there is no response, no data, or no split
        // ticket data. Order and duplicates follow the response.
        List<String> solutionIDList = new ArrayList<>();
        if (splitResponseModel == null || splitResponseModel.getData() == null) return solutionIDList;
        List<TrainSplitTicketDataModel> splitTicketDataList = splitResponseModel.getData().getSplitTicketData();
        if (CommonUtils.isEmptyOrNull(splitTicketDataList)) return solutionIDList;
        for (int i = 0; i < splitTicketDataList.size(); i++) {
            solutionIDList.add(splitTicketDataList.get(i).getSolutionID());
        }

        return solutionIDList;
    }
}
