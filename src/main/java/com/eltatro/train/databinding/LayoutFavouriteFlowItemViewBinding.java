/*
 * Binds the inflated favourite flow item layout to typed fields for its LinearLayout root, a View
 * and a TPI18nTextView. Callers either use one of the two inflate overloads, which both end in
 * bind, or call bind on a view they already hold. Each method except the constructor and getRoot_2
 * first asks PatchProxy for a replacement and returns that result when it reports support.
 * AppMethodBeat.i and AppMethodBeat.o bracket those methods with one number per method, on every
 * return and throw.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteFlowItemViewBinding implements ViewBinding {
  /**
   * Static, so it is shared by all instances, and it is passed to each PatchProxy.proxy call in
   * this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final View tabInde;

  @NonNull
  public final TPI18nTextView tvMessage;

  private LayoutFavouriteFlowItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull View tabInde,
      @NonNull TPI18nTextView tvMessage) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tabInde = tabInde;
    this.tvMessage = tvMessage;
  }

  /**
   * Meets the ViewBinding contract with a View return type; without a supported replacement it
   * delegates to getRoot_2.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(80345);
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18665,
            new Class[0], View.class);
    // A supported proxy result skips the body, but AppMethodBeat.o is still called so the i/o pair
    // stays balanced.
    if (proxyResult.isSupported) {
      View result = (View) proxyResult.result;
      AppMethodBeat.o(80345);
      return result;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(80345);
    return root;
  }

  /**
   * Returns the root with its concrete LinearLayout type and bypasses both PatchProxy and
   * AppMethodBeat.
   */
  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutFavouriteFlowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80342);
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18662,
            new Class[]{LayoutInflater.class}, LayoutFavouriteFlowItemViewBinding.class);
    if (proxyResult.isSupported) {
      LayoutFavouriteFlowItemViewBinding result =
          (LayoutFavouriteFlowItemViewBinding) proxyResult.result;
      AppMethodBeat.o(80342);
      return result;
    }
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // container.
    LayoutFavouriteFlowItemViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80342);
    return binding;
  }

  @NonNull
  public static LayoutFavouriteFlowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80343);
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 18663,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutFavouriteFlowItemViewBinding.class);
    if (proxyResult.isSupported) {
      LayoutFavouriteFlowItemViewBinding result =
          (LayoutFavouriteFlowItemViewBinding) proxyResult.result;
      AppMethodBeat.o(80343);
      return result;
    }
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // and still return the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_favourite_flow_item_view, parent, false);
    // attachToParent true requires a non-null parent; a null parent makes this addView call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFavouriteFlowItemViewBinding binding = bind(root);
    AppMethodBeat.o(80343);
    return binding;
  }

  @NonNull
  public static LayoutFavouriteFlowItemViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80344);
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18664,
            new Class[]{View.class}, LayoutFavouriteFlowItemViewBinding.class);
    if (proxyResult.isSupported) {
      LayoutFavouriteFlowItemViewBinding result =
          (LayoutFavouriteFlowItemViewBinding) proxyResult.result;
      AppMethodBeat.o(80344);
      return result;
    }
    // Holds the id of the latest lookup so the code after the labeled block can name the view that
    // was missing.
    int id;
    missingId:
    {
      // Cannot be missing, but throws ClassCastException when the root is not a LinearLayout.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.tab_inde;
      View tabInde = rootView.findViewById(id);
      if (tabInde == null) {
        // Leaves the block with id still equal to R.id.tab_inde.
        break missingId;
      }

      id = R.id.tv_message;
      TPI18nTextView tvMessage = (TPI18nTextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      LayoutFavouriteFlowItemViewBinding binding = new LayoutFavouriteFlowItemViewBinding(
          (LinearLayout) rootView, layoutContent, tabInde, tvMessage);
      AppMethodBeat.o(80344);
      return binding;
    }
    // Reached only through a break; for example, if tab_inde is found but tv_message is not, id
    // equals R.id.tv_message and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace before throwing so the failure path stays balanced too.
    AppMethodBeat.o(80344);
    throw exception;
  }
}
