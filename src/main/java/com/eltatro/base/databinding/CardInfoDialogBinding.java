/*
 * Connects the card_info_dialog layout to typed fields. inflate builds the view tree, can attach
 * it to a parent, and passes it to bind. bind looks up the cancel button, data layout and head
 * layout by ID and stores them with the RelativeLayout root. Each public method first calls
 * PatchProxy.proxy with the static changeQuickRedirect, and when the result is supported it
 * returns that result instead of running its own body. Every exit, including the throw in bind,
 * calls AppMethodBeat.o with the same number its method passed to AppMethodBeat.i.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class CardInfoDialogBinding implements ViewBinding {
  // Robust hot-fix hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RelativeLayout dialogHeadLayout;

  /**
   * Private, so instances come only from bind, after it has checked that none of the three views
   * is null.
   */
  private CardInfoDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull LinearLayout dataLayout, @NonNull RelativeLayout dialogHeadLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dataLayout = dataLayout;
    this.dialogHeadLayout = dialogHeadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(65896);
    // An instance call: it passes this, false for the static flag and an empty argument array, and
    // a supported result skips getRoot_2 entirely.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5022,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(65896);
      return patched;
    }
    // Returns the same object as getRoot_2, widened to View to meet the ViewBinding contract.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(65896);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static CardInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(65893);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5019,
        new Class[]{LayoutInflater.class}, CardInfoDialogBinding.class);
    if (result.isSupported) {
      CardInfoDialogBinding patched = (CardInfoDialogBinding) result.result;
      AppMethodBeat.o(65893);
      return patched;
    }
    // Same as inflating with a null parent and attach false, so the root takes no layout params
    // from any container.
    CardInfoDialogBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(65893);
    return binding;
  }

  @NonNull
  public static CardInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(65894);
    // The boolean goes into the Object array boxed as a Byte: true becomes 1 and false becomes 0.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5020,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CardInfoDialogBinding.class);
    if (result.isSupported) {
      CardInfoDialogBinding patched = (CardInfoDialogBinding) result.result;
      AppMethodBeat.o(65894);
      return patched;
    }
    // Inflates with attach false even when attaching is wanted, then adds the root by hand;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CardInfoDialogBinding binding = bind(root);
    AppMethodBeat.o(65894);
    return binding;
  }

  @NonNull
  public static CardInfoDialogBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(65895);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5021,
        new Class[]{View.class}, CardInfoDialogBinding.class);
    if (result.isSupported) {
      CardInfoDialogBinding patched = (CardInfoDialogBinding) result.result;
      AppMethodBeat.o(65895);
      return patched;
    }
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first ID
    // not found; the order is cancel_btn, data_layout, dialog_head_layout.
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.dialog_head_layout;
      RelativeLayout dialogHeadLayout = rootView.findViewById(id);
      if (dialogHeadLayout == null) {
        break missingId;
      }

      // bind needs a RelativeLayout root, and any other view type makes this cast throw
      // ClassCastException.
      CardInfoDialogBinding binding = new CardInfoDialogBinding((RelativeLayout) rootView, cancelBtn,
          dataLayout, dialogHeadLayout);
      AppMethodBeat.o(65895);
      return binding;
    }
    // Converts the numeric ID into its package:type/entry resource name, so a missing data_layout
    // produces a message ending in id/data_layout.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException error = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(65895);
    throw error;
  }
}
