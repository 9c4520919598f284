/*
 * Binds the views of R.layout.fragment_order_v2 into one object whose fields reach its
 * RelativeLayout root, a title tab container, a SwipeRefreshLayout, a SmartIndicatorTabLayout and
 * a TPNestOuterRecyclerView. The one-argument inflate hands off to the three-argument inflate,
 * which inflates the layout and passes the root to bind. bind looks up each child by ID and calls
 * the private constructor only when all of them are found, so no instance ever has a missing view.
 * Each public method except getRoot_2 first returns PatchProxy's result when it reports
 * isSupported, and pairs AppMethodBeat.i with a matching AppMethodBeat.o on every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.SmartIndicatorTabLayout;
import com.eltatro.common.R;
import com.eltatro.common.business.order.view.TPNestOuterRecyclerView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentOrderV2Binding implements ViewBinding {

  /**
   * Static redirect handle shared by all instances and passed into each PatchProxy.proxy call
   * below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitleTabLayout;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final SmartIndicatorTabLayout mTitleTabLayout;

  @NonNull
  public final TPNestOuterRecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after each of the four child lookups has returned
   * non-null.
   */
  private FragmentOrderV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitleTabLayout, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull SmartIndicatorTabLayout mTitleTabLayout,
      @NonNull TPNestOuterRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitleTabLayout = layoutTitleTabLayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.mTitleTabLayout = mTitleTabLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same number is passed to AppMethodBeat.o on both return paths, so each entry marker has
    // its matching exit.
    AppMethodBeat.i(75748);
    // This is an instance method, so this is passed as the target and false as the static flag;
    // with an empty argument array, a supported result must be a View.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14270, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View) proxyResult.result;
      AppMethodBeat.o(75748);
      return result;
    }
    // Returns the same object as getRoot_2, typed as View to satisfy ViewBinding; getRoot_2 itself
    // skips the proxy check.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(75748);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderV2Binding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75745);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14267, new Class[]{LayoutInflater.class}, FragmentOrderV2Binding.class);
    if (proxyResult.isSupported) {
      FragmentOrderV2Binding result = (FragmentOrderV2Binding) proxyResult.result;
      AppMethodBeat.o(75745);
      return result;
    }
    // With a null parent and attach set to false, the root gets no parent-derived layout params
    // and is left detached.
    FragmentOrderV2Binding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75745);
    return binding;
  }

  @NonNull
  public static FragmentOrderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75746);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14268, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentOrderV2Binding.class);
    if (proxyResult.isSupported) {
      FragmentOrderV2Binding result = (FragmentOrderV2Binding) proxyResult.result;
      AppMethodBeat.o(75746);
      return result;
    }
    // Inflating against parent with false lets parent supply layout params, while the addView
    // below does the attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentOrderV2Binding binding = bind(root);
    AppMethodBeat.o(75746);
    return binding;
  }

  @NonNull
  public static FragmentOrderV2Binding bind(@NonNull View rootView) {
    AppMethodBeat.i(75747);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14269, new Class[]{View.class}, FragmentOrderV2Binding.class);
    if(proxyResult.isSupported) {
      FragmentOrderV2Binding result = (FragmentOrderV2Binding)proxyResult.result;
      AppMethodBeat.o(75747);
      return result;
    } else {
      // id holds the ID of the most recent lookup, so when a lookup fails the error below names
      // exactly that view. Lookups run in the order title tab layout, swipe refresh, tab layout,
      // recycler view.
      int id;
      RelativeLayout layoutTitleTabLayout;
      id = R.id.layout_title_tab_layout;
      layoutTitleTabLayout = rootView.findViewById(R.id.layout_title_tab_layout);
      if(layoutTitleTabLayout != null) {
        SwipeRefreshLayout mSwipeRefreshLayout;
        id = R.id.mSwipeRefreshLayout;
        mSwipeRefreshLayout = rootView.findViewById(R.id.mSwipeRefreshLayout);
        if(mSwipeRefreshLayout != null) {
          SmartIndicatorTabLayout mTitleTabLayout;
          id = R.id.mTitleTabLayout;
          mTitleTabLayout = rootView.findViewById(R.id.mTitleTabLayout);
          if(mTitleTabLayout != null) {
            TPNestOuterRecyclerView recyclerView;
            id = R.id.recyclerView;
            recyclerView = rootView.findViewById(R.id.recyclerView);
            if(recyclerView != null) {
              // The cast requires the inflated root to be a RelativeLayout; any other root type
              // throws ClassCastException here.
              FragmentOrderV2Binding binding = new FragmentOrderV2Binding((RelativeLayout)rootView, layoutTitleTabLayout, mSwipeRefreshLayout, mTitleTabLayout, recyclerView);
              AppMethodBeat.o(75747);
              return binding;
            }
          }
        }
      }

      // Example: if mSwipeRefreshLayout is absent, id still holds R.id.mSwipeRefreshLayout, and
      // the message ends with its resource name in package:type/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(75747);
      throw exception;
    }
  }
}
