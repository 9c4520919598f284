/*
 * Shows the mobile tickets of an order as a horizontally paged list of barcode cards, one ticket
 * per page, with a page counter, previous and next controls, a status label or activate button,
 * and eight detail lines for the current ticket. A caller supplies the data through updateData and
 * the activation request through setActivateRequestModel; initData then takes the ticket list,
 * renders the first page and builds the list. The field currentPosition is the shared cursor: the
 * buttons move it and scroll the list, the scroll listener re-reads it when scrolling stops, and
 * updatePage redraws the counter, status and details from it. Activation goes through a confirm
 * dialog, then a network call whose outcome is shown in a dialog and, on success, posted on the
 * default EventBus. Every method and listener first asks ASMUtils.getInterface for a handler under
 * its own key and index; when one is returned, the call and its arguments go to that handler's
 * accessFunc and the rest of the body is skipped.
 */
package com.eltatro.train.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.eltatro.train.adapter.recyclerview.RVmTicketsOrderBarcodeAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventMessage;
import com.eltatro.train.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.train.model.business.TrainActivatemTicketRequestModel;
import com.eltatro.train.model.business.TrainActivatemTicketResponseModel;
import com.eltatro.train.model.business.TrainmTicketDetailsModel;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class TrainOrderBarcodeFragment extends BaseFragment implements View.OnClickListener {
    private       Context                              context;
    /**
     * Index into mTickets of the ticket on screen, starting at the first ticket. doPre and doNext
     * clamp it to 0..size-1, and the scroll listener sets it from the card the list settles on.
     */
    private       int                                  currentPosition   = 0;
    private       ImageView                            iv_next;
    private       ImageView                            iv_pre;
    private       TextView                             tv_1;
    private       TextView                             tv_2;
    private       TextView                             tv_3;
    private       TextView                             tv_4;
    private       TextView                             tv_5;
    private       TextView                             tv_6;
    private       TextView                             tv_7;
    private       TextView                             tv_8;
    private       TextView                             tv_activate;
    private       TextView                             tv_next;
    private       TextView                             tv_page;
    private       TextView                             tv_pre;
    private       TextView                             tv_status_text;
    private       RecyclerView                         recyclerView;
    /**
     * Set only by updateData; initData renders nothing while it is null. Besides the ticket list,
     * it supplies the passenger counts and the transaction id shown on every page.
     */
    private       TrainmTicketDetailsResponseDataModel responseDataModel;
    /**
     * Taken from responseDataModel in setData and handed to the adapter; the page counter, status
     * and detail code all index it by currentPosition.
     */
    private       List<TrainmTicketDetailsModel>       mTickets;
    /**
     * Sent as the body of the activation call, so it must be set through setActivateRequestModel
     * before the user confirms activation.
     */
    private       TrainActivatemTicketRequestModel     activatemTicketRequestModel;

    /**
     * Stores s in the arguments bundle under the key "agrs1". When the handler for index 1 exists,
     * its return value is used instead of a new fragment.
     */
    public static TrainOrderBarcodeFragment newInstance(String s) {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 1) != null) {
            return (TrainOrderBarcodeFragment) ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 1).accessFunc(1, new Object[]{s}, null);
        }
        TrainOrderBarcodeFragment mTicketActivateFragment = new TrainOrderBarcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", s);
        mTicketActivateFragment.setArguments(bundle);
        return mTicketActivateFragment;
    }

    public void setActivateRequestModel(TrainActivatemTicketRequestModel mTicketRequestModel) {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 2) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 2).accessFunc(2, new Object[]{mTicketRequestModel}, this);
            return;
        }
        this.activatemTicketRequestModel = mTicketRequestModel;
    }

    /**
     * Only stores the model and redraws nothing, so it has to be called before initData runs for
     * the tickets to appear.
     */
    public void updateData(TrainmTicketDetailsResponseDataModel trainmTicketDetailsResponseDataModel) {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 3) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 3).accessFunc(3, new Object[]{trainmTicketDetailsResponseDataModel}, this);
            return;
        }
        responseDataModel = trainmTicketDetailsResponseDataModel;
    }

    protected int initXML() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 4) != null) {
            return ((Integer) ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 4).accessFunc(4, new Object[0], this))
                    .intValue();
        }
        return R.layout.fragment_order_barcode_app;
    }

    protected void init() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 5) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Reports this page's name through ServiceInfoUtil.pushPageInfo.
        ServiceInfoUtil.pushPageInfo("TrainOrderBarcodeFragment");
    }

    protected void initView() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 6) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Every lookup reads mView, so this must run after the layout from initXML has been
        // inflated into it. setData, updatePage and the listeners all rely on these fields being
        // set.
        context = getContext();
        recyclerView = mView.findViewById(R.id.recycler_view);
        iv_pre = mView.findViewById(R.id.iv_pre);
        iv_next = mView.findViewById(R.id.iv_next);
        tv_pre = mView.findViewById(R.id.tv_pre);
        tv_next = mView.findViewById(R.id.tv_next);
        tv_page = mView.findViewById(R.id.tv_page);
        tv_status_text = mView.findViewById(R.id.tv_status_text);
        tv_activate = mView.findViewById(R.id.tv_activate);
        tv_1 = mView.findViewById(R.id.tv_1);
        tv_2 = mView.findViewById(R.id.tv_2);
        tv_3 = mView.findViewById(R.id.tv_3);
        tv_4 = mView.findViewById(R.id.tv_4);
        tv_5 = mView.findViewById(R.id.tv_5);
        tv_6 = mView.findViewById(R.id.tv_6);
        tv_7 = mView.findViewById(R.id.tv_7);
        tv_8 = mView.findViewById(R.id.tv_8);
    }

    /**
     * With no data model this does nothing, which leaves the list empty and without a snap helper.
     * Otherwise the list is filled first, and a PagerSnapHelper is then attached so that flings
     * stop on whole cards.
     */
    protected void initData() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 7) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 7).accessFunc(7, new Object[0], this);
        } else if (responseDataModel == null) {
        } else {
            setData();
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    public void setData() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 8) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Assumes the model holds at least one ticket, because updatePage reads the entry at
        // currentPosition straight away.
        mTickets = responseDataModel.getMTickets();
        // updatePage touches only the text views, so it can run before the adapter exists.
        updatePage();
        setRecyclerView();
    }

    private void setRecyclerView() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 9) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 9).accessFunc(9, new Object[0], this);
            return;
        }
        LinearLayoutManager orderLinearLayoutManager2 = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(orderLinearLayoutManager2);
        // The PagerSnapHelper attached in initData pages along this axis, one ticket per page.
        orderLinearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the same list that the page code indexes, so adapter positions line
        // up with currentPosition.
        RVmTicketsOrderBarcodeAdapter mTicketsOrderBarcodeAdapter = new RVmTicketsOrderBarcodeAdapter(getContext(),
                mTickets);
        recyclerView.setAdapter(mTicketsOrderBarcodeAdapter);
        mTicketsOrderBarcodeAdapter.notifyDataSetChanged();
    }

    protected void initListener() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 10) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // The arrow image and the text label for each direction share this listener; onClick tells
        // them apart by view id.
        iv_pre.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        tv_pre.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_activate.setOnClickListener(this);
        // Keeps currentPosition in step with swipes as well as with button presses.
        recyclerView.addOnScrollListener((new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int n) {
                if (ASMUtils.getInterface("163b04274480c6a86f1f3225d7b8a5c7", 1) != null) {
                    ASMUtils.getInterface("163b04274480c6a86f1f3225d7b8a5c7", 1).accessFunc(1, new Object[]{recyclerView, new Integer
                            (n)}, this);
                    return;
                }
                // The index is read only when scrolling settles.
                // This way the page label and status follow the card the PagerSnapHelper lands on,
                // not each frame in between.
                if (n == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                    // This also runs when the smooth scroll started by doPre or doNext comes to
                    // rest, and it reads the index again from the settled list.
                    currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    linearLayoutManager.getItemCount();
                    updatePage();
                }

            }

            // Only defers to the base implementation, so nothing happens on individual scroll
            // frames.
            public void onScrolled(RecyclerView recyclerView, int n, int n2) {
                if (ASMUtils.getInterface("163b04274480c6a86f1f3225d7b8a5c7", 2) != null) {
                    ASMUtils.getInterface("163b04274480c6a86f1f3225d7b8a5c7", 2).accessFunc(2, new Object[]{recyclerView, new Integer
                            (n), new Integer(n2)}, this);
                } else {
                    super.onScrolled(recyclerView, n, n2);
                }
            }
        }));
    }

    public void onClick(View view) {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 11) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 11).accessFunc(11, new Object[]{view}, this);
            return;
        }
        // Ids other than the five registered in initListener do nothing.
        switch (view.getId()) {
            case R.id.iv_pre:
            case R.id.tv_pre: {
                doPre();
                break;
            }
            case R.id.iv_next:
            case R.id.tv_next: {
                doNext();
                break;
            }
            case R.id.tv_activate: {
                doActivate();
                break;
            }
        }
    }

    /**
     * Only opens the confirmation dialog; no request is sent until its confirm button is pressed.
     */
    private void doActivate() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 12) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 12).accessFunc(12, new Object[0], this);
            return;
        }
        String date = MyDateUtils.getDateByMills(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        String time = MyDateUtils.getDateByMills(System.currentTimeMillis(), "HH:mm");
        // The full timestamp is reformatted by getUKDate and the separate HH:mm time is appended,
        // giving the device date and time placed in mContent.
        date = MyDateUtils.getUKDate(date) + " " + time;
        final CustomerDialog dialog = new CustomerDialog(mContext);
        String mContent = "Please make sure that you only activate your tickets on the day you travel." +
                " Please make sure that the time and date are " +
                "correct on your device (" + date + ").";
        // Every title and button text comes from a TPI18nUtil string key. The first click listener
        // confirms and the second one cancels.
        dialog.AlertActivateDialog(TPI18nUtil.getString(R.string.key_train_activate_tickets, new Object[0]), TPI18nUtil.getString
                (R.string.key_train_please_note_once_activated, new Object[0]), TPI18nUtil.getString(R.string
                .key_train_do_activate_hint, new Object[0]), ").", TPI18nUtil.getString(R.string
                .key_train_activate_tickets, new Object[0]), TPI18nUtil.getString(R.string.key_train_app_com_cancel, new Object[0]), new View
                .OnClickListener() {
            public void onClick(View view) {
                if (ASMUtils.getInterface("8c0f3937fb6c9a28735b01be753cdd71", 1) != null) {
                    ASMUtils.getInterface("8c0f3937fb6c9a28735b01be753cdd71", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                // The dialog is closed before requestActivate shows its loading indicator.
                dialog.dismiss();
                requestActivate();
            }
        }, new View.OnClickListener() {
            public void onClick(View view) {
                if (ASMUtils.getInterface("990ddc2118cd5d7ab50c0cf183eb224a", 1) != null) {
                    ASMUtils.getInterface("990ddc2118cd5d7ab50c0cf183eb224a", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                dialog.dismiss();
            }
        });
        // stopTime is called on every dismissal, whether it comes from the confirm button, the
        // cancel button or any other way of closing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                if (ASMUtils.getInterface("ab93058e1d9d97d078982e5990e9f131", 1) != null) {
                    ASMUtils.getInterface("ab93058e1d9d97d078982e5990e9f131", 1).accessFunc(1, new Object[]{dialogInterface}, this);
                    return;
                }
                dialog.dismiss();
                dialog.stopTime();
            }
        });
    }

    private void requestActivate() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 13) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // Both callbacks call StopLoading before showing a dialog, so the indicator shown here is
        // cleared whatever the outcome.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint, new Object[0]));


        // The endpoint is a relative path passed to TrainService together with the stored request
        // model.
        TrainService.getInstance().requestmTicketActivate(mContext, "uk/api/v1/order/MTicketActivate",

                activatemTicketRequestModel, new PalCallBack<TrainActivatemTicketResponseModel>() {
                    @Override
                    public void onSuccess(String s, TrainActivatemTicketResponseModel mTicketActivateResponseModel) {
                        if (ASMUtils.getInterface("d7c5505f18686f4742f4eb409593d1f8", 1) != null) {
                            ASMUtils.getInterface("d7c5505f18686f4742f4eb409593d1f8", 1).accessFunc(1, new
                                    Object[]{s, mTicketActivateResponseModel}, this);
                            return;
                        }
                        StopLoading();
                        // A null response, or a response with null data, is treated as a failure.
                        if (mTicketActivateResponseModel != null && mTicketActivateResponseModel.getData() !=
                                null
                                ) {
                            // Only a result of exactly 1 counts as success; 0 or any other value
                            // shows the failure message.
                            if (mTicketActivateResponseModel.getData().getResult() == 1) {
                                // Subscribers on the default EventBus receive EventMessage(1,
                                // "Success") before the success dialog is shown.
                                EventBus.getDefault().post(new EventMessage(1, "Success"));
                                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_activate_suc, new Object[0]));
                            } else {
                                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_activate_falied, new Object[0]));
                            }
                        } else {
                            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_activate_falied, new Object[0]));
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if (ASMUtils.getInterface("d7c5505f18686f4742f4eb409593d1f8", 2) != null) {
                            ASMUtils.getInterface("d7c5505f18686f4742f4eb409593d1f8", 2).accessFunc(2, new
                                    Object[]{new Integer(i), s}, this);
                            return;
                        }
                        StopLoading();
                        // The message s from the service is shown as it is, in place of a
                        // localized failure text.
                        showEnsureDialog(s);
                    }
                });
    }

    /**
     * Redraws the counter, the status, the details and the arrow colours for currentPosition.
     * Example: with 3 tickets at position 0, the label reads "1", the localized "of" word and "3";
     * the previous label is grey and the next label is black. At position 2, next turns grey.
     */
    private void updatePage() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 14) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 14).accessFunc(14, new Object[0], this);
            return;
        }
        tv_page.setText((currentPosition + 1) + " " + TPI18nUtil.getString(R.string.key_train_app_com_of, new Object[0]) + " " + mTickets
                .size());
        switchStatus();
        //设置上下 按键颜色
        if (currentPosition == 0) {
            tv_pre.setTextColor(getResources().getColor(R.color.color_fourth_text));
        } else {
            tv_pre.setTextColor(getResources().getColor(R.color.color_black));
        }
        // With a single ticket, position 0 is also the last, so both labels are grey.
        if (currentPosition == (mTickets.size() - 1)) {
            tv_next.setTextColor(getResources().getColor(R.color.color_fourth_text));
        } else {
            tv_next.setTextColor(getResources().getColor(R.color.color_black));
        }
    }

    /**
     * Matches the coupon status without regard to case. INACTIVE shows the activate button;
     * ACTIVE, USED and EXPIRED hide it and show a coloured status text instead.
     */
    private void switchStatus() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 15) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 15).accessFunc(15, new Object[0], this);
            return;
        }

        // A null status makes every equalsIgnoreCase call false, so it lands in the final branch.
        String status = mTickets.get(currentPosition).getCouponStatus();
        if ("INACTIVE".equalsIgnoreCase(status)) {
            tv_activate.setVisibility(View.VISIBLE);
            tv_status_text.setVisibility(View.GONE);
        } else if ("ACTIVE".equalsIgnoreCase(status)) {
            tv_activate.setVisibility(View.GONE);
            tv_status_text.setVisibility(View.VISIBLE);
            tv_status_text.setTextColor(getResources().getColor(R.color.color_orange));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_train_order_barcode_active_status, new Object[0]));
        } else if ("USED".equalsIgnoreCase(status)) {
            tv_activate.setVisibility(View.GONE);
            tv_status_text.setVisibility(View.VISIBLE);
            tv_status_text.setTextColor(getResources().getColor(R.color.color_fourth_text));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_train_this_ticket_has_been_used, new Object[0]));
        } else if ("EXPIRED".equalsIgnoreCase(status)) {
            tv_activate.setVisibility(View.GONE);
            tv_status_text.setVisibility(View.VISIBLE);
            tv_status_text.setTextColor(getResources().getColor(R.color.color_fourth_text));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_train_order_barcode_expired_status, new Object[0]));
        } else {
            tv_activate.setVisibility(View.VISIBLE);
            tv_status_text.setVisibility(View.GONE);
        }
        // The detail lines are refreshed here, so every page change redraws the itinerary as well.
        setItineraryDetails();
    }

    private void setItineraryDetails() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 16) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 16).accessFunc(16, new Object[0], this);
            return;
        }
        TrainmTicketDetailsModel mTicketDetailsModel = mTickets.get(currentPosition);
        String ticket = mTicketDetailsModel.getTicketNumber();
        // A null or empty ticket number, fare name, class, railcard or transaction id is shown as
        // "--".
        ticket = StringUtil.emptyOrNull(ticket) ? "--" : ticket;
        String fareType = mTicketDetailsModel.getTicketName();
        fareType = StringUtil.emptyOrNull(fareType) ? "--" : fareType;
        String mClass = mTicketDetailsModel.getFareClass();
        mClass = StringUtil.emptyOrNull(mClass) ? "--" : mClass;
        int adultCount = responseDataModel.getAdultCount();
        String peopleStr = PluralsUnitUtils.getCountUnit(2, adultCount);
        int childCount = responseDataModel.getChildrenCount();
        String childStr = PluralsUnitUtils.getCountUnit(3, childCount);
        // The children part is added only when the count is non-zero. Example: 2 adults and 0
        // children gives only the adult text; 2 adults and 1 child gives the adult text, ", " and
        // the child text.
        String passengerTotalStr = peopleStr + (childCount == 0 ? "" : ", " + childStr);
        String railCards = mTicketDetailsModel.getRailCards();
        railCards = StringUtil.emptyOrNull(railCards) ? "--" : railCards;
        // The price is turned into a Double, passed through PubFun.doubleWei and then formatted by
        // StringUtil.doubleWeiPriceUK.
        String price = StringUtil.doubleWeiPriceUK(PubFun.doubleWei(Double.valueOf(mTicketDetailsModel.getPrice())));
        String payId = responseDataModel.getTransactionId();
        payId = StringUtil.emptyOrNull(payId) ? "--" : payId;
        String purchasedDate = mTicketDetailsModel.getPurchasedDate();
        // The purchase date string is parsed to milliseconds only to pull out its HH:mm time,
        // which is then appended to the getUKDate form of the same string.
        String purchasedTime = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(purchasedDate),
                "HH:mm");
        purchasedDate = MyDateUtils.getUKDate(purchasedDate) + " " + purchasedTime;

        // tv_1 to tv_8 take, in order, the ticket number, fare type, class, passengers, railcards,
        // price, transaction id and purchase date.
        tv_1.setText(ticket);
        tv_2.setText(fareType);
        tv_3.setText(mClass);
        tv_4.setText(passengerTotalStr);
        tv_5.setText(railCards);
        tv_6.setText(price);
        tv_7.setText(payId);
        tv_8.setText(purchasedDate);
    }

    private void doPre() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 17) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 17).accessFunc(17, new Object[0], this);
            return;
        }
        // Clamped at the first ticket. Example: from position 0 the value drops to -1 and is reset
        // to 0, so the list scrolls to where it already is and the page is redrawn unchanged.
        currentPosition--;
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        recyclerView.smoothScrollToPosition(currentPosition);
        updatePage();
    }

    private void doNext() {
        if (ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 18) != null) {
            ASMUtils.getInterface("ec2d175d646fc147af4ee72240e0656d", 18).accessFunc(18, new Object[0], this);
            return;
        }
        // Clamped at the last ticket. Example: with 3 tickets at position 2, the value rises to 3
        // and is reset to 2.
        currentPosition++;
        if (currentPosition > (mTickets.size() - 1)) {
            currentPosition = mTickets.size() - 1;
        }
        recyclerView.smoothScrollToPosition(currentPosition);
        updatePage();
    }
}
