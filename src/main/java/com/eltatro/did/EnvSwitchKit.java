/*
 * Adds a DoraemonKit tool entry whose click opens EnvSwitchActivity. Each method first asks
 * ASMUtils for a handler under this class's key string and the method's own index (1 to 5). If a
 * handler exists, its accessFunc call replaces the method body and supplies any result. Otherwise
 * the method falls back to the fixed category, name string, icon or activity launch written below.
 */
package com.eltatro.did;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.IKit;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.debug.doraemon.activity.EnvSwitchActivity;
import com.eltatro.train.R;

public class EnvSwitchKit implements IKit {
  @Override
  public int getCategory() {
    if (ASMUtils.getInterface("9494acd4b9b465a0a4922fea919b6ffb", 1) != null) {
      // The Object returned by accessFunc is unboxed by the (int) cast, so a null or non-Integer
      // result throws here instead of falling back to the default.
      return (int) ASMUtils.getInterface("9494acd4b9b465a0a4922fea919b6ffb", 1).accessFunc(1, new Object[0], this);
    }

    return 1;
  }

  @Override
  public int getName() {
    if (ASMUtils.getInterface("9494acd4b9b465a0a4922fea919b6ffb", 2) != null) {
      return (int) ASMUtils.getInterface("9494acd4b9b465a0a4922fea919b6ffb", 2).accessFunc(2, new Object[0], this);
    }

    return R.string.did_env_name;
  }

  @Override
  public int getIcon() {
    if (ASMUtils.getInterface("9494acd4b9b465a0a4922fea919b6ffb", 3) != null) {
      return (int) ASMUtils.getInterface("9494acd4b9b465a0a4922fea919b6ffb", 3).accessFunc(3, new Object[0], this);
    }

    return R.drawable.train_clock_icon;
  }

  @Override
  public void onClick(Context context) {
    if (ASMUtils.getInterface("9494acd4b9b465a0a4922fea919b6ffb", 4) != null) {
      ASMUtils.getInterface("9494acd4b9b465a0a4922fea919b6ffb", 4).accessFunc(4, new Object[]{ context }, this);
      return;
    }
    // The kit receives a plain Context rather than an Activity, so FLAG_ACTIVITY_NEW_TASK is set;
    // Android refuses startActivity from a non-Activity context without it.
    Intent intent = new Intent(context, EnvSwitchActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  public void onAppInit(Context context) {
    // Without a handler, app init does no work for this kit.
    if (ASMUtils.getInterface("9494acd4b9b465a0a4922fea919b6ffb", 5) != null) {
      ASMUtils.getInterface("9494acd4b9b465a0a4922fea919b6ffb", 5).accessFunc(5, new Object[]{ context }, this);
      return;
    }
  }
}
