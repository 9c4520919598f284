/*
 * Binds the views of an order-details layout to fields of a TrainSplitOrderDetailsActivity, routes
 * taps on thirteen of them to the activity's onViewClicked, and undoes both on unbind. The
 * constructor looks up each view by resource id under the source view and casts it to the field's
 * type. Each clickable view is also kept in a private field of this binding so unbind can detach
 * its listener. Every listener, and unbind itself, first asks ASMUtils.getInterface for an object
 * under a fixed key; when one is returned the call goes to its accessFunc and the default body is
 * skipped. The constructor must run before unbind, and unbind clears the binding only once.
 */
package com.eltatro.train.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.OrderDetailsSegmentListView;
import com.eltatro.train.view.uiview.TPJourneyBaseInfoView;
import com.eltatro.train.view.uiview.TPJourneyTimeInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T lets one binding serve TrainSplitOrderDetailsActivity or any subclass of it, because only
 * fields and the onViewClicked method declared on that activity are touched.
 */
public class TrainSplitOrderDetailsActivity_ViewBinding<T extends TrainSplitOrderDetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind completes; unbind uses null here as its "already
     * cleared" marker.
     */
    protected T target;

    /**
     * The thirteen View fields exist only so unbind can remove the click listeners; four of these
     * views (refund view, ticket details, delay repay, expense receipt) have no matching field on
     * the target at all.
     */
    private View orderPriceView;
    private View outETicketView;
    private View returnETicketView;
    private View ticketHelpView;
    private View downloadMTicketView;
    private View outMTicketView;
    private View returnMTicketView;
    private View changeTicketsView;
    private View requestRefundView;
    private View viewRefundView;
    private View ticketDetailsView;
    private View delayRepayView;
    private View expenseReceiptView;

    /**
     * Runs on the main thread because it sets listeners on views. If any lookup fails, the
     * exception leaves the constructor part-way: target fields assigned and listeners attached
     * before that point stay in place, and the views after it are never bound.
     */
    @UiThread
    public TrainSplitOrderDetailsActivity_ViewBinding(final T target, View source) {
        // The listeners below capture the constructor parameter target, not this field, so
        // clearing this field in unbind alone would not stop an attached listener from reaching
        // the activity.
        this.target = target;

        // findRequiredViewAsType combines the lookup and the cast; a missing id or a view of
        // another class throws IllegalStateException whose message includes the quoted
        // description.
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source,
                R.id.m_multiple_status_view,
                "field 'mMultipleStatusView'",
                MultipleStatusView.class);
        target.mSmartRefreshLayout = Utils
                .findRequiredViewAsType(source, R.id.m_SmartRefreshLayout,
                        "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.toolbarBase = Utils.findRequiredViewAsType(source,
                R.id.toolbar_base, "field 'toolbarBase'", Toolbar.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source,
                R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc,
                "field 'tvOrderDesc'", TextView.class);
        // A view that is both a field and a click target is looked up once with findRequiredView
        // and then cast with castView. The same instance therefore lands in the target field and
        // in orderPriceView, and the description names both the field and the method so a failure
        // points at either.
        View view = Utils.findRequiredView(source, R.id.tv_order_price,
                "field 'tvOrderPrice' and method 'onViewClicked'");
        target.tvOrderPrice = Utils
                .castView(view, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        orderPriceView = view;
        // DebouncingOnClickListener runs doClick only while a flag shared by all such listeners is
        // enabled. It re-enables the flag on the next main-thread post, so a rapid double tap runs
        // doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When getInterface returns an object for this key, accessFunc receives the
                // clicked view wrapped in an array and this anonymous listener as the last
                // argument. The return then skips onViewClicked, so exactly one of the two paths
                // runs per click.
                if (ASMUtils.getInterface("05ecfdb8022af4f14454e0721ca3944e", 1) != null) {
                    ASMUtils.getInterface("05ecfdb8022af4f14454e0721ca3944e", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // All thirteen listeners call the same method with the clicked view, so
                // onViewClicked can tell the buttons apart only through v.
                target.onViewClicked(v);
            }
        });
        target.tvTicketOpinion = Utils.findRequiredViewAsType(source,
                R.id.tv_ticket_opinion, "field 'tvTicketOpinion'", TextView.class);
        target.tvTicketCode = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code,
                "field 'tvTicketCode'", TextView.class);
        // Reassigning the local view is harmless for earlier listeners, since each reads the
        // clicked view from doClick's argument rather than from this variable.
        view = Utils.findRequiredView(source, R.id.tv_out_e_ticket,
                "field 'tvOutETicket' and method 'onViewClicked'");
        target.tvOutETicket = Utils.castView(view, R.id.tv_out_e_ticket,
                "field 'tvOutETicket'", TextView.class);
        outETicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("1576e8d2ea3b13675d7e9fe94d813e1b", 1) != null) {
                    ASMUtils.getInterface("1576e8d2ea3b13675d7e9fe94d813e1b", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return_e_ticket,
                "field 'tvReturnETicket' and method 'onViewClicked'");
        target.tvReturnETicket = Utils.castView(view, R.id.tv_return_e_ticket,
                "field 'tvReturnETicket'", TextView.class);
        returnETicketView = view;
        // Same pattern as the outward e-ticket: one instance goes to the field, to
        // returnETicketView and to the listener, and each listener checks its own key before
        // falling back to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("5e70642597dbe9fa9cae14a8aa515527", 1) != null) {
                    ASMUtils.getInterface("5e70642597dbe9fa9cae14a8aa515527", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ticket_help,
                "field 'tvTicketHelp' and method 'onViewClicked'");
        target.tvTicketHelp = Utils.castView(view, R.id.tv_ticket_help,
                "field 'tvTicketHelp'", TextView.class);
        ticketHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("6c12b31f94ad18ec089bfe9fb22a7a68", 1) != null) {
                    ASMUtils.getInterface("6c12b31f94ad18ec089bfe9fb22a7a68", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The cast enforces that the layout element with this id is a TPJourneyBaseInfoView; a
        // plain view at that id would fail here rather than later when the activity uses the
        // field.
        target.viewJourneyBaseInfo = Utils.findRequiredViewAsType(source,
                R.id.view_journey_base_info, "field 'viewJourneyBaseInfo'",
                TPJourneyBaseInfoView.class);
        // Outward and inward journey times use the same TPJourneyTimeInfoView class and differ
        // only by resource id, as do the two OrderDetailsSegmentListView lists below.
        target.viewJourneyOutwardInfo = Utils.findRequiredViewAsType(source,
                R.id.view_journey_outward_info, "field 'viewJourneyOutwardInfo'",
                TPJourneyTimeInfoView.class);
        target.llOutSegmentList = Utils.findRequiredViewAsType(source,
                R.id.ll_out_segment_list, "field 'llOutSegmentList'",
                OrderDetailsSegmentListView.class);
        target.viewJourneyInwardInfo = Utils.findRequiredViewAsType(source,
                R.id.view_journey_inward_info, "field 'viewJourneyInwardInfo'",
                TPJourneyTimeInfoView.class);
        target.llReturnSegmentList = Utils.findRequiredViewAsType(source,
                R.id.ll_return_segment_list, "field 'llReturnSegmentList'",
                OrderDetailsSegmentListView.class);
        // Plain views from here on are required too: findRequiredViewAsType throws for any of them
        // that is missing, even if the activity only shows it sometimes.
        target.tvGroupSaveHint = Utils.findRequiredViewAsType(source,
                R.id.tv_group_save_hint, "field 'tvGroupSaveHint'", TextView.class);
        target.rlRefundProcess = Utils.findRequiredViewAsType(source,
                R.id.rl_refund_process, "field 'rlRefundProcess'", RelativeLayout.class);
        target.tvPassengerInfo = Utils.findRequiredViewAsType(source,
                R.id.tv_passenger_info, "field 'tvPassengerInfo'", TextView.class);
        target.tvGarvoriaInfo = Utils.findRequiredViewAsType(source, R.id.tv_garvoria_info,
                "field 'tvGarvoriaInfo'", TextView.class);
        target.tvTicketInfo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_info,
                "field 'tvTicketInfo'", TextView.class);
        target.ivAdvertising = Utils.findRequiredViewAsType(source,
                R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
        target.llTicketingInstructions = Utils.findRequiredViewAsType(source,
                R.id.ll_ticketing_instructions, "field 'llTicketingInstructions'",
                LinearLayout.class);
        target.tvPassengerName = Utils.findRequiredViewAsType(source,
                R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
        target.tvPassengerEmail = Utils.findRequiredViewAsType(source,
                R.id.tv_passenger_email, "field 'tvPassengerEmail'", TextView.class);
        target.llManageMyBooking = Utils.findRequiredViewAsType(source,
                R.id.ll_manage_my_booking, "field 'llManageMyBooking'",
                LinearLayout.class);
        // The three m-ticket views are wired like the e-ticket views above, each with its own key
        // for the ASMUtils check.
        view = Utils.findRequiredView(source, R.id.tv_download_m_ticket,
                "field 'tvDownloadMTicket' and method 'onViewClicked'");
        target.tvDownloadMTicket = Utils.castView(view,
                R.id.tv_download_m_ticket, "field 'tvDownloadMTicket'",
                TextView.class);
        downloadMTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("e5ce25676e4ea114ebdc979897ca37dc", 1) != null) {
                    ASMUtils.getInterface("e5ce25676e4ea114ebdc979897ca37dc", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out_m_ticket,
                "field 'tvOutMTicket' and method 'onViewClicked'");
        target.tvOutMTicket = Utils.castView(view, R.id.tv_out_m_ticket,
                "field 'tvOutMTicket'", TextView.class);
        outMTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("462993be0faaa74306a70d049d38fd82", 1) != null) {
                    ASMUtils.getInterface("462993be0faaa74306a70d049d38fd82", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return_m_ticket,
                "field 'tvReturnMTicket' and method 'onViewClicked'");
        target.tvReturnMTicket = Utils.castView(view,
                R.id.tv_return_m_ticket, "field 'tvReturnMTicket'",
                TextView.class);
        returnMTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("1186ff9c13de35d38ce1c218a21b913c", 1) != null) {
                    ASMUtils.getInterface("1186ff9c13de35d38ce1c218a21b913c", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // tvNewTickets and tvViewOriginalJourney are bound as fields only and get no listener, so
        // taps on them never reach onViewClicked through this binding.
        target.tvNewTickets = Utils.findRequiredViewAsType(source,
                R.id.tv_new_tickets, "field 'tvNewTickets'", TextView.class);
        // findRequiredView returns a View with no cast, which compiles only because the target
        // field accepts a plain View; any view type at this id is accepted.
        target.viewSplitLine = Utils.findRequiredView(source, R.id.view_split_line,
                "field 'viewSplitLine'");
        target.tvViewOriginalJourney = Utils.findRequiredViewAsType(source,
                R.id.tv_view_original_journey, "field 'tvViewOriginalJourney'",
                TextView.class);
        // The change-tickets and request-refund views are the last ones wired to both a target
        // field and a listener.
        view = Utils.findRequiredView(source, R.id.tv_change_tickets,
                "field 'tvChangeTickets' and method 'onViewClicked'");
        target.tvChangeTickets = Utils.castView(view, R.id.tv_change_tickets,
                "field 'tvChangeTickets'", TextView.class);
        changeTicketsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("83dadcd1b992e27a24ef192f133edad5", 1) != null) {
                    ASMUtils.getInterface("83dadcd1b992e27a24ef192f133edad5", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_request_refund,
                "field 'tvRequestRefund' and method 'onViewClicked'");
        target.tvRequestRefund = Utils.castView(view, R.id.tv_request_refund,
                "field 'tvRequestRefund'", TextView.class);
        requestRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("2b71293a53eb924cf4c6ebedb878c0b5", 1) != null) {
                    ASMUtils.getInterface("2b71293a53eb924cf4c6ebedb878c0b5", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The description names only the method: no target field is set, and the view is kept
        // solely in viewRefundView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_view_refund,
                "method 'onViewClicked'");
        viewRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("4f601e3afc10922f4e3e52ebf446cb0e", 1) != null) {
                    ASMUtils.getInterface("4f601e3afc10922f4e3e52ebf446cb0e", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // Ticket details, delay repay and expense receipt follow the same listener-only pattern as
        // the refund view, so the activity cannot reach these views through fields.
        view = Utils.findRequiredView(source, R.id.tv_ticket_details,
                "method 'onViewClicked'");
        ticketDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("22094ac250a9b022674836957e22ccd7", 1) != null) {
                    ASMUtils.getInterface("22094ac250a9b022674836957e22ccd7", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delay_repay,
                "method 'onViewClicked'");
        delayRepayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("c7a893afb108843d01ec952f70ab6fa1", 1) != null) {
                    ASMUtils.getInterface("c7a893afb108843d01ec952f70ab6fa1", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_expense_receipt,
                "method 'onViewClicked'");
        expenseReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ASMUtils.getInterface("0bd3e749c0665d1828701a7cd2dea523", 1) != null) {
                    ASMUtils.getInterface("0bd3e749c0665d1828701a7cd2dea523", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation, or the target keeps its view
     * references and the listeners stay attached.
     */
    @CallSuper
    @Override
    public void unbind() {
        // When an object is found for this key, the method returns before anything is cleared:
        // target, its fields and all listeners remain set, and a later unbind does not hit the
        // "already cleared" check.
        if (ASMUtils.getInterface("5dc12fa0269dc733bb37713207be9896", 1) != null) {
            ASMUtils.getInterface("5dc12fa0269dc733bb37713207be9896", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // The local copy is used for the field clearing below, while this.target is set to null
        // only at the very end.
        T target = this.target;
        // A second call finds this.target already null and throws, so each binding can be unbound
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every target field assigned in the constructor is set to null here, so the activity
        // stops holding references to the layout's views after unbind.
        target.mMultipleStatusView = null;
        target.mSmartRefreshLayout = null;
        target.toolbarBase = null;
        target.tvOrderStatus = null;
        target.tvOrderDesc = null;
        target.tvOrderPrice = null;
        target.tvTicketOpinion = null;
        target.tvTicketCode = null;
        target.tvOutETicket = null;
        target.tvReturnETicket = null;
        target.tvTicketHelp = null;
        target.viewJourneyBaseInfo = null;
        target.viewJourneyOutwardInfo = null;
        target.llOutSegmentList = null;
        target.viewJourneyInwardInfo = null;
        target.llReturnSegmentList = null;
        target.tvGroupSaveHint = null;
        target.rlRefundProcess = null;
        target.tvPassengerInfo = null;
        target.tvGarvoriaInfo = null;
        target.tvTicketInfo = null;
        target.ivAdvertising = null;
        target.llTicketingInstructions = null;
        target.tvPassengerName = null;
        target.tvPassengerEmail = null;
        target.llManageMyBooking = null;
        target.tvDownloadMTicket = null;
        target.tvOutMTicket = null;
        target.tvReturnMTicket = null;
        target.tvNewTickets = null;
        target.viewSplitLine = null;
        target.tvViewOriginalJourney = null;
        target.tvChangeTickets = null;
        target.tvRequestRefund = null;

        // Each listener holds the activity through its captured target parameter. Clearing the
        // listener cuts that path, so a later tap on a still-attached view cannot call
        // onViewClicked; the private field is then nulled so the binding drops the view too.
        orderPriceView.setOnClickListener(null);
        orderPriceView = null;
        outETicketView.setOnClickListener(null);
        outETicketView = null;
        returnETicketView.setOnClickListener(null);
        returnETicketView = null;
        ticketHelpView.setOnClickListener(null);
        ticketHelpView = null;
        downloadMTicketView.setOnClickListener(null);
        downloadMTicketView = null;
        outMTicketView.setOnClickListener(null);
        outMTicketView = null;
        returnMTicketView.setOnClickListener(null);
        returnMTicketView = null;
        changeTicketsView.setOnClickListener(null);
        changeTicketsView = null;
        requestRefundView.setOnClickListener(null);
        requestRefundView = null;
        // The four listener-only views are detached the same way, even though their target has no
        // field to clear.
        viewRefundView.setOnClickListener(null);
        viewRefundView = null;
        ticketDetailsView.setOnClickListener(null);
        ticketDetailsView = null;
        delayRepayView.setOnClickListener(null);
        delayRepayView = null;
        expenseReceiptView.setOnClickListener(null);
        expenseReceiptView = null;

        // Cleared last, after all views and listeners are released; from here on any further
        // unbind call throws at the null check.
        this.target = null;
    }
}
