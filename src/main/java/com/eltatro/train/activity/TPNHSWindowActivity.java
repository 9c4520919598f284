/*
 * Runs a bottom-anchored donation picker where the user either taps a preset button or types a
 * custom amount or percentage on an on-screen keypad, then returns the result. Intent data feeds
 * setData, which fills the texts from the first option and draws the button row for one donate
 * type (1 is a fixed amount, 2 is a percentage of the saved amount). Taps update a shared
 * last-choice state (isChooseOther, chooseOptionItem, chooseDonateType), which is restored
 * whenever the row is redrawn. Done or Clear builds a TPLocalNHSChooseModel, sends it to the
 * static listener and returns it as the activity result. Two panels, choose and input, slide in
 * and out in place of each other.
 */
package com.eltatro.train.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.business.TPDonateButtonModel;
import com.eltatro.train.model.business.TPDonateOptionItemModel;
import com.eltatro.train.model.business.TPDonateOptionModel;
import com.eltatro.train.model.local.TPLocalNHSChooseModel;
import com.eltatro.train.model.local.TPLocalNHSParamModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.eltatro.ubt.uk.helper.UKTraceInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Shown as a window fixed to the bottom of the screen at full display width, with a closing
 * animation that leaves toward the bottom.
 */
@Route(path = "/app/TPNHSWindowActivity")
public class TPNHSWindowActivity extends BaseActivity {
    @BindView(R.id.ll_choose_mode)
    LinearLayout llChooseMode;

    @BindView(R.id.ll_input_mode)
    LinearLayout llInputMode;

    @BindView(R.id.tv_label)
    TextView tv_label;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.btn_done)
    Button btnDone;

    @BindView(R.id.tv_secondLabel)
    TextView tv_secondLabel;
    @BindView(R.id.iv_image)
    ImageView iv_image;


    @BindView(R.id.tv_fixed_amount)
    TextView tvFixedAmount;

    @BindView(R.id.ll_tip_amount)
    LinearLayout llTipAmount;

    @BindView(R.id.tv_input_content)
    TextView tvInputContent;

    @BindView(R.id.tv_input_hint)
    TextView tvInputHint;

    @BindView(R.id.view_cursor)
    View viewCursor;

    @BindView(R.id.tv_clear)
    TextView tvClear;

    private TPLocalNHSParamModel localNHSParamModel;


    /**
     * Receives the final choice on Done or Clear, in addition to the activity result; it gets null
     * when Done is pressed with nothing chosen.
     */
    public interface OnDonateListener {
        void onChooseDonate(TPLocalNHSChooseModel model);
    }

    /**
     * Static, so it outlives any one instance; onDestroy resets it to null.
     */
    public static OnDonateListener onDonateListener;

    //捐赠金额/百分比
    private int currentDonateType;


    //最后一次选择的参数
    private boolean isChooseOther;
    /**
     * Last committed choice; for a custom entry it is a new item built from the keypad input, not
     * one of the drawn buttons.
     */
    private TPDonateOptionItemModel chooseOptionItem;
    /**
     * Type (1 amount, 2 percent) the committed choice belongs to; it can differ from
     * currentDonateType after the user switches tabs without picking again.
     */
    private int chooseDonateType;

    /**
     * Starts as the first option's value in setTextData; a restored earlier choice overwrites it
     * afterwards in setData.
     */
    private String donationType;

    /**
     * The layout must be set before getIntentData runs, and later steps read the bound views and
     * localNHSParamModel.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_nhs_window);
        ServiceInfoUtil.pushPageInfo(TPNHSWindowActivity.class.getSimpleName());
        getIntentData();
    }

    /**
     * 获取数据
     */
    private void getIntentData() {
        // Without extras, localNHSParamModel stays null and setData draws nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        localNHSParamModel = (TPLocalNHSParamModel) bundle.getSerializable("localNHSWindowParamModel");
    }

    @Override
    protected void initListeners() {
        // Sets the window width that drawDonateButton later divides among its buttons.
        showAtBottom(this, viewCursor);
    }

    /**
     * This and the other protected static members serve TPSplitTechTipActivity too (same keypad).
     */
    protected static void showAtBottom(Activity activity, View viewCursor) {
        // Makes the window as wide as the display and pins it to the bottom, then starts a
        // blinking cursor on the keypad input line.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Window window = activity.getWindow();
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = size.x;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);

        // Fades from opaque to clear over 600 ms, then back again, forever, so one full blink
        // takes 1200 ms.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);//新建动画，由不透明到全透明
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);//动画的重复次数
        animation.setRepeatMode(Animation.REVERSE);//设置反方向执行
        viewCursor.startAnimation(animation);
    }

    @Override
    protected void initData() {
        watchInputHint(tvInputContent, tvInputHint);
    }

    /**
     * Keeps the hint visible only while the input text is empty, so the hint and typed digits
     * never show together.
     */
    protected static void watchInputHint(TextView tvInputContent, final View tvInputHint) {
        tvInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isInputEmpty = s.toString().isEmpty();
                tvInputHint.setVisibility(isInputEmpty ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initEvents() {
        setData();
    }

    /**
     * 填充数据
     */
    private void setData() {
        // Missing params or an empty option list leave the panel blank and skip restoring any
        // choice.
        if (localNHSParamModel == null) {
            return;
        }
        List<TPDonateOptionModel> optionList = localNHSParamModel.getDonateOptions();
        if (CommonUtils.isEmptyOrNull(optionList)) {
            return;
        }

        setTextData();

        // With no earlier donation, the first option's type decides which row opens; otherwise the
        // saved choice is restored and its type's row is shown, so its button comes up
        // highlighted.
        TPLocalNHSChooseModel chooseModel = localNHSParamModel.getLocalNHSChooseModel();
        if (chooseModel == null || !chooseModel.isDonate()) {
            int defaultDonateType = optionList.get(0).getDonateType();
            showDonateOption(defaultDonateType);
        } else {
            isChooseOther = chooseModel.isChooseOther();
            chooseOptionItem = chooseModel.getChooseOptionItem();
            chooseDonateType = chooseModel.getDonateType();
            // Runs after setTextData, so a restored donation type wins over the first option's
            // value.
            donationType = chooseModel.getDonationType();
            showDonateOption(chooseDonateType);
        }
    }

    private void setTextData() {
        // Every text comes from the first option only, whatever type is shown later; empty fields
        // keep the layout's own text.
        TPDonateOptionModel donateOptionModel = localNHSParamModel.getDonateOptions().get(0);
        if (donateOptionModel == null) {
            return;
        }
        donationType = donateOptionModel.getDonationType();
        if (!CommonUtils.isEmptyOrNull(donateOptionModel.getImageUrl())) {
            Glide.with(mContext)
                    .load(donateOptionModel.getImageUrl())
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .placeholder(R.drawable.icon_nhs_place)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(iv_image);

        }
        if (!CommonUtils.isEmptyOrNull(donateOptionModel.getMainTitle())) {
            tv_label.setText(donateOptionModel.getMainTitle());
        }
        if (!CommonUtils.isEmptyOrNull(donateOptionModel.getSubTitle())) {
            tv_secondLabel.setText(donateOptionModel.getSubTitle());
        }
        if (!CommonUtils.isEmptyOrNull(donateOptionModel.getMainBody())) {
            tv_message.setText(donateOptionModel.getMainBody());
        }

        if (!CommonUtils.isEmptyOrNull(donateOptionModel.getRemarks())) {
            tv_remark.setText(donateOptionModel.getRemarks());
        }

        // The first button of type OK with non-empty text labels the Done button; the return stops
        // the scan after that match.
        if (!CommonUtils.isEmptyOrNull(donateOptionModel.getDonateButtonList())) {
            for (int i = 0; i < donateOptionModel.getDonateButtonList().size(); i++) {
                TPDonateButtonModel tpDonateButtonModel = donateOptionModel.getDonateButtonList().get(i);
                if ("OK".equalsIgnoreCase(tpDonateButtonModel.getButtonType()) && !CommonUtils.isEmptyOrNull(tpDonateButtonModel.getButtonText())) {
                    btnDone.setText(tpDonateButtonModel.getButtonText());
                    return;
                }
            }
        }
    }


    /**
     * 切换百分比  金额
     */
    private void switchDonateType() {
        // Toggles between 1 (amount) and 2 (percent); any value other than 1 leads to 1.
        if (currentDonateType == 1) {
            showDonateOption(2);
        } else {
            showDonateOption(1);
        }
    }

    /**
     * 显示选择项
     */
    private void showDonateOption(int donateType) {
        // currentDonateType is the tab on screen, read by the keypad check, the trace events and
        // the highlight logic.
        currentDonateType = donateType;

        llTipAmount.removeAllViews();
        List<TPDonateOptionModel> optionList = localNHSParamModel.getDonateOptions();
        // Only the first option with a matching type is drawn; with no match the row stays empty.
        for (int i = 0; i < optionList.size(); i++) {
            TPDonateOptionModel donateOption = optionList.get(i);
            if (donateOption.getDonateType() == donateType) {
                drawDonateButton(donateOption);
                break;
            }
        }

        // Reapplies the committed choice to the freshly built buttons, since removing and
        // redrawing them loses the highlight.
        chooseAlreadyDonateOption();

        // Each redraw also resets the input panel: empty text, visible hint and the amount prompt
        // text.
        tvFixedAmount.setVisibility(View.VISIBLE);
        tvInputHint.setVisibility(View.VISIBLE);
        tvInputHint.setText(TPI18nUtil.getString(R.string.key_train_enter_tip_amount));
        tvInputContent.setText("");
        tvInputContent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /**
     * 绘制捐赠按钮组
     */
    private void drawDonateButton(TPDonateOptionModel donateOption) {
        // Clears any buttons from an earlier type before adding this option's items.
        llTipAmount.removeAllViews();

        List<TPDonateOptionItemModel> itemList = donateOption.getDonateOptionItemList();
        int itemCount = itemList.size();
        int itemSpace = getResources().getDimensionPixelOffset(R.dimen.common_32);
        int screenWidth = getWindow().getAttributes().width - itemSpace;
        // Splits the window width, less the common_32 margin, evenly into square buttons; with a
        // width of 1080 px, a 96 px margin and 4 items, each is 246 px. itemCount is the divisor,
        // so the item list must not be empty.
        int itemSize = screenWidth / itemCount;
        for (int i = 0; i < itemCount; i++) {
            TPDonateOptionItemModel itemModel = itemList.get(i);

            TextView tvItem = createDonateItem(this, itemModel, itemModel.getDisplayName(), itemSize);
            tvItem.setLineSpacing(getResources().getDimension(R.dimen.common_2), 1);
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickDonateOption(v);
                }
            });
            llTipAmount.addView(tvItem);
        }
    }

    /**
     * The tag holds the item model that click and highlight code reads back; it is typed Object so
     * other screens can attach their own item type.
     */
    protected static TextView createDonateItem(Context context, Object itemModel, String displayName, int itemSize) {
        TextView tvItem = new TextView(context);
        tvItem.setTag(itemModel);
        tvItem.setWidth(itemSize);
        tvItem.setHeight(itemSize);
        tvItem.setText(displayName);
        tvItem.setGravity(Gravity.CENTER);
        tvItem.setTypeface(tvItem.getTypeface(), Typeface.BOLD);
        tvItem.setTextColor(context.getResources().getColor(R.color.common_blue));
        tvItem.setBackground(context.getResources().getDrawable(R.drawable.shadow_donate_white));
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.common_16));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        tvItem.setLayoutParams(layoutParams);
        return tvItem;
    }

    /**
     * 点击捐赠按钮
     */
    private void onClickDonateOption(View v) {
        TPDonateOptionItemModel tag = (TPDonateOptionItemModel) v.getTag();
        // An 'other' button is found by value or label, ignoring case; it commits nothing and just
        // opens the keypad with empty input, and committing happens in onClickSetTip.
        if ("other".equalsIgnoreCase(tag.getItemValue()) || "other".equalsIgnoreCase(tag.getDisplayName())) {
            tvInputContent.setText("");
            onSwitchMode(false);
        } else {
            // A preset tap commits the shown tab's type and clears any custom-entry state before
            // highlighting.
            chooseDonateType = currentDonateType;
            chooseOptionItem = tag;
            isChooseOther = false;

            TextView textView = (TextView) v;
            chooseDonateOption(textView);
        }
    }

    /**
     * 显示当前选择
     */
    private void chooseAlreadyDonateOption() {
        // Nothing is highlighted until a choice exists.
        if (chooseOptionItem == null) {
            return;
        }
        // 已选择 other
        if (isChooseOther && chooseDonateType == currentDonateType) {
            // A custom choice is shown on the last button, which is the other button's position,
            // but only when the committed type matches the tab on screen.
            TextView textView = (TextView) llTipAmount.getChildAt(llTipAmount.getChildCount() - 1);
            chooseDonateOption(textView);
            return;
        }

        // Otherwise the button whose itemValue equals the committed value by exact string match is
        // highlighted; with no match, no button is.
        for (int i = 0; i < llTipAmount.getChildCount(); i++) {
            TextView itemOption = (TextView) llTipAmount.getChildAt(i);
            TPDonateOptionItemModel itemOptionModel = (TPDonateOptionItemModel) itemOption.getTag();
            if (itemOptionModel.getItemValue().equals(chooseOptionItem.getItemValue())) {
                chooseDonateOption(itemOption);
                return;
            }
        }
    }

    /**
     * 选择捐赠选项
     */
    private void chooseDonateOption(TextView textView) {
        // Resets every button to its plain label and white style first, so that only one stays
        // highlighted.
        for (int i = 0; i < llTipAmount.getChildCount(); i++) {
            TextView itemOption = (TextView) llTipAmount.getChildAt(i);
            TPDonateOptionItemModel itemOptionModel = (TPDonateOptionItemModel) itemOption.getTag();

            itemOption.setText(itemOptionModel.getDisplayName());
            itemOption.setTextColor(getResources().getColor(R.color.common_blue));
            itemOption.setBackground(getResources().getDrawable(R.drawable.shadow_donate_white));
        }
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackground(getResources().getDrawable(R.drawable.shadow_donate_blue));

        checkChooseOptionDisplay(textView);
    }

    /**
     * 检查选择项的文案显示
     */
    private void checkChooseOptionDisplay(TextView textView) {
        // 已选择 other
        boolean isOther = isChooseOther && chooseDonateType == currentDonateType;
        // Passes the committed item, not the tapped button's tag, so the text reflects
        // chooseOptionItem; callers set it before calling.
        showChoiceText(textView, isOther, currentDonateType, chooseOptionItem.getDisplayName(), chooseOptionItem.getItemValue(), localNHSParamModel.getSaveAmount());
    }

    /**
     * Builds the highlighted button's text; the span shrinks to 0.81 of full size everything from
     * spanStart to the end, leaving the first line full size.
     */
    protected static void showChoiceText(TextView textView, boolean isOther, int donateType, String displayName, String itemValue, double saveAmount) {
        String percentText;
        int spanStart;
        // Custom amount: the label the user set stays full size, and only the appended edit line
        // is shrunk.
        if (isOther && donateType == 1) {
            percentText = displayName;
            spanStart = percentText.length();
        } else if (isOther || donateType == 2) {
            // In percent mode the item value is a fraction of the saved amount. The computed
            // money is shown first and the percent label below it. A preset percent button also
            // shows its money value.
            percentText = StringUtil.doubleWeiPriceUK(saveAmount * Double.parseDouble(itemValue));
            // Example: saveAmount 20 with itemValue 0.1 shows the money for 2 first; the label
            // below is shrunk. A custom percent takes this branch too, since its itemValue already
            // holds the fraction.
            spanStart = percentText.length();
            percentText += "\n" + displayName;
        } else {
            // Preset amount buttons keep their plain label.
            return;
        }
        // A custom entry also gets an edit line, telling the user a tap reopens the keypad.
        if (isOther) {
            percentText += "\n" + TPI18nUtil.getString(R.string.key_train_app_com_edit);
        }
        SpannableString spannableString = new SpannableString(percentText);
        spannableString.setSpan(new RelativeSizeSpan(0.81f), spanStart, percentText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    /**
     * Routes every bound click by view id; keypad digits share one case and read their own text as
     * the digit to add.
     */
    @OnClick({2131297026, 2131297061, 2131296495, 2131297060, 2131296472, 2131298249, 2131298383, 2131298384,
            2131298385, 2131298386, 2131298387, 2131298388, 2131298389, 2131298390, 2131298391, 2131298392, 2131298393,
            2131296869})
    @Override
    public void onClick(View v) {
        // donateTo is read before any switch, so trace events report the choice as it stood at the
        // tap; it goes into the third trace slot for amount and the fourth for percent.
        boolean isAmountType = currentDonateType == 1;
        double saveAmount = localNHSParamModel.getSaveAmount();
        String donateTo = null;
        if (chooseOptionItem != null) {
            donateTo = chooseOptionItem.getDisplayName();
        }

        switch (v.getId()) {
            case R.id.iv_choose_close:
                ServiceInfoUtil.pushActionControl(TPNHSWindowActivity.class.getSimpleName(), "iv_choose_close");
                UKTraceHelper.sendSplitTipTrace(UKTraceInfo.UK_TRACE_SPLIT_TIP_CANCEL, saveAmount, null, null);
                finish();
                break;
            case R.id.tv_clear:
                ServiceInfoUtil.pushActionControl(TPNHSWindowActivity.class.getSimpleName(), "tv_clear");
                UKTraceHelper.sendSplitTipTrace(UKTraceInfo.UK_TRACE_SPLIT_TIP_CLEAR, saveAmount, isAmountType ? donateTo : null, isAmountType ? null : donateTo);
                onClickClear();
                break;
            case R.id.tv_choose_change_tip_payment:
                ServiceInfoUtil.pushActionControl(TPNHSWindowActivity.class.getSimpleName(), "tv_choose_change");
                // The event constant is picked from the tab being left, before switchDonateType
                // changes it.
                UKTraceHelper.sendSplitTipTrace(isAmountType ? UKTraceInfo.UK_TRACE_SPLIT_TIP_CHOOSE_CHANGE_RATE : UKTraceInfo.UK_TRACE_SPLIT_TIP_CHOOSE_CHANGE_AMOUNT, saveAmount, isAmountType ? donateTo : null, isAmountType ? null : donateTo);
                switchDonateType();
                break;
            case R.id.btn_done:
                ServiceInfoUtil.pushActionControl(TPNHSWindowActivity.class.getSimpleName(), "btn_done");
                UKTraceHelper.sendSplitTipTrace(UKTraceInfo.UK_TRACE_SPLIT_TIP_SELECT_DONE, saveAmount, isAmountType ? donateTo : null, isAmountType ? null : donateTo);
                onClickDone();
                break;
            case R.id.btn_set_tip:
                ServiceInfoUtil.pushActionControl(TPNHSWindowActivity.class.getSimpleName(), "btn_set_tip");
                UKTraceHelper.sendSplitTipTrace(UKTraceInfo.UK_TRACE_SPLIT_TIP_SET_TIP, saveAmount, null, null);
                onClickSetTip();
                break;

            case R.id.iv_input_close:
                ServiceInfoUtil.pushActionControl(TPNHSWindowActivity.class.getSimpleName(), "iv_input_close");
                UKTraceHelper.sendSplitTipTrace(UKTraceInfo.UK_TRACE_SPLIT_TIP_CANCEL, saveAmount, null, null);
                finish();
                break;
            case R.id.iv_input_back:
                ServiceInfoUtil.pushActionControl(TPNHSWindowActivity.class.getSimpleName(), "iv_input_back");
                // Going back drops the typed text and returns to the choose panel without changing
                // the committed choice.
                tvInputContent.setText("");
                onSwitchMode(true);
                break;
            case R.id.fl_keyboard_delete:
                onKeyboardDelete();
                break;
            case R.id.tv_keyboard_1:
            case R.id.tv_keyboard_2:
            case R.id.tv_keyboard_3:
            case R.id.tv_keyboard_4:
            case R.id.tv_keyboard_5:
            case R.id.tv_keyboard_6:
            case R.id.tv_keyboard_7:
            case R.id.tv_keyboard_8:
            case R.id.tv_keyboard_9:
            case R.id.tv_keyboard_0:
                TextView textView = (TextView) v;
                onKeyboardNumberInput(textView.getText().toString());
                break;
            case R.id.tv_keyboard_dot:
                onKeyboardDotInput();
                break;
        }
    }

    /**
     * 点击设置小费时
     */
    private void onClickSetTip() {
        // checkKeyboardInput returns true when the input is rejected, after it has shown a toast,
        // so nothing is committed and the keypad stays open.
        if (checkKeyboardInput()) {
            return;
        }
        onSwitchMode(true);

        // Amount input is stored as typed; percent input is stored as a fraction, so 12.5 becomes
        // about 0.125 with the display 12.50% in the system locale.
        String inputAmount = tvInputContent.getText().toString();
        String donation_message = inputAmount;
        String donateDisplay;
        if (currentDonateType == 1) {
            donateDisplay = StringUtil.doubleWeiPriceUK(inputAmount);
        } else {
            double rate = Double.parseDouble(inputAmount);
            donation_message = String.valueOf(rate * 0.01);
            donateDisplay = String.format(CommonUtils.getSystemLocale(), "%.2f", rate) + "%";
        }
        // The custom choice is drawn on the last button, matching where chooseAlreadyDonateOption
        // looks for it.
        TextView textView = (TextView) llTipAmount.getChildAt(llTipAmount.getChildCount() - 1);
        chooseDonateType = currentDonateType;
        chooseOptionItem = new TPDonateOptionItemModel();
        chooseOptionItem.setItemValue(donation_message);
        chooseOptionItem.setDisplayName(donateDisplay);
        isChooseOther = true;
        chooseDonateOption(textView);
    }

    /**
     * 检查输入框数据
     */
    private boolean checkKeyboardInput() {
        return checkTipInput(this, tvInputContent.getText().toString(), currentDonateType == 2, localNHSParamModel.getSaveAmount());
    }

    /**
     * Returns true when input is empty or the resulting money is under 0.01. Example: percent 0.01
     * of 50 gives 0.005, so it is rejected; amount input 0. parses to 0 and is rejected too.
     */
    protected static boolean checkTipInput(Context context, String inputAmount, boolean isPercent, double saveAmount) {
        if (inputAmount.isEmpty()) {
            Toast.makeText(context, isPercent ? R.string.key_train_enter_saving_percentage2 : R.string.key_train_enter_tip_amount2, Toast.LENGTH_SHORT).show();
            return true;
        }
        double donateAmount;
        if (isPercent) {
            double rate = Double.parseDouble(inputAmount);
            donateAmount = rate * 0.01 * saveAmount;
        } else {
            donateAmount = Double.parseDouble(inputAmount);
        }
        if (donateAmount < 0.01) {
            Toast.makeText(context, TPI18nUtil.getString(R.string.key_train_donation_hint), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * 数字输入
     */
    private void onKeyboardNumberInput(String tipAmount) {
        inputNumber(TAG, tvInputContent, tipAmount);
    }

    protected static void inputNumber(String tag, TextView tvInputContent, String tipAmount) {
        ServiceInfoUtil.pushActionControl(tag, "tv_keyboard", tipAmount);
        String inputAmount = tvInputContent.getText().toString();

        // At most two decimals: 12.34 refuses another digit. A trailing dot like 12. splits into
        // one part and so still takes a digit.
        if (inputAmount.contains(".")) {
            String[] decimalList = inputAmount.split("\\.");
            if (decimalList.length == 2 && decimalList[1].length() == 2) {
                return;
            }
        }
        // A lone 0 is replaced by the next digit (0 then 5 gives 5), and a second 0 is ignored.
        if (inputAmount.equals("0")) {
            if (tipAmount.equals("0")) {
                return;
            }
            inputAmount = "";
        }
        inputAmount += tipAmount;
        // Caps the value at 99.99: 99 followed by 9 would give 999, so the digit is dropped.
        if (Double.parseDouble(inputAmount) > 99.99) {
            return;
        }
        tvInputContent.setText(inputAmount);
    }

    /**
     * 小数点输入
     */
    private void onKeyboardDotInput() {
        inputDot(TAG, tvInputContent);
    }

    /**
     * Adds at most one dot, and an empty field becomes 0. so the text always parses as a number.
     */
    protected static void inputDot(String tag, TextView tvInputContent) {
        ServiceInfoUtil.pushActionControl(tag, "tv_keyboard", "dot");
        String inputAmount = tvInputContent.getText().toString();
        if (!inputAmount.contains(".")) {
            if (inputAmount.isEmpty()) {
                inputAmount = "0.";
            } else {
                inputAmount += ".";
            }
            tvInputContent.setText(inputAmount);
        }
    }

    /**
     * 删除字符
     */
    private void onKeyboardDelete() {
        deleteInput(TAG, tvInputContent);
    }

    /**
     * Removes the last character; empty input is left unchanged.
     */
    protected static void deleteInput(String tag, TextView tvInputContent) {
        ServiceInfoUtil.pushActionControl(tag, "tv_keyboard", "delete");
        String inputAmount = tvInputContent.getText().toString();
        if (!inputAmount.isEmpty()) {
            inputAmount = inputAmount.substring(0, inputAmount.length() - 1);
            tvInputContent.setText(inputAmount);
        }
    }

    /**
     * click clear
     */
    private void onClickClear() {
        // Clearing reports a not-donating model through both the listener and the result extra,
        // then closes.
        TPLocalNHSChooseModel chooseModel = new TPLocalNHSChooseModel();
        chooseModel.setDonate(false);
        onCRNCallback(chooseModel);

        Intent intent = new Intent();
        intent.putExtra("localNHSChooseModel", chooseModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 返回关闭Callback
     */
    private void onCRNCallback(TPLocalNHSChooseModel nhsChooseModel) {
        // The listener is optional; without one, only the activity result carries the choice.
        if (onDonateListener != null) {
            onDonateListener.onChooseDonate(nhsChooseModel);
        }
    }

    /**
     * click done
     */
    private void onClickDone() {
        // With no choice, the listener gets null and the result has RESULT_OK with no data.
        if (chooseOptionItem == null) {
            onCRNCallback(null);
            setResult(RESULT_OK);
            finish();
            return;
        }

        String itemValue = chooseOptionItem.getItemValue();
        TPLocalNHSChooseModel chooseModel = new TPLocalNHSChooseModel();
        chooseModel.setDonate(true);
        chooseModel.setChooseOther(isChooseOther);
        chooseModel.setDonateType(chooseDonateType);
        chooseModel.setChooseOptionItem(chooseOptionItem);
        chooseModel.setDonationType(donationType);


        // Amount choices pass itemValue straight through as the amount and reuse the button label
        // as the display.
        if (chooseDonateType == 1) {
            double donateAmount = Double.parseDouble(itemValue);
            chooseModel.setDonateAmount(donateAmount);
            chooseModel.setDonateDisplay(chooseOptionItem.getDisplayName());
        } else {
            double rate = Double.parseDouble(itemValue);
            double tipAmount = localNHSParamModel.getSaveAmount() * rate;
            // The percent amount is rounded half up to 2 places. Example: saveAmount 40 times
            // 0.125 gives 5.00, shown as money followed by (12.50%).
            BigDecimal decimal = new BigDecimal(tipAmount);
            tipAmount = decimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
            String donateDisplay = StringUtil.doubleWeiPriceUK(tipAmount) + String.format(CommonUtils.getSystemLocale(), "(%.2f%%)", rate * 100);

            chooseModel.setDonateAmount(tipAmount);
            chooseModel.setDonateDisplay(donateDisplay);
        }
        onCRNCallback(chooseModel);

        Intent intent = new Intent();
        intent.putExtra("localNHSChooseModel", chooseModel);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void finish() {
        // Replaces the default exit transition with a slide toward the bottom and no enter
        // animation.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    /**
     * 切换模式
     */
    public void onSwitchMode(final boolean showChoose) {
        // true slides the choose panel in from the left while the input panel leaves to the right;
        // false does the reverse.
        slidePanel(this, llChooseMode, showChoose ? R.anim.slide_in_from_left : R.anim.slide_out_to_left, showChoose);
        slidePanel(this, llInputMode, showChoose ? R.anim.slide_out_to_right : R.anim.slide_in_from_right, !showChoose);
    }

    /**
     * The panel is made visible when the animation starts, so a panel sliding in shows during its
     * motion. At the end it is either kept visible or set INVISIBLE, which keeps its layout space.
     */
    protected static void slidePanel(Context context, final View panel, int animRes, final boolean visibleAtEnd) {
        Animation slideAnimation = AnimationUtils.loadAnimation(context, animRes);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                panel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                panel.setVisibility(visibleAtEnd ? View.VISIBLE : View.INVISIBLE);
            }
        });
        panel.startAnimation(slideAnimation);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static listener so it is not held after this screen is gone.
        onDonateListener = null;
    }
}
