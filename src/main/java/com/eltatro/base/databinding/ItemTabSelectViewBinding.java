/*
 * Gives typed access to the tab select item layout, a LinearLayout root with a divider view and
 * one TPI18nTextView. Inflation through either overload ends in bind, which checks that both
 * children exist before building the holder. contentLayout is not looked up: it is the root
 * itself, so rootView and contentLayout always refer to the same LinearLayout. Every method first
 * offers the call to PatchProxy, and static methods pair AppMethodBeat entry and exit marks on
 * each return path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemTabSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TPI18nTextView tvMessage;

  private ItemTabSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View line,
      @NonNull TPI18nTextView tvMessage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.line = line;
    this.tvMessage = tvMessage;
  }

  /**
   * PatchProxy.proxy checks this field in every method; a supported result short-circuits the
   * method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root through the ViewBinding type unless a patch result takes over.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22041, new Class[0]);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemTabSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2994);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22038, new Class[]{LayoutInflater.class});
    if (proxy.isSupported) {
        AppMethodBeat.o(2994);
      return (ItemTabSelectViewBinding) proxy.result;
    }
    ItemTabSelectViewBinding re = inflate(inflater, null, false);
    AppMethodBeat.o(2994);
    return re;
  }

  @NonNull
  public static ItemTabSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2995);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 22039, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxy.isSupported) {
        AppMethodBeat.o(2995);
      return (ItemTabSelectViewBinding) proxy.result;
    }
    // The layout is inflated unattached and added manually, so bind receives the item root. A null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_tab_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemTabSelectViewBinding re = bind(root);
    AppMethodBeat.o(2995);
    return re;
  }

  @NonNull
  public static ItemTabSelectViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2996);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22040, new Class[]{View.class});
    if (proxy.isSupported) {
        AppMethodBeat.o(2996);
      return (ItemTabSelectViewBinding) proxy.result;
    }
    // Tracks the id of the lookup in progress so the error after the block can name whichever
    // child was missing.
    int id;
    missingId: {
      // If the root is not a LinearLayout, this cast throws ClassCastException before any lookup
      // runs, and no id is recorded for it.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // line is kept as a plain View, so any view type carrying this id satisfies the lookup.
      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Searched only if line was found; if this child is missing, id holds tv_message when the
      // block is left.
      id = R.ViewIds.tv_message;
      TPI18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      ItemTabSelectViewBinding re = new ItemTabSelectViewBinding((LinearLayout) rootView,
          contentLayout, line, tvMessage);
    AppMethodBeat.o(2996);
    return re;
    }
    // Runs only after a break. The resource name of the failing id goes into the message, and the
    // exit mark precedes the throw to stay paired with the entry mark.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2996);
        throw e;
  }
}
