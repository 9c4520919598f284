/*
 * Binds the four views that TestSpanActivity marks with @BindView to its fields by resource id,
 * and clears them again on unbind. Utils.findRequiredViewAsType throws an exception naming the
 * field when a view is missing or has the wrong type, so the layout must contain all four ids.
 */
package com.eltatro.did.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestSpanActivity_ViewBinding implements Unbinder {
  private TestSpanActivity target;

  @UiThread
  public TestSpanActivity_ViewBinding(TestSpanActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestSpanActivity_ViewBinding(TestSpanActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.tv_span = Utils.findRequiredViewAsType(source, R.id.tv_span, "field 'tv_span'", SpanTextView.class);
    target.tv_span_1 = Utils.findRequiredViewAsType(source, R.id.tv_span_1, "field 'tv_span_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("3a3be97a02089ffd83a791a98b27aa43", 1) != null){
      ASMUtils.getInterface("3a3be97a02089ffd83a791a98b27aa43", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TestSpanActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.tv_span = null;
    target.tv_span_1 = null;
  }
}
