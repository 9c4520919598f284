/*
 * Gives typed access to the nine child views of the book_details_price layout under a LinearLayout
 * root: three TextViews, four TPI18nTextViews and two RelativeLayouts. The one-argument inflate
 * calls the three-argument form with no parent. That form inflates the layout, attaches it only
 * when asked, and hands the root to bind. bind finds every child by id and builds the holder only
 * when all nine exist; otherwise it throws naming the first missing id. Each method lets
 * PatchProxy return a substitute result first and calls AppMethodBeat.o on every exit.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class BookDetailsPriceBinding implements ViewBinding {
  /**
   * Static hook read by PatchProxy.proxy in all four methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;


  /**
   * Returned by getRoot and never replaced; bind casts the view it gets to LinearLayout, so a
   * different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final RelativeLayout railcardsLayout;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TPI18nTextView ticketPriceText;

  /**
   * Private; bind passes the found views in this exact parameter order, so adding or reordering a
   * view means changing both places together.
   */
  private BookDetailsPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView noBookingPrice,
      @NonNull TPI18nTextView noBookingPriceText, @NonNull TextView promotionPrice,
      @NonNull RelativeLayout promotionPriceLayout, @NonNull TPI18nTextView promotionPriceText,
      @NonNull TPI18nTextView railCardsText, @NonNull RelativeLayout railcardsLayout,
      @NonNull TextView ticketPrice, @NonNull TPI18nTextView ticketPriceText) {
    this.rootView = rootView;
    this.noBookingPrice = noBookingPrice;
    this.noBookingPriceText = noBookingPriceText;
    this.promotionPrice = promotionPrice;
    this.promotionPriceLayout = promotionPriceLayout;
    this.promotionPriceText = promotionPriceText;
    this.railCardsText = railCardsText;
    this.railcardsLayout = railcardsLayout;
    this.ticketPrice = ticketPrice;
    this.ticketPriceText = ticketPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    AppMethodBeat.i(65892);
    // A supported proxy result is returned in place of rootView, cast to LinearLayout.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018, new Class[0], View.class);
    if (result.isSupported) {
      LinearLayout patched = (LinearLayout) result.result;
      AppMethodBeat.o(65892);
      return patched;
    }
    AppMethodBeat.o(65892);
    return rootView;
  }

  @NonNull
  public static BookDetailsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(65889);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5015, new Class[]{LayoutInflater.class}, BookDetailsPriceBinding.class);
    if (result.isSupported) {
        BookDetailsPriceBinding patched = (BookDetailsPriceBinding) result.result;
        AppMethodBeat.o(65889);
        return patched;
    }

    // Passing a null parent and false means the root is neither attached nor given layout params
    // from a parent.
    BookDetailsPriceBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(65889);
    return binding;
}

  @NonNull
  public static BookDetailsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(65890);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5016, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, BookDetailsPriceBinding.class);
    if (result.isSupported) {
        BookDetailsPriceBinding patched = (BookDetailsPriceBinding) result.result;
        AppMethodBeat.o(65890);
        return patched;
    }

    // The layout is always inflated detached and only then added when attachToParent is true, so
    // the binding wraps the layout's root, not the parent. true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.book_details_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    BookDetailsPriceBinding binding = bind(root);
    AppMethodBeat.o(65890);
    return binding;
  }

  @NonNull
  public static BookDetailsPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    AppMethodBeat.i(65891);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5017, new Class[]{View.class}, BookDetailsPriceBinding.class);
    if (result.isSupported) {
        BookDetailsPriceBinding patched = (BookDetailsPriceBinding) result.result;
        AppMethodBeat.o(65891);
        return patched;
    }

    int id;
    // Lookups run in a fixed order and the first null breaks out of the labeled block with id
    // still set to that view's id. If both rail_cards_text and ticket_price are absent, only
    // rail_cards_text is reported.
    missingId: {
      id = R.id.no_booking_price;
      TextView noBookingPrice = rootView.findViewById(id);
      if (noBookingPrice == null) {
        break missingId;
      }

      id = R.id.no_booking_price_text;
      // findViewById infers the target type from the variable, so a view with this id but a
      // different class throws ClassCastException here rather than returning null.
      TPI18nTextView noBookingPriceText = rootView.findViewById(id);
      if (noBookingPriceText == null) {
        break missingId;
      }

      id = R.id.promotion_price;
      TextView promotionPrice = rootView.findViewById(id);
      if (promotionPrice == null) {
        break missingId;
      }

      id = R.id.promotion_price_layout;
      RelativeLayout promotionPriceLayout = rootView.findViewById(id);
      if (promotionPriceLayout == null) {
        break missingId;
      }

      id = R.id.promotion_price_text;
      TPI18nTextView promotionPriceText = rootView.findViewById(id);
      if (promotionPriceText == null) {
        break missingId;
      }

      id = R.id.rail_cards_text;
      TPI18nTextView railCardsText = rootView.findViewById(id);
      if (railCardsText == null) {
        break missingId;
      }

      // railcards_layout and rail_cards_text are separate ids, spelled as they appear in the
      // layout.
      id = R.id.railcards_layout;
      RelativeLayout railcardsLayout = rootView.findViewById(id);
      if (railcardsLayout == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      TextView ticketPrice = rootView.findViewById(id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_price_text;
      TPI18nTextView ticketPriceText = rootView.findViewById(id);
      if (ticketPriceText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field of the new holder is
      // non-null.
      BookDetailsPriceBinding binding = new BookDetailsPriceBinding((LinearLayout) rootView, noBookingPrice, noBookingPriceText,
          promotionPrice, promotionPriceLayout, promotionPriceText, railCardsText, railcardsLayout,
          ticketPrice, ticketPriceText);
      AppMethodBeat.o(65891);
      return binding;
    }
    // The stored id is turned into its resource name for the message, e.g. the name of
    // R.id.ticket_price when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace exit is recorded before throwing, since the exception skips the normal return
    // path.
    AppMethodBeat.o(65891);
    throw e;
  }
}
