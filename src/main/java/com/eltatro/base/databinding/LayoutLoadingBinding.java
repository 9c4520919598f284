/*
 * Binds the views of the layout_loading layout, an image, a linear container and a text label
 * under a RelativeLayout root, to typed final fields. Calls go from the one-argument inflate to
 * the three-argument inflate and then to bind. bind looks up each child by id and either builds
 * the binding or throws. Each public method can be answered by PatchProxy.proxy through the shared
 * changeQuickRedirect before its own body runs, and the static methods are bracketed by
 * AppMethodBeat trace calls.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutLoadingBinding implements ViewBinding {
  /**
   * Static redirect hook read by every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final TextView tvLoading;

  /**
   * Only bind calls this, after confirming that all three children exist.
   */
  private LayoutLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout layoutLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.layoutLoading = layoutLoading;
    this.tvLoading = tvLoading;
  }

  /**
   * Returns getRootView's RelativeLayout as a plain View unless the redirect supplies a result.
   */
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22125, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3057);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22122, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      LayoutLoadingBinding binding = (LayoutLoadingBinding) proxyResult.result;
      AppMethodBeat.o(3057);
      return binding;
    }
    // A null parent with no attach leaves the root without parent-generated layout params.
    LayoutLoadingBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3057);
    return binding;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3058);
    // The flag travels as a Byte of 1 or 0 in the argument array, and boolean.class keeps the
    // signature match.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 22123, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      LayoutLoadingBinding binding = (LayoutLoadingBinding) proxyResult.result;
      AppMethodBeat.o(3058);
      return binding;
    }
    // A non-null parent supplies layout params even though the add is done by hand; attaching with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutLoadingBinding binding = bind(root);
    AppMethodBeat.o(3058);
    return binding;
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3059);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22124, new Class[]{View.class});
    if (proxyResult.isSupported) {
      LayoutLoadingBinding binding = (LayoutLoadingBinding) proxyResult.result;
      AppMethodBeat.o(3059);
      return binding;
    }
    // Tracks the id being looked up, so a break leaves the first missing id here.
    int id;
    missingId: {
      id = R.id.iv_loading;
      // Lookups search below rootView and stop at the first null.
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // All three views were found, so the binding is complete.
      LayoutLoadingBinding binding = new LayoutLoadingBinding((RelativeLayout) rootView, ivLoading, layoutLoading, tvLoading);
      AppMethodBeat.o(3059);
      return binding;
    }
    // Example: if tv_loading is absent, id is R.id.tv_loading and the message ends with its full
    // resource name in package:id/tv_loading form; o runs before the throw to balance the trace.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(3059);
    throw nullPointerException;
  }
}
