/*
 * Binds the locale change dialog, whose root is a FrameLayout. inflate creates the view tree and
 * passes the root to bind. bind looks up seven children by ID and reuses the root itself as
 * localeChangeContainer, then builds the binding. Each public method first consults PatchProxy
 * through the static changeQuickRedirect field and returns its result instead when that result is
 * marked supported. bind throws if any child is missing or the root is not a FrameLayout.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class MyctripDialogLocaleChangeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundLinearLayout dialogWindow;

  @NonNull
  public final IBUButton gotItButton;

  @NonNull
  public final AppCompatImageView imgHead;

  /**
   * Always the same object as rootView; bind fills it by casting the root instead of searching for
   * an ID.
   */
  @NonNull
  public final FrameLayout localeChangeContainer;

  @NonNull
  public final I18nTextView localeContentBottom;

  @NonNull
  public final I18nTextView localeContentTop;

  @NonNull
  public final I18nTextView localeTitle1;

  @NonNull
  public final I18nTextView localeTitle2;

  private MyctripDialogLocaleChangeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RoundLinearLayout dialogWindow, @NonNull IBUButton gotItButton,
      @NonNull AppCompatImageView imgHead, @NonNull FrameLayout localeChangeContainer,
      @NonNull I18nTextView localeContentBottom, @NonNull I18nTextView localeContentTop,
      @NonNull I18nTextView localeTitle1, @NonNull I18nTextView localeTitle2) {
    this.rootView = rootView;
    this.dialogWindow = dialogWindow;
    this.gotItButton = gotItButton;
    this.imgHead = imgHead;
    this.localeChangeContainer = localeChangeContainer;
    this.localeContentBottom = localeContentBottom;
    this.localeContentTop = localeContentTop;
    this.localeTitle1 = localeTitle1;
    this.localeTitle2 = localeTitle2;
  }

  /**
   * Shared static hook passed to PatchProxy by every method here; a supported result
   * short-circuits the method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static MyctripDialogLocaleChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,18096,new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      return (MyctripDialogLocaleChangeDialogBinding) proxyResult.result;
    }
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyctripDialogLocaleChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is encoded as a Byte of 1 or 0 so it can sit in the Object array given to
    // PatchProxy.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0) },null,changeQuickRedirect, true,18097,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported) {
      return (MyctripDialogLocaleChangeDialogBinding) proxyResult.result;
    }
    // With attach false the inflater returns the layout root itself; attaching is done by hand
    // next. That step throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.myctrip_dialog_locale_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyctripDialogLocaleChangeDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,18098,new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (MyctripDialogLocaleChangeDialogBinding) proxyResult.result;
    }
    // Keeps the ID of the current lookup so that, after a break, it identifies the missing view.
    int id;
    // Lookups run in a fixed order and the first null leaves the block, so a layout missing
    // several IDs reports only the earliest one.
    missingId: {
      id = R.id.dialog_window;
      RoundLinearLayout dialogWindow = ViewBindings.findChildViewById(rootView, id);
      if (dialogWindow == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      // Assigning the generic lookup result casts it, so a view with this ID but another type
      // throws ClassCastException rather than reaching the missing-ID message.
      IBUButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.img_head;
      AppCompatImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast instead. This cannot
      // break out of the block, but a root that is not a FrameLayout throws ClassCastException.
      FrameLayout localeChangeContainer = (FrameLayout) rootView;

      id = R.id.locale_content_bottom;
      I18nTextView localeContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (localeContentBottom == null) {
        break missingId;
      }

      id = R.id.locale_content_top;
      I18nTextView localeContentTop = ViewBindings.findChildViewById(rootView, id);
      if (localeContentTop == null) {
        break missingId;
      }

      id = R.id.locale_title1;
      I18nTextView localeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (localeTitle1 == null) {
        break missingId;
      }

      id = R.id.locale_title2;
      I18nTextView localeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (localeTitle2 == null) {
        break missingId;
      }

      // rootView and localeChangeContainer receive the same FrameLayout instance.
      return new MyctripDialogLocaleChangeDialogBinding((FrameLayout) rootView, dialogWindow,
          gotItButton, imgHead, localeChangeContainer, localeContentBottom, localeContentTop,
          localeTitle1, localeTitle2);
    }
    // For example, if locale_title2 is absent, id still equals R.id.locale_title2, and the thrown
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public android.view.View getRoot(){
    // Passes the instance as receiver because the method is not static; otherwise it returns
    // rootView typed as View.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,18099,new Class[]{});
    if (proxyResult.isSupported) {
      return (android.view.View) proxyResult.result;
    }
    return getRootView();
  }
}
