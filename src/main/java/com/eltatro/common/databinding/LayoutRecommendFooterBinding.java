/*
 * Wraps an inflated footer view in a holder whose final fields point at its five image views and
 * three TPI18nTextViews, so callers never repeat the ID lookups. The one-argument inflate calls
 * the three-argument one, which inflates the layout, optionally attaches it and then hands it to
 * bind; callers that already own a view call bind directly. Bind resolves every child by ID and
 * only then runs the private constructor, otherwise it throws. Each public method first asks
 * PatchProxy for a replacement result and returns that unchanged when one is supported.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutRecommendFooterBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call below; when it supplies a replacement for a method,
   * result.isSupported is true and the method's own body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Bind fills this by casting the view it is given, so the layout's top element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final TPI18nTextView tv1;

  @NonNull
  public final TPI18nTextView tv2;

  @NonNull
  public final TPI18nTextView tv3;

  private LayoutRecommendFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull TPI18nTextView tv1, @NonNull TPI18nTextView tv2,
      @NonNull TPI18nTextView tv3) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Every AppMethodBeat.i is matched by an AppMethodBeat.o with the same number on each exit,
    // the patched return included, so a new early return needs its own o call.
    AppMethodBeat.i(75932);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14454, new Class[0], View.class);
    if (result.isSupported) {
      LinearLayout patched = (LinearLayout) result.result;
      AppMethodBeat.o(75932);
      return patched;
    }
    AppMethodBeat.o(75932);
    return rootView;
  }

  @NonNull
  public static LayoutRecommendFooterBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75929);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14451, new Class[]{LayoutInflater.class}, LayoutRecommendFooterBinding.class);
    if (result.isSupported) {
      LayoutRecommendFooterBinding patched = (LayoutRecommendFooterBinding) result.result;
      AppMethodBeat.o(75929);
      return patched;
    }
    LayoutRecommendFooterBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75929);
    return binding;
  }

  @NonNull
  public static LayoutRecommendFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75930);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 14452, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutRecommendFooterBinding.class);
    if (result.isSupported) {
      LayoutRecommendFooterBinding patched = (LayoutRecommendFooterBinding) result.result;
      AppMethodBeat.o(75930);
      return patched;
    }
    // The parent is passed with attachToRoot false so the root's layout_ attributes are resolved
    // against it while the root itself is returned; attaching is done by hand below, and a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_recommend_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutRecommendFooterBinding binding = bind(root);
    AppMethodBeat.o(75930);
    return binding;
  }

  @NonNull
  public static LayoutRecommendFooterBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75931);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14453, new Class[]{View.class}, LayoutRecommendFooterBinding.class);
    if (result.isSupported) {
      LayoutRecommendFooterBinding patched = (LayoutRecommendFooterBinding) result.result;
      AppMethodBeat.o(75931);
      return patched;
    }
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out of this labeled block with id still naming the failed view, and
    // only a run where all eight are found reaches the constructor. For example, if iv1 and iv2
    // resolve but iv3 does not, the error names iv3 and tv1 to tv3 are never searched.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TPI18nTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TPI18nTextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TPI18nTextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      LayoutRecommendFooterBinding binding = new LayoutRecommendFooterBinding((LinearLayout) rootView, iv1, iv2, iv3, iv4, iv5, tv1,
          tv2, tv3);
      AppMethodBeat.o(75931);
      return binding;
    }
    // getResourceName gives the ID in package:type/entry form for the message, and the o call runs
    // before the throw to keep the trace bracket closed.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(75931);
    throw exception;
  }
}
