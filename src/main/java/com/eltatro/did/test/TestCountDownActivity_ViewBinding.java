/*
 * Connects TestCountDownActivity's three annotated view fields to views in its layout, and later
 * disconnects them. Construction looks up each id under a root view and assigns the typed result
 * straight into the activity's fields. unbind clears those fields and the stored target, unless a
 * registered handler takes over the call.
 */
package com.eltatro.did.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.CountDownTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestCountDownActivity_ViewBinding implements Unbinder {
  private TestCountDownActivity target;

  @UiThread
  public TestCountDownActivity_ViewBinding(TestCountDownActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCountDownActivity_ViewBinding(TestCountDownActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a layout missing any of these ids fails here.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountDownTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a handler is registered under this key, unbind is handed to it with this instance and
    // the local clearing below is skipped.
    if (ASMUtils.getInterface("be61a28585f3662c5b5b4fe5b5e84097",1)!= null){
        ASMUtils.getInterface("be61a28585f3662c5b5b4fe5b5e84097",1).accessFunc(1, new Object[]{}, this);
        return;
    }
    TestCountDownActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.countdownView = null;
  }
}
