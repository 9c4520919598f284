/*
 * Binds the activity_test_span layout, whose LinearLayout root must hold a MultipleStatusView, a
 * SmartRefreshLayout, a SpanTextView and a TPI18nTextView. Both inflate overloads end in bind.
 * Bind resolves the four children by id in order and either builds the instance or throws a
 * NullPointerException naming the first absent one. Each public method apart from getRootLayout
 * checks PatchProxy with the shared static changeQuickRedirect first and returns its result when
 * isSupported is true. The static methods match every AppMethodBeat.i with an o of the same number
 * on each exit.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestSpanBinding implements ViewBinding {
  /**
   * Shared by all PatchProxy.proxy calls here, so a single static value decides redirection for
   * every method of the class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final SpanTextView tvSpan;

  /**
   * Declared as TPI18nTextView; if the view with id tv_span_1 is of another type, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TPI18nTextView tvSpan1;

  /**
   * Private; bind constructs instances only after all four lookups return non-null, so no field is
   * ever null.
   */
  private ActivityTestSpanBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView mMultipleStatusView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull SpanTextView tvSpan,
      @NonNull TPI18nTextView tvSpan1) {
    this.rootView = rootView;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvSpan = tvSpan;
    this.tvSpan1 = tvSpan1;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Empty argument arrays suit a parameterless method, and false marks an instance call with
    // this as receiver.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 31282, new Class[0]);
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
  public static ActivityTestSpanBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11340);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null,
        changeQuickRedirect, true, 31279, new Class[] {LayoutInflater.class});
    if (proxyResult.isSupported) {
      ActivityTestSpanBinding patched = (ActivityTestSpanBinding) proxyResult.result;
      AppMethodBeat.o(11340);
      return patched;
    }
    // Passes a null parent and false, so nothing is attached and the caller must place the root in
    // a container.
    ActivityTestSpanBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11340);
    return binding;
  }

  @NonNull
  public static ActivityTestSpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11341);
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 31280,
        new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      ActivityTestSpanBinding patched = (ActivityTestSpanBinding) proxyResult.result;
      AppMethodBeat.o(11341);
      return patched;
    }
    // The inflater never attaches; the addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_test_span, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityTestSpanBinding binding = bind(root);
    AppMethodBeat.o(11341);
    return binding;
  }

  @NonNull
  public static ActivityTestSpanBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11342);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null,
        changeQuickRedirect, true, 31281, new Class[] {View.class});
    if (proxyResult.isSupported) {
      ActivityTestSpanBinding patched = (ActivityTestSpanBinding) proxyResult.result;
      AppMethodBeat.o(11342);
      return patched;
    }
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the failing view when a break leaves
      // the block.
      id = R.ViewIds.m_multiple_status_view;
      MultipleStatusView mMultipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mMultipleStatusView == null) {
        break missingId;
      }

      id = R.ViewIds.m_SmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_span;
      SpanTextView tvSpan = ViewBindings.findChildViewById(rootView, id);
      if (tvSpan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_span_1;
      TPI18nTextView tvSpan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpan1 == null) {
        break missingId;
      }

      // Built only after all four children were found; the root must be a LinearLayout or this
      // cast throws.
      ActivityTestSpanBinding binding = new ActivityTestSpanBinding((LinearLayout) rootView,
          mMultipleStatusView, mSmartRefreshLayout, tvSpan, tvSpan1);
      AppMethodBeat.o(11342);
      return binding;
    }
    // Runs only after a break, with id holding the first missing view; its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11342);
    throw exception;
  }
}
