/*
 * Binds the layout_feature_page_view layout, whose LinearLayout root holds a Lottie image view, a
 * span text view and two TPI18nTextView views for a feature's title and content. inflate inflates
 * the layout and passes the root to bind, and bind may also be called on a view inflated
 * elsewhere. bind finds the four children in order, stops at the first one absent and throws with
 * its resource name. getRoot, both inflate overloads and bind first ask PatchProxy and return its
 * result whenever isSupported is set.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFeaturePageViewBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPLottieImageView ivFeature;

  @NonNull
  public final SpanTextView spanTv;

  @NonNull
  public final TPI18nTextView tvFeatureContent;

  @NonNull
  public final TPI18nTextView tvFeatureTitle;

  /**
   * Within this class only bind calls this, after all four child lookups have returned non-null
   * views.
   */
  private LayoutFeaturePageViewBinding(@NonNull LinearLayout rootView,
      @NonNull TPLottieImageView ivFeature, @NonNull SpanTextView spanTv,
      @NonNull TPI18nTextView tvFeatureContent, @NonNull TPI18nTextView tvFeatureTitle) {
    this.rootView = rootView;
    this.ivFeature = ivFeature;
    this.spanTv = spanTv;
    this.tvFeatureContent = tvFeatureContent;
    this.tvFeatureTitle = tvFeatureTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Uses the proxy result when isSupported is set, otherwise the LinearLayout root; this method
    // has no AppMethodBeat bracket.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        30204, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  /**
   * Typed accessor for the root that skips the proxy check getRoot makes.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutFeaturePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // i and o with the same argument bracket this method on both return paths.
    AppMethodBeat.i(10382);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 30201, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutFeaturePageViewBinding patched = (LayoutFeaturePageViewBinding) result.result;
      AppMethodBeat.o(10382);
      return patched;
    }
    // A null parent and no attach, so the root is returned detached and without parent layout
    // params.
    LayoutFeaturePageViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10382);
    return binding;
  }

  @NonNull
  public static LayoutFeaturePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10383);
    // attachToParent is boxed as a Byte of 1 or 0, while the type array lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 30202,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutFeaturePageViewBinding patched = (LayoutFeaturePageViewBinding) result.result;
      AppMethodBeat.o(10383);
      return patched;
    }
    // parent is passed only so the inflater can build layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feature_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays attached.
    LayoutFeaturePageViewBinding binding = bind(root);
    AppMethodBeat.o(10383);
    return binding;
  }

  @NonNull
  public static LayoutFeaturePageViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10384);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 30203, new Class[]{View.class});
    if (result.isSupported) {
      LayoutFeaturePageViewBinding patched = (LayoutFeaturePageViewBinding) result.result;
      AppMethodBeat.o(10384);
      return patched;
    }
    // id tracks the lookup in progress, so after a break it names the first view not found.
    int id;
    // Lookups run in the order below. For example, if iv_feature and spanTv are found but
    // tv_feature_content is not, the check for tv_feature_title never runs and the message names
    // tv_feature_content.
    missingId: {
      id = R.ViewIds.iv_feature;
      TPLottieImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.ViewIds.spanTv;
      SpanTextView spanTv = ViewBindings.findChildViewById(rootView, id);
      if (spanTv == null) {
        break missingId;
      }

      id = R.ViewIds.tv_feature_content;
      TPI18nTextView tvFeatureContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_feature_title;
      TPI18nTextView tvFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the root cast can still fail if the
      // root is not a LinearLayout.
      LayoutFeaturePageViewBinding binding = new LayoutFeaturePageViewBinding(
          (LinearLayout) rootView, ivFeature, spanTv, tvFeatureContent, tvFeatureTitle);
      AppMethodBeat.o(10384);
      return binding;
    }
    // Converts the failing id to its resource name for the message; o runs before the throw so the
    // i/o pair stays balanced.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10384);
    throw exception;
  }
}
