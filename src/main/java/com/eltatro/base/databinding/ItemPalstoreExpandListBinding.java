/*
 * Binds the R.layout.item_palstore_expand_list layout to a typed field: a LinearLayout root
 * holding one required TextView. The one-argument inflate calls the three-argument inflate with no
 * parent. That method inflates without attaching, adds the root to parent only when asked, and
 * passes it to bind. bind checks the single child and either returns a new binding or throws a
 * NullPointerException naming the missing id. Each public method first lets PatchProxy.proxy,
 * given changeQuickRedirect, supply the result when isSupported is set. The static methods also
 * call AppMethodBeat.o on every exit.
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
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemPalstoreExpandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only from the tv_text lookup in bind, so it is non-null for any constructed binding.
   */
  @NonNull
  public final TextView tvText;

  private ItemPalstoreExpandListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  /**
   * Shared across the class and handed to every PatchProxy.proxy call here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    // As an instance call it passes this with a false static flag; the empty arrays mean there are
    // no arguments.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,22025, new Class[0]);
    if (proxy.isSupported) {
      return (View)proxy.result;
    }
    // Same LinearLayout as getRootView, returned as View for the ViewBinding contract.
    return getRootView();
  }

  @NonNull
    public LinearLayout getRootView() {
      return rootView;
    }

  @NonNull
  public static ItemPalstoreExpandListBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2982);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,22022, new Class[]{LayoutInflater.class});
    if (proxy.isSupported) {
      ItemPalstoreExpandListBinding patched = (ItemPalstoreExpandListBinding)proxy.result;
      AppMethodBeat.o(2982);
      return patched;
    }

    // No parent and no attach: the root is created detached, without parent layout params.
    ItemPalstoreExpandListBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2982);
    return binding;
  }

  @NonNull
  public static ItemPalstoreExpandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2983);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))},null,changeQuickRedirect,true,22023, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxy.isSupported) {
      ItemPalstoreExpandListBinding patched = (ItemPalstoreExpandListBinding)proxy.result;
      AppMethodBeat.o(2983);
      return patched;
    }

    // parent only supplies layout params here; the addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_palstore_expand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemPalstoreExpandListBinding binding = bind(root);
    AppMethodBeat.o(2983);
    return binding;
  }

  @NonNull
  public static ItemPalstoreExpandListBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2984);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,22024, new Class[]{View.class});
    if (proxy.isSupported) {
      ItemPalstoreExpandListBinding patched = (ItemPalstoreExpandListBinding)proxy.result;
      AppMethodBeat.o(2984);
      return patched;
    }

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // There is only one lookup, so a missing tv_text is always the id reported by the code after
    // the block.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another view type would throw ClassCastException here,
      // after the lookup succeeded.
      ItemPalstoreExpandListBinding binding = new ItemPalstoreExpandListBinding((LinearLayout) rootView, tvText);
      AppMethodBeat.o(2984);
      return binding;
    }
    // Converts the id into its resource name so the message names the missing view rather than a
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2984);
    throw exception;
  }
}
