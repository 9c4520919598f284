/*
 * Sets the close and detail icon fields of a GarvoRiaHeadView from views found under a source
 * view, and unbind sets them back to null. A repeated unbind throws IllegalStateException. When
 * ASMUtils returns a handler, unbind is delegated to it and the fields are left untouched.
 */
package com.eltatro.garvoria.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

/**
 * Binds the two header icons of GarvoRiaHeadView.
 */
public class GarvoRiaHeadView_ViewBinding implements Unbinder {
  private GarvoRiaHeadView target;

  @UiThread
  public GarvoRiaHeadView_ViewBinding(GarvoRiaHeadView target) {
    // Uses the target itself as the root searched for both icons.
    this(target, target);
  }

  @UiThread
  public GarvoRiaHeadView_ViewBinding(GarvoRiaHeadView target, View source) {
    this.target = target;
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    target.detailImageView = Utils.findRequiredViewAsType(source, R.id.detailImageView, "field 'detailImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // With a handler present, clearing is skipped and target stays set.
    if (ASMUtils.getInterface("75c78199e55f2515528f03e3d5260846", 1) != null) {
      ASMUtils.getInterface("75c78199e55f2515528f03e3d5260846", 1).accessFunc(1, new Object[0], this);
      return;
    }
    GarvoRiaHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImageView = null;
    target.detailImageView = null;
  }
}
