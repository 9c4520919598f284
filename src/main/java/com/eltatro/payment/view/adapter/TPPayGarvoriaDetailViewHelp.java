/*
 * Fills the GarvoRia detail block of a payment details view from a local payment model. The
 * constructor runs init at once, which inflates the pay_garvoria_detail layout into the given
 * TPPayDetailsView and caches its views in fields. It then styles the logo and background by code,
 * writes the year, valid-from, valid-until, issued-to, cardholder and price text, makes the price
 * row toggle the expandable section, and passes the model to the expand view. Every later step
 * reads fields set by setCommonPayDetailsView, so that call must stay first. Each method first
 * offers its call to a handler from ASMUtils and skips its own body if one is returned.
 */
package com.eltatro.payment.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.payment.ubt.TPPaymentTraceHelp;
import com.eltatro.payment.view.TPPayDetailsView;
import com.eltatro.payment.view.TPPayGarvoRiaExpandView;
import com.eltatro.garvoria.help.TPGarvoRiaConstants;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;

public class TPPayGarvoriaDetailViewHelp {

    /**
     * Supplies every value shown. Its getPaymentGarvoRiaModel result is read by most steps and
     * must be non-null, as must the place response read on click.
     */
    private TPLocalPaymentParamModel localPaymentParamModel;

    private Context context;

    /**
     * These view fields are null until setCommonPayDetailsView looks each one up in the inflated
     * layout.
     */
    RelativeLayout garvoriaLayout;
    ImageView logoImage;
    TextView priceBeforeText;
    TextView priceText;
    TextView timeText;
    RelativeLayout fromLayout;
    TextView validFromNameText;
    TextView validFromText;
    RelativeLayout untilLayout;
    TextView validUntilNameText;
    TextView validUntilText;
    RelativeLayout issuedLayout;
    TextView issuedName;
    TextView issuedText;
    RelativeLayout cardholderLayout;
    TextView cardholderName;
    TextView cardholderText;
    RelativeLayout buyTogetherLayout;
    ImageView arrowImage;
    TextView viewDetailText;
    TPPayGarvoRiaExpandView payGarvoRiaExpandView;
    ExpandableLayout expandLayout;
    RelativeLayout priceLayout;

    /**
     * The parent that receives the inflated layout and supplies the context.
     */
    private TPPayDetailsView tpPayDetailsView;

    public TPPayGarvoriaDetailViewHelp(TPPayDetailsView tpPayDetailsView, TPLocalPaymentParamModel localPaymentParamModel) {
        this.localPaymentParamModel = localPaymentParamModel;
        // The context is taken from the parent view, so the parent must exist before this helper
        // is built.
        this.context = tpPayDetailsView.getContext();
        this.tpPayDetailsView = tpPayDetailsView;
        // init runs inside the constructor, so the helper is fully applied to the parent as soon
        // as it is created.
        init();
    }

    private void init() {
        if (ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 1) != null) {
            ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Inflation and lookups come first because the following steps use the fields they set.
        // Without them, setPayGarvoRiaExpandView would dereference a null payGarvoRiaExpandView.
        setCommonPayDetailsView(localPaymentParamModel);
        setLogoImage();
        setDetailInfo();
        setExpandView();
        setOnClickDetail();
        setPayGarvoRiaExpandView();
    }

    private void setPayGarvoRiaExpandView() {
        if (ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 3) != null) {
            ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Hands the model to the expand view so its conditions link can read the code when tapped.
        payGarvoRiaExpandView.setPayExpandView(localPaymentParamModel);
    }

    private void setCommonPayDetailsView(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 2) != null) {
            ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 2).accessFunc(2, new Object[]{localPaymentParamModel}, this);
            return;
        }
        // With the parent as root, the layout is attached to tpPayDetailsView and the parent
        // itself is returned. The lookups below therefore search the whole parent, including any
        // children it already had.
        View view = LayoutInflater.from(context).inflate(R.layout.pay_garvoria_detail, tpPayDetailsView);
        logoImage = (ImageView) view.findViewById(R.id.logoImage);
        priceText = (TextView) view.findViewById(R.id.priceText);
        timeText = (TextView) view.findViewById(R.id.timeText);
        fromLayout = (RelativeLayout) view.findViewById(R.id.fromLayout);
        validFromNameText = (TextView) view.findViewById(R.id.validFromNameText);
        validFromText = (TextView) view.findViewById(R.id.validFromText);
        untilLayout = (RelativeLayout) view.findViewById(R.id.untilLayout);
        validUntilNameText = (TextView) view.findViewById(R.id.validUntilNameText);
        validUntilText = (TextView) view.findViewById(R.id.validUntilText);
        issuedLayout = (RelativeLayout) view.findViewById(R.id.issuedLayout);
        issuedName = (TextView) view.findViewById(R.id.issuedName);
        issuedText = (TextView) view.findViewById(R.id.issuedText);
        cardholderLayout = (RelativeLayout) view.findViewById(R.id.cardholderLayout);
        cardholderName = (TextView) view.findViewById(R.id.cardholderName);
        cardholderText = (TextView) view.findViewById(R.id.cardholderText);
        viewDetailText = (TextView) view.findViewById(R.id.viewDetailText);
        arrowImage = (ImageView) view.findViewById(R.id.ivArrow);
        priceLayout = (RelativeLayout) view.findViewById(R.id.layoutPrice);
        garvoriaLayout = (RelativeLayout) view.findViewById(R.id.garvoriaLayout);
        priceBeforeText = (TextView) view.findViewById(R.id.oldPriceText);
        buyTogetherLayout = (RelativeLayout) view.findViewById(R.id.buyTogetherLayout);
        // The generic findViewById infers the target type, so these two lookups need no cast.
        payGarvoRiaExpandView = view.findViewById(R.id.payGarvoRiaExpandView);
        expandLayout = view.findViewById(R.id.expandLayout);

    }


    private void setLogoImage() {
        if (ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 4) != null) {
            ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The code must be non-null. Each branch compares it ignoring case, so letter case in the
        // code does not affect the match.
        String logoCode = localPaymentParamModel.getPaymentGarvoRiaModel().getGarvoRiaCode();

        // A code matching none of the seven constants leaves the logo, background and text colors
        // as the layout set them.
        if (logoCode.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_16_17_CODE)) {
            // Only this branch also recolors the price and year text; the others change just the
            // logo and the block background.
            logoImage.setBackgroundResource(R.drawable.ic_logo_rc_16_17);
            priceText.setTextColor(context.getResources().getColor(R.color.color_garvoria_16_17_issued_field));
            timeText.setTextColor(context.getResources().getColor(R.color.color_garvoria_16_17_issued_field));
            garvoriaLayout.setBackgroundResource(R.drawable.pay_rc_detail_16_17_bg);
        } else if (logoCode.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_16_25_CODE)) {
            logoImage.setBackgroundResource(R.drawable.ic_logo_rc_16_25);
            garvoriaLayout.setBackgroundResource(R.drawable.pay_rc_detail_16_25_bg);
        } else if (logoCode.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_26_30_CODE)) {
            logoImage.setBackgroundResource(R.drawable.ic_logo_rc_26_30);
            garvoriaLayout.setBackgroundResource(R.drawable.pay_rc_detail_26_30_bg);
        } else if (logoCode.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_SENIOR_CODE)) {
            logoImage.setBackgroundResource(R.drawable.ic_logo_rc_senior);
            garvoriaLayout.setBackgroundResource(R.drawable.pay_rc_detail_senior_bg);
        } else if (logoCode.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_TWO_CODE)) {
            logoImage.setBackgroundResource(R.drawable.ic_logo_rc_two);
            garvoriaLayout.setBackgroundResource(R.drawable.pay_rc_detail_two_bg);
        } else if (logoCode.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_FAMILY_CODE)) {
            logoImage.setBackgroundResource(R.drawable.ic_logo_rc_family);
            garvoriaLayout.setBackgroundResource(R.drawable.pay_rc_detail_family_bg);
        } else if (logoCode.equalsIgnoreCase(TPGarvoRiaConstants.GARVORIA_NETWORK_CODE)) {
            logoImage.setBackgroundResource(R.drawable.ic_logo_rc_network);
            garvoriaLayout.setBackgroundResource(R.drawable.pay_rc_detail_network_bg);
        }
    }

    private void setDetailInfo() {
        if (ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 5) != null) {
            ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Only the year string "1" picks the singular key: "1" gives "1 " plus the singular year
        // word, while "3" gives "3 " plus the plural word.
        boolean isSingleYear = localPaymentParamModel.getPaymentGarvoRiaModel().getYear().equalsIgnoreCase("1");

        timeText.setText(localPaymentParamModel.getPaymentGarvoRiaModel().getYear() + " " + (isSingleYear ? TPI18nUtil.getString(R.string.key_train_garvoria_pay_year) : TPI18nUtil.getString(R.string.key_train_garvoria_pay_years)));

        validFromText.setText(localPaymentParamModel.getPaymentGarvoRiaModel().getValidFrom());
        validUntilText.setText(localPaymentParamModel.getPaymentGarvoRiaModel().getValidUntil());
        issuedText.setText(localPaymentParamModel.getPaymentGarvoRiaModel().getIssuedTo());

        // The cardholder row is shown only when StringUtil.emptyOrNull reports a value, and hidden
        // otherwise so no blank row appears.
        if (!StringUtil.emptyOrNull(localPaymentParamModel.getPaymentGarvoRiaModel().getCardholder())) {
            cardholderLayout.setVisibility(View.VISIBLE);
            cardholderText.setText(localPaymentParamModel.getPaymentGarvoRiaModel().getCardholder());
        } else {
            cardholderLayout.setVisibility(View.GONE);
        }
        // Buy mode "1" shows the group purchase price as the current price, strikes through the
        // list price above it, and reveals the buy-together row.
        if (localPaymentParamModel.getPaymentGarvoRiaModel().getBuyMode().equalsIgnoreCase("1")) {
            double priceBefore = localPaymentParamModel.getPaymentGarvoRiaModel().getPrice();
            double priceAfter = localPaymentParamModel.getPaymentGarvoRiaModel().getGroupPurchasePrice();
            priceText.setText(StringUtil.doubleWeiPriceUK(priceAfter));
            priceBeforeText.setText(StringUtil.doubleWeiPriceUK(priceBefore));
            // OR-ing the flag keeps the text's existing paint flags while adding the
            // strike-through.
            priceBeforeText.setPaintFlags(priceBeforeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceBeforeText.setVisibility(View.VISIBLE);
            buyTogetherLayout.setVisibility(View.VISIBLE);
        } else {
            // In any other buy mode, a positive deduction is subtracted from the list price: a
            // price of 30 with a deduction of 5 shows 25, with 30 struck through.
            double deductionPrice = localPaymentParamModel.getPaymentGarvoRiaModel().getDeductionAmount();

            if (deductionPrice > 0) {
                double priceBefore = localPaymentParamModel.getPaymentGarvoRiaModel().getPrice();
                priceText.setText(StringUtil.doubleWeiPriceUK(priceBefore - deductionPrice));
                priceBeforeText.setText(StringUtil.doubleWeiPriceUK(localPaymentParamModel.getPaymentGarvoRiaModel().getPrice()));
                priceBeforeText.setVisibility(View.VISIBLE);
                priceBeforeText.setPaintFlags(priceBeforeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                buyTogetherLayout.setVisibility(View.GONE);
            } else {
                // A zero or negative deduction shows the list price alone and hides both the
                // struck price and the buy-together row.
                double priceBefore = localPaymentParamModel.getPaymentGarvoRiaModel().getPrice();
                priceText.setText(StringUtil.doubleWeiPriceUK(priceBefore));
                priceBeforeText.setVisibility(View.GONE);
                buyTogetherLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setExpandView() {
        if (ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 6) != null) {
            ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 6).accessFunc(6, new Object[0], this);
            return;
        }

    }

    private void setOnClickDetail() {
        if (ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 7) != null) {
            ASMUtils.getInterface("4dbc756c42b467aa3d432e0ece025cd7", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Each tap on the price row sends a click trace, toggles the expandable section, and
        // updates the label and arrow.
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("a3f9fc9027a66cc945a3d95fec213d94", 1) != null) {
                    ASMUtils.getInterface("a3f9fc9027a66cc945a3d95fec213d94", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Adding "" turns the place ID into a string for the trace call.
                TPPaymentTraceHelp.sendPayClickDetail(localPaymentParamModel.getPlaceResponseModel().getPlaceID() + "", localPaymentParamModel);
                expandLayout.toggle();
                // The label and arrow follow isExpanded as read right after toggle. Expanded shows
                // the hide-details text with an up arrow; collapsed shows the view-details text
                // with a down arrow.
                if (expandLayout.isExpanded()) {
                    viewDetailText.setText(TPI18nUtil.getString(R.string.key_train_garvoria_pay_hide_details));
                    arrowImage.setImageResource(R.drawable.train_uk_point_up);
                } else {
                    viewDetailText.setText(TPI18nUtil.getString(R.string.key_train_garvoria_pay_view_details));
                    arrowImage.setImageResource(R.drawable.train_uk_point_down);
                }
            }
        });
    }

}
