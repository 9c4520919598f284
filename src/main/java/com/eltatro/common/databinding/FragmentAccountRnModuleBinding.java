/*
 * Binds the fragment_account_rn_module layout, whose FrameLayout root holds one FrameLayout child
 * found by ID. inflate builds the tree and passes its root to bind, which exposes the root twice,
 * as rootView and as accountEntryHolder, plus the rn_fragment_module child. Each public method
 * first lets PatchProxy handle the call and returns the proxy's result if it did. Static factories
 * pair AppMethodBeat.i with AppMethodBeat.o on every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentAccountRnModuleBinding implements ViewBinding {
  /**
   * Shared patch hook passed to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout accountEntryHolder;

  @NonNull
  public final FrameLayout rnFragmentModule;

  private FragmentAccountRnModuleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accountEntryHolder, @NonNull FrameLayout rnFragmentModule) {
    this.rootView = rootView;
    this.accountEntryHolder = accountEntryHolder;
    this.rnFragmentModule = rnFragmentModule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // When no patch handles the call, returns the same FrameLayout that accountEntryHolder holds.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30052, new Class[0]);
    if (proxyResult.isSupported) {
      return (FrameLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static FragmentAccountRnModuleBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10268);
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30049, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      FragmentAccountRnModuleBinding  result = (FragmentAccountRnModuleBinding ) proxyResult.result;
      AppMethodBeat.o(10268);
      return result;
    }
    // Delegates with null parent and false, so the result is detached and has no parent layout
    // params.
    FragmentAccountRnModuleBinding result = inflate(inflater, null, false);
    AppMethodBeat.o(10268);
    return result;
  }

  @NonNull
  public static FragmentAccountRnModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10269);
    Object[] objects = new Object[3];
    objects[0] = inflater;
    objects[1] = parent;
    objects[2] = new Byte(attachToParent ? (byte) 1 : (byte) 0);
    PatchProxyResult proxyResult =  PatchProxy.proxy(objects, null, changeQuickRedirect, true, 30050, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      FragmentAccountRnModuleBinding  result = (FragmentAccountRnModuleBinding ) proxyResult.result;
      AppMethodBeat.o(10269);
      return result;
    }
    // attachToRoot stays false; when attachToParent is true the root is added with addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_account_rn_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentAccountRnModuleBinding result = bind(root);
    AppMethodBeat.o(10269);
    return result;
  }

  @NonNull
  public static FragmentAccountRnModuleBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10270);
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30051, new Class[]{View.class});
    if (proxyResult.isSupported) {
      FragmentAccountRnModuleBinding  result = (FragmentAccountRnModuleBinding ) proxyResult.result;
      AppMethodBeat.o(10270);
      return result;
    }

    int id;
    missingId: {
      // accountEntryHolder is the root itself, not a looked-up child, so it can never be missing;
      // a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout accountEntryHolder = (FrameLayout) rootView;

      // The only lookup, so this is the only ID that can appear in the missing-view error.
      id = R.ViewIds.rn_fragment_module;
      FrameLayout rnFragmentModule = ViewBindings.findChildViewById(rootView, id);
      if (rnFragmentModule == null) {
        break missingId;
      }

      // rootView and accountEntryHolder end up referring to the same object.
      FragmentAccountRnModuleBinding result = new FragmentAccountRnModuleBinding((FrameLayout) rootView,
          accountEntryHolder, rnFragmentModule);
      AppMethodBeat.o(10270);
      return result;
    }
    // Example: a FrameLayout root with no rn_fragment_module child breaks out with id unchanged,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10270);
    throw e;
  }
}
