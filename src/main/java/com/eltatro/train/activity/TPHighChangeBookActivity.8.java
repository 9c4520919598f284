package com.eltatro.train.activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.comparator.TrainPalCouponListModelComparator;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCommonMessage;
import com.eltatro.train.event.TPXProductEvent;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.buiness.base.TPXProductModel;
import com.eltatro.train.model.business.TPCouponValidateInfoModel;
import com.eltatro.train.model.business.TPXProductRequestDataModel;
import com.eltatro.train.model.business.TPXProductRequestModel;
import com.eltatro.train.model.business.TPXProductResponseModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ScreenUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.train.view.uiview.TPXProductFloatView;
import com.eltatro.train.view.uiview.TPXProductView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Booking screen that auto-applies at most one GBP coupon and offers an optional add-on product.
 */
@Route(path = "/app/TPHighChangeBookActivity")
@ContentView(R.layout.activity_book_1)
public class TPHighChangeBookActivity extends BaseActivity {
    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;
    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;

    /**
     * Created eagerly, so the price setters never run against null.
     */
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

    private RelativeLayout couponTextLayout;

    private TextView ticketCouponQuest;
    private TextView priceText;
    private TextView couponPreText;

    private TextView couponPriceText;
    @ViewInject(R.id.scrollView)
    private ObservableScrollView scrollView;

    private boolean isRestartSplitFailed = false;

    private TPXProductModel xProduct;
    @BindView(R.id.x_product_view)
    TPXProductView tpxProductView;
    @BindView(R.id.x_product_float_view)
    TPXProductFloatView tpxProductFloatView;
    @BindView(R.id.layout_x_product)
    LinearLayout layout_x_product;

    private void setCouponInfo(ArrayList<TrainPalCouponListModel> dbCouponList) {
        // Only GBP coupons are considered. getUKCouponList never returns null, so an empty list is
        // the usual no-coupon case.
        ArrayList<TrainPalCouponListModel> couponList = getUKCouponList(dbCouponList);
        TrainPalCouponListModelComparator couponGBListModelComparator = new TrainPalCouponListModelComparator();
        ArrayList<TrainPalCouponListModel> finalList = new ArrayList<>();
        if (null == couponList || couponList.size() == 0) {
            trainBookPriceModel.setCouponCode("");
            trainBookPriceModel.setCouponPrice(0.0);
            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                    .getTotal()));

            couponPreText.setText(TPI18nUtil.getString(R.string.key_train_no_vouchers_hint));
            couponPriceText.setText("");
        } else {
            for (int i = 0; i < couponList.size(); i++) {
                TrainPalCouponListModel trainPalCouponListModel = couponList.get(i);
                // A coupon qualifies only if all of these hold: validStatus 1, deductionMode 1,
                // strategy type 3, a non-empty strategy list, status "UN_USED" in any case, and a
                // first strategy with deductionType 0. Only the first strategy is ever checked.
                if (trainPalCouponListModel.getValidStatus() == 1
                        && trainPalCouponListModel.getDeductionMode() == 1
                        && trainPalCouponListModel.getDeductionStrategyType() == 3
                        && null != trainPalCouponListModel.getDeductionStrategyList()
                        && trainPalCouponListModel.getDeductionStrategyList().size() != 0
                        && trainPalCouponListModel.getStatus().equalsIgnoreCase("UN_USED")
                        && trainPalCouponListModel.getDeductionStrategyList().get(0).getDeductionType() == 0) {
                    // Eligibility compares against the ticket price, not getTotal().
                    double ticketPrice = trainBookPriceModel.getTicketPrice();
                    // 票价需达到优惠券的起用金额
                    if (ticketPrice >= trainPalCouponListModel.getDeductionStrategyList().get(0).getStartAmount()) {
                        finalList.add(trainPalCouponListModel);
                    }
                }
            }
            // Both fallback paths reset the code to "" and the price to 0.0, so a coupon applied
            // on an earlier call does not stay in the total.
            if (finalList.size() == 0) {
                trainBookPriceModel.setCouponCode("");
                trainBookPriceModel.setCouponPrice(0.0);
                priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                        .getTotal()));

                couponPreText.setText(TPI18nUtil.getString(R.string.key_train_no_vouchers_hint));
                couponPriceText.setText("");
            } else {
                // Only one coupon is ever applied. It is whichever coupon the comparator sorts
                // first, and its first strategy's deductionAmount becomes the coupon price.
                Collections.sort(finalList, couponGBListModelComparator);
                trainBookPriceModel.setCouponCode(finalList.get(0).getCouponCode());
                trainBookPriceModel.setCouponPrice(finalList.get(0).getDeductionStrategyList().get(0).getDeductionAmount());
                couponPreText.setText(TPI18nUtil.getString(R.string.key_train_discount_applied2));
                couponPriceText.setText(TPI18nUtil.getString(R.string.key_train_xliff_connective_1s,
                        StringUtil.doubleWeiPriceUK(trainBookPriceModel.getCouponPrice())));
                // The total is read after the coupon code and price are set, so the shown price
                // reflects the coupon just applied.
                priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                        .getTotal()));
            }
        }
    }

    private void setDBCouponInfo() {
        // Logged-out users get the coupon rows hidden. For logged-in users, nothing changes here.
        if (!Login.isLogin()) {
            couponTextLayout.setVisibility(View.GONE);
            ticketCouponQuest.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new list, empty for null or empty input. The currency match ignores case, and a
     * null currency is never matched.
     */
    private ArrayList<TrainPalCouponListModel> getUKCouponList(ArrayList<TrainPalCouponListModel> couponList) {
        ArrayList<TrainPalCouponListModel> ukCouponList = new ArrayList<>();
        if (CommonUtils.isEmptyOrNull(couponList))
            return ukCouponList;

        for (int i = 0; i < couponList.size(); i++) {
            TrainPalCouponListModel couponListModel = couponList.get(i);
            if ("GBP".equalsIgnoreCase(couponListModel.getCurrency()))
                ukCouponList.add(couponListModel);
        }
        return ukCouponList;
    }

    private void filterChangePrice() {

    }

    private TPCouponValidateInfoModel getCouponValidInfoModel() {
        TPCouponValidateInfoModel validateInfoModel = new TPCouponValidateInfoModel();
        // The fixed GB/GBP values match the GBP-only filter in getUKCouponList.
        validateInfoModel.setCountryCode("GB");
        validateInfoModel.setCurrency("GBP");
        // Double.parseDouble throws if getTotalPrice() returns null or non-numeric text.
        validateInfoModel.setOrderAmount(Double.parseDouble(getTotalPrice()));
        validateInfoModel.setOriginStationCode(TPIndexHelper.getFromStationModel().getLocationCode());
        validateInfoModel.setDestinationStationCode(TPIndexHelper.getToStationModel().getLocationCode());
        return validateInfoModel;
    }

    /**
     * X Product 登陆
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXProductLoginSuccess(TPXProductEvent event) {
        if (event != null && event.getMessage().equalsIgnoreCase("event_book_xproduct_login")) {
            // The checkbox is forced on first, so isChecked() below reads true when the bottom
            // sheet is rebuilt.
            CheckBox cb_select = tpxProductView.findViewById(R.id.cb_select);
            cb_select.setChecked(true);
            setDBCouponInfo();
            //重新加载优惠券信息
            updateCouponInfo();
            updateBottomSheetByXProduct(tpxProductView.isChecked());
        }
    }

    private void updateBottomSheetByXProduct(boolean isChecked) {
        // Unchecking removes the product from the price model, so it no longer counts in the
        // bottom sheet.
        trainBookPriceModel.setxProductModel(isChecked ? xProduct : null);
        setBottomLayout();
    }

    private void requestXProduct() {
        TPXProductRequestModel model = new TPXProductRequestModel();
        TPXProductRequestDataModel requestDataModel = new TPXProductRequestDataModel();
        model.setData(requestDataModel);
        TrainService.getInstance().requestGetXProductList(mContext, model, new PalCallBack<TPXProductResponseModel>() {
            @Override
            public void onSuccess(String tag, TPXProductResponseModel model) {
                if (model != null && model.getData() != null) {
                    List<TPXProductModel> products = model.getData().getProducts();
                    if (!CommonUtils.isEmptyOrNull(products)) {
                        layout_x_product.setVisibility(View.VISIBLE);
                        // The float view is shown only the first time products arrive. The
                        // persisted flag keeps it hidden on later visits.
                        if (!LocalStoreUtils.getIsShowXProductFloatView()) {
                            tpxProductFloatView.setVisibility(View.VISIBLE);
                            //只显示一次
                            LocalStoreUtils.setIsShowXProductFloatView(true);
                        } else {
                            tpxProductFloatView.setVisibility(View.GONE);
                        }
                        // Only the first returned product is offered.
                        xProduct = products.get(0);
                        setXProduct(xProduct);
                    } else {
                        layout_x_product.setVisibility(View.GONE);
                        tpxProductFloatView.setVisibility(View.GONE);
                    }
                } else {
                    layout_x_product.setVisibility(View.GONE);
                    tpxProductFloatView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (CommonUtils.isActivityKilled(TPHighChangeBookActivity.this)) {
                    return;
                }
                layout_x_product.setVisibility(View.GONE);
                tpxProductFloatView.setVisibility(View.GONE);
            }
        });
    }

    private void setXProduct(TPXProductModel xProduct) {
        shakeFloatView();
        tpxProductView.setXProductView(xProduct);
        tpxProductFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "x_product_float_view");
                // The shake animation is detached before hiding, so a running animation does not
                // keep drawing the view.
                tpxProductFloatView.setAnimation(null);
                tpxProductFloatView.setVisibility(View.GONE);
                // Posted so the scroll runs after the layout pass that follows hiding the float
                // view.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });
        //设置选中listener
        tpxProductView.setOnXProductCheckedChangeListener(new TPXProductView.OnXProductCheckedChangeListener() {
            @Override
            public void onXProductCheckedChange(TPXProductModel product, boolean isChecked) {
                nameEdit.clearFocus();
                emailEdit.clearFocus();
                updateBottomSheetByXProduct(isChecked);
            }
        });
        //设置详情的listener
        tpxProductView.setOnXProductInstructionClickListener(new TPXProductView.OnXProductInstructionClickListener() {
            @Override
            public void onXProductInstructionClick(TPXProductModel product) {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "TPXProductView", "ivInstruction");
                // Opens the stored xProduct's URL, not the product passed to the callback.
                ActivityPalHelper.showFloatJsCommonActivity(TPHighChangeBookActivity.this, xProduct.getProductUrl());
            }
        });
        //scrollview listener
        scrollView.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Once the add-on view has scrolled into the visible area, any scroll hides the
                // float view.
                if (isFloatViewVisibility()) {
                    tpxProductFloatView.setAnimation(null);
                    tpxProductFloatView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * True when the top of tpxProductView in window coordinates is above the bottom float-view
     * strip. For example, a 1920 px screen at density 3 gives a 168 px strip and a threshold of
     * 1752, so a view top at 1700 counts as visible.
     */
    private boolean isFloatViewVisibility() {
        int[] location = new int[2];
        tpxProductView.getLocationInWindow(location);
        int y = location[1];
        int floatViewHeight = DisplayUtils.dp2px(mContext, 56.0F);
        int screenHeitht = ScreenUtils.getScreenHeight(mContext);
        int statusBarHeight = ScreenUtils.getStatusHeight(mContext);
        int topBarHeight = ScreenUtils.getActionBarHeight(mContext);
        int visibilityHeight = screenHeitht - floatViewHeight;
        return y < visibilityHeight;
    }


    private void shakeFloatView() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_x_product);
        tpxProductFloatView.startAnimation(shake);
    }

    @Override
    public void onBackPressed() {
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "back_press");
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventCommonMessage message) {
        // parseBoolean gives false for null or any text other than "true" in any case, and those
        // messages reload coupons.
        boolean isRestartFailed = Boolean.parseBoolean(message.getMessage());
        if (isRestartFailed) {
            // This flag is only ever set to true here.
            isRestartSplitFailed = isRestartFailed;
        } else {
            updateCouponInfo();
        }
    }

    private void updateCouponInfo() {

    }
}
