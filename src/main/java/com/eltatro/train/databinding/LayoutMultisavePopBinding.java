/*
 * Wraps a RelativeLayout-rooted layout containing an AppCompatImageView and a TPI18nTextView, both
 * required and exposed as final fields. Construction flows from inflate, which builds the tree and
 * may add it to a parent, into bind, which resolves the two children by id and creates the
 * binding. Each public method asks PatchProxy first, using the static changeQuickRedirect, and
 * returns the proxy's result when it reports support. AppMethodBeat.i and AppMethodBeat.o calls
 * pair up on every path out.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutMultisavePopBinding implements ViewBinding {
  /**
   * Static, so one value governs the proxy checks of all instances and of the static factories
   * alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TPI18nTextView tvTag;

  private LayoutMultisavePopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull TPI18nTextView tvTag) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvTag = tvTag;
  }

  @NonNull
  public static LayoutMultisavePopBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80414);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18734, new Class[]{LayoutInflater.class}, LayoutMultisavePopBinding.class);
    if (proxyResult.isSupported) {
      LayoutMultisavePopBinding patched = (LayoutMultisavePopBinding) proxyResult.result;
      AppMethodBeat.o(80414);
      return patched;
    }

    // The result is never attached to any parent.
    LayoutMultisavePopBinding binding = inflate(inflater, (ViewGroup)null, false);
    AppMethodBeat.o(80414);
    return binding;
  }

  @NonNull
  public static LayoutMultisavePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80415);
    // When the proxy supports the call, attachToParent is not applied here; any attaching depends
    // on the returned result.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18735, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMultisavePopBinding.class);
    if (proxyResult.isSupported) {
      LayoutMultisavePopBinding patched = (LayoutMultisavePopBinding) proxyResult.result;
      AppMethodBeat.o(80415);
      return patched;
    }

    // With attach false, inflate returns the layout root itself; attaching, if requested, happens
    // in the addView call below, which needs a non-null parent.
    View view = inflater.inflate(2131428013, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    LayoutMultisavePopBinding binding = bind(view);
    AppMethodBeat.o(80415);
    return binding;
  }

  @NonNull
  public static LayoutMultisavePopBinding bind(@NonNull View view) {
    AppMethodBeat.i(80416);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18736, new Class[]{View.class}, LayoutMultisavePopBinding.class);
    if (proxyResult.isSupported) {
      LayoutMultisavePopBinding patched = (LayoutMultisavePopBinding) proxyResult.result;
      AppMethodBeat.o(80416);
      return patched;
    }

    // ivArrow is checked before tvTag, and only the first missing view is reported.
    int id = 2131232118;
    AppCompatImageView ivArrow = (AppCompatImageView)view.findViewById(id);
    if (ivArrow == null) {
      String resourceName = view.getResources().getResourceName(id);
      AppMethodBeat.o(80416);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    } else {
      id = 2131234288;
      TPI18nTextView tvTag = (TPI18nTextView)view.findViewById(id);
      if (tvTag == null) {
        String resourceName = view.getResources().getResourceName(id);
        AppMethodBeat.o(80416);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
      } else {
        // The cast to RelativeLayout happens only after both children are found.
        LayoutMultisavePopBinding binding = new LayoutMultisavePopBinding((RelativeLayout)view, ivArrow, tvTag);
        AppMethodBeat.o(80416);
        return binding;
      }
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(80417);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18737, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View patched = (View) proxyResult.result;
      AppMethodBeat.o(80417);
      return patched;
    }

    // When unpatched, this is the same object getRoot_2 returns.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(80417);
    return root;
  }

  /**
   * No proxy check or tracing; returns the field set in the constructor.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return this.rootView;
  }
}
