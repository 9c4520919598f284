/*
 * Inflates or wraps a LinearLayout-rooted layout and exposes a horizontal scroll view, a
 * TrainListTimeSelectorView, a TPI18nTextView title and the root itself. Callers either inflate,
 * which builds the view tree and passes it to bind, or call bind directly on an existing view.
 * bind resolves the three children by id and throws a NullPointerException as soon as one is
 * missing. Each public method first runs through PatchProxy with the shared static
 * changeQuickRedirect and returns the proxy's result when it is supported. Every exit path closes
 * the AppMethodBeat.i call it opened.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.TrainListTimeSelectorView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutListTimeSeletorViewBinding implements ViewBinding {
  /**
   * One static hook read by every PatchProxy.proxy call here, both by the static factories (null
   * target, static flag true) and by getRoot (this as target, flag false).
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout; bind passes the same view as rootView and timeLayout.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final HorizontalScrollView timeScroll;

  @NonNull
  public final TrainListTimeSelectorView timeSelector;

  @NonNull
  public final TPI18nTextView timeTitle;

  private LayoutListTimeSeletorViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timeLayout, @NonNull HorizontalScrollView timeScroll,
      @NonNull TrainListTimeSelectorView timeSelector, @NonNull TPI18nTextView timeTitle) {
    this.rootView = rootView;
    this.timeLayout = timeLayout;
    this.timeScroll = timeScroll;
    this.timeSelector = timeSelector;
    this.timeTitle = timeTitle;
  }

  @NonNull
  public static LayoutListTimeSeletorViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80406);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18726, new Class[]{LayoutInflater.class}, LayoutListTimeSeletorViewBinding.class);
    if (proxyResult.isSupported) {
      LayoutListTimeSeletorViewBinding patched = (LayoutListTimeSeletorViewBinding) proxyResult.result;
      AppMethodBeat.o(80406);
      return patched;
    }

    // Delegates with a null parent and no attachment, so the inflater has no parent to derive
    // layout params for the root.
    LayoutListTimeSeletorViewBinding binding = inflate(inflater, (ViewGroup)null, false);
    AppMethodBeat.o(80406);
    return binding;
  }

  @NonNull
  public static LayoutListTimeSeletorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80407);
    // Each method passes its own number, argument array, parameter types and return class to the
    // proxy; the null target matches the true static flag.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18727, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutListTimeSeletorViewBinding.class);
    if (proxyResult.isSupported) {
      LayoutListTimeSeletorViewBinding patched = (LayoutListTimeSeletorViewBinding) proxyResult.result;
      AppMethodBeat.o(80407);
      return patched;
    }

    // Inflated detached even when attachToParent is true; the explicit addView below does the
    // attaching, and a null parent with attachToParent true fails there.
    View view = inflater.inflate(2131428008, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    LayoutListTimeSeletorViewBinding binding = bind(view);
    AppMethodBeat.o(80407);
    return binding;
  }

  @NonNull
  public static LayoutListTimeSeletorViewBinding bind(@NonNull View view) {
    AppMethodBeat.i(80408);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18728, new Class[]{View.class}, LayoutListTimeSeletorViewBinding.class);
    if (proxyResult.isSupported) {
      LayoutListTimeSeletorViewBinding patched = (LayoutListTimeSeletorViewBinding) proxyResult.result;
      AppMethodBeat.o(80408);
      return patched;
    }

    // The root cast happens before any lookup, so a root of another type fails with
    // ClassCastException before the child checks run.
    LinearLayout root = (LinearLayout)view;
    // id is reused for each lookup so the error path can report, via getResourceName, the name of
    // whichever id failed.
    int id = 2131233783;
    HorizontalScrollView timeScroll = (HorizontalScrollView)view.findViewById(id);
    if (timeScroll == null) {
      String resourceName = view.getResources().getResourceName(id);
      AppMethodBeat.o(80408);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    } else {
      id = 2131233784;
      TrainListTimeSelectorView timeSelector = (TrainListTimeSelectorView)view.findViewById(id);
      if (timeSelector == null) {
        String resourceName = view.getResources().getResourceName(id);
        AppMethodBeat.o(80408);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
      } else {
        // The title is checked last; if both the scroll view and the selector are missing, only
        // the scroll view's name is reported.
        id = 2131233786;
        TPI18nTextView timeTitle = (TPI18nTextView)view.findViewById(id);
        if (timeTitle == null) {
          String resourceName = view.getResources().getResourceName(id);
          AppMethodBeat.o(80408);
          throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
          LayoutListTimeSeletorViewBinding binding = new LayoutListTimeSeletorViewBinding(root, root, timeScroll, timeSelector, timeTitle);
          AppMethodBeat.o(80408);
          return binding;
        }
      }
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Tracing surrounds the proxy check too, so a patched call is still recorded under the same
    // number.
    AppMethodBeat.i(80409);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18729, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View patched = (View) proxyResult.result;
      AppMethodBeat.o(80409);
      return patched;
    }

    LinearLayout root = getRoot_2();
    AppMethodBeat.o(80409);
    return root;
  }

  /**
   * Returns the stored root with its LinearLayout type, bypassing the proxy and tracing that
   * getRoot applies.
   */
  @NonNull
  public LinearLayout getRoot_2() {
    return this.rootView;
  }
}
