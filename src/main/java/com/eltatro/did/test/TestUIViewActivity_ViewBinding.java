/*
 * Binds TestUIViewActivity's views. The constructor finds the refresh layout, status view, top
 * view, product view, floating product view and scroll view under a source view and writes them
 * into the activity's fields. Only the floating view gets a debounced click listener, and that
 * listener calls target.onViewClicked. unbind reverses this, clearing the fields and the listener.
 * The click callback and unbind each first ask ASMUtils.getInterface for a handler under their own
 * key and, if one exists, pass their arguments and this to its accessFunc instead of running the
 * body.
 */
package com.eltatro.did.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.TPXProductFloatView;
import com.eltatro.train.view.uiview.TPXProductView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestUIViewActivity_ViewBinding implements Unbinder {
  private TestUIViewActivity target;

  /**
   * Kept only so unbind can detach the click listener from the floating view.
   */
  private View xProductFloatClickedView;

  @UiThread
  public TestUIViewActivity_ViewBinding(TestUIViewActivity target) {
    // The decor view is the lookup root here, which is the root ButterKnife.bind(this) in the
    // activity relies on.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestUIViewActivity_ViewBinding(final TestUIViewActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    // vTop is bound as a plain View, so no type check applies, but the id must still be present.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.xProductView = Utils.findRequiredViewAsType(source, R.id.x_product_view, "field 'xProductView'", TPXProductView.class);
    view = Utils.findRequiredView(source, R.id.x_product_float_view, "field 'xProductFloatView' and method 'onViewClicked'");
    target.xProductFloatView = Utils.castView(view, R.id.x_product_float_view, "field 'xProductFloatView'", TPXProductFloatView.class);
    xProductFloatClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("f067d35e94486738756c9302c9e0f3a7",1)!=null) {
          ASMUtils.getInterface("f067d35e94486738756c9302c9e0f3a7",1).accessFunc(1,new Object[]{v},this);
          return;
        }
        target.onViewClicked(v);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("f6243a97f29d7dcc88df6bb5c6cebf3a",1)!=null) {
      ASMUtils.getInterface("f6243a97f29d7dcc88df6bb5c6cebf3a",1).accessFunc(1,new Object[0],this);
      return;
    }
    TestUIViewActivity target = this.target;
    // The first unbind clears target before anything else, so a second call finds null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.vTop = null;
    target.xProductView = null;
    target.xProductFloatView = null;
    target.scrollview = null;

    // The listener captures the activity, so removing it stops the floating view from keeping the
    // activity reachable.
    xProductFloatClickedView.setOnClickListener(null);
    xProductFloatClickedView = null;
  }
}
