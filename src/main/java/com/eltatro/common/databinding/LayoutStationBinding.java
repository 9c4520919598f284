/*
 * Binds the layout_station layout to an object holding its LinearLayout root and eleven child
 * views as final fields, most of them TPI18nTextView or TPIconFontView instances. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or call bind
 * on a view they already have. bind resolves every child by id before building the object and
 * throws a NullPointerException naming the first view it can't find. Each method first gives
 * PatchProxy a chance to supply the result, and the static ones mark entry and exit with
 * AppMethodBeat.
 */
package com.eltatro.common.databinding;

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
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding for {@link com.eltatro.train.R.layout#layout_station}.
 */
public final class LayoutStationBinding implements ViewBinding {
  /**
   * Static redirect target read by every PatchProxy.proxy call below; its content alone decides
   * whether a method body is skipped in favour of a patched result.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nTextView avoid;

  @NonNull
  public final TPIconFontView clear;

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup in bind;
   * splitLine is handled the same way.
   */
  @NonNull
  public final View fromLine;

  @NonNull
  public final TPI18nTextView fromTag;

  @NonNull
  public final TPI18nTextView fromText;

  @NonNull
  public final TPIconFontView ivSwitch;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TPI18nTextView toTag;

  @NonNull
  public final TPI18nTextView toText;

  @NonNull
  public final TPI18nTextView via;

  @NonNull
  public final LinearLayout viaAvoidLayout;

  /**
   * Only bind calls this, once all eleven children are resolved; keep the argument order in step
   * with the fields and with the lookups in bind.
   */
  private LayoutStationBinding(@NonNull LinearLayout rootView, @NonNull TPI18nTextView avoid,
      @NonNull TPIconFontView clear, @NonNull View fromLine, @NonNull TPI18nTextView fromTag,
      @NonNull TPI18nTextView fromText, @NonNull TPIconFontView ivSwitch, @NonNull View splitLine,
      @NonNull TPI18nTextView toTag, @NonNull TPI18nTextView toText, @NonNull TPI18nTextView via,
      @NonNull LinearLayout viaAvoidLayout) {
    this.rootView = rootView;
    this.avoid = avoid;
    this.clear = clear;
    this.fromLine = fromLine;
    this.fromTag = fromTag;
    this.fromText = fromText;
    this.ivSwitch = ivSwitch;
    this.splitLine = splitLine;
    this.toTag = toTag;
    this.toText = toText;
    this.via = via;
    this.viaAvoidLayout = viaAvoidLayout;
  }

  /**
   * Instance method, so it passes this and false to PatchProxy, where the static methods pass null
   * and true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30240, new Class[0]);
    if (patchProxyResult.isSupported) {
      return (LinearLayout) patchProxyResult.result;
    }
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, delegating to the three-argument inflate.
   */
  @NonNull
  public static LayoutStationBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10409);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30237, new Class[]{LayoutInflater.class});
    if (patchProxyResult.isSupported) {
      LayoutStationBinding result = (LayoutStationBinding) patchProxyResult.result;
      AppMethodBeat.o(10409);
      return result;
    }
    LayoutStationBinding result1 = inflate(inflater, null, false);
    AppMethodBeat.o(10409);
    return result1;
  }

  @NonNull
  public static LayoutStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10410);
    // attachToParent is boxed as a Byte of 1 or 0 for the argument array, while Boolean.TYPE tells
    // the patch the declared parameter type.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 30238, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (patchProxyResult.isSupported) {
      LayoutStationBinding result = (LayoutStationBinding) patchProxyResult.result;
      AppMethodBeat.o(10410);
      return result;
    }
    // Attach stays false here because LayoutInflater returns the parent, not the inflated root,
    // when it attaches, and bind needs the root itself.
    View root = inflater.inflate(R.layout.layout_station, parent, false);
    // A true flag with a null parent fails on addView, so callers pass a parent whenever they ask
    // for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutStationBinding result1 = bind(root);
    AppMethodBeat.o(10410);
    return result1;
  }

  /**
   * rootView must be the LinearLayout root of this layout; the constructor call casts it after the
   * lookups.
   */
  @NonNull
  public static LayoutStationBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10411);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30239, new Class[]{View.class});
    if (patchProxyResult.isSupported) {
      LayoutStationBinding result = (LayoutStationBinding) patchProxyResult.result;
      AppMethodBeat.o(10411);
      return result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks here with id set to that view's id, skipping construction and
    // falling to the exception below.
    missingId: {
      id = R.id.avoid;
      TPI18nTextView avoid = ViewBindings.findChildViewById(rootView, id);
      if (avoid == null) {
        break missingId;
      }

      id = R.id.clear;
      TPIconFontView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.fromLine;
      View fromLine = ViewBindings.findChildViewById(rootView, id);
      if (fromLine == null) {
        break missingId;
      }

      id = R.id.fromTag;
      TPI18nTextView fromTag = ViewBindings.findChildViewById(rootView, id);
      if (fromTag == null) {
        break missingId;
      }

      id = R.id.fromText;
      TPI18nTextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      TPIconFontView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.toTag;
      TPI18nTextView toTag = ViewBindings.findChildViewById(rootView, id);
      if (toTag == null) {
        break missingId;
      }

      id = R.id.toText;
      TPI18nTextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.via;
      TPI18nTextView via = ViewBindings.findChildViewById(rootView, id);
      if (via == null) {
        break missingId;
      }

      id = R.id.via_avoid_layout;
      LinearLayout viaAvoidLayout = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidLayout == null) {
        break missingId;
      }

      // Built only after every lookup succeeded, so no field can be null.
      LayoutStationBinding result = new LayoutStationBinding((LinearLayout) rootView, avoid, clear,
          fromLine, fromTag, fromText, ivSwitch, splitLine, toTag, toText, via, viaAvoidLayout);
      AppMethodBeat.o(10411);
      return result;
    }
    // Converts the failing int id to its full resource name, such as the entry for via if that
    // view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The trace exit is recorded before the throw so entry and exit stay paired.
    NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10411);
    throw throwable;
  }
}
