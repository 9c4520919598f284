/*
 * Wraps the inflated account member card layout, a ConstraintLayout root holding the premium and
 * points sections, and exposes its views as final fields. Both inflate overloads end in bind,
 * which looks up each required child by ID and builds the object only if every one is found. A
 * missing child stops the lookup at that ID, and bind throws a NullPointerException naming it.
 * Every method first offers its call to PatchProxy and returns that result instead when the proxy
 * marks it as supported.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.IntegralTextSwitcher;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.common.business.account.view.MarqueeView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAccountMemberViewV2Binding implements ViewBinding {
  /**
   * Static hook that every PatchProxy.proxy call in this class receives. When the returned result
   * has isSupported set, the method returns that result and its own body does not run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * This is the same object as layoutContainer, because bind passes the cast root view for both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TPIconFontView icPremiumRights;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView memberBadge;

  @NonNull
  public final LinearLayout memberPointsArea;

  @NonNull
  public final LinearLayout memberPremiumArea;

  @NonNull
  public final MarqueeView mvPremiumMsg;

  @NonNull
  public final IntegralTextSwitcher tsPointNum;

  @NonNull
  public final TPI18nTextView tvInformation;

  @NonNull
  public final TPI18nTextView tvPointText;

  @NonNull
  public final TPI18nTextView tvTitle;

  @NonNull
  public final View vPointLine;

  /**
   * Private, so instances come only from bind, and only after every child view has been found. No
   * field is ever null.
   */
  private LayoutAccountMemberViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TPIconFontView icPremiumRights, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout layoutContainer, @NonNull ImageView memberBadge,
      @NonNull LinearLayout memberPointsArea, @NonNull LinearLayout memberPremiumArea,
      @NonNull MarqueeView mvPremiumMsg, @NonNull IntegralTextSwitcher tsPointNum,
      @NonNull TPI18nTextView tvInformation, @NonNull TPI18nTextView tvPointText,
      @NonNull TPI18nTextView tvTitle, @NonNull View vPointLine) {
    this.rootView = rootView;
    this.icPremiumRights = icPremiumRights;
    this.ivRight = ivRight;
    this.layoutContainer = layoutContainer;
    this.memberBadge = memberBadge;
    this.memberPointsArea = memberPointsArea;
    this.memberPremiumArea = memberPremiumArea;
    this.mvPremiumMsg = mvPremiumMsg;
    this.tsPointNum = tsPointNum;
    this.tvInformation = tvInformation;
    this.tvPointText = tvPointText;
    this.tvTitle = tvTitle;
    this.vPointLine = vPointLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Unlike the static methods, getRoot has no AppMethodBeat enter/exit pair. It is proxied with
    // this as the receiver rather than null.
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[0], this,
        changeQuickRedirect, false, 30164, new Class[0]);
    if (pactchResult.isSupported) {
      return (ConstraintLayout)pactchResult.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutAccountMemberViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Each AppMethodBeat.i here is matched by an AppMethodBeat.o with the same number on every
    // exit path, including the patched return.
    AppMethodBeat.i(10352);
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 30161, new Class[]{LayoutInflater.class});
    if (pactchResult.isSupported) {
      LayoutAccountMemberViewV2Binding patched = (LayoutAccountMemberViewV2Binding)pactchResult.result;
      AppMethodBeat.o(10352);
      return patched;
    }
    // Same as calling the three-argument overload with no parent and attachToParent false, so the
    // returned root has no parent and no parent-derived layout params.
    LayoutAccountMemberViewV2Binding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10352);
    return binding;
  }

  @NonNull
  public static LayoutAccountMemberViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10353);
    // The boolean argument is boxed as a Byte, 1 for true and 0 for false, for the Object array.
    // Its declared type is still given as boolean.class.
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent == true ? (byte) 1:(byte) 0)}, null,
        changeQuickRedirect, true, 30162, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (pactchResult.isSupported) {
      LayoutAccountMemberViewV2Binding patched = (LayoutAccountMemberViewV2Binding)pactchResult.result;
      AppMethodBeat.o(10353);
      return patched;
    }
    // The view is always inflated with attachToRoot false, so inflate returns the layout's own
    // root rather than the parent. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_account_member_view_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutAccountMemberViewV2Binding binding =  bind(root);
    AppMethodBeat.o(10353);
        return binding;
  }

  @NonNull
  public static LayoutAccountMemberViewV2Binding bind(@NonNull View rootView) {
    AppMethodBeat.i(10354);
    PatchProxyResult pactchResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 30163, new Class[]{View.class});
    if (pactchResult.isSupported) {
      LayoutAccountMemberViewV2Binding patched = (LayoutAccountMemberViewV2Binding)pactchResult.result;
      AppMethodBeat.o(10354);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before its lookup. A break therefore leaves id holding the first ID in
    // this order that was not found, and that ID is the one reported below.
    missingId: {
      id = R.id.ic_premium_rights;
      TPIconFontView icPremiumRights = ViewBindings.findChildViewById(rootView, id);
      if (icPremiumRights == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The root view itself serves as the layout container.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.memberBadge;
      ImageView memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.member_points_area;
      LinearLayout memberPointsArea = ViewBindings.findChildViewById(rootView, id);
      if (memberPointsArea == null) {
        break missingId;
      }

      id = R.id.member_premium_area;
      LinearLayout memberPremiumArea = ViewBindings.findChildViewById(rootView, id);
      if (memberPremiumArea == null) {
        break missingId;
      }

      id = R.id.mv_premium_msg;
      MarqueeView mvPremiumMsg = ViewBindings.findChildViewById(rootView, id);
      if (mvPremiumMsg == null) {
        break missingId;
      }

      id = R.id.ts_point_num;
      IntegralTextSwitcher tsPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tsPointNum == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TPI18nTextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_point_text;
      TPI18nTextView tvPointText = ViewBindings.findChildViewById(rootView, id);
      if (tvPointText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_point_line;
      View vPointLine = ViewBindings.findChildViewById(rootView, id);
      if (vPointLine == null) {
        break missingId;
      }

      // layoutContainer fills both the rootView and layoutContainer parameters, so getRoot() and
      // the layoutContainer field refer to one view.
      LayoutAccountMemberViewV2Binding binding =  new LayoutAccountMemberViewV2Binding(layoutContainer, icPremiumRights,
          ivRight, layoutContainer, memberBadge, memberPointsArea, memberPremiumArea, mvPremiumMsg,
          tsPointNum, tvInformation, tvPointText, tvTitle, vPointLine);
      AppMethodBeat.o(10354);
      return binding;
    }
    // Example: if ic_premium_rights and iv_right exist but memberBadge does not, id still holds
    // R.id.memberBadge. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException binding =  new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The matching AppMethodBeat.o runs before the throw, so the enter/exit pair stays balanced on
    // the failure path too.
    AppMethodBeat.o(10354);
      throw binding;
  }
}
