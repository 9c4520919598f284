/*
 * Binds the uk_list_layout_foot layout, whose root is a LinearLayout, to its single TPI18nTextView
 * child. inflate creates the view tree and hands it to bind, which finds the child by id and
 * builds the object, or throws naming the missing id. Each public method returns a PatchProxy
 * replacement when one is supported, and pairs its AppMethodBeat.i and o calls on every exit.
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

public final class UkListLayoutFootBinding implements ViewBinding {
  /**
   * Shared by all four proxied methods. The static ones pass a null receiver, and only getRoot
   * passes this.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nTextView tvContentFoot;

  /**
   * Only bind calls this, after confirming that tvContentFoot exists.
   */
  private UkListLayoutFootBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView tvContentFoot) {
    this.rootView = rootView;
    this.tvContentFoot = tvContentFoot;
  }

  /**
   * Exposes the LinearLayout root as a plain View for ViewBinding callers.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66570);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 5696, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View patched = (View) proxyResult.result;
      AppMethodBeat.o(66570);
      return patched;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(66570);
    return root;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root comes
   * back detached.
   */
  @NonNull
  public static UkListLayoutFootBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66567);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 5693, new Class[]{LayoutInflater.class},
        UkListLayoutFootBinding.class);
    if (proxyResult.isSupported) {
      UkListLayoutFootBinding patched = (UkListLayoutFootBinding) proxyResult.result;
      AppMethodBeat.o(66567);
      return patched;
    }
    UkListLayoutFootBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66567);
    return binding;
  }

  /**
   * The layout is never attached by inflate itself. When attachToParent is true, parent.addView
   * does the attaching, so parent must not be null in that case.
   */
  @NonNull
  public static UkListLayoutFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66568);
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5694,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        UkListLayoutFootBinding.class);
    if (proxyResult.isSupported) {
      UkListLayoutFootBinding patched = (UkListLayoutFootBinding) proxyResult.result;
      AppMethodBeat.o(66568);
      return patched;
    }
    View root = inflater.inflate(R.layout.uk_list_layout_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    UkListLayoutFootBinding binding = bind(root);
    AppMethodBeat.o(66568);
    return binding;
  }

  /**
   * Only one child is required here, so at most one lookup runs before either construction or the
   * throw. The cast of rootView to LinearLayout fails with ClassCastException for any other root
   * type.
   */
  @NonNull
  public static UkListLayoutFootBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66569);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 5695, new Class[]{View.class},
        UkListLayoutFootBinding.class);
    if (proxyResult.isSupported) {
      UkListLayoutFootBinding patched = (UkListLayoutFootBinding) proxyResult.result;
      AppMethodBeat.o(66569);
      return patched;
    }
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      id = R.id.tvContentFoot;
      TPI18nTextView tvContentFoot = rootView.findViewById(id);
      if (tvContentFoot == null) {
        break missingId;
      }

      UkListLayoutFootBinding binding =
          new UkListLayoutFootBinding((LinearLayout) rootView, tvContentFoot);
      AppMethodBeat.o(66569);
      return binding;
    }
    // id can only be R.id.tvContentFoot at this point, since it is the sole lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace bracket opened at method entry before the exception leaves the method.
    AppMethodBeat.o(66569);
    throw exception;
  }

  /**
   * Returns the stored root without going through PatchProxy. getRoot builds on this method.
   */
  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
