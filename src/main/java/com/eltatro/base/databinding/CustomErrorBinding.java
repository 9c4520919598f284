/*
 * Binds an error-state layout whose LinearLayout root is also exposed as errorView and contains a
 * button, an image, a reminder view and a text. The one-argument inflate passes a null parent to
 * the three-argument inflate, which inflates custom_error, optionally attaches it and hands the
 * root to bind. bind looks up the children by ID in a fixed order and throws an exception naming
 * the first one that is missing. Each public method except getRootLayout first returns a
 * PatchProxy result when that result is supported, and each static method brackets its work with
 * AppMethodBeat.i and .o on every path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding implementation for custom_error.xml.
 */
public final class CustomErrorBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView btnError;

  /**
   * Holds the root itself rather than a child, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TPReminderView reminderView;

  @NonNull
  public final TPI18nTextView tvError;

  private CustomErrorBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnError,
      @NonNull LinearLayout errorView, @NonNull ImageView ivError,
      @NonNull TPReminderView reminderView, @NonNull TPI18nTextView tvError) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.errorView = errorView;
    this.ivError = ivError;
    this.reminderView = reminderView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Passes this and a false static flag, unlike the static methods, and records no AppMethodBeat
    // bracket.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21833, new Class[0]);
    if (proxyResult.isSupported) {
        return (View) proxyResult.result;
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CustomErrorBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2838);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21830, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
        CustomErrorBinding inflate = (CustomErrorBinding) proxyResult.result;
        AppMethodBeat.o(2838);
        return inflate;
    }
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    CustomErrorBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(2838);
    return inflate;
  }

  @NonNull
  public static CustomErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2839);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21831, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
        CustomErrorBinding inflate = (CustomErrorBinding) proxyResult.result;
        AppMethodBeat.o(2839);
        return inflate;
    }
    // Inflated without attaching, so the parent only supplies layout params; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.custom_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CustomErrorBinding bind = bind(root);
    AppMethodBeat.o(2839);
    return bind;
  }

  @NonNull
  public static CustomErrorBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2840);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21832, new Class[]{View.class});
    if (proxyResult.isSupported) {
        CustomErrorBinding bind = (CustomErrorBinding) proxyResult.result;
        AppMethodBeat.o(2840);
        return bind;
    }
    // id holds the lookup in progress, so a break leaves it at the first missing view; for
    // example, if btn_error and iv_error are found but reminder_View is not, the message names
    // reminder_View.
    int id;
    missingId: {
      id = R.id.btn_error;
      TPI18nButtonView btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      // The root needs no lookup, but this cast throws ClassCastException if the root is not a
      // LinearLayout, before the remaining children are checked.
      LinearLayout errorView = (LinearLayout) rootView;

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.reminder_View;
      TPReminderView reminderView = ViewBindings.findChildViewById(rootView, id);
      if (reminderView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TPI18nTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      CustomErrorBinding bind = new CustomErrorBinding((LinearLayout) rootView, btnError, errorView, ivError, reminderView, tvError);
      AppMethodBeat.o(2840);
      return bind;
    }
    // getResourceName turns the stored ID into its package-qualified name for the message; the
    // exit bracket is recorded before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    AppMethodBeat.o(2840);
    throw new NullPointerException(("Missing required view with ID: ".concat(missingId)));
  }
}
