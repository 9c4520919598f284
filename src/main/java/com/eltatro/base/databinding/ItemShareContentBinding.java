/*
 * Holds typed references into the share content item layout: a LinearLayout root containing a logo
 * ImageView, an inner LinearLayout and two TPI18nTextView labels. The single-argument inflate
 * passes a null parent to the three-argument one, which inflates the layout, optionally attaches
 * it, and hands the root to bind. bind can also be called directly on an existing view, and it
 * looks up all four children before constructing the holder, so a binding never exists with a null
 * field. Each method first lets PatchProxy substitute a result, and static methods wrap their work
 * in matching AppMethodBeat entry and exit calls.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemShareContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TPI18nTextView tvName;

  @NonNull
  public final TPI18nTextView tvNew;

  private ItemShareContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutContent, @NonNull TPI18nTextView tvName,
      @NonNull TPI18nTextView tvNew) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutContent = layoutContent;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }

  /**
   * Read by PatchProxy.proxy at the top of every method here; whenever proxy reports isSupported,
   * its result is returned and the body below is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public View getRoot() {
    // Beyond the patch check, this returns the same root as getRootView, only typed as View to
    // satisfy ViewBinding.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22037, new Class[0]);
    if (proxy.isSupported) {
      return (View) proxy.result;
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2991);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22034, new Class[]{LayoutInflater.class});
    if (proxy.isSupported) {
        AppMethodBeat.o(2991);
      return (ItemShareContentBinding) proxy.result;
    }
    // With no parent, the root view gets no parent-derived layout params and stays detached.
    ItemShareContentBinding re = inflate(inflater, null, false);
    AppMethodBeat.o(2991);
    return re;
  }

  @NonNull
  public static ItemShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2992);
    // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object array, while Boolean.TYPE
    // records the declared parameter type.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 22035, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxy.isSupported) {
        AppMethodBeat.o(2992);
      return (ItemShareContentBinding) proxy.result;
    }
    // Inflating with attach false returns the item root itself, and attaching afterwards with
    // addView keeps bind working on that root, not on the parent. Passing true for attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemShareContentBinding re = bind(root);
    AppMethodBeat.o(2992);
    return re;
  }

  @NonNull
  public static ItemShareContentBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2993);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22036, new Class[]{View.class});
    if (proxy.isSupported) {
        AppMethodBeat.o(2993);
      return (ItemShareContentBinding) proxy.result;
    }
    int id;
    // Each lookup stores its id before searching, so when a child is missing and the block is left
    // early, id points at that child. For example, a missing tv_name leaves id at tv_name, and
    // tv_new is never searched.
    missingId: {
      id = R.ViewIds.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.ViewIds.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TPI18nTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new;
      TPI18nTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which holds only while the item layout keeps a
      // LinearLayout at its top.
      ItemShareContentBinding re = new ItemShareContentBinding((LinearLayout) rootView, ivLogo,
          layoutContent, tvName, tvNew);
    AppMethodBeat.o(2993);
    return re;
    }
    // Only reached through a break. The exception names the missing resource, and the exit trace
    // mark is recorded before the throw so it balances the entry at the start of bind.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2993);
        throw e;
  }
}
