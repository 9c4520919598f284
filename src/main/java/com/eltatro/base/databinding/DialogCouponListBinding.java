/*
 * Collects the five child views of the coupon list dialog layout into final fields under a
 * RelativeLayout root. A scroll view, a linear container, two localized buttons and a plain
 * TextView message are among them. The short inflate calls the long inflate with no parent. The
 * long inflate inflates the layout, attaches it only on request and passes the root to bind. bind
 * looks up each child by ID and throws if any is absent. PatchProxy gets the first chance at every
 * static call, and each static method opens and closes an AppMethodBeat pair with its own number.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding class for the layout R.layout.dialog_coupon_list.
 */
public final class DialogCouponListBinding implements ViewBinding {
      /**
       * Static redirect that every factory method passes to PatchProxy.proxy before running its
       * own body.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
  /** The root view of this binding. */
  @NonNull
  private final RelativeLayout rootView;

  /** The view bindings. */
  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final ScrollView svCoupons;

  @NonNull
  public final TPI18nTextView tvButton1;

  @NonNull
  public final TPI18nTextView tvButton2;

  /**
   * Declared as a plain TextView, unlike the two buttons, so bind looks it up with that type.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * Private so that instances come only through bind, which has already checked each view.
   */
  private DialogCouponListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCoupons, @NonNull ScrollView svCoupons,
      @NonNull TPI18nTextView tvButton1, @NonNull TPI18nTextView tvButton2,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llCoupons = llCoupons;
    this.svCoupons = svCoupons;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2883);
    // A supported proxy result short-circuits the method, but AppMethodBeat.o still runs before
    // returning so the trace pair stays balanced.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,21890,new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported){
      DialogCouponListBinding patched = (DialogCouponListBinding) proxyResult.result;
      AppMethodBeat.o(2883);
      return patched;
    }
    // A null parent and no attach leave the inflated root free-standing for the caller to place.
    DialogCouponListBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(2883);
    return inflate;
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2884);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent, new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,21891,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE});
    if (proxyResult.isSupported){
      DialogCouponListBinding patched = (DialogCouponListBinding) proxyResult.result;
      AppMethodBeat.o(2884);
      return patched;
    }
    // Inflating with parent supplies layout params without attaching; the addView below does the
    // attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogCouponListBinding bind = bind(root);
    AppMethodBeat.o(2884);
    return bind;
  }

  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2885);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,21892,new Class[]{View.class});
    if (proxyResult.isSupported){
      DialogCouponListBinding patched = (DialogCouponListBinding) proxyResult.result;
      AppMethodBeat.o(2885);
      return patched;
    }
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id naming
    // that view, and the remaining lookups are skipped.
    missingId: {
      // Lookup order matters only for which ID is reported: if both ll_coupons and tv_message are
      // absent, the message names ll_coupons.
      id = R.id.ll_coupons;
      LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.sv_coupons;
      ScrollView svCoupons = ViewBindings.findChildViewById(rootView, id);
      if (svCoupons == null) {
        break missingId;
      }

      id = R.id.tv_button1;
      TPI18nTextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button2;
      TPI18nTextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout; a layout with another root type fails here with
      // ClassCastException rather than the missing-view exception.
      DialogCouponListBinding dialogCouponListBinding = new DialogCouponListBinding((RelativeLayout) rootView, llCoupons, svCoupons, tvButton1,
          tvButton2, tvMessage);
      AppMethodBeat.o(2885);
      return dialogCouponListBinding;
    }
    // The numeric ID is turned into its resource name so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2885);
    throw  e;
  }
}
