/*
 * Inflates or binds the fragment_home_livetrain_layout view tree: a FrameLayout root that must
 * contain a FrameLayout with id home_webview_fragment. Both inflate overloads end in bind, the
 * only place that constructs the binding. Every static method first asks PatchProxy whether to
 * replace its body, and pairs AppMethodBeat.i with an AppMethodBeat.o of the same number before
 * each return and before the explicit throw.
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

public final class FragmentHomeLivetrainLayoutBinding implements ViewBinding {
  /**
   * Shared by all three PatchProxy.proxy calls below, each of which also passes its own method
   * number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeEntryHolder;

  @NonNull
  public final FrameLayout homeWebviewFragment;

  private FragmentHomeLivetrainLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeEntryHolder, @NonNull FrameLayout homeWebviewFragment) {
    this.rootView = rootView;
    this.homeEntryHolder = homeEntryHolder;
    this.homeWebviewFragment = homeWebviewFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLivetrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10277);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30061,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      FragmentHomeLivetrainLayoutBinding patched = (FragmentHomeLivetrainLayoutBinding) result.result;
      AppMethodBeat.o(10277);
      return patched;
    }
    // Delegates with parent null and attachToParent false, so the three-argument overload never
    // reaches its addView branch.
    FragmentHomeLivetrainLayoutBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10277);
    return binding;
  }

  @NonNull
  public static FragmentHomeLivetrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10278);
    // The boolean argument is packed into the array as a Byte of 1 or 0, while the type array
    // still lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 30062,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      FragmentHomeLivetrainLayoutBinding patched = (FragmentHomeLivetrainLayoutBinding) result.result;
      AppMethodBeat.o(10278);
      return patched;
    }
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from that
    // parent without adding the view; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_home_livetrain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentHomeLivetrainLayoutBinding binding = bind(root);
    AppMethodBeat.o(10278);
    return binding;
  }

  @NonNull
  public static FragmentHomeLivetrainLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10279);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30063,
        new Class[]{View.class});
    if (result.isSupported) {
      FragmentHomeLivetrainLayoutBinding patched = (FragmentHomeLivetrainLayoutBinding) result.result;
      AppMethodBeat.o(10279);
      return patched;
    }
    // Set before the only break, so after the block it names the view that could not be found.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given view is not a FrameLayout.
      FrameLayout homeEntryHolder = (FrameLayout) rootView;

      id = R.id.home_webview_fragment;
      FrameLayout homeWebviewFragment = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks home_webview_fragment; control leaves the block and
      // reaches the exception below instead of the constructor.
      if (homeWebviewFragment == null) {
        break missingId;
      }

      FragmentHomeLivetrainLayoutBinding binding = new FragmentHomeLivetrainLayoutBinding(
          (FrameLayout) rootView, homeEntryHolder, homeWebviewFragment);
      AppMethodBeat.o(10279);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10279);
    throw exception;
  }
}
