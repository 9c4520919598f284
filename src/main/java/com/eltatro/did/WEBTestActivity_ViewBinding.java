/*
 * Binds views for WEBTestActivity. The constructor looks up views by id in `source` and assigns
 * the activity's fields. It also routes clicks on both buttons through DebouncingOnClickListener
 * to onViewClicked. unbind clears those fields and listeners, and it may succeed only once. Every
 * method first checks ASMUtils for a handler under its own class key.
 */
package com.eltatro.did;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WEBTestActivity_ViewBinding implements Unbinder {
  private WEBTestActivity target;

  /**
   * The button views are kept so unbind can detach their listeners after the activity's fields are
   * nulled.
   */
  private View btn1View;
  private View btn2View;

  @UiThread
  public WEBTestActivity_ViewBinding(WEBTestActivity target) {
    // Searches the window's decor view, so the layout must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WEBTestActivity_ViewBinding(final WEBTestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted description names the
    // field in the error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1View = view;

    // The debouncing listener drops rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ASMUtils.getInterface("4ed4b8f1b957390128565873c91dda75", 1) != null) {
          ASMUtils.getInterface("4ed4b8f1b957390128565873c91dda75", 1).accessFunc(1, new Object[]{ clicked }, this);
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    btn2View = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ASMUtils.getInterface("9895d48102395ab2faee7b41192c20d1", 1) != null) {
          ASMUtils.getInterface("9895d48102395ab2faee7b41192c20d1", 1).accessFunc(1, new Object[]{ clicked }, this);
          return;
        }
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("1d7542ea5f31c74663cdd3c8b430df62", 1) != null) {
      ASMUtils.getInterface("1d7542ea5f31c74663cdd3c8b430df62", 1).accessFunc(1, new Object[0], this);
      return;
    }

    WEBTestActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.btn1 = null;
    target.btn2 = null;

    // Removes the click listeners, so the buttons no longer hold listeners that reference the
    // activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
