/*
 * Binds a TPSignInIndexActivity to its layout. The constructor looks up nine views under a root
 * view and assigns them to the activity's fields. It also attaches a debouncing click listener to
 * the four buttons, each forwarding to the activity's onViewClicked with the clicked view. unbind
 * may run once: it clears every field it set on the activity, then removes the four listeners.
 * Each click handler and unbind first asks ASMUtils for an interface under a fixed key; when one
 * is returned, the call goes to its accessFunc and the normal body is skipped.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.train.R;
import com.eltatro.train.view.DrawableHorizontalButton;
import com.eltatro.train.view.largeimageview.LargeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPSignInIndexActivity_ViewBinding implements Unbinder {

  private TPSignInIndexActivity target;

  private View facebookView;

  private View googleView;

  private View emailView;

  private View registerView;

  @UiThread
  public TPSignInIndexActivity_ViewBinding(TPSignInIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPSignInIndexActivity_ViewBinding(final TPSignInIndexActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing under source, so a layout lacking any of
    // these views fails while binding rather than on first use.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebook' and method 'onViewClicked'");
    // The same view is exposed to the activity as btnFacebook and also kept locally for unbind.
    // castView throws if the view is not a DrawableHorizontalButton.
    target.btnFacebook = Utils.castView(view, R.id.btn_facebook, "field 'btnFacebook'", DrawableHorizontalButton.class);
    facebookView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. Passing v lets one onViewClicked serve all four buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When an interface is returned for this key, it takes over the click and onViewClicked is
        // skipped.
        if (ASMUtils.getInterface("b3679dfa181a58e6008cf5d70b4eadb2", 1) != null) {
					ASMUtils.getInterface("b3679dfa181a58e6008cf5d70b4eadb2", 1).accessFunc(1, new Object[]{v}, this);
					return;
				}

        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_google, "field 'btnGoogle' and method 'onViewClicked'");
    target.btnGoogle = Utils.castView(view, R.id.btn_google, "field 'btnGoogle'", DrawableHorizontalButton.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("735c99ccd83e42d294c4da7570e150e6", 1) != null) {
					ASMUtils.getInterface("735c99ccd83e42d294c4da7570e150e6", 1).accessFunc(1, new Object[]{v}, this);
					return;
				}

        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email, "field 'btnEmail' and method 'onViewClicked'");
    target.btnEmail = Utils.castView(view, R.id.btn_email, "field 'btnEmail'", Button.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("8352a037413a74666084ac84a7bd18c6", 1) != null) {
					ASMUtils.getInterface("8352a037413a74666084ac84a7bd18c6", 1).accessFunc(1, new Object[]{v}, this);
					return;
				}

        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("afd050db11b445a66c3b07287f93eddc", 1) != null) {
					ASMUtils.getInterface("afd050db11b445a66c3b07287f93eddc", 1).accessFunc(1, new Object[]{v}, this);
					return;
				}

        target.onViewClicked(v);
      }
    });
    // These three views are fields only, with no listener, so unbind just nulls them and keeps no
    // local copy.
    target.channelLayout = Utils.findRequiredViewAsType(source, R.id.channel_layout, "field 'channelLayout'", LinearLayout.class);
    target.spanTextView = Utils.findRequiredViewAsType(source, R.id.spanTextView, "field 'spanTextView'", SpanTextView.class);
    target.largeImageView = Utils.findRequiredViewAsType(source, R.id.largeImage, "field 'largeImageView'", LargeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("4b11fd262798d5055ca6e692f925e1cd", 1) != null) {
			ASMUtils.getInterface("4b11fd262798d5055ca6e692f925e1cd", 1).accessFunc(1, new Object[0], this);
			return;
		}

    TPSignInIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw above instead of calling
    // setOnClickListener on view fields that are already null.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.btnFacebook = null;
    target.btnGoogle = null;
    target.btnEmail = null;
    target.btnRegister = null;
    target.channelLayout = null;
    target.spanTextView = null;
    target.largeImageView = null;

    // Removing each listener drops the anonymous handler, and with it the captured target, from
    // the view. The view field is then nulled as well.
    facebookView.setOnClickListener(null);
    facebookView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
