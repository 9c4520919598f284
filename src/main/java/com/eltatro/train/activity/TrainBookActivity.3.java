package com.eltatro.train.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.train.R;
import com.eltatro.train.anim.DropAnim;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.model.WebViewBundleModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.local.TrainLocalPromotionModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.ProgressView;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TrainBookActivity")
public class TrainBookActivity extends BaseActivity {

    @ViewInject(R.id.rl_journey_info)
    RelativeLayout journeyInfoLayout;

    /**
     * The search detail response as first received. removeTickets edits its ticket lists in place.
     */
    private TrainPalSearchDetailResponseModel detailResponseModel_init;

    /**
     * The live detail response. It stays null until details are loaded, and several paths fall
     * back to detailResponseModel_init or a "0" timestamp.
     */
    private TrainPalSearchDetailResponseModel detailResponseModel;
    private TrainUkLocalBookModel trainUkLocalBookModel;

    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;
    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;
    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;
    private String splitListID;
    private TrainSplitResponseModel splitResponseModel;

    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    /**
     * Index of the chosen ticket in the outward ticket list. ticketTypeIndexIn is the index in the
     * inward list.
     */
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;
    private String ticketId = "";
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList = new ArrayList<>();

    /**
     * Starts at -1 and is passed unchanged to the split page until it is reassigned.
     */
    private long SplitApplyID = -1;
    private boolean isOutDialogShowing = false;
    private boolean isReturnDialogShowing = false;
    private double cheapestPrice = 0.0;
    private double firstCheapestPrice = 0.0;
    private boolean isShowDetail = false;


    private String ticketingOption = "TOD";
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    private boolean isRestartSplitFailed = false;

    /**
     * 去掉在另一方向没有相同FareID的往返票
     */
    private void removeTickets() {
        // When a handler is registered under this key and index, it runs in place of the body
        // below and the method returns early. Every method in this class starts with the same
        // check.
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 17) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 17).accessFunc(17, new Object[0], this);
            return;

        }
        // Only runs for return searches. The two passes keep only "R" fares that have a matching
        // FareID in the other direction. Non-"R" tickets are never touched.
        List<TrainPalJourneysModel> trainPalJourneysModelList = new ArrayList<>();
        List<TrainPalTicketsModel> oList = new ArrayList<>();
        List<TrainPalTicketsModel> iList = new ArrayList<>();
        if (detailResponseModel_init.getData().getInwardJourney() != null) {
            // An outward "R" ticket is queued only when the inner loop reaches the last inward
            // ticket without a FareID match. So an empty inward ticket list queues nothing and
            // removes nothing.
            for (int i = 0; i < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); i++) {
                if (detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    for (int j = 0; j < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); j++) {
                        if (detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getInwardJourney().getTickets().get(j).getFareID())) {
                            break;
                        }else {
                            if (j == (detailResponseModel_init.getData().getInwardJourney().getTickets().size() - 1)){
                                oList.add(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i));
                            }
                        }
                    }
                }
            }
            // Mirror of the outward pass, with the two directions swapped.
            for (int i = 0; i < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); i++) {
                if (detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    for (int j = 0; j < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); j++) {
                        if (detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(j).getFareID())) {
                            break;
                        }else {
                            if (j == (detailResponseModel_init.getData().getOutwardJourney().getTickets().size() - 1)){
                                iList.add(detailResponseModel_init.getData().getInwardJourney().getTickets().get(i));
                            }
                        }
                    }
                }
            }
            // Removal waits until both passes finish. Removing during the scan would shift the
            // indexes still in use, and the second pass must still see the outward tickets that
            // the first pass rejected.
            if (oList.size() != 0) {
                for (int i = 0; i < oList.size(); i++) {
                    // Removes by object, not index, so the order of removals does not matter.
                    detailResponseModel_init.getData().getOutwardJourney().getTickets().remove(oList.get(i));
                }
            }
            if (iList.size() != 0) {
                for (int i = 0; i < iList.size(); i++) {
                    detailResponseModel_init.getData().getInwardJourney().getTickets().remove(iList.get(i));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 18) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 18).accessFunc(18, new Object[]{v}, this);
            return;

        }
        // Built on every click, but only the live tracker branches below send it.
        TrainPalSearchDetailRequestModel requestModel = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel dataModel = new TrainPalSearchDetailRequestDataModel();
        dataModel.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        dataModel.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneysID());
        dataModel.setListID(trainUkLocalBookModel.getListID());
        dataModel.setNeedLive(true);
        requestModel.setData(dataModel);
        switch (v.getId()) {
            case R.id.splitLayout:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "splitLayout");
                onSplitPage();
                sendSplitClickTrace();
                break;
            case R.id.outlayout:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "outLayout");
                // Details have not arrived yet. Show the loader and set the flag so the outward
                // view can open once they load. isShowDetail stops a second request while one is
                // in flight.
                if (detailResponseModel == null || detailResponseModel.getData() == null) {
                    StartLoading(getString(R.string.loading_hint));
                    isOutDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }
                } else {
                    TPLocalLiveTrackerParamModel tpLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                    tpLocalLiveTrackerParamModel.setEnterType(3);
                    tpLocalLiveTrackerParamModel.setDataType(1);
                    // The response timestamp must be a decimal number string. Long.parseLong
                    // throws on anything else, including null.
                    tpLocalLiveTrackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    tpLocalLiveTrackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                    tpLocalLiveTrackerParamModel.setSearchDetailRequestModel(requestModel);
                    RouterHelper.gotoLiveTracker(tpLocalLiveTrackerParamModel);
                }
                break;
            case R.id.returnlayout:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "returnLayout");
                // Same deferred-open handling as the outward layout, but the return flag is set
                // instead.
                if (detailResponseModel == null || detailResponseModel.getData() == null) {
                    StartLoading(getString(R.string.loading_hint));
                    isReturnDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }
                } else {
                    TPLocalLiveTrackerParamModel tpLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                    tpLocalLiveTrackerParamModel.setEnterType(3);
                    tpLocalLiveTrackerParamModel.setDataType(2);
                    tpLocalLiveTrackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    tpLocalLiveTrackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                    tpLocalLiveTrackerParamModel.setSearchDetailRequestModel(requestModel);
                    RouterHelper.gotoLiveTracker(tpLocalLiveTrackerParamModel);
                }
                break;
            case R.id.seatLayout: {
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "seatLayout");
                Intent intent = new Intent(mContext, TrainSeatChooseActivity.class);
                intent.putExtra("trainUkLocalSeatChooseModel", trainUkLocalSeatChooseModel);
                // The chosen seat comes back through onActivityResult with request code 1300.
                startActivityForResult(intent, 1300);
            }
            break;
            case R.id.advanceLayout:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "advanceLayout");
                setTicketTypeParameters();
                break;
            case R.id.couponLayout:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "couponLayout", trainBookPriceModel.getCouponPrice() + "");

                onSelectCoupon();
                break;
            case R.id.questImage:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "questImage");
                List<String> validityCodes = new ArrayList<>();
                // A fare source of "R" means a single ticket covers both directions, so only the
                // outward validity code is listed. Two singles need both codes.
                if (inwardJourneyModel == null) {
                    // ticketTypeIndex must be a valid index into the outward tickets, and
                    // ticketTypeIndexIn into the inward tickets.
                    validityCodes.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                } else {
                    if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                        validityCodes.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                    } else {
                        validityCodes.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                        validityCodes.add(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getValidityCode());
                    }
                }
                LocalTicketRestrictionModel localTicketRestrictionModel = new LocalTicketRestrictionModel();
                localTicketRestrictionModel.setValidityCodes(validityCodes);
                localTicketRestrictionModel.setOutboundTicketType(outwardJourneyModel.getTickets().get(ticketTypeIndex).getTicketName());
                RouterHelper.gotoTicketRestrictions(localTicketRestrictionModel);
                break;
            case R.id.iv_question_at_station: {
                Bundle bundle = new Bundle();
                bundle.putString("station_init", outwardJourneyModel.getOrigin());
                openActivity(TrainTicketsCollectionActivity.class, bundle);
            }
            break;
            case R.id.iv_question_m_tickets: {
                Bundle bundle = new Bundle();
                WebViewBundleModel model = new WebViewBundleModel();
                model.setTitle(getString(R.string.m_ticket_instructions));
                model.setUrl(PalConfig.TRAIN_API_M_TICKET);
                bundle.putSerializable("WebViewBundleModel", model);
                openActivity(TrainWebViewActivity.class, bundle);
            }
            break;
            case R.id.ll_out_allow_stations: {
                TrainPalTicketsModel model = outwardJourneyModel.getTickets().get(ticketTypeIndex);
                showViewStationsDialog(model);
            }
            break;
            case R.id.ll_return_allow_stations: {
                // For a return fare the outward ticket also covers the return leg, so its stations
                // are reused.
                TrainPalTicketsModel model1 = outwardJourneyModel.getTickets().get(ticketTypeIndex);
                TrainPalTicketsModel model;
                if(!"R".equalsIgnoreCase(model1.getFareSrc())){
                    //单程票取返程车票
                    model=inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
                }else{
                    //往返票取去程车票
                    model=model1;
                }
                showViewStationsDialog(model);
            }
            break;
            case R.id.rl_splitImage:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "splitImage");
                Bundle bundle = new Bundle();
                WebViewBundleModel model = new WebViewBundleModel();
                model.setUrl(PalConfig.TRAIN_API_SPLIT_FAQS);
                model.setPrex("entrain");
                model.setAction(2);
                model.setTitle(getString(R.string.need_to_knows));
                bundle.putSerializable("WebViewBundleModel", model);
                openActivity(TrainWebViewActivity.class, bundle);
                break;
        }
    }

    private void showViewStationsDialog(TrainPalTicketsModel model) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 19) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 19).accessFunc(19, new Object[]{model}, this);
            return;

        }
        StringBuilder stringBuilder = new StringBuilder();
        // Builds the on-locations, then a blank line, then the off-locations. For example, on
        // ["A","B"] and off ["C"] give "A, B\n\nC". If the on-list is empty, no blank line is
        // added before the off-list.
        List<String> listA = model.getAllowWardOnLocationList();
        if (!CommonUtils.isEmptyOrNull(listA)) {
            for (int i = 0; i < listA.size(); i++) {
                stringBuilder.append(listA.get(i));
                if (i != listA.size() - 1) {
                    stringBuilder.append(", ");
                } else {
                    stringBuilder.append("\n\n");
                }
            }
        }
        List<String> listB = model.getAllowWardOffLocationList();
        if (!CommonUtils.isEmptyOrNull(listB)) {
            for (int i = 0; i < listB.size(); i++) {
                stringBuilder.append(listB.get(i));
                if (i != listB.size() - 1) {
                    stringBuilder.append(", ");
                }
            }
        }
        // The newlines are passed through getHtmlLineBreakStr before the text reaches the dialog.
        String content = CommonUtils.getHtmlLineBreakStr(stringBuilder.toString());
        TPDialogHelper.showTPDialogWithConfig(mContext, new TPDialogConfig()
                .setTitle("This ticket is also valid for travel from/to these stations")
                .setMessage(content)
                .setTextPositive("Okay"));
    }

    private void onSplitPage() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 20) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 20).accessFunc(20, new Object[0], this);
            return;

        }

        TrainLocalSplitModel splitModel = new TrainLocalSplitModel();
        splitModel.setTrainUkLocalBookModel(trainUkLocalBookModel);
        // Falls back to the initial search response when the live details have not been loaded
        // yet.
        splitModel.setSearchDetailResponseModel(detailResponseModel == null ? detailResponseModel_init : detailResponseModel);
        splitModel.setSplitApplyID(SplitApplyID);
        splitModel.setSplitResponseModel(splitResponseModel);
        splitModel.setListID(trainUkLocalBookModel.getListID());
        splitModel.setTotalPrice(cheapestPrice);
        splitModel.setFirstCheapestPrice(firstCheapestPrice);
        splitModel.setSplitListID(splitListID);
        // Email and name are trimmed before they are handed to the split page.
        splitModel.setEmail(emailEdit.getText().toString().trim());
        splitModel.setName(nameEdit.getText().toString().trim());
        splitModel.setTicketInfo(getRequestTicketInfoModel());
        splitModel.setTicketingOption(ticketingOption);
        splitModel.setRestartSplitFailed(!isRestartSplitFailed);
        try {
            // The fare class is optional for the split page. Any failure reading it, such as an
            // index out of range, leaves it unset rather than blocking navigation.
            splitModel.setFareClass(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareClass());
        } catch (Exception e) {

        }
        // "0" is sent as the timestamp when no live detail response exists.
        if (detailResponseModel == null) {
            splitModel.setTimeStamp("0");
        } else {
            splitModel.setTimeStamp(detailResponseModel.getResponseStatus().getTimestamp());
        }
        TrainCRNRouter.gotoCRNSplitTicketPage(splitModel);
    }

    private void setTicketTypeParameters() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 21) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 21).accessFunc(21, new Object[0], this);
            return;

        }
        Intent advanceIntent = new Intent(mContext, TrainDeliveryChooseActivity.class);
        // The delivery choice comes back through onActivityResult with request code 1400.
        // detailResponseModel may still be null here.
        advanceIntent.putExtra("trainUkSearchDetailResponseModel", detailResponseModel);
        advanceIntent.putExtra("trainUkLocalAdvanceModelArrayList", trainUkLocalAdvanceModelArrayList);
        advanceIntent.putExtra("ticketId", ticketId);
        startActivityForResult(advanceIntent, 1400);
    }

    private void onSelectCoupon() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 22) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 22).accessFunc(22, new Object[0], this);
            return;

        }
        TrainLocalPromotionModel model = new TrainLocalPromotionModel();
        // An empty or null coupon code is normalised to "" so that the coupon list sees no
        // selection.
        if (StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {
            model.setSelectID("");
        } else {
            model.setSelectID(trainBookPriceModel.getCouponCode());
        }

        model.setTpCouponValidateInfoModel(getCouponValidInfoModel());
        // The coupon list is opened with request code 2.
        RouterHelper.goToCouponList(this, 2, model);
    }

    private void onSplitTickets() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 23) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 23).accessFunc(23, new Object[0], this);
            return;

        }
        //执行split操作
        applySplit();
    }

    /***
     *  执行进度条过程
     */
    private void alertProgressView() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 24) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 24).accessFunc(24, new Object[0], this);
            return;

        }
        // This dialog can only be closed by its delete button. setCancelable(false) blocks outside
        // taps, and the key listener blocks the back key.
        final ProgressView progressView = new ProgressView(this);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        progressView.setCancelable(false);
        progressView.setDeleteShow(true);
        progressView.setProgressText(getString(R.string.splitting_ticketing), getString(R.string.saving_money_for_your_trip));
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (ASMUtils.getInterface("503623fd974e1a19023ac7aeb11a87f7", 1) != null) {
                    return (boolean) ASMUtils.getInterface("503623fd974e1a19023ac7aeb11a87f7", 1).accessFunc(1, new Object[]{dialog, keyCode, event}, this);

                }
                // Consuming KEYCODE_BACK keeps the dialog open. All other keys fall through to
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        progressView.create();
        progressView.setOnDeleteClickListener(new ProgressView.OnDeleteClickListener() {
            @Override
            public void OnDeleteClick() {
                if (ASMUtils.getInterface("f9279ef7a1bd6df0f1794a4a0d133cb6", 1) != null) {
                    ASMUtils.getInterface("f9279ef7a1bd6df0f1794a4a0d133cb6", 1).accessFunc(1, new Object[0], this);
                    return;

                }
                progressView.dismiss();
            }
        });
    }

    private void setExpandOrCollapse(View view, boolean isExpand) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 25) != null) {
            // The boolean is passed to the handler boxed as a Byte: 1 for expand, 0 for collapse.
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 25).accessFunc(25, new Object[]{view, new Byte(isExpand ? (byte) 1 : (byte) 0)}, this);
            return;

        }
        // Measuring with UNSPECIFIED in both directions gives the view's natural full height,
        // whatever its current (possibly zero) height is. That height is the target for the open
        // animation.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = view.getMeasuredHeight();
        if (isExpand) {
            // Opens from the current height up to the measured height. Closing needs no target
            // height.
            DropAnim.getInstance().animateOpen(view, measuredHeight);
        } else {
            DropAnim.getInstance().animateClose(view);
        }
    }

}
