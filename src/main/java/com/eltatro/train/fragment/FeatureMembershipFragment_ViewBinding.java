/*
 * Connects a FeatureMembershipFragment to its inflated layout in the Butter Knife style. The
 * constructor looks up the sign-in and search buttons by id and writes them into the fragment's
 * fields, failing if either is missing or is not a Button. unbind clears them, unless ASMUtils
 * returns a handler for its key, in which case that handler takes the call instead.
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

public class FeatureMembershipFragment_ViewBinding implements Unbinder {
  private FeatureMembershipFragment target;

  @UiThread
  public FeatureMembershipFragment_ViewBinding(FeatureMembershipFragment target, View source) {
    this.target = target;

    target.signInButton = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInButton'", Button.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("b601a4a92f4a8ba2b668d0ef536bf9cc", 1) != null){
       ASMUtils.getInterface("b601a4a92f4a8ba2b668d0ef536bf9cc", 1).accessFunc(1, new Object[]{}, this);;
      return;
    }

    FeatureMembershipFragment target = this.target;
    // A second unbind finds target already null and throws. Nulling target before the fields makes
    // each binding releasable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInButton = null;
    target.searchButton = null;
  }
}
