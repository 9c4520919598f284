/*
 * Wraps the train_uk_payment_info_part layout as a ViewBinding that holds its root RelativeLayout
 * and three child views. Both inflate overloads end in bind, which looks up each required child by
 * id and then builds the object through the private constructor, or throws if a child is absent.
 * Every public method first asks PatchProxy.proxy for a replacement and returns that result when
 * isSupported is set. Each method also brackets its work with AppMethodBeat.i and AppMethodBeat.o
 * using one number per method, and these two calls must stay paired on every return and throw
 * path.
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

public final class TrainUkPaymentInfoPartBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class. The static methods pass null
   * as the receiver and true as the static flag, while getRoot passes this and false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrImage;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView payTypeText;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null before calling it.
   */
  private TrainUkPaymentInfoPartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrImage, @NonNull RelativeLayout infoLayout,
      @NonNull TextView payTypeText) {
    this.rootView = rootView;
    this.arrImage = arrImage;
    this.infoLayout = infoLayout;
    this.payTypeText = payTypeText;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root typed as View. The actual field is
   * read through getRoot_2.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66564);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 5690, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View patched = (View) proxyResult.result;
      AppMethodBeat.o(66564);
      return patched;
    }
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(66564);
    return root;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static TrainUkPaymentInfoPartBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66561);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 5687, new Class[]{LayoutInflater.class},
        TrainUkPaymentInfoPartBinding.class);
    if (proxyResult.isSupported) {
      TrainUkPaymentInfoPartBinding patched = (TrainUkPaymentInfoPartBinding) proxyResult.result;
      AppMethodBeat.o(66561);
      return patched;
    }
    TrainUkPaymentInfoPartBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66561);
    return binding;
  }

  /**
   * Inflates with attachToRoot false, so the parent supplies only layout params, then adds the
   * view itself when attachToParent is set. A true flag therefore requires a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static TrainUkPaymentInfoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66562);
    // The boolean is boxed as a Byte holding 1 or 0 in the argument array, while the class array
    // still lists boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5688,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        TrainUkPaymentInfoPartBinding.class);
    if (proxyResult.isSupported) {
      TrainUkPaymentInfoPartBinding patched = (TrainUkPaymentInfoPartBinding) proxyResult.result;
      AppMethodBeat.o(66562);
      return patched;
    }
    View root = inflater.inflate(R.layout.train_uk_payment_info_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TrainUkPaymentInfoPartBinding binding = bind(root);
    AppMethodBeat.o(66562);
    return binding;
  }

  /**
   * Checks the children in the order arrImage, infoLayout, payTypeText and stops at the first
   * absent one. rootView must itself be a RelativeLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static TrainUkPaymentInfoPartBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66563);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 5689, new Class[]{View.class},
        TrainUkPaymentInfoPartBinding.class);
    if (proxyResult.isSupported) {
      TrainUkPaymentInfoPartBinding patched = (TrainUkPaymentInfoPartBinding) proxyResult.result;
      AppMethodBeat.o(66563);
      return patched;
    }
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      id = R.id.arrImage;
      ImageView arrImage = rootView.findViewById(id);
      if (arrImage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.payTypeText;
      TextView payTypeText = rootView.findViewById(id);
      if (payTypeText == null) {
        break missingId;
      }

      TrainUkPaymentInfoPartBinding binding = new TrainUkPaymentInfoPartBinding(
          (RelativeLayout) rootView, arrImage, infoLayout, payTypeText);
      AppMethodBeat.o(66563);
      return binding;
    }
    // Reached only by a break out of the labeled block. For example, if arrImage and infoLayout
    // are found but payTypeText is not, id still holds R.id.payTypeText and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Records the end marker before throwing, so the i/o pair stays balanced on the failure path
    // too.
    AppMethodBeat.o(66563);
    throw exception;
  }

  /**
   * Typed accessor that getRoot delegates to. It makes no proxy or tracing calls of its own.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }
}
