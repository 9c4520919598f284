/*
 * Binds the payment screen's views from its layout into fields of TPPaymentActivity, and clears
 * them again later. The one-argument constructor uses the window's decor view as the search root
 * and passes it to the two-argument constructor. That constructor finds each view by resource id
 * and stores it on the activity. unbind nulls the same fields and drops the activity reference, so
 * it can succeed only once per binding.
 */
package com.eltatro.payment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.view.TPPayDetailsView;
import com.eltatro.payment.view.TPPayMainView;
import com.eltatro.payment.view.TPPayPolicyView;
import com.eltatro.payment.view.TPPayReminderView;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.TPGarvoriaApplyView;
import com.eltatro.train.view.uiview.TPReminderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private TPPaymentActivity target;

  @UiThread
  public TPPaymentActivity_ViewBinding(TPPaymentActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPPaymentActivity_ViewBinding(TPPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.payDetailsView = Utils.findRequiredViewAsType(source, R.id.pay_details_view, "field 'payDetailsView'", TPPayDetailsView.class);
    target.payMainView = Utils.findRequiredViewAsType(source, R.id.payMainView, "field 'payMainView'", TPPayMainView.class);
    target.payPolicyView = Utils.findRequiredViewAsType(source, R.id.payPolicyView, "field 'payPolicyView'", TPPayPolicyView.class);
    target.layoutReminder = Utils.findRequiredViewAsType(source, R.id.layout_reminder, "field 'layoutReminder'", RelativeLayout.class);
    target.reminderView = Utils.findRequiredViewAsType(source, R.id.reminder_view, "field 'reminderView'", TPPayReminderView.class);
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layoutTip'", RelativeLayout.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TPReminderView.class);
    target.relativeLayoutBack = Utils.findRequiredViewAsType(source, R.id.relativeLayoutBack, "field 'relativeLayoutBack'", RelativeLayout.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.backgroundLayout, "field 'backgroundLayout'", LinearLayout.class);
    // This lookup has no class check, so any View type is accepted for this field.
    target.garvoriaBack = Utils.findRequiredView(source, R.id.garvoriaBack, "field 'garvoriaBack'");
    target.garvoriaApplyView = Utils.findRequiredViewAsType(source, R.id.tip_garvoria_view, "field 'garvoriaApplyView'", TPGarvoriaApplyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If getInterface returns an object for this key with argument 1, the whole unbind goes to its
    // accessFunc with this binding, and the method returns before any clearing below.
    if(ASMUtils.getInterface("bac5abb64ed8105e28facf5eb419dd95",1)!=null){
      ASMUtils.getInterface("bac5abb64ed8105e28facf5eb419dd95",1).accessFunc(1,new Object[]{},this);
      return;
    }
    TPPaymentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields, so a second call throws above instead of
    // clearing again.
    this.target = null;

    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.payDetailsView = null;
    target.payMainView = null;
    target.payPolicyView = null;
    target.layoutReminder = null;
    target.reminderView = null;
    target.layoutTip = null;
    target.tipView = null;
    target.relativeLayoutBack = null;
    target.backgroundLayout = null;
    target.garvoriaBack = null;
    target.garvoriaApplyView = null;
  }
}
