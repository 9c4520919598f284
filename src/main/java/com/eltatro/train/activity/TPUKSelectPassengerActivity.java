/*
 * Runs a routed screen where the user sets adult and child passenger counts and picks railcards
 * for them. It starts from a TPUKLocalPassengerDialogModel passed in the intent, and Done returns
 * the result under "dataBean" with RESULT_OK. initViews reads the extras, initListeners binds the
 * views, initData points every clickable view at onClick, and initEvents draws the starting state,
 * so each step depends on the fields set by the steps before it. The passenger counts are kept
 * both in adultAmount/childAmount and in the two count text views, and each stepper tap re-reads
 * the text views before changing anything. The railcard list is shared by the adapter callbacks,
 * onActivityResult and onDone. Its total count is compared against adults plus children to decide
 * whether cards can be added and whether Done is accepted.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.garvoria.model.TPGarvoRiaListResponseModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TPGarvoriaSelectedAdapterV2;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.model.business.TPSelectPassengerDialogModel;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.local.TPUKLocalPassengerDialogModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.eltatro.ubt.uk.helper.UKTraceHelperV2;
import com.eltatro.ubt.uk.model.business.TPHomePageGarvoriaInfoDoneTraceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：UK 版本专用选择乘客对话框，需要打开方式传参
 */
@Route(path = "/app/TPUKSelectPassengerActivity")
public class TPUKSelectPassengerActivity extends BaseActivity {

    /**
     * Lower bound for adults; the adult minus button turns gray and stops working at this value.
     */
    public static final int MIN_PASSENGER_ADULT_AMOUNT = 0;

    public static final int MIN_PASSENGER_CHILD_AMOUNT = 0;

    /**
     * Cap on adults plus children, used by the steppers, setInit and setBottomTip; setInit
     * reassigns it to 9 before any of those checks run.
     */
    public int MAX_PASSENGER_AMOUNT = 8;

    /* 乘客对话框各种状态 */
    private int adultAmount;
    /**
     * adultAmount and childAmount hold the current counts, but the stepper cases in onClick
     * overwrite them from the count text views first, so the displayed text is what each tap
     * starts from.
     */
    private int childAmount;

    /* listview item adapter */
    private TPGarvoriaSelectedAdapterV2 adapter;

    private TPI18nTextView tv_add_garvoria;
    private TPI18nTextView tv_adult_age;
    private TPI18nTextView tv_child_age;
    private TPI18nTextView tv_bottom_tip;
    private TPI18nTextView tv_tip;
    private ImageView mIvAdultDecrease;
    private ImageView mIvAdultIncrease;
    private ImageView mIvChildDecrease;
    private ImageView mIvChildIncrease;
    private TPI18nTextView mTvAdultAmount;
    private TPI18nTextView mTvChildAmount;
    private TPI18nTextView tv_done;
    private RelativeLayout layout_delete;
    private NoScrollListView mCardListView;
    private RelativeLayout layout_no_garvoria;
    /**
     * Model read from the intent extras in getExtras; it supplies the starting counts and card
     * list.
     */
    private TPUKLocalPassengerDialogModel localPassengerDialogModel;
    private View space_view;
    /**
     * Railcards the logged-in user has bought, as loaded by getAllBuyGarvoriaList; it stays null
     * for guests and when the response carries no data.
     */
    private List<TPUserOrderGarvoRiaDetailModel> allBuyGarvoriaList;

    /**
     * Selected railcards, each with its own count; getExtras replaces this list with the one from
     * the intent, and the adapter callbacks change it in place.
     */
    private List<TrainPalGarvoRiaModel> cardList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_uk_select_passenger);
        setTitle("");
        ServiceInfoUtil.pushPageInfo("TPUKSelectPassengerActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_guide));
        // Must run before initEvents, because setInit and the text views use the counts loaded
        // here.
        getExtras();
        CommonUtils.matchWidth(this);
    }

    /**
     * The extra is used without a null check, so the activity must be started with a
     * TPUKLocalPassengerDialogModel under "localUKPassengerDialogModel".
     */
    private void getExtras() {
        localPassengerDialogModel = (TPUKLocalPassengerDialogModel) CommonUtils
                .getSerializableBundle(this, "localUKPassengerDialogModel");
        adultAmount = localPassengerDialogModel.getAdultAmount();
        childAmount = localPassengerDialogModel.getChildAmount();
        cardList = localPassengerDialogModel.getCardList();
    }

    /**
     * Only finds views despite its name; every field bound here is used by initData and
     * initEvents, so those need this to have run first.
     */
    @Override
    protected void initListeners() {
        layout_delete = findViewById(R.id.layout_delete);
        tv_done = findViewById(R.id.tv_done);
        mIvAdultDecrease = findViewById(R.id.iv_decrease_adult);
        mIvAdultIncrease = findViewById(R.id.iv_increase_adult);
        mIvChildDecrease = findViewById(R.id.iv_decrease_child);
        mIvChildIncrease = findViewById(R.id.iv_increase_child);
        mTvAdultAmount = findViewById(R.id.tv_amount_adult);
        mTvChildAmount = findViewById(R.id.tv_amount_child);
        tv_adult_age = findViewById(R.id.tv_adult_age);
        tv_child_age = findViewById(R.id.tv_child_age);
        tv_tip = findViewById(R.id.tv_tip);
        mCardListView = findViewById(R.id.m_card_list_view);
        tv_add_garvoria = findViewById(R.id.tv_add_garvoria);
        tv_bottom_tip = findViewById(R.id.tv_bottom_tip);
        layout_no_garvoria = findViewById(R.id.layout_no_garvoria);

        space_view = findViewById(R.id.space_view);

    }

    @Override
    protected void initData() {
        // Every registered view goes to onClick, which dispatches on the view id.
        tv_done.setOnClickListener(this);
        layout_delete.setOnClickListener(this);
        mIvAdultIncrease.setOnClickListener(this);
        mIvAdultDecrease.setOnClickListener(this);
        mIvChildDecrease.setOnClickListener(this);
        mIvChildIncrease.setOnClickListener(this);
        tv_add_garvoria.setOnClickListener(this);
        layout_no_garvoria.setOnClickListener(this);

        space_view.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        // setInit calls checkCard before setGarvoriaListView has created the adapter, so checkCard
        // does nothing at that point; showCardListView calls it again once the adapter exists.
        setInit();
        setDiffText();
        mTvAdultAmount.setText(adultAmount + "");
        mTvChildAmount.setText(childAmount + "");
        setGarvoriaListView();
        // Called last because it decides whether the buy-railcard entry is shown; for logged-in
        // users that decision waits for the server reply.
        getAllBuyGarvoriaList();
    }


    /**
     * 初始化
     */
    private void setInit() {
        // Every later cap check uses this value of 9. For example, with 6 adults and 3 children
        // the total meets the cap, so both plus icons turn gray below and the bottom tip is shown.
        MAX_PASSENGER_AMOUNT = 9;
        if (adultAmount == MIN_PASSENGER_ADULT_AMOUNT) mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
        else mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_blue);

        if (childAmount == MIN_PASSENGER_CHILD_AMOUNT) mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
        else mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_blue);

        if (childAmount + adultAmount == MAX_PASSENGER_AMOUNT) {
            mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_gray);
            mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_gray);
        } else {
            mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
            mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
        }

        // Clickability of the minus buttons and the adapter's add state are refreshed here only
        // while the cards are fewer than the passengers.
        if(checkCardCountWithoutTip()) {
            checkPassengerMinusZeroOrNot();
            checkCard();
        }
        setBottomTip();
    }

    /**
     * Called when the server list arrives or fails, directly for guests, and after each change to
     * the card list.
     */
    private void setNoGarvoriaButton() {
        // Logged-in users see the buy-garvoria entry only when they have neither bought railcards
        // nor selected cards. Guests see it whenever no card is selected.
        boolean loginFlag = Login.isLogin() && CommonUtils.isEmptyOrNull(allBuyGarvoriaList) &&
                CommonUtils.isEmptyOrNull(cardList);
        boolean guestFlag = !Login.isLogin() && CommonUtils.isEmptyOrNull(cardList);
        if (loginFlag||guestFlag){
            layout_no_garvoria.setVisibility(View.VISIBLE);
        }else{
            layout_no_garvoria.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the adapter callbacks and updateGarvoriaListView after the card list changes.
     */
    private void checkNoGarvoriaButton(){
        setNoGarvoriaButton();
    }

    private void setGarvoriaListView() {
        mCardListView.setVisibility(View.VISIBLE);
        showCardListView();
    }

    /**
     * 提示并且检查卡数量是否溢出（数量多出乘客数量）
     * 成功return true
     *
     * @return true/false
     */
    private boolean checkCardCount() {
        // Example: 2 adults, 0 children and 2 cards gives 2 >= 2, so an alert is shown and false
        // is returned; this gate runs before the railcard selector opens.
        if (getCardCount() >= adultAmount + childAmount) {
            TPDialogHelper.showConfirmAlertDialog(this, TPI18nUtil.getString(R.string.key_train_card_amount));
            return false;
        }
        return true;
    }

    /**
     * 检查卡数量是否溢出（数量多出乘客数量）
     * 成功return true
     *
     * @return true/false
     */
    private boolean checkCardCountWithoutTip() {
        // Same test as checkCardCount without the alert, used to decide whether the minus buttons
        // and the add state should be refreshed.
        if (getCardCount() >= adultAmount + childAmount) {
            return false;
        }
        return true;
    }

    /**
     * 设置不同的文本（由于需要多语对应）
     */
    private void setDiffText() {
        tv_adult_age.setText(TPI18nUtil.getString(R.string.key_train_passenger_yrs_16));
        tv_child_age.setText(TPI18nUtil.getString(R.string.key_train_passenger_yrs_5_15));
        tv_tip.setText(TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_uk_tips));
    }

    /**
     * 设置折扣卡列表
     */
    private void showCardListView() {
        // An adapter and listener are built only when the list has entries. Each call builds a new
        // adapter, and the callbacks work on the cardList field through the given position.
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList != null && cardList.size() > 0) {
            adapter = new TPGarvoriaSelectedAdapterV2(this);
            adapter.setList(cardList);
            mCardListView.setAdapter(adapter);
            checkCard();
            adapter.setOnSelectCardClickedListener(new TPGarvoriaSelectedAdapterV2.OnSelectCardClickedListener() {
                @Override
                public void OnAdd(int position) {
                    ServiceInfoUtil.pushActionControl("SearchFragment", "btn_add",
                            cardList.get(position).getName());
                    // Adding is refused once the cards reach the passenger total. For example,
                    // with 3 passengers and cards counted 1 and 1, the tap raises one card to 2,
                    // and checkCard then disables adding.
                    if (getCardCount() >= adultAmount + childAmount) {
                        adapter.setAddAvailable(false);
                    } else {
                        adapter.setAddAvailable(true);
                        int totalCount = cardList.get(position).getCount();
                        cardList.get(position).setCount(totalCount + 1);
                        checkCard();
                    }
                    checkNoGarvoriaButton();
                    // Passing true makes garvoriaCheckPassenger return at once, so an add never
                    // changes the minus buttons.
                    garvoriaCheckPassenger(true);
                }

                @Override
                public void OnMinus(int position) {
                    ServiceInfoUtil.pushActionControl("SearchFragment", "btn_minus",
                            cardList.get(position).getName());
                    int totalCount = cardList.get(position).getCount();
                    // A count above 1 is reduced by one; the last unit removes the whole entry
                    // from the list.
                    if (totalCount > 1) {
                        cardList.get(position).setCount(totalCount - 1);
                    } else {
                        ServiceInfoUtil.pushActionControl("SearchFragment", "btn_minus",
                                cardList.get(position).getName(), "Minus the last one");
                        cardList.remove(position);
                    }
                    checkCard();
                    checkNoGarvoriaButton();
                    garvoriaCheckPassenger(false);
                }

                @Override
                public void OnDelete(int position) {
                    ServiceInfoUtil.pushActionControl("SearchFragment", "btn_delete", cardList.get(position).getName());
                    // Removes the entry whatever its count, so the total card count can fall by
                    // more than one.
                    cardList.remove(position);
                    checkCard();
                    checkNoGarvoriaButton();
                    garvoriaCheckPassenger(false);
                }

            });
        }
    }

    /**
     * Removing cards can bring the card total below the passenger total, and only then are the
     * minus buttons refreshed; adds are skipped.
     */
    private void garvoriaCheckPassenger(boolean isAdd){
        if(isAdd){
            return;
        }
        if(checkCardCountWithoutTip()){
            checkPassengerMinusZeroOrNot();
        }
    }

    /**
     * 根据加减乘客按钮判断减购票人数按钮显示状态
     */
    private void checkPassengerMinusZeroOrNot() {
        // Sets both the icon and the clickability of each minus button from whether its count is
        // zero.
        if (adultAmount == 0) {
            // 购票人数为0则减购票人数按钮为禁用状态
            mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
            mIvAdultDecrease.setClickable(false);
        } else {
            mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
            mIvAdultDecrease.setClickable(true);
        }

        if (childAmount == 0) {
            mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
            mIvChildDecrease.setClickable(false);
        } else {
            mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
            mIvChildDecrease.setClickable(true);
        }
    }

    /**
     * 计算折扣卡总数量
     *
     * @return 折扣卡总数量
     */
    private int getCardCount() {
        // Sums the counts of the non-null entries; a null or empty list gives 0.
        int totalCount = 0;
        if (cardList != null && cardList.size() > 0) {
            for (TrainPalGarvoRiaModel card : cardList) {
                if (card != null) {
                    totalCount += card.getCount();
                }
            }
        }
        return totalCount;
    }

    /**
     * 折扣卡总数不少于乘客数时add按钮不可用，否则可用
     */
    private void checkCard() {
        // Does nothing until showCardListView has created an adapter; notifyDataSetChanged redraws
        // the rows so changed counts and the add state appear.
        if (adapter != null) {
            if (getCardCount() >= adultAmount + childAmount) {
                adapter.setAddAvailable(false);
            } else {
                adapter.setAddAvailable(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新折扣卡列表
     *
     * @param cardList cardList
     */
    public void updateGarvoriaListView(List<TrainPalGarvoRiaModel> cardList) {
        // The list given here becomes the field even when it is null, as mergeCardList can return;
        // showCardListView then rebuilds the adapter from it.
        this.cardList = cardList;
        showCardListView();
        checkNoGarvoriaButton();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 关闭页面
            case R.id.layout_delete:
                ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialogV2", "CancelButton");
                setDismiss();
                break;
            case R.id.iv_decrease_adult:
                ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Adult_Del_Button");

                // Both counts are parsed from the text views, so the text must hold a plain
                // integer.
                adultAmount = Integer.parseInt(mTvAdultAmount.getText().toString().trim());
                childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());

                if (adultAmount > MIN_PASSENGER_ADULT_AMOUNT) {
                    // Decides the child plus icon before the decrement. With a cap of 9, 5 adults
                    // and 4 children gives 5 <= 5, so it turns blue.
                    if (adultAmount <= MAX_PASSENGER_AMOUNT - childAmount) {
                        mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                    } else {
                        mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_gray);
                    }

                    adultAmount -= 1;
                    mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                    mIvAdultDecrease.setClickable(true);
                    mIvAdultIncrease.setClickable(true);

                    if (adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {
                        mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
                        // Removing the last adult while there are no children adds one child
                        // instead. For example, 1 adult and 0 children becomes 0 adults and 1
                        // child, so the total never drops to zero this way.
                        if (childAmount == MIN_PASSENGER_CHILD_AMOUNT) {
                            mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
                            mIvChildDecrease.setClickable(true);
                            childAmount += 1;
                            mTvChildAmount.setText(childAmount + "");
                        }
                    } else {
                        mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
                    }

                    checkCard();
                } else {
                    adultAmount = MIN_PASSENGER_ADULT_AMOUNT;
                    if (adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {
                        mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
                        mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                        mIvAdultDecrease.setClickable(false);
                        mIvAdultIncrease.setClickable(true);
                    }
                }
                mTvAdultAmount.setText(adultAmount + "");
                setBottomTip();
                break;
            case R.id.iv_increase_adult:
                ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Adult_add_Button");

                adultAmount = Integer.parseInt(mTvAdultAmount.getText().toString().trim());
                childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());

                // Example with a cap of 9 and 3 children: 5 adults rise to 6, which equals 9 - 3,
                // so both plus icons turn gray.
                if (adultAmount < MAX_PASSENGER_AMOUNT - childAmount) {
                    adultAmount += 1;
                    mIvAdultIncrease.setClickable(true);
                    mIvAdultDecrease.setClickable(true);
                    mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_blue);

                    if (adultAmount == MAX_PASSENGER_AMOUNT - childAmount) {
                        mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_gray);
                        mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_gray);
                    } else {
                        mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                        mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                    }

                    // After an increase the card total may now be below the passenger total, which
                    // re-enables the minus buttons and the card add state.
                    if (checkCardCountWithoutTip()) {
                        checkPassengerMinusZeroOrNot();
                        checkCard();
                    }
                } else {
                    if (adultAmount < MIN_PASSENGER_ADULT_AMOUNT) {
                        mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
                        mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                        mIvAdultDecrease.setClickable(false);
                        mIvAdultIncrease.setClickable(true);
                    }
                    // At the cap the adult count is clamped to the room left by the children.
                    adultAmount = MAX_PASSENGER_AMOUNT - childAmount;
                }
                mTvAdultAmount.setText(adultAmount + "");
                setBottomTip();
                break;
            case R.id.iv_decrease_child:
                ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Child_Del_Button");

                adultAmount = Integer.parseInt(mTvAdultAmount.getText().toString().trim());
                childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());

                if (childAmount > MIN_PASSENGER_CHILD_AMOUNT) {
                    if (adultAmount <= MAX_PASSENGER_AMOUNT - childAmount) {
                        mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                    } else {
                        mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_gray);
                    }

                    childAmount -= 1;
                    mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                    mIvChildDecrease.setClickable(true);
                    mIvChildIncrease.setClickable(true);

                    if (childAmount == MIN_PASSENGER_CHILD_AMOUNT) {
                        mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
                        // Mirrors the adult case: removing the last child while there are no
                        // adults adds one adult, so 0 adults and 1 child becomes 1 adult and 0
                        // children.
                        if (adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {
                            mIvAdultDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
                            mIvAdultDecrease.setClickable(true);
                            adultAmount += 1;
                            mTvAdultAmount.setText(adultAmount + "");
                        }
                    } else {
                        mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_blue);
                    }

                    // Lowering passengers can leave as many cards as passengers, and checkCard
                    // then disables adding; onDone rejects the case where cards exceed passengers.
                    checkCard();
                } else {
                    childAmount = MIN_PASSENGER_CHILD_AMOUNT;
                    mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
                    mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                    mIvChildDecrease.setClickable(false);
                    mIvChildIncrease.setClickable(true);
                }
                mTvChildAmount.setText(childAmount + "");
                setBottomTip();
                break;
            case R.id.iv_increase_child:
                ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Child_Add_Button");

                adultAmount = Integer.parseInt(mTvAdultAmount.getText().toString().trim());
                childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());

                if (childAmount < MAX_PASSENGER_AMOUNT - adultAmount) {
                    childAmount += 1;
                    mIvChildIncrease.setClickable(true);
                    mIvChildDecrease.setClickable(true);
                    mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_blue);

                    if (childAmount == MAX_PASSENGER_AMOUNT - adultAmount) {
                        mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_gray);
                        mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_gray);
                    } else {
                        mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                        mIvAdultIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                    }

                    if(checkCardCountWithoutTip()) {
                        checkPassengerMinusZeroOrNot();
                        checkCard();
                    }
                } else {
                    if (childAmount < MIN_PASSENGER_CHILD_AMOUNT) {
                        mIvChildDecrease.setImageResource(R.drawable.ic_svg_minus_gray);
                        mIvChildIncrease.setImageResource(R.drawable.ic_svg_add_blue);
                        mIvChildDecrease.setClickable(false);
                        mIvChildIncrease.setClickable(true);
                    }
                    // At the cap the child count is clamped to the room left by the adults.
                    childAmount = MAX_PASSENGER_AMOUNT - adultAmount;
                }
                mTvChildAmount.setText(childAmount + "");
                setBottomTip();
                break;
            case R.id.tv_add_garvoria:
                // Stops here with an alert when the cards already equal or exceed the passengers,
                // so the railcard selector is not opened.
                if (!checkCardCount()) {
                    return;
                }
                ServiceInfoUtil.pushActionControl("SearchFragment", "railcardsLayout");
                RouterHelper.gotoRailcardsSelect(this);

                // add trace
                UKTraceHelperV2.sendHomePageGarvoriaAddTrace();
                break;
            case R.id.tv_done:
                ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialogV2", "DoneButton");
                onDone();
                break;
            // Shown only as setNoGarvoriaButton decides; the tap opens the railcard purchase page
            // and records a trace.
            case R.id.layout_no_garvoria:
                ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialogV2", "no_garvoria_btn");
                TrainCRNRouter.gotoCRNGarvoriaPurchasePage();
                UKTraceHelperV2.sendHomePageGarvoriaBuyTrace();
                break;
            // Tapping the empty area closes the screen without setting a result.
            case R.id.space_view:
                setDismiss();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK is handled. The result must carry a
        // TrainPalGarvoRiaModel under "dataBean", because data and its extras are used without
        // null checks.
        if (200 == requestCode) {
            if (RESULT_OK == resultCode) {
                Bundle extras = data.getExtras();
                TrainPalGarvoRiaModel model = (TrainPalGarvoRiaModel) extras.getSerializable("dataBean");
                // mergeCardList returns null when checkCardTypes fails, and that null is what
                // replaces the card list here.
                cardList = mergeCardList(cardList, model);
                updateGarvoriaListView(cardList);

                // Add trace
                UKTraceHelper.sendHomePageGarvoriaTrace(cardList);
            }
        }
    }

    /**
     * Matches on card code ignoring case, so every card in the list must have a non-null code.
     * checkCardTypes and checkCardTypesFull measure the cardList field, not the list parameter;
     * onActivityResult passes that field.
     */
    private List<TrainPalGarvoRiaModel> mergeCardList(List<TrainPalGarvoRiaModel> list, TrainPalGarvoRiaModel model) {
        boolean findCard = false;
        list = CommonUtils.getNotNullList(list);
        for (TrainPalGarvoRiaModel card : list) {
            if (card.getCode().equalsIgnoreCase(model.getCode())) {
                // A matching card has its count raised by one only while there are at most 3 card
                // types.
                if (checkCardTypes()) {
                    card.setCount(card.getCount() + 1);
                    findCard = true;
                    break;
                }
            }
        }

        if (!checkCardTypes()) {
            return null;
        }

        // A new code is appended only when fewer than 3 types are present. With 2 types it becomes
        // the third; with 3 types an alert is shown and the list comes back unchanged.
        if (!findCard && checkCardTypesFull()) {
            list.add(model);
        }

        return list;
    }

    /**
     * More than 3 types fails and shows an alert; exactly 3 passes.
     */
    private boolean checkCardTypes() {
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList.size() > 3) {
            TPDialogHelper.showConfirmAlertDialog(this, TPI18nUtil.getString(R.string.key_train_card_number_bigger));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stricter than checkCardTypes: 3 or more types fails, so a fourth type cannot be added.
     */
    private boolean checkCardTypesFull() {
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList.size() >= 3) {
            TPDialogHelper.showConfirmAlertDialog(this, TPI18nUtil.getString(R.string.key_train_card_number_bigger));
            return false;
        } else {
            return true;
        }
    }

    private void onDone() {
        int adultCount = Integer.parseInt(CommonUtils.getText(mTvAdultAmount));
        int childCount = Integer.parseInt(CommonUtils.getText(mTvChildAmount));

        // Zero passengers is rejected with an alert and no result is set.
        if (adultCount == 0 && childCount == 0) {
            showDialog(TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_zero_tips));
            return;
        }
        // Only more cards than passengers is rejected. For example, 2 passengers with 2 cards are
        // accepted, but 3 cards are not.
        if (getCardCount() > adultCount + childCount) {
            TPDialogHelper.showConfirmAlertDialog(this, TPI18nUtil.getString(R.string.key_train_card_amount));
            return;
        }

        TPHomePageGarvoriaInfoDoneTraceModel homePageGarvoriaInfoDoneTraceModel = new TPHomePageGarvoriaInfoDoneTraceModel();
        homePageGarvoriaInfoDoneTraceModel.setAdult(adultCount);
        homePageGarvoriaInfoDoneTraceModel.setChild(childCount);
        homePageGarvoriaInfoDoneTraceModel.setGarvoRia(cardList);
        UKTraceHelperV2.sendHomePageGarvoriaInfoDoneTrace(homePageGarvoriaInfoDoneTraceModel);

        TPUKLocalPassengerDialogModel ukLocalPassengerDialogModel = new TPUKLocalPassengerDialogModel();
        ukLocalPassengerDialogModel.setAdultAmount(adultCount);
        ukLocalPassengerDialogModel.setChildAmount(childCount);
        ukLocalPassengerDialogModel.setCardList(cardList);
        // The counts and cards are wrapped in a TPSelectPassengerDialogModel, which the caller
        // reads under "dataBean".
        TPSelectPassengerDialogModel model = new TPSelectPassengerDialogModel();
        model.setUKLocalPassengerDialogModel(ukLocalPassengerDialogModel);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", model);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        setDismiss();

    }

    private void showDialog(String message) {
        TPDialogHelper.showConfirmAlertDialog(this, message);
    }

    private void setBottomTip() {
        // Reads the fields, which each stepper case updates before calling this; the tip shows the
        // cap number.
        if (childAmount + adultAmount == MAX_PASSENGER_AMOUNT) {
            tv_bottom_tip.setVisibility(View.VISIBLE);
            tv_bottom_tip.setText(TPI18nUtil.getString(R.string.key_train_passengers_bottom_tip,
                    MAX_PASSENGER_AMOUNT + ""));
        } else {
            tv_bottom_tip.setVisibility(View.GONE);
        }
    }

    /***
     *  Dismiss the dialog.
     */

    public void setDismiss() {
        // Closes through the overridden finish, so Done, the delete button and the empty area all
        // use the bottom close animation.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 gives no enter animation for the screen underneath; the closing screen uses
        // activity_close_bottom.
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    private void getAllBuyGarvoriaList() {
        // Guests never trigger the request; visibility is settled at once from the card list
        // alone.
        if (!Login.isLogin()){
            setNoGarvoriaButton();
            return;
        }
        // The request is asynchronous, so for logged-in users the buy-railcard entry is only
        // updated when one of the callbacks below runs.
        TrainService.getInstance().requestGarvoriaList(this,
                new TrainPalBaseRequestModel(),
                new PalCallBack<TPGarvoRiaListResponseModel>() {
                    @Override
                    public void onSuccess(String taskId, TPGarvoRiaListResponseModel response) {

                        if(response != null && response.getData() != null){
                            // allBuyGarvoriaList stays unset when the response or its data is
                            // null.
                            allBuyGarvoriaList = response.getData().getOrderList();
                        }

                        // setNoGarvoriaButton is also called on failure, so the entry's visibility
                        // is always settled once the request completes.
                        setNoGarvoriaButton();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        setNoGarvoriaButton();
                    }
                });
    }
}
