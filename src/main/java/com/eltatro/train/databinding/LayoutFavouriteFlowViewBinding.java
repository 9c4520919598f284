/*
 * Binds the favourite flow container layout, whose RelativeLayout root must hold a LinearLayout
 * child with the layout_flow id. Both inflate overloads create the view tree and pass its root to
 * bind, which looks up that child and wraps both views in a new instance. Before running its own
 * body, each static method and getRoot consults PatchProxy and returns the proxied result if
 * isSupported is true.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteFlowViewBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call here and shared across all instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutFlow;

  private LayoutFavouriteFlowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutFlow) {
    this.rootView = rootView;
    this.layoutFlow = layoutFlow;
  }

  /**
   * Returns the root as a plain View after the proxy check, by way of getRoot_2.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(80349);
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18669,
            new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View) proxyResult.result;
      AppMethodBeat.o(80349);
      return result;
    }
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(80349);
    return root;
  }

  /**
   * Typed accessor for the RelativeLayout root; it runs no proxy check and records no trace.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutFavouriteFlowViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80346);
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18666,
            new Class[]{LayoutInflater.class}, LayoutFavouriteFlowViewBinding.class);
    if (proxyResult.isSupported) {
      LayoutFavouriteFlowViewBinding result = (LayoutFavouriteFlowViewBinding) proxyResult.result;
      AppMethodBeat.o(80346);
      return result;
    }
    // A null parent with attachToParent false means the inflated root is returned detached.
    LayoutFavouriteFlowViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80346);
    return binding;
  }

  @NonNull
  public static LayoutFavouriteFlowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80347);
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 18667,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutFavouriteFlowViewBinding.class);
    if (proxyResult.isSupported) {
      LayoutFavouriteFlowViewBinding result = (LayoutFavouriteFlowViewBinding) proxyResult.result;
      AppMethodBeat.o(80347);
      return result;
    }
    // attachToRoot is always false here, so inflate returns the new root, not parent, and parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_favourite_flow_view, parent, false);
    // Attaching only after inflation keeps the returned root the same in both cases; this branch
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFavouriteFlowViewBinding binding = bind(root);
    AppMethodBeat.o(80347);
    return binding;
  }

  @NonNull
  public static LayoutFavouriteFlowViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80348);
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18668,
            new Class[]{View.class}, LayoutFavouriteFlowViewBinding.class);
    if (proxyResult.isSupported) {
      LayoutFavouriteFlowViewBinding result = (LayoutFavouriteFlowViewBinding) proxyResult.result;
      AppMethodBeat.o(80348);
      return result;
    }
    // Set before each lookup so the error after the block knows which id failed.
    int id;
    missingId:
    {
      id = R.id.layout_flow;
      // Searches the whole tree under rootView; a view with this id that is not a LinearLayout
      // throws ClassCastException here instead of reaching the null check.
      LinearLayout layoutFlow = (LinearLayout) rootView.findViewById(id);
      if (layoutFlow == null) {
        break missingId;
      }

      // The root cast runs only after the child is found, so a non-RelativeLayout root with a
      // valid child fails here with ClassCastException.
      LayoutFavouriteFlowViewBinding binding =
          new LayoutFavouriteFlowViewBinding((RelativeLayout) rootView, layoutFlow);
      AppMethodBeat.o(80348);
      return binding;
    }
    // layout_flow is the only id checked, so this message always names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(80348);
    throw exception;
  }
}
