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

/**
 * @Description 预订页面
 */
@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TrainBookActivity")
public class TrainBookActivity extends BaseActivity {
    private final static int FLAG_INIT = 1;
    private final static int FLAG_BACK = 2;
    private final static int FLAG_NONE = 3;
    private static final int TAG_INIT = 1;
    private static final int TAG_REQUEST = 2;

    private Calendar curCalender = Calendar.getInstance();

    private RelativeLayout openReturnLayout;
    private TextView openReturnDateText;
    private TextView openReturnfromStationText;
    private TextView openReturntoStationText;
    private TextView openReturnDirectText;
    private RelativeLayout mRlSplitImage;
    private RelativeLayout layout_e_ticket, layout_at_station, layout_m_ticket;
    private CheckBox cb_e_ticket, cb_at_station, cb_m_ticket;
    private ImageView iv_question_e_ticket, iv_question_at_station, iv_question_m_ticket;

    @ViewInject(R.id.mainLayout)
    private RelativeLayout mMainLayout;
    @ViewInject(R.id.bottom_sheet)
    private BottomSheetLayout bottom_sheet;
    private View bottomView;
    private View contentView;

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


    @BindView(R.id.x_product_float_view)
    TPXProductFloatView tpxProductFloatView;
    @BindView(R.id.x_product_view)
    TPXProductView tpxProductView;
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
    @ViewInject(R.id.outbound_limited)
    private TextView mTvOutLimited;
    @ViewInject(R.id.return_limited)
    private TextView mTvReturnLimited;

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
    private TextView priceText;

    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private TrainPalSearchDetailResponseModel detailResponseModel;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;
    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;
    /**
     * Indexes for the outward and inward ticket types. Both start at the first entry.
     */
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;
    private String ticketId = "";
    private boolean isCheapest = false;
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList = new ArrayList<TrainUkLocalAdvanceModel>();
    private String totalprice = "";
    /**
     * Starts at TAG_INIT. The other value defined for it is TAG_REQUEST.
     */
    private int tag = TAG_INIT;

    private int indexTickets = 0;
    private ImageView iv_split;
    private ProgressBar progressBar_split_bg;
    private String splitListID;
    private ProgressBar split_progressbar;
    private long SplitApplyID = -1;
    /**
     * Created on the thread that constructs the activity, so posted work runs on that thread's
     * looper.
     */
    private Handler handler = new Handler();
    private TrainSplitResponseModel splitResponseModel;
    private LinearLayout layout_station_tip;
    private TextView tv_station_tip;
    private String str_split_default;
    private String str_split_ing;
    private String str_split_success;
    private String str_split_failed;
    private boolean isSplitOpen;

    private boolean isOutDialogShowing = false;
    private boolean isReturnDialogShowing = false;

    private double cheapestPrice = 0;
    private double firstCheapestPrice = 0;

    private boolean isShowDetail = false;

    private String ticketingOption = "TOD";
    private List<CheckBox> checkBoxList = new ArrayList<>();


    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<TrainPalCouponListModel>();

    private boolean isSelectCoupon = false;
    private TPCouponValidateInfoModel tpCouponValidateInfoModel;

    private TrainPalCreateOrderRequestModel createOrderRequestModel;

    /**
     * Separate from tag and also starts at TAG_INIT, so the two can move independently.
     */
    private int tag_ticketOpinion = TAG_INIT;
    /**
     * Stays false until restarting the split search fails.
     */
    private boolean isRestartSplitFailed = false;// 重启分票是否失败

    private boolean isBookingFeeLoading = false;

    private Timer timer;
    private TimerTask timerTask;
    private int progress = 0;

    /**
     * Sets the title, page id and status bar colour, reads the split flag, then loads intent data
     * and split texts.
     */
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
        // The split-ticket feature is read from the "abtest" preference. A missing preference
        // counts as enabled.
        isSplitOpen = PreferencesUtils.getBoolean(this, "abtest", true);

        // findViews reads trainUkLocalBookModel, so the intent data must be loaded before views
        // are bound.
        getIntentData();
        initSplitString();
    }

    /**
     * Caches the four split-ticket status texts: default, searching, found and unavailable. Later
     * updates can then swap them without repeated resource lookups.
     */
    private void initSplitString() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 2) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 2).accessFunc(2, new Object[0], this);
            return;
        }
        str_split_default = getString(R.string.split_default_hint);
        str_split_ing = getString(R.string.split_cheaper_tickets_hint);
        str_split_success = getString(R.string.find_split_journey_only_hint);
        str_split_failed = getString(R.string.not_available_split_moment_hint);
    }


    /**
     * Loads the booking model passed by the previous screen. It leaves the field untouched when
     * the intent has no extras.
     */
    private void getIntentData() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 3) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 3).accessFunc(3, new Object[0], this);
            return;
        }

        // With no extras at all, trainUkLocalBookModel stays null, and nothing in this method
        // reports that.
        if (getIntent().getExtras() != null) {
            trainUkLocalBookModel = (TrainUkLocalBookModel) CommonUtils
                    .getSerializableBundle(this, "localBookModel");
        }
    }

    @Override
    protected void findViews() {
        if (ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 4) != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 4).accessFunc(4, new Object[0], this);
            return;
        }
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

        // Re-reads the current time when views are bound, replacing the instance taken at
        // construction.
        curCalender = Calendar.getInstance();

        // Bottom layout is built before traveller info. Both run only after the view lookups
        // above, because they may touch those fields.
        setBottomLayout();
        setTravellerInfo();
        // Requires trainUkLocalBookModel to be non-null. It is only set when the activity was
        // started with extras carrying "localBookModel", and both this line and setTravellerInfo
        // dereference it.
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "SearchDetailPage");
    }

    /**
     * Shows or hides the passengers hint, then pre-fills contact name and email from stored login
     * data.
     */
    private void setTravellerInfo() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 5);
        if (dispatcher != null) {
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9", 5).accessFunc(5, new Object[0], this);
            return;
        }
        TrainPalSearchListRequestDataModel dataModel = trainUkLocalBookModel.getSearchListRequestModel().getData();
        // Adults plus children. The passengers hint appears only for two or more travellers, so a
        // single adult or a single child hides it.
        int totalPassengers = dataModel.getAdult() + dataModel.getChild();
        tvPassengersHint.setVisibility(totalPassengers > 1 ? View.VISIBLE : View.GONE);

        // The stored booking email takes priority over the registration email. If both are null or
        // empty, the field keeps whatever the layout gave it.
        if (!StringUtil.emptyOrNull(Login.getBookEmail(this))) {
            String bookEmail = Login.getBookEmail(this);
            emailEdit.setText(bookEmail);
            // Places the cursor after the last character so typing continues the address. No
            // length cap is applied here, unlike the name field.
            emailEdit.setSelection(bookEmail.length());
        } else if (!StringUtil.emptyOrNull(Login.getRegisterEmail(this))) {
            String registerEmail = Login.getRegisterEmail(this);
            emailEdit.setText(registerEmail);
            emailEdit.setSelection(registerEmail.length());
        }

        // Same priority as the email: the booking name first, then the account user name, and
        // otherwise the field is left untouched.
        if (!StringUtil.emptyOrNull(Login.getBookName(this))) {
            String bookName = Login.getBookName(this);
            nameEdit.setText(bookName);
            // The cursor goes to the end of the name but never past index 30, so a 40-character
            // name puts it at 30. setSelection throws if the index is beyond the text the field
            // actually holds, so keep this cap in step with any length limit on the name field.
            nameEdit.setSelection(Math.min(bookName.length(), 30));
        } else if (!StringUtil.emptyOrNull(Login.getUserName(this))) {
            String userName = Login.getUserName(this);
            nameEdit.setText(userName);
            nameEdit.setSelection(Math.min(userName.length(), 30));
        }
    }

}
