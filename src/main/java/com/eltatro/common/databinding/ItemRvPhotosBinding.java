/*
 * Binds the item_rv_photos layout, exposing its ConstraintLayout root, a PressedImageView and an
 * ImageView. Callers inflate through either inflate overload, and both reach bind, or they pass an
 * inflated view straight to bind. Each method returns a PatchProxy result instead of running its
 * body whenever that result is marked supported. Static methods are wrapped in AppMethodBeat.i and
 * AppMethodBeat.o with one number per method.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.garvoria.view.PressedImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemRvPhotosBinding implements ViewBinding {
  /**
   * One static field for all instances, handed to each PatchProxy.proxy call together with that
   * method's own number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressedImageView ivPhoto;

  @NonNull
  public final ImageView tvSelector;

  /**
   * Only bind calls this, once both child views are non-null.
   */
  private ItemRvPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressedImageView ivPhoto, @NonNull ImageView tvSelector) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvSelector = tvSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,changeQuickRedirect,false, 31315, new Class[0]);
    if (proxyResult.isSupported){
      return (ConstraintLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static ItemRvPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10009);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,changeQuickRedirect,true, 31312, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported){
      ItemRvPhotosBinding patched = (ItemRvPhotosBinding) proxyResult.result;
      AppMethodBeat.o(10009);
      return patched;
    }
    // This overload only fills in a null parent and false, then relies on the three-argument
    // version.
    ItemRvPhotosBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10009);
    return binding;
  }

  @NonNull
  public static ItemRvPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10010);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null,changeQuickRedirect,true, 31313, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported){
      ItemRvPhotosBinding patched = (ItemRvPhotosBinding) proxyResult.result;
      AppMethodBeat.o(10010);
      return patched;
    }
    // The root is inflated unattached so that inflate returns the layout root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.item_rv_photos, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    ItemRvPhotosBinding binding = bind(root);
    AppMethodBeat.o(10010);
    return binding;
  }

  @NonNull
  public static ItemRvPhotosBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10011);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true, 31314, new Class[]{View.class});
    if (proxyResult.isSupported){
      ItemRvPhotosBinding patched = (ItemRvPhotosBinding) proxyResult.result;
      AppMethodBeat.o(10011);
      return patched;
    }
    int id;
    // The labelled block lets any failed lookup jump straight to the exception code below, with id
    // still set to the ID that failed.
    missingId: {
      id = R.id.iv_photo;
      // The generic lookup result is cast to PressedImageView at this assignment, so a view of
      // another type under this ID throws ClassCastException here.
      PressedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_selector;
      ImageView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      // The root passed to bind has to be a ConstraintLayout, or this cast fails.
      ItemRvPhotosBinding binding = new ItemRvPhotosBinding((ConstraintLayout) rootView, ivPhoto, tvSelector);
      AppMethodBeat.o(10011);
      return binding;
    }
    // If iv_photo is found but tv_selector is not, the message names tv_selector, because id was
    // set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10011);
    throw exception;
  }
}
