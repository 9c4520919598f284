/*
 * Wraps the activity_forget_verify_email layout: a send-code button, an email field and an email
 * error text under a LinearLayout root. A caller either inflates the layout through the inflate
 * overloads, which end in bind, or calls bind directly on a view that has already been inflated.
 * bind fails fast with a NullPointerException that names the first id it could not find. Before
 * doing its own work, each entry point asks Robust's PatchProxy whether a patch replaces it, and
 * records matching AppMethodBeat entry and exit marks.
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

public final class ActivityForgetVerifyEmailBinding implements ViewBinding {
  /**
   * When PatchProxy reports no supported patch through this hook, the normal method body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView btnSendCode;

  @NonNull
  public final TPI18nEditTextView etEmail;

  @NonNull
  public final TPI18nTextView tvEmailError;

  /**
   * Only bind calls this, and only with views it has already null-checked.
   */
  private ActivityForgetVerifyEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nButtonView btnSendCode, @NonNull TPI18nEditTextView etEmail,
      @NonNull TPI18nTextView tvEmailError) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etEmail = etEmail;
    this.tvEmailError = tvEmailError;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(73471);
    // Instance call, so this is passed as the receiver and false marks the method as not static.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14518, new Class[0], View.class);
    if (result.isSupported) {
      View view = (View) result.result;
      AppMethodBeat.o(73471);
      return view;
    }
    LinearLayout linearLayout = getRoot_2();
    AppMethodBeat.o(73471);
    return linearLayout;
  }

  @NonNull
  public static ActivityForgetVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(73468);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14515, new Class[]{LayoutInflater.class}, ActivityForgetVerifyEmailBinding.class);
    if (result.isSupported) {
      ActivityForgetVerifyEmailBinding binding = (ActivityForgetVerifyEmailBinding) result.result;
      AppMethodBeat.o(73468);
      return binding;
    }
    // With no parent the root view gets no layout params from one.
    ActivityForgetVerifyEmailBinding binding = ActivityForgetVerifyEmailBinding.inflate(inflater, null, false);
    AppMethodBeat.o(73468);
    return binding;
  }

  @NonNull
  public static ActivityForgetVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(73469);
    // The trailing true tells PatchProxy the method is static, which is why the receiver passed is
    // null.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14516, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityForgetVerifyEmailBinding.class);
    if (result.isSupported) {
      ActivityForgetVerifyEmailBinding binding = (ActivityForgetVerifyEmailBinding) result.result;
      AppMethodBeat.o(73469);
      return binding;
    }
    // Inflating with false keeps the return value as the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_forget_verify_email, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any binding.
      parent.addView(root);
    }
    ActivityForgetVerifyEmailBinding binding = ActivityForgetVerifyEmailBinding.bind(root);
    AppMethodBeat.o(73469);
    return binding;
  }

  @NonNull
  public static ActivityForgetVerifyEmailBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(73470);
    // Proxy check first; a patch may return a binding without touching rootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14517, new Class[]{View.class}, ActivityForgetVerifyEmailBinding.class);
    if (result.isSupported) {
      ActivityForgetVerifyEmailBinding binding = (ActivityForgetVerifyEmailBinding) result.result;
      AppMethodBeat.o(73470);
      return binding;
    }

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block turns each null lookup into one shared error path after the block.
    missingId: {
      id = R.id.btn_send_code;
      TPI18nButtonView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      TPI18nEditTextView etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      // Three lookups in total; the last one here decides between returning a binding and
      // reporting tv_email_error.
      id = R.id.tv_email_error;
      TPI18nTextView tvEmailError = rootView.findViewById(id);
      if (tvEmailError == null) {
        break missingId;
      }

      // rootView must be the layout root LinearLayout; passing a child view fails at this cast or
      // at an earlier lookup.
      ActivityForgetVerifyEmailBinding binding = new ActivityForgetVerifyEmailBinding((LinearLayout) rootView,
          btnSendCode, etEmail, tvEmailError);
      AppMethodBeat.o(73470);
      return binding;
    }
    // Resources resolves the failed id to its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit mark is recorded before the exception leaves, matching the entry mark above.
    AppMethodBeat.o(73470);
    throw exception;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
