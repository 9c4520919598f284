/*
 * Wraps a layout whose LinearLayout root holds a confirm button, a tip text view and a bottom
 * shadow view, and gives typed references to those three children. Both inflate overloads end in
 * bind, which looks up each child by id under the root and then builds the instance. getRoot
 * returns that root. Each method first offers its call to PatchProxy with the shared
 * changeQuickRedirect, and if the returned result is supported, that result is returned in place
 * of the method's own work.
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

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewCalendarEnsureBinding implements ViewBinding {
  /**
   * Static and shared by every method in this class; each PatchProxy.proxy call receives it
   * together with its own integer key.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IBUButton tvEnsure;

  @NonNull
  public final I18nTextView tvTipList;

  @NonNull
  public final View viewShadowBottom;

  /**
   * Private, so instances come only from bind, which has already checked that all three views are
   * non-null.
   */
  private IbuBaseviewCalendarEnsureBinding(@NonNull LinearLayout rootView,
      @NonNull IBUButton tvEnsure, @NonNull I18nTextView tvTipList, @NonNull View viewShadowBottom) {
    this.rootView = rootView;
    this.tvEnsure = tvEnsure;
    this.tvTipList = tvTipList;
    this.viewShadowBottom = viewShadowBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17803,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewCalendarEnsureBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17800,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarEnsureBinding) result.result;
    }
    // Passing a null parent means the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewCalendarEnsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, while the class array still
    // records boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 17801,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarEnsureBinding) result.result;
    }
    // Attaching is always passed as false and done by hand below, so bind gets the inflated root
    // rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.ibu_baseview_calendar_ensure, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewCalendarEnsureBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17802,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarEnsureBinding) result.result;
    }
    // id holds the first view that could not be found, for the error message
    int id;
    // Lookups run in a fixed order and stop at the first miss: if tv_ensure is found but
    // tv_tip_list is not, the break leaves id set to tv_tip_list, and that name appears in the
    // exception.
    missingId: {
      id = R.id.tv_ensure;
      IBUButton tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_tip_list;
      I18nTextView tvTipList = ViewBindings.findChildViewById(rootView, id);
      if (tvTipList == null) {
        break missingId;
      }

      id = R.id.view_shadow_bottom;
      View viewShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBottom == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new IbuBaseviewCalendarEnsureBinding((LinearLayout) rootView, tvEnsure,
          tvTipList, viewShadowBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
