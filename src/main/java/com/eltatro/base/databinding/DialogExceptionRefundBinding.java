/*
 * Gives typed fields for the three child views of the dialog_exception_refund layout. The inflate
 * overloads build the view tree and pass its root to bind, which looks each view up by id and
 * throws a NullPointerException naming the first one it cannot find. Each of the four public
 * methods first offers its call to PatchProxy and returns that result instead when it is
 * supported.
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
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogExceptionRefundBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call here; getRoot passes this and false, while the static
   * methods pass null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TPI18nTextView tvOk;

  /**
   * Private; within this class only bind calls it, and only after all three views were found.
   */
  private DialogExceptionRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView tvCancel, @NonNull TextView tvContent, @NonNull TPI18nTextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        }, this, DialogExceptionRefundBinding.changeQuickRedirect, false, 21901, new Class[]{});
        if (proxyResult.isSupported) {
          return (LinearLayout)proxyResult.result;
        } 
    return rootView;
  }

  @NonNull
  public static DialogExceptionRefundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2889);

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        inflater}, null, DialogExceptionRefundBinding.changeQuickRedirect, true, 21898, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
    DialogExceptionRefundBinding instance = (DialogExceptionRefundBinding)proxyResult.result;
    AppMethodBeat.o(2889);
    return instance;
  }
        // Delegates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        DialogExceptionRefundBinding instance = inflate(inflater, null, false);
        AppMethodBeat.o(2889);
    return instance;
  }

  @NonNull
  public static DialogExceptionRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2890);

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, DialogExceptionRefundBinding.changeQuickRedirect, true, 21899, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
    DialogExceptionRefundBinding instance = (DialogExceptionRefundBinding)proxyResult.result;
    AppMethodBeat.o(2890);
    return instance;
  }
        // Inflating with false still lets a non-null parent supply layout params, and keeps the
        // returned View the layout root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.dialog_exception_refund, parent, false);
    // parent must be non-null when this is true, as addView is called on it directly.
    if (attachToParent) {
        parent.addView(root);
    }
    DialogExceptionRefundBinding instance= bind(root);
        AppMethodBeat.o(2890);
    return instance;
  }

  @NonNull
  public static DialogExceptionRefundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2891);

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, DialogExceptionRefundBinding.changeQuickRedirect, true, 21900, new Class[]{View.class});
        if (proxyResult.isSupported) {
      DialogExceptionRefundBinding instance =(DialogExceptionRefundBinding)proxyResult.result;
        AppMethodBeat.o(2891);
    return instance;
    }
    // Keeps the id of the view being looked up so a missing one can be reported below.
    int id;
    // A break skips construction and falls through to the throw; lookups run in field order, so if
    // tv_cancel is found but tv_content is not, id holds R.id.tv_content when the message is
    // built.
    missingId: {
      id = R.id.tv_cancel;
      TPI18nTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TPI18nTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

        // The cast requires rootView itself to be a LinearLayout, or a ClassCastException is
        // thrown here.
        DialogExceptionRefundBinding instance = new DialogExceptionRefundBinding((LinearLayout) rootView, tvCancel, tvContent, tvOk);

        AppMethodBeat.o(2891);
      return instance;
    }
    // getResourceName gives the id's full resource name, so the message is readable rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException =  new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace opened by AppMethodBeat.i(2891) before throwing, as each return above also
    // does.
    AppMethodBeat.o(2891);
    throw nullPointerException;
  }
}
