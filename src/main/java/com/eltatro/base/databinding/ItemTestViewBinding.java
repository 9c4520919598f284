/*
 * Binds the test item layout, a FrameLayout root with a single TextView, and exposes that view as
 * a typed field. Both inflate overloads end in bind, which can also be used on an already inflated
 * view and fails fast if the TextView is absent. Each method first lets PatchProxy supply a
 * replacement result.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemTestViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private ItemTestViewBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  /**
   * Consulted by PatchProxy.proxy in each method; when proxy.isSupported is true, the patched
   * result is returned as is.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    // Same root as getRootView, returned through the ViewBinding type View.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22045, new Class[0]);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemTestViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2997);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22042, new Class[]{LayoutInflater.class});
    if (proxy.isSupported) {
        AppMethodBeat.o(2997);
      return (ItemTestViewBinding) proxy.result;
    }
    // Null parent and no attach: the root is returned detached and without parent layout params.
    ItemTestViewBinding re = inflate(inflater, null, false);
    AppMethodBeat.o(2997);
    return re;
  }

  @NonNull
  public static ItemTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2998);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 22043, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxy.isSupported) {
        AppMethodBeat.o(2998);
      return (ItemTestViewBinding) proxy.result;
    }
    // Attach stays false in the inflate call so the FrameLayout item root is what gets returned
    // and bound. addView attaches it separately when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemTestViewBinding re = bind(root);
    AppMethodBeat.o(2998);
    return re;
  }

  @NonNull
  public static ItemTestViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2999);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22044, new Class[]{View.class});
    if (proxy.isSupported) {
        AppMethodBeat.o(2999);
      return (ItemTestViewBinding) proxy.result;
    }
    // With only one lookup, the error path can only ever report textView as missing.
    int id;
    missingId: {
      id = R.ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout must keep a FrameLayout at its top.
      ItemTestViewBinding re = new ItemTestViewBinding((FrameLayout) rootView, textView);
    AppMethodBeat.o(2999);
    return re;
    }
    // Reached only when textView is absent. The message carries its resource name, and
    // AppMethodBeat.o runs before the throw to match the entry at the top of bind.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2999);
        throw e;
  }
}
