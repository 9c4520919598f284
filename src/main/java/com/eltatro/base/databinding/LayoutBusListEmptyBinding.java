/*
 * Binds the layout_bus_list_empty layout, whose RelativeLayout root contains three TPI18nTextView
 * children, to fields that callers read after inflating or binding. inflate builds the tree and
 * passes it to bind. bind checks the three children by id in a fixed order and exposes the root
 * twice, as rootView and as errorView. Each public method first asks PatchProxy.proxy and returns
 * its result when isSupported is true; otherwise it runs its own body.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutBusListEmptyBinding implements ViewBinding {
  /**
   * Shared by every method and passed into each PatchProxy.proxy call, together with that method's
   * own number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TPI18nTextView btnListError;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * finding a child.
   */
  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final TPI18nTextView tvBottomText;

  @NonNull
  public final TPI18nTextView tvListError;

  private LayoutBusListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TPI18nTextView btnListError, @NonNull RelativeLayout errorView,
      @NonNull TPI18nTextView tvBottomText, @NonNull TPI18nTextView tvListError) {
    this.rootView = rootView;
    this.btnListError = btnListError;
    this.errorView = errorView;
    this.tvBottomText = tvBottomText;
    this.tvListError = tvListError;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every exit of this method calls AppMethodBeat.o with the same number passed here, and the
    // other methods follow the same pairing.
    AppMethodBeat.i(63763);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5374,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(63763);
      return patched;
    }
    // getRoot_2 returns the typed RelativeLayout field directly, without the proxy step.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(63763);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutBusListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(63760);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5371,
        new Class[]{LayoutInflater.class}, LayoutBusListEmptyBinding.class);
    if (result.isSupported) {
      LayoutBusListEmptyBinding patched = (LayoutBusListEmptyBinding) result.result;
      AppMethodBeat.o(63760);
      return patched;
    }
    // Delegates with a null parent and attachToParent false, so the returned root is neither
    // attached nor sized by a parent.
    LayoutBusListEmptyBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(63760);
    return binding;
  }

  @NonNull
  public static LayoutBusListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(63761);
    // The boolean is sent as a Byte of 1 or 0, while boolean.class stays its declared type.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 5372,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutBusListEmptyBinding.class);
    if (result.isSupported) {
      LayoutBusListEmptyBinding patched = (LayoutBusListEmptyBinding) result.result;
      AppMethodBeat.o(63761);
      return patched;
    }
    // Passing the parent with attach false lets the parent supply layout params. addView below
    // does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bus_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutBusListEmptyBinding binding = bind(root);
    AppMethodBeat.o(63761);
    return binding;
  }

  @NonNull
  public static LayoutBusListEmptyBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(63762);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5373,
        new Class[]{View.class}, LayoutBusListEmptyBinding.class);
    if (result.isSupported) {
      LayoutBusListEmptyBinding patched = (LayoutBusListEmptyBinding) result.result;
      AppMethodBeat.o(63762);
      return patched;
    }
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btnListError is checked before the root is cast to errorView. As a result, a layout that
      // lacks this view reports it as missing before any cast can fail.
      id = R.id.btnListError;
      TPI18nTextView btnListError = rootView.findViewById(id);
      if (btnListError == null) {
        break missingId;
      }

      // This is a root cast, not a lookup. id still holds R.id.btnListError at this point, but no
      // break can happen until id is reassigned.
      RelativeLayout errorView = (RelativeLayout) rootView;

      id = R.id.tv_bottom_text;
      TPI18nTextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      // This is the last check. If tv_bottom_text was found but tvListError was not, the message
      // names tvListError, because id was just set to it.
      id = R.id.tvListError;
      TPI18nTextView tvListError = rootView.findViewById(id);
      if (tvListError == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and errorView end up as one object.
      LayoutBusListEmptyBinding binding = new LayoutBusListEmptyBinding((RelativeLayout) rootView,
          btnListError, errorView, tvBottomText, tvListError);
      AppMethodBeat.o(63762);
      return binding;
    }
    // Only a break reaches this point, and id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(63762);
    throw e;
  }
}
