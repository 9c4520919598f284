/*
 * Binds the inflated layout_pay_details_view layout, a RelativeLayout root with thirteen required
 * child views, to public final fields so callers use them without repeated lookups. inflate
 * creates the view tree, optionally attaches it to a parent, and passes it to bind. bind resolves
 * each child by id, throws a NullPointerException naming the first one that is absent, and builds
 * the object through the private constructor. getRoot and each static entry point first consult
 * PatchProxy and return its result when the call is supported, and the static methods pair
 * AppMethodBeat.i with AppMethodBeat.o on every exit.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.pay.payment.view.TPPayExpandView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayDetailsViewBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; it is static and not final, so all
   * instances and static calls share it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot; bind casts the root it is given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout layoutIn;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final TPPayExpandView payExpandView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateIn;

  @NonNull
  public final TextView tvDepartureArrival;

  @NonNull
  public final TextView tvDepartureArrivalIn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TPI18nTextView tvPriceText;

  @NonNull
  public final TPI18nTextView tvType;

  @NonNull
  public final TPI18nTextView tvTypeIn;

  /**
   * Private, so bind is the only way to build an instance; it trusts bind to have checked every
   * view for null.
   */
  private LayoutPayDetailsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableLayout expandLayout, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout layoutIn, @NonNull RelativeLayout layoutPrice,
      @NonNull TPPayExpandView payExpandView, @NonNull TextView tvDate, @NonNull TextView tvDateIn,
      @NonNull TextView tvDepartureArrival, @NonNull TextView tvDepartureArrivalIn,
      @NonNull TextView tvPrice, @NonNull TPI18nTextView tvPriceText, @NonNull TPI18nTextView tvType,
      @NonNull TPI18nTextView tvTypeIn) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.ivArrow = ivArrow;
    this.layoutIn = layoutIn;
    this.layoutPrice = layoutPrice;
    this.payExpandView = payExpandView;
    this.tvDate = tvDate;
    this.tvDateIn = tvDateIn;
    this.tvDepartureArrival = tvDepartureArrival;
    this.tvDepartureArrivalIn = tvDepartureArrivalIn;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvType = tvType;
    this.tvTypeIn = tvTypeIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // A supported proxy result is returned in place of the stored root, and this instance is
    // passed so the redirected call can reach it.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33491, new Class[0]);
    if(proxy.isSupported) return (RelativeLayout) proxy.result;
    return rootView;
  }

  @NonNull
  public static LayoutPayDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11741);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33488, new Class[]{LayoutInflater.class});
    if(proxy.isSupported) {
      LayoutPayDetailsViewBinding patched = (LayoutPayDetailsViewBinding) proxy.result;
      AppMethodBeat.o(11741);
      return patched;
    }
    // Delegates with a null parent and no attachment, so no parent layout params are created for
    // the root yet.
    LayoutPayDetailsViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11741);
    return binding;
  }

  @NonNull
  public static LayoutPayDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11742);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33489, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if(proxy.isSupported) {
      LayoutPayDetailsViewBinding patched = (LayoutPayDetailsViewBinding) proxy.result;
      AppMethodBeat.o(11742);
      return patched;
    }
    // Inflating with attachToParent false keeps the returned view as the layout root, not parent,
    // while parent still shapes its layout params; the attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_pay_details_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutPayDetailsViewBinding binding = bind(root);
    AppMethodBeat.o(11742);
    return binding;
  }

  @NonNull
  public static LayoutPayDetailsViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11743);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33490, new Class[]{View.class});
    if(proxy.isSupported) {
      LayoutPayDetailsViewBinding patched = (LayoutPayDetailsViewBinding) proxy.result;
      AppMethodBeat.o(11743);
      return patched;
    }
    // id is updated before each lookup so that, after a break, it names the first absent view in
    // field order. For example, if both tv_date and tv_type are missing, the error reports only
    // tv_date.
    int id;
    missingId: {
      id = R.id.expand_layout;
      // A null result means no view with this id was found under rootView. A view of the wrong
      // class fails instead with ClassCastException at this assignment.
      ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, R.id.expand_layout);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_in;
      RelativeLayout layoutIn = ViewBindings.findChildViewById(rootView, R.id.layout_in);
      if (layoutIn == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, R.id.layout_price);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.pay_expand_view;
      TPPayExpandView payExpandView = ViewBindings.findChildViewById(rootView, R.id.pay_expand_view);
      if (payExpandView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_in;
      TextView tvDateIn = ViewBindings.findChildViewById(rootView, R.id.tv_date_in);
      if (tvDateIn == null) {
        break missingId;
      }

      id = R.id.tv_departure_arrival;
      TextView tvDepartureArrival = ViewBindings.findChildViewById(rootView, R.id.tv_departure_arrival);
      if (tvDepartureArrival == null) {
        break missingId;
      }

      id = R.id.tv_departure_arrival_in;
      TextView tvDepartureArrivalIn = ViewBindings.findChildViewById(rootView, R.id.tv_departure_arrival_in);
      if (tvDepartureArrivalIn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_text;
      TPI18nTextView tvPriceText = ViewBindings.findChildViewById(rootView, R.id.tv_price_text);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TPI18nTextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_in;
      TPI18nTextView tvTypeIn = ViewBindings.findChildViewById(rootView, R.id.tv_type_in);
      if (tvTypeIn == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups have succeeded; casting rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      LayoutPayDetailsViewBinding binding = new LayoutPayDetailsViewBinding((RelativeLayout) rootView, expandLayout, ivArrow,
          layoutIn, layoutPrice, payExpandView, tvDate, tvDateIn, tvDepartureArrival,
          tvDepartureArrivalIn, tvPrice, tvPriceText, tvType, tvTypeIn);
      AppMethodBeat.o(11743);
      return binding;
    }
    // getResourceName gives the package:type/entry form of the saved id, and throws
    // Resources.NotFoundException if rootView's resources do not contain it.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace entry from the top of bind is closed before the exception leaves, so failures stay
    // balanced too.
    AppMethodBeat.o(11743);
    throw exception;
  }
}
