/*
 * Binds the view_expandable layout: a RelativeLayout root with two required FrameLayout children,
 * a content container and a header container, found by ID. Callers either inflate the layout,
 * which goes through bind, or hand an existing root to bind directly. Each method first offers the
 * call to PatchProxy and returns its result if supported; otherwise the static methods run their
 * normal path between AppMethodBeat entry and exit calls.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * @see ViewExpandableBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see ViewExpandableBinding#inflate(android.view.LayoutInflater)
 * @see ViewExpandableBinding#bind(android.view.View)
 */
public final class ViewExpandableBinding implements ViewBinding {
  /**
   * Shared static hook handed to every PatchProxy.proxy call in the class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Exposed through getRoot; bind casts the root to RelativeLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout viewExpandableContentLayout;

  @NonNull
  public final FrameLayout viewExpandableHeaderlayout;

  /**
   * Only bind constructs this, after both lookups returned non-null.
   */
  private ViewExpandableBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout viewExpandableContentLayout,
      @NonNull FrameLayout viewExpandableHeaderlayout) {
    this.rootView = rootView;
    this.viewExpandableContentLayout = viewExpandableContentLayout;
    this.viewExpandableHeaderlayout = viewExpandableHeaderlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // If the hook handles the call, its value is returned instead of the root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22311,
        new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ViewExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // Opens the trace pair closed by AppMethodBeat.o on each return path.
    AppMethodBeat.i(3197);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        22308, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ViewExpandableBinding patched = (ViewExpandableBinding) result.result;
      AppMethodBeat.o(3197);
      return patched;
    }
    // Inflates with no parent and without attaching.
    ViewExpandableBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3197);
    return binding;
  }

  @NonNull
  public static ViewExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3198);
    // The boolean argument is packed as a Byte of 1 or 0; the Class array still names
    // boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22309,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ViewExpandableBinding patched = (ViewExpandableBinding) result.result;
      AppMethodBeat.o(3198);
      return patched;
    }
    // Passing false keeps the returned view as the layout root; when attachToParent is true the
    // root is added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.view_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewExpandableBinding binding = bind(root);
    AppMethodBeat.o(3198);
    return binding;
  }

  @NonNull
  public static ViewExpandableBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3199);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        22310, new Class[]{View.class});
    if (result.isSupported) {
      ViewExpandableBinding patched = (ViewExpandableBinding) result.result;
      AppMethodBeat.o(3199);
      return patched;
    }
    // Each lookup stores its ID in id first, so leaving the block keeps the ID of the missing
    // view.
    int id;
    missingId: {
      id = R.id.view_expandable_contentLayout;
      FrameLayout viewExpandableContentLayout =
          ViewBindings.findChildViewById(rootView, R.id.view_expandable_contentLayout);
      if (viewExpandableContentLayout == null) {
        break missingId;
      }

      // Checked after the content layout; if both are absent, the content layout's ID is reported.
      id = R.id.view_expandable_headerlayout;
      FrameLayout viewExpandableHeaderlayout =
          ViewBindings.findChildViewById(rootView, R.id.view_expandable_headerlayout);
      if (viewExpandableHeaderlayout == null) {
        break missingId;
      }

      // Runs only when both FrameLayouts were found.
      ViewExpandableBinding binding = new ViewExpandableBinding((RelativeLayout) rootView,
          viewExpandableContentLayout, viewExpandableHeaderlayout);
      AppMethodBeat.o(3199);
      return binding;
    }
    // The message gives the full resource name of the missing ID; the exit marker runs before the
    // throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(3199);
    throw exception;
  }
}
