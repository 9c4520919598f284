/*
 * Binds the layout `R.layout.dialog_tripgen2_board` to three typed child views under a
 * `LinearLayout` root. Both `inflate` overloads end in `bind`, which looks up each child in order
 * and throws a `NullPointerException` naming the first missing id. Each public method first calls
 * `PatchProxy.proxy` with the shared static `changeQuickRedirect`. When `isSupported` is set, that
 * result replaces the method body.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.ReportEventFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class DialogTripgen2BoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View boardInsetsPlaceHolder;

  @NonNull
  public final ReportEventFrameLayout flutterContainer;

  @NonNull
  public final View keyBoardPlaceHolder;

  private DialogTripgen2BoardBinding(@NonNull LinearLayout rootView,
      @NonNull View boardInsetsPlaceHolder, @NonNull ReportEventFrameLayout flutterContainer,
      @NonNull View keyBoardPlaceHolder) {
    this.rootView = rootView;
    this.boardInsetsPlaceHolder = boardInsetsPlaceHolder;
    this.flutterContainer = flutterContainer;
    this.keyBoardPlaceHolder = keyBoardPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Only an `isSupported` result from `PatchProxy` is returned instead of the stored `rootView`.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5993, new Class[0]);
    if (proxyResult.isSupported) {
        return (LinearLayout) proxyResult.result;
    }

    return rootView;
  }

  @NonNull
  public static DialogTripgen2BoardBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5990, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
        return (DialogTripgen2BoardBinding) proxyResult.result;
    }

    // Same as calling the three-argument overload with a null parent and `attachToParent` false.
    // The view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripgen2BoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels as a `Byte`, so true becomes 1 and false becomes 0 inside the object
    // array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5991, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported) {
        return (DialogTripgen2BoardBinding) proxyResult.result;
    }

    // Passing the parent while not attaching lets the inflater create matching layout params.
    // `addView` below then needs a non-null parent whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.dialog_tripgen2_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripgen2BoardBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5992, new Class[]{View.class});
    if (proxyResult.isSupported) {
        return (DialogTripgen2BoardBinding) proxyResult.result;
    }

    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // The lookups run in the order `boardInsetsPlaceHolder`, `flutterContainer`,
    // `keyBoardPlaceHolder`. If, for example, only `flutterContainer` is absent, the break leaves
    // `id` at `R.id.flutterContainer` and the message names that view.
    missingId: {
      id = R.id.boardInsetsPlaceHolder;
      // `findChildViewById` returns null for a missing view instead of throwing, which is what
      // lets each branch break out with `id` still set.
      View boardInsetsPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (boardInsetsPlaceHolder == null) {
        break missingId;
      }

      id = R.id.flutterContainer;
      ReportEventFrameLayout flutterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flutterContainer == null) {
        break missingId;
      }

      id = R.id.keyBoardPlaceHolder;
      View keyBoardPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardPlaceHolder == null) {
        break missingId;
      }

      // The root passed in must be a `LinearLayout`, or this cast fails with `ClassCastException`.
      return new DialogTripgen2BoardBinding((LinearLayout) rootView, boardInsetsPlaceHolder, flutterContainer, keyBoardPlaceHolder);
    }
    // `getResourceName` gives the qualified name of the id that failed, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
