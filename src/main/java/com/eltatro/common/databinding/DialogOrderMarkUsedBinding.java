/*
 * Binds the views of the dialog_order_mark_used layout so callers get typed references instead of
 * repeated ID lookups. Callers either inflate, which builds the view tree and hands its root to
 * bind, or call bind on a tree they already have; bind then finds the close icon and the three
 * text views and builds the holder. Each public method first offers the call to the Robust
 * PatchProxy and returns the proxy's result when it reports the call handled. Each exit path
 * closes the AppMethodBeat entry its method opened.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DialogOrderMarkUsedBinding implements ViewBinding {
  /**
   * Static patch hook handed to every PatchProxy.proxy call in this class, shared by the instance
   * method and the static factories alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The root passed to bind, which is the layout root itself rather than one of its children;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TPI18nTextView tvCancel;

  @NonNull
  public final TPI18nTextView tvContinue;

  @NonNull
  public final TPI18nTextView tvTitle;

  private DialogOrderMarkUsedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TPI18nTextView tvCancel, @NonNull TPI18nTextView tvContinue,
      @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Instance call, so this is passed and the static flag is false; a handled call returns the
    // proxy's result in place of rootView.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30044, new Class[0]);
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static DialogOrderMarkUsedBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10262);
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30041, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      DialogOrderMarkUsedBinding  result = (DialogOrderMarkUsedBinding ) proxyResult.result;
      AppMethodBeat.o(10262);
      return result;
    }
    // Delegates with no parent and no attach, so the new tree gets no parent layout params and
    // stays detached.
    DialogOrderMarkUsedBinding result = inflate(inflater, null, false);
    AppMethodBeat.o(10262);
    return result;
  }

  @NonNull
  public static DialogOrderMarkUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10263);
    Object[] objects = new Object[3];
    objects[0] = inflater;
    objects[1] = parent;
    // The boolean goes into the Object array boxed as a Byte of 1 or 0, while the class array
    // still declares boolean.class.
    objects[2] = new Byte(attachToParent ? (byte) 1 : (byte) 0);
    PatchProxyResult proxyResult =  PatchProxy.proxy(objects, null, changeQuickRedirect, true, 30042, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      DialogOrderMarkUsedBinding  result = (DialogOrderMarkUsedBinding ) proxyResult.result;
      AppMethodBeat.o(10263);
      return result;
    }
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the root is added by hand below; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_order_mark_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogOrderMarkUsedBinding result = bind(root);
    AppMethodBeat.o(10263);
    return result;
  }

  @NonNull
  public static DialogOrderMarkUsedBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10264);
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30043, new Class[]{View.class});
    if (proxyResult.isSupported) {
      DialogOrderMarkUsedBinding  result = (DialogOrderMarkUsedBinding ) proxyResult.result;
      AppMethodBeat.o(10264);
      return result;
    }

    int id;
    // Each step sets id before searching, so breaking out leaves id holding the first view not
    // found; lookups run in this fixed order and stop at the first miss.
    missingId: {
      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TPI18nTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_continue;
      TPI18nTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all four
      // children were found.
      DialogOrderMarkUsedBinding result = new DialogOrderMarkUsedBinding((LinearLayout) rootView,
          ivClose, tvCancel, tvContinue, tvTitle);
      AppMethodBeat.o(10264);
      return result;
    }
    // Example: if iv_close exists but tv_cancel does not, id still holds the tv_cancel ID and the
    // message ends with its full resource name; AppMethodBeat.o runs before the throw so the trace
    // stays paired.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10264);
    throw e;
  }
}
