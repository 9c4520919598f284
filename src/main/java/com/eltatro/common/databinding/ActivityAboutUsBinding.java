/*
 * Binds the about-us layout to typed fields, so callers reach each view without doing their own
 * lookups. inflate(inflater) forwards to the three-argument form with no parent and no attach.
 * That form inflates the layout, adds it to the parent only when asked, then hands the root to
 * bind. bind looks up every required view in a fixed order and builds the binding when all are
 * found; otherwise it throws a NullPointerException naming the first missing id. Each static and
 * instance method first offers the call to PatchProxy and returns the patched result when one is
 * supported.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances are immutable: every view field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The layout's root, which the cast in bind requires to be a LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TPI18nTextView tvComment;

  @NonNull
  public final TPI18nTextView tvLatestVersion;

  @NonNull
  public final TPI18nTextView tvNews;

  @NonNull
  public final TPI18nTextView tvPolicy;

  @NonNull
  public final TPI18nTextView tvTerms;

  @NonNull
  public final TPI18nTextView tvUpdate;

  /**
   * The only plain TextView here; the other text fields are TPI18nTextView.
   */
  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRight, @NonNull LinearLayout llRight, @NonNull
      RelativeLayout rlUpdate, @NonNull TPI18nTextView tvComment, @NonNull
      TPI18nTextView tvLatestVersion, @NonNull TPI18nTextView tvNews, @NonNull
      TPI18nTextView tvPolicy, @NonNull TPI18nTextView tvTerms, @NonNull TPI18nTextView tvUpdate,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRight = ivRight;
    this.llRight = llRight;
    this.rlUpdate = rlUpdate;
    this.tvComment = tvComment;
    this.tvLatestVersion = tvLatestVersion;
    this.tvNews = tvNews;
    this.tvPolicy = tvPolicy;
    this.tvTerms = tvTerms;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    AppMethodBeat.i(73451);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14498, new Class[0], View.class);
    if (result.isSupported) {
      LinearLayout patched = (LinearLayout) result.result;
      AppMethodBeat.o(73451);
      return patched;
    }
    AppMethodBeat.o(73451);
    // Without a patch, the root stored at construction is returned.
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(73448);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14495, new Class[]{LayoutInflater.class}, ActivityAboutUsBinding.class);
    if (result.isSupported) {
      ActivityAboutUsBinding patched = (ActivityAboutUsBinding) result.result;
      AppMethodBeat.o(73448);
      return patched;
    }
    // Same as inflating with a null parent and attachToParent false, so the returned root is
    // detached.
    ActivityAboutUsBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(73448);
    return binding;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(73449);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14496, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityAboutUsBinding.class);
    if (result.isSupported) {
      ActivityAboutUsBinding patched = (ActivityAboutUsBinding) result.result;
      AppMethodBeat.o(73449);
      return patched;
    }
    // attachToRoot is always false here, so the root is attached, if at all, only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    ActivityAboutUsBinding binding = bind(root);
    AppMethodBeat.o(73449);
    return binding;
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(73450);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14497, new Class[]{View.class}, ActivityAboutUsBinding.class);
    if (result.isSupported) {
      ActivityAboutUsBinding patched = (ActivityAboutUsBinding) result.result;
      AppMethodBeat.o(73450);
      return patched;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still holding that view's id, so the
    // later views are not checked and only one missing id is reported.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = rootView.findViewById(id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TPI18nTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      TPI18nTextView tvLatestVersion = rootView.findViewById(id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TPI18nTextView tvNews = rootView.findViewById(id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TPI18nTextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TPI18nTextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TPI18nTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast.
      ActivityAboutUsBinding binding = new ActivityAboutUsBinding((LinearLayout) rootView, ivLogo, ivRight, llRight, rlUpdate,
          tvComment, tvLatestVersion, tvNews, tvPolicy, tvTerms, tvUpdate, tvVersion);
      AppMethodBeat.o(73450);
      return binding;
    }
    // getResourceName yields the full "package:type/entry" name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace exit mark is recorded before the throw, so entry and exit stay paired.
    AppMethodBeat.o(73450);
    throw exception;
  }
}
