/*
 * Binds the layout R.layout.sheet_content_view to typed final fields. Most fields pair a plain
 * TextView value with a TPI18nTextView label, alongside several RelativeLayout fields.
 * allPriceLayout is the LinearLayout root itself, and the other fifteen fields are found by id
 * under it. Both inflate overloads end in bind, which resolves those fifteen in a fixed order and
 * throws a NullPointerException naming the first one missing. Every public method first defers to
 * PatchProxy through the shared changeQuickRedirect field, returning a supported result as is. The
 * static methods also keep a matched pair of AppMethodBeat.i and o calls per tag on every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class SheetContentViewBinding implements ViewBinding {
  /**
   * Static redirect that PatchProxy reads on each call in this class; nothing in this class writes
   * to it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind sets this to the root view cast to LinearLayout, so it is the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout allPriceLayout;

  @NonNull
  public final TextView noBookingPrice;

  @NonNull
  public final TPI18nTextView noBookingPriceText;

  @NonNull
  public final TextView promotionPrice;

  @NonNull
  public final RelativeLayout promotionPriceLayout;

  @NonNull
  public final TPI18nTextView promotionPriceText;

  @NonNull
  public final TPI18nTextView railCardsText;

  /**
   * The lowercase c follows the resource id R.id.railcardsLayout, while railCardsText uses
   * R.id.railCardsText; callers must use each name as written.
   */
  @NonNull
  public final RelativeLayout railcardsLayout;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TPI18nTextView ticketPriceText;

  @NonNull
  public final TextView tipPrice;

  @NonNull
  public final RelativeLayout tipPriceLayout;

  @NonNull
  public final TPI18nTextView tipPriceText;

  @NonNull
  public final RelativeLayout xProductLayout;

  @NonNull
  public final TextView xProductPrice;

  @NonNull
  public final TPI18nTextView xProductPriceText;

  /**
   * Private, so instances come only from bind, after all fifteen lookups have returned non-null
   * views.
   */
  private SheetContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allPriceLayout, @NonNull TextView noBookingPrice,
      @NonNull TPI18nTextView noBookingPriceText, @NonNull TextView promotionPrice,
      @NonNull RelativeLayout promotionPriceLayout, @NonNull TPI18nTextView promotionPriceText,
      @NonNull TPI18nTextView railCardsText, @NonNull RelativeLayout railcardsLayout,
      @NonNull TextView ticketPrice, @NonNull TPI18nTextView ticketPriceText,
      @NonNull TextView tipPrice, @NonNull RelativeLayout tipPriceLayout,
      @NonNull TPI18nTextView tipPriceText, @NonNull RelativeLayout xProductLayout,
      @NonNull TextView xProductPrice, @NonNull TPI18nTextView xProductPriceText) {
    this.rootView = rootView;
    this.allPriceLayout = allPriceLayout;
    this.noBookingPrice = noBookingPrice;
    this.noBookingPriceText = noBookingPriceText;
    this.promotionPrice = promotionPrice;
    this.promotionPriceLayout = promotionPriceLayout;
    this.promotionPriceText = promotionPriceText;
    this.railCardsText = railCardsText;
    this.railcardsLayout = railcardsLayout;
    this.ticketPrice = ticketPrice;
    this.ticketPriceText = ticketPriceText;
    this.tipPrice = tipPrice;
    this.tipPriceLayout = tipPriceLayout;
    this.tipPriceText = tipPriceText;
    this.xProductLayout = xProductLayout;
    this.xProductPrice = xProductPrice;
    this.xProductPriceText = xProductPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // When the proxy reports support, its result is cast to LinearLayout and returned instead of
    // rootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        22281, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static SheetContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This tag is opened here and must be closed by AppMethodBeat.o on both the patched and the
    // normal return below.
    AppMethodBeat.i(3174);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 22278, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      SheetContentViewBinding patched = (SheetContentViewBinding) result.result;
      AppMethodBeat.o(3174);
      return patched;
    }
    // Delegates with a null parent and attachToParent false, so the sheet root comes back detached
    // and without parent-derived layout params.
    SheetContentViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3174);
    return binding;
  }

  @NonNull
  public static SheetContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3175);
    // The boolean argument is carried as a Byte of 1 or 0, and the Class array names boolean.class
    // to match the parameter.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22279,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      SheetContentViewBinding patched = (SheetContentViewBinding) result.result;
      AppMethodBeat.o(3175);
      return patched;
    }
    // attachToRoot is false so inflate returns the sheet's LinearLayout rather than the parent,
    // which is what bind expects as its root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.sheet_content_view, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is then called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    SheetContentViewBinding binding = bind(root);
    AppMethodBeat.o(3175);
    return binding;
  }

  @NonNull
  public static SheetContentViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3176);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 22280, new Class[]{View.class});
    if (result.isSupported) {
      SheetContentViewBinding patched = (SheetContentViewBinding) result.result;
      AppMethodBeat.o(3176);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup, id is set to that child's resource id, so a break exits with id naming
    // the first absent child. If only tipPriceLayout were missing, the nine lookups before it
    // succeed, id holds R.id.tipPriceLayout, and the last four are skipped.
    missingId: {
      // The root is cast rather than searched for, so a root that is not a LinearLayout throws a
      // ClassCastException before any lookup, never the missing-view error.
      LinearLayout allPriceLayout = (LinearLayout) rootView;

      id = R.id.noBookingPrice;
      TextView noBookingPrice = ViewBindings.findChildViewById(rootView, id);
      if (noBookingPrice == null) {
        break missingId;
      }

      id = R.id.noBookingPriceText;
      TPI18nTextView noBookingPriceText = ViewBindings.findChildViewById(rootView, id);
      if (noBookingPriceText == null) {
        break missingId;
      }

      id = R.id.promotionPrice;
      TextView promotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (promotionPrice == null) {
        break missingId;
      }

      id = R.id.promotionPriceLayout;
      RelativeLayout promotionPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceLayout == null) {
        break missingId;
      }

      id = R.id.promotionPriceText;
      TPI18nTextView promotionPriceText = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceText == null) {
        break missingId;
      }

      // railCardsText and the lookup after it differ in case, as R.id.railCardsText and
      // R.id.railcardsLayout. Renaming either id in the layout must keep this pairing in step.
      id = R.id.railCardsText;
      TPI18nTextView railCardsText = ViewBindings.findChildViewById(rootView, id);
      if (railCardsText == null) {
        break missingId;
      }

      id = R.id.railcardsLayout;
      RelativeLayout railcardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (railcardsLayout == null) {
        break missingId;
      }

      id = R.id.ticketPrice;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticketPriceText;
      TPI18nTextView ticketPriceText = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriceText == null) {
        break missingId;
      }

      id = R.id.tipPrice;
      TextView tipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tipPrice == null) {
        break missingId;
      }

      id = R.id.tipPriceLayout;
      RelativeLayout tipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipPriceLayout == null) {
        break missingId;
      }

      id = R.id.tipPriceText;
      TPI18nTextView tipPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tipPriceText == null) {
        break missingId;
      }

      id = R.id.xProductLayout;
      RelativeLayout xProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (xProductLayout == null) {
        break missingId;
      }

      id = R.id.xProductPrice;
      TextView xProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (xProductPrice == null) {
        break missingId;
      }

      id = R.id.xProductPriceText;
      TPI18nTextView xProductPriceText = ViewBindings.findChildViewById(rootView, id);
      if (xProductPriceText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and allPriceLayout end up as the same
      // view.
      SheetContentViewBinding binding = new SheetContentViewBinding((LinearLayout) rootView,
          allPriceLayout, noBookingPrice, noBookingPriceText, promotionPrice, promotionPriceLayout,
          promotionPriceText, railCardsText, railcardsLayout, ticketPrice, ticketPriceText,
          tipPrice, tipPriceLayout, tipPriceText, xProductLayout, xProductPrice,
          xProductPriceText);
      AppMethodBeat.o(3176);
      return binding;
    }
    // getResourceName turns the integer id into a full resource name for the exception message.
    // The local String shares the label's name but lives in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace tag is closed before throwing, so the failure exit is paired with the entry call
    // just like the normal return.
    AppMethodBeat.o(3176);
    throw e;
  }
}
