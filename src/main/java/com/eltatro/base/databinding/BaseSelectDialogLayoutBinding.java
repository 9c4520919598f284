/*
 * Gives callers typed access to the select dialog layout's six required child views: two buttons,
 * two text views, a nested linear layout and a plain view. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout and passes its root to bind. bind looks up
 * each child by id and builds the holder with final fields. Each public method first offers the
 * call to the patch proxy and returns the patched result when it is supported. Each static method
 * pairs an AppMethodBeat.i call with an o call carrying the same number on every exit path,
 * including the throwing one.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class BaseSelectDialogLayoutBinding implements ViewBinding {
  // Hot-patch hook: when a patch is installed, calls are redirected to it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to LinearLayout
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final View line;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView titleText;

  private BaseSelectDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView contentText, @NonNull LinearLayout dialogLayout, @NonNull View line,
      @NonNull Button okBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentText = contentText;
    this.dialogLayout = dialogLayout;
    this.line = line;
    this.okBtn = okBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Being an instance method, it passes this as the receiver and false, while the static
    // factories pass null and true; getRoot has no trace markers.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21789,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static BaseSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2805);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21786,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      BaseSelectDialogLayoutBinding patched = (BaseSelectDialogLayoutBinding) result.result;
      AppMethodBeat.o(2805);
      return patched;
    }
    // With a null parent and no attachment, the inflated root gets no layout params from a parent
    // and is not added to any view.
    BaseSelectDialogLayoutBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2805);
    return binding;
  }

  @NonNull
  public static BaseSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2806);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 21787,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      BaseSelectDialogLayoutBinding patched = (BaseSelectDialogLayoutBinding) result.result;
      AppMethodBeat.o(2806);
      return patched;
    }
    // The inflater never attaches the view itself; the parent is passed only so the root's layout
    // params are built from it. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.base_select_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    BaseSelectDialogLayoutBinding binding = bind(root);
    AppMethodBeat.o(2806);
    return binding;
  }

  @NonNull
  public static BaseSelectDialogLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2807);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21788,
        new Class[]{View.class});
    if (result.isSupported) {
      BaseSelectDialogLayoutBinding patched = (BaseSelectDialogLayoutBinding) result.result;
      AppMethodBeat.o(2807);
      return patched;
    }
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first missing
    // view. Lookups run in field order, so if both okBtn and titleText are absent, the error names
    // okBtn.
    missingId: {
      id = R.ViewIds.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.ViewIds.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.ViewIds.dialogLayout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six children were found; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      BaseSelectDialogLayoutBinding binding = new BaseSelectDialogLayoutBinding((LinearLayout) rootView,
          cancelBtn, contentText, dialogLayout, line, okBtn, titleText);
      AppMethodBeat.o(2807);
      return binding;
    }
    // getResourceName turns the numeric id into its resource name for the message, and o runs
    // before the throw so the trace stays balanced.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2807);
    throw exception;
  }
}
