/*
 * Wraps the password-check layout, giving typed access to three AppCompatImageViews, three plain
 * Views and one TPI18nTextView under a LinearLayout root. Instances come from inflate, which
 * builds the tree and passes it on, or straight from bind. bind finds the seven children by ID in
 * a fixed order and throws a NullPointerException naming the first one missing. Each public method
 * except getRoot_2 first asks PatchProxy for a patched result and balances AppMethodBeat.i with
 * AppMethodBeat.o on each return and throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPasswordCheckViewBinding implements ViewBinding {
  /**
   * Static hook passed to each PatchProxy call; it is only read here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  /**
   * point1 to point3 are typed as plain View, so bind accepts any view class under those IDs.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final TPI18nTextView tv1;

  /**
   * Only bind calls this, and only once all seven lookups have succeeded, so every field is
   * non-null.
   */
  private LayoutPasswordCheckViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView iv2,
      @NonNull AppCompatImageView iv3, @NonNull View point1, @NonNull View point2,
      @NonNull View point3, @NonNull TPI18nTextView tv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66336);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5462,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66336);
      return patched;
    }
    // Returned through getRoot_2 so the View-typed and LinearLayout-typed accessors share one
    // object.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(66336);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66333);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5459,
        new Class[]{LayoutInflater.class}, LayoutPasswordCheckViewBinding.class);
    if (result.isSupported) {
      LayoutPasswordCheckViewBinding patched = (LayoutPasswordCheckViewBinding) result.result;
      AppMethodBeat.o(66333);
      return patched;
    }
    // Short form: no parent, no attach.
    LayoutPasswordCheckViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66333);
    return binding;
  }

  @NonNull
  public static LayoutPasswordCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66334);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 5460,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutPasswordCheckViewBinding.class);
    if (result.isSupported) {
      LayoutPasswordCheckViewBinding patched = (LayoutPasswordCheckViewBinding) result.result;
      AppMethodBeat.o(66334);
      return patched;
    }
    // Passing false keeps inflate returning the layout root; when attachToParent is true the root
    // is added by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_password_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutPasswordCheckViewBinding binding = bind(root);
    AppMethodBeat.o(66334);
    return binding;
  }

  @NonNull
  public static LayoutPasswordCheckViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66335);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5461,
        new Class[]{View.class}, LayoutPasswordCheckViewBinding.class);
    if (result.isSupported) {
      LayoutPasswordCheckViewBinding patched = (LayoutPasswordCheckViewBinding) result.result;
      AppMethodBeat.o(66335);
      return patched;
    }
    // Holds the ID of the current lookup so the error after the block can name it.
    int id;
    missingId: {
      // Checked in order iv1, iv2, iv3, point1, point2, point3, tv1; the first null ends the
      // search.
      id = R.id.iv1;
      AppCompatImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.point1;
      View point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = rootView.findViewById(id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TPI18nTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      LayoutPasswordCheckViewBinding binding = new LayoutPasswordCheckViewBinding((LinearLayout) rootView,
          iv1, iv2, iv3, point1, point2, point3, tv1);
      AppMethodBeat.o(66335);
      return binding;
    }
    // For instance, if only point2 is missing, id is R.id.point2 when the block is left, and the
    // thrown message is the fixed prefix followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66335);
    throw e;
  }
}
