/*
 * Wraps the view tree of the fragment_trainpal_rn layout in a ViewBinding whose fields point at
 * its root FrameLayout and one child found by id. Callers can inflate, which builds the tree from
 * the layout and then hands it to bind, or they can call bind directly on a tree that is already
 * inflated. Every public method first passes its call to PatchProxy.proxy. If the result reports
 * isSupported, the method returns that result; otherwise it runs its own body.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentTrainpalRnBinding implements ViewBinding {
  /**
   * Shared by all methods of the class and passed into each PatchProxy.proxy call, together with a
   * number that differs for each method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as the root view, because bind assigns the root here instead of looking
   * up a child.
   */
  @NonNull
  public final FrameLayout rnEntryHolder;

  @NonNull
  public final FrameLayout rnFragment;

  private FragmentTrainpalRnBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rnEntryHolder, @NonNull FrameLayout rnFragment) {
    this.rootView = rootView;
    this.rnEntryHolder = rnEntryHolder;
    this.rnFragment = rnFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every exit of this method, patched or not, calls AppMethodBeat.o with the same number passed
    // here. The other methods keep the same pairing.
    AppMethodBeat.i(63599);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5210,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(63599);
      return patched;
    }
    // The typed root comes from getRoot_2, which returns the field directly with no proxy step.
    FrameLayout root = getRoot_2();
    AppMethodBeat.o(63599);
    return root;
  }

  @NonNull
  public FrameLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainpalRnBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(63596);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5207,
        new Class[]{LayoutInflater.class}, FragmentTrainpalRnBinding.class);
    if (result.isSupported) {
      FragmentTrainpalRnBinding patched = (FragmentTrainpalRnBinding) result.result;
      AppMethodBeat.o(63596);
      return patched;
    }
    // Delegates with no parent and attachToParent false, so the root is not attached and gets no
    // layout params from a parent.
    FragmentTrainpalRnBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(63596);
    return binding;
  }

  @NonNull
  public static FragmentTrainpalRnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(63597);
    // The boolean is boxed as a Byte, 1 for true and 0 for false, while the declared parameter
    // type stays boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 5208,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentTrainpalRnBinding.class);
    if (result.isSupported) {
      FragmentTrainpalRnBinding patched = (FragmentTrainpalRnBinding) result.result;
      AppMethodBeat.o(63597);
      return patched;
    }
    // Inflating with the parent but without attaching lets the parent shape the root's layout
    // params. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trainpal_rn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentTrainpalRnBinding binding = bind(root);
    AppMethodBeat.o(63597);
    return binding;
  }

  @NonNull
  public static FragmentTrainpalRnBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(63598);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5209,
        new Class[]{View.class}, FragmentTrainpalRnBinding.class);
    if (result.isSupported) {
      FragmentTrainpalRnBinding patched = (FragmentTrainpalRnBinding) result.result;
      AppMethodBeat.o(63598);
      return patched;
    }
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is a cast of the root, not a lookup. A root that is not a FrameLayout fails here with
      // ClassCastException rather than with the missing-view error.
      FrameLayout rnEntryHolder = (FrameLayout) rootView;

      id = R.id.rn_fragment;
      FrameLayout rnFragment = rootView.findViewById(id);
      if (rnFragment == null) {
        break missingId;
      }

      FragmentTrainpalRnBinding binding =
          new FragmentTrainpalRnBinding((FrameLayout) rootView, rnEntryHolder, rnFragment);
      AppMethodBeat.o(63598);
      return binding;
    }
    // Only a break reaches this point, and id then holds the id whose lookup returned null, which
    // here is always rn_fragment. getResourceName turns that id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(63598);
    throw e;
  }
}
