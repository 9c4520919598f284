/*
 * Holds typed references to the four child views of the share dialog layout, so callers reach them
 * without repeated lookups. The one-argument inflate hands off to the three-argument inflate. That
 * method inflates the layout and passes its root to bind, which resolves each child by ID and
 * builds the instance through the private constructor. Each static method first offers its call to
 * PatchProxy and returns the proxy's result when it reports the call as supported. Each one also
 * pairs AppMethodBeat.i and AppMethodBeat.o with one number, closing on every exit path, the throw
 * included.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding class for the layout R.layout.dialog_common_share.
 */
public final class DialogCommonShareBinding implements ViewBinding {
    /**
     * Static redirect passed to PatchProxy.proxy by all three factory methods; it is the only
     * static state in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** The view bindings. */
  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final RelativeLayout layoutTopBg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TPI18nTextView tvCancel;

  /**
   * Called only from bind once all four lookups have succeeded, so every field meets its NonNull
   * annotation.
   */
  private DialogCommonShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNormal, @NonNull RelativeLayout layoutTopBg,
      @NonNull RecyclerView recyclerview, @NonNull TPI18nTextView tvCancel) {
    this.rootView = rootView;
    this.layoutNormal = layoutNormal;
    this.layoutTopBg = layoutTopBg;
    this.recyclerview = recyclerview;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2877);
    // The argument array and the Class array describe this exact overload, so the proxy can tell
    // it apart from the three-argument inflate.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,21882,new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported){
      DialogCommonShareBinding patched = (DialogCommonShareBinding) proxyResult.result;
      AppMethodBeat.o(2877);
      return patched;
    }
    // No parent means the root gets no layout params from a container, and the caller has to
    // attach it itself.
    DialogCommonShareBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(2877);
    return inflate;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2878);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent, new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,21883,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE});
    if (proxyResult.isSupported){
      DialogCommonShareBinding patched = (DialogCommonShareBinding) proxyResult.result;
      AppMethodBeat.o(2878);
      return patched;
    }
    // Passing parent with attach false lets the root take layout params from parent, while
    // attaching is left to the explicit addView below; attachToParent true with a null parent
    // reaches parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_common_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogCommonShareBinding bind = bind(root);
    AppMethodBeat.o(2878);
    return bind;
  }

  @NonNull
  public static DialogCommonShareBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2879);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,21884,new Class[]{View.class});
    if (proxyResult.isSupported){
      DialogCommonShareBinding patched = (DialogCommonShareBinding) proxyResult.result;
      AppMethodBeat.o(2879);
      return patched;
    }
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID that
    // was not found; lookups stop at the first failure.
    missingId: {
      id = R.id.layout_normal;
      LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layout_top_bg;
      RelativeLayout layoutTopBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBg == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TPI18nTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      DialogCommonShareBinding dialogCommonShareBinding = new DialogCommonShareBinding((LinearLayout) rootView, layoutNormal,
          layoutTopBg, recyclerview, tvCancel);
      AppMethodBeat.o(2879);
      return dialogCommonShareBinding;
    }
    // Example: if layout_top_bg is not found, id is R.id.layout_top_bg, and the exception text is
    // the fixed prefix followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2879);
    throw  e;
  }
}
