/*
 * Binds the layout_bus_list_footer layout, a LinearLayout root with one TPI18nTextView child, to
 * fields that callers read after inflating or binding. inflate creates the views from the layout,
 * adds them to a parent when asked, and hands the root to bind. bind then finds the single child
 * by id or throws. Before running its body, each public method passes its arguments to
 * PatchProxy.proxy and returns that result instead whenever isSupported is true.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutBusListFooterBinding implements ViewBinding {
  /**
   * Passed into every PatchProxy.proxy call here, together with a number that is distinct for each
   * method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nTextView tvFootEarlier;

  private LayoutBusListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView tvFootEarlier) {
    this.rootView = rootView;
    this.tvFootEarlier = tvFootEarlier;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every exit of this method calls AppMethodBeat.o with the same number passed here, and the
    // other methods do the same.
    AppMethodBeat.i(63767);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5378,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(63767);
      return patched;
    }
    // getRoot_2 gives the typed LinearLayout and skips the proxy step.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(63767);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutBusListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(63764);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5375,
        new Class[]{LayoutInflater.class}, LayoutBusListFooterBinding.class);
    if (result.isSupported) {
      LayoutBusListFooterBinding patched = (LayoutBusListFooterBinding) result.result;
      AppMethodBeat.o(63764);
      return patched;
    }
    // Delegates with no parent and no attach, so the root comes back detached and without
    // parent-derived layout params.
    LayoutBusListFooterBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(63764);
    return binding;
  }

  @NonNull
  public static LayoutBusListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(63765);
    // attachToParent goes into the argument array as a Byte of 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 5376,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutBusListFooterBinding.class);
    if (result.isSupported) {
      LayoutBusListFooterBinding patched = (LayoutBusListFooterBinding) result.result;
      AppMethodBeat.o(63765);
      return patched;
    }
    // The root is inflated against the parent but not attached. When attachToParent is true,
    // addView attaches it, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_bus_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutBusListFooterBinding binding = bind(root);
    AppMethodBeat.o(63765);
    return binding;
  }

  @NonNull
  public static LayoutBusListFooterBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(63766);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5377,
        new Class[]{View.class}, LayoutBusListFooterBinding.class);
    if (result.isSupported) {
      LayoutBusListFooterBinding patched = (LayoutBusListFooterBinding) result.result;
      AppMethodBeat.o(63766);
      return patched;
    }
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There is only one lookup, so a failure here always names tv_foot_earlier.
      id = R.id.tv_foot_earlier;
      TPI18nTextView tvFootEarlier = rootView.findViewById(id);
      if (tvFootEarlier == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found. Any other root type throws
      // ClassCastException instead of the missing-view error.
      LayoutBusListFooterBinding binding = new LayoutBusListFooterBinding((LinearLayout) rootView, tvFootEarlier);
      AppMethodBeat.o(63766);
      return binding;
    }
    // Only a break reaches this point. The resource name of id completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // AppMethodBeat.o is called before the throw, so this exit stays paired with the entry call.
    AppMethodBeat.o(63766);
    throw e;
  }
}
