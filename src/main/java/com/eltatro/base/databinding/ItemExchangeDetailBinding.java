/*
 * Binds the exchange detail item layout, a LinearLayout root with two required TextViews for a
 * name and a price, to typed fields. inflate(inflater) calls the three-argument inflate with no
 * parent, which inflates without attaching, adds the root to the parent only when asked, and
 * passes it to bind. bind looks up the two ids in order and throws naming the first missing one.
 * getRoot, both inflate methods and bind each first ask PatchProxy whether a patch supplies their
 * result.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemExchangeDetailBinding implements ViewBinding {
  /**
   * Handed to each PatchProxy.proxy call below; when the returned result is unsupported, the
   * method falls through to its own code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set from the view given to bind after a cast to LinearLayout, so a differently typed root
   * throws ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private so only bind, after both lookups succeed, can create an instance.
   */
  private ItemExchangeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66084);
    // Hot-fix hook: a loaded patch may replace this method's result.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        5210, new Class[0], View.class);
    // A patch-supplied value is returned as is, bypassing rootView.
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66084);
      return patched;
    }
    // getRoot_2 returns rootView typed as LinearLayout; getRoot widens it to View.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(66084);
    return root;
  }

  @NonNull
  public static ItemExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66081);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5207, new Class[]{LayoutInflater.class}, ItemExchangeDetailBinding.class);
    if (result.isSupported) {
      ItemExchangeDetailBinding patched = (ItemExchangeDetailBinding) result.result;
      AppMethodBeat.o(66081);
      return patched;
    }
    // Null parent and false give a detached root with no container layout params.
    ItemExchangeDetailBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66081);
    return binding;
  }

  @NonNull
  public static ItemExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66082);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5208,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemExchangeDetailBinding.class);
    if (result.isSupported) {
      ItemExchangeDetailBinding patched = (ItemExchangeDetailBinding) result.result;
      AppMethodBeat.o(66082);
      return patched;
    }
    // Passing false keeps inflate returning the inflated root rather than the parent, while a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.item_exchange_detail, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ItemExchangeDetailBinding binding = bind(root);
    AppMethodBeat.o(66082);
    return binding;
  }

  @NonNull
  public static ItemExchangeDetailBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66083);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5209, new Class[]{View.class}, ItemExchangeDetailBinding.class);
    if (result.isSupported) {
      ItemExchangeDetailBinding patched = (ItemExchangeDetailBinding) result.result;
      AppMethodBeat.o(66083);
      return patched;
    }
    // id is reassigned before each lookup, so after a break it holds the id that came back null.
    int id;
    // Order matters for the message: if tv_name is found and tv_price is not, id is R.id.tv_price
    // and the exception names it; if tv_name is missing, tv_price is never looked up.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      ItemExchangeDetailBinding binding = new ItemExchangeDetailBinding((LinearLayout) rootView,
          tvName, tvPrice);
      AppMethodBeat.o(66083);
      return binding;
    }
    // Builds the message from the full resource name; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException(
        "Missing required view with ID: ".concat(missingId));
    // Closes the trace bracket opened on entry before throwing.
    AppMethodBeat.o(66083);
    throw e;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
