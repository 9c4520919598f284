/*
 * Shows a date picker inside an AlertDialog, with a title, an optional subtitle and description,
 * and Done and Cancel labels around an IBUDatePickerContainer. Construction inflates the layout,
 * creates the dialog and records the start time. setData then stores the callbacks, fills the
 * labels and hands the model to the container, and show puts this view into the dialog. Done reads
 * the container's current date as text and passes it to the callback. Every dismissal of the
 * dialog, including the one after Done, runs the cancel callback if one is set. Each step also
 * emits a usage trace.
 */
package com.ctrip.ibu.framework.baseview.widget.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.IBUDarkModeDelegate;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.foundation.util.UBTLogUtil;

import app.accessibility2.AccessibleViewUtilsKt;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class IBUDatePickerView extends LinearLayout {

  public static final String IBU_DATE_PICKER_VIEW = "ibu_date_picker_view";
  public static ChangeQuickRedirect changeQuickRedirect;

  private IBUDatePickerContainer.Callback callback;
  private IBUDatePickerContainer.CancelCallback cancelCallback;

  private I18nTextView mTitleTv;
  private I18nTextView mSubTitleTv;
  private I18nTextView mDescTv;
  private I18nTextView mCancelTv;
  private I18nTextView mDoneTv;
  private AlertDialog alertDialog;
  /**
   * Elapsed-realtime reading in milliseconds taken while the view is built; show subtracts it from
   * its own reading to report how long the picker took to appear.
   */
  private long start1;

  public IBUDatePickerView(Context context) {
    this(context, null);
  }

  public IBUDatePickerView(Context context, final @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IBUDatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private IBUDatePickerContainer mDatePickerContainerIbu;

  public static DateTime ANCIENT_DATE = DateTimeUtil.getDateTime("2000-12-31", "yyyy-MM-dd");

  public static final DateTime start = DatePickerUtil.createDateTime(1900, 1, 1, 0, 0);
  public static final DateTime end = DatePickerUtil.createDateTime(2030, 1, 1, 0, 0);

  private void initView() {
    // When PatchProxy reports that a ChangeQuickRedirect handles the call, the body is skipped and
    // its result is used instead; the same guard opens every method below.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8767, new Class[0]).isSupported) {
      return;
    }
    // Night mode is applied before the layout is inflated, so the views created below are made
    // with it in effect.
    IBUDarkModeDelegate.applyNight(getContext());
    alertDialog = new AlertDialog.Builder(getContext()).create();
    // Timing starts here, at construction, not at setData.
    start1 = SystemClock.elapsedRealtime();
    // Inflating with attachToRoot true puts the layout's views under this LinearLayout, so each
    // lookup below searches this view.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.ibu_base_date_picker, this, true);
    mTitleTv = (I18nTextView) view.findViewById(ViewIds.tv_title_2);
    mCancelTv = (I18nTextView) view.findViewById(ViewIds.tv_cancel);
    mDoneTv = (I18nTextView) view.findViewById(ViewIds.tv_done);
    mDatePickerContainerIbu = (IBUDatePickerContainer) view.findViewById(ViewIds.ibu_date_picker_container);
    mSubTitleTv = (I18nTextView) view.findViewById(ViewIds.tv_sub_title);
    mDescTv = (I18nTextView) view.findViewById(ViewIds.tv_desc);
    initEAA();

  }

  private void initEAA() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8768, new Class[0]).isSupported) {
      return;
    }
    // Font scaling is capped at 1.3 times for the title, subtitle and both buttons; the
    // description is not capped. The keys bound below name each view for automated tests.
    AccessibleViewUtilsKt.setMaxFontSizeMultiplier(mTitleTv, 1.3f, false);
    AccessibleViewUtilsKt.setMaxFontSizeMultiplier(mSubTitleTv, 1.3f, false);
    AccessibleViewUtilsKt.setMaxFontSizeMultiplier(mDoneTv, 1.3f, false);
    AccessibleViewUtilsKt.setMaxFontSizeMultiplier(mCancelTv, 1.3f, false);
    AccessibilityUtilsKt.bindAutoTestKey(this, "IBUDatePicker");
    AccessibilityUtilsKt.bindAutoTestKey(mTitleTv, "title label");
    AccessibilityUtilsKt.bindAutoTestKey(mSubTitleTv, "subtitle label");
    AccessibilityUtilsKt.bindAutoTestKey(mDescTv, "tips label");
    AccessibilityUtilsKt.bindAutoTestKey(mDoneTv, "done button");
    AccessibilityUtilsKt.bindAutoTestKey(mCancelTv, "confirm button");
  }


  @Override
  public void onAttachedToWindow() {
    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false, 8774, new Class[0]).isSupported)      {return;}
    // Logs a usage trace each time the view is attached, before the superclass handles the
    // attachment.
    TripKitTraceUtil.traceWithFixedPageID(getContext(),
            "tripkit_usage_ibudatepickerwidget");
    super.onAttachedToWindow();
  }


  /**
   * Leaves cancelCallback as it was and logs no input trace. The container gets a null callback;
   * the chosen date is read from it only when Done is tapped.
   */
  public IBUDatePickerView setData(@NonNull IBUDatePickerContainer.Model model, IBUDatePickerContainer.Callback callback) {
    PatchProxyResult result = PatchProxy
        .proxy(new Object[] { model, callback }, this, changeQuickRedirect, false, 8769, new Class[] { IBUDatePickerContainer.Model.class, IBUDatePickerContainer.Callback.class });
    if (result.isSupported) {
      return (IBUDatePickerView) result.result;
    }
    this.callback = callback;
    updateView(model);
    mDatePickerContainerIbu.setData(model, null);
    return this;
  }

  public IBUDatePickerView setData(@NonNull IBUDatePickerContainer.Model model, IBUDatePickerContainer.Callback callback, IBUDatePickerContainer.CancelCallback cancelCallback) {
    PatchProxyResult result = PatchProxy
        .proxy(new Object[] { model, callback, cancelCallback }, this, changeQuickRedirect, false, 8770,
            new Class[] { IBUDatePickerContainer.Model.class, IBUDatePickerContainer.Callback.class, IBUDatePickerContainer.CancelCallback.class });
    if (result.isSupported) {
      return (IBUDatePickerView) result.result;
    }
    this.callback = callback;
    this.cancelCallback = cancelCallback;
    // Records the model's string form in a dev trace before the labels are updated.
    Map<String, String> paramsGap = new HashMap<>();
    paramsGap.put("params", model.toString());
    paramsGap.put("type", "IBUDatePicker");
    UBTLogUtil.logDevTrace("ibu_pub_app_datapicker_param_in", paramsGap);
    updateView(model);
    mDatePickerContainerIbu.setData(model, null);
    return this;
  }

  public void show() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8773, new Class[0]).isSupported) {
      return;
    }
    // Sizing and content are set after show, once the dialog's window exists. The width is 330 dp
    // and -2 is WRAP_CONTENT for the height.
    alertDialog.show();
    alertDialog.getWindow().setLayout(ViewUtil.dp2px(getContext(), 330), -2);
    alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.ibu_picker_shape_white_corners_8);
    alertDialog.setContentView(this);
    // Fires on every dismissal, including the one the Done handler triggers, so a set cancel
    // callback also runs after a date is confirmed.
    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[] { dialog }, this, changeQuickRedirect, false, 8778, new Class[] { DialogInterface.class }).isSupported) {
          return;
        }
        if (cancelCallback != null) {
          cancelCallback.cancelCallback();
        }
      }
    });
    // This local end is an elapsedRealtime reading that shadows the static end date. For example,
    // built at 1000 ms and shown at 1250 ms gives a cost of 250.
    long end = SystemClock.elapsedRealtime();

    Map<String,Object> map = new HashMap<>();
    map.put("type","datepicker");
    map.put("cost",(end-start1));
    UbtUtil.trace("ibu.component.time.cost",map);
  }

  /**
   * Returns the container's current date formatted as yyyy-MM-dd HH:mm:ss, or null when the
   * container or its date is missing. The Done handler passes that null on to the callback and the
   * trace.
   */
  @Nullable
  private String currentDateTime() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8771, new Class[0]);
    if (result.isSupported) {
      return (String) result.result;
    }
    if (mDatePickerContainerIbu == null) {
      return null;
    }
    DateTime dateTime = mDatePickerContainerIbu.getCurrentDateTime();
    if (dateTime == null) {
      return null;
    }
    return dateTime.toString("yyyy-MM-dd HH:mm:ss");
  }

  public void updateView(@NonNull IBUDatePickerContainer.Model model) {
    if (PatchProxy.proxy(new Object[] { model }, this, changeQuickRedirect, false, 8772, new Class[] { IBUDatePickerContainer.Model.class }).isSupported) {
      return;
    }
    // A null or empty title becomes an empty string. The subtitle and description are hidden when
    // empty and shown otherwise.
    mTitleTv.setText(StringUtil.stringIsEmpty(model.title) ? "" : model.title);
    mSubTitleTv.setText(model.subTitle);
    ViewUtil.setViewHidden(mSubTitleTv, StringUtil.stringIsEmpty(model.subTitle));
    mDescTv.setText(model.desc);
    ViewUtil.setViewHidden(mDescTv, StringUtil.stringIsEmpty(model.desc));

    // Both click listeners are replaced on every updateView call, so only the latest pair is
    // active. They read the callback field at click time, not at set time.
    mDoneTv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 8776, new Class[] { View.class }).isSupported) {
          return;
        }
        String date = currentDateTime();

        if (callback != null) {
          callback.callback(date);
        }
        // The callback runs before the dismiss, so it receives the date before the dismiss
        // listener fires the cancel callback.
        alertDialog.dismiss();
        Map<String, Object> map = new HashMap<>();
        map.put("selectDate", date);
        UbtUtil.trace("ibu.component.datepicker.confirm", map);
      }
    });
    mCancelTv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 8777, new Class[] { View.class }).isSupported) {
          return;
        }
        // Cancel only dismisses; any cancel callback is run by the dismiss listener set in show.
        alertDialog.dismiss();
        UbtUtil.trace("ibu.component.datepicker.cancel", new HashMap<String, Object>());
      }
    });

  }

}
