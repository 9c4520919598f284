/*
 * Binds the layout `R.layout.dialog_tripgen2_fake_board`, with a `ConstraintLayout` root, to an
 * edit field, an input frame and two text views. The inflate overloads lead into `bind`, which
 * looks up each required child and constructs the binding, throwing a `NullPointerException` that
 * names the first id not found. `flutterContainer` is not looked up; it is the root itself, so
 * `getRoot()` and `flutterContainer` refer to the same view. Each public method first calls
 * `PatchProxy.proxy` with the shared static `changeQuickRedirect`, and an `isSupported` result
 * replaces the method body.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.roundview.RoundFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class DialogTripgen2FakeBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final ConstraintLayout flutterContainer;

  @NonNull
  public final RoundFrameLayout frameInput;

  @NonNull
  public final AppCompatTextView txtClose;

  @NonNull
  public final AppCompatTextView txtSend;

  private DialogTripgen2FakeBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editInput, @NonNull ConstraintLayout flutterContainer,
      @NonNull RoundFrameLayout frameInput, @NonNull AppCompatTextView txtClose,
      @NonNull AppCompatTextView txtSend) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.flutterContainer = flutterContainer;
    this.frameInput = frameInput;
    this.txtClose = txtClose;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When `PatchProxy` reports `isSupported`, its result stands in for `rootView`.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5997, new Class[0]);
    if (proxyResult.isSupported) {
        return (ConstraintLayout) proxyResult.result;
    }

    return rootView;
  }

  @NonNull
  public static DialogTripgen2FakeBoardBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5994, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
        return (DialogTripgen2FakeBoardBinding) proxyResult.result;
    }

    // Inflates with no parent and no attach, so callers must add the returned root to a hierarchy
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripgen2FakeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument is wrapped as `Byte` 1 for true or 0 for false so it fits the `Object`
    // array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5995, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported) {
        return (DialogTripgen2FakeBoardBinding) proxyResult.result;
    }

    // The parent only supplies layout params here. Attaching is done by `addView` below and
    // requires a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.dialog_tripgen2_fake_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripgen2FakeBoardBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5996, new Class[]{View.class});
    if (proxyResult.isSupported) {
        return (DialogTripgen2FakeBoardBinding) proxyResult.result;
    }

    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // `findChildViewById` looks only below the root, so a view carrying the root's own id could
      // never be found this way.
      id = R.id.edit_input;
      AppCompatEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      // `flutterContainer` is the root view itself, so no lookup or null check is needed. Because
      // `id` is not updated here, it still holds `R.id.edit_input`, which was already found.
      ConstraintLayout flutterContainer = (ConstraintLayout) rootView;

      id = R.id.frame_input;
      RoundFrameLayout frameInput = ViewBindings.findChildViewById(rootView, id);
      if (frameInput == null) {
        break missingId;
      }

      id = R.id.txt_close;
      AppCompatTextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_send;
      AppCompatTextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      // Both this cast and the one assigning `flutterContainer` require the root to be a
      // `ConstraintLayout`, otherwise a `ClassCastException` is thrown.
      return new DialogTripgen2FakeBoardBinding((ConstraintLayout) rootView, editInput,
          flutterContainer, frameInput, txtClose, txtSend);
    }
    // Reached only through a break, so `id` is the lookup that failed. For example, a missing
    // close text leaves `id` at `R.id.txt_close`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
