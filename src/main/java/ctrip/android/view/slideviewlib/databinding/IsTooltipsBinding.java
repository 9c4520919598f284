/*
 * Binds the views of the R.layout.is_tooltips layout to typed final fields, so callers reach the
 * tooltip's arrows, close button, container, main view and text without their own lookups. Both
 * inflate overloads end in bind. bind looks up each child by ID and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing ID. Each static entry point
 * first lets a Robust patch registered through changeQuickRedirect return its own result instead
 * of running the body.
 */
package ctrip.android.view.slideviewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.view.slideviewlib.common.widget.ISMaxSizeView;
import ctrip.android.view.slideviewlib.common.widget.ISTextView;

public final class IsTooltipsBinding implements ViewBinding {

  /**
   * Patch hook read by every PatchProxy.proxy call in this class; when a patch reports itself
   * supported, its result replaces the method's own work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The root view
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View arrowBottom;

  @NonNull
  public final View arrowTop;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ISMaxSizeView main;

  @NonNull
  public final LinearLayout textContent;

  @NonNull
  public final ISTextView textview;

  /**
   * Private so that instances come only from bind, which has already checked that every view it
   * passes in is non-null.
   */
  private IsTooltipsBinding(@NonNull FrameLayout rootView, @NonNull View arrowBottom,
      @NonNull View arrowTop, @NonNull AppCompatImageView close, @NonNull FrameLayout container,
      @NonNull ISMaxSizeView main, @NonNull LinearLayout textContent, @NonNull ISTextView textview) {
    this.rootView = rootView;
    this.arrowBottom = arrowBottom;
    this.arrowTop = arrowTop;
    this.close = close;
    this.container = container;
    this.main = main;
    this.textContent = textContent;
    this.textview = textview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the layout's outer FrameLayout, the same view that was handed to bind.
    return rootView;
  }

  @NonNull
  public static IsTooltipsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 52946, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IsTooltipsBinding) result.result;
    }
    // With no parent, layout_ parameters on the XML root are not resolved against any container,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsTooltipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 52947, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IsTooltipsBinding) result.result;
    }
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // layout's own root, which bind needs, and not the parent; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.is_tooltips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsTooltipsBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 52948, new Class[]{View.class});
    if (result.isSupported) {
      return (IsTooltipsBinding) result.result;
    }
    // id keeps the last ID looked up, so when the labelled block is left early it holds the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.arrow_bottom;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth under it.
      View arrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (arrowBottom == null) {
        break missingId;
      }

      id = R.id.arrow_top;
      View arrowTop = ViewBindings.findChildViewById(rootView, id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.main;
      ISMaxSizeView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.text_content;
      LinearLayout textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textview;
      ISTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must be a FrameLayout or this cast
      // throws.
      return new IsTooltipsBinding((FrameLayout) rootView, arrowBottom, arrowTop, close, container,
          main, textContent, textview);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
