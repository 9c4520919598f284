/*
 * Binds the dialog_common_picture layout, a LinearLayout root whose btnOk is a TPI18nTextView,
 * alongside two image views and a plain TextView. The inflate overloads create the tree and pass
 * its root to bind. bind finds each child by id in order and builds the binding, or throws a
 * NullPointerException naming the first id that is absent. Before doing its own work, each public
 * method offers the call to PatchProxy and returns the proxy's result when isSupported is set.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DialogCommonPictureBinding implements ViewBinding {
  /**
   * Static hook given to every PatchProxy.proxy call, used by both the static factories and
   * getRoot.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Returned by getRootLayout and getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nTextView btnOk;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind constructs this, and only once every child lookup has returned non-null, so callers
   * can read the fields without null checks.
   */
  private DialogCommonPictureBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView btnOk, @NonNull ImageView ivCenter, @NonNull ImageView ivTop,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivCenter = ivCenter;
    this.ivTop = ivTop;
    this.tvMessage = tvMessage;
  }

  /**
   * Entry mark 2876 gets a matching exit mark on every way out: proxy return, normal return and
   * thrown exception.
   */
  @NonNull
  public static DialogCommonPictureBinding bind(@NonNull View view) {
    AppMethodBeat.i(2876);
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{view}, null, changeQuickRedirect, true, 21880, new Class[]{View.class});
    if (proxyResult.isSupported) {
      DialogCommonPictureBinding dialogCommonPictureBinding = (DialogCommonPictureBinding) proxyResult.result;
      AppMethodBeat.o(2876);
      return dialogCommonPictureBinding;
    } else {
      // Leaves the block with the id of the first missing view.
      int id;
      // Checked in the order btn_ok, iv_center, iv_top, tv_message. For instance, a layout lacking
      // only tv_message passes the first three lookups, then breaks with id equal to
      // R.id.tv_message.
      missingId: {
        id = R.id.btn_ok;
        // findChildViewById returns the view typed to the local, so a view with this id that is
        // not a TPI18nTextView fails with ClassCastException.
        TPI18nTextView btnOk = ViewBindings.findChildViewById(view, id);
        if (btnOk == null) {
          break missingId;
        }

        id = R.id.iv_center;
        ImageView ivCenter = ViewBindings.findChildViewById(view, id);
        if (ivCenter == null) {
          break missingId;
        }

        id = R.id.iv_top;
        ImageView ivTop = ViewBindings.findChildViewById(view, id);
        if (ivTop == null) {
          break missingId;
        }

        id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(view, id);
        if (tvMessage == null) {
          break missingId;
        }

        // Reached only with all four children found; the root view itself is stored as rootView.
        DialogCommonPictureBinding dialogCommonPictureBinding = new DialogCommonPictureBinding((LinearLayout) view, btnOk,
                ivCenter, ivTop, tvMessage);
        AppMethodBeat.o(2876);
        return dialogCommonPictureBinding;
      }
      // Turns the id left by the break into its resource name, so the message identifies which
      // view the layout lacks.
      String missingId = view.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // The exit mark must precede the throw, as no later line runs once the exception is raised.
      AppMethodBeat.o(2876);
      throw npe;
    }
  }

  /**
   * Delegates with a null parent and false, so the root is returned detached and without parent
   * layout params.
   */
  @NonNull
  public static DialogCommonPictureBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2874);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21878, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      DialogCommonPictureBinding dialogCommonPictureBinding = (DialogCommonPictureBinding) proxyResult.result;
      AppMethodBeat.o(2874);
      return dialogCommonPictureBinding;
    }
    DialogCommonPictureBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2874);
    return binding;
  }

  /**
   * Returns the same LinearLayout as getRootLayout, typed as View to fulfil ViewBinding.
   */
  @NonNull
  @Override
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21881, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static DialogCommonPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    AppMethodBeat.i(2875);
    // The flag is boxed as a Byte of 1 or 0, while Boolean.TYPE marks the parameter as a primitive
    // boolean.
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21879, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      DialogCommonPictureBinding dialogCommonPictureBinding = (DialogCommonPictureBinding) proxyResult.result;
      AppMethodBeat.o(2875);
      return dialogCommonPictureBinding;
    }
    // Passing false keeps parent to layout params only; the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.dialog_common_picture, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    // A missing child throws from bind at this point, possibly after root was already added to
    // parent.
    DialogCommonPictureBinding binding = bind(root);
    AppMethodBeat.o(2875);
    return binding;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
