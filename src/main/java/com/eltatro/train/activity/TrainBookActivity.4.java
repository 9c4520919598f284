package com.eltatro.train.activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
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
import com.eltatro.train.model.business.TrainPalCreateOrderRequestDataModel;
import com.eltatro.train.model.business.TrainPalCreateOrderRequestModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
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

/**
 * Booking screen: it collects the passenger name and email and holds the chosen journeys, ticket,
 * seat preferences, coupon and extra product. From these it builds and sends the create-order
 * request.
 */
@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TrainBookActivity")
public class TrainBookActivity extends BaseActivity {

    @ViewInject(R.id.mainLayout)
    private RelativeLayout mMainLayout;//主界面布局

    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;//乘客姓名输入框

    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;//邮箱输入框

    private TextView priceText;//总价格

    private TextView couponPriceText;//优惠券价格

    private TextView couponPreText;//优惠券前缀描述

    @BindView(R.id.x_product_view)
    TPXProductView tpxProductView;//x产品相关

    private TrainUkLocalBookModel trainUkLocalBookModel;

    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;//选座页面的

    private TrainPalSearchDetailResponseModel detailResponseModel_init;//初始数据

    private TrainPalSearchDetailResponseModel detailResponseModel;//详情接口返回的数据

    private TrainPalCreateOrderRequestModel createOrderRequestModel;

    private TrainPalJourneysModel outwardJourneyModel;

    private TrainPalJourneysModel inwardJourneyModel;

    private int ticketTypeIndex = 0; //类型

    private int ticketTypeIndexIn = 0;

    private String ticketId = "";//存在返程时为去程和返程的FareID用+连接

    private boolean isCheapest = false; //是否是最便宜的票

    private TPXProductModel xProduct; //x产品信息

    private int tag = 1;

    private boolean isOutDialogShowing = false;

    private boolean isReturnDialogShowing = false;

    private boolean isShowDetail = false;

    @ViewInject(R.id.tv_journey_notice)
    TextView journeyNoticeText;

    private String ticketingOption = "TOD";

    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

    private int tag_ticketOpinion = 1;

    /**
     * 返回当前界面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When ASMUtils returns a dispatcher for this method, the whole call goes to it with the
        // arguments boxed, and the body below is skipped. Every method and callback in this class
        // starts with the same check, so any code added to a method must go after it.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 26);
        if (dispatcher != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 26)
                    .accessFunc(26, new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1300 returns from seat choosing, 1400 from ticket choosing, 1600 from
        // coupon choosing. On RESULT_OK every branch reads data.getExtras() without a null check,
        // so those screens must always return extras.
        if (1300 == requestCode) {  //选座页面
            if (resultCode == RESULT_OK) {
                //处理选座的逻辑
                trainUkLocalSeatChooseModel = (TrainUkLocalSeatChooseModel) data.getExtras().getSerializable("trainUkLocalSeatChooseModel");
                tag = 2;
                tag_ticketOpinion = 3;
                // Falls back to the initial data while the detail request has not yet succeeded.
                setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
                sendSelectSeatTrace();
            }

        } else if (1400 == requestCode) { //选票界面
            if (resultCode == RESULT_OK) {
                //处理选票的逻辑
                String ticketId = data.getExtras().getString("ticketId");
                isCheapest = data.getExtras().getBoolean("isCheapest");
                // split takes a regex, so the plus sign is escaped. A return selection has two
                // parts, for example "A1+B7": A1 is looked up in the outward tickets and B7 in the
                // inward tickets.
                String id[] = ticketId.split("\\+");
                // The inward journey is used only for two parts, so a two-part id needs a non-null
                // inwardJourneyModel. Any other number of parts leaves the indexes and the field
                // unchanged, but the screen is still refreshed.
                if (id.length == 2) {
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (id[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            // If no FareID matches, the index keeps its earlier value. The rebuilt
                            // id then names the previously selected fare rather than the one
                            // returned.
                            ticketTypeIndex = i;
                            break;
                        }
                    }
                    for (int i = 0; i < inwardJourneyModel.getTickets().size(); i++) {
                        if (id[1].equalsIgnoreCase(inwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndexIn = i;
                            break;
                        }
                    }
                    // Rebuilt from the ticket list, so the stored id takes the list's FareID
                    // spelling. The match above ignores case.
                    this.ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID() + "+" + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID();
                } else if (id.length == 1) {
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (id[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }
                    this.ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID();
                }
                tag = 2;
                tag_ticketOpinion = 2;
                setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
                // The coupon, bottom layout and booking fee are refreshed after setData, once the
                // new ticket index is in place.
                updateCouponInfo();
                setBottomLayout();
                requestBookingFee();
                sendSelectTicketTrace();
            }
        }//优惠券
        else if (1600 == requestCode) {
            if (resultCode == RESULT_OK) {
                // A result without "SelectID" means no coupon. The code is cleared to "" and the
                // price to 0.0, so the total no longer includes a discount.
                if (data.hasExtra("SelectID")) {
                    String couponCode = data.getExtras().getString("SelectID");
                    double couponPrice = data.getExtras().getDouble("CouponPrice");
                    trainBookPriceModel.setCouponCode(couponCode);
                    trainBookPriceModel.setCouponPrice(couponPrice);
                    couponPreText.setText(getString(R.string.discounts_applied));
                    couponPriceText.setText(getString(R.string.connective_xliff_1s, StringUtil.doubleWeiPriceUK(trainBookPriceModel.getCouponPrice())));
                    // The total is read only after the coupon price is stored, so it reflects the
                    // new coupon.
                    priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));


                } else {
                    trainBookPriceModel.setCouponCode("");
                    trainBookPriceModel.setCouponPrice(0.0);
                    couponPreText.setText(getString(R.string.no_vouchers_hint));
                    couponPriceText.setText("");
                    priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));

                }


            }

        }
    }


    /**
     * 处理detail的请求
     */
    private void requestTrainDetails() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 27) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 27).accessFunc(27, new Object[0], this);
            return;
        }
        TrainPalSearchDetailRequestModel searchDetailRequestModel = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel trainPalSearchDetailRequestDataModel = new TrainPalSearchDetailRequestDataModel();
        trainPalSearchDetailRequestDataModel.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        trainPalSearchDetailRequestDataModel.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneysID());
        trainPalSearchDetailRequestDataModel.setListID(trainUkLocalBookModel.getListID());
        trainPalSearchDetailRequestDataModel.setNeedLive(true);
        searchDetailRequestModel.setData(trainPalSearchDetailRequestDataModel);
        // Set before the request is sent. Only a failure resets it; a success leaves it true.
        isShowDetail = true;
        TrainService.getInstance().requestSearchDetails(this, "uk/api/v1/search/detail", searchDetailRequestModel, new PalCallBack<TrainPalSearchDetailResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalSearchDetailResponseModel oModal) {
                if (ASMUtils.getInterface("3ebf71f795853ae3138421cdc2dbe6a9", 1) != null) {
                    ASMUtils.getInterface("3ebf71f795853ae3138421cdc2dbe6a9", 1)
                            .accessFunc(1, new Object[]{tag, oModal}, this);
                    return;
                }
                mMainLayout.setVisibility(View.VISIBLE);
                // The ticket lists are kept from the initial data, so ticketTypeIndex and
                // ticketTypeIndexIn still point at the same positions after the detail data
                // replaces it.
                oModal.getData().getOutwardJourney().setTickets(detailResponseModel_init.getData().getOutwardJourney().getTickets());
                // Inward tickets are copied only when the detail has an inward journey. In that
                // case the initial data must also have one.
                if(oModal.getData().getInwardJourney()!=null) {
                    oModal.getData().getInwardJourney().setTickets(detailResponseModel_init.getData().getInwardJourney().getTickets());
                }
                detailResponseModel = oModal;
                //处理车票状态
                TrainBookActivity.this.tag = 2;
                tag_ticketOpinion = 3;
                //打开页面
                if (isOutDialogShowing) {
                    StopLoading();
                    isOutDialogShowing = false;
                    TPLocalLiveTrackerParamModel localParamModel = new TPLocalLiveTrackerParamModel();
                    localParamModel.setEnterType(3);
                    localParamModel.setDataType(1);
                    // The response timestamp must be a decimal number, or Long.parseLong throws
                    // before the tracker opens.
                    localParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    localParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                    localParamModel.setSearchDetailRequestModel(searchDetailRequestModel);
                    RouterHelper.gotoLiveTracker( localParamModel);
                } else if (isReturnDialogShowing) {
                    StopLoading();
                    isReturnDialogShowing = false;
                    TPLocalLiveTrackerParamModel localParamModel = new TPLocalLiveTrackerParamModel();
                    localParamModel.setEnterType(3);
                    localParamModel.setDataType(2);
                    localParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    localParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                    localParamModel.setSearchDetailRequestModel(searchDetailRequestModel);
                    RouterHelper.gotoLiveTracker( localParamModel);
                }
                // detailResponseModel was just assigned, so the fallback never applies here.
                setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("3ebf71f795853ae3138421cdc2dbe6a9", 2) != null) {
                    ASMUtils.getInterface("3ebf71f795853ae3138421cdc2dbe6a9", 2)
                            .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                    return;
                }
                StopLoading();
                isShowDetail = false;
            }

        });
    }

    /**
     * 生成订单
     */
    private void createOrder() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 28) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 28).accessFunc(28, new Object[0], this);
            return;
        }
        // No request is sent unless checkPay passes.
        if (checkPay())
            requestCreateOrder();
    }


    //生成订单
    private void requestCreateOrder() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 29) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 29).accessFunc(29, new Object[0], this);
            return;
        }
        createOrderRequestModel = new TrainPalCreateOrderRequestModel();
        TrainPalCreateOrderRequestDataModel trainPalCreateOrderRequestDataModel = new TrainPalCreateOrderRequestDataModel();
        // The trimmed name and email go into the request and are also stored through Login before
        // the request is sent, whatever its outcome.
        trainPalCreateOrderRequestDataModel.setEmail(emailEdit.getText().toString().trim());
        trainPalCreateOrderRequestDataModel.setPassengerName(nameEdit.getText().toString().trim());
        trainPalCreateOrderRequestDataModel.setListID(detailResponseModel_init.getData().getListID());
        trainPalCreateOrderRequestDataModel.setTicketingOption(ticketingOption);
        trainPalCreateOrderRequestDataModel.setSource(trainUkLocalBookModel.getSearchListRequestModel().getData().getSource());

        //票模型
        TrainPalTicketInfoModel trainPalTicketInfoModel = new TrainPalTicketInfoModel();
        trainPalTicketInfoModel.setOutwardJourneyID(outwardJourneyModel.getID());
        // A single journey sends a null inward id and no return fare id.
        trainPalTicketInfoModel.setInwardJourneyID(inwardJourneyModel == null ? null : inwardJourneyModel.getID());
        trainPalTicketInfoModel.setPackageFareId(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID());
        if (inwardJourneyModel != null) {
            // When the outward fare's FareSrc is "R" (any case), the outward fare id is also sent
            // as the return fare. Otherwise the selected inward ticket's id is used.
            if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R"))
                trainPalTicketInfoModel.setReturnPackageFareId(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID());
            else {
                trainPalTicketInfoModel.setReturnPackageFareId(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID());
            }
        }
        trainPalTicketInfoModel.setPreferenceList(getSeatPrefrenceList());
        trainPalCreateOrderRequestDataModel.setTicketInfo(trainPalTicketInfoModel);
        trainPalCreateOrderRequestDataModel.setCouponCode(trainBookPriceModel.getCouponCode());
        trainPalCreateOrderRequestDataModel.setXProductList(setXProductIDList());
        trainPalCreateOrderRequestDataModel.setBookingFee(trainBookPriceModel.getBookingPrice());
        createOrderRequestModel.setData(trainPalCreateOrderRequestDataModel);
        Login.setBookEmail(this, emailEdit.getText().toString().trim());
        Login.setBookName(this, nameEdit.getText().toString().trim());
        StartLoading(getResources().getString(R.string.loading_hint));
        // Both tags are recorded before the request, and their "Suc" counterparts are recorded
        // only on success.
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartNormal");
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCart");
        TrainService.getInstance().requestCreateOrder(this, "uk/api/v2/order/CreateOrder", createOrderRequestModel, new PalCallBack<TrainPalCreateOrderResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalCreateOrderResponseModel oModal) {
                if (ASMUtils.getInterface("55c263b137288bc7decd736367306909", 1) != null) {
                    ASMUtils.getInterface("55c263b137288bc7decd736367306909", 1)
                            .accessFunc(1, new Object[]{tag, oModal}, this);
                    return;
                }
                // The response may arrive after the screen has closed. Nothing is shown then, and
                // loading is not stopped.
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                ServiceInfoUtil.pushActionControl("TrainBookActivity", "CreateOrder", oModal.getData().getPlaceID() + "", trainUkLocalBookModel.getJourneyStyle());
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartNormalSuc");
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartSuc");
                addFirebaseOrderPlace();
                //重复下单的提示
                if ("501".equalsIgnoreCase(oModal.getResponseStatus().getRetCode())) {
                    showCheckRepeatCreateOrderDialog(oModal);
                } else {
                    onCreateOrderResponse(oModal);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("55c263b137288bc7decd736367306909", 2) != null) {
                    ASMUtils.getInterface("55c263b137288bc7decd736367306909", 2)
                            .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                // Any failure shows one general error message. errCode and errMsg are not shown to
                // the user.
                showEnsureDialog(getResources().getString(R.string.error_common));
            }

        });
    }

    /**
     * 构建选座偏好列表
     *
     * @return
     */
    private List<TrainTicketPreferenceListModel> getSeatPrefrenceList() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 30);
        if (dispatcher != null) {
            return (List<TrainTicketPreferenceListModel>) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 30)
                    .accessFunc(30, new Object[0], this);
        }
        // Returns an empty list when no seat choice was made.
        List<TrainTicketPreferenceListModel> mLists = new ArrayList<>();
        if (trainUkLocalSeatChooseModel != null) {
            HashMap<String, String> seatMap = CoreUtil.getSeatChooseMap();
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                TrainTicketPreferenceListModel preferenceListModel = new TrainTicketPreferenceListModel();
                // The code is looked up in the seat map by the chosen value, and the option list
                // holds that value itself. An unknown value gives a null code.
                preferenceListModel.setCode(seatMap.get(trainUkLocalSeatChooseModel.getSeatLocation()));

                List<String> options1 = new ArrayList<>();
                options1.add(trainUkLocalSeatChooseModel.getSeatLocation());
                preferenceListModel.setOptionList(options1);

                mLists.add(preferenceListModel);
            }


            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                TrainTicketPreferenceListModel preferenceListModel = new TrainTicketPreferenceListModel();
                preferenceListModel.setCode(seatMap.get(trainUkLocalSeatChooseModel.getSeatFacing()));

                List<String> options2 = new ArrayList<>();
                options2.add(trainUkLocalSeatChooseModel.getSeatFacing());
                preferenceListModel.setOptionList(options2);
                mLists.add(preferenceListModel);
            }


            // Each non-null further item adds one preference whose only option is "Select". Null
            // items are skipped without a gap in the list.
            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    if (trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                        TrainTicketPreferenceListModel trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                        trainTicketPreferenceListModel.setCode(seatMap.get(trainUkLocalSeatChooseModel.getFurther().get(i)));

                        List<String> options3 = new ArrayList<>();
                        options3.add("Select");
                        trainTicketPreferenceListModel.setOptionList(options3);
                        mLists.add(trainTicketPreferenceListModel);
                    }
                }
            }

        }
        return mLists;
    }

    /**
     * 获取用户选择的产品信息
     * 产品信息
     *
     * @return
     */
    private List<TPSelectXProductModel> setXProductIDList() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 31) != null) {
            return (List<TPSelectXProductModel>) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 31)
                    .accessFunc(31, new Object[0], this);
        }
        List<TPSelectXProductModel> tpSelectXProductModels = new ArrayList<>();
        // At most one product is sent, and only when the view is visible, the user is logged in
        // and the box is checked. xProduct must be non-null whenever all three hold.
        if (tpxProductView.getVisibility() == View.VISIBLE && Login.isLogin() && tpxProductView.isChecked()) {
            TPSelectXProductModel tpSelectXProductModel = new TPSelectXProductModel();
            tpSelectXProductModel.setProductID(xProduct.getProductID());
            tpSelectXProductModels.add(tpSelectXProductModel);
        }
        return tpSelectXProductModels;
    }

    /**
     * 重复下单的提示框
     *
     * @param createOrderResponseModel
     */
    private void showCheckRepeatCreateOrderDialog(final TrainPalCreateOrderResponseModel createOrderResponseModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 32) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 32).accessFunc(32, new Object[]{createOrderResponseModel}, this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TrainBookActivity", "showRepeatCreateOrderDialog", "retcode=501");
        // The dialog cannot be cancelled or dismissed by touching outside it, so the user must
        // pick one of the two buttons.
        TPDialogHelper.showTPDialogWithConfig(this, new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(getString(R.string.content_repeat_order_message))
                .setTextPositive(getString(R.string.button_repeat_order_ok))
                .setTextNegative(getString(R.string.cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("151e7877ea618dcc5fc5bc2e8c1c14d1", 1) != null) {
                            ASMUtils.getInterface("151e7877ea618dcc5fc5bc2e8c1c14d1", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainBookActivity",
                                "showRepeatCreateOrderDialog", "btn_continue");
                        // Continues with the same response the server returned. No new order is
                        // created.
                        TrainBookActivity.this.onCreateOrderResponse(createOrderResponseModel);
                    }
                }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("e8a2b5fd7fb3e616887d17511afce0e6", 1) != null) {
                            ASMUtils.getInterface("e8a2b5fd7fb3e616887d17511afce0e6", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainBookActivity",
                                "showRepeatCreateOrderDialog", "btn_cancel");
                        // Leaves the booking flow for the main activity with 1. The order returned
                        // with 501 is not used.
                        ActivityPalHelper.showOtherMainActivity(TrainBookActivity.this, 1);
                    }
                }));
    }

    private void onCreateOrderResponse(TrainPalCreateOrderResponseModel responseModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 33) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 33).accessFunc(33, new Object[]{responseModel}, this);
            return;
        }
        // The payment page is opened first, and then the coupon is refreshed.
        goToPaymentPage(responseModel);
        refreshCoupon();
    }



}
