/*
 * Looks up each bound field of a GarvoRiaImageView under a source view and throws at once if a
 * view is missing or has another class. unbind sets the fields back to null so the target no
 * longer holds its child views. When ASMUtils returns a handler, unbind is delegated to it
 * instead. Otherwise target is cleared first, so the null check makes a repeated call throw
 * IllegalStateException.
 */
package com.eltatro.garvoria.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

/**
 * Binds the six views of GarvoRiaImageView; once unbound, the instance cannot be reused.
 */
public class GarvoRiaImageView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind that is not delegated.
   */
  private GarvoRiaImageView target;

  @UiThread
  public GarvoRiaImageView_ViewBinding(GarvoRiaImageView target) {
    // Uses the target as the root to search, so its layout must already be inflated.
    this(target, target);
  }

  @UiThread
  public GarvoRiaImageView_ViewBinding(GarvoRiaImageView target, View source) {
    this.target = target;
    // These ids must exist in the layout the target inflates, with the classes given here;
    // changing a view's type in the layout without changing the field makes binding fail on this
    // line.
    target.garvoriaNameLayout = Utils.findRequiredViewAsType(source, R.id.garvoriaNameLayout, "field 'garvoriaNameLayout'", RelativeLayout.class);
    target.garvoriaName = Utils.findRequiredViewAsType(source, R.id.garvoriaName, "field 'garvoriaName'", TextView.class);
    target.garvoria1617Name = Utils.findRequiredViewAsType(source, R.id.garvoria1617Name, "field 'garvoria1617Name'", ImageView.class);
    target.onePhotoView = Utils.findRequiredViewAsType(source, R.id.onePhotoView, "field 'onePhotoView'", ImageView.class);
    target.twoPhotoView = Utils.findRequiredViewAsType(source, R.id.twoPhotoView, "field 'twoPhotoView'", ImageView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photoLayout, "field 'photoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A handler takes over unbind completely, and all six fields stay set.
    if (ASMUtils.getInterface("4bed36ac607e0d21b93308746e9cb9f6", 1) != null) {
      ASMUtils.getInterface("4bed36ac607e0d21b93308746e9cb9f6", 1).accessFunc(1, new Object[0], this);
      return;
    }
    GarvoRiaImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garvoriaNameLayout = null;
    target.garvoriaName = null;
    target.garvoria1617Name = null;
    target.onePhotoView = null;
    target.twoPhotoView = null;
    target.photoLayout = null;
  }
}
