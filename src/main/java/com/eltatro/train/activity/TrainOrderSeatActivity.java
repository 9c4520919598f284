/*
 * Shows the seat details for an order: the fare class, a passenger count line, and either a list
 * of tickets or a "not available" panel. The layout and view fields are injected through xUtils
 * annotations. initListeners reads tickets, counts and fare class from the Intent extras, and
 * initEvents builds the screen from them, using getSeatAndCoachList to check whether any ticket
 * carries a coach or seat number. Each method first checks ASMUtils for a dispatcher and, if one
 * exists, hands the call to it and skips its own body.
 */
package com.eltatro.train.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.OrderSeatAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.buiness.base.TrainPalOrderTicketModel;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_seat)
public class TrainOrderSeatActivity extends BaseActivity {
    @ViewInject(R.id.listview)
    private ListView mListView;
    @ViewInject(R.id.tv_class)
    private TextView mTvClass;
    @ViewInject(R.id.tv_passenger)
    private TextView mTvPassenger;
    @ViewInject(R.id.ll_no_seat)
    private LinearLayout mRlNoSeat;
    @ViewInject(R.id.tv_text)
    private TextView mTvNoSeatText;
    @ViewInject(R.id.tv_class_text)
    private TextView mTvClassText;
    /**
     * Replaced by the "tickets" extra in initListeners; it may become null if that extra is
     * absent.
     */
    private List<TrainPalOrderTicketModel> tickets = new ArrayList<>();

    private int adultCount;
    private int childrenCount;
    private String fareClass;
    /**
     * Filled by getSeatAndCoachList with only the non-empty values; here they are used only to
     * decide whether any seat data exists.
     */
    private List<String> seatNumbers;
    private List<String> coachNumbers;

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 1) != null) {
            ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setTitle(TPI18nUtil.getString(R.string.key_train_seat_details));
        ServiceInfoUtil.pushPageInfo("TrainOrderSeatActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 2) != null) {
            ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The starting Intent must carry "adultCount" and "childrenCount" as Integers, because the
        // casts unbox them and a missing key would throw a NullPointerException.
        Bundle b = getIntent().getExtras();
        tickets = (List<TrainPalOrderTicketModel>) b.get("tickets");
        adultCount = (Integer) b.get("adultCount");
        childrenCount = (Integer) b.get("childrenCount");
        fareClass = (String) b.get("fareClass");
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 3) != null) {
            ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 4) != null) {
            ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The lists are created here, before getSeatAndCoachList appends to them, so each call to
        // initEvents starts them from empty.
        coachNumbers = new ArrayList<>();
        seatNumbers = new ArrayList<>();
        // The fare class label and its value are shown or hidden together, depending on whether
        // fareClass has text.
        if (!StringUtil.emptyOrNull(fareClass)) {
            mTvClassText.setVisibility(View.VISIBLE);
            mTvClass.setVisibility(View.VISIBLE);
            mTvClass.setText(fareClass);
        } else {
            mTvClassText.setVisibility(View.GONE);
            mTvClass.setVisibility(View.GONE);
        }

        String adultCountStr = PluralsUnitUtils.getCountUnit(2, adultCount);
        String childrenCountStr = PluralsUnitUtils.getCountUnit(3, childrenCount);
        // The adult text comes first only when it is not empty; for example, with adult text "A"
        // and child text "C" this gives "A, C", and with empty adult text it gives just "C".
        String passengerTextStr = !StringUtil.emptyOrNull(adultCountStr) ? (adultCountStr + ", " + childrenCountStr) : childrenCountStr;

        mTvPassenger.setText(passengerTextStr);
        getSeatAndCoachList(tickets);
        // True when no ticket has a coach number and none has a seat number.
        boolean isSeatEmpty = coachNumbers.size() == 0 && seatNumbers.size() == 0;
        // The list is shown only when tickets exist and at least one has seat or coach data;
        // otherwise the not-available text is shown and the list is hidden.
        if (tickets != null && tickets.size() > 0 && !isSeatEmpty) {
            mRlNoSeat.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            OrderSeatAdapter adapter = new OrderSeatAdapter(this);
            adapter.setSeats(tickets);
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            mRlNoSeat.setVisibility(View.VISIBLE);
            mTvNoSeatText.setText(TPI18nUtil.getString(R.string.key_train_seat_details_not_available));
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 6) != null) {
            ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }
    }

    private void getSeatAndCoachList(List<TrainPalOrderTicketModel> tickets) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 5);
        if (dispatcher != null) {
            ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 5).accessFunc(5, new Object[]{tickets}, this);
            return;
        }
        // A null list adds nothing, which leaves both lists empty and leads to the not-available
        // panel.
        if (tickets != null) {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalOrderTicketModel item = tickets.get(i);
                String coachNumber = item.getCoachNumber();
                String seatNumber = item.getSeatNumber();
                if (!StringUtil.emptyOrNull(coachNumber)) {
                    coachNumbers.add(coachNumber);
                }
                if (!StringUtil.emptyOrNull(seatNumber)) {
                    seatNumbers.add(seatNumber);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 7) != null) {
            ASMUtils.getInterface("e1a2164d0a01f8138f02a1651eb57bfa", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // The back action is recorded after the default back handling runs.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainOrderSeatActivity", "back_press");
    }
}
