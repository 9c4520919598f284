/*
 * Builds a pay bar for a booking screen: a bottom strip with a total and a pay button, plus a
 * popup that itemises the price, both inflated into a BottomSheetBaseView. Callers set listeners
 * and the loading flag through the chained setters, then pass a TPPaySheetModel.
 * setTPPaySheetModel stores that model and calls build, which writes each price row from the
 * model's TrainBookPriceModel and currency. Tapping the detail strip toggles the popup, flips the
 * arrow and rebuilds. Most methods first ask PatchProxy whether a hot patch handles the call and
 * skip their own body if it does.
 */
package com.eltatro.base.view.bottomsheet;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.util.CurrencyUtil;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

import app.localization.StringResources;

import app.util2.ViewAnimHelper;
import com.eltatro.base.util.util.StringUtils;
import app.util2.StringUtil2;
import app.util2.CurrencyChecks;

public class BottomSheetLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;

    private BottomSheetBaseView baseSheetView;
    private View bottomView, popupView;
    private Button payButton;
    private TextView priceText, ticketPriceText, promotionPriceText, railCardsText,
            noBookingPriceText, tipPriceText, xProductPriceText;
    private ImageView detailImage, detailDownImage;
    private LottieAnimationView loadingView;
    private RelativeLayout allDetailLayout, promotionPriceLayout, railcardsLayout, xProductLayout,
            tipPriceLayout;

    private View.OnClickListener bottomButtonClickListener, detailsButtonClickListener;

    /**
     * Starts as an empty model, so the null check on getPriceModel in the detail toggle keeps
     * build from running before setTPPaySheetModel has supplied real data.
     */
    private TPPaySheetModel paySheetModel = new TPPaySheetModel();

    /**
     * Read only by build, so changing it has no visible effect until build runs again.
     */
    private boolean loading = false;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run before bindClickListeners, because the listeners are attached to
     * allDetailLayout, popupView and baseSheetView, which initViews assigns.
     */
    public BottomSheetLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews(context);

        bindClickListeners();
    }

    /**
     * Animates the detail arrow to reflect whether the price details are shown.
     *
     * @param expanded true when the details popup is open
     */
    private void setDetailImageExpanded(boolean expanded) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy; when a patch reports support,
        // it handles the call and the flip below is skipped.
        if (!PatchProxy.proxy(new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                25946,
                new Class[]{Boolean.TYPE}).isSupported) {
            if (expanded) {
                ViewAnimHelper.flipToBack(detailImage);
            } else {
                ViewAnimHelper.flipToFront(detailImage);
            }
        }
    }

    private void bindClickListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25945, new Class[0]).isSupported) {
            allDetailLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25948,
                            new Class[]{View.class}).isSupported) {
                        if (detailsButtonClickListener != null)
                            detailsButtonClickListener.onClick(v);
                        // isShowContent is read before toggling, so the popup and arrow always
                        // move to the opposite state. The optional detailsButtonClickListener runs
                        // first and therefore sees the state before the toggle.
                        if (baseSheetView.isShowContent()) {
                            baseSheetView.disMissPopupView();
                            setDetailImageExpanded(false);
                        } else {
                            setDetailImageExpanded(true);
                            baseSheetView.showPopupView();
                        }

                        // Re-renders the prices and reapplies the loading state after each toggle,
                        // once a price model has been set.
                        if (paySheetModel.getPriceModel() != null)
                            build();
                    }

                    // Sits outside the PatchProxy check, so the click is reported to
                    // UbtCollectUtils even when a patch handles the tap.
                    UbtCollectUtils.collectClick(v);
                }
            });
            // A tap on the price area inside the popup only closes it. Unlike the detail strip, it
            // does not rebuild.
            popupView.findViewById(R.id.allPriceLayout).setOnClickListener(
                    new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25949,
                                    new Class[]{View.class}).isSupported) {
                                setDetailImageExpanded(false);
                                baseSheetView.disMissPopupView();
                            }

                            UbtCollectUtils.collectClick(v);
                        }
                    });
            // Closes the popup through the sheet view's own handler and resets the arrow to the
            // collapsed position.
            baseSheetView.setBottomPopouViewOnClick(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25950,
                            new Class[]{View.class}).isSupported) {
                        baseSheetView.disMissPopupView();
                        setDetailImageExpanded(false);
                    }

                    UbtCollectUtils.collectClick(v);
                }
            });
        }
    }

    private void initViews(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 25943,
                new Class[]{Context.class}).isSupported) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // With this layout passed as root, inflate attaches the content to it and returns this
            // view, so sheetView is found among its children.
            View rootView = layoutInflater.inflate(R.layout.layout_bottom_sheet_pay, this);

            baseSheetView = rootView.findViewById(R.id.sheetView);

            // bottomView and popupView are inflated without a parent and handed to the sheet view
            // for placement. Their children are looked up below, so those ids must exist in these
            // two layouts.
            bottomView = LayoutInflater.from(context).inflate(R.layout.sheet_bottom_view, null);
            baseSheetView.setBaseView(bottomView);
            popupView = LayoutInflater.from(context).inflate(R.layout.sheet_content_view, null);
            baseSheetView.setContentView(popupView);

            payButton = bottomView.findViewById(R.id.payBtn);
            priceText = bottomView.findViewById(R.id.priceText);
            detailImage = bottomView.findViewById(R.id.detailImage);
            detailDownImage = bottomView.findViewById(R.id.detailDownImage);
            loadingView = bottomView.findViewById(R.id.lottie_loading_view);
            allDetailLayout = bottomView.findViewById(R.id.allDetailLayout);

            ticketPriceText = popupView.findViewById(R.id.ticketPrice);
            promotionPriceLayout = popupView.findViewById(R.id.promotionPriceLayout);
            promotionPriceText = popupView.findViewById(R.id.promotionPrice);
            railcardsLayout = popupView.findViewById(R.id.railcardsLayout);
            railCardsText = popupView.findViewById(R.id.railCardsText);
            noBookingPriceText = popupView.findViewById(R.id.noBookingPrice);
            xProductLayout = popupView.findViewById(R.id.xProductLayout);
            xProductPriceText = popupView.findViewById(R.id.xProductPrice);
            tipPriceLayout = popupView.findViewById(R.id.tipPriceLayout);
            tipPriceText = popupView.findViewById(R.id.tipPrice);
        }
    }


    /**
     * Requires a model with a non-null price model, because priceModel is dereferenced throughout.
     * The pay listener is re-registered on each call, so a listener set after the model takes
     * effect at the next build.
     */
    public void build() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25944, new Class[0]).isSupported) {
            payButton.setOnClickListener(bottomButtonClickListener);

            TrainBookPriceModel priceModel = paySheetModel.getPriceModel();
            String curency = paySheetModel.getCurency();

            // Only GBP and EUR update the total, ticket and booking texts; any other currency
            // leaves them unchanged. The total arrives as a String, so for example "12.50" is
            // parsed to 12.5 before formatting. A non-numeric total throws NumberFormatException.
            if (CurrencyChecks.isGbp(curency)) {
                priceText.setText(CurrencyUtil.formatCurrency(
                        Double.parseDouble(priceModel.getTotal()), curency));
                ticketPriceText.setText(
                        CurrencyUtil.formatCurrency(priceModel.getTicketPrice(), curency));
                noBookingPriceText.setText(
                        CurrencyUtil.formatCurrency(priceModel.getBookingPrice(), curency));
                if (!StringUtil2.isEmptyString(priceModel.getCouponCode())) {
                    promotionPriceLayout.setVisibility(View.VISIBLE);
                    promotionPriceText.setText(StringResources.getString(R.string.key_train_xliff_connective_1s,
                            CurrencyUtil.formatCurrency(priceModel.getCouponPrice(), curency)));
                } else {
                    promotionPriceLayout.setVisibility(View.GONE);
                }
            } else if (CurrencyChecks.isEur(curency)) {
                priceText.setText(CurrencyUtil.formatCurrency(
                        Double.parseDouble(priceModel.getTotal()), curency));
                ticketPriceText.setText(
                        CurrencyUtil.formatCurrency(priceModel.getTicketPrice(), curency));
                noBookingPriceText.setText(
                        CurrencyUtil.formatCurrency(priceModel.getBookingPrice(), curency));
                if (!StringUtil2.isEmptyString(priceModel.getCouponCode())) {
                    promotionPriceLayout.setVisibility(View.VISIBLE);
                    promotionPriceText.setText(StringResources.getString(R.string.key_train_xliff_connective_1s,
                            CurrencyUtil.formatCurrency(priceModel.getCouponPrice(), curency)));
                    priceText.setText(CurrencyUtil.formatCurrency(
                            Double.parseDouble(priceModel.getTotal()), curency));
                } else {
                    promotionPriceLayout.setVisibility(View.GONE);
                }
            }

            // Runs for every currency after the branch above, so the final state of the promotion
            // row depends only on the coupon code. For example, a coupon with a currency that is
            // neither GBP nor EUR still shows the coupon price.
            if (!StringUtil2.isEmptyString(priceModel.getCouponCode())) {
                promotionPriceLayout.setVisibility(View.VISIBLE);
                promotionPriceText.setText(StringResources.getString(R.string.key_train_xliff_connective_1s,
                        CurrencyUtil.formatCurrency(priceModel.getCouponPrice(), curency)));
            } else {
                promotionPriceLayout.setVisibility(View.GONE);
            }
            // With exactly one garvoria its name is shown. With two or more a generic hint is
            // shown. An empty list hides the row.
            if (!StringUtils.isEmpty(paySheetModel.getGarvoRiaList())) {
                railcardsLayout.setVisibility(View.VISIBLE);
                if (paySheetModel.getGarvoRiaList().size() == 1)
                    railCardsText.setText(StringResources.getString(R.string.key_train_xliff_discount_use_hint_1s,
                            paySheetModel.getGarvoRiaList().get(0)));
                else
                    railCardsText.setText(StringResources.getString(R.string.key_train_garvoria_discount_valid_hint));
            } else {
                railcardsLayout.setVisibility(View.GONE);
            }
            // The extra-product row appears whenever the price model carries one, showing that
            // product's total price in the sheet's currency.
            if (priceModel.getxProductModel() != null) {
                xProductLayout.setVisibility(VISIBLE);
                String total = CurrencyUtil.formatCurrency(
                        priceModel.getxProductModel().getTotalPrice(), curency);
                xProductPriceText.setText(total);
            } else {
                xProductLayout.setVisibility(GONE);
            }

            // Only a tip of exactly 0 hides the row. Any other value, including a negative one, is
            // shown formatted.
            if (priceModel.getTipAmount() == 0) {
                tipPriceLayout.setVisibility(GONE);
            } else {
                tipPriceLayout.setVisibility(VISIBLE);
                tipPriceText.setText(
                        CurrencyUtil.formatCurrency(priceModel.getTipAmount(), curency));
            }

            // While loading, show the animation instead of the price and block clicks
            if (loading) {
                priceText.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                allDetailLayout.setClickable(false);
                payButton.setClickable(false);
            } else {
                priceText.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                allDetailLayout.setClickable(true);
                payButton.setClickable(true);
            }
        }
    }

    /**
     * Returns the inflated strip and popup so callers can reach child views that this class does
     * not wire up.
     */
    public View getBottomView() {
        return bottomView;
    }

    public View getPopupView() {
        return popupView;
    }

    /**
     * Only stores the flag. The price text, loading animation and clickability change on the next
     * build.
     */
    public BottomSheetLayout isLoading(boolean isLoading) {
        this.loading = isLoading;
        return this;
    }

    /**
     * The listener is applied to payButton only inside build, so a listener set after the last
     * build waits for the next one.
     */
    public BottomSheetLayout setOnBottomButtonClickListener(View.OnClickListener listener) {
        bottomButtonClickListener = listener;
        return this;
    }

    /**
     * Invoked on each tap of the detail strip, before the popup toggles. It may be left null.
     */
    public BottomSheetLayout setOnDetailsButtonClickListener(View.OnClickListener listener) {
        detailsButtonClickListener = listener;
        return this;
    }


    /**
     * If a patch handles the call, its result is returned instead of this. Otherwise the model
     * replaces the default empty one and is rendered at once. A null model makes build fail when
     * it reads the price model.
     */
    public BottomSheetLayout setTPPaySheetModel(TPPaySheetModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 25942,
                new Class[]{TPPaySheetModel.class});
        if (result.isSupported) {
            return (BottomSheetLayout) result.result;
        }
        this.paySheetModel = model;

        build();
        return this;
    }
}
