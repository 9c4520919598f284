/*
 * Binds the account message row, a LinearLayout root with an arrow image and title, message and
 * count texts, and exposes those views as final fields. inflate(inflater) calls the three-argument
 * inflate, which inflates the layout, optionally adds it to a parent, and passes it to bind. bind
 * finds all four children or throws a NullPointerException naming the first missing ID. Each
 * method can be short-circuited by a PatchProxy result.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAccountMessageViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TPI18nTextView tvCount;

  @NonNull
  public final TPI18nTextView tvMessage;

  @NonNull
  public final TPI18nTextView tvTitle;

  /**
   * Only bind calls this constructor, and only after all four child lookups returned non-null
   * views.
   */
  private LayoutAccountMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRight, @NonNull TPI18nTextView tvCount, @NonNull TPI18nTextView tvMessage,
      @NonNull TPI18nTextView tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvCount = tvCount;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed in by bind unless the patch proxy supplies a replacement
    // root.
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[0], this,
        changeQuickRedirect, false, 30168, new Class[0]);
    if (pactchResult.isSupported) {
      return (LinearLayout)pactchResult.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutAccountMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10355);
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 30165, new Class[]{LayoutInflater.class});
    if (pactchResult.isSupported) {
      LayoutAccountMessageViewBinding patched = (LayoutAccountMessageViewBinding)pactchResult.result;
      AppMethodBeat.o(10355);
      return patched;
    }
    // Passes a null parent and false, so the result is detached and its root has no parent-derived
    // layout params.
    LayoutAccountMessageViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10355);
    return binding;
  }

  @NonNull
  public static LayoutAccountMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10356);
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent == true ? (byte) 1:(byte) 0)}, null,
        changeQuickRedirect, true, 30166, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (pactchResult.isSupported) {
      LayoutAccountMessageViewBinding patched = (LayoutAccountMessageViewBinding)pactchResult.result;
      AppMethodBeat.o(10356);
      return patched;
    }
    // Inflating with attachToRoot false returns the row itself, so bind receives the row and never
    // the parent.
    View root = inflater.inflate(R.layout.layout_account_message_view, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutAccountMessageViewBinding binding =  bind(root);
    AppMethodBeat.o(10356);
        return binding;
  }

  @NonNull
  public static LayoutAccountMessageViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10357);
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 30167, new Class[]{View.class});
    if (pactchResult.isSupported) {
      LayoutAccountMessageViewBinding patched = (LayoutAccountMessageViewBinding)pactchResult.result;
      AppMethodBeat.o(10357);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order iv_right, tv_count, tv_message, tv_title decides which ID is reported when
    // several are missing. Example: if both tv_count and tv_title are absent, only tv_count is
    // named.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TPI18nTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TPI18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a LinearLayout throws
      // ClassCastException here, after all four children were found.
      LayoutAccountMessageViewBinding binding =  new LayoutAccountMessageViewBinding((LinearLayout) rootView, ivRight,
          tvCount, tvMessage, tvTitle);
      AppMethodBeat.o(10357);
      return binding;
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException binding =  new NullPointerException("Missing required view with ID: ".concat(missingId));
    // AppMethodBeat.o is called before throwing, keeping the trace pair balanced.
    AppMethodBeat.o(10357);
      throw binding;
  }
}
