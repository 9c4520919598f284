/*
 * Gives typed access to the views of the activity_share_chooser_new layout: two recycler lists,
 * each with a divider, plus a cancel icon and a title. Both inflate overloads end in bind, the
 * only place a binding is constructed. bind requires all six child ids under a LinearLayout root
 * and throws when any is absent. Each static method first offers its call to PatchProxy with the
 * shared changeQuickRedirect and returns the proxy's result when it is marked supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class ActivityShareChooserNewBinding implements ViewBinding {
  /**
   * Read by inflate, the three-argument inflate and bind on every call, before their own bodies
   * run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomRecycler;

  /**
   * Declared as a plain View, so bind takes it without a cast, and any view class carrying this id
   * satisfies the lookup; topRecyclerDivider works the same way.
   */
  @NonNull
  public final View bottomRecyclerDivider;

  @NonNull
  public final IconFontView cancel;

  @NonNull
  public final I18nTextView title;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final View topRecyclerDivider;

  private ActivityShareChooserNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomRecycler, @NonNull View bottomRecyclerDivider,
      @NonNull IconFontView cancel, @NonNull I18nTextView title,
      @NonNull RecyclerView topRecycler, @NonNull View topRecyclerDivider) {
    this.rootView = rootView;
    this.bottomRecycler = bottomRecycler;
    this.bottomRecyclerDivider = bottomRecyclerDivider;
    this.cancel = cancel;
    this.title = title;
    this.topRecycler = topRecycler;
    this.topRecyclerDivider = topRecyclerDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareChooserNewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17716, new Class[]{LayoutInflater.class});
    // Falls through to the three-argument overload with no parent, leaving the inflated root
    // unattached.
    return proxyResult.isSupported ? (ActivityShareChooserNewBinding) proxyResult.result : inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareChooserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag goes into the proxy argument array boxed as byte 1 or 0, while paramTypes
    // lists it as a primitive boolean.
    Object[] args = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    Class[] paramTypes = new Class[3];
    paramTypes[0] = LayoutInflater.class;
    paramTypes[1] = ViewGroup.class;
    paramTypes[2] = Boolean.TYPE;
    PatchProxyResult proxyResult = PatchProxy.proxy(args, null, redirect, true, 17717, paramTypes);
    if (proxyResult.isSupported) {
      return (ActivityShareChooserNewBinding) proxyResult.result;
    }
    // Inflating against parent but not attaching gives the root the parent's layout params while
    // keeping the returned view the layout root that bind expects. Attaching happens separately
    // below, and a null parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_share_chooser_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareChooserNewBinding bind(@NonNull View rootView) {
    String missingId;
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17718, new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (ActivityShareChooserNewBinding) proxyResult.result;
    }
    // The six lookups run in the order bottom_recycler, bottom_recycler_divider, cancel, title,
    // top_recycler, top_recycler_divider, and i is moved ahead of each one. Only the first gap is
    // reported: if both cancel and title are missing, the error names cancel.
    int i = R.ViewIds.bottom_recycler;
    RecyclerView bottomRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.bottom_recycler);
    if (bottomRecycler != null) {
      i = R.ViewIds.bottom_recycler_divider;
      View bottomRecyclerDivider = ViewBindings.findChildViewById(rootView, R.ViewIds.bottom_recycler_divider);
      if (bottomRecyclerDivider != null) {
        i = R.ViewIds.cancel;
        IconFontView cancel = (IconFontView) ViewBindings.findChildViewById(rootView, R.ViewIds.cancel);
        if (cancel != null) {
          i = R.ViewIds.title;
          I18nTextView title = (I18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.title);
          if (title != null) {
            i = R.ViewIds.top_recycler;
            RecyclerView topRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.top_recycler);
            if (topRecycler != null) {
              i = R.ViewIds.top_recycler_divider;
              View topRecyclerDivider = ViewBindings.findChildViewById(rootView, R.ViewIds.top_recycler_divider);
              if (topRecyclerDivider != null) {
                // Reached only after all six lookups returned non-null. A root that is not a
                // LinearLayout, or a found view of another class, throws ClassCastException rather
                // than the message below.
                return new ActivityShareChooserNewBinding((LinearLayout) rootView, bottomRecycler, bottomRecyclerDivider, cancel, title, topRecycler, topRecyclerDivider);
              }
            }
          }
        }
      }
    }
    missingId = rootView.getResources().getResourceName(i);
    // A missing view is reported as a NullPointerException whose message carries the full resource
    // name of id i.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
