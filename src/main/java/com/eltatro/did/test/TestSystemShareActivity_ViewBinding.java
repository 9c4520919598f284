/*
 * Binds the views of TestSystemShareActivity. The two-argument constructor finds the refresh
 * layout, the status view and three text views under a source view and stores them in the
 * activity's fields, then gives each text view a debounced click listener; unbind later clears
 * those fields and detaches the listeners. Every click callback and unbind first asks
 * ASMUtils.getInterface for a handler under its own key. When one exists, its accessFunc receives
 * the arguments and this, and the regular body is skipped. All three clicks reach the same
 * target.onViewClicked, which receives the clicked view.
 */
package com.eltatro.did.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestSystemShareActivity_ViewBinding implements Unbinder {
  private TestSystemShareActivity target;

  /**
   * Kept only so unbind can remove the listener later; the same view object also sits in
   * target.tvText until unbind.
   */
  private View tvTextClickedView;

  private View tvImageClickedView;

  private View tvImageListClickedView;

  @UiThread
  public TestSystemShareActivity_ViewBinding(TestSystemShareActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestSystemShareActivity_ViewBinding(final TestSystemShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch surfaces here rather than as a later null.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextClickedView = view;
    // The listener captures target, which is why unbind must detach it; DebouncingOnClickListener
    // suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("21b5b77ec5796d6e58f0503441fc41b8",1)!=null) {
          ASMUtils.getInterface("21b5b77ec5796d6e58f0503441fc41b8",1).accessFunc(1,new Object[]{v},this);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onViewClicked'");
    target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
    tvImageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("ff7b2c3161d6ed5f014e0c46cd15b5c5",1)!=null) {
          ASMUtils.getInterface("ff7b2c3161d6ed5f014e0c46cd15b5c5",1).accessFunc(1,new Object[]{v},this);
          return;
        }
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image_list, "field 'tvImage_list' and method 'onViewClicked'");
    target.tvImage_list = Utils.castView(view, R.id.tv_image_list, "field 'tvImage_list'", TextView.class);
    tvImageListClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("120e6c9e1a04214e04d8ff016e511e80",1)!=null) {
          ASMUtils.getInterface("120e6c9e1a04214e04d8ff016e511e80",1).accessFunc(1,new Object[]{v},this);
          return;
        }
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("c3c686d7d7ead7bdfea61f0bc6cb3d40",1)!=null) {
      ASMUtils.getInterface("c3c686d7d7ead7bdfea61f0bc6cb3d40",1).accessFunc(1,new Object[0],this);
      return;
    }
    TestSystemShareActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call fails here
    // instead of touching the views again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.tvText = null;
    target.tvImage = null;
    target.tvImage_list = null;

    // Detaching the listeners drops their hold on the activity, and nulling the stored views
    // leaves this binding holding no views either.
    tvTextClickedView.setOnClickListener(null);
    tvTextClickedView = null;
    tvImageClickedView.setOnClickListener(null);
    tvImageClickedView = null;
    tvImageListClickedView.setOnClickListener(null);
    tvImageListClickedView = null;
  }
}
