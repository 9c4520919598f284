/*
 * Binds R.layout.fragment_order_valid to an object holding its RelativeLayout root, a
 * MultipleStatusView and a RecyclerView. inflate(inflater) forwards to inflate(inflater, null,
 * false), which inflates the layout, adds it to the parent when asked, and passes the root to
 * bind. bind resolves both children by ID before calling the private constructor. Each public
 * method except getRoot_2 returns PatchProxy's result instead when it reports isSupported, and
 * pairs AppMethodBeat.i with AppMethodBeat.o on each exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentOrderValidBinding implements ViewBinding {

  /**
   * Shared static handle given to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final RecyclerView mValidRecyclerView;

  /**
   * Reached only through bind, so both child fields are non-null once constructed.
   */
  private FragmentOrderValidBinding(@NonNull RelativeLayout rootView,
      @NonNull MultipleStatusView mMultipleStatusView,
      @NonNull RecyclerView mValidRecyclerView) {
    this.rootView = rootView;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mValidRecyclerView = mValidRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75752);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14274, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View) proxyResult.result;
      AppMethodBeat.o(75752);
      return result;
    }
    // getRoot_2 returns the same rootView typed as RelativeLayout and has no proxy check of its
    // own.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(75752);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderValidBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75749);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14271, new Class[]{LayoutInflater.class}, FragmentOrderValidBinding.class);
    if (proxyResult.isSupported) {
      FragmentOrderValidBinding result = (FragmentOrderValidBinding) proxyResult.result;
      AppMethodBeat.o(75749);
      return result;
    }
    FragmentOrderValidBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75749);
    return binding;
  }

  @NonNull
  public static FragmentOrderValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75750);
    // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object argument
    // array. Static methods pass null as the target and true as the static flag.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14272, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentOrderValidBinding.class);
    if (proxyResult.isSupported) {
      FragmentOrderValidBinding result = (FragmentOrderValidBinding) proxyResult.result;
      AppMethodBeat.o(75750);
      return result;
    }
    // Passing parent with false lets the inflater build layout params from it without attaching.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_order_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentOrderValidBinding binding = bind(root);
    AppMethodBeat.o(75750);
    return binding;
  }

  @NonNull
  public static FragmentOrderValidBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75751);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14273, new Class[]{View.class}, FragmentOrderValidBinding.class);
    if(proxyResult.isSupported) {
      FragmentOrderValidBinding result = (FragmentOrderValidBinding)proxyResult.result;
      AppMethodBeat.o(75751);
      return result;
    } else {
      // Lookups run mMultipleStatusView first, then mValidRecyclerView. id is overwritten before
      // each one, so it names the first view found missing.
      int id;
      MultipleStatusView mMultipleStatusView;
      id = R.id.mMultipleStatusView;
      mMultipleStatusView = rootView.findViewById(R.id.mMultipleStatusView);
      if(mMultipleStatusView != null) {
        RecyclerView mValidRecyclerView;
        id = R.id.mValidRecyclerView;
        mValidRecyclerView = rootView.findViewById(R.id.mValidRecyclerView);
        if(mValidRecyclerView != null) {
          FragmentOrderValidBinding binding = new FragmentOrderValidBinding((RelativeLayout)rootView, mMultipleStatusView, mValidRecyclerView);
          AppMethodBeat.o(75751);
          return binding;
        }
      }

      // Example: if mMultipleStatusView exists but mValidRecyclerView does not, id holds
      // R.id.mValidRecyclerView and the exception message names that resource. The o call comes
      // before throw, so the trace marker is closed on the failure path too.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(75751);
      throw exception;
    }
  }
}
