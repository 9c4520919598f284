/*
 * Binds the views of the layout_custom_bottom_view layout to typed final fields: a RelativeLayout
 * root holding a continue button, a pay layout, a description text and a price text. The
 * one-argument inflate calls the three-argument inflate. That method inflates the layout, may
 * attach it, and passes the root to bind. bind finds every child and only then calls the private
 * constructor. Each public method except getRoot_2 first asks PatchProxy, through
 * changeQuickRedirect, whether a replacement handles the call, and if so returns that result
 * instead of running its own body.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutCustomBottomViewBinding implements ViewBinding {
  // Hot-fix hook consulted by PatchProxy before each method runs.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the inflated layout. getRoot_2 returns it directly, and getRoot returns it too unless
   * a patch takes over the call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TPI18nButtonView btnContinue;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final TPI18nTextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, and only after each lookup succeeded, so every field is non-null once an
   * instance exists.
   */
  private LayoutCustomBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TPI18nButtonView btnContinue, @NonNull RelativeLayout payLayout,
      @NonNull TPI18nTextView tvDescription, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.payLayout = payLayout;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66220);
    // Static factories pass null as the target and true, while this instance method passes this
    // and false; the argument and type arrays are empty because getRoot takes no parameters.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5346,
        new Class[0], View.class);
    // A patched result is returned as is and getRoot_2 is skipped; the closing AppMethodBeat call
    // still comes first, as on every exit path in this class.
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66220);
      return patched;
    }
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(66220);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66217);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5343,
        new Class[]{LayoutInflater.class}, LayoutCustomBottomViewBinding.class);
    if (result.isSupported) {
      LayoutCustomBottomViewBinding patched = (LayoutCustomBottomViewBinding) result.result;
      AppMethodBeat.o(66217);
      return patched;
    }
    // With no parent, the root gets no layout params from a parent, so use the three-argument form
    // when the root's layout attributes matter.
    LayoutCustomBottomViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66217);
    return binding;
  }

  @NonNull
  public static LayoutCustomBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66218);
    // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the declared
    // parameter type stays boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5344,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutCustomBottomViewBinding.class);
    if (result.isSupported) {
      LayoutCustomBottomViewBinding patched = (LayoutCustomBottomViewBinding) result.result;
      AppMethodBeat.o(66218);
      return patched;
    }
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params suited to
    // that parent without adding the view. The addView below does the attaching, so a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_custom_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutCustomBottomViewBinding binding = bind(root);
    AppMethodBeat.o(66218);
    return binding;
  }

  @NonNull
  public static LayoutCustomBottomViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66219);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5345,
        new Class[]{View.class}, LayoutCustomBottomViewBinding.class);
    if (result.isSupported) {
      LayoutCustomBottomViewBinding patched = (LayoutCustomBottomViewBinding) result.result;
      AppMethodBeat.o(66219);
      return patched;
    }
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Views are checked in field order, and the first miss ends the search. For example, a root
    // lacking both pay_layout and tv_price reports only pay_layout.
    missingId: {
      id = R.id.btn_continue;
      TPI18nButtonView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      RelativeLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TPI18nTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a RelativeLayout; any other root fails here with
      // ClassCastException rather than the missing-view error.
      LayoutCustomBottomViewBinding binding = new LayoutCustomBottomViewBinding(
          (RelativeLayout) rootView, btnContinue, payLayout, tvDescription, tvPrice);
      AppMethodBeat.o(66219);
      return binding;
    }
    // Reached only through a break. getResourceName turns the saved ID into its full resource name
    // for the message, and the exception is built before the closing AppMethodBeat call so that
    // call runs before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66219);
    throw exception;
  }
}
