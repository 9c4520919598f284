/*
 * Turns the live-tracker bus list layout into typed view references: inflate loads the layout,
 * bind finds ten child views by id and wraps them with the root in an immutable holder, and
 * getRoot returns that root. Both inflate overloads end in bind, and the one-argument form is a
 * shortcut for a detached inflate. Every method first asks PatchProxy whether a replacement
 * registered through the shared static changeQuickRedirect handles the call, and returns that
 * result if so. Each method also brackets its work with AppMethodBeat.i and AppMethodBeat.o, using
 * one number per method.
 */
package com.eltatro.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.uiview.TPPriceView;
import com.eltatro.bus.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityBusListLiveTrackerBinding implements ViewBinding {
  /**
   * Passed by every method of this class to PatchProxy.proxy as the lookup key. Because it is
   * static, whatever it holds applies to every binding instance and to the static factories alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private, so callers reach it only through getRoot, which runs the patch check first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final TPPriceView priceView;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final RecyclerView rvSegment;

  @NonNull
  public final TPI18nTextView tvDate;

  @NonNull
  public final TPI18nTextView tvDurationChange;

  @NonNull
  public final TPI18nTextView tvStationDesc;

  @NonNull
  public final TPI18nTextView tvTime;

  private ActivityBusListLiveTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTop, @NonNull MultipleStatusView mMultipleStatusView,
      @NonNull TPPriceView priceView, @NonNull RelativeLayout rlRefresh,
      @NonNull RecyclerView rvSegment, @NonNull TPI18nTextView tvDate,
      @NonNull TPI18nTextView tvDurationChange, @NonNull TPI18nTextView tvStationDesc,
      @NonNull TPI18nTextView tvTime) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.mMultipleStatusView = mMultipleStatusView;
    this.priceView = priceView;
    this.rlRefresh = rlRefresh;
    this.rvSegment = rvSegment;
    this.tvDate = tvDate;
    this.tvDurationChange = tvDurationChange;
    this.tvStationDesc = tvStationDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Marks method entry for tracing. The same number must reach AppMethodBeat.o on every return
    // path, as it does on both exits below.
    AppMethodBeat.i(73209);
    // This is the instance form of the check: it passes this and false for the static flag with an
    // empty argument list. It declares View as the return type, matching the ViewBinding interface
    // method, and then casts the result to LinearLayout.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 11816, new Class[0], View.class);
    if (proxyResult.isSupported) {
      LinearLayout patched = (LinearLayout) proxyResult.result;
      AppMethodBeat.o(73209);
      return patched;
    }
    AppMethodBeat.o(73209);
    return rootView;
  }

  @NonNull
  public static ActivityBusListLiveTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(73206);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 11813, new Class[]{LayoutInflater.class},
        ActivityBusListLiveTrackerBinding.class);
    if (proxyResult.isSupported) {
      ActivityBusListLiveTrackerBinding patched =
          (ActivityBusListLiveTrackerBinding) proxyResult.result;
      AppMethodBeat.o(73206);
      return patched;
    }
    // Delegates with a null parent and attach set to false, so the returned root belongs to no
    // hierarchy and the caller must add it, for example through setContentView.
    ActivityBusListLiveTrackerBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(73206);
    return binding;
  }

  @NonNull
  public static ActivityBusListLiveTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(73207);
    // The boolean argument is boxed as a Byte, 1 for true and 0 for false, while the Class array
    // still lists boolean.class for the signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 11814,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityBusListLiveTrackerBinding.class);
    if (proxyResult.isSupported) {
      ActivityBusListLiveTrackerBinding patched =
          (ActivityBusListLiveTrackerBinding) proxyResult.result;
      AppMethodBeat.o(73207);
      return patched;
    }
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent. When parent is given, it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_bus_list_live_tracker, parent, false);
    // Attaching by hand keeps root as the value handed to bind. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityBusListLiveTrackerBinding binding = bind(root);
    AppMethodBeat.o(73207);
    return binding;
  }

  @NonNull
  public static ActivityBusListLiveTrackerBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(73208);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 11815, new Class[]{View.class},
        ActivityBusListLiveTrackerBinding.class);
    if (proxyResult.isSupported) {
      ActivityBusListLiveTrackerBinding patched =
          (ActivityBusListLiveTrackerBinding) proxyResult.result;
      AppMethodBeat.o(73208);
      return patched;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left at the first failed lookup, so only the first missing view in this
    // order is reported. For example, if both price_view and tv_time are absent, id holds
    // R.id.price_view at the break and tv_time is never searched.
    missingId: {
      id = R.id.layout_top;
      LinearLayout layoutTop = (LinearLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.m_MultipleStatusView;
      MultipleStatusView mMultipleStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (mMultipleStatusView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TPPriceView priceView = (TPPriceView) rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      RelativeLayout rlRefresh = (RelativeLayout) rootView.findViewById(id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rv_segment;
      RecyclerView rvSegment = (RecyclerView) rootView.findViewById(id);
      if (rvSegment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TPI18nTextView tvDate = (TPI18nTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration_change;
      TPI18nTextView tvDurationChange = (TPI18nTextView) rootView.findViewById(id);
      if (tvDurationChange == null) {
        break missingId;
      }

      id = R.id.tv_station_desc;
      TPI18nTextView tvStationDesc = (TPI18nTextView) rootView.findViewById(id);
      if (tvStationDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TPI18nTextView tvTime = (TPI18nTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of any other type throws ClassCastException here
      // even when all ten children were found.
      ActivityBusListLiveTrackerBinding binding = new ActivityBusListLiveTrackerBinding(
          (LinearLayout) rootView, layoutTop, mMultipleStatusView, priceView, rlRefresh,
          rvSegment, tvDate, tvDurationChange, tvStationDesc, tvTime);
      AppMethodBeat.o(73208);
      return binding;
    }
    // Reached only through a break. getResourceName turns the recorded id into its full
    // package:type/entry name, which for the example above ends in id/price_view, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(73208);
    throw exception;
  }
}
