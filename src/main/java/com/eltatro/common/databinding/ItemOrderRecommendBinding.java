/*
 * Binds the order recommendation item layout, whose RelativeLayout root holds one
 * TPOrderRecommendItemView. inflate builds R.layout.item_order_recommend and passes its root to
 * bind. bind looks up the single child by id and either builds the binding or throws a
 * NullPointerException naming that id. Each public method first consults the PatchProxy hook and
 * returns its result when that result reports support, with AppMethodBeat entry and exit calls
 * around every path.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.eltatro.common.business.order.view.TPOrderRecommendItemView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * The shown code creates instances only in bind after recommend_item_view was found, so
 * recommendItemView is non-null in any binding it builds.
 */
public final class ItemOrderRecommendBinding implements ViewBinding {
  /**
   * Static redirect consulted by every PatchProxy.proxy call below; the original body runs when
   * the result does not report support.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TPOrderRecommendItemView recommendItemView;

  private ItemOrderRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull TPOrderRecommendItemView recommendItemView) {
    this.rootView = rootView;
    this.recommendItemView = recommendItemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75784);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14306,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(75784);
      return patched;
    }
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(75784);
    return root;
  }

  /**
   * Typed root accessor that getRoot delegates to.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75781);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14303,
        new Class[]{LayoutInflater.class}, ItemOrderRecommendBinding.class);
    if (result.isSupported) {
      ItemOrderRecommendBinding patched = (ItemOrderRecommendBinding) result.result;
      AppMethodBeat.o(75781);
      return patched;
    }
    // Inflates with no parent and without attaching; the caller adds getRoot to a hierarchy
    // itself.
    ItemOrderRecommendBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75781);
    return binding;
  }

  @NonNull
  public static ItemOrderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75782);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 14304,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemOrderRecommendBinding.class);
    if (result.isSupported) {
      ItemOrderRecommendBinding patched = (ItemOrderRecommendBinding) result.result;
      AppMethodBeat.o(75782);
      return patched;
    }
    // Passing false keeps the returned view as the layout root rather than the parent, while a
    // given parent still supplies its layout params; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemOrderRecommendBinding binding = bind(root);
    AppMethodBeat.o(75782);
    return binding;
  }

  @NonNull
  public static ItemOrderRecommendBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75783);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14305,
        new Class[]{View.class}, ItemOrderRecommendBinding.class);
    if (result.isSupported) {
      ItemOrderRecommendBinding patched = (ItemOrderRecommendBinding) result.result;
      AppMethodBeat.o(75783);
      return patched;
    }
    // id keeps the last id looked up, so the code after the labeled block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.recommend_item_view;
      TPOrderRecommendItemView recommendItemView = rootView.findViewById(id);
      if (recommendItemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      ItemOrderRecommendBinding binding = new ItemOrderRecommendBinding((RelativeLayout) rootView, recommendItemView);
      AppMethodBeat.o(75783);
      return binding;
    }
    // Reached only when the lookup returned null; the message carries the full resource name of
    // recommend_item_view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(75783);
    throw exception;
  }
}
