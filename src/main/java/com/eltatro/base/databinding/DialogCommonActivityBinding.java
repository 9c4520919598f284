/*
 * Binds the dialog_common_activity layout, a LinearLayout root with three children (cancel, image,
 * sure), into one object with a public final field for each child. Both inflate overloads end in
 * bind, which looks up each child by id and either builds the binding or throws with the name of
 * the first id it could not find. Every public method first asks PatchProxy whether a replacement
 * is supported. If one is, the method returns that replacement's result instead of running its own
 * body.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogCommonActivityBinding implements ViewBinding {
  /**
   * Passed to each PatchProxy.proxy call in this class. It is static so the static factory methods
   * can use it as well as getRoot, and it holds null until something assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The layout root, returned by both getRootLayout and getRoot. bind casts the bound view to
   * LinearLayout, so binding a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nTextView cancel;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView sure;

  private DialogCommonActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView cancel, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.image = image;
    this.sure = sure;
  }

  /**
   * Each exit calls AppMethodBeat.o with the same number passed to AppMethodBeat.i on entry,
   * including the throwing exit, so every entry mark is paired with one exit mark.
   */
  @NonNull
  public static DialogCommonActivityBinding bind(@NonNull View view) {
    AppMethodBeat.i(2867);
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{view}, null, changeQuickRedirect, true, 21868, new Class[]{View.class});
    if (proxyResult.isSupported) {
      DialogCommonActivityBinding dialogCommonActivityBinding = (DialogCommonActivityBinding) proxyResult.result;
      AppMethodBeat.o(2867);
      return dialogCommonActivityBinding;
    } else {
      // Leaves the block with the id of the first missing view.
      int id;
      // Ids are checked in the order cancel, image, sure. For example, if cancel is found but
      // image is not, the break leaves id equal to R.id.image and sure is never looked up.
      missingId: {
        id = R.id.cancel;
        TPI18nTextView cancel = ViewBindings.findChildViewById(view, id);
        if (cancel == null) {
          break missingId;
        }

        id = R.id.image;
        AppCompatImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
          break missingId;
        }

        id = R.id.sure;
        AppCompatTextView sure = ViewBindings.findChildViewById(view, id);
        if (sure == null) {
          break missingId;
        }

        DialogCommonActivityBinding dialogCommonActivityBinding = new DialogCommonActivityBinding((LinearLayout) view, cancel,
                image, sure);
        AppMethodBeat.o(2867);
        return dialogCommonActivityBinding;
      }
      // The numeric id is turned into its resource name, so the message names the view instead of
      // showing an integer.
      String missingId = view.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // The exit mark is recorded before the throw, since the exception leaves the method before
      // any later line could run.
      AppMethodBeat.o(2867);
      throw npe;
    }
  }

  /**
   * Delegates with a null parent and no attaching, so the inflated root gets no layout params from
   * any parent.
   */
  @NonNull
  public static DialogCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2865);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21866, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      DialogCommonActivityBinding dialogCommonActivityBinding = (DialogCommonActivityBinding) proxyResult.result;
      AppMethodBeat.o(2865);
      return dialogCommonActivityBinding;
    }
    DialogCommonActivityBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2865);
    return binding;
  }

  @NonNull
  @Override
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21869, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static DialogCommonActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    AppMethodBeat.i(2866);
    // The boolean is boxed as a Byte holding 1 or 0 in the argument array, while its parameter
    // type is given as Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21867, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      DialogCommonActivityBinding dialogCommonActivityBinding = (DialogCommonActivityBinding) proxyResult.result;
      AppMethodBeat.o(2866);
      return dialogCommonActivityBinding;
    }
    // Inflated with false so that a given parent only supplies layout params, and attaching is
    // left to the next step. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the exception is thrown with root
    // already added to parent.
    DialogCommonActivityBinding binding = bind(root);
    AppMethodBeat.o(2866);
    return binding;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
