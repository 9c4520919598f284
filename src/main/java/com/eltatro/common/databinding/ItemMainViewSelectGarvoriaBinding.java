/*
 * Binds the item_main_view_select_garvoria layout, whose root is a LinearLayout. inflate(inflater)
 * calls inflate(inflater, null, false), which inflates the layout, adds it to the parent when
 * asked, and passes the root to bind. bind resolves left_icon, then rc_name, by ID and throws
 * NullPointerException naming the first absent one. Each public method except getRoot_2 yields
 * PatchProxy's result when isSupported is true, and closes each exit with the AppMethodBeat.o
 * matching its AppMethodBeat.i.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Typed view holder for R.layout.item_main_view_select_garvoria. It holds the root plus leftIcon
 * and rcName, and neither is ever null after bind().
 */
public final class ItemMainViewSelectGarvoriaBinding implements ViewBinding {

  /**
   * Static handle passed to each PatchProxy.proxy call; all instances share it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPIconFontView leftIcon;

  @NonNull
  public final AppCompatTextView rcName;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ItemMainViewSelectGarvoriaBinding(@NonNull LinearLayout rootView,
      @NonNull TPIconFontView leftIcon, @NonNull AppCompatTextView rcName) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rcName = rcName;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75776);
    // this is the target and the static flag is false, since getRoot is an instance method; the
    // result type passed is View.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14298, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View) proxyResult.result;
      AppMethodBeat.o(75776);
      return result;
    }
    // Delegates to getRoot_2, which returns the same LinearLayout without any proxy check.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(75776);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemMainViewSelectGarvoriaBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75773);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14295, new Class[]{LayoutInflater.class}, ItemMainViewSelectGarvoriaBinding.class);
    if (proxyResult.isSupported) {
      ItemMainViewSelectGarvoriaBinding result = (ItemMainViewSelectGarvoriaBinding) proxyResult.result;
      AppMethodBeat.o(75773);
      return result;
    }
    ItemMainViewSelectGarvoriaBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75773);
    return binding;
  }

  @NonNull
  public static ItemMainViewSelectGarvoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75774);
    // attachToParent travels to the proxy boxed as a Byte of 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14296, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMainViewSelectGarvoriaBinding.class);
    if (proxyResult.isSupported) {
      ItemMainViewSelectGarvoriaBinding result = (ItemMainViewSelectGarvoriaBinding) proxyResult.result;
      AppMethodBeat.o(75774);
      return result;
    }
    // Inflated detached against parent so that layout params are resolved. Attaching is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_view_select_garvoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemMainViewSelectGarvoriaBinding binding = bind(root);
    AppMethodBeat.o(75774);
    return binding;
  }

  @NonNull
  public static ItemMainViewSelectGarvoriaBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75775);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14297, new Class[]{View.class}, ItemMainViewSelectGarvoriaBinding.class);
    if(proxyResult.isSupported) {
      ItemMainViewSelectGarvoriaBinding result = (ItemMainViewSelectGarvoriaBinding)proxyResult.result;
      AppMethodBeat.o(75775);
      return result;
    } else {
      // id is set before each findViewById, so when a lookup returns null it still names that view
      // for the error below.
      int id;
      TPIconFontView leftIcon;
      id = R.id.left_icon;
      leftIcon = rootView.findViewById(R.id.left_icon);
      if(leftIcon != null) {
        AppCompatTextView rcName;
        id = R.id.rc_name;
        rcName = rootView.findViewById(R.id.rc_name);
        if(rcName != null) {
          // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
          ItemMainViewSelectGarvoriaBinding binding = new ItemMainViewSelectGarvoriaBinding((LinearLayout)rootView, leftIcon, rcName);
          AppMethodBeat.o(75775);
          return binding;
        }
      }

      // Example: when left_icon is missing, rc_name is never looked up, and the message names
      // left_icon's resource in package:type/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(75775);
      throw exception;
    }
  }
}
