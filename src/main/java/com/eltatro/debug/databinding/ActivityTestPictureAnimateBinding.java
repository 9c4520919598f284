/*
 * Binds the views of one inflated layout to typed fields so callers can reach them without doing
 * their own lookups. The static inflate methods inflate the layout and pass its root to bind. bind
 * resolves ten child views by id and then either builds the binding or throws, naming the first
 * view it could not find. Each method first offers its call to PatchProxy through
 * changeQuickRedirect and returns the patched result when one is supported. Each method also
 * brackets its work with AppMethodBeat.i and AppMethodBeat.o, using one number per method.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.DragView;
import com.eltatro.train.view.Firework.FireworkView;
import com.eltatro.base.view.LoadingAnimatorView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestPictureAnimateBinding implements ViewBinding {
  /**
   * Static and passed to every PatchProxy.proxy call in the class, so one value governs all
   * methods of all instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private; callers reach it through getRoot or getRoot_2, which return the same object
   * typed as View and as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragView dragview;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FireworkView fireWork;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLottie;

  @NonNull
  public final LoadingAnimatorView loadingAnimatorView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so every field is non-null once a
   * binding exists.
   */
  private ActivityTestPictureAnimateBinding(@NonNull LinearLayout rootView,
      @NonNull DragView dragview, @NonNull EditText editText, @NonNull FireworkView fireWork,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivLoading,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutLottie,
      @NonNull LoadingAnimatorView loadingAnimatorView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dragview = dragview;
    this.editText = editText;
    this.fireWork = fireWork;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivLoading = ivLoading;
    this.layoutContent = layoutContent;
    this.layoutLottie = layoutLottie;
    this.loadingAnimatorView = loadingAnimatorView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the root as a plain View to satisfy ViewBinding, delegating to getRoot_2 unless the
   * proxy supplies a result; it passes this and false, where the static methods pass null and
   * true.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(76415);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14879,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      // The exit mark uses the same number as the entry mark on every return path, including this
      // early one.
      AppMethodBeat.o(76415);
      return patched;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(76415);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPictureAnimateBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(76412);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14876,
        new Class[]{LayoutInflater.class}, ActivityTestPictureAnimateBinding.class);
    if (result.isSupported) {
      ActivityTestPictureAnimateBinding patched = (ActivityTestPictureAnimateBinding) result.result;
      AppMethodBeat.o(76412);
      return patched;
    }
    ActivityTestPictureAnimateBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(76412);
    return binding;
  }

  @NonNull
  public static ActivityTestPictureAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(76413);
    // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false, while the class
    // array still names boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 14877,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityTestPictureAnimateBinding.class);
    if (result.isSupported) {
      ActivityTestPictureAnimateBinding patched = (ActivityTestPictureAnimateBinding) result.result;
      AppMethodBeat.o(76413);
      return patched;
    }
    // The parent is passed so the inflater can give the root layout params from it, while attach
    // stays false; any attaching is done by the explicit addView below.
    View root = inflater.inflate(2131427415, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityTestPictureAnimateBinding binding = bind(root);
    AppMethodBeat.o(76413);
    return binding;
  }

  @NonNull
  public static ActivityTestPictureAnimateBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(76414);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14878,
        new Class[]{View.class}, ActivityTestPictureAnimateBinding.class);
    if (result.isSupported) {
      ActivityTestPictureAnimateBinding patched = (ActivityTestPictureAnimateBinding) result.result;
      AppMethodBeat.o(76414);
      return patched;
    }
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the id just tried: if dragview is found but
    // editText is not, id keeps the editText id and the message names that resource.
    missingId: {
      id = 2131231551;
      DragView dragview = rootView.findViewById(id);
      if (dragview == null) {
        break missingId;
      }

      id = 2131231628;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131231766;
      FireworkView fireWork = rootView.findViewById(id);
      if (fireWork == null) {
        break missingId;
      }

      id = 2131232108;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = 2131232109;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = 2131232192;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = 2131232324;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131232365;
      LinearLayout layoutLottie = rootView.findViewById(id);
      if (layoutLottie == null) {
        break missingId;
      }

      id = 2131232568;
      LoadingAnimatorView loadingAnimatorView = rootView.findViewById(id);
      if (loadingAnimatorView == null) {
        break missingId;
      }

      id = 2131233144;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another view type fails here
      // with ClassCastException rather than the NullPointerException below.
      ActivityTestPictureAnimateBinding binding = new ActivityTestPictureAnimateBinding(
          (LinearLayout) rootView, dragview, editText, fireWork, iv1, iv2, ivLoading,
          layoutContent, layoutLottie, loadingAnimatorView, progressBar);
      AppMethodBeat.o(76414);
      return binding;
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit mark is recorded before the throw, so the failure path is still paired with its
    // entry mark.
    AppMethodBeat.o(76414);
    throw exception;
  }
}
