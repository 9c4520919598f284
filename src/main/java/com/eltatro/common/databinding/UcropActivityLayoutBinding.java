/*
 * Binds the ucrop_activity_layout layout, whose RelativeLayout root holds two FrameLayouts, an
 * ImageView and a UCropView. Both inflate overloads lead to bind, which looks up the four children
 * in turn and throws a NullPointerException naming the first one it cannot find. The root is
 * stored twice, as the value getRoot returns and as the ucropPhoto field. Before its own body,
 * each method checks PatchProxy and returns the patched result when it is supported. Matching
 * AppMethodBeat.i and AppMethodBeat.o calls surround each static method.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.yalantis.ucrop.view.UCropView;

public final class UcropActivityLayoutBinding implements ViewBinding {
  /**
   * Static and shared, passed into each PatchProxy.proxy call; instance calls pass this as the
   * receiver and static calls pass null.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout controlsWrapper;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  @NonNull
  public final RelativeLayout ucropPhoto;

  /**
   * ucropPhoto receives the same RelativeLayout as rootView, so the two fields always refer to one
   * view.
   */
  private UcropActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout controlsWrapper, @NonNull ImageView imageViewLogo,
      @NonNull UCropView ucrop, @NonNull FrameLayout ucropFrame,
      @NonNull RelativeLayout ucropPhoto) {
    this.rootView = rootView;
    this.controlsWrapper = controlsWrapper;
    this.imageViewLogo = imageViewLogo;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhoto = ucropPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // getRoot takes no arguments, so it sends empty argument and type arrays to the proxy check.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,changeQuickRedirect,false, 31483, new Class[0]);
    if (proxyResult.isSupported){
      return (RelativeLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static UcropActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10135);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,changeQuickRedirect,true, 31480, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported){
      UcropActivityLayoutBinding patched = (UcropActivityLayoutBinding) proxyResult.result;
      AppMethodBeat.o(10135);
      return patched;
    }
    // This overload delegates with a null parent and attachToParent false, so the caller has to
    // add the returned root to a parent itself.
    UcropActivityLayoutBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10135);
    return binding;
  }

  @NonNull
  public static UcropActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10136);
    // attachToParent is boxed as a Byte, 1 or 0, because the argument array holds only objects.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null,changeQuickRedirect,true, 31481, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported){
      UcropActivityLayoutBinding patched = (UcropActivityLayoutBinding) proxyResult.result;
      AppMethodBeat.o(10136);
      return patched;
    }
    // The parent is passed only for layout parameters; attaching is left to the next step so that
    // this call returns the layout root.
    View root = inflater.inflate(R.layout.ucrop_activity_layout, parent, false);
    // When attachToParent is true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    UcropActivityLayoutBinding binding = bind(root);
    AppMethodBeat.o(10136);
    return binding;
  }

  @NonNull
  public static UcropActivityLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10137);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true, 31482, new Class[]{View.class});
    if (proxyResult.isSupported){
      UcropActivityLayoutBinding patched = (UcropActivityLayoutBinding) proxyResult.result;
      AppMethodBeat.o(10137);
      return patched;
    }
    int id;
    // The lookups run in the order controls_wrapper, image_view_logo, ucrop, ucropFrame, and the
    // first null exits the block with id set to that ID.
    missingId: {
      id = R.id.controls_wrapper;
      FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // The UCropView type comes only from the assignment, so a view of another type under this ID
      // fails here with ClassCastException.
      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucropFrame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // The root layout itself is also exposed as ucropPhoto
      RelativeLayout ucropPhoto = (RelativeLayout) rootView;

      // Both casts apply to the same rootView, so a root that is not a RelativeLayout throws
      // ClassCastException before any binding is returned.
      UcropActivityLayoutBinding binding = new UcropActivityLayoutBinding((RelativeLayout) rootView, controlsWrapper, imageViewLogo,
          ucrop, ucropFrame, ucropPhoto);
      AppMethodBeat.o(10137);
      return binding;
    }
    // For example, if the first three lookups succeed and ucropFrame is missing, id is
    // R.id.ucropFrame, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10137);
    throw exception;
  }
}
