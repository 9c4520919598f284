/*
 * Binds the views of the dialog_bottom_plusbus_eticket layout: a root LinearLayout with a title,
 * and an "in" and an "out" group, each made of a LinearLayout section, a LinearLayout list and a
 * TPI18nTextView label. The no-parent inflate calls the three-argument inflate, which inflates the
 * layout, optionally attaches it and hands the root to bind. bind looks up all seven children in a
 * fixed order and builds the binding only if every one is found; otherwise it throws naming the
 * first missing id. Each public method can be replaced by a supported PatchProxy result, and the
 * static ones pair AppMethodBeat.i and .o with one number per method.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogBottomPlusbusEticketBinding implements ViewBinding {
  /**
   * Shared by the four PatchProxy.proxy calls of this class; nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the inflated root; callers reach it through getRoot or getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIn;

  @NonNull
  public final LinearLayout layoutInList;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final LinearLayout layoutOutList;

  @NonNull
  public final TPI18nTextView tvInText;

  @NonNull
  public final TPI18nTextView tvOutText;

  @NonNull
  public final TPI18nTextView tvTitle;

  /**
   * Reached only from bind, whose lookups have already produced each of the seven children.
   */
  private DialogBottomPlusbusEticketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIn, @NonNull LinearLayout layoutInList,
      @NonNull LinearLayout layoutOut, @NonNull LinearLayout layoutOutList,
      @NonNull TPI18nTextView tvInText, @NonNull TPI18nTextView tvOutText,
      @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.layoutIn = layoutIn;
    this.layoutInList = layoutInList;
    this.layoutOut = layoutOut;
    this.layoutOutList = layoutOutList;
    this.tvInText = tvInText;
    this.tvOutText = tvOutText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // An empty argument array and the instance itself identify this call to the proxy; a supported
    // result replaces getRootLayout's answer.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21857, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public static DialogBottomPlusbusEticketBinding inflate(@NonNull LayoutInflater inflater) {
    // Entered with AppMethodBeat.i, and each of the two returns below is preceded by the matching
    // .o call.
    AppMethodBeat.i(2856);
    PatchProxyResult result = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 21854,
        new Class[] {LayoutInflater.class});
    if (result.isSupported) {
      DialogBottomPlusbusEticketBinding patched = (DialogBottomPlusbusEticketBinding) result.result;
      AppMethodBeat.o(2856);
      return patched;
    }

    // Using a null parent and false means the returned root has no container and is not attached.
    DialogBottomPlusbusEticketBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2856);
    return binding;
  }

  @NonNull
  public static DialogBottomPlusbusEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2857);
    // attachToParent is packed as a Byte, 1 for true and 0 for false, because the proxy takes its
    // arguments as an Object array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 21855,
        new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      DialogBottomPlusbusEticketBinding patched = (DialogBottomPlusbusEticketBinding) result.result;
      AppMethodBeat.o(2857);
      return patched;
    }

    // attachToRoot is false here so that root is always the inflated layout; attachment happens by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_plusbus_eticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogBottomPlusbusEticketBinding binding = bind(root);
    AppMethodBeat.o(2857);
    return binding;
  }

  @NonNull
  public static DialogBottomPlusbusEticketBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2858);
    PatchProxyResult result = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 21856,
        new Class[] {View.class});
    if (result.isSupported) {
      DialogBottomPlusbusEticketBinding patched = (DialogBottomPlusbusEticketBinding) result.result;
      AppMethodBeat.o(2858);
      return patched;
    }
    // Left holding the id of the last lookup attempted, which after a break is the one that
    // returned null.
    int id;
    missingId: {
      // The lookups run in field order, layout_in first and tv_title last; if all but tv_out_text
      // exist, the loop of checks stops with id set to ViewIds.tv_out_text.
      id = ViewIds.layout_in;
      LinearLayout layoutIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutIn == null) {
        break missingId;
      }

      id = ViewIds.layout_in_list;
      LinearLayout layoutInList = ViewBindings.findChildViewById(rootView, id);
      if (layoutInList == null) {
        break missingId;
      }

      id = ViewIds.layout_out;
      LinearLayout layoutOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutOut == null) {
        break missingId;
      }

      id = ViewIds.layout_out_list;
      LinearLayout layoutOutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutList == null) {
        break missingId;
      }

      id = ViewIds.tv_in_text;
      TPI18nTextView tvInText = ViewBindings.findChildViewById(rootView, id);
      if (tvInText == null) {
        break missingId;
      }

      id = ViewIds.tv_out_text;
      TPI18nTextView tvOutText = ViewBindings.findChildViewById(rootView, id);
      if (tvOutText == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root is one; a different root type
      // throws ClassCastException.
      DialogBottomPlusbusEticketBinding binding = new DialogBottomPlusbusEticketBinding(
          (LinearLayout) rootView, layoutIn, layoutInList, layoutOut, layoutOutList, tvInText,
          tvOutText, tvTitle);
      AppMethodBeat.o(2858);
      return binding;
    }
    // Resolves the failing id to its resource name so the NullPointerException message identifies
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2858);
    throw e;
  }

  /**
   * Gives callers the root as a LinearLayout without the PatchProxy step that getRoot takes.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
