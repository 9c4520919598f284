package com.eltatro.train.business.uk.activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.model.business.TPXProductModel;
import com.eltatro.base.model.business.TPXProductRequestDataModel;
import com.eltatro.base.model.business.TPXProductRequestModel;
import com.eltatro.base.model.business.TPXProductResponseModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.comparator.TrainPalCouponListModelComparator;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.anim.DropAnim;
import com.eltatro.base.view.bottomsheet.BottomSheetLayout;
import com.eltatro.base.view.bottomsheet.TPPaySheetModel;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.TPXProductFloatView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity{

    private RelativeLayout mMainLayout;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;
    private TrainPalSearchDetailResponseModel detailResponseModel;
    private int tag;//1第一次进入页面，2刷新票后的页面
    private String currency;
    private BottomSheetLayout bottom_sheet;
    private TextView priceText;
    private final TrainBookPriceModel trainBookPriceModel;
    private LinearLayout layout_x_product;
    private TPXProductFloatView tpxProductFloatView;
    private TPXProductModel xProduct;
    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;
    private CheckBox cb_at_station;
    private CheckBox cb_e_ticket;
    private CheckBox cb_m_ticket;
    private TextView couponPreText;
    private TextView couponPriceText;
    private RelativeLayout couponTextLayout;
    private TextInputEditText emailEdit;
    private TextView ticketCouponQuest;

    private boolean isReturnDialogShowing;
    private boolean isOutDialogShowing;
    private int tag_ticketOpinion;

    private final ArrayList<TrainPalCouponListModel> trainPalCouponListModels;
    private boolean isShowDetail;

    private Calendar curCalender;

    /**
     * Re-fetches journey details with live data on, then swaps in the tickets from the first
     * response and opens live tracking if a tracker dialog was waiting.
     */
    private void requestTrainDetails() {
        final TrainPalSearchDetailRequestModel model = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel data = new TrainPalSearchDetailRequestDataModel();
        data.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        data.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneyID());
        data.setListID(trainUkLocalBookModel.getListID());
        data.setNeedLive(true);
        model.setData(data);
        // Set before the request goes out. Only a failure clears it again.
        isShowDetail = true;

        TrainService.getInstance().requestSearchDetails(this, "uk/api/v1/search/detail", model, new CallBack<TrainPalSearchDetailResponseModel>() {
            @Override
            public void onSuccess(String requestTag, TrainPalSearchDetailResponseModel responseModel) {

                mMainLayout.setVisibility(View.VISIBLE);

                // Tickets always come from the first response, so a refresh keeps the ticket
                // choice the page started with. This assumes the first response has an inward
                // journey whenever the refreshed one does.
                responseModel.getData().getOutwardJourney().setTickets(detailResponseModel_init.getData().getOutwardJourney().getTickets());

                if (responseModel.getData().getInwardJourney() != null) {
                    responseModel.getData().getInwardJourney().setTickets(detailResponseModel_init.getData().getInwardJourney().getTickets());
                }
                detailResponseModel = responseModel;

                // Marks the page as refreshed. Value 3 for the ticket option makes setData skip
                // setRadio, so the user's radio choice is not reset.
                tag = 2;
                tag_ticketOpinion = 3;
                // An empty currency in the response keeps the previous one.
                String sCurency = responseModel.getData().getCurrency();
                if (!CommonUtils.isEmptyOrNull(sCurency)) {
                    currency = sCurency;
                }
                // The outward flag is checked first, so at most one tracker opens per response.
                // Data type 1 is outward and 2 is inward. The timestamp must be a decimal string,
                // or parseLong throws before the tracker opens.
                if (isOutDialogShowing) {
                    StopLoading();
                    isOutDialogShowing = false;
                    TPLocalLiveTrackerParamModel trackerParamModel = new TPLocalLiveTrackerParamModel();
                    trackerParamModel.setEnterType(3);
                    trackerParamModel.setDataType(1);
                    trackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    trackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                    trackerParamModel.setSearchDetailRequestModel(model);
                    RouterHelper.gotoLiveTracker(trackerParamModel);
                } else {
                    if (isReturnDialogShowing) {
                        StopLoading();
                        isReturnDialogShowing = false;
                        TPLocalLiveTrackerParamModel trackerParamModel = new TPLocalLiveTrackerParamModel();
                        trackerParamModel.setEnterType(3);
                        trackerParamModel.setDataType(2);
                        trackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                        trackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                        trackerParamModel.setSearchDetailRequestModel(model);
                        RouterHelper.gotoLiveTracker(trackerParamModel);
                    }
                }
                TPHighChangeBookActivity.access$1800(TPHighChangeBookActivity.this,
                        detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
            }

            @Override
            public void onFail(int resultCode, String showMessage) {
                // The dialog flags stay set, so the next successful response still opens the
                // tracker.
                StopLoading();
                isShowDetail = false;
            }
        });
    }

    /**
     * Fills the page from a detail response and does nothing on a null response or null data. The
     * ticket IDs are taken only on first entry (tag 1). Journey hints and the notice request run
     * only after a refresh (tag 2).
     */
    private void setData(TrainPalSearchDetailResponseModel model) {
        if (model == null || model.getData() == null) {
            return;
        }
        TrainPalJourneysModel outwardJourney;
        TrainPalSearchDetailDataModel data = model.getData();
        outwardJourney = data.getOutwardJourney();
        inwardJourneyModel = data.getInwardJourney();
        outwardJourneyModel = outwardJourney;
        if (tag == 1) {//第一次进入页面
            setTicketID(model.getData().getOutwardJourney(), model.getData().getInwardJourney());
        }
        // A non-null inward journey means a return trip. Otherwise the page shows a single
        // journey.
        if (inwardJourneyModel != null) {
            setReturnData(outwardJourney, inwardJourneyModel);
        } else {
            setSingleData(outwardJourney);
        }
        setOutward(outwardJourney);
        setInward(inwardJourneyModel);

        if (tag == 2) {
            setJourneyHint(data);
            requestNoticeTip(data);
        }

        setPassengerAndCard(outwardJourney, inwardJourneyModel);
        if (tag_ticketOpinion == 1 || tag_ticketOpinion == 2) {
            setRadio(outwardJourney, inwardJourneyModel);
        }
        setSeatAndTransfer(outwardJourney, inwardJourneyModel);
        setPrice(inwardJourneyModel);

        // An empty or null coupon list leaves the coupon views and price as they were.
        if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0) {
            setCouponInfo(trainPalCouponListModels);
        }
    }


    /**
     * Measuring with UNSPECIFIED gives the full content height even while the view is collapsed.
     * That height is the target of the open animation.
     */
    private void setExpandOrCollapse(View view, boolean isExpand) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();
        if (isExpand) {
            DropAnim.getInstance().animateOpen(view,targetHeight);
        } else {
            DropAnim.getInstance().animateClose(view);
        }
    }

    /**
     * This is the only place priceText is assigned. setCouponInfo writes to it, so this must run
     * first.
     */
    private void setBottomLayout() {
        TPPaySheetModel model = new TPPaySheetModel();
        model.setPriceModel(trainBookPriceModel);
        model.setCurency(currency);
        model.setGarvoRiaList(getTicketsEffectRailCards());
        priceText = (TextView) bottom_sheet.getBottomView().findViewById(R.id.txt_orderdetal_price);

        bottom_sheet.setTPPaySheetModel(model).setOnBottomButtonClickListener(v -> {
            ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity",
                    "payBtn", StringUtil.emptyOrNull("Exist Email")? "" : emailEdit.getText().toString());
            ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "payBtnTime", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
            TPHighChangeBookActivity.access$600(TPHighChangeBookActivity.this);
        }).build();
    }

    /**
     * The second argument drives the e-ticket box.
     */
    private void setCheckBoxSelect(boolean cb_m_ticket_check, boolean cb_r_ticket_check, boolean cb_at_station_check) {
        this.cb_m_ticket.setChecked(cb_m_ticket_check);
        this.cb_e_ticket.setChecked(cb_r_ticket_check);
        this.cb_at_station.setChecked(cb_at_station_check);
    }

    /**
     * Picks one coupon for the booking and writes its code and amount into the price model. With
     * no usable coupon it clears both, setting the code to "" and the price to 0. The parameter is
     * reassigned to the UK-filtered list and the field is left as it was.
     */
    private void setCouponInfo(ArrayList<TrainPalCouponListModel> trainPalCouponListModels) {
        trainPalCouponListModels = getUKCouponList(trainPalCouponListModels);
        TrainPalCouponListModelComparator lengthComparator = new TrainPalCouponListModelComparator();
        ArrayList<TrainPalCouponListModel> coupons = new ArrayList<>();
        if (trainPalCouponListModels == null || trainPalCouponListModels.size() == 0) {
            trainBookPriceModel.setCouponCode("");
            trainBookPriceModel.setCouponPrice(0);
            priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()), currency));
            couponPreText.setText(TPI18nUtil.getString(R.string.key_foc_ticket_no_coupon));
            couponPriceText.setText("");
            return;
        }
        for (int i = 0; i < trainPalCouponListModels.size(); i++ ) {
            TrainPalCouponListModel trainPalCouponListModel = trainPalCouponListModels.get(i);
            // A coupon qualifies only if all of these hold: valid status 1, deduction mode 1,
            // strategy type 3, a non-empty strategy list, and status "UN_USED" in any letter case.
            if (trainPalCouponListModel.getValidStatus() == 1 && trainPalCouponListModel.getDeductionMode() == 1 && trainPalCouponListModel.getDeductionStrategyType() == 3 && trainPalCouponListModel.getDeductionStrategyList()!=null && !trainPalCouponListModel.getDeductionStrategyList().isEmpty() && trainPalCouponListModel.getStatus().equalsIgnoreCase("UN_USED")) {
                // Only the first strategy counts. It needs deduction type 0, and the ticket price
                // must reach its start amount. For example, a ticket price of 20 with a start
                // amount of 25 drops the coupon.
                if (trainPalCouponListModel.getDeductionStrategyList().get(0).getDeductionType() == 0 && trainBookPriceModel.getTicketPrice() >= trainPalCouponListModel.getDeductionStrategyList().get(0).getStartAmount()) {
                    coupons.add(trainPalCouponListModel);
                }
            }
        }
        if (coupons.size() == 0) {
            trainBookPriceModel.setCouponCode("");
            trainBookPriceModel.setCouponPrice(0);
            priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()), currency));
            couponPreText.setText(TPI18nUtil.getString(R.string.key_foc_ticket_no_coupon));
            couponPriceText.setText("");
            return;
        }
        // Whichever coupon the comparator puts first is applied.
        Collections.sort(coupons, lengthComparator);
        trainBookPriceModel.setCouponCode(coupons.get(0).getCouponCode());
        trainBookPriceModel.setCouponPrice(coupons.get(0).getDeductionStrategyList().get(0).getDeductionAmount());
        couponPreText.setText(TPI18nUtil.getString(R.string.key_foc_ticket_coupon_preferential));
        couponPriceText.setText(TPI18nUtil.getString(R.string.key_foc_ticket_coupon_prices, PriceUtils.toFixedPrice(trainBookPriceModel.getCouponPrice(), currency)));
        // Runs after the coupon price is set, so the total is read after the change. getTotal must
        // parse as a double or this throws.
        priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()), currency));

    }

    private void setDBCouponInfo() {
        // Coupons are only shown to logged-in users
        if (!Login.isLogin()) {
            // This only hides the views. Nothing here shows them again after a later login.
            couponTextLayout.setVisibility(View.GONE);
            ticketCouponQuest.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the add-on product section when the service returns at least one product. The section
     * and float view are hidden on an empty list, a null response or a failure.
     */
    private void requestXProduct() {
        TPXProductRequestModel requestModel = new TPXProductRequestModel();
        TPXProductRequestDataModel dataModel = new TPXProductRequestDataModel();
        requestModel.setData(dataModel);
        TrainService.getInstance().requestGetXProductList(mContext, requestModel, new CallBack<TPXProductResponseModel>() {
            @Override
            public void onSuccess(String requestTag, TPXProductResponseModel responseModel) {
                if (responseModel != null && responseModel.getData()!=null) {
                    List<TPXProductModel> products = responseModel.getData().getProducts();
                    if (!CommonUtils.isEmptyOrNull(products)) {
                        layout_x_product.setVisibility(View.VISIBLE);
                        // The stored flag makes the float view appear only on the first load that
                        // has products. Every later load hides it.
                        if (!LocalStoreUtils.getIsShowXProductFloatView()) {
                            tpxProductFloatView.setVisibility(View.VISIBLE);
                            LocalStoreUtils.setIsShowXProductFloatView(true);
                        }else{
                            tpxProductFloatView.setVisibility(View.GONE);
                        }
                        // Only the first product is used.
                        xProduct = products.get(0);
                        TPHighChangeBookActivity.access$3800(TPHighChangeBookActivity.this, xProduct);
                    }else{
                        layout_x_product.setVisibility(View.GONE);
                        tpxProductFloatView.setVisibility(View.GONE);
                    }

                }else{
                    layout_x_product.setVisibility(View.GONE);
                    tpxProductFloatView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int resultCode, String showMessage) {
                // Views are not touched once the activity has been killed.
                if(CommonUtils.isActivityKilled(TPHighChangeBookActivity.this)){
                    return;
                }
                layout_x_product.setVisibility(View.GONE);
                tpxProductFloatView.setVisibility(View.GONE);
            }
        });
    }
}
