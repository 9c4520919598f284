/*
 * Binds the view_disruption_alert layout, whose root is an ExpandableLayout holding an ImageView
 * and a TextView. inflate builds the tree and passes it to bind, which casts the root, finds the
 * two children by id, and either constructs the binding or throws NullPointerException naming the
 * first absent id. Every public method checks PatchProxy for a supported replacement first, and
 * keeps its AppMethodBeat.i and o calls paired on each exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewDisruptionAlertBinding implements ViewBinding {
  /**
   * Hook handed to each PatchProxy.proxy call. The static methods pass null with the static flag
   * true, while getRoot passes this with false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvDisruption;

  /**
   * rootView and expandLayout receive the same object from bind, so both fields point at one
   * ExpandableLayout.
   */
  private ViewDisruptionAlertBinding(@NonNull ExpandableLayout rootView,
      @NonNull ExpandableLayout expandLayout, @NonNull ImageView ivExpand,
      @NonNull TextView tvDisruption) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.ivExpand = ivExpand;
    this.tvDisruption = tvDisruption;
  }

  /**
   * Returns the ExpandableLayout root widened to View, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66582);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 5708, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View patched = (View) proxyResult.result;
      AppMethodBeat.o(66582);
      return patched;
    }
    ExpandableLayout root = getRoot_2();
    AppMethodBeat.o(66582);
    return root;
  }

  /**
   * Shortcut for the three-argument form with a null parent and false, so the caller owns
   * attaching the result.
   */
  @NonNull
  public static ViewDisruptionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66579);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 5705, new Class[]{LayoutInflater.class},
        ViewDisruptionAlertBinding.class);
    if (proxyResult.isSupported) {
      ViewDisruptionAlertBinding patched = (ViewDisruptionAlertBinding) proxyResult.result;
      AppMethodBeat.o(66579);
      return patched;
    }
    ViewDisruptionAlertBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66579);
    return binding;
  }

  /**
   * Passes false to inflater.inflate and attaches by hand instead. A true attachToParent with a
   * null parent fails at parent.addView.
   */
  @NonNull
  public static ViewDisruptionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66580);
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5706,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ViewDisruptionAlertBinding.class);
    if (proxyResult.isSupported) {
      ViewDisruptionAlertBinding patched = (ViewDisruptionAlertBinding) proxyResult.result;
      AppMethodBeat.o(66580);
      return patched;
    }
    View root = inflater.inflate(R.layout.view_disruption_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewDisruptionAlertBinding binding = bind(root);
    AppMethodBeat.o(66580);
    return binding;
  }

  /**
   * Unlike the children, expandLayout is not looked up: it is the root itself cast to
   * ExpandableLayout. That cast runs before either lookup, so a root of another type throws
   * ClassCastException before any missing-id check can run.
   */
  @NonNull
  public static ViewDisruptionAlertBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66581);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 5707, new Class[]{View.class},
        ViewDisruptionAlertBinding.class);
    if (proxyResult.isSupported) {
      ViewDisruptionAlertBinding patched = (ViewDisruptionAlertBinding) proxyResult.result;
      AppMethodBeat.o(66581);
      return patched;
    }
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // Assigning id is skipped here, so a failure can only report ivExpand or tvDisruption.
      ExpandableLayout expandLayout = (ExpandableLayout) rootView;

      id = R.id.ivExpand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      // Checked only after ivExpand is found. If both are absent, the message names ivExpand, the
      // first one tried.
      id = R.id.tvDisruption;
      TextView tvDisruption = rootView.findViewById(id);
      if (tvDisruption == null) {
        break missingId;
      }

      ViewDisruptionAlertBinding binding = new ViewDisruptionAlertBinding(
          (ExpandableLayout) rootView, expandLayout, ivExpand, tvDisruption);
      AppMethodBeat.o(66581);
      return binding;
    }
    // Resolves whichever of the two ids was current when the block was left, giving its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The end marker is recorded on this throwing path as well, keeping the trace bracket
    // balanced.
    AppMethodBeat.o(66581);
    throw exception;
  }

  /**
   * Typed root accessor used by getRoot. It returns the field directly, with no proxy check.
   */
  @NonNull
  public ExpandableLayout getRoot_2() {
    return rootView;
  }
}
