/*
 * Supplies leak-detection reference info for activities, framework fragments and androidx
 * fragments. Each method fetches the page info provider, discards it, and returns a `LeakRefInfo`
 * whose extra info is null. Only the framework-fragment method can pass true as the first
 * argument.
 */
package com.ctrip.apm.lib.provider;

import android.app.Activity;
import android.app.Fragment;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.ReportFragment;

import cn.hikyson.godeye.core.internal.modules.leakdetector.DefaultLeakRefInfoProvider;
import cn.hikyson.godeye.core.internal.modules.leakdetector.LeakRefInfo;

import app.analytics.PageInfoProviderHolder;

@Keep
public class CTApmLeakRefInfoProvider extends DefaultLeakRefInfoProvider {

  @Override
  @NonNull
  public LeakRefInfo getInfoByActivity(Activity activity) {
    PageInfoProviderHolder.getPageInfoProvider();
    return new LeakRefInfo(false, null);
  }

  @Override
  @NonNull
  public LeakRefInfo getInfoByFragment(android.app.Fragment fragment) {
    PageInfoProviderHolder.getPageInfoProvider();
    // True only for the lifecycle `ReportFragment`. Any other framework fragment gets false.
    return new LeakRefInfo(fragment instanceof ReportFragment, null);
  }

  @Override
  @NonNull
  public LeakRefInfo getInfoByV4Fragment(androidx.fragment.app.Fragment fragment) {
    PageInfoProviderHolder.getPageInfoProvider();
    return new LeakRefInfo(false, null);
  }
}
