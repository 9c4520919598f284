/*
 * Gives typed access to the search-list-order layout: a LinearLayout root with two IBUButtons, a
 * close icon, a message text, a title text and a background view. inflate creates the root, with
 * or without a parent, and passes it to bind. bind performs six ordered lookups and either returns
 * the filled holder or throws, naming the first missing id. Before doing any of this, each method
 * consults PatchProxy and returns its result instead whenever that result is marked supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewSearchListOrderBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IBUButton btNonRegistered;

  @NonNull
  public final IBUButton btRegistered;

  @NonNull
  public final IconFontView ivClose;

  @NonNull
  public final I18nTextView tvMessage;

  @NonNull
  public final I18nTextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Private and called only from bind after all six lookups succeed, so no field is ever null on a
   * returned holder.
   */
  private IbuBaseviewViewSearchListOrderBinding(@NonNull LinearLayout rootView,
      @NonNull IBUButton btNonRegistered, @NonNull IBUButton btRegistered,
      @NonNull IconFontView ivClose, @NonNull I18nTextView tvMessage, @NonNull I18nTextView tvTitle,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.btNonRegistered = btNonRegistered;
    this.btRegistered = btRegistered;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Only getRoot passes this and false to the proxy; the three static methods pass null and
    // true.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18021,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewSearchListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18018,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewSearchListOrderBinding) result.result;
    }
    // With a null parent and false, the root comes back detached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewSearchListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 18019,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewSearchListOrderBinding) result.result;
    }
    // The inflater receives parent only to build layout params; attach is false, so adding the
    // view happens in the next step.
    View root = inflater.inflate(R.layout.ibu_baseview_view_search_list_order, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewSearchListOrderBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18020,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewSearchListOrderBinding) result.result;
    }
    // Each lookup records its id first so a missing child can be reported by resource name.
    int id;
    missingId: {
      // Six lookups run in declared order: bt_non_registered, bt_registered, iv_close, tv_message,
      // tv_title, v_bg. If the first four exist but tv_title does not, the loop breaks there and
      // v_bg is never looked up.
      id = R.id.bt_non_registered;
      IBUButton btNonRegistered = ViewBindings.findChildViewById(rootView, id);
      if (btNonRegistered == null) {
        break missingId;
      }

      id = R.id.bt_registered;
      IBUButton btRegistered = ViewBindings.findChildViewById(rootView, id);
      if (btRegistered == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IconFontView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      I18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Last in the chain, so a missing v_bg is reported only when the other five children were
      // all found.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new IbuBaseviewViewSearchListOrderBinding((LinearLayout) rootView, btNonRegistered,
          btRegistered, ivClose, tvMessage, tvTitle, vBg);
    }
    // Turns the id left by the failed lookup into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
