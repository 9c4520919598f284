/*
 * Gives typed fields for the seven child views of the dialog_feedback_coupon layout, whose root
 * must be a LinearLayout. inflate builds the tree, optionally adds it to a parent, then hands the
 * root to bind, which finds each view by id in a fixed order and throws a NullPointerException
 * naming the first missing id. Each of the four public methods first passes its arguments to
 * PatchProxy and returns the proxy's result when it is supported, skipping its own work.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.textview.VerticalTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogFeedbackCouponBinding implements ViewBinding {
  /**
   * Handed to each PatchProxy.proxy call in this class; getRoot passes this and false, while the
   * static methods pass null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nTextView btnOk;

  @NonNull
  public final LinearLayout lineBtnSure;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final VerticalTextView verticalText;

  /**
   * Private; within this class only bind creates instances, once all seven views have been found.
   */
  private DialogFeedbackCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView btnOk, @NonNull LinearLayout lineBtnSure,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvMessage, @NonNull TextView tvMessage2,
      @NonNull TextView tvPrice, @NonNull VerticalTextView verticalText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lineBtnSure = lineBtnSure;
    this.rlClose = rlClose;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
    this.tvPrice = tvPrice;
    this.verticalText = verticalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        }, this, DialogFeedbackCouponBinding.changeQuickRedirect, false, 21905, new Class[]{});
        if (proxyResult.isSupported) {
          return (LinearLayout)proxyResult.result;
        } 
    return rootView;
  }

  @NonNull
  public static DialogFeedbackCouponBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2892);

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        inflater}, null, DialogFeedbackCouponBinding.changeQuickRedirect, true, 21902, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
    DialogFeedbackCouponBinding instance = (DialogFeedbackCouponBinding)proxyResult.result;
    AppMethodBeat.o(2892);
    return instance;
  }
        // Same as the three-argument inflate with a null parent and attachToParent false.
        DialogFeedbackCouponBinding instance = inflate(inflater, null, false);
        AppMethodBeat.o(2892);
    return instance;
  }

  @NonNull
  public static DialogFeedbackCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2893);

    // attachToParent is boxed as a Byte of 1 or 0 in the argument array, while the Class array
    // still lists boolean.class for it.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, DialogFeedbackCouponBinding.changeQuickRedirect, true, 21903, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
    DialogFeedbackCouponBinding instance = (DialogFeedbackCouponBinding)proxyResult.result;
    AppMethodBeat.o(2893);
    return instance;
  }
        // Passing false here returns the layout root itself rather than parent, which is the view
        // bind expects; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_feedback_coupon, parent, false);
    // parent must not be null when this is true, since addView is called on it.
    if (attachToParent) {
        parent.addView(root);
    }
    // When attachToParent is true, the root has already been added to parent before bind checks
    // its views.
    DialogFeedbackCouponBinding instance= bind(root);
        AppMethodBeat.o(2893);
    return instance;
  }

  @NonNull
  public static DialogFeedbackCouponBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2894);

    // Checked before any lookup, so a supported result skips all id checks and the exception
    // below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, DialogFeedbackCouponBinding.changeQuickRedirect, true, 21904, new Class[]{View.class});
        if (proxyResult.isSupported) {
      DialogFeedbackCouponBinding instance =(DialogFeedbackCouponBinding)proxyResult.result;
        AppMethodBeat.o(2894);
    return instance;
    }
    // Keeps the id of the view being looked up so a missing one can be reported below.
    int id;
    // A break leaves the block and reaches the throw with id still set to the view that failed;
    // for example, with btn_ok and line_btn_sure found but rl_close absent, the message names
    // rl_close and the later four ids are never searched.
    missingId: {
      id = R.id.btn_ok;
      TPI18nTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.line_btn_sure;
      LinearLayout lineBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnSure == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.verticalText;
      // Checked last, so it is reported missing only after the six ids before it were all found.
      VerticalTextView verticalText = ViewBindings.findChildViewById(rootView, id);
      if (verticalText == null) {
        break missingId;
      }

        // The cast needs rootView to be a LinearLayout; any other type raises ClassCastException
        // here instead of the NullPointerException below.
        DialogFeedbackCouponBinding instance = new DialogFeedbackCouponBinding((LinearLayout) rootView, btnOk, lineBtnSure, rlClose, tvMessage, tvMessage2, tvPrice, verticalText);

        AppMethodBeat.o(2894);
      return instance;
    }
    // Converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException =  new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace opened with AppMethodBeat.i(2894) before the exception leaves, matching the
    // return path.
    AppMethodBeat.o(2894);
    throw nullPointerException;
  }
}
