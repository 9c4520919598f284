/*
 * Binds the image edit container layout to typed fields. The bind method looks up each required
 * child of an inflated root in a fixed order, stores each one in a final field through the private
 * constructor, and throws on the first one that is absent. Both inflate overloads inflate the
 * layout, optionally add it to a parent, and then hand the root to bind. Every method first calls
 * PatchProxy.proxy with the shared changeQuickRedirect, and returns that result instead of running
 * its own body when the result reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.DragView;
import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.MosaicView;
import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.PaintView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewEditContainerBinding implements ViewBinding {
  /**
   * Every method in the class reads this field and passes it to its PatchProxy.proxy call. A
   * method runs its own body only when the returned result is not supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * This is the inflated root that getRoot returns. The bind method casts it to RelativeLayout, so
   * a root of any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final DragView dragView;

  @NonNull
  public final IconFontView editCancel;

  @NonNull
  public final IconFontView editMosaic;

  @NonNull
  public final I18nTextView editOk;

  @NonNull
  public final IconFontView editPaint;

  @NonNull
  public final IconFontView editText;

  @NonNull
  public final IconFontView editUndo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MosaicView mosaicView;

  @NonNull
  public final PaintView paintView;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private IbuBaseviewViewEditContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull DragView dragView,
      @NonNull IconFontView editCancel, @NonNull IconFontView editMosaic,
      @NonNull I18nTextView editOk, @NonNull IconFontView editPaint,
      @NonNull IconFontView editText, @NonNull IconFontView editUndo,
      @NonNull LinearLayout llBottom, @NonNull MosaicView mosaicView,
      @NonNull PaintView paintView, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.dragView = dragView;
    this.editCancel = editCancel;
    this.editMosaic = editMosaic;
    this.editOk = editOk;
    this.editPaint = editPaint;
    this.editText = editText;
    this.editUndo = editUndo;
    this.llBottom = llBottom;
    this.mosaicView = mosaicView;
    this.paintView = paintView;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The empty Object and Class arrays describe a call with no arguments, matching this method's
    // signature.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17991,
        new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewEditContainerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17988,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewEditContainerBinding) result.result;
    }
    // Passing a null parent means the root's layout attributes get no parent to produce layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewEditContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type array still
    // lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 17989,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewEditContainerBinding) result.result;
    }
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params. Attaching is done by hand below, so the returned root is always the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.ibu_baseview_view_edit_container, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewEditContainerBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17990,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewEditContainerBinding) result.result;
    }
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the constructor and leaves id holding the failed
    // lookup. For example, if container_view, drag_view, edit_cancel and edit_mosaic are found but
    // edit_ok is not, id is edit_ok, the remaining seven lookups never run, and the message names
    // edit_ok.
    missingId: {
      id = R.ViewIds.container_view;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id, and each null check turns that into the missing-view path.
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.ViewIds.drag_view;
      DragView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.ViewIds.edit_cancel;
      IconFontView editCancel = ViewBindings.findChildViewById(rootView, id);
      if (editCancel == null) {
        break missingId;
      }

      id = R.ViewIds.edit_mosaic;
      IconFontView editMosaic = ViewBindings.findChildViewById(rootView, id);
      if (editMosaic == null) {
        break missingId;
      }

      id = R.ViewIds.edit_ok;
      I18nTextView editOk = ViewBindings.findChildViewById(rootView, id);
      if (editOk == null) {
        break missingId;
      }

      id = R.ViewIds.edit_paint;
      IconFontView editPaint = ViewBindings.findChildViewById(rootView, id);
      if (editPaint == null) {
        break missingId;
      }

      id = R.ViewIds.edit_text;
      IconFontView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.ViewIds.edit_undo;
      IconFontView editUndo = ViewBindings.findChildViewById(rootView, id);
      if (editUndo == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.ViewIds.mosaic_view;
      MosaicView mosaicView = ViewBindings.findChildViewById(rootView, id);
      if (mosaicView == null) {
        break missingId;
      }

      id = R.ViewIds.paint_view;
      PaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.ViewIds.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups have returned views.
      return new IbuBaseviewViewEditContainerBinding((RelativeLayout) rootView, containerView,
          dragView, editCancel, editMosaic, editOk, editPaint, editText, editUndo, llBottom,
          mosaicView, paintView, rlTop);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
