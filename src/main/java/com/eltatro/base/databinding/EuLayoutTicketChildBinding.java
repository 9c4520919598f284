/*
 * Binds the ticket child layout's root RelativeLayout and nine required child views so callers get
 * typed fields instead of repeated findViewById calls. Both inflate overloads funnel into the
 * three-argument form, which inflates without attaching, optionally adds the root to the parent,
 * and hands it to bind; bind resolves each id in a fixed order and either builds the instance or
 * throws naming the first id it could not find. Before running its own body, each of getRoot, the
 * two inflate methods and bind asks PatchProxy whether a patch supplies the result, and returns
 * that instead when it does.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuLayoutTicketChildBinding implements ViewBinding {
  /**
   * Shared by all instances and passed into each PatchProxy.proxy call below; the returned
   * isSupported flag alone decides whether a method returns the patched value or runs its own
   * code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the view passed to bind; bind casts it to RelativeLayout, so a root of another type
   * fails there with ClassCastException rather than later.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TPI18nButtonView btnBook;

  @NonNull
  public final TPI18nTextView ivCheapest;

  @NonNull
  public final ImageView ivInstruction;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeat;

  /**
   * Private so instances come only from bind, after it has checked that each of the nine views is
   * non-null.
   */
  private EuLayoutTicketChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TPI18nButtonView btnBook, @NonNull TPI18nTextView ivCheapest,
      @NonNull ImageView ivInstruction, @NonNull LinearLayout layoutRight,
      @NonNull TextView tvContent, @NonNull TextView tvDescription, @NonNull TextView tvLeft,
      @NonNull TextView tvPrice, @NonNull TextView tvSeat) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.ivCheapest = ivCheapest;
    this.ivInstruction = ivInstruction;
    this.layoutRight = layoutRight;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvSeat = tvSeat;
  }

  @Override
  @NonNull
  public View getRoot() {
    // AppMethodBeat.i is paired with an AppMethodBeat.o carrying the same number before each
    // return, so the trace bracket closes on both the patched and the normal path.
    AppMethodBeat.i(66036);
    // Hot-fix hook: a loaded patch may replace this method's result.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        5162, new Class[0], View.class);
    // When a patch handled the call, its result is cast to View and returned without reading
    // rootView.
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66036);
      return patched;
    }
    // getRoot_2 yields the same rootView typed as RelativeLayout; getRoot widens it to View to
    // meet the ViewBinding contract.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(66036);
    return root;
  }

  @NonNull
  public static EuLayoutTicketChildBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66033);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5159, new Class[]{LayoutInflater.class}, EuLayoutTicketChildBinding.class);
    if (result.isSupported) {
      EuLayoutTicketChildBinding patched = (EuLayoutTicketChildBinding) result.result;
      AppMethodBeat.o(66033);
      return patched;
    }
    // A null parent and false mean no container supplies layout params and nothing is attached;
    // the caller must add the view itself.
    EuLayoutTicketChildBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66033);
    return binding;
  }

  @NonNull
  public static EuLayoutTicketChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66034);
    // attachToParent travels as a Byte of 1 or 0 because the proxy takes its arguments as an
    // Object array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5160,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        EuLayoutTicketChildBinding.class);
    if (result.isSupported) {
      EuLayoutTicketChildBinding patched = (EuLayoutTicketChildBinding) result.result;
      AppMethodBeat.o(66034);
      return patched;
    }
    // Inflating with attachToParent false makes inflate return the layout root itself rather than
    // the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.eu_layout_ticket_child, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    EuLayoutTicketChildBinding binding = bind(root);
    AppMethodBeat.o(66034);
    return binding;
  }

  @NonNull
  public static EuLayoutTicketChildBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66035);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5161, new Class[]{View.class}, EuLayoutTicketChildBinding.class);
    if (result.isSupported) {
      EuLayoutTicketChildBinding patched = (EuLayoutTicketChildBinding) result.result;
      AppMethodBeat.o(66035);
      return patched;
    }
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in this fixed order and the first null leaves the labeled block, skipping the
    // rest; for example, if btn_book is found but iv_cheapest is not, id is R.id.iv_cheapest when
    // control reaches the throw.
    missingId: {
      id = R.id.btn_book;
      TPI18nButtonView btnBook = (TPI18nButtonView) rootView.findViewById(id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.iv_cheapest;
      TPI18nTextView ivCheapest = (TPI18nTextView) rootView.findViewById(id);
      if (ivCheapest == null) {
        break missingId;
      }

      id = R.id.iv_instruction;
      ImageView ivInstruction = (ImageView) rootView.findViewById(id);
      if (ivInstruction == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = (LinearLayout) rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = (TextView) rootView.findViewById(id);
      if (tvSeat == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      EuLayoutTicketChildBinding binding = new EuLayoutTicketChildBinding(
          (RelativeLayout) rootView, btnBook, ivCheapest, ivInstruction, layoutRight, tvContent,
          tvDescription, tvLeft, tvPrice, tvSeat);
      AppMethodBeat.o(66035);
      return binding;
    }
    // getResourceName turns the id into its full resource name for the message, and itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException(
        "Missing required view with ID: ".concat(missingId));
    // The trace bracket is closed before the exception leaves the method.
    AppMethodBeat.o(66035);
    throw e;
  }

  /**
   * Returns the root with its concrete type, skipping the patch check and trace calls that getRoot
   * adds.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }
}
