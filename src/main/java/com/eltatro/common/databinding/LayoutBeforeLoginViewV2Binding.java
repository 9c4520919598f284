/*
 * Binds the views of the layout_before_login_view_v2 layout to typed final fields, so callers can
 * reach the email, Facebook and Google rows, their icons and labels, the content containers, a
 * Lottie image view and a span text view without repeating lookups. Callers either use inflate,
 * which inflates the layout and passes the root to bind, or call bind on a root inflated
 * elsewhere. bind looks up each required child by ID and throws on the first one absent, so a
 * binding it builds holds all fourteen children. getRoot, both inflate overloads and bind first
 * ask PatchProxy and return its result whenever isSupported is set.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutBeforeLoginViewV2Binding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class and shared by all instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so the
   * layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnEmail;

  @NonNull
  public final RelativeLayout btnFacebook;

  @NonNull
  public final RelativeLayout btnGoogle;

  @NonNull
  public final AppCompatImageView iconFacebook;

  @NonNull
  public final AppCompatImageView iconGoogle;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout llBeforeContent;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TPLottieImageView lottieBeforeRight;

  @NonNull
  public final SpanTextView spanTextView;

  @NonNull
  public final TPI18nTextView tvBeforeSubtitle;

  @NonNull
  public final TPI18nTextView tvEmail;

  @NonNull
  public final TPI18nTextView tvFacebook;

  @NonNull
  public final TPI18nTextView tvGoogle;

  /**
   * Private, so within this class only bind constructs instances, and only after every child
   * lookup has succeeded.
   */
  private LayoutBeforeLoginViewV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnEmail, @NonNull RelativeLayout btnFacebook,
      @NonNull RelativeLayout btnGoogle, @NonNull AppCompatImageView iconFacebook,
      @NonNull AppCompatImageView iconGoogle, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout llBeforeContent, @NonNull LinearLayout llButtons,
      @NonNull TPLottieImageView lottieBeforeRight, @NonNull SpanTextView spanTextView,
      @NonNull TPI18nTextView tvBeforeSubtitle, @NonNull TPI18nTextView tvEmail,
      @NonNull TPI18nTextView tvFacebook, @NonNull TPI18nTextView tvGoogle) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.iconFacebook = iconFacebook;
    this.iconGoogle = iconGoogle;
    this.layoutContent = layoutContent;
    this.llBeforeContent = llBeforeContent;
    this.llButtons = llButtons;
    this.lottieBeforeRight = lottieBeforeRight;
    this.spanTextView = spanTextView;
    this.tvBeforeSubtitle = tvBeforeSubtitle;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A supported proxy result replaces the normal root; otherwise getRootLayout supplies it.
    // Unlike the static methods, this one has no AppMethodBeat bracket.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        30196, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  /**
   * Typed accessor for the root that skips the proxy check getRoot makes.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutBeforeLoginViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // AppMethodBeat.i here is matched by AppMethodBeat.o with the same argument on both return
    // paths below.
    AppMethodBeat.i(10376);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 30193, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutBeforeLoginViewV2Binding patched = (LayoutBeforeLoginViewV2Binding) result.result;
      AppMethodBeat.o(10376);
      return patched;
    }
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // without layout params from any parent.
    LayoutBeforeLoginViewV2Binding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10376);
    return binding;
  }

  @NonNull
  public static LayoutBeforeLoginViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10377);
    // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type array still
    // declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 30194,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutBeforeLoginViewV2Binding patched = (LayoutBeforeLoginViewV2Binding) result.result;
      AppMethodBeat.o(10377);
      return patched;
    }
    // The inflater never attaches the root itself; parent is passed so it can build layout params,
    // and addView below does the attaching. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_before_login_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    LayoutBeforeLoginViewV2Binding binding = bind(root);
    AppMethodBeat.o(10377);
    return binding;
  }

  @NonNull
  public static LayoutBeforeLoginViewV2Binding bind(@NonNull View rootView) {
    AppMethodBeat.i(10378);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 30195, new Class[]{View.class});
    if (result.isSupported) {
      LayoutBeforeLoginViewV2Binding patched = (LayoutBeforeLoginViewV2Binding) result.result;
      AppMethodBeat.o(10378);
      return patched;
    }
    // id is set before each lookup, so after a break it still holds the ID of the first view not
    // found.
    int id;
    // Any break skips construction and falls through to the exception below. Lookups run in field
    // order: for example, if btn_email is found but btn_facebook is not, the message names
    // btn_facebook and no later ID is checked.
    missingId: {
      id = R.ViewIds.btn_email;
      RelativeLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.ViewIds.btn_facebook;
      RelativeLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.ViewIds.btn_google;
      RelativeLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.ViewIds.icon_facebook;
      AppCompatImageView iconFacebook = ViewBindings.findChildViewById(rootView, id);
      if (iconFacebook == null) {
        break missingId;
      }

      id = R.ViewIds.icon_google;
      AppCompatImageView iconGoogle = ViewBindings.findChildViewById(rootView, id);
      if (iconGoogle == null) {
        break missingId;
      }

      id = R.ViewIds.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.ViewIds.ll_before_content;
      LinearLayout llBeforeContent = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeContent == null) {
        break missingId;
      }

      id = R.ViewIds.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.ViewIds.lottie_before_right;
      TPLottieImageView lottieBeforeRight = ViewBindings.findChildViewById(rootView, id);
      if (lottieBeforeRight == null) {
        break missingId;
      }

      id = R.ViewIds.span_text_view;
      SpanTextView spanTextView = ViewBindings.findChildViewById(rootView, id);
      if (spanTextView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_before_subtitle;
      TPI18nTextView tvBeforeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_email;
      TPI18nTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_facebook;
      TPI18nTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.ViewIds.tv_google;
      TPI18nTextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // fourteen children were found.
      LayoutBeforeLoginViewV2Binding binding = new LayoutBeforeLoginViewV2Binding(
          (RelativeLayout) rootView, btnEmail, btnFacebook, btnGoogle, iconFacebook, iconGoogle,
          layoutContent, llBeforeContent, llButtons, lottieBeforeRight, spanTextView,
          tvBeforeSubtitle, tvEmail, tvFacebook, tvGoogle);
      AppMethodBeat.o(10378);
      return binding;
    }
    // The String local may reuse the label's name because Java keeps labels in a separate
    // namespace. getResourceName turns the numeric ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // o is called before the throw so the i/o pair stays balanced on the failure path too.
    AppMethodBeat.o(10378);
    throw exception;
  }
}
