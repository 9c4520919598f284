/*
 * Binds the views of the activity_composite_calendar layout to typed fields, so callers do not
 * have to look up ids themselves. Both inflate overloads end in bind. bind looks up five required
 * child ids in a fixed order and builds the binding only when every one is found. Before running
 * its own body, each static method passes its arguments to PatchProxy along with the shared
 * changeQuickRedirect, and returns the proxy's result when that result is marked supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUToolbar;
import com.ctrip.ibu.framework.baseview.widget.TabLayout;
import com.ctrip.ibu.framework.baseview.widget.viewpager.RtlViewPager;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class ActivityCompositeCalendarBinding implements ViewBinding {
  /**
   * Shared by all three static methods below; each one hands it to PatchProxy before doing its own
   * work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final IBUToolbar toolbar;

  @NonNull
  public final I18nTextView tvClear;

  @NonNull
  public final RtlViewPager viewpager;

  private ActivityCompositeCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TabLayout tabLayout, @NonNull IBUToolbar toolbar,
      @NonNull I18nTextView tvClear, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvClear = tvClear;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompositeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17712, new Class[]{LayoutInflater.class});
    // Delegates with a null parent and no attaching, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return proxyResult.isSupported ? (ActivityCompositeCalendarBinding) proxyResult.result : inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompositeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Object[] args = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    Class[] paramTypes = new Class[3];
    paramTypes[0] = LayoutInflater.class;
    paramTypes[1] = ViewGroup.class;
    paramTypes[2] = Boolean.TYPE;
    PatchProxyResult proxyResult = PatchProxy.proxy(args, null, redirect, true, 17713, paramTypes);
    if (proxyResult.isSupported) {
      return (ActivityCompositeCalendarBinding) proxyResult.result;
    }
    // Passing parent with attachToRoot false lets the root take layout params from parent, while
    // inflate still returns the layout root itself, which bind needs. Attaching is done by hand
    // just after. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_composite_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompositeCalendarBinding bind(@NonNull View rootView) {
    String missingId;
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17714, new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (ActivityCompositeCalendarBinding) proxyResult.result;
    }
    // i always holds the id being looked up, so when a lookup returns null the chain falls through
    // with i naming the first missing view. For example, if fl_content and tab_layout are found
    // but toolbar is not, i ends as R.ViewIds.toolbar.
    int i = R.ViewIds.fl_content;
    FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.fl_content);
    if (flContent != null) {
      i = R.ViewIds.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.tab_layout);
      if (tabLayout != null) {
        i = R.ViewIds.toolbar;
        IBUToolbar toolbar = (IBUToolbar) ViewBindings.findChildViewById(rootView, R.ViewIds.toolbar);
        if (toolbar != null) {
          i = R.ViewIds.tv_clear;
          I18nTextView tvClear = (I18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_clear);
          if (tvClear != null) {
            i = R.ViewIds.viewpager;
            RtlViewPager viewpager = (RtlViewPager) ViewBindings.findChildViewById(rootView, R.ViewIds.viewpager);
            if (viewpager != null) {
              return new ActivityCompositeCalendarBinding((LinearLayout) rootView, flContent, tabLayout, toolbar, tvClear, viewpager);
            }
          }
        }
      }
    }
    // The missing id becomes its full resource name for the message, and no partly filled binding
    // is ever returned.
    missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
