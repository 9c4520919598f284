/*
 * Inflates a card detail panel and, once it is given a local card model and an order detail model,
 * fills its labels, colors and dates in one pass. Construction inflates
 * garvoria_detail_view_layout into this view and binds the child views through ButterKnife.
 * setTPGarvoRiaLocalModel stores both models and runs initView, which calls setDetailInfo. The
 * flags on the local model choose the layout, and the order model supplies the names and two
 * validity dates, formatted by DateUtil.getUKDataFormatGarvoRia. Each method first defers to an
 * ASMUtils handler under this class key, using indexes 1 to 4.
 */
package com.eltatro.garvoria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.model.TPGarvoRiaLocalModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaInfoModel;
import com.eltatro.train.R;
import com.eltatro.train.utils.DateUtil;

/**
 * Card detail panel with three layouts: 16-17 Saver, second cardholder, and plain card. Its fields
 * stay empty until setTPGarvoRiaLocalModel supplies both models.
 */
public class GarvoRiaDetailView extends RelativeLayout {

    /**
     * Value text views, which setDetailInfo fills and colors to match their titles.
     */
    @BindView(R.id.issuedName)
    TextView issuedName;
    @BindView(R.id.validUntilName)
    TextView validUntilName;
    @BindView(R.id.validUntilSaveName)
    TextView validUntilSaveName;
    @BindView(R.id.cardholderName)
    TextView cardholderName;
    Unbinder unbinder;

    /**
     * Label views whose string depends on the branch. For example, validUntilTitle reads
     * garvoria_season_tickets on a Saver card and garvoria_valid_until otherwise.
     */
    @BindView(R.id.issuedTitle)
    TextView issuedTitle;
    @BindView(R.id.validUntilTitle)
    TextView validUntilTitle;
    @BindView(R.id.validUntilSaveTitle)
    TextView validUntilSaveTitle;
    @BindView(R.id.validUntilTitle2)
    TextView validUntilTitle2;
    @BindView(R.id.validUntilSaveTitle2)
    TextView validUntilSaveTitle2;
    @BindView(R.id.cardholderTitle)
    TextView cardholderTitle;

    /**
     * Row containers bound from the layout. setDetailInfo changes only two of them: it hides
     * validUntilSaveLayout on a plain card, and it gives saverLayout corner_bg when the Saver part
     * has expired.
     */
    @BindView(R.id.validUntilSaveLayout)
    RelativeLayout validUntilSaveLayout;
    @BindView(R.id.CardholderLayout)
    RelativeLayout CardholderLayout;
    @BindView(R.id.saverLayout)
    RelativeLayout saverLayout;
    @BindView(R.id.validUntilLayout)
    RelativeLayout validUntilLayout;
    @BindView(R.id.issuedLayout)
    RelativeLayout issuedLayout;

    /**
     * Both models stay null until setTPGarvoRiaLocalModel runs, and setDetailInfo dereferences
     * both without a check, so neither may be passed as null.
     */
    private TPGarvoRiaLocalModel tPGarvoRiaLocalModel;
    private TPUserOrderGarvoRiaDetailModel tpUserOrderGarvoRiaDetailModel;
    private Context context;

    /**
     * The one- and two-argument constructors chain to the three-argument one with null attributes
     * and style 0, so every path stores the context and inflates exactly once.
     */
    public GarvoRiaDetailView(Context context) {
        this(context, null);
    }

    public GarvoRiaDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GarvoRiaDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    /**
     * Returns this, so a caller can create the view and fill it in one expression, and calling it
     * again replaces both models and rewrites the texts and colors. When a handler exists at index
     * 1, its result is returned instead and nothing is stored or drawn.
     */
    public GarvoRiaDetailView setTPGarvoRiaLocalModel(TPGarvoRiaLocalModel tPGarvoRiaLocalModel, TPUserOrderGarvoRiaDetailModel tpUserOrderGarvoRiaDetailModel) {
        if (ASMUtils.getInterface("8207b4c2c6e523fbbc2035095dc953b9", 1) != null) {
            return (GarvoRiaDetailView) ASMUtils.getInterface("8207b4c2c6e523fbbc2035095dc953b9",1).accessFunc(1, new Object[]{tPGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel}, this);
        }
        this.tPGarvoRiaLocalModel = tPGarvoRiaLocalModel;
        this.tpUserOrderGarvoRiaDetailModel = tpUserOrderGarvoRiaDetailModel;
        initView();
        return this;
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("8207b4c2c6e523fbbc2035095dc953b9", 2) != null) {
            ASMUtils.getInterface("8207b4c2c6e523fbbc2035095dc953b9",2).accessFunc(2, new Object[]{context}, this);
            return ;
        }
        // Inflating with this as the parent attaches the layout's children to this view and
        // returns this, so ButterKnife.bind resolves every @BindView field against them. A
        // required id missing from the layout fails here, during construction.
        View rootView = LayoutInflater.from(context).inflate(R.layout.garvoria_detail_view_layout, this);
        unbinder = ButterKnife.bind(rootView);
    }

    private void initView() {
        if (ASMUtils.getInterface("8207b4c2c6e523fbbc2035095dc953b9", 3) != null) {
            ASMUtils.getInterface("8207b4c2c6e523fbbc2035095dc953b9",3).accessFunc(3, new Object[0], this);
            return ;
        }
        // This is initView's only step, and it runs after both models are stored because
        // setDetailInfo reads the fields directly.
        setDetailInfo();
    }

    private void setDetailInfo() {
        if (ASMUtils.getInterface("8207b4c2c6e523fbbc2035095dc953b9", 4) != null) {
            ASMUtils.getInterface("8207b4c2c6e523fbbc2035095dc953b9",4).accessFunc(4, new Object[0], this);
            return ;
        }
        // Branch order decides the layout. The Saver flag is checked first, so a card flagged as
        // both 16-17 Saver and second cardholder takes this branch and shows TrainPal in the
        // cardholder row instead of the second holder's name.
        if (tPGarvoRiaLocalModel.isIs1617Save()) {//16-17 Saver卡
            issuedTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
            issuedName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_field));
            issuedTitle.setText(getResources().getString(R.string.garvoria_issued_to_name));
            // getGarvoriaUserInfo() must have at least one entry, or get(0) throws. The name is
            // first and last joined by one space. A null first name prints as "null" followed by
            // the last name.
            issuedName.setText(tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(0).getFirstName() + " " + tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(0).getLastName());

            cardholderTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
            cardholderName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_field));
            cardholderTitle.setText(getResources().getString(R.string.garvoria_issued_name));
            cardholderName.setText(getResources().getString(R.string.Trainpal));

            // Both date rows are filled with the same two dates whichever way this goes; the
            // expiry flag changes only the labels, the colors and the saverLayout background.
            if (tPGarvoRiaLocalModel.isSaverPartExpired()) {
                // 展示上一段有效日期
                saverLayout.setBackgroundResource(R.drawable.corner_bg);
                // In this state the season row, which is still valid, takes the issued_to_part
                // color rather than the header color used while the Saver part is current.
                validUntilTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_part));
                validUntilTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_part));
                validUntilName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_part));
                validUntilTitle.setText(getResources().getString(R.string.garvoria_season_tickets));
                validUntilTitle2.setText(getResources().getString(R.string.garvoria_valid_until_ok));
                // The season date comes from getSeasonValidUtil and the Saver date from
                // getValidUtil. Both pass through DateUtil.getUKDataFormatGarvoRia.
                validUntilName.setText(DateUtil.getUKDataFormatGarvoRia(tpUserOrderGarvoRiaDetailModel.getSeasonValidUtil()));
                // 设置Saver展示为过期展示
                validUntilSaveTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_exp_par));
                validUntilSaveTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_exp_par));
                validUntilSaveName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_exp_par));
                validUntilSaveTitle.setText(getResources().getString(R.string.garvoria_16_17_saver));
                validUntilSaveTitle2.setText(getResources().getString(R.string.garvoria_valid_has_expired));
                validUntilSaveName.setText(DateUtil.getUKDataFormatGarvoRia(tpUserOrderGarvoRiaDetailModel.getValidUtil()));
            } else {
                // 仅展示两段有效日期
                validUntilTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
                validUntilTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
                validUntilName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_field));
                validUntilTitle.setText(getResources().getString(R.string.garvoria_season_tickets));
                validUntilTitle2.setText(getResources().getString(R.string.garvoria_valid_until));
                validUntilName.setText(DateUtil.getUKDataFormatGarvoRia(tpUserOrderGarvoRiaDetailModel.getSeasonValidUtil()));
                // 设置Saver展示为有效期展示
                validUntilSaveTitle.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
                validUntilSaveTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_to_header));
                validUntilSaveName.setTextColor(getResources().getColor(R.color.color_garvoria_16_17_issued_field));
                validUntilSaveTitle.setText(getResources().getString(R.string.garvoria_16_17_saver_is));
                validUntilSaveTitle2.setText(getResources().getString(R.string.garvoria_valid_until));
                validUntilSaveName.setText(DateUtil.getUKDataFormatGarvoRia(tpUserOrderGarvoRiaDetailModel.getValidUtil()));
            }

        } else if (tPGarvoRiaLocalModel.isIs2ndCardHolder()) {// 有第二持卡人信息，签发方显示为TrainPal
            // Second-cardholder layout: the issuer moves from the cardholder row to the lower
            // validUntilSave row, which frees the cardholder row for the second holder.
            issuedTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            issuedName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            issuedTitle.setText(getResources().getString(R.string.garvoria_issued_to_name));
            issuedName.setText(tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(0).getFirstName() + " " + tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(0).getLastName());

            cardholderTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            cardholderName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            cardholderTitle.setText(getResources().getString(R.string.garvoria_2nd_cardholder_name));
            // Reads entry 1, so getGarvoriaUserInfo() must hold at least two entries or get(1)
            // throws IndexOutOfBoundsException. For example, a list holding only the primary
            // holder fails on this line.
            cardholderName.setText(tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(1).getFirstName() + " " + tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(1).getLastName());

            validUntilTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            validUntilTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            validUntilName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            validUntilTitle.setText(getResources().getString(R.string.garvoria_valid_until));
            // Only one date is shown in this branch, the card validity from getValidUtil, so the
            // second title is hidden rather than given text.
            validUntilTitle2.setVisibility(GONE);
            validUntilName.setText(DateUtil.getUKDataFormatGarvoRia(tpUserOrderGarvoRiaDetailModel.getValidUtil()));

            validUntilSaveTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            validUntilSaveTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            validUntilSaveName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            // The validUntilSave row is reused here for the issuer label and the TrainPal string,
            // and its second title is hidden as well.
            validUntilSaveTitle.setText(getResources().getString(R.string.garvoria_issued_name));
            validUntilSaveTitle2.setVisibility(GONE);
            validUntilSaveName.setText(getResources().getString(R.string.Trainpal));
        }
        else {//普通卡
            // Plain card, reached when neither flag is set. It matches the second-cardholder
            // layout except that the issuer stays in the cardholder row, so getGarvoriaUserInfo()
            // needs only one entry.
            issuedTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            issuedName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            issuedTitle.setText(getResources().getString(R.string.garvoria_issued_to_name));
            issuedName.setText(tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(0).getFirstName() + " " + tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(0).getLastName());

            cardholderTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            cardholderName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            cardholderTitle.setText(getResources().getString(R.string.garvoria_issued_name));
            cardholderName.setText(getResources().getString(R.string.Trainpal));

            validUntilTitle.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            validUntilTitle2.setTextColor(getResources().getColor(R.color.color_garvoria_issued_to_header));
            validUntilName.setTextColor(getResources().getColor(R.color.color_garvoria_issued_field));
            validUntilTitle.setText(getResources().getString(R.string.garvoria_valid_until));
            validUntilTitle2.setVisibility(GONE);
            validUntilName.setText(DateUtil.getUKDataFormatGarvoRia(tpUserOrderGarvoRiaDetailModel.getValidUtil()));

            // With no Saver date and no second holder, the whole lower row is hidden, so none of
            // its three views needs text.
            validUntilSaveLayout.setVisibility(GONE);
        }
    }
}
