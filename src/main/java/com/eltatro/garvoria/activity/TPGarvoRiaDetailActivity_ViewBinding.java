/*
 * Assigns the detail activity's five view fields by id from a root view, and sets them back to
 * null on unbind.
 */
package com.eltatro.garvoria.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.view.GarvoRiaDetailView;
import com.eltatro.garvoria.view.GarvoRiaHeadView;
import com.eltatro.garvoria.view.GarvoRiaImageView;
import com.eltatro.garvoria.view.GarvoRiaQRView;
import com.eltatro.train.R;

public class TPGarvoRiaDetailActivity_ViewBinding implements Unbinder {
  private TPGarvoRiaDetailActivity target;

  @UiThread
  public TPGarvoRiaDetailActivity_ViewBinding(TPGarvoRiaDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set by setContentView when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPGarvoRiaDetailActivity_ViewBinding(TPGarvoRiaDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field it was meant for.
    target.garvoriaHeadView = Utils.findRequiredViewAsType(source, R.id.garvoriaHeadView, "field 'garvoriaHeadView'", GarvoRiaHeadView.class);
    target.garvoriaImageView = Utils.findRequiredViewAsType(source, R.id.garvoriaImageView, "field 'garvoriaImageView'", GarvoRiaImageView.class);
    target.garvoriaDetailView = Utils.findRequiredViewAsType(source, R.id.garvoriaDetailView, "field 'garvoriaDetailView'", GarvoRiaDetailView.class);
    target.garvoriaQRView = Utils.findRequiredViewAsType(source, R.id.garvoriaQRView, "field 'garvoriaQRView'", GarvoRiaQRView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.allLayout, "field 'allLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      if (ASMUtils.getInterface("c3f1d65da6af4b0ba29f5edca044fae8", 1) != null) {
          ASMUtils.getInterface("c3f1d65da6af4b0ba29f5edca044fae8", 1).accessFunc(1, new Object[]{}, this);
          return;
      }


    // The target is copied and then set to null first, so a second unbind finds no target and
    // throws IllegalStateException.
    TPGarvoRiaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's references to the views.
    target.garvoriaHeadView = null;
    target.garvoriaImageView = null;
    target.garvoriaDetailView = null;
    target.garvoriaQRView = null;
    target.allLayout = null;
  }
}
