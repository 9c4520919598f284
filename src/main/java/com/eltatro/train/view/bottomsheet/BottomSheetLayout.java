/*
 * Shows a payment bar with a total price, a pay button and an expandable price breakdown. The
 * constructor inflates a sheet layout, gives the sheet a bottom bar view and a content view, then
 * wires the click handlers. Callers set listeners and the loading flag through chained setters;
 * setTPPaySheetModel then stores the model and calls build, which writes formatted prices and row
 * visibility from the model's price model. The pay listener and loading flag only take effect when
 * build runs, so set them before the model or call build again afterwards. Tapping the detail area
 * forwards to the details listener, toggles the breakdown with an arrow rotation and rebuilds.
 */
package com.eltatro.train.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.base.view.bottomsheet.BottomSheetBaseView;
import com.eltatro.train.R;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.utils.AnimationUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.UKUtils;

public class BottomSheetLayout extends RelativeLayout {
    /**
     * Starts as an empty model whose price model is null until a caller sets one, which is why the
     * detail click handler checks it before calling build.
     */
    private TPPaySheetModel tpPaySheetModel = new TPPaySheetModel();
    private View.OnClickListener onBottomClickListener;
    private View.OnClickListener onDetailsClickListener;

    //自定义sheetview
    private BottomSheetBaseView sheetView;

    private Button                  payBtn;
    private RelativeLayout          allDetailLayout;
    private TextView                priceText;
    private ImageView               detailImage;
    private ImageView               detailDownImage;
    private LottieAnimationView     loading_view;

    //content view
    private View contentView;
    private TextView ticketPrice;
    private RelativeLayout          promotionPriceLayout;
    private TextView promotionPrice;
    private RelativeLayout          railcardsLayout;
    private TextView railCardsText;
    private TextView                noBookingPrice;
    private RelativeLayout xProductLayout;
    private TextView xProductPrice;
    private RelativeLayout          tipPriceLayout;
    private TextView tipPrice;
    private TextView splitTicketServiceFeeText;
    private TextView splitTicketServiceFee;
    private RelativeLayout splitTicketServiceFeeLayout;

    //bottom
    private View bottomView;

    /**
     * Read only inside build, so changing it has no visible effect until the next build.
     */
    private boolean isLoading = false;

    private Context context;

    public BottomSheetLayout(Context context) {
        this(context,null);
    }
    public BottomSheetLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    /**
     * initView must run before initListener, because the listeners are attached to views that
     * initView looks up.
     */
    public BottomSheetLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
        initListener();
    }

    /**
     * 设置加载状态
     * @param isLoading
     */
    public BottomSheetLayout isLoading(boolean isLoading) {
        // Only stores the flag and does not re-render, so the bar keeps its current state until
        // build runs again.
        this.isLoading = isLoading;

        return this;
    }

    /**
     * 外部传入，需要显示的model数据
     * @param tpPaySheetModel
     */
    public BottomSheetLayout setTPPaySheetModel(TPPaySheetModel tpPaySheetModel) {
        // Renders straight away, so passing null or a model without a price model throws
        // NullPointerException inside build.
        this.tpPaySheetModel = tpPaySheetModel;
        build();
        return this;
    }

    /**
     * 设置底部按钮点击事件
     * @param onBottomClickListener
     */
    public BottomSheetLayout setOnBottomButtonClickListener(View.OnClickListener onBottomClickListener) {
        // The listener is attached to payBtn only inside build, so it must be set before
        // setTPPaySheetModel or followed by another build call.
        this.onBottomClickListener = onBottomClickListener;
        return this;
    }
    /**
     * 设置 details 按钮点击事件
     * @param onDetailsClickListener
     */
    public BottomSheetLayout setOnDetailsButtonClickListener(View.OnClickListener onDetailsClickListener) {
        // Read at click time by the detail area handler, so it can be set or replaced at any
        // point.
        this.onDetailsClickListener = onDetailsClickListener;
        return this;
    }

    private void initView(Context context){
        // The two-argument inflate attaches the layout under this view, and the cast requires the
        // sheetView id in that layout to be a BottomSheetBaseView.
        sheetView   = (BottomSheetBaseView)LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_pay,this).findViewById(R.id.sheetView);

        // Inflated without a parent so the sheet itself decides where the bar goes through
        // setBaseView; the content view below is handled the same way.
        bottomView  = LayoutInflater.from(context).inflate(R.layout.sheet_bottom_view, null);
        sheetView.setBaseView(bottomView);

        contentView = LayoutInflater.from(context).inflate(R.layout.sheet_content_view,null);
        sheetView.setContentView(contentView);

        // Bar views are found in bottomView and breakdown views in contentView, so each lookup
        // must come after its view is inflated.
        payBtn                  = bottomView.findViewById(R.id.payBtn);
        priceText               = bottomView.findViewById(R.id.priceText);
        detailImage             = bottomView.findViewById(R.id.detailImage);
        detailDownImage         = bottomView.findViewById(R.id.detailDownImage);
        loading_view            = bottomView.findViewById(R.id.lottie_loading_view);
        allDetailLayout         = bottomView.findViewById(R.id.allDetailLayout);

        ticketPrice             = contentView.findViewById(R.id.ticketPrice);
        promotionPriceLayout    = contentView.findViewById(R.id.promotionPriceLayout);
        promotionPrice          = contentView.findViewById(R.id.promotionPrice);
        railcardsLayout         = contentView.findViewById(R.id.railcardsLayout);
        railCardsText           = contentView.findViewById(R.id.railCardsText);
        noBookingPrice          = contentView.findViewById(R.id.noBookingPrice);
        xProductLayout          = contentView.findViewById(R.id.xProductLayout);
        xProductPrice           = contentView.findViewById(R.id.xProductPrice);
        tipPriceLayout          = contentView.findViewById(R.id.tipPriceLayout);
        tipPrice                = contentView.findViewById(R.id.tipPrice);
        splitTicketServiceFeeText = contentView.findViewById(R.id.splitTicketServiceFeeText);
        splitTicketServiceFee   = contentView.findViewById(R.id.splitTicketServiceFee);
        splitTicketServiceFeeLayout = contentView.findViewById(R.id.splitTicketServiceFeeLayout);
    }

    /**
     * Returns the bar view passed to the sheet, for callers that need direct access to it.
     */
    public View getBottomView(){
        return bottomView;
    }

    /**
     * Returns the breakdown view that the sheet shows and hides.
     */
    public View getPopupView(){
        return contentView;
    }

    /**
     * Each call rewrites every text and visibility from the current model, so calling it again is
     * how state changes are shown.
     */
    public void build(){
        payBtn.setOnClickListener(onBottomClickListener);

        TrainBookPriceModel priceModel = tpPaySheetModel.getPriceModel();

        // Picks the UK or EU formatter; for a currency that is neither, the total, ticket and
        // booking texts keep whatever they showed before.
        if(UKUtils.isUKCurrency(tpPaySheetModel.getCurency()))
        {   //in uk
            priceText.setText(StringUtil.doubleWeiPriceUK(priceModel.getTotal()));
            ticketPrice.setText(StringUtil.doubleWeiPriceUK(priceModel.getTicketPrice()));
            noBookingPrice.setText(StringUtil.doubleWeiPriceUK(priceModel.getBookingPrice()));

            if(!StringUtil.emptyOrNull( priceModel.getCouponCode()))
            {
                promotionPriceLayout.setVisibility(View.VISIBLE);
                String couponPrice = StringUtil.doubleWeiPriceUK(priceModel.getCouponPrice());
                promotionPrice.setText(TPI18nUtil.getString(R.string.key_train_xliff_connective_1s,couponPrice));
            }
            else
            {
                promotionPriceLayout.setVisibility(View.GONE);
            }
        }
        else if(UKUtils.isEUCurrency(tpPaySheetModel.getCurency()))
        {   //in eu
            priceText.setText(StringUtil.doubleWeiPriceEU(priceModel.getTotal()));
            ticketPrice.setText(StringUtil.doubleWeiPriceEU(priceModel.getTicketPrice()));
            noBookingPrice.setText(StringUtil.doubleWeiPriceEU(priceModel.getBookingPrice()));

            if(!StringUtil.emptyOrNull( priceModel.getCouponCode()))
            {
                promotionPriceLayout.setVisibility(View.VISIBLE);
                String couponPrice = StringUtil.doubleWeiPriceEU(priceModel.getCouponPrice());
                promotionPrice.setText(TPI18nUtil.getString(R.string.key_train_xliff_connective_1s,couponPrice));

                priceText.setText(StringUtil.doubleWeiPriceEU(priceModel.getTotal()));

            }
            else
            {
                promotionPriceLayout.setVisibility(View.GONE);
            }
        }

        // Runs for every currency and overwrites the coupon row set above, so this block decides
        // the row's final state; a currency that is neither UK nor EU falls back to UK formatting.
        if(!StringUtil.emptyOrNull( priceModel.getCouponCode()))
        {
            promotionPriceLayout.setVisibility(View.VISIBLE);

            String couponPrice = StringUtil.doubleWeiPriceUK(priceModel.getCouponPrice());
            if(UKUtils.isUKCurrency(tpPaySheetModel.getCurency())){
                couponPrice = StringUtil.doubleWeiPriceUK(priceModel.getCouponPrice());
            }else if(UKUtils.isEUCurrency(tpPaySheetModel.getCurency())){
                couponPrice = StringUtil.doubleWeiPriceEU(priceModel.getCouponPrice());
            }

            promotionPrice.setText(TPI18nUtil.getString(R.string.key_train_xliff_connective_1s,couponPrice));
        }
        else
        {
            promotionPriceLayout.setVisibility(View.GONE);
        }

        // A list with one entry, such as a single card name, shows the hint filled with that name;
        // two or more entries show the generic hint instead.
        if(!CommonUtils.isEmptyOrNull(tpPaySheetModel.getGarvoRiaList()))
        {
            railcardsLayout.setVisibility(View.VISIBLE);

            if(tpPaySheetModel.getGarvoRiaList().size() == 1)
            {
                railCardsText.setText(TPI18nUtil.getString(R.string.key_train_xliff_discount_use_hint_1s,tpPaySheetModel.getGarvoRiaList().get(0)));
            }
            else
            {
                railCardsText.setText(TPI18nUtil.getString(R.string.key_train_garvoria_discount_valid_hint));
            }
        }
        else
        {
            railcardsLayout.setVisibility(View.GONE);
        }

        // For a currency that is neither UK nor EU the row is still shown, but with an empty price
        // text.
        if(priceModel.getxProductModel() != null) {
            xProductLayout.setVisibility(View.VISIBLE);
            String productPriceString ="";
            if(UKUtils.isUKCurrency(tpPaySheetModel.getCurency())){
                productPriceString= StringUtil.doubleWeiPriceUK(priceModel.getxProductModel().getTotalPrice());
            }else if(UKUtils.isEUCurrency(tpPaySheetModel.getCurency())){
                productPriceString= StringUtil.doubleWeiPriceEU(priceModel.getxProductModel().getTotalPrice());
            }
            xProductPrice.setText(productPriceString);
        } else{
            xProductLayout.setVisibility(View.GONE);
        }

        // Hidden only when the tip is exactly 0. When shown, the tip uses the EU format for EU
        // currency and the UK format otherwise; the split fee below always uses the UK format.
        if(priceModel.getTipAmount() == 0){
            tipPriceLayout.setVisibility(View.GONE);
        }else{
            tipPriceLayout.setVisibility(View.VISIBLE);
            tipPrice.setText(UKUtils.isEUCurrency(tpPaySheetModel.getCurency())
                    ? StringUtil.doubleWeiPriceEU(priceModel.getTipAmount())
                    : StringUtil.doubleWeiPriceUK(priceModel.getTipAmount()));
        }

        // Both conditions are needed: a split ticket with a zero fee hides the row, as does any
        // fee on a ticket that is not split.
        if(priceModel.isSplitTicket() && priceModel.getSplitTicketServiceFee() != 0)
        {
            splitTicketServiceFeeLayout.setVisibility(View.VISIBLE);
            splitTicketServiceFee.setText(StringUtil.doubleWeiPriceUK(priceModel.getSplitTicketServiceFee()));
        }
        else
        {
            splitTicketServiceFeeLayout.setVisibility(View.GONE);
        }

        // Must come after setOnClickListener above, because setting a click listener makes the
        // button clickable again; while loading, the total is swapped for the animation and taps
        // on the detail area and pay button are ignored.
        if(isLoading){
            priceText.setVisibility(View.GONE);
            loading_view.setVisibility(View.VISIBLE);

            allDetailLayout.setClickable(false);
            payBtn.setClickable(false);
        }else{
            priceText.setVisibility(View.VISIBLE);
            loading_view.setVisibility(View.GONE);

            allDetailLayout.setClickable(true);
            payBtn.setClickable(true);
        }
    }

    private void initListener(){
        // Calls the caller's details listener first, then toggles the breakdown, then rebuilds.
        allDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onDetailsClickListener != null)
                {
                    onDetailsClickListener.onClick(view);
                }

                // The current visibility decides the direction: an open breakdown is dismissed and
                // the arrow turned down, a closed one has its arrow turned up and is then shown.
                if(sheetView.isShowContent()){
                    sheetView.disMissPopupView();
                    arrImageAm(false);
                }
                else{
                    arrImageAm(true);
                    sheetView.showPopupView();
                }

                // Re-renders after the toggle, which also reapplies the loading clickability, once a
                // price model has been set.
                if (tpPaySheetModel.getPriceModel() != null)
                    build();
            }
        });

        // A tap anywhere on the breakdown's price area closes it, resetting the arrow to point
        // down.
        contentView.findViewById(R.id.allPriceLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrImageAm(false);
                sheetView.disMissPopupView();
            }
        });

        // The sheet reports taps on its bottom popup area through this callback, which closes the
        // breakdown the same way.
        sheetView.setBottomPopouViewOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetView.disMissPopupView();
                arrImageAm(false);
            }
        });
    }
    /**
     * true plays the down-to-up rotation on detailImage and false the up-to-down one, so the arrow
     * follows the breakdown's open or closed state.
     */
    private void arrImageAm(boolean isUp){
        if (isUp) {
            AnimationUtils.setDown2UpRotate(detailImage);
        } else {
            AnimationUtils.setUp2DownRotate(detailImage);
        }
    }
}
