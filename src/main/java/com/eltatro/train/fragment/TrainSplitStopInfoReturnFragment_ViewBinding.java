/*
 * Binds the views of a TrainSplitStopInfoReturnFragment layout into the fragment's fields and
 * wires one click handler, then undoes both in unbind. The constructor looks up each view by id in
 * the source view and stores it on the target. The layout_pre view gets a debounced listener that
 * forwards to onViewClicked unless an ASMUtils interface is found. unbind must run once after
 * construction, because a second call throws.
 */
package com.eltatro.train.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.vertical.VerticalScrollView;

public class TrainSplitStopInfoReturnFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private TrainSplitStopInfoReturnFragment target;

  /**
   * Holds the layout_pre view only so unbind can detach its listener.
   */
  private View view7f0903d6;

  @UiThread
  public TrainSplitStopInfoReturnFragment_ViewBinding(
      final TrainSplitStopInfoReturnFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class; the quoted string
    // names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", VerticalScrollView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFromStation = Utils.findRequiredViewAsType(source, R.id.tv_fromStation, "field 'tvFromStation'", TextView.class);
    target.tvToStation = Utils.findRequiredViewAsType(source, R.id.tv_toStation, "field 'tvToStation'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.layout_top_hide = Utils.findRequiredViewAsType(source, R.id.layout_top_hide, "field 'layout_top_hide'", LinearLayout.class);
    target.tvDateHide = Utils.findRequiredViewAsType(source, R.id.tv_date_hide, "field 'tvDateHide'", TextView.class);
    target.tvFromStationHide = Utils.findRequiredViewAsType(source, R.id.tv_fromStation_hide, "field 'tvFromStationHide'", TextView.class);
    target.tvToStationHide = Utils.findRequiredViewAsType(source, R.id.tv_toStation_hide, "field 'tvToStationHide'", TextView.class);
    target.tvDurationHide = Utils.findRequiredViewAsType(source, R.id.tv_duration_hide, "field 'tvDurationHide'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_pre, "method 'onViewClicked'");
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When an interface exists under this key and index 1, it gets the clicked view and the
        // listener itself as this, and onViewClicked is skipped.
        if (ASMUtils.getInterface("e81fb15d9bf93d8ce4390f4afbf67f8d", 1) != null) {
          ASMUtils.getInterface("e81fb15d9bf93d8ce4390f4afbf67f8d", 1).accessFunc(1, new Object[] {
              p0 }, this);
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A found interface replaces the whole unbind, so the fields and the listener stay set.
    if (ASMUtils.getInterface("873ffa5b783a93a2b478bf22dec02697", 1) != null) {
      ASMUtils.getInterface("873ffa5b783a93a2b478bf22dec02697", 1).accessFunc(1, new Object[] {},
          this);
      return;
    }
    TrainSplitStopInfoReturnFragment target = this.target;
    // A second unbind reaches this throw, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvDate = null;
    target.tvFromStation = null;
    target.tvToStation = null;
    target.tvDuration = null;
    target.layout_top_hide = null;
    target.tvDateHide = null;
    target.tvFromStationHide = null;
    target.tvToStationHide = null;
    target.tvDurationHide = null;
    target.recyclerView = null;

    // The anonymous listener captures target, so detaching it drops that last reference.
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
  }
}
