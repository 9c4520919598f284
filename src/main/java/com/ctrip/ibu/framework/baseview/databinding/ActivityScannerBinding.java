/*
 * Binds the scanner screen layout to typed fields. `inflate` loads `R.layout.activity_scanner`,
 * adds it to a parent if asked, and passes the root to `bind`. `bind` finds each of the five
 * required child views and builds the binding through the private constructor; `getRoot` returns
 * the `FrameLayout` root. Each public method first calls `PatchProxy.proxy` with the shared static
 * `changeQuickRedirect`. When the result reports `isSupported`, that result is returned in place
 * of the method body. A missing child view makes `bind` throw a `NullPointerException` naming the
 * resource, so a binding is only built once every field has been found.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUToolbar;
import com.ctrip.ibu.localization.shark.widget.I18nCheckedTextView;
import com.ctrip.ibu.qrcode.view.ViewfinderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final I18nCheckedTextView chAlbum;

  @NonNull
  public final I18nCheckedTextView chLight;

  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final IBUToolbar toolbar;

  @NonNull
  public final ViewfinderView viewfinderContent;

  private ActivityScannerBinding(@NonNull FrameLayout rootView,
      @NonNull I18nCheckedTextView chAlbum, @NonNull I18nCheckedTextView chLight,
      @NonNull SurfaceView scannerView, @NonNull IBUToolbar toolbar,
      @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.chAlbum = chAlbum;
    this.chLight = chLight;
    this.scannerView = scannerView;
    this.toolbar = toolbar;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Passes an empty argument array and this instance. Only when `isSupported` is set is the
    // proxied result cast and returned instead of `rootView`.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5989, new Class[0]);
    if (proxyResult.isSupported) {
        return (FrameLayout) proxyResult.result;
    }

    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5986, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
        return (ActivityScannerBinding) proxyResult.result;
    }

    // Delegates with a null parent and no attach, so the root is inflated with no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` is boxed as a `Byte` of 1 or 0 because the argument array holds objects.
    // The class array still declares `boolean.class` for that slot.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5987, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported) {
        return (ActivityScannerBinding) proxyResult.result;
    }

    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it. Attaching happens separately below, which means `attachToParent` true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5988, new Class[]{View.class});
    if (proxyResult.isSupported) {
        return (ActivityScannerBinding) proxyResult.result;
    }

    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each lookup sets `id` before searching, so breaking out of this labeled block leaves `id`
    // pointing at the view that was not found. Falling through to the return means all five
    // lookups succeeded.
    missingId: {
      // chAlbum and chLight take their ids from the baseview R class, and the other views from
      // com.eltatro.train.R.
      id = com.ctrip.ibu.framework.baseview.R.id.chAlbum;
      // `findChildViewById` searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      I18nCheckedTextView chAlbum = ViewBindings.findChildViewById(rootView, id);
      if (chAlbum == null) {
        break missingId;
      }

      id = com.ctrip.ibu.framework.baseview.R.id.chLight;
      I18nCheckedTextView chLight = ViewBindings.findChildViewById(rootView, id);
      if (chLight == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IBUToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      ViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderContent == null) {
        break missingId;
      }

      // The root must be a `FrameLayout`, otherwise this cast throws `ClassCastException`.
      return new ActivityScannerBinding((FrameLayout) rootView, chAlbum, chLight, scannerView,
          toolbar, viewfinderContent);
    }
    // Converts the failing id into its full resource name, of the form `package:id/name`, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
