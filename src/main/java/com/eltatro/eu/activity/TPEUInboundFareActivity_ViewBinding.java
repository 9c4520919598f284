/*
 * Fills the activity's five view fields by id and clears them on unbind. Each lookup goes through
 * Butterknife's findRequiredViewAsType, which throws if the view is missing or of another type,
 * naming the quoted field in the message. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches the given root. unbind may succeed only once per
 * binding.
 */
package com.eltatro.eu.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.TPJourneyView;
import com.eltatro.eu.view.TPPassengerView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPEUInboundFareActivity_ViewBinding implements Unbinder {
  private TPEUInboundFareActivity target;

  @UiThread
  public TPEUInboundFareActivity_ViewBinding(TPEUInboundFareActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPEUInboundFareActivity_ViewBinding(TPEUInboundFareActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mJourneyView = Utils.findRequiredViewAsType(source, R.id.m_journey_view, "field 'mJourneyView'", TPJourneyView.class);
    target.mPassengerView = Utils.findRequiredViewAsType(source, R.id.m_passenger_view, "field 'mPassengerView'", TPPassengerView.class);
    target.mTicketRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_ticket_recycler_view, "field 'mTicketRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // As in the activity, a handler returned for this key takes the call and the body below is
    // skipped.
    if (ASMUtils.getInterface("fc826fc190f2626ee7da89e857b2c6ea",1)!=null){
      ASMUtils.getInterface("fc826fc190f2626ee7da89e857b2c6ea",1).accessFunc(1,new java.lang.Object[0],this);
      return;
    }

    TPEUInboundFareActivity target = this.target;
    // target is nulled just below, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mJourneyView = null;
    target.mPassengerView = null;
    target.mTicketRecyclerView = null;
  }
}
