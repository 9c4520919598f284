/*
 * Wraps layout_pay_wallet_view in a typed handle with a LinearLayout root and three required
 * children: two TPI18nTextViews, tv_wallet_balance and tv_wallet_pay_amount, and the
 * TPI18CheckBoxView wallet_checkbox. Both inflate overloads end in bind, which resolves the
 * children one after another. bind builds the binding only when all three are found, and otherwise
 * throws a NullPointerException naming the first missing id. Every method first offers the call to
 * PatchProxy.proxy with changeQuickRedirect and returns that result when it reports isSupported.
 * The static methods pair AppMethodBeat.i and AppMethodBeat.o under one id on each exit path.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18CheckBoxView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayWalletViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * All three children are resolved by bind before construction, so none of these fields holds
   * null.
   */
  @NonNull
  public final TPI18nTextView tvWalletBalance;

  @NonNull
  public final TPI18nTextView tvWalletPayAmount;

  @NonNull
  public final TPI18CheckBoxView walletCheckbox;

  private LayoutPayWalletViewBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView tvWalletBalance, @NonNull TPI18nTextView tvWalletPayAmount,
      @NonNull TPI18CheckBoxView walletCheckbox) {
    this.rootView = rootView;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletPayAmount = tvWalletPayAmount;
    this.walletCheckbox = walletCheckbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33531, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // Returns the stored LinearLayout root unless a supported PatchProxy result is returned
    // instead.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutPayWalletViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11771);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33528, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      LayoutPayWalletViewBinding result = (LayoutPayWalletViewBinding) proxyResult.result;
      AppMethodBeat.o(11771);
      return result;
    }
    // Delegates with a null parent and attachToParent false, leaving the new root detached.
    LayoutPayWalletViewBinding encodeResult = inflate(inflater, null, false);
    AppMethodBeat.o(11771);
    return encodeResult;
  }

  @NonNull
  public static LayoutPayWalletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11772);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33529, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      LayoutPayWalletViewBinding proxied = (LayoutPayWalletViewBinding) proxyResult.result;
      AppMethodBeat.o(11772);
      return proxied;
    }
    // attachToRoot is false so root is the layout's own LinearLayout, which bind casts; attaching
    // is done below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pay_wallet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutPayWalletViewBinding result = bind(root);
    AppMethodBeat.o(11772);
    return result;
  }

  @NonNull
  public static LayoutPayWalletViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11773);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33530, new Class[]{View.class});
    if (proxyResult.isSupported) {
      LayoutPayWalletViewBinding result = (LayoutPayWalletViewBinding) proxyResult.result;
      AppMethodBeat.o(11773);
      return result;
    }
    int id;
    // Order decides the reported id. With balance and pay amount present but the checkbox absent,
    // the first two checks pass and id becomes R.id.wallet_checkbox; with every child absent, only
    // R.id.tv_wallet_balance is reported.
    missingId: {
      TPI18nTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, R.id.tv_wallet_balance);
      if (tvWalletBalance == null) {
        id = R.id.tv_wallet_balance;
        break missingId;
      }
      TPI18nTextView tvWalletPayAmount = ViewBindings.findChildViewById(rootView, R.id.tv_wallet_pay_amount);
      if (tvWalletPayAmount == null) {
        id = R.id.tv_wallet_pay_amount;
        break missingId;
      }
      TPI18CheckBoxView walletCheckbox = ViewBindings.findChildViewById(rootView, R.id.wallet_checkbox);
      if (walletCheckbox == null) {
        id = R.id.wallet_checkbox;
        break missingId;
      }
      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      LayoutPayWalletViewBinding result = new LayoutPayWalletViewBinding((LinearLayout) rootView, tvWalletBalance, tvWalletPayAmount, walletCheckbox);
      AppMethodBeat.o(11773);
      return result;
    }
    // getResourceName yields the package:id/entry form, so the checkbox case above ends the
    // message with ":id/wallet_checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException encodeResult = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11773);
    throw encodeResult;
  }
}
