/*
 * Assigns TPPayPalStoreExpandView's tvTitle and layoutDetails from views found by id under a
 * source view, and nulls them on unbind. The one-argument constructor binds the target against
 * itself.
 */
package com.eltatro.payment.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPPayPalStoreExpandView_ViewBinding implements Unbinder {
  private TPPayPalStoreExpandView target;

  @UiThread
  public TPPayPalStoreExpandView_ViewBinding(TPPayPalStoreExpandView target) {
    this(target, target);
  }

  @UiThread
  public TPPayPalStoreExpandView_ViewBinding(TPPayPalStoreExpandView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pal_store_title, "field 'tvTitle'", TextView.class);
    target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layoutDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a handler exists for index 1, it replaces the unbind body.
    if (ASMUtils.getInterface("21edcc25c69542c51772c061941cb988", 1) != null) {
      ASMUtils.getInterface("21edcc25c69542c51772c061941cb988", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPPayPalStoreExpandView target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutDetails = null;
  }
}
