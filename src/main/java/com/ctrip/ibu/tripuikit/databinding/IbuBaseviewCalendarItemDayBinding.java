/*
 * Wraps a day-cell layout whose FrameLayout root holds eleven children: a calendar frame, check
 * and presale icons, left and right fling images, a ConstraintLayout, day and lowest-price texts,
 * a round check view, and icon and moon views. Each is exposed as a final field. The inflate
 * overloads lead into bind. bind resolves the children one at a time in a fixed order and fails on
 * the first one it cannot find. getRoot returns the root. Every method first asks PatchProxy,
 * passing the shared changeQuickRedirect and its own key. A supported result short-circuits the
 * method's body.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.calendar.itemview.CTCalendarFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewCalendarItemDayBinding implements ViewBinding {
  /**
   * Static hook shared by all methods here; if a proxy call reports isSupported, the method
   * returns that call's result without running its own code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CTCalendarFrameLayout flDayRoot;

  @NonNull
  public final IconFontView icfCheck;

  @NonNull
  public final CommonIconFontView icfPresale;

  @NonNull
  public final ImageView ivLeftFling;

  @NonNull
  public final ImageView ivRightFling;

  @NonNull
  public final ConstraintLayout llDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLowestPrice;

  @NonNull
  public final RoundView vCheck;

  @NonNull
  public final View vIcon;

  @NonNull
  public final View vMoon;

  /**
   * Private, so the only way to build an instance is bind, after all eleven lookups have
   * succeeded.
   */
  private IbuBaseviewCalendarItemDayBinding(@NonNull FrameLayout rootView,
      @NonNull CTCalendarFrameLayout flDayRoot, @NonNull IconFontView icfCheck,
      @NonNull CommonIconFontView icfPresale, @NonNull ImageView ivLeftFling,
      @NonNull ImageView ivRightFling, @NonNull ConstraintLayout llDay, @NonNull TextView tvDay,
      @NonNull TextView tvLowestPrice, @NonNull RoundView vCheck, @NonNull View vIcon,
      @NonNull View vMoon) {
    this.rootView = rootView;
    this.flDayRoot = flDayRoot;
    this.icfCheck = icfCheck;
    this.icfPresale = icfPresale;
    this.ivLeftFling = ivLeftFling;
    this.ivRightFling = ivRightFling;
    this.llDay = llDay;
    this.tvDay = tvDay;
    this.tvLowestPrice = tvLowestPrice;
    this.vCheck = vCheck;
    this.vIcon = vIcon;
    this.vMoon = vMoon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17807,
        new Class[0]);
    if (result.isSupported) {
      return (FrameLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewCalendarItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17804,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemDayBinding) result.result;
    }
    // Delegates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewCalendarItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte, 1 or 0, while boolean.class in the type array keeps the
    // signature.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 17805,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemDayBinding) result.result;
    }
    // false is passed here so that bind receives the item's own root and not the parent. The
    // attach, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.ibu_baseview_calendar_item_day, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewCalendarItemDayBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17806,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemDayBinding) result.result;
    }
    // id holds the first view that could not be found, for the error message
    int id;
    // Each step stores its id before the lookup, so a break reports the view that failed. For
    // example, if fl_day_root through tv_lowest_price all resolve but v_check does not, id is
    // v_check, and the v_icon and v_moon lookups never run.
    missingId: {
      id = R.id.fl_day_root;
      CTCalendarFrameLayout flDayRoot = ViewBindings.findChildViewById(rootView, id);
      if (flDayRoot == null) {
        break missingId;
      }

      id = R.id.icf_check;
      IconFontView icfCheck = ViewBindings.findChildViewById(rootView, id);
      if (icfCheck == null) {
        break missingId;
      }

      id = R.id.icf_presale;
      CommonIconFontView icfPresale = ViewBindings.findChildViewById(rootView, id);
      if (icfPresale == null) {
        break missingId;
      }

      id = R.id.iv_left_fling;
      ImageView ivLeftFling = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftFling == null) {
        break missingId;
      }

      id = R.id.iv_right_fling;
      ImageView ivRightFling = ViewBindings.findChildViewById(rootView, id);
      if (ivRightFling == null) {
        break missingId;
      }

      id = R.id.ll_day;
      ConstraintLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_lowest_price;
      TextView tvLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestPrice == null) {
        break missingId;
      }

      id = R.id.v_check;
      RoundView vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      id = R.id.v_icon;
      View vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.v_moon;
      View vMoon = ViewBindings.findChildViewById(rootView, id);
      if (vMoon == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException
      // instead of the missing-view error.
      return new IbuBaseviewCalendarItemDayBinding((FrameLayout) rootView, flDayRoot, icfCheck,
          icfPresale, ivLeftFling, ivRightFling, llDay, tvDay, tvLowestPrice, vCheck, vIcon, vMoon);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the
    // NullPointerException message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
