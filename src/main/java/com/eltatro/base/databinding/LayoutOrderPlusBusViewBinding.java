/*
 * Wraps the inflated order plus-bus layout and gives callers typed references to its nine child
 * views: four LinearLayouts, one RelativeLayout and four TPI18nTextViews. Callers get an instance
 * from inflate, which builds the view tree, or from bind, which looks up each child in an existing
 * tree; inflate always ends in bind. Each public method except getRoot_2 first offers its call to
 * PatchProxy and returns the patched result when one is supported. Each also pairs AppMethodBeat.i
 * with AppMethodBeat.o on every return or throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderPlusBusViewBinding implements ViewBinding {
  /**
   * Shared static hook read by each PatchProxy.proxy call in this class; nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Top-level LinearLayout of the layout; bind casts the passed view to this type, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is set once in the constructor and is non-null, because bind throws before
   * construction if any lookup comes back empty.
   */
  @NonNull
  public final LinearLayout layoutIn;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final LinearLayout layoutPlusbusIn;

  @NonNull
  public final LinearLayout layoutPlusbusOut;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final TPI18nTextView tvIn;

  @NonNull
  public final TPI18nTextView tvNotice;

  @NonNull
  public final TPI18nTextView tvOut;

  @NonNull
  public final TPI18nTextView tvPrice;

  private LayoutOrderPlusBusViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIn, @NonNull LinearLayout layoutOut,
      @NonNull LinearLayout layoutPlusbusIn, @NonNull LinearLayout layoutPlusbusOut,
      @NonNull RelativeLayout layoutPrice, @NonNull TPI18nTextView tvIn,
      @NonNull TPI18nTextView tvNotice, @NonNull TPI18nTextView tvOut,
      @NonNull TPI18nTextView tvPrice) {
    this.rootView = rootView;
    this.layoutIn = layoutIn;
    this.layoutOut = layoutOut;
    this.layoutPlusbusIn = layoutPlusbusIn;
    this.layoutPlusbusOut = layoutPlusbusOut;
    this.layoutPrice = layoutPrice;
    this.tvIn = tvIn;
    this.tvNotice = tvNotice;
    this.tvOut = tvOut;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66316);
    // PatchProxy is consulted before the body; when it reports isSupported, its result is returned
    // as-is and the code below is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5442,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66316);
      return patched;
    }
    // getRoot_2 returns the same rootView typed as LinearLayout, so both accessors hand out one
    // object.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(66316);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderPlusBusViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66313);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5439,
        new Class[]{LayoutInflater.class}, LayoutOrderPlusBusViewBinding.class);
    if (result.isSupported) {
      LayoutOrderPlusBusViewBinding patched = (LayoutOrderPlusBusViewBinding) result.result;
      AppMethodBeat.o(66313);
      return patched;
    }
    // Same as inflating with no parent and no attach, so the returned root has no layout parent.
    LayoutOrderPlusBusViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66313);
    return binding;
  }

  @NonNull
  public static LayoutOrderPlusBusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66314);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 5440,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutOrderPlusBusViewBinding.class);
    if (result.isSupported) {
      LayoutOrderPlusBusViewBinding patched = (LayoutOrderPlusBusViewBinding) result.result;
      AppMethodBeat.o(66314);
      return patched;
    }
    // attachToRoot is passed as false so inflate returns the layout root itself rather than the
    // parent; attaching, when asked, is then done by addView.
    View root = inflater.inflate(R.layout.layout_order_plus_bus_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutOrderPlusBusViewBinding binding = bind(root);
    AppMethodBeat.o(66314);
    return binding;
  }

  @NonNull
  public static LayoutOrderPlusBusViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66315);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5441,
        new Class[]{View.class}, LayoutOrderPlusBusViewBinding.class);
    if (result.isSupported) {
      LayoutOrderPlusBusViewBinding patched = (LayoutOrderPlusBusViewBinding) result.result;
      AppMethodBeat.o(66315);
      return patched;
    }
    // id is overwritten before each lookup, so after a break it still holds the ID that came back
    // null.
    int id;
    missingId: {
      // Lookups run in field order and the first missing view ends the block; later views are not
      // searched.
      id = R.id.layout_in;
      LinearLayout layoutIn = rootView.findViewById(id);
      if (layoutIn == null) {
        break missingId;
      }

      id = R.id.layout_out;
      LinearLayout layoutOut = rootView.findViewById(id);
      if (layoutOut == null) {
        break missingId;
      }

      id = R.id.layout_plusbus_in;
      LinearLayout layoutPlusbusIn = rootView.findViewById(id);
      if (layoutPlusbusIn == null) {
        break missingId;
      }

      id = R.id.layout_plusbus_out;
      LinearLayout layoutPlusbusOut = rootView.findViewById(id);
      if (layoutPlusbusOut == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RelativeLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TPI18nTextView tvIn = rootView.findViewById(id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TPI18nTextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TPI18nTextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TPI18nTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      LayoutOrderPlusBusViewBinding binding = new LayoutOrderPlusBusViewBinding((LinearLayout) rootView,
          layoutIn, layoutOut, layoutPlusbusIn, layoutPlusbusOut, layoutPrice, tvIn, tvNotice, tvOut, tvPrice);
      AppMethodBeat.o(66315);
      return binding;
    }
    // For example, if layout_out is absent, id is R.id.layout_out when the block is left, and the
    // message is the fixed prefix joined to that ID's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66315);
    throw e;
  }
}
