/*
 * Holds typed references to the two children of a LinearLayout root, a SmartIndicatorTabLayout and
 * a ViewPager, found once by ID. Inflate without a parent forwards to inflate with a parent, which
 * inflates, attaches when asked and then calls bind, and bind alone is the way to reach the
 * private constructor. Every public method can be answered by PatchProxy instead of its own body.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.SmartIndicatorTabLayout;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutTabLinearlayoutBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set from the view handed to bind after a cast, so only a LinearLayout root can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartIndicatorTabLayout mOrderTabLayout;

  @NonNull
  public final ViewPager mOrderViewpager;

  private LayoutTabLinearlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SmartIndicatorTabLayout mOrderTabLayout, @NonNull ViewPager mOrderViewpager) {
    this.rootView = rootView;
    this.mOrderTabLayout = mOrderTabLayout;
    this.mOrderViewpager = mOrderViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    AppMethodBeat.i(75940);
    // The proxy is told the return type is View, but a supported result is cast to LinearLayout,
    // so a replacement must return a LinearLayout.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14462, new Class[0], View.class);
    if (result.isSupported) {
      LinearLayout patched = (LinearLayout) result.result;
      AppMethodBeat.o(75940);
      return patched;
    }
    AppMethodBeat.o(75940);
    return rootView;
  }

  @NonNull
  public static LayoutTabLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75937);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14459, new Class[]{LayoutInflater.class}, LayoutTabLinearlayoutBinding.class);
    if (result.isSupported) {
      LayoutTabLinearlayoutBinding patched = (LayoutTabLinearlayoutBinding) result.result;
      AppMethodBeat.o(75937);
      return patched;
    }
    // Null parent and false is the detached case: the view is not added anywhere and its root
    // layout params are not resolved against a container.
    LayoutTabLinearlayoutBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75937);
    return binding;
  }

  @NonNull
  public static LayoutTabLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75938);
    // The boolean travels in the argument array as a Byte of 1 or 0 while the class array still
    // lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 14460, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutTabLinearlayoutBinding.class);
    if (result.isSupported) {
      LayoutTabLinearlayoutBinding patched = (LayoutTabLinearlayoutBinding) result.result;
      AppMethodBeat.o(75938);
      return patched;
    }
    // Inflation never attaches by itself; addView below does it only when attachToParent is true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutTabLinearlayoutBinding binding = bind(root);
    AppMethodBeat.o(75938);
    return binding;
  }

  @NonNull
  public static LayoutTabLinearlayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75939);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14461, new Class[]{View.class}, LayoutTabLinearlayoutBinding.class);
    if (result.isSupported) {
      LayoutTabLinearlayoutBinding patched = (LayoutTabLinearlayoutBinding) result.result;
      AppMethodBeat.o(75939);
      return patched;
    }
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The tab layout is searched first, so when both views are absent the error names
    // mOrderTabLayout; reaching the end of the block means both were found.
    missingId: {
      id = R.id.mOrderTabLayout;
      SmartIndicatorTabLayout mOrderTabLayout = rootView.findViewById(id);
      if (mOrderTabLayout == null) {
        break missingId;
      }

      id = R.id.mOrderViewpager;
      ViewPager mOrderViewpager = rootView.findViewById(id);
      if (mOrderViewpager == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so neither public field is ever null.
      LayoutTabLinearlayoutBinding binding = new LayoutTabLinearlayoutBinding((LinearLayout) rootView, mOrderTabLayout,
          mOrderViewpager);
      AppMethodBeat.o(75939);
      return binding;
    }
    // id still holds the lookup that failed, so the message names exactly that view, and
    // AppMethodBeat.o runs before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(75939);
    throw exception;
  }
}
