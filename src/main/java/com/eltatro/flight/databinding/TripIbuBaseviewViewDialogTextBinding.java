/*
 * Holds typed references to the views of the dialog text layout: a title, a message, two divider
 * views, two containers and four buttons whose names end in H or V. The inflate methods build the
 * view tree and pass its root to bind, which looks up each child by id and either builds the
 * binding or throws, naming the first id it could not find. Each public method first asks
 * PatchProxy for a result and returns that result if PatchProxy reports it as supported. Each
 * exit, including the throw, is wrapped in a matching pair of AppMethodBeat.i and AppMethodBeat.o
 * calls that share one number.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.localization.shark.widget.I18nButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseviewViewDialogTextBinding implements ViewBinding {
  /**
   * Static, so a single value is shared by all instances and passed to every PatchProxy.proxy call
   * in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llContainerH;

  @NonNull
  public final LinearLayout llContainerV;

  @NonNull
  public final FlightTextView tvMessage;

  @NonNull
  public final I18nButton tvNegativeH;

  @NonNull
  public final I18nButton tvNegativeV;

  @NonNull
  public final I18nButton tvPositiveH;

  @NonNull
  public final I18nButton tvPositiveV;

  @NonNull
  public final FlightTextView tvTitle;

  private TripIbuBaseviewViewDialogTextBinding(@NonNull LinearLayout rootView,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull LinearLayout llContainerH,
      @NonNull LinearLayout llContainerV, @NonNull FlightTextView tvMessage,
      @NonNull I18nButton tvNegativeH, @NonNull I18nButton tvNegativeV,
      @NonNull I18nButton tvPositiveH, @NonNull I18nButton tvPositiveV,
      @NonNull FlightTextView tvTitle) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.llContainerH = llContainerH;
    this.llContainerV = llContainerV;
    this.tvMessage = tvMessage;
    this.tvNegativeH = tvNegativeH;
    this.tvNegativeV = tvNegativeV;
    this.tvPositiveH = tvPositiveH;
    this.tvPositiveV = tvPositiveV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every return path below calls AppMethodBeat.o with this same number, so a new exit path must
    // do so too.
    AppMethodBeat.i(77113);
    // The arguments are the call's own arguments (none here), the receiver, false for an instance
    // method, a method number, the parameter types and the return type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15556, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View patchedRoot = (View) proxyResult.result;
      AppMethodBeat.o(77113);
      return patchedRoot;
    }
    // getRoot_2 returns the narrower LinearLayout type, and this method widens it to View to
    // satisfy the ViewBinding interface.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(77113);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static TripIbuBaseviewViewDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77110);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15553, new Class[]{LayoutInflater.class}, TripIbuBaseviewViewDialogTextBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseviewViewDialogTextBinding tripIbuBaseviewViewDialogTextBinding = (TripIbuBaseviewViewDialogTextBinding) proxyResult.result;
      AppMethodBeat.o(77110);
      return tripIbuBaseviewViewDialogTextBinding;
    }
    // With no parent the root gets no parent-derived layout params and is never attached.
    TripIbuBaseviewViewDialogTextBinding obj = inflate(inflater, null, false);
    AppMethodBeat.o(77110);
    return obj;
  }

  @NonNull
  public static TripIbuBaseviewViewDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77111);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15554, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripIbuBaseviewViewDialogTextBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseviewViewDialogTextBinding tripIbuBaseviewViewDialogTextBinding = (TripIbuBaseviewViewDialogTextBinding) proxyResult.result;
      AppMethodBeat.o(77111);
      return tripIbuBaseviewViewDialogTextBinding;
    }
    // The parent is passed so the inflater can build layout params for the root, but with false,
    // so that attaching is done only by the explicit addView below when requested.
    View root = inflater.inflate(R.layout.trip_ibu_baseview_view_dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TripIbuBaseviewViewDialogTextBinding bind = bind(root);
    AppMethodBeat.o(77111);
    return bind;
  }

  @NonNull
  public static TripIbuBaseviewViewDialogTextBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(77112);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15555, new Class[]{View.class}, TripIbuBaseviewViewDialogTextBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseviewViewDialogTextBinding tripIbuBaseviewViewDialogTextBinding = (TripIbuBaseviewViewDialogTextBinding) proxyResult.result;
      AppMethodBeat.o(77112);
      return tripIbuBaseviewViewDialogTextBinding;
    }
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that
    // failed. Lookups run in a fixed order and stop at the first miss: if line_bottom is found but
    // line_top is not, id is R.id.line_top at the break, the message names line_top, and no later
    // id is checked.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_container_h;
      LinearLayout llContainerH = rootView.findViewById(id);
      if (llContainerH == null) {
        break missingId;
      }

      id = R.id.ll_container_v;
      LinearLayout llContainerV = rootView.findViewById(id);
      if (llContainerV == null) {
        break missingId;
      }

      id = R.id.tv_message;
      FlightTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_negative_h;
      I18nButton tvNegativeH = rootView.findViewById(id);
      if (tvNegativeH == null) {
        break missingId;
      }

      id = R.id.tv_negative_v;
      I18nButton tvNegativeV = rootView.findViewById(id);
      if (tvNegativeV == null) {
        break missingId;
      }

      id = R.id.tv_positive_h;
      I18nButton tvPositiveH = rootView.findViewById(id);
      if (tvPositiveH == null) {
        break missingId;
      }

      id = R.id.tv_positive_v;
      I18nButton tvPositiveV = rootView.findViewById(id);
      if (tvPositiveV == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FlightTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      TripIbuBaseviewViewDialogTextBinding tripIbuBaseviewViewDialogTextBinding = new TripIbuBaseviewViewDialogTextBinding((LinearLayout) rootView, lineBottom, lineTop, llContainerH, llContainerV, tvMessage, tvNegativeH, tvNegativeV, tvPositiveH, tvPositiveV, tvTitle);
      AppMethodBeat.o(77112);
      return tripIbuBaseviewViewDialogTextBinding;
    }
    // getResourceName returns the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException notFoundException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the AppMethodBeat pair before the throw, so the exception path is still recorded as
    // an exit.
    AppMethodBeat.o(77112);
    throw notFoundException;
  }
}
