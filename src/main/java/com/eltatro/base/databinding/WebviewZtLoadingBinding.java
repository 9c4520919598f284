/*
 * Holds typed references to the four child views of the webview_zt_loading layout, whose root must
 * be a FrameLayout. The one-argument inflate calls the three-argument inflate with no parent. That
 * method inflates the layout and passes its root to bind. bind finds each child by ID before
 * calling the private constructor, and throws a NullPointerException naming the first ID it cannot
 * find. Every public method first offers its arguments to PatchProxy.proxy with the shared
 * changeQuickRedirect and returns that result whenever it reports isSupported.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class WebviewZtLoadingBinding implements ViewBinding {
  // Robust hot-fix redirect; when a patch is loaded, calls are routed through it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * bind casts the root view to FrameLayout, so a layout whose top element is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate view from closeBtn, found under R.id.btnClose as a FrameLayout; bind requires both
   * views to be present.
   */
  @NonNull
  public final FrameLayout btnClose;

  /**
   * Found under R.id.close_btn as an ImageView, so a view with that ID but another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TPI18nTextView loadLayoutLoadingText;

  @NonNull
  public final TPLottieImageView loadingAnimationView;

  private WebviewZtLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull ImageView closeBtn, @NonNull TPI18nTextView loadLayoutLoadingText,
      @NonNull TPLottieImageView loadingAnimationView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.closeBtn = closeBtn;
    this.loadLayoutLoadingText = loadLayoutLoadingText;
    this.loadingAnimationView = loadingAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Passes this and false, where the static factories pass null and true, together with empty
    // argument and type arrays for the no-argument signature.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22323,
        new Class[0]);
    if (result.isSupported) {
      return (FrameLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static WebviewZtLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3206);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22320,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      WebviewZtLoadingBinding patched = (WebviewZtLoadingBinding) result.result;
      AppMethodBeat.o(3206);
      return patched;
    }
    // No parent and no attaching, so the root comes back detached and without layout parameters
    // supplied by a parent.
    WebviewZtLoadingBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3206);
    return binding;
  }

  @NonNull
  public static WebviewZtLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3207);
    // attachToParent is packed as a Byte of 1 or 0, while the type array declares boolean.class to
    // match this method's signature.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 22321,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      WebviewZtLoadingBinding patched = (WebviewZtLoadingBinding) result.result;
      AppMethodBeat.o(3207);
      return patched;
    }
    // attachToRoot is false so inflate returns the layout root rather than parent, which is what
    // bind must receive; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.webview_zt_loading, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    WebviewZtLoadingBinding binding = bind(root);
    AppMethodBeat.o(3207);
    return binding;
  }

  @NonNull
  public static WebviewZtLoadingBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3208);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22322,
        new Class[]{View.class});
    if (result.isSupported) {
      WebviewZtLoadingBinding patched = (WebviewZtLoadingBinding) result.result;
      AppMethodBeat.o(3208);
      return patched;
    }
    // Holds the ID being looked up so the error names the first absent view; for example, if
    // btnClose is found but closeBtn is not, id is R.id.close_btn after the break.
    int id;
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.load_layout_loading_text;
      TPI18nTextView loadLayoutLoadingText = ViewBindings.findChildViewById(rootView, R.id.load_layout_loading_text);
      if (loadLayoutLoadingText == null) {
        break missingId;
      }

      id = R.id.loadingAnimationView;
      TPLottieImageView loadingAnimationView = ViewBindings.findChildViewById(rootView, R.id.loadingAnimationView);
      if (loadingAnimationView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the argument order must follow the
      // constructor's parameters.
      WebviewZtLoadingBinding binding = new WebviewZtLoadingBinding((FrameLayout) rootView, btnClose,
          closeBtn, loadLayoutLoadingText, loadingAnimationView);
      AppMethodBeat.o(3208);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Called before the throw so the entry call is matched on the failure path as well.
    AppMethodBeat.o(3208);
    throw exception;
  }
}
