/*
 * Binds an inflated RelativeLayout tree to typed, non-null references to its child views, so
 * callers read them as fields instead of calling findViewById again. Callers enter through one of
 * the static inflate methods, or through bind when they already hold the root view. The
 * one-argument inflate defers to the three-argument one, which inflates the layout and hands its
 * root to bind. bind looks up every id in a fixed order and passes all the found views to the
 * private constructor; the first view it cannot find ends the lookup with a NullPointerException.
 * Every public method except getRootLayout first offers the call to PatchProxy and returns its
 * result when that result reports support, and brackets its work with AppMethodBeat.i and
 * AppMethodBeat.o calls that share one number.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18CheckBoxView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.base.view.bottomsheet.BottomSheetLayout;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.TPXProductFloatView;
import com.eltatro.train.business.uk.view.TPXProductView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityBook1Binding implements ViewBinding {
  /**
   * Static redirect object passed as the third argument to every PatchProxy.proxy call in this
   * class, by the instance method getRoot and by the static methods alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The root of the bound tree: the view given to bind, cast to RelativeLayout there. Both
     * getRoot and getRootLayout return it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and assigned once in the constructor. bind has already
     * rejected null for every one of them, so holders of a binding can read these fields without
     * null checks for the binding's whole life.
     */
    @NonNull
    public final TextView advanceClassText;

    @NonNull
    public final RelativeLayout advanceLayout;

    @NonNull
    public final TextView advancePriceText;

    @NonNull
    public final TextView advanceText;

    @NonNull
    public final TPI18nTextView advanceTypeContentText;

    @NonNull
    public final TextView advanceTypeText;

    @NonNull
    public final RelativeLayout advanceTypeTextLl;

    @NonNull
    public final TPI18nTextView arrSplitImage;

    @NonNull
    public final BottomSheetLayout bottomSheet;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardText;

    @NonNull
    public final TPI18CheckBoxView cbAtStation;

    @NonNull
    public final TPI18CheckBoxView cbETicket;

    @NonNull
    public final TPI18CheckBoxView cbMTickets;

    @NonNull
    public final TPI18nTextView cheapestText;

    @NonNull
    public final RelativeLayout couponLayout;

    @NonNull
    public final TPI18nTextView couponPreText;

    @NonNull
    public final TextView couponPriceText;

    @NonNull
    public final TextInputEditText emailEdit;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView ivCouponSeat;

    @NonNull
    public final ImageView ivE;

    @NonNull
    public final ImageView ivM;

    @NonNull
    public final ImageView ivQuestionAtStation;

    @NonNull
    public final ImageView ivQuestionETickets;

    @NonNull
    public final ImageView ivQuestionMTickets;

    @NonNull
    public final ImageView ivSeat;

    @NonNull
    public final ImageView ivSplit;

    @NonNull
    public final RelativeLayout layoutAtStation;

    @NonNull
    public final RelativeLayout layoutETickets;

    @NonNull
    public final RelativeLayout layoutMTickets;

    @NonNull
    public final LinearLayout layoutStationTip;

    @NonNull
    public final LinearLayout layoutXProduct;

    /**
     * Declared as plain View, so the lookup in bind accepts any view type at this id. The typed
     * fields below it instead fail with a ClassCastException if the layout puts another type
     * there.
     */
    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextInputEditText nameEdit;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final ImageView passengerImage;

    @NonNull
    public final RelativeLayout passengerLayout;

    @NonNull
    public final TextView passengerText;

    @NonNull
    public final ProgressBar progressBarSplitBg;

    @NonNull
    public final RelativeLayout questImage;

    @NonNull
    public final RelativeLayout rlJourneyInfo;

    @NonNull
    public final RelativeLayout rlSplitImage;

    /**
     * Typed as ObservableScrollView, so the view at this id in the layout must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ObservableScrollView scrollView;

    @NonNull
    public final RelativeLayout seatLayout;

    @NonNull
    public final TPI18nTextView seatPreText;

    @NonNull
    public final TextView seatReText;

    @NonNull
    public final RelativeLayout seattextLayout;

    @NonNull
    public final LinearLayout selectInfoLayout;

    @NonNull
    public final ImageView sglImage;

    @NonNull
    public final RelativeLayout sglLayout;

    @NonNull
    public final TPI18nTextView splitDetailsText;

    @NonNull
    public final RelativeLayout splitLayout;

    @NonNull
    public final ProgressBar splitProgressbar;

    @NonNull
    public final TPI18nTextView splitText;

    @NonNull
    public final LinearLayout splitTextLayout;

    @NonNull
    public final TPI18nTextView ticketCouponQuest;

    @NonNull
    public final RelativeLayout ticketLayout;

    @NonNull
    public final TPI18nTextView ticketQuest;

    @NonNull
    public final RelativeLayout tipLayout;

    @NonNull
    public final RelativeLayout trainInfoLayout;

    @NonNull
    public final TPI18nTextView tvCouponChoose;

    @NonNull
    public final TextView tvJourneyHint;

    @NonNull
    public final TextView tvJourneyNotice;

    @NonNull
    public final TPI18nTextView tvPassengersHint;

    @NonNull
    public final TextView tvStationTip;

    @NonNull
    public final TPI18nTextView tvTipText;

    @NonNull
    public final View viewNoticeLine;

    @NonNull
    public final TPXProductFloatView xProductFloatView;

    @NonNull
    public final TPXProductView xProductView;

    /**
     * Private, so only this class can build a binding, and in the shown code only bind does so,
     * after every lookup has succeeded. All parameters are positional and many share a type
     * (TextView, RelativeLayout, TPI18nTextView). Reordering a parameter here without changing the
     * call in bind still compiles and silently swaps two fields, so keep both lists in the same
     * order.
     */
    private ActivityBook1Binding(@NonNull RelativeLayout rootView, @NonNull TextView advanceClassText,
                                 @NonNull RelativeLayout advanceLayout, @NonNull TextView advancePriceText,
                                 @NonNull TextView advanceText, @NonNull TPI18nTextView advanceTypeContentText,
                                 @NonNull TextView advanceTypeText, @NonNull RelativeLayout advanceTypeTextLl,
                                 @NonNull TPI18nTextView arrSplitImage, @NonNull BottomSheetLayout bottomSheet,
                                 @NonNull ImageView cardImage, @NonNull TextView cardText,
                                 @NonNull TPI18CheckBoxView cbAtStation, @NonNull TPI18CheckBoxView cbETicket,
                                 @NonNull TPI18CheckBoxView cbMTickets, @NonNull TPI18nTextView cheapestText,
                                 @NonNull RelativeLayout couponLayout, @NonNull TPI18nTextView couponPreText,
                                 @NonNull TextView couponPriceText, @NonNull TextInputEditText emailEdit,
                                 @NonNull TextInputLayout emailLayout, @NonNull LinearLayout infoLayout,
                                 @NonNull ImageView ivCouponSeat, @NonNull ImageView ivE, @NonNull ImageView ivM,
                                 @NonNull ImageView ivQuestionAtStation, @NonNull ImageView ivQuestionETickets,
                                 @NonNull ImageView ivQuestionMTickets, @NonNull ImageView ivSeat,
                                 @NonNull ImageView ivSplit, @NonNull RelativeLayout layoutAtStation,
                                 @NonNull RelativeLayout layoutETickets, @NonNull RelativeLayout layoutMTickets,
                                 @NonNull LinearLayout layoutStationTip, @NonNull LinearLayout layoutXProduct,
                                 @NonNull View line3, @NonNull View line4, @NonNull RelativeLayout mainLayout,
                                 @NonNull TextInputEditText nameEdit, @NonNull TextInputLayout nameLayout,
                                 @NonNull ImageView passengerImage, @NonNull RelativeLayout passengerLayout,
                                 @NonNull TextView passengerText, @NonNull ProgressBar progressBarSplitBg,
                                 @NonNull RelativeLayout questImage, @NonNull RelativeLayout rlJourneyInfo,
                                 @NonNull RelativeLayout rlSplitImage, @NonNull ObservableScrollView scrollView,
                                 @NonNull RelativeLayout seatLayout, @NonNull TPI18nTextView seatPreText,
                                 @NonNull TextView seatReText, @NonNull RelativeLayout seattextLayout,
                                 @NonNull LinearLayout selectInfoLayout, @NonNull ImageView sglImage,
                                 @NonNull RelativeLayout sglLayout, @NonNull TPI18nTextView splitDetailsText,
                                 @NonNull RelativeLayout splitLayout, @NonNull ProgressBar splitProgressbar,
                                 @NonNull TPI18nTextView splitText, @NonNull LinearLayout splitTextLayout,
                                 @NonNull TPI18nTextView ticketCouponQuest, @NonNull RelativeLayout ticketLayout,
                                 @NonNull TPI18nTextView ticketQuest, @NonNull RelativeLayout tipLayout,
                                 @NonNull RelativeLayout trainInfoLayout, @NonNull TPI18nTextView tvCouponChoose,
                                 @NonNull TextView tvJourneyHint, @NonNull TextView tvJourneyNotice,
                                 @NonNull TPI18nTextView tvPassengersHint, @NonNull TextView tvStationTip,
                                 @NonNull TPI18nTextView tvTipText, @NonNull View viewNoticeLine,
                                 @NonNull TPXProductFloatView xProductFloatView,
                                 @NonNull TPXProductView xProductView) {
    // Stores each argument as given, without checks; non-null values are guaranteed by the caller,
    // bind, not by this constructor.
    this.rootView = rootView;
    this.advanceClassText = advanceClassText;
    this.advanceLayout = advanceLayout;
    this.advancePriceText = advancePriceText;
    this.advanceText = advanceText;
    this.advanceTypeContentText = advanceTypeContentText;
    this.advanceTypeText = advanceTypeText;
    this.advanceTypeTextLl = advanceTypeTextLl;
    this.arrSplitImage = arrSplitImage;
    this.bottomSheet = bottomSheet;
    this.cardImage = cardImage;
    this.cardText = cardText;
    this.cbAtStation = cbAtStation;
    this.cbETicket = cbETicket;
    this.cbMTickets = cbMTickets;
    this.cheapestText = cheapestText;
    this.couponLayout = couponLayout;
    this.couponPreText = couponPreText;
    this.couponPriceText = couponPriceText;
    this.emailEdit = emailEdit;
    this.emailLayout = emailLayout;
    this.infoLayout = infoLayout;
    this.ivCouponSeat = ivCouponSeat;
    this.ivE = ivE;
    this.ivM = ivM;
    this.ivQuestionAtStation = ivQuestionAtStation;
    this.ivQuestionETickets = ivQuestionETickets;
    this.ivQuestionMTickets = ivQuestionMTickets;
    this.ivSeat = ivSeat;
    this.ivSplit = ivSplit;
    this.layoutAtStation = layoutAtStation;
    this.layoutETickets = layoutETickets;
    this.layoutMTickets = layoutMTickets;
    this.layoutStationTip = layoutStationTip;
    this.layoutXProduct = layoutXProduct;
    this.line3 = line3;
    this.line4 = line4;
    this.mainLayout = mainLayout;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.passengerImage = passengerImage;
    this.passengerLayout = passengerLayout;
    this.passengerText = passengerText;
    this.progressBarSplitBg = progressBarSplitBg;
    this.questImage = questImage;
    this.rlJourneyInfo = rlJourneyInfo;
    this.rlSplitImage = rlSplitImage;
    this.scrollView = scrollView;
    this.seatLayout = seatLayout;
    this.seatPreText = seatPreText;
    this.seatReText = seatReText;
    this.seattextLayout = seattextLayout;
    this.selectInfoLayout = selectInfoLayout;
    this.sglImage = sglImage;
    this.sglLayout = sglLayout;
    this.splitDetailsText = splitDetailsText;
    this.splitLayout = splitLayout;
    this.splitProgressbar = splitProgressbar;
    this.splitText = splitText;
    this.splitTextLayout = splitTextLayout;
    this.ticketCouponQuest = ticketCouponQuest;
    this.ticketLayout = ticketLayout;
    this.ticketQuest = ticketQuest;
    this.tipLayout = tipLayout;
    this.trainInfoLayout = trainInfoLayout;
    this.tvCouponChoose = tvCouponChoose;
    this.tvJourneyHint = tvJourneyHint;
    this.tvJourneyNotice = tvJourneyNotice;
    this.tvPassengersHint = tvPassengersHint;
    this.tvStationTip = tvStationTip;
    this.tvTipText = tvTipText;
    this.viewNoticeLine = viewNoticeLine;
    this.xProductFloatView = xProductFloatView;
    this.xProductView = xProductView;
  }

  /**
   * Satisfies ViewBinding's contract by returning the root as a general View. The work is done by
   * getRootLayout, which keeps the RelativeLayout type.
   */
  @Override
  @NonNull
  public View getRoot() {
    // Opens a trace span keyed by this number. Every return path below calls AppMethodBeat.o with
    // the same number first, so any new early exit must also close the span.
    AppMethodBeat.i(80121);
    // Hands the call to PatchProxy with no arguments, this instance as receiver, false for an
    // instance method, this method's constant, an empty parameter-type list and View as the return
    // type. When the result reports isSupported, its value replaces the normal body entirely.
    PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18441,
        new Class[0], View.class);
    if (patchRedirect.isSupported) {
      View result = (View) patchRedirect.result;
      AppMethodBeat.o(80121);
      return result;
    }
    // Normal path: no patch took over, so the stored root comes back through getRootLayout.
    RelativeLayout root = getRootLayout();
    AppMethodBeat.o(80121);
    return root;
  }

  /**
   * The only public method here without the PatchProxy and AppMethodBeat wrapping; it returns the
   * stored root directly with its concrete RelativeLayout type.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityBook1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same trace-and-redirect wrapping as getRoot, but with a null receiver and true, matching a
    // static method.
    AppMethodBeat.i(80118);
    PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        18438, new Class[]{LayoutInflater.class}, ActivityBook1Binding.class);
    if (patchRedirect.isSupported) {
      ActivityBook1Binding result = (ActivityBook1Binding) patchRedirect.result;
      AppMethodBeat.o(80118);
      return result;
    }
    // Inflates with no parent and no attaching, so the returned root is detached and has no layout
    // params taken from a parent.
    ActivityBook1Binding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80118);
    return binding;
  }

  @NonNull
  public static ActivityBook1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80119);
    // The boolean argument is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false,
    // while the declared parameter type stays Boolean.TYPE. The arguments are listed in the same
    // order as this method's parameters.
    PatchProxyResult patchRedirect = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 18439, new Class[]{LayoutInflater.class, ViewGroup.class,
            Boolean.TYPE}, ActivityBook1Binding.class);
    if (patchRedirect.isSupported) {
      ActivityBook1Binding result = (ActivityBook1Binding) patchRedirect.result;
      AppMethodBeat.o(80119);
      return result;
    }
    // Always passes false here even when attachToParent is true. LayoutInflater still uses a
    // non-null parent to build layout params for the root, and the attaching is done explicitly
    // just below.
    View root = inflater.inflate(2131427362, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // throws a NullPointerException. With the one-argument inflate this branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure inside bind surfaces here as its NullPointerException. The caller then
    // receives no binding, and the root may already have been added to parent.
    ActivityBook1Binding binding = bind(root);
    AppMethodBeat.o(80119);
    return binding;
  }

  @NonNull
  public static ActivityBook1Binding bind(@NonNull View rootView) {
    // Opens this method's trace span; both the success return and the throw below close it with
    // the same number.
    AppMethodBeat.i(80120);
    // Static redirect like the inflate methods. A supported patch result is returned before any
    // view is looked up, so none of the missing-view checks run on that path.
    PatchProxyResult patchRedirect = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        18440, new Class[]{View.class}, ActivityBook1Binding.class);
    if (patchRedirect.isSupported) {
      ActivityBook1Binding result = (ActivityBook1Binding) patchRedirect.result;
      AppMethodBeat.o(80120);
      return result;
    }
    // The first required view that cannot be found leaves the block with its id.
    int id;
    // The labelled block is left either by its final return or by a break. Code after the block
    // runs only when some lookup returned null.
    missingId: {
      // Each lookup writes its id into id before searching, so at the moment of a break id holds
      // exactly the failing one. The order decides which id is reported: if both cardImage and
      // nameEdit were absent, the exception names cardImage, because it is searched first.
      id = R.id.advanceClassText;
      // findViewById searches the whole subtree under rootView, including rootView itself, so a
      // view can sit at any depth in the layout. The generic return is cast to the local's
      // declared type.
      TextView advanceClassText = rootView.findViewById(id);
      if (advanceClassText == null) {
        break missingId;
      }

      id = R.id.advanceLayout;
      RelativeLayout advanceLayout = rootView.findViewById(id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.advancePriceText;
      TextView advancePriceText = rootView.findViewById(id);
      if (advancePriceText == null) {
        break missingId;
      }

      id = R.id.advanceText;
      TextView advanceText = rootView.findViewById(id);
      if (advanceText == null) {
        break missingId;
      }

      id = R.id.advanceTypeContentText;
      TPI18nTextView advanceTypeContentText = rootView.findViewById(id);
      if (advanceTypeContentText == null) {
        break missingId;
      }

      id = R.id.advanceTypeText;
      TextView advanceTypeText = rootView.findViewById(id);
      if (advanceTypeText == null) {
        break missingId;
      }

      // The resource id name differs in form from the field it fills: advanceTypeText_ll is stored
      // as advanceTypeTextLl. The id names, not the field names, must match the layout.
      id = R.id.advanceTypeText_ll;
      RelativeLayout advanceTypeTextLl = rootView.findViewById(id);
      if (advanceTypeTextLl == null) {
        break missingId;
      }

      id = R.id.arrSplitImage;
      TPI18nTextView arrSplitImage = rootView.findViewById(id);
      if (arrSplitImage == null) {
        break missingId;
      }

      // The custom container types, such as BottomSheetLayout here, are required just like the
      // standard widgets; a missing one stops binding in the same way.
      id = R.id.bottomSheet;
      BottomSheetLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardText;
      TextView cardText = rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }

      // The snake_case ids from here on map to camelCase fields, for example cb_at_station to
      // cbAtStation. Renaming one side means updating both this lookup and the field.
      id = R.id.cb_at_station;
      TPI18CheckBoxView cbAtStation = rootView.findViewById(id);
      if (cbAtStation == null) {
        break missingId;
      }

      id = R.id.cb_e_ticket;
      TPI18CheckBoxView cbETicket = rootView.findViewById(id);
      if (cbETicket == null) {
        break missingId;
      }

      id = R.id.cb_m_tickets;
      TPI18CheckBoxView cbMTickets = rootView.findViewById(id);
      if (cbMTickets == null) {
        break missingId;
      }

      id = R.id.cheapestText;
      TPI18nTextView cheapestText = rootView.findViewById(id);
      if (cheapestText == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      RelativeLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponPreText;
      TPI18nTextView couponPreText = rootView.findViewById(id);
      if (couponPreText == null) {
        break missingId;
      }

      id = R.id.couponPriceText;
      TextView couponPriceText = rootView.findViewById(id);
      if (couponPriceText == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      TextInputEditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // Image views are checked for presence only; nothing here inspects whether they hold a
      // drawable.
      id = R.id.iv_coupon_seat;
      ImageView ivCouponSeat = rootView.findViewById(id);
      if (ivCouponSeat == null) {
        break missingId;
      }

      id = R.id.iv_e;
      ImageView ivE = rootView.findViewById(id);
      if (ivE == null) {
        break missingId;
      }

      id = R.id.iv_m;
      ImageView ivM = rootView.findViewById(id);
      if (ivM == null) {
        break missingId;
      }

      id = R.id.iv_question_at_station;
      ImageView ivQuestionAtStation = rootView.findViewById(id);
      if (ivQuestionAtStation == null) {
        break missingId;
      }

      id = R.id.iv_question_e_tickets;
      ImageView ivQuestionETickets = rootView.findViewById(id);
      if (ivQuestionETickets == null) {
        break missingId;
      }

      id = R.id.iv_question_m_tickets;
      ImageView ivQuestionMTickets = rootView.findViewById(id);
      if (ivQuestionMTickets == null) {
        break missingId;
      }

      id = R.id.iv_seat;
      ImageView ivSeat = rootView.findViewById(id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.ivSplit;
      ImageView ivSplit = rootView.findViewById(id);
      if (ivSplit == null) {
        break missingId;
      }

      // The three ticket option rows are looked up one by one. Any of them missing fails the whole
      // binding rather than leaving a null field.
      id = R.id.layout_at_station;
      RelativeLayout layoutAtStation = rootView.findViewById(id);
      if (layoutAtStation == null) {
        break missingId;
      }

      id = R.id.layout_e_tickets;
      RelativeLayout layoutETickets = rootView.findViewById(id);
      if (layoutETickets == null) {
        break missingId;
      }

      id = R.id.layout_m_tickets;
      RelativeLayout layoutMTickets = rootView.findViewById(id);
      if (layoutMTickets == null) {
        break missingId;
      }

      id = R.id.layout_station_tip;
      LinearLayout layoutStationTip = rootView.findViewById(id);
      if (layoutStationTip == null) {
        break missingId;
      }

      id = R.id.layout_x_product;
      LinearLayout layoutXProduct = rootView.findViewById(id);
      if (layoutXProduct == null) {
        break missingId;
      }

      // Only a null result is tested here, since any View subclass fits this local.
      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      TextInputEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.passengerImage;
      ImageView passengerImage = rootView.findViewById(id);
      if (passengerImage == null) {
        break missingId;
      }

      id = R.id.passengerLayout;
      RelativeLayout passengerLayout = rootView.findViewById(id);
      if (passengerLayout == null) {
        break missingId;
      }

      id = R.id.passengerText;
      TextView passengerText = rootView.findViewById(id);
      if (passengerText == null) {
        break missingId;
      }

      id = R.id.progressBarSplitBg;
      ProgressBar progressBarSplitBg = rootView.findViewById(id);
      if (progressBarSplitBg == null) {
        break missingId;
      }

      id = R.id.questImage;
      RelativeLayout questImage = rootView.findViewById(id);
      if (questImage == null) {
        break missingId;
      }

      id = R.id.rlJourneyInfo;
      RelativeLayout rlJourneyInfo = rootView.findViewById(id);
      if (rlJourneyInfo == null) {
        break missingId;
      }

      id = R.id.rlSplitImage;
      RelativeLayout rlSplitImage = rootView.findViewById(id);
      if (rlSplitImage == null) {
        break missingId;
      }

      // The root's ObservableScrollView is required like any other view; its scrolling children
      // are found through the same rootView search, not through this view.
      id = R.id.scrollView;
      ObservableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seatLayout;
      RelativeLayout seatLayout = rootView.findViewById(id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.seatPreText;
      TPI18nTextView seatPreText = rootView.findViewById(id);
      if (seatPreText == null) {
        break missingId;
      }

      id = R.id.seatReText;
      TextView seatReText = rootView.findViewById(id);
      if (seatReText == null) {
        break missingId;
      }

      id = R.id.seattextLayout;
      RelativeLayout seattextLayout = rootView.findViewById(id);
      if (seattextLayout == null) {
        break missingId;
      }

      id = R.id.selectInfoLayout;
      LinearLayout selectInfoLayout = rootView.findViewById(id);
      if (selectInfoLayout == null) {
        break missingId;
      }

      id = R.id.sglImage;
      ImageView sglImage = rootView.findViewById(id);
      if (sglImage == null) {
        break missingId;
      }

      id = R.id.sglLayout;
      RelativeLayout sglLayout = rootView.findViewById(id);
      if (sglLayout == null) {
        break missingId;
      }

      id = R.id.splitDetailsText;
      TPI18nTextView splitDetailsText = rootView.findViewById(id);
      if (splitDetailsText == null) {
        break missingId;
      }

      id = R.id.splitLayout;
      RelativeLayout splitLayout = rootView.findViewById(id);
      if (splitLayout == null) {
        break missingId;
      }

      id = R.id.splitProgressbar;
      ProgressBar splitProgressbar = rootView.findViewById(id);
      if (splitProgressbar == null) {
        break missingId;
      }

      id = R.id.splitText;
      TPI18nTextView splitText = rootView.findViewById(id);
      if (splitText == null) {
        break missingId;
      }

      id = R.id.splitTextLayout;
      LinearLayout splitTextLayout = rootView.findViewById(id);
      if (splitTextLayout == null) {
        break missingId;
      }

      id = R.id.ticketCouponQuest;
      TPI18nTextView ticketCouponQuest = rootView.findViewById(id);
      if (ticketCouponQuest == null) {
        break missingId;
      }

      id = R.id.ticketLayout;
      RelativeLayout ticketLayout = rootView.findViewById(id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.ticketQuest;
      TPI18nTextView ticketQuest = rootView.findViewById(id);
      if (ticketQuest == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      RelativeLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // Lookups continue in the same order as the constructor's parameters, which keeps the final
      // constructor call straightforward to check against this sequence.
      id = R.id.trainInfoLayout;
      RelativeLayout trainInfoLayout = rootView.findViewById(id);
      if (trainInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvCouponChoose;
      TPI18nTextView tvCouponChoose = rootView.findViewById(id);
      if (tvCouponChoose == null) {
        break missingId;
      }

      id = R.id.tvJourneyHint;
      TextView tvJourneyHint = rootView.findViewById(id);
      if (tvJourneyHint == null) {
        break missingId;
      }

      id = R.id.tvJourneyNotice;
      TextView tvJourneyNotice = rootView.findViewById(id);
      if (tvJourneyNotice == null) {
        break missingId;
      }

      id = R.id.tvPassengersHint;
      TPI18nTextView tvPassengersHint = rootView.findViewById(id);
      if (tvPassengersHint == null) {
        break missingId;
      }

      id = R.id.tvStationTip;
      TextView tvStationTip = rootView.findViewById(id);
      if (tvStationTip == null) {
        break missingId;
      }

      id = R.id.tvTipText;
      TPI18nTextView tvTipText = rootView.findViewById(id);
      if (tvTipText == null) {
        break missingId;
      }

      // view_notice_line is stored as viewNoticeLine. Like line3 and line4, it is typed as plain
      // View.
      id = R.id.view_notice_line;
      View viewNoticeLine = rootView.findViewById(id);
      if (viewNoticeLine == null) {
        break missingId;
      }

      // The last two lookups fetch the product views. Reaching past the second check means every
      // required id was found.
      id = R.id.xProductFloatView;
      TPXProductFloatView xProductFloatView = rootView.findViewById(id);
      if (xProductFloatView == null) {
        break missingId;
      }

      id = R.id.xProductView;
      TPXProductView xProductView = rootView.findViewById(id);
      if (xProductView == null) {
        break missingId;
      }

      // The cast here is where a non-RelativeLayout root fails, with a ClassCastException rather
      // than the missing-view NullPointerException. Argument order must mirror the constructor's
      // parameter list exactly.
      ActivityBook1Binding binding = new ActivityBook1Binding((RelativeLayout) rootView, advanceClassText,
          advanceLayout, advancePriceText, advanceText, advanceTypeContentText, advanceTypeText,
          advanceTypeTextLl, arrSplitImage, bottomSheet, cardImage, cardText, cbAtStation, cbETicket,
          cbMTickets, cheapestText, couponLayout, couponPreText, couponPriceText, emailEdit, emailLayout,
          infoLayout, ivCouponSeat, ivE, ivM, ivQuestionAtStation, ivQuestionETickets,
          ivQuestionMTickets, ivSeat, ivSplit, layoutAtStation, layoutETickets, layoutMTickets,
          layoutStationTip, layoutXProduct, line3, line4, mainLayout, nameEdit, nameLayout,
          passengerImage, passengerLayout, passengerText, progressBarSplitBg, questImage,
          rlJourneyInfo, rlSplitImage, scrollView, seatLayout, seatPreText, seatReText,
          seattextLayout, selectInfoLayout, sglImage, sglLayout, splitDetailsText, splitLayout,
          splitProgressbar, splitText, splitTextLayout, ticketCouponQuest, ticketLayout,
          ticketQuest, tipLayout, trainInfoLayout, tvCouponChoose, tvJourneyHint, tvJourneyNotice,
          tvPassengersHint, tvStationTip, tvTipText, viewNoticeLine, xProductFloatView, xProductView);
      // Closes the trace span and returns from inside the block, so the failure code after the
      // block is skipped on success.
      AppMethodBeat.o(80120);
      return binding;
    }
    // Reached only through a break; turns the failing numeric id into its full resource name so
    // the message is readable. If tvTipText were the first absent view, this would be the resource
    // name of R.id.tvTipText.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message is the fixed prefix followed
    // by that resource name. Callers of bind and inflate see this type for a missing view, not an
    // IllegalStateException.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace span before throwing, so this exit also leaves the span balanced.
    AppMethodBeat.o(80120);
    throw exception;
  }
}
