/*
 * Fills a payment summary panel from the garvoria model held in a TPLocalPaymentParamModel. The
 * constructor runs every step in a fixed order: it inflates the shared details layout into the
 * given TPPayDetailsView and binds its widgets, then picks the card image and background from the
 * garvoria code, then writes the year, validity, holder and price texts. After that it wires the
 * toggle row, which sends a click trace and opens or closes the expandable section, and finally
 * hands the whole param model to the embedded TPPayGarvoRiaExpandView.
 */
package com.eltatro.pay.payment.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.base.constant.TPGarvoRiaConstants;
import com.eltatro.base.model.payment.business.TPPaymentGarvoRiaModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.base.view.payment.TPPayGarvoRiaExpandView;
import com.eltatro.pay.payment.ubt.TPPaymentTraceHelper;
import com.eltatro.pay.payment.view.TPPayDetailsView;

/**
 * Builds the garvoria payment summary inside the given TPPayDetailsView. All inflation, binding
 * and data filling happens in the constructor, so the model must already be complete when this
 * object is created.
 */
public class TPPayGarvoriaDetailViewHelp {

    /**
     * Inputs are kept final. The context comes from the details view, so strings, colours and
     * inflation all use that view's context.
     */
    private final TPLocalPaymentParamModel localPaymentParamModel;
    private final Context context;
    private final TPPayDetailsView tpPayDetailsView;

    /**
     * Each widget field below is assigned only in setCommonPayDetailsView and stays null until it
     * runs.
     */
    ImageView cardImage;

    TextView priceText, yearText;

    TextView validFromLabel, validFromText;

    TextView validUntilLabel, validUntilText;

    TextView issuedToLabel, issuedToText;

    RelativeLayout cardholderLayout;

    TextView cardholderLabel, cardholderText;

    ExpandableLayout expandableLayout;

    TextView expandToggleText;

    ImageView expandToggleIcon;

    RelativeLayout detailToggleLayout, cardBackgroundLayout;

    TextView originalPriceText;

    RelativeLayout discountLayout;

    TPPayGarvoRiaExpandView garvoRiaExpandView;

    /**
     * The details view must be usable for inflation when this runs, because init() adds child
     * views to it at once.
     */
    public TPPayGarvoriaDetailViewHelp(TPPayDetailsView tpPayDetailsView, TPLocalPaymentParamModel localPaymentParamModel) {
        this.localPaymentParamModel = localPaymentParamModel;
        this.context = tpPayDetailsView.getContext();
        this.tpPayDetailsView = tpPayDetailsView;
        init();
    }

    /**
     * setCommonPayDetailsView must stay first: every later step reads widget fields it assigns,
     * and moving it down would cause null pointer failures.
     */
    private void init() {
        setCommonPayDetailsView(localPaymentParamModel);
        setLogoImage();
        setDetailInfo();
        setExpandView();
        setOnClickDetail();
        setPayGarvoRiaExpandView();
    }

    private void setCommonPayDetailsView(TPLocalPaymentParamModel localPaymentParamModel) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root, inflate attaches the layout to tpPayDetailsView and returns that
        // root, so the lookups below search the whole details view.
        View view = inflater.inflate(R.layout.tp_common_pay_details_view, tpPayDetailsView);
        cardImage = view.findViewById(R.id.cardImage);
        priceText = view.findViewById(R.id.priceText);
        yearText = view.findViewById(R.id.yearText);

        RelativeLayout yearLayout = view.findViewById(R.id.yearLayout);
        validFromLabel = view.findViewById(R.id.validFromLabel);
        validFromText = view.findViewById(R.id.validFromText);

        RelativeLayout validFormLayout = view.findViewById(R.id.validFormLayout);
        validUntilLabel = view.findViewById(R.id.validUntilLabel);
        validUntilText = view.findViewById(R.id.validUntilText);

        RelativeLayout validUntilLayout = view.findViewById(R.id.validUntilLayout);
        issuedToLabel = view.findViewById(R.id.issuedToLabel);
        issuedToText = view.findViewById(R.id.issuedToText);

        cardholderLayout = view.findViewById(R.id.cardholderLayout);
        cardholderLabel = view.findViewById(R.id.cardholderLabel);
        cardholderText = view.findViewById(R.id.cardholderText);

        expandToggleText = view.findViewById(R.id.expandToggleText);
        expandToggleIcon = view.findViewById(R.id.expandToggleImage);
        detailToggleLayout = view.findViewById(R.id.detailToggleLayout);
        cardBackgroundLayout = view.findViewById(R.id.cardBackgroundLayout);

        originalPriceText = view.findViewById(R.id.originalPriceText);
        discountLayout = view.findViewById(R.id.discount_layout);

        // The expand view receives the full param model later in setPayGarvoRiaExpandView.
        garvoRiaExpandView = view.findViewById(R.id.garvoRiaExpandView);

        // The toggle click listener reads this field, so it must be bound before any click can
        // arrive.
        expandableLayout = view.findViewById(R.id.expandable_layout);
    }

    /**
     * The embedded view receives the entire param model, not just the garvoria part.
     */
    private void setPayGarvoRiaExpandView() {
        garvoRiaExpandView.setPayExpandView(localPaymentParamModel);
    }

    private void setExpandView() {

    }

    private void setLogoImage() {
        // The garvoria model and its code must be non-null. Matching ignores case. An unrecognised
        // code keeps the layout's default image and background. Only the 16-17 branch recolours
        // the price and year text.
        String code = localPaymentParamModel.getPaymentGarvoRiaModel().getGarvoRiaCode();

        if (code.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_16_17_CODE)) {
            cardImage.setBackgroundResource(R.mipmap.icon_card_four_purple);
            priceText.setTextColor(context.getResources().getColor(R.color.color_8b2e88));
            yearText.setTextColor(context.getResources().getColor(R.color.color_8b2e88));
            cardBackgroundLayout.setBackgroundResource(R.mipmap.bg_account_user_top);
        } else if (code.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_16_25_CODE)) {
            cardImage.setBackgroundResource(R.mipmap.icon_card_yellow);
            cardBackgroundLayout.setBackgroundResource(R.mipmap.bg_account_user_top_yellow);
        } else if (code.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_26_30_CODE)) {
            cardImage.setBackgroundResource(R.mipmap.icon_card_blue);
            cardBackgroundLayout.setBackgroundResource(R.mipmap.bg_account_user_top_blue);
        } else if (code.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_SENIOR_CODE)) {
            cardImage.setBackgroundResource(R.mipmap.icon_card_four);
            cardBackgroundLayout.setBackgroundResource(R.mipmap.bg_account_user_top_df);
        } else if (code.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_TWO_CODE)) {
            cardImage.setBackgroundResource(R.mipmap.icon_card_one);
            cardBackgroundLayout.setBackgroundResource(R.mipmap.bg_account_user_top_brown);
        } else if (code.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_FAMILY_CODE)) {
            cardImage.setBackgroundResource(R.mipmap.icon_card_red);
            cardBackgroundLayout.setBackgroundResource(R.mipmap.bg_account_user_top_red);
        } else if (code.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_NETWORK_CODE)) {
            cardImage.setBackgroundResource(R.mipmap.icon_card_three);
            cardBackgroundLayout.setBackgroundResource(R.mipmap.bg_account_user_top_orange);
        }
    }

    private void setDetailInfo() {
        // The garvoria model and its year, buy mode and currency are dereferenced without null
        // checks, so they must be filled in before this runs.
        TPPaymentGarvoRiaModel entity = localPaymentParamModel.getPaymentGarvoRiaModel();

        // The year is compared as text: "1" selects the singular label and any other value the
        // plural. For example, "2" gives "2 " followed by the years_cards string.
        boolean isOneYear = entity.getYear().equalsIgnoreCase("1");

        String yearStr = entity.getYear() + " " + (isOneYear ? TPI18nUtil.getString(R.string.year_card) : TPI18nUtil.getString(R.string.years_cards));

        yearText.setText(yearStr);
        validFromText.setText(entity.getValidFrom());
        validUntilText.setText(entity.getValidUntil());
        issuedToText.setText(entity.getIssuedTo());

        // The cardholder row appears only when a holder name is present; otherwise it is GONE, so
        // it takes up no space.
        if (!StringUtil.emptyOrNull(entity.getCardholder())) {
            cardholderLayout.setVisibility(View.VISIBLE);
            cardholderText.setText(entity.getCardholder());
        } else {
            cardholderLayout.setVisibility(View.GONE);
        }

        // Buy mode "1" shows the group purchase price as the main price and the full price struck
        // through, with the discount row visible. For example, price 100 and group price 80 show
        // 80 with a struck-out 100.
        if (entity.getBuyMode().equalsIgnoreCase("1")) {
            double ori = entity.getPrice();
            double ticket = entity.getGroupPurchasePrice();
            priceText.setText(PriceUtils.toFixedPrice(ticket, entity.getCurrency()));
            originalPriceText.setText(PriceUtils.toFixedPrice(ori, entity.getCurrency()));
            // OR-ing the strike-through bit keeps the paint flags that are already set instead of
            // replacing them.
            originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceText.setVisibility(View.VISIBLE);
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            // In other buy modes, a positive deduction is subtracted from the price. For example,
            // price 100 and deduction 15 show 85 with a struck-out 100, and the discount row is
            // hidden. A deduction of zero or below shows the plain price.
            double discount = entity.getDeductionAmount();
            if (discount > 0) {
                double ticket = entity.getPrice();
                priceText.setText(PriceUtils.toFixedPrice(ticket - discount, entity.getCurrency()));

                originalPriceText.setText(PriceUtils.toFixedPrice(entity.getPrice(), entity.getCurrency()));
                originalPriceText.setVisibility(View.VISIBLE);
                originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                discountLayout.setVisibility(View.GONE);
            } else {
                double ticket = entity.getPrice();
                priceText.setText(PriceUtils.toFixedPrice(ticket, entity.getCurrency()));

                // Both views are set explicitly in every branch, so their visibility never depends
                // on the layout's defaults.
                originalPriceText.setVisibility(View.GONE);
                discountLayout.setVisibility(View.GONE);
            }
        }

    }

    private void setOnClickDetail() {
        detailToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace is sent before toggling, with the place ID turned into a string by
                // concatenation. The place response model must be non-null whenever the row is
                // tapped.
                TPPaymentTraceHelper.sendPayClickDetail((localPaymentParamModel.getPlaceResponseModel().getPlaceID() + ""), localPaymentParamModel);
                expandableLayout.toggle();
                // The label and arrow follow the state read after toggle(): expanded shows the
                // hide text with an up arrow, collapsed shows the show text with a down arrow.
                if (expandableLayout.isExpanded()) {
                    expandToggleText.setText(TPI18nUtil.getString(R.string.purchaseConfirmHide));
                    expandToggleIcon.setImageResource(R.mipmap.icon_up);
                } else {
                    expandToggleText.setText(TPI18nUtil.getString(R.string.purchaseConfirmShow));
                    expandToggleIcon.setImageResource(R.mipmap.icon_down);
                }
            }
        });
    }
}
