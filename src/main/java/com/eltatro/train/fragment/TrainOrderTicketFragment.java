/*
 * Shows a booking's train tickets as a horizontal, page-snapping list with one ticket per page,
 * and keeps a header in step with the ticket on screen. The ticket list comes from the response
 * model passed to updateData, and initData builds the adapter and header only when that model is
 * set. currentPosition is the shared index: swipes, arrows and text buttons all move it, and
 * updatePage redraws the counter, button colours, status line and itinerary fields from the ticket
 * at that index. A one-second Timer-to-Handler loop keeps a clock field current, and lifecycle
 * callbacks start and stop the adapter's own refreshing. Every method first asks ASMUtils for a
 * handler under its key and index, and when one is returned, it hands the call over and skips its
 * own body.
 */
package com.eltatro.train.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.recyclerview.RVmTicketsOrderTicketAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.train.model.business.TrainmTicketDetailsModel;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ValidFragment")
public class TrainOrderTicketFragment extends BaseFragment implements View.OnClickListener {
    private RVmTicketsOrderTicketAdapter mAdapter;
    private RecyclerView recyclerView;
    private ImageView iv_pre;
    private ImageView iv_next;
    private TextView tv_pre;
    private TextView tv_next;
    private TextView tv_page;
    private TextView tv_status_text;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;

    /**
     * Index of the ticket the header describes, kept between 0 and mTickets.size() - 1 by doPre,
     * doNext and the idle-scroll listener.
     */
    private int currentPosition = 0;
    /**
     * Taken from responseDataModel in setData and read by index in updatePage, switchStatus,
     * setItineraryDetails and doNext.
     */
    private List<TrainmTicketDetailsModel> mTickets;
    /**
     * Filled in initView from getContext().
     */
    private Context context;
    /**
     * Set only through updateData; initData does nothing when it is still null.
     */
    private TrainmTicketDetailsResponseDataModel responseDataModel;
    private boolean isActivate = false;

    public static TrainOrderTicketFragment newInstance(String str) {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 1) != null) {
            return (TrainOrderTicketFragment) ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 1).accessFunc(1, new Object[]{str}, null);
        }
        TrainOrderTicketFragment fragment = new TrainOrderTicketFragment();
        Bundle bundle = new Bundle();
        // The argument is stored under the key "agrs1", so any reader must use that exact
        // spelling.
        bundle.putString("agrs1", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only stores the model and redraws nothing, so it must be called before initData runs for the
     * tickets to appear.
     */
    public void updateData(TrainmTicketDetailsResponseDataModel responseDataModel) {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 2) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 2).accessFunc(2, new Object[]{responseDataModel}, this);
            return;
        }
        this.responseDataModel = responseDataModel;
    }

    @Override
    protected int initXML() {
        // Returns the handler's Integer result when one exists, otherwise the
        // fragment_order_ticket layout.
        return ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 3) != null ? ((Integer) ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 3).accessFunc(3, new Object[0], this)).intValue() : R.layout.fragment_order_ticket;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 4) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 4).accessFunc(4, new Object[0], this);
        } else {
            // Reports this page under the name "TrainOrderTicketFragment".
            ServiceInfoUtil.pushPageInfo("TrainOrderTicketFragment");
        }
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 5) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Each lookup below runs on mView, so the layout must already be inflated; setData and
        // initListener depend on these fields being filled first.
        context = getContext();
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        iv_pre = (ImageView) mView.findViewById(R.id.iv_pre);
        iv_next = (ImageView) mView.findViewById(R.id.iv_next);
        tv_pre = (TextView) mView.findViewById(R.id.tv_pre);
        tv_next = (TextView) mView.findViewById(R.id.tv_next);
        tv_page = (TextView) mView.findViewById(R.id.tv_page);
        tv_status_text = (TextView) mView.findViewById(R.id.tv_status_text);
        tv_1 = (TextView) mView.findViewById(R.id.tv_1);
        tv_2 = (TextView) mView.findViewById(R.id.tv_2);
        tv_3 = (TextView) mView.findViewById(R.id.tv_3);
        tv_4 = (TextView) mView.findViewById(R.id.tv_4);
        tv_5 = (TextView) mView.findViewById(R.id.tv_5);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 6) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 6).accessFunc(6, new Object[0], this);
        } else if (responseDataModel != null) {
            setData();
            // Makes a fling settle on a single ticket, which lets the idle-scroll listener read
            // the settled page as the first visible item.
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    public void setData() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 7) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // updatePage runs before the adapter exists and reads mTickets.get(currentPosition), so
        // the list must hold at least one ticket.
        this.mTickets = responseDataModel.getMTickets();
        updatePage();
        setRecyclerView();
    }

    private void setRecyclerView() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 8) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 8).accessFunc(8, new Object[0], this);
            return;
        }
        LinearLayoutManager ms = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(ms);
        // Tickets sit side by side as pages.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Declares that adapter changes do not alter the RecyclerView's own size, which lets it
        // skip a full relayout on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new RVmTicketsOrderTicketAdapter(getContext(), mTickets);
        // Passes the journey's origin and destination so each ticket page can show them.
        mAdapter.setOtherData(responseDataModel.getOrigin(), responseDataModel.getDestination());
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 9) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // All four controls route to onClick, where each arrow and its text label trigger the same
        // move.
        iv_pre.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        tv_pre.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        // Keeps currentPosition in step with swipes made by hand, which bypass doPre and doNext.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (ASMUtils.getInterface("bd33c0b6cc1e2b400b80e3c833357239", 1) != null) {
                    ASMUtils.getInterface("bd33c0b6cc1e2b400b80e3c833357239", 1).accessFunc(1, new Object[]{recyclerView, new Integer(newState)}, this);
                    return;
                }
                // Acts only once scrolling stops, so the header is not redrawn for every frame of
                // a swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //获取第一个可见视图在适配器的位置。
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    layoutManager.getItemCount();
                    //更新
                    updatePage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (ASMUtils.getInterface("bd33c0b6cc1e2b400b80e3c833357239", 2) != null) {
                    ASMUtils.getInterface("bd33c0b6cc1e2b400b80e3c833357239", 2).accessFunc(2, new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this);
                    return;
                }
                // No per-frame work is done; the call goes straight to the default handling.
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 10) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 10).accessFunc(10, new Object[]{v}, this);
            return;
        }
        // The image and text versions of each button share a case result, so either one moves by
        // exactly one ticket.
        switch (v.getId()) {
            case R.id.iv_next:
                doNext();
                break;
            case R.id.iv_pre:
                doPre();
                break;
            case R.id.tv_next:
                doNext();
                break;
            case R.id.tv_pre:
                doPre();
                break;
        }
    }

    private void doPre() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 11) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // Steps back one ticket and clamps at the start, for example 0 becomes -1, which resets to
        // 0, so pressing back on the first ticket leaves it in place.
        currentPosition = currentPosition - 1;
        if (currentPosition <= 0) {
            currentPosition = 0;
        }
        // The header is redrawn right away for the target index, and when the smooth scroll
        // settles, the scroll listener re-reads the position and redraws it again.
        recyclerView.smoothScrollToPosition(currentPosition);
        updatePage();
    }

    private void doNext() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 12) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // Steps forward and clamps at the last index, for example with 3 tickets at index 2 the
        // value 3 is above 2 and resets to 2.
        currentPosition = currentPosition + 1;
        if (currentPosition > mTickets.size() - 1) {
            currentPosition = mTickets.size() - 1;
        }
        recyclerView.smoothScrollToPosition(currentPosition);
        updatePage();
    }

    private void updatePage() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 13) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // Shows a one-based counter, for example index 1 of 3 tickets gives "2 of 3".
        tv_page.setText((currentPosition + 1) + " of " + mTickets.size());

        //刷新状态
        switchStatus();

        // The back label is greyed on the first ticket and black elsewhere, so it signals that no
        // earlier ticket exists.
        if (currentPosition == 0) {
            tv_pre.setTextColor(getResources().getColor(R.color.color_fourth_text));
        } else {
            tv_pre.setTextColor(getResources().getColor(R.color.color_black));
        }

        // The next label is greyed on the last ticket, for example index 2 when there are 3
        // tickets.
        if (currentPosition == mTickets.size() - 1) {
            tv_next.setTextColor(getResources().getColor(R.color.color_fourth_text));
        } else {
            tv_next.setTextColor(getResources().getColor(R.color.color_black));
        }
    }

    //切换激活状态
    private void switchStatus() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 14) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // Reads the ticket at currentPosition, so this relies on the clamping done by doPre,
        // doNext and the scroll listener.
        TrainmTicketDetailsModel trainmTicketDetailsModel = mTickets.get(currentPosition);
        String couponStatus = trainmTicketDetailsModel.getCouponStatus();
        String validityFrom = trainmTicketDetailsModel.getValidityFrom();

        // The literal is the receiver of each equalsIgnoreCase call, so a null status matches no
        // case and reaches the last branch instead of throwing.
        if ("INACTIVE".equalsIgnoreCase(couponStatus)) {
            tv_status_text.setTextColor(getResources().getColor(R.color.color_fourth_text));
            // Inactive tickets show the localised "activate from" text followed by the validity
            // start date formatted by MyDateUtils.getUKDate.
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_train_space_activate_from_blank, new Object[0]) + " " + MyDateUtils.getUKDate(validityFrom));
        } else if ("ACTIVE".equalsIgnoreCase(couponStatus)) {
            // Only the active state uses the orange colour; every other state is drawn in the
            // greyed text colour.
            tv_status_text.setTextColor(getResources().getColor(R.color.color_orange));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_train_order_ticket_active_staus, new Object[0]));
        } else if ("USED".equalsIgnoreCase(couponStatus)) {
            tv_status_text.setTextColor(getResources().getColor(R.color.color_fourth_text));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_train_this_ticket_has_been_used, new Object[0]));
        } else if ("EXPIRED".equalsIgnoreCase(couponStatus)) {
            tv_status_text.setTextColor(getResources().getColor(R.color.color_fourth_text));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_train_order_ticket_expired_status, new Object[0]));
        } else {
            //其他状态
            tv_status_text.setTextColor(getResources().getColor(R.color.color_fourth_text));
            // Any status other than the four named ones is shown exactly like INACTIVE, with the
            // validity start date.
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_train_space_activate_from_blank, new Object[0]) + " " + MyDateUtils.getUKDate(validityFrom));
        }

        // Chains into the itinerary fields, so each header redraw also refreshes ticket details
        // and restarts the clock tick.
        setItineraryDetails();
    }

    // 设置行程数据
    private void setItineraryDetails() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 15) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 15).accessFunc(15, new Object[0], this);
            return;
        }
        TrainmTicketDetailsModel trainmTicketDetailsModel = mTickets.get(currentPosition);
        String ticketNumber = trainmTicketDetailsModel.getTicketNumber();
        // Missing ticket numbers and passenger names are shown as "--".
        if (StringUtil.emptyOrNull(ticketNumber)) {
            ticketNumber = "--";
        }
        String passengerName = trainmTicketDetailsModel.getPassengerName();
        if (StringUtil.emptyOrNull(passengerName)) {
            passengerName = "--";
        }

        String purchasedDate = trainmTicketDetailsModel.getPurchasedDate();
        // The purchase time is parsed to milliseconds and reformatted as hours and minutes, then
        // joined to the getUKDate form of the same string with a space.
        String purchasedHHmm = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(purchasedDate), "HH:mm");
        String purchasedDateStr = MyDateUtils.getUKDate(purchasedDate) + " " + purchasedHHmm;

        //将状态及时上屏
        tv_1.setText(ticketNumber);
        tv_2.setText(passengerName);
        tv_3.setText(purchasedDateStr);
        // An activation time is shown only for tickets that are active, used or expired and that
        // carry a non-empty activated date; in every other case the field shows "--".
        if (("ACTIVE".equalsIgnoreCase(trainmTicketDetailsModel.getCouponStatus())
                || ("USED".equalsIgnoreCase(trainmTicketDetailsModel.getCouponStatus()))
                || ("EXPIRED".equalsIgnoreCase(trainmTicketDetailsModel.getCouponStatus())))
                && (!StringUtil.emptyOrNull(trainmTicketDetailsModel.getActivatedDate()))) {
            String activatedDate = trainmTicketDetailsModel.getActivatedDate();
            String aDateHHmm = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(activatedDate), "HH:mm");
            String aDateStr = MyDateUtils.getUKDate(activatedDate) + " " + aDateHHmm;
            tv_4.setText(aDateStr);
        } else {
            tv_4.setText("--");
        }
        // Shows the clock at once, then schedules the next tick one second later.
        setNowTime();
        startTime();
    }

    private void setNowTime() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 16) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 16).accessFunc(16, new Object[0], this);
            return;
        }
        // Builds the current time as the getUKDate form of today plus a seconds-precision
        // "HH:mm:ss" time, read from two separate currentTimeMillis calls.
        String s = MyDateUtils.getUKDate(MyDateUtils.getDateByMills(System.currentTimeMillis())) + " " + MyDateUtils.getDateByMills(System.currentTimeMillis(), "HH:mm:ss");
        tv_5.setText(s);
    }

    //每秒刷新一次
    private Handler mHandler = new Handler() {
        // Created with no explicit Looper, so it delivers on the thread that builds the fragment;
        // this is how Timer ticks reach the views off the Timer's own thread.
        @Override
        public void handleMessage(Message msg) {
            if (ASMUtils.getInterface("2590f34ff0c6c53902b9c66cdb91da83", 1) != null) {
                ASMUtils.getInterface("2590f34ff0c6c53902b9c66cdb91da83", 1).accessFunc(1, new Object[]{msg}, this);
            } else if (msg.what == 1) {
                RVmTicketsOrderTicketAdapter.ViewHolder viewHolder = (RVmTicketsOrderTicketAdapter.ViewHolder) msg.obj;
                // Each tick with code 1 refreshes the clock and schedules the next one-shot task,
                // which keeps the one-second loop running until the timer is cancelled.
                setNowTime();
                startTime();
            }
        }
    };

    /**
     * One Timer is reused for every tick, and timerTask holds only the most recently scheduled
     * task.
     */
    private Timer timer;
    private TimerTask timerTask;

    public void startTime() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 17) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 17).accessFunc(17, new Object[0], this);
            return;
        }
        // The timer is created lazily on the first call and reused afterwards.
        if (timer == null) {
            timer = new Timer();
        }
        // Timer.schedule throws IllegalStateException once the timer has been cancelled, and the
        // empty catch absorbs it, so a tick that arrives after stopTime quietly ends the loop.
        try {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("ffa08fc1137c7b2ce25e97c73e3e734b", 1) != null) {
                        ASMUtils.getInterface("ffa08fc1137c7b2ce25e97c73e3e734b", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    // Takes a pooled Message; only its code is set, so the handler receives no
                    // object.
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
            // Schedules a single run one second from now rather than a repeating task, because the
            // handler re-arms the next run.
            timer.schedule(timerTask, 1 * 1000);
        } catch (Exception e) {
        }
    }

    public void stopTime() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 18) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 18).accessFunc(18, new Object[0], this);
            return;
        }
        // Cancelling discards scheduled tasks and makes this Timer refuse new ones.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 19) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 19).accessFunc(19, new Object[0], this);
            return;
        }
        // Stops this fragment's clock and the adapter's timers before the framework tears the
        // fragment down.
        stopTime();
        if (mAdapter != null) {
            mAdapter.stopTime();
            mAdapter.stopRefSeed();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 20) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 20).accessFunc(20, new Object[0], this);
            return;
        }
        // The adapter's refresh runs only while the fragment is resumed; onPause stops it and
        // onResume restarts it.
        if (mAdapter != null) {
            mAdapter.startRefSeed();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 21) != null) {
            ASMUtils.getInterface("e6f01cc22537bfc9cb1de9fea5ffd92c", 21).accessFunc(21, new Object[0], this);
            return;
        }
        // The adapter refresh is stopped before the framework pause, the reverse of the order used
        // in onResume.
        if (mAdapter != null) {
            mAdapter.stopRefSeed();
        }
        super.onPause();
    }
}
