/*
 * Assigns TPPayExpandView's passengerInfoView and priceSummaryView from views found by id under a
 * source view, and nulls them again on unbind. The one-argument constructor uses the target itself
 * as the source.
 */
package com.eltatro.payment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPPayExpandView_ViewBinding implements Unbinder {
  private TPPayExpandView target;

  @UiThread
  public TPPayExpandView_ViewBinding(TPPayExpandView target) {
    this(target, target);
  }

  @UiThread
  public TPPayExpandView_ViewBinding(TPPayExpandView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a bad layout fails here instead of leaving a null field.
    target.passengerInfoView = Utils.findRequiredViewAsType(source, R.id.passengerInfo_view, "field 'passengerInfoView'", TPPayPassengerInfoView.class);
    target.priceSummaryView = Utils.findRequiredViewAsType(source, R.id.price_summary_view, "field 'priceSummaryView'", TPPayPriceSummaryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a handler exists for index 1, it runs instead and the fields are left to it.
    if (ASMUtils.getInterface("49e91b82656c51946f4d7d140ecee9e4", 1) != null) {
      ASMUtils.getInterface("49e91b82656c51946f4d7d140ecee9e4", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPPayExpandView target = this.target;
    // target is nulled just below, so a second unbind always stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerInfoView = null;
    target.priceSummaryView = null;
  }
}
