/*
 * Fills GarvoRiaQRView's four package-visible view fields for ButterKnife and clears them again.
 * The constructor looks up each id under the source view and writes the result into the target's
 * matching field. unbind sets those fields to null and drops the target, so a binding can be
 * cleared only once.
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
import com.priledor.railholo.RailHoloView;

/**
 * Fills the four bound fields of GarvoRiaQRView. Each lookup throws if the layout lacks that id or
 * the view has another type.
 */
public class GarvoRiaQRView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards, which marks the bindings
   * as cleared.
   */
  private GarvoRiaQRView target;

  @UiThread
  public GarvoRiaQRView_ViewBinding(GarvoRiaQRView target) {
    // Searches the target's own view tree, since the view is both the object filled and the root
    // searched.
    this(target, target);
  }

  @UiThread
  public GarvoRiaQRView_ViewBinding(GarvoRiaQRView target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when a lookup fails.
    target.garvoriaHeadLayout = Utils.findRequiredViewAsType(source, R.id.garvoriaHeadLayout, "field 'garvoriaHeadLayout'", RelativeLayout.class);
    target.qrGarvoria = Utils.findRequiredViewAsType(source, R.id.qrGarvoria, "field 'qrGarvoria'", ImageView.class);
    target.garvoriaRailHolo = Utils.findRequiredViewAsType(source, R.id.garvoriaRailHolo, "field 'garvoriaRailHolo'", RailHoloView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.numberText, "field 'numberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
        // When ASMUtils supplies an interface, unbind is handed to it and neither the target nor
        // the fields are cleared here.
        if (ASMUtils.getInterface("5dfe62b796c0b7a044568e4435eb9d0a", 1) != null) {
          ASMUtils.getInterface("5dfe62b796c0b7a044568e4435eb9d0a", 1).accessFunc(1, new Object[0], this);
          return;
        }
    GarvoRiaQRView target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garvoriaHeadLayout = null;
    target.qrGarvoria = null;
    target.garvoriaRailHolo = null;
    target.numberText = null;
  }
}
