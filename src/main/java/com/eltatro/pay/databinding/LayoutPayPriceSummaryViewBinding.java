/*
 * Wraps the layout_pay_price_summary_view layout in a typed handle with a LinearLayout root and
 * two required children, the layout_price_summary LinearLayout and the tv_title TPI18nTextView.
 * inflate creates the views and hands the root to bind, which resolves both children in a fixed
 * order. bind then either builds the binding or throws a NullPointerException naming the first id
 * it could not find. Any method can be short-circuited by PatchProxy.proxy through
 * changeQuickRedirect, and each static method closes its AppMethodBeat.i bracket with
 * AppMethodBeat.o on every return and throw.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayPriceSummaryViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Inner container found by id below the root; it is a different view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutPriceSummary;

  @NonNull
  public final TPI18nTextView tvTitle;

  private LayoutPayPriceSummaryViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPriceSummary, @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.layoutPriceSummary = layoutPriceSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33523, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // Returns the LinearLayout root unless a supported PatchProxy result replaces it.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutPayPriceSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11765);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33520, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      LayoutPayPriceSummaryViewBinding result = (LayoutPayPriceSummaryViewBinding) proxyResult.result;
      AppMethodBeat.o(11765);
      return result;
    }
    // Delegates with a null parent and attachToParent false, so the returned root is left
    // detached.
    LayoutPayPriceSummaryViewBinding encodeResult = inflate(inflater, null, false);
    AppMethodBeat.o(11765);
    return encodeResult;
  }

  @NonNull
  public static LayoutPayPriceSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11766);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33521, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      LayoutPayPriceSummaryViewBinding proxied = (LayoutPayPriceSummaryViewBinding) proxyResult.result;
      AppMethodBeat.o(11766);
      return proxied;
    }
    // Inflated unattached so that root is this layout's LinearLayout rather than parent; attaching
    // happens separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay_price_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutPayPriceSummaryViewBinding result = bind(root);
    AppMethodBeat.o(11766);
    return result;
  }

  @NonNull
  public static LayoutPayPriceSummaryViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11767);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33522, new Class[]{View.class});
    if (proxyResult.isSupported) {
      LayoutPayPriceSummaryViewBinding result = (LayoutPayPriceSummaryViewBinding) proxyResult.result;
      AppMethodBeat.o(11767);
      return result;
    }
    int id;
    // Lookups run in declaration order and stop at the first miss. If both children are absent,
    // only layout_price_summary is reported; if only tv_title is absent, id becomes R.id.tv_title.
    missingId: {
      LinearLayout layoutPriceSummary = ViewBindings.findChildViewById(rootView, R.id.layout_price_summary);
      if (layoutPriceSummary == null) {
        id = R.id.layout_price_summary;
        break missingId;
      }
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // The cast requires the bound view to be a LinearLayout; a different root type throws
      // ClassCastException before any binding exists.
      LayoutPayPriceSummaryViewBinding result = new LayoutPayPriceSummaryViewBinding((LinearLayout) rootView, layoutPriceSummary, tvTitle);
      AppMethodBeat.o(11767);
      return result;
    }
    // Converts the numeric id to its package:id/entry name, so a missing title yields a message
    // ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException encodeResult = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11767);
    throw encodeResult;
  }
}
