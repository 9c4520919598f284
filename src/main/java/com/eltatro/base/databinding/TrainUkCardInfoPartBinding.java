/*
 * Binds the RelativeLayout root of the train_uk_card_info_part layout and five children: two
 * ImageViews, two TextViews and a nested RelativeLayout. inflate(inflater) forwards with a null
 * parent and false. The three-argument inflate inflates the layout, attaches it only on request
 * and passes the root to bind. bind looks the children up in a fixed order and either constructs
 * the instance or throws a NullPointerException naming the first id not found. Every public method
 * except getRootLayout is first offered to PatchProxy with the static changeQuickRedirect and
 * bracketed by an AppMethodBeat.i/o pair.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TrainUkCardInfoPartBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Unlike the children, the root is private and reached only through getRoot or getRootLayout.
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

  private TrainUkCardInfoPartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardImage, @NonNull TextView cardNumText, @NonNull TextView dateText,
      @NonNull RelativeLayout infoLayout, @NonNull ImageView ivEdit) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardNumText = cardNumText;
    this.dateText = dateText;
    this.infoLayout = infoLayout;
    this.ivEdit = ivEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66560);
    // If the proxy result reports isSupported, the patched View is returned and getRootLayout is
    // never called.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        5686, new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66560);
      return patched;
    }
    RelativeLayout root = getRootLayout();
    AppMethodBeat.o(66560);
    return root;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static TrainUkCardInfoPartBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66557);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5683, new Class[]{LayoutInflater.class}, TrainUkCardInfoPartBinding.class);
    if (result.isSupported) {
      TrainUkCardInfoPartBinding patched = (TrainUkCardInfoPartBinding) result.result;
      AppMethodBeat.o(66557);
      return patched;
    }
    TrainUkCardInfoPartBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66557);
    return binding;
  }

  @NonNull
  public static TrainUkCardInfoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66558);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5684,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        TrainUkCardInfoPartBinding.class);
    if (result.isSupported) {
      TrainUkCardInfoPartBinding patched = (TrainUkCardInfoPartBinding) result.result;
      AppMethodBeat.o(66558);
      return patched;
    }
    // With attachToRoot false, a non-null parent only lends layout params. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.train_uk_card_info_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TrainUkCardInfoPartBinding binding = bind(root);
    AppMethodBeat.o(66558);
    return binding;
  }

  @NonNull
  public static TrainUkCardInfoPartBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66559);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5685, new Class[]{View.class}, TrainUkCardInfoPartBinding.class);
    if (result.isSupported) {
      TrainUkCardInfoPartBinding patched = (TrainUkCardInfoPartBinding) result.result;
      AppMethodBeat.o(66559);
      return patched;
    }
    int id;
    // Each null lookup breaks out to the throw below with id still holding the failed lookup's id,
    // so the order here decides which id is reported when several are absent.
    missingId: {
      // Resource ids here are snake_case while the fields use camelCase; each id maps to the field
      // assigned from its lookup.
      id = R.id.card_image;
      ImageView cardImage = (ImageView) rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_num_text;
      TextView cardNumText = (TextView) rootView.findViewById(id);
      if (cardNumText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = (RelativeLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. The nested infoLayout is a separate
      // child found by its own id, not the root.
      TrainUkCardInfoPartBinding binding = new TrainUkCardInfoPartBinding((RelativeLayout) rootView,
          cardImage, cardNumText, dateText, infoLayout, ivEdit);
      AppMethodBeat.o(66559);
      return binding;
    }
    // Example: if card_image, card_num_text and date_text are found but info_layout is not, id
    // equals R.id.info_layout and the message is the fixed prefix plus that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66559);
    throw e;
  }
}
