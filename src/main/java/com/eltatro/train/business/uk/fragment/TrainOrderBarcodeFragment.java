/*
 * Shows the mobile tickets of one order as a horizontal, page-by-page list, with a counter, a
 * status label or activate button, and a detail block for the ticket in view. The caller hands in
 * the order data through updateData and the activation request through setActivateRequestModel.
 * initData then runs setData, which copies the ticket list, renders the first page through
 * updatePage, and binds the adapter. The arrow buttons (doPre/doNext) and a finished swipe both
 * move the shared currentPosition and re-run updatePage. Activation goes from a confirmation
 * dialog to a TrainService call, then to a result dialog, and a success also posts an EventBus
 * message.
 */
package com.eltatro.train.business.uk.fragment;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.base.component.db.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.base.model.business.TrainActivatemTicketRequestModel;
import com.eltatro.base.model.business.TrainActivatemTicketResponseModel;
import com.eltatro.base.model.business.TrainmTicketDetailsModel;
import com.eltatro.base.model.event.EventMessage;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PluralsUnitUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.RVmTicketsOrderBarcodeAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment that pages through the order's mTickets and activates them; every method first offers
 * its call to PatchProxy and returns early when the proxy reports it handled the call, and
 * AppMethodBeat.i/o bracket each body, so each early return also closes its bracket.
 */
@SuppressLint("ValidFragment")
public class TrainOrderBarcodeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * PatchProxy.proxy reads this static redirect each time a method checks whether its call is
     * handled elsewhere; each anonymous class below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set up with a horizontal LinearLayoutManager in setRecyclerView and snapped one item at a
     * time in initData; the scroll listener casts its layout manager back to LinearLayoutManager.
     */
    private RecyclerView         recyclerView;
    private ImageView            iv_pre;
    private ImageView            iv_next;
    private TextView             tv_pre;
    private TextView             tv_next;
    /**
     * Shows "current of total", for example "2 <of> 3" when currentPosition is 1 and there are
     * three tickets.
     */
    private TextView             tv_page;
    /**
     * Holds the status label, which switchStatus shows for ACTIVE, USED and EXPIRED tickets and
     * hides otherwise.
     */
    private TextView             tv_status_text;
    /**
     * The activate button, which switchStatus shows for INACTIVE or unrecognised statuses, in
     * place of the status label.
     */
    private TextView             tv_activate;
    /**
     * tv_1 to tv_8 receive the eight detail values written by setItineraryDetails, in the order
     * ticket number, name, fare class, passengers, railcards, price, transaction id, purchase
     * date.
     */
    private TextView             tv_1;
    private TextView             tv_2;
    private TextView             tv_3;
    private TextView             tv_4;
    private TextView             tv_5;
    private TextView             tv_6;
    private TextView             tv_7;
    private TextView             tv_8;
    private Context              context;
    /**
     * Index into mTickets of the ticket on screen, shared by the arrow handlers, the scroll
     * listener, updatePage, switchStatus and setItineraryDetails; doPre and doNext keep it between
     * 0 and size - 1.
     */
    private int                  currentPosition = 0;
    /**
     * Filled only in setData from responseDataModel; until then it is null, so every renderer
     * depends on setData having run.
     */
    private List<TrainmTicketDetailsModel> mTickets;
    /**
     * Supplied by updateData; initData does nothing while it is null, so it has to be set before
     * initData runs for anything to appear.
     */
    private TrainmTicketDetailsResponseDataModel responseDataModel;
    /**
     * Sent unchanged by requestActivate, so setActivateRequestModel must be called before the user
     * confirms activation.
     */
    private TrainActivatemTicketRequestModel activatemTicketRequestModel;

    /**
     * Builds the fragment with the given string stored in its arguments under the key "agrs1";
     * ticket data is not passed here but through updateData.
     */
    public static TrainOrderBarcodeFragment newInstance(String args1) {
        AppMethodBeat.i(79896);
        // When the patch proxy handles this static call, its result is returned as the fragment
        // instead of building a new one.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { args1 }, null, changeQuickRedirect, true, 18220,
                new Class[] { String.class }, TrainOrderBarcodeFragment.class);
        if (proxyResult.isSupported) {
            TrainOrderBarcodeFragment patched = (TrainOrderBarcodeFragment) proxyResult.result;
            AppMethodBeat.o(79896);
            return patched;
        }

        TrainOrderBarcodeFragment fragment = new TrainOrderBarcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", args1);
        fragment.setArguments(bundle);
        AppMethodBeat.o(79896);
        return fragment;
    }

    @Override
    public int initXML() {
        // Layout inflated for this fragment; initView looks up all its views from mView.
        return R.layout.fragment_train_order_order_barcode;
    }

    @Override
    public void init() {
        AppMethodBeat.i(79897);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18221, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79897);
            return;
        }
        // Records this page's name with ServiceInfoUtil before any views are bound.
        ServiceInfoUtil.pushPageInfo("TrainOrderBarcodeFragment");
        AppMethodBeat.o(79897);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(79898);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18222, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79898);
            return;
        }
        // Binds every view field from mView; initListener and the renderers use these fields, so
        // this must run before them.
        context = getContext();
        recyclerView = mView.findViewById(R.id.recyclerView);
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
        AppMethodBeat.o(79898);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(79899);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18223, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79899);
            return;
        }

        // Without order data there is nothing to page through, so the list, counter and snapping
        // are all skipped.
        if(responseDataModel == null) {
            AppMethodBeat.o(79899);
            return;
        }

        // Renders the first page and attaches the adapter before snapping is set up on the same
        // RecyclerView.
        setData();

        // PagerSnapHelper makes each swipe settle on a single ticket, which lets the scroll
        // listener treat the first visible item as the current page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();

        snapHelper.attachToRecyclerView(recyclerView);

        AppMethodBeat.o(79899);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(79902);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18226, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79902);
            return;
        }
        // The image and text arrows share one handler per direction, dispatched by view id in
        // onClick.
        iv_pre.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        tv_pre.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_activate.setOnClickListener(this);

        // Keeps currentPosition in step with swipes, which change the page without going through
        // doPre or doNext.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Callback method to be invoked when RecyclerView's scroll state changes.
             *
             * @param recyclerView The RecyclerView whose scroll state has changed.
             * @param newState     The updated scroll state. One of {@link RecyclerView#SCROLL_STATE_IDLE},
             *                     {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                AppMethodBeat.i(79888);
                if (PatchProxy.proxy(new Object[] { recyclerView, new Integer(newState) }, this, changeQuickRedirect, false, 18237,
                        new Class[] { RecyclerView.class, int.class }, void.class).isSupported) {
                    AppMethodBeat.o(79888);
                    return;
                }
                // Only a settled scroll updates the page, so the counter and details are not
                // redrawn on every frame of a swipe or smooth scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // With snapping, the first visible item is taken as the page the list came to
                    // rest on; this also re-syncs the index after the smoothScrollToPosition
                    // started by an arrow.
                    currentPosition = manager.findFirstVisibleItemPosition();
                    manager.getItemCount();
                    updatePage();
                }
                AppMethodBeat.o(79888);
            }

            /**
             * Callback method to be invoked when the RecyclerView has been scrolled. This will be
             * called after the scroll has completed.
             * <p>
             * This callback will also be called if visible item range changes after a layout
             * calculation. In that case, dx and dy will be 0.
             *
             * @param recyclerView The RecyclerView which scrolled.
             * @param dx           The amount of horizontal scroll.
             * @param dy           The amount of vertical scroll.
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                AppMethodBeat.i(79889);
                if (PatchProxy.proxy(new Object[] { recyclerView, new Integer(dx), new Integer(dy) }, this, changeQuickRedirect, false, 18238,
                        new Class[] { RecyclerView.class, int.class, int.class }, void.class).isSupported) {
                    AppMethodBeat.o(79889);
                    return;
                }
                // No position tracking happens here; page changes are handled only when the scroll
                // goes idle.
                super.onScrolled(recyclerView, dx, dy);
                AppMethodBeat.o(79889);
            }
        });

        AppMethodBeat.o(79902);
    }

    private void setRecyclerView() {
        AppMethodBeat.i(79901);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18225, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79901);
            return;
        }
        // A horizontal linear layout is what lets the snap helper and the first-visible-item
        // lookup treat items as side-by-side pages.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the same mTickets list the renderers index with currentPosition, so
        // the page shown and the details shown refer to one ticket.
        RVmTicketsOrderBarcodeAdapter rvTasksAdapter = new RVmTicketsOrderBarcodeAdapter(getContext(),mTickets);
        recyclerView.setAdapter(rvTasksAdapter);
        rvTasksAdapter.notifyDataSetChanged();
        AppMethodBeat.o(79901);
    }

    /**
     * Moves one ticket forward, clamped at the last index; for example with three tickets at index
     * 2, the increment gives 3, which is reset to 2.
     */
    private void doNext() {
        AppMethodBeat.i(79910);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18234, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79910);
            return;
        }
        currentPosition ++;
        if(currentPosition > mTickets.size() - 1){
            currentPosition = mTickets.size() - 1;
        }
        // The labels are updated right away rather than waiting for the smooth scroll to finish;
        // the scroll listener recomputes the index once it settles.
        recyclerView.smoothScrollToPosition(currentPosition);
        updatePage();
        AppMethodBeat.o(79910);
    }

    /**
     * Moves one ticket back, clamped at 0, so pressing back on the first ticket leaves it there
     * and only re-renders.
     */
    private void doPre() {
        AppMethodBeat.i(79909);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18233, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79909);
            return;
        }
        currentPosition --;
        if(currentPosition < 0){
            currentPosition = 0;
        }
        recyclerView.smoothScrollToPosition(currentPosition);
        updatePage();
        AppMethodBeat.o(79909);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(79903);
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 18227, new Class[] { View.class },
                void.class).isSupported) {
            // The click is reported to UbtCollectUtils even when the patch proxy handled it,
            // matching the normal path below.
            UbtCollectUtils.collectClick(v);
            AppMethodBeat.o(79903);
            return;
        }
        // Image and text arrows map to the same action; any other id falls through with no action
        // but is still reported.
        switch (v.getId()) {
            case R.id.iv_pre:
            case R.id.tv_pre:
                doPre();
                break;
            case R.id.iv_next:
            case R.id.tv_next:
                doNext();
                break;
            case R.id.tv_activate:
                doActivate();
                break;
        }
        UbtCollectUtils.collectClick(v);
        AppMethodBeat.o(79903);
    }

    /**
     * Shows a confirmation dialog that includes the device's current date and time; only the
     * confirm button goes on to send the activation request.
     */
    private void doActivate() {
        AppMethodBeat.i(79904);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18228, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79904);
            return;
        }


        // The full timestamp is needed because getUKDate takes a date string in this pattern; the
        // time alone is formatted separately below.
        String deviceTime = MyDateUtils.getDateByMills(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");

        String deviceTimeText = MyDateUtils.getDateByMills(System.currentTimeMillis(),"HH:mm");

        // Combines getUKDate's rendering of the date with the "HH:mm" time, giving the device date
        // and time shown in the dialog text.
        deviceTimeText = MyDateUtils.getUKDate(deviceTime) + " " + deviceTimeText;


        CustomerDialog mCustomerActivateDialog = new CustomerDialog(mContext);
        String activateNotice = "Please make sure that you only activate your tickets on the day you travel. Please make sure that the time and date are correct on your device ("
                + deviceTimeText + ").";
        // Arguments are title, subtitle, date notice, the closing "). " text, the confirm label
        // (the same string as the title) and the go-back label, followed by the confirm and cancel
        // listeners.
        mCustomerActivateDialog.AlertActivateDialog(TPI18nUtil.getString(R.string.key_ensure_mticket_activate_title),
                TPI18nUtil.getString(R.string.key_ensure_mticket_activate_sub_title),
                TPI18nUtil.getString(R.string.key_ensure_mticket_activate_date_notice),
                ").",
                TPI18nUtil.getString(R.string.key_ensure_mticket_activate_title),
                TPI18nUtil.getString(R.string.key_go_back), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(79890);
                        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 18239,
                                new Class[] { View.class }, void.class).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(79890);
                            return;
                        }
                        // The dialog is dismissed before the request starts, so the loading
                        // indicator from requestActivate is not shown on top of it.
                        mCustomerActivateDialog.dismiss();
                        requestActivate();
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(79890);
                    }
                }, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(79891);
                        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 18240,
                                new Class[] { View.class }, void.class).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(79891);
                            return;
                        }
                        // Cancelling just closes the dialog; no request is sent.
                        mCustomerActivateDialog.dismiss();
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(79891);
                    }
                });
        // Runs whenever the dialog closes, by either button or otherwise, so stopTime is always
        // called and the dialog's timer does not outlive it.
        mCustomerActivateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss(DialogInterface dialog) {
                AppMethodBeat.i(79892);
                if (PatchProxy.proxy(new Object[] { dialog }, this, changeQuickRedirect, false, 18241,
                        new Class[] { DialogInterface.class }, void.class).isSupported) {
                    AppMethodBeat.o(79892);
                    return;
                }
                mCustomerActivateDialog.dismiss();
                mCustomerActivateDialog.stopTime();
                AppMethodBeat.o(79892);
            }
        });
        AppMethodBeat.o(79904);
    }

    /**
     * Sends activatemTicketRequestModel to the MTicketActivate endpoint behind a loading indicator
     * and reports the outcome in a dialog.
     */
    private void requestActivate(){
        AppMethodBeat.i(79905);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18229, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79905);
            return;
        }
        StartLoading(TPI18nUtil.getString(R.string.key_loading));
        TrainService.getInstance()
                .requestmTicketActivate(mContext, "uk/api/v1/order/MTicketActivate", activatemTicketRequestModel,
                                new CallBack<TrainActivatemTicketResponseModel>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onFail(int code, String errorMessage) {
                                        AppMethodBeat.i(79894);
                                        if (PatchProxy.proxy(new Object[] { new Integer(code), errorMessage }, this, changeQuickRedirect, false, 18243,
                                                new Class[] { int.class, String.class }, void.class).isSupported) {
                                            AppMethodBeat.o(79894);
                                            return;
                                        }
                                        // StopLoading runs in both callbacks so the indicator is
                                        // cleared whatever the outcome; on failure the server's
                                        // message is shown as it stands.
                                        StopLoading();
                                        showEnsureDialog(errorMessage);
                                        AppMethodBeat.o(79894);
                                    }

                                    @Override
                                    public void onSuccess(String tag, TrainActivatemTicketResponseModel responseModel) {
                                        AppMethodBeat.i(79893);
                                        if (PatchProxy.proxy(new Object[] { tag, responseModel }, this, changeQuickRedirect, false, 18242,
                                                new Class[] { String.class, TrainActivatemTicketResponseModel.class }, void.class).isSupported) {
                                            AppMethodBeat.o(79893);
                                            return;
                                        }
                                        StopLoading();
                                        // Only a present response whose data has result 1 counts
                                        // as success; a null response, null data or any other
                                        // result shows the failure text.
                                        if(responseModel != null && responseModel.getData() != null){
                                            if(responseModel.getData().getResult() == 1){
                                                // Posts EventMessage(1, "Success") on the default
                                                // EventBus before showing the success dialog, so
                                                // subscribers hear of the activation straight away.
                                                EventBus.getDefault().post(new EventMessage(1, "Success"));

                                                showEnsureDialog(TPI18nUtil.getString(R.string.key_ensure_mticket_activate_success));
                                            }else {
                                                showEnsureDialog(TPI18nUtil.getString(R.string.key_ensure_mticket_activate_failure));
                                            }
                                        }else {
                                            showEnsureDialog(TPI18nUtil.getString(R.string.key_ensure_mticket_activate_failure));
                                        }
                                        AppMethodBeat.o(79893);
                                    }
                                });
        AppMethodBeat.o(79905);
    }

    /**
     * 根据序号设置行程详情
     */
    private void setItineraryDetails(){
        AppMethodBeat.i(79908);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18232, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79908);
            return;
        }
        // Reads the ticket at currentPosition, so it must be in range; doPre, doNext and the
        // scroll listener keep it there.
        TrainmTicketDetailsModel data = mTickets.get(currentPosition);

        String ticketNumber = data.getTicketNumber();
        // Each blank text field is shown as "--" instead of an empty view.
        if(StringUtil.emptyOrNull(ticketNumber)) ticketNumber = "--";

        String itineraryDetails_name_value = data.getTicketName();
        if(StringUtil.emptyOrNull(itineraryDetails_name_value)) itineraryDetails_name_value = "--";

        String ticketType = data.getFareClass();
        if(StringUtil.emptyOrNull(ticketType)) ticketType = "--";

        // The passenger line is built from the order-wide counts, not from the ticket, so it is
        // the same on every page.
        String adultCount = PluralsUnitUtils.getCountUnit(2,responseDataModel.getAdultCount());

        int childrenCountNumber = responseDataModel.getChildrenCount();

        String childrenCount = PluralsUnitUtils.getCountUnit(3,childrenCountNumber);

        // Children are appended only when present; for example with 2 adults and 0 children only
        // the adult text is shown, and with 1 child ", " plus the child text is added.
        adultCount = adultCount + (childrenCountNumber == 0?"":", " + childrenCount);

        String itineraryDetails_vendor_value = data.getRailCards();
        if(StringUtil.emptyOrNull(itineraryDetails_vendor_value)) itineraryDetails_vendor_value = "--";

        // The ticket price goes through PubFun.doubleWei and is then formatted by PriceUtils with
        // the "GBP" code.
        String itineraryDetails_price_value = PriceUtils.toFixedPrice(PubFun.doubleWei(data.getPrice()), "GBP");

        // The transaction id also comes from the order, so it is the same on every ticket page.
        String itineraryDetails_order_id_value = responseDataModel.getTransactionId();
        if(StringUtil.emptyOrNull(itineraryDetails_order_id_value)) itineraryDetails_order_id_value = "--";

        String purchasedDate = data.getPurchasedDate();

        // The purchase date string is parsed to milliseconds only to pull out its "HH:mm" time;
        // the date part comes from getUKDate on the original string.
        long purchasedDateMills = MyDateUtils.getMillsByDateStr(purchasedDate);

        String purchasedTime = MyDateUtils.getDateByMills(purchasedDateMills, "HH:mm");

        purchasedDate = MyDateUtils.getUKDate(purchasedDate) + " " +purchasedTime;

        tv_1.setText(ticketNumber);
        tv_2.setText(itineraryDetails_name_value);
        tv_3.setText(ticketType);
        tv_4.setText(adultCount);
        tv_5.setText(itineraryDetails_vendor_value);
        tv_6.setText(itineraryDetails_price_value);
        tv_7.setText(itineraryDetails_order_id_value);
        tv_8.setText(purchasedDate);

        AppMethodBeat.o(79908);
    }


    /**
     * 切换激活状态
     * INACTIVE:
     * ACTIVE:
     * USED
     * EXPIRED
     */
    private void switchStatus(){
        AppMethodBeat.i(79907);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18231, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79907);
            return;
        }
        // Compared case-insensitively; a null or unknown status matches none of the names and
        // falls to the final branch.
        String status = mTickets.get(currentPosition).getCouponStatus();
        // Only an INACTIVE ticket, or one with an unrecognised status, shows the activate button
        // in place of a status label.
        if("INACTIVE".equalsIgnoreCase(status)){
            tv_activate.setVisibility(View.VISIBLE);
            tv_status_text.setVisibility(View.GONE);
        }else if("ACTIVE".equalsIgnoreCase(status)){
            tv_activate.setVisibility(View.GONE);
            tv_status_text.setVisibility(View.VISIBLE);
            // ACTIVE uses colour b_lv_3, while USED and EXPIRED below share s_bg_ff9602.
            tv_status_text.setTextColor(getResources().getColor(R.color.b_lv_3));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_ensure_status_active));
        }else if("USED".equalsIgnoreCase(status)){
            tv_activate.setVisibility(View.GONE);
            tv_status_text.setVisibility(View.VISIBLE);
            tv_status_text.setTextColor(getResources().getColor(R.color.s_bg_ff9602));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_ensure_status_used));
        }else if("EXPIRED".equalsIgnoreCase(status)){
            tv_activate.setVisibility(View.GONE);
            tv_status_text.setVisibility(View.VISIBLE);
            tv_status_text.setTextColor(getResources().getColor(R.color.s_bg_ff9602));
            tv_status_text.setText(TPI18nUtil.getString(R.string.key_ensure_status_expired));
        }else {
            tv_activate.setVisibility(View.VISIBLE);
            tv_status_text.setVisibility(View.GONE);
        }

        // The details are refreshed here, so every status change also rewrites tv_1 to tv_8 for
        // the same ticket.
        setItineraryDetails();
        AppMethodBeat.o(79907);
    }

    /**
     * 更新当前页标并处理上一页和下一页标亮状态
     */
    private void updatePage(){
        AppMethodBeat.i(79906);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18230, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79906);
            return;
        }
        // The counter is one-based: index 0 of 4 tickets reads "1 <of> 4".
        tv_page.setText((currentPosition + 1)+ " " + TPI18nUtil.getString(R.string.key_ensure_itan_details_of) + " " + mTickets.size());
        // Called between the counter and the arrow colours, so a single updatePage redraws the
        // status, the details and the navigation for the current ticket.
        switchStatus();
        // The back label takes s_bg_ff9602 on the first ticket and S_FF2B2E otherwise; with one
        // ticket both labels take s_bg_ff9602.
        if(currentPosition == 0){
            tv_pre.setTextColor(getResources().getColor(R.color.s_bg_ff9602));
        }else {
            tv_pre.setTextColor(getResources().getColor(R.color.S_FF2B2E));
        }

        // The same rule at the other end: the next label takes s_bg_ff9602 only on the last index,
        // size - 1.
        if(currentPosition == mTickets.size() -  1){
            tv_next.setTextColor(getResources().getColor(R.color.s_bg_ff9602));
        }else {
            tv_next.setTextColor(getResources().getColor(R.color.S_FF2B2E));
        }

        AppMethodBeat.o(79906);
    }

    public void setData(){
        AppMethodBeat.i(79900);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18224, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79900);
            return;
        }
        // The list must be taken from the response before updatePage, which reads it immediately;
        // the adapter is bound after the first page has rendered.
        mTickets = responseDataModel.getMTickets();
        updatePage();
        setRecyclerView();
        AppMethodBeat.o(79900);
    }

    /**
     * Only stores the model; nothing is drawn until initData or setData runs after it.
     */
    public void updateData(TrainmTicketDetailsResponseDataModel responseDataModel){
        this.responseDataModel = responseDataModel;
    }

    /**
     * Stores the body that requestActivate will send when the user confirms activation.
     */
    public void setActivateRequestModel(TrainActivatemTicketRequestModel requestModel){
        this.activatemTicketRequestModel = requestModel;
    }

}
