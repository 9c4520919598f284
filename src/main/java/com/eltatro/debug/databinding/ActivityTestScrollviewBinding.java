/*
 * Binds the views of another inflated layout to four typed fields by the same path: inflate builds
 * the root view, and bind looks up each child by id and constructs the binding, or throws naming
 * the first id it cannot find. Every proxied method first lets PatchProxy, through the static
 * changeQuickRedirect field, return a replacement result. Each one also marks entry and exit with
 * AppMethodBeat, using a number kept per method.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.view.MyScrollView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestScrollviewBinding implements ViewBinding {
  /**
   * Static, so its one value is passed to the proxy calls of every proxied method in the class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View content;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final MyScrollView scrollview;

  /**
   * Reached only from bind once all four lookups have returned views.
   */
  private ActivityTestScrollviewBinding(@NonNull LinearLayout rootView, @NonNull View content,
      @NonNull MultipleStatusView mMultipleStatusView, @NonNull RelativeLayout rlBottom,
      @NonNull MyScrollView scrollview) {
    this.rootView = rootView;
    this.content = content;
    this.mMultipleStatusView = mMultipleStatusView;
    this.rlBottom = rlBottom;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(76423);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14887,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(76423);
      return patched;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(76423);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityTestScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(76420);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14884,
        new Class[]{LayoutInflater.class}, ActivityTestScrollviewBinding.class);
    if (result.isSupported) {
      ActivityTestScrollviewBinding patched = (ActivityTestScrollviewBinding) result.result;
      AppMethodBeat.o(76420);
      return patched;
    }
    // The one-argument form is the three-argument one with no parent and no attaching.
    ActivityTestScrollviewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(76420);
    return binding;
  }

  @NonNull
  public static ActivityTestScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(76421);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 14885,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityTestScrollviewBinding.class);
    if (result.isSupported) {
      ActivityTestScrollviewBinding patched = (ActivityTestScrollviewBinding) result.result;
      AppMethodBeat.o(76421);
      return patched;
    }
    // The parent supplies layout params while attach stays false; addView below does the
    // attaching, so a true flag with a null parent fails there.
    View root = inflater.inflate(2131427417, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityTestScrollviewBinding binding = bind(root);
    AppMethodBeat.o(76421);
    return binding;
  }

  @NonNull
  public static ActivityTestScrollviewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(76422);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14886,
        new Class[]{View.class}, ActivityTestScrollviewBinding.class);
    if (result.isSupported) {
      ActivityTestScrollviewBinding patched = (ActivityTestScrollviewBinding) result.result;
      AppMethodBeat.o(76422);
      return patched;
    }
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the other ids, this one comes from the constraintlayout library's R class rather
      // than a raw number, yet it is checked and reported the same way.
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = 2131232643;
      MultipleStatusView mMultipleStatusView = rootView.findViewById(id);
      if (mMultipleStatusView == null) {
        break missingId;
      }

      id = 2131233319;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = 2131233413;
      MyScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups, so a root of another type that
      // holds every id fails here with ClassCastException.
      ActivityTestScrollviewBinding binding = new ActivityTestScrollviewBinding((LinearLayout) rootView,
          content, mMultipleStatusView, rlBottom, scrollview);
      AppMethodBeat.o(76422);
      return binding;
    }
    // Reaching this line means a break left id at the failing lookup; if content and
    // mMultipleStatusView are found but rlBottom is not, the message ends with the rlBottom
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(76422);
    throw exception;
  }
}
