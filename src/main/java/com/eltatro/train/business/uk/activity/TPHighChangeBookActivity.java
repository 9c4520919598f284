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

/**
 * The activity is opened through ARouter by this path string, so changing it breaks every caller
 * that navigates by the path.
 */
@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity {
    /**
     * Every PatchProxy.proxy check in this class is handed this shared static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPCouponValidateInfoModel tpCouponValidateInfoModel;



    /**
     * This captures the time when the activity object is constructed, not when the screen is shown
     * or refreshed.
     */
    private Calendar curCalender = Calendar.getInstance();



    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;
    /**
     * This starts empty rather than null.
     */
    private String ticketId = "";
    private boolean isCheapest = false;

    private final ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList =
            new ArrayList<>();
    private ImageView iv_split;
    private ProgressBar split_progressbar;
    private TextView splitText;

    private static final int TAG_INIT = 1;
    private static final int TAG_REQUEST = 2;
    private RelativeLayout mRlSplitImage;
    private RelativeLayout payLayout;
    private String totalprice = "";
    /**
     * The tag starts at TAG_INIT; TAG_INIT and TAG_REQUEST are the only values declared for it.
     */
    private int tag = TAG_INIT;


    private String splitListID;
    private int indexTickets = 0;
    /**
     * This holds -1 until an ID is assigned.
     */
    private long SplitApplyID = -1;
    private static final int FLAG_INIT = 1;
    private static final int FLAG_BACK = 2;
    private static final int FLAG_NONE = 3;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so runnables posted here may touch views.
     */
    private final Handler handler = new Handler();
    private RelativeLayout mRlOutBoundTips;
    private RelativeLayout mRlReturnTips;
    private TextView mTvOutLimited;
    private TextView mTvReturnLimited;
    private boolean isOutDialogShowing = false;
    private boolean isReturnDialogShowing = false;
    /**
     * Both prices start at 0 until a price is stored.
     */
    private double cheapestPrice = 0;
    private double firstCheapestPrice = 0;
    private TextView cheapestText;
    private boolean isShowDetail = false;

    private String ticketingOption = "TOD";

    /**
     * The field is final, so the list object never changes, but its contents are added and removed
     * in place.
     */
    private final List<CheckBox> checkBoxList = new ArrayList<>();

    private TextView splitDetailsText;

    private RelativeLayout tipLayout;
    private TextView tipText;

    private RelativeLayout layout_e_ticket;
    private ImageView iv_question_e_ticket;


    /**
     * This single price model is kept for the whole activity and updated in place rather than
     * replaced.
     */
    private final TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

    private final ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();

    private final boolean isSelectCoupon = false;

    private TPXProductView tpxProductView;

    private TrainPalCreateOrderRequestModel createOrderRequestModel;
    private String str_split_default;
    private String str_split_ing;
    private String str_split_success;
    private String str_split_failed;

    private TPXProductFloatView tpxProductFloatView;
    /**
     * TimerTask bodies run on the Timer's own thread, not the main thread, so view updates from
     * them have to be posted through the handler.
     */
    private Timer timer;

    private TimerTask timerTask;

    private int tag_ticketOpinion = 1;

    private boolean isRestartSplitFailed = false;

    private double originalPrice = 0;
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
    private TrainPalSearchDetailResponseModel detailResponseModel;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;
    private RelativeLayout directLayout;
    private TextView directText;
    private TextView directTimeText;
    private TextInputEditText emailEdit;
    private TextInputLayout emailLayout;
    private TextView fromStationText;
    private TextView fromTimeText;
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
    private TrainSplitResponseModel splitResponseModel;
    private TextView ticketCouponQuest;
    private RelativeLayout ticketLayout;
    private TextView ticketQuest;
    private TextView toStationText;
    private TextView toTimeText;
    private RelativeLayout trainInfoLayout;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private TextView tvJourneyNotice;
    private TextView tvPassengersHint;
    private TPXProductModel xProduct;

    /**
     * Records an order placement. It sends Firebase ADD_TO_CART with the item name "OrderPlace"
     * and the client ID from CoreUtil, then sends the matching "af_add_to_cart" event through
     * ServiceInfoUtil. mFirebaseAnalytics is inherited from BaseActivity.
     */
    private void addFirebaseOrderPlace() {
        // When the proxy reports the call as supported, the whole body is skipped, so neither
        // analytics event is sent.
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
     * Records a search-ticket selection. itemType is passed through unchanged as the Firebase
     * CONTENT_TYPE of a SELECT_CONTENT event, and "af_content_view" is sent alongside it.
     */
    private void addFirebaseSelect(String itemType) {
        // itemType is forwarded to the proxy as the single argument, with its declared type
        // String.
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
     * progress starts at 0 before any update.
     */
    private int progress = 0;
    private LinearLayout layout_station_tip;
    private TextView tv_station_tip;
    private LinearLayout layout_x_product;

    private boolean isSplitOpen;

    private RelativeLayout rlJourneyInfo;
    private TextView tvJourneyInfo;
    private TextView outViewstops;
}
