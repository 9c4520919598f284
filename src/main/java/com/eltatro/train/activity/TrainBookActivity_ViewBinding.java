/*
 * Binds three product views of the booking activity's layout onto its fields and clears them
 * again. The one-argument constructor searches the window's decor view. Each lookup fails at once
 * if the id is missing or the view has the wrong type. unbind works only once: it nulls the stored
 * target before clearing the fields, so a second call throws.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.uiview.TPXProductFloatView;
import com.eltatro.train.view.uiview.TPXProductView;

public class TrainBookActivity_ViewBinding implements Unbinder {
  private TrainBookActivity target;

  @UiThread
  public TrainBookActivity_ViewBinding(TrainBookActivity target) {
    // Requires the activity's content view to be set already, because all lookups start from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainBookActivity_ViewBinding(TrainBookActivity target, View source) {
    this.target = target;

    target.tpxProductView = Utils.findRequiredViewAsType(source, R.id.x_product_view, "field 'tpxProductView'", TPXProductView.class);
    target.tpxProductFloatView = Utils.findRequiredViewAsType(source, R.id.x_product_float_view, "field 'tpxProductFloatView'", TPXProductFloatView.class);
    target.layout_x_product = Utils.findRequiredViewAsType(source, R.id.layout_x_product, "field 'layout_x_product'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a handler is registered, it replaces unbinding entirely, and target and the fields stay
    // set.
    if (ASMUtils.getInterface("12c74882df12a32ced055f013d151a8d", 1) != null) {
      ASMUtils.getInterface("12c74882df12a32ced055f013d151a8d", 1).accessFunc(1, new Object[]{}, this);
      return;
    }


    TrainBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpxProductView = null;
    target.tpxProductFloatView = null;
    target.layout_x_product = null;
  }
}
