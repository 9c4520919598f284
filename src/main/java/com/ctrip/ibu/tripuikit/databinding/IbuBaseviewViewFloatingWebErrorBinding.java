/*
 * Wraps an inflated floating-web-error layout in a typed holder: a LinearLayout root with three
 * I18nTextView children. The one-argument inflate calls the three-argument inflate. That method
 * inflates the layout, adds it to a parent if asked, and hands the root to bind. bind looks up
 * each required child and either builds the holder or throws, naming the first missing id. Each
 * method first asks PatchProxy whether a patch handles the call; when the result reports support,
 * its value is returned and the body below never runs.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewFloatingWebErrorBinding implements ViewBinding {
  /**
   * Static, so every instance shares it; each proxy check in this class receives it alongside the
   * call's arguments.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final I18nTextView tvAction;

  @NonNull
  public final I18nTextView tvErrorDesc;

  @NonNull
  public final I18nTextView tvErrorSubDesc;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once bind
   * returns.
   */
  private IbuBaseviewViewFloatingWebErrorBinding(@NonNull LinearLayout rootView,
      @NonNull I18nTextView tvAction, @NonNull I18nTextView tvErrorDesc,
      @NonNull I18nTextView tvErrorSubDesc) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorSubDesc = tvErrorSubDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot is the only instance method here, so it passes this and false, where the static
    // methods pass null and true.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18007,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewFloatingWebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18004,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingWebErrorBinding) result.result;
    }
    // Same as inflating with no parent, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewFloatingWebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 18005,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingWebErrorBinding) result.result;
    }
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.ibu_baseview_view_floating_web_error, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewFloatingWebErrorBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18006,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingWebErrorBinding) result.result;
    }
    // Each lookup records its id first so a missing child can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If tv_action is found but
      // tv_error_desc is not, id still holds R.id.tv_error_desc when the block is left.
      id = R.id.tv_action;
      I18nTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_error_desc;
      I18nTextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_error_sub_desc;
      I18nTextView tvErrorSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSubDesc == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new IbuBaseviewViewFloatingWebErrorBinding((LinearLayout) rootView, tvAction,
          tvErrorDesc, tvErrorSubDesc);
    }
    // getResourceName gives the full name, in the form package:id/entry, for whichever id the
    // failing lookup stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
