/*
 * Binds the rate dialog layout, a FrameLayout holding a close icon, a title and two IBUButtons, to
 * typed fields. inflate with only an inflater delegates to the three-argument form, which
 * inflates, may attach to a parent, then calls bind. bind resolves the four children one by one,
 * returns a holder once all are present, and otherwise throws with the resource name of the first
 * missing id. Each method is guarded by a PatchProxy check that can return a patched result before
 * the normal body runs.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewRateBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * The close control is a CommonIconFontView, a different widget class from the IconFontView
   * close icons in the other bindings.
   */
  @NonNull
  public final CommonIconFontView icfClose;

  @NonNull
  public final I18nTextView tvTitle;

  /**
   * vAppMarket and vFeedback are both IBUButton; only their ids tell them apart in bind.
   */
  @NonNull
  public final IBUButton vAppMarket;

  @NonNull
  public final IBUButton vFeedback;

  /**
   * Reachable only from bind, so a holder exists only when all four children were found.
   */
  private IbuBaseviewViewRateBinding(@NonNull FrameLayout rootView,
      @NonNull CommonIconFontView icfClose, @NonNull I18nTextView tvTitle,
      @NonNull IBUButton vAppMarket, @NonNull IBUButton vFeedback) {
    this.rootView = rootView;
    this.icfClose = icfClose;
    this.tvTitle = tvTitle;
    this.vAppMarket = vAppMarket;
    this.vFeedback = vFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Instance call, so the proxy gets this and false; the static methods here give null and true.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18017,
        new Class[0]);
    if (result.isSupported) {
      return (FrameLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewRateBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18014,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewRateBinding) result.result;
    }
    // Equivalent to inflate(inflater, null, false), which yields an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 18015,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewRateBinding) result.result;
    }
    // Inflating with attach false but a non-null parent still gives the root layout params built
    // from parent.
    View root = inflater.inflate(R.layout.ibu_baseview_view_rate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewRateBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18016,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewRateBinding) result.result;
    }
    // Each lookup records its id first so a missing child can be reported by resource name.
    int id;
    missingId: {
      // Lookups go icf_close, tv_title, v_app_market, v_feedback. Say both buttons are absent: the
      // break happens at v_app_market, so the message names that id, not v_feedback.
      id = R.id.icf_close;
      CommonIconFontView icfClose = ViewBindings.findChildViewById(rootView, id);
      if (icfClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_app_market;
      IBUButton vAppMarket = ViewBindings.findChildViewById(rootView, id);
      if (vAppMarket == null) {
        break missingId;
      }

      id = R.id.v_feedback;
      IBUButton vFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vFeedback == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the view passed to bind is not a FrameLayout.
      return new IbuBaseviewViewRateBinding((FrameLayout) rootView, icfClose, tvTitle, vAppMarket,
          vFeedback);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
