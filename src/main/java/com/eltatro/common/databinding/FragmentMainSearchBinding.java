/*
 * Gives typed access to eleven child views of the home search layout and to its RelativeLayout
 * root. Both inflate overloads end in bind, which looks up every child by id in a fixed order.
 * bind then builds the instance through the private constructor, or throws a NullPointerException
 * that names the first missing id. Each method except getRootLayout lets PatchProxy answer first,
 * and it pairs every AppMethodBeat entry with an exit on each return or throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.common.R;
import com.eltatro.common.business.home.view.TPBusinessTabView;
import com.eltatro.common.business.home.view.TPHomeActivityView;
import com.eltatro.common.business.home.view.TPIndexMainView;
import com.eltatro.common.business.home.view.TPNoticeView;
import com.eltatro.common.business.home.view.TPStationView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * ClassName: FragmentMainSearchBinding
 * com.eltatro.common.databinding
 */
public final class FragmentMainSearchBinding implements ViewBinding {
  // Robust hotfix hook; when a patch is installed, calls are redirected through PatchProxy
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed as RelativeLayout to match the cast in bind; a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TPBusinessTabView businessTabView;

  @NonNull
  public final FrameLayout flMainContent;

  @NonNull
  public final TPHomeActivityView homeActivityView;

  @NonNull
  public final TPIndexMainView indexMainView;

  /**
   * findViewById is generic, so bind's assignment to this type casts implicitly. If a different
   * widget sits under that id, the error is a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final AppCompatImageView llTopBar;

  @NonNull
  public final TPNoticeView noticeView;

  @NonNull
  public final AppCompatImageView rcEnterLeft;

  @NonNull
  public final TPIconFontView rcEnterRight;

  @NonNull
  public final LinearLayout rcListEnter;

  @NonNull
  public final NestedScrollView scrollSearchContent;

  @NonNull
  public final TPStationView stationView;

  /**
   * Private and reached only from bind after every argument has been checked for null; it stores
   * the references and does nothing else.
   */
  private FragmentMainSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TPBusinessTabView businessTabView, @NonNull FrameLayout flMainContent,
      @NonNull TPHomeActivityView homeActivityView, @NonNull TPIndexMainView indexMainView,
      @NonNull AppCompatImageView llTopBar, @NonNull TPNoticeView noticeView,
      @NonNull AppCompatImageView rcEnterLeft, @NonNull TPIconFontView rcEnterRight,
      @NonNull LinearLayout rcListEnter, @NonNull NestedScrollView scrollSearchContent,
      @NonNull TPStationView stationView) {
    this.rootView = rootView;
    this.businessTabView = businessTabView;
    this.flMainContent = flMainContent;
    this.homeActivityView = homeActivityView;
    this.indexMainView = indexMainView;
    this.llTopBar = llTopBar;
    this.noticeView = noticeView;
    this.rcEnterLeft = rcEnterLeft;
    this.rcEnterRight = rcEnterRight;
    this.rcListEnter = rcListEnter;
    this.scrollSearchContent = scrollSearchContent;
    this.stationView = stationView;
  }

  /**
   * Returns the stored root as a View, unless a patch supplies its own result first.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75740);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14262, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View view = (View) proxyResult.result;
      AppMethodBeat.o(75740);
      return view;
    }
    RelativeLayout rootLayout = getRootLayout();
    AppMethodBeat.o(75740);
    return rootLayout;
  }

  /**
   * Unhooked accessor that keeps the RelativeLayout type, so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false), leaving the new tree unattached and without
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75737);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14259, new Class[]{LayoutInflater.class}, FragmentMainSearchBinding.class);
    if (proxyResult.isSupported) {
      FragmentMainSearchBinding fragmentMainSearchBinding = (FragmentMainSearchBinding) proxyResult.result;
      AppMethodBeat.o(75737);
      return fragmentMainSearchBinding;
    }
    FragmentMainSearchBinding fragmentMainSearchBindingInflate = inflate(inflater, null, false);
    AppMethodBeat.o(75737);
    return fragmentMainSearchBindingInflate;
  }

  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75738);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14260, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentMainSearchBinding.class);
    if (proxyResult.isSupported) {
      FragmentMainSearchBinding fragmentMainSearchBinding = (FragmentMainSearchBinding) proxyResult.result;
      AppMethodBeat.o(75738);
      return fragmentMainSearchBinding;
    }
    // attachToRoot is always false here. The parent, when given, only shapes the root's layout
    // params, and the return value stays the inflated root that bind expects.
    View root = inflater.inflate(R.layout.layout_7f0b01f1_app, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentMainSearchBinding fragmentMainSearchBindingBind = bind(root);
    AppMethodBeat.o(75738);
    return fragmentMainSearchBindingBind;
  }

  @NonNull
  public static FragmentMainSearchBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75739);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14261, new Class[]{View.class}, FragmentMainSearchBinding.class);
    if (proxyResult.isSupported) {
      FragmentMainSearchBinding fragmentMainSearchBinding = (FragmentMainSearchBinding) proxyResult.result;
      AppMethodBeat.o(75739);
      return fragmentMainSearchBinding;
    }
    // id tracks the lookup in progress, so a break out of the labeled block leaves it naming the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.businessTabView;
      TPBusinessTabView businessTabView = rootView.findViewById(R.id.businessTabView);
      if (businessTabView == null) {
        break missingId;
      }

      id = R.id.flMainContent;
      FrameLayout flMainContent = rootView.findViewById(R.id.flMainContent);
      if (flMainContent == null) {
        break missingId;
      }

      id = R.id.homeActivityView;
      TPHomeActivityView homeActivityView = rootView.findViewById(R.id.homeActivityView);
      if (homeActivityView == null) {
        break missingId;
      }

      id = R.id.indexMainView;
      TPIndexMainView indexMainView = rootView.findViewById(R.id.indexMainView);
      if (indexMainView == null) {
        break missingId;
      }

      // Ids in bind may be snake case, as here, while the field is camel case. The error message
      // shows the resource name, not the field name.
      id = R.id.ll_top_bar;
      AppCompatImageView llTopBar = rootView.findViewById(R.id.ll_top_bar);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.noticeView;
      TPNoticeView noticeView = rootView.findViewById(R.id.noticeView);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.rc_enter_left;
      AppCompatImageView rcEnterLeft = rootView.findViewById(R.id.rc_enter_left);
      if (rcEnterLeft == null) {
        break missingId;
      }

      id = R.id.rc_enter_right;
      TPIconFontView rcEnterRight = rootView.findViewById(R.id.rc_enter_right);
      if (rcEnterRight == null) {
        break missingId;
      }

      id = R.id.rcListEnter;
      LinearLayout rcListEnter = rootView.findViewById(R.id.rcListEnter);
      if (rcListEnter == null) {
        break missingId;
      }

      id = R.id.scrollSearchContent;
      NestedScrollView scrollSearchContent = rootView.findViewById(R.id.scrollSearchContent);
      if (scrollSearchContent == null) {
        break missingId;
      }

      id = R.id.stationView;
      TPStationView stationView = rootView.findViewById(R.id.stationView);
      if (stationView == null) {
        break missingId;
      }

      // Runs only after all eleven lookups return non-null; the cast assumes the view passed to
      // bind is a RelativeLayout.
      FragmentMainSearchBinding fragmentMainSearchBinding = new FragmentMainSearchBinding((RelativeLayout) rootView, businessTabView, flMainContent, homeActivityView, indexMainView, llTopBar, noticeView, rcEnterLeft, rcEnterRight, rcListEnter, scrollSearchContent, stationView);
      AppMethodBeat.o(75739);
      return fragmentMainSearchBinding;
    }
    // Example: if every view up to noticeView is found but rc_enter_left is missing, id is
    // R.id.rc_enter_left, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerExceptionObj = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit mark comes before the throw, so a failed bind still closes its trace entry.
    AppMethodBeat.o(75739);
    throw nullPointerExceptionObj;
  }
}
