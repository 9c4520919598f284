/*
 * Wraps layout_wallet_password_input_dialog in a typed handle with a LinearLayout root and five
 * required children: an ImageView, a RecyclerView and three TPI18nTextViews. inflate builds the
 * tree and passes the root to bind. bind looks the children up in a fixed order and constructs the
 * binding only if every lookup succeeds, otherwise throwing a NullPointerException with the first
 * missing view's resource name. Each method lets PatchProxy.proxy, called with
 * changeQuickRedirect, replace its body when the result reports isSupported. Each static method
 * brackets its work with AppMethodBeat.i and AppMethodBeat.o under one id on every return and
 * throw.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class LayoutWalletPasswordInputDialogBinding implements ViewBinding {
  /**
   * Static hook passed to each PatchProxy.proxy call here and shared by all instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the four fields below are set only from views bind has already found, so none is null
   * once constructed.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerViewInput;

  @NonNull
  public final TPI18nTextView tvAmount;

  @NonNull
  public final TPI18nTextView tvCombineMessage;

  @NonNull
  public final TPI18nTextView tvError;

  private LayoutWalletPasswordInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RecyclerView recyclerViewInput,
      @NonNull TPI18nTextView tvAmount, @NonNull TPI18nTextView tvCombineMessage,
      @NonNull TPI18nTextView tvError) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.recyclerViewInput = recyclerViewInput;
    this.tvAmount = tvAmount;
    this.tvCombineMessage = tvCombineMessage;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33535, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // Yields the LinearLayout stored at construction unless a supported proxy result is returned
    // instead.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletPasswordInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11774);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33532, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      LayoutWalletPasswordInputDialogBinding result = (LayoutWalletPasswordInputDialogBinding) proxyResult.result;
      AppMethodBeat.o(11774);
      return result;
    }
    // Same as inflate(inflater, null, false): the result is detached from any parent.
    LayoutWalletPasswordInputDialogBinding encodeResult = inflate(inflater, null, false);
    AppMethodBeat.o(11774);
    return encodeResult;
  }

  @NonNull
  public static LayoutWalletPasswordInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11775);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33533, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      LayoutWalletPasswordInputDialogBinding proxied = (LayoutWalletPasswordInputDialogBinding) proxyResult.result;
      AppMethodBeat.o(11775);
      return proxied;
    }
    // Inflating with attachToRoot false keeps root as this layout's LinearLayout; with true the
    // inflater would return parent and the cast in bind would apply to the wrong view. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_wallet_password_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutWalletPasswordInputDialogBinding result = bind(root);
    AppMethodBeat.o(11775);
    return result;
  }

  @NonNull
  public static LayoutWalletPasswordInputDialogBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11776);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33534, new Class[]{View.class});
    if (proxyResult.isSupported) {
      LayoutWalletPasswordInputDialogBinding result = (LayoutWalletPasswordInputDialogBinding) proxyResult.result;
      AppMethodBeat.o(11776);
      return result;
    }
    int id;
    // Each lookup that finds nothing records its id and breaks out, so only the first miss in the
    // order iv_delete, recyclerView_input, tv_amount, tv_combine_message, tv_error is reported.
    // For example, with tv_amount and tv_error both absent, id becomes R.id.tv_amount and tv_error
    // is never looked up.
    missingId: {
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }
      RecyclerView recyclerViewInput = ViewBindings.findChildViewById(rootView, R.id.recyclerView_input);
      if (recyclerViewInput == null) {
        id = R.id.recyclerView_input;
        break missingId;
      }
      TPI18nTextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (tvAmount == null) {
        id = R.id.tv_amount;
        break missingId;
      }
      TPI18nTextView tvCombineMessage = ViewBindings.findChildViewById(rootView, R.id.tv_combine_message);
      if (tvCombineMessage == null) {
        id = R.id.tv_combine_message;
        break missingId;
      }
      TPI18nTextView tvError = ViewBindings.findChildViewById(rootView, R.id.tv_error);
      if (tvError == null) {
        id = R.id.tv_error;
        break missingId;
      }
      // The cast requires the view given to bind to be a LinearLayout; any other type throws
      // ClassCastException here.
      LayoutWalletPasswordInputDialogBinding result = new LayoutWalletPasswordInputDialogBinding((LinearLayout) rootView, ivDelete, recyclerViewInput, tvAmount, tvCombineMessage, tvError);
      AppMethodBeat.o(11776);
      return result;
    }
    // The resolved name has the package:id/entry form, so the example above yields a message
    // ending in ":id/tv_amount".
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException encodeResult = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11776);
    throw encodeResult;
  }
}
