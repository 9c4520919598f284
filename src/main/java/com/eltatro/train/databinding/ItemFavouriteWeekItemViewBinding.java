/*
 * Binds an item layout whose root is a RelativeLayout containing one TPI18nTextView, and exposes
 * both as public fields. Creation flows from inflate(inflater) to inflate(inflater, parent,
 * attach) to bind(root). bind casts the root, looks up tvMessage, and throws a
 * NullPointerException naming the id if that view is absent. Every public method first asks
 * PatchProxy for a result and returns it when isSupported is true. Each method brackets its body
 * with AppMethodBeat.i and o calls that carry the same number on every exit path.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemFavouriteWeekItemViewBinding implements ViewBinding {

  /**
   * Static field passed to each PatchProxy.proxy call in this class, together with that method's
   * own number and argument types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills this field by casting the root itself
   * instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout layoutCircular;

  @NonNull
  public final TPI18nTextView tvMessage;

  /**
   * Private, so instances come only from bind, which has already checked that tvMessage exists.
   */
  private ItemFavouriteWeekItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutCircular, @NonNull TPI18nTextView tvMessage) {
    this.rootView = rootView;
    this.layoutCircular = layoutCircular;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each exit from this method, including the proxy shortcut, calls AppMethodBeat.o with the
    // number passed here, so the i and o calls stay paired.
    AppMethodBeat.i(80293);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18613, new Class[0], View.class);
    if(proxy.isSupported){
    View root = (View)proxy.result;AppMethodBeat.o(80293);return root;}
    // Falls back to the typed getter; the RelativeLayout is returned widened to View.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(80293);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteWeekItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80290);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18610, new Class[]{LayoutInflater.class}, ItemFavouriteWeekItemViewBinding.class);
    if(proxy.isSupported){
    ItemFavouriteWeekItemViewBinding binding = (ItemFavouriteWeekItemViewBinding)proxy.result;AppMethodBeat.o(80290);return binding;}
    // Delegates with a null parent and no attach, so the returned root has no parent.
    ItemFavouriteWeekItemViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80290);
    return binding;
  }

  @NonNull
  public static ItemFavouriteWeekItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80291);
    // The boolean travels in the argument array as a Byte of 1 or 0, while the declared type list
    // gives Boolean.TYPE.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18611, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemFavouriteWeekItemViewBinding.class);
    if(proxy.isSupported){
    ItemFavouriteWeekItemViewBinding binding = (ItemFavouriteWeekItemViewBinding)proxy.result;AppMethodBeat.o(80291);return binding;}
    // Inflates with attachToRoot false even when attaching; the actual attach is done by addView
    // below. If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_favourite_week_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemFavouriteWeekItemViewBinding binding = bind(root);
    AppMethodBeat.o(80291);
    return binding;
  }

  @NonNull
  public static ItemFavouriteWeekItemViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80292);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18612, new Class[]{View.class}, ItemFavouriteWeekItemViewBinding.class);
    if(proxy.isSupported){
    ItemFavouriteWeekItemViewBinding binding = (ItemFavouriteWeekItemViewBinding)proxy.result;AppMethodBeat.o(80292);return binding;}

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout layoutCircular = (RelativeLayout) rootView;

      id = R.id.tvMessage;
      TPI18nTextView tvMessage = rootView.findViewById(id);
      // A null result jumps past the constructor to the code after the block, where id is turned
      // into its resource name.
      if (tvMessage == null) {
        break missingId;
      }

      ItemFavouriteWeekItemViewBinding binding = new ItemFavouriteWeekItemViewBinding((RelativeLayout) rootView,
          layoutCircular, tvMessage);
          AppMethodBeat.o(80292);
          return binding;
    }
    // Example: if tvMessage is absent, id still holds R.id.tvMessage, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(80292);
    throw nullPointerException;
  }
}
