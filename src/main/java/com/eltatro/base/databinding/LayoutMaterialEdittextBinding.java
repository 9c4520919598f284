/*
 * Binds the views of the layout_material_edittext layout, a Material TextInputLayout and a
 * TextInputEditText under a LinearLayout root, to typed final fields. Calls go from the
 * one-argument inflate to the three-argument inflate and then to bind. bind finds both children by
 * id and either builds the binding or throws NullPointerException naming the first id it could not
 * find. Each public method first lets PatchProxy.proxy answer through the shared
 * changeQuickRedirect, and the static methods keep AppMethodBeat i and o calls paired on every
 * exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutMaterialEdittextBinding implements ViewBinding {
  /**
   * Static redirect hook consulted by every PatchProxy.proxy call here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText textInputEdittext;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Only bind calls this, after confirming that both children exist.
   */
  private LayoutMaterialEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText textInputEdittext, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textInputEdittext = textInputEdittext;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Gives getRootView's LinearLayout back as a View unless the redirect returns a result.
   */
  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22129, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LayoutMaterialEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3060);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22126, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      LayoutMaterialEdittextBinding binding = (LayoutMaterialEdittextBinding) proxyResult.result;
      AppMethodBeat.o(3060);
      return binding;
    }
    // No parent is given, so the root's layout params are not generated from a container.
    LayoutMaterialEdittextBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3060);
    return binding;
  }

  @NonNull
  public static LayoutMaterialEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3061);
    // The boolean flag is passed boxed as a Byte of 1 or 0, with boolean.class in the type array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 22127, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      LayoutMaterialEdittextBinding binding = (LayoutMaterialEdittextBinding) proxyResult.result;
      AppMethodBeat.o(3061);
      return binding;
    }
    // A non-null parent still shapes the layout params before the manual add; attaching with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_material_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutMaterialEdittextBinding binding = bind(root);
    AppMethodBeat.o(3061);
    return binding;
  }

  @NonNull
  public static LayoutMaterialEdittextBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3062);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22128, new Class[]{View.class});
    if (proxyResult.isSupported) {
      LayoutMaterialEdittextBinding binding = (LayoutMaterialEdittextBinding) proxyResult.result;
      AppMethodBeat.o(3062);
      return binding;
    }
    // Holds the id of the lookup in progress, so a break leaves the missing one here.
    int id;
    missingId: {
      id = R.id.text_input_edittext;
      // The edit text is looked up first, so if both views are absent the error names
      // text_input_edittext.
      TextInputEditText textInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdittext == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Both children were found, so the binding is complete.
      LayoutMaterialEdittextBinding binding = new LayoutMaterialEdittextBinding((LinearLayout) rootView, textInputEdittext, textInputLayout);
      AppMethodBeat.o(3062);
      return binding;
    }
    // Example: with text_input_layout absent, the message ends with its full resource name in
    // package:id/text_input_layout form, and o closes the trace before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(3062);
    throw nullPointerException;
  }
}
