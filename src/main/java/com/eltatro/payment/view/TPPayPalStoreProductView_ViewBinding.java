/*
 * Assigns TPPayPalStoreProductView's tvTitle and tvMessage from views found by id under a source
 * view, and nulls both on unbind. The one-argument constructor uses the target as its own source.
 */
package com.eltatro.payment.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPPayPalStoreProductView_ViewBinding implements Unbinder {
  private TPPayPalStoreProductView target;

  @UiThread
  public TPPayPalStoreProductView_ViewBinding(TPPayPalStoreProductView target) {
    this(target, target);
  }

  @UiThread
  public TPPayPalStoreProductView_ViewBinding(TPPayPalStoreProductView target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a handler exists for index 1, it runs instead of the unbind body.
    if (ASMUtils.getInterface("37c41b84e87e5ed0a9ddad96852c3ee7", 1) != null) {
      ASMUtils.getInterface("37c41b84e87e5ed0a9ddad96852c3ee7", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPPayPalStoreProductView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
  }
}
