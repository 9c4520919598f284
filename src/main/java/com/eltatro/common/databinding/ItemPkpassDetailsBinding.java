/*
 * Gives typed access to the item_pkpass_details layout: its root ConstraintLayout plus a View, a
 * TextView and a WebView found beneath it. Both inflate methods end in bind, which can also wrap a
 * view the caller already has. Each method first lets PatchProxy supply a result and returns that
 * result when it is supported. AppMethodBeat.i and AppMethodBeat.o bracket each static method,
 * with matching numbers on every return and throw path.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemPkpassDetailsBinding implements ViewBinding {
  /**
   * Shared by all instances and passed to every PatchProxy.proxy call; getRoot passes this and
   * false, while the static methods pass null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, and only after all three children have been found.
   */
  private ItemPkpassDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.line = line;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,changeQuickRedirect,false, 31307, new Class[0]);
    if (proxyResult.isSupported){
      return (ConstraintLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static ItemPkpassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10003);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,changeQuickRedirect,true, 31304, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported){
      ItemPkpassDetailsBinding patched = (ItemPkpassDetailsBinding) proxyResult.result;
      AppMethodBeat.o(10003);
      return patched;
    }
    // The null parent means the inflated root takes no layout parameters from a parent.
    ItemPkpassDetailsBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10003);
    return binding;
  }

  @NonNull
  public static ItemPkpassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10004);
    // The boolean travels boxed as a Byte, 1 for true and 0 for false, matched by boolean.class in
    // the type array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null,changeQuickRedirect,true, 31305, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported){
      ItemPkpassDetailsBinding patched = (ItemPkpassDetailsBinding) proxyResult.result;
      AppMethodBeat.o(10004);
      return patched;
    }
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.item_pkpass_details, parent, false);
    // When this flag is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    ItemPkpassDetailsBinding binding = bind(root);
    AppMethodBeat.o(10004);
    return binding;
  }

  @NonNull
  public static ItemPkpassDetailsBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10005);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true, 31306, new Class[]{View.class});
    if (proxyResult.isSupported){
      ItemPkpassDetailsBinding patched = (ItemPkpassDetailsBinding) proxyResult.result;
      AppMethodBeat.o(10005);
      return patched;
    }
    int id;
    // The lookups run in the order line, tv_title, webView, and id keeps the last one tried, so a
    // break leaves it naming the first child that was not found.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      ItemPkpassDetailsBinding binding = new ItemPkpassDetailsBinding((ConstraintLayout) rootView, line, tvTitle, webView);
      AppMethodBeat.o(10005);
      return binding;
    }
    // For example, if line and tv_title are found but webView is not, id is still R.id.webView,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10005);
    throw exception;
  }
}
