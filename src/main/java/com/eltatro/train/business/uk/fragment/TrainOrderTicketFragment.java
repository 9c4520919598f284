/*
 * Shows a customer's mobile train tickets as horizontally paged cards, with a detail panel for the
 * ticket at currentPosition and a clock that updates about once a second. updateData stores the
 * response model, and initData, if a model is set, reads its ticket list, fills the panel and
 * builds the card list, where a PagerSnapHelper snaps one card at a time. Button clicks and
 * finished swipes both set currentPosition, then call updatePage, which runs switchStatus,
 * setItineraryDetails, setNowTime and startTime in that order. The clock loop is a one-shot Timer
 * task that sends a message to mHandler, which redraws the time and schedules the next task;
 * onDestroy cancels the timer and clears pending messages.
 */
package com.eltatro.train.business.uk.fragment;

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

import com.eltatro.train.base.BaseFragment;
import com.eltatro.base.component.db.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.base.model.business.TrainmTicketDetailsModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.RVmTicketsOrderTicketAdapter;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ValidFragment")
public class TrainOrderTicketFragment extends BaseFragment implements View.OnClickListener {

    private Context context;

    private TrainmTicketDetailsResponseDataModel responseDataModel;

    private List<TrainmTicketDetailsModel> mTickets;

    private RecyclerView recyclerView;
    private ImageView iv_pre, iv_next;
    private TextView tv_pre, tv_next;
    private TextView tv_page;

    private RVmTicketsOrderTicketAdapter mAdapter;

    private TextView tv_status_text;

    private TextView tv_1; // Ticket Number
    private TextView tv_2; // Passenger Name
    private TextView tv_3; // Purchase Date
    private TextView tv_4; // Activation Date

    private TextView tv_5; // Current date and time

    /**
     * Index into mTickets of the ticket shown in the detail panel; the buttons, the scroll
     * listener and the page label all share it.
     */
    private int currentPosition = 0;

    private final boolean isActivate = false;

    private Timer timer;// 定时器
    private TimerTask timerTask;// 定时任务

    /**
     * Built with the no-argument constructor, so it handles messages on the thread that created
     * the fragment. Timer tasks run on the Timer's own thread and cannot touch views, so they send
     * what == 1 here instead.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                RVmTicketsOrderTicketAdapter.ViewHolder holder = (RVmTicketsOrderTicketAdapter.ViewHolder) msg.obj;
                // Redraws the clock, then schedules the next one-second tick, so the clock keeps
                // running as a chain of one-shot tasks.
                setNowTime();
                startTime();
            }
        }
    };

    private void doPre() {

        // Clamps at 0: on the first ticket, the decrement gives -1, which is reset to 0, so the
        // list scrolls to where it already is.
        currentPosition--;

        if (currentPosition <= 0) {
            currentPosition = 0;
        }

        recyclerView.smoothScrollToPosition(currentPosition);

        updatePage();

    }

    private void doNext() {

        currentPosition++;

        // Clamps at the last index: with 3 tickets at position 2, the increment gives 3, which is
        // reset to 2.
        if (currentPosition > mTickets.size() - 1) {
            currentPosition = mTickets.size() - 1;
        }

        recyclerView.smoothScrollToPosition(currentPosition);

        updatePage();

    }

    /**
     * Stores the given string under the key "agrs1" in the fragment's arguments.
     */
    public static TrainOrderTicketFragment newInstance(String isActivate) {
        TrainOrderTicketFragment fragment = new TrainOrderTicketFragment();

        Bundle bundle = new Bundle();
        bundle.putString("agrs1", isActivate);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void init() {
        // Records this page name through ServiceInfoUtil when the fragment starts.
        ServiceInfoUtil.pushPageInfo("TrainOrderTicketFragment");
    }

    @Override
    public int initXML() {
        return R.layout.fragment_train_order_ticket;
    }

    @Override
    public void initView() {
        context = getContext();

        recyclerView = mView.findViewById(R.id.recyclerView);

        iv_pre = mView.findViewById(R.id.iv_pre);
        iv_next = mView.findViewById(R.id.iv_next);

        tv_pre = mView.findViewById(R.id.tv_pre);
        tv_next = mView.findViewById(R.id.tv_next);

        tv_page = mView.findViewById(R.id.tv_page);

        tv_status_text = mView.findViewById(R.id.tv_status_text);

        tv_1 = mView.findViewById(R.id.tv_1);
        tv_2 = mView.findViewById(R.id.tv_2);
        tv_3 = mView.findViewById(R.id.tv_3);
        tv_4 = mView.findViewById(R.id.tv_4);
        tv_5 = mView.findViewById(R.id.tv_5);

    }

    @Override
    public void initListener() {
        iv_pre.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        tv_pre.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only when a swipe has fully stopped, so currentPosition is not rewritten
                // while the list is still moving or snapping.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Takes the first visible item as the current ticket, so a swipe updates the
                    // same index that the buttons use.
                    currentPosition = manager.findFirstVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    updatePage();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

        });

    }

    @Override
    public void initData() {
        // With no model stored by updateData, nothing is filled and no snap helper is attached.
        if (responseDataModel == null) {
            return;
        }

        setData();

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Makes the horizontal list settle on one card per swipe, which fits the
        // one-ticket-at-a-time paging.
        pagerSnapHelper.attachToRecyclerView(recyclerView);// 粘贴效果
    }

    public void setData() {
        // mTickets needs at least one entry, because updatePage reads
        // mTickets.get(currentPosition) straight away.
        mTickets = responseDataModel.getMTickets();

        // Fills the panel and page label before the adapter exists, using currentPosition as it
        // stands, which is 0 on first load.
        updatePage();

        setRecyclerView();

    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new RVmTicketsOrderTicketAdapter(getContext(), mTickets);
        // Passes the journey's origin and destination to the adapter along with the ticket list.
        mAdapter.setOtherData(responseDataModel.getOrigin(), responseDataModel.getDestination());
        recyclerView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }

    private void updatePage() {
        // Integer addition runs before string joining, so position 0 of 3 tickets shows "1 of 3".
        tv_page.setText(currentPosition + 1 + " of " + mTickets.size());

        switchStatus();

        // Grays out "previous" on the first ticket and "next" on the last one. With a single
        // ticket both are gray, and neither colour change stops a click.
        if (currentPosition == 0) {
            tv_pre.setTextColor(getResources().getColor(R.color.ui_color_gray_2));
        } else {
            tv_pre.setTextColor(getResources().getColor(R.color.ui_color_blue));
        }

        if (currentPosition == mTickets.size() - 1) {
            tv_next.setTextColor(getResources().getColor(R.color.ui_color_gray_2));
        } else {
            tv_next.setTextColor(getResources().getColor(R.color.ui_color_blue));
        }

    }

    private void switchStatus() {
        TrainmTicketDetailsModel ticketDetailsModel = mTickets.get(currentPosition);

        String couponStatus = ticketDetailsModel.getCouponStatus();
        String couponStatusText = ticketDetailsModel.getValidityFrom();

        // Status names match without regard to case. INACTIVE and any unknown status share the
        // same gray "valid from" text, built from the ticket's validity start date in UK format.
        if ("INACTIVE".equalsIgnoreCase(couponStatus)) {
            tv_status_text.setTextColor(getResources().getColor(R.color.ui_color_gray_2));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_0865_add_mobile_valid_from) + " " + MyDateUtils.getUKDate(couponStatusText));
        } else if ("ACTIVE".equalsIgnoreCase(couponStatus)) {
            // Only an ACTIVE ticket uses orange.
            tv_status_text.setTextColor(getResources().getColor(R.color.ui_color_orange_1));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_0245_ticket_status_valid));
        } else if ("USED".equalsIgnoreCase(couponStatus)) {
            tv_status_text.setTextColor(getResources().getColor(R.color.ui_color_gray_2));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_0867_add_mobile_used));
        } else if ("EXPIRED".equalsIgnoreCase(couponStatus)) {
            tv_status_text.setTextColor(getResources().getColor(R.color.ui_color_gray_2));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_0852_add_mobile_expired));
        } else {
            tv_status_text.setTextColor(getResources().getColor(R.color.ui_color_gray_2));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_0865_add_mobile_valid_from) + " " + MyDateUtils.getUKDate(couponStatusText));
        }

        // Runs on every page change, so the detail fields and the clock always follow the status
        // line.
        setItineraryDetails();

    }

    private void setItineraryDetails() {
        TrainmTicketDetailsModel ticketDetailsModel = mTickets.get(currentPosition);

        String ticketNo = ticketDetailsModel.getTicketNumber();
        // An empty or null ticket number or passenger name is shown as "--".
        if (StringUtil.emptyOrNull(ticketNo)) {
            ticketNo = "--";
        }

        String passengerName = ticketDetailsModel.getPassengerName();
        if (StringUtil.emptyOrNull(passengerName)) {
            passengerName = "--";
        }

        String purchaseDate = ticketDetailsModel.getPurchasedDate();
        // The purchase string is parsed to milliseconds only to get the HH:mm part, which is added
        // after the UK-format date.
        String purchaseTime = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(purchaseDate), "HH:mm");
        purchaseDate = MyDateUtils.getUKDate(purchaseDate) + " " + purchaseTime;

        tv_1.setText(ticketNo);

        tv_2.setText(passengerName);

        tv_3.setText(purchaseDate);

        // 只有这三种状态才有激活时间
        if ("ACTIVE".equalsIgnoreCase(ticketDetailsModel.getCouponStatus()) || "USED".equalsIgnoreCase(ticketDetailsModel.getCouponStatus()) || "EXPIRED".equalsIgnoreCase(ticketDetailsModel.getCouponStatus())) {
            // An activation date in one of these states can still be missing, and then it shows
            // "--" like the other states do.
            if (StringUtil.emptyOrNull(ticketDetailsModel.getActivatedDate())) {
                tv_4.setText("--");
            } else {
                String purchaseDate2 = ticketDetailsModel.getActivatedDate();
                String purchaseTime2 = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(purchaseDate2), "HH:mm");
                purchaseDate2 = MyDateUtils.getUKDate(purchaseDate2) + " " + purchaseTime2;

                tv_4.setText(purchaseDate2);
            }
        } else {
            tv_4.setText("--");
        }

        setNowTime();

        startTime();// 调用时间函数

    }

    private void setNowTime() {
        // The date part and the seconds-level time part each read the current time separately and
        // are joined with a space.
        String nowTime = MyDateUtils.getUKDate(MyDateUtils.getDateByMills(System.currentTimeMillis()));
        nowTime += " " + MyDateUtils.getDateByMills(System.currentTimeMillis(), "HH:mm:ss");

        tv_5.setText(nowTime);
    }

    public void startTime() {// 开始执行计时任务
        // The Timer is created once and reused. Each call schedules a single new task for 1000 ms
        // later, and the task sends message 1 to mHandler.
        if (timer == null) {
            timer = new Timer(); // 一秒后刷新一次，每次刷新后重新调度
        }
        try {
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            };

            // Any exception from scheduling is swallowed, so a failed schedule just ends the clock
            // chain without an error.
            timer.schedule(timerTask, 1000);
        } catch (Exception e) {
        }
    }

    public void stopTime() {// 停止计时任务
        if (timer != null) {
            // Cancelling the Timer drops its scheduled tasks. Messages already sent to mHandler
            // are cleared separately in onDestroy.
            timer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_pre || id == R.id.tv_pre) {
            doPre();
        } else if (id == R.id.iv_next || id == R.id.tv_next) {
            doNext();
        }

        // Records the click through UbtCollectUtils for every click, including views that match
        // neither button pair.
        UbtCollectUtils.collectClick(view);
    }

    public void updateData(TrainmTicketDetailsResponseDataModel responseDataModel) {
        // Only stores the model; the screen changes once initData or setData runs with it.
        this.responseDataModel = responseDataModel;
    }

    @Override
    public void onDestroy() {

        // Stops the fragment's timer and the adapter's timers before clearing the handler, so a
        // pending message cannot redraw tv_5 after the fragment is destroyed.
        stopTime();
        if (mAdapter != null) {
            mAdapter.stopTime();

            mAdapter.stopRefSeed();
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {

        // The adapter's refresh runs only while the fragment is resumed. It is started here and
        // stopped in onPause, and the null check covers the case where initData never built the
        // adapter.
        if (mAdapter != null) {
            mAdapter.startRefSeed();
        }
        super.onResume();
    }

    @Override
    public void onPause() {

        if (mAdapter != null) {
            mAdapter.stopRefSeed();
        }

        super.onPause();
    }

}
