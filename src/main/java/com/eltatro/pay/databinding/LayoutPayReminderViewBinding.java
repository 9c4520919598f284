/*
 * Wraps layout_pay_reminder_view in a typed handle whose RelativeLayout root holds one required
 * CountDownTextView with id countdown_view. The inflate overloads build the view tree and pass its
 * root to bind. bind either constructs the binding or throws a NullPointerException carrying the
 * missing view's resource name. Each method lets PatchProxy.proxy, given changeQuickRedirect,
 * supply the result when it reports isSupported. Each static method opens and closes an
 * AppMethodBeat trace under the same id on all exits.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.CountDownTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayReminderViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by id during bind and never reassigned afterwards.
   */
  @NonNull
  public final CountDownTextView countdownView;

  private LayoutPayReminderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CountDownTextView countdownView) {
    this.rootView = rootView;
    this.countdownView = countdownView;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33527, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // Same object as getRootLayout unless the proxy result is supported.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutPayReminderViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11768);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33524, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      LayoutPayReminderViewBinding result = (LayoutPayReminderViewBinding) proxyResult.result;
      AppMethodBeat.o(11768);
      return result;
    }
    // Equivalent to inflate(inflater, null, false), so the result comes back detached from any
    // parent.
    LayoutPayReminderViewBinding encodeResult = inflate(inflater, null, false);
    AppMethodBeat.o(11768);
    return encodeResult;
  }

  @NonNull
  public static LayoutPayReminderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11769);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33525, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      LayoutPayReminderViewBinding proxied = (LayoutPayReminderViewBinding) proxyResult.result;
      AppMethodBeat.o(11769);
      return proxied;
    }
    // false keeps root as the inflated RelativeLayout; passing true would return parent and break
    // the cast in bind. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_pay_reminder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutPayReminderViewBinding result = bind(root);
    AppMethodBeat.o(11769);
    return result;
  }

  @NonNull
  public static LayoutPayReminderViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11770);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33526, new Class[]{View.class});
    if (proxyResult.isSupported) {
      LayoutPayReminderViewBinding result = (LayoutPayReminderViewBinding) proxyResult.result;
      AppMethodBeat.o(11770);
      return result;
    }
    int id;
    // If countdown_view is not found below the root, id is set and control jumps past construction
    // to the throw.
    missingId: {
      CountDownTextView countdownView = ViewBindings.findChildViewById(rootView, R.id.countdown_view);
      if (countdownView == null) {
        id = R.id.countdown_view;
        break missingId;
      }

      LayoutPayReminderViewBinding result = new LayoutPayReminderViewBinding((RelativeLayout) rootView, countdownView);
      AppMethodBeat.o(11770);
      return result;
    }
    // For example, a missing countdown view produces "Missing required view with ID: " followed by
    // a name ending in ":id/countdown_view".
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException encodeResult = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11770);
    throw encodeResult;
  }
}
