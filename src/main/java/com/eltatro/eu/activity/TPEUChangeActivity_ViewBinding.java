/*
 * Connects the views of a TPEUChangeActivity's layout to the activity's fields and sends taps on
 * the send button to its onViewClicked, then undoes all of this on unbind. The constructor finds
 * each required view under a root view, checks its type and stores it in the activity. Unbind sets
 * those fields to null and removes the button's listener, so the activity no longer holds them.
 * Bind once and unbind once, because a second unbind throws.
 */
package com.eltatro.eu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.TPOrderJourneyView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPEUChangeActivity_ViewBinding implements Unbinder {
  private TPEUChangeActivity target;

  /**
   * This is kept apart from target.btnSend so that unbind can still reach the button after the
   * target's fields have been set to null.
   */
  private View btnSendView;

  @UiThread
  public TPEUChangeActivity_ViewBinding(TPEUChangeActivity target) {
    // The window's decor view is the root here, so the content view must already be set or the
    // required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPEUChangeActivity_ViewBinding(final TPEUChangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.mOrderJourneyView = Utils.findRequiredViewAsType(source, R.id.m_order_journey_view, "field 'mOrderJourneyView'", TPOrderJourneyView.class);
    target.etDepartureFrom = Utils.findRequiredViewAsType(source, R.id.et_departure_from, "field 'etDepartureFrom'", EditText.class);
    target.etArriveAt = Utils.findRequiredViewAsType(source, R.id.et_arrive_at, "field 'etArriveAt'", EditText.class);
    target.etDepartureTime = Utils.findRequiredViewAsType(source, R.id.et_departure_time, "field 'etDepartureTime'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnPollcy = Utils.findRequiredViewAsType(source, R.id.btn_pollcy, "field 'btnPollcy'", TextView.class);
    // This id is taken from com.facebook.R rather than the app's R, so the layout must contain a
    // view with that id.
    target.checkbox = Utils.findRequiredViewAsType(source, com.facebook.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The button is found once and used three ways: cast into btnSend, stored for unbind and given
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // DebouncingOnClickListener drops repeated taps in quick succession, so a double tap sends at
    // most one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When ASMUtils returns a handler for this key, the click goes to that handler's
        // accessFunc with the view and this listener, and the activity's onViewClicked is skipped.
        if (ASMUtils.getInterface("2fe63c2846678ffdf416ac31ac85e5e3", 1) != null) {
          ASMUtils.getInterface("2fe63c2846678ffdf416ac31ac85e5e3", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }

        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A non-null handler takes over unbind completely, so none of the clearing below runs in that
    // case.
    if (ASMUtils.getInterface("86c115727e676983cdb5988d813ed887", 1) != null) {
      ASMUtils.getInterface("86c115727e676983cdb5988d813ed887", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TPEUChangeActivity target = this.target;
    // target is set to null right after this check, so any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.etEmail = null;
    target.mOrderJourneyView = null;
    target.etDepartureFrom = null;
    target.etArriveAt = null;
    target.etDepartureTime = null;
    target.etContent = null;
    target.btnPollcy = null;
    target.checkbox = null;
    target.btnSend = null;

    // The listener is an inner class that captured target, so detaching it releases that reference
    // as well.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
