/*
 * Binds the LinearLayout root and its single TPI18nTextView child of the tail_item_order layout.
 * The one-argument inflate calls the three-argument one with a null parent; that method inflates,
 * attaches only on request and passes the root to bind. bind finds the child by id and either
 * builds the instance through the private constructor or throws, naming the id. Each public method
 * except getRootLayout is offered to PatchProxy first and traced with its own AppMethodBeat number
 * pair.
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

public final class TailItemOrderBinding implements ViewBinding {
  /**
   * Shared static hook passed to every PatchProxy.proxy call below. When a call reports
   * isSupported, the patched result is returned in place of the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nTextView tvMoreTickets;

  private TailItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView tvMoreTickets) {
    this.rootView = rootView;
    this.tvMoreTickets = tvMoreTickets;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66552);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        5678, new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66552);
      return patched;
    }
    LinearLayout root = getRootLayout();
    AppMethodBeat.o(66552);
    return root;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static TailItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66549);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5675, new Class[]{LayoutInflater.class}, TailItemOrderBinding.class);
    if (result.isSupported) {
      TailItemOrderBinding patched = (TailItemOrderBinding) result.result;
      AppMethodBeat.o(66549);
      return patched;
    }
    TailItemOrderBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66549);
    return binding;
  }

  @NonNull
  public static TailItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66550);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5676,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        TailItemOrderBinding.class);
    if (result.isSupported) {
      TailItemOrderBinding patched = (TailItemOrderBinding) result.result;
      AppMethodBeat.o(66550);
      return patched;
    }
    // attachToRoot is false, so a parent, if given, only supplies layout params. Attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tail_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TailItemOrderBinding binding = bind(root);
    AppMethodBeat.o(66550);
    return binding;
  }

  @NonNull
  public static TailItemOrderBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66551);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5677, new Class[]{View.class}, TailItemOrderBinding.class);
    if (result.isSupported) {
      TailItemOrderBinding patched = (TailItemOrderBinding) result.result;
      AppMethodBeat.o(66551);
      return patched;
    }
    int id;
    // With one required child, this labelled block either returns the binding or breaks to the
    // throw when R.id.tvMoreTickets is not found under rootView.
    missingId: {
      id = R.id.tvMoreTickets;
      TPI18nTextView tvMoreTickets = (TPI18nTextView) rootView.findViewById(id);
      if (tvMoreTickets == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      TailItemOrderBinding binding = new TailItemOrderBinding((LinearLayout) rootView, tvMoreTickets);
      AppMethodBeat.o(66551);
      return binding;
    }
    // After the break, id holds R.id.tvMoreTickets, so the message is the fixed prefix plus that
    // id's full resource name. The trace is closed before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66551);
    throw e;
  }
}
