/*
 * Gives typed access to the eleven child views of one inflated layout whose root is a
 * RelativeLayout. The inflate methods build the view tree from a layout resource and may attach it
 * to a parent. They then pass the root to bind, which looks up each child by id. If any child is
 * absent, bind fails with a NullPointerException that names the first missing id. Each inflate
 * method, bind and getRoot first asks PatchProxy.proxy for a replacement result and returns that
 * result when isSupported is true; otherwise it runs its own body.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressWarnings("ALL")
public final class TrainSelectDeliveryPartBinding implements ViewBinding {
  /**
   * Static and shared by every instance; each proxied method passes it to PatchProxy.proxy,
   * together with a per-method number and that method's argument and return types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TPI18nTextView cheapestView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final LinearLayout llTicketType;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView ticketDescription;

  @NonNull
  public final TextView ticketDisc;

  @NonNull
  public final RelativeLayout ticketRestrictions;

  @NonNull
  public final TextView ticketType;

  /**
   * Private, so instances come only from bind or a replacement result. Each field is final and set
   * once here from views that bind has already found non-null.
   */
  private TrainSelectDeliveryPartBinding(@NonNull RelativeLayout rootView,
      @NonNull TPI18nTextView cheapestView, @NonNull RelativeLayout content,
      @NonNull RelativeLayout left, @NonNull LinearLayout llTicketType,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceText,
      @NonNull ImageView selectImage, @NonNull TextView ticketDescription,
      @NonNull TextView ticketDisc, @NonNull RelativeLayout ticketRestrictions,
      @NonNull TextView ticketType) {
    this.rootView = rootView;
    this.cheapestView = cheapestView;
    this.content = content;
    this.left = left;
    this.llTicketType = llTicketType;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.selectImage = selectImage;
    this.ticketDescription = ticketDescription;
    this.ticketDisc = ticketDisc;
    this.ticketRestrictions = ticketRestrictions;
    this.ticketType = ticketType;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every exit path calls AppMethodBeat.o with the same number that AppMethodBeat.i receives
    // here, including the early return on a replacement result.
    AppMethodBeat.i(80473);
    // The first argument is an empty array, because getRoot takes no parameters. The false flag
    // and the this receiver mark the call as an instance call; the static factories pass true and
    // null instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18793, new Class[0], View.class);
    if (result.isSupported) {
        View patchedRoot = (View) result.result;
        AppMethodBeat.o(80473);
        return patchedRoot;
    }
    // Without a replacement result, this returns the same object as getRoot_2, widened to View to
    // satisfy the ViewBinding interface.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(80473);
    return root;
  }

  @NonNull
  public static TrainSelectDeliveryPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80470);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18790, new Class[]{LayoutInflater.class}, TrainSelectDeliveryPartBinding.class);
    if (result.isSupported) {
        TrainSelectDeliveryPartBinding patched = (TrainSelectDeliveryPartBinding) result.result;
        AppMethodBeat.o(80470);
        return patched;
    }
    // Passing a null parent and false means the new tree gets no parent and no layout params from
    // a parent.
    TrainSelectDeliveryPartBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80470);
    return binding;
  }

  @NonNull
  public static TrainSelectDeliveryPartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80471);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 18791, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TrainSelectDeliveryPartBinding.class);
    if (result.isSupported) {
        TrainSelectDeliveryPartBinding patched = (TrainSelectDeliveryPartBinding) result.result;
        AppMethodBeat.o(80471);
        return patched;
    }
    // Inflates with attachToRoot false so that the returned view is always the layout's own root;
    // with true, LayoutInflater would return the parent instead. Attaching is done by hand below.
    View root = inflater.inflate(2131428251, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. This check runs only after the tree has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookup checks as a view that a caller binds
    // directly.
    TrainSelectDeliveryPartBinding binding = bind(root);
    AppMethodBeat.o(80471);
    return binding;
  }

  @NonNull
  public static TrainSelectDeliveryPartBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80472);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18792, new Class[]{View.class}, TrainSelectDeliveryPartBinding.class);
    if (result.isSupported) {
        TrainSelectDeliveryPartBinding patched = (TrainSelectDeliveryPartBinding) result.result;
        AppMethodBeat.o(80472);
        return patched;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. For example, if cheapestView
      // is found but content is not, id still holds R.id.content when the break happens, so the
      // error names that id.
      id = 2131231225;
      TPI18nTextView cheapestView = rootView.findViewById(id);
      if (cheapestView == null) {
        break missingId;
      }

      // R.id.content and R.id.left are taken from the imported constraint-layout R class, while
      // the other ids are numeric literals.
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left;
      RelativeLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = 2131232546;
      LinearLayout llTicketType = rootView.findViewById(id);
      if (llTicketType == null) {
        break missingId;
      }

      id = 2131233131;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = 2131233134;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131233446;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = 2131233769;
      TextView ticketDescription = rootView.findViewById(id);
      if (ticketDescription == null) {
        break missingId;
      }

      id = 2131233770;
      TextView ticketDisc = rootView.findViewById(id);
      if (ticketDisc == null) {
        break missingId;
      }

      id = 2131233778;
      RelativeLayout ticketRestrictions = rootView.findViewById(id);
      if (ticketRestrictions == null) {
        break missingId;
      }

      id = 2131233775;
      TextView ticketType = rootView.findViewById(id);
      if (ticketType == null) {
        break missingId;
      }

      // The cast requires that the view passed to bind is a RelativeLayout; any other root type
      // throws ClassCastException here, even when every child was found.
      TrainSelectDeliveryPartBinding binding = new TrainSelectDeliveryPartBinding((RelativeLayout) rootView, cheapestView, content,
          left, llTicketType, priceLayout, priceText, selectImage, ticketDescription, ticketDisc,
          ticketRestrictions, ticketType);
      AppMethodBeat.o(80472);
      return binding;
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(80472);
    throw e;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }
}
