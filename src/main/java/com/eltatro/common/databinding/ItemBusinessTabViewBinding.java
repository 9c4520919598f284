/*
 * Binds R.layout.item_business_tab_view to an object holding its LinearLayout root and five
 * children: an arrow image, a subtitle text, a tab content container, an icon-font view and a
 * ViewFlipper. Creation flows from inflate(inflater) to inflate(inflater, parent, attach), which
 * inflates the layout and hands the root to bind. bind checks each child by ID in turn and builds
 * the instance only when all five are present. Each public method except getRoot_2 defers to
 * PatchProxy's result when it reports isSupported, and brackets its exits with matching
 * AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemBusinessTabViewBinding implements ViewBinding {

  /**
   * Static redirect passed to each PatchProxy.proxy call; it is shared across instances rather
   * than held per binding.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView selectArrow;

  @NonNull
  public final TPI18nTextView subTitle;

  @NonNull
  public final RelativeLayout tabContent;

  @NonNull
  public final TPIconFontView tabIcon;

  @NonNull
  public final ViewFlipper tabMessageVf;

  /**
   * Private; bind is the only caller, and it passes the root already cast to LinearLayout.
   */
  private ItemBusinessTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView selectArrow, @NonNull TPI18nTextView subTitle,
      @NonNull RelativeLayout tabContent, @NonNull TPIconFontView tabIcon,
      @NonNull ViewFlipper tabMessageVf) {
    this.rootView = rootView;
    this.selectArrow = selectArrow;
    this.subTitle = subTitle;
    this.tabContent = tabContent;
    this.tabIcon = tabIcon;
    this.tabMessageVf = tabMessageVf;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75760);
    // Unlike the static methods, this passes the instance as target and false as the static flag,
    // with no arguments.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14282, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View) proxyResult.result;
      AppMethodBeat.o(75760);
      return result;
    }
    // Same object as getRoot_2, widened to View for the ViewBinding contract.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(75760);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75757);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14279, new Class[]{LayoutInflater.class}, ItemBusinessTabViewBinding.class);
    if (proxyResult.isSupported) {
      ItemBusinessTabViewBinding result = (ItemBusinessTabViewBinding) proxyResult.result;
      AppMethodBeat.o(75757);
      return result;
    }
    // Inflates detached with no parent, leaving the caller to add the root to a hierarchy.
    ItemBusinessTabViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75757);
    return binding;
  }

  @NonNull
  public static ItemBusinessTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75758);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14280, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemBusinessTabViewBinding.class);
    if (proxyResult.isSupported) {
      ItemBusinessTabViewBinding result = (ItemBusinessTabViewBinding) proxyResult.result;
      AppMethodBeat.o(75758);
      return result;
    }
    View root = inflater.inflate(R.layout.item_business_tab_view, parent, false);
    // addView runs after inflating with attach set to false, so the root is added once. A null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ItemBusinessTabViewBinding binding = bind(root);
    AppMethodBeat.o(75758);
    return binding;
  }

  @NonNull
  public static ItemBusinessTabViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75759);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14281, new Class[]{View.class}, ItemBusinessTabViewBinding.class);
    if(proxyResult.isSupported) {
      ItemBusinessTabViewBinding result = (ItemBusinessTabViewBinding)proxyResult.result;
      AppMethodBeat.o(75759);
      return result;
    } else {
      // Five lookups run in the order select_arrow, sub_title, tab_content, tab_icon,
      // tab_message_vf. Each nested check stops at the first null, leaving id set to that view's
      // ID.
      int id;
      AppCompatImageView selectArrow;
      id = R.id.select_arrow;
      selectArrow = rootView.findViewById(R.id.select_arrow);
      if(selectArrow != null) {
        TPI18nTextView subTitle;
        id = R.id.sub_title;
        subTitle = rootView.findViewById(R.id.sub_title);
        if(subTitle != null) {
          RelativeLayout tabContent;
          id = R.id.tab_content;
          tabContent = rootView.findViewById(R.id.tab_content);
          if(tabContent != null) {
            TPIconFontView tabIcon;
            id = R.id.tab_icon;
            tabIcon = rootView.findViewById(R.id.tab_icon);
            if(tabIcon != null) {
              ViewFlipper tabMessageVf;
              id = R.id.tab_message_vf;
              tabMessageVf = rootView.findViewById(R.id.tab_message_vf);
              if(tabMessageVf != null) {
                // Casting to LinearLayout requires the layout's root to be a LinearLayout; any
                // other root type throws ClassCastException.
                ItemBusinessTabViewBinding binding = new ItemBusinessTabViewBinding((LinearLayout)rootView, selectArrow, subTitle, tabContent, tabIcon, tabMessageVf);
                AppMethodBeat.o(75759);
                return binding;
              }
            }
          }
        }
      }

      // Example: with select_arrow, sub_title and tab_content found but tab_icon absent, id holds
      // R.id.tab_icon. tab_message_vf is then never looked up, so the message names only tab_icon.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(75759);
      throw exception;
    }
  }
}
