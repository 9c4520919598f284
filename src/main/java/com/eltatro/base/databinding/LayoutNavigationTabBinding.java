/*
 * Wraps the navigation tab layout in a holder that exposes its root and five child views as
 * fields, so callers do not repeat view lookups. Each method first asks the Robust patch proxy
 * whether a patch handles the call, and returns the patch's result if it does. Otherwise the
 * one-argument inflate calls the three-argument inflate, which inflates
 * R.layout.layout_navigation_tab and hands the root to bind. bind looks up each child by id and
 * throws on the first one that is absent, so a holder is built only when every view was found. The
 * static methods bracket their work with AppMethodBeat enter and exit calls that share a
 * per-method tag.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutNavigationTabBinding implements ViewBinding {
  // Hot-fix hook; a patch may take over any method below.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed only through getRoot, so a patch that takes over getRoot controls
   * which view callers receive.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TPLottieImageView ivIconAlt;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TPI18nTextView tvTag;

  @NonNull
  public final TPI18nTextView tvText;

  /**
   * Private, so instances come only from bind or from a patch; on the unpatched path, every field
   * is a view found in the bound tree.
   */
  private LayoutNavigationTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TPLottieImageView ivIconAlt, @NonNull ImageView ivPoint,
      @NonNull LinearLayout layoutContent, @NonNull TPI18nTextView tvTag,
      @NonNull TPI18nTextView tvText) {
    this.rootView = rootView;
    this.ivIconAlt = ivIconAlt;
    this.ivPoint = ivPoint;
    this.layoutContent = layoutContent;
    this.tvTag = tvTag;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // getRoot is an instance call with no arguments, so it passes empty arrays and this as the
    // receiver. Unlike the static methods, it is not bracketed by AppMethodBeat.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        22133, new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutNavigationTabBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3063);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 22130, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutNavigationTabBinding patched = (LayoutNavigationTabBinding) result.result;
      AppMethodBeat.o(3063);
      return patched;
    }
    // A null parent with attach false means the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    LayoutNavigationTabBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3063);
    return binding;
  }

  @NonNull
  public static LayoutNavigationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3064);
    // The boolean is boxed as a Byte of 1 or 0 to fit the Object array, while the Class array
    // still lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22131,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutNavigationTabBinding patched = (LayoutNavigationTabBinding) result.result;
      AppMethodBeat.o(3064);
      return patched;
    }
    // Passing the real parent with attachToRoot false lets the parent supply layout params, and
    // attaching is done separately below. Precondition: attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_navigation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutNavigationTabBinding binding = bind(root);
    AppMethodBeat.o(3064);
    return binding;
  }

  @NonNull
  public static LayoutNavigationTabBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3065);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 22132, new Class[]{View.class});
    if (result.isSupported) {
      LayoutNavigationTabBinding patched = (LayoutNavigationTabBinding) result.result;
      AppMethodBeat.o(3065);
      return patched;
    }
    // Leaving the block means the view with the current id is missing.
    int id;
    // id always holds the view being looked up, so after a break it names the first missing child
    // in lookup order. For example, if iv_point and tv_tag are both absent, the break at iv_point
    // leaves id = R.id.iv_point, and tv_tag is never checked.
    missingId: {
      id = R.id.iv_icon_alt;
      TPLottieImageView ivIconAlt = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAlt == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TPI18nTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TPI18nTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Any other root type fails with
      // ClassCastException, even when all five children were found.
      LayoutNavigationTabBinding binding = new LayoutNavigationTabBinding(
          (RelativeLayout) rootView, ivIconAlt, ivPoint, layoutContent, tvTag, tvText);
      AppMethodBeat.o(3065);
      return binding;
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/iv_point.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit marker is recorded before the throw, so the trace stays paired with the entry
    // marker at the top of bind.
    AppMethodBeat.o(3065);
    throw e;
  }
}
