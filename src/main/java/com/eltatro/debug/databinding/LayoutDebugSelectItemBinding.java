/*
 * Binds the layout_debug_select_item layout, a LinearLayout root holding one required TextView,
 * tvItem. The inflate overloads inflate the layout and hand the root to bind, which looks up
 * tvItem and builds the binding; bind can also be called directly on a view inflated elsewhere.
 * Each static method and getRoot first let PatchProxy.proxy supply a result. Each static method
 * pairs AppMethodBeat.i and o with the same number on every exit path.
 */
package com.eltatro.debug.databinding;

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

public final class LayoutDebugSelectItemBinding implements ViewBinding {
  /**
   * Passed to each PatchProxy.proxy call below; it is not assigned in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  /**
   * Called only from bind once tvItem has been found, so both fields are non-null.
   */
  private LayoutDebugSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @NonNull
  public static LayoutDebugSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11373);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31323, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      LayoutDebugSelectItemBinding layoutDebugSelectItemBinding = (LayoutDebugSelectItemBinding) proxyResult.result;
      AppMethodBeat.o(11373);
      return layoutDebugSelectItemBinding;
    }
    // Same as inflate(inflater, null, false): there is no parent, so the root gets no parent
    // layout params and is not attached.
    LayoutDebugSelectItemBinding layoutDebugSelectItemBinding2 = inflate(inflater, null, false);
    AppMethodBeat.o(11373);
    return layoutDebugSelectItemBinding2;
  }

  @NonNull
  public static LayoutDebugSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11374);
    // attachToParent travels to the proxy as a Byte of 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31324, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      LayoutDebugSelectItemBinding layoutDebugSelectItemBinding = (LayoutDebugSelectItemBinding) proxyResult.result;
      AppMethodBeat.o(11374);
      return layoutDebugSelectItemBinding;
    }
    // parent is used only to build layout params here. Attaching happens through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_debug_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutDebugSelectItemBinding layoutDebugSelectItemBinding2 = bind(root);
    AppMethodBeat.o(11374);
    return layoutDebugSelectItemBinding2;
  }

  @NonNull
  public static LayoutDebugSelectItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11375);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31325, new Class[]{View.class});
    if (proxyResult.isSupported) {
      LayoutDebugSelectItemBinding layoutDebugSelectItemBinding = (LayoutDebugSelectItemBinding) proxyResult.result;
      AppMethodBeat.o(11375);
      return layoutDebugSelectItemBinding;
    }
    // id is kept in its own variable so the exception message can name the missing view's
    // resource.
    int id = R.ViewIds.tvItem;
    TextView tvItem = ViewBindings.findChildViewById(rootView, R.ViewIds.tvItem);
    // A null result means no tvItem exists under rootView; the exception carries its full resource
    // name, and o runs before the throw.
    if (tvItem == null) {
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      AppMethodBeat.o(11375);
      throw nullPointerException;
    } else {
      // Throws ClassCastException if rootView is not a LinearLayout.
      LayoutDebugSelectItemBinding layoutDebugSelectItemBinding2 = new LayoutDebugSelectItemBinding((LinearLayout) rootView, tvItem);
      AppMethodBeat.o(11375);
      return layoutDebugSelectItemBinding2;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31326, new Class[0]);
    // Returns the proxy's View when isSupported is set, otherwise the LinearLayout from
    // getRootLayout.
    return proxyResult.isSupported ? (View) proxyResult.result : getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
