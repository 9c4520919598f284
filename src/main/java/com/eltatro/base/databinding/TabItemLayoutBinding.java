/*
 * Binds the tab item layout: a LinearLayout root holding an indicator View and a TPI18nTextView
 * for the label. Callers either inflate, where the one-argument form forwards to the
 * three-argument form with a null parent, or pass an existing view to bind. Both paths end in
 * bind, which needs both children present and otherwise throws. Each static method checks
 * PatchProxy for a replacement before its own body and brackets the body with matching
 * AppMethodBeat.i/o calls.
 */
package com.eltatro.base.databinding;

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

public final class TabItemLayoutBinding implements ViewBinding {
  /**
   * Handed to PatchProxy.proxy in every method here; while no patch fills it, each method runs its
   * own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under the indicator ID satisfies the lookup.
   */
  @NonNull
  public final View tabItemIndicator;

  /**
   * The lookup result is cast to this type, so the view under the text ID must be a
   * TPI18nTextView.
   */
  @NonNull
  public final TPI18nTextView tabItemText;

  private TabItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View tabItemIndicator,
      @NonNull TPI18nTextView tabItemText) {
    this.rootView = rootView;
    this.tabItemIndicator = tabItemIndicator;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22289, new Class[0]);
    // A patch's result for getRoot, when present, replaces the stored root.
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3180);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 22286, new Class[]{ LayoutInflater.class });
    if (proxyResult.isSupported) {
      TabItemLayoutBinding proxyResultobject = (TabItemLayoutBinding) proxyResult.result;
      AppMethodBeat.o(3180);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    TabItemLayoutBinding resultobject = inflate(inflater, null, false);
    AppMethodBeat.o(3180);
    return resultobject;
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3181);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 22287, new Class[]{ LayoutInflater.class, ViewGroup.class, boolean.class });
    if (proxyResult.isSupported) {
      TabItemLayoutBinding proxyResultobject = (TabItemLayoutBinding) proxyResult.result;
      AppMethodBeat.o(3181);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TabItemLayoutBinding resultobject = bind(root);
    AppMethodBeat.o(3181);
    return resultobject;
  }

  @NonNull
  public static TabItemLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3182);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 22288, new Class[]{ View.class });
    if (proxyResult.isSupported) {
      TabItemLayoutBinding proxyResultobject = (TabItemLayoutBinding) proxyResult.result;
      AppMethodBeat.o(3182);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    int id;
    // Lookups run in order, indicator first and then text, and id is set before each. If both
    // views are missing, the error names the indicator.
    missingId: {
      id = R.id.tab_item_indicator;
      View tabItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIndicator == null) {
        break missingId;
      }

      id = R.id.tab_item_text;
      // findChildViewById's type is inferred from this variable, so a view of another class under
      // this ID throws ClassCastException instead of the missing-view error.
      TPI18nTextView tabItemText = ViewBindings.findChildViewById(rootView, id);
      if (tabItemText == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a LinearLayout.
      TabItemLayoutBinding resultobject = new TabItemLayoutBinding((LinearLayout) rootView,
          tabItemIndicator, tabItemText);
      AppMethodBeat.o(3182);
      return resultobject;
    }

    // Resolves the ID left by the failed lookup to its resource name for the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    NullPointerException resultobject1 = new NullPointerException("Missing required view with ID: ".concat(missingId1));
    AppMethodBeat.o(3182);
    throw resultobject1;
  }
}
