/*
 * Drives a booking screen for exchanging a train ticket: the order request carries the original
 * order info, and the payment step carries a fare difference and a change fee. It takes a saved
 * book model with an outward journey, an optional inward journey and the original search request
 * from the launching intent. It turns the two journeys' fare lists into options and preselects
 * one, then shows times, price, ticketing option, seat preferences, passengers and coupon for it.
 * After a first render from intent data it loads live journey details and renders again through
 * setData, where the tag and tag_ticketOpinion fields decide which sections run. The chosen fare
 * is held as indexes into the journeys' ticket lists, which price, order and navigation code all
 * read. The pay button validates name and email, creates the order, checks payment info and hands
 * off to the payment manager, while a split-ticket search can be polled on a Handler alongside.
 */
package com.eltatro.train.business.uk.activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.business.TPCouponValidateInfoModel;
import com.eltatro.base.model.business.TPXProductModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.business.TrainPalCreateOrderRequestModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.split.TrainSplitResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.base.view.bottomsheet.BottomSheetLayout;
import com.eltatro.train.business.uk.view.TPXProductFloatView;
import com.eltatro.train.business.uk.view.TPXProductView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import android.content.DialogInterface;
import android.view.KeyEvent;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalTicketInfoModel;
import com.eltatro.base.model.business.TrainTicketPreferenceListModel;
import com.eltatro.base.model.business.split.TrainSplitApplyRequestDataModel;
import com.eltatro.base.model.business.split.TrainSplitApplyRequestModel;
import com.eltatro.base.model.business.split.TrainSplitApplyResponseModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.comparator.TrainDeliveryFromTimeComparator;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.dialog.ProgressView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;
import java.util.Collections;
import java.util.HashMap;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainLocalSplitModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel;
import com.eltatro.base.model.payment.listener.OnCheckPaymentInfoListener;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestDataModel;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestModel;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.ScreenUtils;
import java.util.Iterator;
import java.util.Map;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.business.TPNoticeTipRequestDataModel;
import com.eltatro.base.model.business.TPNoticeTipRequestModel;
import com.eltatro.base.model.business.TPNoticeTipResponseDataModel;
import com.eltatro.base.model.business.TPNoticeTipResponseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.eltatro.base.model.business.TPXProductRequestDataModel;
import com.eltatro.base.model.business.TPXProductRequestModel;
import com.eltatro.base.model.business.TPXProductResponseModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.util.comparator.TrainPalCouponListModelComparator;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.train.anim.DropAnim;
import com.eltatro.base.view.bottomsheet.TPPaySheetModel;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.MyTextUtils;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.base.util.util.ViewUtils;
import android.content.Intent;
import ctrip.foundation.collect.UbtCollectUtils;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import com.eltatro.base.model.business.TPSelectXProductModel;
import com.eltatro.base.model.business.split.TrainSplitRequestDataModel;
import com.eltatro.base.model.business.split.TrainSplitRequestModel;
import com.eltatro.base.model.business.split.TrainSplitResponseDataModel;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.model.event.EventCommonMessage;
import com.eltatro.base.model.event.TPXProductEvent;
import com.eltatro.base.model.local.LocalTicketRestrictionModel;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through the ARouter path in the annotation. mContext, mFirebaseAnalytics, PageID,
 * StartLoading and StopLoading are not declared here and are inherited from BaseActivity along
 * with the init, initView, initData and initListener hooks. initView and initData read
 * trainUkLocalBookModel, which only getIntentData (called from init) assigns, so init has to run
 * before them.
 */
@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy check in this class. When a check reports isSupported, the
     * method returns the check's result (or returns at once for void methods) and its own body
     * below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPCouponValidateInfoModel tpCouponValidateInfoModel;



    /**
     * Reset in initView. Compared with the current time through DateUtil.compareCalendarByLevel
     * when the pay button is tapped and when a split result arrives, so the durations sent to
     * tracking count from page setup.
     */
    private Calendar curCalender = Calendar.getInstance();



    /**
     * Position in the outward journey's ticket list of the fare now shown and booked. Price,
     * ticketing options, garvoria counts, restrictions, order and payment code all read the ticket
     * at this index, so it must stay below that list's size whenever the outward journey is
     * replaced.
     */
    private int ticketTypeIndex = 0;
    /**
     * Same role for the inward journey's ticket list. It is only read when inwardJourneyModel is
     * non-null and, for ticket pricing, only when the outward fare is not of source R.
     */
    private int ticketTypeIndexIn = 0;
    /**
     * Fare ID of the selected option, or the outward and inward fare IDs joined with "+". Sent to
     * the fare-choice screen and rebuilt from its result in onActivityResult.
     */
    private String ticketId = "";
    /**
     * Set from the fare-choice screen's result. setPrice uses it to show the cheapest label, and
     * setReturnData uses it to pick the title text of a two-fare option.
     */
    private boolean isCheapest = false;

    /**
     * Fare options built by addTicketInfoModel. Each entry fills either the standard slots (out
     * and in) or the first slots (outFirst and inFirst). The list is never cleared, so entries
     * from every addTicketInfoModel call accumulate. It is also passed whole to the fare-choice
     * screen.
     */
    private final ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList =
            new ArrayList<>();
    private ImageView iv_split;
    private ProgressBar split_progressbar;
    private TextView splitText;

    /**
     * Meant as values of tag, though setData and its callers compare tag against the literals 1
     * and 2 directly.
     */
    private static final int TAG_INIT = 1;
    private static final int TAG_REQUEST = 2;
    private RelativeLayout mRlSplitImage;
    private RelativeLayout payLayout;
    private String totalprice = "";
    /**
     * 1 on the first render from intent data, which makes setData build fare options and pick the
     * starting indexes. 2 after live details, seat or fare results arrive, which adds the journey
     * hint and notice request and skips option building.
     */
    private int tag = TAG_INIT;


    /**
     * Returned by the split apply request and sent with every split poll and to the split summary
     * page.
     */
    private String splitListID;
    /**
     * Poll counter shared by split()'s -99 retry path and splitCallBack's in-progress path, both
     * capped at 30. It is only ever incremented, so the cap counts every poll made by this screen.
     */
    private int indexTickets = 0;
    /**
     * Split apply ID; stays -1 until the apply request succeeds, and split() sends whatever value
     * it holds.
     */
    private long SplitApplyID = -1;
    private static final int FLAG_INIT = 1;
    private static final int FLAG_BACK = 2;
    private static final int FLAG_NONE = 3;
    /**
     * Built when the activity is constructed, so it posts split polls back to that thread's
     * looper. onDestroy removes all its callbacks so pending polls stop with the screen.
     */
    private final Handler handler = new Handler();
    private RelativeLayout mRlOutBoundTips;
    private RelativeLayout mRlReturnTips;
    private TextView mTvOutLimited;
    private TextView mTvReturnLimited;
    /**
     * Set when the outward block is tapped before live details exist. requestTrainDetails' success
     * path then opens the outward live tracker and clears it.
     */
    private boolean isOutDialogShowing = false;
    /**
     * Return-leg counterpart of isOutDialogShowing. It is only examined when the outward flag is
     * clear, so if both are set the outward tracker opens.
     */
    private boolean isReturnDialogShowing = false;
    /**
     * Price of the option now shown, written by setSingleData and setReturnData. The split summary
     * page receives it as the total price.
     */
    private double cheapestPrice = 0;
    /**
     * Copy of cheapestPrice taken right after the first render in initData, so it keeps the
     * entry-time price after the user changes fare.
     */
    private double firstCheapestPrice = 0;
    private TextView cheapestText;
    /**
     * Set before a live-details request goes out and cleared only when it fails. The outward and
     * return taps check it so a second request is not sent while one is in flight.
     */
    private boolean isShowDetail = false;

    /**
     * One of "TOD", "ETICKET" or "MTICKET". setRadio picks it and the option rows change it. It is
     * sent with split requests, the order and the payment helper.
     */
    private String ticketingOption = "TOD";

    private final List<CheckBox> checkBoxList = new ArrayList<>();

    private TextView splitDetailsText;

    private RelativeLayout tipLayout;
    private TextView tipText;

    private RelativeLayout layout_e_ticket;
    private ImageView iv_question_e_ticket;


    /**
     * Holds ticket price, coupon code and price, and the selected extra product. Its getTotal
     * string is parsed with Double.parseDouble wherever the total is shown, so it must stay
     * numeric.
     */
    private final TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

    /**
     * Read by setData and refreshCoupon. When it is empty, setData skips automatic coupon
     * selection.
     */
    private final ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();

    private final boolean isSelectCoupon = false;

    private TPXProductView tpxProductView;

    /**
     * Rebuilt on each order request.
     */
    private TrainPalCreateOrderRequestModel createOrderRequestModel;
    /**
     * The four split status texts are loaded once in initSplitString and chosen by setSplitLevel
     * and splitCallBack.
     */
    private String str_split_default;
    private String str_split_ing;
    private String str_split_success;
    private String str_split_failed;

    private TPXProductFloatView tpxProductFloatView;
    /**
     * Timer and task used by startTime and stopTime to animate the split background progress bar.
     */
    private Timer timer;

    private TimerTask timerTask;

    /**
     * setData calls setRadio only when this is 1 (entry) or 2 (after a fare change). Value 3, set
     * after live details or a seat choice, keeps the ticketing option the user already picked.
     */
    private int tag_ticketOpinion = 1;

    /**
     * Set to true by onMoonEvent when the event message parses as true. It is passed to the split
     * summary page and never reset here.
     */
    private boolean isRestartSplitFailed = false;

    /**
     * Read from the intent extras (0.0 when the key is absent) and forwarded to the fare-choice
     * screen.
     */
    private double originalPrice = 0;
    /**
     * Starts as the book model's currency. A non-empty currency in the live details replaces it.
     * Every price string is formatted with it.
     */
    private String currency = "";

    private TextView advanceClassText;
    private RelativeLayout advanceLayout;
    private TextView advancePriceText;
    private TextView advanceText;
    private TextView advanceTypeContentText;
    private TextView advanceTypeText;
    private ImageView cardImage;
    private TextView cardText;
    private CheckBox cb_at_station;
    private CheckBox cb_e_ticket;
    private CheckBox cb_m_ticket;
    /**
     * Live details response. It stays null until requestTrainDetails succeeds, and several readers
     * fall back to detailResponseModel_init while it is null.
     */
    private TrainPalSearchDetailResponseModel detailResponseModel;
    /**
     * Detail model built in initData from the intent's journeys and filtered by removeTickets. Its
     * ticket lists are copied into the live response so the fare indexes keep their meaning.
     */
    private TrainPalSearchDetailResponseModel detailResponseModel_init;
    private RelativeLayout directLayout;
    private TextView directText;
    private TextView directTimeText;
    private TextInputEditText emailEdit;
    private TextInputLayout emailLayout;
    private TextView fromStationText;
    private TextView fromTimeText;
    /**
     * Current inward journey, reassigned on each setData call; null for a one-way trip.
     */
    private TrainPalJourneysModel inwardJourneyModel;
    private ImageView iv_question_at_station;
    private RelativeLayout layout_at_station;
    private RelativeLayout layout_m_ticket;
    private TextInputEditText nameEdit;
    private TextInputLayout nameLayout;
    private View noticeLine;
    private TextView openReturnDateText;
    private TextView openReturnDirectText;
    private RelativeLayout openReturnLayout;
    private TextView openReturnfromStationText;
    private TextView openReturntoStationText;
    private TextView outDateText;
    private ImageView outImage;
    private RelativeLayout outLayout;
    /**
     * Current outward journey, reassigned on each setData call.
     */
    private TrainPalJourneysModel outwardJourneyModel;
    private ImageView passengerImage;
    private RelativeLayout passengerLayout;
    private TextView passengerText;
    private TextView priceText;
    private ProgressBar progressBar_split_bg;
    private RelativeLayout questImage;
    private TextView returnViewstops;
    private ImageView returndirectImage;
    private TextView returndirectText;
    private TextView returndirectTimeText;
    private TextView returnfromStationText;
    private TextView returnfromTimeText;
    private RelativeLayout returnlayout;
    private TextView returnoutDateText;
    private RelativeLayout returnoutTrainInfoLayout;
    private TextView returntoStationText;
    private TextView returntoTimeText;
    private RelativeLayout returntrainLayout;
    private RelativeLayout seatLayout;
    private TextView seatPreText;
    private TextView seatReText;
    private ImageView sglImage;
    private RelativeLayout splitLayout;
    /**
     * Last split poll response, stored before splitCallBack handles it and passed to the split
     * summary page.
     */
    private TrainSplitResponseModel splitResponseModel;
    private TextView ticketCouponQuest;
    private RelativeLayout ticketLayout;
    private TextView ticketQuest;
    private TextView toStationText;
    private TextView toTimeText;
    private RelativeLayout trainInfoLayout;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    /**
     * Null until the seat screen returns a choice. While null, no seat preferences are sent and
     * the seat text stays empty.
     */
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private TextView tvJourneyNotice;
    private TextView tvPassengersHint;
    /**
     * First product from the extra-product response. setXProductIDList and
     * updateBottomSheetByXProduct read it.
     */
    private TPXProductModel xProduct;

    /**
     * Called once the create-order request succeeds. Logs a Firebase add-to-cart event labelled
     * OrderPlace with the client ID, then the matching tracking event through ServiceInfoUtil.
     */
    private void addFirebaseOrderPlace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17302, new Class[0], void.class).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "OrderPlace");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
        ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart");
    }

    /**
     * Logs a Firebase select-content event for the search ticket. itemType is "Return" or "Single"
     * as decided in initData.
     */
    private void addFirebaseSelect(String itemType) {
        if (PatchProxy.proxy(new Object[]{itemType}, this, changeQuickRedirect, false, 17303, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchTicket");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemType);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        ServiceInfoUtil.afTrackEvent(this, "af_content_view");
    }

    private ImageView iv_question_m_ticket;

    private RelativeLayout mMainLayout;
    private ObservableScrollView scrollView;
    private View bottomView;
    private View contentView;

    private BottomSheetLayout bottom_sheet;
    private TextView couponPreText;
    private TextView couponPriceText;
    private RelativeLayout couponTextLayout;
    /**
     * Value shown on the split background bar. startTime raises it in shrinking steps and sets it
     * back to 950 once it reaches 990.
     */
    private int progress = 0;
    private LinearLayout layout_station_tip;
    private TextView tv_station_tip;
    private LinearLayout layout_x_product;

    /**
     * Read from the "abtest" preference in init, defaulting to true when the key is absent.
     */
    private boolean isSplitOpen;

    private RelativeLayout rlJourneyInfo;
    private TextView tvJourneyInfo;
    private TextView outViewstops;

    // Pairs outward and return fares into options, sorts them and preselects the ticket indexes of the first option.
    private int addTicketInfoModel(final TrainPalJourneysModel outwardJourneyModel, final TrainPalJourneysModel trainPalJourneysModel) {
        // AppMethodBeat.i and AppMethodBeat.o with the same number mark method entry and exit for
        // the Matrix tracer. Every return path calls o first so each i keeps its pair; the other
        // methods follow the same pattern.
        AppMethodBeat.i(79000);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{outwardJourneyModel, trainPalJourneysModel}, this, changeQuickRedirect, false, 17304, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(79000);
            return intValue;
        }
        // One-way: each outward ticket becomes its own option. A ticket goes in the standard slot
        // when its fare class is "Standard" (ignoring case) and in the first slot otherwise, so
        // any other class is treated as first here.
        if (trainPalJourneysModel == null) {
            for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                if (outwardJourneyModel.getTickets().get(i).getFareClass().equalsIgnoreCase("Standard")) {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel.setOutInfoModel(outwardJourneyModel.getTickets().get(i));
                    this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                } else {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel2 = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel2.setOutFirstInfoModel(outwardJourneyModel.getTickets().get(i));
                    this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel2);
                }
            }
        } else {
            // Return: every inward and outward pair is added when both sides share the class
            // Standard or First and neither has fare source R. For example, 2 outward and 3 inward
            // standard non-R fares give 6 options. Pairs of mixed class, and classes other than
            // these two, are skipped.
            for (int i = 0; i < trainPalJourneysModel.getTickets().size(); i++) {
                for (int j = 0; j < outwardJourneyModel.getTickets().size(); j++) {
                    if (outwardJourneyModel.getTickets().get(j).getFareClass().equalsIgnoreCase("Standard") && trainPalJourneysModel.getTickets().get(i).getFareClass().equalsIgnoreCase("Standard")) {
                        if (!outwardJourneyModel.getTickets().get(j).getFareSrc().equalsIgnoreCase("R") && !trainPalJourneysModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                            TrainUkLocalAdvanceModel trainUkLocalAdvanceModel3 = new TrainUkLocalAdvanceModel();
                            trainUkLocalAdvanceModel3.setOutInfoModel(outwardJourneyModel.getTickets().get(j));
                            trainUkLocalAdvanceModel3.setInInfoModel(trainPalJourneysModel.getTickets().get(i));
                            this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel3);
                        }
                    } else if (outwardJourneyModel.getTickets().get(j).getFareClass().equalsIgnoreCase("First") && trainPalJourneysModel.getTickets().get(i).getFareClass().equalsIgnoreCase("First") && !outwardJourneyModel.getTickets().get(j).getFareSrc().equalsIgnoreCase("R") && !trainPalJourneysModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                        TrainUkLocalAdvanceModel trainUkLocalAdvanceModel4 = new TrainUkLocalAdvanceModel();
                        trainUkLocalAdvanceModel4.setOutFirstInfoModel(outwardJourneyModel.getTickets().get(j));
                        trainUkLocalAdvanceModel4.setInFirstInfoModel(trainPalJourneysModel.getTickets().get(i));
                        this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel4);
                    }
                }
            }
            // Each outward fare of source R is then added as a single-sided option with no inward
            // ticket. getTotalPrice and the order code price and book such a fare from the outward
            // ticket alone.
            for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                if (outwardJourneyModel.getTickets().get(i).getFareClass().equalsIgnoreCase("Standard") && outwardJourneyModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel5 = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel5.setOutInfoModel(outwardJourneyModel.getTickets().get(i));
                    this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel5);
                }
                if (outwardJourneyModel.getTickets().get(i).getFareClass().equalsIgnoreCase("First") && outwardJourneyModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel6 = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel6.setOutFirstInfoModel(outwardJourneyModel.getTickets().get(i));
                    this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel6);
                }
            }
        }
        // The comparator is set up with true before sorting, and entry 0 afterwards is the option
        // preselected on entry. The get(0) calls below need at least one option; with none they
        // throw IndexOutOfBoundsException.
        TrainDeliveryFromTimeComparator trainDeliveryFromTimeComparator = new TrainDeliveryFromTimeComparator();
        trainDeliveryFromTimeComparator.setUp(true);
        Collections.sort(this.trainUkLocalAdvanceModelArrayList, trainDeliveryFromTimeComparator);
        // Each of the four searches maps a ticket of the first option back to its position,
        // comparing fare IDs case-insensitively. A standard option sets the indexes through the
        // first two searches and a first-class option through the last two. When no ID matches,
        // the index keeps its previous value.
        if (!(this.trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel() == null || outwardJourneyModel == null)) {
            int i = 0;
            while (true) {
                if (i >= outwardJourneyModel.getTickets().size()) {
                    break;
                } else if (this.trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel().getFareID().equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                    this.ticketTypeIndex = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        // The inward index is only searched when the option has an inward ticket, so for an
        // outward R option it keeps its previous value.
        if (!(this.trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel() == null || trainPalJourneysModel == null)) {
            int i = 0;
            while (true) {
                if (i >= trainPalJourneysModel.getTickets().size()) {
                    break;
                } else if (this.trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel().getFareID().equalsIgnoreCase(trainPalJourneysModel.getTickets().get(i).getFareID())) {
                    this.ticketTypeIndexIn = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (!(this.trainUkLocalAdvanceModelArrayList.get(0).getOutFirstInfoModel() == null || outwardJourneyModel == null)) {
            int i = 0;
            while (true) {
                if (i >= outwardJourneyModel.getTickets().size()) {
                    break;
                } else if (this.trainUkLocalAdvanceModelArrayList.get(0).getOutFirstInfoModel().getFareID().equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                    this.ticketTypeIndex = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (this.trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel() != null && trainPalJourneysModel != null) {
            int i = 0;
            while (true) {
                if (i >= trainPalJourneysModel.getTickets().size()) {
                    break;
                } else if (this.trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel().getFareID().equalsIgnoreCase(trainPalJourneysModel.getTickets().get(i).getFareID())) {
                    this.ticketTypeIndexIn = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        // Always 0, the position of the sorted first option, which setTicketID then reads.
        AppMethodBeat.o(79000);
        return 0;
    }

    /**
     * Shows a non-cancellable progress dialog with two progress values, ordering texts and a close
     * button that dismisses it.
     */
    private void alertProgressView() {
        AppMethodBeat.i(78968);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17272, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78968);
            return;
        }
        final ProgressView progressView = new ProgressView(this);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        progressView.setCancelable(false);
        progressView.setDeleteShow(true);
        progressView.setProgressText(TPI18nUtil.getString(R.string.key_train_ordering, new Object[0]), TPI18nUtil.getString(R.string.key_train_orderpagestarcooectingtoib3, new Object[0]));
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Swallows the back key so the dialog cannot be dismissed with it.
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning false for any other key leaves that key to normal dialog handling.
                return i == KeyEvent.KEYCODE_BACK;
            }
        });
        // The dialog is created before the close-button listener is attached.
        progressView.create();
        progressView.setOnDeleteClickListener(new ProgressView.OnDeleteClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void OnDeleteClick() {
                AppMethodBeat.i(78945);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17371, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(78945);
                    return;
                }
                progressView.dismiss();
                AppMethodBeat.o(78945);
            }
        });
        AppMethodBeat.o(78968);
    }

    /**
     * Starts a split-ticket search for the current fare. It sends the email, the list ID from the
     * entry-time detail model, the ticketing option and the ticket info from
     * getRequestTicketInfoModel.
     */
    private void applySplit() {
        AppMethodBeat.i(79001);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17305, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79001);
            return;
        }
        TrainSplitApplyRequestModel trainSplitApplyRequestModel = new TrainSplitApplyRequestModel();
        TrainSplitApplyRequestDataModel trainSplitApplyRequestDataModel = new TrainSplitApplyRequestDataModel();
        trainSplitApplyRequestDataModel.setEmail(this.emailEdit.getText().toString().trim());
        trainSplitApplyRequestDataModel.setListID(this.detailResponseModel_init.getData().getListID());
        trainSplitApplyRequestDataModel.setTicketingOption(this.ticketingOption);
        trainSplitApplyRequestDataModel.setTicketInfo(getRequestTicketInfoModel());
        trainSplitApplyRequestModel.setData(trainSplitApplyRequestDataModel);
        TrainService.getInstance().requestApplySplit(this.mContext, "uk/api/v1/order/SplitTicket", trainSplitApplyRequestModel, new CallBack<TrainSplitApplyResponseModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String str, TrainSplitApplyResponseModel trainSplitApplyResponseModel) {
                AppMethodBeat.i(78923);
                if (PatchProxy.proxy(new Object[]{str, trainSplitApplyResponseModel}, this, changeQuickRedirect, false, 17349, new Class[]{String.class, TrainSplitApplyResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78923);
                    return;
                }
                // split() reads both IDs, so they are stored before polling starts.
                TPHighChangeBookActivity.this.SplitApplyID = trainSplitApplyResponseModel.getData().getSplitTempID();
                TPHighChangeBookActivity.this.splitListID = trainSplitApplyResponseModel.getData().getSplitListID();
                TPHighChangeBookActivity.this.split();
                AppMethodBeat.o(78923);
            }

            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(78924);
                if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 17350, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78924);
                    return;
                }
                // A failed apply shows the split row with the server message and neither spinner
                // nor icon.
                TPHighChangeBookActivity.this.setSplitLayout(true, false, false, str);
                TPHighChangeBookActivity.this.setSplitBgProgress(false);
                AppMethodBeat.o(78924);
            }
        });
        AppMethodBeat.o(79001);
    }

    /**
     * Pay-button entry point. The order request is only sent when checkPay accepts the name and
     * email fields.
     */
    private void createOrder() {
        AppMethodBeat.i(78972);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17276, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78972);
            return;
        }
        if (checkPay()) {
            requestCreateOrder();
        }
        AppMethodBeat.o(78972);
    }

    /**
     * Coupon validation data fixed to country GB and currency GBP. The order amount is parsed from
     * getTotalPrice, which also rewrites the totalprice field.
     */
    private TPCouponValidateInfoModel getCouponValidInfoModel() {
        AppMethodBeat.i(79008);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17312, new Class[0], TPCouponValidateInfoModel.class);
        if (proxyResult.isSupported) {
            TPCouponValidateInfoModel patchedModel = (TPCouponValidateInfoModel) proxyResult.result;
            AppMethodBeat.o(79008);
            return patchedModel;
        }
        TPCouponValidateInfoModel tPCouponValidateInfoModel = new TPCouponValidateInfoModel();
        tPCouponValidateInfoModel.setCountryCode("GB");
        tPCouponValidateInfoModel.setCurrency("GBP");
        tPCouponValidateInfoModel.setOrderAmount(Double.parseDouble(getTotalPrice()));
        tPCouponValidateInfoModel.setOriginStationCode(TPIndexHelper.getFromStationModel().getLocationCode());
        tPCouponValidateInfoModel.setDestinationStationCode(TPIndexHelper.getToStationModel().getLocationCode());
        AppMethodBeat.o(79008);
        return tPCouponValidateInfoModel;
    }

    /**
     * Payment exchange data taken from the order response: fare difference, change fee and unit
     * change fee, with setHighExchange(true) set on the model.
     */
    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel trainPalCreateOrderResponseModel) {
        AppMethodBeat.i(78980);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trainPalCreateOrderResponseModel}, this, changeQuickRedirect, false, 17284, new Class[]{TrainPalCreateOrderResponseModel.class}, TPPaymentExchangeModel.class);
        if (proxyResult.isSupported) {
            TPPaymentExchangeModel patchedModel = (TPPaymentExchangeModel) proxyResult.result;
            AppMethodBeat.o(78980);
            return patchedModel;
        }
        TPPaymentExchangeModel tPPaymentExchangeModel = new TPPaymentExchangeModel();
        tPPaymentExchangeModel.setFareDifference(trainPalCreateOrderResponseModel.getData().getFareDifference());
        tPPaymentExchangeModel.setExchangeFee(trainPalCreateOrderResponseModel.getData().getChangeFee());
        tPPaymentExchangeModel.setUnitPriceOfChangeFee(trainPalCreateOrderResponseModel.getData().getUnitPriceOfChangeFee());
        tPPaymentExchangeModel.setHighExchange(true);
        AppMethodBeat.o(78980);
        return tPPaymentExchangeModel;
    }

    /**
     * The screen expects to be launched with extras. Without them trainUkLocalBookModel stays
     * null, while initView and initData read it directly.
     */
    private void getIntentData() {
        AppMethodBeat.i(78949);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17253, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78949);
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.trainUkLocalBookModel = (TrainUkLocalBookModel) CommonUtils.getSerializableBundle(this, "localHighChangeBookModel");
            this.originalPrice = extras.getDouble("originalPrice");
        }
        AppMethodBeat.o(78949);
    }

    /**
     * Ticket info for split requests and the split page, built by the same fare rules as the
     * create-order request.
     */
    private TrainPalTicketInfoModel getRequestTicketInfoModel() {
        AppMethodBeat.i(79004);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17308, new Class[0], TrainPalTicketInfoModel.class);
        if (proxyResult.isSupported) {
            TrainPalTicketInfoModel patchedModel = (TrainPalTicketInfoModel) proxyResult.result;
            AppMethodBeat.o(79004);
            return patchedModel;
        }
        TrainPalTicketInfoModel trainPalTicketInfoModel = new TrainPalTicketInfoModel();
        trainPalTicketInfoModel.setOutwardJourneyID(this.outwardJourneyModel.getID());
        trainPalTicketInfoModel.setInwardJourneyID(this.inwardJourneyModel == null ? null : this.inwardJourneyModel.getID());
        // PackageFareId is always the selected outward fare.
        trainPalTicketInfoModel.setPackageFareId(this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareID());
        // On a return, ReturnPackageFareId is first set to the inward journey ID and then always
        // overwritten. It becomes the outward fare ID when that fare has source R, otherwise the
        // selected inward fare ID.
        if (this.inwardJourneyModel != null) {
            trainPalTicketInfoModel.setReturnPackageFareId(this.inwardJourneyModel.getID());
            if (this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                trainPalTicketInfoModel.setReturnPackageFareId(this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareID());
            } else {
                trainPalTicketInfoModel.setReturnPackageFareId(this.inwardJourneyModel.getTickets().get(this.ticketTypeIndexIn).getFareID());
            }
        }
        // Seat location and seat facing each give one preference entry, whose code is looked up by
        // the chosen text in CoreUtil.getSeatChooseMap and whose option list holds that text. Each
        // non-null further item gives an entry with the option "Select". A text missing from the
        // map gets a null code, and with no seat choice the list is empty.
        ArrayList<TrainTicketPreferenceListModel> arrayList = new ArrayList<>();
        if (this.trainUkLocalSeatChooseModel != null) {
            HashMap<String, String> seatChooseMap = CoreUtil.getSeatChooseMap();
            if (!StringUtil.emptyOrNull(this.trainUkLocalSeatChooseModel.getSeatLocation())) {
                TrainTicketPreferenceListModel trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                trainTicketPreferenceListModel.setCode(seatChooseMap.get(this.trainUkLocalSeatChooseModel.getSeatLocation()));
                ArrayList<String> arrayList2 = new ArrayList<>();
                arrayList2.add(this.trainUkLocalSeatChooseModel.getSeatLocation());
                trainTicketPreferenceListModel.setOptionList(arrayList2);
                arrayList.add(trainTicketPreferenceListModel);
            }
            if (!StringUtil.emptyOrNull(this.trainUkLocalSeatChooseModel.getSeatFacing())) {
                TrainTicketPreferenceListModel trainTicketPreferenceListModel2 = new TrainTicketPreferenceListModel();
                trainTicketPreferenceListModel2.setCode(seatChooseMap.get(this.trainUkLocalSeatChooseModel.getSeatFacing()));
                ArrayList<String> arrayList3 = new ArrayList<>();
                arrayList3.add(this.trainUkLocalSeatChooseModel.getSeatFacing());
                trainTicketPreferenceListModel2.setOptionList(arrayList3);
                arrayList.add(trainTicketPreferenceListModel2);
            }
            if (this.trainUkLocalSeatChooseModel.getFurther() != null && this.trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < this.trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    if (this.trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                        TrainTicketPreferenceListModel trainTicketPreferenceListModel3 = new TrainTicketPreferenceListModel();
                        trainTicketPreferenceListModel3.setCode(seatChooseMap.get(this.trainUkLocalSeatChooseModel.getFurther().get(i)));
                        ArrayList<String> arrayList4 = new ArrayList<>();
                        arrayList4.add("Select");
                        trainTicketPreferenceListModel3.setOptionList(arrayList4);
                        arrayList.add(trainTicketPreferenceListModel3);
                    }
                }
            }
        }
        trainPalTicketInfoModel.setPreferenceList(arrayList);
        AppMethodBeat.o(79004);
        return trainPalTicketInfoModel;
    }

    /**
     * Called from setSplitLevel to start the split search.
     */
    private void onSplitTickets(){
        AppMethodBeat.i(78967);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17271, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(78967);
            return;
        }
        applySplit();
        AppMethodBeat.o(78967);
    }

    /**
     * Gathers everything the split summary page needs and opens it through TrainCRNRouter.
     */
    private void onSplitPage(){
        AppMethodBeat.i(78965);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17269, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(78965);
            return;
        }
        TrainLocalSplitModel model = new TrainLocalSplitModel();
        model.setTrainUkLocalBookModel(trainUkLocalBookModel);
        // Live details are used when loaded, otherwise the entry-time model.
        model.setSearchDetailResponseModel(detailResponseModel == null?detailResponseModel_init:detailResponseModel);
        model.setSplitApplyID(SplitApplyID);
        model.setSplitResponseModel(splitResponseModel);
        model.setListID(trainUkLocalBookModel.getListID());
        model.setTotalPrice(cheapestPrice);
        model.setFirstCheapestPrice(firstCheapestPrice);
        model.setSplitListID(splitListID);
        model.setEmail(emailEdit.getText().toString().trim());
        model.setName(nameEdit.getText().toString().trim());
        model.setTicketInfo(getRequestTicketInfoModel());
        model.setTicketingOption(ticketingOption);
        model.setRestartSplitFailed(isRestartSplitFailed);
        // If the outward tickets or the index cannot be read, the fare class is left unset instead
        // of stopping the navigation.
        try {
            TrainPalTicketsModel ticketsModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
            model.setFareClass(ticketsModel.getFareClass());
        }catch (Exception ex){

        }

        // The timestamp is "0" until live details arrive, since only the live response carries a
        // response status.
        if (detailResponseModel == null) {
            model.setTimeStamp("0");
        }else{
            model.setTimeStamp(detailResponseModel.getResponseStatus().getTimestamp());
        }
        TrainCRNRouter.gotoCRNSplitSummaryPage(model);
        AppMethodBeat.o(78965);
    }

    /**
     * Runs after a normal order success and when the user chooses to continue in the repeat-order
     * dialog. Payment starts before the used coupon is removed from the list.
     */
    private void onCreateOrderResponse(TrainPalCreateOrderResponseModel createOrderResponseModel){
        AppMethodBeat.i(78977);
        if (PatchProxy.proxy(new Object[]{createOrderResponseModel}, this, changeQuickRedirect, false, 17281, new Class[]{TrainPalCreateOrderResponseModel.class}, void.class).isSupported) {
            AppMethodBeat.o(78977);
            return;
        }
        goToPaymentPage(createOrderResponseModel);
        refreshCoupon();
        AppMethodBeat.o(78977);
    }

    /**
     * 下单后移除已使用的优惠券，刷新优惠券信息
     */
    private void refreshCoupon(){
        // Removes the first coupon whose code matches the applied one, ignoring case. It then runs
        // setCouponInfo again, which may pick another eligible coupon automatically.
        AppMethodBeat.i(78978);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17282, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(78978);
            return;
        }
        // Does nothing when no coupon code was applied.
        if (!StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())){
            if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0){
                for (int i = 0 ; i < trainPalCouponListModels.size() ; i++){
                    if (trainPalCouponListModels.get(i).getCouponCode().equalsIgnoreCase(trainBookPriceModel.getCouponCode())){
                        trainPalCouponListModels.remove(i);
                        break;
                    }
                }
            }
            setCouponInfo(trainPalCouponListModels);
        }
        AppMethodBeat.o(78978);
    }

    private void goToPaymentPage(TrainPalCreateOrderResponseModel createOrderResponseModel){
        AppMethodBeat.i(78979);
        if (PatchProxy.proxy(new Object[]{createOrderResponseModel}, this, changeQuickRedirect, false, 17283, new Class[]{TrainPalCreateOrderResponseModel.class}, void.class).isSupported) {
            AppMethodBeat.o(78979);
            return;
        }
        // Declared final so the payment-info listener below can add the extension model to it
        // before handing it on.
        final TPUKPaymentHelperModel paymentHelperModel = new TPUKPaymentHelperModel();
        paymentHelperModel.setOutwardJourneyModel(outwardJourneyModel);
        // The inward journey and ticket are only set for return trips.
        paymentHelperModel.setOutTicket(outwardJourneyModel.getTickets().get(ticketTypeIndex));
        if (inwardJourneyModel != null){
            paymentHelperModel.setInwardJourneyModel(inwardJourneyModel);
            paymentHelperModel.setInTicket(inwardJourneyModel.getTickets().get(ticketTypeIndexIn));
        }
        paymentHelperModel.setCreateOrderResponseModel(createOrderResponseModel);
        paymentHelperModel.setTrainBookPriceModel(trainBookPriceModel);
        // Passenger counts and garvoria list come from the original search request in the book
        // model.
        TrainPalSearchListRequestDataModel requestDataModel = trainUkLocalBookModel.getSearchListRequestModel().getData();
        paymentHelperModel.setEmail(emailEdit.getText().toString().trim());
        paymentHelperModel.setSenior(requestDataModel.getSenior());
        paymentHelperModel.setAdult(requestDataModel.getAdult());
        paymentHelperModel.setChild(requestDataModel.getChild());
        paymentHelperModel.setIndexGarvoRiaList(trainUkLocalBookModel.getSearchListRequestModel().getData().getGarvoria());
        paymentHelperModel.setTicketingOption(ticketingOption);
        paymentHelperModel.setListID(trainUkLocalBookModel.getListID());
        paymentHelperModel.setPaymentExchangeModel(getExchangeModel(createOrderResponseModel));
        TPPaymentCheckInfoRequestModel requestModel = new TPPaymentCheckInfoRequestModel();
        TPPaymentCheckInfoRequestDataModel requestDataModel1 = new TPPaymentCheckInfoRequestDataModel();
        TPPaymentCheckOrderInfoModel checkOrderInfoModel = new TPPaymentCheckOrderInfoModel();
        // Order type 1 and the GB train business type, with the order's place ID as order ID.
        checkOrderInfoModel.setOrderType(1);
        checkOrderInfoModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        checkOrderInfoModel.setOrderId(createOrderResponseModel.getData().getPlaceID());
        requestDataModel1.setOrderInfo(checkOrderInfoModel);
        requestModel.setData(requestDataModel1);
        // The loading shown by requestCreateOrder or the repeat-order dialog stays up until this
        // check answers. The payment manager is only called once the extension model is in place.
        TPPaymentUtils.getCheckPaymentInfo(requestModel, new OnCheckPaymentInfoListener() {
            @Override
            public void onCheckPaymentInfo(TPPaymentExtensionModel extensionModel) {
                AppMethodBeat.i(78919);
                if (PatchProxy.proxy(new Object[]{extensionModel}, this, changeQuickRedirect, false, 17345, new Class[]{TPPaymentExtensionModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(78919);
                    return;
                }
                StopLoading();
                paymentHelperModel.setExtensionModel(extensionModel);
                TPBusObjectHelper.callManagerPay(paymentHelperModel);
                AppMethodBeat.o(78919);
            }
        });
        AppMethodBeat.o(78979);
    }

    /**
     * tpxProductView 是否已进入屏幕可见区域
     */
    private boolean isFloatViewVisibility(){
        // True once the top of tpxProductView, in window coordinates, is above the screen height
        // minus 56dp. For example, on a 2000px screen at density 3, 56dp is 168px, so the view
        // counts as visible when its top is below 1832px.
        AppMethodBeat.i(79013);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17317, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            boolean result = (Boolean) proxyResult.result;
            AppMethodBeat.o(79013);
            return result;
        }
        int[] location = new int[2];
        tpxProductView.getLocationInWindow(location);
        int _Y = location[1];
        int tvHeight = DisplayUtils.dp2px(mContext,56.0f);
        //屏幕高度
        int screenH = ScreenUtils.getScreenHeight(mContext);
        //statebar高度
        int stateH = ScreenUtils.getStatusHeight(mContext);
        //Actionbar高度
        int acH = ScreenUtils.getActionBarHeight(mContext);
        int _Y_max = screenH - tvHeight ;
        boolean visible = _Y < _Y_max;
        AppMethodBeat.o(79013);
        return visible;
    }

    /**
     * 往返程共同可用的取票方式
     */
    private List<String> getTicketOptionList(TrainPalJourneysModel outward, TrainPalJourneysModel returned) {
        AppMethodBeat.i(78990);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{outward, returned}, this, changeQuickRedirect, false, 17294, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78990);
            return result;
        }
        // The selected outward ticket supplies the base list of ticketing options.
        List<String> optOptionList = outward.getTickets().get(ticketTypeIndex).getTicketingOptionList();
        List<String> inOptionList = new ArrayList<>();
        if (returned != null) {
            inOptionList = returned.getTickets().get(ticketTypeIndexIn).getTicketingOptionList();
            // On a return journey only the options present on both legs' selected tickets are
            // kept, on a copy so the ticket's own list stays whole. On a one-way journey the
            // outward list is returned as it is.
            optOptionList = new ArrayList<>(optOptionList);
            optOptionList.retainAll(inOptionList);
        }
        AppMethodBeat.o(78990);
        return optOptionList;
    }

    /**
     * Seat preferences for the create-order request, built by the same rules as in
     * getRequestTicketInfoModel.
     */
    private List<TrainTicketPreferenceListModel> getSeatPrefrenceList() {
        AppMethodBeat.i(78974);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17278, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78974);
            return result;
        }
        List<TrainTicketPreferenceListModel> preferenceListModels = new ArrayList<>();
        if (trainUkLocalSeatChooseModel != null) {
            HashMap<String, String> map = CoreUtil.getSeatChooseMap();

            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                TrainTicketPreferenceListModel preferenceListModel = new TrainTicketPreferenceListModel();
                preferenceListModel.setCode(map.get(trainUkLocalSeatChooseModel.getSeatLocation()));
                List<String> list = new ArrayList<>();
                list.add(trainUkLocalSeatChooseModel.getSeatLocation());
                preferenceListModel.setOptionList(list);
                preferenceListModels.add(preferenceListModel);
            }

            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                TrainTicketPreferenceListModel preferenceListModel = new TrainTicketPreferenceListModel();
                preferenceListModel.setCode(map.get(trainUkLocalSeatChooseModel.getSeatFacing()));
                List<String> list = new ArrayList<>();
                list.add(trainUkLocalSeatChooseModel.getSeatFacing());
                preferenceListModel.setOptionList(list);
                preferenceListModels.add(preferenceListModel);
            }

            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    if (trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                        TrainTicketPreferenceListModel preferenceListModel = new TrainTicketPreferenceListModel();
                        preferenceListModel.setCode(map.get(trainUkLocalSeatChooseModel.getFurther().get(i)));
                        List<String> list = new ArrayList<>();
                        list.add("Select");
                        preferenceListModel.setOptionList(list);
                        preferenceListModels.add(preferenceListModel);
                    }
                }
            }
        }
        AppMethodBeat.o(78974);
        return preferenceListModels;
    }

    /**
     * 所有可能的RailCards
     */
    private List<String> getTicketsEffectRailCards() {
        // Distinct garvoria names from the selected outward ticket and, on a return, the selected
        // inward ticket, in first-seen order. For example, outward [A, B] and inward [B, C] give
        // [A, B, C]. It reads the book model's journeys, not the live details, and feeds the pay
        // sheet.
        AppMethodBeat.i(78956);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17260, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78956);
            return result;
        }
        final TrainPalJourneysModel outwardJourney = trainUkLocalBookModel.getOutwardJourney();
        final TrainPalJourneysModel inwardJourney = trainUkLocalBookModel.getInwardJourney();
        List<String> effectDisCountCards = new ArrayList<>();
        if (outwardJourney != null) {
            TrainPalTicketsModel outwardTickets = outwardJourney.getTickets().get(ticketTypeIndex);
            if (outwardTickets != null) {
                List<TrainPalOrderGarvoRiaModel> cardModelList = outwardTickets.getRailCards();
                if (!CommonUtils.isEmptyOrNull(cardModelList)) {
                    for (int i = 0; i < cardModelList.size(); i++) {
                        String effectCardName = cardModelList.get(i).getName();
                        if (!effectDisCountCards.contains(effectCardName)) {
                            effectDisCountCards.add(effectCardName);
                        }
                    }
                }
            }
        }
        if (inwardJourney != null) {
            // ticketTypeIndexIn is only applied when the book model has an inward journey.
            TrainPalTicketsModel inwardTickets = inwardJourney.getTickets().get(ticketTypeIndexIn);
            if (inwardTickets != null) {
                List<TrainPalOrderGarvoRiaModel> cardModelList = inwardTickets.getRailCards();
                if (!CommonUtils.isEmptyOrNull(cardModelList)) {
                    for (int i = 0; i < cardModelList.size(); i++) {
                        String effectCardName = cardModelList.get(i).getName();
                        if (!effectDisCountCards.contains(effectCardName)) {
                            effectDisCountCards.add(effectCardName);
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(78956);
        return effectDisCountCards;
    }

    /**
     * Keeps only coupons in GBP (ignoring case), in their original order. Null or empty input
     * gives an empty list.
     */
    private ArrayList<TrainPalCouponListModel> getUKCouponList(ArrayList<TrainPalCouponListModel> arrayList) {
        AppMethodBeat.i(79007);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 17311, new Class[]{ArrayList.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            ArrayList result = (ArrayList) proxyResult.result;
            AppMethodBeat.o(79007);
            return result;
        }
        ArrayList<TrainPalCouponListModel> trainPalCouponListModelArrayList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(arrayList)) {
            for (int i = 0; i < arrayList.size(); ++i) {
                TrainPalCouponListModel trainPalCouponListModel = arrayList.get(i);
                if ("GBP".equalsIgnoreCase(trainPalCouponListModel.getCurrency())) {
                    trainPalCouponListModelArrayList.add(trainPalCouponListModel);
                }
            }
        }
        AppMethodBeat.o(79007);
        return trainPalCouponListModelArrayList;
    }

    /**
     * Also stores the result in totalprice. A one-way trip or an outward R fare uses the outward
     * price alone. Otherwise the outward and inward prices are summed and passed through
     * PriceUtils.toFixedNumber, e.g. 12.50 and 20.25 sum to 32.75 before formatting.
     */
    private String getTotalPrice() {
        AppMethodBeat.i(78981);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17285, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(78981);
            return result;
        }
        if (inwardJourneyModel == null) {
            totalprice = outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + "";
        } else {
            if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")){
                totalprice = outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + "";
            }else{
                totalprice = PriceUtils.toFixedNumber(outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getPrice()) + "";
            }
        }
        AppMethodBeat.o(78981);
        return totalprice;
    }


    /**
     * 获取有效的railcard值
     */
    private int getValidRailcardsCount() {
        // Counts garvoria entries of the selected fare. On a return, each card code keeps the
        // entry with the larger count from either leg and the counts are summed. For example,
        // outward {A:2, B:1} and inward {A:1, C:1} give 2+1+1 = 4. A one-way trip sums the outward
        // counts.
        AppMethodBeat.i(78992);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17296, new Class[0], int.class);
        if (proxyResult.isSupported) {
            int result = (Integer) proxyResult.result;
            AppMethodBeat.o(78992);
            return result;
        }
        int count = 0;
        try {
            if (inwardJourneyModel != null) {
                List<TrainPalOrderGarvoRiaModel> outGarvoRiaModels = outwardJourneyModel.getTickets().get(ticketTypeIndex).getRailCards();
                List<TrainPalOrderGarvoRiaModel> inGarvoRiaModels = inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getRailCards();
                List<TrainPalOrderGarvoRiaModel> allRailcards = new ArrayList<>();

                if (outGarvoRiaModels == null) {
                    outGarvoRiaModels = new ArrayList<>();
                }
                if (inGarvoRiaModels == null) {
                    inGarvoRiaModels = new ArrayList<>();
                }

                // 同一种卡在往返程中取数量较多的一程
                Map<String, TrainPalOrderGarvoRiaModel> map = new HashMap<>();
                // Within the outward list, a later entry with the same card code replaces an
                // earlier one.
                for (int i = 0; i < outGarvoRiaModels.size(); i++) {
                    TrainPalOrderGarvoRiaModel garvoRia = outGarvoRiaModels.get(i);
                    map.put(garvoRia.getCardCode(), garvoRia);
                }

                for (int i = 0; i < inGarvoRiaModels.size(); i++) {
                    TrainPalOrderGarvoRiaModel garvoRia = inGarvoRiaModels.get(i);
                    // An inward entry replaces the stored one only when its count is strictly
                    // larger, so a tie keeps the outward entry.
                    if (map.get(garvoRia.getCardCode()) != null) {
                        if (garvoRia.getCardCount() > map.get(garvoRia.getCardCode()).getCardCount()) {
                            map.put(map.get(garvoRia.getCardCode()).getCardCode(), garvoRia);
                        }
                    } else {
                        map.put(garvoRia.getCardCode(), garvoRia);
                    }
                }

                // The map's iteration order is irrelevant because the values are only summed.
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, TrainPalOrderGarvoRiaModel> entry = (Map.Entry<String, TrainPalOrderGarvoRiaModel>) iterator.next();
                    allRailcards.add(entry.getValue());
                }

                for (int i = 0; i < allRailcards.size(); i++) {
                    count += allRailcards.get(i).getCardCount();
                }
            } else {
                List<TrainPalOrderGarvoRiaModel> outGarvoRiaModels = outwardJourneyModel.getTickets().get(ticketTypeIndex).getRailCards();
                if (!CommonUtils.isEmptyOrNull(outGarvoRiaModels)) {
                    for (int i = 0; i < outGarvoRiaModels.size(); i++) {
                        count += outGarvoRiaModels.get(i).getCardCount();
                    }
                }
            }
        } catch (Exception ex) {

        }

        AppMethodBeat.o(78992);
        return count;
    }

    /**
     * Loads the split row texts. The success text gets a trailing space so the appended price has
     * a gap before it.
     */
    private void initSplitString() {
        AppMethodBeat.i(78948);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17252, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(78948);
            return;
        }
        str_split_default = TPI18nUtil.getString(2131770011, new Object[0]);
        str_split_ing = TPI18nUtil.getString(2131770009, new Object[0]);
        // splitCallBack appends the cheapest split price to this text.
        str_split_success = TPI18nUtil.getString(2131769979, new Object[0]) + " ";
        str_split_failed = TPI18nUtil.getString(2131767552, new Object[0]);
        AppMethodBeat.o(78948);
    }

    /**
     * Return trips only. Drops every outward R fare whose fare ID matches no inward fare, and
     * every inward R fare whose fare ID matches no outward fare, comparing IDs case-insensitively.
     * The lists changed are the ones held by detailResponseModel_init.
     */
    private void removeTickets() {
        AppMethodBeat.i(78963);
        if (!(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17267, new Class[0], Void.TYPE)).isSupported) {
            List<TrainPalTicketsModel> tickets = new ArrayList<>();
            List<TrainPalTicketsModel> notContainTickets = new ArrayList<>();
            List<TrainPalTicketsModel> packageTickets_Return_inward = new ArrayList<>();
            // Both passes collect their tickets before anything is removed, so the second pass
            // still compares against the full outward list.
            if (detailResponseModel_init.getData().getInwardJourney() != null) {
                for (int i = 0; i < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); i++) {
                    if (detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                        // A ticket is marked only after the last opposite fare fails to match, and
                        // a match stops the loop. When the opposite list is empty the loop never
                        // runs and the fare is kept.
                        for (int j = 0; j < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); j++) {
                            if (!detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getInwardJourney().getTickets().get(j).getFareID())) {
                                if (j == detailResponseModel_init.getData().getInwardJourney().getTickets().size() - 1) {
                                    notContainTickets.add(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i));
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }

                for (int i = 0; i < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); i++) {
                    if (detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                        for (int j = 0; j < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); j++) {
                            if (!detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(j).getFareID())) {
                                if (j == detailResponseModel_init.getData().getOutwardJourney().getTickets().size() - 1) {
                                    packageTickets_Return_inward.add(detailResponseModel_init.getData().getInwardJourney().getTickets().get(i));
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                if (notContainTickets.size() != 0) {
                    for (int i = 0; i < notContainTickets.size(); i++) {
                        // List.remove(Object) drops the first element equal to each marked ticket.
                        detailResponseModel_init.getData().getOutwardJourney().getTickets().remove(notContainTickets.get(i));
                    }
                }
                if (packageTickets_Return_inward.size() != 0) {
                    for (int i = 0; i < packageTickets_Return_inward.size(); i++) {
                        detailResponseModel_init.getData().getInwardJourney().getTickets().remove(packageTickets_Return_inward.get(i));
                    }
                }
            }
        }
        AppMethodBeat.o(78963);
    }

    private void requestCreateOrder() {
        AppMethodBeat.i(78973);
        if (!(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17277, new Class[0], Void.TYPE)).isSupported) {
            // A new request model is built on every tap, so nothing from an earlier attempt
            // carries over.
            this.createOrderRequestModel = new TrainPalCreateOrderRequestModel();
            TrainPalCreateOrderRequestDataModel data = new TrainPalCreateOrderRequestDataModel();
            data.setEmail(this.emailEdit.getText().toString().trim());
            data.setPassengerName(this.nameEdit.getText().toString().trim());
            data.setListID(this.detailResponseModel_init.getData().getListID());
            data.setTicketingOption(this.ticketingOption);
            data.setSource(this.trainUkLocalBookModel.getSearchListRequestModel().getData().getSource());
            TrainPalTicketInfoModel mTicketInfo = new TrainPalTicketInfoModel();
            mTicketInfo.setOutwardJourneyID(this.outwardJourneyModel.getID());
            TrainPalJourneysModel trainPalJourneysModel = this.inwardJourneyModel;
            mTicketInfo.setInwardJourneyID(trainPalJourneysModel == null ? null : trainPalJourneysModel.getID());
            // Same fare rule as getRequestTicketInfoModel: the outward fare ID goes into
            // PackageFareId. On a return, ReturnPackageFareId ends as the outward fare ID for an R
            // fare, otherwise the selected inward fare ID.
            mTicketInfo.setPackageFareId(this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareID());
            if (this.inwardJourneyModel != null) {
                mTicketInfo.setReturnPackageFareId(this.inwardJourneyModel.getID());
                if (this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                    mTicketInfo.setReturnPackageFareId(this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareID());
                } else {
                    mTicketInfo.setReturnPackageFareId(this.inwardJourneyModel.getTickets().get(this.ticketTypeIndexIn).getFareID());
                }
            }
            mTicketInfo.setPreferenceList(getSeatPrefrenceList());
            data.setTicketInfo(mTicketInfo);
            // An empty code when no coupon is applied.
            data.setCouponCode(this.trainBookPriceModel.getCouponCode());
            data.setXProductList(setXProductIDList());
            data.setOriginOrderInfo(this.trainUkLocalBookModel.getSearchListRequestModel().getData().getOriginOrderInfo());
            this.createOrderRequestModel.setData(data);
            // Name and email are saved before the request is sent, so setTravellerInfo prefills
            // them next time even if this order fails.
            Login.setBookEmail(this, this.emailEdit.getText().toString().trim());
            Login.setBookName(this, this.nameEdit.getText().toString().trim());
            // onFail stops this loading indicator. On success it stays up until the payment check
            // or the repeat-order dialog stops it.
            StartLoading(TPI18nUtil.getString(2131767375, new Object[0]));
            ServiceInfoUtil.setServiceInfo(this.trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartNormal");
            ServiceInfoUtil.setServiceInfo(this.trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCart");
            TrainService.getInstance().requestHighChangeCreateOrder(this, this.createOrderRequestModel, new CallBack<TrainPalCreateOrderResponseModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

            public void onFail(int errorType, String errorDesc) {
                AppMethodBeat.i(78915);
                if (PatchProxy.proxy(new Object[]{new Integer(errorType), errorDesc}, this, changeQuickRedirect, false, 17341, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78915);
                    return;
                }
                // Responses that arrive after the activity is finishing are ignored.
                if (isFinishing()) {
                    AppMethodBeat.o(78915);
                    return;
                }
                StopLoading();
                showEnsureDialog(TPI18nUtil.getString(2131766345, new Object[0]));
                AppMethodBeat.o(78915);
            }

            public void onSuccess(String sourceName, TrainPalCreateOrderResponseModel mPalModel) {
                AppMethodBeat.i(78914);
                if (PatchProxy.proxy(new Object[]{sourceName, mPalModel}, this, changeQuickRedirect, false, 17340, new Class[]{String.class, TrainPalCreateOrderResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78914);
                    return;
                }
                if (isFinishing()) {
                    AppMethodBeat.o(78914);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "CreateOrder", "" + mPalModel.getData().getPlaceID(), trainUkLocalBookModel.getJourneyStyle());
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartNormalSuc");
                ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartSuc");
                TPHighChangeBookActivity.this.addFirebaseOrderPlace();
                // Return code "501" opens the repeat-order dialog so the user decides whether to
                // go on. Any other code goes straight to payment.
                if ("501".equalsIgnoreCase(mPalModel.getResponseStatus().getRetCode())) {
                    TPHighChangeBookActivity.this.showCheckRepeatCreateOrderDialog(mPalModel);
                } else {
                    TPHighChangeBookActivity.this.onCreateOrderResponse(mPalModel);
                }
                AppMethodBeat.o(78914);
            }
        });
        }
        AppMethodBeat.o(78973);
    }

    /**
     * Asks for supplier notice tips for this list. The request holds both journey IDs, the ticket
     * type of every ticket on each leg, the supply markers OUT and IN, and each segment's operator
     * company. The lists are flat: an outward leg with 3 tickets and an inward leg with 2 give 5
     * ticket types and the supply types [OUT, IN].
     */
    private void requestNoticeTip(TrainPalSearchDetailDataModel dataModel) {
        AppMethodBeat.i(78985);
        if (!(PatchProxy.proxy(new Object[]{dataModel}, this, changeQuickRedirect, false, 17289, new Class[]{TrainPalSearchDetailDataModel.class}, Void.TYPE)).isSupported) {
            TrainPalJourneysModel outwardJourney = dataModel.getOutwardJourney();
            TrainPalJourneysModel inwardJourney = dataModel.getInwardJourney();

            List<String> tipIds = new ArrayList<>();
            List<String> tipSubName = new ArrayList<>();
            List<String> tipSupplyType = new ArrayList<>();
            List<String> tipTicketType = new ArrayList<>();

            if (outwardJourney != null) {
                tipIds.add(outwardJourney.getID());

                List<TrainPalTicketsModel> outwardTickets = outwardJourney.getTickets();

                for (int j = 0; j < outwardTickets.size(); j++) {
                    tipTicketType.add(outwardTickets.get(j).getTicketType());
                }

                tipSupplyType.add("OUT");

                List<TrainPalSegmentModel> outwardSegmentList = outwardJourney.getSegmentList();

                if (outwardSegmentList != null) {

                    for (int k = 0; k < outwardSegmentList.size(); k++) {

                        tipSubName.add(outwardSegmentList.get(k).getOperatorCompany());
                    }
                }

            }
            if (inwardJourney != null) {
                tipIds.add(inwardJourney.getID());

                List<TrainPalTicketsModel> inwardTickets = inwardJourney.getTickets();

                for (int l = 0; l < inwardTickets.size(); l++) {
                    tipTicketType.add(inwardTickets.get(l).getTicketType());
                }

                tipSupplyType.add("IN");

                List<TrainPalSegmentModel> inwardSegmentList = inwardJourney.getSegmentList();

                if (inwardSegmentList != null) {
                    for (int m = 0; m < inwardSegmentList.size(); m++) {
                        tipSubName.add(inwardSegmentList.get(m).getOperatorCompany());
                    }
                }
            }
            TPNoticeTipRequestDataModel tpNoticeTipRequestDataModel = new TPNoticeTipRequestDataModel();
            tpNoticeTipRequestDataModel.setTipType(Constants.TIP_TYPE_PRODUCT);
            tpNoticeTipRequestDataModel.setTipSubType(Constants.TIP_SUB_TYPE_SUPPLIER);
            tpNoticeTipRequestDataModel.setListId(dataModel.getListID());
            tpNoticeTipRequestDataModel.setTipId(tipIds);
            tpNoticeTipRequestDataModel.setTipSubName(tipSubName);
            tpNoticeTipRequestDataModel.setTipSupplyType(tipSupplyType);
            tpNoticeTipRequestDataModel.setTicketType(tipTicketType);
            TPNoticeTipRequestModel noticeTipRequestModel = new TPNoticeTipRequestModel();
            noticeTipRequestModel.setData(tpNoticeTipRequestDataModel);
            TrainService.getInstance().requestNoticeTip(mContext, noticeTipRequestModel, new CallBack<TPNoticeTipResponseModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onSuccess(String sourceName, TPNoticeTipResponseModel mPalModel) {
                    AppMethodBeat.i(78920);
                    if (PatchProxy.proxy(new Object[]{sourceName, mPalModel}, this, changeQuickRedirect, false, 17346, new Class[]{String.class, TPNoticeTipResponseModel.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(78920);
                        return;
                    }
                    // Responses for a killed activity are dropped.
                    if (CommonUtils.isActivityKilled(TPHighChangeBookActivity.this)) {
                        AppMethodBeat.o(78920);
                        return;
                    }
                    TPNoticeTipResponseDataModel data = mPalModel.getData();
                    if (data != null) {
                        // Empty tips leave the notice views as they were.
                        if (!CommonUtils.isEmptyOrNull(data.getTips())) {
                            boolean hasMergeJourneyInfo = true;
                            // This is read before the notice views change, so it reflects the
                            // journey info state as it came in.
                            if (tvJourneyInfo.getVisibility() != View.VISIBLE) {
                                hasMergeJourneyInfo = false;
                            }
                            // The notice rounds only its lower corners. When the journey-info line
                            // was visible, its corners are squared so the two read as one block.
                            rlJourneyInfo.setBackgroundColor(getResources().getColor(2131035280));
                            noticeLine.setVisibility(View.VISIBLE);
                            tvJourneyNotice.setVisibility(View.VISIBLE);
                            // The link text is appended only when the response carries a redirect
                            // URL, and a tap opens that URL.
                            tvJourneyNotice.setText(String.format("%s%s", data.getTips(), CommonUtils.isEmptyOrNull(data.getRedirectUrl()) ? "" : TPI18nUtil.getString(2131767488, new Object[0])));
                            tvJourneyNotice.setOnClickListener(v -> openNoticeRedirect(data, v));
                            float radius = getResources().getDimension(2131099836);
                            RoundViewHelper.setRoundTextView(tvJourneyNotice, new float[]{0, 0, 0, 0, radius, radius, radius, radius}, 2131034266);
                            if (hasMergeJourneyInfo) {
                                RoundViewHelper.setRoundTextView(tvJourneyInfo, new float[]{0, 0, 0, 0, 0, 0, 0, 0}, 2131034266);
                            }
                        } else {
                            AppMethodBeat.o(78920);
                            return;
                        }
                    }
                    AppMethodBeat.o(78920);
                }

                // A failed request leaves the notice hidden.
                public void onFail(int errorType, String errorDesc) {
                }

                private void openNoticeRedirect(TPNoticeTipResponseDataModel data, View v) {
                    AppMethodBeat.i(78922);
                    if (PatchProxy.proxy(new Object[]{data, v}, this, changeQuickRedirect, false, 17348, new Class[]{TPNoticeTipResponseDataModel.class, View.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(78922);
                        return;
                    }
                    ActivityPalHelper.showJsCommonActivity(mContext, data.getRedirectUrl());
                    AppMethodBeat.o(78922);
                }
            });
        }
        AppMethodBeat.o(78985);
    }

    /**
     * Loads live details for the booked journeys with the need-live flag set, then renders again
     * through setData.
     */
    private void requestTrainDetails() {
        final TrainPalSearchDetailRequestModel model = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel data = new TrainPalSearchDetailRequestDataModel();
        data.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        data.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneyID());
        data.setListID(trainUkLocalBookModel.getListID());
        data.setNeedLive(true);
        model.setData(data);
        // Set before sending so taps on the journey blocks do not start a second request.
        isShowDetail = true;

        TrainService.getInstance().requestSearchDetails(this, "uk/api/v1/search/detail", model, new CallBack<TrainPalSearchDetailResponseModel>() {
            @Override
            public void onSuccess(String requestTag, TrainPalSearchDetailResponseModel responseModel) {

                mMainLayout.setVisibility(View.VISIBLE);

                // The live response's ticket lists are replaced with the entry-time ones, so the
                // fares filtered by removeTickets and the indexes already chosen keep pointing at
                // the same tickets.
                responseModel.getData().getOutwardJourney().setTickets(detailResponseModel_init.getData().getOutwardJourney().getTickets());

                if (responseModel.getData().getInwardJourney() != null) {
                    responseModel.getData().getInwardJourney().setTickets(detailResponseModel_init.getData().getInwardJourney().getTickets());
                }
                detailResponseModel = responseModel;

                // tag 2 adds the journey hint and notice request to the render and skips option
                // building. tag_ticketOpinion 3 keeps the ticketing option the user has.
                tag = 2;
                tag_ticketOpinion = 3;
                String sCurency = responseModel.getData().getCurrency();
                if (!CommonUtils.isEmptyOrNull(sCurency)) {
                    currency = sCurency;
                }
                // A tap on the outward block while details were loading set this flag, so the
                // outward tracker (data type 1) opens now.
                if (isOutDialogShowing) {
                    StopLoading();
                    isOutDialogShowing = false;
                    TPLocalLiveTrackerParamModel trackerParamModel = new TPLocalLiveTrackerParamModel();
                    trackerParamModel.setEnterType(3);
                    trackerParamModel.setDataType(1);
                    // The response timestamp has to be a numeric string, since Long.parseLong
                    // throws otherwise.
                    trackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    trackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                    trackerParamModel.setSearchDetailRequestModel(model);
                    RouterHelper.gotoLiveTracker(trackerParamModel);
                } else {
                    if (isReturnDialogShowing) {
                        StopLoading();
                        isReturnDialogShowing = false;
                        TPLocalLiveTrackerParamModel trackerParamModel = new TPLocalLiveTrackerParamModel();
                        trackerParamModel.setEnterType(3);
                        trackerParamModel.setDataType(2);
                        trackerParamModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                        trackerParamModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                        trackerParamModel.setSearchDetailRequestModel(model);
                        RouterHelper.gotoLiveTracker(trackerParamModel);
                    }
                }
                // detailResponseModel was just assigned, so the live model is rendered.
                TPHighChangeBookActivity.this.setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
            }

            @Override
            public void onFail(int resultCode, String showMessage) {
                // Failure clears isShowDetail so the next tap can retry. The dialog flags stay set
                // until a later success uses them.
                StopLoading();
                isShowDetail = false;
            }
        });
    }

    /**
     * Central render step. It assigns the current journeys and then fills every section in order.
     * A null model or data is ignored.
     */
    private void setData(TrainPalSearchDetailResponseModel model) {
        if (model == null || model.getData() == null) {
            return;
        }
        TrainPalJourneysModel outwardJourney;
        TrainPalSearchDetailDataModel data = model.getData();
        outwardJourney = data.getOutwardJourney();
        inwardJourneyModel = data.getInwardJourney();
        outwardJourneyModel = outwardJourney;
        // Only on entry: setTicketID builds the options and sets the ticket indexes that the price
        // and ticket sections read next, so it has to run before them.
        if (tag == 1) {//第一次进入页面
            setTicketID(model.getData().getOutwardJourney(), model.getData().getInwardJourney());
        }
        if (inwardJourneyModel != null) {
            setReturnData(outwardJourney, inwardJourneyModel);
        } else {
            setSingleData(outwardJourney);
        }
        // setOutward hides the return block and setInward re-shows it for a return, so this order
        // matters.
        setOutward(outwardJourney);
        setInward(inwardJourneyModel);

        // The journey hint and notice request run only on later renders, never on the first one
        // from intent data.
        if (tag == 2) {
            setJourneyHint(data);
            requestNoticeTip(data);
        }

        setPassengerAndCard(outwardJourney, inwardJourneyModel);
        if (tag_ticketOpinion == 1 || tag_ticketOpinion == 2) {
            setRadio(outwardJourney, inwardJourneyModel);
        }
        setSeatAndTransfer(outwardJourney, inwardJourneyModel);
        setPrice(inwardJourneyModel);

        // Runs after the price sections so that automatic coupon selection compares against the
        // current ticket price.
        if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0) {
            setCouponInfo(trainPalCouponListModels);
        }
    }


    /**
     * Measures the view with unspecified specs to get its natural height, then opens the view to
     * that height or closes it with DropAnim.
     */
    private void setExpandOrCollapse(View view, boolean isExpand) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();
        if (isExpand) {
            DropAnim.getInstance().animateOpen(view,targetHeight);
        } else {
            DropAnim.getInstance().animateClose(view);
        }
    }

    /**
     * Rebuilds the pay sheet from the price model, currency and garvoria names. It runs in
     * initView before any price is written, and priceText is fetched here from the sheet's bottom
     * view, so later price writes go to the current sheet.
     */
    private void setBottomLayout() {
        TPPaySheetModel model = new TPPaySheetModel();
        model.setPriceModel(trainBookPriceModel);
        model.setCurency(currency);
        model.setGarvoRiaList(getTicketsEffectRailCards());
        priceText = (TextView) bottom_sheet.getBottomView().findViewById(R.id.priceText);

        // The pay button logs whether an email is filled in and the time since page setup, then
        // calls createOrder.
        bottom_sheet.setTPPaySheetModel(model).setOnBottomButtonClickListener(v -> {
            ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity",
                    "payBtn", StringUtil.emptyOrNull(emailEdit.getText().toString())? "" : "Exist Email");
            ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "payBtnTime", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
            TPHighChangeBookActivity.this.createOrder();
        }).build();
    }

    /**
     * Arguments are the mobile, e-ticket and at-station boxes, in that order. The second one sets
     * cb_e_ticket.
     */
    private void setCheckBoxSelect(boolean cb_m_ticket_check, boolean cb_r_ticket_check, boolean cb_at_station_check) {
        this.cb_m_ticket.setChecked(cb_m_ticket_check);
        this.cb_e_ticket.setChecked(cb_r_ticket_check);
        this.cb_at_station.setChecked(cb_at_station_check);
    }

    /**
     * Picks a coupon automatically. Among GBP coupons, one is eligible when valid status is 1,
     * deduction mode 1, strategy type 3, status "UN_USED", and its first strategy has deduction
     * type 0 with a start amount at most the ticket price. Eligible coupons are sorted with
     * TrainPalCouponListModelComparator and the first is applied. For example, with a ticket price
     * of 30, starts of 20 and 40 leave only the first.
     */
    private void setCouponInfo(ArrayList<TrainPalCouponListModel> trainPalCouponListModels) {
        // Only the parameter is reassigned, so the field list keeps its full contents.
        trainPalCouponListModels = getUKCouponList(trainPalCouponListModels);
        TrainPalCouponListModelComparator lengthComparator = new TrainPalCouponListModelComparator();
        ArrayList<TrainPalCouponListModel> coupons = new ArrayList<>();
        // Without coupons, any previously applied coupon is cleared and the total is shown again.
        if (trainPalCouponListModels == null || trainPalCouponListModels.size() == 0) {
            trainBookPriceModel.setCouponCode("");
            trainBookPriceModel.setCouponPrice(0);
            priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()), currency));
            couponPreText.setText(TPI18nUtil.getString(R.string.key_foc_ticket_no_coupon));
            couponPriceText.setText("");
            return;
        }
        for (int i = 0; i < trainPalCouponListModels.size(); i++ ) {
            TrainPalCouponListModel trainPalCouponListModel = trainPalCouponListModels.get(i);
            if (trainPalCouponListModel.getValidStatus() == 1 && trainPalCouponListModel.getDeductionMode() == 1 && trainPalCouponListModel.getDeductionStrategyType() == 3 && trainPalCouponListModel.getDeductionStrategyList()!=null && !trainPalCouponListModel.getDeductionStrategyList().isEmpty() && trainPalCouponListModel.getStatus().equalsIgnoreCase("UN_USED")) {
                // Only the first deduction strategy of each coupon is checked.
                if (trainPalCouponListModel.getDeductionStrategyList().get(0).getDeductionType() == 0 && trainBookPriceModel.getTicketPrice() >= trainPalCouponListModel.getDeductionStrategyList().get(0).getStartAmount()) {
                    coupons.add(trainPalCouponListModel);
                }
            }
        }
        if (coupons.size() == 0) {
            trainBookPriceModel.setCouponCode("");
            trainBookPriceModel.setCouponPrice(0);
            priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()), currency));
            couponPreText.setText(TPI18nUtil.getString(R.string.key_foc_ticket_no_coupon));
            couponPriceText.setText("");
            return;
        }
        Collections.sort(coupons, lengthComparator);
        // The coupon price is the first strategy's deduction amount, and the total is shown again
        // after it is set.
        trainBookPriceModel.setCouponCode(coupons.get(0).getCouponCode());
        trainBookPriceModel.setCouponPrice(coupons.get(0).getDeductionStrategyList().get(0).getDeductionAmount());
        couponPreText.setText(TPI18nUtil.getString(R.string.key_foc_ticket_coupon_preferential));
        couponPriceText.setText(TPI18nUtil.getString(R.string.key_foc_ticket_coupon_prices, PriceUtils.toFixedPrice(trainBookPriceModel.getCouponPrice(), currency)));
        priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()), currency));

    }

    private void setDBCouponInfo() {
        // Coupons are only shown to logged-in users
        if (!Login.isLogin()) {
            couponTextLayout.setVisibility(View.GONE);
            ticketCouponQuest.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the extra-product list and shows the first product. The floating hint is shown only on
     * the first visit: while the stored flag is false it becomes visible and the flag is set to
     * true; on later visits it stays hidden.
     */
    private void requestXProduct() {
        TPXProductRequestModel requestModel = new TPXProductRequestModel();
        TPXProductRequestDataModel dataModel = new TPXProductRequestDataModel();
        requestModel.setData(dataModel);
        TrainService.getInstance().requestGetXProductList(mContext, requestModel, new CallBack<TPXProductResponseModel>() {
            @Override
            public void onSuccess(String requestTag, TPXProductResponseModel responseModel) {
                if (responseModel != null && responseModel.getData()!=null) {
                    List<TPXProductModel> products = responseModel.getData().getProducts();
                    if (!CommonUtils.isEmptyOrNull(products)) {
                        layout_x_product.setVisibility(View.VISIBLE);
                        if (!LocalStoreUtils.getIsShowXProductFloatView()) {
                            tpxProductFloatView.setVisibility(View.VISIBLE);
                            LocalStoreUtils.setIsShowXProductFloatView(true);
                        }else{
                            tpxProductFloatView.setVisibility(View.GONE);
                        }
                        xProduct = products.get(0);
                        TPHighChangeBookActivity.this.setXProduct(xProduct);
                    }else{
                        layout_x_product.setVisibility(View.GONE);
                        tpxProductFloatView.setVisibility(View.GONE);
                    }

                }else{
                    layout_x_product.setVisibility(View.GONE);
                    tpxProductFloatView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int resultCode, String showMessage) {
                if(CommonUtils.isActivityKilled(TPHighChangeBookActivity.this)){
                    return;
                }
                layout_x_product.setVisibility(View.GONE);
                tpxProductFloatView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the fare block for a return. An outward fare of source R is named, priced and
     * described from the outward ticket alone and both remaining-count tags are hidden. Otherwise
     * the outward and inward tickets are combined.
     */
    private void setReturnData(TrainPalJourneysModel outroute, TrainPalJourneysModel inroute) {

        sglImage.setBackgroundResource(2131165337);
        TrainPalTicketsModel ticketsModel = outroute.getTickets().get(ticketTypeIndex);
        if (ticketsModel.getFareSrc().equalsIgnoreCase("R")) {
            String outTicketTypeName = ticketsModel.getTicketName();
            advanceText.setText(outTicketTypeName);
            String p = PriceUtils.toFixedPrice(ticketsModel.getPrice(), currency);
            String ssss = TPI18nUtil.getString(2131766666) + " <font color='#538CFB'>" +p + "</font>";
            advanceClassText.setText(Html.fromHtml(ssss));
            // The ticket price is set before getTotal is read for the bottom price.
            trainBookPriceModel.setTicketPrice(ticketsModel.getPrice());
            priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal())
                    , currency));
            advancePriceText.setText(PriceUtils.toFixedPrice(ticketsModel.getPrice(), currency));
            cheapestPrice = ticketsModel.getPrice();
            String buildTicketTypeDescriptionText = MyTextUtils.buildTicketTypeDescriptionByPeriod(2, outTicketTypeName, ticketsModel.
                    getValidPeriod(), ticketsModel.getDescription());
            advanceTypeText.setText(Html.fromHtml(buildTicketTypeDescriptionText));

            mTvOutLimited.setVisibility(View.GONE);
            mTvReturnLimited.setVisibility(View.GONE);
        } else {
            TrainPalTicketsModel ticketsModels = inroute.getTickets().get(ticketTypeIndexIn);

            String outTicketTypeName = ticketsModel.getTicketName();
            String inTicketTypeName = ticketsModels.getTicketName();

            String outTicketTypeNew = outTicketTypeName;
            String inTicketTypeNew = inTicketTypeName;

            // Advance fares get an extra string appended, and the two names are joined as
            // "outward\n+inward".
            if (outTicketTypeName.contains("Advance")) {

                outTicketTypeNew = outTicketTypeNew + TPI18nUtil.getString(2131767582);
            }
            if (inTicketTypeName.contains("Advance")) {
                inTicketTypeNew = inTicketTypeNew + TPI18nUtil.getString(2131767582);
            }
            String ticketname = outTicketTypeNew + "\n+" + inTicketTypeNew;

            if (isCheapest) {
                advanceText.setText(TPI18nUtil.getString(2131765138));
            } else {
                advanceText.setText(TPI18nUtil.getString(2131769513) );
            }

            // The option price is the sum of both legs, e.g. 15.00 + 22.50 = 37.50. It is shown in
            // the class line and the price text, and stored in the price model and cheapestPrice.
            String p = PriceUtils.toFixedPrice(ticketsModel.getPrice() + ticketsModels.getPrice(),
                    currency);
            String ssss = TPI18nUtil.getString(2131766666) + " <font color='#538CFB'>" +p + "</font>";
            advanceClassText.setText(Html.fromHtml(ssss));
            trainBookPriceModel.setTicketPrice(ticketsModel.getPrice() + ticketsModels.getPrice());
            priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal())
                    , currency));
            advancePriceText.setText(PriceUtils.toFixedPrice(
                    ticketsModel.getPrice() + ticketsModels.getPrice(), currency));
            cheapestPrice = ticketsModel.getPrice() + ticketsModels.getPrice();

            String tktzdes = ticketsModel.getDescription() + "\n" +
                    ticketsModels.getDescription();

            advanceTypeText.setText(ticketname);
            // Remaining-count tag for Advance fares. A count of -1 hides it, 9 or more shows a
            // fixed text, and any other count shows the count followed by a label. For example, 3
            // gives "3 " and the label, and 12 gives the fixed text. The emptiness check on the
            // count's string form always passes, since an int always prints digits.
            if (ticketsModel.getTicketName().contains("Advance")) {
                mTvOutLimited.setVisibility(View.VISIBLE);
                String outboundLimited = "";
                if (!StringUtil.emptyOrNull("" + ticketsModel.getTicketCount())) {
                    if (ticketsModel.getTicketCount() > 1) {
                        outboundLimited = ticketsModel.getTicketCount() + " " + TPI18nUtil.getString(2131769994);
                    } else if (ticketsModel.getTicketCount() == -1) {
                        mTvOutLimited.setVisibility(View.GONE);
                    } else {
                        outboundLimited = ticketsModel.getTicketCount() + " " + TPI18nUtil.getString(2131769994);
                    }
                } else {
                    mTvOutLimited.setVisibility(View.GONE);
                }

                if (ticketsModel.getTicketCount() >= 9) {
                    outboundLimited = TPI18nUtil.getString(2131767306);
                }
                mTvOutLimited.setText(outboundLimited);
            } else {
                mTvOutLimited.setVisibility(View.GONE);
            }


            // Same remaining-count rules for the inward fare.
            if (ticketsModels.getTicketName().contains("Advance")) {
                mTvReturnLimited.setVisibility(View.VISIBLE);
                String outboundLimited = "";

                if (!StringUtil.emptyOrNull("" + ticketsModels.getTicketCount())) {
                    if (ticketsModels.getTicketCount() > 1) {
                        outboundLimited = ticketsModels.getTicketCount() + " " + TPI18nUtil.getString(2131769994);
                    } else if (ticketsModels.getTicketCount() == -1) {
                        mTvReturnLimited.setVisibility(View.GONE);
                    } else {
                        outboundLimited = ticketsModels.getTicketCount() + " " + TPI18nUtil.getString(2131769994);
                    }
                } else {
                    mTvReturnLimited.setVisibility(View.GONE);
                }
                if (ticketsModels.getTicketCount() >= 9) {
                    outboundLimited = TPI18nUtil.getString(2131767306);
                }
                mTvReturnLimited.setText(outboundLimited);
            } else {
                mTvReturnLimited.setVisibility(View.GONE);
            }
        }
        advanceTypeContentText.setVisibility(View.GONE);

    }

    /**
     * Only the cheapest label's visibility depends on isCheapest.
     */
    private void setPrice(TrainPalJourneysModel outroute) {
        if (isCheapest) {
            cheapestText.setVisibility(View.VISIBLE);
            advancePriceText.setTextColor(getResources().getColor(2131034410));
        } else {
            cheapestText.setVisibility(View.GONE);
            advancePriceText.setTextColor(getResources().getColor(2131034410));
        }


    }


    /**
     * Sets the journey-info line from the segment modes of both legs. When there are no segments
     * it returns and leaves the views as they are.
     */
    private void setJourneyHint(TrainPalSearchDetailDataModel info) {
        List<TrainPalSegmentModel> segmentModelList = new ArrayList<>();
        TrainPalJourneysModel outroute = info.getOutwardJourney();
        if (outroute != null && outroute.getSegmentList() != null) {
            segmentModelList.addAll(outroute.getSegmentList());
        }

        TrainPalJourneysModel inroute = info.getInwardJourney();
        if (inroute != null && inroute.getSegmentList() != null) {
            segmentModelList.addAll(inroute.getSegmentList());
        }
        if (CommonUtils.isEmptyOrNull(segmentModelList))
            return;
        boolean isAllBusOrcoach = true;
        boolean isOtherMode = false;

        // All BUS or COACH segments give the bus notice. Otherwise any mode outside TRAIN, WALK,
        // TUBE, METRO, UNDERGROUND and TRANSFER gives the other-mode notice, and if there is none
        // the line is hidden. For example, [TRAIN, BUS] is not all bus, and BUS is outside the
        // rail set, so the other-mode notice shows.
        for (int i = 0; i < segmentModelList.size(); i++) {
            String mode = segmentModelList.get(i).getMode();
            if (mode.equalsIgnoreCase("BUS") || mode.equalsIgnoreCase("COACH")) {

            } else {
                isAllBusOrcoach = false;
            }
            if (mode.equalsIgnoreCase("TRAIN") || mode.equalsIgnoreCase("WALK") ||
                    mode.equalsIgnoreCase("TUBE") || mode.equalsIgnoreCase("METRO")
                    || mode.equalsIgnoreCase("UNDERGROUND") || mode.equalsIgnoreCase("TRANSFER")) {

            } else {
                isOtherMode = true;
            }
        }
        if (isAllBusOrcoach) {//全是长途汽车或者巴士
            rlJourneyInfo.setBackgroundColor(getResources().getColor(2131035280));
            final float radius = getResources().getDimension(2131099836);
            tvJourneyInfo.setVisibility(View.VISIBLE);
            RoundViewHelper.setRoundTextView(tvJourneyInfo, new float[]{0, 0, 0, 0, radius, radius,
                    radius, radius}, 2131034266);
            tvJourneyInfo.setText(TPI18nUtil.getString(2131767251));
            Drawable drawableRight = getResources().getDrawable(2131166235);
            // setCompoundDrawables uses the drawable's own bounds, so they are set first. Its
            // first slot is the left side.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight
                    .getMinimumHeight());
            tvJourneyInfo.setCompoundDrawables(drawableRight, null, null, null);
        } else if (isOtherMode) {//包含其他交通方式
            rlJourneyInfo.setBackgroundColor(getResources().getColor(2131035280));
            final float radius = getResources().getDimension(2131099836);
            tvJourneyInfo.setVisibility(View.VISIBLE);
            RoundViewHelper.setRoundTextView(tvJourneyInfo, new float[]{0, 0, 0, 0, radius, radius,
                    radius, radius}, 2131034266);
            tvJourneyInfo.setText(TPI18nUtil.getString(2131767260));
            tvJourneyInfo.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(2131166860);
            rlJourneyInfo.setBackground(drawable);
            tvJourneyInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the open-return block from the journey passed in (setOutward passes the outward one),
     * using ticketTypeIndex.
     */
    private void setOpenReturnInbound(TrainPalJourneysModel inroute) {
        TrainPalTicketsModel ticketsModel = inroute.getTickets().get(ticketTypeIndex);

        // Works on a clone of the parsed departure date. The last valid date is departure plus one
        // month minus one day, e.g. a departure on 15 March gives 14 April.
        Calendar calendar = (Calendar) DateUtil.getCalendarByDateStrEx(inroute.getDepartureDate())
                .clone();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        String lastdate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);

        String dateText = "";
        String directText = "";

        ticketsModel.getTicketName().toUpperCase();
        // A valid period of "1" gets one pair of texts and a bold style. Any other value shows the
        // last valid date with the normal style and negative margins.
        if ("1".equalsIgnoreCase(ticketsModel.getValidPeriod())) {
            dateText = TPI18nUtil.getString(2131770533) ;
            directText = TPI18nUtil.getString(2131769509);
            openReturnDirectText.setBackgroundResource(2131166874);
            openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, 2131034436));
            openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ViewUtils.setMargins(openReturnDirectText, 0, 0, 0, 0);
        } else {
            dateText = TPI18nUtil.getString(2131770535);
            directText = TPI18nUtil.getString(2131770817, DateUtil.getUKDate(lastdate));
            openReturnDirectText.setBackgroundResource(2131166770);
            openReturnDirectText.setTextColor(CommonUtils.getResColor(mContext, 2131034305));
            openReturnDirectText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ViewUtils.setMargins(openReturnDirectText, -(int) CommonUtils.getResDimen(mContext, 2131099867), 0, 0, -(int) CommonUtils.getResDimen(mContext, 2131099824));

        }
        if (StringUtil.emptyOrNull(dateText)) {
            openReturnDateText.setVisibility(View.GONE);
        } else {
            openReturnDateText.setVisibility(View.VISIBLE);
            openReturnDateText.setText(dateText);
        }

        if (StringUtil.emptyOrNull(directText)) {
            openReturnDirectText.setVisibility(View.GONE);
        } else {
            openReturnDirectText.setVisibility(View.VISIBLE);
            openReturnDirectText.setText(directText);
        }
        // The stations are swapped because this block describes the way back.
        openReturnfromStationText.setText(inroute.getDestination());
        openReturntoStationText.setText(inroute.getOrigin());

        openReturnLayout.setOnClickListener(null);

    }

    /**
     * Fills the outward block. When the journey is open, the open-return block is shown instead of
     * the return block.
     */
    private void setOutward(TrainPalJourneysModel outroute) {

        outViewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils
                .getMillsByDateStr(outroute.getDepartureDate()), true));
        if (outroute.isOpen()) {
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.VISIBLE);
            setOpenReturnInbound(outroute);
        } else {
            // The return block is always hidden here, and setInward shows it again for a return
            // trip.
            returnlayout.setVisibility(View.GONE);
            openReturnLayout.setVisibility(View.GONE);
        }
        outDateText.setText(DateUtil.getUKDate(outroute.getDepartureDate()));
        fromTimeText.setText(outroute.getDepartureTime());
        toTimeText.setText(outroute.getArrivalTime());
        fromStationText.setText(outroute.getOrigin());
        toStationText.setText(outroute.getDestination());
        directTimeText.setText(TPI18nUtil.getString(2131770762,
                outroute.getDuration(), outroute.getChangeInfo()));
    }

    /**
     * Fills the return block for a return trip and hides it otherwise.
     */
    private void setInward(TrainPalJourneysModel inroute) {
        if (inroute != null) {
            returnViewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils
                    .getMillsByDateStr(inroute.getDepartureDate()), true));
            returnlayout.setVisibility(View.VISIBLE);
            returnoutDateText.setText(DateUtil.getUKDate(inroute.getDepartureDate()));
            returnfromTimeText.setText(inroute.getDepartureTime());
            returntoTimeText.setText(inroute.getArrivalTime());
            returnfromStationText.setText(inroute.getOrigin());
            returntoStationText.setText(inroute.getDestination());
            returndirectTimeText.setText(TPI18nUtil.getString(2131770762,inroute.getDuration(),
                    inroute.getChangeInfo()));
        } else {
            returnlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the ticketing option from the options shared by both legs. It resets to at-station
     * (TOD) first, so a null or empty list leaves only that row, checked.
     */
    private void setRadio(TrainPalJourneysModel outroute, TrainPalJourneysModel inroute) {
        if (!CommonUtils.isEmptyOrNull(outroute.getTicketCollectionTip())) {
            layout_station_tip.setVisibility(View.VISIBLE);
            tv_station_tip.setText(outroute.getTicketCollectionTip());
        } else {
            layout_station_tip.setVisibility(View.GONE);
        }
        layout_at_station.setVisibility(View.VISIBLE);
        layout_m_ticket.setVisibility(View.GONE);
        layout_e_ticket.setVisibility(View.GONE);

        ticketingOption = "TOD";
        setCheckBoxSelect(false, false, true);
        TrainPalTicketsModel out_Ticket = outroute.getTickets().get(ticketTypeIndex);
        if (out_Ticket != null) {
            List<String> ticketOption = getTicketOptionList(outroute, inroute);
            if (ticketOption != null && ticketOption.size() > 0) {
                // A non-empty list without TOD hides the at-station row.
                layout_at_station.setVisibility(ticketOption.contains("TOD") ? View.VISIBLE : View.GONE);
                // The e-ticket row wins over the mobile row, so at most one of the two is shown.
                if (ticketOption.contains("ETICKET")) {
                    layout_e_ticket.setVisibility(View.VISIBLE);
                } else if (ticketOption.contains("MTICKET")) {
                    layout_m_ticket.setVisibility(View.VISIBLE);

                }

                // The stored preference is used when it is set and offered. Otherwise ETICKET,
                // then MTICKET, then TOD is picked. For example, with options [TOD, MTICKET] and a
                // stored ETICKET, MTICKET is chosen. A stored value outside the three keeps TOD.
                String ticketPreference = LocalStoreUtils.getTicketOpinionPreference();
                if (StringUtil.emptyOrNull(ticketPreference)
                        || (ticketPreference.equalsIgnoreCase("TOD") && !ticketOption.contains("TOD"))
                        || (ticketPreference.equalsIgnoreCase("ETICKET") && !ticketOption.contains("ETICKET"))
                        || (ticketPreference.equalsIgnoreCase("MTICKET") && !ticketOption.contains("MTICKET"))) {
                    if (ticketOption.contains("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (ticketOption.contains("MTICKET")) {
                        ticketingOption = "MTICKET";
                        setCheckBoxSelect(true, false, false);
                    } else if (ticketOption.contains("TOD")) {
                        ticketingOption = "TOD";
                        setCheckBoxSelect(false, false, true);

                    }
                } else {
                    if (ticketPreference.equalsIgnoreCase("ETICKET")) {
                        ticketingOption = "ETICKET";
                        setCheckBoxSelect(false, true, false);
                    } else if (ticketPreference.equalsIgnoreCase("MTICKET")) {
                        setCheckBoxSelect(true, false, false);
                        ticketingOption = "MTICKET";
                    } else if (ticketPreference.equalsIgnoreCase("TOD")) {
                        setCheckBoxSelect(false, false, true);
                        ticketingOption = "TOD";
                    }
                }

            }
        }
    }

    /**
     * Shows adult and child counts, joined with ", " using the plural unit kinds 2 and 3; seniors
     * are not included.
     */
    private void setPassengerAndCard(TrainPalJourneysModel outroute, TrainPalJourneysModel inroute) {
        TrainPalSearchListRequestDataModel searchListRequestDataModel = trainUkLocalBookModel
                .getSearchListRequestModel().getData();
        int adultNumber = searchListRequestDataModel.getAdult();
        int childNumber = searchListRequestDataModel.getChild();
        String passengerStr = CommonUtils.getSymbolConcatString(", ",
                PluralsUnitUtils.getCountUnit(2, adultNumber),
                PluralsUnitUtils.getCountUnit(3, childNumber));
        passengerText.setText(passengerStr);
        int garvoriaNumber = getValidRailcardsCount();
        // The garvoria icon and text are shown only when at least one valid garvoria is counted.
        if (garvoriaNumber > 0) {
            cardText.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.VISIBLE);
            cardText.setText(TPI18nUtil.getString(2131770783, garvoriaNumber));
        } else {
            cardText.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
        }
    }//乘客信息提示

    /**
     * Joins seat location, seat facing and each non-empty further item with ", " and passes the
     * result through StringUtil.deleteEndStr. For example, location "A" and facing "B" give "A,
     * B". The line is hidden when the result is empty or no seat was chosen.
     */
    private void setSeatAndTransfer(TrainPalJourneysModel journeysModel, TrainPalJourneysModel journeysModel1) {
        if (PatchProxy.proxy(new Object[]{journeysModel, journeysModel1}, this, changeQuickRedirect, false, 17292, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            return;
        }

        String seatText = "";
        if (trainUkLocalSeatChooseModel != null) {
            List<String> stringList = new ArrayList<>();
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                stringList.add(trainUkLocalSeatChooseModel.getSeatLocation());
            }
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                stringList.add(trainUkLocalSeatChooseModel.getSeatFacing());
            }
            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    String further = trainUkLocalSeatChooseModel.getFurther().get(i);
                    if (!StringUtil.emptyOrNull(further)) {
                        stringList.add(further);
                    }
                }
            }

            if (stringList.size() > 0) {
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == 0) {
                        seatText = stringList.get(i);
                    } else {
                        seatText = seatText + ", " + stringList.get(i);
                    }
                }
            }
            seatReText.setText(StringUtil.deleteEndStr(seatText));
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
     * Fills the fare block for a one-way trip from the selected outward ticket. An open journey
     * uses description kind 4 and another icon, otherwise kind 1.
     */
    private void setSingleData(TrainPalJourneysModel journeysModel) {
        if (PatchProxy.proxy(new Object[]{journeysModel}, this, changeQuickRedirect, false, 17297, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            return;
        }

        TrainPalTicketsModel ticketsModel = journeysModel.getTickets().get(ticketTypeIndex);

        String shareTicketType = ticketsModel.getTicketName();
        advanceText.setText(shareTicketType);
        cheapestPrice = ticketsModel.getPrice();//获取到了点击的票务的实际票务金额
        String cheapestAllPrice = PriceUtils.toFixedPrice(ticketsModel.getPrice(), currency);//获取到了包含货币类型的金额
        advancePriceText.setText(cheapestAllPrice);
        shareTicketType.toUpperCase();

        String contentText;
        if (journeysModel.isOpen()) {
            sglImage.setBackgroundResource(2131165337);
            contentText = MyTextUtils.buildTicketTypeDescriptionByPeriod(4, shareTicketType, ticketsModel.getValidPeriod(), ticketsModel.getDescription());
        } else {
            sglImage.setBackgroundResource(2131165338);
            contentText = MyTextUtils.buildTicketTypeDescriptionByPeriod(1, shareTicketType, ticketsModel.getValidPeriod(), ticketsModel.getDescription());
        }
        if (StringUtil.emptyOrNull(contentText)) {
            advanceTypeText.setVisibility(View.GONE);
        } else {
            advanceTypeText.setVisibility(View.VISIBLE);
            advanceTypeText.setText(Html.fromHtml(contentText));
        }

        advanceTypeContentText.setVisibility(View.GONE);

        //显示选择的车次类型 以及相应的金额
        String bigPriceString = PriceUtils.toFixedPrice(ticketsModel.getPrice(), currency);
        String flag6 = TPI18nUtil.getString(2131766666, new Object[0]) + " <font color='#538CFB'>" + bigPriceString + "</font>";
        advanceClassText.setText(Html.fromHtml(flag6));

        // The ticket price is set before getTotal is read for the bottom price.
        trainBookPriceModel.setTicketPrice(ticketsModel.getPrice());
        String totalPriceString = PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()), currency);
        priceText.setText(totalPriceString);
        // Same remaining-count rules as setReturnData: -1 hides the tag, 9 or more shows a fixed
        // text, and any other count shows the count with a label.
        if (shareTicketType.contains("Advance")) {// 显示剩余票务数量
            mTvOutLimited.setVisibility(View.VISIBLE);
            TrainPalTicketsModel shareTicket = journeysModel.getTickets().get(ticketTypeIndex);
            String outIfo = "";
            if (!StringUtil.emptyOrNull("" + shareTicket.getTicketCount())) {
                if (shareTicket.getTicketCount() > 1) {
                    outIfo = shareTicket.getTicketCount() + " " + TPI18nUtil.getString(2131769994, new Object[0]);
                } else if (shareTicket.getTicketCount() == -1) {
                    mTvOutLimited.setVisibility(View.GONE);
                } else {
                    outIfo = shareTicket.getTicketCount() + " " + TPI18nUtil.getString(2131769994, new Object[0]);
                }
            } else {
                mTvOutLimited.setVisibility(View.GONE);
            }
            if (shareTicket.getTicketCount() >= 9) {
                outIfo = TPI18nUtil.getString(2131767306, new Object[0]);
            }
            mTvOutLimited.setText(outIfo);
        } else {// 其他title去掉这个内容
            mTvOutLimited.setVisibility(View.GONE);
        }
    }


    /**
     * 设置splitbg的 progress
     */
    private void setSplitBgProgress(boolean isVisiable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisiable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17262, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isVisiable) {
            progressBar_split_bg.setVisibility(View.GONE);
        } else {
            progressBar_split_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the split row, its spinner and icon. details are rendered as HTML, and an
     * empty or null value keeps the previous text.
     */
    private void setSplitLayout(boolean show, boolean showProgress, boolean show_icon, String details) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), new Byte(showProgress ? (byte) 1 : (byte) 0), new Byte(show_icon ? (byte) 1 : (byte) 0), details}, this, changeQuickRedirect, false, 17266, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        splitLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        split_progressbar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        iv_split.setVisibility(show_icon ? View.VISIBLE : View.GONE);
        if (!StringUtil.emptyOrNull(details)) {
            splitDetailsText.setText(Html.fromHtml(details));
        }

    }

    /**
     * 分客
     */
    private void setSplitLevel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Level 0 hides the row and 1 shows the default text with an icon. Level 100 shows the
        // in-progress text without starting a search. Level 10, and any level not listed, shows
        // the in-progress text and starts the split search.
        int level = trainUkLocalBookModel.getSplitTicketLevel();
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitLevel", level + "");
        switch (level) {
            case 0:
                setSplitLayout(false, false, false, "");
                break;
            case 1:
                setSplitLayout(true, false, true, str_split_default);
                break;
            case 10:
                setSplitLayout(true, true, true, str_split_ing);
                onSplitTickets();//进入分客的流程
                setSplitBgProgress(true);
                break;
            case 100:
                setSplitLayout(true, true, true, str_split_ing);
                break;
            default:
                setSplitLayout(true, true, true, str_split_ing);
                onSplitTickets();
                setSplitBgProgress(true);
                break;
        }
    }

    /**
     * Builds the options through addTicketInfoModel, which also sets the indexes, then derives
     * ticketId from option 0.
     */
    private void setTicketID(TrainPalJourneysModel outbound, TrainPalJourneysModel local) {
        if (PatchProxy.proxy(new Object[]{outbound, local}, this, changeQuickRedirect, false, 17287, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            return;
        }
        int index = addTicketInfoModel(outbound, local);
        TrainPalTicketsModel outAdvance = trainUkLocalAdvanceModelArrayList.get(index).getOutInfoModel();
        TrainPalTicketsModel inAdvance = trainUkLocalAdvanceModelArrayList.get(index).getInInfoModel();
        TrainPalTicketsModel outAwards = trainUkLocalAdvanceModelArrayList.get(index).getOutFirstInfoModel();
        TrainPalTicketsModel inAwards = trainUkLocalAdvanceModelArrayList.get(index).getInFirstInfoModel();

        if (outbound != null && local != null) {
            if (trainUkLocalAdvanceModelArrayList != null && trainUkLocalAdvanceModelArrayList.size() != 0) {
                // Return: an option with an R outward fare gives that fare ID alone, otherwise
                // "outward+inward". The first-class slots are used when the standard outward slot
                // is empty.
                if (outAdvance != null) {
                    if (outAdvance.getFareSrc().equalsIgnoreCase("R")) {
                        ticketId = outAdvance.getFareID();
                    } else {
                        if (trainUkLocalAdvanceModelArrayList.get(index).getInInfoModel() != null) {
                            ticketId = outAdvance.getFareID() + "+" + inAdvance.getFareID();
                        }
                    }
                } else {
                    if (outAwards != null) {
                        if (outAwards.getFareSrc().equalsIgnoreCase("R")) {
                            ticketId = outAwards.getFareID();
                        } else {
                            if (trainUkLocalAdvanceModelArrayList.get(index).getInFirstInfoModel() != null) {
                                ticketId = outAwards.getFareID() + "+" + inAwards.getFareID();
                            }
                        }
                    }
                }
            }
        } else {
            // One-way: the outward fare ID from whichever slot is filled.
            if (trainUkLocalAdvanceModelArrayList != null && trainUkLocalAdvanceModelArrayList.size() != 0) {
                if (trainUkLocalAdvanceModelArrayList.get(index).getOutInfoModel() != null) {
                    ticketId = outAdvance.getFareID();
                } else {
                    if (outAwards != null) {
                        ticketId = outAwards.getFareID();
                    }
                }
            }
        }
    }


    /**
     * Opens the fare chooser with request code 1400, which onActivityResult handles. Before live
     * details load, the detail model passed is null.
     */
    private void setTicketTypeParameters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, TPHighChangeDeliveryChooseActivity.class);//送票售票界面
        intent.putExtra("trainUkSearchDetailResponseModel", detailResponseModel);
        intent.putExtra("trainUkLocalAdvanceModelArrayList", trainUkLocalAdvanceModelArrayList);
        intent.putExtra("ticketId", ticketId);
        intent.putExtra("originalPrice", originalPrice);
        intent.putExtra("currency", currency);
        startActivityForResult(intent, 1400);
    }


    /**
     * Prefills the traveller fields. The passengers hint shows only when adults plus children
     * exceed 1.
     */
    private void setTravellerInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17255, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TrainPalSearchListRequestDataModel requestDataModel = trainUkLocalBookModel.getSearchListRequestModel().getData();
        int peopleNumbers = requestDataModel.getAdult() + requestDataModel.getChild();
        tvPassengersHint.setVisibility(peopleNumbers <= 1 ? View.GONE : View.VISIBLE);

        // Email comes from the last booking, or else from the registered email, with the cursor
        // placed at the end.
        if (!StringUtil.emptyOrNull(Login.getBookEmail(this))) {// 预定时使用过邮箱
            String bookEmail = Login.getBookEmail(this);
            emailEdit.setText(bookEmail);
            emailEdit.setSelection(bookEmail.length());
        } else {
            if (!StringUtil.emptyOrNull(Login.getRegisterEmail(this))) {// 没有使用过，注册邮箱不为空
                String registerEmail = Login.getRegisterEmail(this);
                emailEdit.setText(registerEmail);
                emailEdit.setSelection(registerEmail.length());
            }
        }

        // Name comes from the last booking, or else from the user name. The cursor index is capped
        // at 30, so a 40-character name puts it at 30.
        if (!StringUtil.emptyOrNull(Login.getBookName(this))) {// 预定时使用过姓名
            String bookName = Login.getBookName(this);
            nameEdit.setText(bookName);
            nameEdit.setSelection(Math.min(bookName.length(), 30));
        } else {
            if (!StringUtil.emptyOrNull(Login.getUserName(this))) {// 没有使用过，用户名不为空
                String bookName = Login.getUserName(this);
                nameEdit.setText(bookName);
                nameEdit.setSelection(Math.min(bookName.length(), 30));
            }
        }

    }

    /**
     * 设置 x-product 控件及其监听
     */
    private void setXProduct(final TPXProductModel xProduct) {
        if (PatchProxy.proxy(new Object[]{xProduct}, this, changeQuickRedirect, false, 17316, new Class[]{TPXProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts the shake animation on the floating hint before the product view is set up.
        shakeFloatView(); // 摇动首部的控件
        tpxProductView.setXProductView(xProduct)// x-product
                .setCurrency(this.currency);//设置currency

        // Tapping the hint hides it and posts a full scroll to the bottom, so the scroll runs
        // after the current layout pass.
        tpxProductFloatView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17360, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                } else {
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "x_product_float_view");
                    tpxProductFloatView.setAnimation(null);
                    tpxProductFloatView.setVisibility(View.GONE);
                    scrollView.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17361, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }

                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    UbtCollectUtils.collectClick(v);
                }
            }
        });
        // Changing the product checkbox clears focus from both text fields and rebuilds the pay
        // sheet with or without the product.
        tpxProductView.setOnXProductCheckedChangeListener(new TPXProductView.OnXProductCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onXProductCheckedChange(TPXProductModel xProduct, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{xProduct, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17362, new Class[]{TPXProductModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                nameEdit.clearFocus();
                emailEdit.clearFocus();
                TPHighChangeBookActivity.this.updateBottomSheetByXProduct(isChecked);
            }
        });

        tpxProductView.setOnXProductInstructionClickListener(new TPXProductView.OnXProductInstructionClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onXProductInstructionClick(TPXProductModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17363, new Class[]{TPXProductModel.class}, Void.TYPE).isSupported) {
                    return;
                }

                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "TPXProductView", "ivInstruction");
                // Opens the URL of the product passed to setXProduct, not the model handed to the
                // listener.
                ActivityPalHelper.showFloatJsCommonActivity(TPHighChangeBookActivity.this, xProduct.getProductUrl());
            }
        });

        // The floating hint is hidden as soon as scrolling brings the product view into sight, as
        // judged by isFloatViewVisibility.
        scrollView.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (PatchProxy.proxy(new Object[]{scrollView, new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this, changeQuickRedirect, false, 17364, new Class[]{ObservableScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // 滚动中 满足条件时隐藏浮动控件
                if (TPHighChangeBookActivity.this.isFloatViewVisibility()) {
                    tpxProductFloatView.setAnimation(null);
                    tpxProductFloatView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Sends the product only when its view is visible, the user is logged in and the box is
     * checked. Otherwise the list is empty.
     */
    private List<TPSelectXProductModel> setXProductIDList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17279, new Class[]{}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<TPSelectXProductModel> list = new ArrayList<>();
        if (tpxProductView.getVisibility() == View.VISIBLE && Login.isLogin() && tpxProductView.isChecked()) {
            TPSelectXProductModel xProductModel = new TPSelectXProductModel();
            xProductModel.setProductID(xProduct.getProductID());
            list.add(xProductModel);
        }
        return list;
    }

    private void shakeFloatView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17318, new Class[]{}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Loads the shake animation and starts it on the floating hint.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.uk_lookup_ticket_shake);
        tpxProductFloatView.startAnimation(animation);
    }

    /**
     * Shown for return code 501. It cannot be dismissed by back or outside touch. Continue shows
     * loading and goes on to payment; cancel opens another main screen with argument 1.
     */
    private void showCheckRepeatCreateOrderDialog(final TrainPalCreateOrderResponseModel responseModel) {
        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 17280, new Class[]{TrainPalCreateOrderResponseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "retcode=501");
        StopLoading();
        TPDialogHelper
                .showTPDialogWithConfig(TPHighChangeBookActivity.this, new TPDialogConfig()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                        .setMessage(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_revalidate_c))
                        .setTextPositive(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_revalidate_a))
                        .setTextNegative(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_revalidate_b))
                        .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                            @Override
                            public void onClick() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17344, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                StartLoading(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_revalidate_d));
                                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "btn_continue");
                                TPHighChangeBookActivity.this.onCreateOrderResponse(responseModel);
                            }
                        })
                        .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                            @Override
                            public void onClick() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17343, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "btn_cancel");
                                ActivityPalHelper.showOtherMainActivity(TPHighChangeBookActivity.this, 1);
                            }
                        }));
    }

    /**
     * Polls the split result for the stored list and apply IDs.
     */
    private void split() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17306, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        TrainSplitRequestModel splitRequestModel = new TrainSplitRequestModel();
        TrainSplitRequestDataModel dataModel = new TrainSplitRequestDataModel();

        dataModel.setSplitListID(splitListID);
        dataModel.setSplitApplyID(SplitApplyID);
        splitRequestModel.setData(dataModel);

        TrainService.getInstance().requestSplitDetails(mContext, "uk/api/v1/splitTicket/getResult", splitRequestModel, new CallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String s, TrainSplitResponseModel trainPalSearchDetailResponseModel) {
                if (isFinishing()) {
                    return;
                }
                splitResponseModel = trainPalSearchDetailResponseModel;


                TPHighChangeBookActivity.this.splitCallBack(trainPalSearchDetailResponseModel);
            }

            @Override
            public void onFail(int i, String s) {
                if (isFinishing()) {
                    return;
                }
                // Only code -99 retries, after 2 seconds, while the shared counter stays at 30 or
                // below. The counter is only incremented for that code, because the && stops
                // before ++ otherwise. Other codes, or the exhausted cap, show the failure text.
                if (i == -99 && ++indexTickets <= 30) {
                    handler.postDelayed(TPHighChangeBookActivity.this::split, 2000);
                } else {
                    TPHighChangeBookActivity.this.setSplitLayout(true, false, false, s);
                    TPHighChangeBookActivity.this.setSplitBgProgress(false);
                }
            }
        });
    }

    private void splitCallBack(TrainSplitResponseModel trainSplitResponseModel) {
        if (PatchProxy.proxy(new Object[]{trainSplitResponseModel}, this, changeQuickRedirect, false, 17307, new Class[]{TrainSplitResponseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null response or null data is ignored, and no further poll is scheduled.
        if (trainSplitResponseModel == null || trainSplitResponseModel.getData() == null) {
            return;
        }
        TrainSplitResponseDataModel data = trainSplitResponseModel.getData();
        // Status 1, 3 and 4 end with the failure text, each logged under its own label. Status 2
        // polls again, and 5 shows the cheapest split price. Any other status does nothing.
        switch (data.getStatus()) {
            case 1:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_NORecords_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                setSplitLayout(true, false, false, str_split_failed);
                setSplitBgProgress(false);
                break;
            case 2:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_ing_Time");
                // The counter is shared with the -99 retries, e.g. after 5 such failures the first
                // status-2 reply makes it 6, so the next poll waits 2000 ms. Only the first two
                // polls overall can use the 50 ms delay.
                indexTickets++;
                if (indexTickets <= 30) {
                    int i = 2000;
                    if (indexTickets == 1 || indexTickets == 2) {
                        i = 50;
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17355, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            TPHighChangeBookActivity.this.split();
                        }
                    }, i);
                    setSplitLayout(true, true, true, str_split_ing);
                } else {
                    setSplitLayout(true, false, false, str_split_failed);
                    setSplitBgProgress(false);
                }
                break;
            case 3:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Failed_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                setSplitLayout(true, false, false, str_split_failed);
                setSplitBgProgress(false);
                break;
            case 4:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Error_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                setSplitLayout(true, false, false, str_split_failed);
                setSplitBgProgress(false);
                break;
            case 5:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Suc_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                // The price comes from the first split entry, so a success reply needs at least
                // one.
                String cheapest = "<strong  color=#000000 >" + PriceUtils.toFixedPrice(data.getSplitTicketData().get(0).getTotalPrice(), currency) + "</strong> .";
                setSplitLayout(true, false, true, str_split_success + cheapest);
                setSplitBgProgress(false);
                iv_split.setImageResource(R.drawable.lefttop_info_);
                break;
        }
    }

    /**
     * Each call adds a step and schedules one task 100 ms later. The task posts a UI update that
     * sets the bar and calls startTime again, then adds 1 on the timer thread. The step is 10
     * below 400, 5 below 700 and 2 below 990, so each cycle gains about 11, 6 or 3. At 990 or more
     * the value drops to 950 and the timer is cancelled.
     */
    private void startTime() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17263, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        try {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17369, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17370, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            progressBar_split_bg.setProgress(progress);
                            TPHighChangeBookActivity.this.startTime();
                        }
                    });
                    progress++;
                }
            };

            // Scheduling on a cancelled Timer throws IllegalStateException, which the catch below
            // absorbs.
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

        }
    }

    /**
     * Cancels the timer, which discards any scheduled tasks.
     */
    private void stopTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Stores or clears the product in the price model, then rebuilds the pay sheet so its total
     * follows.
     */
    private void updateBottomSheetByXProduct(boolean isCheckOpen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCheckOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17314, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        trainBookPriceModel.setxProductModel(isCheckOpen ? xProduct : null);
        setBottomLayout();
    }

    /**
     * Checks the name, then that an email is present, then the email's format. The first failure
     * shakes the field, shows an error, focuses the scroll view and then the field, opens the
     * keyboard and returns false. The field watchers in initListener clear the error on the next
     * edit.
     */
    public boolean checkPay() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17286, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (StringUtil.emptyOrNull(nameEdit.getText().toString().trim())) {
            PubFun.startShakeAnimation(this, nameEdit);
            nameLayout.setError(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_ckeckpay_a));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            nameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) (nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.showSoftInput(nameEdit, 0);
            return false;
        }
        String email = emailEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_email_a));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            emailEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) (emailEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.showSoftInput(emailEdit, 0);
            return false;
        }
        if (PubFun.isLoginEmailIllegal(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(TPI18nUtil.getString(R.string.key_uk_lookup_login_email_a));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            // The cursor is placed at the end of the rejected email before the field takes focus.
            emailEdit.setSelection(emailEdit.getText().toString().length());
            emailEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) (emailEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.showSoftInput(emailEdit, 0);
            return false;
        }
        return true;
    }

    /**
     * Sets the layout, title, page ID and status bar colour.
     */
    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17251, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.uk_activity_lookup_ticket);
        setTitle(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_revalidate));
        PageID = PageInfo.TP_UK_HIGH_CHANGE_BOOK;
        ServiceInfoUtil.pushPageInfo("TPHighChangeBookActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.uk_colorPrimary));

        // Defaults to true when the preference has never been written.
        isSplitOpen = PreferencesUtils.getBoolean(this, "abtest", true);

        // Reads the intent before anything touches the book model, then loads the split texts.
        getIntentData();
        initSplitString();
    }

    /**
     * Builds the entry-time detail model from the book model's journeys, renders it once and then
     * requests live details.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TrainPalJourneysModel trainPalJourneysModel = trainUkLocalBookModel.getInwardJourney();
        TrainPalJourneysModel trainPalJourneysModel1 = trainUkLocalBookModel.getOutwardJourney();
        //填充出发和返程

        detailResponseModel_init = new TrainPalSearchDetailResponseModel();
        TrainPalSearchDetailDataModel dataModel = new TrainPalSearchDetailDataModel();
        dataModel.setOutwardJourney(trainPalJourneysModel1);
        dataModel.setInwardJourney(trainPalJourneysModel);
        dataModel.setListID(trainUkLocalBookModel.getListID());
        dataModel.setCurrency(trainUkLocalBookModel.getCurrency());
        detailResponseModel_init.setData(dataModel);

        currency = trainUkLocalBookModel.getCurrency();

        // Fares are filtered before the first render, so the options and indexes are built from
        // the filtered lists.
        removeTickets();
        // tag 1 makes setData build options and pick the starting fare. tag_ticketOpinion 1 lets
        // setRadio choose the ticketing option.
        tag = 1;
        tag_ticketOpinion = 1;
        setData(detailResponseModel_init);

        // Captured right after the first render, while cheapestPrice still holds the entry-time
        // price.
        firstCheapestPrice = cheapestPrice;
        addFirebaseSelect(trainPalJourneysModel != null ? "Return" : "Single");
        requestTrainDetails();

        // The split and coupon rows start hidden.
        splitLayout.setVisibility(View.GONE);
        couponTextLayout.setVisibility(View.GONE);
        ticketCouponQuest.setVisibility(View.GONE);

        emailLayout.setHint(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_email));
    }

    /**
     * Binds the views and then builds the pay sheet, which has to exist before any method writes
     * the price into priceText.
     */
    @Override
    public void initView() {
        rlJourneyInfo = findViewById(R.id.journey_info_layout);
        tvJourneyInfo = findViewById(R.id.tv_journey_info);
        noticeLine = findViewById(R.id.notice_line);
        tvJourneyNotice = findViewById(R.id.tv_journey_notice);
        mMainLayout = findViewById(R.id.main_layout);
        scrollView = findViewById(R.id.scrollView);
        tipLayout = findViewById(R.id.tip_layout);
        trainInfoLayout = findViewById(R.id.train_info_layout);
        advanceLayout = findViewById(R.id.advance_layout);
        sglImage = findViewById(R.id.sgl_image);
        advanceText = findViewById(R.id.advance_text);
        advancePriceText = findViewById(R.id.advance_price_text);
        advanceTypeText = findViewById(R.id.advance_type_text);
        questImage = findViewById(R.id.quot_image);
        advanceTypeContentText = findViewById(R.id.advance_type_content_text);
        advanceClassText = findViewById(R.id.advance_class_text);
        outLayout = findViewById(R.id.outline_layout);
        outDateText = findViewById(R.id.out_date_text);
        fromTimeText = findViewById(R.id.from_time_text);
        toTimeText = findViewById(R.id.to_time_text);
        fromStationText = findViewById(R.id.from_station_text);
        toStationText = findViewById(R.id.to_station_text);
        directLayout = findViewById(R.id.direct_layout);
        directTimeText = findViewById(R.id.direct_time_text);
        directText = findViewById(R.id.direct_text);
        passengerLayout = findViewById(R.id.passenger_layout);
        passengerImage = findViewById(R.id.passenger_image);
        passengerText = findViewById(R.id.passenger_text);
        cardText = findViewById(R.id.card_text);
        cardImage = findViewById(R.id.card_image);
        seatLayout = findViewById(R.id.seat_layout);
        seatPreText = findViewById(R.id.seat_pre_text);
        seatReText = findViewById(R.id.seat_re_text);
        ticketLayout = findViewById(R.id.ticket_layout);
        ticketQuest = findViewById(R.id.ticket_quest);
        nameLayout = findViewById(R.id.input_layout);
        nameEdit = findViewById(R.id.input_edit);
        emailLayout = findViewById(R.id.email_layout);
        emailEdit = findViewById(R.id.email_name);
        payLayout = findViewById(R.id.pay_layout);
        cheapestText = findViewById(R.id.cheapest_button);
        returnlayout = findViewById(R.id.returnline_layout);
        returntrainLayout = findViewById(R.id.returntrain_layout);
        returnoutDateText = findViewById(R.id.returnout_date_text);
        returnoutTrainInfoLayout = findViewById(R.id.returnouttrain_infolayout);
        returnfromTimeText = findViewById(R.id.returnout_from_time_text);
        returntoTimeText = findViewById(R.id.returnout_to_time_text);
        returnfromStationText = findViewById(R.id.returnout_from_station_text);
        returntoStationText = findViewById(R.id.returnout_to_station_text);
        returndirectImage = findViewById(R.id.returnoutdirect_image);
        returndirectTimeText = findViewById(R.id.returnoutdirect_time_text);
        returndirectText = findViewById(R.id.returnoutdirect_text);

        outViewstops = findViewById(R.id.out_viewstops);
        returnViewstops = findViewById(R.id.return_viewstops);
        mRlOutBoundTips = findViewById(R.id.outbound_limited_layout);
        mRlReturnTips = findViewById(R.id.returnbound_limited_layout);
        mTvOutLimited = findViewById(R.id.out_limited);
        mTvReturnLimited = findViewById(R.id.return_limited);
        splitLayout = findViewById(R.id.split_layout);
        splitText = findViewById(R.id.split_text);
        splitDetailsText = findViewById(R.id.split_details_text);

        tipText = findViewById(R.id.tip_text);
        tvPassengersHint = findViewById(R.id.tv_passengers_hint);
        bottom_sheet = findViewById(R.id.bottom_sheet_layout);
        tpxProductView = findViewById(R.id.productView);
        tpxProductFloatView = findViewById(R.id.productFloatView);
        layout_x_product = findViewById(R.id.layout_x_product);
        openReturnLayout = findViewById(R.id.open_return_layout);
        openReturnDateText = findViewById(R.id.open_return_date_text);
        openReturnfromStationText = findViewById(R.id.open_return_from_station_text);
        openReturntoStationText = findViewById(R.id.open_return_to_station_text);
        openReturnDirectText = findViewById(R.id.open_return_direct_text);
        mRlSplitImage = findViewById(R.id.rl_split_image);
        layout_m_ticket = findViewById(R.id.layout_m_ticket);
        layout_e_ticket = findViewById(R.id.layout_e_ticket);
        layout_at_station = findViewById(R.id.layout_at_station);
        cb_m_ticket = findViewById(R.id.cb_m_ticket);
        cb_e_ticket = findViewById(R.id.cb_e_ticket);
        cb_at_station = findViewById(R.id.cb_at_station);
        couponTextLayout = findViewById(R.id.coupon_text_layout);

        iv_question_m_ticket = findViewById(R.id.iv_question_m_ticket);
        iv_question_e_ticket = findViewById(R.id.iv_question_e_ticket);
        iv_question_at_station = findViewById(R.id.iv_question_at_station);
        ticketCouponQuest = findViewById(R.id.ticket_coupon_quest);
        couponPreText = findViewById(R.id.coupon_pre_text);
        couponPriceText = findViewById(R.id.coupon_price_text);

        split_progressbar = findViewById(R.id.split_progressbar);
        iv_split = findViewById(R.id.iv_split);
        progressBar_split_bg = findViewById(R.id.progressBar_split_bg);

        layout_station_tip = findViewById(R.id.layout_station_tip);
        tv_station_tip = findViewById(R.id.tv_station_tip);
        // Page time is reset here, so tracked durations start at view setup.
        curCalender = Calendar.getInstance();

        setBottomLayout();
        setTravellerInfo();

        nameLayout.setHint(TPI18nUtil.getString(R.string.key_train_timeline_passenger_name_01));
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(),"SearchDetailPage");
    }

    /**
     * Every view passed this activity as listener is handled in onClick by view ID.
     */
    @Override
    public void initListener() {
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

        // each ticket option switches the checked state and stores the choice
        layout_m_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "layout_m_ticket");
                TPHighChangeBookActivity.this.setCheckBoxSelect(true, false, false);
                ticketingOption = "MTICKET";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
            }
        });

        layout_e_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "layout_e_ticket");
                TPHighChangeBookActivity.this.setCheckBoxSelect(false, true, false);
                ticketingOption = "ETICKET";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
            }
        });

        layout_at_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "layout_at_station");
                TPHighChangeBookActivity.this.setCheckBoxSelect(false, false, true);
                ticketingOption = "TOD";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
            }
        });

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears a shown error on the first edit after it.
                if (nameLayout.getError() != null) {
                    nameLayout.setError(null);
                    nameLayout.setErrorEnabled(false);
                }
            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (emailLayout.getError() != null) {
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                }
            }
        });

        // Registered for the two @Subscribe handlers and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Boolean.parseBoolean gives true only for "true" ignoring case, so null or any other message
     * takes the coupon branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventCommonMessage event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17321, new Class[]{EventCommonMessage.class}, void.class).isSupported) {
            return;
        }
        boolean isBuyerId = Boolean.parseBoolean(event.getMessage());
        if(isBuyerId)
        {
            isRestartSplitFailed = isBuyerId;
        }else{
            updateCouponInfo();
        }
    }

    /**
     * Hides the split background progress when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17265, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        setSplitBgProgress(false);
    }

    /**
     * Handles the seat chooser (1300), fare chooser (1400) and coupon chooser (1600). Each branch
     * acts only on RESULT_OK and reads the returned extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 17274, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (1300 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                trainUkLocalSeatChooseModel = (TrainUkLocalSeatChooseModel) bundle.getSerializable("trainUkLocalSeatChooseModel");
                // A seat choice renders again without rebuilding options or resetting the
                // ticketing option.
                tag = 2;
                tag_ticketOpinion = 3;
                setData(detailResponseModel == null ? detailResponseModel_init : detailResponseModel);
            }
        } else if (1400 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                String fareIds = bundle.getString("ticketId");
                isCheapest = bundle.getBoolean("isCheapest");
                // The ID is split on a literal "+": two parts select outward and inward tickets,
                // one part only the outward ticket. A fare ID that is not found keeps the previous
                // index, and ticketId is then rebuilt from the tickets actually selected.
                String[] arrStr = fareIds.split("\\+");
                if (arrStr.length == 2) {
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (arrStr[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }
                    for (int i = 0; i < inwardJourneyModel.getTickets().size(); i++) {
                        if (arrStr[1].equalsIgnoreCase(inwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndexIn = i;
                            break;
                        }
                    }
                    ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID() + "+" + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID();
                } else if (arrStr.length == 1) {
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (arrStr[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }
                    ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID();
                }
                tag = 2;
                // tag_ticketOpinion 2 lets setRadio run again, since the new fares may offer other
                // ticketing options.
                tag_ticketOpinion = 2;
                setData(detailResponseModel == null ? detailResponseModel_init : detailResponseModel);
                updateCouponInfo();
                setBottomLayout();
            }
        }else if(1600 == requestCode){
            if(resultCode == Activity.RESULT_OK){
                // A returned SelectID applies that coupon and its price. Without one the coupon is
                // cleared, and either way the total is shown again.
                if(data.hasExtra("SelectID")){
                    String couponCode = data.getExtras().getString("SelectID");
                    double couponPrice = data.getExtras().getDouble("CouponPrice");
                    trainBookPriceModel.setCouponCode(couponCode);
                    trainBookPriceModel.setCouponPrice(couponPrice);
                    couponPreText.setText(TPI18nUtil.getString(2131766238, new Object[0]));
                    couponPriceText.setText(TPI18nUtil.getString(2131770764,
                            new Object[]{PriceUtils.toFixedPrice(trainBookPriceModel.getCouponPrice(),currency)}));
                    priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()),currency));
                }else{
                    trainBookPriceModel.setCouponCode("");
                    trainBookPriceModel.setCouponPrice(0.00);
                    couponPreText.setText(TPI18nUtil.getString(2131767591, new Object[0]));
                    couponPriceText.setText("");
                    priceText.setText(PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()),currency));
                }
            }
        }
    }

    /**
     * Pending split polls are removed so they do not run after the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17320, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handle the return event of XProduct login.
     * @param event TPXProductEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXProductLoginSuccess(TPXProductEvent event) {
        // Acts only on the message "event_book_xproduct_login", compared ignoring case. It checks
        // the product's checkbox, reapplies the login-dependent coupon visibility and rebuilds the
        // pay sheet from the box's state.
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17313, new Class[]{TPXProductEvent.class}, void.class).isSupported) {
            return;
        }
        if (event != null && event.getMessage().equalsIgnoreCase("event_book_xproduct_login")) {
            CheckBox checkBox = (CheckBox) tpxProductView.findViewById(2131231203);
            checkBox.setChecked(true);
            setDBCouponInfo();
            updateCouponInfo();
            updateBottomSheetByXProduct(tpxProductView.isChecked());
        }
    }

    private void filterChangePrice() {}

    private void updateCouponInfo() {}

    /**
     * Passes focus changes on to the Matrix tracer after the default handling.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }


    /**
     * Logs the back press and finishes the screen before the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17319, new Class[0], void.class).isSupported) {
            return;
        }
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "back_press");
        finish();
        super.onBackPressed();
    }





    /**
     * Every case shares one live-details request model, which the live tracker cases need. Each
     * case logs its action label and then navigates.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17268, new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        TrainPalSearchDetailRequestModel detailRequestModel = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel dataModel = new TrainPalSearchDetailRequestDataModel();
        dataModel.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        dataModel.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneyID());
        dataModel.setListID(trainUkLocalBookModel.getListID());
        dataModel.setNeedLive(true);
        detailRequestModel.setData(dataModel);
        switch (v.getId()) {
            // Opens the fare chooser.
            case 2131230828: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "advanceLayout");
                setTicketTypeParameters();
                break;
            }
            // ticket restrictions of the selected fares
            case 2131233173: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "questImage");
                // One validity code for a one-way trip or an outward R fare, and two codes when
                // the return uses separate outward and inward fares.
                List<String> Validity = new ArrayList<String>();
                if (null == inwardJourneyModel) {
                    Validity.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                } else if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                    Validity.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                } else {
                    Validity.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                    Validity.add(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getValidityCode());
                }
                LocalTicketRestrictionModel localTicketRestrictionModel = new LocalTicketRestrictionModel();
                localTicketRestrictionModel.setValidityCodes(Validity);
                localTicketRestrictionModel.setOutboundTicketType(outwardJourneyModel.getTickets().get(ticketTypeIndex).getTicketName());
                RouterHelper.gotoTicketRestrictions(mContext, localTicketRestrictionModel);
                break;
            }
            // Opens the seat chooser with the current choice, and the result comes back under
            // 1300.
            case 2131233438: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "seatLayout");
                Intent intentSeat = new Intent(mContext, TrainSeatChooseActivity.class);
                intentSeat.putExtra("trainUkLocalSeatChooseModel", trainUkLocalSeatChooseModel);
                startActivityForResult(intentSeat, 1300);
                break;
            }
            case 2131233541: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitLayout");
                onSplitPage();
                break;
            }
            case 2131233343: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitImage");
                ActivityPalHelper.showTrainWebViewActivity((Activity) mContext, PalConfig.TRAIN_API_SPLIT_FAQS, TPI18nUtil.getString(2131767515, new Object[0]));
                break;
            }
            // outward live tracker, or load the details first
            case 2131232912: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "outLayout");
                // With live details the outward live tracker opens at once. Otherwise loading
                // shows, the flag is set, and a request is sent only if none is in flight; the
                // details callback then opens the tracker.
                if (null != detailResponseModel && detailResponseModel.getData() != null) {
                    TPLocalLiveTrackerParamModel liveModel = new TPLocalLiveTrackerParamModel();
                    liveModel.setEnterType(3);
                    liveModel.setDataType(1);
                    liveModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    liveModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                    liveModel.setSearchDetailRequestModel(detailRequestModel);
                    RouterHelper.gotoLiveTracker(liveModel);
                } else {
                    this.StartLoading(TPI18nUtil.getString(2131767375, new Object[0]));
                    isOutDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }
                }
                break;
            }
            // return live tracker, or load the details first
            case 2131233287: {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "returnLayout");
                // Same flow for the return leg with data type 2. The return block is only shown
                // for return trips.
                if (null != detailResponseModel && detailResponseModel.getData() != null) {
                    TPLocalLiveTrackerParamModel liveModel = new TPLocalLiveTrackerParamModel();
                    liveModel.setEnterType(3);
                    liveModel.setDataType(2);
                    liveModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    liveModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                    liveModel.setSearchDetailRequestModel(detailRequestModel);
                    RouterHelper.gotoLiveTracker(liveModel);
                } else {
                    this.StartLoading(TPI18nUtil.getString(2131767375, new Object[0]));
                    isReturnDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }
                }
                break;
            }
            // Opens a web page at PalConfig.TRAIN_API_M_TICKET.
            case 2131232214:{
                ActivityPalHelper.showTrainWebViewActivity((Activity) mContext, PalConfig.TRAIN_API_M_TICKET,  TPI18nUtil.getString(2131767394, new Object[0]));
                break;
            }
            case 2131232212:{
                TrainCRNRouter.gotoCRNPage("TPTicketCollectionPage");
                break;
            }
            // Only logs the current coupon price.
            case 2131231381:{
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "couponLayout", "" + trainBookPriceModel.getCouponPrice());
                break;
            }
            default:
                break;
        }

    }
}
