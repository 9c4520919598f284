/*
 * Inflates or binds the fragment_home_rn_layout view tree: a FrameLayout root that must contain a
 * FrameLayout with id home_rn_fragment. The short inflate calls the long one, which inflates,
 * attaches if requested, and calls bind. bind throws NullPointerException naming the id when the
 * child is missing. Every static method first defers to PatchProxy and brackets its work with
 * AppMethodBeat.i and .o using the same number.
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

public final class FragmentHomeRnLayoutBinding implements ViewBinding {
  /**
   * Static hook read by each PatchProxy.proxy call below; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeEntryHolder;

  @NonNull
  public final FrameLayout homeRnFragment;

  private FragmentHomeRnLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeEntryHolder, @NonNull FrameLayout homeRnFragment) {
    this.rootView = rootView;
    this.homeEntryHolder = homeEntryHolder;
    this.homeRnFragment = homeRnFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10283);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30069,
        new Class[]{LayoutInflater.class});
    // If the proxy handles the call, its result is returned, and AppMethodBeat.o still runs first
    // so the trace pair stays matched.
    if (result.isSupported) {
      FragmentHomeRnLayoutBinding patched = (FragmentHomeRnLayoutBinding) result.result;
      AppMethodBeat.o(10283);
      return patched;
    }
    // Uses no parent, so the root carries no parent-derived layout params until the caller adds it
    // somewhere.
    FragmentHomeRnLayoutBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10283);
    return binding;
  }

  @NonNull
  public static FragmentHomeRnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10284);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 30070,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      FragmentHomeRnLayoutBinding patched = (FragmentHomeRnLayoutBinding) result.result;
      AppMethodBeat.o(10284);
      return patched;
    }
    // Inflating against parent without attaching builds layout params from parent. Because of
    // that, addView below receives a view already sized for that container.
    View root = inflater.inflate(R.layout.fragment_home_rn_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    FragmentHomeRnLayoutBinding binding = bind(root);
    AppMethodBeat.o(10284);
    return binding;
  }

  @NonNull
  public static FragmentHomeRnLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10285);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30071,
        new Class[]{View.class});
    if (result.isSupported) {
      FragmentHomeRnLayoutBinding patched = (FragmentHomeRnLayoutBinding) result.result;
      AppMethodBeat.o(10285);
      return patched;
    }
    // Records the id being looked up, so the message after the labeled block can name it.
    int id;
    missingId: {
      FrameLayout homeEntryHolder = (FrameLayout) rootView;

      id = R.id.home_rn_fragment;
      FrameLayout homeRnFragment = ViewBindings.findChildViewById(rootView, id);
      // A missing home_rn_fragment leaves the block here and skips the constructor.
      if (homeRnFragment == null) {
        break missingId;
      }

      FragmentHomeRnLayoutBinding binding = new FragmentHomeRnLayoutBinding(
          (FrameLayout) rootView, homeEntryHolder, homeRnFragment);
      AppMethodBeat.o(10285);
      return binding;
    }
    // getResourceName expands the numeric id to its full resource name for the message. The
    // closing trace call runs before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10285);
    throw exception;
  }
}
