/*
 * Gives typed fields for the five child views of the dialog_first_order layout. Callers either
 * inflate the layout, which adds the root to a parent on request and then binds it, or call bind
 * on an existing root, which finds each view by id and throws a NullPointerException naming the
 * first id not found. Each of the four public methods first asks PatchProxy, and a supported
 * result is returned in place of the method's own work.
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

public final class DialogFirstOrderBinding implements ViewBinding {
  /**
   * Shared by all PatchProxy.proxy calls here; getRoot passes this and false, the static methods
   * null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TPI18nTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; within this class only bind builds instances, after finding all five views.
   */
  private DialogFirstOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage, @NonNull TextView tvContent, @NonNull TPI18nTextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        }, this, DialogFirstOrderBinding.changeQuickRedirect, false, 21909, new Class[]{});
        if (proxyResult.isSupported) {
          return (LinearLayout)proxyResult.result;
        } 
    return rootView;
  }

  @NonNull
  public static DialogFirstOrderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2895);

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        inflater}, null, DialogFirstOrderBinding.changeQuickRedirect, true, 21906, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
    DialogFirstOrderBinding instance = (DialogFirstOrderBinding)proxyResult.result;
    AppMethodBeat.o(2895);
    return instance;
  }
        // Delegates with a null parent and attachToParent false, so the root is left unattached.
        DialogFirstOrderBinding instance = inflate(inflater, null, false);
        AppMethodBeat.o(2895);
    return instance;
  }

  @NonNull
  public static DialogFirstOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2896);

    // The boolean goes in as a Byte of 1 or 0, while boolean.class stays in the Class array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, DialogFirstOrderBinding.changeQuickRedirect, true, 21907, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
    DialogFirstOrderBinding instance = (DialogFirstOrderBinding)proxyResult.result;
    AppMethodBeat.o(2896);
    return instance;
  }
        // Inflating with false keeps the returned View the layout root, not the parent, so bind
        // receives the right view; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_first_order, parent, false);
    // A null parent with this set to true fails at addView.
    if (attachToParent) {
        parent.addView(root);
    }
    DialogFirstOrderBinding instance= bind(root);
        AppMethodBeat.o(2896);
    return instance;
  }

  @NonNull
  public static DialogFirstOrderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2897);

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, DialogFirstOrderBinding.changeQuickRedirect, true, 21908, new Class[]{View.class});
        if (proxyResult.isSupported) {
      DialogFirstOrderBinding instance =(DialogFirstOrderBinding)proxyResult.result;
        AppMethodBeat.o(2897);
    return instance;
    }
    // Keeps the id of the view being looked up so a missing one can be reported below.
    int id;
    // Lookups run in field order and a break jumps straight to the throw with id holding the
    // failed lookup; for example, if iv_close and iv_image exist but tv_content does not, the
    // message names tv_content.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // Last lookup, reached only when the four ids before it were all found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

        // rootView must itself be a LinearLayout for this cast, or a ClassCastException is thrown
        // here.
        DialogFirstOrderBinding instance = new DialogFirstOrderBinding((LinearLayout) rootView, ivClose, ivImage, tvContent, tvOk, tvTitle);

        AppMethodBeat.o(2897);
      return instance;
    }
    // getResourceName turns the int id into its full name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException =  new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closed before the throw so the AppMethodBeat.i(2897) trace is paired on the exception path
    // as well.
    AppMethodBeat.o(2897);
    throw nullPointerException;
  }
}
