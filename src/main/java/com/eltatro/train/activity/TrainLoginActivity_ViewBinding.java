/*
 * Connects TrainLoginActivity's input fields, buttons and clickable rows to its fields, and routes
 * taps on five of them to one handler. The constructor assigns twelve activity fields in the order
 * they are looked up. For the five clickable views it also keeps the raw view privately and sets a
 * debouncing listener that calls onViewClicked with the tapped view. unbind clears all twelve
 * fields and then detaches the five listeners through the kept views. It therefore relies on the
 * constructor having completed.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.train.R;

public class TrainLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; a null value means the bindings were
   * already cleared.
   */
  private TrainLoginActivity target;

  /**
   * These five raw views are kept only for unbind, which needs them to remove the listeners after
   * the activity's own fields are nulled.
   */
  private View btnLoginView;

  private View facebookLayoutView;

  private View googleLayoutView;

  private View forgetPwdView;

  private View registerLayoutView;

  @UiThread
  public TrainLoginActivity_ViewBinding(TrainLoginActivity target) {
    // Searches the whole window by using the decor view as the root; the activity's layout must be
    // set before this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainLoginActivity_ViewBinding(final TrainLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong class throws an IllegalStateException whose message
    // includes the quoted field description.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'mToolbar'", Toolbar.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", TextInputLayout.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", TextInputEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPassword'", TextInputEditText.class);
    // The uncast view is kept in a local so the same instance can be cast into mBtnLogin, stored
    // in btnLoginView and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener swallows repeated taps that arrive before the previous click has
    // been handled, which keeps a fast double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // When getInterface returns a handler for this key, the click is passed to it with the
        // tapped view and the listener, and onViewClicked is skipped.
        if (ASMUtils.getInterface("4038ae878ec1af623ce6d41de9deb079", 1) != null) {
          ASMUtils.getInterface("4038ae878ec1af623ce6d41de9deb079", 1)
              .accessFunc(1, new Object[]{clicked}, this);
          return;
        }
        // Every clickable view on this screen forwards to this one method, so onViewClicked has to
        // branch on the clicked view's ID.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_facebook, "field 'mLlFacebook' and method 'onViewClicked'");
    target.mLlFacebook = Utils.castView(view, R.id.rl_facebook, "field 'mLlFacebook'", RelativeLayout.class);
    facebookLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ASMUtils.getInterface("a65c5cb5271e44d9177e6f48d16c68ee", 1) != null) {
          ASMUtils.getInterface("a65c5cb5271e44d9177e6f48d16c68ee", 1)
              .accessFunc(1, new Object[]{clicked}, this);
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_google, "field 'mLlGoogle' and method 'onViewClicked'");
    target.mLlGoogle = Utils.castView(view, R.id.rl_google, "field 'mLlGoogle'", RelativeLayout.class);
    googleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ASMUtils.getInterface("28fc982fb3adf1e923f950a961620287", 1) != null) {
          ASMUtils.getInterface("28fc982fb3adf1e923f950a961620287", 1)
              .accessFunc(1, new Object[]{clicked}, this);
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    // Bound without a listener. Each lookup is independent, so its place among the clickable
    // bindings does not change the result.
    target.channnelLoginLayout = Utils.findRequiredViewAsType(source, R.id.channnelLoginLayout, "field 'channnelLoginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ASMUtils.getInterface("9e444f7373d5788382c421980cc6bc6b", 1) != null) {
          ASMUtils.getInterface("9e444f7373d5788382c421980cc6bc6b", 1)
              .accessFunc(1, new Object[]{clicked}, this);
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'mLlRegister' and method 'onViewClicked'");
    target.mLlRegister = Utils.castView(view, R.id.ll_register, "field 'mLlRegister'", LinearLayout.class);
    registerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ASMUtils.getInterface("699f73fa847d1364414fd42b165babcb", 1) != null) {
          ASMUtils.getInterface("699f73fa847d1364414fd42b165babcb", 1)
              .accessFunc(1, new Object[]{clicked}, this);
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    // This is the last plain lookup; it gets no listener, so unbind only has to null its field.
    target.spanTextView = Utils.findRequiredViewAsType(source, R.id.spanTextView, "field 'spanTextView'", SpanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Hotfix patch dispatch
    if (ASMUtils.getInterface("52bdf7ad71a786a872b51e480612a5f9", 1) != null) {
      // A non-null handler replaces the entire teardown, so the fields, the stored views and the
      // listeners all stay in place on that path.
      ASMUtils.getInterface("52bdf7ad71a786a872b51e480612a5f9", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TrainLoginActivity target = this.target;
    // Because target is nulled just after this check, only the first call to unbind passes it; any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.emailLayout = null;
    target.pwdLayout = null;
    target.mEtEmail = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.mLlFacebook = null;
    target.mLlGoogle = null;
    target.channnelLoginLayout = null;
    target.mTvForgetPwd = null;
    target.mLlRegister = null;
    target.spanTextView = null;

    // Listeners are cleared through the stored views because the activity fields above are already
    // null. Each listener captures the activity, so leaving one attached would keep the activity
    // referenced from its view.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    facebookLayoutView.setOnClickListener(null);
    facebookLayoutView = null;
    googleLayoutView.setOnClickListener(null);
    googleLayoutView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    registerLayoutView.setOnClickListener(null);
    registerLayoutView = null;
  }
}
