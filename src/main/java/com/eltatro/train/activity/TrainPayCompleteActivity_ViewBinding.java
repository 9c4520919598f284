/*
 * Attaches a click listener to the btn_refer_earn view under a root view, forwards each click to
 * TrainPayCompleteActivity.onViewClicked, and removes the listener again in unbind. No fields of
 * the activity are assigned; the view is kept here only so unbind can detach the listener.
 */
package com.eltatro.train.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TrainPayCompleteActivity_ViewBinding implements Unbinder {
  private TrainPayCompleteActivity target;

  private View btnReferEarnView;

  @UiThread
  public TrainPayCompleteActivity_ViewBinding(TrainPayCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainPayCompleteActivity_ViewBinding(final TrainPayCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when btn_refer_earn is absent from the root view; the quoted method
    // name appears in that error.
    view = Utils.findRequiredView(source, R.id.btn_refer_earn, "method 'onViewClicked'");
    btnReferEarnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its earlier click's re-enable
    // has run on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (ASMUtils.getInterface("97ca73e5ebea1ae93741ad85bdc5b2b0", 1) != null) {
          ASMUtils.getInterface("97ca73e5ebea1ae93741ad85bdc5b2b0", 1).accessFunc(1, new Object[]{clickedView}, this);
          return;
        }

        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("85813ee04f777274aa81d7e61c07a3c3", 1) != null) {
      ASMUtils.getInterface("85813ee04f777274aa81d7e61c07a3c3", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TrainPayCompleteActivity target = this.target;
    // As in the other binding, a second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the view's reference to this binding and, through it, to the
    // activity.
    btnReferEarnView.setOnClickListener(null);
    btnReferEarnView = null;
  }
}
