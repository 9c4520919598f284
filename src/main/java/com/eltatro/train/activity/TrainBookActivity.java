/*
 * Drives a train booking screen. The book model from the intent seeds an initial detail model;
 * return fares with no partner fare are pruned from it before setData renders the page. loadData
 * then starts separate requests for live details, an extra product, a booking fee, coupons and,
 * depending on the split level, a split apply followed by polling. Ticket indexes, tag flags and
 * the shared price model are rewritten by setData and by results from the seat, ticket and coupon
 * screens. The pay button validates the input, creates the order and opens payment. Each method
 * first asks ASMUtils for a dispatcher under its own index; when one is returned, the call goes to
 * it and the body is skipped.
 */
package com.eltatro.train.activity;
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
import android.os.Bundle;
import android.view.KeyEvent;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.train.anim.DropAnim;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.model.WebViewBundleModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.local.TrainLocalPromotionModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.view.dialog.ProgressView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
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
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelper;
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelperModel;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TrainBusiness;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.TPNoticeTipRequestDataModel;
import com.eltatro.train.model.business.TPNoticeTipRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.local.TrainPalLocalPayInfoModel;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.MyTextUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import java.util.Map;
import android.graphics.Typeface;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltatro.train.comparator.TrainDeliveryFromTimeComparator;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestModel;
import com.eltatro.train.model.business.split.TrainSplitApplyResponseModel;
import com.eltatro.train.model.business.split.TrainSplitRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitRequestModel;
import com.eltatro.train.utils.ViewUtils;
import java.util.Collections;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.train.comparator.TrainPalCouponListModelComparator;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.event.TPXProductEvent;
import com.eltatro.train.model.business.TPXProductRequestDataModel;
import com.eltatro.train.model.business.TPXProductRequestModel;
import com.eltatro.train.model.business.TPXProductResponseModel;
import com.eltatro.train.model.business.TrainCouponListRequestDataModel;
import com.eltatro.train.model.business.TrainCouponListRequestModel;
import com.eltatro.train.model.business.TrainPalCouponResponseModel;
import com.eltatro.train.model.business.TrainPalDeductionStrategyListModel;
import com.eltatro.train.model.business.split.TrainSplitResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.train.event.EventCommonMessage;
import com.eltatro.train.model.business.TPGetPriceJourneyInfoModel;
import com.eltatro.train.model.business.TPGetPriceRequestDataModel;
import com.eltatro.train.model.business.TPGetPriceRequestModel;
import com.eltatro.train.model.business.TPGetPriceResponseModel;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ScreenUtils;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

/**
 * @Description 预订页面
 */
@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TrainBookActivity")
public class TrainBookActivity extends BaseActivity {
    private final static int FLAG_INIT = 1;
    private final static int FLAG_BACK = 2;
    private final static int FLAG_NONE = 3;
    /**
     * Values held by tag. TAG_INIT (1) makes setData pick the cheapest ticket and build ticketId.
     * TAG_REQUEST (2) makes setData also show journey hints and request notice tips. Later code
     * assigns the literals 1 and 2 directly rather than these names.
     */
    private static final int TAG_INIT = 1;
    private static final int TAG_REQUEST = 2;

    /**
     * Start time of the page, reset again in initViews. The pay button trace and the split status
     * traces report compareCalendarByLevel(now, this, 5) against it.
     */
    private Calendar curCalender = Calendar.getInstance();

    private RelativeLayout openReturnLayout;
    private TextView openReturnDateText;
    private TextView openReturnfromStationText;
    private TextView openReturntoStationText;
    private TextView openReturnDirectText;
    private RelativeLayout mRlSplitImage;
    /**
     * The three ticketing-option rows. setRadio decides which ones are visible from the option
     * list of the chosen ticket.
     */
    private RelativeLayout layout_e_ticket, layout_at_station, layout_m_ticket;
    /**
     * Check boxes for the rows above. Every caller of setCheckBoxSelect in this class passes
     * exactly one true, so one box is checked and ticketingOption mirrors it as MTICKET, ETICKET
     * or TOD.
     */
    private CheckBox cb_e_ticket, cb_at_station, cb_m_ticket;
    private ImageView iv_question_e_ticket, iv_question_at_station, iv_question_m_ticket;

    /**
     * Root layout. The success callback of requestTrainDetails sets it VISIBLE.
     */
    @ViewInject(R.id.mainLayout)
    private RelativeLayout mMainLayout;
    /**
     * Pay sheet at the bottom of the page. setBottomLayout rebuilds its model and loading state
     * each time it runs.
     */
    @ViewInject(R.id.bottom_sheet)
    private BottomSheetLayout bottom_sheet;
    private View bottomView;
    private View contentView;

    /**
     * Also takes focus when checkPay rejects input. setXProduct hooks its scroll callback to hide
     * the floating product hint.
     */
    @ViewInject(R.id.scrollView)
    private ObservableScrollView scrollView;
    @ViewInject(R.id.questImage)
    private RelativeLayout questImage;

    //行程信息
    @ViewInject(R.id.rl_journey_info)
    RelativeLayout journeyInfoLayout;
    @ViewInject(R.id.trainInfoLayout)
    private RelativeLayout trainInfoLayout;
    @ViewInject(R.id.outImage)
    private ImageView outImage;
    @ViewInject(R.id.outDateText)
    private TextView outDateText;
    @ViewInject(R.id.fromStationText)
    private TextView fromStationText;
    @ViewInject(R.id.toStationText)
    private TextView toStationText;
    @ViewInject(R.id.fromTimeText)
    private TextView fromTimeText;
    @ViewInject(R.id.toTimeText)
    private TextView toTimeText;
    @ViewInject(R.id.directLayout)
    private RelativeLayout directLayout;
    @ViewInject(R.id.directText)
    private TextView directText;
    @ViewInject(R.id.directTimeText)
    private TextView directTimeText;
    @ViewInject(R.id.sglImage)
    private ImageView sglImage;
    @ViewInject(R.id.cheapestText)
    private TextView cheapestText;
    private RelativeLayout couponTextLayout;
    private TextView ticketCouponQuest, couponPreText, couponPriceText;
    //返程
    @ViewInject(R.id.returnoutTrainInfoLayout)
    private RelativeLayout returnoutTrainInfoLayout;
    @ViewInject(R.id.returnoutDateText)
    private TextView returnoutDateText;
    @ViewInject(R.id.returnfromStationText)
    private TextView returnfromStationText;
    @ViewInject(R.id.returntoStationText)
    private TextView returntoStationText;
    @ViewInject(R.id.returnfromTimeText)
    private TextView returnfromTimeText;
    @ViewInject(R.id.returntoTimeText)
    private TextView returntoTimeText;
    @ViewInject(R.id.returndirectImage)
    private ImageView returndirectImage;
    @ViewInject(R.id.returndirectText)
    private TextView returndirectText;
    @ViewInject(R.id.returndirectTimeText)
    private TextView returndirectTimeText;
    @ViewInject(R.id.returntrainLayout)
    private RelativeLayout returntrainLayout;


    /**
     * Floating hint for the extra product. requestXProduct shows it only the first time a product
     * list arrives, tracked by a LocalStoreUtils flag.
     */
    @BindView(R.id.x_product_float_view)
    TPXProductFloatView tpxProductFloatView;
    @BindView(R.id.x_product_view)
    TPXProductView tpxProductView;
    /**
     * First product of the last successful product list. It stays null until then, and
     * setXProductIDList and updateBottomSheetByXProduct read it.
     */
    private TPXProductModel xProduct;

    @BindView(R.id.layout_x_product)
    LinearLayout layout_x_product;

    //订单信息
    @ViewInject(R.id.outlayout)
    private RelativeLayout outLayout;
    @ViewInject(R.id.returnlayout)
    private RelativeLayout returnlayout;
    @ViewInject(R.id.passengerLayout)
    private RelativeLayout passengerLayout;
    @ViewInject(R.id.passengerImage)
    private ImageView passengerImage;
    @ViewInject(R.id.tv_passengers_hint)
    private TextView tvPassengersHint;
    @ViewInject(R.id.passengerText)
    private TextView passengerText;
    @ViewInject(R.id.nameLayout)
    TextInputLayout nameLayout;
    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;
    @ViewInject(R.id.emailLayout)
    TextInputLayout emailLayout;
    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;
    @ViewInject(R.id.ticketLayout)
    private RelativeLayout ticketLayout;
    @ViewInject(R.id.ticketQuest)
    private TextView ticketQuest;
    @ViewInject(R.id.cardImage)
    private ImageView cardImage;
    @ViewInject(R.id.cardText)
    private TextView cardText;
    @ViewInject(R.id.seatLayout)
    private RelativeLayout seatLayout;
    @ViewInject(R.id.seatPreText)
    private TextView seatPreText;
    @ViewInject(R.id.seatReText)
    private TextView seatReText;

    @ViewInject(R.id.advanceLayout)
    private RelativeLayout advanceLayout;
    @ViewInject(R.id.advanceText)
    private TextView advanceText;
    @ViewInject(R.id.advanceClassText)
    private TextView advanceClassText;
    @ViewInject(R.id.advancePriceText)
    private TextView advancePriceText;
    @ViewInject(R.id.advanceTypeText)
    private TextView advanceTypeText;
    @ViewInject(R.id.advanceTypeContentText)
    private TextView advanceTypeContentText;

    @ViewInject(R.id.outbound_tips)
    private RelativeLayout mRlOutBoundTips;
    @ViewInject(R.id.return_tips)
    private RelativeLayout mRlReturnTips;
    /**
     * Shows how many tickets are left for an Advance outward fare. setSingleData and setReturnData
     * fill and hide it.
     */
    @ViewInject(R.id.outbound_limited)
    private TextView mTvOutLimited;
    @ViewInject(R.id.return_limited)
    private TextView mTvReturnLimited;

    /**
     * Bus-only or other-transport warning under the journey card, driven by setJourneyHint.
     */
    @ViewInject(R.id.tv_journey_hint)
    TextView journeyHintText;
    @ViewInject(R.id.tv_journey_notice)
    TextView journeyNoticeText;
    @ViewInject(R.id.view_notice_line)
    View noticeLineView;

    @ViewInject(R.id.tv_tip_text)
    private TextView tipText;
    @ViewInject(R.id.tipLayout)
    private RelativeLayout tipLayout;

    //分票
    @ViewInject(R.id.splitLayout)
    private RelativeLayout splitLayout;
    @ViewInject(R.id.splitText)
    private TextView splitText;
    @ViewInject(R.id.splitDetailsText)
    private TextView splitDetailsText;
    //去程
    @ViewInject(R.id.view_text)
    private TextView outViewstops;
    @ViewInject(R.id.ll_out_allow_stations)
    private LinearLayout ll_out_allow_stations;
    //返程
    @ViewInject(R.id.view_text_2)
    private TextView returnViewstops;
    @ViewInject(R.id.ll_return_allow_stations)
    private LinearLayout ll_return_allow_stations;

    //支付
    @ViewInject(R.id.payLayout)
    private RelativeLayout payLayout;
    /**
     * Looked up inside the bottom sheet's view by setBottomLayout. initViews calls setBottomLayout
     * before loadData runs setData, so this is set before any price text is written.
     */
    private TextView priceText;

    /**
     * Deserialized from the intent extra "localBookModel". Most of the page reads it without a
     * null check, so the activity must be started with that extra present.
     */
    private TrainUkLocalBookModel trainUkLocalBookModel;
    /**
     * Seat preferences. This is null until TrainSeatChooseActivity returns RESULT_OK for request
     * 1300. While it is null the preference lists are empty and the seat summary is hidden.
     */
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    /**
     * Live detail response, null until requestTrainDetails succeeds. Its ticket lists are replaced
     * with the pruned lists of detailResponseModel_init, so ticket indexes chosen earlier stay
     * valid.
     */
    private TrainPalSearchDetailResponseModel detailResponseModel;
    /**
     * Detail model built locally in loadData from the book model's journeys. removeTickets prunes
     * it, and it is used wherever detailResponseModel is still null.
     */
    private TrainPalSearchDetailResponseModel detailResponseModel_init;
    /**
     * Journeys of the model last passed to setData. ticketTypeIndex indexes the outward ticket
     * list; inwardJourneyModel is null for single journeys.
     */
    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;
    /**
     * Index of the chosen outward ticket. It is set by addTicketInfoModel at first load and by the
     * ticket chooser result. An R fare at this index covers both directions.
     */
    private int ticketTypeIndex = 0;
    /**
     * Index of the chosen inward ticket. It is used only when the outward fare is not an R fare.
     */
    private int ticketTypeIndexIn = 0;
    /**
     * Fare ID of the chosen ticket, or "outFareID+inFareID" for a pair of single fares. It is sent
     * to TrainDeliveryChooseActivity so it can mark the current choice.
     */
    private String ticketId = "";
    /**
     * Set to true by setTicketID and then replaced by the chooser result. It toggles the cheapest
     * badge and the cheapest-return title.
     */
    private boolean isCheapest = false;
    /**
     * Candidate tickets built by addTicketInfoModel. Each entry holds one standard or first-class
     * outward fare and, for single-fare pairs, the matching inward fare. Entries are appended
     * without clearing and the list is sorted; element 0 is the default pick.
     */
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList = new ArrayList<TrainUkLocalAdvanceModel>();
    /**
     * Cached result of getTotalPrice. Callers parse it back with Double.parseDouble, so it must
     * stay a plain number string.
     */
    private String totalprice = "";
    /**
     * See TAG_INIT and TAG_REQUEST. loadData sets 1; the seat, ticket and detail results set 2.
     */
    private int tag = TAG_INIT;

    /**
     * Number of split result polls made so far. It counts both status-2 replies and -99 failures,
     * and polling stops once it passes 30.
     */
    private int indexTickets = 0;
    private ImageView iv_split;
    private ProgressBar progressBar_split_bg;
    /**
     * Split list ID returned by the split apply request. split() sends it when polling for
     * results, and the split page receives it.
     */
    private String splitListID;
    private ProgressBar split_progressbar;
    /**
     * Temporary split ID from the apply response. It is -1 until that request succeeds.
     */
    private long SplitApplyID = -1;
    /**
     * Created with no Looper argument while the activity is constructed, so delayed split polls
     * run on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Last split result, kept for the split page and for getSolutionIDList.
     */
    private TrainSplitResponseModel splitResponseModel;
    private LinearLayout layout_station_tip;
    private TextView tv_station_tip;
    /**
     * Texts for the split banner states: default, searching, found and unavailable. setSplitLayout
     * renders them as HTML.
     */
    private String str_split_default;
    private String str_split_ing;
    private String str_split_success;
    private String str_split_failed;
    private boolean isSplitOpen;

    /**
     * Set when a journey card is tapped before the live details have arrived. The success callback
     * of requestTrainDetails then opens the live tracker for that direction and clears the flag.
     */
    private boolean isOutDialogShowing = false;
    private boolean isReturnDialogShowing = false;

    /**
     * Price of the chosen ticket or ticket pair, rewritten by setSingleData and setReturnData on
     * every setData call.
     */
    private double cheapestPrice = 0;
    /**
     * cheapestPrice as it stood right after the first setData in loadData. It is sent to the split
     * page next to the current price.
     */
    private double firstCheapestPrice = 0;

    /**
     * True while a detail request is pending or has succeeded. Journey-card taps check it so a
     * second request is not started; onFail resets it so a later tap can retry.
     */
    private boolean isShowDetail = false;

    /**
     * Ticketing option sent with the order and the split request. It starts as TOD, and setRadio
     * and the row click handlers rewrite it.
     */
    private String ticketingOption = "TOD";
    private List<CheckBox> checkBoxList = new ArrayList<>();


    /**
     * Shared price model. Ticket price, coupon and booking fee are written into it, and getTotal()
     * supplies the sum shown in priceText and the pay sheet.
     */
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    /**
     * Coupons from the local database or the latest coupon list response. setCouponInfo filters
     * its argument separately, so this list keeps every currency.
     */
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<TrainPalCouponListModel>();

    private boolean isSelectCoupon = false;
    private TPCouponValidateInfoModel tpCouponValidateInfoModel;

    /**
     * Last create-order request. goToOldPaymentPage reads its data.
     */
    private TrainPalCreateOrderRequestModel createOrderRequestModel;

    /**
     * Controls setRadio inside setData. With 1 (first load) or 2 (new ticket) the option rows are
     * rebuilt. With 3 (seat result or detail refresh) the user's current option is kept.
     */
    private int tag_ticketOpinion = TAG_INIT;
    /**
     * Set to true by onMoonEvent when its message parses as true. It is forwarded to the split
     * page.
     */
    private boolean isRestartSplitFailed = false;// 重启分票是否失败

    /**
     * Passed to the pay sheet so it can show a loading state while requestBookingFee is pending.
     */
    private boolean isBookingFeeLoading = false;

    /**
     * Timer driving the background split progress in startTime. It is created lazily and cancelled
     * by stopTime.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Progress value in the range 0 to 1000 that startTime raises step by step.
     */
    private int progress = 0;

    @Override
    protected void setupPage() {
        // hot-fix patch dispatch
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 1) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setTitle(getString(R.string.train_book_activity_title));
        PageID = PageInfo.TP_UK_BOOK_PAGE;
        ServiceInfoUtil.pushPageInfo("TrainBookActivity");

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        isSplitOpen = PreferencesUtils.getBoolean(this, "abtest", true);

        // Loads trainUkLocalBookModel. This must happen before any view setup, because initViews
        // and loadData read that model without null checks.
        getIntentData();
        initSplitString();
    }

    private void initSplitString() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 2) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Cached once so the split callbacks and setSplitLevel can switch banner text without
        // looking up resources each time.
        str_split_default = getString(R.string.split_default_hint);
        str_split_ing = getString(R.string.split_cheaper_tickets_hint);
        str_split_success = getString(R.string.find_split_journey_only_hint);
        str_split_failed = getString(R.string.not_available_split_moment_hint);
    }


    private void getIntentData() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 3) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 3).accessFunc(3, new Object[0], this);
            return;
        }

        // When extras exist, CommonUtils reads the "localBookModel" entry and it is cast to
        // TrainUkLocalBookModel. Without extras the field stays null.
        if (getIntent().getExtras() != null) {
            trainUkLocalBookModel = (TrainUkLocalBookModel) CommonUtils
                    .getSerializableBundle(this, "localBookModel");
        }
    }

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 4) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Views not bound through ViewInject are looked up here. They must exist before
        // setBottomLayout and setTravellerInfo, which run at the end of this method.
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

        // Restarts the page timer, so the pay and split timing traces measure from view setup
        // rather than from field creation.
        curCalender = Calendar.getInstance();

        // Builds the pay sheet and assigns priceText. Every later price update writes to
        // priceText.
        setBottomLayout();
        setTravellerInfo();
        // Records the search request data under the SearchDetailPage label through
        // ServiceInfoUtil.
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "SearchDetailPage");
    }

    private void setTravellerInfo() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 5);
        if (dispatcher != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 5).accessFunc(5, new Object[0], this);
            return;
        }
        TrainPalSearchListRequestDataModel dataModel = trainUkLocalBookModel.getSearchListRequestModel().getData();
        int totalPassengers = dataModel.getAdult() + dataModel.getChild();
        // The hint appears only for more than one passenger. For example, 1 adult and 1 child give
        // 2, so it is VISIBLE; 1 adult alone gives 1, so it is GONE.
        tvPassengersHint.setVisibility(totalPassengers > 1 ? View.VISIBLE : View.GONE);

        // Email prefill order: the email saved by the last booking (see requestCreateOrder), then
        // the registration email. The cursor is moved to the end of the text.
        if (!StringUtil.emptyOrNull(Login.getBookEmail(this))) {
            String bookEmail = Login.getBookEmail(this);
            emailEdit.setText(bookEmail);
            emailEdit.setSelection(bookEmail.length());
        } else if (!StringUtil.emptyOrNull(Login.getRegisterEmail(this))) {
            String registerEmail = Login.getRegisterEmail(this);
            emailEdit.setText(registerEmail);
            emailEdit.setSelection(registerEmail.length());
        }

        // Name prefill follows the same order: the last booking name, then the account user name.
        // The cursor is placed at the text length capped at 30; a 42-character name puts it at 30.
        if (!StringUtil.emptyOrNull(Login.getBookName(this))) {
            String bookName = Login.getBookName(this);
            nameEdit.setText(bookName);
            nameEdit.setSelection(Math.min(bookName.length(), 30));
        } else if (!StringUtil.emptyOrNull(Login.getUserName(this))) {
            String userName = Login.getUserName(this);
            nameEdit.setText(userName);
            nameEdit.setSelection(Math.min(userName.length(), 30));
        }
    }


    @Override
    protected void initListeners() {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",6) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",6).accessFunc(6,new Object[0],this);
            return;
        }
        // The activity itself handles these clicks in onClick, keyed by view ID. The three option
        // rows below get their own listeners instead.
        outLayout.setOnClickListener(this);

        ll_out_allow_stations.setOnClickListener(this);
        ll_return_allow_stations.setOnClickListener(this);

        returnlayout.setOnClickListener(this);

        advanceLayout.setOnClickListener(this);

        seatLayout.setOnClickListener(this);

        questImage.setOnClickListener(this);

        splitLayout.setOnClickListener(this);
        mRlSplitImage.setOnClickListener(this);

        iv_question_m_ticket.setOnClickListener(this);
        iv_question_at_station.setOnClickListener(this);
        couponTextLayout.setOnClickListener(this);


        // Each option row selects its check box, stores the option as the saved preference and
        // sends a trace. setRadio tries the saved preference first the next time it rebuilds the
        // rows.
        layout_m_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ASMUtils.getInterface("5ad0e9e188f4c182528f1c080fa52409",1) != null){
                    ASMUtils.getInterface("5ad0e9e188f4c182528f1c080fa52409",1).accessFunc(1,new Object[]{view},this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainBookActivity","layout_m_ticket");
                setCheckBoxSelect(true, false, false);
                ticketingOption = "MTICKET";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
                sendSelectOptionTrace();
            }
        });


        layout_e_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ASMUtils.getInterface("89a7a2b496fbc18f36a67c0a0361f1df",1) != null){
                    ASMUtils.getInterface("89a7a2b496fbc18f36a67c0a0361f1df",1).accessFunc(1,new Object[]{view},this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainBookActivity","layout_e_ticket");
                setCheckBoxSelect(false, true, false);
                ticketingOption = "ETICKET";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
                sendSelectOptionTrace();
            }
        });


        layout_at_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ASMUtils.getInterface("8630a3d1af91e3734ae6b12e06b78601",1) != null){
                    ASMUtils.getInterface("8630a3d1af91e3734ae6b12e06b78601",1).accessFunc(1,new Object[]{view},this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainBookActivity","layout_at_station");
                setCheckBoxSelect(false, false, true);
                ticketingOption = "TOD";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
                sendSelectOptionTrace();
            }
        });

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(ASMUtils.getInterface("9d04033277a6665c5481eaf98d7431ed",1) != null){
                    ASMUtils.getInterface("9d04033277a6665c5481eaf98d7431ed",1).accessFunc(1,new Object[]{s,new Integer(start),new Integer(count),new Integer(after)},this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(ASMUtils.getInterface("9d04033277a6665c5481eaf98d7431ed",2) != null){
                    ASMUtils.getInterface("9d04033277a6665c5481eaf98d7431ed",2).accessFunc(2,new Object[]{s,new Integer(start),new Integer(before),new Integer(count)},this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(ASMUtils.getInterface("9d04033277a6665c5481eaf98d7431ed",3) != null){
                    ASMUtils.getInterface("9d04033277a6665c5481eaf98d7431ed",3).accessFunc(3,new Object[]{s},this);
                    return;
                }
                // Once the user edits the field, any error left by checkPay is removed and the
                // error slot collapsed.
                if (nameLayout.getError() != null) {
                    nameLayout.setError(null);
                    nameLayout.setErrorEnabled(false);
                }
            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(ASMUtils.getInterface("05ff7fbc8b25bf982141bcc1df21c978",1) != null){
                    ASMUtils.getInterface("05ff7fbc8b25bf982141bcc1df21c978",1).accessFunc(1,new Object[]{s,new Integer(start),new Integer(count),new Integer(after)},this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(ASMUtils.getInterface("05ff7fbc8b25bf982141bcc1df21c978",2) != null){
                    ASMUtils.getInterface("05ff7fbc8b25bf982141bcc1df21c978",2).accessFunc(2,new Object[]{s,new Integer(start),new Integer(before),new Integer(count)},this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(ASMUtils.getInterface("05ff7fbc8b25bf982141bcc1df21c978",3) != null){
                    ASMUtils.getInterface("05ff7fbc8b25bf982141bcc1df21c978",3).accessFunc(3,new Object[]{s},this);
                    return;
                }
                if (emailLayout.getError() != null) {
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                }
            }
        });


        // Registers onXProductLoginSuccess and onMoonEvent. onDestroy unregisters, so the
        // registration lasts as long as the activity.
        EventBus.getDefault().register(this);
    }

    private void setCheckBoxSelect(boolean m_ticket, boolean e_ticket, boolean at_station) {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",7) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",7).accessFunc(7,new Object[]{new Byte(m_ticket?(byte)1:(byte)0),new Byte(e_ticket?(byte)1:(byte)0),new Byte(at_station?(byte)1:(byte)0)},this);
            return;
        }
        // Sets all three boxes at once, so the previous choice is cleared without reading it.
        cb_m_ticket.setChecked(m_ticket);
        cb_e_ticket.setChecked(e_ticket);
        cb_at_station.setChecked(at_station);
    }


    @Override
    protected void loadData() {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",8) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",8).accessFunc(8,new Object[0],this);
            return;
        }
        // Journeys come straight from the book model. inwardJourney is null for single searches,
        // and that choice drives the Return/Single analytics label below.
        TrainPalJourneysModel inwardJourney = trainUkLocalBookModel.getInwardJourney();
        TrainPalJourneysModel outwardJourney = trainUkLocalBookModel.getOutwardJourney();
        // Builds the local detail model used until live details arrive. It also supplies the
        // ticket lists that the live response adopts in requestTrainDetails.
        detailResponseModel_init = new TrainPalSearchDetailResponseModel();
        TrainPalSearchDetailDataModel dataModel = new TrainPalSearchDetailDataModel();
        dataModel.setOutwardJourney(outwardJourney);
        dataModel.setInwardJourney(inwardJourney);
        dataModel.setListID(trainUkLocalBookModel.getListID());
        detailResponseModel_init.setData(dataModel);
        // Must run after the detail model is populated, since it prunes the ticket lists reached
        // through that model.
        removeTickets();
        // 1 makes setData call setTicketID, which picks the cheapest candidate and sets
        // ticketTypeIndex and ticketTypeIndexIn.
        tag = 1;
        // 1 makes setData rebuild the ticketing-option rows for the default ticket.
        tag_ticketOpinion = 1;
        setData(detailResponseModel_init);
        // Taken after setData has computed cheapestPrice for the default ticket. Later setData
        // calls change cheapestPrice but not this value.
        firstCheapestPrice = cheapestPrice;
        //inwardJourney != null ? Return:Single
        addFirebaseSelect(inwardJourney != null ? "Return" : "Single");
        // Detail request, extra product, booking fee, split banner, cached coupons, fresh coupons
        // and trace all start here. requestBookingFee, setSplitLevel and the coupon code need the
        // ticket indexes set by setData above, so this order matters.
        requestTrainDetails();
        requestXProduct();
        requestBookingFee();
        setSplitLevel();
        setDBCouponInfo();
        updateCouponInfo();
        sendBookTrace();
    }

    private void setBottomLayout() {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",9) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",9).accessFunc(9,new Object[0],this);
            return;
        }
        // A new sheet model is built on every call. It carries the shared price model, the
        // currency "GBP" and the rail card names of the current tickets.
        TPPaySheetModel paySheetModel = new TPPaySheetModel();
        paySheetModel.setPriceModel(trainBookPriceModel);
        paySheetModel.setCurency("GBP");
        paySheetModel.setGarvoRiaList(getTicketsEffectRailCards());
        //BottomSheet包含了payBtn控件，以下均属于BottomSheet中的控件
        priceText = (TextView) bottom_sheet.getBottomView().findViewById(R.id.priceText);
        // The current booking-fee loading flag is passed in, so each rebuild reflects whether
        // requestBookingFee is still pending.
        bottom_sheet.isLoading(isBookingFeeLoading).setTPPaySheetModel(paySheetModel).setOnBottomButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ASMUtils.getInterface("b63fb15916e86a79606636b9fc9b2ee1",1) != null){
                    ASMUtils.getInterface("b63fb15916e86a79606636b9fc9b2ee1",1).accessFunc(1,new Object[]{v},this);
                    return;
                }
                // The pay trace is labelled "Exist Email" when the email field has text. A second
                // trace records the time since curCalender before the order flow starts.
                ServiceInfoUtil.pushActionControl("TrainBookActivity","payBtn", StringUtil.emptyOrNull(emailEdit.getText().toString()) ? "" : "Exist Email");
                ServiceInfoUtil.pushActionControl("TrainBookActivity","payBtnTime",""+DateUtil.compareCalendarByLevel(Calendar.getInstance(),curCalender,5));
                createOrder();
            }
        }).build();
    }

    //获取修改车票后的铁路卡信息
    private List<String> getTicketsEffectRailCards() {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",10) != null){
            return (List<String>) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",10).accessFunc(10,new Object[0],this);
        }
        // Reads the book model's journeys directly and applies the indexes chosen in setData. It
        // returns distinct rail card names across the outward and inward tickets; for example,
        // outward [A, B] and inward [B, C] give [A, B, C].
        TrainPalJourneysModel outwardJourney = trainUkLocalBookModel.getOutwardJourney();
        TrainPalJourneysModel inwardJourney = trainUkLocalBookModel.getInwardJourney();
        List<String> rails = new ArrayList<>();
        if (outwardJourney != null) {
            TrainPalTicketsModel ticketsModel = outwardJourney.getTickets().get(ticketTypeIndex);
            if (ticketsModel != null) {
                List<TrainPalOrderGarvoRiaModel> rccs = ticketsModel.getRailCards();
                if (!CommonUtils.isEmptyOrNull(rccs)) {
                    for (int i = 0; i < rccs.size(); i++) {
                        String garvoriaName = rccs.get(i).getName();
                        // contains() keeps the first occurrence of each name, so duplicates across
                        // the two directions are listed once.
                        if (!rails.contains(garvoriaName)) rails.add(garvoriaName);
                    }
                }
            }
        }
        if (inwardJourney != null) {
            TrainPalTicketsModel ticketsModel = inwardJourney.getTickets().get(ticketTypeIndexIn);
            if (ticketsModel != null) {
                List<TrainPalOrderGarvoRiaModel> rccs = ticketsModel.getRailCards();
                if (!CommonUtils.isEmptyOrNull(rccs)) {
                    for (int i = 0; i < rccs.size(); i++) {
                        String garvoriaName = rccs.get(i).getName();
                        if (!rails.contains(garvoriaName)) rails.add(garvoriaName);
                    }
                }
            }
        }
        return rails;
    }


    /**
     * 设置拆分等级对应的界面
     * <p>
     * 0: 不支持splitTicket
     * 1: 默认支持splitTicket
     * 10: 一开始就为拆分中
     * 100: 显示拆分中,但不会自动开始拆分流程
     * 其他: 与10相同
     */

    private void setSplitLevel() {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",11) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",11).accessFunc(11,new Object[0],this);
            return;
        }
        // Level from the book model, with the meanings given in the javadoc above. The level is
        // also logged as a trace.
        int splitLevel = trainUkLocalBookModel.getSplitTicketLevel();
        ServiceInfoUtil.pushActionControl("TrainBookActivity","splitLevel",splitLevel + "");
        switch (splitLevel) {
            case 0://不显示
                setSplitLayout(false, false, false, "");
                break;
            case 1://显示默认
                setSplitLayout(true, false, true, str_split_default);
                break;
            case 10:
                setSplitLayout(true, true, true, str_split_ing);
                onSplitTickets();
                setSplitBgProgress(true);
                break;
            // Shows the in-progress look with progress bar and icon but starts no request, so the
            // banner stays in that state.
            case 100:
                setSplitLayout(true, true, true, str_split_ing);
                break;
            // Any level other than 0, 1, 10 or 100 acts like 10. For example, level 5 shows the
            // searching text, calls applySplit at once and asks for the background progress.
            default:
                setSplitLayout(true, true, true, str_split_ing);
                onSplitTickets();
                setSplitBgProgress(true);
                break;
        }
    }

    private void setSplitBgProgress(boolean visibile) {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",12) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",12).accessFunc(12,new Object[]{new Byte(visibile?(byte)1:(byte)0)},this);
            return;
        }
        if (visibile) {
            progressBar_split_bg.setVisibility(View.GONE);
        } else {
            progressBar_split_bg.setVisibility(View.GONE);
        }
    }

    private void startTime() {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",13) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",13).accessFunc(13,new Object[0],this);
            return;
        }
        // The timer is created only once. Each call schedules a single task, and that task calls
        // startTime again from the UI thread, so ticks form a chain rather than a fixed-rate
        // schedule.
        if (timer == null) {
            timer = new Timer();
        }
        try {
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    if(ASMUtils.getInterface("f1249420c3331f54d77ea94146ddf7b9",1) != null){
                        ASMUtils.getInterface("f1249420c3331f54d77ea94146ddf7b9",1).accessFunc(1,new Object[0],this);
                        return;
                    }
                    // Progress is applied on the UI thread. The recursive startTime call then
                    // schedules the next tick, and the background thread adds 1 to progress after
                    // posting.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(ASMUtils.getInterface("ccb7f42fa175f060ba74f05ca6524b7a",1) != null){
                                ASMUtils.getInterface("ccb7f42fa175f060ba74f05ca6524b7a",1).accessFunc(1,new Object[0],this);
                                return;
                            }
                            // 通知progressBar改变状态
                            progressBar_split_bg.setProgress(progress);
                            startTime();
                        }
                    });
                    progress += 1;
                }
            };
            // Step size shrinks as progress grows: +10 below 400, +5 below 700, +2 below 990, each
            // 100 ms apart. For example, 395 becomes 405, and the next call moves it to 410 or 411
            // depending on whether the task's +1 landed first. At 990 or above the value is set to
            // 950 and the timer is cancelled.
            if (progress < 400) {
                // 如果进度小于400，每100ms进度步进10
                progress += 10;
                timer.schedule(timerTask, 100);
            } else if (progress < 700) {
                // 进度步进减小为5
                progress += 5;
                timer.schedule(timerTask, 100);
            } else if (progress < 990) {
                // 进度步进减小为2
                progress += 2;
                timer.schedule(timerTask, 100);
            } else {
                progress=950;
                // 停止计时器
                stopTime();
            }
        } catch (Exception e) {
            Log.e("TimerException", e.toString());
        }
    }

    private void stopTime() {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",14) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",14).accessFunc(14,new Object[0],this);
            return;
        }
        // Cancels the timer and drops any scheduled task. The timer field keeps the cancelled
        // instance.
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    protected void onPause() {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",15) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",15).accessFunc(15,new Object[0],this);
            return;
        }
        super.onPause();
        // Runs after the superclass pause. It passes false so the background split progress bar is
        // GONE while the page is not in front.
        setSplitBgProgress(false);
    }

    private void setSplitLayout(boolean show, boolean progress, boolean splitIcon, String splitDetails) {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",16) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",16).accessFunc(16,new Object[]{new Byte(show?(byte)1:(byte)0),new Byte(progress?(byte)1:(byte)0),new Byte(splitIcon?(byte)1:(byte)0),splitDetails},this);
            return;
        }
        // show controls the whole banner, progress the small spinner and splitIcon the icon.
        splitLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        split_progressbar.setVisibility(progress ? View.VISIBLE : View.GONE);
        iv_split.setVisibility(splitIcon ? View.VISIBLE : View.GONE);
        // An empty splitDetails leaves the previous text in place. Non-empty text is parsed with
        // Html.fromHtml, so callers can embed markup such as the strong price tag from
        // splitCallBack.
        if (!StringUtil.emptyOrNull(splitDetails)) {
            splitDetailsText.setText(Html.fromHtml(splitDetails));
        }
    }

    /**
     * 去掉在另一方向没有相同FareID的往返票
     */
    private void removeTickets() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 17) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 17).accessFunc(17, new Object[0], this);
            return;

        }
        // Only oList and iList are used. Matches are collected first and removed afterwards, so
        // the inward scan still compares against the full outward list.
        List<TrainPalJourneysModel> trainPalJourneysModelList = new ArrayList<>();
        List<TrainPalTicketsModel> oList = new ArrayList<>();
        List<TrainPalTicketsModel> iList = new ArrayList<>();
        // Single journeys are left untouched; only return searches are pruned.
        if (detailResponseModel_init.getData().getInwardJourney() != null) {
            for (int i = 0; i < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); i++) {
                // Only tickets with FareSrc "R" are checked. Other fares are never removed here.
                if (detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    for (int j = 0; j < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); j++) {
                        if (detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getInwardJourney().getTickets().get(j).getFareID())) {
                            // A matching fare ID in the other direction keeps the ticket.
                            break;
                        }else {
                            // The ticket is collected only when the last inward index is reached
                            // without a match. For example, outward R fares F1 and F2 against
                            // inward fares F1 and F3 collect only F2. If the inward list is empty
                            // the inner loop never runs and nothing is collected.
                            if (j == (detailResponseModel_init.getData().getInwardJourney().getTickets().size() - 1)){
                                oList.add(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i));
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); i++) {
                if (detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    for (int j = 0; j < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); j++) {
                        if (detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(j).getFareID())) {
                            break;
                        }else {
                            if (j == (detailResponseModel_init.getData().getOutwardJourney().getTickets().size() - 1)){
                                iList.add(detailResponseModel_init.getData().getInwardJourney().getTickets().get(i));
                            }
                        }
                    }
                }
            }
            // Removal relies on List.remove(Object), so it depends on the ticket model's equals.
            if (oList.size() != 0) {
                for (int i = 0; i < oList.size(); i++) {
                    detailResponseModel_init.getData().getOutwardJourney().getTickets().remove(oList.get(i));
                }
            }
            if (iList.size() != 0) {
                for (int i = 0; i < iList.size(); i++) {
                    detailResponseModel_init.getData().getInwardJourney().getTickets().remove(iList.get(i));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 18) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 18).accessFunc(18, new Object[]{v}, this);
            return;

        }
        // This request model, with needLive true, is built on every click but used only by the
        // live tracker branches below.
        TrainPalSearchDetailRequestModel requestModel = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel dataModel = new TrainPalSearchDetailRequestDataModel();
        dataModel.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        dataModel.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneyID());
        dataModel.setListID(trainUkLocalBookModel.getListID());
        dataModel.setNeedLive(true);
        requestModel.setData(dataModel);
        switch (v.getId()) {
            case R.id.splitLayout:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "splitLayout");
                onSplitPage();
                sendSplitClickTrace();
                break;
            case R.id.outlayout:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "outLayout");
                // Without live details, the loader is shown and the flag is set, so the detail
                // success callback opens the tracker. A new request starts only if none is pending
                // or done.
                if (detailResponseModel == null || detailResponseModel.getData() == null) {
                    StartLoading(getString(R.string.loading_hint));
                    isOutDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }
                } else {
                    // EnterType 3 with DataType 1 opens the tracker for the outward journey; the
                    // return branch uses DataType 2 with the inward journey.
                    TPLocalLiveTrackerParamModel tpLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                    tpLocalLiveTrackerParamModel.setEnterType(3);
                    tpLocalLiveTrackerParamModel.setDataType(1);
                    // The response timestamp is parsed with Long.parseLong, so it must be a
                    // numeric string. A non-numeric value throws NumberFormatException here.
                    tpLocalLiveTrackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    tpLocalLiveTrackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                    tpLocalLiveTrackerParamModel.setSearchDetailRequestModel(requestModel);
                    RouterHelper.gotoLiveTracker(tpLocalLiveTrackerParamModel);
                }
                break;
            case R.id.returnlayout:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "returnLayout");
                if (detailResponseModel == null || detailResponseModel.getData() == null) {
                    StartLoading(getString(R.string.loading_hint));
                    isReturnDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }
                } else {
                    TPLocalLiveTrackerParamModel tpLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                    tpLocalLiveTrackerParamModel.setEnterType(3);
                    tpLocalLiveTrackerParamModel.setDataType(2);
                    tpLocalLiveTrackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    tpLocalLiveTrackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                    tpLocalLiveTrackerParamModel.setSearchDetailRequestModel(requestModel);
                    RouterHelper.gotoLiveTracker(tpLocalLiveTrackerParamModel);
                }
                break;
            case R.id.seatLayout: {
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "seatLayout");
                // Opens the seat chooser with the current preferences. onActivityResult handles
                // request code 1300.
                Intent intent = new Intent(mContext, TrainSeatChooseActivity.class);
                intent.putExtra("trainUkLocalSeatChooseModel", trainUkLocalSeatChooseModel);
                startActivityForResult(intent, 1300);
            }
            break;
            case R.id.advanceLayout:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "advanceLayout");
                // Opens the ticket chooser. onActivityResult handles request code 1400.
                setTicketTypeParameters();
                break;
            case R.id.couponLayout:
                // The trace carries the current coupon amount before the coupon list opens.
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "couponLayout", trainBookPriceModel.getCouponPrice() + "");

                onSelectCoupon();
                break;
            case R.id.questImage:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "questImage");
                // Validity codes: a single journey sends the outward code; a return on an R fare
                // sends only the outward code, because one fare covers both directions; a pair of
                // single fares sends both codes.
                List<String> validityCodes = new ArrayList<>();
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
                LocalTicketRestrictionModel localTicketRestrictionModel = new LocalTicketRestrictionModel();
                localTicketRestrictionModel.setValidityCodes(validityCodes);
                localTicketRestrictionModel.setOutboundTicketType(outwardJourneyModel.getTickets().get(ticketTypeIndex).getTicketName());
                RouterHelper.gotoTicketRestrictions(this, localTicketRestrictionModel);
                break;
            // Opens the ticket collection screen, preselected with the outward origin station.
            case R.id.iv_question_at_station: {
                Bundle bundle = new Bundle();
                bundle.putString("station_init", outwardJourneyModel.getOrigin());
                navigateTo(TrainTicketsCollectionActivity.class, bundle);
            }
            break;
            // Opens the M-ticket instructions page in the in-app web view.
            case R.id.iv_question_m_tickets: {
                Bundle bundle = new Bundle();
                WebViewBundleModel model = new WebViewBundleModel();
                model.setTitle(getString(R.string.m_ticket_instructions));
                model.setUrl(PalConfig.TRAIN_API_M_TICKET);
                bundle.putSerializable("WebViewBundleModel", model);
                navigateTo(TrainWebViewActivity.class, bundle);
            }
            break;
            // Lists the extra stations the chosen outward ticket is valid from and to.
            case R.id.ll_out_allow_stations: {
                TrainPalTicketsModel model = outwardJourneyModel.getTickets().get(ticketTypeIndex);
                showViewStationsDialog(model);
            }
            break;
            case R.id.ll_return_allow_stations: {
                TrainPalTicketsModel model1 = outwardJourneyModel.getTickets().get(ticketTypeIndex);
                TrainPalTicketsModel model;
                // A single fare on the return leg uses the inward ticket; an R fare covers both
                // legs, so the outward ticket's lists are used.
                if(!"R".equalsIgnoreCase(model1.getFareSrc())){
                    //单程票取返程车票
                    model=inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
                }else{
                    //往返票取去程车票
                    model=model1;
                }
                showViewStationsDialog(model);
            }
            break;
            // Opens the split-ticket FAQ page with prefix "entrain" and action 2 in the web view.
            case R.id.rl_splitImage:
                ServiceInfoUtil.pushActionControl(TrainBookActivity.class.getSimpleName(), "splitImage");
                Bundle bundle = new Bundle();
                WebViewBundleModel model = new WebViewBundleModel();
                model.setUrl(PalConfig.TRAIN_API_SPLIT_FAQS);
                model.setPrex("entrain");
                model.setAction(2);
                model.setTitle(getString(R.string.need_to_knows));
                bundle.putSerializable("WebViewBundleModel", model);
                navigateTo(TrainWebViewActivity.class, bundle);
                break;
        }
    }

    private void showViewStationsDialog(TrainPalTicketsModel model) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 19) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 19).accessFunc(19, new Object[]{model}, this);
            return;

        }
        // Builds "on stations" then "off stations", each joined with ", ". Two line breaks follow
        // the first list. For example, on [X, Y] and off [Z] give "X, Y\n\nZ". If the first list
        // is empty, the second stands alone.
        StringBuilder stringBuilder = new StringBuilder();
        List<String> listA = model.getAllowWardOnLocationList();
        if (!CommonUtils.isEmptyOrNull(listA)) {
            for (int i = 0; i < listA.size(); i++) {
                stringBuilder.append(listA.get(i));
                if (i != listA.size() - 1) {
                    stringBuilder.append(", ");
                } else {
                    stringBuilder.append("\n\n");
                }
            }
        }
        List<String> listB = model.getAllowWardOffLocationList();
        if (!CommonUtils.isEmptyOrNull(listB)) {
            for (int i = 0; i < listB.size(); i++) {
                stringBuilder.append(listB.get(i));
                if (i != listB.size() - 1) {
                    stringBuilder.append(", ");
                }
            }
        }
        // The plain line breaks are turned into an HTML string before being set as the dialog
        // message.
        String content = CommonUtils.getHtmlLineBreakStr(stringBuilder.toString());
        TPDialogHelper.showTPDialogWithConfig(mContext, new TPDialogConfig()
                .setTitle("This ticket is also valid for travel from/to these stations")
                .setMessage(content)
                .setTextPositive("Okay"));
    }

    private void onSplitPage() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 20) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 20).accessFunc(20, new Object[0], this);
            return;

        }

        // Collects everything the split page needs: the book model, detail data, split IDs and
        // result, prices, traveller fields, ticket info, ticketing option and the restart-failed
        // flag.
        TrainLocalSplitModel splitModel = new TrainLocalSplitModel();
        splitModel.setTrainUkLocalBookModel(trainUkLocalBookModel);
        // Live details are sent when available; otherwise the pruned local model is sent.
        splitModel.setSearchDetailResponseModel(detailResponseModel == null ? detailResponseModel_init : detailResponseModel);
        splitModel.setSplitApplyID(SplitApplyID);
        splitModel.setSplitResponseModel(splitResponseModel);
        splitModel.setListID(trainUkLocalBookModel.getListID());
        // Current price next to the first-load price, so the split page receives both values.
        splitModel.setTotalPrice(cheapestPrice);
        splitModel.setFirstCheapestPrice(firstCheapestPrice);
        splitModel.setSplitListID(splitListID);
        splitModel.setEmail(emailEdit.getText().toString().trim());
        splitModel.setName(nameEdit.getText().toString().trim());
        splitModel.setTicketInfo(getRequestTicketInfoModel());
        splitModel.setTicketingOption(ticketingOption);
        splitModel.setRestartSplitFailed(isRestartSplitFailed);
        // Any exception while reading the fare class is swallowed, leaving the fare class unset on
        // the split model.
        try {
            splitModel.setFareClass(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareClass());
        } catch (Exception e) {

        }
        // Without a detail response there is no server timestamp, so "0" is sent.
        if (detailResponseModel == null) {
            splitModel.setTimeStamp("0");
        } else {
            splitModel.setTimeStamp(detailResponseModel.getResponseStatus().getTimestamp());
        }
        TrainCRNRouter.gotoCRNSplitTicketPage(splitModel);
    }

    private void setTicketTypeParameters() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 21) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 21).accessFunc(21, new Object[0], this);
            return;

        }
        // The chooser gets the live detail response, which is null until requestTrainDetails
        // succeeds. It also gets the candidate list and the current ticketId used to mark the
        // current choice.
        Intent advanceIntent = new Intent(mContext, TrainDeliveryChooseActivity.class);
        advanceIntent.putExtra("trainUkSearchDetailResponseModel", detailResponseModel);
        advanceIntent.putExtra("trainUkLocalAdvanceModelArrayList", trainUkLocalAdvanceModelArrayList);
        advanceIntent.putExtra("ticketId", ticketId);
        startActivityForResult(advanceIntent, 1400);
    }

    private void onSelectCoupon() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 22) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 22).accessFunc(22, new Object[0], this);
            return;

        }
        // The coupon list receives the current code, or an empty select ID when none is applied,
        // plus validation data built from the current total.
        TrainLocalPromotionModel model = new TrainLocalPromotionModel();
        if (StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {
            model.setSelectID("");
        } else {
            model.setSelectID(trainBookPriceModel.getCouponCode());
        }

        model.setTpCouponValidateInfoModel(getCouponValidInfoModel());
        RouterHelper.goToCouponList(this, 2, model);
    }

    private void onSplitTickets() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 23) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 23).accessFunc(23, new Object[0], this);
            return;

        }
        //执行split操作
        applySplit();
    }

    /***
     *  执行进度条过程
     */
    private void alertProgressView() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 24) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 24).accessFunc(24, new Object[0], this);
            return;

        }
        // Shows a non-cancellable progress dialog with first progress 6 and second 3 and a visible
        // delete button.
        final ProgressView progressView = new ProgressView(this);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        progressView.setCancelable(false);
        progressView.setDeleteShow(true);
        progressView.setProgressText(getString(R.string.splitting_ticketing), getString(R.string.saving_money_for_your_trip));
        // The back key is consumed, so only the delete button closes the dialog.
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (ASMUtils.getInterface("503623fd974e1a19023ac7aeb11a87f7", 1) != null) {
                    return (boolean) ASMUtils.getInterface("503623fd974e1a19023ac7aeb11a87f7", 1).accessFunc(1, new Object[]{dialog, keyCode, event}, this);

                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The dialog is created before the delete listener is attached.
        progressView.create();
        progressView.setOnDeleteClickListener(new ProgressView.OnDeleteClickListener() {
            @Override
            public void OnDeleteClick() {
                if (ASMUtils.getInterface("f9279ef7a1bd6df0f1794a4a0d133cb6", 1) != null) {
                    ASMUtils.getInterface("f9279ef7a1bd6df0f1794a4a0d133cb6", 1).accessFunc(1, new Object[0], this);
                    return;

                }
                progressView.dismiss();
            }
        });
    }

    private void setExpandOrCollapse(View view, boolean isExpand) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 25) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 25).accessFunc(25, new Object[]{view, new Byte(isExpand ? (byte) 1 : (byte) 0)}, this);
            return;

        }
        // Measuring with UNSPECIFIED in both directions gives the view's natural height even while
        // it is collapsed. animateOpen receives that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = view.getMeasuredHeight();
        if (isExpand) {
            DropAnim.getInstance().animateOpen(view, measuredHeight);
        } else {
            DropAnim.getInstance().animateClose(view);
        }
    }

    /**
     * 返回当前界面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 26);
        if (dispatcher != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 26)
                    .accessFunc(26, new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this);
            return;
        }
        // Request codes: 1300 is the seat chooser, 1400 the ticket chooser, 1600 the coupon list.
        // Other codes and non-OK results change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (1300 == requestCode) {  //选座页面
            if (resultCode == RESULT_OK) {
                //处理选座的逻辑
                trainUkLocalSeatChooseModel = (TrainUkLocalSeatChooseModel) data.getExtras().getSerializable("trainUkLocalSeatChooseModel");
                // tag 2 stops setData from re-picking the cheapest ticket, and tag_ticketOpinion 3
                // keeps the user's ticketing option. The page is redrawn only to update the seat
                // summary.
                tag = 2;
                tag_ticketOpinion = 3;
                setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
                sendSelectSeatTrace();
            }

        } else if (1400 == requestCode) { //选票界面
            if (resultCode == RESULT_OK) {
                //处理选票的逻辑
                String ticketId = data.getExtras().getString("ticketId");
                isCheapest = data.getExtras().getBoolean("isCheapest");
                // The chooser returns "outFareID+inFareID" for single-fare pairs or a single fare
                // ID. The plus sign is escaped because split takes a regular expression; for
                // example, "F1+F2" gives ["F1", "F2"].
                String id[] = ticketId.split("\\+");
                if (id.length == 2) {
                    // Fare IDs are matched case-insensitively. If an ID is not found, the index
                    // keeps its previous value.
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (id[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }
                    for (int i = 0; i < inwardJourneyModel.getTickets().size(); i++) {
                        if (id[1].equalsIgnoreCase(inwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndexIn = i;
                            break;
                        }
                    }
                    // ticketId is rebuilt from the resolved indexes, so it always names tickets
                    // that exist in the current lists.
                    this.ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID() + "+" + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID();
                } else if (id.length == 1) {
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (id[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }
                    this.ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID();
                }
                // tag_ticketOpinion 2 makes setData rebuild the option rows for the new ticket.
                // The coupon, pay sheet and booking fee are then refreshed, because the ticket
                // price changed.
                tag = 2;
                tag_ticketOpinion = 2;
                setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
                updateCouponInfo();
                setBottomLayout();
                requestBookingFee();
                sendSelectTicketTrace();
            }
        }//优惠券
        else if (1600 == requestCode) {
            if (resultCode == RESULT_OK) {
                // A SelectID extra means a coupon was picked, and its code and amount are applied.
                // Without it any applied coupon is removed. In both cases the total comes from the
                // shared price model.
                if (data.hasExtra("SelectID")) {
                    String couponCode = data.getExtras().getString("SelectID");
                    double couponPrice = data.getExtras().getDouble("CouponPrice");
                    trainBookPriceModel.setCouponCode(couponCode);
                    trainBookPriceModel.setCouponPrice(couponPrice);
                    couponPreText.setText(getString(R.string.discounts_applied));
                    couponPriceText.setText(getString(R.string.connective_xliff_1s, StringUtil.doubleWeiPriceUK(trainBookPriceModel.getCouponPrice())));
                    priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));


                } else {
                    trainBookPriceModel.setCouponCode("");
                    trainBookPriceModel.setCouponPrice(0.0);
                    couponPreText.setText(getString(R.string.no_vouchers_hint));
                    couponPriceText.setText("");
                    priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));

                }


            }

        }
    }


    /**
     * 处理detail的请求
     */
    private void requestTrainDetails() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 27) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 27).accessFunc(27, new Object[0], this);
            return;
        }
        // Same IDs as the book model, with live data requested.
        TrainPalSearchDetailRequestModel searchDetailRequestModel = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel trainPalSearchDetailRequestDataModel = new TrainPalSearchDetailRequestDataModel();
        trainPalSearchDetailRequestDataModel.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        trainPalSearchDetailRequestDataModel.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneyID());
        trainPalSearchDetailRequestDataModel.setListID(trainUkLocalBookModel.getListID());
        trainPalSearchDetailRequestDataModel.setNeedLive(true);
        searchDetailRequestModel.setData(trainPalSearchDetailRequestDataModel);
        // Marked before sending, so journey-card taps wait for this response instead of starting
        // another.
        isShowDetail = true;
        TrainService.getInstance().requestSearchDetails(this, "uk/api/v1/search/detail", searchDetailRequestModel, new PalCallBack<TrainPalSearchDetailResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalSearchDetailResponseModel oModal) {
                if (ASMUtils.getInterface("3ebf71f795853ae3138421cdc2dbe6a9", 1) != null) {
                    ASMUtils.getInterface("3ebf71f795853ae3138421cdc2dbe6a9", 1)
                            .accessFunc(1, new Object[]{tag, oModal}, this);
                    return;
                }
                mMainLayout.setVisibility(View.VISIBLE);
                // The live response adopts the locally pruned ticket lists. The indexes chosen at
                // first load therefore keep pointing at the same tickets, and pruned return fares
                // stay hidden.
                oModal.getData().getOutwardJourney().setTickets(detailResponseModel_init.getData().getOutwardJourney().getTickets());
                if(oModal.getData().getInwardJourney()!=null) {
                    oModal.getData().getInwardJourney().setTickets(detailResponseModel_init.getData().getInwardJourney().getTickets());
                }
                // From here on setData and other readers prefer this live model over
                // detailResponseModel_init.
                detailResponseModel = oModal;
                //处理车票状态
                TrainBookActivity.this.tag = 2;
                tag_ticketOpinion = 3;
                //打开页面
                if (isOutDialogShowing) {
                    // A tap on the outward card while loading opens the tracker now. The inward
                    // branch is checked only when no outward tap is waiting.
                    StopLoading();
                    isOutDialogShowing = false;
                    TPLocalLiveTrackerParamModel localParamModel = new TPLocalLiveTrackerParamModel();
                    localParamModel.setEnterType(3);
                    localParamModel.setDataType(1);
                    localParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    localParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                    localParamModel.setSearchDetailRequestModel(searchDetailRequestModel);
                    RouterHelper.gotoLiveTracker( localParamModel);
                } else if (isReturnDialogShowing) {
                    StopLoading();
                    isReturnDialogShowing = false;
                    TPLocalLiveTrackerParamModel localParamModel = new TPLocalLiveTrackerParamModel();
                    localParamModel.setEnterType(3);
                    localParamModel.setDataType(2);
                    localParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    localParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                    localParamModel.setSearchDetailRequestModel(searchDetailRequestModel);
                    RouterHelper.gotoLiveTracker( localParamModel);
                }
                // Redraws with the live model. Because tag is 2, the journey hint and the notice
                // tip request run in this call.
                setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("3ebf71f795853ae3138421cdc2dbe6a9", 2) != null) {
                    ASMUtils.getInterface("3ebf71f795853ae3138421cdc2dbe6a9", 2)
                            .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                    return;
                }
                // Clears any loader from a card tap. Resetting isShowDetail lets the next tap try
                // again.
                StopLoading();
                isShowDetail = false;
            }

        });
    }

    /**
     * 生成订单
     */
    private void createOrder() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 28) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 28).accessFunc(28, new Object[0], this);
            return;
        }
        // No request is sent unless name and email pass checkPay.
        if (checkPay())
            requestCreateOrder();
    }


    //生成订单
    private void requestCreateOrder() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 29) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 29).accessFunc(29, new Object[0], this);
            return;
        }
        // Also stored in the field for goToOldPaymentPage.
        createOrderRequestModel = new TrainPalCreateOrderRequestModel();
        TrainPalCreateOrderRequestDataModel trainPalCreateOrderRequestDataModel = new TrainPalCreateOrderRequestDataModel();
        trainPalCreateOrderRequestDataModel.setEmail(emailEdit.getText().toString().trim());
        trainPalCreateOrderRequestDataModel.setPassengerName(nameEdit.getText().toString().trim());
        // The list ID comes from the local detail model, which loadData copies from the book
        // model.
        trainPalCreateOrderRequestDataModel.setListID(detailResponseModel_init.getData().getListID());
        trainPalCreateOrderRequestDataModel.setTicketingOption(ticketingOption);
        trainPalCreateOrderRequestDataModel.setSource(trainUkLocalBookModel.getSearchListRequestModel().getData().getSource());

        //票模型
        TrainPalTicketInfoModel trainPalTicketInfoModel = new TrainPalTicketInfoModel();
        trainPalTicketInfoModel.setOutwardJourneyID(outwardJourneyModel.getID());
        // The return fare is set only for returns: an R fare repeats the outward fare ID, a pair
        // of single fares uses the chosen inward fare. A single journey sends no return fare and a
        // null inward ID.
        trainPalTicketInfoModel.setInwardJourneyID(inwardJourneyModel == null ? null : inwardJourneyModel.getID());
        trainPalTicketInfoModel.setPackageFareId(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID());
        if (inwardJourneyModel != null) {
            if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R"))
                trainPalTicketInfoModel.setReturnPackageFareId(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID());
            else {
                trainPalTicketInfoModel.setReturnPackageFareId(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID());
            }
        }
        // Seat preferences, the applied coupon code, the selected extra product and the booking
        // fee from the shared price model are added to the request.
        trainPalTicketInfoModel.setPreferenceList(getSeatPrefrenceList());
        trainPalCreateOrderRequestDataModel.setTicketInfo(trainPalTicketInfoModel);
        trainPalCreateOrderRequestDataModel.setCouponCode(trainBookPriceModel.getCouponCode());
        trainPalCreateOrderRequestDataModel.setXProductList(setXProductIDList());
        trainPalCreateOrderRequestDataModel.setBookingFee(trainBookPriceModel.getBookingPrice());
        createOrderRequestModel.setData(trainPalCreateOrderRequestDataModel);
        // The entered email and name are saved here, and setTravellerInfo prefills them on the
        // next booking.
        Login.setBookEmail(this, emailEdit.getText().toString().trim());
        Login.setBookName(this, nameEdit.getText().toString().trim());
        StartLoading(getResources().getString(R.string.loading_hint));
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartNormal");
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCart");
        // The loader shown above is stopped in both callbacks, unless the activity is finishing,
        // in which case the callbacks return first.
        TrainService.getInstance().requestCreateOrder(this, "uk/api/v2/order/CreateOrder", createOrderRequestModel, new PalCallBack<TrainPalCreateOrderResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalCreateOrderResponseModel oModal) {
                if (ASMUtils.getInterface("55c263b137288bc7decd736367306909", 1) != null) {
                    ASMUtils.getInterface("55c263b137288bc7decd736367306909", 1)
                            .accessFunc(1, new Object[]{tag, oModal}, this);
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                ServiceInfoUtil.pushActionControl("TrainBookActivity", "CreateOrder", oModal.getData().getPlaceID() + "", trainUkLocalBookModel.getJourneyStyle());
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartNormalSuc");
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartSuc");
                addFirebaseOrderPlace();
                //重复下单的提示
                if ("501".equalsIgnoreCase(oModal.getResponseStatus().getRetCode())) {
                    // A response with code "501" asks the user to confirm a repeated order before
                    // continuing to payment; any other code continues directly.
                    showCheckRepeatCreateOrderDialog(oModal);
                } else {
                    onCreateOrderResponse(oModal);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("55c263b137288bc7decd736367306909", 2) != null) {
                    ASMUtils.getInterface("55c263b137288bc7decd736367306909", 2)
                            .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                showEnsureDialog(getResources().getString(R.string.error_common));
            }

        });
    }

    /**
     * 构建选座偏好列表
     *
     * @return
     */
    private List<TrainTicketPreferenceListModel> getSeatPrefrenceList() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 30);
        if (dispatcher != null) {
            return (List<TrainTicketPreferenceListModel>) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 30)
                    .accessFunc(30, new Object[0], this);
        }
        // Returns an empty list when no seat preferences were chosen.
        List<TrainTicketPreferenceListModel> mLists = new ArrayList<>();
        if (trainUkLocalSeatChooseModel != null) {
            HashMap<String, String> seatMap = CoreUtil.getSeatChooseMap();
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                TrainTicketPreferenceListModel preferenceListModel = new TrainTicketPreferenceListModel();
                // The code is looked up in CoreUtil's seat map by the displayed value itself. A
                // value missing from the map gives a null code.
                preferenceListModel.setCode(seatMap.get(trainUkLocalSeatChooseModel.getSeatLocation()));

                List<String> options1 = new ArrayList<>();
                options1.add(trainUkLocalSeatChooseModel.getSeatLocation());
                preferenceListModel.setOptionList(options1);

                mLists.add(preferenceListModel);
            }


            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                TrainTicketPreferenceListModel preferenceListModel = new TrainTicketPreferenceListModel();
                preferenceListModel.setCode(seatMap.get(trainUkLocalSeatChooseModel.getSeatFacing()));

                List<String> options2 = new ArrayList<>();
                options2.add(trainUkLocalSeatChooseModel.getSeatFacing());
                preferenceListModel.setOptionList(options2);
                mLists.add(preferenceListModel);
            }


            // Further requirements send the literal option "Select" with a code mapped from the
            // item. For example, location "A" and further ["B"] give {map(A), [A]} and {map(B),
            // [Select]}.
            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    if (trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                        TrainTicketPreferenceListModel trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                        trainTicketPreferenceListModel.setCode(seatMap.get(trainUkLocalSeatChooseModel.getFurther().get(i)));

                        List<String> options3 = new ArrayList<>();
                        options3.add("Select");
                        trainTicketPreferenceListModel.setOptionList(options3);
                        mLists.add(trainTicketPreferenceListModel);
                    }
                }
            }

        }
        return mLists;
    }

    /**
     * 获取用户选择的产品信息
     * 产品信息
     *
     * @return
     */
    private List<TPSelectXProductModel> setXProductIDList() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 31) != null) {
            return (List<TPSelectXProductModel>) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 31)
                    .accessFunc(31, new Object[0], this);
        }
        List<TPSelectXProductModel> tpSelectXProductModels = new ArrayList<>();
        // The product is added only while its view is visible, the user is logged in and the box
        // is checked. A visible view implies setXProduct has already assigned xProduct.
        if (tpxProductView.getVisibility() == View.VISIBLE && Login.isLogin() && tpxProductView.isChecked()) {
            TPSelectXProductModel tpSelectXProductModel = new TPSelectXProductModel();
            tpSelectXProductModel.setProductID(xProduct.getProductID());
            tpSelectXProductModels.add(tpSelectXProductModel);
        }
        return tpSelectXProductModels;
    }

    /**
     * 重复下单的提示框
     *
     * @param createOrderResponseModel
     */
    private void showCheckRepeatCreateOrderDialog(final TrainPalCreateOrderResponseModel createOrderResponseModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 32) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 32).accessFunc(32, new Object[]{createOrderResponseModel}, this);
            return;
        }
        // The dialog cannot be dismissed by back or outside touch, so the user must pick one of
        // its two buttons.
        ServiceInfoUtil.pushActionControl("TrainBookActivity", "showRepeatCreateOrderDialog", "retcode=501");
        TPDialogHelper.showTPDialogWithConfig(this, new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(getString(R.string.content_repeat_order_message))
                .setTextPositive(getString(R.string.button_repeat_order_ok))
                .setTextNegative(getString(R.string.cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("151e7877ea618dcc5fc5bc2e8c1c14d1", 1) != null) {
                            ASMUtils.getInterface("151e7877ea618dcc5fc5bc2e8c1c14d1", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainBookActivity",
                                "showRepeatCreateOrderDialog", "btn_continue");
                        // Continue goes on to payment exactly like a normal response.
                        TrainBookActivity.this.onCreateOrderResponse(createOrderResponseModel);
                    }
                }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("e8a2b5fd7fb3e616887d17511afce0e6", 1) != null) {
                            ASMUtils.getInterface("e8a2b5fd7fb3e616887d17511afce0e6", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainBookActivity",
                                "showRepeatCreateOrderDialog", "btn_cancel");
                        // Cancel leaves for the main activity through ActivityPalHelper with
                        // argument 1. No order response is handled.
                        ActivityPalHelper.showOtherMainActivity(TrainBookActivity.this, 1);
                    }
                }));
    }

    private void onCreateOrderResponse(TrainPalCreateOrderResponseModel responseModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 33) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 33).accessFunc(33, new Object[]{responseModel}, this);
            return;
        }
        // Payment opens first, then the applied coupon is dropped from the local list so it is not
        // offered again.
        goToPaymentPage(responseModel);
        refreshCoupon();
    }

    private void refreshCoupon() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 34) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 34).accessFunc(34, new Object[0], this);
            return;
        }
        // Only runs when a coupon code is applied. The first coupon whose code matches
        // case-insensitively is removed, and setCouponInfo then applies the best remaining one or
        // clears the coupon.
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
     * 去支付页面
     */
    private void goToPaymentPage(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 35) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 35).accessFunc(35, new Object[]{createOrderResponseModel}, this);
            return;
        }

        // Builds the payment input from the chosen journeys and tickets, the order response, the
        // shared price model, the traveller email, passenger counts, the searched rail cards, the
        // ticketing option and the list ID.
        TPUKPaymentHelperModel payModel = new TPUKPaymentHelperModel();
        payModel.setOutwardJourneyModel(outwardJourneyModel);

        TrainPalTicketsModel outTicketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        payModel.setOutTicket(outTicketModel);
        // Inward data is added only for returns. For an R fare the inward ticket is still taken
        // from ticketTypeIndexIn.
        if (inwardJourneyModel != null) {
            payModel.setInwardJourneyModel(inwardJourneyModel);
            TrainPalTicketsModel inTicketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
            payModel.setInTicket(inTicketModel);
        }


        payModel.setCreateOrderResponseModel(createOrderResponseModel);
        payModel.setTrainBookPriceModel(trainBookPriceModel);
        TrainPalSearchListRequestDataModel dataModel = trainUkLocalBookModel.getSearchListRequestModel().getData();
        payModel.setEmail(emailEdit.getText().toString().trim());
        payModel.setSenior(dataModel.getSenior());
        payModel.setAdult(dataModel.getAdult());
        payModel.setChild(dataModel.getChild());
        payModel.setIndexGarvoRiaList(trainUkLocalBookModel.getSearchListRequestModel().getData().getGarvoria());
        payModel.setTicketingOption(ticketingOption);
        payModel.setListID(trainUkLocalBookModel.getListID());

        // TPUKPaymentHelper turns the model into router parameters for the payment page.
        RouterHelper.goToPayment(TPUKPaymentHelper.getPaymentParmModel(payModel));
    }

    private void goToOldPaymentPage(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 36) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 36).accessFunc(36, new Object[]{createOrderResponseModel}, this);
            return;
        }
        // Called only to refresh the totalprice field; the returned value is not used here.
        getTotalPrice();
        TrainPalLocalPayInfoModel payInfoModel = new TrainPalLocalPayInfoModel();
        TrainPalSearchListRequestModel searchListResquestModel = trainUkLocalBookModel.getSearchListRequestModel();
        TrainPalSearchListRequestDataModel dataModel = searchListResquestModel.getData();
        payInfoModel.setAdult(dataModel.getAdult());
        payInfoModel.setChild(dataModel.getChild());
        int cardCount = getValidRailcardsCount();
        payInfoModel.setGarvoRia(cardCount);
        payInfoModel.setTrainPalCreateOrderRequestDataModel(createOrderRequestModel.getData());
        payInfoModel.setTrainPalCreateOrderResponseDataModel(createOrderResponseModel.getData());
        // A copy from myClone is sent with its ticket lists cleared, so only the two chosen
        // tickets travel separately in the pay info.
        if (detailResponseModel != null) {
            TrainPalSearchDetailDataModel dataModel_copy = (TrainPalSearchDetailDataModel) detailResponseModel.getData().myClone();
            dataModel_copy.getOutwardJourney().getTickets().clear();
            if (dataModel_copy.getInwardJourney() != null) {
                dataModel_copy.getInwardJourney().getTickets().clear();
            }
            payInfoModel.setTrainPalSearchDetailDataModel(dataModel_copy);
        } else {
            TrainPalSearchDetailDataModel dataModel_copy = (TrainPalSearchDetailDataModel) detailResponseModel_init.getData().myClone();
            dataModel_copy.getOutwardJourney().getTickets().clear();
            if (dataModel_copy.getInwardJourney() != null) {
                dataModel_copy.getInwardJourney().getTickets().clear();
            }
            payInfoModel.setTrainPalSearchDetailDataModel(dataModel_copy);
        }
        TrainPalSearchDetailDataModel dataModel_detail_tmp;
        if (detailResponseModel != null) {
            dataModel_detail_tmp = detailResponseModel.getData();
        } else {
            dataModel_detail_tmp = detailResponseModel_init.getData();
        }
        payInfoModel.setOutTrainPalTicketsModel(outwardJourneyModel.getTickets().get(ticketTypeIndex));
        if (inwardJourneyModel != null) {
            payInfoModel.setInTrainPalTicketsModel(inwardJourneyModel.getTickets().get(ticketTypeIndexIn));
        }
        payInfoModel.setTrainBookPriceModel(trainBookPriceModel);
        // The extra product is attached only when its view is visible, the user is logged in and
        // the box is checked, matching setXProductIDList.
        if (tpxProductView.getVisibility() == View.VISIBLE && Login.isLogin()) {
            if (tpxProductView.isChecked()) {
                payInfoModel.setxProductModel(xProduct);
            }

        }
        ActivityPalHelper.showTrainPayInfoActivity(this, payInfoModel, TrainBusiness.UK);
    }

    private String getTotalPrice() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 37) != null) {
            return (String) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 37).accessFunc(37, new Object[0], this);
        }
        // Single: the outward ticket price. Return on an R fare: the outward price alone, since
        // that fare covers both directions. Pair of single fares: the sum of both prices,
        // formatted through StringUtil.doubleWei. For example, 12.5 plus 7.3 is passed as 19.8
        // before formatting.
        if (inwardJourneyModel == null) {
            totalprice = "" + outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice();
        } else {
            if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                totalprice = "" + outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice();
            } else {
                totalprice = StringUtil.doubleWei(outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getPrice()) + "";
            }
        }
        return totalprice;
    }


    public boolean checkPay() {

        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 38) != null) {
            return (boolean) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 38).accessFunc(38, new Object[0], this);
        }

        // Checks run in order (empty name, empty email, email format) and stop at the first
        // failure. Each failure shakes the field, sets the layout error, focuses the field and
        // opens the keyboard.
        if (StringUtil.emptyOrNull(nameEdit.getText().toString().trim())) {
            PubFun.startShakeAnimation(this, nameEdit);
            nameLayout.setError(getString(R.string.error_empty_name));
            // The scroll view is made focusable and asked for focus before the field, so the page
            // can move to the field in error.
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            nameEdit.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) nameEdit.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(nameEdit, 0);
            return false;
        }
        String email = emailEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(getString(R.string.error_empty_email));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            emailEdit.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) emailEdit.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(emailEdit, 0);
            return false;
        }

        // PubFun.checkEmail decides the format. On failure the cursor also moves to the end of the
        // email text.
        if (!PubFun.checkEmail(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(getString(R.string.error_format_email));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            emailEdit.setSelection(emailEdit.getText().toString().length());
            emailEdit.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) emailEdit.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(emailEdit, 0);
            return false;
        }

        return true;
    }


    private void setTicketID(final TrainPalJourneysModel outwardJourneyModel, final TrainPalJourneysModel inwardJourneyModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 39) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 39).accessFunc(39, new Object[]{outwardJourneyModel, inwardJourneyModel}, this);
            return;
        }

        // The first-load pick is always the cheapest candidate, so the badge is shown until the
        // chooser reports otherwise.
        isCheapest = true;

        // Appends the candidates, sorts them and sets ticketTypeIndex and ticketTypeIndexIn from
        // element 0. Element 0 is read right below, so at least one candidate must exist.
        addTicketInfoModel(outwardJourneyModel, inwardJourneyModel);//组装最便宜的单程或往返车票数据模型
        TrainPalTicketsModel outInfoModel = trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel();
        TrainPalTicketsModel inInfoModel = trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel();
        TrainPalTicketsModel outFirstInfoModel = trainUkLocalAdvanceModelArrayList.get(0).getOutFirstInfoModel();
        TrainPalTicketsModel inFirstInfoModel = trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel();


        // For returns, a standard outward fare is checked first and a first-class one second. An R
        // fare gives its own ID; a pair gives "out+in" only when the inward fare of the same class
        // is present.
        if (outwardJourneyModel != null && inwardJourneyModel != null) {
            if (trainUkLocalAdvanceModelArrayList != null && trainUkLocalAdvanceModelArrayList.size() != 0) {
                if (outInfoModel != null) {
                    if (outInfoModel.getFareSrc().equalsIgnoreCase("R")) {
                        ticketId = outInfoModel.getFareID();
                    } else {
                        if (trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel() != null) {
                            ticketId = outInfoModel.getFareID() + "+" + inInfoModel.getFareID();
                        }
                    }
                } else {
                    if (outFirstInfoModel != null) {
                        if (outFirstInfoModel.getFareSrc().equalsIgnoreCase("R")) {
                            ticketId = outFirstInfoModel.getFareID();
                        } else {
                            if (trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel() != null) {
                                ticketId = outFirstInfoModel.getFareID() + "+" + inFirstInfoModel.getFareID();
                            }
                        }
                    }
                }
            }
        } else {
            // For singles the ticketId is the outward fare ID of element 0, whichever class slot
            // holds it.
            if (trainUkLocalAdvanceModelArrayList != null && trainUkLocalAdvanceModelArrayList.size() != 0) {
                if (trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel() != null) {
                    ticketId = outInfoModel.getFareID();

                } else if (outFirstInfoModel != null) {
                    ticketId = outFirstInfoModel.getFareID();
                }

            }
        }


    }


    private void setData(TrainPalSearchDetailResponseModel trainPalSearchDetailResponseModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 40) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 40).accessFunc(40, new Object[]{trainPalSearchDetailResponseModel}, this);
            return;
        }

        // Without data nothing changes, so the previous render stays on screen.
        if (trainPalSearchDetailResponseModel == null || trainPalSearchDetailResponseModel.getData() == null) {
            return;
        }
        final TrainPalSearchDetailDataModel trainPalSearchDetailDataModel = trainPalSearchDetailResponseModel.getData();
        // Every render re-reads the journeys, so later methods always see the model passed here.
        outwardJourneyModel = trainPalSearchDetailDataModel.getOutwardJourney();
        inwardJourneyModel = trainPalSearchDetailDataModel.getInwardJourney();
        // Only the first load picks the cheapest ticket. Later renders keep the indexes chosen by
        // the user or restored from the chooser.
        if (tag == 1) {
            setTicketID(trainPalSearchDetailResponseModel.getData().getOutwardJourney(), trainPalSearchDetailResponseModel.getData().getInwardJourney());
        }
        // A return fills the combined ticket summary; a single or open return fills the single
        // summary.
        if (inwardJourneyModel != null) {
            setReturnData(outwardJourneyModel, inwardJourneyModel);
        } else {
            setSingleData(outwardJourneyModel);
        }
        // setOutward hides the return card, and setInward, which runs after it, shows the card
        // again for returns. Swapping these two calls would hide the card.
        setOutward(outwardJourneyModel);
        setInward(inwardJourneyModel);
        // Hints and notice tips depend on live segment data, so they run only for renders with tag
        // 2.
        if (tag == 2) {
            setJourneyHint(trainPalSearchDetailDataModel);
            requestNoticeTip(trainPalSearchDetailDataModel);
        }
        setPassengerAndCard(outwardJourneyModel, inwardJourneyModel);
        // The option rows are rebuilt only on first load (1) or after a new ticket (2), so a seat
        // change or a detail refresh keeps the user's option.
        if (tag_ticketOpinion == 1 || tag_ticketOpinion == 2) {
            setRadio(outwardJourneyModel, inwardJourneyModel);
        }
        setSeatAndTransfer(outwardJourneyModel, inwardJourneyModel);
        setPrice(inwardJourneyModel);

        // The ticket price may have changed above, so the coupon choice is evaluated again against
        // it.
        if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0) {
            setCouponInfo(trainPalCouponListModels);
        }
    }

    /**
     * 请求提示信息
     *
     * @param trainPalSearchDetailDataModel
     */
    private void requestNoticeTip(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 41) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 41).accessFunc(41, new Object[]{trainPalSearchDetailDataModel}, this);
            return;
        }

        // Builds a notice tip request from both journeys: their IDs, supply types OUT and IN, the
        // ticket types of every ticket in each list (not only the chosen one), and the operator
        // company of each segment.
        TrainPalJourneysModel outJourneysModel = trainPalSearchDetailDataModel.getOutwardJourney();
        TrainPalJourneysModel inJourneysModel = trainPalSearchDetailDataModel.getInwardJourney();
        //公司
        List<String> tipSubNameList = new ArrayList<>();
        //去程ID和回程ID
        List<String> idList = new ArrayList<>();
        //去程还是回程
        List<String> supplyTypeList = new ArrayList<>();
        //票的类型
        List<String> ticketTypeList = new ArrayList<>();

        if (outJourneysModel != null) {
            idList.add(outJourneysModel.getID());
            List<TrainPalTicketsModel> ticketsModels = outJourneysModel.getTickets();
            for (int i = 0; i < ticketsModels.size(); i++) {
                ticketTypeList.add(ticketsModels.get(i).getTicketType());
            }
            supplyTypeList.add("OUT");
            List<TrainPalSegmentModel> outSegmentModels = outJourneysModel.getSegmentList();
            if (outSegmentModels != null) {
                for (int i = 0; i < outSegmentModels.size(); i++) {
                    tipSubNameList.add(outSegmentModels.get(i).getOperatorCompany());
                }
            }
        }

        if (inJourneysModel != null) {
            idList.add(inJourneysModel.getID());
            List<TrainPalTicketsModel> ticketsModels = inJourneysModel.getTickets();
            for (int i = 0; i < ticketsModels.size(); i++) {
                ticketTypeList.add(ticketsModels.get(i).getTicketType());
            }
            supplyTypeList.add("IN");
            List<TrainPalSegmentModel> segmentModels = inJourneysModel.getSegmentList();
            if (segmentModels != null) {
                for (int i = 0; i < segmentModels.size(); i++) {
                    tipSubNameList.add(segmentModels.get(i).getOperatorCompany());
                }
            }
        }


        // Uses the product tip type and supplier sub type from Constants, keyed by the detail's
        // list ID.
        TPNoticeTipRequestDataModel tipRequestDataModel = new TPNoticeTipRequestDataModel();
        tipRequestDataModel.setTipType(Constants.TIP_TYPE_PRODUCT);
        tipRequestDataModel.setTipSubType(Constants.TIP_SUB_TYPE_SUPPLIER);
        tipRequestDataModel.setListId(trainPalSearchDetailDataModel.getListID());
        tipRequestDataModel.setTipId(idList);
        tipRequestDataModel.setTipSubName(tipSubNameList);
        tipRequestDataModel.setTipSupplyType(supplyTypeList);
        tipRequestDataModel.setTicketType(ticketTypeList);

        TPNoticeTipRequestModel tipRequestModel = new TPNoticeTipRequestModel();
        tipRequestModel.setData(tipRequestDataModel);

        // The answer is shown in the journey notice bar (TrainBookActivity$14).
        TrainService.getInstance().requestNoticeTip(mContext, tipRequestModel, new TrainBookActivity$14(this));
    }


    /**
     * 设置行程提示信息
     *
     * @param trainPalSearchDetailDataModel
     */
    private void setJourneyHint(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 42) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 42).accessFunc(42, new Object[]{trainPalSearchDetailDataModel}, this);
            return;
        }

        // Merges outward and inward segments. No segments means no change to the hint views.
        final List<TrainPalSegmentModel> segmentList = new ArrayList<>();
        TrainPalJourneysModel outJourneysModel = trainPalSearchDetailDataModel.getOutwardJourney();
        if (outJourneysModel != null && outJourneysModel.getSegmentList() != null) {
            segmentList.addAll(outJourneysModel.getSegmentList());
        }
        TrainPalJourneysModel inJourneysModel = trainPalSearchDetailDataModel.getInwardJourney();
        if (inJourneysModel != null && inJourneysModel.getSegmentList() != null) {
            segmentList.addAll(inJourneysModel.getSegmentList());
        }

        if (CommonUtils.isEmptyOrNull(segmentList)) {
            return;
        }

        // tag_busCard stays 1 only if every segment is BUS or COACH. tag_hint turns 1 as soon as
        // any segment is outside TRAIN, WALK, TUBE, METRO, UNDERGROUND and TRANSFER. Modes are
        // compared ignoring case.
        int tag_busCard = 1;
        int tag_hint = 0;

        for (int i = 0; i < segmentList.size(); i++) {
            String shortMode = segmentList.get(i).getMode();
            if (!(shortMode.equalsIgnoreCase("BUS") ||
                    shortMode.equalsIgnoreCase("COACH"))) {
                tag_busCard = 0;
            }
            if (!(shortMode.equalsIgnoreCase("TRAIN") ||
                    shortMode.equalsIgnoreCase("WALK") ||
                    shortMode.equalsIgnoreCase("TUBE") ||
                    shortMode.equalsIgnoreCase("METRO") ||
                    shortMode.equalsIgnoreCase("UNDERGROUND") ||
                    shortMode.equalsIgnoreCase("TRANSFER"))) {
                tag_hint = 1;
            }
        }

        // The bus-only warning wins over the other-transport one. For example, [BUS, COACH] gives
        // the bus warning with an icon; [TRAIN, BUS] gives the other-transport text without an
        // icon; [TRAIN, WALK] hides the hint.
        if (tag_busCard == 1) {
            journeyInfoLayout.setBackgroundColor(getResources().getColor(R.color.white));
            float cornerRadius = getResources().getDimension(R.dimen.common_4);

            journeyHintText.setVisibility(View.VISIBLE);
            RoundViewHelper.setRoundTextView(journeyHintText, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, R.color.color_bg_hint_red);
            journeyHintText.setText(getString(R.string.journey_all_bus_hint));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_hint_warning);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            journeyHintText.setCompoundDrawables(drawable, null, null, null);
        } else if (tag_hint == 1) {
            journeyInfoLayout.setBackgroundColor(getResources().getColor(R.color.white));
            float cornerRadius = getResources().getDimension(R.dimen.common_4);

            journeyHintText.setVisibility(View.VISIBLE);
            RoundViewHelper.setRoundTextView(journeyHintText, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, R.color.color_bg_hint_red);
            journeyHintText.setText(getString(R.string.journey_other_traffic_hint));
            journeyHintText.setCompoundDrawables(null, null, null, null);
        } else {
            // With no hint the journey card gets its regular background drawable back.
            journeyInfoLayout.setBackground(getResources().getDrawable(R.drawable.shape_common_bg_secondhalf));
            journeyHintText.setVisibility(View.GONE);
        }


    }

    private void setPrice(TrainPalJourneysModel inward) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 43) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 43).accessFunc(43, new Object[]{inward}, this);
            return;
        }

        // Only the badge visibility depends on isCheapest; the price colour is the same in both
        // branches.
        if (isCheapest) {
            cheapestText.setVisibility(View.VISIBLE);
            advancePriceText.setTextColor(getResources().getColor(R.color.color_second_text));
        } else {
            cheapestText.setVisibility(View.GONE);
            advancePriceText.setTextColor(getResources().getColor(R.color.color_second_text));
        }
    }

    private void setSeatAndTransfer(TrainPalJourneysModel out,
                                    TrainPalJourneysModel in) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 44) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 44).accessFunc(44, new Object[]{out, in}, this);
            return;
        }
        // Joins the seat location, facing and non-empty further requirements with ", ". For
        // example, location A, facing B and further [C] give "A, B, C" before
        // StringUtil.deleteEndStr is applied.
        if (trainUkLocalSeatChooseModel != null) {
            List<String> list = new ArrayList<>();
            if (!StringUtil
                    .emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                list.add(trainUkLocalSeatChooseModel.getSeatLocation());
            }

            if (!StringUtil
                    .emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                list.add(trainUkLocalSeatChooseModel.getSeatFacing());
            }
            if (trainUkLocalSeatChooseModel.getFurther() != null
                    && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther()
                        .size(); i++) {
                    String furtherStr = trainUkLocalSeatChooseModel
                            .getFurther().get(i);
                    if (!StringUtil.emptyOrNull(furtherStr)) {
                        list.add(furtherStr);
                    }
                }
            }
            String str = "";
            if (list.size() > 0) {
                str = "";
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        str = list.get(i);
                    } else {
                        str = str + ", " + list.get(i);
                    }
                }
            }
            str = StringUtil.deleteEndStr(str);
            seatReText.setText(str);
        } else {
            seatReText.setText("");
        }
        // The summary line is hidden whenever the final text is empty.
        if (StringUtil.emptyOrNull(seatReText.getText().toString())) {
            seatReText.setVisibility(View.GONE);
        } else {
            seatReText.setVisibility(View.VISIBLE);
        }
    }

    private void setRadio(TrainPalJourneysModel out, TrainPalJourneysModel in) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 45) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 45).accessFunc(45, new Object[]{out, in}, this);
            return;
        }
        // A collection tip from the outward journey is shown above the option rows when it has
        // text.
        if (!CommonUtils.isEmptyOrNull(out.getTicketCollectionTip())) {
            layout_station_tip.setVisibility(View.VISIBLE);
            tv_station_tip.setText(out.getTicketCollectionTip());
        } else {
            layout_station_tip.setVisibility(View.GONE);
        }
        // Default state: only the at-station row is visible and selected. It is kept when the
        // combined option list is empty.
        layout_at_station.setVisibility(View.VISIBLE);
        layout_m_ticket.setVisibility(View.GONE);
        layout_e_ticket.setVisibility(View.GONE);

        ticketingOption = "TOD";
        setCheckBoxSelect(false, false, true);
        TrainPalTicketsModel ticketModel = out.getTickets().get(ticketTypeIndex);
        if (ticketModel != null) {
            // The combined list holds the options valid for both legs; see getTicketOptionList.
            List<String> list = getTicketOptionList(out, in);
            if (list != null && list.size() > 0) {
                // A non-empty list without TOD hides the at-station row; an empty or missing list
                // keeps it as the fallback.
                layout_at_station.setVisibility(list.contains("TOD") ? View.VISIBLE : View.GONE);
                // At most one of the E-ticket and M-ticket rows is shown; ETICKET takes priority
                // when both are offered.
                if (list.contains("ETICKET")) {
                    layout_e_ticket.setVisibility(View.VISIBLE);
                } else if (list.contains("MTICKET")) {
                    layout_m_ticket.setVisibility(View.VISIBLE);
                }

                String preference = LocalStoreUtils
                        .getTicketOpinionPreference();
                // A saved preference is used only if it is non-empty and the combined list
                // contains it. For example, preference ETICKET with list [TOD, MTICKET] is
                // rejected and the fallback below chooses MTICKET.
                if (!StringUtil.emptyOrNull(preference)
                        && (!preference.equalsIgnoreCase("TOD") || list
                        .contains("TOD"))
                        && (!preference.equalsIgnoreCase("ETICKET") || list
                        .contains("ETICKET"))
                        && (!preference.equalsIgnoreCase("MTICKET") || list
                        .contains("MTICKET"))) {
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
                    // Fallback order is ETICKET, then MTICKET, then TOD, taking the first one
                    // present in the list.
                    if (list.contains("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (list.contains("MTICKET")) {
                        ticketingOption = "MTICKET";
                        setCheckBoxSelect(true, false, false);
                    } else if (list.contains("TOD")) {
                        ticketingOption = "TOD";
                        setCheckBoxSelect(false, false, true);
                    }
                }
            }
        }

    }

    /**
     * 航段 默认ticketlist
     *
     * @param out
     * @param in
     * @return
     */
    @SuppressWarnings("unchecked")
    private List<String> getTicketOptionList(TrainPalJourneysModel out,
                                             TrainPalJourneysModel in) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 46) != null) {
            return (List<String>) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 46).accessFunc(46, new Object[]{out, in}, this);
        }
        // Copies the outward ticket's option list so the intersection below does not change the
        // ticket model.
        TrainPalTicketsModel out_model = out.getTickets().get(ticketTypeIndex);

        List<String> list = new ArrayList<String>(
                out_model.getTicketingOptionList());
        if (in != null) {
            // An R fare covers both legs, so its own options apply unchanged.
            if ("R".equalsIgnoreCase(out_model.getFareSrc())) {
                return list;
            }
            TrainPalTicketsModel in_model = in.getTickets().get(
                    ticketTypeIndexIn);
            // For a pair of single fares only options offered on both legs remain. For example,
            // outward [TOD, ETICKET] and inward [TOD] give [TOD].
            list.retainAll(in_model.getTicketingOptionList());//取交集
        }
        return list;
    }

    private void setPassengerAndCard(TrainPalJourneysModel departs,
                                     TrainPalJourneysModel returns) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 47) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 47).accessFunc(47, new Object[]{departs, returns}, this);
            return;
        }
        TrainPalSearchListRequestDataModel searchListRequestDataModel = trainUkLocalBookModel
                .getSearchListRequestModel().getData();
        int adultCount = searchListRequestDataModel.getAdult();
        int childCount = searchListRequestDataModel.getChild();
        // Joins the adult and child counts with ", " through PluralsUnitUtils, using unit kinds 2
        // and 3.
        String s = CommonUtils.getSymbolConcatString(", ", PluralsUnitUtils.getCountUnit(2, adultCount),
                PluralsUnitUtils.getCountUnit(3, childCount));
        passengerText.setText(s);
        int garvoriaAmount = getValidRailcardsCount();
        // The garvoria row appears only when the merged count from getValidRailcardsCount is above
        // zero.
        if (garvoriaAmount > 0) {
            cardText.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.VISIBLE);
            cardText.setText(getString(R.string.garvoria_amount_xliff_1d, garvoriaAmount));
        } else {
            cardText.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
        }
    }

    /**
     * 获取合并后的Railcards 数量
     */
    private int getValidRailcardsCount() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 48) != null) {
            return (int) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 48).accessFunc(48, new Object[]{}, this);
        }
        // Return: rail cards from both tickets are merged by card code, keeping the entry with the
        // larger count, and the kept counts are summed. Single: the outward counts are summed. Any
        // exception is swallowed and the count reached so far is returned.
        int garvoRiaCount = 0;
        try {
            List<TrainPalOrderGarvoRiaModel> out_cards = new ArrayList<>();
            if (inwardJourneyModel != null) {
                TrainPalTicketsModel outTicketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
                TrainPalTicketsModel inTicketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
                out_cards = outTicketModel.getRailCards();
                List<TrainPalOrderGarvoRiaModel> in_cards = inTicketModel.getRailCards();
                // Missing card lists count as empty, so one-sided cards still count.
                if (out_cards == null)
                    out_cards = new ArrayList<>();
                if (in_cards == null)
                    in_cards = new ArrayList<>();

                Map<String, TrainPalOrderGarvoRiaModel> map = new HashMap<>();
                for (int i = 0; i < out_cards.size(); i++) {
                    TrainPalOrderGarvoRiaModel cardModel = out_cards.get(i);
                    map.put(cardModel.getCardCode(), cardModel);
                }
                for (int j = 0; j < in_cards.size(); j++) {
                    TrainPalOrderGarvoRiaModel cardModel2 = in_cards.get(j);
                    //合并 in_cards
                    if (map.get(cardModel2.getCardCode()) != null) {
                        // On equal counts the outward entry is kept. Within one list, a repeated
                        // code keeps the last entry.
                        TrainPalOrderGarvoRiaModel cardModel1 = map.get(cardModel2.getCardCode());
                        if (cardModel2.getCardCount() > cardModel1.getCardCount()) {
                            map.put(cardModel1.getCardCode(), cardModel2);
                        }
                    } else {
                        map.put(cardModel2.getCardCode(), cardModel2);
                    }
                }
                //获取并集
                for (Map.Entry<String, TrainPalOrderGarvoRiaModel> entry : map.entrySet()) {
                    // For example, outward {A:2, B:1} and inward {A:1, C:3} keep A:2, B:1 and C:3,
                    // for a total of 6.
                    garvoRiaCount = garvoRiaCount + entry.getValue().getCardCount();
                }
            } else {
                TrainPalTicketsModel ticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
                out_cards = ticketModel.getRailCards();
                // A single ticket without rail cards counts 0.
                if (CommonUtils.isEmptyOrNull(out_cards))
                    return 0;

                for (int i = 0; i < out_cards.size(); i++) {
                    TrainPalOrderGarvoRiaModel cardModel = out_cards.get(i);
                    garvoRiaCount += cardModel.getCardCount();
                }
            }
        } catch (Exception e) {
        }
        return garvoRiaCount;
    }

    private void setSingleData(TrainPalJourneysModel out) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 49) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 49).accessFunc(49, new Object[]{out}, this);
            return;
        }

        // Fills the single-ticket summary from the chosen outward ticket and records its price as
        // both cheapestPrice and the ticket price in the shared model.
        TrainPalTicketsModel ticketModel = out.getTickets().get(ticketTypeIndex);
        String typeName = ticketModel.getTicketName();
        advanceText.setText(typeName);
        String p = StringUtil.doubleWeiPriceUK(ticketModel.getPrice());
        cheapestPrice = ticketModel.getPrice();
        advancePriceText.setText(p);

        typeName.toUpperCase();
        String priceTypeDesc = "";
        // An open journey uses the return icon and description kind 4; a plain single uses the
        // single icon and kind 1. An empty description hides the type line.
        if (out.isOpen()) {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            priceTypeDesc = MyTextUtils.buildTicketTypeDescriptionByPeriod(4, typeName,
                    ticketModel.getValidPeriod(), ticketModel.getDescription());
        } else {
            sglImage.setBackgroundResource(R.drawable.booking_sgl);
            priceTypeDesc = MyTextUtils.buildTicketTypeDescriptionByPeriod(1, typeName,
                    ticketModel.getValidPeriod(), ticketModel.getDescription());
        }
        if (StringUtil.emptyOrNull(priceTypeDesc)) {
            advanceTypeText.setVisibility(View.GONE);
        } else {
            advanceTypeText.setVisibility(View.VISIBLE);
            advanceTypeText.setText(Html.fromHtml(priceTypeDesc));
        }
        advanceTypeContentText.setVisibility(View.GONE);
        String price = StringUtil.doubleWeiPriceUK(ticketModel.getPrice());
        advanceClassText.setText(Html.fromHtml(getString(R.string.first_class_more_tickets_from) + " <font color='#538CFB'>" + price + "</font>"));
        // The total in priceText comes from the shared model, so coupon and booking fee stay
        // included.
        trainBookPriceModel.setTicketPrice(ticketModel.getPrice());
        priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                .getTotal()));

        // The remaining-ticket count is shown only for fares whose name contains "Advance".
        if (typeName.contains("Advance")) {
            mTvOutLimited.setVisibility(View.VISIBLE);
            TrainPalTicketsModel outTickets = out.getTickets().get(ticketTypeIndex);
            String limitedInformation = "";
            if (StringUtil.emptyOrNull("" + outTickets.getTicketCount())) {
                mTvOutLimited.setVisibility(View.GONE);
            } else {
                if (outTickets.getTicketCount() > 1)
                    limitedInformation = outTickets.getTicketCount()
                            + getString(R.string.tickets_left);
                else if (outTickets.getTicketCount() == -1) {
                    // A count of -1 hides the label. Otherwise the text is the count followed by
                    // the tickets-left string, and 9 or more switches to the generic text. For
                    // example, 3 shows "3" plus tickets_left and 12 shows limited_tickets_left.
                    limitedInformation = "";
                    mTvOutLimited.setVisibility(View.GONE);
                } else {
                    limitedInformation = outTickets.getTicketCount()
                            + getString(R.string.tickets_left);
                }
            }
            // 9 or more tickets: show the generic limited-tickets text
            limitedInformation = outTickets.getTicketCount() >= 9 ? getString(R.string.limited_tickets_left)
                    : limitedInformation;
            mTvOutLimited.setText(limitedInformation);
        } else {
            mTvOutLimited.setVisibility(View.GONE);
        }
    }

    private void setReturnData(TrainPalJourneysModel out,
                               TrainPalJourneysModel in) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 50) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 50).accessFunc(50, new Object[]{out, in}, this);
            return;
        }
        // Any return uses the return icon, whether it is one R fare or a pair of single fares.
        sglImage.setBackgroundResource(R.drawable.booking_rtn);
        TrainPalTicketsModel out_model = out.getTickets().get(ticketTypeIndex);
        // An R fare covers both directions: one price, description kind 2, and no remaining-ticket
        // labels.
        if (out_model.getFareSrc().equalsIgnoreCase("R")) {
            String advanceTypeStr = out_model.getTicketName();
            advanceText.setText(advanceTypeStr);
            String advancePriceStr = StringUtil.doubleWeiPriceUK(out_model.getPrice());
            advanceClassText.setText(Html.fromHtml(getString(R.string.first_class_more_tickets_from) + " <font color='#538CFB'>" + advancePriceStr + "</font>"));
            trainBookPriceModel.setTicketPrice(out_model.getPrice());
            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                    .getTotal()));
            advancePriceText.setText(StringUtil.doubleWeiPriceUK(out_model.getPrice()));
            cheapestPrice = out_model.getPrice();
            String priceTypeDesc = MyTextUtils.buildTicketTypeDescriptionByPeriod(
                    2, advanceTypeStr, out_model.getValidPeriod(), out_model.getDescription());
            advanceTypeText.setText(Html.fromHtml(priceTypeDesc));
            mTvOutLimited.setVisibility(View.GONE);
            mTvReturnLimited.setVisibility(View.GONE);
        } else {
            // A pair of single fares: the two names are joined with "\n+", each Advance name gets
            // the non-refundable suffix, and the prices are summed.
            TrainPalTicketsModel in_model = in.getTickets().get(
                    ticketTypeIndexIn);
            String out_typeName = out_model.getTicketName();
            String in_typeName = in_model.getTicketName();
            String type = "";
            if (out_typeName.contains("Advance")) {
                type = out_typeName + getString(R.string.non_refundable_hint);
            } else
                type = out_typeName;
            type += "\n+";
            if (in_typeName.contains("Advance")) {
                type += in_typeName + getString(R.string.non_refundable_hint);
            } else
                type += in_typeName;
            // The title shows either the cheapest-return text or the generic return title,
            // depending on isCheapest.
            if (isCheapest) {
                advanceText.setText(getString(R.string.cheapest_return_flag));
            } else {
                advanceText
                        .setText(getString(R.string.return_tickets_advance));
            }
            // The summed price drives the class line, the ticket price in the shared model, the
            // displayed price and cheapestPrice. For example, 20.00 plus 15.50 gives 35.50 in all
            // four.
            String advancePriceStr = StringUtil.doubleWeiPriceUK(out_model.getPrice() + in_model.getPrice());
            advanceClassText.setText(Html.fromHtml(getString(R.string.first_class_more_tickets_from) + " <font color='#538CFB'>" + advancePriceStr + "</font>"));
            trainBookPriceModel.setTicketPrice(out_model.getPrice()
                    + in_model.getPrice());
            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel
                    .getTotal()));
            advancePriceText.setText(StringUtil.doubleWeiPriceUK(out_model.getPrice()
                    + in_model.getPrice()));
            cheapestPrice = out_model.getPrice()
                    + in_model.getPrice();
            String priceTypeDesc = out_model.getDescription() + "\n" + in_model.getDescription();
            advanceTypeText.setText(type);

            // Each leg's remaining-count label follows the same rules as in setSingleData: -1
            // hides it, and 9 or more shows the generic text.
            if (out_model.getTicketName().contains("Advance")) {
                mTvOutLimited.setVisibility(View.VISIBLE);
                String limitedInformation = "";
                if (StringUtil.emptyOrNull("" + out_model.getTicketCount())) {
                    mTvOutLimited.setVisibility(View.GONE);
                } else {
                    if (out_model.getTicketCount() > 1)
                        limitedInformation = out_model.getTicketCount()
                                + getString(R.string.tickets_left);
                    else if (out_model.getTicketCount() == -1) {
                        limitedInformation = "";
                        mTvOutLimited.setVisibility(View.GONE);
                    } else {
                        limitedInformation = out_model.getTicketCount()
                                + getString(R.string.tickets_left);
                    }
                }
                // 9 or more tickets: show the generic limited-tickets text
                limitedInformation = out_model.getTicketCount() >= 9 ? getString(R.string.limited_tickets_left)
                        : limitedInformation;
                mTvOutLimited.setText(limitedInformation);
            } else {
                mTvOutLimited.setVisibility(View.GONE);
            }
            if (in_model.getTicketName().contains("Advance")) {
                mTvReturnLimited.setVisibility(View.VISIBLE);
                String returnLimitedInformation = "";
                if (StringUtil.emptyOrNull("" + in_model.getTicketCount())) {
                    mTvReturnLimited.setVisibility(View.GONE);
                } else {
                    if (in_model.getTicketCount() > 1)
                        returnLimitedInformation = in_model.getTicketCount()
                                + getString(R.string.tickets_left);
                    else if (in_model.getTicketCount() == -1) {
                        returnLimitedInformation = "";
                        mTvReturnLimited.setVisibility(View.GONE);
                    } else {
                        returnLimitedInformation = in_model.getTicketCount()
                                + getString(R.string.tickets_left);
                    }
                }
                // 9 or more tickets: show the generic limited-tickets text
                returnLimitedInformation = in_model.getTicketCount() >= 9 ? getString(R.string.limited_tickets_left)
                        : returnLimitedInformation;
                mTvReturnLimited.setText(returnLimitedInformation);
            } else {
                mTvReturnLimited.setVisibility(View.GONE);
            }
        }
        advanceTypeContentText.setVisibility(View.GONE);
    }

    private void setOutward(TrainPalJourneysModel out) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 51) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 51).accessFunc(51, new Object[]{out}, this);
            return;
        }
        // The stop text is built from the departure date in milliseconds.
        outViewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(out.getDepartureDate()), true));
        // An open journey shows the open-return card built from the outward ticket's validity. The
        // regular return card is hidden here in both branches and left to setInward.
        if (out.isOpen()) {
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.VISIBLE);
            setOpenReturnInbound(out);
        } else {
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.GONE);
        }
        outDateText.setText(DateUtil.getUKDate(out.getDepartureDate()));
        fromTimeText.setText(out.getDepartureTime());
        toTimeText.setText(out.getArrivalTime());
        fromStationText.setText(out.getOrigin());
        toStationText.setText(out.getDestination());
        directTimeText.setText(getString(R.string.comma_blank_joiner_1s_2s,
                out.getDuration(), out.getChangeInfo()));
        //上车下车站点
        TrainPalTicketsModel ticketModel = out.getTickets().get(ticketTypeIndex);
        // The allowed-stations link appears only when the chosen outward ticket lists at least one
        // extra boarding or alighting station.
        if (CommonUtils.isEmptyOrNull(ticketModel.getAllowWardOnLocationList())
                && CommonUtils.isEmptyOrNull(ticketModel.getAllowWardOffLocationList())) {
            ll_out_allow_stations.setVisibility(View.GONE);
        } else {
            ll_out_allow_stations.setVisibility(View.VISIBLE);
        }
    }

    private void setOpenReturnInbound(TrainPalJourneysModel journeysModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 52) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 52)
                    .accessFunc(52, new Object[]{journeysModel}, this);
            return;
        }

        // Computes the open-return validity text from the outward ticket's validPeriod, counted
        // from the departure date.
        TrainPalTicketsModel ticketInfoModel = journeysModel.getTickets().get(ticketTypeIndex);
        Calendar calendar = DateUtil.getCalendarByDateStrEx(journeysModel.getDepartureDate());

        // The default end date is one month after departure minus one day; for example, a
        // departure on 10 January gives 9 February.
        Calendar newCalender = (Calendar) calendar.clone();
        newCalender.add(Calendar.MONTH, 1);
        newCalender.add(Calendar.DATE, -1);
        String oneMonthLater = DateUtil.getCalendarStrBySimpleDateFormat(newCalender, 2);
        ticketInfoModel.getTicketName().toUpperCase();
        String open = "";
        String extend = "";

        String leftDays = ticketInfoModel.getValidPeriod();
        // validPeriod is parsed as an integer before the checks, so a non-numeric value throws
        // NumberFormatException here.
        int leftNum = Integer.parseInt(leftDays);
        // "1" gives the same-day text in an orange highlighted badge.
        if ("1".equalsIgnoreCase(leftDays)) {
            extend = getString(R.string.valid_for_one_day_hint);
            open = getString(R.string.return_same_day_hint);
            openReturnDirectText.setBackgroundResource(R.drawable.shape_corner_orange);
            openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, R.color.color_white));
            openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ViewUtils.setMargins(openReturnDirectText, 0, 0, 0, 0);
        } else {
            // 2 to 27 days gives an end date of departure plus (n − 1) days; for example, a 5-day
            // ticket departing on the 10th is valid until the 14th. The highlighted style is used.
            if (leftNum > 1 && leftNum < 28) {
                extend = getString(R.string.valid_for_days_1d, leftNum);
                newCalender = (Calendar) calendar.clone();
                newCalender.add(Calendar.DATE, leftNum - 1);
                String twoDayLater = DateUtil.getCalendarStrBySimpleDateFormat(newCalender, 2);
                open = getString(R.string.valid_until_1s, DateUtil.getUKDate(twoDayLater));
                openReturnDirectText.setBackgroundResource(R.drawable.shape_corner_orange);
                openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, R.color.color_white));
                openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.setMargins(openReturnDirectText, 0, 0, 0, 0);
            } else {
                // 28 days or more, zero or negative values use the one-month text and end date
                // with the plain grey style and negative margins.
                extend = getString(R.string.valid_for_one_month_hint);
                open = getString(R.string.valid_until_1s, DateUtil.getUKDate(oneMonthLater));
                openReturnDirectText.setBackgroundResource(R.drawable.ripple_common_corner_bg);
                openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, R.color.color_gray));
                openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ViewUtils.setMargins(openReturnDirectText, -(int) CommonUtils.getResDimen(mContext, R.dimen.common_8), 0, 0, -(int) CommonUtils.getResDimen(mContext, R.dimen.common_3));
            }
        }

        if (StringUtil.emptyOrNull(extend)) {
            openReturnDateText.setVisibility(View.GONE);
        } else {
            openReturnDateText.setVisibility(View.VISIBLE);
            openReturnDateText.setText(extend);
        }

        if (StringUtil.emptyOrNull(open)) {
            openReturnDirectText.setVisibility(View.GONE);
        } else {
            openReturnDirectText.setVisibility(View.VISIBLE);
            openReturnDirectText.setText(open);
        }
        // Origin and destination are swapped because this card describes the way back.
        openReturnfromStationText.setText(journeysModel.getDestination());
        openReturntoStationText.setText(journeysModel.getOrigin());
        // The card is informational, so any click listener is removed.
        openReturnLayout.setOnClickListener(null);
    }

    private void setInward(TrainPalJourneysModel journeysModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 53) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 53)
                    .accessFunc(53, new Object[]{journeysModel}, this);
            return;
        }

        // Fills the return card from the inward journey, or hides it for singles.
        if (journeysModel != null) {
            returnViewstops.setText(CommonUtils.getStopTextDescription(
                    MyDateUtils.getMillsByDateStr(journeysModel.getDepartureDate()), true)
            );
            returnlayout.setVisibility(View.VISIBLE);
            returnoutDateText.setText(DateUtil.getUKDate(journeysModel.getDepartureDate()));
            returnfromTimeText.setText(journeysModel.getDepartureTime());
            returntoTimeText.setText(journeysModel.getArrivalTime());
            returnfromStationText.setText(journeysModel.getOrigin());
            returntoStationText.setText(journeysModel.getDestination());
            returndirectTimeText.setText(getString(R.string.comma_blank_joiner_1s_2s, journeysModel.getDuration(), journeysModel.getChangeInfo()));

            TrainPalTicketsModel ticket = outwardJourneyModel.getTickets().get(ticketTypeIndex);
            // An R fare carries the allowed-station lists for both legs; otherwise the inward
            // ticket's lists are used.
            if (!"R".equalsIgnoreCase(ticket.getFareSrc())) {   //不同舱位的来回票
                ticket = journeysModel.getTickets().get(ticketTypeIndexIn);
            }
            if (CommonUtils.isEmptyOrNull(ticket.getAllowWardOnLocationList())
                    && CommonUtils.isEmptyOrNull(ticket.getAllowWardOffLocationList())) {
                ll_return_allow_stations.setVisibility(View.GONE);
            } else {
                ll_return_allow_stations.setVisibility(View.VISIBLE);
            }
        } else {
            returnlayout.setVisibility(View.GONE);
        }
    }


    private void addFirebaseOrderPlace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 54) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 54)
                    .accessFunc(54, new Object[0], this);
            return;
        }

        // Logs the add-to-cart event with the client ID and item name OrderPlace, plus the
        // af_add_to_cart tracking event.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "OrderPlace");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);

        ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart");
    }

    private void addFirebaseSelect(String description) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 55) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 55)
                    .accessFunc(55, new Object[]{description}, this);
            return;
        }

        // Logs a select-content event for SearchTicket with the Return or Single label, plus the
        // af_content_view tracking event.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchTicket");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, description);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        ServiceInfoUtil.afTrackEvent(this, "af_content_view");
    }


    /**
     * 设置索引
     */
    private void addTicketInfoModel(TrainPalJourneysModel ticketOutInfoModel, TrainPalJourneysModel journeyListInfoModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 56) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 56)
                    .accessFunc(56, new Object[]{ticketOutInfoModel, journeyListInfoModel}, this);
            return;
        }


        // Single: one candidate per outward ticket, put in the standard slot when FareClass is
        // "Standard" (ignoring case) and in the first-class slot otherwise.
        if (journeyListInfoModel == null) {    //单程
            for (int c = 0; c < ticketOutInfoModel.getTickets().size(); c++) {
                if (ticketOutInfoModel.getTickets().get(c).getFareClass()
                        .equalsIgnoreCase("Standard")) {
                    TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                    data.setOutInfoModel(ticketOutInfoModel.getTickets().get(c));
                    trainUkLocalAdvanceModelArrayList.add(data);
                } else {
                    TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                    data.setOutFirstInfoModel(ticketOutInfoModel.getTickets().get(c));
                    trainUkLocalAdvanceModelArrayList.add(data);
                }
            }

        } else {
            // Return: every outward × inward pair of non-R fares with the same class becomes one
            // candidate. Mixed-class pairs are skipped.
            for (int i = 0; i < journeyListInfoModel.getTickets().size(); i++) {       //返程
                for (int k = 0; k < ticketOutInfoModel.getTickets().size(); k++) {
                    if (ticketOutInfoModel.getTickets().get(k).getFareClass().equalsIgnoreCase("Standard")
                            && journeyListInfoModel.getTickets().get(i).getFareClass().equalsIgnoreCase("Standard")) {

                        if (!ticketOutInfoModel.getTickets().get(k).getFareSrc().equalsIgnoreCase("R")
                                && !journeyListInfoModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                            TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                            data.setOutInfoModel(ticketOutInfoModel.getTickets().get(k));
                            data.setInInfoModel(journeyListInfoModel.getTickets().get(i));
                            trainUkLocalAdvanceModelArrayList.add(data);
                        }
                    } else if (ticketOutInfoModel.getTickets().get(k).getFareClass().equalsIgnoreCase("First")
                            && journeyListInfoModel.getTickets().get(i).getFareClass().equalsIgnoreCase("First")) {

                        if (!ticketOutInfoModel.getTickets().get(k).getFareSrc().equalsIgnoreCase("R")
                                && !journeyListInfoModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                            TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                            data.setOutFirstInfoModel(ticketOutInfoModel.getTickets().get(k));
                            data.setInFirstInfoModel(journeyListInfoModel.getTickets().get(i));
                            trainUkLocalAdvanceModelArrayList.add(data);
                        }
                    }
                }
            }


            // Each R outward fare is then added alone, in the standard or first-class slot,
            // because it already covers the way back.
            for (int c = 0; c < ticketOutInfoModel.getTickets().size(); c++) {
                if (ticketOutInfoModel.getTickets().get(c).getFareClass().equalsIgnoreCase("Standard")

                        && ticketOutInfoModel.getTickets().get(c).getFareSrc().equalsIgnoreCase("R")
                        ) {
                    TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                    data.setOutInfoModel(ticketOutInfoModel.getTickets().get(c));
                    trainUkLocalAdvanceModelArrayList.add(data);
                }


                if (ticketOutInfoModel.getTickets().get(c).getFareClass().equalsIgnoreCase("First")
                        && ticketOutInfoModel.getTickets().get(c).getFareSrc().equalsIgnoreCase("R")
                        ) {

                    TrainUkLocalAdvanceModel data = new TrainUkLocalAdvanceModel();
                    data.setOutFirstInfoModel(ticketOutInfoModel.getTickets().get(c));
                    trainUkLocalAdvanceModelArrayList.add(data);
                }

            }

        }


        // Candidates are sorted with TrainDeliveryFromTimeComparator in its setUp(true) mode, and
        // element 0 becomes the default choice.
        TrainDeliveryFromTimeComparator send_compare = new TrainDeliveryFromTimeComparator();
        send_compare.setUp(true);
        Collections.sort(trainUkLocalAdvanceModelArrayList, send_compare);

        // The indexes are found by matching element 0's fare IDs against the journey ticket lists.
        // The first-class checks run after the standard ones, but each candidate fills only one
        // class.
        if (trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel() != null && ticketOutInfoModel != null) {
            for (int a = 0; a < ticketOutInfoModel.getTickets().size(); a++) {
                if (trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel().getFareID().equalsIgnoreCase(ticketOutInfoModel.getTickets().get(a).getFareID())) {
                    ticketTypeIndex = a;
                    break;
                }
            }
        }

        if (trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel() != null&&journeyListInfoModel!=null) {
            for (int b = 0; b < journeyListInfoModel.getTickets().size(); b++) {
                if (trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel().getFareID().equalsIgnoreCase(journeyListInfoModel.getTickets().get(b).getFareID())) {
                    ticketTypeIndexIn = b;
                    break;
                }
            }
        }

        if (trainUkLocalAdvanceModelArrayList.get(0).getOutFirstInfoModel() != null && ticketOutInfoModel != null) {
            for (int c = 0; c < ticketOutInfoModel.getTickets().size(); c++) {
                if (trainUkLocalAdvanceModelArrayList.get(0).getOutFirstInfoModel().getFareID().equalsIgnoreCase(ticketOutInfoModel.getTickets().get(c).getFareID())) {
                    ticketTypeIndex = c;
                    break;
                }
            }
        }

        if (trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel() != null&&journeyListInfoModel!=null) {
            for (int d = 0; d < journeyListInfoModel.getTickets().size(); d++) {
                if (trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel().getFareID().equalsIgnoreCase(journeyListInfoModel.getTickets().get(d).getFareID())) {
                    ticketTypeIndexIn = d;
                    break;
                }
            }
        }
    }


    /**
     * 拆票
     */
    private void applySplit() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 57) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 57)
                    .accessFunc(57, new Object[0], this);
            return;
        }

        // The split request carries the entered email, the list ID, the current ticketing option
        // and the chosen ticket info with seat preferences.
        TrainSplitApplyRequestModel requestModel = new TrainSplitApplyRequestModel();
        TrainSplitApplyRequestDataModel requestDataModel = new TrainSplitApplyRequestDataModel();
        requestDataModel.setEmail(emailEdit.getText().toString().trim());
        requestDataModel.setListID(detailResponseModel_init.getData().getListID());
        requestDataModel.setTicketingOption(ticketingOption);
        requestDataModel.setTicketInfo(getRequestTicketInfoModel());
        requestModel.setData(requestDataModel);
        TrainService.getInstance().requestApplySplit(mContext, "uk/api/v1/order/SplitTicket", requestModel, new PalCallBack<TrainSplitApplyResponseModel>() {
            @Override
            public void onSuccess(String code, TrainSplitApplyResponseModel result) {
                if (ASMUtils.getInterface("73989ceaf96904f766c60b0da4a64625", 1) != null) {
                    ASMUtils.getInterface("73989ceaf96904f766c60b0da4a64625", 1)
                            .accessFunc(1, new Object[]{code, result}, this);
                    return;
                }

                // Both IDs are stored before polling starts, because split() sends them with every
                // poll.
                SplitApplyID = result.getData().getSplitTempID();
                splitListID = result.getData().getSplitListID();
                TrainBookActivity.this.sendSplitApplyTrace();
                split();
            }

            @Override
            public void onFail(int code, String message) {
                if (ASMUtils.getInterface("73989ceaf96904f766c60b0da4a64625", 2) != null) {
                    ASMUtils.getInterface("73989ceaf96904f766c60b0da4a64625", 2)
                            .accessFunc(2, new Object[]{code, message}, this);
                    return;
                }

                // The server message replaces the banner text; spinner and icon are hidden.
                setSplitLayout(true, false, false, message);
                setSplitBgProgress(false);
            }
        });
    }

    /**
     * 拆票
     */
    private void split() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 58) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 58)
                    .accessFunc(58, new Object[0], this);
            return;
        }

        // One poll for the split result, keyed by the IDs from applySplit. Results go to
        // splitCallBack; failures may be retried below.
        TrainSplitRequestModel requestModel = new TrainSplitRequestModel();
        TrainSplitRequestDataModel requestDataModel = new TrainSplitRequestDataModel();
        requestDataModel.setSplitListID(splitListID);
        requestDataModel.setSplitApplyID(SplitApplyID);
        requestModel.setData(requestDataModel);

        TrainService.getInstance().requestSplitDetails(mContext, "uk/api/v1/splitTicket/getResult", requestModel, new PalCallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String code, TrainSplitResponseModel result) {
                if (ASMUtils.getInterface("f382dbdf29df1ed6d051ced4ad0d84fb", 1) != null) {
                    ASMUtils.getInterface("f382dbdf29df1ed6d051ced4ad0d84fb", 1)
                            .accessFunc(1, new Object[]{code, result}, this);
                    return;
                }

                // Results that arrive after the activity started finishing are ignored.
                if (TrainBookActivity.this.isFinishing()) return;

                // Kept for the split page and for the solution IDs in traces.
                splitResponseModel = result;
                splitCallBack(result);
                TrainBookActivity.this.sendSplitResultTrace();
            }

            @Override
            public void onFail(int code, String message) {
                if (ASMUtils.getInterface("f382dbdf29df1ed6d051ced4ad0d84fb", 2) != null) {
                    ASMUtils.getInterface("f382dbdf29df1ed6d051ced4ad0d84fb", 2)
                            .accessFunc(2, new Object[]{code, message}, this);
                    return;
                }

                if (TrainBookActivity.this.isFinishing()) return;

                // -99: split result not ready yet, ask again
                if (code == -99 && ++indexTickets <= 30) {
                    // The retry waits 2 s and shares the 30-poll cap with the "in progress" replies.
                    handler.postDelayed(TrainBookActivity.this::split, 2000);
                } else {
                    // Any other failure, or a -99 after the poll limit, shows the server message
                    // and ends polling.
                    setSplitLayout(true, false, false, message);
                    setSplitBgProgress(false);
                }
                TrainBookActivity.this.sendSplitResultTrace();
            }
        });
    }

    private void splitCallBack(TrainSplitResponseModel response) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 59) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 59).accessFunc(59, new Object[]{response}, this);
        } else {
            if (null != response && null != response.getData()) {
                TrainSplitResponseDataModel dataModel = response.getData();
                // Status 1 means no records, 3 failed and 4 error; all three show the unavailable
                // text. Status 2 keeps polling and 5 shows the found result. Each branch logs its
                // own timing trace, and other statuses change nothing.
                switch (dataModel.getStatus()) {
                    case 1:
                        ServiceInfoUtil.pushActionControl("TrainBookActivity", "Split_NORecords_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), this.curCalender, 5));
                        this.setSplitLayout(true, false, false, this.str_split_failed);
                        this.setSplitBgProgress(false);
                        break;
                    case 2:
                        ServiceInfoUtil.pushActionControl("TrainBookActivity", "Split_ing_Time");
                        ++this.indexTickets;
                        // Poll again: quickly for the first two attempts, then every 2 s, up to 30 attempts
                        if (this.indexTickets <= 30) {
                            // For example, the first and second in-progress replies poll again
                            // after 50 ms and the third after 2000 ms. The 31st reply shows the
                            // unavailable text.
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("4eeb9c658b73ecf67a00f0d69e15fcbd", 1) != null) {
                                        ASMUtils.getInterface("4eeb9c658b73ecf67a00f0d69e15fcbd", 1).accessFunc(1, new Object[0], this);
                                    } else {
                                        TrainBookActivity.this.split();
                                    }
                                }
                            }, this.indexTickets == 1 ? 50L : (this.indexTickets == 2 ? 50L : 2000L));
                            this.setSplitLayout(true, true, true, this.str_split_ing);
                        } else {
                            this.setSplitLayout(true, false, false, this.str_split_failed);
                            this.setSplitBgProgress(false);
                        }
                        break;
                    case 3:
                        ServiceInfoUtil.pushActionControl("TrainBookActivity", "Split_Failed_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), this.curCalender, 5));
                        this.setSplitLayout(true, false, false, this.str_split_failed);
                        this.setSplitBgProgress(false);
                        break;
                    case 4:
                        ServiceInfoUtil.pushActionControl("TrainBookActivity", "Split_Error_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), this.curCalender, 5));
                        this.setSplitLayout(true, false, false, this.str_split_failed);
                        this.setSplitBgProgress(false);
                        break;
                    case 5:
                        ServiceInfoUtil.pushActionControl("TrainBookActivity", "Split_Suc_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), this.curCalender, 5));
                        // The first solution's total price is appended in bold to the found text;
                        // for example, a total of 12.5 is shown in UK price format.
                        TrainSplitTicketDataModel trainSplitTicketDataModel = (TrainSplitTicketDataModel) dataModel.getSplitTicketData().get(0);

                        String content = "<strong  color=#000000 >" + StringUtil.doubleWeiPriceUK(trainSplitTicketDataModel.getTotalPrice()) + "</strong> .";
                        this.setSplitLayout(true, false, true, this.str_split_success + content);
                        this.setSplitBgProgress(false);
                        // The icon switches to the recommended image once a split is found.
                        this.iv_split.setImageResource(R.drawable.icon_split_recommended);
                }
            }

        }
    }

    private TrainPalTicketInfoModel getRequestTicketInfoModel() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 60) != null) {
            return (TrainPalTicketInfoModel) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 60).accessFunc(60, new Object[0], this);
        } else {
            // Same ticket info as the create-order request. The return fare is first set to the
            // inward journey ID and then overwritten below, so it ends as the R fare ID or the
            // chosen inward fare ID.
            TrainPalTicketInfoModel trainPalTicketInfoModel = new TrainPalTicketInfoModel();
            trainPalTicketInfoModel.setOutwardJourneyID(this.outwardJourneyModel.getID());
            trainPalTicketInfoModel.setInwardJourneyID(this.inwardJourneyModel == null ? null : this.inwardJourneyModel.getID());
            TrainPalTicketsModel outTicket = (TrainPalTicketsModel) this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex);
            trainPalTicketInfoModel.setPackageFareId(outTicket.getFareID());
            if (this.inwardJourneyModel != null) {
                trainPalTicketInfoModel.setReturnPackageFareId(this.inwardJourneyModel.getID());
                if (((TrainPalTicketsModel) this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex)).getFareSrc().equalsIgnoreCase("R")) {
                    trainPalTicketInfoModel.setReturnPackageFareId(((TrainPalTicketsModel) this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex)).getFareID());
                } else {
                    trainPalTicketInfoModel.setReturnPackageFareId(((TrainPalTicketsModel) this.inwardJourneyModel.getTickets().get(this.ticketTypeIndexIn)).getFareID());
                }
            }

            // Seat preferences follow the same rules as getSeatPrefrenceList.
            ArrayList<TrainTicketPreferenceListModel> preferenceListModels = new ArrayList();
            TrainTicketPreferenceListModel trainTicketPreferenceListModel;
            HashMap map;
            if (null != this.trainUkLocalSeatChooseModel) {
                map = CoreUtil.getSeatChooseMap();
                if (!StringUtil.emptyOrNull(this.trainUkLocalSeatChooseModel.getSeatLocation())) {
                    trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                    trainTicketPreferenceListModel.setCode((String) map.get(this.trainUkLocalSeatChooseModel.getSeatLocation()));
                    List<String> optionList1 = new ArrayList();
                    optionList1.add(this.trainUkLocalSeatChooseModel.getSeatLocation());
                    trainTicketPreferenceListModel.setOptionList(optionList1);
                    preferenceListModels.add(trainTicketPreferenceListModel);
                }

                if (!StringUtil.emptyOrNull(this.trainUkLocalSeatChooseModel.getSeatFacing())) {
                    trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                    trainTicketPreferenceListModel.setCode((String) map.get(this.trainUkLocalSeatChooseModel.getSeatFacing()));
                    List<String> optionList2 = new ArrayList();
                    optionList2.add(this.trainUkLocalSeatChooseModel.getSeatFacing());
                    trainTicketPreferenceListModel.setOptionList(optionList2);
                    preferenceListModels.add(trainTicketPreferenceListModel);
                }

                if (null != this.trainUkLocalSeatChooseModel.getFurther() && this.trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                    for (int i = 0; i < this.trainUkLocalSeatChooseModel.getFurther().size(); ++i) {
                        if (null != this.trainUkLocalSeatChooseModel.getFurther().get(i)) {
                            trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                            trainTicketPreferenceListModel.setCode((String) map.get(this.trainUkLocalSeatChooseModel.getFurther().get(i)));
                            List<String> optionList3 = new ArrayList();
                            optionList3.add("Select");
                            trainTicketPreferenceListModel.setOptionList(optionList3);
                            preferenceListModels.add(trainTicketPreferenceListModel);
                        }
                    }
                }
            }

            trainPalTicketInfoModel.setPreferenceList(preferenceListModels);
            return trainPalTicketInfoModel;
        }
    }

    private void setCouponInfo(ArrayList<TrainPalCouponListModel> trainPalCouponListModels) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 61) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 61).accessFunc(61, new Object[]{trainPalCouponListModels}, this);
        } else {
            // Only GBP coupons are considered. The reassigned parameter leaves the field list
            // unfiltered.
            trainPalCouponListModels = this.getUKCouponList(trainPalCouponListModels);
            TrainPalCouponListModelComparator comparator = new TrainPalCouponListModelComparator();
            ArrayList<TrainPalCouponListModel> list = new ArrayList();
            if (null != trainPalCouponListModels && trainPalCouponListModels.size() != 0) {
                for (int i = 0; i < trainPalCouponListModels.size(); ++i) {
                    TrainPalCouponListModel couponListModel = (TrainPalCouponListModel) trainPalCouponListModels.get(i);
                    // A coupon qualifies when valid status is 1, deduction mode is 1, strategy
                    // type is 3, it has a strategy, its status is UN_USED, the first strategy's
                    // deduction type is 0, and the ticket price reaches that strategy's start
                    // amount. For example, a 25.00 ticket skips a coupon starting at 30.00.
                    if (couponListModel.getValidStatus() == 1 && couponListModel.getDeductionMode() == 1 && couponListModel.getDeductionStrategyType() == 3 && couponListModel.getDeductionStrategyList() != null && couponListModel.getDeductionStrategyList().size() != 0 && couponListModel.getStatus().equalsIgnoreCase("UN_USED") && ((TrainPalDeductionStrategyListModel) couponListModel.getDeductionStrategyList().get(0)).getDeductionType() == 0 && this.trainBookPriceModel.getTicketPrice() >= ((TrainPalDeductionStrategyListModel) couponListModel.getDeductionStrategyList().get(0)).getStartAmount()) {
                        list.add(couponListModel);
                    }
                }

                if (list.size() != 0) {
                    // TrainPalCouponListModelComparator orders the qualifying coupons and the
                    // first one is applied. Its first strategy's deduction amount becomes the
                    // coupon price.
                    Collections.sort(list, comparator);
                    this.trainBookPriceModel.setCouponCode(((TrainPalCouponListModel) list.get(0)).getCouponCode());
                    this.trainBookPriceModel.setCouponPrice(((TrainPalDeductionStrategyListModel) ((TrainPalCouponListModel) list.get(0)).getDeductionStrategyList().get(0)).getDeductionAmount());
                    this.couponPreText.setText(this.getString(R.string.discounts_applied));
                    this.couponPriceText.setText(this.getString(R.string.connective_xliff_1s, new Object[]{StringUtil.doubleWeiPriceUK(this.trainBookPriceModel.getCouponPrice())}));
                    this.priceText.setText(StringUtil.doubleWeiPriceUK(this.trainBookPriceModel.getTotal()));
                    return;
                }
            }

            // With no qualifying coupon, any applied coupon is removed and the total is shown
            // without it.
            this.trainBookPriceModel.setCouponCode("");
            this.trainBookPriceModel.setCouponPrice(0.0D);
            this.priceText.setText(StringUtil.doubleWeiPriceUK(this.trainBookPriceModel.getTotal()));
            this.couponPreText.setText(this.getString(R.string.no_vouchers_hint));
            this.couponPriceText.setText("");
        }
    }

    private void setDBCouponInfo() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 62) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 62).accessFunc(62, new Object[0], this);
        } else {
            if (Login.isLogin()) {
                // Logged-in users see the coupons stored in the local database for their
                // registration email first. updateCouponInfo then refreshes them from the server.
                this.trainPalCouponListModels = TrainDBUtil.getUserCouponList(Login.getRegisterEmail(this));
                this.couponTextLayout.setVisibility(View.VISIBLE);
                this.ticketCouponQuest.setVisibility(View.VISIBLE);
                this.setCouponInfo(this.trainPalCouponListModels);
            } else {
                // Logged-out users get no coupon row. The price model keeps whatever coupon it
                // already held.
                this.couponTextLayout.setVisibility(View.GONE);
                this.ticketCouponQuest.setVisibility(View.GONE);
            }

        }
    }

    private ArrayList<TrainPalCouponListModel> getUKCouponList(ArrayList<TrainPalCouponListModel> data) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 63) != null) {
            return (ArrayList) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 63).accessFunc(63, new Object[]{data}, this);
        } else {
            ArrayList<TrainPalCouponListModel> result = new ArrayList();
            if (!CommonUtils.isEmptyOrNull(data)) {
                for (int i = 0; i < data.size(); ++i) {
                    TrainPalCouponListModel item = (TrainPalCouponListModel) data.get(i);
                    // Currency is compared ignoring case.
                    if ("GBP".equalsIgnoreCase(item.getCurrency())) {
                        result.add(item);
                    }
                }
            }

            return result;
        }
    }

    private void updateCouponInfo() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 64) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 64).accessFunc(64, new Object[0], this);
        } else {
            // Coupons are fetched only for logged-in users.
            if (!Login.isLogin()) {
                return;
            }

            TrainCouponListRequestModel requestModel = new TrainCouponListRequestModel();
            TrainCouponListRequestDataModel requestDataModel = new TrainCouponListRequestDataModel();
            // The server checks coupons against the current order amount and stations.
            requestDataModel.setNeedValidate(true);
            requestDataModel.setValidateInfo(this.getCouponValidInfoModel());
            requestModel.setData(requestDataModel);
            TrainService.getInstance().requestCouponList(this, "common/coupon/api/v2/List", requestModel, new PalCallBack<TrainPalCouponResponseModel>() {
                @Override
                public void onSuccess(String method, TrainPalCouponResponseModel responseModel) {
                    if (ASMUtils.getInterface("f33763ca2c98329f2327c13bf60110d5", 1) != null) {
                        ASMUtils.getInterface("f33763ca2c98329f2327c13bf60110d5", 1).accessFunc(1, new Object[]{method, responseModel}, this);
                    } else {
                        if (null != responseModel && responseModel.getData() != null) {
                            // A successful response replaces the cached coupons for the
                            // registration email, updates the in-memory list and re-applies the
                            // best coupon. Failures leave everything unchanged.
                            TrainDBUtil.deleteCouponList();
                            TrainBookActivity.this.trainPalCouponListModels = (ArrayList) responseModel.getData().getUserCouponInfoList();
                            TrainDBUtil.insertCouponList((ArrayList) responseModel.getData().getUserCouponInfoList(), Login.getRegisterEmail(TrainBookActivity.this));
                            TrainBookActivity.this.setCouponInfo((ArrayList) responseModel.getData().getUserCouponInfoList());
                        }

                    }
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    if (ASMUtils.getInterface("f33763ca2c98329f2327c13bf60110d5", 2) != null) {
                        ASMUtils.getInterface("f33763ca2c98329f2327c13bf60110d5", 2).accessFunc(2, new Object[]{errorType, errorMsg}, this);
                    }
                }
            });
        }
    }

    private TPCouponValidateInfoModel getCouponValidInfoModel() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 65) != null) {
            return (TPCouponValidateInfoModel) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 65).accessFunc(65, new Object[0], this);
        } else {
            TPCouponValidateInfoModel validateInfoModel = new TPCouponValidateInfoModel();
            validateInfoModel.setCountryCode("GB");
            validateInfoModel.setCurrency("GBP");
            // The order amount is the getTotalPrice string parsed back to a number.
            validateInfoModel.setOrderAmount(Double.parseDouble(this.getTotalPrice()));
            // Station codes come from the from and to station models held by TPIndexHelper, not
            // from the journeys on this page.
            validateInfoModel.setOriginStationCode(TPIndexHelper.getFromStationModel().getLocationCode());
            validateInfoModel.setDestinationStationCode(TPIndexHelper.getToStationModel().getLocationCode());
            return validateInfoModel;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXProductLoginSuccess(TPXProductEvent event) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 66) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 66).accessFunc(66, new Object[]{event}, this);
        } else {
            // Reacts only to the "event_book_xproduct_login" message, ignoring case. It ticks the
            // product box, reloads coupons for the now logged-in user and updates the pay sheet.
            if (event != null && event.getMessage().equalsIgnoreCase("event_book_xproduct_login")) {
                ((CheckBox) this.tpxProductView.findViewById(R.id.cb_select)).setChecked(true);
                this.setDBCouponInfo();
                this.updateCouponInfo();
                this.updateBottomSheetByXProduct(this.tpxProductView.isChecked());
            }

        }
    }

    private void updateBottomSheetByXProduct(boolean isChecked) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 67) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 67).accessFunc(67, new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this);
        } else {
            // A checked product is added to the shared price model and an unchecked one removed;
            // the sheet is then rebuilt with the new total.
            this.trainBookPriceModel.setxProductModel(isChecked ? this.xProduct : null);
            this.setBottomLayout();
        }
    }

    private void requestXProduct() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 68) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 68).accessFunc(68, new Object[0], this);
        } else {
            TPXProductRequestModel requestModel = new TPXProductRequestModel();
            requestModel.setData(new TPXProductRequestDataModel());
            TrainService.getInstance().requestGetXProductList(this.mContext, requestModel, new PalCallBack<TPXProductResponseModel>() {
                @Override
                public void onSuccess(String method, TPXProductResponseModel responseModel) {
                    if (ASMUtils.getInterface("88711ae26ab772b1c469c311d75a6951", 1) != null) {
                        ASMUtils.getInterface("88711ae26ab772b1c469c311d75a6951", 1).accessFunc(1, new Object[]{method, responseModel}, this);
                    } else {
                        // A non-empty product list shows the product section and uses its first
                        // product. An empty list, no data or a failure hides the section and the
                        // floating hint.
                        if (null != responseModel && null != responseModel.getData()) {
                            List<TPXProductModel> list = responseModel.getData().getProducts();
                            if (!CommonUtils.isEmptyOrNull(list)) {
                                TrainBookActivity.this.layout_x_product.setVisibility(View.VISIBLE);
                                // The floating hint is shown only once: the stored flag is set the
                                // first time and the hint is hidden afterwards.
                                if (!LocalStoreUtils.getIsShowXProductFloatView()) {
                                    TrainBookActivity.this.tpxProductFloatView.setVisibility(View.VISIBLE);
                                    LocalStoreUtils.setIsShowXProductFloatView(true);
                                } else {
                                    TrainBookActivity.this.tpxProductFloatView.setVisibility(View.GONE);
                                }

                                TrainBookActivity.this.xProduct = list.get(0);
                                TrainBookActivity.this.setXProduct(TrainBookActivity.this.xProduct);
                            } else {
                                TrainBookActivity.this.layout_x_product.setVisibility(View.GONE);
                                TrainBookActivity.this.tpxProductFloatView.setVisibility(View.GONE);
                            }
                        } else {
                            TrainBookActivity.this.layout_x_product.setVisibility(View.GONE);
                            TrainBookActivity.this.tpxProductFloatView.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    if (ASMUtils.getInterface("88711ae26ab772b1c469c311d75a6951", 2) != null) {
                        ASMUtils.getInterface("88711ae26ab772b1c469c311d75a6951", 2).accessFunc(2, new Object[]{errorCode, errorMsg}, this);
                    } else {
                        // Failures after the activity has been killed are ignored.
                        if (CommonUtils.isActivityKilled(TrainBookActivity.this)) {
                            return;
                        }

                        TrainBookActivity.this.layout_x_product.setVisibility(View.GONE);
                        TrainBookActivity.this.tpxProductFloatView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    private void setXProduct(final TPXProductModel xProductModel) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 69) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 69).accessFunc(69, new Object[]{xProductModel}, this);
            return;
        }
        // The floating hint shakes each time a product is bound.
        shakeFloatView();
        tpxProductView.setXProductView(xProductModel);

        tpxProductFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("ae3f2c4931acdaaf8ec40c4b4eda9818", 1) != null) {
                    ASMUtils.getInterface("ae3f2c4931acdaaf8ec40c4b4eda9818", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainBookActivity", "x_product_float_view");

                // Tapping the hint stops its animation, hides it and scrolls to the bottom of the
                // page. The scroll is posted so it runs after the layout change.
                tpxProductFloatView.setAnimation(null);
                tpxProductFloatView.setVisibility(View.GONE);
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("ec9748a0f3c710fa5972a61e98d88b65", 1) != null) {
                            ASMUtils.getInterface("ec9748a0f3c710fa5972a61e98d88b65", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });

        tpxProductView.setOnXProductCheckedChangeListener(new TPXProductView.OnXProductCheckedChangeListener() {
            @Override
            public void onXProductCheckedChange(TPXProductModel xProductModel, boolean isChecked) {
                if (ASMUtils.getInterface("ec0b0fac714e523838efd2e6e0594f33", 1) != null) {
                    ASMUtils.getInterface("ec0b0fac714e523838efd2e6e0594f33", 1).accessFunc(1, new Object[]{xProductModel, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                // Toggling the product clears focus from the text fields before the pay sheet is
                // rebuilt.
                nameEdit.clearFocus();
                emailEdit.clearFocus();
                updateBottomSheetByXProduct(isChecked);
            }
        });

        tpxProductView.setOnXProductInstructionClickListener(new TPXProductView.OnXProductInstructionClickListener() {
            @Override
            public void onXProductInstructionClick(TPXProductModel model) {
                if (ASMUtils.getInterface("646c30ab435b1ebf40fb208dbc4de71c", 1) != null) {
                    ASMUtils.getInterface("646c30ab435b1ebf40fb208dbc4de71c", 1).accessFunc(1, new Object[]{model}, this);
                    return;
                }
                //说明
                ServiceInfoUtil.pushActionControl("TrainBookActivity", "TPXProductView", "ivInstruction");
                ActivityPalHelper.showFloatJsCommonActivity(TrainBookActivity.this, xProductModel.getProductUrl());
            }
        });

        // Any scroll hides the floating hint once the product view has come into view.
        scrollView.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (ASMUtils.getInterface("d0de55cc2ee2de37ee4658a7e338b766", 1) != null) {
                    ASMUtils.getInterface("d0de55cc2ee2de37ee4658a7e338b766", 1).accessFunc(1, new Object[]{scrollView, new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this);
                    return;
                }
                if (isFloatViewVisibility()) {
                    tpxProductFloatView.setAnimation(null);
                    tpxProductFloatView.setVisibility(View.GONE);
                }
            }
        });
    }

    private boolean isFloatViewVisibility() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 70) != null) {
            return (boolean) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 70).accessFunc(70, new Object[0], this);
        }
        // Returns true when the product view's top edge lies above the screen height minus 56 dp.
        // For example, a 2000 px screen at 3× density gives a threshold of 1832 px, so a top of
        // 1500 returns true.
        int[] location = new int[2];
        tpxProductView.getLocationInWindow(location);
        int top = location[1];
        int viewHeight = DisplayUtils.dp2px(this.mContext, 56.0F);
        int screenHeight = ScreenUtils.getScreenHeight(this.mContext);
        ScreenUtils.getStatusHeight(this.mContext);
        ScreenUtils.getActionBarHeight(this.mContext);
        if (top < (screenHeight - viewHeight)) {
            return true;
        }

        return false;
    }

    private void shakeFloatView() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 71) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 71).accessFunc(71, new Object[0], this);
            return;
        }
        // Plays R.anim.shake_x_product on the floating hint.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_x_product);
        tpxProductFloatView.startAnimation(shake);
    }

    private void requestBookingFee() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 72) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 72).accessFunc(72, new Object[0], this);
            return;
        }
        // The sheet first shows its loading state. Both callbacks clear the flag and rebuild it.
        isBookingFeeLoading = true;
        setBottomLayout();
        TPGetPriceRequestModel tpGetPriceRequestModel = new TPGetPriceRequestModel();
        TPGetPriceRequestDataModel tpGetPriceRequestDataModel = new TPGetPriceRequestDataModel();
        // The price request describes the chosen fares: the GB train business type, not
        // transnational, with the ticket total from getTotalPrice.
        tpGetPriceRequestDataModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        tpGetPriceRequestDataModel.setTransnational(false);
        TPGetPriceJourneyInfoModel journeyInfo = new TPGetPriceJourneyInfoModel();
        journeyInfo.setListID(trainUkLocalBookModel.getListID());
        journeyInfo.setOutwardJourneyID(outwardJourneyModel.getID());
        journeyInfo.setOutwardFareID(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID());
        if (inwardJourneyModel != null) {
            journeyInfo.setInwardJourneyID(inwardJourneyModel.getID());
            journeyInfo.setInwardFareID(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID());
        }
        // Needs outwardJourneyModel and the ticket indexes from setData, so it runs only after the
        // first render.
        journeyInfo.setTicketPrice(Double.parseDouble(getTotalPrice()));
        tpGetPriceRequestDataModel.setJourneyInfo(journeyInfo);
        tpGetPriceRequestModel.setData(tpGetPriceRequestDataModel);
        TrainService.getInstance().requestGetPrice(mContext, tpGetPriceRequestModel, new PalCallBack<TPGetPriceResponseModel>() {
            @Override
            public void onSuccess(String traceID, TPGetPriceResponseModel response) {
                if (ASMUtils.getInterface("2571fc5718cd91fdd5676633b8250a66", 1) != null) {
                    ASMUtils.getInterface("2571fc5718cd91fdd5676633b8250a66", 1).accessFunc(1, new Object[]{traceID, response}, this);
                    return;
                }
                isBookingFeeLoading = false;
                // The first payment item's price becomes the booking fee. An empty response keeps
                // the previous fee.
                if (response != null && response.getData() != null && !CommonUtils.isEmptyOrNull(response.getData().getPaymentItems())) {
                    double bookingPrice = response.getData().getPaymentItems().get(0).getPrice();
                    trainBookPriceModel.setBookingPrice(bookingPrice);
                }
                setBottomLayout();
            }

            @Override
            public void onFail(int errCode, String desCription) {
                if (ASMUtils.getInterface("2571fc5718cd91fdd5676633b8250a66", 2) != null) {
                    ASMUtils.getInterface("2571fc5718cd91fdd5676633b8250a66", 2).accessFunc(2, new Object[]{new Integer(errCode), desCription}, this);
                    return;
                }
                isBookingFeeLoading = false;
                setBottomLayout();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 73) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 73).accessFunc(73, new Object[0], this);
            return;
        }
        // Logs the back press and finishes the activity before the default back handling runs.
        ServiceInfoUtil.pushActionControl("TrainBookActivity", "back_press");
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 74) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 74).accessFunc(74, new Object[0], this);
            return;
        }
        super.onDestroy();
        // Stops event delivery after the superclass cleanup, matching the registration in
        // initListeners.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventCommonMessage eventCommonMessage) {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 75) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 75).accessFunc(75, new Object[]{eventCommonMessage}, this);
            return;
        }
        // Boolean.parseBoolean is true only for "true" ignoring case. True marks the split restart
        // as failed; any other message reloads coupons.
        boolean isFailed = Boolean.parseBoolean(eventCommonMessage.getMessage());
        if (isFailed) {
            isRestartSplitFailed = isFailed;
        } else {
            updateCouponInfo();
        }
    }

    private void sendBookTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 76) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 76).accessFunc(76, new Object[0], this);
            return;
        }
        // All trace senders below choose the inward ticket the same way: null for singles, the
        // outward ticket for R fares, otherwise the chosen inward ticket.
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        // Sends the page trace with the chosen tickets, ticketing option and seat preferences.
        UKTraceHelper.sendBookTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList());
    }

    private void sendSelectTicketTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 77) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 77).accessFunc(77, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        // Sent after a new ticket comes back from the chooser.
        UKTraceHelper.sendBookSelectTicketTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList());
    }

    private void sendSelectOptionTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 78) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 78).accessFunc(78, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        // Sent from the option row handlers after ticketingOption has been updated.
        UKTraceHelper.sendBookSelectOptionTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList());
    }

    private void sendSelectSeatTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 79) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 79).accessFunc(79, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        // Sent after the seat chooser returns its preferences.
        UKTraceHelper.sendBookSelectSeatTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList());
    }

    private void sendSplitApplyTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 80) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 80).accessFunc(80, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        // Also sends the split list ID and the temporary split ID; the ID is -1 if the apply has
        // not succeeded.
        UKTraceHelper.sendBookSplitTicketTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList(), splitListID, SplitApplyID + "");
    }

    private void sendSplitResultTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 81) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 81).accessFunc(81, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        // Sent after every poll, successful or not, with the solution IDs from the last stored
        // result.
        UKTraceHelper.sendBookSplitTicketResultTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList(), splitListID, SplitApplyID + "", getSolutionIDList());
    }

    private void sendSplitClickTrace() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 82) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 82).accessFunc(82, new Object[0], this);
            return;
        }
        TrainPalTicketsModel outWardticketModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
        TrainPalTicketsModel inWardticketModel = new TrainPalTicketsModel();
        if (inwardJourneyModel == null) {
            inWardticketModel = null;
        } else if ("R".equalsIgnoreCase(outWardticketModel.getFareSrc())) {
            inWardticketModel = outWardticketModel;
        } else {
            inWardticketModel = inwardJourneyModel.getTickets().get(ticketTypeIndexIn);
        }
        // Sent when the split banner is tapped, before or after a result exists.
        UKTraceHelper.sendBookSplitTicketClickTrace(trainUkLocalBookModel, outWardticketModel, inWardticketModel, ticketingOption, getSeatPrefrenceList(), splitListID, SplitApplyID + "", getSolutionIDList());
    }

    //获取拆票方案列表
    private List<String> getSolutionIDList() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 83) != null) {
            return (List<String>) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 83).accessFunc(83, new Object[0], this);
        }
        List<String> solutionIDList = new ArrayList<>();
        // No stored result, no data or no solutions gives an empty list.
        if (splitResponseModel == null || splitResponseModel.getData() == null) return solutionIDList;
        List<TrainSplitTicketDataModel> splitTicketDataList = splitResponseModel.getData().getSplitTicketData();
        if (CommonUtils.isEmptyOrNull(splitTicketDataList)) return solutionIDList;
        for (int i = 0; i < splitTicketDataList.size(); i++) {
            // Keeps the solution ID of each split option in response order.
            solutionIDList.add(splitTicketDataList.get(i).getSolutionID());
        }

        return solutionIDList;
    }

}
