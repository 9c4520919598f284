/*
 * Shows the details of one coupon passed in through the launching intent. initData reads the
 * coupon through getExtras, initViews binds the loading, empty and content views, and loadData
 * starts the spinner and then calls setData. setData fills the price, minimum-spend, expiry and
 * HTML rule views only for one kind of coupon. Any other coupon, or an exception while filling the
 * views, switches the screen to the empty layout with the common error text.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalDeductionStrategyListModel;
import com.eltatro.train.uc.LeanTextView;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.NoScrollWebView;

public class TrainPromotionDetailsActivity extends BaseActivity {

    private RelativeLayout mLayoutContent;
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;


    private TextView tv_price;
    private TextView tv_price_message;
    private LeanTextView tv_price_2;
    private TextView tv_valid_date;
    private NoScrollWebView webView;

    /**
     * Coupon read from the "couponModel" extra; setData reads it, so getExtras must run first or
     * the error layout is shown.
     */
    private TrainPalCouponListModel couponModel;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_promotion_details);
        setTitle("Promotions");
        ServiceInfoUtil.pushPageInfo("TrainPromotionDetailsActivity");
        StatusBarUtils.setColor(this,
                getResources().getColor(R.color.color_statusbar));
        // Reads the coupon here, after the layout is set, so the model is ready before loadData
        // runs.
        getExtras();
    }

    private void getExtras() {
        // The extra must be a TrainPalCouponListModel; any other type makes this cast throw
        // ClassCastException.
        couponModel = (TrainPalCouponListModel) getIntent().getExtras().get("couponModel");
    }


    @Override
    protected void initViews() {
        //加载中布局
        mLayoutLoading = $(R.id.layout_loading);
        mIvLoading = $(R.id.iv_loading);
        mTvLoading = $(R.id.tv_loading);

        //正常数据为空布局
        mLayoutEmpty = $(R.id.layout_empty);
        mIvEmpty = $(R.id.iv_empty);
        mTvEmpty = $(R.id.tv_empty);
        mBtnEmpty = $(R.id.btn_empty);

        mLayoutContent = $(R.id.layout_content);

        tv_price = $(R.id.tv_price);
        tv_price_message = $(R.id.tv_price_message);
        tv_price_2 = $(R.id.tv_price_2);
        tv_valid_date = $(R.id.tv_valid_date);
        webView = $(R.id.webView);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        // Any exception from the spinner or from filling the views ends in the same error layout
        // as an unsupported coupon.
        try {
            setLoadingView();
            setData();
        } catch (Exception e) {
            setLoadStatus(2, CommonUtils.getResString(mContext, R.string.error_common));
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void setLoadingView() {
        ImageView ivLoading = (ImageView) findViewById(R.id.iv_loading);
        ivLoading.setImageResource(R.drawable.icon_loading_2);
        Animation mLoadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        mLoadingAnimation.setInterpolator(lin);
        ivLoading.startAnimation(mLoadingAnimation);
    }

    private void setData() {
        // Only a coupon with deduction mode 1, strategy type 3 and a first strategy of deduction
        // type 0 is rendered; a null model or an empty strategy list also goes to the error
        // layout. The checks short-circuit in order, so get(0) is reached only for a non-empty
        // list.
        if (couponModel == null || couponModel.getDeductionMode() != 1 ||
                couponModel.getDeductionStrategyType() != 3 ||
                couponModel.getDeductionStrategyList() == null ||
                couponModel.getDeductionStrategyList().size() == 0 ||
                ((TrainPalDeductionStrategyListModel) couponModel.getDeductionStrategyList().get(0)).
                        getDeductionType() != 0) {
            setLoadStatus(2, CommonUtils.getResString(mContext, R.string.error_common));
            return;
        }
        setLoadStatus(1, null);
        TrainPalDeductionStrategyListModel deductionStrategyListModel = couponModel.getDeductionStrategyList().get(0);
        // The (int) cast truncates, so a deduction of 5.99 is formatted from 5.
        String priceStr = StringUtil.intPriceUK((int) deductionStrategyListModel.getDeductionAmount());
        tv_price.setText(priceStr);
        tv_price_2.setText(priceStr);
        tv_price_2.setmDegrees(315);
        // The minimum-spend text uses startAmount from the same first strategy, also truncated by
        // the cast.
        tv_price_message.setText("off once purchase up to " + StringUtil.intPriceUK((int) deductionStrategyListModel.getStartAmount()));
        tv_valid_date.setText("Valid until " + MyDateUtils.getUKDate(couponModel.getEndDate()));

        // The rule string is loaded as UTF-8 HTML with a null base URL, so the WebView resolves it
        // against about:blank.
        webView.loadDataWithBaseURL(null, couponModel.getRule(), "text/html", "utf-8", null);

    }

    //显示加载状态
    private void setLoadStatus(int status, String error) {
        // 0 shows the spinner, 1 shows the content, and 2 and 3 both show the empty layout with
        // the given text and the button hidden; only 1 and 2 are used here.
        switch (status) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;

            case 1:

                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(error);
                mBtnEmpty.setVisibility(View.GONE);

                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(error);
                mBtnEmpty.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The action is logged after super.onBackPressed() has already started closing the screen.
        ServiceInfoUtil.pushActionControl("TrainPromotionDetailsActivity", "back_press");

    }
}
