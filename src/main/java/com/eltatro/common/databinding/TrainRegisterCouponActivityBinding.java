/*
 * Holds typed references to four views under a LinearLayout root: two TPI18nButtonView buttons, a
 * TextInputEditText and a TextInputLayout. Both inflate overloads build
 * R.layout.train_register_coupon_activity and pass the root to bind, which stops at the first view
 * it cannot find. In every method, a PatchProxy result marked supported replaces the normal body,
 * and each static method brackets its work with AppMethodBeat.i and o calls that carry a matching
 * number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TrainRegisterCouponActivityBinding implements ViewBinding {

  /**
   * Static and shared by every instance, and passed to each PatchProxy.proxy call in this class;
   * nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView applyCodeBtn;

  @NonNull
  public final TextInputEditText inviteCodeEdit;

  @NonNull
  public final TextInputLayout inviteCodeLayout;

  @NonNull
  public final TPI18nButtonView noApplyCodeBtn;

  /**
   * Private, so every instance is created by bind after all four lookups have succeeded.
   */
  private TrainRegisterCouponActivityBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView applyCodeBtn, @NonNull TextInputEditText inviteCodeEdit, @NonNull TextInputLayout inviteCodeLayout, @NonNull TPI18nButtonView noApplyCodeBtn) {
    this.rootView = rootView;
    this.applyCodeBtn = applyCodeBtn;
    this.inviteCodeEdit = inviteCodeEdit;
    this.inviteCodeLayout = inviteCodeLayout;
    this.noApplyCodeBtn = noApplyCodeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // If the proxy result is marked supported, it is cast to LinearLayout and returned instead of
    // the stored root.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30300, new Class[]{});
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static TrainRegisterCouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10454);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30297, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      TrainRegisterCouponActivityBinding patchedBinding = (TrainRegisterCouponActivityBinding) proxyResult.result;
      AppMethodBeat.o(10454);
      return patchedBinding;
    }
    // Delegates with a null parent and no attaching, so the returned root is detached.
    TrainRegisterCouponActivityBinding trainRegisterCouponActivityBinding = inflate(inflater, null, false);
    AppMethodBeat.o(10454);
    return trainRegisterCouponActivityBinding;
  }

  @NonNull
  public static TrainRegisterCouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10455);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30298, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      TrainRegisterCouponActivityBinding patchedBinding = (TrainRegisterCouponActivityBinding) proxyResult.result;
      AppMethodBeat.o(10455);
      return patchedBinding;
    }
    // Inflating with attach set to false keeps the returned view equal to the layout's own root,
    // which bind needs for its lookups and its LinearLayout cast.
    View root = inflater.inflate(R.layout.train_register_coupon_activity, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    TrainRegisterCouponActivityBinding trainRegisterCouponActivityBinding = TrainRegisterCouponActivityBinding.bind(root);
    AppMethodBeat.o(10455);
    return trainRegisterCouponActivityBinding;
  }

  @NonNull
  public static TrainRegisterCouponActivityBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10456);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30299, new Class[]{View.class});
    if (proxyResult.isSupported) {
      TrainRegisterCouponActivityBinding patchedBinding = (TrainRegisterCouponActivityBinding) proxyResult.result;
      AppMethodBeat.o(10456);
      return patchedBinding;
    }
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order and the first miss wins. If inviteCodeLayout is absent, id was
      // last set to ViewIds.inviteCodeLayout, so the message names that resource and not the two
      // views found before it.
      id = ViewIds.applyCodeBtn;
      TPI18nButtonView applyCodeBtn = ViewBindings.findChildViewById(rootView, ViewIds.applyCodeBtn);
      if (applyCodeBtn == null) {
        break missingId;
      }

      id = ViewIds.inviteCodeEdit;
      // The edit text and its layout are each looked up from the root on their own; nothing here
      // checks that one sits inside the other.
      TextInputEditText inviteCodeEdit = ViewBindings.findChildViewById(rootView, ViewIds.inviteCodeEdit);
      if (inviteCodeEdit == null) {
        break missingId;
      }

      id = ViewIds.inviteCodeLayout;
      TextInputLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, ViewIds.inviteCodeLayout);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.noApplyCodeBtn;
      TPI18nButtonView noApplyCodeBtn = ViewBindings.findChildViewById(rootView, ViewIds.noApplyCodeBtn);
      if (noApplyCodeBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      TrainRegisterCouponActivityBinding trainRegisterCouponActivityBinding = new TrainRegisterCouponActivityBinding((LinearLayout) rootView, applyCodeBtn, inviteCodeEdit, inviteCodeLayout, noApplyCodeBtn);
      AppMethodBeat.o(10456);
      return trainRegisterCouponActivityBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(
              missingId));
    // The o call runs before the throw so that the i call made on entry is still matched.
    AppMethodBeat.o(10456);
    throw exception;
  }
}
