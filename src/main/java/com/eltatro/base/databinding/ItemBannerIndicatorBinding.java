/*
 * Binds the banner indicator item layout, a LinearLayout root holding one required ImageView, to
 * typed fields. The one-argument inflate delegates to the three-argument form with no parent,
 * which inflates, optionally attaches, and passes the root to bind; bind looks up the single id
 * and throws with its resource name if it is absent. getRoot, both inflate methods and bind first
 * ask PatchProxy for a patched result and return it when supported.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemBannerIndicatorBinding implements ViewBinding {
  /**
   * Passed to each PatchProxy.proxy call in this class; only the returned isSupported flag decides
   * between the patched value and the method's own code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child view exposed; bind refuses to build a binding without it.
   */
  @NonNull
  public final ImageView ivBannerIndicator;

  /**
   * Private so instances exist only after bind has found ivBannerIndicator.
   */
  private ItemBannerIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBannerIndicator) {
    this.rootView = rootView;
    this.ivBannerIndicator = ivBannerIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66040);
    // Hot-fix hook: a loaded patch may replace this method's result.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        5166, new Class[0], View.class);
    // A supported proxy result replaces the whole method body, and the trace bracket is still
    // closed before returning it.
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66040);
      return patched;
    }
    // Same object as rootView, typed as LinearLayout; widened to View here for ViewBinding.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(66040);
    return root;
  }

  @NonNull
  public static ItemBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66037);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5163, new Class[]{LayoutInflater.class}, ItemBannerIndicatorBinding.class);
    if (result.isSupported) {
      ItemBannerIndicatorBinding patched = (ItemBannerIndicatorBinding) result.result;
      AppMethodBeat.o(66037);
      return patched;
    }
    // No parent and no attach, so the returned root carries no container layout params until the
    // caller adds it somewhere.
    ItemBannerIndicatorBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66037);
    return binding;
  }

  @NonNull
  public static ItemBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66038);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5164,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemBannerIndicatorBinding.class);
    if (result.isSupported) {
      ItemBannerIndicatorBinding patched = (ItemBannerIndicatorBinding) result.result;
      AppMethodBeat.o(66038);
      return patched;
    }
    // Inflating with false returns the layout root itself, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_banner_indicator, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ItemBannerIndicatorBinding binding = bind(root);
    AppMethodBeat.o(66038);
    return binding;
  }

  @NonNull
  public static ItemBannerIndicatorBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66039);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5165, new Class[]{View.class}, ItemBannerIndicatorBinding.class);
    if (result.isSupported) {
      ItemBannerIndicatorBinding patched = (ItemBannerIndicatorBinding) result.result;
      AppMethodBeat.o(66039);
      return patched;
    }
    int id;
    // With only one lookup, reaching the code after this block always means iv_banner_indicator
    // was not found.
    missingId: {
      id = R.id.iv_banner_indicator;
      ImageView ivBannerIndicator = (ImageView) rootView.findViewById(id);
      if (ivBannerIndicator == null) {
        break missingId;
      }

      ItemBannerIndicatorBinding binding = new ItemBannerIndicatorBinding(
          (LinearLayout) rootView, ivBannerIndicator);
      AppMethodBeat.o(66039);
      return binding;
    }
    // The message carries the full resource name of the missing id; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException(
        "Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66039);
    throw e;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
