/*
 * Wraps the dialog_common_coupon layout, a LinearLayout root with eight required children. These
 * are two image views, two inner LinearLayouts, a ScrollView and three TPI18nTextViews. inflate
 * builds the view tree and hands its root to bind. bind resolves every child by id in a fixed
 * order and stores them in final fields, or throws naming the first id it does not find. Each
 * public method lets PatchProxy answer first and uses the proxy's result whenever isSupported is
 * true.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

public final class DialogCommonCouponBinding implements ViewBinding {
  /**
   * Shared by the static bind and inflate calls and by the instance method getRoot, which is why
   * it is static rather than an instance field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Held privately and exposed through getRootLayout, typed as LinearLayout, and through getRoot,
   * typed as View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final ScrollView svCoupons;

  @NonNull
  public final TPI18nTextView tvButton;

  @NonNull
  public final TPI18nTextView tvContent;

  @NonNull
  public final TPI18nTextView tvHint;

  /**
   * Reachable only through bind, which calls it only after all eight lookups have returned
   * non-null views, so no field is ever null.
   */
  private DialogCommonCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull LinearLayout llContent, @NonNull LinearLayout llCoupons,
      @NonNull ScrollView svCoupons, @NonNull TPI18nTextView tvButton,
      @NonNull TPI18nTextView tvContent, @NonNull TPI18nTextView tvHint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.llCoupons = llCoupons;
    this.svCoupons = svCoupons;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
  }

  /**
   * The entry mark 2870 and its exit mark are recorded on all three paths: proxy result,
   * successful binding and missing view.
   */
  @NonNull
  public static DialogCommonCouponBinding bind(@NonNull View view) {
    AppMethodBeat.i(2870);
    // The proxy is called with a null target because the method is static, and with true as the
    // static flag; getRoot passes this and false instead.
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{view}, null, changeQuickRedirect, true, 21872, new Class[]{View.class});
    if (proxyResult.isSupported) {
      DialogCommonCouponBinding dialogCommonCouponBinding = (DialogCommonCouponBinding) proxyResult.result;
      AppMethodBeat.o(2870);
      return dialogCommonCouponBinding;
    } else {
      // Leaves the block with the id of the first missing view.
      int id;
      // Lookups run iv_close, iv_top, ll_content, ll_coupons, sv_coupons, tv_button, tv_content,
      // tv_hint. If, say, the first five are found but tv_button is absent, id is left at
      // R.id.tv_button and the last two lookups are skipped.
      missingId: {
        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose == null) {
          break missingId;
        }

        id = R.id.iv_top;
        ImageView ivTop = ViewBindings.findChildViewById(view, id);
        if (ivTop == null) {
          break missingId;
        }

        id = R.id.ll_content;
        LinearLayout llContent = ViewBindings.findChildViewById(view, id);
        if (llContent == null) {
          break missingId;
        }

        id = R.id.ll_coupons;
        LinearLayout llCoupons = ViewBindings.findChildViewById(view, id);
        if (llCoupons == null) {
          break missingId;
        }

        id = R.id.sv_coupons;
        ScrollView svCoupons = ViewBindings.findChildViewById(view, id);
        if (svCoupons == null) {
          break missingId;
        }

        id = R.id.tv_button;
        TPI18nTextView tvButton = ViewBindings.findChildViewById(view, id);
        if (tvButton == null) {
          break missingId;
        }

        id = R.id.tv_content;
        TPI18nTextView tvContent = ViewBindings.findChildViewById(view, id);
        if (tvContent == null) {
          break missingId;
        }

        id = R.id.tv_hint;
        TPI18nTextView tvHint = ViewBindings.findChildViewById(view, id);
        if (tvHint == null) {
          break missingId;
        }

        // The cast succeeds only when the passed view is a LinearLayout; each child was found
        // somewhere beneath it by ViewBindings.findChildViewById.
        DialogCommonCouponBinding dialogCommonCouponBinding = new DialogCommonCouponBinding((LinearLayout) view, ivClose,
                ivTop, llContent, llCoupons, svCoupons, tvButton, tvContent, tvHint);
        AppMethodBeat.o(2870);
        return dialogCommonCouponBinding;
      }
      // id still holds the value set just before the failing lookup, so the message names exactly
      // one view, the first one missing.
      String missingId = view.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(2870);
      throw npe;
    }
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false, so the result is
   * detached and its root has no layout params.
   */
  @NonNull
  public static DialogCommonCouponBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2868);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21870, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      DialogCommonCouponBinding dialogCommonCouponBinding = (DialogCommonCouponBinding) proxyResult.result;
      AppMethodBeat.o(2868);
      return dialogCommonCouponBinding;
    }
    DialogCommonCouponBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2868);
    return binding;
  }

  /**
   * Not wrapped in AppMethodBeat marks, but it still gives PatchProxy the first chance to supply
   * the root.
   */
  @NonNull
  @Override
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21873, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static DialogCommonCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    AppMethodBeat.i(2869);
    // Boolean.TYPE in the class array describes the primitive parameter, while the argument itself
    // travels as a Byte of 1 or 0.
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21871, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      DialogCommonCouponBinding dialogCommonCouponBinding = (DialogCommonCouponBinding) proxyResult.result;
      AppMethodBeat.o(2869);
      return dialogCommonCouponBinding;
    }
    // The parent is passed only for layout params, with attach false; adding to the parent is done
    // separately when requested.
    View root = inflater.inflate(R.layout.dialog_common_coupon, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    DialogCommonCouponBinding binding = bind(root);
    AppMethodBeat.o(2869);
    return binding;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
