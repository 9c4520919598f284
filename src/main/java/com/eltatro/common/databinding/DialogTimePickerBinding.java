/*
 * Gives typed access to the dialog_time_picker layout: a close icon, a confirm text view and a
 * TimePicker under a LinearLayout root. inflate creates the tree, optionally attaches it to a
 * parent, and passes the root to bind, which resolves the three children by ID or throws naming
 * the first one missing. Every public method lets PatchProxy take over the call first and, if it
 * does, returns the proxy's result without running its own body. AppMethodBeat.i and
 * AppMethodBeat.o bracket each static factory on every return and throw path.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogTimePickerBinding implements ViewBinding {
  /**
   * Patch hook consulted by all four PatchProxy.proxy calls below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPIconFontView closeButton;

  @NonNull
  public final TPI18nTextView confirmButton;

  @NonNull
  public final TimePicker timePicker;

  private DialogTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TPIconFontView closeButton, @NonNull TPI18nTextView confirmButton,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot is the only instance method, so it passes this with the static flag false; otherwise
    // it hands back the stored LinearLayout.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30048, new Class[0]);
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10265);
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30045, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      DialogTimePickerBinding  result = (DialogTimePickerBinding ) proxyResult.result;
      AppMethodBeat.o(10265);
      return result;
    }
    // The one-argument form is the same as inflating with a null parent and no attach, so the
    // returned root has no layout params from a parent.
    DialogTimePickerBinding result = inflate(inflater, null, false);
    AppMethodBeat.o(10265);
    return result;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10266);
    Object[] objects = new Object[3];
    objects[0] = inflater;
    objects[1] = parent;
    // Primitive boolean cannot sit in Object[] directly, so it is boxed as a Byte holding 1 for
    // true and 0 for false.
    objects[2] = new Byte(attachToParent ? (byte) 1 : (byte) 0);
    PatchProxyResult proxyResult =  PatchProxy.proxy(objects, null, changeQuickRedirect, true, 30046, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      DialogTimePickerBinding  result = (DialogTimePickerBinding ) proxyResult.result;
      AppMethodBeat.o(10266);
      return result;
    }
    // Inflation never attaches here; attaching is done by addView afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogTimePickerBinding result = bind(root);
    AppMethodBeat.o(10266);
    return result;
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10267);
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30047, new Class[]{View.class});
    if (proxyResult.isSupported) {
      DialogTimePickerBinding  result = (DialogTimePickerBinding ) proxyResult.result;
      AppMethodBeat.o(10267);
      return result;
    }

    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that caused it
    // for the error below.
    missingId: {
      id = R.ViewIds.closeButton;
      TPIconFontView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.confirmButton;
      TPI18nTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a LinearLayout or the
      // cast fails.
      DialogTimePickerBinding result = new DialogTimePickerBinding((LinearLayout) rootView,
          closeButton, confirmButton, timePicker);
      AppMethodBeat.o(10267);
      return result;
    }
    // Example: a tree with closeButton and confirmButton but no timePicker breaks on the last
    // check, so the message ends with the timePicker resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10267);
    throw e;
  }
}
