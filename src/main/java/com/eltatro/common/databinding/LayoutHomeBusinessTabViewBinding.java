/*
 * Wraps the view tree of R.layout.layout_home_business_tab_view, whose root is also its only bound
 * view, exposed as layoutTab. The inflate methods build the tree and hand it to bind. bind rejects
 * a null root and wraps the root without any id lookups. getRoot, both inflate methods and bind
 * first offer the call to the Robust patch proxy, and AppMethodBeat.i and AppMethodBeat.o bracket
 * each of them on every exit path.
 */
package com.eltatro.common.databinding;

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
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutHomeBusinessTabViewBinding implements ViewBinding {
  // Robust hot-patch hook; when a patch is loaded, calls are redirected through it.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the one root view to LinearLayout for both fields.
   */
  @NonNull
  public final LinearLayout layoutTab;

  private LayoutHomeBusinessTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTab) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
  }

  /**
   * Returns the root as a plain View for ViewBinding. getRoot_2 returns the same object typed as
   * LinearLayout, without the patch check or the trace marks.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75876);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        14398, new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(75876);
      return patched;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(75876);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * has no layout params derived from a parent.
   */
  @NonNull
  public static LayoutHomeBusinessTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75873);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 14395, new Class[]{LayoutInflater.class}, LayoutHomeBusinessTabViewBinding.class);
    if (result.isSupported) {
      LayoutHomeBusinessTabViewBinding patched = (LayoutHomeBusinessTabViewBinding) result.result;
      AppMethodBeat.o(75873);
      return patched;
    }
    LayoutHomeBusinessTabViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75873);
    return binding;
  }

  @NonNull
  public static LayoutHomeBusinessTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75874);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14396,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutHomeBusinessTabViewBinding.class);
    if (result.isSupported) {
      LayoutHomeBusinessTabViewBinding patched = (LayoutHomeBusinessTabViewBinding) result.result;
      AppMethodBeat.o(75874);
      return patched;
    }
    // parent only supplies layout params here, and attaching is done separately below. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_business_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutHomeBusinessTabViewBinding binding = bind(root);
    AppMethodBeat.o(75874);
    return binding;
  }

  @NonNull
  public static LayoutHomeBusinessTabViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75875);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 14397, new Class[]{View.class}, LayoutHomeBusinessTabViewBinding.class);
    if (result.isSupported) {
      LayoutHomeBusinessTabViewBinding patched = (LayoutHomeBusinessTabViewBinding) result.result;
      AppMethodBeat.o(75875);
      return patched;
    }
    // With no child to report by id, a null root is rejected directly with the message rootView.
    // AppMethodBeat.o is called before the throw to close the trace bracket.
    if (rootView == null) {
      NullPointerException e = new NullPointerException("rootView");
      AppMethodBeat.o(75875);
      throw e;
    }

    // No findViewById is used: the root itself is the tab layout, and a root that is not a
    // LinearLayout makes this cast throw ClassCastException.
    LinearLayout layoutTab = (LinearLayout) rootView;

    LayoutHomeBusinessTabViewBinding binding =
        new LayoutHomeBusinessTabViewBinding((LinearLayout) rootView, layoutTab);
    AppMethodBeat.o(75875);
    return binding;
  }
}
