/*
 * Binds the layout_station_city_header layout to an object holding its LinearLayout root and five
 * child views: a ConstraintLayout container, an icon view, a plain View, and two text views.
 * inflate inflates the layout, optionally adds it to a parent, and passes the root to bind, which
 * finds each child by id and builds the object or throws when one is missing. Every method first
 * checks PatchProxy for a patched result, and the static ones bracket their work with
 * AppMethodBeat calls.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding for {@link com.eltatro.train.R.layout#layout_station_city_header}.
 */
public final class LayoutStationCityHeaderBinding implements ViewBinding {
  /**
   * Static hook shared by all PatchProxy.proxy calls in this class; it decides whether a call is
   * answered by a patch instead of the code below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are set once in the constructor and are never null, since bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout cityContainer;

  @NonNull
  public final TPIconFontView ivCityIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TPI18nTextView tvCityName;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Private so that bind, after resolving all five children, is the only caller; arguments follow
   * the order of the lookups in bind.
   */
  private LayoutStationCityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cityContainer, @NonNull TPIconFontView ivCityIcon,
      @NonNull View line, @NonNull TPI18nTextView tvCityName, @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.cityContainer = cityContainer;
    this.ivCityIcon = ivCityIcon;
    this.line = line;
    this.tvCityName = tvCityName;
    this.tvCountryCode = tvCountryCode;
  }

  /**
   * Returns the root passed to bind unless a patch supplies the result; no AppMethodBeat bracket
   * is used here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30244, new Class[0]);
    if (patchProxyResult.isSupported) {
      return (LinearLayout) patchProxyResult.result;
    }
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with a null parent and false.
   */
  @NonNull
  public static LayoutStationCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10412);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30241, new Class[]{LayoutInflater.class});
    if (patchProxyResult.isSupported) {
      LayoutStationCityHeaderBinding result = (LayoutStationCityHeaderBinding) patchProxyResult.result;
      AppMethodBeat.o(10412);
      return result;
    }
    LayoutStationCityHeaderBinding result1 = inflate(inflater, null, false);
    AppMethodBeat.o(10412);
    return result1;
  }

  @NonNull
  public static LayoutStationCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10413);
    // The flag rides in the argument array as a Byte of 1 or 0 while the type array declares
    // Boolean.TYPE.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 30242, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (patchProxyResult.isSupported) {
      LayoutStationCityHeaderBinding result = (LayoutStationCityHeaderBinding) patchProxyResult.result;
      AppMethodBeat.o(10413);
      return result;
    }
    // Inflating with attach false returns the layout root itself, which bind needs; attaching
    // inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_station_city_header, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutStationCityHeaderBinding result2 = bind(root);
    AppMethodBeat.o(10413);
    return result2;
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it once every child is
   * found.
   */
  @NonNull
  public static LayoutStationCityHeaderBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10414);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30243, new Class[]{View.class});
    if (patchProxyResult.isSupported) {
      LayoutStationCityHeaderBinding result = (LayoutStationCityHeaderBinding) patchProxyResult.result;
      AppMethodBeat.o(10414);
      return result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this block keeps the id of the failing lookup; for example, a missing
    // tv_city_name stops the block after three successful lookups with id equal to
    // R.id.tv_city_name.
    missingId: {
      id = R.id.city_container;
      ConstraintLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.iv_city_icon;
      TPIconFontView ivCityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCityIcon == null) {
        break missingId;
      }

      // Typed as a plain View, so any view type with this id passes the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TPI18nTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      LayoutStationCityHeaderBinding result = new LayoutStationCityHeaderBinding((LinearLayout) rootView,
          cityContainer, ivCityIcon, line, tvCityName, tvCountryCode);
      AppMethodBeat.o(10414);
      return result;
    }
    // getResourceName yields the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Exit is recorded before the throw so this method's trace entry is closed on the failure path
    // too.
    AppMethodBeat.o(10414);
    throw throwable;
  }
}
