/*
 * Binds the message box layout, whose root is itself a relative layout exposed both as the root
 * and as the messageBox field. The factories follow the same chain: the short inflate calls the
 * full inflate, which calls bind, and bind finds the count and text views, the icon view and the
 * tip image by id. Each public method defers to the patch proxy when it reports support. Each
 * static method pairs AppMethodBeat.i with a matching o call on every return and on the throw.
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
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.messagecenter.messageview.CtripMessagePressImageView;

public final class CommonMessageBoxBinding implements ViewBinding {
  // Hot-patch hook: when a patch is installed, calls are redirected to it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Same object as messageBox; both point to the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot return the same
   * view.
   */
  @NonNull
  public final RelativeLayout messageBox;

  @NonNull
  public final TextView messageBoxCount;

  @NonNull
  public final CtripMessagePressImageView messageBoxIcon;

  @NonNull
  public final TextView messageBoxText;

  @NonNull
  public final ImageView messageBoxTip;

  private CommonMessageBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageBox, @NonNull TextView messageBoxCount,
      @NonNull CtripMessagePressImageView messageBoxIcon, @NonNull TextView messageBoxText,
      @NonNull ImageView messageBoxTip) {
    this.rootView = rootView;
    this.messageBox = messageBox;
    this.messageBoxCount = messageBoxCount;
    this.messageBoxIcon = messageBoxIcon;
    this.messageBoxText = messageBoxText;
    this.messageBoxTip = messageBoxTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // As an instance call it passes this and false; no trace markers surround it.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21801,
        new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static CommonMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2814);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21798,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      CommonMessageBoxBinding patched = (CommonMessageBoxBinding) result.result;
      AppMethodBeat.o(2814);
      return patched;
    }
    CommonMessageBoxBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2814);
    return binding;
  }

  @NonNull
  public static CommonMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2815);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 21799,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      CommonMessageBoxBinding patched = (CommonMessageBoxBinding) result.result;
      AppMethodBeat.o(2815);
      return patched;
    }
    // The view is inflated unattached and added by hand below, with layout params taken from the
    // parent when one is given; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.common_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CommonMessageBoxBinding binding = bind(root);
    AppMethodBeat.o(2815);
    return binding;
  }

  @NonNull
  public static CommonMessageBoxBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2816);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21800,
        new Class[]{View.class});
    if (result.isSupported) {
      CommonMessageBoxBinding patched = (CommonMessageBoxBinding) result.result;
      AppMethodBeat.o(2816);
      return patched;
    }
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked.
      RelativeLayout messageBox = (RelativeLayout) rootView;

      // Each id is stored before its search so a break reports the view that was missing; lookups
      // run count, icon, text, tip, and the first absent one in that order is named.
      id = R.ViewIds.message_box_count;
      TextView messageBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxCount == null) {
        break missingId;
      }

      id = R.ViewIds.message_box_icon;
      CtripMessagePressImageView messageBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxIcon == null) {
        break missingId;
      }

      id = R.ViewIds.message_box_text;
      TextView messageBoxText = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxText == null) {
        break missingId;
      }

      id = R.ViewIds.message_box_tip;
      ImageView messageBoxTip = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxTip == null) {
        break missingId;
      }

      // The root is cast a second time and passed alongside messageBox, so both constructor
      // arguments are the same view.
      CommonMessageBoxBinding binding = new CommonMessageBoxBinding((RelativeLayout) rootView, messageBox,
          messageBoxCount, messageBoxIcon, messageBoxText, messageBoxTip);
      AppMethodBeat.o(2816);
      return binding;
    }
    // The thrown exception names the missing view's resource name after the fixed prefix; o is
    // called first so the trace closes even on failure.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2816);
    throw exception;
  }
}
