package com.eltatro.train.activity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.helper.TPPaymentManager;
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelperModel;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TPSelectXProductModel;
import com.eltatro.train.model.buiness.base.TPXProductModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCreateOrderRequestDataModel;
import com.eltatro.train.model.business.TrainPalCreateOrderRequestModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.business.TrainTicketPreferenceListModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.uiview.TPXProductView;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity {
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;
    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;
    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;
    private TrainPalSearchDetailResponseModel detailResponseModel;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;
    private int tag = 1;
    private TrainPalCreateOrderRequestModel createOrderRequestModel;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    private boolean isOutDialogShowing = false;
    private boolean isReturnDialogShowing = false;
    private boolean isShowDetail = false;
    private String ticketingOption = "TOD";
    private TrainPalJourneysModel outwardJourneyModel;
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();
    private TrainPalJourneysModel inwardJourneyModel;
    private int tag_ticketOpinion = 1;
    private TPXProductModel xProduct;
    /**
     * 主背景布局
     */
    @ViewInject(R.id.mainLayout)
    private RelativeLayout mMainLayout;
    @BindView(R.id.x_product_view)
    TPXProductView tpxProductView;

    private void requestTrainDetails() {
        // If a patch is registered for this method index, the patch runs instead and the body
        // below is skipped. The same pattern opens every method and callback here.
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",25)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",25).accessFunc(25, new Object[]{},this);return;}
        TrainPalSearchDetailRequestModel searchDetailRequestModel = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel data = new TrainPalSearchDetailRequestDataModel();
        data.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        data.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneyID());
        data.setListID(trainUkLocalBookModel.getListID());
        // Asks the detail service for live data, which the live tracker below is built from.
        data.setNeedLive(true);
        searchDetailRequestModel.setData(data);
        // Marked before the request and cleared only in onFail, so it stays true after a
        // successful detail load.
        isShowDetail = true;
        TrainService.getInstance().requestSearchDetails(this, "uk/api/v1/search/detail",
                searchDetailRequestModel, new PalCallBack<TrainPalSearchDetailResponseModel>() {
                    @Override
                    public void onSuccess(String method, final TrainPalSearchDetailResponseModel response) {
                        if(ASMUtils.getInterface("57753943d1ac4749a80939dc0b3c4060",1)!=null){ ASMUtils.getInterface("57753943d1ac4749a80939dc0b3c4060",1).accessFunc(1, new Object[]{method,response},this);return;}
                        mMainLayout.setVisibility(View.VISIBLE);
                        // The fresh response keeps the ticket lists from the initial detail model,
                        // so ticketTypeIndex and ticketTypeIndexIn still point at the tickets
                        // already chosen. Only the rest of the journey data comes from the new
                        // response.
                        response.getData().getOutwardJourney().setTickets(detailResponseModel_init.getData().getOutwardJourney().getTickets());
                        // The inward ticket list is copied only when the response has a return
                        // leg. It reads the initial model's inward journey, so the two must agree
                        // on whether a return exists.
                        if (response.getData().getInwardJourney() != null) {
                            response.getData().getInwardJourney().setTickets(detailResponseModel_init.getData().getInwardJourney().getTickets());
                        }
                        detailResponseModel = response;
                        tag = 2;
                        tag_ticketOpinion = 3;
                        // At most one live tracker opens per response, and the outward flag wins
                        // if both are set. Each flag is cleared before navigating, so a later
                        // detail response does not open the tracker again.
                        if (isOutDialogShowing) {
                            StopLoading();
                            isOutDialogShowing = false;
                            TPLocalLiveTrackerParamModel tpLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                            tpLocalLiveTrackerParamModel.setEnterType(3);
                            // DataType 1 opens the tracker for the outward journey; the branch
                            // below uses 2 for the inward journey.
                            tpLocalLiveTrackerParamModel.setDataType(1);
                            // The response timestamp must be a plain decimal string. Otherwise
                            // Long.parseLong throws NumberFormatException before the tracker
                            // opens.
                            tpLocalLiveTrackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                            tpLocalLiveTrackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                            tpLocalLiveTrackerParamModel.setSearchDetailRequestModel(searchDetailRequestModel);
                            RouterHelper.gotoLiveTracker(tpLocalLiveTrackerParamModel);
                        } else if (isReturnDialogShowing) {
                            StopLoading();
                            isReturnDialogShowing = false;
                            TPLocalLiveTrackerParamModel tpLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                            tpLocalLiveTrackerParamModel.setEnterType(3);
                            tpLocalLiveTrackerParamModel.setDataType(2);
                            tpLocalLiveTrackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                            tpLocalLiveTrackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                            tpLocalLiveTrackerParamModel.setSearchDetailRequestModel(searchDetailRequestModel);
                            RouterHelper.gotoLiveTracker(tpLocalLiveTrackerParamModel);
                        }
                        setData((detailResponseModel != null) ? detailResponseModel : detailResponseModel_init);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if(ASMUtils.getInterface("57753943d1ac4749a80939dc0b3c4060",2)!=null){ ASMUtils.getInterface("57753943d1ac4749a80939dc0b3c4060",2).accessFunc(2, new Object[]{errCode,errMsg},this);return;}
                        StopLoading();
                        isShowDetail = false;
                    }
                });
    }

    /**
     * 提交订单
     */
    private void createOrder() {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",26)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",26).accessFunc(26, new Object[]{},this);return;}
        // Nothing is sent unless checkPay() passes.
        if (!checkPay()) return;
        requestCreateOrder();
    }

    /**
     * 提交订单
     */
    private void requestCreateOrder() {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",27)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",27).accessFunc(27, new Object[]{},this);return;}
        createOrderRequestModel = new TrainPalCreateOrderRequestModel();
        TrainPalCreateOrderRequestDataModel data = new TrainPalCreateOrderRequestDataModel();
        data.setEmail(emailEdit.getText().toString().trim());
        data.setPassengerName(nameEdit.getText().toString().trim());
        // The list ID comes from the initial detail model, not from trainUkLocalBookModel.
        data.setListID(detailResponseModel_init.getData().getListID());
        data.setTicketingOption(ticketingOption);
        data.setSource(trainUkLocalBookModel.getSearchListRequestModel().getData().getSource());
        TrainPalTicketInfoModel ticketInfo = new TrainPalTicketInfoModel();
        ticketInfo.setOutwardJourneyID(outwardJourneyModel.getID());
        // The inward journey ID is null for a single journey; the fields below are set only when a
        // return leg exists.
        ticketInfo.setInwardJourneyID(inwardJourneyModel == null ? null : inwardJourneyModel.getID());
        // ticketTypeIndex must be a valid index into the outward ticket list, or get() throws
        // IndexOutOfBoundsException.
        ticketInfo.setPackageFareId(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID());
        if (inwardJourneyModel != null) {
            ticketInfo.setReturnPackageFareId(inwardJourneyModel.getID());

            // When the chosen outward ticket has fare source "R" (compared ignoring case), its own
            // fare ID is sent as the return fare. Otherwise the return fare comes from the inward
            // ticket at ticketTypeIndexIn.
            if(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")){
                ticketInfo.setReturnPackageFareId(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID());
            } else {
                ticketInfo.setReturnPackageFareId(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID());
            }
        }
        ticketInfo.setPreferenceList(getSeatPrefrenceList());
        data.setTicketInfo(ticketInfo);
        data.setCouponCode(trainBookPriceModel.getCouponCode());
        data.setXProductList(setXProductIDList());
        data.setOriginOrderInfo(trainUkLocalBookModel.getSearchListRequestModel().getData().getOriginOrderInfo());
        createOrderRequestModel.setData(data);

        // Email and name are stored through Login before the request is sent, so they are kept
        // even if order creation fails.
        Login.setBookEmail(this, emailEdit.getText().toString().trim());
        Login.setBookName(this, nameEdit.getText().toString().trim());
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        // Both add-to-cart events are recorded before the request; their success counterparts are
        // recorded in onSuccess.
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(),"addToCartNormal");
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(),"addToCart");
        TrainService.getInstance().requestHighChangeCreateOrder(this, createOrderRequestModel, new PalCallBack<TrainPalCreateOrderResponseModel>() {
            @Override
            public void onSuccess(String method, final TrainPalCreateOrderResponseModel response) {
                if(ASMUtils.getInterface("328bd8b1596829239f336d9a736d3dcd",1)!=null){ ASMUtils.getInterface("328bd8b1596829239f336d9a736d3dcd",1).accessFunc(1, new Object[]{method,response},this);return;}
                // The screen may have closed while the request was in flight; in that case nothing
                // is shown or tracked.
                if (isFinishing())
                    return;
                StopLoading();
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "CreateOrder", response.getData().getPlaceID() + "", trainUkLocalBookModel.getJourneyStyle());
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(),"addToCartNormalSuc");
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(),"addToCartSuc");
                // Recorded for every successful response, including the 501 case, before the user
                // answers the repeat dialog.
                addFirebaseOrderPlace();
                // Return code "501" shows a confirmation dialog first. Choosing to book again
                // passes the same response on to payment, so no new order is created.
                if ("501".equalsIgnoreCase(response.getResponseStatus().getRetCode())) {
                    showCheckRepeatCreateOrderDialog(response);
                } else {
                    onCreateOrderResponse(response);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if(ASMUtils.getInterface("328bd8b1596829239f336d9a736d3dcd",2)!=null){ ASMUtils.getInterface("328bd8b1596829239f336d9a736d3dcd",2).accessFunc(2, new Object[]{errCode,errMsg},this);return;}
                if (isFinishing())
                    return;
                StopLoading();
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
            }
        });
    }

    //订单预定
    private List<TrainTicketPreferenceListModel> getSeatPrefrenceList() {
        // Always returns a list, never null, and it is empty when no seat choice was made.
        // Location and facing add one entry each, with their own value as the only option. Each
        // non-null "further" item adds an entry whose only option is "Select". Each code is looked
        // up in CoreUtil.getSeatChooseMap(), so a value missing from the map gives a null code.
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",28)!=null){ return (List<TrainTicketPreferenceListModel>)ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",28).accessFunc(28, new Object[]{},this);}
        List<TrainTicketPreferenceListModel> seatPrefrenceList = new ArrayList<>();
        if (trainUkLocalSeatChooseModel == null) {
            return seatPrefrenceList;
        }
        HashMap<String, String> seatChooseMap = CoreUtil.getSeatChooseMap();
        if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
            TrainTicketPreferenceListModel model = new TrainTicketPreferenceListModel();
            model.setCode(seatChooseMap.get(trainUkLocalSeatChooseModel.getSeatLocation()));
            List<String> seatLocation = new ArrayList<>();
            seatLocation.add(trainUkLocalSeatChooseModel.getSeatLocation());
            model.setOptionList(seatLocation);
            seatPrefrenceList.add(model);
        }
        if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
            TrainTicketPreferenceListModel model = new TrainTicketPreferenceListModel();
            model.setCode(seatChooseMap.get(trainUkLocalSeatChooseModel.getSeatFacing()));
            List<String> seatFacing = new ArrayList<>();
            seatFacing.add(trainUkLocalSeatChooseModel.getSeatFacing());
            model.setOptionList(seatFacing);
            seatPrefrenceList.add(model);
        }
        // A null or empty "further" list ends the method here, keeping the location and facing
        // entries.
        if (trainUkLocalSeatChooseModel.getFurther() == null || trainUkLocalSeatChooseModel.getFurther().size() == 0) {
            return seatPrefrenceList;
        }
        for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
            if (trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                TrainTicketPreferenceListModel model = new TrainTicketPreferenceListModel();
                model.setCode(seatChooseMap.get(trainUkLocalSeatChooseModel.getFurther().get(i)));
                List<String> further = new ArrayList<>();
                further.add("Select");
                model.setOptionList(further);
                seatPrefrenceList.add(model);
            }
        }
        return seatPrefrenceList;
    }

    /**
     * Adds xProduct's ID only when the view is visible, the user is logged in and the box is
     * checked; otherwise it returns an empty list. When all three hold, xProduct must not be null.
     */
    private List<TPSelectXProductModel> setXProductIDList() {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",29)!=null){ return (List<TPSelectXProductModel>)ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",29).accessFunc(29, new Object[]{},this);}
        List<TPSelectXProductModel> list = new ArrayList<>();
        if(tpxProductView.getVisibility() == View.VISIBLE && Login.isLogin() && tpxProductView.isChecked()){
            TPSelectXProductModel productModel = new TPSelectXProductModel();
            productModel.setProductID(xProduct.getProductID());
            list.add(productModel);
        }
        return list;
    }

    private void showCheckRepeatCreateOrderDialog(final TrainPalCreateOrderResponseModel response) {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",30)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",30).accessFunc(30, new Object[]{response},this);return;}
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "retcode=501");
        // The dialog can't be cancelled or dismissed by touching outside it, so the user must
        // choose one of the two buttons.
        TPDialogConfig config = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(TPI18nUtil.getString(R.string.key_train_content_repeat))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_btn_book_it_again))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if(ASMUtils.getInterface("183055d7068cc1acecfe0cab6dfb621b",1)!=null){ ASMUtils.getInterface("183055d7068cc1acecfe0cab6dfb621b",1).accessFunc(1, new Object[]{},this);return;}
                        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "btn_continue");
                        onCreateOrderResponse(response);
                    }
                }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if(ASMUtils.getInterface("5b1a6ac0437f1385c9e8c9c335d5bdd5",1)!=null){ ASMUtils.getInterface("5b1a6ac0437f1385c9e8c9c335d5bdd5",1).accessFunc(1, new Object[]{},this);return;}
                        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "btn_cancel");
                        // Cancelling leaves the booking flow for the main activity, with 1 as the
                        // index argument, without paying for the order.
                        ActivityPalHelper.showOtherMainActivity(TPHighChangeBookActivity.this, 1);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(this, config);
    }

    /**
     * Payment starts first; the used coupon is then dropped from the local list.
     */
    private void onCreateOrderResponse(TrainPalCreateOrderResponseModel response) {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",31)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",31).accessFunc(31, new Object[]{response},this);return;}
        goToPaymentPage(response);
        refreshCoupon();
    }

    /**
     * Does nothing when no coupon code is set. Otherwise it removes only the first coupon whose
     * code matches, ignoring case. For example, the list [A, B, C] with code "b" becomes [A, C].
     * The break right after remove() stops the index loop from running over the shifted list.
     * setCouponInfo runs even when the list ends up empty.
     */
    private void refreshCoupon() {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",32)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",32).accessFunc(32, new Object[]{},this);return;}
        if (!StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {
            if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0) {
                for (int i = 0; i < trainPalCouponListModels.size(); i++) {
                    if (trainPalCouponListModels.get(i).getCouponCode().equalsIgnoreCase(trainBookPriceModel.getCouponCode())) {
                        trainPalCouponListModels.remove(i);
                        break;
                    }
                }
            }
            setCouponInfo(trainPalCouponListModels);
        }
    }

    private void goToPaymentPage(TrainPalCreateOrderResponseModel response) {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",33)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",33).accessFunc(33, new Object[]{response},this);return;}
        TPUKPaymentHelperModel paymentHelperModel = new TPUKPaymentHelperModel();
        paymentHelperModel.setOutwardJourneyModel(outwardJourneyModel);
        // Uses the same ticket indexes as the order request, so payment shows the tickets that
        // were booked.
        paymentHelperModel.setOutTicket(outwardJourneyModel.getTickets().get(ticketTypeIndex));
        if (inwardJourneyModel != null) {
            paymentHelperModel.setInwardJourneyModel(inwardJourneyModel);
            paymentHelperModel.setInTicket(inwardJourneyModel.getTickets().get(ticketTypeIndexIn));
        }
        paymentHelperModel.setCreateOrderResponseModel(response);
        paymentHelperModel.setTrainBookPriceModel(trainBookPriceModel);
        TrainPalSearchListRequestDataModel data = trainUkLocalBookModel.getSearchListRequestModel().getData();
        paymentHelperModel.setEmail(emailEdit.getText().toString().trim());
        paymentHelperModel.setSenior(data.getSenior());
        paymentHelperModel.setAdult(data.getAdult());
        paymentHelperModel.setChild(data.getChild());
        paymentHelperModel.setIndexGarvoRiaList(trainUkLocalBookModel.getSearchListRequestModel().getData().getGarvoria());
        paymentHelperModel.setTicketingOption(ticketingOption);
        paymentHelperModel.setListID(trainUkLocalBookModel.getListID());
        paymentHelperModel.setPaymentExchangeModel(getExchangeModel(response));
        TPPaymentManager.pay(paymentHelperModel);
    }

    /**
     * Always flags the payment as a high exchange and copies the fare difference, change fee and
     * unit change fee from the create-order response.
     */
    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel response) {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",34)!=null){ return (TPPaymentExchangeModel)ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",34).accessFunc(34, new Object[]{response},this);}
        TPPaymentExchangeModel paymentExchangeModel = new TPPaymentExchangeModel();
        paymentExchangeModel.setFareDifference(response.getData().getFareDifference());
        paymentExchangeModel.setExchangeFee(response.getData().getChangeFee());
        paymentExchangeModel.setUnitPriceOfChangeFee(response.getData().getUnitPriceOfChangeFee());
        paymentExchangeModel.setHighExchange(true);
        return paymentExchangeModel;
    }
}
