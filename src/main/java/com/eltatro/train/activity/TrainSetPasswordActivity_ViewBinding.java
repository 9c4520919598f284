/*
 * Binds the five views TrainSetPasswordActivity needs, found by id in its layout, into that
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * whole window's decor view. unbind may succeed only once, because the target reference is dropped
 * as it runs.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TrainSetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private TrainSetPasswordActivity target;

  @UiThread
  public TrainSetPasswordActivity_ViewBinding(TrainSetPasswordActivity target) {
    // The decor view is the root of the activity window, so the ids are looked up across
    // everything inside it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainSetPasswordActivity_ViewBinding(TrainSetPasswordActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted field text names the field in that message.
    target.mlayoutPassword = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'mlayoutPassword'", TextInputLayout.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", TextInputEditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.tv_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tv_text_1'", TextView.class);
    target.tv_text_2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tv_text_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If ASMUtils returns a handler for this key and index, it runs instead and the fields below
    // are left bound.
    if (ASMUtils.getInterface("86ae4055570e5fb8149c5eb756f549c1", 1) != null) {
      ASMUtils.getInterface("86ae4055570e5fb8149c5eb756f549c1", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TrainSetPasswordActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the activity's views are no longer
    // held through this binding.
    this.target = null;

    target.mlayoutPassword = null;
    target.passwordEdit = null;
    target.mBtnConfirm = null;
    target.tv_text_1 = null;
    target.tv_text_2 = null;
  }
}
