/*
 * Binds the activity_test_scroll_view_page layout: a FrameLayout root with one required
 * RecyclerView. The inflate overloads create the tree, optionally attach it to a parent and then
 * pass the root to bind, which builds the binding or throws when the list view is absent. Each
 * method consults PatchProxy.proxy first and returns the proxied result whenever isSupported is
 * true. Static methods call AppMethodBeat.i on entry and AppMethodBeat.o with the same number on
 * each way out.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestScrollViewPageBinding implements ViewBinding {
  /**
   * Static field passed into each PatchProxy.proxy call here, alongside the calling method's
   * number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTestOrderList;

  /**
   * Reached only through bind, after rvTestOrderList was found non-null.
   */
  private ActivityTestScrollViewPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTestOrderList) {
    this.rootView = rootView;
    this.rvTestOrderList = rvTestOrderList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // getRoot is the sole instance method and passes this with a false static flag.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31270, new Class[0]);
    if (proxyResult.isSupported) {
      return (FrameLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static ActivityTestScrollViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11331);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31267, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      ActivityTestScrollViewPageBinding activityTestScrollViewPageBinding = (ActivityTestScrollViewPageBinding) proxyResult.result;
      AppMethodBeat.o(11331);
      return activityTestScrollViewPageBinding;
    } else {
      // Delegates with a null parent and attachToParent false, so the root is left unattached.
      ActivityTestScrollViewPageBinding activityTestScrollViewPageBinding2 = inflate(inflater, null, false);
      AppMethodBeat.o(11331);
      return activityTestScrollViewPageBinding2;
    }
  }

  @NonNull
  public static ActivityTestScrollViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11332);
    // The boolean travels to PatchProxy boxed as a Byte, 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31268, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      ActivityTestScrollViewPageBinding activityTestScrollViewPageBinding = (ActivityTestScrollViewPageBinding) proxyResult.result;
      AppMethodBeat.o(11332);
      return activityTestScrollViewPageBinding;
    } else {
      // attachToRoot false makes this return the FrameLayout root itself rather than parent.
      View root = inflater.inflate(R.layout.activity_test_scroll_view_page, parent, false);
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      ActivityTestScrollViewPageBinding activityTestScrollViewPageBinding2 = bind(root);
      AppMethodBeat.o(11332);
      return activityTestScrollViewPageBinding2;
    }
  }

  @NonNull
  public static ActivityTestScrollViewPageBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other bind methods, the labelled block also wraps AppMethodBeat.i and the
    // PatchProxy check; the proxied return leaves the method from inside it.
    missingId: {
      AppMethodBeat.i(11333);
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31269, new Class[]{View.class});
      if (proxyResult.isSupported) {
        ActivityTestScrollViewPageBinding activityTestScrollViewPageBinding = (ActivityTestScrollViewPageBinding) proxyResult.result;
        AppMethodBeat.o(11333);
        return activityTestScrollViewPageBinding;
      }
      // Falls out of the block when the required list view is missing.
      id = R.id.rv_test_order_list;
      RecyclerView rvTestOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvTestOrderList != null) {
        // A root that is not a FrameLayout throws ClassCastException here even when the list is
        // found.
        ActivityTestScrollViewPageBinding activityTestScrollViewPageBinding2 = new ActivityTestScrollViewPageBinding((FrameLayout) rootView, rvTestOrderList);
        AppMethodBeat.o(11333);
        return activityTestScrollViewPageBinding2;
      }
    }
    // Runs only when rv_test_order_list is missing, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11333);
    throw nullPointerException;
  }
}
