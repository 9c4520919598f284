/*
 * Connects a TPChangeSelectTimeActivity to its layout. The constructor looks up six required views
 * under a source view, stores them in the activity's fields and puts a click listener on the
 * search button. unbind reverses this. The click handler and unbind first ask
 * ASMUtils.getInterface for a handler under their own key, and when one comes back they hand the
 * call to it instead of running the local body. The activity and the button view are the only
 * state, so unbind is meant to run once, after construction.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.TPCommonView;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.TPChangeJourneyInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPChangeSelectTimeActivity_ViewBinding implements Unbinder {
  private TPChangeSelectTimeActivity target;

  /**
   * Held apart from the activity's btn_search field so unbind can still detach the listener after
   * that field has been nulled.
   */
  private View btnSearchView;

  @UiThread
  public TPChangeSelectTimeActivity_ViewBinding(TPChangeSelectTimeActivity target) {
    // Looks views up under the window's decor view, so it only finds them once the activity has
    // set its content view; a missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPChangeSelectTimeActivity_ViewBinding(final TPChangeSelectTimeActivity target,
      View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.journey_view = Utils.findRequiredViewAsType(source, R.id.journey_view, "field 'journey_view'", TPChangeJourneyInfoView.class);
    target.outbound_view = Utils.findRequiredViewAsType(source, R.id.outbound_view, "field 'outbound_view'", TPCommonView.class);
    target.inbound_view = Utils.findRequiredViewAsType(source, R.id.inbound_view, "field 'inbound_view'", TPCommonView.class);
    // Fetched untyped once so the same reference can be cast for the field and kept for the
    // listener; the description string names the field and method in the error if the id is
    // absent.
    View view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("520a9a30d0102b2b2d2f85959ec9758a", 1) != null) {
          ASMUtils.getInterface("520a9a30d0102b2b2d2f85959ec9758a", 1).accessFunc(1, new Object[]{v}, this);
        } else {
          target.onViewClicked(v);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("f6d30784247946ea24f84b9a188de873", 1) != null) {
      ASMUtils.getInterface("f6d30784247946ea24f84b9a188de873", 1).accessFunc(1, new Object[0], this);
    } else {
      TPChangeSelectTimeActivity target = this.target;
      // A second unbind finds target already null and throws, so the clearing can happen only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mSmartRefreshLayout = null;
      target.mMultipleStatusView = null;
      target.journey_view = null;
      target.outbound_view = null;
      target.inbound_view = null;
      target.btn_search = null;

      // Removing the listener drops the anonymous class's reference to the activity it captured.
      btnSearchView.setOnClickListener(null);
      btnSearchView = null;
    }
  }
}
