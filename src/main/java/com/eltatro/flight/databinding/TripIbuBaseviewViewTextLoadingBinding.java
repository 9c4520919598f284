/*
 * Holds typed references to the views of the text loading layout: a close icon, a loading
 * container, a message text, a progress text and an animated image view. The inflate methods build
 * the tree and pass its root to bind, which finds each child by id and builds the binding, or
 * throws a NullPointerException naming the first id that was not found. Each public method first
 * returns a PatchProxy result when PatchProxy reports one as supported. Each exit is wrapped in a
 * matching pair of AppMethodBeat.i and AppMethodBeat.o calls that share one number.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseviewViewTextLoadingBinding implements ViewBinding {
  /**
   * Static, so a single value is shared by all instances and passed to each PatchProxy.proxy call
   * in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontView ivClose;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final FlightTextView tvMessage;

  @NonNull
  public final FlightTextView tvProgress;

  @NonNull
  public final TPLottieImageView vLoading;

  /**
   * Only bind calls this, after all five lookups succeed, so no field is ever null.
   */
  private TripIbuBaseviewViewTextLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontView ivClose, @NonNull RelativeLayout loading,
      @NonNull FlightTextView tvMessage, @NonNull FlightTextView tvProgress,
      @NonNull TPLottieImageView vLoading) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loading = loading;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The number given to AppMethodBeat.i must match the one given to AppMethodBeat.o on every
    // return below.
    AppMethodBeat.i(77117);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15560, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View patchedRoot = (View) proxyResult.result;
      AppMethodBeat.o(77117);
      return patchedRoot;
    }
    // Returns the same object as getRoot_2; this method only widens the type to View for the
    // ViewBinding interface.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(77117);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static TripIbuBaseviewViewTextLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77114);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15557, new Class[]{LayoutInflater.class}, TripIbuBaseviewViewTextLoadingBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseviewViewTextLoadingBinding tripIbuBaseviewViewTextLoadingBinding = (TripIbuBaseviewViewTextLoadingBinding) proxyResult.result;
      AppMethodBeat.o(77114);
      return tripIbuBaseviewViewTextLoadingBinding;
    }
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    TripIbuBaseviewViewTextLoadingBinding obj = inflate(inflater, null, false);
    AppMethodBeat.o(77114);
    return obj;
  }

  @NonNull
  public static TripIbuBaseviewViewTextLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77115);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15558, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripIbuBaseviewViewTextLoadingBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseviewViewTextLoadingBinding tripIbuBaseviewViewTextLoadingBinding = (TripIbuBaseviewViewTextLoadingBinding) proxyResult.result;
      AppMethodBeat.o(77115);
      return tripIbuBaseviewViewTextLoadingBinding;
    }
    // The parent supplies layout params for the root, but attaching is left to the explicit
    // addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.trip_ibu_baseview_view_text_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TripIbuBaseviewViewTextLoadingBinding bind = bind(root);
    AppMethodBeat.o(77115);
    return bind;
  }

  @NonNull
  public static TripIbuBaseviewViewTextLoadingBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(77116);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15559, new Class[]{View.class}, TripIbuBaseviewViewTextLoadingBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseviewViewTextLoadingBinding tripIbuBaseviewViewTextLoadingBinding = (TripIbuBaseviewViewTextLoadingBinding) proxyResult.result;
      AppMethodBeat.o(77116);
      return tripIbuBaseviewViewTextLoadingBinding;
    }
    int id;
    // Each lookup sets id before searching, so on a break id names the first view not found. For
    // example, if iv_close and loading exist but tv_message is missing, the exception names
    // tv_message and the last two ids are never looked up.
    missingId: {
      id = R.id.iv_close;
      IconFontView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      FlightTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      FlightTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_loading;
      TPLottieImageView vLoading = rootView.findViewById(id);
      if (vLoading == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout or the cast
      // fails.
      TripIbuBaseviewViewTextLoadingBinding tripIbuBaseviewViewTextLoadingBinding = new TripIbuBaseviewViewTextLoadingBinding((LinearLayout) rootView, ivClose, loading, tvMessage, tvProgress, vLoading);
      AppMethodBeat.o(77116);
      return tripIbuBaseviewViewTextLoadingBinding;
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException notFoundException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the AppMethodBeat pair before throwing, so this exit is recorded like the normal
    // return.
    AppMethodBeat.o(77116);
    throw notFoundException;
  }
}
