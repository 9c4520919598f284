/*
 * Wraps the view tree of R.layout.layout_account_member_view so callers reach its child views
 * through typed final fields. The two inflate methods build the tree and pass it to bind. bind
 * looks up each required child by id and throws a NullPointerException naming the first one it
 * cannot find; otherwise it builds the binding through the private constructor. getRoot, both
 * inflate methods and bind first offer the call to the Robust patch proxy and return the patched
 * result when one is supported. AppMethodBeat.i and AppMethodBeat.o bracket each of those bodies
 * on every return and throw path.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.IntegralTextSwitcher;
import com.eltatro.base.view.RoundRelativeLayout;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAccountMemberViewBinding implements ViewBinding {
  // Robust hot-patch hook; when a patch is loaded, calls are redirected through it.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivHighlightBg;

  @NonNull
  public final TPIconFontView ivRight;

  /**
   * Not found by id: bind casts the root itself to this type, so this field and rootView hold the
   * same object.
   */
  @NonNull
  public final RoundRelativeLayout layoutContainer;

  @NonNull
  public final TPI18nTextView tvPointIncrease;

  @NonNull
  public final IntegralTextSwitcher tvPointText;

  @NonNull
  public final TPI18nTextView tvTitle;

  /**
   * Private, so without a patch the only way to get an instance is through bind, which has already
   * checked that every child is non-null.
   */
  private LayoutAccountMemberViewBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivHighlightBg, @NonNull TPIconFontView ivRight,
      @NonNull RoundRelativeLayout layoutContainer, @NonNull TPI18nTextView tvPointIncrease,
      @NonNull IntegralTextSwitcher tvPointText, @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.ivHighlightBg = ivHighlightBg;
    this.ivRight = ivRight;
    this.layoutContainer = layoutContainer;
    this.tvPointIncrease = tvPointIncrease;
    this.tvPointText = tvPointText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a plain View to satisfy ViewBinding. The fourth proxy argument is false
   * here because this instance method passes this, while the static methods pass null and true.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75848);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        14370, new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(75848);
      return patched;
    }
    RoundRelativeLayout root = getRoot_2();
    AppMethodBeat.o(75848);
    return root;
  }

  /**
   * Returns the same root typed as RoundRelativeLayout, without the patch check or the trace marks
   * that getRoot adds.
   */
  @NonNull
  public RoundRelativeLayout getRoot_2() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root comes back detached with no layout
   * params from a parent; the caller must add it to a hierarchy.
   */
  @NonNull
  public static LayoutAccountMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75845);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 14367, new Class[]{LayoutInflater.class}, LayoutAccountMemberViewBinding.class);
    if (result.isSupported) {
      LayoutAccountMemberViewBinding patched = (LayoutAccountMemberViewBinding) result.result;
      AppMethodBeat.o(75845);
      return patched;
    }
    LayoutAccountMemberViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75845);
    return binding;
  }

  @NonNull
  public static LayoutAccountMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75846);
    // The boolean argument is passed boxed as a Byte of 1 or 0, while its declared type in the
    // Class array stays boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 14368,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutAccountMemberViewBinding.class);
    if (result.isSupported) {
      LayoutAccountMemberViewBinding patched = (LayoutAccountMemberViewBinding) result.result;
      AppMethodBeat.o(75846);
      return patched;
    }
    // attachToRoot is always false, so parent only supplies layout params and bind receives the
    // layout root rather than the parent. Attaching happens in the next step through addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_account_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutAccountMemberViewBinding binding = bind(root);
    AppMethodBeat.o(75846);
    return binding;
  }

  @NonNull
  public static LayoutAccountMemberViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75847);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 14369, new Class[]{View.class}, LayoutAccountMemberViewBinding.class);
    if (result.isSupported) {
      LayoutAccountMemberViewBinding patched = (LayoutAccountMemberViewBinding) result.result;
      AppMethodBeat.o(75847);
      return patched;
    }
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_highlight_bg;
      ImageView ivHighlightBg = rootView.findViewById(id);
      if (ivHighlightBg == null) {
        break missingId;
      }

      id = R.id.iv_right;
      TPIconFontView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a
      // RoundRelativeLayout.
      RoundRelativeLayout layoutContainer = (RoundRelativeLayout) rootView;

      id = R.id.tv_point_increase;
      TPI18nTextView tvPointIncrease = rootView.findViewById(id);
      if (tvPointIncrease == null) {
        break missingId;
      }

      id = R.id.tv_point_text;
      IntegralTextSwitcher tvPointText = rootView.findViewById(id);
      if (tvPointText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TPI18nTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      LayoutAccountMemberViewBinding binding = new LayoutAccountMemberViewBinding(
          (RoundRelativeLayout) rootView, ivHighlightBg, ivRight, layoutContainer,
          tvPointIncrease, tvPointText, tvTitle);
      AppMethodBeat.o(75847);
      return binding;
    }
    // This line is reached only through a break, so id holds the first missing view in lookup
    // order. For example, if iv_highlight_bg is found but iv_right is not, the message names
    // iv_right and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(75847);
    throw e;
  }
}
