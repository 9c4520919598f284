/*
 * Binds the collect-ticket layout's root and its two required views: a LinearLayout for the code
 * list and a tip message text view. The entry path matches the about-us binding. inflate(inflater)
 * forwards with no parent, the three-argument inflate attaches only on request, and bind performs
 * the checked lookups. A missing view ends bind with a NullPointerException naming its resource.
 * Every method first gives PatchProxy the chance to supply the result.
 */
package com.eltatro.common.databinding;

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
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Both fields are final and set only through the private constructor, which bind calls.
 */
public final class ActivityCollectTicketBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the code list; this class only holds the reference.
   */
  @NonNull
  public final LinearLayout layoutCodeList;

  @NonNull
  public final TPI18nTextView tvTipMessage;

  private ActivityCollectTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCodeList, @NonNull TPI18nTextView tvTipMessage) {
    this.rootView = rootView;
    this.layoutCodeList = layoutCodeList;
    this.tvTipMessage = tvTipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    AppMethodBeat.i(73459);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14506, new Class[0], View.class);
    if (result.isSupported) {
      LinearLayout patched = (LinearLayout) result.result;
      AppMethodBeat.o(73459);
      return patched;
    }
    AppMethodBeat.o(73459);
    // Returns the root captured when bind built the instance.
    return rootView;
  }

  @NonNull
  public static ActivityCollectTicketBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(73456);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14503, new Class[]{LayoutInflater.class}, ActivityCollectTicketBinding.class);
    if (result.isSupported) {
      ActivityCollectTicketBinding patched = (ActivityCollectTicketBinding) result.result;
      AppMethodBeat.o(73456);
      return patched;
    }
    // Delegates with a null parent and no attach, so the result is detached.
    ActivityCollectTicketBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(73456);
    return binding;
  }

  @NonNull
  public static ActivityCollectTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(73457);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14504, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityCollectTicketBinding.class);
    if (result.isSupported) {
      ActivityCollectTicketBinding patched = (ActivityCollectTicketBinding) result.result;
      AppMethodBeat.o(73457);
      return patched;
    }
    // Always inflated detached; attaching is left to the addView step.
    View root = inflater.inflate(R.layout.activity_collect_ticket, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    ActivityCollectTicketBinding binding = bind(root);
    AppMethodBeat.o(73457);
    return binding;
  }

  @NonNull
  public static ActivityCollectTicketBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(73458);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14505, new Class[]{View.class}, ActivityCollectTicketBinding.class);
    if (result.isSupported) {
      ActivityCollectTicketBinding patched = (ActivityCollectTicketBinding) result.result;
      AppMethodBeat.o(73458);
      return patched;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // layout_code_list is checked before tv_tip_message, so if both are missing only
    // layout_code_list is named.
    missingId: {
      id = R.id.layout_code_list;
      LinearLayout layoutCodeList = rootView.findViewById(id);
      if (layoutCodeList == null) {
        break missingId;
      }

      id = R.id.tv_tip_message;
      TPI18nTextView tvTipMessage = rootView.findViewById(id);
      if (tvTipMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one.
      ActivityCollectTicketBinding binding = new ActivityCollectTicketBinding((LinearLayout) rootView, layoutCodeList, tvTipMessage);
      AppMethodBeat.o(73458);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit mark is closed before the throw, matching the entry mark at the top.
    AppMethodBeat.o(73458);
    throw exception;
  }
}
