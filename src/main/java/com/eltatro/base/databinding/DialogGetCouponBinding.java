/*
 * Gives typed fields for the ten child views of the dialog_get_coupon layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind: the one-argument form delegates with no
 * parent, and the three-argument form inflates, optionally adds the root to parent, then binds.
 * bind looks the ten ids up in a fixed order and throws a NullPointerException naming the first
 * missing one. Each of the four public methods first hands its arguments to PatchProxy and, when
 * the result is supported, returns it instead of doing its own work.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogGetCouponBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; getRoot passes this and false, the static
   * methods null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bg1;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView iconBusBounsTop;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout layoutCouponList;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TPI18nTextView tvMessage;

  @NonNull
  public final TPI18nTextView tvSubMessage;

  /**
   * Private; within this class only bind creates instances, after all ten views were found.
   */
  private DialogGetCouponBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bg1,
      @NonNull TextView btnConfirm, @NonNull LinearLayout content,
      @NonNull AppCompatImageView iconBusBounsTop, @NonNull AppCompatImageView ivTop,
      @NonNull LinearLayout layoutCouponList, @NonNull RelativeLayout layoutDelete,
      @NonNull ScrollView scrollView, @NonNull TPI18nTextView tvMessage,
      @NonNull TPI18nTextView tvSubMessage) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.iconBusBounsTop = iconBusBounsTop;
    this.ivTop = ivTop;
    this.layoutCouponList = layoutCouponList;
    this.layoutDelete = layoutDelete;
    this.scrollView = scrollView;
    this.tvMessage = tvMessage;
    this.tvSubMessage = tvSubMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        }, this, DialogGetCouponBinding.changeQuickRedirect, false, 21913, new Class[]{});
        if (proxyResult.isSupported) {
          return (LinearLayout)proxyResult.result;
        } 
    return rootView;
  }

  @NonNull
  public static DialogGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2898);

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        inflater}, null, DialogGetCouponBinding.changeQuickRedirect, true, 21910, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
    DialogGetCouponBinding instance = (DialogGetCouponBinding)proxyResult.result;
    AppMethodBeat.o(2898);
    return instance;
  }
        // Calls the three-argument form with a null parent and false, so nothing is attached.
        DialogGetCouponBinding instance = inflate(inflater, null, false);
        AppMethodBeat.o(2898);
    return instance;
  }

  @NonNull
  public static DialogGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2899);

    // attachToParent is boxed as a Byte of 1 or 0 for the argument array, while boolean.class is
    // kept in the Class array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, DialogGetCouponBinding.changeQuickRedirect, true, 21911, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
    DialogGetCouponBinding instance = (DialogGetCouponBinding)proxyResult.result;
    AppMethodBeat.o(2899);
    return instance;
  }
        // Passing false makes inflate return the layout root, not parent, which bind needs; a
        // non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.dialog_get_coupon, parent, false);
    // parent has to be non-null when this is true, because addView is called on it.
    if (attachToParent) {
        parent.addView(root);
    }
    // With attachToParent true, the root is already in parent when bind runs its checks, and stays
    // there if bind throws.
    DialogGetCouponBinding instance= bind(root);
        AppMethodBeat.o(2899);
    return instance;
  }

  @NonNull
  public static DialogGetCouponBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2900);

    // A supported result here returns before any lookup, so none of the ten ids is checked.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, DialogGetCouponBinding.changeQuickRedirect, true, 21912, new Class[]{View.class});
        if (proxyResult.isSupported) {
      DialogGetCouponBinding instance =(DialogGetCouponBinding)proxyResult.result;
        AppMethodBeat.o(2900);
    return instance;
    }
    // Keeps the id of the view being looked up so a missing one can be reported below.
    int id;
    // Lookups follow field order and a break goes straight to the throw with id set to the failed
    // one; for example, with the first five views found and layout_coupon_list absent, the message
    // names layout_coupon_list and the last four ids are never searched.
    missingId: {
      id = R.id.bg_1;
      RelativeLayout bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_bus_bouns_top;
      AppCompatImageView iconBusBounsTop = ViewBindings.findChildViewById(rootView, id);
      if (iconBusBounsTop == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_coupon_list;
      LinearLayout layoutCouponList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponList == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TPI18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sub_message;
      // Final lookup, reached only when the nine ids before it were all found.
      TPI18nTextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMessage == null) {
        break missingId;
      }

        // rootView must itself be a LinearLayout for this cast, or a ClassCastException is thrown
        // here instead of the NullPointerException below.
        DialogGetCouponBinding instance = new DialogGetCouponBinding((LinearLayout) rootView, bg1, btnConfirm, content, iconBusBounsTop, ivTop, layoutCouponList, layoutDelete, scrollView, tvMessage, tvSubMessage);

        AppMethodBeat.o(2900);
      return instance;
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException =  new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the AppMethodBeat.i(2900) trace before throwing, as the return path also does.
    AppMethodBeat.o(2900);
    throw nullPointerException;
  }
}
