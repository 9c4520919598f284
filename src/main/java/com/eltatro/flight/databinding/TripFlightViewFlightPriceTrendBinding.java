/*
 * Binds a layout whose RelativeLayout root contains seventeen required child views, among them a
 * FlightPriceTrendView, a FlightDateAddSubView, two FlightIconFontViews and seven FlightTextViews,
 * and exposes each one as a public final field. The inflate overloads create the view tree and
 * pass it to bind, which resolves every child by ID in a fixed order and then calls the private
 * constructor. A missing child stops binding with a NullPointerException that names its resource
 * ID. Every public method lets PatchProxy short-circuit it with a patched result, and each exit
 * calls AppMethodBeat.o with the number passed to AppMethodBeat.i.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.view.FlightDateAddSubView;
import com.ctrip.ibu.flight.widget.view.FlightPriceTrendView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightViewFlightPriceTrendBinding implements ViewBinding {
  // Robust hot-patch hook; when a patch is loaded, methods delegate to it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Stored with its concrete type so getRoot_2 can return a RelativeLayout directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is non-null after construction, because bind throws before
   * reaching the constructor if any of the seventeen lookups fails.
   */
  @NonNull
  public final FrameLayout flConfirmContainer;

  @NonNull
  public final FlightIconFontView icArrowLeft;

  @NonNull
  public final FlightIconFontView icArrowRight;

  @NonNull
  public final ImageView ivBubbleArrow;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llConfirmContainer;

  @NonNull
  public final FlightPriceTrendView priceTrendView;

  @NonNull
  public final RelativeLayout rlBubble;

  @NonNull
  public final FlightTextView tvBack;

  @NonNull
  public final FlightTextView tvConfirm;

  @NonNull
  public final FlightTextView tvDepart;

  @NonNull
  public final FlightTextView tvFlightCurrencyType;

  @NonNull
  public final FlightTextView tvLowPriceDesc;

  @NonNull
  public final FlightTextView tvReturn;

  @NonNull
  public final FlightTextView tvTrendDesc;

  @NonNull
  public final FlightDateAddSubView vAddSubDate;

  /**
   * Declared as plain View, so any view class carrying this ID passes the lookup in bind.
   */
  @NonNull
  public final View vSelectedIndicator;

  /**
   * Parameter order must match the argument order in bind; seven parameters are FlightTextView,
   * and the two FlightIconFontView and two LinearLayout parameters also pair up, so a swap among
   * same-typed ones compiles yet binds the wrong views.
   */
  private TripFlightViewFlightPriceTrendBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flConfirmContainer, @NonNull FlightIconFontView icArrowLeft,
      @NonNull FlightIconFontView icArrowRight, @NonNull ImageView ivBubbleArrow,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llConfirmContainer,
      @NonNull FlightPriceTrendView priceTrendView, @NonNull RelativeLayout rlBubble,
      @NonNull FlightTextView tvBack, @NonNull FlightTextView tvConfirm,
      @NonNull FlightTextView tvDepart, @NonNull FlightTextView tvFlightCurrencyType,
      @NonNull FlightTextView tvLowPriceDesc, @NonNull FlightTextView tvReturn,
      @NonNull FlightTextView tvTrendDesc, @NonNull FlightDateAddSubView vAddSubDate,
      @NonNull View vSelectedIndicator) {
    this.rootView = rootView;
    this.flConfirmContainer = flConfirmContainer;
    this.icArrowLeft = icArrowLeft;
    this.icArrowRight = icArrowRight;
    this.ivBubbleArrow = ivBubbleArrow;
    this.llBack = llBack;
    this.llConfirmContainer = llConfirmContainer;
    this.priceTrendView = priceTrendView;
    this.rlBubble = rlBubble;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvDepart = tvDepart;
    this.tvFlightCurrencyType = tvFlightCurrencyType;
    this.tvLowPriceDesc = tvLowPriceDesc;
    this.tvReturn = tvReturn;
    this.tvTrendDesc = tvTrendDesc;
    this.vAddSubDate = vAddSubDate;
    this.vSelectedIndicator = vSelectedIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77047);
    // Instance call: passes this and false, with empty argument and type arrays since getRoot
    // takes no parameters.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        15490, new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(77047);
      return patched;
    }
    // The unpatched path returns the stored root via getRoot_2; it is the same object bind
    // received and cast.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(77047);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static TripFlightViewFlightPriceTrendBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77044);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 15487, new Class[]{LayoutInflater.class},
        TripFlightViewFlightPriceTrendBinding.class);
    if (result.isSupported) {
      TripFlightViewFlightPriceTrendBinding patched =
          (TripFlightViewFlightPriceTrendBinding) result.result;
      AppMethodBeat.o(77044);
      return patched;
    }
    // Delegates with a null parent and attachToParent false, so the root is returned unattached
    // and the caller must place it.
    TripFlightViewFlightPriceTrendBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(77044);
    return binding;
  }

  @NonNull
  public static TripFlightViewFlightPriceTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77045);
    // The boolean is boxed as a Byte, 1 for true and 0 for false, because the argument array holds
    // objects only.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15488,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        TripFlightViewFlightPriceTrendBinding.class);
    if (result.isSupported) {
      TripFlightViewFlightPriceTrendBinding patched =
          (TripFlightViewFlightPriceTrendBinding) result.result;
      AppMethodBeat.o(77045);
      return patched;
    }
    // attachToRoot stays false even when attaching, because with true LayoutInflater would return
    // parent and bind would then search the wrong root; parent still provides layout params.
    View root = inflater.inflate(R.layout.trip_flight_view_flight_price_trend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    TripFlightViewFlightPriceTrendBinding binding = bind(root);
    AppMethodBeat.o(77045);
    return binding;
  }

  @NonNull
  public static TripFlightViewFlightPriceTrendBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(77046);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 15489, new Class[]{View.class}, TripFlightViewFlightPriceTrendBinding.class);
    if (result.isSupported) {
      TripFlightViewFlightPriceTrendBinding patched =
          (TripFlightViewFlightPriceTrendBinding) result.result;
      AppMethodBeat.o(77046);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the child's ID into id, searches, and breaks on null, so id always names
    // the first missing child; if the first eight views are found but tvBack is not, id equals
    // R.id.tvBack and the lookups after it are skipped.
    missingId: {
      id = R.id.flConfirmContainer;
      FrameLayout flConfirmContainer = rootView.findViewById(id);
      if (flConfirmContainer == null) {
        break missingId;
      }

      id = R.id.icArrowLeft;
      FlightIconFontView icArrowLeft = rootView.findViewById(id);
      if (icArrowLeft == null) {
        break missingId;
      }

      id = R.id.icArrowRight;
      FlightIconFontView icArrowRight = rootView.findViewById(id);
      if (icArrowRight == null) {
        break missingId;
      }

      id = R.id.ivBubbleArrow;
      ImageView ivBubbleArrow = rootView.findViewById(id);
      if (ivBubbleArrow == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llConfirmContainer;
      LinearLayout llConfirmContainer = rootView.findViewById(id);
      if (llConfirmContainer == null) {
        break missingId;
      }

      id = R.id.priceTrendView;
      // findViewById is generic, so a view with this ID but a different class throws
      // ClassCastException when assigned to this typed local rather than returning null.
      FlightPriceTrendView priceTrendView = rootView.findViewById(id);
      if (priceTrendView == null) {
        break missingId;
      }

      id = R.id.rlBubble;
      RelativeLayout rlBubble = rootView.findViewById(id);
      if (rlBubble == null) {
        break missingId;
      }

      id = R.id.tvBack;
      FlightTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      FlightTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDepart;
      FlightTextView tvDepart = rootView.findViewById(id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tvFlightCurrencyType;
      FlightTextView tvFlightCurrencyType = rootView.findViewById(id);
      if (tvFlightCurrencyType == null) {
        break missingId;
      }

      id = R.id.tvLowPriceDesc;
      FlightTextView tvLowPriceDesc = rootView.findViewById(id);
      if (tvLowPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      FlightTextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvTrendDesc;
      FlightTextView tvTrendDesc = rootView.findViewById(id);
      if (tvTrendDesc == null) {
        break missingId;
      }

      id = R.id.vAddSubDate;
      FlightDateAddSubView vAddSubDate = rootView.findViewById(id);
      if (vAddSubDate == null) {
        break missingId;
      }

      id = R.id.vSelectedIndicator;
      View vSelectedIndicator = rootView.findViewById(id);
      if (vSelectedIndicator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; the arguments
      // follow the constructor's parameter order exactly.
      TripFlightViewFlightPriceTrendBinding binding = new TripFlightViewFlightPriceTrendBinding(
          (RelativeLayout) rootView, flConfirmContainer,
          icArrowLeft, icArrowRight, ivBubbleArrow, llBack, llConfirmContainer, priceTrendView,
          rlBubble, tvBack, tvConfirm, tvDepart, tvFlightCurrencyType, tvLowPriceDesc, tvReturn,
          tvTrendDesc, vAddSubDate, vSelectedIndicator);
      AppMethodBeat.o(77046);
      return binding;
    }
    // Only reached by a break; getResourceName turns the numeric ID into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace exit is recorded before the throw so the entry and exit markers stay paired on the
    // failure path too.
    AppMethodBeat.o(77046);
    throw exception;
  }
}
