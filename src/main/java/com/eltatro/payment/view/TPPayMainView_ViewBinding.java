/*
 * Assigns TPPayMainView's payCacheCardView, payNewCardView and payChooseMethodView from views
 * found by id under a source view, and clears those three fields on unbind. The binding can be
 * released once; afterwards target is null and another unbind throws.
 */
package com.eltatro.payment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPPayMainView_ViewBinding implements Unbinder {
  private TPPayMainView target;

  @UiThread
  public TPPayMainView_ViewBinding(TPPayMainView target) {
    this(target, target);
  }

  @UiThread
  public TPPayMainView_ViewBinding(TPPayMainView target, View source) {
    this.target = target;

    // Lookups run in order, and the first missing or wrongly typed view throws, leaving the later
    // fields unassigned.
    target.payCacheCardView = Utils.findRequiredViewAsType(source, R.id.payCacheCardView, "field 'payCacheCardView'", TPPayCacheCardView.class);
    target.payNewCardView = Utils.findRequiredViewAsType(source, R.id.payNewCardView, "field 'payNewCardView'", TPPayNewCardView.class);
    target.payChooseMethodView = Utils.findRequiredViewAsType(source, R.id.payChooseMethodView, "field 'payChooseMethodView'", TPPayChooseMethodView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A handler for index 1 takes over unbind entirely when present.
    if (ASMUtils.getInterface("f2773f9301fe4534f3a4f1fc2f83a572", 1) != null) {
      ASMUtils.getInterface("f2773f9301fe4534f3a4f1fc2f83a572", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPPayMainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.payCacheCardView = null;
    target.payNewCardView = null;
    target.payChooseMethodView = null;
  }
}
