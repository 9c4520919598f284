/*
 * Assigns sixteen fields of TPPayNewCardView, covering the cardNumber, name, mm, yy and cvv inputs
 * with their error, text and line views plus tvChange, btnPay and tvFocusText, from views found by
 * id under a source view. unbind nulls the same sixteen fields. The one-argument constructor binds
 * the target against itself, and after one unbind the target reference is gone, so a second call
 * throws.
 */
package com.eltatro.payment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.DrawableHorizontalButton;

public class TPPayNewCardView_ViewBinding implements Unbinder {
  private TPPayNewCardView target;

  @UiThread
  public TPPayNewCardView_ViewBinding(TPPayNewCardView target) {
    this(target, target);
  }

  @UiThread
  public TPPayNewCardView_ViewBinding(TPPayNewCardView target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view is not
    // the requested type; a failure leaves every later field unassigned.
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    // The layout's btn_pay must be a DrawableHorizontalButton or a subclass of it, or this cast
    // check fails.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", DrawableHorizontalButton.class);
    // cardNumber and name use TextInputEditText inside TextInputLayout while mm, yy and cvv are
    // plain EditText; swapping a layout view between these types breaks the lookup.
    target.cardNumberEdit = Utils.findRequiredViewAsType(source, R.id.cardNumberEdit, "field 'cardNumberEdit'", TextInputEditText.class);
    target.cardNumberLayout = Utils.findRequiredViewAsType(source, R.id.cardNumberLayout, "field 'cardNumberLayout'", TextInputLayout.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", TextInputEditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", TextInputLayout.class);
    target.mmEdit = Utils.findRequiredViewAsType(source, R.id.mmEdit, "field 'mmEdit'", EditText.class);
    target.yyEdit = Utils.findRequiredViewAsType(source, R.id.yyEdit, "field 'yyEdit'", EditText.class);
    target.tvExpiryDateError = Utils.findRequiredViewAsType(source, R.id.tv_expiryDate_error, "field 'tvExpiryDateError'", TextView.class);
    target.cvvEdit = Utils.findRequiredViewAsType(source, R.id.cvvEdit, "field 'cvvEdit'", EditText.class);
    // findRequiredView takes no type, so cvvLine and expiryDateLine accept any View class.
    target.cvvLine = Utils.findRequiredView(source, R.id.cvv_line, "field 'cvvLine'");
    target.tvCvvError = Utils.findRequiredViewAsType(source, R.id.tv_cvv_error, "field 'tvCvvError'", TextView.class);
    target.tvCvvText = Utils.findRequiredViewAsType(source, R.id.tv_cvv_text, "field 'tvCvvText'", TextView.class);
    target.tvExpiryDateText = Utils.findRequiredViewAsType(source, R.id.tv_expiryDate_text, "field 'tvExpiryDateText'", TextView.class);
    target.expiryDateLine = Utils.findRequiredView(source, R.id.expiry_date_line, "field 'expiryDateLine'");
    target.tvFocusText = Utils.findRequiredViewAsType(source, R.id.tv_focus_text, "field 'tvFocusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A handler for index 1, when present, replaces the unbind body.
    if (ASMUtils.getInterface("7bb05aa3292c6ddc13358ed20975bbee", 1) != null) {
      ASMUtils.getInterface("7bb05aa3292c6ddc13358ed20975bbee", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPPayNewCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a field bound above without a
    // matching line here would keep its view referenced after unbind.
    target.tvChange = null;
    target.btnPay = null;
    target.cardNumberEdit = null;
    target.cardNumberLayout = null;
    target.nameEdit = null;
    target.nameLayout = null;
    target.mmEdit = null;
    target.yyEdit = null;
    target.tvExpiryDateError = null;
    target.cvvEdit = null;
    target.cvvLine = null;
    target.tvCvvError = null;
    target.tvCvvText = null;
    target.tvExpiryDateText = null;
    target.expiryDateLine = null;
    target.tvFocusText = null;
  }
}
