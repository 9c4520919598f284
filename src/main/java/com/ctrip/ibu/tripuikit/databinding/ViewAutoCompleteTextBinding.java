/*
 * Inflates or binds the auto-complete text row layout and exposes its RelativeLayout root, the
 * ivDelete icon view and the text view as fields. Callers either call inflate, which creates the
 * views and then hands the root to bind, or call bind directly on a root they already have. Each
 * public method first asks PatchProxy whether changeQuickRedirect handles the call, and returns
 * that result instead when it does.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class ViewAutoCompleteTextBinding implements ViewBinding {
  /**
   * Null unless set elsewhere; while it is null the PatchProxy checks below fall through to the
   * method's own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconFontView ivDelete;

  @NonNull
  public final TextView text;

  private ViewAutoCompleteTextBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontView ivDelete, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // When PatchProxy reports the call as supported, its result replaces the stored root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18107, new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  /**
   * Inflates the views in view binding from the given LayoutInflater
   */
  @NonNull
  public static ViewAutoCompleteTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18104, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (ViewAutoCompleteTextBinding) result.result;
    }
    // Same as calling the three-argument form with no parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the views in view binding with the layout parent parameter
   */
  @NonNull
  public static ViewAutoCompleteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18105, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (ViewAutoCompleteTextBinding) result.result;
    }
    // The view is always inflated unattached and added afterwards, so the parent, when given, only
    // shapes the layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_auto_complete_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root view in this layout.
   */
  @NonNull
  public static ViewAutoCompleteTextBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18106, new Class[]{View.class});
    if (result.isSupported) {
      return (ViewAutoCompleteTextBinding) result.result;
    }
    int id;
    // The labeled block lets each failed lookup jump to the shared error below, with id still
    // holding the resource id that was not found.
    missingId: {
      id = R.id.ivDelete;
      IconFontView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewAutoCompleteTextBinding((RelativeLayout) rootView, ivDelete, text);
    }
    // Turns the missing id into its resource name so the exception names the view, for example
    // "…:id/text" when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
