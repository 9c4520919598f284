/*
 * Links a TPXProductView to nine child views by id, and undoes that link. The one-argument
 * constructor, which the view's rebinding uses, treats the view as both target and search root, so
 * each lookup searches that view's own inflated children. Each lookup names its field for the
 * library's error message and casts to the declared widget type. unbind nulls the target and all
 * nine fields together.
 */
package com.eltatro.train.view.uiview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPXProductView_ViewBinding implements Unbinder {
  private TPXProductView target;

  @UiThread
  public TPXProductView_ViewBinding(TPXProductView target) {
    this(target, target);
  }

  @UiThread
  public TPXProductView_ViewBinding(TPXProductView target, View source) {
    this.target = target;

    // tv_price is the same id the float view binds, but this lookup searches only this card's
    // children.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", RelativeLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.ivInstruction = Utils.findRequiredViewAsType(source, R.id.iv_instruction, "field 'ivInstruction'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvExpireInstruction = Utils.findRequiredViewAsType(source, R.id.tv_expire_instruction, "field 'tvExpireInstruction'", TextView.class);
    target.layout_selected = Utils.findRequiredViewAsType(source, R.id.layout_selected, "field 'layout_selected'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if(ASMUtils.getInterface("529e77500bad15d9dec388fd7984bbba",1)!=null)
    {ASMUtils.getInterface("529e77500bad15d9dec388fd7984bbba",1).accessFunc(1,new Object[0],this);return;}
    TPXProductView target = this.target;
    // A second unbind on one binding object throws. The view avoids this by creating a new binding
    // before it can unbind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared, so any access between detach and rebind finds null.
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.cbSelect = null;
    target.layoutButton = null;
    target.tvLabel = null;
    target.ivInstruction = null;
    target.tvDescription = null;
    target.tvExpireInstruction = null;
    target.layout_selected = null;
  }
}
