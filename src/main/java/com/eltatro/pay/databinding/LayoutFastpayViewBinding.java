/*
 * Wraps the two views of the layout_fastpay_view layout, a SwitchCompat and a text view, in typed,
 * non-null fields. The inflate methods inflate the layout and pass its root to bind, which looks
 * up both children in order and either builds the binding or throws, naming the first missing ID.
 * Each public method lets PatchProxy supply the result first, and the static methods bracket their
 * work with paired AppMethodBeat calls.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFastpayViewBinding implements ViewBinding {
  /**
   * Static handle read by each PatchProxy.proxy call below and shared by all instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TPI18nTextView tvFastPayText;

  /**
   * Only bind calls this, after both lookups returned non-null, so neither public field is ever
   * null.
   */
  private LayoutFastpayViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat switchButton, @NonNull TPI18nTextView tvFastPayText) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvFastPayText = tvFastPayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        33483, new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutFastpayViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11735);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 33480, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutFastpayViewBinding patched = (LayoutFastpayViewBinding) result.result;
      AppMethodBeat.o(11735);
      return patched;
    }
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    LayoutFastpayViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11735);
    return binding;
  }

  @NonNull
  public static LayoutFastpayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11736);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 33481,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutFastpayViewBinding patched = (LayoutFastpayViewBinding) result.result;
      AppMethodBeat.o(11736);
      return patched;
    }
    // attachToRoot is always false here; when attachToParent is true, the view is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fastpay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFastpayViewBinding binding = bind(root);
    AppMethodBeat.o(11736);
    return binding;
  }

  @NonNull
  public static LayoutFastpayViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11737);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 33482, new Class[]{View.class});
    if (result.isSupported) {
      LayoutFastpayViewBinding patched = (LayoutFastpayViewBinding) result.result;
      AppMethodBeat.o(11737);
      return patched;
    }
    int id;
    // id is set before each lookup, so a break leaves it at the ID that failed; if switchButton is
    // missing, tv_fastPay_text is never searched.
    missingId: {
      id = R.id.switchButton;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_fastPay_text;
      TPI18nTextView tvFastPayText = ViewBindings.findChildViewById(rootView, id);
      if (tvFastPayText == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws.
      LayoutFastpayViewBinding binding = new LayoutFastpayViewBinding((RelativeLayout) rootView,
          switchButton, tvFastPayText);
      AppMethodBeat.o(11737);
      return binding;
    }
    // The failed ID is turned into its resource name for the message, and AppMethodBeat.o runs
    // before the throw, so the bracket opened on entry is closed.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11737);
    throw e;
  }
}
