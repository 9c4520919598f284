package com.eltatro.train.activity;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.comparator.TrainPalCouponListModelComparator;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.TPXProductEvent;
import com.eltatro.train.model.buiness.base.TPXProductModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TPCouponValidateInfoModel;
import com.eltatro.train.model.business.TPXProductRequestDataModel;
import com.eltatro.train.model.business.TPXProductRequestModel;
import com.eltatro.train.model.business.TPXProductResponseModel;
import com.eltatro.train.model.business.TrainCouponListRequestDataModel;
import com.eltatro.train.model.business.TrainCouponListRequestModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCouponResponseModel;
import com.eltatro.train.model.business.TrainPalDeductionStrategyListModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.business.TrainTicketPreferenceListModel;
import com.eltatro.train.model.business.split.TrainSplitResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.uiview.TPXProductFloatView;
import com.eltatro.train.view.uiview.TPXProductView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_book_1)
@Route(
        path = "/app/TrainBookActivity"
)
public class TrainBookActivity extends BaseActivity {
    private RelativeLayout couponTextLayout;
    private TextView ticketCouponQuest;
    private TextView couponPreText;
    private TextView couponPriceText;
    private TextView priceText;
    private ImageView iv_split;
    private String str_split_failed;
    private String str_split_ing;
    private String str_split_success;
    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private Calendar curCalender = Calendar.getInstance();
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;
    private int indexTickets = 0;
    private Handler handler = new Handler();
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList();
    @BindView(R.id.x_product_view)
    TPXProductView tpxProductView;
    @BindView(R.id.x_product_float_view)
    TPXProductFloatView tpxProductFloatView;
    @BindView(R.id.layout_x_product)
    LinearLayout layout_x_product;
    private TPXProductModel xProduct;

    /**
     * Handles one poll result of the split-ticket search. The status codes map to the logged
     * events: 1 no records, 2 still running, 3 failed, 4 error, 5 success. Any other status, or a
     * null response or data, leaves the layout as it is.
     */
    private void splitCallBack(TrainSplitResponseModel response) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 59) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 59).accessFunc(59, new Object[]{response}, this);
        } else {
            if (null != response && null != response.getData()) {
                TrainSplitResponseDataModel dataModel = response.getData();
                switch (dataModel.getStatus()) {
                    case 1:
                        // Logs the time since curCalender, which marks when the search began, so
                        // it can be compared with the other outcomes.
                        ServiceInfoUtil.pushActionControl("TrainBookActivity", "Split_NORecords_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), this.curCalender, 5));
                        this.setSplitLayout(true, false, false, this.str_split_failed);
                        this.setSplitBgProgress(false);
                        break;
                    case 2:
                        ServiceInfoUtil.pushActionControl("TrainBookActivity", "Split_ing_Time");
                        // indexTickets counts polls for this activity. At most 30 follow-ups are
                        // scheduled, 2 × 50 ms + 28 × 2000 ms = 56.1 s. The 31st "still running"
                        // reply is shown as a failure.
                        ++this.indexTickets;
                        // Poll again: quickly for the first two attempts, then every 2 s, up to 30 attempts
                        if (this.indexTickets <= 30) {
                            // The delayed Runnable calls split() again on this Handler's thread,
                            // so each in-progress reply schedules exactly one follow-up poll.
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("4eeb9c658b73ecf67a00f0d69e15fcbd", 1) != null) {
                                        ASMUtils.getInterface("4eeb9c658b73ecf67a00f0d69e15fcbd", 1).accessFunc(1, new Object[0], this);
                                    } else {
                                        TrainBookActivity.this.split();
                                    }
                                }
                            }, this.indexTickets == 1 ? 50L : (this.indexTickets == 2 ? 50L : 2000L));
                            this.setSplitLayout(true, true, true, this.str_split_ing);
                        } else {
                            this.setSplitLayout(true, false, false, this.str_split_failed);
                            this.setSplitBgProgress(false);
                        }
                        break;
                    case 3:
                        ServiceInfoUtil.pushActionControl("TrainBookActivity", "Split_Failed_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), this.curCalender, 5));
                        this.setSplitLayout(true, false, false, this.str_split_failed);
                        this.setSplitBgProgress(false);
                        break;
                    case 4:
                        ServiceInfoUtil.pushActionControl("TrainBookActivity", "Split_Error_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), this.curCalender, 5));
                        this.setSplitLayout(true, false, false, this.str_split_failed);
                        this.setSplitBgProgress(false);
                        break;
                    case 5:
                        ServiceInfoUtil.pushActionControl("TrainBookActivity", "Split_Suc_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), this.curCalender, 5));
                        // Only the first split option is shown. A success with an empty split list
                        // would throw here.
                        TrainSplitTicketDataModel trainSplitTicketDataModel = (TrainSplitTicketDataModel) dataModel.getSplitTicketData().get(0);

                        // The price is wrapped in HTML markup, so setSplitLayout must render the
                        // text as HTML for the bold to show.
                        String content = "<strong  color=#000000 >" + StringUtil.doubleWeiPriceUK(trainSplitTicketDataModel.getTotalPrice()) + "</strong> .";
                        this.setSplitLayout(true, false, true, this.str_split_success + content);
                        this.setSplitBgProgress(false);
                        // Case 5 is the last branch, so no break is needed. Only a success swaps
                        // in the recommended icon.
                        this.iv_split.setImageResource(R.drawable.icon_split_recommended);
                }
            }

        }
    }

    /**
     * Builds the ticket part of a booking or validation request from the selected fares and seat
     * choices. outwardJourneyModel must be set, and ticketTypeIndex must be a valid index into its
     * tickets.
     */
    private TrainPalTicketInfoModel getRequestTicketInfoModel() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 60) != null) {
            return (TrainPalTicketInfoModel) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 60).accessFunc(60, new Object[0], this);
        } else {
            TrainPalTicketInfoModel trainPalTicketInfoModel = new TrainPalTicketInfoModel();
            trainPalTicketInfoModel.setOutwardJourneyID(this.outwardJourneyModel.getID());
            trainPalTicketInfoModel.setInwardJourneyID(this.inwardJourneyModel == null ? null : this.inwardJourneyModel.getID());
            TrainPalTicketsModel outTicket = (TrainPalTicketsModel) this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex);
            trainPalTicketInfoModel.setPackageFareId(outTicket.getFareID());
            if (this.inwardJourneyModel != null) {
                trainPalTicketInfoModel.setReturnPackageFareId(this.inwardJourneyModel.getID());
                // A fare source of "R" means the outward ticket already carries the return fare,
                // so its fare ID is reused. Otherwise the inward journey's ticket at
                // ticketTypeIndexIn supplies it. getFareSrc() must not be null here.
                if (((TrainPalTicketsModel) this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex)).getFareSrc().equalsIgnoreCase("R")) {
                    trainPalTicketInfoModel.setReturnPackageFareId(((TrainPalTicketsModel) this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex)).getFareID());
                } else {
                    trainPalTicketInfoModel.setReturnPackageFareId(((TrainPalTicketsModel) this.inwardJourneyModel.getTickets().get(this.ticketTypeIndexIn)).getFareID());
                }
            }

            ArrayList<TrainTicketPreferenceListModel> preferenceListModels = new ArrayList();
            TrainTicketPreferenceListModel trainTicketPreferenceListModel;
            HashMap map;
            // With no seat choice, an empty preference list is sent rather than null.
            if (null != this.trainUkLocalSeatChooseModel) {
                map = CoreUtil.getSeatChooseMap();
                if (!StringUtil.emptyOrNull(this.trainUkLocalSeatChooseModel.getSeatLocation())) {
                    trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                    // The preference code is looked up from the chosen option. An option missing
                    // from the map gives a null code.
                    trainTicketPreferenceListModel.setCode((String) map.get(this.trainUkLocalSeatChooseModel.getSeatLocation()));
                    List<String> optionList1 = new ArrayList();
                    optionList1.add(this.trainUkLocalSeatChooseModel.getSeatLocation());
                    trainTicketPreferenceListModel.setOptionList(optionList1);
                    preferenceListModels.add(trainTicketPreferenceListModel);
                }

                if (!StringUtil.emptyOrNull(this.trainUkLocalSeatChooseModel.getSeatFacing())) {
                    trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                    trainTicketPreferenceListModel.setCode((String) map.get(this.trainUkLocalSeatChooseModel.getSeatFacing()));
                    List<String> optionList2 = new ArrayList();
                    optionList2.add(this.trainUkLocalSeatChooseModel.getSeatFacing());
                    trainTicketPreferenceListModel.setOptionList(optionList2);
                    preferenceListModels.add(trainTicketPreferenceListModel);
                }

                // Each extra preference is sent as "Select" under its own code. Null entries are
                // skipped.
                if (null != this.trainUkLocalSeatChooseModel.getFurther() && this.trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                    for (int i = 0; i < this.trainUkLocalSeatChooseModel.getFurther().size(); ++i) {
                        if (null != this.trainUkLocalSeatChooseModel.getFurther().get(i)) {
                            trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                            trainTicketPreferenceListModel.setCode((String) map.get(this.trainUkLocalSeatChooseModel.getFurther().get(i)));
                            List<String> optionList3 = new ArrayList();
                            optionList3.add("Select");
                            trainTicketPreferenceListModel.setOptionList(optionList3);
                            preferenceListModels.add(trainTicketPreferenceListModel);
                        }
                    }
                }
            }

            trainPalTicketInfoModel.setPreferenceList(preferenceListModels);
            return trainPalTicketInfoModel;
        }
    }

    /**
     * Picks the single coupon to pre-apply and updates the price texts. Both branches also reset
     * or set trainBookPriceModel, so the displayed total always matches the coupon state.
     */
    private void setCouponInfo(ArrayList<TrainPalCouponListModel> trainPalCouponListModels) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 61) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 61).accessFunc(61, new Object[]{trainPalCouponListModels}, this);
        } else {
            // Only GBP coupons are considered. The parameter is replaced by that filtered copy, so
            // the caller's list is not changed.
            trainPalCouponListModels = this.getUKCouponList(trainPalCouponListModels);
            TrainPalCouponListModelComparator comparator = new TrainPalCouponListModelComparator();
            ArrayList<TrainPalCouponListModel> list = new ArrayList();
            if (null != trainPalCouponListModels && trainPalCouponListModels.size() != 0) {
                for (int i = 0; i < trainPalCouponListModels.size(); ++i) {
                    TrainPalCouponListModel couponListModel = (TrainPalCouponListModel) trainPalCouponListModels.get(i);
                    // A coupon qualifies only if it is valid, unused and has a non-empty strategy
                    // list whose first entry has a start amount the ticket price reaches. For
                    // example, a ticket price of 40.00 excludes a coupon whose start amount is
                    // 50.00.
                    if (couponListModel.getValidStatus() == 1 && couponListModel.getDeductionMode() == 1 && couponListModel.getDeductionStrategyType() == 3 && couponListModel.getDeductionStrategyList() != null && couponListModel.getDeductionStrategyList().size() != 0 && couponListModel.getStatus().equalsIgnoreCase("UN_USED") && ((TrainPalDeductionStrategyListModel) couponListModel.getDeductionStrategyList().get(0)).getDeductionType() == 0 && this.trainBookPriceModel.getTicketPrice() >= ((TrainPalDeductionStrategyListModel) couponListModel.getDeductionStrategyList().get(0)).getStartAmount()) {
                        list.add(couponListModel);
                    }
                }

                if (list.size() != 0) {
                    // The comparator decides which eligible coupon wins. Only the first after
                    // sorting is applied.
                    Collections.sort(list, comparator);
                    this.trainBookPriceModel.setCouponCode(((TrainPalCouponListModel) list.get(0)).getCouponCode());
                    this.trainBookPriceModel.setCouponPrice(((TrainPalDeductionStrategyListModel) ((TrainPalCouponListModel) list.get(0)).getDeductionStrategyList().get(0)).getDeductionAmount());
                    this.couponPreText.setText(this.getString(R.string.discounts_applied));
                    this.couponPriceText.setText(this.getString(R.string.connective_xliff_1s, new Object[]{StringUtil.doubleWeiPriceUK(this.trainBookPriceModel.getCouponPrice())}));
                    this.priceText.setText(StringUtil.doubleWeiPriceUK(this.trainBookPriceModel.getTotal()));
                    return;
                }
            }

            // Reached when there are no coupons or none qualify. This clears any earlier coupon so
            // getTotal() no longer subtracts it.
            this.trainBookPriceModel.setCouponCode("");
            this.trainBookPriceModel.setCouponPrice(0.0D);
            this.priceText.setText(StringUtil.doubleWeiPriceUK(this.trainBookPriceModel.getTotal()));
            this.couponPreText.setText(this.getString(R.string.no_vouchers_hint));
            this.couponPriceText.setText("");
        }
    }

    /**
     * Shows the coupons cached for the logged-in email straight away, without waiting for the
     * network. Logged-out users get the coupon rows hidden.
     */
    private void setDBCouponInfo() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 62) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 62).accessFunc(62, new Object[0], this);
        } else {
            if (Login.isLogin()) {
                this.trainPalCouponListModels = TrainDBUtil.getUserCouponList(Login.getRegisterEmail(this));
                this.couponTextLayout.setVisibility(View.VISIBLE);
                this.ticketCouponQuest.setVisibility(View.VISIBLE);
                this.setCouponInfo(this.trainPalCouponListModels);
            } else {
                this.couponTextLayout.setVisibility(View.GONE);
                this.ticketCouponQuest.setVisibility(View.GONE);
            }

        }
    }

    private ArrayList<TrainPalCouponListModel> getUKCouponList(ArrayList<TrainPalCouponListModel> data) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 63) != null) {
            return (ArrayList) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 63).accessFunc(63, new Object[]{data}, this);
        } else {
            ArrayList<TrainPalCouponListModel> result = new ArrayList();
            if (!CommonUtils.isEmptyOrNull(data)) {
                for (int i = 0; i < data.size(); ++i) {
                    TrainPalCouponListModel item = (TrainPalCouponListModel) data.get(i);
                    if ("GBP".equalsIgnoreCase(item.getCurrency())) {
                        result.add(item);
                    }
                }
            }

            return result;
        }
    }

    /**
     * Refreshes coupons from the server for logged-in users. Failure does nothing, so the cached
     * list stays on screen.
     */
    private void updateCouponInfo() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 64) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 64).accessFunc(64, new Object[0], this);
        } else {
            if (!Login.isLogin()) {
                return;
            }

            TrainCouponListRequestModel requestModel = new TrainCouponListRequestModel();
            TrainCouponListRequestDataModel requestDataModel = new TrainCouponListRequestDataModel();
            // The request asks the server to validate coupons against this order, using the amount
            // and stations from getCouponValidInfoModel.
            requestDataModel.setNeedValidate(true);
            requestDataModel.setValidateInfo(this.getCouponValidInfoModel());
            requestModel.setData(requestDataModel);
            TrainService.getInstance().requestCouponList(this, "common/coupon/api/v2/List", requestModel, new PalCallBack<TrainPalCouponResponseModel>() {
                @Override
                public void onSuccess(String method, TrainPalCouponResponseModel responseModel) {
                    if (ASMUtils.getInterface("f33763ca2c98329f2327c13bf60110d5", 1) != null) {
                        ASMUtils.getInterface("f33763ca2c98329f2327c13bf60110d5", 1).accessFunc(1, new Object[]{method, responseModel}, this);
                    } else {
                        if (null != responseModel && responseModel.getData() != null) {
                            // The cache is cleared before inserting, so it holds exactly the
                            // latest server list for this email.
                            TrainDBUtil.deleteCouponList();
                            TrainBookActivity.this.trainPalCouponListModels = (ArrayList) responseModel.getData().getUserCouponInfoList();
                            TrainDBUtil.insertCouponList((ArrayList) responseModel.getData().getUserCouponInfoList(), Login.getRegisterEmail(TrainBookActivity.this));
                            TrainBookActivity.this.setCouponInfo((ArrayList) responseModel.getData().getUserCouponInfoList());
                        }

                    }
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    if (ASMUtils.getInterface("f33763ca2c98329f2327c13bf60110d5", 2) != null) {
                        ASMUtils.getInterface("f33763ca2c98329f2327c13bf60110d5", 2).accessFunc(2, new Object[]{errorType, errorMsg}, this);
                    }
                }
            });
        }
    }

    /**
     * getTotalPrice() must return a numeric string, or parseDouble throws NumberFormatException.
     * Both station models in TPIndexHelper must be set.
     */
    private TPCouponValidateInfoModel getCouponValidInfoModel() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 65) != null) {
            return (TPCouponValidateInfoModel) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 65).accessFunc(65, new Object[0], this);
        } else {
            TPCouponValidateInfoModel validateInfoModel = new TPCouponValidateInfoModel();
            validateInfoModel.setCountryCode("GB");
            validateInfoModel.setCurrency("GBP");
            validateInfoModel.setOrderAmount(Double.parseDouble(this.getTotalPrice()));
            validateInfoModel.setOriginStationCode(TPIndexHelper.getFromStationModel().getLocationCode());
            validateInfoModel.setDestinationStationCode(TPIndexHelper.getToStationModel().getLocationCode());
            return validateInfoModel;
        }
    }

    /**
     * After logging in from the extra-product prompt, this selects the product and reloads coupons
     * for the new user. Other TPXProductEvent messages are ignored. A null message would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXProductLoginSuccess(TPXProductEvent event) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 66) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 66).accessFunc(66, new Object[]{event}, this);
        } else {
            if (event != null && event.getMessage().equalsIgnoreCase("event_book_xproduct_login")) {
                ((CheckBox) this.tpxProductView.findViewById(R.id.cb_select)).setChecked(true);
                // The cached coupons are shown first, and the network refresh then overwrites them
                // if it succeeds.
                this.setDBCouponInfo();
                this.updateCouponInfo();
                // Reads the view's checked state after it is set above, so the bottom sheet
                // includes the product.
                this.updateBottomSheetByXProduct(this.tpxProductView.isChecked());
            }

        }
    }

    /**
     * Adds or removes the extra product from the price model and redraws the bottom layout. If the
     * product list has not loaded yet, xProduct is null and nothing is added either way.
     */
    private void updateBottomSheetByXProduct(boolean isChecked) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 67) != null) {
            // The boolean is passed to the registered handler as a byte, 1 for true and 0 for
            // false.
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 67).accessFunc(67, new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this);
        } else {
            this.trainBookPriceModel.setxProductModel(isChecked ? this.xProduct : null);
            this.setBottomLayout();
        }
    }

    /**
     * Loads the optional extra products. The section is hidden whenever the response is null,
     * empty or failed.
     */
    private void requestXProduct() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 68) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 68).accessFunc(68, new Object[0], this);
        } else {
            TPXProductRequestModel requestModel = new TPXProductRequestModel();
            requestModel.setData(new TPXProductRequestDataModel());
            TrainService.getInstance().requestGetXProductList(this.mContext, requestModel, new PalCallBack<TPXProductResponseModel>() {
                @Override
                public void onSuccess(String method, TPXProductResponseModel responseModel) {
                    if (ASMUtils.getInterface("88711ae26ab772b1c469c311d75a6951", 1) != null) {
                        ASMUtils.getInterface("88711ae26ab772b1c469c311d75a6951", 1).accessFunc(1, new Object[]{method, responseModel}, this);
                    } else {
                        if (null != responseModel && null != responseModel.getData()) {
                            List<TPXProductModel> list = responseModel.getData().getProducts();
                            if (!CommonUtils.isEmptyOrNull(list)) {
                                TrainBookActivity.this.layout_x_product.setVisibility(View.VISIBLE);
                                // The floating view appears only the first time products are
                                // shown. The stored flag keeps it hidden from then on.
                                if (!LocalStoreUtils.getIsShowXProductFloatView()) {
                                    TrainBookActivity.this.tpxProductFloatView.setVisibility(View.VISIBLE);
                                    LocalStoreUtils.setIsShowXProductFloatView(true);
                                } else {
                                    TrainBookActivity.this.tpxProductFloatView.setVisibility(View.GONE);
                                }

                                // Only the first product is offered. It is kept so that
                                // updateBottomSheetByXProduct can add it to the price.
                                TrainBookActivity.this.xProduct = list.get(0);
                                TrainBookActivity.this.setXProduct(TrainBookActivity.this.xProduct);
                            } else {
                                TrainBookActivity.this.layout_x_product.setVisibility(View.GONE);
                                TrainBookActivity.this.tpxProductFloatView.setVisibility(View.GONE);
                            }
                        } else {
                            TrainBookActivity.this.layout_x_product.setVisibility(View.GONE);
                            TrainBookActivity.this.tpxProductFloatView.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    // When a handler is registered for this index it runs instead, and the hide
                    // logic below is skipped.
                    if (ASMUtils.getInterface("88711ae26ab772b1c469c311d75a6951", 2) != null) {
                        ASMUtils.getInterface("88711ae26ab772b1c469c311d75a6951", 2).accessFunc(2, new Object[]{errorCode, errorMsg}, this);
                    } else {
                        // Skips touching views once the activity has been destroyed, since the
                        // reply can arrive after the user leaves.
                        if (CommonUtils.isActivityKilled(TrainBookActivity.this)) {
                            return;
                        }

                        TrainBookActivity.this.layout_x_product.setVisibility(View.GONE);
                        TrainBookActivity.this.tpxProductFloatView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
