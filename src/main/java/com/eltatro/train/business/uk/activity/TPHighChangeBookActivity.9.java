package com.eltatro.train.business.uk.activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.base.view.bottomsheet.BottomSheetLayout;
import com.eltatro.train.business.uk.view.TPXProductFloatView;
import com.eltatro.train.business.uk.view.TPXProductView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Booking screen opened through ARouter at "/train/TPHighChangeBookActivity". initView binds the
 * views, and initListener wires taps, text edits and the event bus.
 */
@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity {

    private RelativeLayout rlJourneyInfo;

    private TextView tvJourneyInfo;
    private View noticeLine;
    private TextView tvJourneyNotice;

    private ProgressBar progressBar_split_bg;

    private RelativeLayout tipLayout, passengerLayout, outLayout, directLayout, advanceLayout, payLayout;
    private RelativeLayout trainInfoLayout;
    private ImageView sglImage, passengerImage, cardImage, returndirectImage;
    private ImageView iv_question_m_ticket, iv_question_e_ticket, iv_question_at_station;
    private ImageView iv_split;
    private TextView tipText, tvPassengersHint, outDateText, fromTimeText, toTimeText;
    private TextView fromStationText, toStationText, directTimeText, directText;
    private TextView advanceText, advancePriceText, advanceTypeText, advanceTypeContentText, cheapestText, advanceClassText;
    private TextView passengerText, cardText, seatPreText, seatReText, ticketQuest;
    private TextView returnoutDateText, returnfromTimeText, returntoTimeText, returnfromStationText;
    private TextView returntoStationText, returndirectTimeText, returndirectText;
    private TextView splitText, splitDetailsText, openReturnDateText, openReturnfromStationText, openReturntoStationText, openReturnDirectText;
    private TextInputLayout nameLayout, emailLayout;
    private TextInputEditText nameEdit, emailEdit;
    private RelativeLayout questImage, seatLayout, splitLayout, ticketLayout, couponTextLayout;
    private RelativeLayout returnlayout, returntrainLayout, returnoutTrainInfoLayout;
    private TextView outViewstops, returnViewstops;
    private RelativeLayout mRlOutBoundTips, mRlReturnTips;
    private RelativeLayout mRlSplitImage;
    private TextView mTvOutLimited, mTvReturnLimited;
    private RelativeLayout openReturnLayout;
    private RelativeLayout mMainLayout;
    private ObservableScrollView scrollView;

    private TPXProductView tpxProductView;
    private TPXProductFloatView tpxProductFloatView;
    private BottomSheetLayout bottom_sheet;
    private LinearLayout layout_x_product;

    private RelativeLayout layout_m_ticket;
    private RelativeLayout layout_e_ticket;
    private RelativeLayout layout_at_station;

    private CheckBox cb_m_ticket;
    private CheckBox cb_e_ticket;
    private CheckBox cb_at_station;

    private LinearLayout layout_station_tip;
    private TextView tv_station_tip;
    private TextView ticketCouponQuest, couponPreText, couponPriceText;

    private ProgressBar split_progressbar;

    private TrainUkLocalBookModel trainUkLocalBookModel;
    private Calendar curCalender;
    private String ticketingOption;

    /**
     * Looks up every view once. findViewById returns null for an id missing from the content
     * layout, and later calls on that field then throw.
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
        // Captures the current date and time once, when the views are set up. Nothing in this
        // class refreshes it.
        curCalender = Calendar.getInstance();

        setBottomLayout();
        setTravellerInfo();

        // The hint comes from TPI18nUtil at runtime instead of the layout XML, so it follows the
        // app's translated strings.
        nameLayout.setHint(TPI18nUtil.getString(R.string.key_train_timeline_passenger_name_01));
        // Tags the tracking service info with the search request data under the "SearchDetailPage"
        // name.
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(),"SearchDetailPage");
    }

    /**
     * Uses only fields assigned in initView, so it must run after initView. Any view left null
     * there makes the matching setOnClickListener call throw.
     */
    @Override
    public void initListener() {
        // The activity is the listener for all of these views, so its onClick(View) must tell them
        // apart by view. The ticket option layouts below use their own listeners instead.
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
                // Logs the tap under this page name and the layout's id name before the checked
                // state changes.
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "layout_m_ticket");
                // The three flags are m-ticket, e-ticket and at-station, in that order. Exactly
                // one is true, so the three options act as a single choice.
                TPHighChangeBookActivity.access$000(TPHighChangeBookActivity.this, true, false, false);
                // The field and the stored preference always get the same code ("MTICKET",
                // "ETICKET" or "TOD"), so the screen and LocalStoreUtils agree on the chosen
                // option.
                ticketingOption = "MTICKET";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
            }
        });

        layout_e_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "layout_e_ticket");
                TPHighChangeBookActivity.access$000(TPHighChangeBookActivity.this, false, true, false);
                ticketingOption = "ETICKET";
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
            }
        });

        layout_at_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "layout_at_station");
                TPHighChangeBookActivity.access$000(TPHighChangeBookActivity.this, false, false, true);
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
                // The null check makes this a no-op on keystrokes while no error is shown. The
                // first edit after an error appears clears it.
                if (nameLayout.getError() != null) {
                    nameLayout.setError(null);
                    // Turning error mode off as well as clearing the message drops the error line
                    // TextInputLayout reserves, so the field goes back to its normal height.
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
                // Same rule as the name field: any edit clears a shown email error.
                if (emailLayout.getError() != null) {
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                }
            }
        });

        // EventBus throws if the same subscriber is registered twice, or if this class and its
        // superclasses declare no @Subscribe method. So this method must run only once per
        // activity instance. The default bus keeps a reference to the activity until it is
        // unregistered.
        EventBus.getDefault().register(this);
    }

}
