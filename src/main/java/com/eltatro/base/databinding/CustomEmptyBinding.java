/*
 * Binds an empty-state layout whose LinearLayout root is also exposed as emptyView and contains a
 * button, an image, a reminder view and a text. The one-argument inflate passes a null parent to
 * the three-argument inflate, which inflates custom_empty, optionally attaches it and hands the
 * root to bind. bind looks up the children by ID and throws an exception naming the first one that
 * is missing. Each public method except getRootLayout first returns a PatchProxy result when that
 * result is supported, and each static method brackets its work with AppMethodBeat.i and .o on
 * every path.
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
 * A view binding implementation for custom_empty.xml.
 */
public final class CustomEmptyBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView btnEmpty;

  /**
   * Refers to the root itself, not to a child, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TPReminderView reminderView;

  @NonNull
  public final TPI18nTextView tvEmpty;

  private CustomEmptyBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnEmpty,
      @NonNull LinearLayout emptyView, @NonNull ImageView ivEmpty,
      @NonNull TPReminderView reminderView, @NonNull TPI18nTextView tvEmpty) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.reminderView = reminderView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Passes this and a false static flag, unlike the static methods, and records no AppMethodBeat
    // bracket.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21829, new Class[0]);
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
  public static CustomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2835);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21826, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
        CustomEmptyBinding inflate = (CustomEmptyBinding) proxyResult.result;
        AppMethodBeat.o(2835);
        return inflate;
    }
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    CustomEmptyBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(2835);
    return inflate;
  }

  @NonNull
  public static CustomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2836);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21827, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
        CustomEmptyBinding inflate = (CustomEmptyBinding) proxyResult.result;
        AppMethodBeat.o(2836);
        return inflate;
    }
    // Inflated without attaching, so the parent only supplies layout params; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.custom_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CustomEmptyBinding bind = bind(root);
    AppMethodBeat.o(2836);
    return bind;
  }

  @NonNull
  public static CustomEmptyBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2837);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21828, new Class[]{View.class});
    if (proxyResult.isSupported) {
        CustomEmptyBinding bind = (CustomEmptyBinding) proxyResult.result;
        AppMethodBeat.o(2837);
        return bind;
    }
    // id tracks the lookup in progress, and each break exits with it set to the view that was not
    // found; for example, a missing iv_empty leaves id as R.id.iv_empty for the message below.
    int id;
    missingId: {
      id = R.id.btn_empty;
      TPI18nButtonView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      // The root needs no lookup, but this cast throws ClassCastException if the root is not a
      // LinearLayout, before the remaining children are checked.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.reminder_View;
      TPReminderView reminderView = ViewBindings.findChildViewById(rootView, id);
      if (reminderView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TPI18nTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      CustomEmptyBinding bind = new CustomEmptyBinding((LinearLayout) rootView, btnEmpty, emptyView, ivEmpty, reminderView, tvEmpty);
      AppMethodBeat.o(2837);
      return bind;
    }
    // getResourceName turns the stored ID into its package-qualified name for the message; the
    // exit bracket is recorded before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    AppMethodBeat.o(2837);
    throw new NullPointerException(("Missing required view with ID: ".concat(missingId)));
  }
}
