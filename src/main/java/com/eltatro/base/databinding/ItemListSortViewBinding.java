/*
 * Binds the item_list_sort_view layout, a LinearLayout root holding an ImageView and a
 * TPI18nTextView, into one object whose fields give direct access to those views. inflate creates
 * the tree and passes it to bind, which looks up both children by id and throws if either is
 * absent. Each public method lets PatchProxy.proxy answer first and uses that answer only when
 * isSupported is set.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemListSortViewBinding implements ViewBinding {
  /**
   * Passed into every PatchProxy.proxy call of this class, together with a number that is distinct
   * for each method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TPI18nTextView tvTab;

  private ItemListSortViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTab,
                                  @NonNull TPI18nTextView tvTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(63671);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5282,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(63671);
      return patched;
    }
    // Goes through getRoot_2 to get the typed LinearLayout, and getRoot_2 reads the field with no
    // proxy step.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(63671);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemListSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(63668);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5279,
        new Class[]{LayoutInflater.class}, ItemListSortViewBinding.class);
    if (result.isSupported) {
      ItemListSortViewBinding patched = (ItemListSortViewBinding) result.result;
      AppMethodBeat.o(63668);
      return patched;
    }
    // Same as calling the three-argument form with a null parent and attachToParent false.
    ItemListSortViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(63668);
    return binding;
  }

  @NonNull
  public static ItemListSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(63669);
    // attachToParent travels in the argument array as a Byte of 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 5280,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemListSortViewBinding.class);
    if (result.isSupported) {
      ItemListSortViewBinding patched = (ItemListSortViewBinding) result.result;
      AppMethodBeat.o(63669);
      return patched;
    }
    // The inflater never attaches the root itself. When attachToParent is true, addView below does
    // the attaching, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_sort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemListSortViewBinding binding = bind(root);
    AppMethodBeat.o(63669);
    return binding;
  }

  @NonNull
  public static ItemListSortViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(63670);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5281,
        new Class[]{View.class}, ItemListSortViewBinding.class);
    if (result.isSupported) {
      ItemListSortViewBinding patched = (ItemListSortViewBinding) result.result;
      AppMethodBeat.o(63670);
      return patched;
    }
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing view decides the message. For example, if
      // iv_tab is found but tv_tab is not, id is R.id.tv_tab when the break happens.
      id = R.id.iv_tab;
      ImageView ivTab = rootView.findViewById(id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TPI18nTextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException even when
      // both children were found.
      ItemListSortViewBinding binding = new ItemListSortViewBinding((LinearLayout) rootView, ivTab, tvTab);
      AppMethodBeat.o(63670);
      return binding;
    }
    // Only a break reaches this point. The resource name of id is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // AppMethodBeat.o is called before the throw so that this exit is paired just like the normal
    // returns.
    AppMethodBeat.o(63670);
    throw e;
  }
}
