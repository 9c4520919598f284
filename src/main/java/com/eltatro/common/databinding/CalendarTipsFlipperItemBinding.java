/*
 * Binds the calendar_tips_flipper_item layout, a ConstraintLayout root holding two image views and
 * a text view, to typed fields. Inflation flows from the one-argument inflate to the
 * three-argument one and then to bind. bind looks up the three children by id and throws
 * NullPointerException naming the first missing one. Every method lets PatchProxy, given the
 * shared static changeQuickRedirect, supply the result when it reports isSupported. The static
 * methods pair AppMethodBeat.i with AppMethodBeat.o on each return and throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class CalendarTipsFlipperItemBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only through bind, which checks every lookup for null first, so these three fields are
   * never null once a binding exists.
   */
  @NonNull
  public final ImageView ivTipsLeft;

  @NonNull
  public final ImageView ivTipsRight;

  @NonNull
  public final TPI18nTextView tipsMessage;

  /**
   * ivTipsLeft and ivTipsRight share a type, so swapping them in bind's constructor call would
   * compile and bind each image to the other field.
   */
  private CalendarTipsFlipperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTipsLeft, @NonNull ImageView ivTipsRight,
      @NonNull TPI18nTextView tipsMessage) {
    this.rootView = rootView;
    this.ivTipsLeft = ivTipsLeft;
    this.ivTipsRight = ivTipsRight;
    this.tipsMessage = tipsMessage;
  }

  /**
   * Passes this and false to the proxy; a supported result is cast to ConstraintLayout and
   * returned in place of rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        30028, new Class[0]);
    if (result.isSupported) {
      return (ConstraintLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static CalendarTipsFlipperItemBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10250);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 30025, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      CalendarTipsFlipperItemBinding patched = (CalendarTipsFlipperItemBinding) result.result;
      AppMethodBeat.o(10250);
      return patched;
    }
    // No parent is given, so the item's root is returned unattached.
    CalendarTipsFlipperItemBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10250);
    return binding;
  }

  @NonNull
  public static CalendarTipsFlipperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10251);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 30026,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      CalendarTipsFlipperItemBinding patched = (CalendarTipsFlipperItemBinding) result.result;
      AppMethodBeat.o(10251);
      return patched;
    }
    // Inflating with attachToRoot false returns the item's own root. Adding it to parent manually
    // keeps that reference, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_tips_flipper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CalendarTipsFlipperItemBinding binding = bind(root);
    AppMethodBeat.o(10251);
    return binding;
  }

  @NonNull
  public static CalendarTipsFlipperItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10252);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 30027, new Class[]{View.class});
    if (result.isSupported) {
      CalendarTipsFlipperItemBinding patched = (CalendarTipsFlipperItemBinding) result.result;
      AppMethodBeat.o(10252);
      return patched;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With three lookups, a layout lacking only tips_message passes the first two and breaks on
    // the third, and the message names tips_message's resource.
    missingId: {
      id = R.ViewIds.iv_tips_left;
      ImageView ivTipsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsLeft == null) {
        break missingId;
      }

      id = R.ViewIds.iv_tips_right;
      ImageView ivTipsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsRight == null) {
        break missingId;
      }

      id = R.ViewIds.tips_message;
      TPI18nTextView tipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipsMessage == null) {
        break missingId;
      }

      // Casting here requires the inflated root to be a ConstraintLayout.
      CalendarTipsFlipperItemBinding binding = new CalendarTipsFlipperItemBinding(
          (ConstraintLayout) rootView, ivTipsLeft,
          ivTipsRight, tipsMessage);
      AppMethodBeat.o(10252);
      return binding;
    }
    // getResourceName turns the failing id into package:type/entry form; it throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10252);
    throw e;
  }
}
