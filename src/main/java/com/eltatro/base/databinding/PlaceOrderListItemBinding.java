/*
 * Binds one place order list item: a RelativeLayout root, a LinearLayout content container and
 * four views typed only as View. The one-argument inflate calls the three-argument inflate, which
 * inflates R.layout.place_order_list_item, attaches it when asked and calls bind. bind looks up
 * the five children by ID in a fixed order and throws NullPointerException naming the first one
 * missing. getRoot, both inflate overloads and bind first let PatchProxy handle the call when it
 * reports support, and AppMethodBeat entry and exit calls bracket each path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class PlaceOrderListItemBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The LinearLayout found under R.id.layout_content; the only child that bind casts.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * v1, v2, v3 and vB2 are typed as plain View, so bind casts none of them and any view type under
   * those IDs is accepted.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View vB2;

  /**
   * Private; bind calls it only after all five lookups return non-null.
   */
  private PlaceOrderListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View vB2) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vB2 = vB2;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66504);
    // Instance call, so PatchProxy gets this and false; a supported result is returned after the
    // matching AppMethodBeat.o.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5630, new Class[0], View.class);
    if (patchProxyResult.isSupported) {
      View view = (View) patchProxyResult.result;
      AppMethodBeat.o(66504);
      return view;
    }
    RelativeLayout rootLayout = getRootLayout();
    AppMethodBeat.o(66504);
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PlaceOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66501);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5627, new Class[]{LayoutInflater.class}, PlaceOrderListItemBinding.class);
    if (patchProxyResult.isSupported) {
      PlaceOrderListItemBinding placeOrderListItemBinding = (PlaceOrderListItemBinding) patchProxyResult.result;
      AppMethodBeat.o(66501);
      return placeOrderListItemBinding;
    }
    // A null parent and false give a detached item view.
    PlaceOrderListItemBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(66501);
    return inflate;
  }

  @NonNull
  public static PlaceOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66502);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5628, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PlaceOrderListItemBinding.class);
    if (patchProxyResult.isSupported) {
      PlaceOrderListItemBinding placeOrderListItemBinding = (PlaceOrderListItemBinding) patchProxyResult.result;
      AppMethodBeat.o(66502);
      return placeOrderListItemBinding;
    }
    // attachToRoot is false so the item view itself is returned; attaching is done by the next
    // step when requested.
    View root = inflater.inflate(R.layout.place_order_list_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    PlaceOrderListItemBinding bind = bind(root);
    AppMethodBeat.o(66502);
    return bind;
  }

  @NonNull
  public static PlaceOrderListItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66503);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5629, new Class[]{View.class}, PlaceOrderListItemBinding.class);
    if (patchProxyResult.isSupported) {
      PlaceOrderListItemBinding placeOrderListItemBinding = (PlaceOrderListItemBinding) patchProxyResult.result;
      AppMethodBeat.o(66503);
      return placeOrderListItemBinding;
    }
    // i is set before each lookup so the failure message names the first missing view. Example: if
    // layout_content and v1 resolve but v2 does not, i is R.id.v2 when control leaves the nested
    // ifs, and the exception names v2.
    int i = R.id.layout_content;
    LinearLayout layoutContent = (LinearLayout) rootView.findViewById(R.id.layout_content);
    if (layoutContent != null) {
      i = R.id.v1;
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 != null) {
        i = R.id.v2;
        View v2 = rootView.findViewById(R.id.v2);
        if (v2 != null) {
          i = R.id.v3;
          View v3 = rootView.findViewById(R.id.v3);
          if (v3 != null) {
            i = R.id.vB2;
            View vB2 = rootView.findViewById(R.id.vB2);
            if (vB2 != null) {
              // The root cast throws ClassCastException if the root is not a RelativeLayout.
              PlaceOrderListItemBinding placeOrderListItemBinding2 = new PlaceOrderListItemBinding((RelativeLayout) rootView, layoutContent, v1, v2, v3, vB2);
              AppMethodBeat.o(66503);
              return placeOrderListItemBinding2;
            }
          }
        }
      }
    }
    // Every failed lookup ends here; getResourceName turns i into a resource name for the message,
    // and AppMethodBeat.o runs before the throw.
    String missingId = rootView.getResources().getResourceName(i);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66503);
    throw npe;
  }
}
