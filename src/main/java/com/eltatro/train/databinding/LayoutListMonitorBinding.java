/*
 * Inflates or wraps a RelativeLayout-rooted layout and exposes its image view, the root itself and
 * a TPI18nTextView as final fields. The single-argument inflate delegates to the three-argument
 * one. That one inflates the layout and hands the view to bind, where the required children are
 * looked up and checked. Every public method first asks PatchProxy, through the shared static
 * changeQuickRedirect, whether the call is handled, and returns that result if so. Each one pairs
 * its AppMethodBeat.i with an AppMethodBeat.o on every exit.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutListMonitorBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; when a call is reported as supported, its
   * result is returned instead of running the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMonitor;

  /**
   * Same object as rootView: bind passes the root view for both arguments.
   */
  @NonNull
  public final RelativeLayout layoutMonitor;

  @NonNull
  public final TPI18nTextView tvMonitor;

  private LayoutListMonitorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMonitor,
      @NonNull RelativeLayout layoutMonitor, @NonNull TPI18nTextView tvMonitor) {
    this.rootView = rootView;
    this.ivMonitor = ivMonitor;
    this.layoutMonitor = layoutMonitor;
    this.tvMonitor = tvMonitor;
  }

  @NonNull
  public static LayoutListMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // The number given to AppMethodBeat.i is repeated in the AppMethodBeat.o on each return path,
    // so every entry is paired with exactly one exit.
    AppMethodBeat.i(80402);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18722, new Class[]{LayoutInflater.class}, LayoutListMonitorBinding.class);
    if (proxyResult.isSupported) {
      LayoutListMonitorBinding patched = (LayoutListMonitorBinding) proxyResult.result;
      AppMethodBeat.o(80402);
      return patched;
    }

    // Equivalent to inflating with no parent and no attachment, so the returned root has no
    // parent.
    LayoutListMonitorBinding binding = inflate(inflater, (ViewGroup)null, false);
    AppMethodBeat.o(80402);
    return binding;
  }

  @NonNull
  public static LayoutListMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80403);
    // The boolean is boxed as a Byte of 1 or 0, while the signature array lists Boolean.TYPE as
    // the declared parameter type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18723, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutListMonitorBinding.class);
    if (proxyResult.isSupported) {
      LayoutListMonitorBinding patched = (LayoutListMonitorBinding) proxyResult.result;
      AppMethodBeat.o(80403);
      return patched;
    }

    // Always inflates with attach set to false and attaches separately below; parent is still
    // passed so the inflater can build layout params for the root.
    View view = inflater.inflate(2131428006, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(view);
    }

    LayoutListMonitorBinding binding = bind(view);
    AppMethodBeat.o(80403);
    return binding;
  }

  @NonNull
  public static LayoutListMonitorBinding bind(@NonNull View view) {
    AppMethodBeat.i(80404);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18724, new Class[]{View.class}, LayoutListMonitorBinding.class);
    if (proxyResult.isSupported) {
      LayoutListMonitorBinding patched = (LayoutListMonitorBinding) proxyResult.result;
      AppMethodBeat.o(80404);
      return patched;
    }

    // Children are checked in order; the first missing one throws NullPointerException naming its
    // resource, and later ones are never looked up.
    int id = 2131232200;
    ImageView ivMonitor = (ImageView)view.findViewById(id);
    if (ivMonitor == null) {
      String resourceName = view.getResources().getResourceName(id);
      AppMethodBeat.o(80404);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    } else {
      // The root is cast only after ivMonitor is found, so a root of another type fails here with
      // ClassCastException.
      RelativeLayout root = (RelativeLayout)view;
      id = 2131234142;
      TPI18nTextView tvMonitor = (TPI18nTextView)view.findViewById(id);
      if (tvMonitor == null) {
        String resourceName = view.getResources().getResourceName(id);
        AppMethodBeat.o(80404);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
      } else {
        LayoutListMonitorBinding binding = new LayoutListMonitorBinding(root, ivMonitor, root, tvMonitor);
        AppMethodBeat.o(80404);
        return binding;
      }
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(80405);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18725, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View patched = (View) proxyResult.result;
      AppMethodBeat.o(80405);
      return patched;
    }

    // Without a patch, getRoot returns the same RelativeLayout that getRoot_2 exposes with its
    // narrower type.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(80405);
    return root;
  }

  /**
   * Plain accessor with no proxy check or tracing, so a patch handling getRoot does not affect it.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return this.rootView;
  }
}
