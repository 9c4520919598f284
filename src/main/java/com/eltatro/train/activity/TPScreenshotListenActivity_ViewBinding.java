/*
 * Binds a TPScreenshotListenActivity to its layout. The constructor finds the screenshot ImageView
 * and three clickable views under a root view, stores the image on the activity, and sends each
 * click to the activity's onViewClicked. unbind undoes this once; a second call throws. Each click
 * handler and unbind first asks ASMUtils for an interface under a fixed key; when one is returned,
 * the call goes to its accessFunc and the normal body is skipped.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPScreenshotListenActivity_ViewBinding implements Unbinder {

  private TPScreenshotListenActivity target;

  /**
   * The three view fields exist so unbind can detach the listeners later, since the activity
   * itself holds no reference to these views.
   */
  private View feedbackView;

  private View shareView;

  private View cancelView;

  @UiThread
  public TPScreenshotListenActivity_ViewBinding(TPScreenshotListenActivity target) {
    // The search root is the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPScreenshotListenActivity_ViewBinding(final TPScreenshotListenActivity target, View source) {
    this.target = target;

    View view;
    target.screenshotImage = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'screenshotImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When an interface is returned for this key, it takes over the click completely and
        // onViewClicked is not called.
        if (ASMUtils.getInterface("fa2835414cd8aa3410ae2ddf6cc97ca9", 1) != null) {
					ASMUtils.getInterface("fa2835414cd8aa3410ae2ddf6cc97ca9", 1).accessFunc(1, new Object[]{v}, this);
					return;
				}

        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("ffe35dad3a6f5596e2a97fe31c19e807", 1) != null) {
					ASMUtils.getInterface("ffe35dad3a6f5596e2a97fe31c19e807", 1).accessFunc(1, new Object[]{v}, this);
					return;
				}

        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("7a6d57bfe4b41188bb9e48994f7b1a9c", 1) != null) {
					ASMUtils.getInterface("7a6d57bfe4b41188bb9e48994f7b1a9c", 1).accessFunc(1, new Object[]{v}, this);
					return;
				}

        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("ebdb43b35b1860148bb9999c293ff011", 1) != null) {
			ASMUtils.getInterface("ebdb43b35b1860148bb9999c293ff011", 1).accessFunc(1, new Object[0], this);
			return;
		}

    TPScreenshotListenActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of reaching
    // the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenshotImage = null;

    feedbackView.setOnClickListener(null);
    feedbackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
