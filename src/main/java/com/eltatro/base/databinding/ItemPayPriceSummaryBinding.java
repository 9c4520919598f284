/*
 * Wraps the price summary item layout, a LinearLayout root holding an ImageView and three
 * TextViews, so callers get typed references instead of looking views up by ID. Both inflate
 * overloads funnel into bind, and bind can also be called on a view that already exists; bind
 * resolves each child once and builds an immutable holder. Every method first gives PatchProxy a
 * chance to return a replacement result. Each static method brackets its work with paired
 * AppMethodBeat entry and exit calls.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemPayPriceSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvInstruction;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPricText;

  private ItemPayPriceSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvInstruction,
      @NonNull TextView tvLabel, @NonNull TextView tvMessage, @NonNull TextView tvPricText) {
    this.rootView = rootView;
    this.tvInstruction = tvInstruction;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvPricText = tvPricText;
  }

  /**
   * Static hook that PatchProxy.proxy reads at the top of every method below; when the returned
   * result is marked supported, that result replaces the method's own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    // Apart from the patch check, this returns the same LinearLayout as getRootView, typed as View
    // for the ViewBinding interface.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22033, new Class[0]);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemPayPriceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2988);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22030, new Class[]{LayoutInflater.class});
    if (proxy.isSupported) {
        AppMethodBeat.o(2988);
      return (ItemPayPriceSummaryBinding) proxy.result;
    }
    // Delegates with no parent and no attach, so the new row gets no layout params from a parent
    // and is left for the caller to add.
    ItemPayPriceSummaryBinding re = inflate(inflater, null, false);
    AppMethodBeat.o(2988);
    return re;
  }

  @NonNull
  public static ItemPayPriceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2989);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 22031, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxy.isSupported) {
        AppMethodBeat.o(2989);
      return (ItemPayPriceSummaryBinding) proxy.result;
    }
    // Inflates with attach false even when attaching, so inflate returns the row itself rather
    // than the parent, and bind below works on that row. The explicit addView then attaches it, so
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_price_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemPayPriceSummaryBinding re = bind(root);
    AppMethodBeat.o(2989);
    return re;
  }

  @NonNull
  public static ItemPayPriceSummaryBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2990);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22032, new Class[]{View.class});
    if (proxy.isSupported) {
        AppMethodBeat.o(2990);
      return (ItemPayPriceSummaryBinding) proxy.result;
    }
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in a fixed order and the first missing child breaks out. For example, if
    // tv_label is absent, id is left at tv_label and the two later lookups never run.
    missingId: {
      id = R.ViewIds.tv_instruction;
      ImageView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pric_text;
      TextView tvPricText = ViewBindings.findChildViewById(rootView, id);
      if (tvPricText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      ItemPayPriceSummaryBinding re = new ItemPayPriceSummaryBinding((LinearLayout) rootView, tvInstruction,
          tvLabel, tvMessage, tvPricText);
    AppMethodBeat.o(2990);
    return re;
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name for
    // the message. AppMethodBeat.o is called before throwing so the entry mark at the top stays
    // paired.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2990);
        throw e;
  }
}
