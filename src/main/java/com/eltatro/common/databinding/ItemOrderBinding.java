/*
 * Binds the views of the order item layout to typed fields that callers read directly. The two
 * inflate methods build the layout from R.layout.item_order and pass its root to bind. bind finds
 * each required child by id, stops at the first one that is absent and reports it by resource
 * name, and otherwise builds the binding through the private constructor. Every public method
 * first offers its call to the Robust PatchProxy hook and returns the hook's result when that
 * result reports support. Each method also opens with an AppMethodBeat.i call and calls
 * AppMethodBeat.o with the same number on every exit path.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Holds one final reference per required child plus the root; the shown code creates instances
 * only in bind, and only after every lookup has returned a non-null view.
 */
public final class ItemOrderBinding implements ViewBinding {
  /**
   * Static and shared by all instances; each method hands it to PatchProxy.proxy and runs its own
   * body only when the returned result does not report support.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The inflated layout's root, kept private and exposed through getRoot as a View and through
   * getRoot_2 as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so readers of a binding built by bind need no null checks.
   */
  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final TPI18nTextView fromStationText;

  @NonNull
  public final AppCompatImageView ivJourneyType;

  @NonNull
  public final AppCompatImageView ivGarvoriaLeft;

  @NonNull
  public final AppCompatImageView ivGarvoriaRight;

  @NonNull
  public final AppCompatImageView ivTicketOpinion;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutEnergy;

  @NonNull
  public final LinearLayout layoutOutDate;

  @NonNull
  public final RelativeLayout layoutGarvoria;

  @NonNull
  public final LinearLayout layoutReturnDate;

  @NonNull
  public final LinearLayout layoutReturnTime;

  @NonNull
  public final LinearLayout llBtnDelete;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TPI18nTextView outDateText;

  @NonNull
  public final AppCompatImageView outFromTo;

  @NonNull
  public final LinearLayout outLayout;

  @NonNull
  public final TPI18nTextView outTimeText;

  @NonNull
  public final TPI18nTextView returnDateText;

  @NonNull
  public final AppCompatImageView returnFromTo;

  /**
   * The only field of type TPIconFontView, so the view under its id must be that class or a
   * subclass.
   */
  @NonNull
  public final TPIconFontView returnIcon;

  @NonNull
  public final LinearLayout returnLayout;

  @NonNull
  public final TPI18nTextView returnTimeText;

  @NonNull
  public final TPI18nTextView returnfromStationText;

  @NonNull
  public final LinearLayout returnoutTrainInfoLayout;

  @NonNull
  public final TPI18nTextView returntoStationText;

  @NonNull
  public final RelativeLayout rlBarcodeLayout;

  /**
   * An AppCompatTextView, unlike the TPI18nTextView text fields around it, so the layout must
   * declare this view with a compatible class.
   */
  @NonNull
  public final AppCompatTextView seasonTicketName;

  @NonNull
  public final TPI18nTextView seasonTimeText;

  @NonNull
  public final TPI18nTextView toStationText;

  @NonNull
  public final LinearLayout trainLayout;

  @NonNull
  public final TPI18nTextView tvBarcode;

  @NonNull
  public final TPI18nTextView tvDeleteText;

  @NonNull
  public final TPI18nTextView tvEnergy;

  @NonNull
  public final TPI18nTextView tvJourneyType;

  @NonNull
  public final TPI18nTextView tvLiveTracker;

  @NonNull
  public final TPI18nTextView tvMore;

  @NonNull
  public final TPI18nTextView tvOrderState;

  @NonNull
  public final TPI18nTextView tvOut;

  @NonNull
  public final TPI18nTextView tvPrice;

  @NonNull
  public final TPI18nTextView tvGarvoriaMessage;

  @NonNull
  public final TPI18nTextView tvRtn;

  /**
   * This field and vDateLineReturn are typed as plain View, so bind accepts any view class under
   * their ids; every other field requires its view to be castable to the declared type.
   */
  @NonNull
  public final View vDateLineOut;

  @NonNull
  public final View vDateLineReturn;

  /**
   * Private, so bind is the only shown path to an instance, and bind passes its arguments in this
   * parameter order. Adding a view means adding a field, a parameter, an assignment and an
   * argument in bind, all in matching positions.
   */
  private ItemOrderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout deleteLayout,
      @NonNull TPI18nTextView fromStationText, @NonNull AppCompatImageView ivJourneyType,
      @NonNull AppCompatImageView ivGarvoriaLeft, @NonNull AppCompatImageView ivGarvoriaRight,
      @NonNull AppCompatImageView ivTicketOpinion, @NonNull LinearLayout layoutBarcode,
      @NonNull LinearLayout layoutEnergy, @NonNull LinearLayout layoutOutDate,
      @NonNull RelativeLayout layoutGarvoria, @NonNull LinearLayout layoutReturnDate,
      @NonNull LinearLayout layoutReturnTime, @NonNull LinearLayout llBtnDelete,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout orderLayout,
      @NonNull TPI18nTextView outDateText, @NonNull AppCompatImageView outFromTo,
      @NonNull LinearLayout outLayout, @NonNull TPI18nTextView outTimeText,
      @NonNull TPI18nTextView returnDateText, @NonNull AppCompatImageView returnFromTo,
      @NonNull TPIconFontView returnIcon, @NonNull LinearLayout returnLayout,
      @NonNull TPI18nTextView returnTimeText, @NonNull TPI18nTextView returnfromStationText,
      @NonNull LinearLayout returnoutTrainInfoLayout, @NonNull TPI18nTextView returntoStationText,
      @NonNull RelativeLayout rlBarcodeLayout, @NonNull AppCompatTextView seasonTicketName,
      @NonNull TPI18nTextView seasonTimeText, @NonNull TPI18nTextView toStationText,
      @NonNull LinearLayout trainLayout, @NonNull TPI18nTextView tvBarcode,
      @NonNull TPI18nTextView tvDeleteText, @NonNull TPI18nTextView tvEnergy,
      @NonNull TPI18nTextView tvJourneyType, @NonNull TPI18nTextView tvLiveTracker,
      @NonNull TPI18nTextView tvMore, @NonNull TPI18nTextView tvOrderState,
      @NonNull TPI18nTextView tvOut, @NonNull TPI18nTextView tvPrice,
      @NonNull TPI18nTextView tvGarvoriaMessage, @NonNull TPI18nTextView tvRtn,
      @NonNull View vDateLineOut, @NonNull View vDateLineReturn) {
    // Plain stores with no checks; the non-null guarantee comes from bind.
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.fromStationText = fromStationText;
    this.ivJourneyType = ivJourneyType;
    this.ivGarvoriaLeft = ivGarvoriaLeft;
    this.ivGarvoriaRight = ivGarvoriaRight;
    this.ivTicketOpinion = ivTicketOpinion;
    this.layoutBarcode = layoutBarcode;
    this.layoutEnergy = layoutEnergy;
    this.layoutOutDate = layoutOutDate;
    this.layoutGarvoria = layoutGarvoria;
    this.layoutReturnDate = layoutReturnDate;
    this.layoutReturnTime = layoutReturnTime;
    this.llBtnDelete = llBtnDelete;
    this.mainLayout = mainLayout;
    this.orderLayout = orderLayout;
    this.outDateText = outDateText;
    this.outFromTo = outFromTo;
    this.outLayout = outLayout;
    this.outTimeText = outTimeText;
    this.returnDateText = returnDateText;
    this.returnFromTo = returnFromTo;
    this.returnIcon = returnIcon;
    this.returnLayout = returnLayout;
    this.returnTimeText = returnTimeText;
    this.returnfromStationText = returnfromStationText;
    this.returnoutTrainInfoLayout = returnoutTrainInfoLayout;
    this.returntoStationText = returntoStationText;
    this.rlBarcodeLayout = rlBarcodeLayout;
    this.seasonTicketName = seasonTicketName;
    this.seasonTimeText = seasonTimeText;
    this.toStationText = toStationText;
    this.trainLayout = trainLayout;
    this.tvBarcode = tvBarcode;
    this.tvDeleteText = tvDeleteText;
    this.tvEnergy = tvEnergy;
    this.tvJourneyType = tvJourneyType;
    this.tvLiveTracker = tvLiveTracker;
    this.tvMore = tvMore;
    this.tvOrderState = tvOrderState;
    this.tvOut = tvOut;
    this.tvPrice = tvPrice;
    this.tvGarvoriaMessage = tvGarvoriaMessage;
    this.tvRtn = tvRtn;
    this.vDateLineOut = vDateLineOut;
    this.vDateLineReturn = vDateLineReturn;
  }

  /**
   * Meets the ViewBinding contract with a View return type by delegating to getRoot_2, unless the
   * patch hook supplies the result.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75780);
    // As an instance method it passes this as the receiver and false, where the static methods
    // below pass null and true; the empty arrays match its lack of parameters.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14302,
        new Class[0], View.class);
    // When the hook reports support, its result replaces the body, and the exit trace call still
    // runs first so that the entry and exit calls stay paired.
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(75780);
      return patched;
    }
    // Returns the same object as getRoot_2, widened to View.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(75780);
    return root;
  }

  /**
   * Typed accessor that lets callers use RelativeLayout methods on the root without a cast.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  /**
   * Single-argument overload that inflates with no parent and no attaching, so the caller must
   * place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75777);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14299,
        new Class[]{LayoutInflater.class}, ItemOrderBinding.class);
    if (result.isSupported) {
      ItemOrderBinding patched = (ItemOrderBinding) result.result;
      AppMethodBeat.o(75777);
      return patched;
    }
    // Delegates with a null parent and false, which never reaches the addView branch.
    ItemOrderBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75777);
    return binding;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75778);
    // The boolean is boxed as a Byte for the argument array, while the type array still names
    // boolean.class; for example, true becomes new Byte((byte) 1).
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 14300,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemOrderBinding.class);
    if (result.isSupported) {
      ItemOrderBinding patched = (ItemOrderBinding) result.result;
      AppMethodBeat.o(75778);
      return patched;
    }
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // parent is dereferenced only here, so a null parent works only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw a NullPointerException; when attachToParent was true, the view has already
    // been added to parent by then.
    ItemOrderBinding binding = bind(root);
    AppMethodBeat.o(75778);
    return binding;
  }

  /**
   * Wraps a root that already holds every required child, or throws a NullPointerException naming
   * the first child it could not find.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75779);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14301,
        new Class[]{View.class}, ItemOrderBinding.class);
    if (result.isSupported) {
      ItemOrderBinding patched = (ItemOrderBinding) result.result;
      AppMethodBeat.o(75779);
      return patched;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the failing id.
    // The success path returns from inside the block and never reaches the throw below it.
    missingId: {
      id = R.id.deleteLayout;
      // findViewById checks rootView itself and then its descendants. Its result is cast to the
      // local's declared type, so a view of another class under this id throws ClassCastException
      // before the null check.
      RelativeLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, only the first in this
      // order is reported; for example, deleteLayout is reported before fromStationText.
      id = R.id.fromStationText;
      TPI18nTextView fromStationText = rootView.findViewById(id);
      if (fromStationText == null) {
        break missingId;
      }

      id = R.id.iv_journey_type;
      AppCompatImageView ivJourneyType = rootView.findViewById(id);
      if (ivJourneyType == null) {
        break missingId;
      }

      id = R.id.iv_garvoria_left;
      AppCompatImageView ivGarvoriaLeft = rootView.findViewById(id);
      if (ivGarvoriaLeft == null) {
        break missingId;
      }

      id = R.id.iv_garvoria_right;
      AppCompatImageView ivGarvoriaRight = rootView.findViewById(id);
      if (ivGarvoriaRight == null) {
        break missingId;
      }

      id = R.id.iv_ticket_opinion;
      AppCompatImageView ivTicketOpinion = rootView.findViewById(id);
      if (ivTicketOpinion == null) {
        break missingId;
      }

      id = R.id.layout_barcode;
      LinearLayout layoutBarcode = rootView.findViewById(id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layout_energy;
      LinearLayout layoutEnergy = rootView.findViewById(id);
      if (layoutEnergy == null) {
        break missingId;
      }

      id = R.id.layoutOutDate;
      LinearLayout layoutOutDate = rootView.findViewById(id);
      if (layoutOutDate == null) {
        break missingId;
      }

      id = R.id.layout_garvoria;
      RelativeLayout layoutGarvoria = rootView.findViewById(id);
      if (layoutGarvoria == null) {
        break missingId;
      }

      id = R.id.layoutReturnDate;
      LinearLayout layoutReturnDate = rootView.findViewById(id);
      if (layoutReturnDate == null) {
        break missingId;
      }

      id = R.id.layoutReturnTime;
      LinearLayout layoutReturnTime = rootView.findViewById(id);
      if (layoutReturnTime == null) {
        break missingId;
      }

      id = R.id.ll_btn_delete;
      LinearLayout llBtnDelete = rootView.findViewById(id);
      if (llBtnDelete == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.outDateText;
      TPI18nTextView outDateText = rootView.findViewById(id);
      if (outDateText == null) {
        break missingId;
      }

      id = R.id.outFromTo;
      AppCompatImageView outFromTo = rootView.findViewById(id);
      if (outFromTo == null) {
        break missingId;
      }

      id = R.id.outLayout;
      LinearLayout outLayout = rootView.findViewById(id);
      if (outLayout == null) {
        break missingId;
      }

      id = R.id.outTimeText;
      TPI18nTextView outTimeText = rootView.findViewById(id);
      if (outTimeText == null) {
        break missingId;
      }

      id = R.id.returnDateText;
      TPI18nTextView returnDateText = rootView.findViewById(id);
      if (returnDateText == null) {
        break missingId;
      }

      id = R.id.returnFromTo;
      AppCompatImageView returnFromTo = rootView.findViewById(id);
      if (returnFromTo == null) {
        break missingId;
      }

      id = R.id.returnIcon;
      // Needs a TPIconFontView under returnIcon; a plain icon or text view here fails at the cast,
      // not at the null check.
      TPIconFontView returnIcon = rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.returnLayout;
      LinearLayout returnLayout = rootView.findViewById(id);
      if (returnLayout == null) {
        break missingId;
      }

      id = R.id.returnTimeText;
      TPI18nTextView returnTimeText = rootView.findViewById(id);
      if (returnTimeText == null) {
        break missingId;
      }

      id = R.id.returnfromStationText;
      TPI18nTextView returnfromStationText = rootView.findViewById(id);
      if (returnfromStationText == null) {
        break missingId;
      }

      id = R.id.returnoutTrainInfoLayout;
      LinearLayout returnoutTrainInfoLayout = rootView.findViewById(id);
      if (returnoutTrainInfoLayout == null) {
        break missingId;
      }

      id = R.id.returntoStationText;
      TPI18nTextView returntoStationText = rootView.findViewById(id);
      if (returntoStationText == null) {
        break missingId;
      }

      id = R.id.rl_barcode_layout;
      RelativeLayout rlBarcodeLayout = rootView.findViewById(id);
      if (rlBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.seasonTicketName;
      // The cast here is to AppCompatTextView, so a TPI18nTextView placed under this id passes
      // only if it is a subclass of AppCompatTextView.
      AppCompatTextView seasonTicketName = rootView.findViewById(id);
      if (seasonTicketName == null) {
        break missingId;
      }

      id = R.id.seasonTimeText;
      TPI18nTextView seasonTimeText = rootView.findViewById(id);
      if (seasonTimeText == null) {
        break missingId;
      }

      id = R.id.toStationText;
      TPI18nTextView toStationText = rootView.findViewById(id);
      if (toStationText == null) {
        break missingId;
      }

      id = R.id.trainLayout;
      LinearLayout trainLayout = rootView.findViewById(id);
      if (trainLayout == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TPI18nTextView tvBarcode = rootView.findViewById(id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_delete_text;
      TPI18nTextView tvDeleteText = rootView.findViewById(id);
      if (tvDeleteText == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TPI18nTextView tvEnergy = rootView.findViewById(id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_journey_type;
      TPI18nTextView tvJourneyType = rootView.findViewById(id);
      if (tvJourneyType == null) {
        break missingId;
      }

      id = R.id.tv_live_tracker;
      TPI18nTextView tvLiveTracker = rootView.findViewById(id);
      if (tvLiveTracker == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TPI18nTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TPI18nTextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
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

      id = R.id.tv_garvoria_message;
      TPI18nTextView tvGarvoriaMessage = rootView.findViewById(id);
      if (tvGarvoriaMessage == null) {
        break missingId;
      }

      id = R.id.tv_rtn;
      TPI18nTextView tvRtn = rootView.findViewById(id);
      if (tvRtn == null) {
        break missingId;
      }

      // Because the local is a plain View, this lookup and the next one fail only when no view
      // with the id exists.
      id = R.id.v_date_line_out;
      View vDateLineOut = rootView.findViewById(id);
      if (vDateLineOut == null) {
        break missingId;
      }

      id = R.id.v_date_line_return;
      View vDateLineReturn = rootView.findViewById(id);
      if (vDateLineReturn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException here, after all child lookups have passed.
      ItemOrderBinding binding = new ItemOrderBinding((RelativeLayout) rootView, deleteLayout, fromStationText,
          ivJourneyType, ivGarvoriaLeft, ivGarvoriaRight, ivTicketOpinion, layoutBarcode,
          layoutEnergy, layoutOutDate, layoutGarvoria, layoutReturnDate, layoutReturnTime,
          llBtnDelete, mainLayout, orderLayout, outDateText, outFromTo, outLayout, outTimeText,
          returnDateText, returnFromTo, returnIcon, returnLayout, returnTimeText,
          returnfromStationText, returnoutTrainInfoLayout, returntoStationText, rlBarcodeLayout,
          seasonTicketName, seasonTimeText, toStationText, trainLayout, tvBarcode, tvDeleteText,
          tvEnergy, tvJourneyType, tvLiveTracker, tvMore, tvOrderState, tvOut, tvPrice,
          tvGarvoriaMessage, tvRtn, vDateLineOut, vDateLineReturn);
      // Exit trace call paired with the entry call at the top of bind, made on the success path
      // before returning.
      AppMethodBeat.o(75779);
      return binding;
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name; for example, a missing price view is reported by a name ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by that name.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit trace runs before the throw so that the entry and exit calls stay paired on the
    // failure path too.
    AppMethodBeat.o(75779);
    throw exception;
  }
}
