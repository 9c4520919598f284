/*
 * Binds the dialog_common_net_picture layout, a LinearLayout with btnOk, ivCenter, ivTop and
 * tvMessage, into final fields so callers do not repeat id lookups. The two inflate overloads
 * funnel into bind, which checks the four ids in order and builds the binding only when all are
 * present. Otherwise bind throws a NullPointerException carrying the resource name of the first
 * missing id. Each public method runs its own body only when PatchProxy reports no supported
 * replacement.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DialogCommonNetPictureBinding implements ViewBinding {
  /**
   * Handed to every PatchProxy.proxy call here; being static, it serves the static factories and
   * getRoot alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Root of the bound layout; bind requires the passed view itself to be a LinearLayout because it
   * casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvMessage;

  private DialogCommonNetPictureBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView ivCenter, @NonNull ImageView ivTop, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivCenter = ivCenter;
    this.ivTop = ivTop;
    this.tvMessage = tvMessage;
  }

  /**
   * AppMethodBeat.i(2873) is matched by AppMethodBeat.o(2873) on the proxy path, the success path
   * and the throw path alike.
   */
  @NonNull
  public static DialogCommonNetPictureBinding bind(@NonNull View view) {
    AppMethodBeat.i(2873);
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{view}, null, changeQuickRedirect, true, 21876, new Class[]{View.class});
    if (proxyResult.isSupported) {
      DialogCommonNetPictureBinding dialogCommonNetPictureBinding = (DialogCommonNetPictureBinding) proxyResult.result;
      AppMethodBeat.o(2873);
      return dialogCommonNetPictureBinding;
    } else {
      // Leaves the block with the id of the first missing view.
      int id;
      // The order is btn_ok, iv_center, iv_top, tv_message. If btn_ok and iv_center exist but
      // iv_top does not, the block is left with id set to R.id.iv_top and tv_message is not
      // searched.
      missingId: {
        id = R.id.btn_ok;
        TextView btnOk = ViewBindings.findChildViewById(view, id);
        if (btnOk == null) {
          break missingId;
        }

        id = R.id.iv_center;
        ImageView ivCenter = ViewBindings.findChildViewById(view, id);
        if (ivCenter == null) {
          break missingId;
        }

        id = R.id.iv_top;
        ImageView ivTop = ViewBindings.findChildViewById(view, id);
        if (ivTop == null) {
          break missingId;
        }

        id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(view, id);
        if (tvMessage == null) {
          break missingId;
        }

        // Reached only when no break fired, so all four locals are non-null here.
        DialogCommonNetPictureBinding dialogCommonNetPictureBinding = new DialogCommonNetPictureBinding((LinearLayout) view, btnOk,
                ivCenter, ivTop, tvMessage);
        AppMethodBeat.o(2873);
        return dialogCommonNetPictureBinding;
      }
      // Converts the failing numeric id to its resource name for the exception message.
      String missingId = view.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // Recorded before the throw because the exception leaves the method without passing another
      // exit mark.
      AppMethodBeat.o(2873);
      throw npe;
    }
  }

  /**
   * A shortcut that passes a null parent and false, so the returned binding's root is detached and
   * carries no parent layout params.
   */
  @NonNull
  public static DialogCommonNetPictureBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2871);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21874, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      DialogCommonNetPictureBinding dialogCommonNetPictureBinding = (DialogCommonNetPictureBinding) proxyResult.result;
      AppMethodBeat.o(2871);
      return dialogCommonNetPictureBinding;
    }
    DialogCommonNetPictureBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2871);
    return binding;
  }

  /**
   * Hands back the same object as getRootLayout, typed as View for the ViewBinding contract.
   */
  @NonNull
  @Override
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21877, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static DialogCommonNetPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    AppMethodBeat.i(2872);
    // The primitive boolean is sent as a Byte of 1 or 0, and its declared type is given as
    // Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21875, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      DialogCommonNetPictureBinding dialogCommonNetPictureBinding = (DialogCommonNetPictureBinding) proxyResult.result;
      AppMethodBeat.o(2872);
      return dialogCommonNetPictureBinding;
    }
    // Inflating with false means parent contributes only layout params; attaching, if asked for,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.dialog_common_net_picture, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // If a child id is missing, bind throws here even though root may already be inside parent.
    DialogCommonNetPictureBinding binding = bind(root);
    AppMethodBeat.o(2872);
    return binding;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
