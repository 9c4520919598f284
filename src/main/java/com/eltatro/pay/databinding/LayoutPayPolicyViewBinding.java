/*
 * Wraps the layout_pay_policy_view layout in a typed handle whose root must be a RelativeLayout
 * containing a SpanTextView with id spanTextView. Both inflate overloads end in bind, which looks
 * that child up once and throws a NullPointerException naming its id when it is absent. Each
 * method first calls PatchProxy.proxy with changeQuickRedirect; when the result reports
 * isSupported, that result is returned and the method's own body is skipped. The static methods
 * open an AppMethodBeat.i trace and close it with AppMethodBeat.o under the same id on every exit.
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
import com.eltatro.base.view.SpanTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayPolicyViewBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class and shared by all instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpanTextView spanTextView;

  private LayoutPayPolicyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SpanTextView spanTextView) {
    this.rootView = rootView;
    this.spanTextView = spanTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33519, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // Unless proxied, this yields exactly the RelativeLayout stored at construction, the same
    // object getRootLayout returns.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutPayPolicyViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11762);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33516, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      LayoutPayPolicyViewBinding result = (LayoutPayPolicyViewBinding) proxyResult.result;
      AppMethodBeat.o(11762);
      return result;
    }
    // Passes a null parent and false, so the returned root is left detached.
    LayoutPayPolicyViewBinding encodeResult = inflate(inflater, null, false);
    AppMethodBeat.o(11762);
    return encodeResult;
  }

  @NonNull
  public static LayoutPayPolicyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11763);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33517, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      LayoutPayPolicyViewBinding proxied = (LayoutPayPolicyViewBinding) proxyResult.result;
      AppMethodBeat.o(11763);
      return proxied;
    }
    // attachToRoot stays false so root is the layout's own RelativeLayout; with true the inflater
    // would return parent, and bind would search and cast the wrong view. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_pay_policy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutPayPolicyViewBinding result = bind(root);
    AppMethodBeat.o(11763);
    return result;
  }

  @NonNull
  public static LayoutPayPolicyViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11764);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33518, new Class[]{View.class});
    if (proxyResult.isSupported) {
      LayoutPayPolicyViewBinding result = (LayoutPayPolicyViewBinding) proxyResult.result;
      AppMethodBeat.o(11764);
      return result;
    }
    int id;
    missingId: {
      SpanTextView spanTextView = ViewBindings.findChildViewById(rootView, R.id.spanTextView);
      if (spanTextView == null) {
        id = R.id.spanTextView;
        // Leaves the labeled block with id set, skipping construction and falling through to the
        // exception.
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other type throws
      // ClassCastException here.
      LayoutPayPolicyViewBinding result = new LayoutPayPolicyViewBinding((RelativeLayout) rootView, spanTextView);
      AppMethodBeat.o(11764);
      return result;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException encodeResult = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11764);
    throw encodeResult;
  }
}
