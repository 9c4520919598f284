/*
 * Binds the activity_test_bottomsheet layout, whose LinearLayout root must contain a
 * MultipleStatusView and a SmartRefreshLayout, to typed final fields. The inflate overloads build
 * the view tree and pass its root to bind, which looks up both children and builds the instance;
 * bind can also be called alone on a root inflated elsewhere. Every method first consults
 * PatchProxy.proxy and, if isSupported comes back true, returns the proxied result without doing
 * its own work. Static methods bracket their body with AppMethodBeat.i and AppMethodBeat.o under
 * one method-specific number, with o reached on each exit.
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
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestBottomsheetBinding implements ViewBinding {
  /**
   * Shared by all PatchProxy.proxy calls below; each call adds its own method number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked that both views exist.
   */
  private ActivityTestBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView mMultipleStatusView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Instance call: this is passed as the target and the static flag is false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31258, new Class[0]);
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static ActivityTestBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11322);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31255, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      ActivityTestBottomsheetBinding activityTestBottomsheetBinding = (ActivityTestBottomsheetBinding) proxyResult.result;
      AppMethodBeat.o(11322);
      return activityTestBottomsheetBinding;
    } else {
      // Delegates with a null parent and attachToParent false, so nothing is added to any
      // hierarchy.
      ActivityTestBottomsheetBinding activityTestBottomsheetBinding2 = inflate(inflater, null, false);
      AppMethodBeat.o(11322);
      return activityTestBottomsheetBinding2;
    }
  }

  @NonNull
  public static ActivityTestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11323);
    // Arguments go to PatchProxy in declaration order, the boolean boxed as a Byte of 1 or 0 and
    // described by Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31256, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      ActivityTestBottomsheetBinding activityTestBottomsheetBinding = (ActivityTestBottomsheetBinding) proxyResult.result;
      AppMethodBeat.o(11323);
      return activityTestBottomsheetBinding;
    } else {
      // Inflating with attachToRoot false returns the layout's own root rather than parent, so
      // bind always receives the LinearLayout.
      View root = inflater.inflate(R.layout.activity_test_bottomsheet, parent, false);
      // A null parent with attachToParent true throws NullPointerException here.
      if (attachToParent) {
        parent.addView(root);
      }
      ActivityTestBottomsheetBinding activityTestBottomsheetBinding2 = bind(root);
      AppMethodBeat.o(11323);
      return activityTestBottomsheetBinding2;
    }
  }

  @NonNull
  public static ActivityTestBottomsheetBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11324);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31257, new Class[]{View.class});
    if (proxyResult.isSupported) {
      ActivityTestBottomsheetBinding activityTestBottomsheetBinding = (ActivityTestBottomsheetBinding) proxyResult.result;
      AppMethodBeat.o(11324);
      return activityTestBottomsheetBinding;
    } else {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      // mMultipleStatusView is looked up before mSmartRefreshLayout, so when both are absent the
      // error names m_multiple_status_view, the first id tried.
      missingId: {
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

        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException.
        ActivityTestBottomsheetBinding activityTestBottomsheetBinding2 = new ActivityTestBottomsheetBinding((LinearLayout) rootView, mMultipleStatusView, mSmartRefreshLayout);
        AppMethodBeat.o(11324);
        return activityTestBottomsheetBinding2;
      }
      // id still holds whichever lookup failed, for example R.id.m_SmartRefreshLayout when only
      // the status view was found.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11324);
      throw nullPointerException;
    }
  }
}
