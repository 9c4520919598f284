/*
 * Binds the layout_pkpass_view layout to an object whose final fields hold its LinearLayout root
 * and twenty-one child views, so callers reach them as typed fields instead of looking them up by
 * id. Control runs from inflate(inflater) to inflate(inflater, parent, attachToParent), which
 * inflates the layout and hands its root to bind. bind looks up each child in turn and calls the
 * private constructor only after all are found, so an instance never holds a missing view. Each
 * method first asks PatchProxy whether a patch replaces it and returns that result if so. The
 * static methods also bracket their work with AppMethodBeat.i and AppMethodBeat.o calls that share
 * one number per method.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.OverlayImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding for {@link com.eltatro.train.R.layout#layout_pkpass_view}.
 */
public final class LayoutPkpassViewBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class; what it holds decides whether
   * a call is redirected to a patch instead of running the body below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Kept private and exposed through getRoot, so reads of the root go through the patch check; it
   * is the same view object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, assigned once in the constructor and never null, because
   * bind throws rather than build an instance while any lookup fails.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final OverlayImageView ivBarcode;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutSeat;

  @NonNull
  public final LinearLayout llSaveToGooglePay;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFromStation;

  @NonNull
  public final TextView tvFromStationCode;

  @NonNull
  public final TextView tvFromTo;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final TextView tvGarvoria;

  @NonNull
  public final TextView tvRouteText;

  @NonNull
  public final TextView tvTicketType;

  @NonNull
  public final TextView tvTicketTypeText;

  @NonNull
  public final TextView tvToStation;

  @NonNull
  public final TextView tvToStationCode;

  /**
   * Private, so bind is the only way to create an instance; the parameter order matches the field
   * order and the lookup order in bind, so adding or removing a view means editing all three
   * together.
   */
  private LayoutPkpassViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull OverlayImageView ivBarcode, @NonNull ImageView ivDetails, @NonNull ImageView ivLogo,
      @NonNull ImageView ivTo, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutSeat, @NonNull LinearLayout llSaveToGooglePay,
      @NonNull TextView tvCode, @NonNull TextView tvDate, @NonNull TextView tvFromStation,
      @NonNull TextView tvFromStationCode, @NonNull TextView tvFromTo, @NonNull TextView tvOperator,
      @NonNull TextView tvPassenger, @NonNull TextView tvGarvoria, @NonNull TextView tvRouteText,
      @NonNull TextView tvTicketType, @NonNull TextView tvTicketTypeText,
      @NonNull TextView tvToStation, @NonNull TextView tvToStationCode) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivBarcode = ivBarcode;
    this.ivDetails = ivDetails;
    this.ivLogo = ivLogo;
    this.ivTo = ivTo;
    this.layoutContent = layoutContent;
    this.layoutSeat = layoutSeat;
    this.llSaveToGooglePay = llSaveToGooglePay;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvFromStation = tvFromStation;
    this.tvFromStationCode = tvFromStationCode;
    this.tvFromTo = tvFromTo;
    this.tvOperator = tvOperator;
    this.tvPassenger = tvPassenger;
    this.tvGarvoria = tvGarvoria;
    this.tvRouteText = tvRouteText;
    this.tvTicketType = tvTicketType;
    this.tvTicketTypeText = tvTicketTypeText;
    this.tvToStation = tvToStation;
    this.tvToStationCode = tvToStationCode;
  }

  /**
   * Returns the root unless a patch answers first; unlike the static methods it has no
   * AppMethodBeat bracket.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The empty Object and Class arrays describe a call with no arguments, and false marks an
    // instance method, which is why this is passed as the receiver.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30236, new Class[0]);
    if (patchProxyResult.isSupported) {
      return (LinearLayout) patchProxyResult.result;
    }
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutPkpassViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10406);
    // true marks a static method, hence the null receiver; the Class array gives the argument
    // types the patch must match.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30233, new Class[]{LayoutInflater.class});
    if (patchProxyResult.isSupported) {
      LayoutPkpassViewBinding result = (LayoutPkpassViewBinding) patchProxyResult.result;
      // AppMethodBeat.o runs on every exit path, patched or not, so each AppMethodBeat.i entry is
      // closed.
      AppMethodBeat.o(10406);
      return result;
    }
    LayoutPkpassViewBinding result1 = inflate(inflater, null, false);
    AppMethodBeat.o(10406);
    return result1;
  }

  @NonNull
  public static LayoutPkpassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10407);
    // The boolean travels in the argument array boxed as a Byte of 1 or 0, while the type array
    // still records it as Boolean.TYPE.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 30234, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (patchProxyResult.isSupported) {
      LayoutPkpassViewBinding result = (LayoutPkpassViewBinding) patchProxyResult.result;
      AppMethodBeat.o(10407);
      return result;
    }
    // Always inflates with attach set to false: LayoutInflater would otherwise return the parent
    // rather than the layout root, and bind needs the root. A non-null parent still supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.layout_pkpass_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutPkpassViewBinding result2 = bind(root);
    AppMethodBeat.o(10407);
    return result2;
  }

  /**
   * Works on a view that is already inflated; rootView must be a LinearLayout, or the cast in the
   * constructor call throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static LayoutPkpassViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10408);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30235, new Class[]{View.class});
    if (patchProxyResult.isSupported) {
      LayoutPkpassViewBinding result = (LayoutPkpassViewBinding) patchProxyResult.result;
      AppMethodBeat.o(10408);
      return result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup break out while id still names the view that
    // failed; the block can't fall through, because its last statement returns.
    missingId: {
      id = R.id.cardview;
      // findChildViewById searches the descendants of rootView for this id, and null means the
      // layout has no such view. For example, if iv_barcode were absent, the block would break
      // with id equal to R.id.iv_barcode and the exception would name it.
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      OverlayImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_details;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_seat;
      LinearLayout layoutSeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeat == null) {
        break missingId;
      }

      id = R.id.ll_save_to_google_pay;
      LinearLayout llSaveToGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (llSaveToGooglePay == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fromStation;
      TextView tvFromStation = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStation == null) {
        break missingId;
      }

      id = R.id.tv_fromStationCode;
      TextView tvFromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStationCode == null) {
        break missingId;
      }

      id = R.id.tv_fromTo;
      TextView tvFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_passenger;
      TextView tvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvPassenger == null) {
        break missingId;
      }

      id = R.id.tv_garvoria;
      TextView tvGarvoria = ViewBindings.findChildViewById(rootView, id);
      if (tvGarvoria == null) {
        break missingId;
      }

      id = R.id.tv_route_text;
      TextView tvRouteText = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteText == null) {
        break missingId;
      }

      id = R.id.tv_ticketType;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      id = R.id.tv_ticketType_text;
      TextView tvTicketTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTypeText == null) {
        break missingId;
      }

      id = R.id.tv_toStation;
      TextView tvToStation = ViewBindings.findChildViewById(rootView, id);
      if (tvToStation == null) {
        break missingId;
      }

      id = R.id.tv_toStationCode;
      TextView tvToStationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvToStationCode == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views.
      LayoutPkpassViewBinding result = new LayoutPkpassViewBinding((LinearLayout) rootView, cardview,
          ivBarcode, ivDetails, ivLogo, ivTo, layoutContent, layoutSeat, llSaveToGooglePay, tvCode,
          tvDate, tvFromStation, tvFromStationCode, tvFromTo, tvOperator, tvPassenger, tvGarvoria,
          tvRouteText, tvTicketType, tvTicketTypeText, tvToStation, tvToStationCode);
      AppMethodBeat.o(10408);
      return result;
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming the view means a layout that drops or renames a required view
    // fails here at bind time rather than at first use of the field.
    NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Records the exit before throwing so the trace entry for this method is still closed.
    AppMethodBeat.o(10408);
    throw throwable;
  }
}
