/*
 * Links the @BindView fields of a TPPayCacheCardView to the matching children by resource id, and
 * clears those fields again. The constructor fails if any required id is missing or has the wrong
 * type. unbind sets every field and its own target to null, so each binding can be unbound only
 * once.
 */
package com.eltatro.payment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.DrawableHorizontalButton;

public class TPPayCacheCardView_ViewBinding implements Unbinder {
  private TPPayCacheCardView target;

  @UiThread
  public TPPayCacheCardView_ViewBinding(TPPayCacheCardView target) {
    // The view also serves as the root that is searched for its children.
    this(target, target);
  }

  @UiThread
  public TPPayCacheCardView_ViewBinding(TPPayCacheCardView target, View source) {
    this.target = target;

    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", DrawableHorizontalButton.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
    target.cvvEdit = Utils.findRequiredViewAsType(source, R.id.cvvEdit, "field 'cvvEdit'", EditText.class);
    // Taken as a plain View, because only its layout and background are used.
    target.cvvLine = Utils.findRequiredView(source, R.id.cvv_line, "field 'cvvLine'");
    target.tvCvvError = Utils.findRequiredViewAsType(source, R.id.tv_cvv_error, "field 'tvCvvError'", TextView.class);
    target.tvCvvText = Utils.findRequiredViewAsType(source, R.id.tv_cvv_text, "field 'tvCvvText'", TextView.class);
    target.tvFocusText = Utils.findRequiredViewAsType(source, R.id.tv_focus_text, "field 'tvFocusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    //If get Patch dispatcher
    if (ASMUtils.getInterface("343e9d209555dbfff6ff45fa0127fabe", 1) != null) {
      ASMUtils.getInterface("343e9d209555dbfff6ff45fa0127fabe", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TPPayCacheCardView target = this.target;
    // A second unbind on the same binding throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChange = null;
    target.btnPay = null;
    target.tvCardNumber = null;
    target.ivCardType = null;
    target.cvvEdit = null;
    target.cvvLine = null;
    target.tvCvvError = null;
    target.tvCvvText = null;
    target.tvFocusText = null;
  }
}
