/*
 * Binds FeaturePriceFragment's single next button from the inflated layout by id and clears it in
 * unbind. As elsewhere, unbind hands the call to a registered ASMUtils handler when one exists.
 */
package com.eltatro.train.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class FeaturePriceFragment_ViewBinding implements Unbinder {
  private FeaturePriceFragment target;

  @UiThread
  public FeaturePriceFragment_ViewBinding(FeaturePriceFragment target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("5839245de0abaf35ab16343e12be0f68", 1) != null){
       ASMUtils.getInterface("5839245de0abaf35ab16343e12be0f68", 1).accessFunc(1, new Object[]{}, this);;
      return;
    }

    FeaturePriceFragment target = this.target;
    // Throws on a second unbind because target is nulled on the first call, so each binding is
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
