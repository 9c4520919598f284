/*
 * Binds the views of the dialog_change_payment_item layout: a root RelativeLayout holding a card
 * ImageView, card number and date TextViews, a RelativeLayout info area, and edit and selected
 * ImageViews. Both inflate overloads funnel into bind, which looks up the six children by id in
 * order and constructs the binding only if all are found, otherwise throwing with the first
 * missing id's resource name. Each public method returns a supported PatchProxy result instead of
 * running its body, and the static methods pair AppMethodBeat.i with .o under one number per
 * method before each exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogChangePaymentItemBinding implements ViewBinding {
  /**
   * Passed into every PatchProxy.proxy call of this class; nothing in the class sets it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed RelativeLayout here, unlike the LinearLayout roots of the dialog bindings, and returned
   * by getRoot and getRootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Called only from bind once each of the six children has been found.
   */
  private DialogChangePaymentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardImage, @NonNull TextView cardNumText, @NonNull TextView dateText,
      @NonNull RelativeLayout infoLayout, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardNumText = cardNumText;
    this.dateText = dateText;
    this.infoLayout = infoLayout;
    this.ivEdit = ivEdit;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    // An empty argument array and the instance identify this call; without a supported patch it
    // returns getRootLayout's root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21865, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static DialogChangePaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Paired with an AppMethodBeat.o before each of the two returns below.
    AppMethodBeat.i(2862);
    PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 21862,
        new Class[] {LayoutInflater.class});
    if (result.isSupported) {
      DialogChangePaymentItemBinding patched = (DialogChangePaymentItemBinding) result.result;
      AppMethodBeat.o(2862);
      return patched;
    }

    // A null parent with no attachment leaves the root free for the caller to place, for example
    // as a list row.
    DialogChangePaymentItemBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2862);
    return binding;
  }

  @NonNull
  public static DialogChangePaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2863);
    // The boolean becomes a Byte of 1 or 0 in the argument array while the declared types keep
    // boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 21863,
        new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      DialogChangePaymentItemBinding patched = (DialogChangePaymentItemBinding) result.result;
      AppMethodBeat.o(2863);
      return patched;
    }

    // attachToRoot is false so the result is the row's own root; the addView below attaches it
    // instead and needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogChangePaymentItemBinding binding = bind(root);
    AppMethodBeat.o(2863);
    return binding;
  }

  @NonNull
  public static DialogChangePaymentItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2864);
    PatchProxyResult result = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 21864,
        new Class[] {View.class});
    if (result.isSupported) {
      DialogChangePaymentItemBinding patched = (DialogChangePaymentItemBinding) result.result;
      AppMethodBeat.o(2864);
      return patched;
    }
    // After any break this holds the id of the lookup that returned null.
    int id;
    missingId: {
      // The ids are tried in the order cardImage, cardNumText, dateText, infoLayout, iv_edit,
      // iv_selected; if dateText is absent, id is left as ViewIds.dateText and the later views are
      // not looked up.
      id = ViewIds.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = ViewIds.cardNumText;
      TextView cardNumText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumText == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = ViewIds.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout; any other root type throws
      // ClassCastException at this cast.
      DialogChangePaymentItemBinding binding = new DialogChangePaymentItemBinding(
          (RelativeLayout) rootView, cardImage, cardNumText, dateText, infoLayout, ivEdit,
          ivSelected);
      AppMethodBeat.o(2864);
      return binding;
    }
    // getResourceName gives the failing id's full resource name, so the exception message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2864);
    throw e;
  }

  /**
   * Returns the root as a RelativeLayout and does not consult PatchProxy.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
