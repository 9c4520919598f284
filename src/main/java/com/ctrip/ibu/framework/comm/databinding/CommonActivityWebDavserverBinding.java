/*
 * Holds typed references to the views of the common_activity_web_davserver layout: a
 * RelativeLayout root with one ImageButton and two TextViews. Both inflate overloads end in bind,
 * which looks up each required child by id and throws if any is absent. A constructed binding
 * therefore always has all four references set. Each method other than the constructor asks
 * PatchProxy with changeQuickRedirect first and returns its result when it reports the call as
 * supported.
 */
package com.ctrip.ibu.framework.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class CommonActivityWebDavserverBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewTip;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private CommonActivityWebDavserverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButton, @NonNull TextView textView, @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.textView = textView;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12551, new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static CommonActivityWebDavserverBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12548,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (CommonActivityWebDavserverBinding) result.result;
    }
    // Delegates with a null parent and false, so the new view comes back unattached and its layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebDavserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 12549,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (CommonActivityWebDavserverBinding) result.result;
    }
    // Inflates with attach set to false and adds the view by hand afterwards. With attachToParent
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_activity_web_davserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebDavserverBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12550,
        new Class[]{View.class});
    if (result.isSupported) {
      return (CommonActivityWebDavserverBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the missing view's
    // id; the code after the block turns that id into a resource name for the error.
    missingId: {
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of any other type fails here
      // with ClassCastException.
      return new CommonActivityWebDavserverBinding((RelativeLayout) rootView, imageButton, textView,
          textViewTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view. For example, if only textViewTip is absent, id is
    // R.id.textViewTip and the text ends with a resource name of the form package:id/textViewTip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
