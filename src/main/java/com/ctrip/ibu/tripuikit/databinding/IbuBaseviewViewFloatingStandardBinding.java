/*
 * Binds the standard floating layout, which has a FrameLayout root with a ScrollView, a content
 * LinearLayout, and title and content text views. The bind method looks up each child in turn,
 * stores them in final fields through the private constructor, and throws a NullPointerException
 * naming the first missing id. The inflate overloads inflate the layout, attach it to a parent
 * when asked, and delegate to bind. Each method first tries PatchProxy.proxy and returns that
 * result whenever it reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewFloatingStandardBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * getRoot returns this view. The bind method casts the root to FrameLayout, unlike the
   * RelativeLayout roots of the other bindings in this package.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final I18nTextView tvContent;

  @NonNull
  public final I18nTextView tvTitle;

  /**
   * The constructor is reachable only from bind, after all four children have been found.
   */
  private IbuBaseviewViewFloatingStandardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ScrollView scrollView,
      @NonNull I18nTextView tvContent, @NonNull I18nTextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17999,
        new Class[0]);
    if (result.isSupported) {
      return (FrameLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewFloatingStandardBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17996,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingStandardBinding) result.result;
    }
    // Equivalent to calling inflate with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewFloatingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 17997,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingStandardBinding) result.result;
    }
    // A non-null parent still supplies layout params here even though attachToRoot is false.
    View root = inflater.inflate(R.layout.ibu_baseview_view_floating_standard, parent, false);
    // When this flag is true, the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewFloatingStandardBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17998,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingStandardBinding) result.result;
    }
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The lookups run in a fixed order and stop at the first failure. If ll_content and
    // scroll_view are found but tv_content is not, id is tv_content when the break lands, tv_title
    // is never searched for, and the message names tv_content.
    missingId: {
      id = R.ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      I18nTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all four lookups have returned views. A root that is not a
      // FrameLayout fails this cast with ClassCastException.
      return new IbuBaseviewViewFloatingStandardBinding((FrameLayout) rootView, llContent,
          scrollView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
