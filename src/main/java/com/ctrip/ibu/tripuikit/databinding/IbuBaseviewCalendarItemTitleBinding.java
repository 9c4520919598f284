/*
 * Wraps a layout whose LinearLayout root holds a single title text view, and exposes it as
 * tvTitle. The inflate overloads lead into bind. bind finds the text view by id and builds the
 * instance. getRoot returns the root. Each method first offers its call to PatchProxy with the
 * shared changeQuickRedirect. When that returns a supported result, the method returns it and
 * skips its own body.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewCalendarItemTitleBinding implements ViewBinding {
  /**
   * A single static hook shared by all four methods here, passed to PatchProxy.proxy alongside
   * each method's key.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once tvTitle has been found.
   */
  private IbuBaseviewCalendarItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17819,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewCalendarItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17816,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemTitleBinding) result.result;
    }
    // No parent is used, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewCalendarItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is sent as a Byte, 1 or 0, while the type array declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 17817,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemTitleBinding) result.result;
    }
    // The inflater is told not to attach, so bind receives the title layout's root; the attach
    // step is handled by hand below.
    View root = inflater.inflate(R.layout.ibu_baseview_calendar_item_title, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewCalendarItemTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17818,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemTitleBinding) result.result;
    }
    // id holds the first view that could not be found, for the error message
    int id;
    // A missing tv_title ends the block with id still set to tv_title, which the exception then
    // reports by name.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IbuBaseviewCalendarItemTitleBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
