package com.eltatro.train.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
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

@Route(path = "/app/TPHighChangeBookActivity")
@ContentView(R.layout.activity_book_1)
public class TPHighChangeBookActivity extends BaseActivity {
    @ViewInject(R.id.advanceLayout)
    private RelativeLayout advanceLayout;
    @ViewInject(R.id.bottom_sheet)
    private BottomSheetLayout bottom_sheet;
    @ViewInject(R.id.view_notice_line)
    View noticeLineView;
    @ViewInject(R.id.tv_journey_notice)
    TextView journeyNoticeText;
    private TextView priceText;
    @ViewInject(R.id.questImage)
    private RelativeLayout questImage;
    @ViewInject(R.id.returnlayout)
    private RelativeLayout returnlayout;
    @ViewInject(R.id.outlayout)
    private RelativeLayout outLayout;
    @ViewInject(R.id.seatLayout)
    private RelativeLayout seatLayout;
    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;
    @ViewInject(R.id.nameLayout)
    TextInputLayout nameLayout;
    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;
    @ViewInject(R.id.emailLayout)
    TextInputLayout emailLayout;
    @ViewInject(R.id.splitLayout)
    private RelativeLayout splitLayout;
    @ViewInject(R.id.splitDetailsText)
    private TextView splitDetailsText;
    private ProgressBar split_progressbar;
    private ProgressBar progressBar_split_bg;
    private ImageView iv_split;
    private RelativeLayout mRlSplitImage;
    private CheckBox cb_m_ticket, cb_e_ticket, cb_at_station;
    private RelativeLayout layout_m_ticket, layout_e_ticket, layout_at_station;
    private ImageView iv_question_m_ticket, iv_question_at_station;
    private RelativeLayout couponTextLayout;
    private String str_split_default;
    private String str_split_ing;
    /**
     * Taken at construction and used as the start point for the pay-button timing.
     */
    private Calendar curCalender = Calendar.getInstance();//current time
    /**
     * Index of the selected ticket in the outward journey's tickets; ticketTypeIndexIn plays the
     * same role for the inward journey.
     */
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;
    private int tag = 1;
    private double cheapestPrice = 0.0;
    private double firstCheapestPrice = 0.0;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    private String ticketingOption = "TOD";
    private TextView ticketCouponQuest;
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    private int tag_ticketOpinion = 1;
    /**
     * Current value of the split background bar, advanced by startTime() and capped as described
     * there.
     */
    private int progress = 0;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected void initData() {
        // If ASMUtils returns a handler for this method's key and index, the call goes to that
        // handler and the body below is skipped. The same guard opens every method and listener
        // here.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 6) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 6).accessFunc(6, new Object[0], this);
            return;
        }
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


        layout_m_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("ff5aeacb5df8924c5ce8cac2db93b105", 1) != null) {
                    ASMUtils.getInterface("ff5aeacb5df8924c5ce8cac2db93b105", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Each option logs the tap, updates the checkboxes and persists the chosen
                // ticketingOption. "TOD" is both the default and the at-station value.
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
                // The error is cleared only when one is set, so typing after a failed validation
                // removes the message and the space it took.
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


        // EventBus throws if the same subscriber registers twice, so initData must run once per
        // instance.
        EventBus.getDefault().register(this);
    }


    /**
     * Exactly one of the three ticket options is checked at a time; the callers pass one true and
     * two false.
     */
    private void setCheckBoxSelect(boolean b1, boolean b2, boolean b3) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 7) != null) {
            // The forwarded call takes booleans boxed as Byte 1 or 0, in the same order as the
            // parameters.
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
        // Both journeys come from trainUkLocalBookModel. A null inward journey means a single
        // trip, which is logged as "Single".
        TrainPalJourneysModel trainPalJourneysModel = trainUkLocalBookModel.getInwardJourney();
        TrainPalJourneysModel trainPalJourneysModel1 = trainUkLocalBookModel.getOutwardJourney();
        detailResponseModel_init = new TrainPalSearchDetailResponseModel();
        TrainPalSearchDetailDataModel trainPalSearchDetailDataModel = new TrainPalSearchDetailDataModel();
        trainPalSearchDetailDataModel.setOutwardJourney(trainPalJourneysModel1);
        trainPalSearchDetailDataModel.setInwardJourney(trainPalJourneysModel);
        trainPalSearchDetailDataModel.setListID(trainUkLocalBookModel.getListID());
        detailResponseModel_init.setData(trainPalSearchDetailDataModel);

        // The old tickets are removed and both tags reset before setData, so the initial data is
        // applied from a clean state.
        removeTickets();
        tag = 1;
        tag_ticketOpinion = 1;
        setData(detailResponseModel_init);
        // This is copied after setData so it keeps cheapestPrice as it stands once the initial
        // data is applied.
        firstCheapestPrice = cheapestPrice;
        addFirebaseSelect(trainPalJourneysModel != null ? "Return" : "Single");
        requestTrainDetails();

        // These views are hidden after the details request is started.
        splitLayout.setVisibility(View.GONE);
        couponTextLayout.setVisibility(View.GONE);
        ticketCouponQuest.setVisibility(View.GONE);
        emailLayout.setHint(TPI18nUtil.getString(R.string.key_train_email_high_case));
    }


    private void setBottomLayout() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 9) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // The pay sheet shows trainBookPriceModel in GBP, with the rail cards of the currently
        // selected outward and inward tickets.
        TPPaySheetModel model = new TPPaySheetModel();
        model.setPriceModel(trainBookPriceModel);
        model.setCurency("GBP");
        model.setGarvoRiaList(getTicketsEffectRailCards());
        // priceText is looked up from the sheet's bottom view, so it is only set after this method
        // runs.
        priceText = bottom_sheet.getBottomView().findViewById(R.id.priceText);
        bottom_sheet.setTPPaySheetModel(model).setOnBottomButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("6f680acf322da83e28138c56a35229f3", 1) != null) {
                    ASMUtils.getInterface("6f680acf322da83e28138c56a35229f3", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "payBtn", StringUtil.emptyOrNull("Exist Email") ? "" : emailEdit.getText().toString());
                // curCalender is taken when the activity instance is created, so this logs the
                // time from then until the pay tap.
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "payBtnTime", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                createOrder();
            }
        }).build();
    }

    /**
     * Rail card names from the selected outward ticket come first, then new names from the
     * selected inward ticket. Each name appears once, in first-seen order; an empty or null list
     * adds nothing.
     */
    private List<String> getTicketsEffectRailCards() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 10) != null) {
            return (List<String>) ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 10).accessFunc(10, new Object[0], this);
        }
        TrainPalJourneysModel trainPalJourneysModel = trainUkLocalBookModel.getOutwardJourney();
        TrainPalJourneysModel trainPalJourneysModel1 = trainUkLocalBookModel.getInwardJourney();
        List<String> allRailCards = new ArrayList<>();

        if (trainPalJourneysModel != null) {
            // ticketTypeIndex must be a valid index into the outward tickets list, or get()
            // throws.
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
            // ticketTypeIndexIn must be a valid index into the inward tickets list.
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


    private void setSplitLevel() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 11) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 11).accessFunc(11, new Object[0], this);
            return;
        }

        // The level is logged before the layout changes. Level 0 hides the split row, 1 shows the
        // default text with no spinner, and 100 shows the spinner without starting
        // onSplitTickets(). Level 10 and any other value start the split search.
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


    private void startTime() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 13) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 13).accessFunc(13, new Object[0], this);
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        try {
            // A TimerTask can be scheduled only once, so each cycle builds a new one; the UI
            // runnable calls startTime() again, which chains the 100 ms ticks until progress
            // reaches 990.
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
                    // This runs on the timer thread, while the posted runnable reads progress on
                    // the UI thread, so the value shown may or may not include this increment.
                    progress++;
                }
            };
            // The step shrinks in three bands: 10 below 400, 5 below 700, 2 below 990. The task
            // then adds 1 more, so from 0 one cycle moves progress to about 11.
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

    private void stopTime() {

        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 14) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 14).accessFunc(14, new Object[0], this);
            return;
        }

        // Cancelling ends every task still queued on this Timer; the field keeps the cancelled
        // instance.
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


        setSplitBgProgress(false);
    }

    /**
     * The three flags set the row, the spinner and the logo independently. The text is parsed as
     * HTML.
     */
    private void setSplitLayout(boolean isShowLayout, boolean isShowLoading, boolean isShowLogo, String text) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 16) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 16).accessFunc(16, new Object[]{new Byte(isShowLayout ? (byte) 1 : (byte) 0), new Byte(isShowLoading ? (byte) 1 : (byte) 0), new Byte(isShowLogo ? (byte) 1 : (byte) 0), text}, this);
            return;
        }
        splitLayout.setVisibility(isShowLayout ? View.VISIBLE : View.GONE);
        split_progressbar.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
        iv_split.setVisibility(isShowLogo ? View.VISIBLE : View.GONE);
        // Empty or null text leaves the previous text in place.
        if (!StringUtil.emptyOrNull(text)) {
            splitDetailsText.setText(Html.fromHtml(text));
        }
    }
}
