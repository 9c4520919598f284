/*
 * Binds views from an activity's layout into the activity's fields, wires the search button's
 * click to the activity, and undoes both on unbind. The constructor looks each view up by id under
 * the given root and assigns it, and unbind clears those fields and the listener. The binding
 * keeps the activity and the search button so that unbind can release them, and unbind may run
 * only once after construction.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.view.TPCommonView;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.TPChangeJourneyInfoView;

public class TPHighChangeSelectTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TPHighChangeSelectTimeActivity target;
  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View searchButtonView;

  @UiThread
  public TPHighChangeSelectTimeActivity_ViewBinding(TPHighChangeSelectTimeActivity activity) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public TPHighChangeSelectTimeActivity_ViewBinding(final TPHighChangeSelectTimeActivity target, View source) {
    this.target = target;
    target.journey_view = Utils.findRequiredViewAsType(source, R.id.journey_view, "field 'journey_view'", TPChangeJourneyInfoView.class);
    target.outbound_view = Utils.findRequiredViewAsType(source, R.id.outbound_view, "field 'outbound_view'", TPCommonView.class);
    target.inbound_view = Utils.findRequiredViewAsType(source, R.id.inbound_view, "field 'inbound_view'", TPCommonView.class);
    // Looked up as a plain View first because the same view is both cast into the field and kept
    // for its listener.
    View view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    this.searchButtonView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener()
        {
          @Override
          public void doClick(View clickedView)
          {
            // A hotfix patch, if installed, handles the click instead
            if (ASMUtils.getInterface("4399ce02e93b0ae36d46817b32920194", 1) != null) {
              ASMUtils.getInterface("4399ce02e93b0ae36d46817b32920194", 1).accessFunc(1, new Object[] { clickedView }, this);
              return;
            }
            target.onViewClicked(clickedView);
          }
        });
    target.tv_important_tips = Utils.findRequiredViewAsType(source, R.id.tv_important_tips, "field 'tv_important_tips'", TextView.class);
    target.tv_collected_tip = Utils.findRequiredViewAsType(source, R.id.tv_collected_tip, "field 'tv_collected_tip'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchCompat.class);
    target.layout_switch = Utils.findRequiredViewAsType(source, R.id.layout_switch, "field 'layout_switch'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // When the lookup returns an object, that object does the unbind and nothing below runs, so
    // the fields stay set here.
    if (ASMUtils.getInterface("edf3db544e803b79d5fd3add0fe88c01", 1) != null) {
      ASMUtils.getInterface("edf3db544e803b79d5fd3add0fe88c01", 1).accessFunc(1, new Object[0], this);
      return;
    }
    TPHighChangeSelectTimeActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.journey_view = null;
    target.outbound_view = null;
    target.inbound_view = null;
    target.btn_search = null;
    target.tv_important_tips = null;
    target.tv_collected_tip = null;
    target.switchButton = null;
    target.layout_switch = null;
    // Removing the listener drops the anonymous listener's reference to the activity.
    this.searchButtonView.setOnClickListener(null);
    this.searchButtonView = null;
  }
}
