/*
 * Binds the layout R.layout.scanner_toolbar to typed references for its add icon, back icon and
 * title text, with a Toolbar as the root. Both inflate overloads end in bind, which looks up each
 * child by id and throws a NullPointerException naming the first one it cannot find. Every public
 * method first hands its call to PatchProxy through the shared changeQuickRedirect field, and
 * returns PatchProxy's result as is when it reports support. The static methods also open and
 * close an AppMethodBeat tag of their own around their work.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ScannerToolbarBinding implements ViewBinding {
  /**
   * Shared by every method in this class as the redirect that PatchProxy consults; nothing in this
   * class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView scannerToolbarAdd;

  @NonNull
  public final ImageView scannerToolbarBack;

  @NonNull
  public final TextView scannerToolbarTitle;

  /**
   * Holds the same object as rootView, because bind casts the one root view to Toolbar for both
   * fields.
   */
  @NonNull
  public final Toolbar toolbar;

  private ScannerToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView scannerToolbarAdd,
      @NonNull ImageView scannerToolbarBack, @NonNull TextView scannerToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.scannerToolbarAdd = scannerToolbarAdd;
    this.scannerToolbarBack = scannerToolbarBack;
    this.scannerToolbarTitle = scannerToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    // The call has no arguments and is not static, so this is passed as the receiver; a supported
    // result replaces the stored root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        22273, new Class[0]);
    if (result.isSupported) {
      return (Toolbar) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ScannerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Each exit path below, including the patched early return, closes this tag with
    // AppMethodBeat.o and the same number.
    AppMethodBeat.i(3168);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 22270, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ScannerToolbarBinding patched = (ScannerToolbarBinding) result.result;
      AppMethodBeat.o(3168);
      return patched;
    }
    // Delegates with a null parent and no attach, so the inflated root gets no layout params from
    // a parent.
    ScannerToolbarBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3168);
    return binding;
  }

  @NonNull
  public static ScannerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3169);
    // The boolean travels as a Byte of 1 or 0 in the argument array, while the Class array still
    // lists boolean.class to describe the signature.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22271,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ScannerToolbarBinding patched = (ScannerToolbarBinding) result.result;
      AppMethodBeat.o(3169);
      return patched;
    }
    // With attachToRoot false, inflate returns the layout root instead of the parent but still
    // uses the parent to build layout params. Attaching by hand afterwards means bind always
    // receives the toolbar itself.
    View root = inflater.inflate(R.layout.scanner_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call is made on null.
    if (attachToParent) {
      parent.addView(root);
    }
    ScannerToolbarBinding binding = bind(root);
    AppMethodBeat.o(3169);
    return binding;
  }

  @NonNull
  public static ScannerToolbarBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3170);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 22272, new Class[]{View.class});
    if (result.isSupported) {
      ScannerToolbarBinding patched = (ScannerToolbarBinding) result.result;
      AppMethodBeat.o(3170);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first child that is
    // missing. For example, if only the back icon is absent, the add icon check passes and id then
    // holds R.id.scanner_toolbar_back.
    missingId: {
      id = R.id.scanner_toolbar_add;
      ImageView scannerToolbarAdd = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbarAdd == null) {
        break missingId;
      }

      id = R.id.scanner_toolbar_back;
      ImageView scannerToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbarBack == null) {
        break missingId;
      }

      id = R.id.scanner_toolbar_title;
      TextView scannerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbarTitle == null) {
        break missingId;
      }

      // The root is taken by a cast rather than looked up, so a root that is not a Toolbar fails
      // here with a ClassCastException instead of the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      ScannerToolbarBinding binding = new ScannerToolbarBinding((Toolbar) rootView,
          scannerToolbarAdd, scannerToolbarBack, scannerToolbarTitle, toolbar);
      AppMethodBeat.o(3170);
      return binding;
    }
    // getResourceName turns the numeric id into its full resource name for the message. This
    // String named missingId is separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The tag is closed before the throw so that i and o stay paired on the failure path too.
    AppMethodBeat.o(3170);
    throw e;
  }
}
