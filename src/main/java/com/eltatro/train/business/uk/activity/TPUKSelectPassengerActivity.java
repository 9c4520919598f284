/*
 * Lets the user set adult and child counts and pick railcards (garvorias) with a count per type,
 * then returns the choice to the rest of the app through EventBus. The starting counts and cards
 * come from a serialized extra. initData applies the limit, button images and card list, and
 * starts two asynchronous requests that later toggle the no-garvoria prompt and the activation
 * tip. Stepper clicks reread the counts from their text views and keep adult plus child within
 * MAX_PASSENGER_AMOUNT, while adapter callbacks and picker results edit cardList. Done validates
 * the totals, posts the model and closes the screen.
 */
package com.eltatro.train.business.uk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.model.business.TPSelectPassengerDialogModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.local.TPLocalSelectGarvoriaModel;
import com.eltatro.base.model.local.TPUKLocalPassengerDialogModel;
import com.eltatro.base.model.garvoria.TPGarvoRiaListResponseModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.ubt.uk.helper.UKTraceHelper;
import com.eltatro.base.ubt.uk.model.business.TPHomePageGarvoriaInfoDoneTraceModel;
import com.eltatro.base.util.train.TPMultiSaveHelper;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.eltatro.train.business.garvoria.adapter.TPGarvoriaSelectedAdapterV2;
import com.eltatro.train.business.uk.model.TPGetUserFlagRequestModel;
import com.eltatro.train.business.uk.model.TPGetUserFlagResponseModel;
import com.eltatro.train.service.TPService;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the screen under this router path. Whoever opens it must put a
 * TPUKLocalPassengerDialogModel in the extras under localUKPassengerDialogModel, which getExtras
 * reads without a null check.
 */
@Route(path = "/train/TPUKSelectPassengerActivity")
public class TPUKSelectPassengerActivity extends BaseActivity {
    public static final int MIN_PASSENGER_CHILD_AMOUNT = 0;
    public static final int MIN_PASSENGER_ADULT_AMOUNT = 0;
    /**
     * Hook read by every PatchProxy.proxy check in this class. When a check reports isSupported,
     * the method returns at once (or returns the proxy's result) and none of its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper bound for adult plus child. setInit overwrites it with 9 during initData, so 8 applies
     * only before that. Every plus handler, setInit and setBottomTip compare against the current
     * value.
     */
    public int MAX_PASSENGER_AMOUNT = 8;
    private LinearLayout layoutMultiSave;
    private ImageView multiSaveImg;
    private TPIconFontView multiSaveInfo;
    private ImageView multiSaveIcon;
    private TextView multiSaveOff;
    private LinearLayout multiSaveOffLayout;
    /**
     * adultAmount and childAmount are reparsed from the amount text views at the start of each
     * plus or minus click, so the displayed text is the value of record. checkCard, setBottomTip,
     * setMultiSaveView and the card callbacks read these fields afterwards.
     */
    private int adultAmount;
    private int childAmount;
    /**
     * Selected railcards, each entry carrying its own count; getCardCount sums those counts.
     * getExtras, onActivityResult and updateGarvoriaListView replace the list, and the adapter
     * callbacks edit it in place.
     */
    private List<TrainPalGarvoRiaModel> cardList = new ArrayList<>();
    private TPUKLocalPassengerDialogModel localPassengerDialogModel;
    private RelativeLayout layout_delete, layout_no_garvoria;
    private TPI18nTextView tv_done, tv_adult_age, tv_child_age, tv_tip;
    private TPI18nTextView tv_add_garvoria, tv_no_garvoria_message;
    private TPI18nTextView tv_bottom_tip;
    private TextView tv_activate_tip;
    private ImageView mIvAdultDecrease;
    private ImageView mIvAdultIncrease;
    private ImageView mIvChildDecrease;
    private ImageView mIvChildIncrease;
    private TPI18nTextView mTvAdultAmount, mTvChildAmount;
    private NoScrollListView mCardListView;
    private TPGarvoriaSelectedAdapterV2 adapter;
    /**
     * Railcards the user has already bought. It stays null when logged out or when the request
     * fails, and is only used to decide whether to show the no-garvoria prompt.
     */
    private List<TPUserOrderGarvoRiaDetailModel> allBuyGarvoriaList;
    private View space_view;
    /**
     * Result of requestGetUserFlag. It stays null until that request succeeds, and while it is
     * null setActivatedGarvoriaTip keeps the activation tip hidden.
     */
    private TPGetUserFlagResponseModel getUserFlagResponseModel;

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17712, new Class[0], void.class).isSupported) {
            return;
        }
        // getExtras fills adultAmount, childAmount and cardList here, so initData can render them.
        setContentView(R.layout.activity_uk_select_passenger);
        setTitle("");
        ServiceInfoUtil.pushPageInfo("TPUKSelectPassengerActivity");
        getExtras();
        CommonUtils.matchWidth(this);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17714, new Class[0], void.class).isSupported) {
            return;
        }
        layout_delete = findViewById(R.id.layout_delete);
        tv_done = findViewById(R.id.tv_done);
        mIvAdultDecrease = findViewById(R.id.passenger_adult_detract);//成人减
        mIvAdultIncrease = findViewById(R.id.passenger_adult_add);//成人加
        mIvChildDecrease = findViewById(R.id.passenger_child_detract);//儿童减
        mIvChildIncrease = findViewById(R.id.passenger_child_add);//儿童加
        mTvAdultAmount = findViewById(R.id.passenger_adult_amount);//成人数量
        mTvChildAmount = findViewById(R.id.passenger_child_amount);//儿童数量
        tv_adult_age = findViewById(R.id.tv_adult_age);
        tv_child_age = findViewById(R.id.tv_child_age);
        tv_tip = findViewById(R.id.tv_tip);
        mCardListView = findViewById(R.id.ListView_passenger_card);
        tv_add_garvoria = findViewById(R.id.tv_garvoria_add);
        tv_bottom_tip = findViewById(R.id.tv_bottom_tip);
        layout_no_garvoria = findViewById(R.id.layout_no_garvoria);
        space_view = findViewById(R.id.space_view);
        tv_no_garvoria_message = findViewById(R.id.tv_no_garvoria_message);
        tv_activate_tip = findViewById(R.id.tv_activate_tip);
        layoutMultiSave = findViewById(R.id.multi_save_layout);
        multiSaveImg = findViewById(R.id.multi_save_txt);
        multiSaveInfo = findViewById(R.id.multi_save_info);
        multiSaveIcon = findViewById(R.id.multi_save_bg);
        multiSaveOffLayout = findViewById(R.id.multi_save_off_layout);
        multiSaveOff = findViewById(R.id.multi_save_off);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17716, new Class[0], void.class).isSupported) {
            return;
        }
        // setInit needs the views bound in initView and the counts from getExtras. It also raises
        // MAX_PASSENGER_AMOUNT, so it has to run before anything compares against the limit.
        setInit();
        setDiffText();
        // Shows the starting counts. From here on the plus and minus handlers read these text
        // views back as the current counts.
        mTvAdultAmount.setText(adultAmount + "");
        mTvChildAmount.setText(childAmount + "");
        // Builds the card adapter only when cardList is non-empty. Until an adapter exists,
        // checkCard does nothing.
        setGarvoriaListView();
        // These two requests are asynchronous and only change the no-garvoria prompt and the
        // activation tip when they return.
        getAllBuyGarvoriaList();
        requestGetUserFlag();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17715, new Class[0], void.class).isSupported) {
            return;
        }
        // The activity handles every click itself; onClick branches on the view id.
        tv_done.setOnClickListener(this);
        layout_delete.setOnClickListener(this);
        mIvAdultIncrease.setOnClickListener(this);
        mIvAdultDecrease.setOnClickListener(this);
        mIvChildDecrease.setOnClickListener(this);
        mIvChildIncrease.setOnClickListener(this);
        tv_add_garvoria.setOnClickListener(this);
        layout_no_garvoria.setOnClickListener(this);
        space_view.setOnClickListener(this);
        multiSaveInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17731, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Each stepper branch logs the tap, reparses both counts, moves one count within 0 and
        // MAX_PASSENGER_AMOUNT minus the other, writes it back, and then refreshes the bottom tip
        // and the multi-save banner.
        int id = v.getId();
        if (id == R.id.passenger_adult_add) {

            ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Adult_add_Button");

            adultAmount = Integer.parseInt(mTvAdultAmount.getText().toString().trim());
            childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());

            // An adult can be added only while adult + child is below the limit. With MAX 9 and 3
            // children, 4 adults becomes 5 and both plus icons keep the normal image. The next tap
            // takes 5 to 6, which equals 9 - 3, so both plus icons switch to the ban image.
            if (adultAmount < MAX_PASSENGER_AMOUNT - childAmount) {
                adultAmount++;

                mIvAdultIncrease.setClickable(true);
                mIvAdultDecrease.setClickable(true);
                mIvAdultDecrease.setImageResource(R.drawable.icon_processing_drop_out);

                if (adultAmount == MAX_PASSENGER_AMOUNT - childAmount) {
                    mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_ban);
                    mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_ban);
                } else {
                    mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_disable);
                    mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_disable);
                }

                // The minus buttons and the adapter's add state are refreshed only while the card
                // total is below the new passenger total; otherwise they keep their earlier state.
                if (checkCardCountWithoutTip()) {
                    checkPassengerMinusZeroOrNot();
                    checkCard();
                }

            } else {
                if (adultAmount < MIN_PASSENGER_ADULT_AMOUNT) {
                    mIvAdultDecrease.setImageResource(R.drawable.passenger_fare_delete_ban);
                    mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_disable);

                    mIvAdultDecrease.setClickable(false);
                    mIvAdultIncrease.setClickable(true);
                }

                // At the limit the count is clamped to the remaining room. For example, 9 minus 4
                // children gives 5 adults, so a tap at the limit leaves the display unchanged.
                adultAmount = MAX_PASSENGER_AMOUNT - childAmount;
            }

            mTvAdultAmount.setText(adultAmount + "");
            setBottomTip();
            setMultiSaveView();

        } else if (id == R.id.passenger_adult_detract) {

            ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Adult_Del_Button");

            adultAmount = Integer.parseInt(mTvAdultAmount.getText().toString().trim());
            childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());

            // An adult is removed only when the count is above the minimum of 0. The child plus
            // image is chosen from the total before the decrement.
            if (adultAmount > MIN_PASSENGER_ADULT_AMOUNT) {
                if (adultAmount <= MAX_PASSENGER_AMOUNT - childAmount) {
                    mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_disable);
                } else {
                    mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_ban);
                }

                adultAmount--;

                mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_disable);

                mIvAdultDecrease.setClickable(true);
                mIvAdultIncrease.setClickable(true);

                // If reaching zero adults would leave zero children as well, the child count is
                // raised to 1. For example, 1 adult and 0 children becomes 0 adults and 1 child.
                if (adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {// 数量是1，点击减1后，不可以再减了!
                    mIvAdultDecrease.setImageResource(R.drawable.passenger_fare_delete_ban);

                    if (childAmount == MIN_PASSENGER_CHILD_AMOUNT) { // 儿童也就必须至少为1
                        mIvChildDecrease.setImageResource(R.drawable.icon_processing_drop_out);
                        mIvChildDecrease.setClickable(true);
                        childAmount = 1;
                        mTvChildAmount.setText(childAmount + "");
                    }
                } else {
                    mIvAdultDecrease.setImageResource(R.drawable.icon_processing_drop_out);
                }

                // Unlike in the plus branch, checkCard runs unconditionally here, so the adapter's
                // add is disabled once the card total reaches the passenger total.
                checkCard();

            } else {
                // The count is already at 0, so the display is reset and the adult minus button
                // stops taking clicks.
                adultAmount = MIN_PASSENGER_ADULT_AMOUNT;
                mIvAdultDecrease.setImageResource(R.drawable.passenger_fare_delete_ban);
                mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_disable);

                mIvAdultDecrease.setClickable(false);
                mIvAdultIncrease.setClickable(true);
            }

            mTvAdultAmount.setText(adultAmount + "");
            setBottomTip();
            setMultiSaveView();

        } else if (id == R.id.passenger_child_add) {

            ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Child_Add_Button");

            adultAmount = Integer.parseInt(mTvAdultAmount.getText().toString().trim());
            childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());

            // Mirrors the adult plus branch with the roles swapped. With 6 adults and MAX 9,
            // children can rise to 3, and reaching 3 switches both plus icons to the ban image.
            if (childAmount < MAX_PASSENGER_AMOUNT - adultAmount) {
                childAmount++;

                mIvChildIncrease.setClickable(true);
                mIvChildDecrease.setClickable(true);
                mIvChildDecrease.setImageResource(R.drawable.icon_processing_drop_out);

                if (childAmount == MAX_PASSENGER_AMOUNT - adultAmount) {
                    mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_ban);
                    mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_ban);
                } else {
                    mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_disable);
                    mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_disable);
                }

                if (checkCardCountWithoutTip()) {
                    checkPassengerMinusZeroOrNot();
                    checkCard();
                }

            } else {
                if (childAmount < MIN_PASSENGER_CHILD_AMOUNT) {
                    mIvChildDecrease.setImageResource(R.drawable.passenger_fare_delete_ban);
                    mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_disable);

                    mIvChildDecrease.setClickable(false);
                    mIvChildIncrease.setClickable(true);
                }

                // At the limit the child count is clamped to MAX_PASSENGER_AMOUNT minus the
                // adults.
                childAmount = MAX_PASSENGER_AMOUNT - adultAmount;
            }

            mTvChildAmount.setText(childAmount + "");
            setBottomTip();
            setMultiSaveView();


        } else if (id == R.id.passenger_child_detract) {

            ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialog", "Child_Del_Button");

            adultAmount = Integer.parseInt(mTvAdultAmount.getText().toString().trim());
            childAmount = Integer.parseInt(mTvChildAmount.getText().toString().trim());

            // Mirrors the adult minus branch. The adult plus image is chosen from the total before
            // the decrement.
            if (childAmount > MIN_PASSENGER_CHILD_AMOUNT) {
                if (adultAmount <= MAX_PASSENGER_AMOUNT - childAmount) {
                    mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_disable);
                } else {
                    mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_ban);
                }

                childAmount--;

                mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_disable);

                mIvChildDecrease.setClickable(true);
                mIvChildIncrease.setClickable(true);

                if (childAmount == MIN_PASSENGER_CHILD_AMOUNT) {// 数量是1，点击减1后，不可以再减了!
                    mIvChildDecrease.setImageResource(R.drawable.passenger_fare_delete_ban);

                    // Keeps at least one passenger: 0 adults and 1 child becomes 0 children and 1
                    // adult.
                    if (adultAmount == MIN_PASSENGER_ADULT_AMOUNT) { // 成人也就必须至少为1
                        mIvAdultDecrease.setImageResource(R.drawable.icon_processing_drop_out);
                        mIvAdultDecrease.setClickable(true);
                        adultAmount = 1;
                        mTvAdultAmount.setText(adultAmount + "");
                    }
                } else {
                    mIvChildDecrease.setImageResource(R.drawable.icon_processing_drop_out);
                }

                checkCard();
            } else {
                childAmount = MIN_PASSENGER_CHILD_AMOUNT;
                mIvChildDecrease.setImageResource(R.drawable.passenger_fare_delete_ban);
                mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_disable);

                mIvChildDecrease.setClickable(false);
                mIvChildIncrease.setClickable(true);
            }

            mTvChildAmount.setText(childAmount + "");
            setBottomTip();
            setMultiSaveView();

        } else if (id == R.id.tv_done) {

            ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialogV2", "DoneButton");
            // onDone validates the counts. On success it posts the result and closes the screen;
            // on failure it shows an alert and the screen stays open.
            onDone();

        } else if (id == R.id.layout_delete) {

            ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialogV2", "CancelButton");
            // Cancel and the space view both close the screen without posting anything over
            // EventBus.
            setDismiss();

        } else if (id == R.id.space_view) {

            setDismiss();

        } else if (id == R.id.tv_garvoria_add) {

            // The picker opens only while the card total is below the passenger total. Otherwise
            // checkCardCount shows the limit alert and the click ends here.
            if (!checkCardCount()) {
                return;
            }

            ServiceInfoUtil.pushActionControl("SearchFragment", "railcardsLayout");

            TPLocalSelectGarvoriaModel selectGarvoriaModel = new TPLocalSelectGarvoriaModel();
            // Tells the garvoria picker which business line the selection is for.
            selectGarvoriaModel.setBusinessType("gb_train");

            // A chosen card is handled in onActivityResult when it arrives with request code 200
            // and RESULT_OK.
            RouterHelper.gotoRailcardsSelect(this, selectGarvoriaModel);

            TPTraceHelperV2.sendHomePageGarvoriaAddTrace();

        } else if (id == R.id.layout_no_garvoria) {

            ServiceInfoUtil.pushActionControl("TPUKSelectPassengerDialogV2", "no_garvoria_btn");

            // Opens the purchase page. The no-garvoria prompt is not recomputed here; that happens
            // only in getAllBuyGarvoriaList, the card callbacks and updateGarvoriaListView.
            TrainCRNRouter.gotoCRNGarvoriaPurchasePage();

            TPTraceHelperV2.sendHomePageGarvoriaBuyTrace();
        } else if (id == R.id.multi_save_info) {
            // Shows a short-lived popup anchored to the info icon.
            showMultiSaveInfoPop(multiSaveInfo);
        }
    }

    private void openMultiSaveWebPage(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17745, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Opened from the multi-save banner, whose click listener setMultiSaveView installs.
        RouterHelper.gotoH5Container(this, "https://www.railapp.example/web-activity/202307-multisave-discount");
    }

    private void checkCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17729, new Class[0], void.class).isSupported) {
            return;
        }
        // Does nothing until showCardListView has built an adapter. Add stays available while
        // cards are fewer than passengers: 2 cards with 3 passengers allows another card, 3 with 3
        // does not.
        if (adapter != null) {
            adapter.setAddAvailable(getCardCount() < adultAmount + childAmount);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 查看是否可以加卡
     *
     * @return : 能够继续增添
     */
    private boolean checkCardCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17722, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Uses the same test as checkCardCountWithoutTip, but the failing case also shows the
        // passenger-and-railcard alert. It is used where a user tap needs visible feedback.
        if (getCardCount() >= adultAmount + childAmount) {
            TPDialogHelper.showConfirmAlertDialog(this, TPI18nUtil.getString(
                    R.string.key_passenger_passengerandrailcard_tip));
            return false;
        }
        return true;
    }

    /**
     * 查看是否可以加卡
     *
     * @return : 能够继续增添
     */
    private boolean checkCardCountWithoutTip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17723, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int cardCount = getCardCount();
        boolean flag;
        // Compares against the cached counts, so callers must refresh adultAmount and childAmount
        // first. The stepper branches do this by reparsing the text views.
        flag = cardCount < adultAmount + childAmount;
        return flag;
    }

    private void checkNoGarvoriaButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17720, new Class[0], void.class).isSupported) {
            return;
        }
        setNoGarvoriaButton();
    }

    private void checkPassengerMinusZeroOrNot() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17727, new Class[0], void.class).isSupported) {
            return;
        }
        // Sets each minus button from its own count. A count of 0 gets the ban image and stops
        // taking clicks; any other count gets the normal image and takes clicks.
        if (adultAmount == 0) {
            mIvAdultDecrease.setImageResource(R.drawable.passenger_fare_delete_ban);
            mIvAdultDecrease.setClickable(false);
        } else {
            mIvAdultDecrease.setImageResource(R.drawable.icon_processing_drop_out);
            mIvAdultDecrease.setClickable(true);
        }

        if (childAmount == 0) {
            mIvChildDecrease.setImageResource(R.drawable.passenger_fare_delete_ban);
            mIvChildDecrease.setClickable(false);
        } else {
            mIvChildDecrease.setImageResource(R.drawable.icon_processing_drop_out);
            mIvChildDecrease.setClickable(true);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17741, new Class[0], void.class).isSupported) {
            return;
        }
        super.finish();
        // Replaces the default exit with the slide-out-to-bottom animation. 0 means no enter
        // animation for the screen underneath.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * 获取成人数和儿童数
     */
    private void getExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17713, new Class[0], void.class).isSupported) {
            return;
        }
        // The model is dereferenced right away, so launching without this extra fails here.
        localPassengerDialogModel = (TPUKLocalPassengerDialogModel)
                CommonUtils.getSerializableBundle(this, "localUKPassengerDialogModel");
        adultAmount = localPassengerDialogModel.getAdultAmount();
        childAmount = localPassengerDialogModel.getChildAmount();
        // cardList takes the model's list as given and may be null. Later readers null-check it or
        // pass it through CommonUtils.getNotNullList.
        cardList = localPassengerDialogModel.getCardList();
    }

    private void getAllBuyGarvoriaList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17742, new Class[0], void.class).isSupported) {
            return;
        }
        // Logged-out users skip the request. setNoGarvoriaButton then depends only on whether any
        // card is selected.
        if (!Login.isLogin()) {
            setNoGarvoriaButton();
            return;
        }
        TrainService.getInstance().requestGarvoriaList(this,
                new TrainPalBaseRequestModel(), new CallBack<TPGarvoRiaListResponseModel>() {
                    @Override
                    public void onSuccess(String message, TPGarvoRiaListResponseModel tpGarvoRiaListResponseModel) {
                        if (PatchProxy.proxy(new Object[]{message, tpGarvoRiaListResponseModel}, this, changeQuickRedirect, false, 17759, new Class[]{String.class, TPGarvoRiaListResponseModel.class}, void.class).isSupported) {
                            return;
                        }
                        if (tpGarvoRiaListResponseModel != null && tpGarvoRiaListResponseModel.getData() != null) {
                            // Only a response that has data replaces the list. Otherwise the list
                            // keeps its previous value, which is null on the first call.
                            allBuyGarvoriaList = tpGarvoRiaListResponseModel.getData().getOrderList();
                        }

                        setNoGarvoriaButton();
                    }

                    @Override
                    public void onFail(int failedCode, String message) {
                        if (PatchProxy.proxy(new Object[]{new Integer(failedCode), message}, this, changeQuickRedirect, false, 17760, new Class[]{Integer.TYPE, String.class}, void.class).isSupported) {
                            return;
                        }
                        // On failure the prompt is recomputed with allBuyGarvoriaList left
                        // unchanged.
                        setNoGarvoriaButton();
                    }
                });
    }

    /**
     * 获取当前已选择票卡的总数量
     *
     * @return : 票卡总数
     */
    private int getCardCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17728, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Sums the counts of each entry and skips null entries. Entries with counts 2 and 1 give
        // 3; a null or empty list gives 0.
        int count = 0;
        if (cardList != null && cardList.size() > 0) {
            for (TrainPalGarvoRiaModel model : cardList) {
                if (model != null) {
                    count += model.getCount();
                }
            }
        }
        return count;
    }

    public void setDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17740, new Class[0], void.class).isSupported) {
            return;
        }
        finish();
    }

    private void onDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17737, new Class[0], void.class).isSupported) {
            return;
        }
        // Reads the counts from the text views into locals that shadow the fields, so the
        // validation and the posted model use what is on screen.
        int adultAmount = Integer.parseInt(CommonUtils.getText(mTvAdultAmount));
        int childAmount = Integer.parseInt(CommonUtils.getText(mTvChildAmount));

        // Zero passengers in total is refused with an alert, and the screen stays open.
        if (adultAmount == 0 && childAmount == 0) {
            showDialog(TPI18nUtil.getString(R.string.key_passenger_passenger_tip));
        } else {
            // More cards than passengers blocks Done. For example, 2 adults, 0 children and 3
            // cards shows the alert, while equal totals pass.
            if (getCardCount() > adultAmount + childAmount) {
                TPDialogHelper.showConfirmAlertDialog(this, TPI18nUtil.getString(
                        R.string.key_passenger_passengerandrailcard_tip));
                return;
            }

            // The trace is sent before the result is posted.
            TPHomePageGarvoriaInfoDoneTraceModel model = new TPHomePageGarvoriaInfoDoneTraceModel();
            model.setAdult(adultAmount);
            model.setChild(childAmount);
            model.setGarvoRia(cardList);
            TPTraceHelperV2.sendHomePageGarvoriaInfoDoneTrace(model);

            TPUKLocalPassengerDialogModel localModel = new TPUKLocalPassengerDialogModel();
            localModel.setAdultAmount(adultAmount);
            localModel.setChildAmount(childAmount);
            localModel.setCardList(cardList);
            TPSelectPassengerDialogModel passengerDiagModel = new TPSelectPassengerDialogModel();
            passengerDiagModel.setUKLocalPassengerDialogModel(localModel);
            // Subscribers receive a TPSelectPassengerDialogModel that wraps a newly built local
            // model. It is posted before the screen closes.
            EventBus.getDefault().post(passengerDiagModel);
            setDismiss();

        }
    }

    private void setBottomTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17739, new Class[0], void.class).isSupported) {
            return;
        }
        // The limit tip shows only when the total exactly equals MAX_PASSENGER_AMOUNT, for example
        // 6 adults and 3 children with MAX 9. The limit is passed as text into the localized
        // string.
        if (adultAmount + childAmount == MAX_PASSENGER_AMOUNT) {
            tv_bottom_tip.setVisibility(View.VISIBLE);
            tv_bottom_tip.setText(TPI18nUtil.getString(R.string.key_garvoria_railcardselection_select_tip, MAX_PASSENGER_AMOUNT + ""));
        } else {
            tv_bottom_tip.setVisibility(View.GONE);
        }

    }

    private void setDiffText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17724, new Class[0], void.class).isSupported) {
            return;
        }
        // Fills the age labels and the tip from localized string keys; no counts are involved.
        tv_adult_age.setText(TPI18nUtil.getString(R.string.key_diagnosisfailed_x));
        tv_child_age.setText(TPI18nUtil.getString(R.string.key_diagnosisfailed_x_2));
        tv_tip.setText(TPI18nUtil.getString(R.string.key_passenger_uk_passengerandrailcard_tip));
    }

    private void setInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17717, new Class[0], void.class).isSupported) {
            return;
        }
        // Raises the limit from the field default before any check below reads it.
        MAX_PASSENGER_AMOUNT = 9;

        // Icons are set from the starting counts. Clickability is changed only if
        // checkCardCountWithoutTip passes and checkPassengerMinusZeroOrNot then sets it.
        if (adultAmount == MIN_PASSENGER_ADULT_AMOUNT) {
            mIvAdultDecrease.setImageResource(R.drawable.passenger_fare_delete_ban);
        } else {
            mIvAdultDecrease.setImageResource(R.drawable.icon_processing_drop_out);
        }
        if (childAmount == MIN_PASSENGER_CHILD_AMOUNT) {
            mIvChildDecrease.setImageResource(R.drawable.passenger_fare_delete_ban);
        } else {
            mIvChildDecrease.setImageResource(R.drawable.icon_processing_drop_out);
        }
        if (adultAmount + childAmount == MAX_PASSENGER_AMOUNT) {
            mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_ban);
            mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_ban);
        } else {
            mIvAdultIncrease.setImageResource(R.drawable.passenger_fare_add_disable);
            mIvChildIncrease.setImageResource(R.drawable.passenger_fare_add_disable);
        }

        if (checkCardCountWithoutTip()) {
            checkPassengerMinusZeroOrNot();
            checkCard();
        }

        setBottomTip();
        setMultiSaveView();
    }

    private void setMultiSaveView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17718, new Class[0], void.class).isSupported) {
            return;
        }
        // The banner depends only on the passenger total, which TPMultiSaveHelper turns into tag
        // text. An empty tag hides both the banner and the discount line.
        int passengerSum = adultAmount + childAmount;
        String multiSaveTag = TPMultiSaveHelper.getMultiSaveTagStr(passengerSum);
        if (CommonUtils.isEmptyOrNull(multiSaveTag)) {
            layoutMultiSave.setVisibility(View.GONE);
            multiSaveOffLayout.setVisibility(View.GONE);
        } else {
            layoutMultiSave.setVisibility(View.VISIBLE);
            // With exactly one passenger the banner shows, but the discount line that carries the
            // tag text stays hidden.
            multiSaveOffLayout.setVisibility(passengerSum == 1 ? View.GONE : View.VISIBLE);
            // Both banner images are loaded on every call. The first is sized to 86 by 16 dp,
            // converted to pixels.
            Glide.with(this)
                    .load("https://cdn.railapp.example/images/1os6q12000bnitpehA574.webp")
                    .override(DisplayUtils.dp2px(this, 86), DisplayUtils.dp2px(this, 16))
                    .into(multiSaveImg);
            Glide.with(this)
                    .load("https://cdn.railapp.example/images/1os6k12000bkya7xfA767.webp")
                    .into(multiSaveIcon);
            multiSaveOff.setText(multiSaveTag);
            // Each call installs the click listener again, replacing the previous one.
            layoutMultiSave.setOnClickListener(this::openMultiSaveWebPage);
        }
    }

    private void setNoGarvoriaButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17719, new Class[0], void.class).isSupported) {
            return;
        }
        // The prompt shows in two cases: logged in with no bought railcards and no selected cards,
        // or logged out with no selected cards. Any selected card hides it.
        boolean isShow = Login.isLogin() && CommonUtils.isEmptyOrNull(allBuyGarvoriaList) && CommonUtils.isEmptyOrNull(cardList);

        boolean isShow2 = !Login.isLogin() && CommonUtils.isEmptyOrNull(cardList);

        // The message is rebuilt on each call. Its middle part is coloured through an HTML font
        // tag that Html.fromHtml renders.
        String blueStr = "<font color=\'#F04352\'>1/3</font>";
        String message = TPI18nUtil.getString(R.string.key_passenger_uk_missingrailcarddeadline_button)
                + " " + blueStr + " " + TPI18nUtil.getString(R.string.key_common_month);

        tv_no_garvoria_message.setText(Html.fromHtml(message));

        if (!isShow && !isShow2) {
            layout_no_garvoria.setVisibility(View.GONE);
        } else {
            layout_no_garvoria.setVisibility(View.VISIBLE);
        }
    }

    private void setGarvoriaListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17721, new Class[0], void.class).isSupported) {
            return;
        }
        // Makes the list view visible before filling it, even when no card is selected yet.
        mCardListView.setVisibility(View.VISIBLE);

        showCardListView();
    }

    /**
     * 将新选择的票卡合并到已选列表：同类票卡数量加一，否则在种类未达上限时追加
     *
     * @param list : 已经添加表的票卡列表
     * @param item : 添加得票卡
     * @return : 票卡列表，超出种类上限时为 null
     */
    private List<TrainPalGarvoRiaModel> mergeCardList(List<TrainPalGarvoRiaModel> list, TrainPalGarvoRiaModel item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, item}, this, changeQuickRedirect, false, 17734, new Class[]{List.class, TrainPalGarvoRiaModel.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // isChanged records whether an existing entry with the same code absorbed the new card.
        boolean isChanged = false;

        list = CommonUtils.getNotNullList(list);
        for (TrainPalGarvoRiaModel model : list) {
            // Codes are compared case-insensitively, and a match increments that entry's count.
            // checkCardTypes checks the field cardList, not the parameter, and shows its alert
            // whenever it fails.
            if (model.getCode().equalsIgnoreCase(item.getCode()) && checkCardTypes()) {
                int count = model.getCount();
                model.setCount(count + 1);
                isChanged = true;
                break;
            }
        }

        // If cardList already holds more than three entries, the merge returns null after the
        // alert.
        if (!checkCardTypes()) {
            list = null;
            return list;
        }

        if (!isChanged) {
            // A new code is appended only while fewer than three types exist. With three types and
            // a new code, checkCardTypes passes (3 is not above 3), checkCardTypes_1 fails and
            // alerts, and the list comes back without the item.
            if (checkCardTypes_1()) {
                list.add(item);
            }
        }

        return list;
    }

    /**
     * 检查已选票卡种类数量是否超过上限
     *
     * @return:true 可以添加 false不可以添加
     */
    private boolean checkCardTypes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17735, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Replaces the field with the result of CommonUtils.getNotNullList before reading its
        // size.
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList.size() > 3) {
            TPDialogHelper.showConfirmAlertDialog(this, TPI18nUtil.getString(R.string.key_passenger_addcardtypelimit_tip));
            return false;
        }
        return true;
    }

    private boolean checkCardTypes_1() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17736, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        cardList = CommonUtils.getNotNullList(cardList);
        // Differs from checkCardTypes only at the boundary: three types already fail here.
        // Together the two checks still allow counting up an existing type while blocking a fourth
        // type.
        if (cardList.size() >= 3) {
            TPDialogHelper.showConfirmAlertDialog(this, TPI18nUtil.getString(R.string.key_passenger_addcardtypelimit_tip));
            return false;
        }

        return true;
    }

    private void showCardListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17725, new Class[0], void.class).isSupported) {
            return;
        }
        // Every call that finds cards builds a new adapter and listener. With an empty list
        // nothing is built, and the adapter field and the list view keep whatever they held
        // before.
        cardList = CommonUtils.getNotNullList(cardList);
        if (cardList != null && cardList.size() > 0) {
            adapter = new TPGarvoriaSelectedAdapterV2(this);
            adapter.setList(cardList);

            mCardListView.setAdapter(adapter);

            // Sets the add state of the new adapter from the current counts.
            checkCard();
            adapter.setOnSelectCardClickedListener(new TPGarvoriaSelectedAdapterV2.OnSelectCardClickedListener() {
                @Override
                public void OnDelete(int position) {
                    if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17754, new Class[]{Integer.TYPE}, void.class).isSupported) {
                        return;
                    }
                    // Deleting drops the whole entry, whatever its count. The calls that follow
                    // recompute add availability, the prompt and the activation tip.
                    ServiceInfoUtil.pushActionControl("SearchFragment", "btn_delete", cardList.get(position).getName());
                    cardList.remove(position);
                    checkCard();
                    checkNoGarvoriaButton();
                    setActivatedGarvoriaTip();

                    garvoriaCheckPassenger(false);

                }

                @Override
                public void OnAdd(int position) {
                    if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17752, new Class[]{Integer.TYPE}, void.class).isSupported) {
                        return;
                    }
                    ServiceInfoUtil.pushActionControl("SearchFragment", "btn_add", cardList.get(position).getName());

                    // Add is refused once the cards equal the passengers. With 3 passengers and 3
                    // cards, add is disabled and no count changes; with 2 cards, the entry goes up
                    // by one.
                    int onAmount = getCardCount();
                    if (onAmount >= (adultAmount + childAmount)) {
                        adapter.setAddAvailable(false);
                    } else {
                        adapter.setAddAvailable(true);
                        int count = cardList.get(position).getCount();
                        cardList.get(position).setCount(count + 1);
                        checkCard();
                    }
                    checkNoGarvoriaButton();
                    setActivatedGarvoriaTip();

                    garvoriaCheckPassenger(true);
                }

                @Override
                public void OnMinus(int position) {
                    if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17753, new Class[]{Integer.TYPE}, void.class).isSupported) {
                        return;
                    }
                    ServiceInfoUtil.pushActionControl("SearchFragment", "btn_minus", cardList.get(position).getName());
                    int count = cardList.get(position).getCount();
                    // A count above 1 goes down by one. Removing the last card of a type deletes
                    // the entry, which can bring back the no-garvoria prompt.
                    if (count > 1) {
                        cardList.get(position).setCount(count - 1);

                    } else {
                        ServiceInfoUtil.pushActionControl("SearchFragment", "btn_minus", cardList.get(position).getName(), "Minus the last one");
                        cardList.remove(position);
                    }
                    checkCard();
                    checkNoGarvoriaButton();
                    setActivatedGarvoriaTip();
                    garvoriaCheckPassenger(false);
                }
            });
        }
    }

    /**
     * After a card is removed or decremented, the minus buttons are refreshed if cards are now
     * below passengers. Adding a card never changes them.
     */
    private void garvoriaCheckPassenger(boolean isAdd) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isAdd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17726, new Class[]{Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        if (isAdd) {
            return;
        } else {
            if (checkCardCountWithoutTip()) {
                checkPassengerMinusZeroOrNot();
            }
        }
    }

    public void updateGarvoriaListView(List<TrainPalGarvoRiaModel> cardList) {
        if (PatchProxy.proxy(new Object[]{cardList}, this, changeQuickRedirect, false, 17730, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Stores the list, which can be null after mergeCardList. showCardListView passes it
        // through getNotNullList before using it, then the prompt and the activation tip are
        // recomputed.
        this.cardList = cardList;
        showCardListView();
        checkNoGarvoriaButton();
        setActivatedGarvoriaTip();
    }

    private void showDialog(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 17738, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        TPDialogHelper.showConfirmAlertDialog(this, str);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 17733, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK is handled. data is then expected to carry the
        // chosen TrainPalGarvoRiaModel under dataBean and is read without a null check.
        if (200 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                TrainPalGarvoRiaModel cardModel = (TrainPalGarvoRiaModel) data.getExtras().getSerializable("dataBean");
                // 设置下值，这样子才能更新出ListView
                cardList = mergeCardList(cardList, cardModel);

                updateGarvoriaListView(cardList);

                // The trace is sent with the merged list, which is null when the type limit was
                // exceeded.
                UKTraceHelper.sendHomePageGarvoriaTrace(cardList);

            }
        }
    }

    private void showMultiSaveInfoPop(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17732, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Inflated without a parent, because the popup supplies its own window.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_multi_save_info, null, false);
        EasyPopup popup = new EasyPopup(mContext)
                .setContentView(contentView)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setDimValue(0.4f)
                .setDimColor(Color.YELLOW)
                .createPopup();
        // Shown anchored to the info icon with a 16 dp offset.
        popup.showAtAnchorView(view, 2, 4, DisplayUtils.dp2px(mContext, 16), 0);
        // One Timer runs both tasks. After 300 ms the content is made visible, and after 5300 ms
        // the popup is dismissed, so it stays up for about five seconds. Both tasks post to the UI
        // thread because views may only be changed there.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17755, new Class[0], void.class).isSupported) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17756, new Class[0], void.class).isSupported) {
                            return;
                        }
                        contentView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 300);

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancels the timer before dismissing, so no further tasks run. The 300 ms task
                // has already run by then.
                timer.cancel();
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17757, new Class[0], void.class).isSupported) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17758, new Class[0], void.class).isSupported) {
                            return;
                        }
                        popup.dismiss();
                    }
                });
            }
        }, 5300);
    }

    private void requestGetUserFlag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17743, new Class[0], void.class).isSupported) {
            return;
        }
        // The request is asynchronous, and its answer only affects the activation tip.
        TPService.getInstance().requestGetUserFlag(this,
                new TPGetUserFlagRequestModel(), new CallBack<TPGetUserFlagResponseModel>() {
                    @Override
                    public void onSuccess(String message, TPGetUserFlagResponseModel tpGetUserFlagResponseModel) {
                        if (PatchProxy.proxy(new Object[]{message, tpGetUserFlagResponseModel}, this, changeQuickRedirect, false, 17762, new Class[]{String.class, TPGetUserFlagResponseModel.class}, void.class).isSupported) {
                            return;
                        }
                        getUserFlagResponseModel = tpGetUserFlagResponseModel;
                        setActivatedGarvoriaTip();
                    }

                    @Override
                    public void onFail(int failedCode, String message) {

                    }
                });
    }

    private void setActivatedGarvoriaTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17744, new Class[0], void.class).isSupported) {
            return;
        }
        if (getUserFlagResponseModel != null) {
            Map<String, String> data = getUserFlagResponseModel.getData();
            // The tip text comes straight from the server value under "hasUnActivatedGarvoria"; an
            // empty value means no tip.
            boolean isShow = (data != null && data.size() > 0
                    && data.containsKey("hasUnActivatedGarvoria")
                    && !CommonUtils.isEmptyOrNull(data.get("hasUnActivatedGarvoria")));
            // The tip needs both the server flag and at least one selected card. Removing the last
            // card hides it again through the adapter callbacks.
            if (isShow && !CommonUtils.isEmptyOrNull(cardList)) {
                tv_activate_tip.setVisibility(View.VISIBLE);
                tv_activate_tip.setText(data.get("hasUnActivatedGarvoria"));
            } else {
                tv_activate_tip.setVisibility(View.GONE);
            }
        } else {
            tv_activate_tip.setVisibility(View.GONE);
        }
    }
}
