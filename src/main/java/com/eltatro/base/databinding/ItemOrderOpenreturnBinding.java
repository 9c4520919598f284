/*
 * Binds the R.layout.item_order_openreturn layout to typed final fields: a LinearLayout root with
 * eight required children, namely two ImageViews, a RelativeLayout and five TextViews. Callers
 * either inflate, which inflates with the optional parent used only for layout params, attaches on
 * request and passes the root to bind, or call bind directly on an already inflated view. bind
 * looks up the children in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first missing id. Every public method first lets
 * PatchProxy.proxy return a replacement result through changeQuickRedirect when isSupported is
 * set. The static methods bracket each exit with matching AppMethodBeat.i and AppMethodBeat.o
 * calls.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemOrderOpenreturnBinding implements ViewBinding {
  /**
   * The public fields come from id lookups, but this field is the view passed to bind itself.
   * Callers reach it only through getRootView and getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fromToImage;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final RelativeLayout maincontent;

  @NonNull
  public final TextView tvFromStation;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvModeTip;

  @NonNull
  public final TextView tvToStation;

  @NonNull
  public final TextView tvToTime;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private ItemOrderOpenreturnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fromToImage, @NonNull ImageView ivMode, @NonNull RelativeLayout maincontent,
      @NonNull TextView tvFromStation, @NonNull TextView tvFromTime, @NonNull TextView tvModeTip,
      @NonNull TextView tvToStation, @NonNull TextView tvToTime) {
    this.rootView = rootView;
    this.fromToImage = fromToImage;
    this.ivMode = ivMode;
    this.maincontent = maincontent;
    this.tvFromStation = tvFromStation;
    this.tvFromTime = tvFromTime;
    this.tvModeTip = tvModeTip;
    this.tvToStation = tvToStation;
    this.tvToTime = tvToTime;
  }

  /**
   * Public and static, so all instances share it, and every PatchProxy.proxy call in this class
   * reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,22021, new Class[0]);
    if (proxy.isSupported) {
      return (View)proxy.result;
    }
    // getRoot and getRootView return the same LinearLayout; only getRoot goes through the proxy
    // check.
    return getRootView();
  }

  @NonNull
    public LinearLayout getRootView() {
      return rootView;
    }

  @NonNull
  public static ItemOrderOpenreturnBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2979);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,22018, new Class[]{LayoutInflater.class});
    if (proxy.isSupported) {
      ItemOrderOpenreturnBinding patched = (ItemOrderOpenreturnBinding)proxy.result;
      AppMethodBeat.o(2979);
      return patched;
    }

    // Calls the three-argument inflate with a null parent and no attach, so the root is created
    // without parent layout params.
    ItemOrderOpenreturnBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2979);
    return binding;
  }

  @NonNull
  public static ItemOrderOpenreturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2980);
    // The attach flag is boxed as a Byte of 1 or 0 for the argument array, while the type array
    // lists boolean.class.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))},null,changeQuickRedirect,true,22019, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxy.isSupported) {
      ItemOrderOpenreturnBinding patched = (ItemOrderOpenreturnBinding)proxy.result;
      AppMethodBeat.o(2980);
      return patched;
    }

    // Inflating with false and calling addView separately means the root is attached only when
    // attachToParent is true; a true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_order_openreturn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemOrderOpenreturnBinding binding = bind(root);
    AppMethodBeat.o(2980);
    return binding;
  }

  @NonNull
  public static ItemOrderOpenreturnBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2981);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,22020, new Class[]{View.class});
    if (proxy.isSupported) {
      ItemOrderOpenreturnBinding patched = (ItemOrderOpenreturnBinding)proxy.result;
      AppMethodBeat.o(2981);
      return patched;
    }

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order decides which id is reported. If both iv_mode and tv_toTime are missing,
    // the block breaks at iv_mode and only that name appears in the exception.
    missingId: {
      id = R.id.fromToImage;
      // findChildViewById searches below the root, so each id may sit at any depth under it.
      ImageView fromToImage = ViewBindings.findChildViewById(rootView, id);
      if (fromToImage == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.maincontent;
      RelativeLayout maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.tv_fromStation;
      TextView tvFromStation = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStation == null) {
        break missingId;
      }

      id = R.id.tv_fromTime;
      TextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tv_mode_tip;
      TextView tvModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTip == null) {
        break missingId;
      }

      id = R.id.tv_toStation;
      TextView tvToStation = ViewBindings.findChildViewById(rootView, id);
      if (tvToStation == null) {
        break missingId;
      }

      id = R.id.tv_toTime;
      TextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and it runs only after all eight lookups have
      // succeeded.
      ItemOrderOpenreturnBinding binding = new ItemOrderOpenreturnBinding((LinearLayout) rootView, fromToImage, ivMode,
          maincontent, tvFromStation, tvFromTime, tvModeTip, tvToStation, tvToTime);
      AppMethodBeat.o(2981);
      return binding;
    }
    // Reached only by a break; id still holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2981);
    throw exception;
  }
}
