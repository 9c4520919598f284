/*
 * Wires TestAnimateActivity's four @BindView fields to views found by id under a root view, and
 * clears them again in unbind. Each lookup throws an exception naming the field if the view is
 * missing or has the wrong type.
 */
package com.eltatro.did.test;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.DragView;
import com.eltatro.train.view.Firework.FireworkView;

public class TestAnimateActivity_ViewBinding implements Unbinder {
  private TestAnimateActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be set
   * when this runs.
   */
  @UiThread
  public TestAnimateActivity_ViewBinding(TestAnimateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestAnimateActivity_ViewBinding(TestAnimateActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the lookup fails.
    target.dragview = Utils.findRequiredViewAsType(source, R.id.dragview, "field 'dragview'", DragView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.fireWork = Utils.findRequiredViewAsType(source, R.id.fire_work, "field 'fireWork'", FireworkView.class);
    target.layout_lottie = Utils.findRequiredViewAsType(source, R.id.layout_lottie, "field 'layout_lottie'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("69aebb772b13c4e41139f3d60eae9168", 1) != null) {
      ASMUtils.getInterface("69aebb772b13c4e41139f3d60eae9168", 1).accessFunc(1, new Object[0], this);
      return;
    }

    TestAnimateActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragview = null;
    target.editText = null;
    target.fireWork = null;
    target.layout_lottie = null;
  }
}
