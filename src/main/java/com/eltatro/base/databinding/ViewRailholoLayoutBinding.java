/*
 * Binds the view_railholo_layout layout, whose root is itself a RailHoloView with no child
 * lookups. bind checks the root for null and casts it, and the single public field and the root
 * refer to the same view. inflate with one argument delegates to the three-argument form, which
 * inflates and calls bind. Each method first lets PatchProxy supply a replacement result.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.priledor.railholo.RailHoloView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * @see ViewRailholoLayoutBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup,
 * boolean)
 * @see ViewRailholoLayoutBinding#inflate(android.view.LayoutInflater)
 * @see ViewRailholoLayoutBinding#bind(android.view.View)
 */
public final class ViewRailholoLayoutBinding implements ViewBinding {
  /**
   * Static hook given to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Same object as tpGarvoriaRailHolo, since bind passes the one root view for both.
   */
  @NonNull
  private final RailHoloView rootView;

  /**
   * Exposes the root view under its layout ID; it is not a separate child.
   */
  @NonNull
  public final RailHoloView tpGarvoriaRailHolo;

  /**
   * Both arguments are the same RailHoloView when called from bind, its only caller.
   */
  private ViewRailholoLayoutBinding(@NonNull RailHoloView rootView,
      @NonNull RailHoloView tpGarvoriaRailHolo) {
    this.rootView = rootView;
    this.tpGarvoriaRailHolo = tpGarvoriaRailHolo;
  }

  @Override
  @NonNull
  public RailHoloView getRoot() {
    // A supported hook result takes the place of the stored root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22315,
        new Class[0]);
    if (result.isSupported) {
      return (RailHoloView) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ViewRailholoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Paired with AppMethodBeat.o on each return below.
    AppMethodBeat.i(3200);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        22312, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ViewRailholoLayoutBinding patched = (ViewRailholoLayoutBinding) result.result;
      AppMethodBeat.o(3200);
      return patched;
    }
    // No parent and no attachment.
    ViewRailholoLayoutBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3200);
    return binding;
  }

  @NonNull
  public static ViewRailholoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3201);
    // attachToParent is boxed as a Byte of 1 or 0 for the argument array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22313,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ViewRailholoLayoutBinding patched = (ViewRailholoLayoutBinding) result.result;
      AppMethodBeat.o(3201);
      return patched;
    }
    // attachToRoot false makes the inflater return the RailHoloView itself; addView then attaches
    // it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_railholo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewRailholoLayoutBinding binding = bind(root);
    AppMethodBeat.o(3201);
    return binding;
  }

  @NonNull
  public static ViewRailholoLayoutBinding bind(@NonNull View rootView) {
    // Paired with AppMethodBeat.o on the return and on the null-root throw.
    AppMethodBeat.i(3202);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        22314, new Class[]{View.class});
    if (result.isSupported) {
      ViewRailholoLayoutBinding patched = (ViewRailholoLayoutBinding) result.result;
      AppMethodBeat.o(3202);
      return patched;
    }
    // Unlike a child lookup, a null root is the only missing-view case here; the exception carries
    // the message "rootView" and the exit marker runs first.
    if (rootView == null) {
      NullPointerException exception = new NullPointerException("rootView");
      AppMethodBeat.o(3202);
      throw exception;
    }

    // The cast throws ClassCastException if the root is not a RailHoloView.
    RailHoloView tpGarvoriaRailHolo = (RailHoloView) rootView;

    // The same view fills both constructor arguments.
    ViewRailholoLayoutBinding binding =
        new ViewRailholoLayoutBinding((RailHoloView) rootView, tpGarvoriaRailHolo);
    AppMethodBeat.o(3202);
    return binding;
  }
}
