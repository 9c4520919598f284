/*
 * Links a TPXProductFloatView to its child TextView with id tv_price through the field tvContent,
 * and undoes that link. unbind clears both the stored view and the field, and it may run once per
 * binding object. The view makes a new binding object on each attach that follows a detach.
 */
package com.eltatro.train.view.uiview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPXProductFloatView_ViewBinding implements Unbinder {
  private TPXProductFloatView target;

  @UiThread
  public TPXProductFloatView_ViewBinding(TPXProductFloatView target) {
    this(target, target);
  }

  @UiThread
  public TPXProductFloatView_ViewBinding(TPXProductFloatView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if(ASMUtils.getInterface("da2b709024e2d3cd76c6da405abb8a12",1)!=null)
    {ASMUtils.getInterface("da2b709024e2d3cd76c6da405abb8a12",1).accessFunc(1,new Object[0],this);return;}
    TPXProductFloatView target = this.target;
    // A second unbind on the same object throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
