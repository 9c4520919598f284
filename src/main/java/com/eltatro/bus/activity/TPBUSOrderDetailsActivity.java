/*
 * Shows one bus order. The order model comes from the launching intent, and the screen is painted
 * at once from the local greenDAO cache when the cached copy already holds an outward journey. The
 * order is then fetched from the server, and the reply is stored and painted again. setData drives
 * the views: the passenger summary, the status banner and PDF button via setTopLayout and
 * setTopData, the status icons, and either a single or a return journey section with leg adapters.
 * Clicks start a refund or open e-ticket PDFs, the options menu adds calendar events once calendar
 * permissions are granted, and an EventBus refund-success event triggers a reload.
 */
package com.eltatro.bus.activity;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.db.greendao.gen.TrainPalOrderDetailModelDao;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.bus.model.local.TPBUSLocalPDFListModel;
import com.eltatro.base.model.bus.local.TPBUSLocalRefundModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalOrderSegmentModel;
import com.eltatro.base.model.business.TrainPalOrderTicketModel;
import com.eltatro.base.model.business.TrainPalRefundRequestDataModel;
import com.eltatro.base.model.business.TrainPalRefundRequestModel;
import com.eltatro.base.model.business.TrainPalRefundResponseModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.train.model.others.EventModel;
import com.eltatro.base.model.train.eu.common.TPEUETicketModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.route.TPBUSRouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.EventReminderUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PDFHelper;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.NoScollListView;
import com.eltatro.bus.R;
import com.eltatro.bus.adapter.TPBUSOrderDetailLegAdapter;
import com.eltatro.bus.helper.TPBUSRequestHelper;
import com.eltatro.bus.model.eventbus.TPBUSRefundSuccessEvent;
import com.eltatro.bus.model.network.TPBUSOrderDetailRequestDataModel;
import com.eltatro.bus.model.network.TPBUSOrderDetailRequestModel;
import com.eltatro.bus.model.network.TPBUSOrderDetailResponseModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other screens can open it through the router by
 * path.
 */
@Route(path = "/bus/bus/TPBUSOrderDetailsActivity")
public class TPBUSOrderDetailsActivity extends BaseActivity implements PageStatusListener {

    /**
     * Its value equals the literal request code 0 passed to requestPermissions and checked in
     * onRequestPermissionsResult; those two must stay equal for the permission result to be
     * handled.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    ScrollView mScrollView;
    /**
     * Wrapper read from the intent extras; it supplies the first order model and the history flag.
     */
    private TPBUSLocalOrderDetailsModel localOrderDetailsModel;
    /**
     * Current order, replaced by the cached copy in initData and by each server reply in
     * getOrderDetails; the refund, PDF, calendar and menu code all read its ID or journeys.
     */
    private TrainPalOrderDetailModel trainPalOrderDetailModel;
    /**
     * When true, onCreateOptionsMenu skips the menu, so the calendar action is not offered.
     */
    private boolean isHistory = false;
    Button btn_refund;
    /**
     * Opened in initDao on the "order_info.db" session; orders are loaded and stored by order ID.
     */
    private TrainPalOrderDetailModelDao trainPalOrderDetailModelDao;
    TextView mTvType;
    TextView mTvType1;
    TextView mTvType2;
    TextView mTvCheck1;
    TextView mTvCheck2;
    /**
     * Set by setData; a null inward journey selects the single-trip layout.
     */
    private TrainPalOrderJourneyModel outwardJourney;
    private TrainPalOrderJourneyModel inwardJourney;
    LinearLayout mLlOut;
    LinearLayout mLlReturn;
    TextView mTvOutDate;
    TextView mTvReturnDate;
    NoScollListView mOutListView;
    NoScollListView mReturnListView;
    TextView mTvPassengerAndCard;
    RelativeLayout btn_PDF;
    LinearLayout mLlNoCode;
    TextView mTvNoCode_Text1;
    TextView mTvNoCode_Text2;
    ImageView mIvState;
    ImageView mIvState_1;
    ImageView mIvState_2;
    TextView tv_order_id;
    RelativeLayout layout_type1;
    RelativeLayout mTypeLayout_2;
    MultipleStatusView mMultipleStatusView;
    /**
     * 添加calendar提示用
     */
    private boolean isCalendarPer = false;
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public void init() {
        // initData later reads both the order set by getExtras and the DAO built by initDao, so
        // both calls must stay in init.
        setContentView(2131427446);
        PageID = PageInfo.TP_BUS_ORDER_DETAILS_PAGE;
        setTitle(TPI18nUtil.getString(2131767934, new Object[0]));
        ServiceInfoUtil.pushPageInfo("TPBUSOrderDetailsActivity");
        StatusBarUtils.setColor(this, getResources().getColor(2131034416));
        getExtras();
        initDao();
    }

    private void initDao() {
        // Casting getApplication() to PalApplication requires the app to run with that Application
        // class.
        this.trainPalOrderDetailModelDao = ((PalApplication) getApplication()).getDaoSession("order_info.db").getTrainPalOrderDetailModelDao();
    }

    private void getExtras() {
        // If the extra is missing, both the order model and isHistory keep their defaults.
        TPBUSLocalOrderDetailsModel detailsModel = (TPBUSLocalOrderDetailsModel) getIntent().getExtras().getSerializable("localOrderDetailsModel");
        this.localOrderDetailsModel = detailsModel;
        if (detailsModel != null) {
            this.trainPalOrderDetailModel = detailsModel.getOrderDetailModel();
            this.isHistory = this.localOrderDetailsModel.isHistory();
        }
    }

    @Override
    public void initView() {
        this.mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        this.mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        this.mScrollView = (ScrollView) findViewById(R.id.sv_whole);
        this.mTvType = (TextView) findViewById(R.id.tv_type);
        this.mIvState = (ImageView) findViewById(R.id.iv_state);
        this.layout_type1 = (RelativeLayout) findViewById(R.id.type_layout_1);
        this.mTvType1 = (TextView) findViewById(R.id.tv_type_1);
        this.mTvType2 = (TextView) findViewById(R.id.tv_type_2);
        this.mTvCheck1 = (TextView) findViewById(R.id.tv_check_1);
        this.mTvCheck2 = (TextView) findViewById(R.id.tv_check_2);
        this.mIvState_1 = (ImageView) findViewById(R.id.iv_state_1);
        this.mIvState_2 = (ImageView) findViewById(R.id.iv_state_2);
        this.mTypeLayout_2 = (RelativeLayout) findViewById(R.id.type_layout_2);
        this.mLlOut = (LinearLayout) findViewById(R.id.ll_OutBound);
        this.mLlReturn = (LinearLayout) findViewById(R.id.ll_ReturnJourney);
        this.mTvOutDate = (TextView) findViewById(R.id.tv_out_date);
        this.mTvReturnDate = (TextView) findViewById(R.id.tv_return_date);
        this.mOutListView = (NoScollListView) findViewById(R.id.ll_OutBound_legs);
        this.mReturnListView = (NoScollListView) findViewById(R.id.ll_return_legs);
        this.mTvPassengerAndCard = (TextView) findViewById(R.id.tv_passenger_and_card);
        this.mLlNoCode = (LinearLayout) findViewById(R.id.ll_noCode);
        this.mTvNoCode_Text1 = (TextView) findViewById(R.id.tv_noCode_text1);
        this.mTvNoCode_Text2 = (TextView) findViewById(R.id.tv_noCode_text2);
        this.btn_PDF = (RelativeLayout) findViewById(R.id.btn_PDF);
        this.btn_refund = (Button) findViewById(R.id.btn_refund);
        this.tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        // Keeps the embedded leg lists from taking focus, so filling them does not pull the
        // surrounding scroll position.
        this.mOutListView.setFocusable(false);
        this.mReturnListView.setFocusable(false);
    }

    @Override
    public void initListener() {
        // This listener is later kept or removed by setButtonClickable, depending on whether the
        // order is refundable.
        this.btn_refund.setOnClickListener(this);
        this.btn_PDF.setOnClickListener(this);
        // Registration is paired with unregister in onDestroy; without it, onRefundSuccess would
        // never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Only styles the refresh layout; no refresh listener is attached here.
        setRefresh();
        // Prefer the cached order when it already holds journey data
        TrainPalOrderDetailModel load = this.trainPalOrderDetailModelDao.load(this.trainPalOrderDetailModel.getID());
        // The cached row is used only when it has an outward journey, because setData reads counts
        // from that journey; otherwise the intent's model is shown. The server fetch then replaces
        // either one.
        if (load != null && load.getOutwardJourney() != null) {
            this.trainPalOrderDetailModel = load;
        }
        setData(this.trainPalOrderDetailModel);
        getOrderDetails();
    }

    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(this.mSmartRefreshLayout);
    }

    /**
     * Sends the current order ID to the order detail endpoint. It is called from initData and
     * again from onRefundSuccess, and each success overwrites the cache and the screen.
     */
    private void getOrderDetails() {
        TPBUSOrderDetailRequestModel request = new TPBUSOrderDetailRequestModel();
        TPBUSOrderDetailRequestDataModel dataModel = new TPBUSOrderDetailRequestDataModel();
        dataModel.setOrderID(this.trainPalOrderDetailModel.getID());
        request.setData(dataModel);
        TPBUSRequestHelper.getInstance().reqBUSOrderDetails(this, "bus/api/v1/order/detail", request, new CallBack<TPBUSOrderDetailResponseModel>() {
            @Override
            public void onFail(int code, String message) {
                // The loading state is cleared before the lifecycle check, so it is cleared even
                // when the screen is closing.
                StopLoading();
                // Skips UI work once the activity is finishing or destroyed, so no dialog is shown
                // on a dead window.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // -99 is not reported to the user
                if (code != -99) {
                    // Hides the content, including any cached data already painted, and shows the
                    // server's message instead.
                    mScrollView.setVisibility(View.GONE);
                    showEnsureDialog(message);
                }
            }

            @Override
            public void onSuccess(String message, TPBUSOrderDetailResponseModel response) {
                StopLoading();
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // A null response leaves the screen as it is.
                if (response != null) {
                    TrainPalOrderDetailModel data = response.getData();
                    trainPalOrderDetailModel = data;
                    // Caching the reply lets the next opening paint from the database before the
                    // request completes.
                    trainPalOrderDetailModelDao.insertOrReplace(data);
                    setData(data);
                    // Restores the content in case an earlier failure hid it.
                    mScrollView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @TargetApi(21)
    private void setData(TrainPalOrderDetailModel model) {
        // A null model is ignored; for a non-null one the outward journey is assumed non-null, as
        // its counts are read directly.
        if (model != null) {
            this.outwardJourney = model.getOutwardJourney();
            this.inwardJourney = model.getInwardJourney();
            // The button is coloured and given a listener only when the order reports itself
            // refundable.
            setButtonClickable(this.btn_refund, model.isRefundable());
            this.tv_order_id.setText(String.valueOf(model.getCtripOrderID()));
            int adultCount = this.outwardJourney.getAdultCount();
            int childrenCount = this.outwardJourney.getChildrenCount();
            int seniorCount = this.outwardJourney.getSeniorCount();
            int youthCount = this.outwardJourney.getYouthCount();
            int babyCount = this.outwardJourney.getBabyCount();
            // The rail card count is 0 when the card list is null; it is turned into a counted
            // label by PluralsUnitUtils.
            String countUnit = PluralsUnitUtils.getCountUnit(4, this.outwardJourney.getRailCards() == null ? 0 : this.outwardJourney.getRailCards().size());
            // Joins the passenger text and the card label with ", "; when the joined result is
            // empty, the row is hidden below.
            String symbolConcatString = CommonUtils.getSymbolConcatString(", ", TPEUCommonUtils.getPassengerText(adultCount, childrenCount, youthCount, seniorCount, babyCount), countUnit);
            if (CommonUtils.isEmptyOrNull(symbolConcatString)) {
                this.mTvPassengerAndCard.setVisibility(View.GONE);
            } else {
                this.mTvPassengerAndCard.setVisibility(View.VISIBLE);
                this.mTvPassengerAndCard.setText(symbolConcatString);
            }
            setTopLayout(model);
            setJourneyStates(model);
            String fixedPrice = PriceUtils.toFixedPrice(model.getOrderPrice(), model.getCurrency());
            // Single-trip branch: setOut hides the return section, and the outward status icon and
            // refund note are hidden afterwards.
            if (this.inwardJourney == null) {
                this.mTvType.setText(TPI18nUtil.getString(2131770796, fixedPrice));
                this.layout_type1.setVisibility(View.VISIBLE);
                this.mTypeLayout_2.setVisibility(View.GONE);
                setSingleTypeDescription(this.outwardJourney);
                // Hidden even though setJourneyStates just set its image, so single trips show
                // only the order-level icon.
                this.mIvState_1.setVisibility(View.GONE);
                setOut(this.outwardJourney);
                // Runs after setOut, which sets mTvCheck1 from the refundable flag; this line
                // overrides that result for single trips.
                this.mTvCheck1.setVisibility(View.GONE);
            } else {
                // setOut must run before setReturn: setOut always hides the return section, and
                // setReturn shows it again when there are legs.
                setOut(this.outwardJourney);
                setReturn(this.inwardJourney);
                this.mIvState_1.setVisibility(View.VISIBLE);
                this.mTvType.setText(TPI18nUtil.getString(2131770787, fixedPrice));
                this.mTypeLayout_2.setVisibility(View.VISIBLE);
                // Unlike the single-trip case, the ticket names are set without an empty check.
                this.mTvType1.setText(this.outwardJourney.getTicketName());
                this.mTvType2.setText(this.inwardJourney.getTicketName());
            }
        }
    }

    /**
     * The button stays enabled either way; only its colour changes and its click listener is
     * attached or removed, so a non-refundable tap does nothing.
     */
    private void setButtonClickable(Button button, boolean z) {
        if (z) {
            button.setTextColor(getResources().getColor(2131034410));
            button.setOnClickListener(this);
            return;
        }
        button.setTextColor(getResources().getColor(2131034466));
        button.setOnClickListener(null);
    }

    /**
     * mIvState always gets the order state and mIvState_1 the outward journey status. mIvState_2
     * gets the inward status only when the inward fare source is not "R" (case-insensitive); in
     * the "R" case it keeps its previous image.
     */
    private void setJourneyStates(TrainPalOrderDetailModel model) {
        if (model != null) {
            TrainPalOrderJourneyModel outJourney = model.getOutwardJourney();
            TrainPalOrderJourneyModel inJourney = model.getInwardJourney();
            if (inJourney != null) {
                if ("R".equalsIgnoreCase(inJourney.getFareSrc())) {
                    setStateImage(this.mIvState, model.getOrderState());
                    setStateImage(this.mIvState_1, outJourney.getJourneyStatus());
                    return;
                }
                setStateImage(this.mIvState, model.getOrderState());
                setStateImage(this.mIvState_1, outJourney.getJourneyStatus());
                setStateImage(this.mIvState_2, inJourney.getJourneyStatus());
                return;
            }
            setStateImage(this.mIvState, model.getOrderState());
            setStateImage(this.mIvState_1, outJourney.getJourneyStatus());
        }
    }

    /**
     * Each of the eight known states, compared case-insensitively, sets a specific icon and makes
     * the view visible.
     */
    private void setStateImage(ImageView imageView, String str) {
        if (str != null) {
            if ("Paid".equalsIgnoreCase(str)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(2131166571);
            } else if ("Unpaid".equalsIgnoreCase(str)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(2131166627);
            } else if ("Ticketed".equalsIgnoreCase(str)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(2131166614);
            } else if ("TicketFailed".equalsIgnoreCase(str)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(2131166615);
            } else if ("PayFailed".equalsIgnoreCase(str)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(2131166573);
            } else if ("Paying".equalsIgnoreCase(str)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(2131166574);
            } else if ("Refunded".equalsIgnoreCase(str)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(2131166584);
            } else if ("Changed".equalsIgnoreCase(str)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(2131166497);
            } else {
                // Unknown states, and null below, reuse the Paid icon without changing visibility,
                // so a hidden view stays hidden.
                imageView.setImageResource(2131166571);
            }
        } else {
            imageView.setImageResource(2131166571);
        }
    }

    private void setSingleTypeDescription(TrainPalOrderJourneyModel journeyModel) {
        String ticketName = journeyModel.getTicketName();
        if (StringUtil.emptyOrNull(ticketName)) {
            this.mTvType1.setVisibility(View.GONE);
            return;
        }
        this.mTvType1.setVisibility(View.VISIBLE);
        this.mTvType1.setText(ticketName);
    }

    /**
     * Builds a new leg adapter on every call, so repeated setData calls replace the list instead
     * of adding to it.
     */
    private void setOut(TrainPalOrderJourneyModel journeyModel) {
        this.mLlReturn.setVisibility(View.GONE);
        List<TrainPalOrderSegmentModel> segmentList = journeyModel.getSegmentList();
        this.mTvOutDate.setText(DateUtil.getUKDate(journeyModel.getDepartureDate()));
        // A null or empty segment list hides the whole outward section, but the date text is still
        // set.
        if (segmentList == null || segmentList.size() <= 0) {
            this.mLlOut.setVisibility(View.GONE);
        } else {
            this.mLlOut.setVisibility(View.VISIBLE);
            TPBUSOrderDetailLegAdapter legAdapter = new TPBUSOrderDetailLegAdapter(this);
            legAdapter.setSegmentList(segmentList);
            legAdapter.setSeatData(journeyModel);
            this.mOutListView.setAdapter(legAdapter);
            legAdapter.notifyDataSetChanged();
        }
        // The note is shown only when the journey is not refundable.
        if (journeyModel.isRefundableFlag()) {
            this.mTvCheck1.setVisibility(View.GONE);
        } else {
            this.mTvCheck1.setVisibility(View.VISIBLE);
        }
    }

    private void setReturn(TrainPalOrderJourneyModel journeyModel) {
        // Shown first, then hidden again below when the journey has no segments.
        this.mLlReturn.setVisibility(View.VISIBLE);
        this.mTvReturnDate.setText(DateUtil.getUKDate(journeyModel.getDepartureDate()));
        List<TrainPalOrderSegmentModel> segmentList = journeyModel.getSegmentList();
        if (segmentList == null || segmentList.size() <= 0) {
            this.mLlReturn.setVisibility(View.GONE);
        } else {
            this.mLlReturn.setVisibility(View.VISIBLE);
            TPBUSOrderDetailLegAdapter legAdapter = new TPBUSOrderDetailLegAdapter(this);
            legAdapter.setSegmentList(segmentList);
            legAdapter.setSeatData(journeyModel);
            this.mReturnListView.setAdapter(legAdapter);
            legAdapter.notifyDataSetChanged();
        }
        // Same rule as the outward note: visible only for a non-refundable journey.
        if (journeyModel.isRefundableFlag()) {
            this.mTvCheck2.setVisibility(View.GONE);
        } else {
            this.mTvCheck2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the order state to a banner title, a message prefix and PDF button visibility. The PDF
     * button is shown only for Unpaid, Ticketed, Refunded and Changed. Unknown states reuse the
     * Paying texts with the button hidden.
     */
    private void setTopLayout(TrainPalOrderDetailModel model) {
        String orderState = model.getOrderState();
        if ("Paid".equalsIgnoreCase(orderState)) {
            setTopData(model, false, TPI18nUtil.getString(2131770831, new Object[0]), TPI18nUtil.getString(2131768617, new Object[0]));
        } else if ("Paying".equalsIgnoreCase(orderState)) {
            setTopData(model, false, TPI18nUtil.getString(2131770839, new Object[0]), TPI18nUtil.getString(2131768328, new Object[0]));
        } else if ("TicketFailed".equalsIgnoreCase(orderState)) {
            setTopData(model, false, TPI18nUtil.getString(2131767066, new Object[0]), TPI18nUtil.getString(2131767175, new Object[0]));
        } else if ("PayFailed".equalsIgnoreCase(orderState)) {
            // PayFailed uses the same string for both the title and the message prefix.
            setTopData(model, false, TPI18nUtil.getString(2131770837, new Object[0]), TPI18nUtil.getString(2131770837, new Object[0]));
        } else if ("Unpaid".equalsIgnoreCase(orderState)) {
            setTopData(model, true, TPI18nUtil.getString(2131770317, new Object[0]), TPI18nUtil.getString(2131768542, new Object[0]));
        } else if ("Ticketed".equalsIgnoreCase(orderState)) {
            setTopData(model, true, TPI18nUtil.getString(2131770321, new Object[0]), TPI18nUtil.getString(2131766065, new Object[0]));
        } else if ("Refunded".equalsIgnoreCase(orderState)) {
            setTopData(model, true, TPI18nUtil.getString(2131769450, new Object[0]), TPI18nUtil.getString(2131766065, new Object[0]));
        } else if ("Changed".equalsIgnoreCase(orderState)) {
            setTopData(model, true, TPI18nUtil.getString(2131765696, new Object[0]), TPI18nUtil.getString(2131766065, new Object[0]));
        } else {
            setTopData(model, false, TPI18nUtil.getString(2131770839, new Object[0]), TPI18nUtil.getString(2131768328, new Object[0]));
        }
    }

    /**
     * z controls the PDF button, str is the banner title, and str2 is the message prefix that goes
     * before the order email.
     */
    private void setTopData(TrainPalOrderDetailModel model, boolean z, String str, String str2) {
        // Plain string concatenation: if getEmail returns null, Java appends the text "null".
        String tip2 = str2 + model.getEmail();
        if ("Ticketed".equalsIgnoreCase(model.getOrderState())) {
            // The suffix is added after the email, so the styled span also covers it.
            tip2 = tip2 + "." + TPI18nUtil.getString(2131765574, new Object[0]);
        }
        this.mLlNoCode.setVisibility(View.VISIBLE);
        this.mTvNoCode_Text1.setText(str);
        // Style everything after the leading prefix text
        SpannableString spannableString = new SpannableString(tip2);
        // The span covers only the part after str2, that is the email plus any ticketed suffix.
        // For example, a 10-character prefix and a 12-character email style characters 10 to 22.
        spannableString.setSpan(new TextAppearanceSpan(this.mContext, 2131821216), str2.length(), tip2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.mTvNoCode_Text2.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Shown only for the states that setTopLayout passes true for.
        if (z) {
            this.btn_PDF.setVisibility(View.VISIBLE);
        } else {
            this.btn_PDF.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch logs the tap with ServiceInfoUtil before acting.
        if (view.getId() == R.id.btn_refund) {
            ServiceInfoUtil.pushActionControl("TPBUSOrderDetailsActivity", "btn_refund");
            onRefund();
        } else if (view.getId() == R.id.btn_PDF) {
            ServiceInfoUtil.pushActionControl("TPBUSOrderDetailsActivity", "btn_PDF");
            clickPDFBtn();
        }
    }

    /**
     * Collects each e-ticket's URL. With exactly one ticket its PDF opens directly; with more, for
     * example three tickets, all three URLs go to the PDF list screen; with none, a dialog is
     * shown.
     */
    private void clickPDFBtn() {
        List<TPEUETicketModel> notNullList = CommonUtils.getNotNullList(this.trainPalOrderDetailModel.getETicketList());
        List<String> pdfList = new ArrayList<>();
        for (int i = 0; i < notNullList.size(); i++) {
            pdfList.add(notNullList.get(i).getTicketUrl());
        }
        if (!CommonUtils.isEmptyOrNull(pdfList)) {
            // Counts tickets rather than URLs; the two lists always have the same size because one
            // URL is added per ticket.
            if (notNullList.size() == 1) {
                openPDF(pdfList.get(0));
            } else {
                TPBUSLocalPDFListModel pdfListModel = new TPBUSLocalPDFListModel();
                pdfListModel.setPdfList(pdfList);
                TPBUSRouterHelper.GOTO_BUS_PDF_LIST(pdfListModel);
            }
        } else {
            showEnsureDialog(TPI18nUtil.getString(2131766345, new Object[0]));
        }
    }

    private void openPDF(String str) {
        // A single ticket with an empty URL shows the same dialog as having no tickets.
        if (CommonUtils.isEmptyOrNull(str)) {
            showEnsureDialog(TPI18nUtil.getString(2131766345, new Object[0]));
        } else {
            PDFHelper.openPDF(this.mContext, str);
        }
    }

    /**
     * Shows a loading state and sends the order ID to the refund-apply endpoint. On success, the
     * refund screen opens with the response data; on failure, the server message is shown.
     */
    private void onRefund() {
        StartLoading(TPI18nUtil.getString(2131767375, new Object[0]));
        TrainPalRefundRequestModel request = new TrainPalRefundRequestModel();
        TrainPalRefundRequestDataModel dataModel = new TrainPalRefundRequestDataModel();
        dataModel.setOrderID(this.trainPalOrderDetailModel.getID());
        request.setData(dataModel);
        TPBUSRequestHelper.getInstance().reqBUSRefundApply(this, "bus/api/v1/refound/Apply", request, new CallBack<TrainPalRefundResponseModel>() {
            @Override
            public void onFail(int code, String message) {
                StopLoading();
                showEnsureDialog(message);
            }

            @Override
            public void onSuccess(String message, TrainPalRefundResponseModel response) {
                // When the activity is finishing, the loading state is left as is and no
                // navigation happens.
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                TPBUSLocalRefundModel refundModel = new TPBUSLocalRefundModel();
                refundModel.setTrainPalRefundResponseDataModel(response.getData());
                refundModel.setTicketCode("");
                TPBUSRouterHelper.GOTO_BUS_REFUND(refundModel);
            }
        });
    }

    /**
     * All the work, including adding the events when the permissions are already granted, happens
     * in requestPermission.
     */
    private void addCalendarEvent() {
        requestPermission();
    }

    private void requestPermission() {
        // Both READ and WRITE calendar permissions must already be granted to add events without
        // asking.
        if (checkPermissionAllGranted(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"})) {
            // A single trip gets one outward event; a return trip gets an outward and an inward
            // event.
            if (this.trainPalOrderDetailModel.getInwardJourney() == null) {
                EventReminderUtils.addCalendarEvent(this.mContext, createEventModel("OUT"));
            } else {
                EventReminderUtils.addCalendarEvent(this.mContext, createEventModel("OUT"));
                EventReminderUtils.addCalendarEvent(this.mContext, createEventModel("IN"));
            }
            // The per-order flag makes a later menu tap show the already-added message instead of
            // adding the events again.
            LocalStoreUtils.setCalendarEventFlag("" + this.trainPalOrderDetailModel.getID());
            showEnsureDialog(TPI18nUtil.getString(2131766520, new Object[0]));
            return;
        }
        // Recorded before the request: true when the system would show a rationale for neither
        // permission. onRequestPermissionsResult combines it with the rationale state after a
        // denial to decide whether to send the user to settings.
        this.isCalendarPer = !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_CALENDAR") && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_CALENDAR");
        // Request code 0 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"}, 0);
    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // An empty result array (request cancelled) counts as denied.
            boolean allGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                // Any value other than 0 (PackageManager.PERMISSION_GRANTED) counts as denied.
                if (grantResult != 0) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                // Any exception while writing events shows the failure message instead; the
                // per-order flag is set only if both event calls finish.
                try {
                    if (this.trainPalOrderDetailModel.getInwardJourney() == null) {
                        EventReminderUtils.addCalendarEvent(this.mContext, createEventModel("OUT"));
                    } else {
                        EventReminderUtils.addCalendarEvent(this.mContext, createEventModel("OUT"));
                        EventReminderUtils.addCalendarEvent(this.mContext, createEventModel("IN"));
                    }
                    LocalStoreUtils.setCalendarEventFlag("" + this.trainPalOrderDetailModel.getID());
                    showEnsureDialog(TPI18nUtil.getString(2131766520, new Object[0]));
                } catch (Exception e) {
                    showEnsureDialog(TPI18nUtil.getString(2131768546, new Object[0]));
                }
            } else if ((!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_CALENDAR") || !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_CALENDAR")) && this.isCalendarPer) {
                PubFun.showSettingDialog(this);
            } else {
                showEnsureDialog(TPI18nUtil.getString(2131768546, new Object[0]));
            }
        }
    }

    /**
     * For a single trip, the outward journey is used whatever key is passed. For a return trip,
     * "OUT" or "IN" picks the journey. A null order or any other key yields an empty EventModel.
     */
    private EventModel createEventModel(String str) {
        if (this.trainPalOrderDetailModel != null) {
            TrainPalOrderJourneyModel outJourney = this.trainPalOrderDetailModel.getOutwardJourney();
            TrainPalOrderJourneyModel inJourney = this.trainPalOrderDetailModel.getInwardJourney();
            if (inJourney == null) {
                return setEventModel(outJourney);
            } else if ("OUT".equalsIgnoreCase(str)) {
                return setEventModel(outJourney);
            } else if ("IN".equalsIgnoreCase(str)) {
                return setEventModel(inJourney);
            }
        }
        return new EventModel();
    }

    /**
     * The title uses the destination, start and end come from the departure and arrival strings in
     * milliseconds, and the location is the origin. The description begins with the origin text,
     * followed by seat lines taken only from the first segment's tickets.
     */
    private EventModel setEventModel(TrainPalOrderJourneyModel journeyModel) {
        EventModel eventModel = new EventModel();
        eventModel.setTitle(TPI18nUtil.getString(2131770815, journeyModel.getDestination()));
        eventModel.setStart(MyDateUtils.getMillsByDateStr(journeyModel.getDepartureDate()));
        eventModel.setEnd(MyDateUtils.getMillsByDateStr(journeyModel.getArrivalDate()));
        eventModel.setLocation(journeyModel.getOrigin());
        String string = TPI18nUtil.getString(2131770760, journeyModel.getOrigin());
        List<TrainPalOrderSegmentModel> segmentList = journeyModel.getSegmentList();
        // Without a first segment that has tickets, the description stays as the origin text
        // alone.
        if (segmentList != null && segmentList.size() > 0 && segmentList.get(0).getTickets() != null && segmentList.get(0).getTickets().size() > 0) {
            List<TrainPalOrderTicketModel> tickets = segmentList.get(0).getTickets();
            List<String> seatAndCoachList = getSeatAndCoachList(tickets, "Coach");
            List<String> seatAndCoachList2 = getSeatAndCoachList(tickets, "Seat");
            // True when at least one ticket has a non-empty coach or seat number.
            boolean hasSeatInfo = seatAndCoachList.size() != 0 || seatAndCoachList2.size() != 0;
            if (tickets != null && tickets.size() > 0 && hasSeatInfo) {
                for (int i = 0; i < tickets.size(); i++) {
                    TrainPalOrderTicketModel ticket = tickets.get(i);
                    String seatTitle;
                    // Each ticket adds one line. When both the coach and seat are empty, a
                    // placeholder line is added. Otherwise a missing part is replaced by a
                    // fallback string, and an empty position becomes a space; for example, coach
                    // "C" with no seat gives the coach label and C, the fallback for the seat,
                    // then "( )".
                    if (StringUtil.emptyOrNull(ticket.getCoachNumber()) && StringUtil.emptyOrNull(ticket.getSeatNumber())) {
                        seatTitle = "\n" + TPI18nUtil.getString(2131769487, new Object[0]);
                    } else {
                        String coach = StringUtil.emptyOrNull(ticket.getCoachNumber()) ? TPI18nUtil.getString(2131767554, new Object[0]) : ticket.getCoachNumber();
                        String seat = StringUtil.emptyOrNull(ticket.getSeatNumber()) ? TPI18nUtil.getString(2131767554, new Object[0]) : ticket.getSeatNumber();
                        String position = StringUtil.emptyOrNull(ticket.getPositionCode()) ? " " : ticket.getPositionCode();
                        seatTitle = "\n" + TPI18nUtil.getString(2131765145, new Object[0]) + " " + coach
                                + ", " + TPI18nUtil.getString(2131769669, new Object[0]) + " " + seat
                                + "(" + position + ")";
                    }
                    string = string + seatTitle;
                }
            } else {
                // No ticket has any coach or seat, so one fallback line replaces the per-ticket
                // lines.
                string = string + "\n" + TPI18nUtil.getString(2131769681, new Object[0]);
            }
        }
        eventModel.setDescription(string);
        return eventModel;
    }

    /**
     * Collects the non-empty coach numbers and seat numbers in ticket order and returns the list
     * matching type ("Coach" or "Seat", case-insensitive); any other type returns an empty list.
     */
    private List<String> getSeatAndCoachList(List<TrainPalOrderTicketModel> tickets, String type) {
        List<String> coachList = new ArrayList<>();
        List<String> seatList = new ArrayList<>();
        if (tickets != null) {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalOrderTicketModel ticket = tickets.get(i);
                String coachNumber = ticket.getCoachNumber();
                String seatNumber = ticket.getSeatNumber();
                if (!StringUtil.emptyOrNull(coachNumber)) {
                    coachList.add(coachNumber);
                }
                if (!StringUtil.emptyOrNull(seatNumber)) {
                    seatList.add(seatNumber);
                }
            }
        }
        if ("Coach".equalsIgnoreCase(type)) {
            return coachList;
        }
        if ("Seat".equalsIgnoreCase(type)) {
            return seatList;
        }
        return new ArrayList<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // History orders fall back to the default menu, so the calendar action is not available.
        if (this.isHistory) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(2131492864, menu);
        // The action_share item carries the calendar action handled in onOptionsItemSelected.
        menu.findItem(R.id.action_share).setIcon(2131166477);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_share) {
            ServiceInfoUtil.pushActionControl("TPBUSOrderDetailsActivity", "addCalendarEvent");
            // The flag set after events are added prevents duplicate calendar entries for the same
            // order ID.
            if (LocalStoreUtils.getCalendarEventFlag("" + this.trainPalOrderDetailModel.getID())) {
                showEnsureDialog(TPI18nUtil.getString(2131765590, new Object[0]));
            } else {
                addCalendarEvent();
            }
        }
        // Returns true for any item without calling super.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initListener, so the bus no longer holds this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode keeps the reload and the later view updates on the UI thread; after a
     * refund succeeds, the order is fetched again so states and the refund button reflect it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundSuccess(TPBUSRefundSuccessEvent event) {
        getOrderDetails();
    }

    @Override
    public void onPageLoading(String str) {
        // The PageStatusListener callbacks switch MultipleStatusView between loading, content,
        // error and empty views built by MultipleStatusViewUtils, with str as the shown text.
        View createCustomLoadingView = MultipleStatusViewUtils.createCustomLoadingView(str);
        this.mMultipleStatusView.showLoading(createCustomLoadingView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        this.mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadError(String str) {
        // Error and empty views use the same image resource and differ only in the message.
        View createCustomErrorView = MultipleStatusViewUtils.createCustomErrorView(2131166508, str);
        this.mMultipleStatusView.showError(createCustomErrorView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadEmpty(String str) {
        View createCustomEmptyView = MultipleStatusViewUtils.createCustomEmptyView(2131166508, str);
        this.mMultipleStatusView.showEmpty(createCustomEmptyView, MultipleStatusViewUtils.getLayoutParams());
    }
}
