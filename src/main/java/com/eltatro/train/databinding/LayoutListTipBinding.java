/*
 * Binds a LinearLayout-rooted layout holding three required LinearLayout sections, each found by
 * id and exposed as a final field. inflate builds the view tree from its layout resource and
 * forwards it to bind. bind checks the sections in a fixed order and builds the binding only when
 * all three are present. Every public method first routes through PatchProxy with the class's
 * static changeQuickRedirect and returns the proxy result when it reports support. Each return or
 * throw is preceded by an AppMethodBeat.o matching the method's AppMethodBeat.i.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutListTipBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Readable only through getRoot or getRoot_2; set once in the constructor from the view given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAnnouncement;

  @NonNull
  public final LinearLayout layoutEquity;

  @NonNull
  public final LinearLayout layoutOperation;

  /**
   * Private, so within this class only bind constructs instances, and only after all three lookups
   * succeed.
   */
  private LayoutListTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAnnouncement, @NonNull LinearLayout layoutEquity,
      @NonNull LinearLayout layoutOperation) {
    this.rootView = rootView;
    this.layoutAnnouncement = layoutAnnouncement;
    this.layoutEquity = layoutEquity;
    this.layoutOperation = layoutOperation;
  }

  @NonNull
  public static LayoutListTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Each method uses its own trace number, for example 80410 for this overload and 80411 for the
    // next, in both its i and o calls.
    AppMethodBeat.i(80410);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18730, new Class[]{LayoutInflater.class}, LayoutListTipBinding.class);
    if (proxyResult.isSupported) {
      LayoutListTipBinding patched = (LayoutListTipBinding) proxyResult.result;
      AppMethodBeat.o(80410);
      return patched;
    }

    // Same as inflate(inflater, null, false): the result is not attached to anything.
    LayoutListTipBinding binding = inflate(inflater, (ViewGroup)null, false);
    AppMethodBeat.o(80410);
    return binding;
  }

  @NonNull
  public static LayoutListTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80411);
    // attachToParent becomes a Byte of 1 or 0 in the argument array, while its declared type is
    // given as Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18731, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutListTipBinding.class);
    if (proxyResult.isSupported) {
      LayoutListTipBinding patched = (LayoutListTipBinding) proxyResult.result;
      AppMethodBeat.o(80411);
      return patched;
    }

    // With attach false, inflate returns the layout's own root rather than the parent, so bind
    // always receives the layout root.
    View view = inflater.inflate(2131428009, parent, false);
    // A null parent is allowed only when attachToParent is false.
    if (attachToParent) {
      parent.addView(view);
    }

    LayoutListTipBinding binding = bind(view);
    AppMethodBeat.o(80411);
    return binding;
  }

  @NonNull
  public static LayoutListTipBinding bind(@NonNull View view) {
    AppMethodBeat.i(80412);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18732, new Class[]{View.class}, LayoutListTipBinding.class);
    if (proxyResult.isSupported) {
      LayoutListTipBinding patched = (LayoutListTipBinding) proxyResult.result;
      AppMethodBeat.o(80412);
      return patched;
    }

    // Lookup order is announcement, equity, operation; a missing section throws before the next is
    // searched.
    int id = 2131232303;
    LinearLayout layoutAnnouncement = (LinearLayout)view.findViewById(id);
    if (layoutAnnouncement == null) {
      String resourceName = view.getResources().getResourceName(id);
      AppMethodBeat.o(80412);
      // The trace is closed before throwing, so the exception still leaves AppMethodBeat.i and o
      // balanced.
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    } else {
      id = 2131232343;
      LinearLayout layoutEquity = (LinearLayout)view.findViewById(id);
      if (layoutEquity == null) {
        String resourceName = view.getResources().getResourceName(id);
        AppMethodBeat.o(80412);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
      } else {
        id = 2131232375;
        LinearLayout layoutOperation = (LinearLayout)view.findViewById(id);
        if (layoutOperation == null) {
          String resourceName = view.getResources().getResourceName(id);
          AppMethodBeat.o(80412);
          throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
          // The root is cast only here, after all lookups, so a root of another type with every
          // child present fails with ClassCastException at construction.
          LayoutListTipBinding binding = new LayoutListTipBinding((LinearLayout)view, layoutAnnouncement, layoutEquity, layoutOperation);
          AppMethodBeat.o(80412);
          return binding;
        }
      }
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(80413);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18733, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View patched = (View) proxyResult.result;
      AppMethodBeat.o(80413);
      return patched;
    }

    // When unpatched, returns the stored root view.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(80413);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return this.rootView;
  }
}
