package com.eltatro.train.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.model.buiness.base.TPXProductModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TPCouponValidateInfoModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCreateOrderRequestModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.train.view.bottomsheet.BottomSheetLayout;
import com.eltatro.train.view.uiview.TPXProductFloatView;
import com.eltatro.train.view.uiview.TPXProductView;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.view.bottomsheet.TPPaySheetModel;
import org.greenrobot.eventbus.EventBus;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.train.anim.DropAnim;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.model.WebViewBundleModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.view.dialog.ProgressView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.payment.helper.TPPaymentManager;
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelperModel;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TPSelectXProductModel;
import com.eltatro.train.model.business.TrainPalCreateOrderRequestDataModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.business.TrainTicketPreferenceListModel;
import com.eltatro.train.utils.CoreUtil;
import java.util.HashMap;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;
import com.eltatro.train.callback.TPResponseCallBack;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.engine.TPRequest;
import com.eltatro.train.engine.TPResponse;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.TPNoticeTipRequestDataModel;
import com.eltatro.train.model.business.TPNoticeTipRequestModel;
import com.eltatro.train.model.business.TPNoticeTipResponseModel;
import com.eltatro.train.utils.PubFun;
import android.graphics.Typeface;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.MyTextUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.ViewUtils;
import java.util.Map;
import com.eltatro.train.comparator.TrainDeliveryFromTimeComparator;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestModel;
import com.eltatro.train.model.business.split.TrainSplitApplyResponseModel;
import com.eltatro.train.model.business.split.TrainSplitRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitRequestModel;
import com.eltatro.train.model.business.split.TrainSplitResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import java.util.Collections;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.train.comparator.TrainPalCouponListModelComparator;
import com.eltatro.train.event.EventCommonMessage;
import com.eltatro.train.event.TPXProductEvent;
import com.eltatro.train.model.business.TPXProductRequestDataModel;
import com.eltatro.train.model.business.TPXProductRequestModel;
import com.eltatro.train.model.business.TPXProductResponseModel;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ScreenUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity {

    /**
     * Its background is switched by setJourneyHint: plain white when a transport hint is shown
     * above it, a half-rounded drawable when no hint is shown.
     */
    @ViewInject(R.id.rl_journey_info)
    RelativeLayout journeyInfoLayout;
    /**
     * Shows the all-bus or other-transport warning chosen in setJourneyHint; hidden when every
     * segment is rail, walk or metro type.
     */
    @ViewInject(R.id.tv_journey_hint)
    TextView journeyHintText;
    /**
     * Filled only by dealJourneyHintTip when the notice request returns non-empty tips, together
     * with noticeLineView.
     */
    @ViewInject(R.id.tv_journey_notice)
    TextView journeyNoticeText;

    @ViewInject(R.id.questImage)
    private RelativeLayout questImage;
    @ViewInject(R.id.ticketQuest)
    private TextView ticketQuest;

    /**
     * Outward journey card; onClick opens the live tracker with data type 1 for it, or waits for
     * the live detail response first.
     */
    @ViewInject(R.id.outlayout)
    private RelativeLayout outLayout;          //去程布局
    @ViewInject(R.id.outImage)
    private ImageView outImage;
    @ViewInject(R.id.outDateText)
    private TextView outDateText;
    @ViewInject(R.id.fromTimeText)
    private TextView fromTimeText;
    @ViewInject(R.id.fromStationText)
    private TextView fromStationText;
    @ViewInject(R.id.toTimeText)
    private TextView toTimeText;
    @ViewInject(R.id.toStationText)
    private TextView toStationText;
    @ViewInject(R.id.directLayout)
    private RelativeLayout directLayout;
    @ViewInject(R.id.directText)
    private TextView directText;
    @ViewInject(R.id.directTimeText)
    private TextView directTimeText;
    @ViewInject(R.id.view_text)
    private TextView outViewstops;

    /**
     * Inward journey card; setInward makes it visible only when an inward journey exists, and
     * onClick opens the live tracker with data type 2.
     */
    @ViewInject(R.id.returnlayout)
    private RelativeLayout returnlayout;     //回程布局
    @ViewInject(R.id.returnoutDateText)
    private TextView returnoutDateText;
    @ViewInject(R.id.returnfromTimeText)
    private TextView returnfromTimeText;
    @ViewInject(R.id.returnfromStationText)
    private TextView returnfromStationText;
    @ViewInject(R.id.returntoTimeText)
    private TextView returntoTimeText;
    @ViewInject(R.id.returntoStationText)
    private TextView returntoStationText;
    @ViewInject(R.id.returndirectText)
    private TextView returndirectText;
    @ViewInject(R.id.returndirectTimeText)
    private TextView returndirectTimeText;
    @ViewInject(R.id.returndirectImage)
    private ImageView returndirectImage;
    @ViewInject(R.id.view_text_2)
    private TextView returnViewstops;

    /**
     * Not injected: these open-return views are bound with findViewById in initListeners, so they
     * stay null until that hook has run. setOutward shows the card only when the outward journey
     * is marked open.
     */
    private RelativeLayout openReturnLayout;   //开放回程布局
    private TextView openReturnDateText;
    private TextView openReturnfromStationText;
    private TextView openReturntoStationText;
    private TextView openReturnDirectText;

    /**
     * Summary of the selected fare; tapping it opens TPHighChangeDeliveryChooseActivity, whose
     * result changes the selected fare indices.
     */
    @ViewInject(R.id.advanceLayout)
    private RelativeLayout advanceLayout;
    @ViewInject(R.id.advanceText)
    private TextView advanceText;
    @ViewInject(R.id.advanceTypeText)
    private TextView advanceTypeText;
    @ViewInject(R.id.advanceTypeContentText)
    private TextView advanceTypeContentText;
    @ViewInject(R.id.advancePriceText)
    private TextView advancePriceText;
    @ViewInject(R.id.advanceClassText)
    private TextView advanceClassText;


    /**
     * Bound with findViewById in initListeners; initData registers click listeners on several of
     * them, so initListeners must run first.
     */
    private RelativeLayout mRlSplitImage;
    private RelativeLayout layout_m_ticket;
    private RelativeLayout layout_e_ticket;
    private RelativeLayout layout_at_station;

    /**
     * Delivery option boxes for m-ticket, e-ticket and collection at station; setCheckBoxSelect
     * keeps exactly one of them checked for each call the class makes.
     */
    private CheckBox cb_m_ticket;
    private CheckBox cb_e_ticket;
    private CheckBox cb_at_station;

    private ImageView iv_question_m_ticket;
    private ImageView iv_question_e_ticket;
    private ImageView iv_question_at_station;
    /**
     * Extra product section; setXProductIDList reads the checked state of tpxProductView when
     * building the order, and the float view scrolls the page down to it.
     */
    @BindView(R.id.layout_x_product)
    LinearLayout layout_x_product;
    @BindView(R.id.x_product_view)
    TPXProductView tpxProductView;
    @BindView(R.id.x_product_float_view)
    TPXProductFloatView tpxProductFloatView;

    private RelativeLayout couponTextLayout;

    /**
     * Remaining-ticket labels for Advance fares, set by setSingleData and setReturnData from each
     * ticket's count.
     */
    @ViewInject(R.id.outbound_limited)
    private TextView mTvOutLimited;
    @ViewInject(R.id.return_limited)
    private TextView mTvReturnLimited;
    @ViewInject(R.id.return_tips)
    private RelativeLayout mRlReturnTips;
    @ViewInject(R.id.outbound_tips)
    private RelativeLayout mRlOutBoundTips;
    @ViewInject(R.id.tipLayout)
    private RelativeLayout tipLayout;
    @ViewInject(R.id.tv_tip_text)
    private TextView tipText;


    /**
     * Coupon row views bound in initListeners; setCouponInfo and the coupon activity result write
     * the applied discount into them.
     */
    private TextView ticketCouponQuest;
    private TextView couponPreText;
    private TextView couponPriceText;
    private TextView priceText;
    /**
     * Spinner inside the split row, shown while a split search is pending and hidden on any final
     * split status.
     */
    private ProgressBar split_progressbar;
    /**
     * Bar advanced by the startTime timer chain through the shared progress counter.
     */
    private ProgressBar progressBar_split_bg;
    private ImageView iv_split;
    private LinearLayout layout_station_tip;
    private TextView tv_station_tip;

    @ViewInject(R.id.view_notice_line)
    View noticeLineView;
    @ViewInject(R.id.progressBar)
    private ProgressBar progressBar;

    private static final int FLAG_BACK = 0x02;
    private static final int FLAG_INIT = 0x01;
    private static final int FLAG_NONE = 0x03;
    private static final int TAG_INIT = 1;
    private static final int TAG_REQUEST = 2;
    @ViewInject(R.id.splitText)
    private TextView splitText;
    @ViewInject(R.id.splitDetailsText)
    private TextView splitDetailsText;
    @ViewInject(R.id.splitLayout)
    private RelativeLayout splitLayout;
    @ViewInject(R.id.ticketLayout)
    private RelativeLayout ticketLayout;
    @ViewInject(R.id.seatPreText)
    private TextView seatPreText;
    @ViewInject(R.id.seatReText)
    private TextView seatReText;
    @ViewInject(R.id.seatLayout)
    private RelativeLayout seatLayout;
    @ViewInject(R.id.returnoutTrainInfoLayout)
    private RelativeLayout returnoutTrainInfoLayout;
    @ViewInject(R.id.returntrainLayout)
    private RelativeLayout returntrainLayout;
    @ViewInject(R.id.payLayout)
    private RelativeLayout payLayout;

    @ViewInject(R.id.sglImage)
    private ImageView sglImage;

    @ViewInject(R.id.passengerImage)
    private ImageView passengerImage;
    @ViewInject(R.id.cardImage)
    private ImageView cardImage;

    @ViewInject(R.id.mainLayout)
    private RelativeLayout mMainLayout;

    @ViewInject(R.id.passengerLayout)
    private RelativeLayout passengerLayout;

    @ViewInject(R.id.cardText)
    private TextView cardText;

    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;
    @ViewInject(R.id.nameLayout)
    TextInputLayout nameLayout;
    @ViewInject(R.id.passengerText)
    private TextView passengerText;
    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;
    @ViewInject(R.id.emailLayout)
    TextInputLayout emailLayout;
    @ViewInject(R.id.trainInfoLayout)
    private RelativeLayout trainInfoLayout;
    @ViewInject(R.id.scrollView)
    private ObservableScrollView scrollView;
    @ViewInject(R.id.bottom_sheet)
    private BottomSheetLayout bottom_sheet;
    @ViewInject(R.id.cheapestText)
    private TextView cheapestText;
    @ViewInject(R.id.tv_passengers_hint)
    private TextView tvPassengersHint;


    private View contentView;
    private View bottomView;
    /**
     * Reset in initListeners; the pay button and the split status logs report the time elapsed
     * since this moment.
     */
    private Calendar curCalender = Calendar.getInstance();

    /**
     * Live detail response, null until requestTrainDetails succeeds; its ticket lists are replaced
     * with those of detailResponseModel_init so fare indices stay valid across both models.
     */
    private TrainPalSearchDetailResponseModel detailResponseModel;
    private TPXProductModel xProduct;
    /**
     * Built in initEvents from the intent journeys after removeTickets prunes them; it supplies
     * the ticket lists, the list ID for orders and split requests, and the fallback data whenever
     * the live response is missing.
     */
    private TrainPalSearchDetailResponseModel detailResponseModel_init;

    /**
     * Latest split poll result, forwarded to the split summary page by onSplitPage.
     */
    private TrainSplitResponseModel splitResponseModel;

    /**
     * Seat choices returned by TrainSeatChooseActivity; null until the first result, in which case
     * no seat preferences are sent and the seat text stays empty.
     */
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    /**
     * Read from the intent in getIntentData; many methods dereference it and its search request
     * without a null check, so the screen needs the "localHighChangeBookModel" extra.
     */
    private TrainUkLocalBookModel trainUkLocalBookModel;

    private TrainPalCreateOrderRequestModel createOrderRequestModel;
    /**
     * Position of the selected fare in the outward ticket list, and below it the position in the
     * inward list; both start at 0 and are set by addTicketInfoModel on the first render and by
     * the fare chooser result later.
     */
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;

    /**
     * Selected fare key: a single fare ID, or "outwardId+inwardId" when separate outward and
     * inward fares are combined; it goes to the fare chooser and comes back split on "+".
     */
    private String ticketId = "";
    /**
     * Set from the fare chooser result; setPrice shows the cheapest label and setReturnData picks
     * the cheapest-return title when it is true.
     */
    private boolean isCheapest = false;


    /**
     * Candidate fare pairs built by addTicketInfoModel; that method appends to the list and sorts
     * it, and the list is not cleared in this class. The fare chooser receives it as an extra.
     */
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList = new ArrayList<>();
    /**
     * String form of the ticket total written by getTotalPrice and parsed back as a double by
     * getCouponValidInfoModel.
     */
    private String totalprice = "";

    /**
     * One Timer reused by startTime; each cycle schedules a fresh one-shot timerTask.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Render mode for setData: 1 means the initial render, which chooses the fare pair through
     * setTicketID; 2 means a fare is already chosen, and setData also fills the journey hint and
     * requests supplier notices.
     */
    private int tag = 1;

    /**
     * Number of split result polls so far; shared by the -99 retry path in split and the
     * in-progress path in splitCallBack, both of which stop after 30.
     */
    private int indexTickets = 0;

    /**
     * Split application ID, -1 until applySplit succeeds; split and onSplitPage send it along with
     * splitListID.
     */
    private long SplitApplyID = -1l;
    private String splitListID;
    /**
     * Main-thread handler used to delay split polls; onDestroy removes every pending callback from
     * it.
     */
    private Handler handler = new Handler();

    /**
     * Set when the user taps a journey card before live details exist; the detail success callback
     * then stops loading and opens the tracker for that card.
     */
    private boolean isOutDialogShowing = false;
    private boolean isReturnDialogShowing = false;

    /**
     * Price of the fare shown in the summary, written by setSingleData or setReturnData;
     * firstCheapestPrice keeps the value after the first render, before any fare change, and both
     * go to the split summary page.
     */
    private double cheapestPrice = 0.00;
    private double firstCheapestPrice = 0.00;


    /**
     * True once a detail request has been sent and not failed, so card taps don't send a second
     * request while one is pending; onFail resets it to allow a retry.
     */
    private boolean isShowDetail = false;

    /**
     * Holds one of "TOD", "ETICKET" or "MTICKET"; setRadio and the delivery rows change it, and it
     * is sent with the order, the split request and the payment model.
     */
    private String ticketingOption = "TOD";  //记录当前选择的是TOD 还是电子票 默认是TOD

    private List<CheckBox> checkBoxList = new ArrayList<>();

    /**
     * Price state shared with the pay sheet and the payment helper: ticket price, coupon code and
     * amount, and the extra product; getTotal gives the bottom price text.
     */
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

    /**
     * Coupons the user may apply; setData skips coupon handling when it is empty, and
     * refreshCoupon removes the coupon just used from it.
     */
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();
    private boolean isSelectCoupon = false;

    private TPCouponValidateInfoModel tpCouponValidateInfoModel;

    /**
     * Journeys of whichever response setData last rendered; inward is null for single journeys,
     * and that null is how the rest of the class tells single from return.
     */
    private TrainPalJourneysModel inwardJourneyModel;
    private TrainPalJourneysModel outwardJourneyModel;


    /**
     * Controls whether setData reruns setRadio: 1 on the first render and 2 after a fare change
     * redo the delivery option choice, while 3 after a seat result or live detail keeps the user's
     * current choice.
     */
    private int tag_ticketOpinion = 1;
    /**
     * Set when an EventCommonMessage carries "true"; passed to the split summary page.
     */
    private boolean isRestartSplitFailed = false;
    /**
     * Read from the "abtest" preference, defaulting to true when the preference is absent.
     */
    private boolean isSplitOpen;
    /**
     * Price taken from the intent; addTicketInfoModel picks the first sorted fare pair whose total
     * reaches it, and the fare chooser receives it too.
     */
    private double originalPrice = 0;

    /**
     * Shared counter for the split background bar, advanced both in startTime and inside each
     * timer task.
     */
    private int progress = 0;
    /**
     * 初始化界面信息
     */
    @Override
    protected void initViews() {
        // When ASMUtils returns a dispatcher for this class key and method number, the whole call
        // is forwarded to it with the activity as target and the local body below is skipped; the
        // same guard opens most methods in this class.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 1) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setTitle(TPI18nUtil.getString(R.string.key_train_book_activity_title));
        PageID = PageInfo.TP_UK_HIGH_CHANGE_BOOK;
        ServiceInfoUtil.pushPageInfo("TPHighChangeBookActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // The split flag is loaded before the intent so later code can read it; getIntentData must
        // run here because every later hook reads trainUkLocalBookModel.
        isSplitOpen = PreferencesUtils.getBoolean(this, "abtest", true);
        getIntentData();
        initSplitString();
    }

    private String str_split_default;
    private String str_split_ing;
    private String str_split_success;
    private String str_split_failed;

    /**
     * Loads the localized split row texts once; setSplitLayout renders them as HTML.
     */
    private void initSplitString() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 2) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 2).accessFunc(2, new Object[0], this);
            return;
        }
        str_split_default = TPI18nUtil.getString(R.string.key_train_split_default_hint);
        str_split_ing = TPI18nUtil.getString(R.string.key_train_split_cheaper_tickets_hint);
        // The trailing space lets splitCallBack append the split price markup directly after the
        // found-split text.
        str_split_success = TPI18nUtil.getString(R.string.key_train_space_find_split_journey) + " ";
        str_split_failed = TPI18nUtil.getString(R.string.key_train_no_ailable_split_moment_hint);
    }


    private void getIntentData() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 3) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // With no extras, trainUkLocalBookModel stays null and later hooks fail on it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainUkLocalBookModel = (TrainUkLocalBookModel) CommonUtils
                    .getSerializableBundle(this, "localHighChangeBookModel");
            // Bundle.getDouble yields 0.0 when the key is missing; with originalPrice 0 every
            // candidate total satisfies the check in addTicketInfoModel, so the first sorted pair
            // is chosen.
            originalPrice = bundle.getDouble("originalPrice");
        }
    }




    /**
     * 初始化View信息
     */
    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 4) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // These views have no injection annotation and are bound here, before setBottomLayout and
        // any listener wiring that uses them.
        openReturnLayout = (RelativeLayout) findViewById(R.id.openreturnlayout);
        openReturnDateText = (TextView) findViewById(R.id.openreturnDateText);
        openReturnfromStationText = (TextView) findViewById(R.id.openreturnfromStationText);
        openReturntoStationText = (TextView) findViewById(R.id.openreturntoStationText);
        openReturnDirectText = (TextView) findViewById(R.id.openreturndirectText);
        mRlSplitImage = (RelativeLayout) findViewById(R.id.rl_splitImage);
        layout_m_ticket = (RelativeLayout) findViewById(R.id.layout_m_tickets);
        layout_e_ticket = (RelativeLayout) findViewById(R.id.layout_e_tickets);
        layout_at_station = (RelativeLayout) findViewById(R.id.layout_at_station);

        cb_m_ticket = (CheckBox) findViewById(R.id.cb_m_tickets);
        cb_e_ticket = (CheckBox) findViewById(R.id.cb_e_ticket);
        cb_at_station = (CheckBox) findViewById(R.id.cb_at_station);

        iv_question_m_ticket = (ImageView) findViewById(R.id.iv_question_m_tickets);
        iv_question_e_ticket = (ImageView) findViewById(R.id.iv_question_e_tickets);
        iv_question_at_station = (ImageView) findViewById(R.id.iv_question_at_station);

        couponTextLayout = (RelativeLayout) findViewById(R.id.couponLayout);
        ticketCouponQuest = (TextView) findViewById(R.id.ticketCouponQuest);
        couponPreText = (TextView) findViewById(R.id.couponPreText);
        couponPriceText = (TextView) findViewById(R.id.couponPriceText);


        split_progressbar = (ProgressBar) findViewById(R.id.split_progressbar);
        iv_split = (ImageView) findViewById(R.id.iv_split);
        progressBar_split_bg = (ProgressBar) findViewById(R.id.progressBar_split_bg);


        layout_station_tip = (LinearLayout) findViewById(R.id.layout_station_tip);
        tv_station_tip = (TextView) findViewById(R.id.tv_station_tip);

        curCalender = Calendar.getInstance();


        // setBottomLayout must run before initEvents renders data, because setSingleData and
        // setReturnData write to priceText, which is fetched from the sheet here.
        setBottomLayout();//底部布局
        setTravellerInfo();//旅行者信息

        nameLayout.setHint(TPI18nUtil.getString(R.string.key_train_app_com_name));
        // Reports the search request data to ServiceInfoUtil under the label "SearchDetailPage".
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "SearchDetailPage");
    }

    /**
     * Prefills email and name from stored values: the booking email is preferred over the
     * registered email, and the booking name over the account user name.
     */
    private void setTravellerInfo() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 5);
        if (dispatcher != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 5).accessFunc(5, new Object[0], this);
            return;
        }
        TrainPalSearchListRequestDataModel data = trainUkLocalBookModel.getSearchListRequestModel().getData();
        // The multi-passenger hint appears only when adults plus children exceed 1; for example 1
        // adult and 1 child gives 2, which shows it.
        int passengerSize = data.getAdult() + data.getChild();
        tvPassengersHint.setVisibility(passengerSize > 1 ? View.VISIBLE : View.GONE);

        if (!StringUtil.emptyOrNull(Login.getBookEmail(this))) {
            String email = Login.getBookEmail(this);
            emailEdit.setText(email);
            emailEdit.setSelection(email.length());
        } else if (!StringUtil.emptyOrNull(Login.getRegisterEmail(this))) {
            String email = Login.getRegisterEmail(this);
            emailEdit.setText(email);
            emailEdit.setSelection(email.length());
        }

        if (!StringUtil.emptyOrNull(Login.getBookName(this))) {
            String name = Login.getBookName(this);
            nameEdit.setText(name);
            // The cursor is placed at the end of the name but no further than 30; a 42-character
            // stored name leaves the cursor at position 30.
            nameEdit.setSelection(Math.min(name.length(), 30));
        } else if (!StringUtil.emptyOrNull(Login.getUserName(this))) {
            String name = Login.getUserName(this);
            nameEdit.setText(name);
            nameEdit.setSelection(Math.min(name.length(), 30));
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 6) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // These views are routed to the activity's own onClick, which switches on the view ID.
        outLayout.setOnClickListener(this);
        returnlayout.setOnClickListener(this);
        advanceLayout.setOnClickListener(this);
        seatLayout.setOnClickListener(this);
        questImage.setOnClickListener(this);
        splitLayout.setOnClickListener(this);
        mRlSplitImage.setOnClickListener(this);
        iv_question_m_ticket.setOnClickListener(this);
        iv_question_at_station.setOnClickListener(this);
        couponTextLayout.setOnClickListener(this);


        // Each delivery row checks its own box, records the option, and stores it as the
        // preference that setRadio honours on later renders when the fare allows it.
        layout_m_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("ff5aeacb5df8924c5ce8cac2db93b105", 1) != null) {
                    ASMUtils.getInterface("ff5aeacb5df8924c5ce8cac2db93b105", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "layout_m_ticket");
                setCheckBoxSelect(true, false, false);
                ticketingOption = "MTICKET";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
            }
        });
        layout_e_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("7538a00a25e6796be089291b80b3dbd5", 1) != null) {
                    ASMUtils.getInterface("7538a00a25e6796be089291b80b3dbd5", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "layout_e_ticket");
                setCheckBoxSelect(false, true, false);
                ticketingOption = "ETICKET";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
            }
        });
        layout_at_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("1e0f662865f52d16ff23710662ea19cd", 1) != null) {
                    ASMUtils.getInterface("1e0f662865f52d16ff23710662ea19cd", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "layout_at_station");
                setCheckBoxSelect(false, false, true);
                ticketingOption = "TOD";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
            }
        });

        // The watchers clear the error that checkPay puts on a field as soon as the user edits it
        // again.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("5a29c2006528e302c565eed89fb2ec5b", 1) != null) {
                    ASMUtils.getInterface("5a29c2006528e302c565eed89fb2ec5b", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("5a29c2006528e302c565eed89fb2ec5b", 2) != null) {
                    ASMUtils.getInterface("5a29c2006528e302c565eed89fb2ec5b", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("5a29c2006528e302c565eed89fb2ec5b", 3) != null) {
                    ASMUtils.getInterface("5a29c2006528e302c565eed89fb2ec5b", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }
                if (nameLayout.getError() != null) {
                    nameLayout.setError(null);
                    nameLayout.setErrorEnabled(false);
                }
            }
        });


        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("d87d9abccd44b780409c76859e949bae", 1) != null) {
                    ASMUtils.getInterface("d87d9abccd44b780409c76859e949bae", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("d87d9abccd44b780409c76859e949bae", 2) != null) {
                    ASMUtils.getInterface("d87d9abccd44b780409c76859e949bae", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("d87d9abccd44b780409c76859e949bae", 3) != null) {
                    ASMUtils.getInterface("d87d9abccd44b780409c76859e949bae", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }
                if (emailLayout.getError() != null) {
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                }
            }
        });


        // Registration enables the onXProductLoginSuccess and onMoonEvent subscribers; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }


    /**
     * The flags map to m-ticket, e-ticket and at-station in that order; every call in this class
     * passes exactly one true. The dispatcher path passes the booleans as Byte values 1 or 0.
     */
    private void setCheckBoxSelect(boolean b1, boolean b2, boolean b3) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 7) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 7).accessFunc(7, new Object[]{new Byte(b1 ? (byte) 1 : (byte) 0), new Byte(b2 ? (byte) 1 : (byte) 0), new Byte(b3 ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        cb_m_ticket.setChecked(b1);
        cb_e_ticket.setChecked(b2);
        cb_at_station.setChecked(b3);
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 8) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Builds the initial response from the journeys in the intent so the screen can render
        // before any network data arrives.
        TrainPalJourneysModel trainPalJourneysModel = trainUkLocalBookModel.getInwardJourney();
        TrainPalJourneysModel trainPalJourneysModel1 = trainUkLocalBookModel.getOutwardJourney();
        detailResponseModel_init = new TrainPalSearchDetailResponseModel();
        TrainPalSearchDetailDataModel trainPalSearchDetailDataModel = new TrainPalSearchDetailDataModel();
        trainPalSearchDetailDataModel.setOutwardJourney(trainPalJourneysModel1);
        trainPalSearchDetailDataModel.setInwardJourney(trainPalJourneysModel);
        trainPalSearchDetailDataModel.setListID(trainUkLocalBookModel.getListID());
        detailResponseModel_init.setData(trainPalSearchDetailDataModel);

        // Pruning must happen before setData so fare indices chosen on the first render refer to
        // the pruned lists that the live response will also use.
        removeTickets();
        // tag 1 and tag_ticketOpinion 1 make this first render choose the fare pair and the
        // delivery option.
        tag = 1;
        tag_ticketOpinion = 1;
        setData(detailResponseModel_init);
        // Snapshot of the price chosen on the first render, kept for the split summary page.
        firstCheapestPrice = cheapestPrice;
        addFirebaseSelect(trainPalJourneysModel != null ? "Return" : "Single");
        // Live details arrive asynchronously and re-render the screen with tag 2.
        requestTrainDetails();

        // The split and coupon rows start hidden on this screen; setSplitLayout can show the split
        // row again.
        splitLayout.setVisibility(View.GONE);
        couponTextLayout.setVisibility(View.GONE);
        ticketCouponQuest.setVisibility(View.GONE);
        emailLayout.setHint(TPI18nUtil.getString(R.string.key_train_email_high_case));
    }


    /**
     * Rebuilds the pay sheet model from trainBookPriceModel each time; it is called again after a
     * fare change and after the extra product is toggled so price and railcards stay current.
     */
    private void setBottomLayout() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 9) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 9).accessFunc(9, new Object[0], this);
            return;
        }
        TPPaySheetModel model = new TPPaySheetModel();
        model.setPriceModel(trainBookPriceModel);
        model.setCurency("GBP");
        // The railcard names depend on ticketTypeIndex and ticketTypeIndexIn at the moment of the
        // call.
        model.setGarvoRiaList(getTicketsEffectRailCards());
        priceText = bottom_sheet.getBottomView().findViewById(R.id.priceText);
        bottom_sheet.setTPPaySheetModel(model).setOnBottomButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("6f680acf322da83e28138c56a35229f3", 1) != null) {
                    ASMUtils.getInterface("6f680acf322da83e28138c56a35229f3", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                // Logs whether an email was entered, then how long the user spent on the page,
                // before validation and order creation.
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "payBtn", StringUtil.emptyOrNull(emailEdit.getText().toString()) ? "" : "Exist Email");
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "payBtnTime", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                createOrder();
            }
        }).build();
    }

    /**
     * Collects the railcard names of the selected outward and inward tickets without duplicates,
     * in first-seen order; outward cards A and B with inward cards A and C give A, B, C.
     */
    private List<String> getTicketsEffectRailCards() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 10) != null) {
            return (List<String>) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 10).accessFunc(10, new Object[0], this);
        }
        TrainPalJourneysModel trainPalJourneysModel = trainUkLocalBookModel.getOutwardJourney();
        TrainPalJourneysModel trainPalJourneysModel1 = trainUkLocalBookModel.getInwardJourney();
        List<String> allRailCards = new ArrayList<>();

        if (trainPalJourneysModel != null) {
            // The ticket lists are read from the intent journeys, not the rendered response, using
            // the same indices.
            TrainPalTicketsModel currentTicketsModel = trainPalJourneysModel.getTickets().get(ticketTypeIndex);
            if (currentTicketsModel != null) {
                List<TrainPalOrderGarvoRiaModel> railCards = currentTicketsModel.getRailCards();
                if (!CommonUtils.isEmptyOrNull(railCards)) {
                    for (int i = 0; i < railCards.size(); i++) {
                        String name = railCards.get(i).getName();
                        if (!allRailCards.contains(name)) {
                            allRailCards.add(name);
                        }
                    }
                }
            }
        }
        if (trainPalJourneysModel1 != null) {
            TrainPalTicketsModel currentTicketsModelIn = trainPalJourneysModel1.getTickets().get(ticketTypeIndexIn);
            if (currentTicketsModelIn != null) {
                List<TrainPalOrderGarvoRiaModel> railCardsIn = currentTicketsModelIn.getRailCards();
                if (!CommonUtils.isEmptyOrNull(railCardsIn)) {
                    for (int i = 0; i < railCardsIn.size(); i++) {
                        String name = railCardsIn.get(i).getName();
                        if (!allRailCards.contains(name)) {
                            allRailCards.add(name);
                        }
                    }
                }
            }
        }
        return allRailCards;
    }


    /**
     * Maps the split level from the intent to the split row: 10 and any unlisted level show the
     * spinner and start a split search, 100 shows the searching text without starting one, 0 hides
     * the row, and 1 shows the default text with the logo but no spinner.
     */
    private void setSplitLevel() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 11) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 11).accessFunc(11, new Object[0], this);
            return;
        }

        int level = trainUkLocalBookModel.getSplitTicketLevel();
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitLevel", level + "");
        switch (level) {
            case 10:
                setSplitLayout(true, true, true, str_split_ing);
                onSplitTickets();
                setSplitBgProgress(true);
                break;
            case 100:
                setSplitLayout(true, true, true, str_split_ing);
                break;
            case 0:
                setSplitLayout(false, false, false, "");
                break;
            case 1:
                setSplitLayout(true, false, true, str_split_default);
                break;
            default:
                setSplitLayout(true, true, true, str_split_ing);
                onSplitTickets();
                setSplitBgProgress(true);
                break;
        }
    }


    private void setSplitBgProgress(boolean isShow) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 12) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 12).accessFunc(12, new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        if (isShow) {
            progressBar_split_bg.setVisibility(View.GONE);
        } else {
            progressBar_split_bg.setVisibility(View.GONE);
        }
    }


    /**
     * Drives the background bar as a chain: each call schedules one task 100 ms later, and that
     * task posts to the UI thread to set the bar and call startTime again.
     */
    private void startTime() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 13) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 13).accessFunc(13, new Object[0], this);
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        try {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("b8a31a80f5ea7b0828909e3bff9fe189", 1) != null) {
                        ASMUtils.getInterface("b8a31a80f5ea7b0828909e3bff9fe189", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("ab5ca817995d5a66bdf78cb47f7123f7", 1) != null) {
                                ASMUtils.getInterface("ab5ca817995d5a66bdf78cb47f7123f7", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            progressBar_split_bg.setProgress(progress);
                            startTime();
                        }
                    });
                    progress++;
                }
            };
            // Each cycle adds a step here plus 1 inside the task: 11 per cycle below 400, 6 below
            // 700, 3 below 990. At 990 or more the counter is set to 950 and the timer is
            // cancelled, ending the chain.
            if (progress < 400) {
                progress += 10;
                timer.schedule(timerTask, 100);
            } else if (progress < 700) {
                progress += 5;
                timer.schedule(timerTask, 100);
            } else if (progress < 990) {
                progress += 2;
                timer.schedule(timerTask, 100);
            } else {
                progress = 950;
                stopTime();
            }
        } catch (Exception e) {
            Log.e("TimerException", e.toString());
        }
    }

    /**
     * Timer.cancel discards scheduled tasks; the timer field keeps the cancelled instance.
     */
    private void stopTime() {

        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 14) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 14).accessFunc(14, new Object[0], this);
            return;
        }

        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 15) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 15).accessFunc(15, new Object[0], this);
            return;
        }
        super.onPause();


        // Runs after the platform onPause so the lifecycle call happens first.
        setSplitBgProgress(false);
    }

    /**
     * The three flags toggle the row, its spinner and its logo independently; an empty text leaves
     * the previous row text in place, and non-empty text is parsed as HTML.
     */
    private void setSplitLayout(boolean isShowLayout, boolean isShowLoading, boolean isShowLogo, String text) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 16) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 16).accessFunc(16, new Object[]{new Byte(isShowLayout ? (byte) 1 : (byte) 0), new Byte(isShowLoading ? (byte) 1 : (byte) 0), new Byte(isShowLogo ? (byte) 1 : (byte) 0), text}, this);
            return;
        }
        splitLayout.setVisibility(isShowLayout ? View.VISIBLE : View.GONE);
        split_progressbar.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
        iv_split.setVisibility(isShowLogo ? View.VISIBLE : View.GONE);
        if (!StringUtil.emptyOrNull(text)) {
            splitDetailsText.setText(Html.fromHtml(text));
        }
    }
    private final static int REQUEST_SEATCHOOSE = 1300;
    private final static int REQUEST_TICKETCHOOSE = 1400;
    private final static int REQUEST_COUPONS = 1600;


    /**
     * For return trips, an outward fare with fareSrc "R" is kept only when some inward fare has
     * the same fare ID, compared without case; the inward list is filtered the same way against
     * the outward list. Single trips are left untouched.
     */
    private void removeTickets() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 17) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 17).accessFunc(17, new Object[]{}, this);
            return;
        }
        ArrayList<TrainPalTicketsModel> tickets = new ArrayList<TrainPalTicketsModel>();
        ArrayList<TrainPalTicketsModel> tickets1 = new ArrayList<TrainPalTicketsModel>();
        // Drop return fares that have no matching fare in the other direction
        if (detailResponseModel_init.getData().getInwardJourney() != null) {
            // The inner loop adds the fare only when it reaches the last index without a match;
            // outward R fare F1 against inward fares F2 and F3 is collected and removed. If the
            // other list is empty the inner loop never runs, so nothing is removed.
            for (int i = 0; i < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); i++) {
                if (detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    for (int j = 0; j < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); j++) {
                        if (detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getInwardJourney().getTickets().get(j).getFareID()))
                            break;
                        else if (j == (detailResponseModel_init.getData().getInwardJourney().getTickets().size()) - 1) {
                            tickets.add(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i));
                        }
                    }
                }
            }
            for (int i = 0; i < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); i++) {
                if (detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    for (int j = 0; j < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); j++) {
                        if (detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(j).getFareID()))
                            break;
                        else if (j == (detailResponseModel_init.getData().getOutwardJourney().getTickets().size()) - 1) {
                            tickets1.add(detailResponseModel_init.getData().getInwardJourney().getTickets().get(i));
                        }
                    }
                }
            }
            // Removal happens after both scans so that neither scan sees a list shrinking under
            // it; List.remove(Object) drops the first element equal to each collected fare.
            if (tickets.size() != 0) {
                for (int i = 0; i < tickets.size(); i++) {
                    detailResponseModel_init.getData().getOutwardJourney().getTickets().remove(tickets.get(i));
                }
            }
            if (tickets1.size() != 0) {
                for (int i = 0; i < tickets1.size(); i++) {
                    detailResponseModel_init.getData().getInwardJourney().getTickets().remove(tickets1.get(i));
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 18) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 18).accessFunc(18, new Object[]{view}, this);
            return;
        }
        // The detail request is rebuilt here so the live tracker can refresh the journey with the
        // same IDs as requestTrainDetails.
        TrainPalSearchDetailRequestModel detailRequestModel = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel data = new TrainPalSearchDetailRequestDataModel();
        data.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        data.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneyID());
        data.setListID(trainUkLocalBookModel.getListID());
        data.setNeedLive(true);
        detailRequestModel.setData(data);
        switch (view.getId()) {
            case R.id.returnlayout:

                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "returnLayout");
                // The tracker opens straight away only when live details exist; their response
                // timestamp is parsed as a long for the tracker clock.
                if (detailResponseModel != null && detailResponseModel.getData() != null) {
                    TPLocalLiveTrackerParamModel paramModel = new TPLocalLiveTrackerParamModel();
                    paramModel.setEnterType(3);
                    paramModel.setDataType(2);
                    paramModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    paramModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                    paramModel.setSearchDetailRequestModel(detailRequestModel);
                    RouterHelper.gotoLiveTracker(paramModel);
                } else {

                    // Without live details, a loading indicator is shown and the flag tells the
                    // detail success callback to open the tracker; a new request is sent only if
                    // none is pending.
                    StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
                    isReturnDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }
                }

                break;
            case R.id.outlayout:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "outLayout");
                if (detailResponseModel != null && detailResponseModel.getData() != null) {
                    TPLocalLiveTrackerParamModel paramModel = new TPLocalLiveTrackerParamModel();
                    paramModel.setEnterType(3);
                    paramModel.setDataType(1);
                    paramModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    paramModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                    paramModel.setSearchDetailRequestModel(detailRequestModel);
                    RouterHelper.gotoLiveTracker(paramModel);

                } else {

                    StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
                    isOutDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }

                }
                break;
            case R.id.seatLayout:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "seatLayout");
                Intent intent = new Intent(mContext, TrainSeatChooseActivity.class);
                intent.putExtra("trainUkLocalSeatChooseModel", trainUkLocalSeatChooseModel);
                startActivityForResult(intent, REQUEST_SEATCHOOSE);
                break;
            case R.id.splitLayout:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitLayout");
                onSplitPage();
                break;
            case R.id.questImage:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "questImage");
                List<String> validityCodes = new ArrayList<>();
                // Validity codes for the restrictions page: single journeys and return R fares
                // send only the outward code, since one fare covers both directions; separate
                // return fares send outward then inward codes.
                if (inwardJourneyModel == null) {
                    validityCodes.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                } else {
                    if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                        validityCodes.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                    } else {
                        validityCodes.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                        validityCodes.add(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getValidityCode());
                    }

                }
                LocalTicketRestrictionModel restrictionModel = new LocalTicketRestrictionModel();
                restrictionModel.setValidityCodes(validityCodes);
                restrictionModel.setOutboundTicketType(outwardJourneyModel.getTickets().get(ticketTypeIndex).getTicketName());
                RouterHelper.gotoTicketRestrictions(mContext, restrictionModel);
                break;
            case R.id.advanceLayout:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "advanceLayout");
                setTicketTypeParameters();
                break;
            case R.id.couponLayout:
                // The coupon row only logs the current coupon amount here.
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "couponLayout", trainBookPriceModel.getCouponPrice() + "");
                break;
            case R.id.iv_question_m_tickets:
                Bundle bundle1 = new Bundle();
                WebViewBundleModel bundleModel = new WebViewBundleModel();
                bundleModel.setTitle(TPI18nUtil.getString(R.string.key_train_m_ticket_instructions));
                bundleModel.setUrl(PalConfig.TRAIN_API_M_TICKET);
                bundle1.putSerializable("WebViewBundleModel", bundleModel);
                navigateTo(TrainWebViewActivity.class, bundle1);
                break;
            case R.id.iv_question_at_station:
                Bundle bundle = new Bundle();
                // The collection page is opened with the outward origin station as its initial
                // station.
                bundle.putString("station_init", outwardJourneyModel.getOrigin());
                navigateTo(TrainTicketsCollectionActivity.class, bundle);
                break;
            case R.id.rl_splitImage:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitImage");
                Bundle bundle2 = new Bundle();
                WebViewBundleModel bundleModel2 = new WebViewBundleModel();
                bundleModel2.setUrl(PalConfig.TRAIN_API_SPLIT_FAQS);
                bundleModel2.setPrex("entrain");
                bundleModel2.setAction(2);
                bundleModel2.setTitle(TPI18nUtil.getString(R.string.key_train_need_to_knows));
                bundle2.putSerializable("WebViewBundleModel", bundleModel2);
                navigateTo(TrainWebViewActivity.class, bundle2);
                break;
        }
    }

    /**
     * Packs the current booking state for the split summary page: book model, the live response or
     * the initial one if none, split IDs, prices, form values, ticket info and delivery option.
     */
    private void onSplitPage() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 19) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 19).accessFunc(19, new Object[]{}, this);
            return;
        }
        TrainLocalSplitModel trainLocalSplitModel = new TrainLocalSplitModel();
        trainLocalSplitModel.setTrainUkLocalBookModel(trainUkLocalBookModel);
        trainLocalSplitModel.setSearchDetailResponseModel(detailResponseModel == null ? detailResponseModel_init : detailResponseModel);
        trainLocalSplitModel.setSplitApplyID(SplitApplyID);
        trainLocalSplitModel.setSplitResponseModel(splitResponseModel);
        trainLocalSplitModel.setListID(trainUkLocalBookModel.getListID());
        trainLocalSplitModel.setTotalPrice(cheapestPrice);
        trainLocalSplitModel.setFirstCheapestPrice(firstCheapestPrice);
        trainLocalSplitModel.setSplitListID(splitListID);
        trainLocalSplitModel.setEmail(emailEdit.getText().toString().trim());
        trainLocalSplitModel.setName(nameEdit.getText().toString().trim());
        trainLocalSplitModel.setTicketInfo(getRequestTicketInfoModel());
        trainLocalSplitModel.setTicketingOption(ticketingOption);
        trainLocalSplitModel.setRestartSplitFailed(isRestartSplitFailed);
        // Any exception from the fare class lookup, such as an index outside the ticket list, is
        // swallowed and the fare class stays unset.
        try {
            trainLocalSplitModel.setFareClass(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareClass());
        } catch (Exception e) {
        }
        // Without live details the page receives the timestamp "0".
        if (detailResponseModel == null) {
            trainLocalSplitModel.setTimeStamp("0");
        } else {
            trainLocalSplitModel.setTimeStamp(detailResponseModel.getResponseStatus().getTimestamp());
        }
        TrainCRNRouter.gotoCRNSplitSummaryPage(trainLocalSplitModel);
    }


    /**
     * Opens the fare chooser with the live response, the candidate list, the current ticketId and
     * originalPrice; its result is handled in onActivityResult under REQUEST_TICKETCHOOSE.
     */
    private void setTicketTypeParameters() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 20) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 20).accessFunc(20, new Object[]{}, this);
            return;
        }
        Intent intent = new Intent(mContext, TPHighChangeDeliveryChooseActivity.class);
        intent.putExtra("trainUkSearchDetailResponseModel", detailResponseModel);
        intent.putExtra("trainUkLocalAdvanceModelArrayList", trainUkLocalAdvanceModelArrayList);
        intent.putExtra("ticketId", ticketId);
        intent.putExtra("originalPrice", originalPrice);
        startActivityForResult(intent, REQUEST_TICKETCHOOSE);
    }

    private void onSplitTickets() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 21) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 21).accessFunc(21, new Object[]{}, this);
            return;
        }
        applySplit();
    }

    private void alertProgressView() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 22) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 22).accessFunc(22, new Object[]{}, this);
            return;
        }
        // Builds a non-cancelable splitting progress dialog; the key listener consumes the back
        // key, and only the delete button dismisses it.
        final ProgressView progressView = new ProgressView(this);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        progressView.setCancelable(false);
        progressView.setDeleteShow(true);
        progressView.setProgressText(TPI18nUtil.getString(R.string.key_train_splitting_ticketing), TPI18nUtil.getString(R.string.key_train_saving_money_for_your_trip));
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (ASMUtils.getInterface("49f651e645f53ec4fdd1c1f2b79f3535", 1) != null) {
                    return (boolean) ASMUtils.getInterface("49f651e645f53ec4fdd1c1f2b79f3535", 1).accessFunc(1, new Object[]{dialog, keyCode, event}, this);
                }
                return (keyCode == KeyEvent.KEYCODE_BACK);
            }

        });
        progressView.create();
        progressView.setOnDeleteClickListener(new ProgressView.OnDeleteClickListener() {
            @Override
            public void OnDeleteClick() {
                if (ASMUtils.getInterface("67eb2f782b796d574dd037c6c26b779e", 1) != null) {
                    ASMUtils.getInterface("67eb2f782b796d574dd037c6c26b779e", 1).accessFunc(1, new Object[]{}, this);
                    return;
                }
                progressView.dismiss();
            }

        });
    }


    private void setExpandOrCollapse(View view, boolean isOpen) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 23) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 23).accessFunc(23, new Object[]{view, new Byte(isOpen ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Measuring with UNSPECIFIED specs gives the view's full natural height, which the open
        // animation expands to.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int height = view.getMeasuredHeight();
        if (isOpen) {
            DropAnim.getInstance().animateOpen(view, height);
        } else {
            DropAnim.getInstance().animateClose(view);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 24) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 24).accessFunc(24, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A seat result re-renders with tag 2 and tag_ticketOpinion 3, so seat text updates
        // without resetting the delivery option.
        if (REQUEST_SEATCHOOSE == requestCode) {
            if (resultCode == RESULT_OK) {
                trainUkLocalSeatChooseModel = (TrainUkLocalSeatChooseModel) data.getExtras().getSerializable("trainUkLocalSeatChooseModel");
                tag = 2;
                tag_ticketOpinion = 3;
                setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
            }
        } else if (REQUEST_TICKETCHOOSE == requestCode) {
            if (resultCode == RESULT_OK) {
                String ticketId_this = data.getExtras().getString("ticketId");
                isCheapest = data.getExtras().getBoolean("isCheapest");
                // The chooser returns ticketId as "out+in" or a single ID; "F1+F2" splits into two
                // parts and sets both indices, a single part sets only the outward index. An ID
                // with no match leaves the previous index unchanged.
                String _ids[] = ticketId_this.split("\\+");
                if (_ids.length==2) {
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (_ids[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }

                    for (int i = 0; i < inwardJourneyModel.getTickets().size(); i++) {
                        if (_ids[1].equalsIgnoreCase(inwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndexIn = i;
                            break;
                        }
                    }
                    // ticketId is rebuilt from the resolved indices, so it reflects the fares
                    // actually selected.
                    ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID() + "+" + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID();
                } else if (_ids.length==1) {
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (_ids[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }

                    ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID();
                }


                tag = 2;
                // tag_ticketOpinion 2 makes setData rerun setRadio, because the new fare may allow
                // different delivery options; setBottomLayout then rebuilds the sheet with the new
                // fare's railcards.
                tag_ticketOpinion = 2;
                setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
                updateCouponInfo();
                setBottomLayout();
            }
        } else if (REQUEST_COUPONS == requestCode) {
            if (resultCode == RESULT_OK) {
                // A returned SelectID applies that coupon and amount; a result without it clears
                // the coupon and restores the no-voucher text, and either way the total is
                // recomputed.
                if (data.hasExtra("SelectID")) {
                    String SelectID = data.getExtras().getString("SelectID");
                    double couponsprice = data.getExtras().getDouble("CouponPrice");
                    trainBookPriceModel.setCouponCode(SelectID);
                    trainBookPriceModel.setCouponPrice(couponsprice);
                    couponPreText.setText(TPI18nUtil.getString(R.string.key_train_discount_applied2));
                    couponPriceText.setText(TPI18nUtil.getString(R.string.key_train_xliff_connective_1s, StringUtil.doubleWeiPriceUK((trainBookPriceModel.getCouponPrice()))));
                    priceText.setText(StringUtil.doubleWeiPriceUK((trainBookPriceModel.getTotal())));
                } else {
                    trainBookPriceModel.setCouponCode("");
                    trainBookPriceModel.setCouponPrice(0);
                    couponPreText.setText(TPI18nUtil.getString(R.string.key_train_no_vouchers_hint));
                    couponPriceText.setText("");
                    priceText.setText(StringUtil.doubleWeiPriceUK((trainBookPriceModel.getTotal())));
                }

            }
        }
    }

    /**
     * Requests live details for the same journeys; success re-renders with tag 2, and pending card
     * taps are answered with the tracker.
     */
    private void requestTrainDetails() {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",25)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",25).accessFunc(25, new Object[]{},this);return;}
        TrainPalSearchDetailRequestModel searchDetailRequestModel = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel data = new TrainPalSearchDetailRequestDataModel();
        data.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        data.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneyID());
        data.setListID(trainUkLocalBookModel.getListID());
        data.setNeedLive(true);
        searchDetailRequestModel.setData(data);
        // Marked before sending so card taps don't start a second request; onFail clears it again.
        isShowDetail = true;
        TrainService.getInstance().requestSearchDetails(this, "uk/api/v1/search/detail",
                searchDetailRequestModel, new PalCallBack<TrainPalSearchDetailResponseModel>() {
                    @Override
                    public void onSuccess(String method, final TrainPalSearchDetailResponseModel response) {
                        if(ASMUtils.getInterface("57753943d1ac4749a80939dc0b3c4060",1)!=null){ ASMUtils.getInterface("57753943d1ac4749a80939dc0b3c4060",1).accessFunc(1, new Object[]{method,response},this);return;}
                        mMainLayout.setVisibility(View.VISIBLE);
                        // The live ticket lists are replaced with the pruned initial ones so
                        // ticketTypeIndex and ticketTypeIndexIn keep pointing at the same fares
                        // after the switch.
                        response.getData().getOutwardJourney().setTickets(detailResponseModel_init.getData().getOutwardJourney().getTickets());
                        if (response.getData().getInwardJourney() != null) {
                            response.getData().getInwardJourney().setTickets(detailResponseModel_init.getData().getInwardJourney().getTickets());
                        }
                        detailResponseModel = response;
                        // tag 2 skips fare re-selection and enables the journey hint and notice
                        // request; tag_ticketOpinion 3 keeps the delivery choice.
                        tag = 2;
                        tag_ticketOpinion = 3;
                        // Only one pending tap is answered per response, the outward card first.
                        if (isOutDialogShowing) {
                            StopLoading();
                            isOutDialogShowing = false;
                            TPLocalLiveTrackerParamModel tpLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                            tpLocalLiveTrackerParamModel.setEnterType(3);
                            tpLocalLiveTrackerParamModel.setDataType(1);
                            tpLocalLiveTrackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                            tpLocalLiveTrackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                            tpLocalLiveTrackerParamModel.setSearchDetailRequestModel(searchDetailRequestModel);
                            RouterHelper.gotoLiveTracker(tpLocalLiveTrackerParamModel);
                        } else if (isReturnDialogShowing) {
                            StopLoading();
                            isReturnDialogShowing = false;
                            TPLocalLiveTrackerParamModel tpLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                            tpLocalLiveTrackerParamModel.setEnterType(3);
                            tpLocalLiveTrackerParamModel.setDataType(2);
                            tpLocalLiveTrackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                            tpLocalLiveTrackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                            tpLocalLiveTrackerParamModel.setSearchDetailRequestModel(searchDetailRequestModel);
                            RouterHelper.gotoLiveTracker(tpLocalLiveTrackerParamModel);
                        }
                        setData((detailResponseModel != null) ? detailResponseModel : detailResponseModel_init);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if(ASMUtils.getInterface("57753943d1ac4749a80939dc0b3c4060",2)!=null){ ASMUtils.getInterface("57753943d1ac4749a80939dc0b3c4060",2).accessFunc(2, new Object[]{errCode,errMsg},this);return;}
                        StopLoading();
                        isShowDetail = false;
                    }
                });
    }

    /**
     * 提交订单
     */
    private void createOrder() {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",26)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",26).accessFunc(26, new Object[]{},this);return;}
        // Validation stops the flow before any request when name or email is missing or invalid.
        if (!checkPay()) return;
        requestCreateOrder();
    }

    /**
     * 提交订单
     */
    private void requestCreateOrder() {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",27)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",27).accessFunc(27, new Object[]{},this);return;}
        createOrderRequestModel = new TrainPalCreateOrderRequestModel();
        TrainPalCreateOrderRequestDataModel data = new TrainPalCreateOrderRequestDataModel();
        data.setEmail(emailEdit.getText().toString().trim());
        data.setPassengerName(nameEdit.getText().toString().trim());
        // The list ID comes from the initial model, which is always set after initEvents, not from
        // the live response.
        data.setListID(detailResponseModel_init.getData().getListID());
        data.setTicketingOption(ticketingOption);
        data.setSource(trainUkLocalBookModel.getSearchListRequestModel().getData().getSource());
        TrainPalTicketInfoModel ticketInfo = new TrainPalTicketInfoModel();
        ticketInfo.setOutwardJourneyID(outwardJourneyModel.getID());
        // Inward journey ID is null for single journeys.
        ticketInfo.setInwardJourneyID(inwardJourneyModel == null ? null : inwardJourneyModel.getID());
        ticketInfo.setPackageFareId(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID());
        if (inwardJourneyModel != null) {
            // The return fare ID is overwritten in both branches: an R fare sends the outward fare
            // ID again, since it covers both directions, otherwise the selected inward fare ID is
            // sent.
            ticketInfo.setReturnPackageFareId(inwardJourneyModel.getID());

            if(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")){
                ticketInfo.setReturnPackageFareId(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID());
            } else {
                ticketInfo.setReturnPackageFareId(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID());
            }
        }
        ticketInfo.setPreferenceList(getSeatPrefrenceList());
        data.setTicketInfo(ticketInfo);
        data.setCouponCode(trainBookPriceModel.getCouponCode());
        data.setXProductList(setXProductIDList());
        data.setOriginOrderInfo(trainUkLocalBookModel.getSearchListRequestModel().getData().getOriginOrderInfo());
        createOrderRequestModel.setData(data);

        // Name and email are saved before sending so setTravellerInfo can prefill them on the next
        // visit, whatever the outcome.
        Login.setBookEmail(this, emailEdit.getText().toString().trim());
        Login.setBookName(this, nameEdit.getText().toString().trim());
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(),"addToCartNormal");
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(),"addToCart");
        TrainService.getInstance().requestHighChangeCreateOrder(this, createOrderRequestModel, new PalCallBack<TrainPalCreateOrderResponseModel>() {
            @Override
            public void onSuccess(String method, final TrainPalCreateOrderResponseModel response) {
                if(ASMUtils.getInterface("328bd8b1596829239f336d9a736d3dcd",1)!=null){ ASMUtils.getInterface("328bd8b1596829239f336d9a736d3dcd",1).accessFunc(1, new Object[]{method,response},this);return;}
                // Both callbacks return early if the activity is finishing, so no dialog or
                // payment starts on a closing screen.
                if (isFinishing())
                    return;
                StopLoading();
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "CreateOrder", response.getData().getPlaceID() + "", trainUkLocalBookModel.getJourneyStyle());
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(),"addToCartNormalSuc");
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(),"addToCartSuc");
                addFirebaseOrderPlace();
                // retCode "501" asks the user to confirm a repeat booking before payment; any
                // other code goes straight to payment.
                if ("501".equalsIgnoreCase(response.getResponseStatus().getRetCode())) {
                    showCheckRepeatCreateOrderDialog(response);
                } else {
                    onCreateOrderResponse(response);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if(ASMUtils.getInterface("328bd8b1596829239f336d9a736d3dcd",2)!=null){ ASMUtils.getInterface("328bd8b1596829239f336d9a736d3dcd",2).accessFunc(2, new Object[]{errCode,errMsg},this);return;}
                if (isFinishing())
                    return;
                StopLoading();
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
            }
        });
    }

    //订单预定
    private List<TrainTicketPreferenceListModel> getSeatPrefrenceList() {
        // Builds seat preferences for the order: location and facing each become one entry coded
        // through CoreUtil.getSeatChooseMap with the chosen text as option; each non-null further
        // choice is coded the same way with the option "Select". No seat model gives an empty
        // list.
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",28)!=null){ return (List<TrainTicketPreferenceListModel>)ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",28).accessFunc(28, new Object[]{},this);}
        List<TrainTicketPreferenceListModel> seatPrefrenceList = new ArrayList<>();
        if (trainUkLocalSeatChooseModel == null) {
            return seatPrefrenceList;
        }
        HashMap<String, String> seatChooseMap = CoreUtil.getSeatChooseMap();
        if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
            TrainTicketPreferenceListModel model = new TrainTicketPreferenceListModel();
            model.setCode(seatChooseMap.get(trainUkLocalSeatChooseModel.getSeatLocation()));
            List<String> seatLocation = new ArrayList<>();
            seatLocation.add(trainUkLocalSeatChooseModel.getSeatLocation());
            model.setOptionList(seatLocation);
            seatPrefrenceList.add(model);
        }
        if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
            TrainTicketPreferenceListModel model = new TrainTicketPreferenceListModel();
            model.setCode(seatChooseMap.get(trainUkLocalSeatChooseModel.getSeatFacing()));
            List<String> seatFacing = new ArrayList<>();
            seatFacing.add(trainUkLocalSeatChooseModel.getSeatFacing());
            model.setOptionList(seatFacing);
            seatPrefrenceList.add(model);
        }
        if (trainUkLocalSeatChooseModel.getFurther() == null || trainUkLocalSeatChooseModel.getFurther().size() == 0) {
            return seatPrefrenceList;
        }
        for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
            if (trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                TrainTicketPreferenceListModel model = new TrainTicketPreferenceListModel();
                model.setCode(seatChooseMap.get(trainUkLocalSeatChooseModel.getFurther().get(i)));
                List<String> further = new ArrayList<>();
                further.add("Select");
                model.setOptionList(further);
                seatPrefrenceList.add(model);
            }
        }
        return seatPrefrenceList;
    }

    /**
     * The extra product ID is sent only when its view is visible, the user is logged in and the
     * box is checked; otherwise the list is empty.
     */
    private List<TPSelectXProductModel> setXProductIDList() {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",29)!=null){ return (List<TPSelectXProductModel>)ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",29).accessFunc(29, new Object[]{},this);}
        List<TPSelectXProductModel> list = new ArrayList<>();
        if(tpxProductView.getVisibility() == View.VISIBLE && Login.isLogin() && tpxProductView.isChecked()){
            TPSelectXProductModel productModel = new TPSelectXProductModel();
            productModel.setProductID(xProduct.getProductID());
            list.add(productModel);
        }
        return list;
    }

    /**
     * Non-cancelable dialog: confirming continues to payment with the same response, cancelling
     * opens the main activity with argument 1 instead.
     */
    private void showCheckRepeatCreateOrderDialog(final TrainPalCreateOrderResponseModel response) {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",30)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",30).accessFunc(30, new Object[]{response},this);return;}
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "retcode=501");
        TPDialogConfig config = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(TPI18nUtil.getString(R.string.key_train_content_repeat))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_btn_book_it_again))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if(ASMUtils.getInterface("183055d7068cc1acecfe0cab6dfb621b",1)!=null){ ASMUtils.getInterface("183055d7068cc1acecfe0cab6dfb621b",1).accessFunc(1, new Object[]{},this);return;}
                        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "btn_continue");
                        onCreateOrderResponse(response);
                    }
                }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if(ASMUtils.getInterface("5b1a6ac0437f1385c9e8c9c335d5bdd5",1)!=null){ ASMUtils.getInterface("5b1a6ac0437f1385c9e8c9c335d5bdd5",1).accessFunc(1, new Object[]{},this);return;}
                        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "btn_cancel");
                        ActivityPalHelper.showOtherMainActivity(TPHighChangeBookActivity.this, 1);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(this, config);
    }

    /**
     * Payment starts before the used coupon is removed from the local list and prices recomputed.
     */
    private void onCreateOrderResponse(TrainPalCreateOrderResponseModel response) {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",31)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",31).accessFunc(31, new Object[]{response},this);return;}
        goToPaymentPage(response);
        refreshCoupon();
    }

    /**
     * Removes the first coupon whose code matches the applied one, then re-picks the best
     * remaining coupon through setCouponInfo; nothing happens when no coupon is applied.
     */
    private void refreshCoupon() {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",32)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",32).accessFunc(32, new Object[]{},this);return;}
        if (!StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {
            if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0) {
                for (int i = 0; i < trainPalCouponListModels.size(); i++) {
                    if (trainPalCouponListModels.get(i).getCouponCode().equalsIgnoreCase(trainBookPriceModel.getCouponCode())) {
                        trainPalCouponListModels.remove(i);
                        break;
                    }
                }
            }
            setCouponInfo(trainPalCouponListModels);
        }
    }

    /**
     * Passes the selected tickets, the price model, passenger counts, railcards, delivery option
     * and the exchange amounts to TPPaymentManager; inward data is set only for return journeys.
     */
    private void goToPaymentPage(TrainPalCreateOrderResponseModel response) {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",33)!=null){ ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",33).accessFunc(33, new Object[]{response},this);return;}
        TPUKPaymentHelperModel paymentHelperModel = new TPUKPaymentHelperModel();
        paymentHelperModel.setOutwardJourneyModel(outwardJourneyModel);
        paymentHelperModel.setOutTicket(outwardJourneyModel.getTickets().get(ticketTypeIndex));
        if (inwardJourneyModel != null) {
            paymentHelperModel.setInwardJourneyModel(inwardJourneyModel);
            paymentHelperModel.setInTicket(inwardJourneyModel.getTickets().get(ticketTypeIndexIn));
        }
        paymentHelperModel.setCreateOrderResponseModel(response);
        paymentHelperModel.setTrainBookPriceModel(trainBookPriceModel);
        TrainPalSearchListRequestDataModel data = trainUkLocalBookModel.getSearchListRequestModel().getData();
        paymentHelperModel.setEmail(emailEdit.getText().toString().trim());
        paymentHelperModel.setSenior(data.getSenior());
        paymentHelperModel.setAdult(data.getAdult());
        paymentHelperModel.setChild(data.getChild());
        paymentHelperModel.setIndexGarvoRiaList(trainUkLocalBookModel.getSearchListRequestModel().getData().getGarvoria());
        paymentHelperModel.setTicketingOption(ticketingOption);
        paymentHelperModel.setListID(trainUkLocalBookModel.getListID());
        paymentHelperModel.setPaymentExchangeModel(getExchangeModel(response));
        TPPaymentManager.pay(paymentHelperModel);
    }

    /**
     * Copies the fare difference, change fee and unit change fee from the order response and marks
     * the payment as an exchange.
     */
    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel response) {
        if(ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",34)!=null){ return (TPPaymentExchangeModel)ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d",34).accessFunc(34, new Object[]{response},this);}
        TPPaymentExchangeModel paymentExchangeModel = new TPPaymentExchangeModel();
        paymentExchangeModel.setFareDifference(response.getData().getFareDifference());
        paymentExchangeModel.setExchangeFee(response.getData().getChangeFee());
        paymentExchangeModel.setUnitPriceOfChangeFee(response.getData().getUnitPriceOfChangeFee());
        paymentExchangeModel.setHighExchange(true);
        return paymentExchangeModel;
    }

    private String getTotalPrice() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 35) != null) {
            return (String) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 35).accessFunc(35, new Object[0], this);
        }


        // The total comes from the selected fares: one outward price for single journeys or return
        // R fares, otherwise outward plus inward passed through StringUtil.doubleWei before
        // conversion to text.
        if (inwardJourneyModel == null) {// single journey: outward ticket price
            totalprice = outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + "";
        } else {
            if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) { // one fare covers both ways
                totalprice = outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + "";
            } else { // sum of outward and inward prices
                totalprice = StringUtil.doubleWei(outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getPrice()) + "";
            }
        }
        return totalprice;
    }

    /**
     * Checks the name, then empty email, then email format with PubFun.checkEmail, returning on
     * the first failure so only one field shows an error at a time.
     */
    public boolean checkPay() {//check name and email
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 36) != null) {
            return (Boolean) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 36).accessFunc(36, new Object[0], this);
        }

        boolean result = true;
        String givenname = nameEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(givenname)) {
            result = false;
            PubFun.startShakeAnimation(this, nameEdit);
            nameLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_name));

            // Making the scroll view focusable and focusing it first lets the failing field then
            // take focus and bring up the keyboard.
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();

            nameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(nameEdit, 0);
            return result;
        }
        String email = emailEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(email)) {
            result = false;
            PubFun.startShakeAnimation(this, emailEdit);

            emailLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_email));

            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();

            emailEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) emailEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(emailEdit, 0);
            return result;
        } else if (!PubFun.checkEmail(email)) {
            result = false;
            PubFun.startShakeAnimation(this, emailEdit);

            emailLayout.setError(TPI18nUtil.getString(R.string.key_train_input_invalid_email));

            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();

            // For an invalid email the cursor is moved to the end of the text so it can be
            // corrected directly.
            emailEdit.setSelection(emailEdit.getText().toString().length());
            emailEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) emailEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(emailEdit, 0);
            return result;
        }
        return result;
    }

    /**
     * Builds candidates through addTicketInfoModel, which also sets both fare indices, and derives
     * ticketId from the chosen candidate: a standard pair is preferred over a first-class pair, an
     * R fare gives its own ID, separate fares give "out+in".
     */
    private void setTicketID(TrainPalJourneysModel outwardJourney, TrainPalJourneysModel inwardJourney) {//return ticket Id: OUT_ID+IN_ID
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 37) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 37).accessFunc(37, new Object[]{outwardJourney,
                    inwardJourney}, this);
            return;
        }


        // The chosen candidate is read before the empty-list checks below run.
        int index = addTicketInfoModel(outwardJourney, inwardJourney);
        TrainPalTicketsModel outTicketsModel = trainUkLocalAdvanceModelArrayList.get(index).getOutInfoModel();
        TrainPalTicketsModel inTicketsModel = trainUkLocalAdvanceModelArrayList.get(index).getInInfoModel();
        TrainPalTicketsModel outFirstTicketsModel = trainUkLocalAdvanceModelArrayList.get(index).getOutFirstInfoModel();
        TrainPalTicketsModel inFirstTicketsModel = trainUkLocalAdvanceModelArrayList.get(index).getInFirstInfoModel();
        if (outwardJourney != null && inwardJourney != null) {//return journey
            if (trainUkLocalAdvanceModelArrayList == null || trainUkLocalAdvanceModelArrayList.size() == 0) {
                return;
            } else {

                if (outTicketsModel != null) {
                    if (outTicketsModel.getFareSrc().equalsIgnoreCase("R")) { // one fare covers both ways
                        ticketId = outTicketsModel.getFareID();
                    } else { // join outward and inward fare ids
                        if (trainUkLocalAdvanceModelArrayList.get(index).getInInfoModel() != null)
                            ticketId = outTicketsModel.getFareID() + "+" + inTicketsModel.getFareID();
                    }
                } else if (outFirstTicketsModel != null) {
                    if (outFirstTicketsModel.getFareSrc().equalsIgnoreCase("R")) {
                        ticketId = outFirstTicketsModel.getFareID();
                    } else {
                        if (trainUkLocalAdvanceModelArrayList.get(index).getInFirstInfoModel() != null)
                            ticketId = outFirstTicketsModel.getFareID() + "+" + inFirstTicketsModel.getFareID();
                    }
                }

            }
        } else {//single
            if (trainUkLocalAdvanceModelArrayList == null || trainUkLocalAdvanceModelArrayList.size() == 0) {
                return;
            } else {
                if (trainUkLocalAdvanceModelArrayList.get(index).getOutInfoModel() != null) {
                    ticketId = outTicketsModel.getFareID();
                } else if (outFirstTicketsModel != null) {
                    ticketId = outFirstTicketsModel.getFareID();
                }
            }
        }
    }

    /**
     * Renders a detail response in a fixed order: fare choice on tag 1, fare summary, journey
     * cards, hints on tag 2, passengers, delivery options, seats, price labels, then coupons.
     */
    private void setData(TrainPalSearchDetailResponseModel responseModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 38) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 38).accessFunc(38, new Object[]{responseModel}, this);
            return;
        }


        if (responseModel != null && responseModel.getData() != null) {
            TrainPalSearchDetailDataModel dataModel = responseModel.getData();
            outwardJourneyModel = dataModel.getOutwardJourney();
            inwardJourneyModel = dataModel.getInwardJourney();
            // Fare indices are chosen before any rendering because every later step reads them.
            if (tag == 1) {
                setTicketID(responseModel.getData().getOutwardJourney(), responseModel.getData().getInwardJourney());
            }
            if (inwardJourneyModel != null) {
                setReturnData(outwardJourneyModel, inwardJourneyModel);
            } else {
                setSingleData(outwardJourneyModel);
            }
            // setOutward hides the inward card in both its branches and setInward then shows it
            // for return trips, so swapping these two calls would hide the inward card.
            setOutward(outwardJourneyModel);
            setInward(inwardJourneyModel);
            if (tag == 2) {
                setJourneyHint(dataModel);
                requestNoticeTip(dataModel);
            }
            setPassengerAndCard(outwardJourneyModel, inwardJourneyModel);
            if (tag_ticketOpinion == 1 || tag_ticketOpinion == 2) {
                setRadio(outwardJourneyModel, inwardJourneyModel);
            }
            setSeatAndTransfer(outwardJourneyModel, inwardJourneyModel);
            setPrice(inwardJourneyModel);
            // With no coupons the method ends here, leaving the coupon rows as they are.
            if (trainPalCouponListModels == null || trainPalCouponListModels.size() == 0) {
                return;
            }
            setCouponInfo(trainPalCouponListModels);

        }
    }


    //request supplier notice tips for the journeys
    private void requestNoticeTip(TrainPalSearchDetailDataModel dataModel) {

        // Sends one supplier notice request covering both journeys: each journey's ID, every
        // ticket type, a supply type "OUT" or "IN", and every segment's operator company.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 39) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 39).accessFunc(39, new Object[]{dataModel}, this);
            return;
        }


        TrainPalJourneysModel outward = dataModel.getOutwardJourney();
        TrainPalJourneysModel inward = dataModel.getInwardJourney();
        List<String> tipIds = new ArrayList<>();
        List<String> tipSubNames = new ArrayList<>();
        List<String> supplyTypes = new ArrayList<>();
        List<String> ticketTypes = new ArrayList<>();
        if (outward != null) {
            tipIds.add(outward.getID());

            List<TrainPalTicketsModel> tickets = outward.getTickets();
            for (int i = 0; i < tickets.size(); i++) {
                ticketTypes.add(tickets.get(i).getTicketType());
            }
            supplyTypes.add("OUT");

            List<TrainPalSegmentModel> segments = outward.getSegmentList();
            if (segments != null) {
                for (int i = 0; i < segments.size(); i++) {
                    tipSubNames.add(segments.get(i).getOperatorCompany());
                }
            }
        }
        if (inward != null) {
            tipIds.add(inward.getID());
            List<TrainPalTicketsModel> tickets = inward.getTickets();
            for (int i = 0; i < tickets.size(); i++) {
                ticketTypes.add(tickets.get(i).getTicketType());
            }
            supplyTypes.add("IN");

            List<TrainPalSegmentModel> segments = inward.getSegmentList();
            if (segments != null) {
                for (int i = 0; i < segments.size(); i++) {
                    tipSubNames.add(segments.get(i).getOperatorCompany());
                }
            }
        }
        TPNoticeTipRequestDataModel dataBean = new TPNoticeTipRequestDataModel();
        dataBean.setTipType(Constants.TIP_TYPE_PRODUCT);
        dataBean.setTipSubType(Constants.TIP_SUB_TYPE_SUPPLIER);
        dataBean.setListId(dataModel.getListID());
        dataBean.setTipId(tipIds);
        dataBean.setTipSubName(tipSubNames);
        dataBean.setTipSupplyType(supplyTypes);
        dataBean.setTicketType(ticketTypes);

        TPNoticeTipRequestModel requestModel = new TPNoticeTipRequestModel();
        requestModel.setData(dataBean);

        TrainService.getInstance().requestNoticeTip(mContext, requestModel, new TPResponseCallBack<TPNoticeTipResponseModel>() {
            @Override
            public void onFilure(TPRequest request, Throwable e) {
                super.onFilure(request, e);
                // The progress bar is hidden whether the notice request succeeds or fails.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(TPResponse<TPNoticeTipResponseModel> tpResponse) {
                super.onSuccess(tpResponse);
                progressBar.setVisibility(View.GONE);
                TPNoticeTipResponseModel responseModel = tpResponse.getResponseBean();
                dealJourneyHintTip(responseModel);
            }

            @Override
            public Class<TPNoticeTipResponseModel> getType() {
                return TPNoticeTipResponseModel.class;
            }
        });
    }

    /**
     * Chooses one journey hint from all segments of both journeys: the all-bus warning when every
     * segment is BUS or COACH, the other-transport warning when any segment has a mode outside
     * train, walk, transfer, tube, metro and underground, or no hint. With no segments the current
     * state is kept.
     */
    private void setJourneyHint(TrainPalSearchDetailDataModel dataModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 40) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 40).accessFunc(40, new Object[]{dataModel}, this);
            return;
        }


        List<TrainPalSegmentModel> segments = new ArrayList<>();
        TrainPalJourneysModel outwardModel = dataModel.getOutwardJourney();
        if (outwardModel != null && outwardModel.getSegmentList() != null) {
            segments.addAll(outwardModel.getSegmentList());
        }
        TrainPalJourneysModel inwardModel = dataModel.getInwardJourney();
        if (inwardModel != null && inwardModel.getSegmentList() != null) {
            segments.addAll(inwardModel.getSegmentList());
        }
        if (CommonUtils.isEmptyOrNull(segments)) {
            return;
        }

        boolean showBusHint = true;
        boolean isOtherTraffic = false;
        for (int i = 0; i < segments.size(); i++) {
            TrainPalSegmentModel segmentModel = segments.get(i);
            String mode = segmentModel.getMode();
            if (!mode.equalsIgnoreCase("BUS") &&
                    !mode.equalsIgnoreCase("COACH")) {
                showBusHint = false;
            }

            // Segment modes TRAIN and BUS give no bus hint, because TRAIN is not bus or coach, but
            // do give the other-transport hint because BUS is outside the rail list.
            if (!mode.equalsIgnoreCase("TRAIN") &&
                    !mode.equalsIgnoreCase("WALK") &&
                    !mode.equalsIgnoreCase("TRANSFER") &&
                    !mode.equalsIgnoreCase("TUBE") &&
                    !mode.equalsIgnoreCase("METRO") &&
                    !mode.equalsIgnoreCase("UNDERGROUND")) {
                isOtherTraffic = true;
            }
        }

        if (showBusHint) {
            journeyInfoLayout.setBackgroundColor(getResources().getColor(R.color.white));
            float radius = getResources().getDimension(R.dimen.common_4);
            journeyHintText.setVisibility(View.VISIBLE);
            // Corner radii list the top-left and top-right pairs as zero and the bottom pairs as
            // radius, so only the bottom corners of the hint are rounded.
            RoundViewHelper.setRoundTextView(journeyHintText,
                    new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius},
                    R.color.color_bg_hint_red);
            journeyHintText.setText(TPI18nUtil.getString(R.string.key_train_journey_all_bus_hint));
            Drawable imgDraw = getResources().getDrawable(R.drawable.ic_hint_warning);
            imgDraw.setBounds(0, 0, imgDraw.getMinimumWidth(), imgDraw.getMinimumHeight());
            journeyHintText.setCompoundDrawables(imgDraw, null, null, null);
        } else if (isOtherTraffic) {
            journeyInfoLayout.setBackgroundColor(getResources().getColor(R.color.white));
            float radius = getResources().getDimension(R.dimen.common_4);
            journeyHintText.setVisibility(View.VISIBLE);
            RoundViewHelper.setRoundTextView(journeyHintText,
                    new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius},
                    R.color.color_bg_hint_red);
            journeyHintText.setText(TPI18nUtil.getString(R.string.key_train_journey_other_traffic_hint));
            journeyHintText.setCompoundDrawables(null, null, null, null);
        } else {
            journeyInfoLayout.setBackground(getResources().getDrawable(R.drawable.shape_common_bg_secondhalf));
            journeyHintText.setVisibility(View.GONE);
        }
    }

    /**
     * Only the cheapest label depends on isCheapest here; the price text colour is set to the same
     * value in both branches.
     */
    private void setPrice(TrainPalJourneysModel inwardJourneyModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 41) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 41).accessFunc(41, new Object[]{inwardJourneyModel}, this);
            return;
        }


        if (isCheapest) {
            cheapestText.setVisibility(View.VISIBLE);
            advancePriceText.setTextColor(getResources().getColor(R.color.color_second_text));
        } else {
            cheapestText.setVisibility(View.GONE);
            advancePriceText.setTextColor(getResources().getColor(R.color.color_second_text));
        }
    }

    private void setSeatAndTransfer(TrainPalJourneysModel outJourneysModel, TrainPalJourneysModel inJourneysModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 42) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 42).accessFunc(42,
                    new Object[]{outJourneysModel, inJourneysModel}, this);
            return;
        }

        // Joins the non-empty seat location, facing and further choices with ", "; Window, Forward
        // and Table give "Window, Forward, Table". The row is hidden when the result is empty.
        if (trainUkLocalSeatChooseModel != null) {
            List<String> list = new ArrayList<String>();
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                list.add(trainUkLocalSeatChooseModel.getSeatLocation());
            }
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                list.add(trainUkLocalSeatChooseModel.getSeatFacing());
            }

            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    String further = (String) trainUkLocalSeatChooseModel.getFurther().get(i);
                    if (!StringUtil.emptyOrNull(further)) {
                        list.add(further);
                    }
                }
            }
            String seat = "";
            if (list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    if (j == 0) {
                        seat = list.get(0);
                    } else {
                        seat += ", " + list.get(j);
                    }
                }
            }
            seatReText.setText(StringUtil.deleteEndStr(seat));

        } else {
            seatReText.setText("");
        }
        if (StringUtil.emptyOrNull(seatReText.getText().toString())) {
            seatReText.setVisibility(View.GONE);
        } else {
            seatReText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets to collection at station only, then adjusts rows and the selection to the delivery
     * options the selected fares share.
     */
    private void setRadio(TrainPalJourneysModel outJourneysModel, TrainPalJourneysModel inJourneysModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 43) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 43).accessFunc(43, new Object[]{outJourneysModel, inJourneysModel}, this);
            return;
        }


        if (!CommonUtils.isEmptyOrNull(outJourneysModel.getTicketCollectionTip())) {
            layout_station_tip.setVisibility(View.VISIBLE);
            tv_station_tip.setText(outJourneysModel.getTicketCollectionTip());
        } else {
            layout_station_tip.setVisibility(View.GONE);
        }

        layout_at_station.setVisibility(View.VISIBLE);
        // The e-ticket row wins when both electronic options exist; only one of the two is shown.
        layout_m_ticket.setVisibility(View.GONE);
        layout_e_ticket.setVisibility(View.GONE);
        ticketingOption = "TOD";
        setCheckBoxSelect(false, false, true);
        TrainPalTicketsModel ticketsModel = outJourneysModel.getTickets().get(ticketTypeIndex);
        if (ticketsModel != null) {
            List<String> ticketingOptionList = getTicketOptionList(outJourneysModel, inJourneysModel);
            if (ticketingOptionList != null && ticketingOptionList.size() > 0) {
                // A non-empty list without TOD hides the at-station row.
                layout_at_station.setVisibility(ticketingOptionList.contains("TOD") ? View.VISIBLE : View.GONE);

                if (ticketingOptionList.contains("ETICKET")) {
                    layout_e_ticket.setVisibility(View.VISIBLE);
                } else if (ticketingOptionList.contains("MTICKET")) {
                    layout_m_ticket.setVisibility(View.VISIBLE);
                }

                // The stored preference is honoured when it is non-empty and, for each of the
                // three known values, present in the shared options; otherwise the first available
                // of ETICKET, MTICKET, TOD is chosen. Options TOD and MTICKET with preference
                // ETICKET fall back to MTICKET.
                String preference = LocalStoreUtils.getTicketOpinionPreference();
                //======the followings are for selecting of ticket collection option: user's preference or system preference
                if (!StringUtil.emptyOrNull(preference) &&
                        (!preference.equalsIgnoreCase("TOD") ? true
                                : ticketingOptionList.contains("TOD")) &&
                        (!preference.equalsIgnoreCase("ETICKET") ? true
                                : ticketingOptionList.contains("ETICKET")) &&
                        (!preference.equalsIgnoreCase("MTICKET") ? true
                                : ticketingOptionList.contains("MTICKET"))) {
                    // A stored value other than the three known ones passes the check above but
                    // matches no branch, so the default TOD choice stays.
                    if (preference.equalsIgnoreCase("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (preference.equalsIgnoreCase("MTICKET")) {
                        setCheckBoxSelect(true, false, false);
                        ticketingOption = "MTICKET";
                    } else if (preference.equalsIgnoreCase("TOD")) {
                        setCheckBoxSelect(false, false, true);
                        ticketingOption = "TOD";
                    }
                } else {
                    if (ticketingOptionList.contains("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (ticketingOptionList.contains("MTICKET")) {
                        ticketingOption = "MTICKET";
                        setCheckBoxSelect(true, false, false);
                    } else if (ticketingOptionList.contains("TOD")) {
                        ticketingOption = "TOD";
                        setCheckBoxSelect(false, false, true);
                    }
                }
            }
        }
    }

    /**
     * Returns the delivery options of the selected outward fare, or for return trips the options
     * both selected fares share: TOD and ETICKET against TOD gives TOD.
     */
    private List<String> getTicketOptionList(TrainPalJourneysModel outJourneysModel, TrainPalJourneysModel inJourneysModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 44) != null) {
            return (List<String>) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 44).accessFunc(44, new Object[]{outJourneysModel, inJourneysModel}, this);
        }


        List<String> OutwardTicketingOptionList = outJourneysModel.getTickets().get(ticketTypeIndex).getTicketingOptionList();
        List<String> inwardTicketTypeOptionList = new ArrayList<>();

        if (inJourneysModel != null) {
            inwardTicketTypeOptionList.addAll(inJourneysModel.getTickets().get(ticketTypeIndexIn).getTicketingOptionList());
            // The outward list is copied before retainAll so the ticket model's own list is not
            // cut down.
            OutwardTicketingOptionList = new ArrayList<>(OutwardTicketingOptionList);
            OutwardTicketingOptionList.retainAll(inwardTicketTypeOptionList);
        }
        return OutwardTicketingOptionList;
    }


    private void setPassengerAndCard(TrainPalJourneysModel mJourney, TrainPalJourneysModel returnJourney) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 45) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 45).accessFunc(45, new Object[]{mJourney, returnJourney}, this);
            return;
        }

        TrainPalSearchListRequestDataModel model = trainUkLocalBookModel.getSearchListRequestModel().getData();

        int adultNum = model.getAdult();
        int childNum = model.getChild();
        // Joins the pluralized adult and child counts with ", " for the passenger line.
        String passengerString = CommonUtils.getSymbolConcatString(", ", PluralsUnitUtils.getCountUnit(2, adultNum), PluralsUnitUtils.getCountUnit(3, childNum));
        passengerText.setText(passengerString);

        // The railcard row appears only when the selected fares carry at least one card.
        int cardNum = getValidRailcardsCount();
        if (cardNum > 0) {
            cardText.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.VISIBLE);
            cardText.setText(TPI18nUtil.getString(R.string.key_train_xliff_garvoria_1s, cardNum));
        } else {
            cardText.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
        }

    }

    /**
     * 获取火车卡数量
     */
    private int getValidRailcardsCount() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 46) != null) {
            return (Integer) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 46).accessFunc(46, new Object[0], this);
        }

        int count = 0;
        try {
            List<TrainPalOrderGarvoRiaModel> railCards = new ArrayList<>();
            if (inwardJourneyModel != null) {
                List<TrainPalOrderGarvoRiaModel> outwardCardList =
                        outwardJourneyModel.getTickets().get(ticketTypeIndex).getRailCards();
                List<TrainPalOrderGarvoRiaModel> inwardCardList =
                        inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getRailCards();
                if (null == outwardCardList) {
                    outwardCardList = new ArrayList<>();
                }
                if (null == inwardCardList) {
                    inwardCardList = new ArrayList<>();
                }

                // per card code, keep the larger count of outward and inward
                Map<String, TrainPalOrderGarvoRiaModel> garvoRiaMap = new HashMap<>();
                for (int i = 0; i < outwardCardList.size(); i++) {
                    TrainPalOrderGarvoRiaModel outwardCardModel = outwardCardList.get(i);

                    garvoRiaMap.put(outwardCardModel.getCardCode(), outwardCardModel);
                }
                for (int i = 0; i < inwardCardList.size(); i++) {
                    TrainPalOrderGarvoRiaModel inwardCardModel = inwardCardList.get(i);

                    if (garvoRiaMap.get(inwardCardModel.getCardCode()) != null) {
                        TrainPalOrderGarvoRiaModel outwardCardModel = garvoRiaMap.get(inwardCardModel.getCardCode());

                        if (inwardCardModel.getCardCount() > outwardCardModel.getCardCount()) {
                            garvoRiaMap.put(outwardCardModel.getCardCode(), inwardCardModel);
                        }

                    } else {
                        garvoRiaMap.put(inwardCardModel.getCardCode(), inwardCardModel);
                    }
                }

                for (Map.Entry<String, TrainPalOrderGarvoRiaModel> entry : garvoRiaMap.entrySet()) {

                    count += entry.getValue().getCardCount();
                }
            } else {
                railCards = outwardJourneyModel.getTickets().get(ticketTypeIndex).getRailCards();
                if (!CommonUtils.isEmptyOrNull(railCards)) {
                    for (int i = 0; i < railCards.size(); i++) {
                        TrainPalOrderGarvoRiaModel garvoria = railCards.get(i);
                        count += garvoria.getCardCount();
                    }
                }
            }
        } catch (Exception e) {

        }
        return count;
    }

    /**
     * Fills the fare summary for a single or open journey from the selected outward ticket and
     * stores its price in cheapestPrice and trainBookPriceModel.
     */
    private void setSingleData(TrainPalJourneysModel outwardJourney) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 47) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 47).accessFunc(47, new Object[]{outwardJourney}, this);
            return;
        }

        TrainPalTicketsModel modelIn = outwardJourney.getTickets().get(ticketTypeIndex);
        String typeIn = modelIn.getTicketName();
        advanceText.setText(typeIn);
        String price = StringUtil.doubleWeiPriceUK(modelIn.getPrice());
        this.cheapestPrice = modelIn.getPrice();
        advancePriceText.setText(price);
        typeIn.toUpperCase();
        String des = "";
        // Open journeys use the return icon and description type 4; other single journeys use the
        // single icon and type 1.
        if (outwardJourney.isOpen()) {//open
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            des = MyTextUtils.buildTicketTypeDescriptionByPeriod(4, typeIn, modelIn.getValidPeriod(), modelIn.getDescription());
        } else {
            sglImage.setBackgroundResource(R.drawable.booking_sgl);
            des = MyTextUtils.buildTicketTypeDescriptionByPeriod(1, typeIn, modelIn.getValidPeriod(), modelIn.getDescription());
        }

        if (StringUtil.emptyOrNull(des)) {
            advanceTypeText.setVisibility(View.GONE);
        } else {
            advanceTypeText.setVisibility(View.VISIBLE);
            advanceTypeText.setText(Html.fromHtml(des));
        }

        advanceTypeContentText.setVisibility(View.GONE);

        String priceSecond = StringUtil.doubleWeiPriceUK(modelIn.getPrice());

        String cheapestSgl = TPI18nUtil.getString(R.string.key_train_first_class_ticket_from) + " <font color='#538CFB'>" + priceSecond + "</font>";
        advanceClassText.setText(Html.fromHtml(cheapestSgl));

        trainBookPriceModel.setTicketPrice(modelIn.getPrice());
        priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));

        // Remaining-ticket text for Advance fares: a count above 1 shows "n tickets left", -1
        // hides the label, other counts also show "n tickets left", and 9 or more is replaced by
        // the limited-tickets text. A count of 3 shows "3 tickets left"; 12 shows the limited
        // text.
        if (typeIn.contains("Advance")) {
            mTvOutLimited.setVisibility(View.VISIBLE);
            String mStringOut;
            TrainPalTicketsModel mTicket = outwardJourney.getTickets().get(ticketTypeIndex);
            if (!StringUtil.emptyOrNull(mTicket.getTicketCount() + "")) {
                if (mTicket.getTicketCount() > 1) {
                    mStringOut = mTicket.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                } else if (mTicket.getTicketCount() == -1) {
                    mStringOut = "";
                    mTvOutLimited.setVisibility(View.GONE);
                } else {
                    mStringOut = mTicket.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                }
            } else {
                mStringOut = "";
                mTvOutLimited.setVisibility(View.GONE);
            }
            if (mTicket.getTicketCount() >= 9) {
                mStringOut = TPI18nUtil.getString(R.string.key_train_limited_tickers_left);
            }
            this.mTvOutLimited.setText(mStringOut);
        } else {
            mTvOutLimited.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the fare summary for return trips: an outward R fare prices both directions alone,
     * otherwise outward and inward fares are summed.
     */
    private void setReturnData(TrainPalJourneysModel outwardJourna, TrainPalJourneysModel inwardJourna) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 48) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 48).accessFunc(48, new Object[]{outwardJourna, inwardJourna}, this);
            return;
        }

        sglImage.setBackgroundResource(R.drawable.booking_rtn);

        TrainPalTicketsModel modelOut = outwardJourna.getTickets().get(ticketTypeIndex);

        // R fare path: one price and one description of type 2, and both remaining-ticket labels
        // hidden.
        if (modelOut.getFareSrc().equalsIgnoreCase("R")) {
            TrainPalTicketsModel ticketModelRT = modelOut;

            String typeIn = ticketModelRT.getTicketName();
            advanceText.setText(typeIn);
            String priceFirst = StringUtil.doubleWeiPriceUK(ticketModelRT.getPrice());
            String cheapestFirst = TPI18nUtil.getString(R.string.key_train_first_class_ticket_from) + " <font color='#538CFB'>" + priceFirst + "</font>";
            advanceClassText.setText(Html.fromHtml(cheapestFirst));

            trainBookPriceModel.setTicketPrice(ticketModelRT.getPrice());
            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));

            String price = StringUtil.doubleWeiPriceUK(ticketModelRT.getPrice());
            this.cheapestPrice = ticketModelRT.getPrice();
            advancePriceText.setText(price);

            String des = MyTextUtils.buildTicketTypeDescriptionByPeriod(2, typeIn, ticketModelRT.getValidPeriod(), ticketModelRT.getDescription());
            advanceTypeText.setText(Html.fromHtml(des));
            mTvOutLimited.setVisibility(View.GONE);
            mTvReturnLimited.setVisibility(View.GONE);
        } else {
            TrainPalTicketsModel modelIn = inwardJourna.getTickets().get(ticketTypeIndexIn);
            String typeOut = modelOut.getTicketName();
            String typeIn = modelIn.getTicketName();
            // Advance fare names get the non-refundable suffix, and the two names are shown on
            // separate lines joined with "\n+".
            if (typeOut.contains("Advance")) {
                typeOut = typeOut + TPI18nUtil.getString(R.string.key_train_no_refundable);
            }
            if (typeIn.contains("Advance")) {
                typeIn = typeIn + TPI18nUtil.getString(R.string.key_train_no_refundable);
            }
            String type = typeOut + "\n+" + typeIn;

            if (isCheapest) {
                advanceText.setText(TPI18nUtil.getString(R.string.key_train_app_com_cheapest_return));
            } else {
                advanceText.setText(TPI18nUtil.getString(R.string.key_train_return_tickets_advance));
            }

            // Separate fares are summed: 20.00 outward plus 15.50 inward gives 35.50 for the class
            // line, the price model, the summary price and cheapestPrice.
            String priceFirst = StringUtil.doubleWeiPriceUK(modelOut.getPrice() + modelIn.getPrice());
            String cheapestFirst = TPI18nUtil.getString(R.string.key_train_first_class_ticket_from) + " <font color='#538CFB'>" + priceFirst + "</font>";
            advanceClassText.setText(Html.fromHtml(cheapestFirst));

            trainBookPriceModel.setTicketPrice((modelOut.getPrice() + modelIn.getPrice()));
            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));

            String price = StringUtil.doubleWeiPriceUK(modelOut.getPrice() + modelIn.getPrice());
            this.cheapestPrice = modelOut.getPrice() + modelIn.getPrice();
            advancePriceText.setText(price);
            String comments = modelOut.getDescription() + "\n" + modelIn.getDescription();
            advanceTypeText.setText(type);


            // Same remaining-ticket rules as setSingleData, applied separately to the outward and
            // inward labels.
            if (modelOut.getTicketName().contains("Advance")) {
                mTvOutLimited.setVisibility(View.VISIBLE);
                String mStringOut;
                if (!StringUtil.emptyOrNull(modelOut.getTicketCount() + "")) {
                    if (modelOut.getTicketCount() > 1) {
                        mStringOut = modelOut.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                    } else if (modelOut.getTicketCount() == -1) {
                        mStringOut = "";
                        mTvOutLimited.setVisibility(View.GONE);
                    } else {
                        mStringOut = modelOut.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                    }
                } else {
                    mStringOut = "";
                    mTvOutLimited.setVisibility(View.GONE);
                }
                if (modelOut.getTicketCount() >= 9) {
                    mStringOut = TPI18nUtil.getString(R.string.key_train_limited_tickers_left);
                }

                this.mTvOutLimited.setText(mStringOut);
            } else {
                mTvOutLimited.setVisibility(View.GONE);
            }
            if (modelIn.getTicketName().contains("Advance")) {
                mTvReturnLimited.setVisibility(View.VISIBLE);
                String mStringInward;
                if (!StringUtil.emptyOrNull(modelIn.getTicketCount() + "")) {
                    if (modelIn.getTicketCount() > 1) {
                        mStringInward = modelIn.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                    } else if (modelIn.getTicketCount() == -1) {
                        mStringInward = "";
                        mTvReturnLimited.setVisibility(View.GONE);
                    } else {
                        mStringInward = modelIn.getTicketCount() + " " + TPI18nUtil.getString(R.string.key_train_space_tickets_left);
                    }
                } else {
                    mStringInward = "";
                    mTvReturnLimited.setVisibility(View.GONE);
                }

                if (modelIn.getTicketCount() >= 9) {
                    mStringInward = TPI18nUtil.getString(R.string.key_train_limited_tickers_left);
                }
                this.mTvReturnLimited.setText(mStringInward);
            } else {
                mTvReturnLimited.setVisibility(View.GONE);
            }
        }
        advanceTypeContentText.setVisibility(View.GONE);
    }

    private void setOutward(TrainPalJourneysModel outwardJourna) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 49) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 49).accessFunc(49, new Object[]{outwardJourna}, this);
            return;
        }

        // The stop text is built from the departure date in milliseconds.
        this.outViewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(outwardJourna.getDepartureDate()), true));
        // An open outward journey shows the open return card filled from the same journey; the
        // regular inward card is hidden in both branches and setInward decides it afterwards.
        if (outwardJourna.isOpen()) {
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.VISIBLE);
            setOpenReturnInbound(outwardJourna);
        } else {
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.GONE);
        }


        outDateText.setText(DateUtil.getUKDate(outwardJourna.getDepartureDate()));
        fromTimeText.setText(outwardJourna.getDepartureTime());
        toTimeText.setText(outwardJourna.getArrivalTime());
        fromStationText.setText(outwardJourna.getOrigin());
        toStationText.setText(outwardJourna.getDestination());
        directTimeText.setText(TPI18nUtil.getString(R.string.key_train_xliff_comma_blank_1s_2s,
                outwardJourna.getDuration(), outwardJourna.getChangeInfo()));
    }

    /**
     * Fills the open return card from the outward journey with stations swapped, since the open
     * return travels back from the destination.
     */
    private void setOpenReturnInbound(TrainPalJourneysModel inwardJourna) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 50) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 50).accessFunc(50, new Object[]{inwardJourna}, this);
            return;
        }

        // The ticket is read with ticketTypeIndex because the journey passed in is the outward
        // one.
        TrainPalTicketsModel modelIn = inwardJourna.getTickets().get(ticketTypeIndex);
        // valid until one month after departure, minus one day
        Calendar calendar = (Calendar) DateUtil.getCalendarByDateStrEx(inwardJourna.getDepartureDate()).clone();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String expiryDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);

        String typeIn = modelIn.getTicketName();
        typeIn = typeIn.toUpperCase();
        String validPeriod = "";
        String halfPeriod;
        // A valid period of "1" marks a same-day return with bold white text on an orange shape;
        // any other value shows the one-month text, the expiry date, grey normal text and negative
        // margins.
        if ("1".equalsIgnoreCase(modelIn.getValidPeriod())) {
            validPeriod = TPI18nUtil.getString(R.string.key_train_valid_for_one_day_hint);
            halfPeriod = TPI18nUtil.getString(R.string.key_train_return_same_day_hint);
            openReturnDirectText.setBackgroundResource(R.drawable.shape_corner_orange);
            openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, R.color.color_white));
            openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ViewUtils.setMargins(openReturnDirectText, 0, 0, 0, 0);
        } else {
            validPeriod = TPI18nUtil.getString(R.string.key_train_valid_for_one_month_hint);
            halfPeriod = TPI18nUtil.getString(R.string.key_train_xliff_valid_until_1s, DateUtil.getUKDate(expiryDate));
            openReturnDirectText.setBackgroundResource(R.drawable.ripple_common_corner_bg);
            openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, R.color.color_gray));
            openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ViewUtils.setMargins(openReturnDirectText, -(int) CommonUtils.getResDimen(mContext, R.dimen.common_8),
                    0, 0, -(int) CommonUtils.getResDimen(mContext, R.dimen.common_3));
        }

        if (StringUtil.emptyOrNull(validPeriod)) {
            openReturnDateText.setVisibility(View.GONE);
        } else {
            openReturnDateText.setVisibility(View.VISIBLE);
            openReturnDateText.setText(validPeriod);
        }

        if (StringUtil.emptyOrNull(halfPeriod)) {
            openReturnDirectText.setVisibility(View.GONE);
        } else {
            openReturnDirectText.setVisibility(View.VISIBLE);
            openReturnDirectText.setText(halfPeriod);
        }

        openReturnfromStationText.setText(inwardJourna.getDestination());
        openReturntoStationText.setText(inwardJourna.getOrigin());
        // Clearing the listener makes the open return card inert.
        openReturnLayout.setOnClickListener(null);
    }

    /**
     * Shows the inward card and its times, stations and duration only when an inward journey
     * exists; otherwise the card is hidden.
     */
    private void setInward(TrainPalJourneysModel returnJourna) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 51) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 51).accessFunc(51, new Object[]{returnJourna}, this);
            return;
        }

        if (returnJourna != null) {
            this.returnViewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(returnJourna.getDepartureDate()), true));
            returnlayout.setVisibility(View.VISIBLE);
            returnoutDateText.setText(DateUtil.getUKDate(returnJourna.getDepartureDate()));
            returnfromTimeText.setText(returnJourna.getDepartureTime());
            returntoTimeText.setText(returnJourna.getArrivalTime());
            returnfromStationText.setText(returnJourna.getOrigin());
            returntoStationText.setText(returnJourna.getDestination());
            returndirectTimeText.setText(TPI18nUtil.getString(R.string.key_train_xliff_comma_blank_1s_2s,
                    returnJourna.getDuration(), returnJourna.getChangeInfo()));
        } else {
            returnlayout.setVisibility(View.GONE);
            return;
        }
    }


    /**
     * Logs an add_to_cart event keyed by the client ID, plus the "af_add_to_cart" tracking event.
     */
    private void addFirebaseOrderPlace() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 52) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 52).accessFunc(52, new Object[0], this);
            return;
        }

        Bundle params1 = new Bundle();
        params1.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        params1.putString(FirebaseAnalytics.Param.ITEM_NAME, "OrderPlace");
        mFirebaseAnalytics.logEvent("add_to_cart", params1);
        ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart");
    }

    /**
     * 生成TrainPalTicketInfoModel
     */
    private TrainPalTicketInfoModel getRequestTicketInfoModel() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 58) != null) {
            return (TrainPalTicketInfoModel) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 58).accessFunc(58, new Object[0], this);
        }
        TrainPalTicketInfoModel trainPalTicketInfoModel = new TrainPalTicketInfoModel();
        trainPalTicketInfoModel.setOutwardJourneyID(outwardJourneyModel.getID());
        trainPalTicketInfoModel.setInwardJourneyID(inwardJourneyModel == null ? null : inwardJourneyModel.getID());
        trainPalTicketInfoModel.setPackageFareId(((TrainPalTicketsModel) outwardJourneyModel.getTickets().get(ticketTypeIndex)).getFareID());
        if (inwardJourneyModel != null) {
            trainPalTicketInfoModel.setReturnPackageFareId(inwardJourneyModel.getID());
            if (((TrainPalTicketsModel) outwardJourneyModel.getTickets().get(ticketTypeIndex)).getFareSrc().equalsIgnoreCase("R")) {
                trainPalTicketInfoModel.setReturnPackageFareId(((TrainPalTicketsModel) outwardJourneyModel.getTickets().get(ticketTypeIndex)).getFareID());
            } else {
                trainPalTicketInfoModel.setReturnPackageFareId(((TrainPalTicketsModel) inwardJourneyModel.getTickets().get(ticketTypeIndexIn)).getFareID());
            }
        }
        // seat choose
        ArrayList<TrainTicketPreferenceListModel> ticketPreferenceListModels = new ArrayList<TrainTicketPreferenceListModel>();
        if (trainUkLocalSeatChooseModel != null) {
            HashMap<String, String> trainCodeMap = CoreUtil.getSeatChooseMap();
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                TrainTicketPreferenceListModel trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                trainTicketPreferenceListModel.setCode(trainCodeMap.get(trainUkLocalSeatChooseModel.getSeatLocation()));
                List<String> ck1 = new ArrayList<String>();
                ck1.add(trainUkLocalSeatChooseModel.getSeatLocation());
                trainTicketPreferenceListModel.setOptionList(ck1);
                ticketPreferenceListModels.add(trainTicketPreferenceListModel);
            }
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                TrainTicketPreferenceListModel trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                trainTicketPreferenceListModel.setCode(trainCodeMap.get(trainUkLocalSeatChooseModel.getSeatFacing()));
                List<String> ck1 = new ArrayList<String>();
                ck1.add(trainUkLocalSeatChooseModel.getSeatFacing());
                trainTicketPreferenceListModel.setOptionList(ck1);
                ticketPreferenceListModels.add(trainTicketPreferenceListModel);
            }
            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    if (trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                        TrainTicketPreferenceListModel trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                        trainTicketPreferenceListModel
                                .setCode(trainCodeMap.get(trainUkLocalSeatChooseModel.getFurther().get(i)));
                        List<String> ck1 = new ArrayList<String>();
                        ck1.add("Select");
                        trainTicketPreferenceListModel.setOptionList(ck1);
                        ticketPreferenceListModels.add(trainTicketPreferenceListModel);
                    }
                }
            }
        }
        trainPalTicketInfoModel.setPreferenceList(ticketPreferenceListModels);
        return trainPalTicketInfoModel;
    }

    /**
     * 申请拆票
     */
    private void applySplit() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 55) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 55).accessFunc(55, new Object[0], this);
            return;
        }
        TrainSplitApplyRequestModel trainSplitApplyRequestModel = new TrainSplitApplyRequestModel();
        TrainSplitApplyRequestDataModel trainSplitApplyRequestDataModel = new TrainSplitApplyRequestDataModel();
        trainSplitApplyRequestDataModel.setEmail(emailEdit.getText().toString().trim());
        trainSplitApplyRequestDataModel.setListID(detailResponseModel_init.getData().getListID());
        trainSplitApplyRequestDataModel.setTicketingOption(ticketingOption);

        trainSplitApplyRequestDataModel.setTicketInfo(getRequestTicketInfoModel());
        trainSplitApplyRequestModel.setData(trainSplitApplyRequestDataModel);
        TrainService.getInstance().requestApplySplit(mContext, "uk/api/v1/order/SplitTicket",
                trainSplitApplyRequestModel, new PalCallBack<TrainSplitApplyResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainSplitApplyResponseModel response) {
                        if (ASMUtils.getInterface("f0e1df4e7c6b14276b3ee9f5f5c12cbe", 1) != null) {
                            ASMUtils.getInterface("f0e1df4e7c6b14276b3ee9f5f5c12cbe", 1).accessFunc(1, new Object[]{method, response}, this);
                            return;
                        }
                        SplitApplyID = response.getData().getSplitTempID();
                        splitListID = response.getData().getSplitListID();
                        split(); // 开始拆票
                    }
                    @Override
                    public void onFail(int errorCode, String e) {
                        if (ASMUtils.getInterface("f0e1df4e7c6b14276b3ee9f5f5c12cbe", 2) != null) {
                            ASMUtils.getInterface("f0e1df4e7c6b14276b3ee9f5f5c12cbe", 2).accessFunc(2, new Object[]{new Integer(errorCode), e}, this);
                            return;
                        }
                        setSplitLayout(true, false, false, e);
                        setSplitBgProgress(false);
                    }
                });
    }

    /**
     * 开始拆票
     */
    private void split() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 56) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 56).accessFunc(56, new Object[0], this);
            return;
        }
        TrainSplitRequestModel requestModel = new TrainSplitRequestModel();
        TrainSplitRequestDataModel dataModel = new TrainSplitRequestDataModel();
        dataModel.setSplitListID(splitListID);
        dataModel.setSplitApplyID(SplitApplyID);
        requestModel.setData(dataModel);
        TrainService.getInstance().requestSplitDetails(mContext, "uk/api/v1/splitTicket/getResult", requestModel,
                new PalCallBack<TrainSplitResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainSplitResponseModel response) {
                        if (ASMUtils.getInterface("504889c9bdc33caf68faf3ed4fd4b725", 1) != null) {
                            ASMUtils.getInterface("504889c9bdc33caf68faf3ed4fd4b725", 1).accessFunc(1, new Object[]{method, response}, this);
                            return;
                        }
                        if (isFinishing()) return;
                        splitResponseModel = response;
                        splitCallBack(response);
                    }
                    @Override
                    public void onFail(int errorCode, String e) {
                        if (ASMUtils.getInterface("504889c9bdc33caf68faf3ed4fd4b725", 2) != null) {
                            ASMUtils.getInterface("504889c9bdc33caf68faf3ed4fd4b725", 2).accessFunc(2, new Object[]{new Integer(errorCode), e}, this);
                            return;
                        }
                        // Callbacks arriving after the activity starts finishing are ignored.
                        if (isFinishing()) return;
                        // -99 时重新请求
                        if (errorCode == -99 && ++indexTickets <= 30) {
                            handler.postDelayed(TPHighChangeBookActivity.this::split, 2000);
                        } else {
                            setSplitLayout(true, false, false, e);
                            setSplitBgProgress(false);
                        }
                    }
                });
    }

    /**
     * 拆票结果回调
     */
    private void splitCallBack(TrainSplitResponseModel response) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 57) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 57).accessFunc(57, new Object[]{response}, this);
            return;
        }
        if (response != null && response.getData() != null) {
            TrainSplitResponseDataModel data = response.getData();
            switch (data.getStatus()) {
                case 1: // 未找到
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_NORecords_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                    setSplitLayout(true, false, false, str_split_failed);
                    setSplitBgProgress(false);
                    break;
                case 2: // 正在拆票
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_ing_Time");
                    // The counter is shared with the -99 retries; the first two polls follow after
                    // 50 ms, later ones after 2000 ms, and the 31st increment shows the failure
                    // text instead of polling.
                    indexTickets++;
                    if (indexTickets <= 30) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ASMUtils.getInterface("369c82c18251480320ba84710dd7df71", 1) != null) {
                                    ASMUtils.getInterface("369c82c18251480320ba84710dd7df71", 1).accessFunc(1, new Object[0], this);
                                    return;
                                }
                                split();
                            }
                        }, indexTickets == 1 || indexTickets == 2 ? 50 : 2000);
                        setSplitLayout(true, true, true, str_split_ing);
                    } else {
                        setSplitLayout(true, false, false, str_split_failed);
                        setSplitBgProgress(false);
                    }
                    break;
                case 3: // 拆票失败
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Failed_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                    setSplitLayout(true, false, false, str_split_failed);
                    setSplitBgProgress(false);
                    break;
                case 4: // 错误
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Error_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                    setSplitLayout(true, false, false, str_split_failed);
                    setSplitBgProgress(false);
                    break;
                case 5: // 成功
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Suc_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                    // Only the first split option's total price is shown, appended as bold HTML to
                    // the success text.
                    TrainSplitTicketDataModel splitTicketData = (TrainSplitTicketDataModel) data.getSplitTicketData()
                            .get(0);
                    double amountTicketNow = splitTicketData.getTotalPrice(); // 现在的价格
                    String dou_price = "<strong  color=#000000 >" + StringUtil.doubleWeiPriceUK(amountTicketNow)
                            + "</strong> .";
                    setSplitLayout(true, false, true, str_split_success + dou_price);
                    setSplitBgProgress(false);
                    iv_split.setImageResource(R.drawable.icon_split_recommended);
                    break;
            }
        }
    }

    /**
     * Logs a select_content event with the journey kind passed by initEvents, "Return" or
     * "Single", plus the "af_content_view" event.
     */
    private void addFirebaseSelect(String type) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 53) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 53).accessFunc(53, new Object[]{type}, this);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,
                CoreUtil.getCIClicnetId(TPHighChangeBookActivity.this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchTicket");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        ServiceInfoUtil.afTrackEvent(TPHighChangeBookActivity.this, "af_content_view");
    }

    // 高铁拆票保存
    private int addTicketInfoModel(TrainPalJourneysModel outModel, TrainPalJourneysModel inModel) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 54) != null) {
            return (int) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 54).accessFunc(54, new Object[]{outModel, inModel}, this);
        }
        // Single trips make one candidate per ticket, filed as standard when fareClass is
        // "Standard" and as first class otherwise.
        if (inModel == null) {
            for (int i = 0; i < outModel.getTickets().size(); i++) {
                if (((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareClass().equalsIgnoreCase("Standard")) {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel.setOutInfoModel((TrainPalTicketsModel) outModel.getTickets().get(i));
                    trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                } else {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel.setOutFirstInfoModel((TrainPalTicketsModel) outModel.getTickets().get(i));
                    trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                }
            }
        } else {
            // Return trips pair every inward fare with every outward fare: two Standard non-R
            // fares form a standard pair, two First non-R fares form a first-class pair, and
            // mixed-class pairs or pairs with an R fare are skipped.
            for (int i = 0; i < inModel.getTickets().size(); i++) {
                for (int j = 0; j < outModel.getTickets().size(); j++) {
                    if (!((TrainPalTicketsModel) outModel.getTickets().get(j)).getFareClass().equalsIgnoreCase("Standard")
                            || !((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareClass().equalsIgnoreCase("Standard")) {
                        if (((TrainPalTicketsModel) outModel.getTickets().get(j)).getFareClass().equalsIgnoreCase("First")
                                && ((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareClass().equalsIgnoreCase("First")) {
                            if (!((TrainPalTicketsModel) outModel.getTickets().get(j)).getFareSrc().equalsIgnoreCase("R")
                                    && !((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareSrc().equalsIgnoreCase("R")) {
                                TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                                trainUkLocalAdvanceModel.setOutFirstInfoModel((TrainPalTicketsModel) outModel.getTickets().get(j));
                                trainUkLocalAdvanceModel.setInFirstInfoModel((TrainPalTicketsModel) inModel.getTickets().get(i));
                                trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                            }
                        }
                    } else {
                        if (((TrainPalTicketsModel) outModel.getTickets().get(j)).getFareSrc().equalsIgnoreCase("R")
                                || ((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareSrc().equalsIgnoreCase("R")) {
                            // 任一方为 R 票时不组合
                        } else {
                            TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                            trainUkLocalAdvanceModel.setOutInfoModel((TrainPalTicketsModel) outModel.getTickets().get(j));
                            trainUkLocalAdvanceModel.setInInfoModel((TrainPalTicketsModel) inModel.getTickets().get(i));
                            trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                        }
                    }
                }
            }
            // 去程的 R 票单独加入
            for (int i = 0; i < outModel.getTickets().size(); i++) {
                if (((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareClass().equalsIgnoreCase("Standard")) {
                    if (((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareSrc().equalsIgnoreCase("R")) {
                        TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                        trainUkLocalAdvanceModel.setOutInfoModel((TrainPalTicketsModel) outModel.getTickets().get(i));
                        trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                    }
                }
                if (((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareClass().equalsIgnoreCase("First")) {
                    if (((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareSrc().equalsIgnoreCase("R")) {
                        TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                        trainUkLocalAdvanceModel.setOutFirstInfoModel((TrainPalTicketsModel) outModel.getTickets().get(i));
                        trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                    }
                }
            }
        }
        // Candidates are sorted with TrainDeliveryFromTimeComparator set up with true before the
        // price scan, so "first" means first in that order.
        TrainDeliveryFromTimeComparator trainDeliveryFromTimeComparator = new TrainDeliveryFromTimeComparator();
        trainDeliveryFromTimeComparator.setUp(true);
        Collections.sort(trainUkLocalAdvanceModelArrayList, trainDeliveryFromTimeComparator);
        // 找出第一个总价不低于原价的组合，没有则取第一个

        int whichBetter = 0;
        // Missing fare slots count as 0; with originalPrice 40 and sorted totals 35, 42 and 50 the
        // scan stops at index 1. Each total is passed through PubFun.doubleWei before the
        // comparison.
        for (int i = 0; i < trainUkLocalAdvanceModelArrayList.size(); i++) {


            double outPrice = trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel() == null
                    ? 0
                    : trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getPrice();
            double inPrice = trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel() == null
                    ? 0
                    : trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getPrice();
            // 存在头等票的情况
            double outfPrice = trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel() == null
                    ? 0
                    : trainUkLocalAdvanceModelArrayList.get(i).getOutFirstInfoModel().getPrice();
            double infPrice = trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel() == null
                    ? 0
                    : trainUkLocalAdvanceModelArrayList.get(i).getInFirstInfoModel().getPrice();
            if (PubFun.doubleWei(outPrice + inPrice) >= originalPrice
                    || PubFun.doubleWei(outfPrice + infPrice) >= originalPrice) {
                whichBetter = i;
                break;
            }
        }
        // First-class lookups run after the standard ones, but a candidate fills either the
        // standard or the first-class slots, so only one set applies.
        if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getOutInfoModel() != null && outModel != null) {
            for (int i = 0; i < outModel.getTickets().size(); i++) {
                if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getOutInfoModel().getFareID()
                        .equalsIgnoreCase(((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareID())) {
                    ticketTypeIndex = i;
                    break;
                }
            }
        }
        if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getInInfoModel() != null && inModel != null) {
            for (int i = 0; i < inModel.getTickets().size(); i++) {
                if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getInInfoModel().getFareID()
                        .equalsIgnoreCase(((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareID())) {
                    ticketTypeIndexIn = i;
                    break;
                }
            }
        }
        // 头等票赋值
        if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getOutFirstInfoModel() != null && outModel != null) {
            for (int i = 0; i < outModel.getTickets().size(); i++) {
                if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getOutFirstInfoModel().getFareID()
                        .equalsIgnoreCase(((TrainPalTicketsModel) outModel.getTickets().get(i)).getFareID())) {
                    ticketTypeIndex = i;
                    break;
                }
            }
        }
        if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getInFirstInfoModel() != null && inModel != null) {
            for (int i = 0; i < inModel.getTickets().size(); i++) {
                if (trainUkLocalAdvanceModelArrayList.get(whichBetter).getInFirstInfoModel().getFareID()
                        .equalsIgnoreCase(((TrainPalTicketsModel) inModel.getTickets().get(i)).getFareID())) {
                    ticketTypeIndexIn = i;
                    break;
                }
            }
        }
        return whichBetter;
    }

    /**
     * Keeps GBP coupons that are valid, unused, use deduction mode 1 with strategy type 3, and
     * whose first strategy has deduction type 0 and a start amount the ticket price reaches; after
     * sorting with TrainPalCouponListModelComparator, the first is applied. With none, the coupon
     * is cleared and the no-voucher text shown.
     */
    private void setCouponInfo(ArrayList<TrainPalCouponListModel> dbCouponList) {
        ArrayList<TrainPalCouponListModel> couponList = getUKCouponList(dbCouponList);
        TrainPalCouponListModelComparator couponGBListModelComparator = new TrainPalCouponListModelComparator();
        ArrayList<TrainPalCouponListModel> finalList = new ArrayList<>();
        if (null == couponList || couponList.size() == 0) {
            trainBookPriceModel.setCouponCode("");
            trainBookPriceModel.setCouponPrice(0.0);
            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                    .getTotal()));

            couponPreText.setText(TPI18nUtil.getString(R.string.key_train_no_vouchers_hint));
            couponPriceText.setText("");
        } else {
            for (int i = 0; i < couponList.size(); i++) {
                TrainPalCouponListModel trainPalCouponListModel = couponList.get(i);
                if (trainPalCouponListModel.getValidStatus() == 1
                        && trainPalCouponListModel.getDeductionMode() == 1
                        && trainPalCouponListModel.getDeductionStrategyType() == 3
                        && null != trainPalCouponListModel.getDeductionStrategyList()
                        && trainPalCouponListModel.getDeductionStrategyList().size() != 0
                        && trainPalCouponListModel.getStatus().equalsIgnoreCase("UN_USED")
                        && trainPalCouponListModel.getDeductionStrategyList().get(0).getDeductionType() == 0) {
                    double ticketPrice = trainBookPriceModel.getTicketPrice();
                    // 票价需达到优惠券的起用金额
                    if (ticketPrice >= trainPalCouponListModel.getDeductionStrategyList().get(0).getStartAmount()) {
                        finalList.add(trainPalCouponListModel);
                    }
                }
            }
            if (finalList.size() == 0) {
                trainBookPriceModel.setCouponCode("");
                trainBookPriceModel.setCouponPrice(0.0);
                priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                        .getTotal()));

                couponPreText.setText(TPI18nUtil.getString(R.string.key_train_no_vouchers_hint));
                couponPriceText.setText("");
            } else {
                Collections.sort(finalList, couponGBListModelComparator);
                trainBookPriceModel.setCouponCode(finalList.get(0).getCouponCode());
                trainBookPriceModel.setCouponPrice(finalList.get(0).getDeductionStrategyList().get(0).getDeductionAmount());
                couponPreText.setText(TPI18nUtil.getString(R.string.key_train_discount_applied2));
                couponPriceText.setText(TPI18nUtil.getString(R.string.key_train_xliff_connective_1s,
                        StringUtil.doubleWeiPriceUK(trainBookPriceModel.getCouponPrice())));
                priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                        .getTotal()));
            }
        }
    }

    /**
     * Hides the coupon rows for users who are not logged in; it changes nothing for logged-in
     * users.
     */
    private void setDBCouponInfo() {
        if (!Login.isLogin()) {
            couponTextLayout.setVisibility(View.GONE);
            ticketCouponQuest.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps coupons whose currency is "GBP", compared without case; empty or null input gives an
     * empty list.
     */
    private ArrayList<TrainPalCouponListModel> getUKCouponList(ArrayList<TrainPalCouponListModel> couponList) {
        ArrayList<TrainPalCouponListModel> ukCouponList = new ArrayList<>();
        if (CommonUtils.isEmptyOrNull(couponList))
            return ukCouponList;

        for (int i = 0; i < couponList.size(); i++) {
            TrainPalCouponListModel couponListModel = couponList.get(i);
            if ("GBP".equalsIgnoreCase(couponListModel.getCurrency()))
                ukCouponList.add(couponListModel);
        }
        return ukCouponList;
    }

    private void filterChangePrice() {

    }

    /**
     * Builds a GBP coupon check with the total from getTotalPrice parsed back to a double and the
     * station codes from TPIndexHelper.
     */
    private TPCouponValidateInfoModel getCouponValidInfoModel() {
        TPCouponValidateInfoModel validateInfoModel = new TPCouponValidateInfoModel();
        validateInfoModel.setCountryCode("GB");
        validateInfoModel.setCurrency("GBP");
        validateInfoModel.setOrderAmount(Double.parseDouble(getTotalPrice()));
        validateInfoModel.setOriginStationCode(TPIndexHelper.getFromStationModel().getLocationCode());
        validateInfoModel.setDestinationStationCode(TPIndexHelper.getToStationModel().getLocationCode());
        return validateInfoModel;
    }

    /**
     * X Product 登陆
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXProductLoginSuccess(TPXProductEvent event) {
        // Only the "event_book_xproduct_login" message is handled; the product box is checked and
        // the price sheet updated with the product included.
        if (event != null && event.getMessage().equalsIgnoreCase("event_book_xproduct_login")) {
            CheckBox cb_select = tpxProductView.findViewById(R.id.cb_select);
            cb_select.setChecked(true);
            setDBCouponInfo();
            //重新加载优惠券信息
            updateCouponInfo();
            updateBottomSheetByXProduct(tpxProductView.isChecked());
        }
    }

    private void updateBottomSheetByXProduct(boolean isChecked) {
        // The price model carries the extra product only while it is checked; the sheet is rebuilt
        // so the total follows.
        trainBookPriceModel.setxProductModel(isChecked ? xProduct : null);
        setBottomLayout();
    }

    /**
     * Requests extra products and shows the first one; the section is hidden when the request
     * fails or returns no products.
     */
    private void requestXProduct() {
        TPXProductRequestModel model = new TPXProductRequestModel();
        TPXProductRequestDataModel requestDataModel = new TPXProductRequestDataModel();
        model.setData(requestDataModel);
        TrainService.getInstance().requestGetXProductList(mContext, model, new PalCallBack<TPXProductResponseModel>() {
            @Override
            public void onSuccess(String tag, TPXProductResponseModel model) {
                if (model != null && model.getData() != null) {
                    List<TPXProductModel> products = model.getData().getProducts();
                    if (!CommonUtils.isEmptyOrNull(products)) {
                        layout_x_product.setVisibility(View.VISIBLE);
                        // A stored flag lets the floating shortcut appear only on the first screen
                        // where products exist; later visits keep it hidden.
                        if (!LocalStoreUtils.getIsShowXProductFloatView()) {
                            tpxProductFloatView.setVisibility(View.VISIBLE);
                            //只显示一次
                            LocalStoreUtils.setIsShowXProductFloatView(true);
                        } else {
                            tpxProductFloatView.setVisibility(View.GONE);
                        }
                        xProduct = products.get(0);
                        setXProduct(xProduct);
                    } else {
                        layout_x_product.setVisibility(View.GONE);
                        tpxProductFloatView.setVisibility(View.GONE);
                    }
                } else {
                    layout_x_product.setVisibility(View.GONE);
                    tpxProductFloatView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (CommonUtils.isActivityKilled(TPHighChangeBookActivity.this)) {
                    return;
                }
                layout_x_product.setVisibility(View.GONE);
                tpxProductFloatView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Wires the extra product views: the shortcut shakes and scrolls the page to the bottom on
     * tap, toggling the product clears form focus and updates the price, and scrolling hides the
     * shortcut once the product view is in view.
     */
    private void setXProduct(TPXProductModel xProduct) {
        shakeFloatView();
        tpxProductView.setXProductView(xProduct);
        tpxProductFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "x_product_float_view");
                tpxProductFloatView.setAnimation(null);
                tpxProductFloatView.setVisibility(View.GONE);
                // The scroll is posted so it runs after the shortcut has been hidden and the
                // layout updated.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });
        //设置选中listener
        tpxProductView.setOnXProductCheckedChangeListener(new TPXProductView.OnXProductCheckedChangeListener() {
            @Override
            public void onXProductCheckedChange(TPXProductModel product, boolean isChecked) {
                nameEdit.clearFocus();
                emailEdit.clearFocus();
                updateBottomSheetByXProduct(isChecked);
            }
        });
        //设置详情的listener
        tpxProductView.setOnXProductInstructionClickListener(new TPXProductView.OnXProductInstructionClickListener() {
            @Override
            public void onXProductInstructionClick(TPXProductModel product) {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "TPXProductView", "ivInstruction");
                ActivityPalHelper.showFloatJsCommonActivity(TPHighChangeBookActivity.this, xProduct.getProductUrl());
            }
        });
        //scrollview listener
        scrollView.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (isFloatViewVisibility()) {
                    tpxProductFloatView.setAnimation(null);
                    tpxProductFloatView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reports whether the product view's top lies above the screen height minus 56 dp: on a 1920
     * px screen at density 3, 56 dp is 168 px, so a top above 1752 px counts as visible.
     */
    private boolean isFloatViewVisibility() {
        int[] location = new int[2];
        tpxProductView.getLocationInWindow(location);
        int y = location[1];
        int floatViewHeight = DisplayUtils.dp2px(mContext, 56.0F);
        int screenHeitht = ScreenUtils.getScreenHeight(mContext);
        int statusBarHeight = ScreenUtils.getStatusHeight(mContext);
        int topBarHeight = ScreenUtils.getActionBarHeight(mContext);
        int visibilityHeight = screenHeitht - floatViewHeight;
        return y < visibilityHeight;
    }


    private void shakeFloatView() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_x_product);
        tpxProductFloatView.startAnimation(shake);
    }

    @Override
    public void onBackPressed() {
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "back_press");
        // finish is called before the platform back handling, which would otherwise finish the
        // activity itself.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending split polls are removed so split never runs after destruction, and the EventBus
        // subscribers are unregistered.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventCommonMessage message) {
        // Boolean.parseBoolean gives true only for "true" in any case; that sets the
        // restart-failed flag, and every other message calls updateCouponInfo.
        boolean isRestartFailed = Boolean.parseBoolean(message.getMessage());
        if (isRestartFailed) {
            isRestartSplitFailed = isRestartFailed;
        } else {
            updateCouponInfo();
        }
    }

    private void updateCouponInfo() {

    }



    /**
     * Shows the journey notice under its line when the response holds tips; otherwise the
     * notice views stay as they are.
     */
    private void dealJourneyHintTip(TPNoticeTipResponseModel responseModel) {
        // Nothing changes when the response, its data or its tips are missing or empty.
        if (responseModel == null || responseModel.getData() == null
                || StringUtil.emptyOrNull(responseModel.getData().getTips())) {
            return;
        }
        noticeLineView.setVisibility(View.VISIBLE);
        journeyNoticeText.setVisibility(View.VISIBLE);
        journeyNoticeText.setText(responseModel.getData().getTips());
    }
}
