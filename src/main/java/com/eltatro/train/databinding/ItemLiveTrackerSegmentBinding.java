/*
 * Binds the live-tracker segment layout, whose root is a LinearLayout, to 34 typed child views.
 * These are an alert view, images, nested layouts, two RecyclerViews, station, time and platform
 * texts, and circle, pillar and spacer views. inflate(inflater) delegates to inflate(inflater,
 * parent, attach), which inflates R.layout.item_live_tracker_segment detached, optionally adds it
 * to parent, and hands it to bind. bind looks up each child by id, stops at the first missing one,
 * and throws a NullPointerException carrying that id's resource name; the binding is built only
 * when all are found. Every public method first offers its call to PatchProxy and pairs
 * AppMethodBeat.i with o on each exit.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.CircleView;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.TPLiveTrackerAlertView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemLiveTrackerSegmentBinding implements ViewBinding {

  /**
   * Static field passed to every PatchProxy.proxy call below, together with each method's own
   * number and argument types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private with its concrete LinearLayout type; getRoot_2 returns it with that type and
   * getRoot returns it as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is final, set once by the constructor, and checked
   * non-null by bind, so callers can use it without null checks.
   */
  @NonNull
  public final TPLiveTrackerAlertView alertView;

  @NonNull
  public final ImageView ivChangePoint;

  @NonNull
  public final ImageView ivTransport;

  @NonNull
  public final ImageView ivTransportBusReplacement;

  /**
   * The only RelativeLayout among the child layouts; the other four layout fields require
   * LinearLayout in bind.
   */
  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutCenterBusReplace;

  @NonNull
  public final LinearLayout layoutCenterNormal;

  @NonNull
  public final LinearLayout layoutEarlier;

  @NonNull
  public final LinearLayout layoutTrainTo;

  /**
   * bind only finds the two RecyclerViews; no adapter or layout manager is attached to them here.
   */
  @NonNull
  public final RecyclerView recyclerViewEarlier;

  @NonNull
  public final RecyclerView rvStopsInfo;

  @NonNull
  public final TPI18nTextView tvAllStops;

  @NonNull
  public final TPI18nTextView tvChangeDesc;

  @NonNull
  public final TPI18nTextView tvDuration;

  @NonNull
  public final TPI18nTextView tvEarlier;

  @NonNull
  public final TPI18nTextView tvEndPlatform;

  @NonNull
  public final TPI18nTextView tvEndRealTime;

  @NonNull
  public final TPI18nTextView tvEndStation;

  @NonNull
  public final TPI18nTextView tvEndTime;

  @NonNull
  public final TPI18nTextView tvStartPlatform;

  @NonNull
  public final TPI18nTextView tvStartRealTime;

  @NonNull
  public final TPI18nTextView tvStartStation;

  @NonNull
  public final TPI18nTextView tvStartTime;

  @NonNull
  public final TPI18nTextView tvStopsExpand;

  @NonNull
  public final TPI18nTextView tvTimeDesc;

  @NonNull
  public final TPI18nTextView tvTrainTo;

  @NonNull
  public final CircleView viewEndCircle;

  /**
   * The pillar and spacer fields are typed as plain View, so any view class under those ids is
   * accepted. The CircleView fields instead fail with ClassCastException in bind if the view there
   * is another class.
   */
  @NonNull
  public final View viewEndPillar;

  @NonNull
  public final CircleView viewStartCircle;

  @NonNull
  public final CircleView viewStartCurrentCircle;

  @NonNull
  public final View viewStartPillarOne;

  @NonNull
  public final View viewStartPillarThree;

  @NonNull
  public final View viewStartPillarTwo;

  @NonNull
  public final View viewTopSpace;

  /**
   * Parameters come in the same alphabetical order that bind uses for its lookups. Many share a
   * type, so swapping two of the same type still compiles but puts the wrong view in a field.
   */
  private ItemLiveTrackerSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull TPLiveTrackerAlertView alertView, @NonNull ImageView ivChangePoint,
      @NonNull ImageView ivTransport, @NonNull ImageView ivTransportBusReplacement,
      @NonNull RelativeLayout layoutCenter, @NonNull LinearLayout layoutCenterBusReplace,
      @NonNull LinearLayout layoutCenterNormal, @NonNull LinearLayout layoutEarlier,
      @NonNull LinearLayout layoutTrainTo, @NonNull RecyclerView recyclerViewEarlier,
      @NonNull RecyclerView rvStopsInfo, @NonNull TPI18nTextView tvAllStops,
      @NonNull TPI18nTextView tvChangeDesc, @NonNull TPI18nTextView tvDuration,
      @NonNull TPI18nTextView tvEarlier, @NonNull TPI18nTextView tvEndPlatform,
      @NonNull TPI18nTextView tvEndRealTime, @NonNull TPI18nTextView tvEndStation,
      @NonNull TPI18nTextView tvEndTime, @NonNull TPI18nTextView tvStartPlatform,
      @NonNull TPI18nTextView tvStartRealTime, @NonNull TPI18nTextView tvStartStation,
      @NonNull TPI18nTextView tvStartTime, @NonNull TPI18nTextView tvStopsExpand,
      @NonNull TPI18nTextView tvTimeDesc, @NonNull TPI18nTextView tvTrainTo,
      @NonNull CircleView viewEndCircle, @NonNull View viewEndPillar,
      @NonNull CircleView viewStartCircle, @NonNull CircleView viewStartCurrentCircle,
      @NonNull View viewStartPillarOne, @NonNull View viewStartPillarThree,
      @NonNull View viewStartPillarTwo, @NonNull View viewTopSpace) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.ivChangePoint = ivChangePoint;
    this.ivTransport = ivTransport;
    this.ivTransportBusReplacement = ivTransportBusReplacement;
    this.layoutCenter = layoutCenter;
    this.layoutCenterBusReplace = layoutCenterBusReplace;
    this.layoutCenterNormal = layoutCenterNormal;
    this.layoutEarlier = layoutEarlier;
    this.layoutTrainTo = layoutTrainTo;
    this.recyclerViewEarlier = recyclerViewEarlier;
    this.rvStopsInfo = rvStopsInfo;
    this.tvAllStops = tvAllStops;
    this.tvChangeDesc = tvChangeDesc;
    this.tvDuration = tvDuration;
    this.tvEarlier = tvEarlier;
    this.tvEndPlatform = tvEndPlatform;
    this.tvEndRealTime = tvEndRealTime;
    this.tvEndStation = tvEndStation;
    this.tvEndTime = tvEndTime;
    this.tvStartPlatform = tvStartPlatform;
    this.tvStartRealTime = tvStartRealTime;
    this.tvStartStation = tvStartStation;
    this.tvStartTime = tvStartTime;
    this.tvStopsExpand = tvStopsExpand;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTrainTo = tvTrainTo;
    this.viewEndCircle = viewEndCircle;
    this.viewEndPillar = viewEndPillar;
    this.viewStartCircle = viewStartCircle;
    this.viewStartCurrentCircle = viewStartCurrentCircle;
    this.viewStartPillarOne = viewStartPillarOne;
    this.viewStartPillarThree = viewStartPillarThree;
    this.viewStartPillarTwo = viewStartPillarTwo;
    this.viewTopSpace = viewTopSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each exit, including the proxy shortcut, calls AppMethodBeat.o with the number passed here.
    AppMethodBeat.i(80297);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18617, new Class[0], View.class);
    if(proxy.isSupported){
    View root = (View)proxy.result;AppMethodBeat.o(80297);return root;}
    // Delegates to the typed getter, and the LinearLayout is returned widened to View.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(80297);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTrackerSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80294);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18614, new Class[]{LayoutInflater.class}, ItemLiveTrackerSegmentBinding.class);
    if(proxy.isSupported){
    ItemLiveTrackerSegmentBinding binding = (ItemLiveTrackerSegmentBinding)proxy.result;AppMethodBeat.o(80294);return binding;}
    // Delegates with a null parent and attach false, so the caller gets a root that is not in any
    // parent.
    ItemLiveTrackerSegmentBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80294);
    return binding;
  }

  @NonNull
  public static ItemLiveTrackerSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80295);
    // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the declared types
    // list Boolean.TYPE.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18615, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemLiveTrackerSegmentBinding.class);
    if(proxy.isSupported){
    ItemLiveTrackerSegmentBinding binding = (ItemLiveTrackerSegmentBinding)proxy.result;AppMethodBeat.o(80295);return binding;}
    // Always inflates with attachToRoot false; a non-null parent is used here only while
    // inflating, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_live_tracker_segment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ItemLiveTrackerSegmentBinding binding = bind(root);
    AppMethodBeat.o(80295);
    return binding;
  }

  @NonNull
  public static ItemLiveTrackerSegmentBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80296);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18616, new Class[]{View.class}, ItemLiveTrackerSegmentBinding.class);
    if(proxy.isSupported){
    ItemLiveTrackerSegmentBinding binding = (ItemLiveTrackerSegmentBinding)proxy.result;AppMethodBeat.o(80296);return binding;}

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, which is why PillarThree comes before
      // PillarTwo. Only the first missing view is reported, and later ids are not checked.
      id = R.id.alertView;
      // findViewById checks rootView and all its descendants, so ids nested inside layoutCenter or
      // the other containers are still found.
      TPLiveTrackerAlertView alertView = rootView.findViewById(id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.ivChangePoint;
      ImageView ivChangePoint = rootView.findViewById(id);
      if (ivChangePoint == null) {
        break missingId;
      }

      id = R.id.ivTransport;
      ImageView ivTransport = rootView.findViewById(id);
      if (ivTransport == null) {
        break missingId;
      }

      id = R.id.ivTransportBusReplacement;
      ImageView ivTransportBusReplacement = rootView.findViewById(id);
      if (ivTransportBusReplacement == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      RelativeLayout layoutCenter = rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutCenterBusReplace;
      LinearLayout layoutCenterBusReplace = rootView.findViewById(id);
      if (layoutCenterBusReplace == null) {
        break missingId;
      }

      id = R.id.layoutCenterNormal;
      LinearLayout layoutCenterNormal = rootView.findViewById(id);
      if (layoutCenterNormal == null) {
        break missingId;
      }

      id = R.id.layoutEarlier;
      LinearLayout layoutEarlier = rootView.findViewById(id);
      if (layoutEarlier == null) {
        break missingId;
      }

      id = R.id.layoutTrainTo;
      LinearLayout layoutTrainTo = rootView.findViewById(id);
      if (layoutTrainTo == null) {
        break missingId;
      }

      id = R.id.recyclerViewEarlier;
      RecyclerView recyclerViewEarlier = rootView.findViewById(id);
      if (recyclerViewEarlier == null) {
        break missingId;
      }

      id = R.id.rvStopsInfo;
      RecyclerView rvStopsInfo = rootView.findViewById(id);
      if (rvStopsInfo == null) {
        break missingId;
      }

      id = R.id.tvAllStops;
      // The assignment casts each result to the field's type, so a view of the wrong class under
      // this id throws ClassCastException here, not the missing-view NullPointerException.
      TPI18nTextView tvAllStops = rootView.findViewById(id);
      if (tvAllStops == null) {
        break missingId;
      }

      id = R.id.tvChangeDesc;
      TPI18nTextView tvChangeDesc = rootView.findViewById(id);
      if (tvChangeDesc == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TPI18nTextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEarlier;
      TPI18nTextView tvEarlier = rootView.findViewById(id);
      if (tvEarlier == null) {
        break missingId;
      }

      id = R.id.tvEndPlatform;
      TPI18nTextView tvEndPlatform = rootView.findViewById(id);
      if (tvEndPlatform == null) {
        break missingId;
      }

      id = R.id.tvEndRealTime;
      TPI18nTextView tvEndRealTime = rootView.findViewById(id);
      if (tvEndRealTime == null) {
        break missingId;
      }

      id = R.id.tvEndStation;
      TPI18nTextView tvEndStation = rootView.findViewById(id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TPI18nTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartPlatform;
      TPI18nTextView tvStartPlatform = rootView.findViewById(id);
      if (tvStartPlatform == null) {
        break missingId;
      }

      id = R.id.tvStartRealTime;
      TPI18nTextView tvStartRealTime = rootView.findViewById(id);
      if (tvStartRealTime == null) {
        break missingId;
      }

      id = R.id.tvStartStation;
      TPI18nTextView tvStartStation = rootView.findViewById(id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TPI18nTextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStopsExpand;
      TPI18nTextView tvStopsExpand = rootView.findViewById(id);
      if (tvStopsExpand == null) {
        break missingId;
      }

      id = R.id.tvTimeDesc;
      TPI18nTextView tvTimeDesc = rootView.findViewById(id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvTrainTo;
      TPI18nTextView tvTrainTo = rootView.findViewById(id);
      if (tvTrainTo == null) {
        break missingId;
      }

      id = R.id.viewEndCircle;
      // The three circle lookups require a CircleView, unlike the plain View lookups that follow.
      CircleView viewEndCircle = rootView.findViewById(id);
      if (viewEndCircle == null) {
        break missingId;
      }

      id = R.id.viewEndPillar;
      View viewEndPillar = rootView.findViewById(id);
      if (viewEndPillar == null) {
        break missingId;
      }

      id = R.id.viewStartCircle;
      CircleView viewStartCircle = rootView.findViewById(id);
      if (viewStartCircle == null) {
        break missingId;
      }

      id = R.id.viewStartCurrentCircle;
      CircleView viewStartCurrentCircle = rootView.findViewById(id);
      if (viewStartCurrentCircle == null) {
        break missingId;
      }

      id = R.id.viewStartPillarOne;
      View viewStartPillarOne = rootView.findViewById(id);
      if (viewStartPillarOne == null) {
        break missingId;
      }

      id = R.id.viewStartPillarThree;
      View viewStartPillarThree = rootView.findViewById(id);
      if (viewStartPillarThree == null) {
        break missingId;
      }

      id = R.id.viewStartPillarTwo;
      View viewStartPillarTwo = rootView.findViewById(id);
      if (viewStartPillarTwo == null) {
        break missingId;
      }

      id = R.id.viewTopSpace;
      // This is the last lookup, so reaching the constructor means all 34 children are non-null.
      View viewTopSpace = rootView.findViewById(id);
      if (viewTopSpace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. So a root of another type
      // surfaces as ClassCastException only when all children exist, and a missing child is
      // reported first.
      ItemLiveTrackerSegmentBinding binding = new ItemLiveTrackerSegmentBinding((LinearLayout) rootView,
          alertView, ivChangePoint, ivTransport, ivTransportBusReplacement, layoutCenter,
          layoutCenterBusReplace, layoutCenterNormal, layoutEarlier, layoutTrainTo,
          recyclerViewEarlier, rvStopsInfo, tvAllStops, tvChangeDesc, tvDuration, tvEarlier,
          tvEndPlatform, tvEndRealTime, tvEndStation, tvEndTime, tvStartPlatform, tvStartRealTime,
          tvStartStation, tvStartTime, tvStopsExpand, tvTimeDesc, tvTrainTo, viewEndCircle,
          viewEndPillar, viewStartCircle, viewStartCurrentCircle, viewStartPillarOne,
          viewStartPillarThree, viewStartPillarTwo, viewTopSpace);
          // The o call comes before the return so the trace stays paired on success.
          AppMethodBeat.o(80296);
          return binding;
    }
    // Reached only through a break, so id holds the first missing view. Example: if alertView is
    // found but ivChangePoint is not, id is still R.id.ivChangePoint, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // AppMethodBeat.o runs before the throw, so the trace stays paired on this failure path too.
    AppMethodBeat.o(80296);
    throw nullPointerException;
  }
}
