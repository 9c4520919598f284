/*
 * Binds TPCollectTicketsActivity's layout_code_list and tv_tip_message to views found by id under
 * a source view, which defaults to the window's decor view, and clears both fields in unbind.
 * unbind first asks ASMUtils.getInterface for a handler, and if one comes back it delegates and
 * clears nothing. Otherwise a second unbind throws IllegalStateException because target is already
 * null.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPCollectTicketsActivity_ViewBinding implements Unbinder {
  private TPCollectTicketsActivity target;

  @UiThread
  public TPCollectTicketsActivity_ViewBinding(TPCollectTicketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPCollectTicketsActivity_ViewBinding(TPCollectTicketsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.layout_code_list = Utils.findRequiredViewAsType(source, R.id.layout_code_list, "field 'layout_code_list'", LinearLayout.class);
    target.tv_tip_message = Utils.findRequiredViewAsType(source, R.id.tv_tip_message, "field 'tv_tip_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("949458106524fc061fcc0411aec48a1d", 1) != null) {
      ASMUtils.getInterface("949458106524fc061fcc0411aec48a1d", 1).accessFunc(1, new Object[0], this);
    } else {
      TPCollectTicketsActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.layout_code_list = null;
      target.tv_tip_message = null;
    }
  }
}
