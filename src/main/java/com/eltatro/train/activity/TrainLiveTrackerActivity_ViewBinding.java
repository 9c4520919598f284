/*
 * Binds the TrainLiveTrackerActivity's views to its fields, attaches click handlers to four of
 * them, and later undoes both. The constructor looks up six plain views first. For each clickable
 * view it then finds the view, casts it into the activity field, keeps the raw view in a private
 * field and installs a debouncing listener that forwards to the activity's onViewClicked. Because
 * all four taps reach that one handler, the activity must tell them apart by the View passed in.
 * unbind nulls the activity fields and then uses the kept views to remove the listeners.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.DisruptionAlertView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainLiveTrackerActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here makes any later unbind call throw.
   */
  private TrainLiveTrackerActivity target;

  /**
   * These raw views are kept only so that unbind can detach their listeners after the activity
   * fields have been cleared.
   */
  private View rlFeedbackView;

  private View ivCloseView;

  private View btnNoView;

  private View btnYesView;

  @UiThread
  public TrainLiveTrackerActivity_ViewBinding(TrainLiveTrackerActivity target) {
    // Defaults the lookup root to the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainLiveTrackerActivity_ViewBinding(final TrainLiveTrackerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent or the view has another type, so a layout missing any
    // of these views fails at bind time rather than later.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.stationDesc = Utils.findRequiredViewAsType(source, R.id.tv_station_desc, "field 'stationDesc'", TextView.class);
    target.durationChange = Utils.findRequiredViewAsType(source, R.id.tv_duration_change, "field 'durationChange'", TextView.class);
    target.disruption = Utils.findRequiredViewAsType(source, R.id.av_disruption, "field 'disruption'", DisruptionAlertView.class);
    target.segmentRecycler = Utils.findRequiredViewAsType(source, R.id.rv_segment, "field 'segmentRecycler'", RecyclerView.class);
    // The lookup and the cast are done in two steps so the uncast View can be stored in
    // rlFeedbackView and given the listener. The description names both the field and the method,
    // so a missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been processed, so a quick double tap runs doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // If a handler is registered for this key, the click goes to it with the clicked view as
        // the only argument and the listener as the receiver, and onViewClicked is not called.
        if (ASMUtils.getInterface("58c1b5964ac2ca2ca0a7c86d342875f2", 1) != null) {
          ASMUtils.getInterface("58c1b5964ac2ca2ca0a7c86d342875f2", 1)
              .accessFunc(1, new Object[]{clicked}, this);
          return;
        }
        // The listener captures the final target, so it keeps the activity reachable until unbind
        // removes it.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ASMUtils.getInterface("bdc19d1a95643af9a4f1b88a2cb6510b", 1) != null) {
          ASMUtils.getInterface("bdc19d1a95643af9a4f1b88a2cb6510b", 1)
              .accessFunc(1, new Object[]{clicked}, this);
          return;
        }
        // The close icon uses the same handler as the other three views; only the clicked view's
        // ID separates them.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = Utils.castView(view, R.id.btn_no, "field 'btnNo'", Button.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ASMUtils.getInterface("0bcf17e954a6162002d100dc92579f25", 1) != null) {
          ASMUtils.getInterface("0bcf17e954a6162002d100dc92579f25", 1)
              .accessFunc(1, new Object[]{clicked}, this);
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (ASMUtils.getInterface("a494ab7d84454880c95b8f2d68b7a9e1", 1) != null) {
          ASMUtils.getInterface("a494ab7d84454880c95b8f2d68b7a9e1", 1)
              .accessFunc(1, new Object[]{clicked}, this);
          return;
        }
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Hotfix patch dispatch
    if (ASMUtils.getInterface("e355a17cd1e16365170d042ff4fc3da7", 1) != null) {
      // A non-null handler takes over the whole teardown, so on that path neither the fields nor
      // the listeners are cleared.
      ASMUtils.getInterface("e355a17cd1e16365170d042ff4fc3da7", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TrainLiveTrackerActivity target = this.target;
    // Guards against a double unbind; the second call throws instead of dereferencing the nulled
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.stationDesc = null;
    target.durationChange = null;
    target.disruption = null;
    target.segmentRecycler = null;
    target.rlFeedback = null;
    target.ivClose = null;
    target.btnNo = null;
    target.btnYes = null;

    // The listeners are removed through the stored views, because the activity fields were already
    // nulled above. Without this step, the views would keep listeners that capture the activity.
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
  }
}
