/*
 * Wraps an inflated layout_after_login_view layout with a ConstraintLayout root and exposes twelve
 * required descendants: three icon-font views, two TPI18nTextView labels, an ImageView, four
 * ConstraintLayout areas and two views typed only as View. inflate() delegates to
 * inflate(inflater, null, false), which inflates and optionally attaches the root before handing
 * it to bind. bind looks the twelve views up in a fixed order and either builds the binding or
 * throws naming the first missing id. Each static method can be replaced by a PatchProxy result,
 * and every exit closes its AppMethodBeat trace.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAfterLoginViewBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, both the static factories
     * and getRoot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TPIconFontView iconTitleEdit;

    @NonNull
    public final ConstraintLayout imArea;

    @NonNull
    public final TPIconFontView imIcon;

    @NonNull
    public final TPI18nTextView imIconNum;

    @NonNull
    public final ImageView ivTpStar;

    @NonNull
    public final ConstraintLayout leftArea;

    @NonNull
    public final ConstraintLayout messageArea;

    @NonNull
    public final TPIconFontView messageIcon;

    /**
     * Typed as View, so the layout may use any view class for this id without breaking the
     * binding.
     */
    @NonNull
    public final View messageRedDot;

    @NonNull
    public final ConstraintLayout rightArea;

    @NonNull
    public final TPI18nTextView tvAfterTitle;

    @NonNull
    public final View viewEditNameContainer;

    /**
     * Parameter order must match the call in bind; several parameters share a type (three
     * TPIconFontView, four ConstraintLayout), so swapping two of them would still compile but wire
     * fields to the wrong views.
     */
    private LayoutAfterLoginViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TPIconFontView iconTitleEdit, @NonNull ConstraintLayout imArea,
            @NonNull TPIconFontView imIcon, @NonNull TPI18nTextView imIconNum,
            @NonNull ImageView ivTpStar, @NonNull ConstraintLayout leftArea,
            @NonNull ConstraintLayout messageArea, @NonNull TPIconFontView messageIcon,
            @NonNull View messageRedDot, @NonNull ConstraintLayout rightArea,
            @NonNull TPI18nTextView tvAfterTitle, @NonNull View viewEditNameContainer) {
        this.rootView = rootView;
        this.iconTitleEdit = iconTitleEdit;
        this.imArea = imArea;
        this.imIcon = imIcon;
        this.imIconNum = imIconNum;
        this.ivTpStar = ivTpStar;
        this.leftArea = leftArea;
        this.messageArea = messageArea;
        this.messageIcon = messageIcon;
        this.messageRedDot = messageRedDot;
        this.rightArea = rightArea;
        this.tvAfterTitle = tvAfterTitle;
        this.viewEditNameContainer = viewEditNameContainer;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutAfterLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10370);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30185, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutAfterLoginViewBinding patched = (LayoutAfterLoginViewBinding) proxyResult.result;
            AppMethodBeat.o(10370);
            return patched;
        }
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        LayoutAfterLoginViewBinding layoutAfterLoginViewBinding = inflate(inflater, null, false);
        AppMethodBeat.o(10370);
        return layoutAfterLoginViewBinding;
    }

    @NonNull
    public static LayoutAfterLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10371);
        // The boolean goes into the argument array as a Byte of 1 or 0, while the type list
        // declares Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30186, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutAfterLoginViewBinding patched = (LayoutAfterLoginViewBinding) proxyResult.result;
            AppMethodBeat.o(10371);
            return patched;
        }
        // Always inflates unattached and adds the root afterwards; attachToParent true with a null
        // parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.layout_after_login_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutAfterLoginViewBinding layoutAfterLoginViewBinding = bind(root);
        AppMethodBeat.o(10371);
        return layoutAfterLoginViewBinding;
    }

    @NonNull
    public static LayoutAfterLoginViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10372);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30187, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutAfterLoginViewBinding patched = (LayoutAfterLoginViewBinding) proxyResult.result;
            AppMethodBeat.o(10372);
            return patched;
        }
    // Each lookup records its id so the exception names the missing view.
    int id;
    // Lookups stop at the first null, so id holds the first missing view in this order; if both
    // im_area and message_icon are absent, the exception names only im_area.
    missingId: {
      id = R.id.icon_title_edit;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view matches the id.
      TPIconFontView iconTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleEdit == null) {
        break missingId;
      }

      id = R.id.im_area;
      ConstraintLayout imArea = ViewBindings.findChildViewById(rootView, id);
      if (imArea == null) {
        break missingId;
      }

      id = R.id.im_icon;
      TPIconFontView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_icon_num;
      TPI18nTextView imIconNum = ViewBindings.findChildViewById(rootView, id);
      if (imIconNum == null) {
        break missingId;
      }

      id = R.id.iv_tp_star;
      ImageView ivTpStar = ViewBindings.findChildViewById(rootView, id);
      if (ivTpStar == null) {
        break missingId;
      }

      id = R.id.left_area;
      ConstraintLayout leftArea = ViewBindings.findChildViewById(rootView, id);
      if (leftArea == null) {
        break missingId;
      }

      id = R.id.message_area;
      ConstraintLayout messageArea = ViewBindings.findChildViewById(rootView, id);
      if (messageArea == null) {
        break missingId;
      }

      id = R.id.message_icon;
      TPIconFontView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_red_dot;
      View messageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (messageRedDot == null) {
        break missingId;
      }

      id = R.id.right_area;
      ConstraintLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.tv_after_title;
      TPI18nTextView tvAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTitle == null) {
        break missingId;
      }

      id = R.id.view_edit_name_container;
      View viewEditNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewEditNameContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout; each
      // lookup also relies on the found view having the declared type.
      LayoutAfterLoginViewBinding binding = new LayoutAfterLoginViewBinding((ConstraintLayout) rootView, iconTitleEdit, imArea,
          imIcon, imIconNum, ivTpStar, leftArea, messageArea, messageIcon, messageRedDot,
          rightArea, tvAfterTitle, viewEditNameContainer);
      AppMethodBeat.o(10372);
      return binding;
    }
    // getResourceName gives the full name, such as "<package>:id/im_area", which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the trace before throwing, so a failed bind still records its exit.
        AppMethodBeat.o(10372);
        throw e;
  }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot makes no trace calls; unless patched, it returns the same root as getRootView,
        // typed as View.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30188, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }
}
