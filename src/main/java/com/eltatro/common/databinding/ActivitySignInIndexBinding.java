/*
 * Binds the views of the activity_sign_in_index layout to typed fields so callers skip repeated id
 * lookups. Both inflate overloads end in bind. bind looks up thirteen child views by id and builds
 * the binding only when every one is found; otherwise it throws, naming the first id it could not
 * find. Each public method first offers its call to PatchProxy through the shared
 * changeQuickRedirect field. When the proxy reports support, the method returns the proxy's result
 * and skips its own body. The static methods bracket their work with AppMethodBeat.i and
 * AppMethodBeat.o, using one number per method.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivitySignInIndexBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and is set once by the constructor. bind has already checked
   * each lookup for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final RelativeLayout btnEmail;

  @NonNull
  public final RelativeLayout btnFacebook;

  @NonNull
  public final RelativeLayout btnGoogle;

  @NonNull
  public final TPI18nTextView btnRegister;

  @NonNull
  public final TPIconFontView close;

  @NonNull
  public final AppCompatImageView iconEmail;

  @NonNull
  public final AppCompatImageView iconFacebook;

  @NonNull
  public final AppCompatImageView iconGoogle;

  @NonNull
  public final SpanTextView spanTextView;

  @NonNull
  public final TPI18nTextView subTitle;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleView1;

  @NonNull
  public final TPLottieImageView topImage;

  /**
   * Private, so bind is the only path to an instance; the constructor stores the views it receives
   * without checking them again.
   */
  private ActivitySignInIndexBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnEmail,
      @NonNull RelativeLayout btnFacebook, @NonNull RelativeLayout btnGoogle,
      @NonNull TPI18nTextView btnRegister, @NonNull TPIconFontView close,
      @NonNull AppCompatImageView iconEmail, @NonNull AppCompatImageView iconFacebook,
      @NonNull AppCompatImageView iconGoogle, @NonNull SpanTextView spanTextView,
      @NonNull TPI18nTextView subTitle, @NonNull LinearLayout titleLayout,
      @NonNull AppCompatTextView titleView1, @NonNull TPLottieImageView topImage) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnRegister = btnRegister;
    this.close = close;
    this.iconEmail = iconEmail;
    this.iconFacebook = iconFacebook;
    this.iconGoogle = iconGoogle;
    this.spanTextView = spanTextView;
    this.subTitle = subTitle;
    this.titleLayout = titleLayout;
    this.titleView1 = titleView1;
    this.topImage = topImage;
  }

  /**
   * Shared static hook handed to every PatchProxy.proxy call in this class. The instance method
   * passes this and false; the static methods pass null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public LinearLayout getRoot() {
      // getRoot sets no trace marks. Unless the proxy claims the call, it returns the root stored
      // at construction.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30012, new Class[0]);
      if (proxy.isSupported) {
          return (LinearLayout)proxy.result;
      }
            return rootView;
  }

  @NonNull
  public static ActivitySignInIndexBinding inflate(@NonNull LayoutInflater inflater) {
      // Opens a trace mark. Each return path below closes it with AppMethodBeat.o and the same
      // number.
      AppMethodBeat.i(10238);
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30009, new Class[]{LayoutInflater.class});
      if (proxy.isSupported) {
          ActivitySignInIndexBinding result = (ActivitySignInIndexBinding)proxy.result;
          AppMethodBeat.o(10238);
          return result;
      }
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    ActivitySignInIndexBinding result = inflate(inflater, null, false);
      AppMethodBeat.o(10238);
      return result;
  }

  @NonNull
  public static ActivitySignInIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(10239);
      // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false. Its declared
      // class goes in the matching slot of the type array.
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30010, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
      if (proxy.isSupported) {
          ActivitySignInIndexBinding result = (ActivitySignInIndexBinding)proxy.result;
          AppMethodBeat.o(10239);
          return result;
      }
    // Always inflates with attachToParent false. LayoutInflater would otherwise return the parent,
    // while bind needs the layout's own root. The parent is still passed so the root gets its
    // layout params.
    View root = inflater.inflate(R.layout.activity_sign_in_index, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    ActivitySignInIndexBinding result = bind(root);
      AppMethodBeat.o(10239);
      return result;
  }

  @NonNull
  public static ActivitySignInIndexBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(10240);
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30011, new Class[]{View.class});
      if (proxy.isSupported) {
          ActivitySignInIndexBinding result = (ActivitySignInIndexBinding)proxy.result;
          AppMethodBeat.o(10240);
          return result;
      }
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips construction. For
    // example, if btn_email and btn_facebook are found but btn_google is not, id is still
    // R.id.btn_google when control reaches the throw.
    missingId: {
      id = R.id.btn_email;
      RelativeLayout btnEmail = ViewBindings.findChildViewById(rootView, R.id.btn_email);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      RelativeLayout btnFacebook = ViewBindings.findChildViewById(rootView, R.id.btn_facebook);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      RelativeLayout btnGoogle = ViewBindings.findChildViewById(rootView, R.id.btn_google);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TPI18nTextView btnRegister = ViewBindings.findChildViewById(rootView, R.id.btn_register);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.close;
      TPIconFontView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.iconEmail;
      AppCompatImageView iconEmail = ViewBindings.findChildViewById(rootView, R.id.iconEmail);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.iconFacebook;
      AppCompatImageView iconFacebook = ViewBindings.findChildViewById(rootView, R.id.iconFacebook);
      if (iconFacebook == null) {
        break missingId;
      }

      id = R.id.iconGoogle;
      AppCompatImageView iconGoogle = ViewBindings.findChildViewById(rootView, R.id.iconGoogle);
      if (iconGoogle == null) {
        break missingId;
      }

      id = R.id.spanTextView;
      SpanTextView spanTextView = ViewBindings.findChildViewById(rootView, R.id.spanTextView);
      if (spanTextView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TPI18nTextView subTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view1;
      AppCompatTextView titleView1 = ViewBindings.findChildViewById(rootView, R.id.title_view1);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.topImage;
      TPLottieImageView topImage = ViewBindings.findChildViewById(rootView, R.id.topImage);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast fails with a ClassCastException
      // if rootView is not a LinearLayout.
      ActivitySignInIndexBinding result = new ActivitySignInIndexBinding((LinearLayout) rootView,
          btnEmail, btnFacebook, btnGoogle, btnRegister, close, iconEmail, iconFacebook,
          iconGoogle, spanTextView, subTitle, titleLayout, titleView1, topImage);
        AppMethodBeat.o(10240);
        return result;
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // Closes the trace mark before throwing, so the failure path also pairs AppMethodBeat.o with
      // the earlier AppMethodBeat.i.
      AppMethodBeat.o(10240);
      throw npe;
  }
}
