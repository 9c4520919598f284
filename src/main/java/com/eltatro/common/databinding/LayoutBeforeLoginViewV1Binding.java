/*
 * Wraps an inflated layout_before_login_view_v1 layout with a RelativeLayout root and exposes six
 * required descendants: a login button, an inner RelativeLayout, a LinearLayout, a Lottie image
 * view and two TPI18nTextView labels. Inflation goes from inflate(inflater) to the three-argument
 * inflate and then to bind, which either builds the binding or throws naming the first missing id.
 * Each static method first checks PatchProxy for a replacement result, and every exit path closes
 * the AppMethodBeat trace it opened.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutBeforeLoginViewV1Binding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class, including getRoot.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
  private final RelativeLayout rootView;

    @NonNull
  public final TPI18nButtonView btnLogin;

    /**
     * A RelativeLayout inside the layout, separate from the root, which is also a RelativeLayout.
     */
    @NonNull
  public final RelativeLayout layoutContent;

    @NonNull
  public final LinearLayout llBeforeContent;

    @NonNull
  public final TPLottieImageView lottieBeforeRight;

    @NonNull
  public final TPI18nTextView tvBeforeMessage;

    @NonNull
  public final TPI18nTextView tvBeforeTitle;

  /**
   * Parameter order must match the call in bind; tvBeforeMessage and tvBeforeTitle share a type,
   * so swapping them would compile but bind each field to the other label.
   */
  private LayoutBeforeLoginViewV1Binding(@NonNull RelativeLayout rootView,
      @NonNull TPI18nButtonView btnLogin, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout llBeforeContent, @NonNull TPLottieImageView lottieBeforeRight,
      @NonNull TPI18nTextView tvBeforeMessage, @NonNull TPI18nTextView tvBeforeTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.layoutContent = layoutContent;
    this.llBeforeContent = llBeforeContent;
    this.lottieBeforeRight = lottieBeforeRight;
    this.tvBeforeMessage = tvBeforeMessage;
    this.tvBeforeTitle = tvBeforeTitle;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

    @NonNull
    public static LayoutBeforeLoginViewV1Binding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10373);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30189, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutBeforeLoginViewV1Binding patched = (LayoutBeforeLoginViewV1Binding) proxyResult.result;
            AppMethodBeat.o(10373);
            return patched;
        }
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        LayoutBeforeLoginViewV1Binding layoutBeforeLoginViewV1Binding = inflate(inflater, null, false);
        AppMethodBeat.o(10373);
        return layoutBeforeLoginViewV1Binding;
  }

  @NonNull
    public static LayoutBeforeLoginViewV1Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10374);
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type list
        // declares Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30190, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutBeforeLoginViewV1Binding patched = (LayoutBeforeLoginViewV1Binding) proxyResult.result;
            AppMethodBeat.o(10374);
            return patched;
        }
        // Inflates unattached and adds the root by hand; attachToParent true needs a non-null
        // parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_before_login_view_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutBeforeLoginViewV1Binding layoutBeforeLoginViewV1Binding = bind(root);
        AppMethodBeat.o(10374);
        return layoutBeforeLoginViewV1Binding;
  }

  @NonNull
    public static LayoutBeforeLoginViewV1Binding bind(@NonNull View rootView) {
        AppMethodBeat.i(10375);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30191, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutBeforeLoginViewV1Binding patched = (LayoutBeforeLoginViewV1Binding) proxyResult.result;
            AppMethodBeat.o(10375);
            return patched;
        }
    // Each lookup records its id so the exception names the missing view.
    int id;
    // The first null lookup breaks out, leaving id on that view; with ll_before_content and
    // tv_before_title both absent, the exception names ll_before_content, since it is checked
    // first.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches only descendants of the root and returns null when no view
      // matches the id.
      TPI18nButtonView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_before_content;
      LinearLayout llBeforeContent = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeContent == null) {
        break missingId;
      }

      id = R.id.lottie_before_right;
      TPLottieImageView lottieBeforeRight = ViewBindings.findChildViewById(rootView, id);
      if (lottieBeforeRight == null) {
        break missingId;
      }

      id = R.id.tv_before_message;
      TPI18nTextView tvBeforeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeMessage == null) {
        break missingId;
      }

      id = R.id.tv_before_title;
      TPI18nTextView tvBeforeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for instance
      // a view from another layout.
      LayoutBeforeLoginViewV1Binding binding = new LayoutBeforeLoginViewV1Binding((RelativeLayout) rootView, btnLogin, layoutContent,
          llBeforeContent, lottieBeforeRight, tvBeforeMessage, tvBeforeTitle);
      AppMethodBeat.o(10375);
      return binding;
    }
    // getResourceName gives the full name, such as "<package>:id/btn_login", which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the trace before throwing, so a failed bind still records its exit.
        AppMethodBeat.o(10375);
        throw e;
  }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot makes no trace calls; unless patched, it returns the same root as getRootView,
        // typed as View.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30192, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }
}
