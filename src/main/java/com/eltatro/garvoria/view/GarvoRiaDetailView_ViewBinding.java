/*
 * Wires the fields of a GarvoRiaDetailView to views found by id under a source view, and later
 * sets those fields back to null so the target stops holding its child views. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws at bind time if an id is absent or the view
 * has another class, instead of leaving a null field. When ASMUtils returns a handler for this
 * class's key, unbind hands the call to that handler and skips its own clearing.
 */
package com.eltatro.garvoria.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

/**
 * Binds the fifteen views of GarvoRiaDetailView and clears them again; once unbound, the instance
 * cannot be reused.
 */
public class GarvoRiaDetailView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind; a null value marks the bindings as already
   * cleared.
   */
  private GarvoRiaDetailView target;

  @UiThread
  public GarvoRiaDetailView_ViewBinding(GarvoRiaDetailView target) {
    // Searches the target's own children, so the target must already contain its inflated layout
    // when this runs.
    this(target, target);
  }

  @UiThread
  public GarvoRiaDetailView_ViewBinding(GarvoRiaDetailView target, View source) {
    this.target = target;
    // If a layout change removes or retypes one of these ids, binding fails here with an exception
    // rather than later as a null field in the view.
    target.issuedLayout = Utils.findRequiredViewAsType(source, R.id.issuedLayout, "field 'issuedLayout'", RelativeLayout.class);
    target.CardholderLayout = Utils.findRequiredViewAsType(source, R.id.CardholderLayout, "field 'CardholderLayout'", RelativeLayout.class);
    target.validUntilLayout = Utils.findRequiredViewAsType(source, R.id.validUntilLayout, "field 'validUntilLayout'", RelativeLayout.class);
    target.validUntilSaveLayout = Utils.findRequiredViewAsType(source, R.id.validUntilSaveLayout, "field 'validUntilSaveLayout'", RelativeLayout.class);
    target.issuedTitle = Utils.findRequiredViewAsType(source, R.id.issuedTitle, "field 'issuedTitle'", TextView.class);
    target.issuedName = Utils.findRequiredViewAsType(source, R.id.issuedName, "field 'issuedName'", TextView.class);
    target.cardholderTitle = Utils.findRequiredViewAsType(source, R.id.cardholderTitle, "field 'cardholderTitle'", TextView.class);
    target.cardholderName = Utils.findRequiredViewAsType(source, R.id.cardholderName, "field 'cardholderName'", TextView.class);
    target.validUntilTitle = Utils.findRequiredViewAsType(source, R.id.validUntilTitle, "field 'validUntilTitle'", TextView.class);
    target.validUntilTitle2 = Utils.findRequiredViewAsType(source, R.id.validUntilTitle2, "field 'validUntilTitle2'", TextView.class);
    target.validUntilName = Utils.findRequiredViewAsType(source, R.id.validUntilName, "field 'validUntilName'", TextView.class);
    target.validUntilSaveTitle = Utils.findRequiredViewAsType(source, R.id.validUntilSaveTitle, "field 'validUntilSaveTitle'", TextView.class);
    target.validUntilSaveTitle2 = Utils.findRequiredViewAsType(source, R.id.validUntilSaveTitle2, "field 'validUntilSaveTitle2'", TextView.class);
    target.validUntilSaveName = Utils.findRequiredViewAsType(source, R.id.validUntilSaveName, "field 'validUntilSaveName'", TextView.class);
    target.saverLayout = Utils.findRequiredViewAsType(source, R.id.saverLayout, "field 'saverLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // With a handler present, unbind is delegated and returns early, so target and every field
    // stay set.
    if (ASMUtils.getInterface("f574750624aec1e99780e984cb4d9500", 1) != null) {
      ASMUtils.getInterface("f574750624aec1e99780e984cb4d9500", 1).accessFunc(1, new Object[0], this);
      return;
    }
    GarvoRiaDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any further call fail at the check above.
    this.target = null;

    target.issuedLayout = null;
    target.CardholderLayout = null;
    target.validUntilLayout = null;
    target.validUntilSaveLayout = null;
    target.issuedTitle = null;
    target.issuedName = null;
    target.cardholderTitle = null;
    target.cardholderName = null;
    target.validUntilTitle = null;
    target.validUntilTitle2 = null;
    target.validUntilName = null;
    target.validUntilSaveTitle = null;
    target.validUntilSaveTitle2 = null;
    target.validUntilSaveName = null;
    target.saverLayout = null;
  }
}
