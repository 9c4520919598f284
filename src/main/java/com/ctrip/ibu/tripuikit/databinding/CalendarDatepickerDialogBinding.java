/*
 * Binds the fourteen required child views of the calendar_datepicker_dialog layout to public final
 * fields, under a root that must be a RoundLinearLayout. These cover a confirm button, a date
 * picker container, pick-up and drop-off sections with their icons and texts, and a description
 * row. inflate(inflater) delegates to the three-argument inflate, which inflates the layout and
 * passes its root to bind. bind is the only caller of the private constructor. Each static method
 * first lets PatchProxy, using the shared changeQuickRedirect, supply a result, and runs its own
 * body only when that result is not marked supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.IBUDatePickerContainerNew;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class CalendarDatepickerDialogBinding implements ViewBinding {
  /**
   * Static and shared by inflate, the three-argument inflate and bind, which all pass it to
   * PatchProxy on every call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final IBUButton btnConfirm;

  @NonNull
  public final IBUDatePickerContainerNew datePickerContainer;

  @NonNull
  public final ConstraintLayout dropOffContainer;

  @NonNull
  public final IconFontView ivDropoffTime;

  @NonNull
  public final IconFontView ivPickupTime;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final ConstraintLayout pickUpContainer;

  @NonNull
  public final I18nTextView tvDesc;

  @NonNull
  public final I18nTextView tvDropoff;

  @NonNull
  public final I18nTextView tvDropoffDate;

  @NonNull
  public final I18nTextView tvDropoffTime;

  @NonNull
  public final I18nTextView tvPickup;

  @NonNull
  public final I18nTextView tvPickupDate;

  @NonNull
  public final I18nTextView tvPickupTime;

  private CalendarDatepickerDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull IBUButton btnConfirm, @NonNull IBUDatePickerContainerNew datePickerContainer,
      @NonNull ConstraintLayout dropOffContainer, @NonNull IconFontView ivDropoffTime,
      @NonNull IconFontView ivPickupTime, @NonNull LinearLayout llDesc,
      @NonNull ConstraintLayout pickUpContainer, @NonNull I18nTextView tvDesc,
      @NonNull I18nTextView tvDropoff, @NonNull I18nTextView tvDropoffDate,
      @NonNull I18nTextView tvDropoffTime, @NonNull I18nTextView tvPickup,
      @NonNull I18nTextView tvPickupDate, @NonNull I18nTextView tvPickupTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.datePickerContainer = datePickerContainer;
    this.dropOffContainer = dropOffContainer;
    this.ivDropoffTime = ivDropoffTime;
    this.ivPickupTime = ivPickupTime;
    this.llDesc = llDesc;
    this.pickUpContainer = pickUpContainer;
    this.tvDesc = tvDesc;
    this.tvDropoff = tvDropoff;
    this.tvDropoffDate = tvDropoffDate;
    this.tvDropoffTime = tvDropoffTime;
    this.tvPickup = tvPickup;
    this.tvPickupDate = tvPickupDate;
    this.tvPickupTime = tvPickupTime;
  }

  /**
   * Narrows ViewBinding.getRoot to RoundLinearLayout, so callers can use the rounded layout's own
   * API without a cast.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDatepickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17720, new Class[]{LayoutInflater.class});
    // Uses no parent and no attaching, so the caller receives a detached root and is responsible
    // for placing it, for example as dialog content.
    return proxyResult.isSupported ? (CalendarDatepickerDialogBinding) proxyResult.result : inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDatepickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed into the proxy arguments as byte 1 for true and 0 for false, while
    // paramTypes keeps Boolean.TYPE to describe the signature.
    Object[] args = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    Class[] paramTypes = new Class[3];
    paramTypes[0] = LayoutInflater.class;
    paramTypes[1] = ViewGroup.class;
    paramTypes[2] = Boolean.TYPE;
    PatchProxyResult proxyResult = PatchProxy.proxy(args, null, redirect, true, 17721, paramTypes);
    if (proxyResult.isSupported) {
      return (CalendarDatepickerDialogBinding) proxyResult.result;
    }
    // parent is given so the root's layout params are generated for that parent, but attachToRoot
    // stays false so inflate returns the layout root itself, not the parent, which is what bind
    // has to receive.
    View root = inflater.inflate(R.layout.calendar_datepicker_dialog, parent, false);
    // Attaching is done only on request. With a null parent and attachToParent true, addView
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDatepickerDialogBinding bind(@NonNull View rootView) {
    String missingId;
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17722, new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (CalendarDatepickerDialogBinding) proxyResult.result;
    }
    // i is updated just before each lookup, so at any early exit it names the view that was not
    // found. The fourteen ids are checked in declaration order, from btn_confirm to
    // tv_pickup_time. If everything up to tv_dropoff_date is present but tv_dropoff_time is
    // absent, the chain stops there and i equals R.ViewIds.tv_dropoff_time.
    int i = R.ViewIds.btn_confirm;
    IBUButton btnConfirm = (IBUButton) ViewBindings.findChildViewById(rootView, R.ViewIds.btn_confirm);
    if (btnConfirm != null) {
      i = R.ViewIds.date_picker_container;
      // A view found under this id but of another class throws ClassCastException at this cast
      // instead of reaching the missing-view message, and the same holds for every typed lookup
      // below.
      IBUDatePickerContainerNew datePickerContainer = (IBUDatePickerContainerNew) ViewBindings.findChildViewById(rootView, R.ViewIds.date_picker_container);
      if (datePickerContainer != null) {
        i = R.ViewIds.drop_off_container;
        ConstraintLayout dropOffContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.drop_off_container);
        if (dropOffContainer != null) {
          i = R.ViewIds.iv_dropoff_time;
          IconFontView ivDropoffTime = (IconFontView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_dropoff_time);
          if (ivDropoffTime != null) {
            i = R.ViewIds.iv_pickup_time;
            IconFontView ivPickupTime = (IconFontView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_pickup_time);
            if (ivPickupTime != null) {
              i = R.ViewIds.ll_desc;
              LinearLayout llDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_desc);
              if (llDesc != null) {
                i = R.ViewIds.pick_up_container;
                ConstraintLayout pickUpContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.pick_up_container);
                if (pickUpContainer != null) {
                  i = R.ViewIds.tv_desc;
                  I18nTextView tvDesc = (I18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_desc);
                  if (tvDesc != null) {
                    i = R.ViewIds.tv_dropoff;
                    I18nTextView tvDropoff = (I18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_dropoff);
                    if (tvDropoff != null) {
                      i = R.ViewIds.tv_dropoff_date;
                      I18nTextView tvDropoffDate = (I18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_dropoff_date);
                      if (tvDropoffDate != null) {
                        i = R.ViewIds.tv_dropoff_time;
                        I18nTextView tvDropoffTime = (I18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_dropoff_time);
                        if (tvDropoffTime != null) {
                          i = R.ViewIds.tv_pickup;
                          I18nTextView tvPickup = (I18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_pickup);
                          if (tvPickup != null) {
                            i = R.ViewIds.tv_pickup_date;
                            I18nTextView tvPickupDate = (I18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_pickup_date);
                            if (tvPickupDate != null) {
                              i = R.ViewIds.tv_pickup_time;
                              I18nTextView tvPickupTime = (I18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_pickup_time);
                              if (tvPickupTime != null) {
                                // Reached only when all fourteen lookups succeeded. Argument order
                                // must match the constructor's parameter order, because most
                                // neighbouring parameters share a type such as I18nTextView, and a
                                // swap would still compile but wire the wrong views.
                                return new CalendarDatepickerDialogBinding((RoundLinearLayout) rootView, btnConfirm, datePickerContainer, dropOffContainer, ivDropoffTime, ivPickupTime, llDesc, pickUpContainer, tvDesc, tvDropoff, tvDropoffDate, tvDropoffTime, tvPickup, tvPickupDate, tvPickupTime);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the id left in i into its full resource name. The failure is raised as
    // a NullPointerException carrying that name, and no partial binding is returned.
    missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
