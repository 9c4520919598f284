/*
 * Holds the five views of the activity_forget_verify_code layout: a confirm button, a code field,
 * a code error text, a send-again text and a plain text view, all under a LinearLayout root.
 * Inflation runs through the one-argument inflate, then the three-argument inflate, then bind.
 * bind is the only caller of the private constructor, so every field is non-null once an instance
 * exists. Each method but getRoot_2 lets a registered Robust patch answer first, and writes its
 * AppMethodBeat exit mark on every return or throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityForgetVerifyCodeBinding implements ViewBinding {
  /**
   * Static patch hook shared by all instances; it is consulted on each proxied call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView btnConfirm;

  @NonNull
  public final TPI18nEditTextView etCode;

  @NonNull
  public final TPI18nTextView tvCodeError;

  @NonNull
  public final TPI18nTextView tvSendAgain;

  @NonNull
  public final TPI18nTextView tvText;

  private ActivityForgetVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nButtonView btnConfirm, @NonNull TPI18nEditTextView etCode,
      @NonNull TPI18nTextView tvCodeError, @NonNull TPI18nTextView tvSendAgain,
      @NonNull TPI18nTextView tvText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.tvCodeError = tvCodeError;
    this.tvSendAgain = tvSendAgain;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Entry mark; the matching exit mark with the same number is written on both return paths
    // below.
    AppMethodBeat.i(73467);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14514, new Class[0], View.class);
    if (result.isSupported) {
      View view = (View) result.result;
      AppMethodBeat.o(73467);
      return view;
    }
    // The unpatched path hands back rootView through getRoot_2.
    LinearLayout linearLayout = getRoot_2();
    AppMethodBeat.o(73467);
    return linearLayout;
  }

  @NonNull
  public static ActivityForgetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(73464);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14511, new Class[]{LayoutInflater.class}, ActivityForgetVerifyCodeBinding.class);
    if (result.isSupported) {
      ActivityForgetVerifyCodeBinding binding = (ActivityForgetVerifyCodeBinding) result.result;
      AppMethodBeat.o(73464);
      return binding;
    }
    // Same as calling the three-argument form with no parent and no attaching.
    ActivityForgetVerifyCodeBinding binding = ActivityForgetVerifyCodeBinding.inflate(inflater, null, false);
    AppMethodBeat.o(73464);
    return binding;
  }

  @NonNull
  public static ActivityForgetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(73465);
    // Robust needs the argument values as an Object array plus their declared classes; the boolean
    // is boxed as a Byte.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14512, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityForgetVerifyCodeBinding.class);
    if (result.isSupported) {
      ActivityForgetVerifyCodeBinding binding = (ActivityForgetVerifyCodeBinding) result.result;
      AppMethodBeat.o(73465);
      return binding;
    }
    // Passing the parent supplies its layout params while false keeps the result as the layout
    // root itself; attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_forget_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached only after any requested attach, so a lookup failure there leaves the root
    // already added to the parent.
    ActivityForgetVerifyCodeBinding binding = ActivityForgetVerifyCodeBinding.bind(root);
    AppMethodBeat.o(73465);
    return binding;
  }

  @NonNull
  public static ActivityForgetVerifyCodeBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(73466);
    // When a patch handles binding, no findViewById lookups happen at all.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14513, new Class[]{View.class}, ActivityForgetVerifyCodeBinding.class);
    if (result.isSupported) {
      ActivityForgetVerifyCodeBinding binding = (ActivityForgetVerifyCodeBinding) result.result;
      AppMethodBeat.o(73466);
      return binding;
    }

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if tv_code_error is
    // absent, btn_confirm and et_code are found, id becomes R.id.tv_code_error, and the break
    // reports that name.
    missingId: {
      id = R.id.btn_confirm;
      // findViewById searches the root and its whole subtree; if two views share this id, the
      // first one found is bound.
      TPI18nButtonView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_code;
      TPI18nEditTextView etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      TPI18nTextView tvCodeError = rootView.findViewById(id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tv_send_again;
      TPI18nTextView tvSendAgain = rootView.findViewById(id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TPI18nTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Every lookup succeeded here, so each argument passed is non-null, as the constructor's
      // annotations require.
      ActivityForgetVerifyCodeBinding binding = new ActivityForgetVerifyCodeBinding((LinearLayout) rootView,
          btnConfirm, etCode, tvCodeError, tvSendAgain, tvText);
      AppMethodBeat.o(73466);
      return binding;
    }
    // Reached only through a break, so id is always one of the five ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(73466);
    // An unchecked NullPointerException propagates to the caller of bind or inflate.
    throw exception;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
