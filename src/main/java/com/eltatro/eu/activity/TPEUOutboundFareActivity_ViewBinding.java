/*
 * Binds the five view fields of TPEUOutboundFareActivity to views found by id under a source view,
 * and clears them again in unbind. The one-argument constructor searches the activity window's
 * decor view, so it needs the content view to be set already. unbind can run only once: it nulls
 * the stored target and then the five fields, and a repeat call throws IllegalStateException.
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

public class TPEUOutboundFareActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards marks the bindings as
     * cleared.
     */
    private TPEUOutboundFareActivity target;

    @UiThread
    public TPEUOutboundFareActivity_ViewBinding(TPEUOutboundFareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPEUOutboundFareActivity_ViewBinding(TPEUOutboundFareActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mJourneyView = Utils.findRequiredViewAsType(source, R.id.m_journey_view, "field 'mJourneyView'", TPJourneyView.class);
        target.mPassengerView = Utils.findRequiredViewAsType(source, R.id.m_passenger_view, "field 'mPassengerView'", TPPassengerView.class);
        target.mTicketRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_ticket_recycler_view, "field 'mTicketRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When ASMUtils.getInterface returns a handler for this key and index, the call goes to
        // its accessFunc with this instance, and nothing is cleared here.
        if (ASMUtils.getInterface("6499eb5721aaca39154a3b0d7f640ed5", 1) != null) {
            ASMUtils.getInterface("6499eb5721aaca39154a3b0d7f640ed5", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TPEUOutboundFareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.mJourneyView = null;
        target.mPassengerView = null;
        target.mTicketRecyclerView = null;
    }
}
