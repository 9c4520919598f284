/*
 * Binds the views of a TrainOrderDetailsActivity (or a subclass) to its fields and routes their
 * clicks, following the Butter Knife Unbinder contract. The constructor looks up each view by
 * resource id in the given source view and stores it on the target. For the fifteen clickable
 * views it also keeps a private reference and installs a debouncing listener that normally ends in
 * the target's single onViewClicked handler. Each listener, and unbind itself, first asks
 * ASMUtils.getInterface for a handler under a fixed key and, if one comes back, hands the call to
 * it instead. unbind reverses the constructor by nulling the target's view fields, removing the
 * listeners and dropping the target, and a second call throws.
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
 * The type parameter lets one binding serve subclasses of the activity. Each field written below
 * must be non-private on TrainOrderDetailsActivity, because this class assigns them directly from
 * outside it.
 */
public class TrainOrderDetailsActivity_ViewBinding<T extends TrainOrderDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared as the last step of unbind; a null here is how unbind
   * detects that it already ran.
   */
  protected T target;

  /**
   * Each view* field holds a clickable view only so unbind can detach its listener. For the
   * refund, ticket-details, delay-repay and expense-receipt views these fields are the only
   * references kept, since no target field receives them.
   */
  private View viewOrderPrice;

  private View viewOutETicket;

  private View viewReturnETicket;

  private View viewTicketHelp;

  private View viewDownloadMTicket;

  private View viewOutMTicket;

  private View viewReturnMTicket;

  private View viewXProductInstruction;

  private View viewViewOriginalJourney;

  private View viewChangeTickets;

  private View viewRequestRefund;

  private View viewViewRefund;

  private View viewTicketDetails;

  private View viewDelayRepay;

  private View viewExpenseReceipt;

  /**
   * The lookups touch the view hierarchy, so build this on the main thread, and only once source
   * already contains every id used below.
   */
  @UiThread
  public TrainOrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: one untyped lookup is cast into the target
    // field, saved in a view* field and given a listener, all as the same object.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted description names the field in that message. A layout
    // lacking any of these ids therefore fails here instead of leaving a null field.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbarBase = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'toolbarBase'", Toolbar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tvOrderDesc'", TextView.class);
    // A clickable view is looked up once untyped and then cast, so its description names both the
    // field and the onViewClicked method it feeds.
    view = Utils.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice' and method 'onViewClicked'");
    target.tvOrderPrice = Utils.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    viewOrderPrice = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before the re-enable it
    // posts to the main thread has run, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If getInterface returns an object for this key with argument 1, the click goes to its
        // accessFunc with the view wrapped in a one-element Object array, and the target's handler
        // is skipped. The third argument is this listener, not the binding. getInterface is called
        // twice: once to test and once to use.
        if (ASMUtils.getInterface("94fae4c682ccf0fcb0adc3530001e701", 1) != null) {
          ASMUtils.getInterface("94fae4c682ccf0fcb0adc3530001e701", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        // Default path: every clickable view shares the target's onViewClicked, so the view v
        // passed in is the only thing that tells a price tap from any other tap.
        target.onViewClicked(v);
      }
    });
    target.tvTicketOpinion = Utils.findRequiredViewAsType(source, R.id.tv_ticket_opinion, "field 'tvTicketOpinion'", TextView.class);
    target.tvTicketCode = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code, "field 'tvTicketCode'", TextView.class);
    // Same pattern as the price view, with its own getInterface key: look up, cast into the
    // target, keep for unbind, attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_out_e_ticket, "field 'tvOutETicket' and method 'onViewClicked'");
    target.tvOutETicket = Utils.castView(view, R.id.tv_out_e_ticket, "field 'tvOutETicket'", TextView.class);
    viewOutETicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("654cbc954bcdc21946d68ca8f1ec7a39", 1) != null) {
          ASMUtils.getInterface("654cbc954bcdc21946d68ca8f1ec7a39", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // Return-journey counterpart of the outward e-ticket view above, with a separate key and a
    // separate view* field.
    view = Utils.findRequiredView(source, R.id.tv_return_e_ticket, "field 'tvReturnETicket' and method 'onViewClicked'");
    target.tvReturnETicket = Utils.castView(view, R.id.tv_return_e_ticket, "field 'tvReturnETicket'", TextView.class);
    viewReturnETicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("cce1a18cc481d857f7f07c8e2205fba3", 1) != null) {
          ASMUtils.getInterface("cce1a18cc481d857f7f07c8e2205fba3", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // The help view also feeds the shared onViewClicked, so adding a case there is how its
    // behaviour changes.
    view = Utils.findRequiredView(source, R.id.tv_ticket_help, "field 'tvTicketHelp' and method 'onViewClicked'");
    target.tvTicketHelp = Utils.castView(view, R.id.tv_ticket_help, "field 'tvTicketHelp'", TextView.class);
    viewTicketHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("c90cc2cdeeaa3bddcf8d3c79439852a0", 1) != null) {
          ASMUtils.getInterface("c90cc2cdeeaa3bddcf8d3c79439852a0", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // The outward and inward time views share the type TPJourneyTimeInfoView, and both segment
    // lists share OrderDetailsSegmentListView. Swapping the ids of either pair in the layout would
    // still pass the type check and bind the wrong view.
    target.viewJourneyBaseInfo = Utils.findRequiredViewAsType(source, R.id.view_journey_base_info, "field 'viewJourneyBaseInfo'", TPJourneyBaseInfoView.class);
    target.viewJourneyOutwardInfo = Utils.findRequiredViewAsType(source, R.id.view_journey_outward_info, "field 'viewJourneyOutwardInfo'", TPJourneyTimeInfoView.class);
    target.llOutSegmentList = Utils.findRequiredViewAsType(source, R.id.ll_out_segment_list, "field 'llOutSegmentList'", OrderDetailsSegmentListView.class);
    target.viewJourneyInwardInfo = Utils.findRequiredViewAsType(source, R.id.view_journey_inward_info, "field 'viewJourneyInwardInfo'", TPJourneyTimeInfoView.class);
    target.llReturnSegmentList = Utils.findRequiredViewAsType(source, R.id.ll_return_segment_list, "field 'llReturnSegmentList'", OrderDetailsSegmentListView.class);
    target.tvGroupSaveHint = Utils.findRequiredViewAsType(source, R.id.tv_group_save_hint, "field 'tvGroupSaveHint'", TextView.class);
    target.rlRefundProcess = Utils.findRequiredViewAsType(source, R.id.rl_refund_process, "field 'rlRefundProcess'", RelativeLayout.class);
    target.tvPassengerInfo = Utils.findRequiredViewAsType(source, R.id.tv_passenger_info, "field 'tvPassengerInfo'", TextView.class);
    target.tvGarvoriaInfo = Utils.findRequiredViewAsType(source, R.id.tv_garvoria_info, "field 'tvGarvoriaInfo'", TextView.class);
    target.tvTicketInfo = Utils.findRequiredViewAsType(source, R.id.tv_ticket_info, "field 'tvTicketInfo'", TextView.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.llTicketingInstructions = Utils.findRequiredViewAsType(source, R.id.ll_ticketing_instructions, "field 'llTicketingInstructions'", LinearLayout.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.tvPassengerEmail = Utils.findRequiredViewAsType(source, R.id.tv_passenger_email, "field 'tvPassengerEmail'", TextView.class);
    target.llManageMyBooking = Utils.findRequiredViewAsType(source, R.id.ll_manage_my_booking, "field 'llManageMyBooking'", LinearLayout.class);
    // Mobile-ticket views follow the same lookup, cast, store and listen sequence; each has its
    // own key, checked in doClick before the target's handler.
    view = Utils.findRequiredView(source, R.id.tv_download_m_ticket, "field 'tvDownloadMTicket' and method 'onViewClicked'");
    target.tvDownloadMTicket = Utils.castView(view, R.id.tv_download_m_ticket, "field 'tvDownloadMTicket'", TextView.class);
    viewDownloadMTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("d12843f1df6d13721cd1140e0344d253", 1) != null) {
          ASMUtils.getInterface("d12843f1df6d13721cd1140e0344d253", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // Keeping viewOutMTicket lets unbind clear this listener even after the target field is
    // nulled.
    view = Utils.findRequiredView(source, R.id.tv_out_m_ticket, "field 'tvOutMTicket' and method 'onViewClicked'");
    target.tvOutMTicket = Utils.castView(view, R.id.tv_out_m_ticket, "field 'tvOutMTicket'", TextView.class);
    viewOutMTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("8c68a6d47269ca5a6b0984902c882e63", 1) != null) {
          ASMUtils.getInterface("8c68a6d47269ca5a6b0984902c882e63", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // Last of the three mobile-ticket click views; unbind clears them in the same order they are
    // bound here.
    view = Utils.findRequiredView(source, R.id.tv_return_m_ticket, "field 'tvReturnMTicket' and method 'onViewClicked'");
    target.tvReturnMTicket = Utils.castView(view, R.id.tv_return_m_ticket, "field 'tvReturnMTicket'", TextView.class);
    viewReturnMTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("c13d3633b753f5dc6503d38f55912c2c", 1) != null) {
          ASMUtils.getInterface("c13d3633b753f5dc6503d38f55912c2c", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    target.tvXProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_x_product_title, "field 'tvXProductTitle'", TextView.class);
    // The only clickable view cast to ImageView; castView throws if the layout puts another type
    // under this id.
    view = Utils.findRequiredView(source, R.id.iv_x_product_instruction, "field 'ivXProductInstruction' and method 'onViewClicked'");
    target.ivXProductInstruction = Utils.castView(view, R.id.iv_x_product_instruction, "field 'ivXProductInstruction'", ImageView.class);
    viewXProductInstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("c02b6d8cd8420a155e8d9a638b8d3b8e", 1) != null) {
          ASMUtils.getInterface("c02b6d8cd8420a155e8d9a638b8d3b8e", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    target.layoutXProduct = Utils.findRequiredViewAsType(source, R.id.layout_x_product, "field 'layoutXProduct'", LinearLayout.class);
    target.tvNewTickets = Utils.findRequiredViewAsType(source, R.id.tv_new_tickets, "field 'tvNewTickets'", TextView.class);
    // findRequiredView is used without a cast, so any view type under this id is accepted.
    target.viewSplitLine = Utils.findRequiredView(source, R.id.view_split_line, "field 'viewSplitLine'");
    // Clickable views resume here; each of the next three is stored both on the target and in its
    // own view* field.
    view = Utils.findRequiredView(source, R.id.tv_view_original_journey, "field 'tvViewOriginalJourney' and method 'onViewClicked'");
    target.tvViewOriginalJourney = Utils.castView(view, R.id.tv_view_original_journey, "field 'tvViewOriginalJourney'", TextView.class);
    viewViewOriginalJourney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("16f0c9cb198511e5e4845dec7be7e49d", 1) != null) {
          ASMUtils.getInterface("16f0c9cb198511e5e4845dec7be7e49d", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // Like every clickable view, the change-tickets view calls back into the same onViewClicked
    // unless getInterface supplies a handler for its key.
    view = Utils.findRequiredView(source, R.id.tv_change_tickets, "field 'tvChangeTickets' and method 'onViewClicked'");
    target.tvChangeTickets = Utils.castView(view, R.id.tv_change_tickets, "field 'tvChangeTickets'", TextView.class);
    viewChangeTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("8c3785946fa193ccb4af7579e3740028", 1) != null) {
          ASMUtils.getInterface("8c3785946fa193ccb4af7579e3740028", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // Last clickable view that also fills a target field; unbind nulls tvRequestRefund and clears
    // viewRequestRefund separately.
    view = Utils.findRequiredView(source, R.id.tv_request_refund, "field 'tvRequestRefund' and method 'onViewClicked'");
    target.tvRequestRefund = Utils.castView(view, R.id.tv_request_refund, "field 'tvRequestRefund'", TextView.class);
    viewRequestRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("f366a2f3e72c8d680d24548a855f369a", 1) != null) {
          ASMUtils.getInterface("f366a2f3e72c8d680d24548a855f369a", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // From here the four views are bound only for clicks. Their descriptions name just the method,
    // and each view is reachable only through its view* field, never through the target.
    view = Utils.findRequiredView(source, R.id.tv_view_refund, "method 'onViewClicked'");
    viewViewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("dfc2fb32216a643bcecf8406018b6c8f", 1) != null) {
          ASMUtils.getInterface("dfc2fb32216a643bcecf8406018b6c8f", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // Click-only binding like the refund view above; the layout must still contain this id or the
    // lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_ticket_details, "method 'onViewClicked'");
    viewTicketDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("87f5b35f2c2d48522f4aabe9f07a4c59", 1) != null) {
          ASMUtils.getInterface("87f5b35f2c2d48522f4aabe9f07a4c59", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // Click-only binding; the listener's key differs from every other one in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_delay_repay, "method 'onViewClicked'");
    viewDelayRepay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("5ba4d2b8a5510d09e0f8a7142628d173", 1) != null) {
          ASMUtils.getInterface("5ba4d2b8a5510d09e0f8a7142628d173", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
    // Last click-only binding; after this the constructor has filled every view* field, which
    // unbind relies on.
    view = Utils.findRequiredView(source, R.id.tv_expense_receipt, "method 'onViewClicked'");
    viewExpenseReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("e26711b90165e48ddf1f4b01540afaf0", 1) != null) {
          ASMUtils.getInterface("e26711b90165e48ddf1f4b01540afaf0", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }
        
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overrides must call this (CallSuper). A second call throws IllegalStateException, because the
   * final step sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // When ASMUtils supplies a handler for this key, everything below is skipped: no fields are
    // cleared, no listeners are removed and this.target stays set. The handler gets an empty
    // argument array and the binding itself.
    if (ASMUtils.getInterface("c88776bcd3c75c3e0f6141844cba2778", 1) != null) {
      ASMUtils.getInterface("c88776bcd3c75c3e0f6141844cba2778", 1).accessFunc(1, new Object[0], this);
      return;
    }

    // A local copy lets the null check and every assignment below use one reference, even though
    // this.target is cleared only at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the view tree be collected while the activity object lives
    // on; code that reads these fields after unbind gets null.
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
    target.tvXProductTitle = null;
    target.ivXProductInstruction = null;
    target.layoutXProduct = null;
    target.tvNewTickets = null;
    target.viewSplitLine = null;
    target.tvViewOriginalJourney = null;
    target.tvChangeTickets = null;
    target.tvRequestRefund = null;

    // Listeners are removed because each anonymous listener captures target, so a view still
    // holding one would keep the activity reachable. Each view* field was set in the constructor,
    // so none is null here unless unbind already ran, which the check above rules out.
    viewOrderPrice.setOnClickListener(null);
    viewOrderPrice = null;
    viewOutETicket.setOnClickListener(null);
    viewOutETicket = null;
    viewReturnETicket.setOnClickListener(null);
    viewReturnETicket = null;
    viewTicketHelp.setOnClickListener(null);
    viewTicketHelp = null;
    viewDownloadMTicket.setOnClickListener(null);
    viewDownloadMTicket = null;
    viewOutMTicket.setOnClickListener(null);
    viewOutMTicket = null;
    viewReturnMTicket.setOnClickListener(null);
    viewReturnMTicket = null;
    viewXProductInstruction.setOnClickListener(null);
    viewXProductInstruction = null;
    viewViewOriginalJourney.setOnClickListener(null);
    viewViewOriginalJourney = null;
    viewChangeTickets.setOnClickListener(null);
    viewChangeTickets = null;
    viewRequestRefund.setOnClickListener(null);
    viewRequestRefund = null;
    // The four click-only views are cleared the same way, though the target never held them.
    viewViewRefund.setOnClickListener(null);
    viewViewRefund = null;
    viewTicketDetails.setOnClickListener(null);
    viewTicketDetails = null;
    viewDelayRepay.setOnClickListener(null);
    viewDelayRepay = null;
    viewExpenseReceipt.setOnClickListener(null);
    viewExpenseReceipt = null;

    // Cleared last, which marks the binding as spent so a repeated unbind reaches the
    // IllegalStateException above.
    this.target = null;
  }
}
