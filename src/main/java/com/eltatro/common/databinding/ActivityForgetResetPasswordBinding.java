/*
 * Binds the four views of the activity_forget_reset_password layout (a confirm button, a
 * new-password field, an eye icon and a password error text) under a LinearLayout root. The
 * one-argument inflate calls the three-argument inflate, which inflates the layout and passes its
 * root to bind. bind finds each child by id and builds an immutable holder. Every method except
 * getRoot_2 first asks Robust's PatchProxy for a replacement result and brackets its work with
 * matching AppMethodBeat entry and exit marks.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nEditTextView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityForgetResetPasswordBinding implements ViewBinding {
  /**
   * PatchProxy.proxy reads this on every call; when the result's isSupported is false the method
   * runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView btnConfirm;

  @NonNull
  public final TPI18nEditTextView etNewPassword;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TPI18nTextView tvPasswordError;

  /**
   * Private, so instances come only from bind, after bind has found every argument in the layout.
   */
  private ActivityForgetResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nButtonView btnConfirm, @NonNull TPI18nEditTextView etNewPassword,
      @NonNull ImageView ivEye, @NonNull TPI18nTextView tvPasswordError) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etNewPassword = etNewPassword;
    this.ivEye = ivEye;
    this.tvPasswordError = tvPasswordError;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(73463);
    // If a patch supplies the result it is returned as is, but the exit mark is still written
    // first so entry and exit stay paired.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14510, new Class[0], View.class);
    if (result.isSupported) {
      View view = (View) result.result;
      AppMethodBeat.o(73463);
      return view;
    }
    // Returns the same object as getRoot_2, widened to View.
    LinearLayout linearLayout = getRoot_2();
    AppMethodBeat.o(73463);
    return linearLayout;
  }

  @NonNull
  public static ActivityForgetResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(73460);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14507, new Class[]{LayoutInflater.class}, ActivityForgetResetPasswordBinding.class);
    if (result.isSupported) {
      ActivityForgetResetPasswordBinding binding = (ActivityForgetResetPasswordBinding) result.result;
      AppMethodBeat.o(73460);
      return binding;
    }
    // A null parent and false mean the root gets no parent layout params and is not added to any
    // view group.
    ActivityForgetResetPasswordBinding binding = ActivityForgetResetPasswordBinding.inflate(inflater, null, false);
    AppMethodBeat.o(73460);
    return binding;
  }

  @NonNull
  public static ActivityForgetResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(73461);
    // The boolean travels boxed as a Byte of 1 or 0, while Boolean.TYPE records its declared type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14508, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityForgetResetPasswordBinding.class);
    if (result.isSupported) {
      ActivityForgetResetPasswordBinding binding = (ActivityForgetResetPasswordBinding) result.result;
      AppMethodBeat.o(73461);
      return binding;
    }
    // Always inflates with false: with true, LayoutInflater would return the parent rather than
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_forget_reset_password, parent, false);
    // Attaching needs a non-null parent; true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityForgetResetPasswordBinding binding = ActivityForgetResetPasswordBinding.bind(root);
    AppMethodBeat.o(73461);
    return binding;
  }

  @NonNull
  public static ActivityForgetResetPasswordBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(73462);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14509, new Class[]{View.class}, ActivityForgetResetPasswordBinding.class);
    if (result.isSupported) {
      ActivityForgetResetPasswordBinding binding = (ActivityForgetResetPasswordBinding) result.result;
      AppMethodBeat.o(73462);
      return binding;
    }

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id holding the missing view's id. Falling through returns early, so the code
    // after the block runs only when a lookup failed.
    missingId: {
      id = R.id.btn_confirm;
      TPI18nButtonView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      TPI18nEditTextView etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TPI18nTextView tvPasswordError = rootView.findViewById(id);
      if (tvPasswordError == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here, even though every child was found.
      ActivityForgetResetPasswordBinding binding = new ActivityForgetResetPasswordBinding((LinearLayout) rootView, btnConfirm,
          etNewPassword, ivEye, tvPasswordError);
      AppMethodBeat.o(73462);
      return binding;
    }
    // The failed id is turned into its qualified resource name, so the message names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Written before the throw so the trace stays balanced on the failure path.
    AppMethodBeat.o(73462);
    throw exception;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
