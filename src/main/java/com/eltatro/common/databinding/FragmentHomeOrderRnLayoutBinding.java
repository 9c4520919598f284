/*
 * Inflates or binds the fragment_home_order_rn_layout view tree: a FrameLayout root that must
 * contain a FrameLayout with id home_order_rn_fragment. Control runs from either inflate overload
 * into bind, which checks for the required child and then builds the binding. Each static method
 * lets PatchProxy replace its result, and wraps its work in matching AppMethodBeat.i and .o calls.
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

public final class FragmentHomeOrderRnLayoutBinding implements ViewBinding {
  /**
   * Static hook handed to PatchProxy.proxy by each static method; no code in this class writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeEntryHolder;

  @NonNull
  public final FrameLayout homeOrderRnFragment;

  private FragmentHomeOrderRnLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeEntryHolder, @NonNull FrameLayout homeOrderRnFragment) {
    this.rootView = rootView;
    this.homeEntryHolder = homeEntryHolder;
    this.homeOrderRnFragment = homeOrderRnFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOrderRnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10280);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30065,
        new Class[]{LayoutInflater.class});
    // A supported proxy result is cast to this binding type and returned without inflating
    // anything.
    if (result.isSupported) {
      FragmentHomeOrderRnLayoutBinding patched = (FragmentHomeOrderRnLayoutBinding) result.result;
      AppMethodBeat.o(10280);
      return patched;
    }
    FragmentHomeOrderRnLayoutBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10280);
    return binding;
  }

  @NonNull
  public static FragmentHomeOrderRnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10281);
    // Arguments are offered to the proxy together with their declared types, with the boolean
    // boxed as a Byte of 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 30066,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      FragmentHomeOrderRnLayoutBinding patched = (FragmentHomeOrderRnLayoutBinding) result.result;
      AppMethodBeat.o(10281);
      return patched;
    }
    // attachToRoot is always false here; attaching happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_order_rn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws only once the view is already in
    // parent.
    FragmentHomeOrderRnLayoutBinding binding = bind(root);
    AppMethodBeat.o(10281);
    return binding;
  }

  @NonNull
  public static FragmentHomeOrderRnLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10282);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30067,
        new Class[]{View.class});
    if (result.isSupported) {
      FragmentHomeOrderRnLayoutBinding patched = (FragmentHomeOrderRnLayoutBinding) result.result;
      AppMethodBeat.o(10282);
      return patched;
    }
    int id;
    // Breaking out of this block is the only way to reach the error path; a successful lookup
    // returns from inside it.
    missingId: {
      FrameLayout homeEntryHolder = (FrameLayout) rootView;

      id = R.id.home_order_rn_fragment;
      // Returns null when no view with this id exists under the root, which triggers the break
      // below.
      FrameLayout homeOrderRnFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeOrderRnFragment == null) {
        break missingId;
      }

      FragmentHomeOrderRnLayoutBinding binding = new FragmentHomeOrderRnLayoutBinding(
          (FrameLayout) rootView, homeEntryHolder, homeOrderRnFragment);
      AppMethodBeat.o(10282);
      return binding;
    }
    // The id's full resource name goes into the NullPointerException message, e.g. one ending in
    // id/home_order_rn_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10282);
    throw exception;
  }
}
