/*
 * Tip choice sheet driven by clicks: initEvents reads the passed parameters and draws one donate
 * type, showDonateOption redraws the option row whenever the type changes, and a tapped option or
 * a typed keypad value becomes the choice, which onClickDone packs into the result. Two sets of
 * state are kept apart: currentDonateType is the type on screen, while chooseDonateType,
 * chooseOptionItem and isChooseOther describe the choice, which may belong to the other type.
 * Redrawing a type highlights the choice again only when its type matches. Keypad input, panel
 * slides and button creation are delegated to static helpers of TPNHSWindowActivity.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.business.split.SplitDonateOptionItemModel;
import com.eltatro.train.model.business.split.SplitDonateOptionModel;
import com.eltatro.train.model.local.TPLocalSplitTipChooseModel;
import com.eltatro.train.model.local.TPLocalSplitTipParamModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.eltatro.ubt.uk.helper.UKTraceInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Split&Tech tip window of the split summary (request 800): the traveller tips a fixed amount
 * (donate type 1) or a share of the split saving (type 2), from the options of the summary's
 * answer or typed on the keypad ("other"). Done returns the choice as "localSplitTipChooseModel";
 * clear returns "no tip".
 */
@Route(path = "/app/TPSplitTechTipActivity")
public class TPSplitTechTipActivity extends BaseActivity {
    @BindView(R.id.tv_split_save_amount)
    TextView tvSplitSaveAmount;

    @BindView(R.id.ll_tip_amount)
    LinearLayout llTipAmount;

    @BindView(R.id.tv_choose_change_tip_payment)
    TextView tvChooseChangeTipPayment;

    @BindView(R.id.tv_input_change_tip_payment)
    TextView tvInputChangeTipPayment;

    @BindView(R.id.btn_done)
    Button btnDone;

    @BindView(R.id.tv_clear)
    TextView tvClear;

    @BindView(R.id.ll_choose_mode)
    LinearLayout llChooseMode;

    @BindView(R.id.ll_input_mode)
    LinearLayout llInputMode;

    @BindView(R.id.tv_fixed_amount)
    TextView tvFixedAmount;

    @BindView(R.id.tv_input_hint)
    TextView tvInputHint;

    @BindView(R.id.tv_input_content)
    TextView tvInputContent;

    @BindView(R.id.view_cursor)
    View viewCursor;

    @BindView(R.id.tv_saving_rate)
    TextView tvSavingRate;

    @BindView(R.id.tv_input_saving)
    TextView tvInputSaving;

    /**
     * Null when the intent had no extras; initEvents then draws nothing and onClick reports a
     * saving of 0.
     */
    private TPLocalSplitTipParamModel localSplitTipParamModel;

    // 1 fixed amount, 2 share of the saving
    private int currentDonateType;

    // the last choice
    private boolean isChooseOther;
    /**
     * Null until something is chosen; at done, null means no result data is sent.
     */
    private SplitDonateOptionItemModel chooseOptionItem;
    /**
     * Can differ from currentDonateType after the type link is used, so switching back can
     * highlight the earlier choice again.
     */
    private int chooseDonateType;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_split_tech_tip);
        ServiceInfoUtil.pushPageInfo(TPSplitTechTipActivity.class.getSimpleName());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key leaves the model null.
            localSplitTipParamModel = (TPLocalSplitTipParamModel) bundle.getSerializable("localSplitTipParamModel");
        }
    }

    @Override
    protected void initListeners() {
        TPNHSWindowActivity.showAtBottom(this, viewCursor);
    }

    @Override
    protected void initData() {
        TPNHSWindowActivity.watchInputHint(tvInputContent, tvInputHint);
    }

    @Override
    protected void initEvents() {
        // Without parameters or options, the sheet stays as the layout built it, with no buttons.
        if (localSplitTipParamModel == null || CommonUtils.isEmptyOrNull(localSplitTipParamModel.getDonateOptions())) {
            return;
        }
        // Formatted once and shown on both the options panel and the keypad panel.
        String saveAmount = StringUtil.doubleWeiPriceUK(localSplitTipParamModel.getSaveAmount());
        tvSplitSaveAmount.setText(saveAmount);
        tvInputSaving.setText(saveAmount);

        TPLocalSplitTipChooseModel chooseModel = localSplitTipParamModel.getLocalSplitTipChooseModel();
        // An earlier tip is shown again; otherwise the window opens on the first option's type.
        if (chooseModel == null || !chooseModel.isDonate()) {
            // The first option in the list decides, so options listed as type 2 then type 1 open
            // on the share view.
            showDonateOption(localSplitTipParamModel.getDonateOptions().get(0).getDonateType());
        } else {
            isChooseOther = chooseModel.isChooseOther();
            chooseOptionItem = chooseModel.getChooseOptionItem();
            // Restored before showDonateOption so that chooseAlreadyDonateOption finds the type it
            // compares against.
            chooseDonateType = chooseModel.getDonateType();
            showDonateOption(chooseDonateType);
        }
    }

    private void switchDonateType() {
        // Any type other than 1 switches to 1.
        showDonateOption(currentDonateType == 1 ? 2 : 1);
    }

    /**
     * The options of one type, the change link naming the other type, and the keypad set for it.
     */
    private void showDonateOption(int donateType) {
        // Set before drawing, because chooseAlreadyDonateOption and the click handlers read it.
        currentDonateType = donateType;

        // Cleared here too, so a type with no option in the list leaves the row empty.
        llTipAmount.removeAllViews();
        List<SplitDonateOptionModel> optionList = localSplitTipParamModel.getDonateOptions();
        // Only the first option of the requested type is drawn; the break ignores later ones of
        // the same type.
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getDonateType() == donateType) {
                drawDonateButton(optionList.get(i));
                break;
            }
        }
        chooseAlreadyDonateOption();

        boolean isPercent = donateType == 2;
        // The link names the other type: on the share view it offers the amount view, and the
        // reverse.
        String changeText = TPI18nUtil.getString(isPercent ? R.string.key_split_tip_change_to_amount : R.string.key_split_tip_change_to_rate);
        tvChooseChangeTipPayment.setText(changeText);
        tvInputChangeTipPayment.setText(changeText);
        tvSavingRate.setVisibility(isPercent ? View.VISIBLE : View.GONE);
        tvFixedAmount.setVisibility(isPercent ? View.GONE : View.VISIBLE);
        tvInputHint.setVisibility(View.VISIBLE);
        tvInputHint.setText(TPI18nUtil.getString(isPercent ? R.string.key_train_enter_saving_percentage2 : R.string.key_train_enter_tip_amount));
        // Typed digits are dropped on every type change, so a value meant as an amount is never
        // read as a percent.
        tvInputContent.setText("");
    }

    private void drawDonateButton(SplitDonateOptionModel donateOption) {
        llTipAmount.removeAllViews();

        List<SplitDonateOptionItemModel> itemList = donateOption.getDonateOptionItemList();
        if (CommonUtils.isEmptyOrNull(itemList)) {
            return;
        }
        // The window width minus the dimension is split evenly, with integer division: a width of
        // 1000 px, a 40 px dimension and 4 items give buttons 240 px wide.
        int itemSize = (getWindow().getAttributes().width - getResources().getDimensionPixelOffset(R.dimen.common_32)) / itemList.size();
        for (SplitDonateOptionItemModel itemModel : itemList) {
            // The click handlers and chooseDonateOption read each button's tag as its
            // SplitDonateOptionItemModel, so every button built here must carry its item.
            TextView tvItem = TPNHSWindowActivity.createDonateItem(this, itemModel, itemModel.getDisplayName(), itemSize);
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickDonateOption(v);
                }
            });
            llTipAmount.addView(tvItem);
        }
    }

    private void onClickDonateOption(View v) {
        // The tag is the item the button was built from in drawDonateButton.
        SplitDonateOptionItemModel tag = (SplitDonateOptionItemModel) v.getTag();
        // "other" opens the keypad; the choice is made there with set tip
        if ("other".equalsIgnoreCase(tag.getItemValue()) || "other".equalsIgnoreCase(tag.getDisplayName())) {
            // The earlier choice is kept; only the keypad field is emptied before the keypad
            // slides in.
            tvInputContent.setText("");
            onSwitchMode(false);
            return;
        }
        // The choice takes the type on screen, which is what makes it match on a later redraw.
        chooseDonateType = currentDonateType;
        chooseOptionItem = tag;
        isChooseOther = false;
        // An amount is traced in the fee slot and a share in the proportion slot.
        UKTraceHelper.sendSplitTipTrace(currentDonateType == 1 ? UKTraceInfo.UK_TRACE_SPLIT_TIP_SELECT_AMOUNT : UKTraceInfo.UK_TRACE_SPLIT_TIP_SELECT_RATE,
                localSplitTipParamModel.getSaveAmount(), currentDonateType == 1 ? tag.getDisplayName() : null, currentDonateType == 1 ? null : tag.getDisplayName());
        chooseDonateOption((TextView) v);
    }

    private void chooseAlreadyDonateOption() {
        // There is nothing to highlight when nothing is chosen, the choice belongs to the other
        // type, or no buttons were drawn.
        if (chooseOptionItem == null || chooseDonateType != currentDonateType || llTipAmount.getChildCount() == 0) {
            return;
        }
        // a typed tip stands on the last ("other") button
        if (isChooseOther) {
            chooseDonateOption((TextView) llTipAmount.getChildAt(llTipAmount.getChildCount() - 1));
            return;
        }
        // Matched by itemValue, not by reference, since a restored choice arrives as a separate
        // deserialized object.
        for (int i = 0; i < llTipAmount.getChildCount(); i++) {
            TextView itemOption = (TextView) llTipAmount.getChildAt(i);
            SplitDonateOptionItemModel itemOptionModel = (SplitDonateOptionItemModel) itemOption.getTag();
            if (itemOptionModel.getItemValue().equals(chooseOptionItem.getItemValue())) {
                chooseDonateOption(itemOption);
                return;
            }
        }
    }

    private void chooseDonateOption(TextView textView) {
        // Every button goes back to its own label and the blue-on-white look before one is
        // highlighted.
        for (int i = 0; i < llTipAmount.getChildCount(); i++) {
            TextView itemOption = (TextView) llTipAmount.getChildAt(i);
            itemOption.setText(((SplitDonateOptionItemModel) itemOption.getTag()).getDisplayName());
            itemOption.setTextColor(getResources().getColor(R.color.common_blue));
            itemOption.setBackground(getResources().getDrawable(R.drawable.shadow_donate_white));
        }
        // Callers must set chooseOptionItem before this, since the label below reads it; both
        // onClickDonateOption and onClickSetTip do.
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackground(getResources().getDrawable(R.drawable.shadow_donate_blue));

        // a share shows the money it comes to above its label; a typed tip adds "edit"
        TPNHSWindowActivity.showChoiceText(textView, isChooseOther, currentDonateType, chooseOptionItem.getDisplayName(),
                chooseOptionItem.getItemValue(), localSplitTipParamModel.getSaveAmount());
    }

    @Override
    public void onClick(View v) {
        boolean isAmountType = currentDonateType == 1;
        // Falls back to 0 when no parameters arrived, so the traces still get a value.
        double saveAmount = localSplitTipParamModel == null ? 0 : localSplitTipParamModel.getSaveAmount();
        // The trace slots follow the type on screen, not chooseDonateType.
        String donateTo = chooseOptionItem == null ? null : chooseOptionItem.getDisplayName();
        String fee = isAmountType ? donateTo : null;
        String proportion = isAmountType ? null : donateTo;

        switch (v.getId()) {
            // Both close icons finish without setting a result.
            case R.id.iv_choose_close:
            case R.id.iv_input_close:
                ServiceInfoUtil.pushActionControl(TAG, v.getId() == R.id.iv_choose_close ? "iv_choose_close" : "iv_input_close");
                UKTraceHelper.sendSplitTipTrace(UKTraceInfo.UK_TRACE_SPLIT_TIP_CANCEL, saveAmount, null, null);
                finish();
                break;
            case R.id.tv_clear:
                ServiceInfoUtil.pushActionControl(TAG, "tv_clear");
                UKTraceHelper.sendSplitTipTrace(UKTraceInfo.UK_TRACE_SPLIT_TIP_CLEAR, saveAmount, fee, proportion);
                onClickClear();
                break;
            case R.id.tv_choose_change_tip_payment:
                ServiceInfoUtil.pushActionControl(TAG, "tv_choose_change");
                // The trace names the type being switched to: from the amount view it reports a
                // change to rate.
                UKTraceHelper.sendSplitTipTrace(isAmountType ? UKTraceInfo.UK_TRACE_SPLIT_TIP_CHOOSE_CHANGE_RATE : UKTraceInfo.UK_TRACE_SPLIT_TIP_CHOOSE_CHANGE_AMOUNT, saveAmount, fee, proportion);
                switchDonateType();
                break;
            case R.id.tv_input_change_tip_payment:
                ServiceInfoUtil.pushActionControl(TAG, "tv_input_change");
                UKTraceHelper.sendSplitTipTrace(isAmountType ? UKTraceInfo.UK_TRACE_SPLIT_TIP_INPUT_CHANGE_RATE : UKTraceInfo.UK_TRACE_SPLIT_TIP_INPUT_CHANGE_AMOUNT, saveAmount, fee, proportion);
                switchDonateType();
                break;
            case R.id.btn_done:
                ServiceInfoUtil.pushActionControl(TAG, "btn_done");
                UKTraceHelper.sendSplitTipTrace(UKTraceInfo.UK_TRACE_SPLIT_TIP_SELECT_DONE, saveAmount, fee, proportion);
                onClickDone();
                break;
            case R.id.btn_set_tip:
                ServiceInfoUtil.pushActionControl(TAG, "btn_set_tip");
                UKTraceHelper.sendSplitTipTrace(UKTraceInfo.UK_TRACE_SPLIT_TIP_SET_TIP, saveAmount, null, null);
                onClickSetTip(saveAmount);
                break;
            // Going back from the keypad discards the typed value and leaves the choice as it was.
            case R.id.iv_input_back:
                ServiceInfoUtil.pushActionControl(TAG, "iv_input_back");
                tvInputContent.setText("");
                onSwitchMode(true);
                break;
            case R.id.fl_keyboard_delete:
                TPNHSWindowActivity.deleteInput(TAG, tvInputContent);
                break;
            case R.id.tv_keyboard_0:
            case R.id.tv_keyboard_1:
            case R.id.tv_keyboard_2:
            case R.id.tv_keyboard_3:
            case R.id.tv_keyboard_4:
            case R.id.tv_keyboard_5:
            case R.id.tv_keyboard_6:
            case R.id.tv_keyboard_7:
            case R.id.tv_keyboard_8:
            case R.id.tv_keyboard_9:
                // The digit is taken from the key's own text.
                TPNHSWindowActivity.inputNumber(TAG, tvInputContent, ((TextView) v).getText().toString());
                break;
            case R.id.tv_keyboard_dot:
                TPNHSWindowActivity.inputDot(TAG, tvInputContent);
                break;
        }
    }

    /**
     * The typed value becomes the "other" choice: an amount as it is, a share as a fraction
     * (10 becomes "0.1", shown "10.00%").
     */
    private void onClickSetTip(double saveAmount) {
        String inputAmount = tvInputContent.getText().toString();
        // A true result from checkTipInput ends here with no choice; so does an empty row, since
        // there would be no last button to highlight.
        if (TPNHSWindowActivity.checkTipInput(this, inputAmount, currentDonateType == 2, saveAmount) || llTipAmount.getChildCount() == 0) {
            return;
        }
        // The options panel returns before the choice is recorded and highlighted.
        onSwitchMode(true);

        String itemValue = inputAmount;
        String displayName;
        if (currentDonateType == 1) {
            displayName = StringUtil.doubleWeiPriceUK(inputAmount);
        } else {
            double rate = Double.parseDouble(inputAmount);
            // The share is kept as a decimal string that onClickDone parses back with
            // Double.parseDouble.
            itemValue = String.valueOf(rate * 0.01);
            displayName = String.format(CommonUtils.getSystemLocale(), "%.2f", rate) + "%";
        }
        chooseDonateType = currentDonateType;
        chooseOptionItem = new SplitDonateOptionItemModel();
        chooseOptionItem.setItemValue(itemValue);
        chooseOptionItem.setDisplayName(displayName);
        isChooseOther = true;
        // The typed choice replaces any option choice and lands on the last button.
        chooseDonateOption((TextView) llTipAmount.getChildAt(llTipAmount.getChildCount() - 1));
    }

    private void onClickClear() {
        TPLocalSplitTipChooseModel chooseModel = new TPLocalSplitTipChooseModel();
        // An explicit no-tip choice, as opposed to a done with nothing chosen, which sends no
        // data.
        chooseModel.setDonate(false);
        Intent intent = new Intent();
        intent.putExtra("localSplitTipChooseModel", chooseModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With nothing chosen the summary keeps its tip. A share is turned into money of the saving,
     * rounded half up to pence, shown with its percent: 25 x 0.1 gives 2.50 "(10.00%)".
     */
    private void onClickDone() {
        if (chooseOptionItem == null) {
            // RESULT_OK with no intent data.
            setResult(RESULT_OK);
            finish();
            return;
        }
        TPLocalSplitTipChooseModel chooseModel = new TPLocalSplitTipChooseModel();
        chooseModel.setDonate(true);
        chooseModel.setChooseOther(isChooseOther);
        chooseModel.setDonateType(chooseDonateType);
        chooseModel.setChooseOptionItem(chooseOptionItem);

        // Options named "other" never reach here, since onClickDonateOption returns before
        // choosing them, so the value is a number.
        double itemValue = Double.parseDouble(chooseOptionItem.getItemValue());
        if (chooseDonateType == 1) {
            // An amount is used as it is, with its own label.
            chooseModel.setDonateAmount(itemValue);
            chooseModel.setDonateDisplay(chooseOptionItem.getDisplayName());
        } else {
            // The product is computed in double and only then rounded to two places.
            double tipAmount = new BigDecimal(localSplitTipParamModel.getSaveAmount() * itemValue)
                    .setScale(2, RoundingMode.HALF_UP).doubleValue();
            chooseModel.setDonateAmount(tipAmount);
            // The percent is rebuilt from the fraction, so a typed 15 shows as "(15.00%)".
            chooseModel.setDonateDisplay(StringUtil.doubleWeiPriceUK(tipAmount)
                    + String.format(CommonUtils.getSystemLocale(), "(%.2f%%)", itemValue * 100));
        }
        Intent intent = new Intent();
        intent.putExtra("localSplitTipChooseModel", chooseModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation; the closing sheet slides down.
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    /**
     * Slides between the options and the keypad.
     */
    public void onSwitchMode(boolean showChoose) {
        // The two panels always move opposite ways: showing the options brings them in from the
        // left and pushes the keypad out to the right.
        TPNHSWindowActivity.slidePanel(this, llChooseMode, showChoose ? R.anim.slide_in_from_left : R.anim.slide_out_to_left, showChoose);
        TPNHSWindowActivity.slidePanel(this, llInputMode, showChoose ? R.anim.slide_out_to_right : R.anim.slide_in_from_right, !showChoose);
    }
}
