/*
 * Connects the dailog_ticket_details layout to typed fields for its close icon, item list and info
 * text. inflate creates the tree and passes it to bind, which finds each child under the
 * RelativeLayout root and builds the holder. Each public method first calls PatchProxy.proxy with
 * changeQuickRedirect, and a supported result returns early in place of the method's own work.
 * Every exit path closes with AppMethodBeat.o using the same number as that method's opening
 * AppMethodBeat.i call.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DailogTicketDetailsBinding implements ViewBinding {
  // Robust hot-fix hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTicketItems;

  @NonNull
  public final TextView tvTicketInfo;

  /**
   * Reached only from bind, which has already confirmed that every argument is non-null.
   */
  private DailogTicketDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTicketItems, @NonNull TextView tvTicketInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTicketItems = llTicketItems;
    this.tvTicketInfo = tvTicketInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(65932);
    // Flags this as an instance method with no arguments, so a registered patch can supply the
    // root view instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5058,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(65932);
      return patched;
    }
    // getRoot_2 returns the field typed as RelativeLayout, and this method hands it out as a plain
    // View.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(65932);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static DailogTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(65929);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5055,
        new Class[]{LayoutInflater.class}, DailogTicketDetailsBinding.class);
    if (result.isSupported) {
      DailogTicketDetailsBinding patched = (DailogTicketDetailsBinding) result.result;
      AppMethodBeat.o(65929);
      return patched;
    }
    // Delegates with a null parent and attach false, so the new root is neither attached nor given
    // layout params from a container.
    DailogTicketDetailsBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(65929);
    return binding;
  }

  @NonNull
  public static DailogTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(65930);
    // attachToParent is passed as a Byte because the argument array holds objects: true is 1,
    // false is 0.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5056,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DailogTicketDetailsBinding.class);
    if (result.isSupported) {
      DailogTicketDetailsBinding patched = (DailogTicketDetailsBinding) result.result;
      AppMethodBeat.o(65930);
      return patched;
    }
    // The parent is used only to build layout params here; attaching happens on the next lines,
    // and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dailog_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DailogTicketDetailsBinding binding = bind(root);
    AppMethodBeat.o(65930);
    return binding;
  }

  @NonNull
  public static DailogTicketDetailsBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(65931);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5057,
        new Class[]{View.class}, DailogTicketDetailsBinding.class);
    if (result.isSupported) {
      DailogTicketDetailsBinding patched = (DailogTicketDetailsBinding) result.result;
      AppMethodBeat.o(65931);
      return patched;
    }
    int id;
    // Each lookup first stores its ID in id, so a break reports the first missing view in the
    // order iv_close, ll_ticket_items, tv_ticket_info.
    missingId: {
      id = R.id.iv_close;
      // findViewById searches only below rootView, so an iv_close ID in other layouts does not
      // interfere; a match of the wrong class throws ClassCastException at this assignment.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_ticket_items;
      LinearLayout llTicketItems = rootView.findViewById(id);
      if (llTicketItems == null) {
        break missingId;
      }

      id = R.id.tv_ticket_info;
      TextView tvTicketInfo = rootView.findViewById(id);
      if (tvTicketInfo == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout root.
      DailogTicketDetailsBinding binding = new DailogTicketDetailsBinding((RelativeLayout) rootView,
          ivClose, llTicketItems, tvTicketInfo);
      AppMethodBeat.o(65931);
      return binding;
    }
    // Looks up the resource name for the ID that failed, giving a message such as one ending in
    // id/tv_ticket_info when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException error = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(65931);
    throw error;
  }
}
