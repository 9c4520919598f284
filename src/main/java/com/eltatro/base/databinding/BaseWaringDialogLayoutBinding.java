/*
 * Binds the warning dialog layout, exposing its content and title text views, an inner linear
 * layout and a button view of a custom class as final fields. Construction flows from the short
 * inflate to the full inflate, then to bind, which resolves every child by id or throws. The patch
 * proxy is consulted first in every public method, and when it reports support, its result
 * replaces the normal path. Static methods wrap their body in matching AppMethodBeat.i and o
 * calls, closing the trace on the patched, normal and failing exits.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class BaseWaringDialogLayoutBinding implements ViewBinding {
  // Hot-patch hook: when a patch is installed, calls are redirected to it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TPI18nButtonView okBtn;

  @NonNull
  public final TextView titleText;

  private BaseWaringDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout dialogLayout,
      @NonNull TPI18nButtonView okBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dialogLayout = dialogLayout;
    this.okBtn = okBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The receiver is this and the static flag false, with no arguments and an empty parameter
    // type array.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21793,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static BaseWaringDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2808);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21790,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      BaseWaringDialogLayoutBinding patched = (BaseWaringDialogLayoutBinding) result.result;
      AppMethodBeat.o(2808);
      return patched;
    }
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    BaseWaringDialogLayoutBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2808);
    return binding;
  }

  @NonNull
  public static BaseWaringDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2809);
    // The boolean travels to the proxy boxed as a Byte, 1 for true and 0 for false, while its
    // declared type stays boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 21791,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      BaseWaringDialogLayoutBinding patched = (BaseWaringDialogLayoutBinding) result.result;
      AppMethodBeat.o(2809);
      return patched;
    }
    // Attachment is always deferred to the explicit addView below; passing attachToParent true
    // with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.base_waring_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    BaseWaringDialogLayoutBinding binding = bind(root);
    AppMethodBeat.o(2809);
    return binding;
  }

  @NonNull
  public static BaseWaringDialogLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2810);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21792,
        new Class[]{View.class});
    if (result.isSupported) {
      BaseWaringDialogLayoutBinding patched = (BaseWaringDialogLayoutBinding) result.result;
      AppMethodBeat.o(2810);
      return patched;
    }
    int id;
    // The labelled block acts as a single failure exit: any null lookup breaks out with id still
    // holding the id just searched for, so contentText is reported before okBtn when both are
    // missing.
    missingId: {
      id = R.ViewIds.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.ViewIds.dialogLayout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.ViewIds.okBtn;
      TPI18nButtonView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after all four children resolve, so a root of another type
      // gives ClassCastException rather than the missing-view error.
      BaseWaringDialogLayoutBinding binding = new BaseWaringDialogLayoutBinding((LinearLayout) rootView,
          contentText, dialogLayout, okBtn, titleText);
      AppMethodBeat.o(2810);
      return binding;
    }
    // The message is the fixed prefix plus the resolved resource name; the trace end marker is
    // recorded before the exception leaves.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2810);
    throw exception;
  }
}
