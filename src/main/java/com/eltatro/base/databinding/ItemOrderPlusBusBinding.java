/*
 * Wraps the inflated item_order_plus_bus view tree in an object that holds the root RelativeLayout
 * and its two text views, so callers reach them without their own lookups. The one-argument
 * inflate hands off to the three-argument one. That one inflates the layout, optionally adds it to
 * a parent and passes the root to bind. bind finds each child by ID and builds the instance, or
 * throws if a child is absent. Every public method first offers the call to PatchProxy and returns
 * its result when isSupported is set, and every exit closes its AppMethodBeat.i with an
 * AppMethodBeat.o of the same number.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * View binding for the item_order_plus_bus layout.
 */
public final class ItemOrderPlusBusBinding implements ViewBinding {
  /**
   * Used by every method's PatchProxy.proxy call; the static methods pass null as the target, and
   * getRoot passes this.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind sets both from the one root view.
   */
  @NonNull
  public final RelativeLayout layoutOut;

  @NonNull
  public final TPI18nTextView tvLeft;

  @NonNull
  public final TPI18nTextView tvRight;

  private ItemOrderPlusBusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutOut, @NonNull TPI18nTextView tvLeft,
      @NonNull TPI18nTextView tvRight) {
    this.rootView = rootView;
    this.layoutOut = layoutOut;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66116);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5242, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View) proxyResult.result;
      AppMethodBeat.o(66116);
      return result;
    }
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(66116);
    return root;
  }

  @NonNull
  public static ItemOrderPlusBusBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66113);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5239, new Class[]{LayoutInflater.class}, ItemOrderPlusBusBinding.class);
    if (proxyResult.isSupported) {
      ItemOrderPlusBusBinding result = (ItemOrderPlusBusBinding) proxyResult.result;
      AppMethodBeat.o(66113);
      return result;
    }
    ItemOrderPlusBusBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66113);
    return binding;
  }

  @NonNull
  public static ItemOrderPlusBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66114);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5240, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemOrderPlusBusBinding.class);
    if (proxyResult.isSupported) {
      ItemOrderPlusBusBinding result = (ItemOrderPlusBusBinding) proxyResult.result;
      AppMethodBeat.o(66114);
      return result;
    }
    // Inflation never attaches by itself, so parent only supplies layout parameters here. When
    // attachToParent is true the view is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_order_plus_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemOrderPlusBusBinding binding = bind(root);
    AppMethodBeat.o(66114);
    return binding;
  }

  @NonNull
  public static ItemOrderPlusBusBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66115);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5241, new Class[]{View.class}, ItemOrderPlusBusBinding.class);
    if (proxyResult.isSupported) {
      ItemOrderPlusBusBinding result = (ItemOrderPlusBusBinding) proxyResult.result;
      AppMethodBeat.o(66115);
      return result;
    }
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was sought, so
    // the code after it names the first missing view. For example, with tv_left present and
    // tv_right absent, id is R.id.tv_right.
    missingId: {
      // Casts the root itself without a check, so a root that is not a RelativeLayout throws
      // ClassCastException before any lookup.
      RelativeLayout layoutOut = (RelativeLayout) rootView;

      id = R.id.tv_left;
      TPI18nTextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TPI18nTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      ItemOrderPlusBusBinding binding = new ItemOrderPlusBusBinding((RelativeLayout) rootView, layoutOut, tvLeft, tvRight);
      AppMethodBeat.o(66115);
      return binding;
    }
    // Turns the numeric ID into its resource name for the message. AppMethodBeat.o runs before the
    // throw so this exit is still recorded.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66115);
    throw exception;
  }

  // Root layout with its concrete type.
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }
}
