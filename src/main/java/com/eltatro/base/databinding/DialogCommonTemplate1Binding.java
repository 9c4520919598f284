/*
 * Gives typed access to the five child views of the template dialog layout: two images and three
 * localized text views under a RelativeLayout root. Creation flows from the one-argument inflate
 * to the three-argument inflate and then to bind. Only bind calls the private constructor, and it
 * does so after every child has been found by ID. Each static method lets PatchProxy handle the
 * call when the proxy reports support, and otherwise runs its own body. Each brackets its work
 * with AppMethodBeat.i and AppMethodBeat.o sharing one number, and o runs before every return and
 * the throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
 * A view binding class for the layout R.layout.dialog_common_template_1.
 */
public final class DialogCommonTemplate1Binding implements ViewBinding {
    /**
     * Static redirect shared by inflate, the inflate overload and bind as their argument to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  /** The root view of this binding. */
  @NonNull
  private final RelativeLayout rootView;

  /** The view bindings. */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TPI18nTextView tvButton;

  @NonNull
  public final TPI18nTextView tvContent;

  @NonNull
  public final TPI18nTextView tvHint;

  /**
   * All six references are stored as given; bind guarantees none is null before calling this.
   */
  private DialogCommonTemplate1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull TPI18nTextView tvButton,
      @NonNull TPI18nTextView tvContent, @NonNull TPI18nTextView tvHint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2880);
    // When the proxy supports the call, its result is returned as is and the delegation below is
    // skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,21886,new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported){
      DialogCommonTemplate1Binding patched = (DialogCommonTemplate1Binding) proxyResult.result;
      AppMethodBeat.o(2880);
      return patched;
    }
    // Equivalent to inflating with no parent: the view is neither attached nor sized by a
    // container.
    DialogCommonTemplate1Binding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(2880);
    return inflate;
  }

  @NonNull
  public static DialogCommonTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2881);
    // The boolean is boxed as a Byte of 1 or 0 to fit the Object array, while Boolean.TYPE in the
    // Class array still names the primitive parameter.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent, new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,21887,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE});
    if (proxyResult.isSupported){
      DialogCommonTemplate1Binding patched = (DialogCommonTemplate1Binding) proxyResult.result;
      AppMethodBeat.o(2881);
      return patched;
    }
    // attach is always false here so the same root can be added by hand only when asked; if
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_common_template_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogCommonTemplate1Binding bind = bind(root);
    AppMethodBeat.o(2881);
    return bind;
  }

  @NonNull
  public static DialogCommonTemplate1Binding bind(@NonNull View rootView) {
    AppMethodBeat.i(2882);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,21888,new Class[]{View.class});
    if (proxyResult.isSupported){
      DialogCommonTemplate1Binding patched = (DialogCommonTemplate1Binding) proxyResult.result;
      AppMethodBeat.o(2882);
      return patched;
    }
    int id;
    // Each step writes id before searching, so a break out of this labeled block leaves the failed
    // ID in id; later views are not looked up once one fails.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TPI18nTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TPI18nTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TPI18nTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      DialogCommonTemplate1Binding dialogCommonTemplate1Binding = new DialogCommonTemplate1Binding((RelativeLayout) rootView, ivClose, ivTop, tvButton, tvContent, tvHint);
      AppMethodBeat.o(2882);
      return dialogCommonTemplate1Binding;
    }
    // getResourceName turns the numeric ID into its full resource name for the message, e.g. a
    // missing tv_hint is reported by the name of R.id.tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2882);
    throw  e;
  }
}
