/*
 * Binds the views of the dialog_bottom_eticket layout: a root LinearLayout holding a cancel
 * ImageView, a LinearLayout list container and a TPI18nTextView title. Both inflate overloads end
 * in bind, which finds each child by id and builds an instance through the private constructor, so
 * an instance exists only once every field has been found. Each public method first asks
 * PatchProxy.proxy whether a replacement is supported and, if so, returns its result instead of
 * running the body. The static methods also bracket their work with AppMethodBeat.i and .o using
 * one number per method, calling .o before each return and before the explicit throw.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogBottomEticketBinding implements ViewBinding {
  /**
   * Shared by all four PatchProxy.proxy calls in this class; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The inflated root, kept private and reached through getRoot or getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llEticketList;

  @NonNull
  public final TPI18nTextView tvTitle;

  /**
   * Private so that instances come only from bind or a patched result, after bind has already
   * found every argument.
   */
  private DialogBottomEticketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llEticketList, @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llEticketList = llEticketList;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding with the View type; the unpatched path delegates to getRootLayout, which
   * returns the same object typed as LinearLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21853, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static DialogBottomEticketBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2853);
    PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 21850,
        new Class[] {LayoutInflater.class});
    if (result.isSupported) {
      DialogBottomEticketBinding patched = (DialogBottomEticketBinding) result.result;
      AppMethodBeat.o(2853);
      return patched;
    }

    // Passing a null parent means no container resolves the root's layout params and nothing is
    // attached.
    DialogBottomEticketBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2853);
    return binding;
  }

  @NonNull
  public static DialogBottomEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2854);
    // The boolean travels in the argument array boxed as a Byte of 1 or 0, while the type array
    // still names boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 21851,
        new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      DialogBottomEticketBinding patched = (DialogBottomEticketBinding) result.result;
      AppMethodBeat.o(2854);
      return patched;
    }

    // Inflates with attachToRoot false and adds the view by hand below, so root is the layout's
    // own root rather than parent; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_eticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogBottomEticketBinding binding = bind(root);
    AppMethodBeat.o(2854);
    return binding;
  }

  @NonNull
  public static DialogBottomEticketBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2855);
    PatchProxyResult result = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 21852,
        new Class[] {View.class});
    if (result.isSupported) {
      DialogBottomEticketBinding patched = (DialogBottomEticketBinding) result.result;
      AppMethodBeat.o(2855);
      return patched;
    }
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      // Each id is assigned before its lookup: if iv_cancel is found but ll_eticket_list is not,
      // the break leaves id equal to ViewIds.ll_eticket_list and the message names that view.
      id = ViewIds.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.ll_eticket_list;
      LinearLayout llEticketList = ViewBindings.findChildViewById(rootView, id);
      if (llEticketList == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      DialogBottomEticketBinding binding = new DialogBottomEticketBinding((LinearLayout) rootView,
          ivCancel, llEticketList, tvTitle);
      AppMethodBeat.o(2855);
      return binding;
    }
    // getResourceName turns the numeric id into its full resource name; because the block breaks
    // at the first failed lookup, the exception reports only that one view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2855);
    throw e;
  }

  /**
   * Returns the root with its concrete LinearLayout type and, unlike getRoot, skips the PatchProxy
   * check.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
