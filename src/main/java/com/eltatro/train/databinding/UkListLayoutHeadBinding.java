/*
 * Wraps a layout whose LinearLayout root holds one required TPI18nTextView, exposed as
 * tvContentHead. inflate builds the tree from a layout resource, may attach it to a parent, and
 * calls bind. bind finds the single child by id or throws a NullPointerException that names the
 * missing id. Each inflate method, bind and getRoot first asks PatchProxy.proxy for a replacement
 * result and returns it when isSupported is true.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressWarnings("ALL")
public final class UkListLayoutHeadBinding implements ViewBinding {
  /**
   * Shared static value handed to every PatchProxy.proxy call in this class, together with a
   * distinct method number per method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the private constructor, after bind has confirmed the view exists, so it is
   * non-null for the life of the binding.
   */
  @NonNull
  public final TPI18nTextView tvContentHead;

  private UkListLayoutHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView tvContentHead) {
    this.rootView = rootView;
    this.tvContentHead = tvContentHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(80477);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18797, new Class[0], View.class);
    if (result.isSupported) {
        View patchedRoot = (View) result.result;
        AppMethodBeat.o(80477);
        return patchedRoot;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(80477);
    return root;
  }

  @NonNull
  public static UkListLayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80474);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18794, new Class[]{LayoutInflater.class}, UkListLayoutHeadBinding.class);
    if (result.isSupported) {
        UkListLayoutHeadBinding patched = (UkListLayoutHeadBinding) result.result;
        AppMethodBeat.o(80474);
        return patched;
    }
    UkListLayoutHeadBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80474);
    return binding;
  }

  @NonNull
  public static UkListLayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80475);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 18795, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, UkListLayoutHeadBinding.class);
    if (result.isSupported) {
        UkListLayoutHeadBinding patched = (UkListLayoutHeadBinding) result.result;
        AppMethodBeat.o(80475);
        return patched;
    }
    // inflate is called with attachToRoot false so that it returns the layout root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(2131428334, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    UkListLayoutHeadBinding binding = bind(root);
    AppMethodBeat.o(80475);
    return binding;
  }

  @NonNull
  public static UkListLayoutHeadBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80476);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18796, new Class[]{View.class}, UkListLayoutHeadBinding.class);
    if (result.isSupported) {
        UkListLayoutHeadBinding patched = (UkListLayoutHeadBinding) result.result;
        AppMethodBeat.o(80476);
        return patched;
    }
    int id;
    missingId: {
      // With only one lookup, this id is always the one reported when bind fails.
      id = 2131233969;
      TPI18nTextView tvContentHead = rootView.findViewById(id);
      if (tvContentHead == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      UkListLayoutHeadBinding binding = new UkListLayoutHeadBinding((LinearLayout) rootView, tvContentHead);
      AppMethodBeat.o(80476);
      return binding;
    }
    // Runs only when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(80476);
    throw e;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
