/*
 * Wraps a layout whose LinearLayout root holds a single presale icon view, and exposes that icon
 * as a final field. Both inflate overloads end in bind, which finds the icon by id under the root.
 * getRoot returns the root. Before doing its own work, each method passes its call to PatchProxy
 * with the shared changeQuickRedirect and returns the result when it reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewCalendarItemPresaleBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class, each call with a different
   * integer key.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonIconFontView presaleIcon;

  /**
   * Only bind calls this, and only once presaleIcon has been found.
   */
  private IbuBaseviewCalendarItemPresaleBinding(@NonNull LinearLayout rootView,
      @NonNull CommonIconFontView presaleIcon) {
    this.rootView = rootView;
    this.presaleIcon = presaleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17815,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewCalendarItemPresaleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17812,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemPresaleBinding) result.result;
    }
    // Uses no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewCalendarItemPresaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte of 1 or 0, while boolean.class keeps the declared type.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 17813,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemPresaleBinding) result.result;
    }
    // attachToParent is not passed to the inflater; the false here means bind gets the presale
    // layout's own root, and any attach happens on the next lines.
    View root = inflater.inflate(R.layout.ibu_baseview_calendar_item_presale, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewCalendarItemPresaleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17814,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemPresaleBinding) result.result;
    }
    // id holds the first view that could not be found, for the error message
    int id;
    // With only one lookup, a miss always reports presaleIcon; the cast after it needs a
    // LinearLayout root.
    missingId: {
      id = R.id.presaleIcon;
      CommonIconFontView presaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (presaleIcon == null) {
        break missingId;
      }

      return new IbuBaseviewCalendarItemPresaleBinding((LinearLayout) rootView, presaleIcon);
    }
    // The numeric id is turned into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
