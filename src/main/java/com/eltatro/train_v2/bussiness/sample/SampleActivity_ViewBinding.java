/*
 * Finds SampleActivity's username and password EditTexts and its login Button by id, and sends
 * clicks on the button through a debouncing listener to onViewClicked. unbind clears those fields
 * and removes the listener. The two-argument constructor searches any given root view, while the
 * one-argument form searches the activity window's decor view. The click handler and unbind first
 * defer to an ASMUtils handler when one is registered.
 */
package com.eltatro.train_v2.bussiness.sample;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class SampleActivity_ViewBinding implements Unbinder {
  private SampleActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View btnLoginView;

  @UiThread
  public SampleActivity_ViewBinding(SampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SampleActivity_ViewBinding(final SampleActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Throws if the id is absent; the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onViewClicked is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ASMUtils.getInterface("5e377fa830766fc648060c67e763abb8", 1) != null) {
          ASMUtils.getInterface("5e377fa830766fc648060c67e763abb8", 1).accessFunc(1, new Object[]{clicked}, this);
          return;
        }

        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("871f2f376ad8e63ca24eae23394879e0", 1) != null) {
      ASMUtils.getInterface("871f2f376ad8e63ca24eae23394879e0", 1).accessFunc(1, new Object[]{}, this);
      return;
    }

    SampleActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
