/*
 * ButterKnife binding for TPChangeExpandView: it looks up passengerInfo_view inside a source view,
 * assigns it to the target's field, and clears that field and its own target reference on unbind.
 */
package com.eltatro.train.view.uiview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.view.TPPayPassengerInfoView;
import com.eltatro.train.R;

public class TPChangeExpandView_ViewBinding implements Unbinder {
  private TPChangeExpandView target;

  @UiThread
  public TPChangeExpandView_ViewBinding(TPChangeExpandView target) {
    // Uses the target as the root where the view is looked up.
    this(target, target);
  }

  @UiThread
  public TPChangeExpandView_ViewBinding(TPChangeExpandView target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or of the wrong type, and the quoted field name
    // appears in that error.
    target.passengerInfoView = Utils.findRequiredViewAsType(source, R.id.passengerInfo_view, "field 'passengerInfoView'", TPPayPassengerInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("578fe343557e5c2bc6b93f9831aed060", 1) != null) {
      ASMUtils.getInterface("578fe343557e5c2bc6b93f9831aed060", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPChangeExpandView target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerInfoView = null;
  }
}
