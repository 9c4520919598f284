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

@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity {

    @ViewInject(R.id.rl_journey_info)
    RelativeLayout journeyInfoLayout;
    @ViewInject(R.id.tv_journey_hint)
    TextView journeyHintText;
    @ViewInject(R.id.tv_journey_notice)
    TextView journeyNoticeText;

    @ViewInject(R.id.questImage)
    private RelativeLayout questImage;
    @ViewInject(R.id.ticketQuest)
    private TextView ticketQuest;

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

    private RelativeLayout openReturnLayout;   //开放回程布局
    private TextView openReturnDateText;
    private TextView openReturnfromStationText;
    private TextView openReturntoStationText;
    private TextView openReturnDirectText;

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


    private RelativeLayout mRlSplitImage;
    private RelativeLayout layout_m_ticket;
    private RelativeLayout layout_e_ticket;
    private RelativeLayout layout_at_station;

    private CheckBox cb_m_ticket;
    private CheckBox cb_e_ticket;
    private CheckBox cb_at_station;

    private ImageView iv_question_m_ticket;
    private ImageView iv_question_e_ticket;
    private ImageView iv_question_at_station;
    @BindView(R.id.layout_x_product)
    LinearLayout layout_x_product;
    @BindView(R.id.x_product_view)
    TPXProductView tpxProductView;
    @BindView(R.id.x_product_float_view)
    TPXProductFloatView tpxProductFloatView;

    private RelativeLayout couponTextLayout;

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


    private TextView ticketCouponQuest;
    private TextView couponPreText;
    private TextView couponPriceText;
    private TextView priceText;
    private ProgressBar split_progressbar;
    private ProgressBar progressBar_split_bg;
    private ImageView iv_split;
    private LinearLayout layout_station_tip;
    private TextView tv_station_tip;

    @ViewInject(R.id.view_notice_line)
    View noticeLineView;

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
    private Calendar curCalender = Calendar.getInstance();

    private TrainPalSearchDetailResponseModel detailResponseModel;
    private TPXProductModel xProduct;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;

    private TrainSplitResponseModel splitResponseModel;

    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private TrainUkLocalBookModel trainUkLocalBookModel;

    private TrainPalCreateOrderRequestModel createOrderRequestModel;
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;

    private String ticketId = "";
    private boolean isCheapest = false;


    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList = new ArrayList<>();
    private String totalprice = "";

    private Timer timer;
    private TimerTask timerTask;
    private int tag = 1;

    private int indexTickets = 0;

    private long SplitApplyID = -1l;
    private String splitListID;
    private Handler handler = new Handler();

    private boolean isOutDialogShowing = false;
    private boolean isReturnDialogShowing = false;

    private double cheapestPrice = 0.00;
    private double firstCheapestPrice = 0.00;


    private boolean isShowDetail = false;

    private String ticketingOption = "TOD";  //记录当前选择的是TOD 还是电子票 默认是TOD

    private List<CheckBox> checkBoxList = new ArrayList<>();

    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();
    private boolean isSelectCoupon = false;

    private TPCouponValidateInfoModel tpCouponValidateInfoModel;

    private TrainPalJourneysModel inwardJourneyModel;
    private TrainPalJourneysModel outwardJourneyModel;


    private int tag_ticketOpinion = 1;
    private boolean isRestartSplitFailed = false;
    private boolean isSplitOpen;
    private double originalPrice = 0;

    private int progress = 0;
    /**
     * 初始化界面信息
     */
    @Override
    protected void initViews() {
        // If a dispatcher is registered for this class key and index 1, the whole call goes to it
        // and the body below is skipped. Each method uses its own index (1 to 5), so an index must
        // never be reused or moved to another method.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 1) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setTitle(TPI18nUtil.getString(R.string.key_train_book_activity_title));
        PageID = PageInfo.TP_UK_HIGH_CHANGE_BOOK;
        ServiceInfoUtil.pushPageInfo("TPHighChangeBookActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // If the "abtest" preference has never been written, the default is true, so the split
        // feature is on.
        isSplitOpen = PreferencesUtils.getBoolean(this, "abtest", true);
        // Must come before anything that reads trainUkLocalBookModel or originalPrice. Both are
        // set only here.
        getIntentData();
        initSplitString();
    }

    private String str_split_default;
    private String str_split_ing;
    private String str_split_success;
    private String str_split_failed;

    /**
     * Split hint texts are filled here and stay null until initViews reaches this call.
     */
    private void initSplitString() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 2) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 2).accessFunc(2, new Object[0], this);
            return;
        }
        str_split_default = TPI18nUtil.getString(R.string.key_train_split_default_hint);
        str_split_ing = TPI18nUtil.getString(R.string.key_train_split_cheaper_tickets_hint);
        str_split_success = TPI18nUtil.getString(R.string.key_train_space_find_split_journey) + " ";
        str_split_failed = TPI18nUtil.getString(R.string.key_train_no_ailable_split_moment_hint);
    }


    /**
     * Reads the launch extras. With no extras, trainUkLocalBookModel stays null and originalPrice
     * stays 0. The model is read through CommonUtils with the activity rather than from the local
     * bundle.
     */
    private void getIntentData() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 3) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 3).accessFunc(3, new Object[0], this);
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainUkLocalBookModel = (TrainUkLocalBookModel) CommonUtils
                    .getSerializableBundle(this, "localHighChangeBookModel");
            // Bundle.getDouble returns 0.0 when "originalPrice" is absent, so a missing price
            // looks the same as a zero price.
            originalPrice = bundle.getDouble("originalPrice");
        }
    }




    /**
     * 初始化View信息
     */
    @Override
    protected void initListeners() {
        // Same dispatch rule as initViews, under index 4.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 4) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // These views have no injection annotation, so they are looked up here. Any code touching
        // them before this method sees null.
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

        // Replaces the Calendar made at field initialisation, so curCalender holds the time this
        // method runs, not the time the activity was built.
        curCalender = Calendar.getInstance();


        setBottomLayout();//底部布局
        // setTravellerInfo reads trainUkLocalBookModel, so it depends on getIntentData having
        // already set it.
        setTravellerInfo();//旅行者信息

        nameLayout.setHint(TPI18nUtil.getString(R.string.key_train_app_com_name));
        // Dereferences trainUkLocalBookModel without a null check. If the launch extras were
        // missing, this throws NullPointerException.
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "SearchDetailPage");
    }

    /**
     * Prefills contact fields and shows the multi-traveller hint. Fields with no stored value are
     * left as they are.
     */
    private void setTravellerInfo() {
        // The dispatcher is fetched once here and then fetched again for the call. Both lookups
        // use index 5.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 5);
        if (dispatcher != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 5).accessFunc(5, new Object[0], this);
            return;
        }
        TrainPalSearchListRequestDataModel data = trainUkLocalBookModel.getSearchListRequestModel().getData();
        // Children count as travellers, so the hint shows whenever the total exceeds one. For
        // example, 1 adult + 1 child = 2, so it is visible; 1 adult + 0 children = 1, so it is
        // hidden.
        int passengerSize = data.getAdult() + data.getChild();
        tvPassengersHint.setVisibility(passengerSize > 1 ? View.VISIBLE : View.GONE);

        // The booking email takes priority over the registration email. If both are null or empty,
        // emailEdit keeps whatever text it already had.
        if (!StringUtil.emptyOrNull(Login.getBookEmail(this))) {
            String email = Login.getBookEmail(this);
            emailEdit.setText(email);
            // Puts the cursor at the end of the prefilled email.
            emailEdit.setSelection(email.length());
        } else if (!StringUtil.emptyOrNull(Login.getRegisterEmail(this))) {
            String email = Login.getRegisterEmail(this);
            emailEdit.setText(email);
            emailEdit.setSelection(email.length());
        }

        // The booking name takes priority over the account user name, with the same empty-or-null
        // rule as the email.
        if (!StringUtil.emptyOrNull(Login.getBookName(this))) {
            String name = Login.getBookName(this);
            nameEdit.setText(name);
            // The cursor goes to the end but never past index 30. For example, a 12-character name
            // puts it at 12, and a 40-character name puts it at 30. setSelection throws
            // IndexOutOfBoundsException if the index exceeds the text the field actually holds.
            nameEdit.setSelection(Math.min(name.length(), 30));
        } else if (!StringUtil.emptyOrNull(Login.getUserName(this))) {
            String name = Login.getUserName(this);
            nameEdit.setText(name);
            // Same cap of 30 as above for the fallback name.
            nameEdit.setSelection(Math.min(name.length(), 30));
        }
    }


}
