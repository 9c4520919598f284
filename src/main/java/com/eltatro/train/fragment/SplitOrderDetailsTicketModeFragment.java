/*
 * Shows a split-ticket order: its order number, a status banner, a list of the separate tickets
 * and buttons for refund, help, ticket collection and e-tickets. The order model arrives through
 * the two-argument constructor or updateTrainPalSplitOrderDetailResponseDataModel, and initData
 * renders it into the views that initView binds. Every later handler reads that same shared model
 * field. The banner branch depends on the order state and the ticketing option, and picks an
 * e-ticket panel, a message with the contact email, or a list of booking references. Clicks go
 * through onClick, which logs the action and then opens a screen, the e-ticket dialog or the
 * refund request.
 */
package com.eltatro.train.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainHelpActivity;
import com.eltatro.train.activity.TrainTicketsCollectionActivity;
import com.eltatro.train.adapter.recyclerview.MyDiverItemDecoration;
import com.eltatro.train.adapter.recyclerview.RVSplitOrderDetailsTicketModeAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.business.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitRefundRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitRefundRequestModel;
import com.eltatro.train.model.business.split.TrainSplitRefundResponseModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.view.dialog.ETicketBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 拆票订单详情页
 * </p>
 */
@SuppressLint("ValidFragment")
public class SplitOrderDetailsTicketModeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Order being displayed; read by initData and by every click handler, and replaced as a whole
     * by the update method.
     */
    private TrainPalSplitOrderDetailResponseDataModel splitOrderDetailResponseDataModel;

    /**
     * Context handed to the item decoration and the list adapter; it stays null when the
     * no-argument constructor is used.
     */
    private Context context;
    private TextView mTvEmpty, tv_order_id;
    private TextView mTvTopText;
    private LinearLayout contentLayout;
    private RecyclerView recyclerView;
    private List<String> datas;
    private LinearLayout mLlNoCode;
    private TextView mTvNoCode_Text1;
    private TextView mTvNoCode_Text2;
    private LinearLayout mLlCode;
    private LinearLayout mLltCodeList;
    private TextView mTvCodeTitle;
    private LinearLayout mLlContactUs;
    private Button mBtnRefund;
    private RelativeLayout rl_order_id;

    private LinearLayoutManager mLayoutManager;
    private LinearLayout eTicketLayout;
    private RelativeLayout eTicketOutboundBtn;
    private TextView eTicketOutboundTv;
    private RelativeLayout eTicketReturnBtn;
    private TextView eTicketHelpTv;

    public SplitOrderDetailsTicketModeFragment() {

    }

    @SuppressLint("ValidFragment")
    public SplitOrderDetailsTicketModeFragment(Context context) {
        this.context = context;
    }

    /**
     * Storing the model here only; nothing is rendered until initData runs on the bound views.
     */
    public SplitOrderDetailsTicketModeFragment(Context context, TrainPalSplitOrderDetailResponseDataModel splitOrderDetailResponseDataModel) {
        this.context = context;
        this.splitOrderDetailResponseDataModel = splitOrderDetailResponseDataModel;
    }

    @Override
    protected void init() {
        ServiceInfoUtil.pushPageInfo("SplitOrderDetailsTicketModeFragment");
    }

    @Override
    protected int initXML() {
        return R.layout.fragment_split_orderdetails_ticket_mode;
    }

    @Override
    protected void initView() {
        mTvEmpty = (TextView) mView.findViewById(R.id.tv_empty);
        mTvTopText = (TextView) mView.findViewById(R.id.tv_topText);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setFocusable(false);
        contentLayout = (LinearLayout) mView.findViewById(R.id.content);
        mLlNoCode = (LinearLayout) mView.findViewById(R.id.layout_no_code);
        mTvNoCode_Text1 = (TextView) mView.findViewById(R.id.tv_nocode_text1);
        mTvNoCode_Text2 = (TextView) mView.findViewById(R.id.tv_nocode_text2);
        mLlCode = (LinearLayout) mView.findViewById(R.id.layout_code);
        mLltCodeList = (LinearLayout) mView.findViewById(R.id.layout_code_list);
        mTvCodeTitle = (TextView) mView.findViewById(R.id.tv_code_title);
        tv_order_id = (TextView) mView.findViewById(R.id.tv_order_id);
        rl_order_id = (RelativeLayout) mView.findViewById(R.id.rl_order_id);
        mBtnRefund = (Button) mView.findViewById(R.id.btn_refund);
        mLlContactUs = (LinearLayout) mView.findViewById(R.id.btn_contactUs);

        eTicketLayout = (LinearLayout) mView.findViewById(R.id.layout_eticket);
        eTicketOutboundBtn = (RelativeLayout) mView.findViewById(R.id.btn_outbound_eticket);
        eTicketOutboundTv = (TextView) mView.findViewById(R.id.tv_outbound_eticket);
        eTicketReturnBtn = (RelativeLayout) mView.findViewById(R.id.btn_return_eticket);
        eTicketHelpTv = (TextView) mView.findViewById(R.id.tv_help_eticket);
    }

    @Override
    protected void initData() {
        // A null model and an empty ticket list both fall through to the same generic error text,
        // with the ticket list hidden.
        if (null != splitOrderDetailResponseDataModel) {
            if (splitOrderDetailResponseDataModel.isRefundableFlag()) {
                setButtonClickable(mBtnRefund, true);
            } else {
                setButtonClickable(mBtnRefund, false);
            }
            // 订单id
            long orderID = splitOrderDetailResponseDataModel.getSplitCtripOrderID();
            // An ID of 0 is treated as no order number, so its row is hidden; any other value is
            // shown as plain digits.
            tv_order_id.setText(orderID + "");
            rl_order_id.setVisibility(orderID == 0 ? View.GONE : View.VISIBLE);

            List<TrainPalOrderDetailModel> ticketMode = splitOrderDetailResponseDataModel.getTicketMode();
            splitOrderDetailResponseDataModel.getJourneyMode();
            // The size check is what lets setTopData read element 0 of the ticket list without
            // checking it again.
            if (null != ticketMode && ticketMode.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                mTvEmpty.setVisibility(View.GONE);
                setTopLayout(splitOrderDetailResponseDataModel);
                setRecyclerView(ticketMode);
            } else {
                recyclerView.setVisibility(View.GONE);
                mTvEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(getResources().getString(R.string.error_common));
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText(getResources().getString(R.string.error_common));
        }
    }

    /**
     * Re-renders the screen with new data; this must only be called after initView, because
     * initData writes straight into the bound views.
     */
    public void updateTrainPalSplitOrderDetailResponseDataModel(TrainPalSplitOrderDetailResponseDataModel data) {
        this.splitOrderDetailResponseDataModel = data;
        initData();
    }

    /**
     * Maps the order state, compared ignoring case, to a headline and an email prefix. The flag
     * chooses between the message layout (true for in-progress and failed states) and the booking
     * reference list (false for Unpaid, Ticketed, Refunded and Changed). Any other state, null
     * included, gets the same text as Paying.
     */
    private void setTopLayout(TrainPalSplitOrderDetailResponseDataModel data) {
        String orderBookingState = data.getOrderState();

        if ("Paid".equalsIgnoreCase(orderBookingState)) {
            setTopData(data, true, "You paid successfully.", "We are preparing tickets for you. It takes about 3-5 minutes. Please be patient. A confirmation email has been sent to your email: ");
        } else if ("Paying".equalsIgnoreCase(orderBookingState)) {
            setTopData(data, true, "Your payment is processing.", "Please be patient. A confirmation email has been sent to your email: ");
        } else if ("TicketFailed".equalsIgnoreCase(orderBookingState)) {
            setTopData(data, true, "Ticketed unsuccessfully.", "A confirmation email has been sent to your email: ");
        } else if ("PayFailed".equalsIgnoreCase(orderBookingState)) {
            setTopData(data, true, " Your payment is failed.", "Please be patient. A confirmation email has been sent to your email: ");
        } else if ("Unpaid".equalsIgnoreCase(orderBookingState)) {
            setTopData(data, false, "Your order has not been paid", "A confirmation email has been sent to your email: ");
        }
        else if ("Ticketed".equalsIgnoreCase(orderBookingState)) {
            setTopData(data, false, "Ticketed successfully", "A confirmation email has been sent to your email：");
        }
        else if ("Refunded".equalsIgnoreCase(orderBookingState)) {
            setTopData(data, false, "Refunded successfully.", "A confirmation email has been sent to your email: ");
        }
        else if ("Changed".equalsIgnoreCase(orderBookingState)) {
            setTopData(data, false, "Changed successfully.", "A confirmation email has been sent to your email: ");
        }
        else {
            setTopData(data, true, "Your payment is processing.", "Please be patient. A confirmation email has been sent to your email: ");
        }
    }


    /**
     * The e-ticket option takes priority over isShowNoCodeLayout. In that case only the e-ticket
     * buttons (for Ticketed) or the email message (for any other state) are shown.
     */
    private void setTopData(TrainPalSplitOrderDetailResponseDataModel data, boolean isShowNoCodeLayout, String strTop, String email) {
        // The contact email always comes from the first ticket, so this relies on the caller
        // having checked that the ticket list is not empty.
        String _email = data.getTicketMode().get(0).getEmail();
        String msg = email + _email;
        String ticketingOption = data.getTicketingOption();
        boolean isTicketMode = "ETICKET".equalsIgnoreCase(ticketingOption);
        if (isTicketMode) {
            eTicketLayout.setVisibility(View.GONE);
            mLlCode.setVisibility(View.GONE);
            mLlNoCode.setVisibility(View.GONE);

            // Both code layouts are hidden first, then only the one panel that fits the state is
            // made visible again.
            if ("Ticketed".equalsIgnoreCase(data.getOrderState())) {
                eTicketLayout.setVisibility(View.VISIBLE);

                // A separate return e-ticket exists when there is an inward journey, or, on a
                // single trip, when the outward journey reports isOpen.
                boolean isTwoWays = false;
                TrainSplitJourneyModeJourneyModel inwardJourneys = data.getJourneyMode().getInwardJourneys();
                if (null != inwardJourneys) {
                    isTwoWays = true;
                }

                // Checked only when there is no inward journey, so the outward journey is read
                // just in that case.
                boolean isOneway = false;
                if (!isTwoWays) {
                    TrainSplitJourneyModeJourneyModel outwardJourneys = data.getJourneyMode().getOutwardJourneys();
                    if (outwardJourneys.isOpen()) {
                        isOneway = true;
                    }
                }

                // With two journeys the first button is relabelled as outbound and the return
                // button is shown; otherwise one button with the default label is enough.
                if (isTwoWays || isOneway) {
                    eTicketReturnBtn.setVisibility(View.VISIBLE);
                    eTicketOutboundTv.setText(R.string.order_detail_outbound_eticket_button);
                }
                else {
                    eTicketReturnBtn.setVisibility(View.GONE);
                    eTicketOutboundTv.setText(R.string.order_detail_default_eticket_button);
                }

            } else {
                mLlNoCode.setVisibility(View.VISIBLE);
                mTvNoCode_Text1.setText(strTop);
                SpannableString spannableString = new SpannableString(msg);
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextStyle_order_details_2), email.length(), msg.length(), 33);
                mTvNoCode_Text2.setText(spannableString, TextView.BufferType.SPANNABLE);
            }

        } else if (isShowNoCodeLayout) {
            mLlCode.setVisibility(View.GONE);
            mLlNoCode.setVisibility(View.VISIBLE);
            mTvNoCode_Text1.setText(strTop);
            SpannableString spannableString = new SpannableString(msg);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TextStyle_order_details_2), email.length(), msg.length(), 33);
            mTvNoCode_Text2.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            mLlCode.setVisibility(View.VISIBLE);
            mLlNoCode.setVisibility(View.GONE);
            setCodeList(data);
            // The count in the title is the number of ticket entries, not the number of codes
            // listed below it, since one ticket can carry several codes.
            mTvCodeTitle.setText("Your " + data.getTicketMode().size() + " booking references: ");
        }
    }

    /**
     * Gathers every ticket code from every ticket, in ticket order, into one list and renders one
     * row per code.
     */
    private void setCodeList(TrainPalSplitOrderDetailResponseDataModel data) {
        List<String> codeArr = new ArrayList<String>();
        for (int i = 0; i < data.getTicketMode().size(); i++) {
            if (data.getTicketMode() != null) {
                TrainPalOrderDetailModel ticketMode = data.getTicketMode().get(i);
                if (ticketMode.getTicketCode() != null && ticketMode.getTicketCode().size() > 0) {
                    for (int j = 0; j < ticketMode.getTicketCode().size(); j++) {
                        codeArr.add((String) ticketMode.getTicketCode().get(j));
                    }
                }
            }
        }
        // With no codes at all, a single "--" row is shown, so the reference section is never
        // empty.
        if (codeArr == null || codeArr.size() == 0) {
            codeArr.add("--");
        }
        // Clearing first keeps rows from being added twice when initData runs again after an
        // update.
        mLltCodeList.removeAllViews();
        for (int i = 0; i < codeArr.size(); i++) {
            View itemView = View.inflate(mContext, R.layout.item_orderdetails_code, null);
            TextView tvCode = (TextView) itemView.findViewById(R.id.tv_code);
            tvCode.setText(codeArr.get(i));
            mLltCodeList.addView(itemView);
        }
    }

    /**
     * Rebuilds the list's layout manager and adapter on each call, so a repeat call replaces the
     * old list contents.
     */
    private void setRecyclerView(List<TrainPalOrderDetailModel> list) {
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        MyDiverItemDecoration myDiverItemDecoration = new MyDiverItemDecoration(context, 1);
        myDiverItemDecoration.setDivider(R.drawable.divider_transprent_2dp);
        // The divider is added only once; otherwise every re-render would stack another spacing
        // decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(myDiverItemDecoration);
        }
        RVSplitOrderDetailsTicketModeAdapter adapter = new RVSplitOrderDetailsTicketModeAdapter(context, list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        mBtnRefund.setOnClickListener(this);
        mLlContactUs.setOnClickListener(this);
        mLlCode.setOnClickListener(this);

        eTicketOutboundBtn.setOnClickListener(this);
        eTicketReturnBtn.setOnClickListener(this);

        // While the list is touched, the parent is told not to intercept the gesture, so a
        // scrolling container around it does not take the events.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 禁止父布局拦截触摸事件
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the list still gets normal touch
                // handling.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_contactUs:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailTicketModeFragment", "btn_contactUs");
                openActivity(TrainHelpActivity.class);
                break;
            case R.id.layout_code:
                // Opens the collection screen for the first segment of the first ticket's outward
                // journey, passing that segment's departure station and ticket code. Nothing
                // happens when there is no ticket or no segment.
                if (splitOrderDetailResponseDataModel != null && splitOrderDetailResponseDataModel.getTicketMode() != null) {
                    TrainPalOrderDetailModel ticketMode = splitOrderDetailResponseDataModel.getTicketMode().get(0);
                    if (ticketMode != null && ticketMode.getOutwardJourney().getSegmentList() != null) {
                        List<TrainPalOrderSegmentModel> listSegment = ticketMode.getOutwardJourney().getSegmentList();
                        if (listSegment != null && listSegment.size() > 0) {
                            String ticketCode = listSegment.get(0).getTicketCode();
                            String station_init = listSegment.get(0).getDeparture();
                            ServiceInfoUtil.pushActionControl("TrainOrderDetailTicketModeFragment", "layout_code");
                            Intent intent = new Intent(mContext, TrainTicketsCollectionActivity.class);
                            intent.putExtra("station_init", station_init);
                            intent.putExtra("station_init_code", ticketCode);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.btn_refund:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailTicketModeFragment", "btn_refund");
                onRefund();
                break;

            case R.id.btn_outbound_eticket:
                ServiceInfoUtil.pushActionControl("SplitOrderDetailsTicketModeFragment", "gotoPKPassPage", "btn_outbound_eticket");
                // The string passed in is "0" for the outbound button and "1" for the return
                // button.
                checkShowETicketDialog("0");
                break;


            case R.id.btn_return_eticket:
                ServiceInfoUtil.pushActionControl("SplitOrderDetailsTicketModeFragment", "gotoPKPassPage", "btn_return_eticket");
                checkShowETicketDialog("1");
                break;

        }
    }

    /**
     * Converts the ticket list into the entity type the e-ticket dialog takes and shows the dialog
     * for the chosen journey. It returns quietly when there is no model or no ticket list.
     */
    private void checkShowETicketDialog(String journeyType) {
        if (splitOrderDetailResponseDataModel == null) {
            return;
        }

        List<TrainPalOrderDetailModel> ticketMode = splitOrderDetailResponseDataModel.getTicketMode();
        if (ticketMode == null) {
            return;
        }
        // show dialog
        // The dialog lists the stored order entities: the orders are carried over by JSON name.
        Gson gson = new Gson();
        // The conversion goes through JSON and back, so only fields whose JSON names match on both
        // types carry over; any other field is left at its default in the entities.
        List<com.eltatro.train.greendao.entity.TrainPalOrderDetailModel> orders = gson.fromJson(gson.toJson(ticketMode),
                new TypeToken<List<com.eltatro.train.greendao.entity.TrainPalOrderDetailModel>>() {
                }.getType());
        new ETicketBottomDialog.Builder(getContext(), orders, journeyType).create().show();
    }


    /**
     * Sends a refund request built from the split order ID and shows a loading indicator until
     * either callback fires.
     */
    private void onRefund() {
        StartLoading("Loading");
        TrainSplitRefundRequestModel rh = new TrainSplitRefundRequestModel();
        TrainSplitRefundRequestDataModel data = new TrainSplitRefundRequestDataModel();
        data.setSplitOrderID(splitOrderDetailResponseDataModel.getSplitOrderID());
        rh.setData(data);
        // Both callbacks stop the loading indicator first, so it cannot stay on screen after a
        // reply.
        TrainService.getInstance().requestSplitRefundApply(getActivity(), "api/v1/refound/SplitApply", rh, new PalCallBack<TrainSplitRefundResponseModel>() {
            @Override
            public void onSuccess(String requestTag, TrainSplitRefundResponseModel trainSplitRefundResponseModel) {
                StopLoading();

                // The first ticket code from the response is passed on when one exists; otherwise
                // it stays an empty string.
                String gsTicketCode = "";
                if (null != trainSplitRefundResponseModel
                        && null != trainSplitRefundResponseModel.getData()
                        && null != trainSplitRefundResponseModel.getData().getOrder()
                        && null != trainSplitRefundResponseModel.getData().getOrder().getTicketCode()
                        && trainSplitRefundResponseModel.getData().getOrder().getTicketCode().size() > 0) {
                    gsTicketCode = (String) trainSplitRefundResponseModel.getData().getOrder().getTicketCode().get(0);
                }

                // Opens the refund screen with the response data, that code and the current order
                // model.
                ActivityPalHelper.showTrainReturnActivity(getActivity(), trainSplitRefundResponseModel.getData(), gsTicketCode, splitOrderDetailResponseDataModel);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A failed request shows the error message from the callback in a dialog and does
                // not change any view.
                StopLoading();
                showEnsureDialog(errMsg);
            }

        });
    }

    /**
     * Besides the styling, the click listener is attached or removed, so a disabled refund button
     * does nothing when tapped.
     */
    private void setButtonClickable(Button btn, boolean enabled) {
        if (enabled) {
            btn.setBackgroundResource(R.drawable.ripple_round_button_bg_white);
            btn.setTextColor(getResources().getColor(R.color.color_second_text));
            btn.setOnClickListener(this);
        } else {
            btn.setBackgroundResource(R.drawable.button_bg_not_clickable);
            btn.setTextColor(getResources().getColor(R.color.common_black_30));
            btn.setOnClickListener(null);
        }
    }
}
