/*
 * Holds TrainSplitStopInfoActivity's ButterKnife bindings. The constructor looks up the status
 * view, the vertical slide and both fragment containers by id in the source view and stores them
 * in the activity's fields. unbind sets those fields to null again.
 */
package com.eltatro.train.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.vertical.VerticalSlide;

public class TrainSplitStopInfoActivity_ViewBinding<T extends TrainSplitStopInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainSplitStopInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type; the quoted
    // field name appears in the message.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.verticalSlide = Utils.findRequiredViewAsType(source, R.id.m_dragLayout, "field 'verticalSlide'", VerticalSlide.class);
    target.outLayout = Utils.findRequiredViewAsType(source, R.id.fragment_out, "field 'outLayout'", FrameLayout.class);
    target.returnLayout = Utils.findRequiredViewAsType(source, R.id.fragment_return, "field 'returnLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("2b467080534ad35210085c871ebbb064", 1) != null) {
      ASMUtils.getInterface("2b467080534ad35210085c871ebbb064", 1).accessFunc(1, new Object[0], this);
      return;
    }
    T target = this.target;
    // unbind may succeed only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMultipleStatusView = null;
    target.verticalSlide = null;
    target.outLayout = null;
    target.returnLayout = null;

    // Dropping the reference releases the activity and marks the bindings as cleared.
    this.target = null;
  }
}
