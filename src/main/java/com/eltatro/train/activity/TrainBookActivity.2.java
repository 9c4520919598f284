package com.eltatro.train.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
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
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.bottomsheet.BottomSheetLayout;
import com.eltatro.train.view.bottomsheet.TPPaySheetModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_book_1)
@Route(path = "/app/TrainBookActivity")
public class TrainBookActivity extends BaseActivity {


    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;
    @ViewInject(R.id.nameLayout)
    TextInputLayout nameLayout;
    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;
    @ViewInject(R.id.emailLayout)
    TextInputLayout emailLayout;
    @ViewInject(R.id.splitDetailsText)
    private TextView splitDetailsText;
    @ViewInject(R.id.outlayout)
    private RelativeLayout outLayout;
    @ViewInject(R.id.ll_out_allow_stations)
    private LinearLayout ll_out_allow_stations;
    @ViewInject(R.id.ll_return_allow_stations)
    private LinearLayout ll_return_allow_stations;
    @ViewInject(R.id.returnlayout)
    private RelativeLayout returnlayout;
    @ViewInject(R.id.advanceLayout)
    private RelativeLayout advanceLayout;
    @ViewInject(R.id.seatLayout)
    private RelativeLayout seatLayout;
    @ViewInject(R.id.questImage)
    private RelativeLayout questImage;
    @ViewInject(R.id.bottom_sheet)
    private BottomSheetLayout bottom_sheet;
    @ViewInject(R.id.tv_journey_notice)
    TextView journeyNoticeText;
    @ViewInject(R.id.view_notice_line)
    View noticeLineView;
    @ViewInject(R.id.splitLayout)
    private RelativeLayout splitLayout;

    private RelativeLayout mRlSplitImage;
    private CheckBox cb_m_ticket;
    private CheckBox cb_e_ticket;
    private CheckBox cb_at_station;
    private RelativeLayout layout_m_ticket;
    private RelativeLayout layout_e_ticket;
    private RelativeLayout layout_at_station;
    private RelativeLayout couponTextLayout;
    private ImageView iv_question_m_ticket;
    private ImageView iv_question_at_station;
    private ProgressBar split_progressbar;
    private ProgressBar progressBar_split_bg;
    private ImageView iv_split;


    private TrainPalSearchDetailResponseModel detailResponseModel_init;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    private Calendar curCalender = Calendar.getInstance();
    private int ticketTypeIndex = 0;// 记录当前的出发票类选择index
    private int ticketTypeIndexIn = 0;// 记录当前的返程票类选择index
    private int tag = 1;
    private double cheapestPrice = 0;//最便宜的价格
    private double firstCheapestPrice = 0;// 记录第一次初始时的最便宜的价格
    /**
     * Must stay one of TOD, MTICKET or ETICKET, the three values the option handlers assign.
     */
    private String ticketingOption = "TOD";//默认TOD

    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

    private TextView priceText;

    private int tag_ticketOpinion = 1;
    //控制BottomSheet加载状态
    private boolean isBookingFeeLoading = false;
    private TimerTask timerTask;
    private int progress = 0;
    private Timer timer;
    private String str_split_default;
    private String str_split_ing;


    @Override
    protected void bindListeners() {
        // When ASMUtils.getInterface returns a handler for this key and index, accessFunc runs
        // instead and the body below is skipped. The same pattern guards every method in this
        // class.
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",6) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",6).accessFunc(6,new Object[0],this);
            return;
        }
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


        layout_m_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ASMUtils.getInterface("5ad0e9e188f4c182528f1c080fa52409",1) != null){
                    ASMUtils.getInterface("5ad0e9e188f4c182528f1c080fa52409",1).accessFunc(1,new Object[]{view},this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainBookActivity","layout_m_ticket");
                // Setting all three boxes together keeps exactly one ticketing option checked.
                setCheckBoxSelect(true, false, false);
                ticketingOption = "MTICKET";
                // The choice is persisted before the trace is sent, so the stored preference and
                // the traced option match.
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
                // TOD is also the field's default, so this restores the initial selection.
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
                // The error is cleared only when one is shown. setErrorEnabled(false) also removes
                // the space the error line takes up below the field.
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
                // Same rule as the name field: typing clears a shown email error.
                if (emailLayout.getError() != null) {
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                }
            }
        });


        // EventBus throws if the same subscriber is registered twice, so bindListeners must run
        // only once per instance.
        EventBus.getDefault().register(this);
    }

    private void setCheckBoxSelect(boolean m_ticket, boolean e_ticket, boolean at_station) {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",7) != null){
            // Boolean arguments are passed to the handler as Byte 1 or 0.
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",7).accessFunc(7,new Object[]{new Byte(m_ticket?(byte)1:(byte)0),new Byte(e_ticket?(byte)1:(byte)0),new Byte(at_station?(byte)1:(byte)0)},this);
            return;
        }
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
        // trainUkLocalBookModel is dereferenced without a null check, so it must be set before
        // loadData runs. A null inward journey means a single trip.
        TrainPalJourneysModel inwardJourney = trainUkLocalBookModel.getInwardJourney();
        TrainPalJourneysModel outwardJourney = trainUkLocalBookModel.getOutwardJourney();
        detailResponseModel_init = new TrainPalSearchDetailResponseModel();
        TrainPalSearchDetailDataModel dataModel = new TrainPalSearchDetailDataModel();
        dataModel.setOutwardJourney(outwardJourney);
        dataModel.setInwardJourney(inwardJourney);
        dataModel.setListID(trainUkLocalBookModel.getListID());
        detailResponseModel_init.setData(dataModel);
        removeTickets();
        // Both counters go back to 1 before the first setData, so the initial render starts from
        // the same state on every load.
        tag = 1;
        tag_ticketOpinion = 1;
        setData(detailResponseModel_init);
        // firstCheapestPrice is assigned only here. It keeps the value cheapestPrice has after the
        // first setData, and later updates do not touch it.
        firstCheapestPrice = cheapestPrice;
        //inwardJourney != null ? Return:Single
        addFirebaseSelect(inwardJourney != null ? "Return" : "Single");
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
        TPPaySheetModel paySheetModel = new TPPaySheetModel();
        paySheetModel.setPriceModel(trainBookPriceModel);
        // The currency is fixed to GBP for every booking shown here.
        paySheetModel.setCurency("GBP");
        paySheetModel.setGarvoRiaList(getTicketsEffectRailCards());
        //BottomSheet包含了payBtn控件，以下均属于BottomSheet中的控件
        priceText = (TextView) bottom_sheet.getBottomView().findViewById(R.id.priceText);
        // The loading flag is read once, when the sheet is built, so isBookingFeeLoading must be
        // set before calling this.
        bottom_sheet.isLoading(isBookingFeeLoading).setTPPaySheetModel(paySheetModel).setOnBottomButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ASMUtils.getInterface("b63fb15916e86a79606636b9fc9b2ee1",1) != null){
                    ASMUtils.getInterface("b63fb15916e86a79606636b9fc9b2ee1",1).accessFunc(1,new Object[]{v},this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainBookActivity","payBtn", StringUtil.emptyOrNull("Exist Email") ? "" :emailEdit.getText().toString());
                // curCalender is captured when the activity object is created and is never
                // reassigned here, so payBtnTime counts from then, not from the last data load.
                ServiceInfoUtil.pushActionControl("TrainBookActivity","payBtnTime",""+DateUtil.compareCalendarByLevel(Calendar.getInstance(),curCalender,5));
                createOrder();
            }
        }).build();
    }

    //获取修改车票后的铁路卡信息
    private List<String> getTicketsEffectRailCards() {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",10) != null){
            // The handler's result is cast and returned in place of the list built below.
            return (List<String>) ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",10).accessFunc(10,new Object[0],this);
        }
        TrainPalJourneysModel outwardJourney = trainUkLocalBookModel.getOutwardJourney();
        TrainPalJourneysModel inwardJourney = trainUkLocalBookModel.getInwardJourney();
        List<String> rails = new ArrayList<>();
        if (outwardJourney != null) {
            // ticketTypeIndex must be a valid index into the outward tickets list, or get()
            // throws. getTickets() must not be null when a journey exists.
            TrainPalTicketsModel ticketsModel = outwardJourney.getTickets().get(ticketTypeIndex);
            if (ticketsModel != null) {
                List<TrainPalOrderGarvoRiaModel> rccs = ticketsModel.getRailCards();
                if (!CommonUtils.isEmptyOrNull(rccs)) {
                    for (int i = 0; i < rccs.size(); i++) {
                        String garvoriaName = rccs.get(i).getName();
                        // Names are de-duplicated in first-seen order, outward first. For example,
                        // outward [A, B] and inward [B, C] give [A, B, C]. The list is empty when
                        // neither journey has rail cards.
                        if (!rails.contains(garvoriaName)) rails.add(garvoriaName);
                    }
                }
            }
        }
        if (inwardJourney != null) {
            // Same rule for ticketTypeIndexIn on the inward list.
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
        int splitLevel = trainUkLocalBookModel.getSplitTicketLevel();
        ServiceInfoUtil.pushActionControl("TrainBookActivity","splitLevel",splitLevel + "");
        // The log above records the raw level before the switch, including values that fall
        // through to default.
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
            // Level 100 shows the in-progress layout but never calls onSplitTickets or touches the
            // background bar.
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
        // A cancelled Timer cannot be reused. stopTime leaves the field non-null, so a later call
        // does not build a new Timer, and the scheduling call throws into the catch below.
        if (timer == null) {
            timer = new Timer();
        }
        try {
            // A new TimerTask is built on every call because a TimerTask instance cannot be
            // scheduled twice.
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    if(ASMUtils.getInterface("f1249420c3331f54d77ea94146ddf7b9",1) != null){
                        ASMUtils.getInterface("f1249420c3331f54d77ea94146ddf7b9",1).accessFunc(1,new Object[0],this);
                        return;
                    }
                    // progress is written on the Timer thread and read on the UI thread. The +1
                    // below can land before or after the posted runnable reads it, so the bar may
                    // show either value.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(ASMUtils.getInterface("ccb7f42fa175f060ba74f05ca6524b7a",1) != null){
                                ASMUtils.getInterface("ccb7f42fa175f060ba74f05ca6524b7a",1).accessFunc(1,new Object[0],this);
                                return;
                            }
                            // 通知progressBar改变状态
                            progressBar_split_bg.setProgress(progress);
                            // Only the UI runnable schedules the next tick, so at most one
                            // TimerTask is pending at a time.
                            startTime();
                        }
                    });
                    progress += 1;
                }
            };
            // Each tick adds the step here plus 1 more in run() above, so below 400 progress
            // climbs about 11 per 100 ms (0→10, run makes it 11, the next startTime makes it 21).
            // From 400 it climbs about 6 and from 700 about 3. Once it reaches 990 it drops back
            // to 950 and the timer is cancelled.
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
        // Only the Timer is cancelled. A task already handed to runOnUiThread still runs and calls
        // startTime again.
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
        // Runs after super.onPause, when the activity is already pausing.
        setSplitBgProgress(false);
    }

    private void setSplitLayout(boolean show, boolean progress, boolean splitIcon, String splitDetails) {
        if(ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",16) != null){
            ASMUtils.getInterface("fa11fb93de13a584fb58045827e8b7b9",16).accessFunc(16,new Object[]{new Byte(show?(byte)1:(byte)0),new Byte(progress?(byte)1:(byte)0),new Byte(splitIcon?(byte)1:(byte)0),splitDetails},this);
            return;
        }
        // The progress parameter shadows the progress field. Here it only sets the spinner's
        // visibility.
        splitLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        split_progressbar.setVisibility(progress ? View.VISIBLE : View.GONE);
        iv_split.setVisibility(splitIcon ? View.VISIBLE : View.GONE);
        // When StringUtil.emptyOrNull reports splitDetails empty, the previous text stays, so
        // level 0 leaves whatever was shown before.
        if (!StringUtil.emptyOrNull(splitDetails)) {
            // Html.fromHtml interprets the string as markup, so tags in the split strings are
            // rendered, not shown literally.
            splitDetailsText.setText(Html.fromHtml(splitDetails));
        }
    }

}
