/*
 * Binds the item_segment_list view tree, keeping its root LinearLayout and twenty-four child views
 * as final fields: image views, a RecyclerView, text views, CircleViews and plain Views. The
 * one-argument inflate delegates to the three-argument form, which inflates the layout, optionally
 * adds it to a parent and passes the root to bind. bind looks up every child by ID in a fixed
 * order and passes them to the private constructor, or throws naming the first one that is absent.
 * Each public method first offers the call to PatchProxy and uses its result when isSupported is
 * set, and each exit closes the matching AppMethodBeat.i with AppMethodBeat.o.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.CircleView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * View binding for the item_segment_list layout.
 */
public final class ItemSegmentListBinding implements ViewBinding {
  /**
   * Read by every PatchProxy.proxy call in this class; the static methods pass null as the target
   * and getRoot passes this.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The view handed to bind, returned by both getRoot and getRoot_2. It is not itself looked up by
   * ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangePoint;

  @NonNull
  public final ImageView ivEndPoint;

  @NonNull
  public final ImageView ivTransport;

  /**
   * Only located here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvStopsInfo;

  /**
   * The only child typed TPI18nTextView; the other text fields are plain TextView. Each lookup
   * result is cast to the declared type, so a layout view of another class throws
   * ClassCastException.
   */
  @NonNull
  public final TPI18nTextView tvAllStops;

  @NonNull
  public final TextView tvChangeDesc;

  @NonNull
  public final TextView tvEndPlatform;

  @NonNull
  public final TextView tvEndRealTime;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartPlatform;

  @NonNull
  public final TextView tvStartRealTime;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopsExpand;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTrainTo;

  @NonNull
  public final CircleView viewEndCircle;

  /**
   * Typed as plain View, as are the three start pillars, so their lookups involve no subclass
   * cast.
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

  /**
   * Private, so instances come only from bind, which passes the views in this parameter order.
   * Adding a view means changing the field, this parameter list, the lookup in bind and the
   * constructor call there together.
   */
  private ItemSegmentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangePoint, @NonNull ImageView ivEndPoint,
      @NonNull ImageView ivTransport, @NonNull RecyclerView rvStopsInfo,
      @NonNull TPI18nTextView tvAllStops, @NonNull TextView tvChangeDesc,
      @NonNull TextView tvEndPlatform, @NonNull TextView tvEndRealTime,
      @NonNull TextView tvEndStation, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartPlatform, @NonNull TextView tvStartRealTime,
      @NonNull TextView tvStartStation, @NonNull TextView tvStartTime,
      @NonNull TextView tvStopsExpand, @NonNull TextView tvTimeDesc, @NonNull TextView tvTrainTo,
      @NonNull CircleView viewEndCircle, @NonNull View viewEndPillar,
      @NonNull CircleView viewStartCircle, @NonNull CircleView viewStartCurrentCircle,
      @NonNull View viewStartPillarOne, @NonNull View viewStartPillarThree,
      @NonNull View viewStartPillarTwo) {
    this.rootView = rootView;
    this.ivChangePoint = ivChangePoint;
    this.ivEndPoint = ivEndPoint;
    this.ivTransport = ivTransport;
    this.rvStopsInfo = rvStopsInfo;
    this.tvAllStops = tvAllStops;
    this.tvChangeDesc = tvChangeDesc;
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
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66136);
    // The instance target this lets a patch reach the fields; a supported result replaces the
    // normal return.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5262, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View) proxyResult.result;
      AppMethodBeat.o(66136);
      return result;
    }
    // getRoot_2 returns the same rootView, typed as LinearLayout.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(66136);
    return root;
  }

  @NonNull
  public static ItemSegmentListBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66133);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5259, new Class[]{LayoutInflater.class}, ItemSegmentListBinding.class);
    if (proxyResult.isSupported) {
      ItemSegmentListBinding result = (ItemSegmentListBinding) proxyResult.result;
      AppMethodBeat.o(66133);
      return result;
    }
    // A null parent with false skips addView in the three-argument form and leaves the root
    // without a parent.
    ItemSegmentListBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66133);
    return binding;
  }

  @NonNull
  public static ItemSegmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66134);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5260, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSegmentListBinding.class);
    if (proxyResult.isSupported) {
      ItemSegmentListBinding result = (ItemSegmentListBinding) proxyResult.result;
      AppMethodBeat.o(66134);
      return result;
    }
    // Inflation never attaches by itself; parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_segment_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    ItemSegmentListBinding binding = bind(root);
    AppMethodBeat.o(66134);
    return binding;
  }

  @NonNull
  public static ItemSegmentListBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66135);
    // When isSupported is set, no lookups run and the patched result is returned as is.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5261, new Class[]{View.class}, ItemSegmentListBinding.class);
    if (proxyResult.isSupported) {
      ItemSegmentListBinding result = (ItemSegmentListBinding) proxyResult.result;
      AppMethodBeat.o(66135);
      return result;
    }
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, and the first missing view ends the block.
      // If both iv_end_point and tv_train_to are absent, only iv_end_point is reported.
      id = R.id.iv_change_point;
      ImageView ivChangePoint = rootView.findViewById(id);
      if (ivChangePoint == null) {
        break missingId;
      }

      id = R.id.iv_end_point;
      ImageView ivEndPoint = rootView.findViewById(id);
      if (ivEndPoint == null) {
        break missingId;
      }

      id = R.id.iv_transport;
      ImageView ivTransport = rootView.findViewById(id);
      if (ivTransport == null) {
        break missingId;
      }

      id = R.id.rv_stops_info;
      // findViewById searches the root and its descendants, so the match may sit at any depth
      // under the root.
      RecyclerView rvStopsInfo = rootView.findViewById(id);
      if (rvStopsInfo == null) {
        break missingId;
      }

      id = R.id.tv_all_stops;
      // Assigned to TPI18nTextView, so a plain TextView with this ID throws ClassCastException
      // here rather than returning null.
      TPI18nTextView tvAllStops = rootView.findViewById(id);
      if (tvAllStops == null) {
        break missingId;
      }

      id = R.id.tv_change_desc;
      TextView tvChangeDesc = rootView.findViewById(id);
      if (tvChangeDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_platform;
      TextView tvEndPlatform = rootView.findViewById(id);
      if (tvEndPlatform == null) {
        break missingId;
      }

      id = R.id.tv_end_real_time;
      TextView tvEndRealTime = rootView.findViewById(id);
      if (tvEndRealTime == null) {
        break missingId;
      }

      id = R.id.tv_end_station;
      TextView tvEndStation = rootView.findViewById(id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_platform;
      TextView tvStartPlatform = rootView.findViewById(id);
      if (tvStartPlatform == null) {
        break missingId;
      }

      id = R.id.tv_start_real_time;
      TextView tvStartRealTime = rootView.findViewById(id);
      if (tvStartRealTime == null) {
        break missingId;
      }

      id = R.id.tv_start_station;
      TextView tvStartStation = rootView.findViewById(id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stops_expand;
      TextView tvStopsExpand = rootView.findViewById(id);
      if (tvStopsExpand == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = rootView.findViewById(id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_train_to;
      TextView tvTrainTo = rootView.findViewById(id);
      if (tvTrainTo == null) {
        break missingId;
      }

      id = R.id.view_end_circle;
      // This and the two start circle lookups must resolve to CircleView instances, or the
      // assignment cast fails.
      CircleView viewEndCircle = rootView.findViewById(id);
      if (viewEndCircle == null) {
        break missingId;
      }

      id = R.id.view_end_pillar;
      // Any view type satisfies this lookup; only absence triggers the break.
      View viewEndPillar = rootView.findViewById(id);
      if (viewEndPillar == null) {
        break missingId;
      }

      id = R.id.view_start_circle;
      CircleView viewStartCircle = rootView.findViewById(id);
      if (viewStartCircle == null) {
        break missingId;
      }

      id = R.id.view_start_current_circle;
      CircleView viewStartCurrentCircle = rootView.findViewById(id);
      if (viewStartCurrentCircle == null) {
        break missingId;
      }

      id = R.id.view_start_pillar_one;
      View viewStartPillarOne = rootView.findViewById(id);
      if (viewStartPillarOne == null) {
        break missingId;
      }

      id = R.id.view_start_pillar_three;
      View viewStartPillarThree = rootView.findViewById(id);
      if (viewStartPillarThree == null) {
        break missingId;
      }

      // Checked after view_start_pillar_three because the order follows the names alphabetically,
      // not the numbers in them.
      id = R.id.view_start_pillar_two;
      View viewStartPillarTwo = rootView.findViewById(id);
      if (viewStartPillarTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty-four lookups succeed, so a wrong
      // root type fails here rather than at the start.
      ItemSegmentListBinding binding = new ItemSegmentListBinding((LinearLayout) rootView, ivChangePoint, ivEndPoint,
          ivTransport, rvStopsInfo, tvAllStops, tvChangeDesc, tvEndPlatform, tvEndRealTime,
          tvEndStation, tvEndTime, tvStartPlatform, tvStartRealTime, tvStartStation, tvStartTime,
          tvStopsExpand, tvTimeDesc, tvTrainTo, viewEndCircle, viewEndPillar, viewStartCircle,
          viewStartCurrentCircle, viewStartPillarOne, viewStartPillarThree, viewStartPillarTwo);
      // Closes the trace on the success path; the failure path closes it separately before
      // throwing.
      AppMethodBeat.o(66135);
      return binding;
    }
    // Resolves the ID to its resource name, for example for a missing tv_end_time, so the message
    // names the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Runs before the throw so the AppMethodBeat.i at entry is matched on this exit as well.
    AppMethodBeat.o(66135);
    throw exception;
  }

  // Root layout with its concrete type.
  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
