/*
 * Binds the activity_test_horizontal_refresh layout: under a LinearLayout root it needs a
 * HorizontalRefreshLayout, a MultipleStatusView, a SmartRefreshLayout and a RecyclerView. inflate
 * creates the tree, optionally attaches it to a parent, then hands the root to bind, which
 * resolves the four children in field order and constructs the binding only if none is missing.
 * Each method first passes its arguments and a method number to PatchProxy.proxy and returns the
 * proxied result if isSupported is true. The static methods call AppMethodBeat.i on entry and
 * AppMethodBeat.o with the same number before every return and the throw.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestHorizontalRefreshBinding implements ViewBinding {
  /**
   * Common argument to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalRefreshLayout horizontalRefreshLayout;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private constructor; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityTestHorizontalRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalRefreshLayout horizontalRefreshLayout,
      @NonNull MultipleStatusView mMultipleStatusView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.horizontalRefreshLayout = horizontalRefreshLayout;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Passes no arguments and an empty type array, with this as target, to PatchProxy.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31266, new Class[0]);
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static ActivityTestHorizontalRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11328);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31263, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      ActivityTestHorizontalRefreshBinding activityTestHorizontalRefreshBinding = (ActivityTestHorizontalRefreshBinding) proxyResult.result;
      AppMethodBeat.o(11328);
      return activityTestHorizontalRefreshBinding;
    } else {
      // Forwards with a null parent and no attaching; the three-argument inflate then skips
      // addView.
      ActivityTestHorizontalRefreshBinding activityTestHorizontalRefreshBinding2 = inflate(inflater, null, false);
      AppMethodBeat.o(11328);
      return activityTestHorizontalRefreshBinding2;
    }
  }

  @NonNull
  public static ActivityTestHorizontalRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11329);
    // The argument array mirrors the Class array: inflater, parent, then the boolean boxed as a
    // Byte of 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31264, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      ActivityTestHorizontalRefreshBinding activityTestHorizontalRefreshBinding = (ActivityTestHorizontalRefreshBinding) proxyResult.result;
      AppMethodBeat.o(11329);
      return activityTestHorizontalRefreshBinding;
    } else {
      // attachToRoot is false so this returns the layout root itself; with a parent given, the
      // parent only shapes the root's layout params.
      View root = inflater.inflate(R.layout.activity_test_horizontal_refresh, parent, false);
      // Attaching needs a non-null parent; attachToParent true with null parent throws
      // NullPointerException at addView.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind validates the fresh root; a layout missing any of the four ids throws from there.
      ActivityTestHorizontalRefreshBinding activityTestHorizontalRefreshBinding2 = bind(root);
      AppMethodBeat.o(11329);
      return activityTestHorizontalRefreshBinding2;
    }
  }

  @NonNull
  public static ActivityTestHorizontalRefreshBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11330);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31265, new Class[]{View.class});
    if (proxyResult.isSupported) {
      ActivityTestHorizontalRefreshBinding activityTestHorizontalRefreshBinding = (ActivityTestHorizontalRefreshBinding) proxyResult.result;
      AppMethodBeat.o(11330);
      return activityTestHorizontalRefreshBinding;
    } else {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      // Four lookups, each one overwriting id before it runs, so id always names the current
      // candidate. Example: horizontal_refresh_layout, m_multiple_status_view and
      // m_SmartRefreshLayout found but recycler_view absent ends with id equal to
      // R.id.recycler_view, and the exception names it.
      missingId: {
        id = R.id.horizontal_refresh_layout;
        HorizontalRefreshLayout horizontalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (horizontalRefreshLayout == null) {
          break missingId;
        }

        id = R.id.m_multiple_status_view;
        MultipleStatusView mMultipleStatusView = ViewBindings.findChildViewById(rootView, id);
        if (mMultipleStatusView == null) {
          break missingId;
        }

        id = R.id.m_SmartRefreshLayout;
        SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (mSmartRefreshLayout == null) {
          break missingId;
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        // Reached only when all four views are non-null; the root cast throws ClassCastException
        // for anything other than a LinearLayout.
        ActivityTestHorizontalRefreshBinding activityTestHorizontalRefreshBinding2 = new ActivityTestHorizontalRefreshBinding((LinearLayout) rootView, horizontalRefreshLayout, mMultipleStatusView, mSmartRefreshLayout, recyclerView);
        AppMethodBeat.o(11330);
        return activityTestHorizontalRefreshBinding2;
      }
      // Only the first missing id is reported; later ids are never looked up once a break happens.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11330);
      throw nullPointerException;
    }
  }
}
