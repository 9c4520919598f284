/*
 * Binds the activity_test_count_down layout, exposing a CountDownTextView, a MultipleStatusView
 * and a SmartRefreshLayout held under a LinearLayout root. Both inflate overloads produce a root
 * view and route it through bind, which checks the three children one by one and either builds the
 * binding or throws naming the first missing id. Before doing its own work, each method asks
 * PatchProxy.proxy and returns the proxied result whenever isSupported is true. The static methods
 * open with AppMethodBeat.i and close with AppMethodBeat.o on the same number, on every return and
 * on the throw.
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
import com.eltatro.base.view.CountDownTextView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestCountDownBinding implements ViewBinding {
  /**
   * Handed to every PatchProxy.proxy call in this class together with that method's number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownTextView countdownView;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private ActivityTestCountDownBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownTextView countdownView,
      @NonNull MultipleStatusView mMultipleStatusView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // As an instance method, getRoot passes this and false to PatchProxy, unlike the static
    // methods, which pass null and true.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31262, new Class[0]);
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static ActivityTestCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11325);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31259, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      ActivityTestCountDownBinding activityTestCountDownBinding = (ActivityTestCountDownBinding) proxyResult.result;
      AppMethodBeat.o(11325);
      return activityTestCountDownBinding;
    } else {
      // No parent is given, so the inflated root has no parent to build layout params against and
      // is not attached anywhere.
      ActivityTestCountDownBinding activityTestCountDownBinding2 = inflate(inflater, null, false);
      AppMethodBeat.o(11325);
      return activityTestCountDownBinding2;
    }
  }

  @NonNull
  public static ActivityTestCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11326);
    // attachToParent reaches PatchProxy as a Byte, 1 or 0, matched by Boolean.TYPE in the type
    // array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31260, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      ActivityTestCountDownBinding activityTestCountDownBinding = (ActivityTestCountDownBinding) proxyResult.result;
      AppMethodBeat.o(11326);
      return activityTestCountDownBinding;
    } else {
      // Passing false keeps inflate from adding the view, so the attach below happens only when
      // asked, and only then is a non-null parent required.
      View root = inflater.inflate(R.layout.activity_test_count_down, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // bind receives the freshly inflated root, attached or not.
      ActivityTestCountDownBinding activityTestCountDownBinding2 = bind(root);
      AppMethodBeat.o(11326);
      return activityTestCountDownBinding2;
    }
  }

  @NonNull
  public static ActivityTestCountDownBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11327);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31261, new Class[]{View.class});
    if (proxyResult.isSupported) {
      ActivityTestCountDownBinding activityTestCountDownBinding = (ActivityTestCountDownBinding) proxyResult.result;
      AppMethodBeat.o(11327);
      return activityTestCountDownBinding;
    } else {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      // Checks run in the order countdownView, m_multiple_status_view, m_SmartRefreshLayout.
      // Example: the first two found and the third absent means id equals
      // R.id.m_SmartRefreshLayout at the break, so the thrown message carries that name.
      missingId: {
        id = R.id.countdownView;
        CountDownTextView countdownView = ViewBindings.findChildViewById(rootView, id);
        if (countdownView == null) {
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

        // Throws ClassCastException if the root is not a LinearLayout, even when all three
        // children were found.
        ActivityTestCountDownBinding activityTestCountDownBinding2 = new ActivityTestCountDownBinding((LinearLayout) rootView, countdownView, mMultipleStatusView, mSmartRefreshLayout);
        AppMethodBeat.o(11327);
        return activityTestCountDownBinding2;
      }
      // Resolves the failed id to its resource name; getResourceName needs rootView's Resources,
      // so the id must belong to this app's resources.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11327);
      throw nullPointerException;
    }
  }
}
