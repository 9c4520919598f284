/*
 * Connects the dialog_price_details layout to twenty-one typed fields: a close icon, six
 * LinearLayout sections, thirteen text views and one plain divider view, all under a LinearLayout
 * root. inflate builds the tree from the layout and passes it to bind. bind checks every child in
 * a fixed order and builds the holder only when all twenty-one are present. Each public method
 * first asks PatchProxy.proxy, through the static changeQuickRedirect, for a replacement result
 * and returns it when supported. Every exit pairs AppMethodBeat.o with the number its method
 * passed to AppMethodBeat.i.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogPriceDetailsBinding implements ViewBinding {
  // Robust hot-fix hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDonation;

  @NonNull
  public final LinearLayout llExchangeDetails;

  @NonNull
  public final LinearLayout llExclusiveOffer;

  @NonNull
  public final LinearLayout llPlusBus;

  @NonNull
  public final LinearLayout llSplitService;

  @NonNull
  public final LinearLayout llVoucherDiscount;

  @NonNull
  public final TextView priceHunterHint;

  @NonNull
  public final TextView tvBookingFee;

  @NonNull
  public final TextView tvDonation;

  @NonNull
  public final TextView tvExclusiveOffer;

  /**
   * Declared as TPI18nTextView, so bind needs the view with this ID to be that class; the same
   * holds for the other three fields of this type.
   */
  @NonNull
  public final TPI18nTextView tvPlusBusDisplay;

  @NonNull
  public final TextView tvPlusBusPrice;

  @NonNull
  public final TPI18nTextView tvPlusBusRailcards;

  @NonNull
  public final TPI18nTextView tvRailcardsApplied;

  @NonNull
  public final TextView tvSplitService;

  @NonNull
  public final TPI18nTextView tvTicketDisplay;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVoucherDiscount;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewExchangeSplit;

  /**
   * Private and reached only from bind; the argument order matches the alphabetical order of the
   * fields, and swapping two arguments of the same type would compile but bind the wrong views.
   */
  private DialogPriceDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDonation, @NonNull LinearLayout llExchangeDetails,
      @NonNull LinearLayout llExclusiveOffer, @NonNull LinearLayout llPlusBus,
      @NonNull LinearLayout llSplitService, @NonNull LinearLayout llVoucherDiscount,
      @NonNull TextView priceHunterHint, @NonNull TextView tvBookingFee,
      @NonNull TextView tvDonation, @NonNull TextView tvExclusiveOffer,
      @NonNull TPI18nTextView tvPlusBusDisplay, @NonNull TextView tvPlusBusPrice,
      @NonNull TPI18nTextView tvPlusBusRailcards, @NonNull TPI18nTextView tvRailcardsApplied,
      @NonNull TextView tvSplitService, @NonNull TPI18nTextView tvTicketDisplay,
      @NonNull TextView tvTicketPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvVoucherDiscount, @NonNull View viewExchangeSplit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDonation = llDonation;
    this.llExchangeDetails = llExchangeDetails;
    this.llExclusiveOffer = llExclusiveOffer;
    this.llPlusBus = llPlusBus;
    this.llSplitService = llSplitService;
    this.llVoucherDiscount = llVoucherDiscount;
    this.priceHunterHint = priceHunterHint;
    this.tvBookingFee = tvBookingFee;
    this.tvDonation = tvDonation;
    this.tvExclusiveOffer = tvExclusiveOffer;
    this.tvPlusBusDisplay = tvPlusBusDisplay;
    this.tvPlusBusPrice = tvPlusBusPrice;
    this.tvPlusBusRailcards = tvPlusBusRailcards;
    this.tvRailcardsApplied = tvRailcardsApplied;
    this.tvSplitService = tvSplitService;
    this.tvTicketDisplay = tvTicketDisplay;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVoucherDiscount = tvVoucherDiscount;
    this.viewExchangeSplit = viewExchangeSplit;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66020);
    // No arguments and the instance flag false; a supported patch result replaces the root that
    // getRoot_2 would give.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5146,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66020);
      return patched;
    }
    // Returns the LinearLayout root as the View the interface requires.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(66020);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static DialogPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66017);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5143,
        new Class[]{LayoutInflater.class}, DialogPriceDetailsBinding.class);
    if (result.isSupported) {
      DialogPriceDetailsBinding patched = (DialogPriceDetailsBinding) result.result;
      AppMethodBeat.o(66017);
      return patched;
    }
    // Delegates with a null parent and attach false, so the root is returned detached and without
    // layout params from any container.
    DialogPriceDetailsBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66017);
    return binding;
  }

  @NonNull
  public static DialogPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66018);
    // The boolean attach flag travels in the Object array as a Byte: true as 1 and false as 0.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5144,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogPriceDetailsBinding.class);
    if (result.isSupported) {
      DialogPriceDetailsBinding patched = (DialogPriceDetailsBinding) result.result;
      AppMethodBeat.o(66018);
      return patched;
    }
    // The layout is always inflated detached, with the parent supplying layout params only.
    View root = inflater.inflate(R.layout.dialog_price_details, parent, false);
    // Attaching is done by hand here, so attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    DialogPriceDetailsBinding binding = bind(root);
    AppMethodBeat.o(66018);
    return binding;
  }

  @NonNull
  public static DialogPriceDetailsBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66019);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5145,
        new Class[]{View.class}, DialogPriceDetailsBinding.class);
    if (result.isSupported) {
      DialogPriceDetailsBinding patched = (DialogPriceDetailsBinding) result.result;
      AppMethodBeat.o(66019);
      return patched;
    }
    int id;
    // id always holds the most recent ID searched, so a break reports the first absent view.
    // Lookups run from iv_close to view_exchange_split, and all twenty-one are required.
    missingId: {
      id = R.id.iv_close;
      // findViewById is generic, so the type of the local variable decides the cast: if the ID
      // names a view of another class, this assignment throws ClassCastException instead of
      // breaking out.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_donation;
      LinearLayout llDonation = rootView.findViewById(id);
      if (llDonation == null) {
        break missingId;
      }

      id = R.id.ll_exchange_details;
      LinearLayout llExchangeDetails = rootView.findViewById(id);
      if (llExchangeDetails == null) {
        break missingId;
      }

      id = R.id.ll_exclusive_offer;
      LinearLayout llExclusiveOffer = rootView.findViewById(id);
      if (llExclusiveOffer == null) {
        break missingId;
      }

      id = R.id.ll_plus_bus;
      LinearLayout llPlusBus = rootView.findViewById(id);
      if (llPlusBus == null) {
        break missingId;
      }

      id = R.id.ll_split_service;
      LinearLayout llSplitService = rootView.findViewById(id);
      if (llSplitService == null) {
        break missingId;
      }

      id = R.id.ll_voucher_discount;
      LinearLayout llVoucherDiscount = rootView.findViewById(id);
      if (llVoucherDiscount == null) {
        break missingId;
      }

      id = R.id.price_hunter_hint;
      TextView priceHunterHint = rootView.findViewById(id);
      if (priceHunterHint == null) {
        break missingId;
      }

      id = R.id.tv_booking_fee;
      TextView tvBookingFee = rootView.findViewById(id);
      if (tvBookingFee == null) {
        break missingId;
      }

      id = R.id.tv_donation;
      TextView tvDonation = rootView.findViewById(id);
      if (tvDonation == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_offer;
      TextView tvExclusiveOffer = rootView.findViewById(id);
      if (tvExclusiveOffer == null) {
        break missingId;
      }

      id = R.id.tv_plus_bus_display;
      // The first of four lookups that require the TPI18nTextView class rather than a plain
      // TextView.
      TPI18nTextView tvPlusBusDisplay = rootView.findViewById(id);
      if (tvPlusBusDisplay == null) {
        break missingId;
      }

      id = R.id.tv_plus_bus_price;
      TextView tvPlusBusPrice = rootView.findViewById(id);
      if (tvPlusBusPrice == null) {
        break missingId;
      }

      id = R.id.tv_plus_bus_railcards;
      TPI18nTextView tvPlusBusRailcards = rootView.findViewById(id);
      if (tvPlusBusRailcards == null) {
        break missingId;
      }

      id = R.id.tv_railcards_applied;
      TPI18nTextView tvRailcardsApplied = rootView.findViewById(id);
      if (tvRailcardsApplied == null) {
        break missingId;
      }

      id = R.id.tv_split_service;
      TextView tvSplitService = rootView.findViewById(id);
      if (tvSplitService == null) {
        break missingId;
      }

      id = R.id.tv_ticket_display;
      TPI18nTextView tvTicketDisplay = rootView.findViewById(id);
      if (tvTicketDisplay == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      TextView tvTicketPrice = rootView.findViewById(id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_discount;
      TextView tvVoucherDiscount = rootView.findViewById(id);
      if (tvVoucherDiscount == null) {
        break missingId;
      }

      id = R.id.view_exchange_split;
      // The last check; reaching the constructor means none of the twenty-one lookups returned
      // null.
      View viewExchangeSplit = rootView.findViewById(id);
      if (viewExchangeSplit == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of any other layout class fails this cast even when
      // every child was found.
      DialogPriceDetailsBinding binding = new DialogPriceDetailsBinding((LinearLayout) rootView, ivClose,
          llDonation, llExchangeDetails, llExclusiveOffer, llPlusBus, llSplitService, llVoucherDiscount,
          priceHunterHint, tvBookingFee, tvDonation, tvExclusiveOffer, tvPlusBusDisplay,
          tvPlusBusPrice, tvPlusBusRailcards, tvRailcardsApplied, tvSplitService, tvTicketDisplay,
          tvTicketPrice, tvTotalPrice, tvVoucherDiscount, viewExchangeSplit);
      AppMethodBeat.o(66019);
      return binding;
    }
    // Converts the failed ID into its package:type/entry name; for example, a layout without
    // tv_total_price throws with a message ending in id/tv_total_price.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException error = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The closing AppMethodBeat.o call runs before the throw, so this failure path still pairs
    // with the opening AppMethodBeat.i call.
    AppMethodBeat.o(66019);
    throw error;
  }
}
