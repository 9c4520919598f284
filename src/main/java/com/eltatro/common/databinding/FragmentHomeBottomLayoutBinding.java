/*
 * Inflates or binds the fragment_home_bottom_layout view tree: a FrameLayout root that must
 * contain a FrameLayout with id home_module_rn_fragment. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout, attaches it if asked, and hands the root to
 * bind. bind finds the child and builds the instance. Each static method first offers the call to
 * PatchProxy and brackets its work with AppMethodBeat.i and .o using one number per method.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentHomeBottomLayoutBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class; nothing in this class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeEntryHolder;

  @NonNull
  public final FrameLayout homeModuleRnFragment;

  private FragmentHomeBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeEntryHolder, @NonNull FrameLayout homeModuleRnFragment) {
    this.rootView = rootView;
    this.homeEntryHolder = homeEntryHolder;
    this.homeModuleRnFragment = homeModuleRnFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10274);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30057,
        new Class[]{LayoutInflater.class});
    // When the proxy reports the call as supported, its result replaces the whole method body, but
    // the closing trace call still runs before returning.
    if (result.isSupported) {
      FragmentHomeBottomLayoutBinding patched = (FragmentHomeBottomLayoutBinding) result.result;
      AppMethodBeat.o(10274);
      return patched;
    }
    // With a null parent the root gets no layout params from a container, so the caller must
    // attach getRoot() itself.
    FragmentHomeBottomLayoutBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10274);
    return binding;
  }

  @NonNull
  public static FragmentHomeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10275);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 30058,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      FragmentHomeBottomLayoutBinding patched = (FragmentHomeBottomLayoutBinding) result.result;
      AppMethodBeat.o(10275);
      return patched;
    }
    View root = inflater.inflate(R.layout.fragment_home_bottom_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentHomeBottomLayoutBinding binding = bind(root);
    AppMethodBeat.o(10275);
    return binding;
  }

  @NonNull
  public static FragmentHomeBottomLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10276);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30059,
        new Class[]{View.class});
    if (result.isSupported) {
      FragmentHomeBottomLayoutBinding patched = (FragmentHomeBottomLayoutBinding) result.result;
      AppMethodBeat.o(10276);
      return patched;
    }
    int id;
    // The labeled block gives one exit for a missing view: the break skips the constructor and
    // falls through to the error path, with id still holding the lookup that failed.
    missingId: {
      FrameLayout homeEntryHolder = (FrameLayout) rootView;

      id = R.id.home_module_rn_fragment;
      FrameLayout homeModuleRnFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleRnFragment == null) {
        break missingId;
      }

      FragmentHomeBottomLayoutBinding binding = new FragmentHomeBottomLayoutBinding(
          (FrameLayout) rootView, homeEntryHolder, homeModuleRnFragment);
      AppMethodBeat.o(10276);
      return binding;
    }
    // getResourceName turns the numeric id into its full resource name, so the message names
    // home_module_rn_fragment rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10276);
    throw exception;
  }
}
