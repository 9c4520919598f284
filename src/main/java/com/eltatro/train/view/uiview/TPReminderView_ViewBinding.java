/*
 * Links a TPReminderView to the TextView inside it with id tv_reminder, and undoes that link. The
 * constructor keeps the view and fills its tv_reminder field. unbind nulls both, and the view
 * calls unbind when it is detached.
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

public class TPReminderView_ViewBinding implements Unbinder {
  private TPReminderView target;

  @UiThread
  public TPReminderView_ViewBinding(TPReminderView target) {
    this(target, target);
  }

  @UiThread
  public TPReminderView_ViewBinding(TPReminderView target, View source) {
    this.target = target;

    target.tv_reminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tv_reminder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if(ASMUtils.getInterface("879c862c52c737b481d6b3716ddce141",1)!=null)
    {ASMUtils.getInterface("879c862c52c737b481d6b3716ddce141",1).accessFunc(1,new Object[0],this);return;}
    TPReminderView target = this.target;
    // A null target means unbind already ran on this object, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reminder = null;
  }
}
