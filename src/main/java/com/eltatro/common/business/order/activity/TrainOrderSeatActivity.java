/*
 * Shows the assigned coach and seat details of a train order, using a ticket list and a journey
 * passed in the launching intent's extras. initView binds the views and reads the "tickets" and
 * "journey" extras, closing the page when no journey arrives, and initData then relies on those
 * bound views and fields. initData fills in the fare class and passenger summary from the journey,
 * collects every non-empty coach and seat number from the tickets, and chooses between a list
 * backed by OrderSeatAdapter and a no-seat panel. Only the sizes of the collected number lists
 * decide which view is shown.
 */
package com.eltatro.common.business.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.TrainPalOrderTicketModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.common.business.order.adapter.OrderSeatAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/TrainOrderSeatActivity")
public class TrainOrderSeatActivity extends BaseActivity {
    private TextView mTvClass, mTvPassenger, mTvClassText, mTvNoSeatText;
    private ListView mListView;
    /**
     * Starts as an empty list, but initView replaces it with the "tickets" extra, which is null
     * when that key is absent, so each reader checks it for null.
     */
    private List<TrainPalOrderTicketModel> tickets = new ArrayList<TrainPalOrderTicketModel>();
    private TrainPalOrderJourneyModel journeyModel = null;
    private LinearLayout mRlNoSeat;
    /**
     * Filled by getSeatAndCoachList; only whether this list and seatNumbers are empty is ever
     * read.
     */
    private List<String> coachNumbers;
    private List<String> seatNumbers;


    @Override
    public void init() {
        setContentView(R.layout.activity_order_seat);
        setTitle(TPI18nUtil.getString(R.string.key_train_ticketinfo_bookinfo_assignedseat_title));
        ServiceInfoUtil.pushPageInfo("TrainOrderSeatActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.status_bar_back_ground));
    }

    @Override
    public void initView() {
        mTvClass = (TextView) findViewById(R.id.tv_class);
        mListView = (ListView) findViewById(R.id.listview);
        mTvPassenger = (TextView) findViewById(R.id.tv_passenger);
        mTvClassText = (TextView) findViewById(R.id.tv_class_text);
        mTvNoSeatText = (TextView) findViewById(R.id.tv_text);
        mRlNoSeat = (LinearLayout) findViewById(R.id.ll_no_seat);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            tickets = (List<TrainPalOrderTicketModel>) bundle.get("tickets");
            journeyModel = (TrainPalOrderJourneyModel) bundle.get("journey");
        }
        // finish() does not stop the current code, so initData null-checks journeyModel again
        // before using it.
        if (journeyModel == null) finish();
    }

    @Override
    public void initData() {
        // Fresh lists on each call, because getSeatAndCoachList only appends and would otherwise
        // count numbers from an earlier run.
        coachNumbers = new ArrayList<>();
        seatNumbers = new ArrayList<>();
        if (journeyModel != null) {
            // A null or empty fare class hides both the caption and the value, so no bare label is
            // left on screen.
            if (!StringUtil.emptyOrNull(journeyModel.getFareClass())) {
                mTvClassText.setVisibility(View.VISIBLE);
                mTvClass.setVisibility(View.VISIBLE);
                mTvClass.setText(journeyModel.getFareClass());
            } else {
                mTvClassText.setVisibility(View.GONE);
                mTvClass.setVisibility(View.GONE);
            }
            int adultCount = journeyModel.getAdultCount();
            int childCount = journeyModel.getChildrenCount();
            int seniorCount = journeyModel.getSeniorCount();
            String passengerStr = TPEUCommonUtils.getPassengerText(adultCount, childCount, journeyModel.getYouthCount(), seniorCount, journeyModel.getBabyCount());
            mTvPassenger.setText(passengerStr);
        }
        getSeatAndCoachList(tickets);
        boolean seatExist = true;
        //判断是否都是 0 0 如果是无选座
        if (coachNumbers.size() == 0 && seatNumbers.size() == 0) {
            //无选座
            seatExist = false;
        }

        // The seat list appears when at least one ticket has a coach or a seat number. For
        // example, two tickets with coach "C" and no seats give one coach entry, so the list is
        // shown. No tickets, or tickets that all lack both numbers, show the localized no-choice
        // message instead.
        if (tickets != null && tickets.size() > 0 && seatExist) {
            mRlNoSeat.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            OrderSeatAdapter adapter = new OrderSeatAdapter(this);
            adapter.setSeats(tickets);
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            mRlNoSeat.setVisibility(View.VISIBLE);
            mTvNoSeatText.setText(TPI18nUtil.getString(R.string.key_train_ticketinfo_ticketList_title_noChoice));
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Appends each ticket's coach and seat number to the field lists and skips null or empty
     * strings. The two lists can therefore differ in length and do not line up with ticket
     * positions.
     */
    private void getSeatAndCoachList(List<TrainPalOrderTicketModel> tickets) {
        if (tickets != null) {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalOrderTicketModel ticket = tickets.get(i);
                String coachNumber = ticket.getCoachNumber();
                String seatNumber = ticket.getSeatNumber();
                if (!StringUtil.emptyOrNull(coachNumber)
                        ) {
                    coachNumbers.add(coachNumber);
                }
                if (!StringUtil.emptyOrNull(seatNumber)
                        ) {
                    seatNumbers.add(seatNumber);
                }
            }
        }
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Records the back action for this page after the default back handling has run.
        ServiceInfoUtil.pushActionControl("TrainOrderSeatActivity", "back_press");
    }
}
