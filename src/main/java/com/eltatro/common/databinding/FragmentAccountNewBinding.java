/*
 * Gives typed access to the views of the account layout, so callers can use them without their own
 * lookups. inflate(LayoutInflater) forwards to the three-argument inflate, which builds the view
 * tree and passes its root to bind. bind finds eighteen child views by id and hands them, with the
 * root, to the private constructor, or throws on the first one it cannot find. Each method except
 * getRootLayout first offers the call to PatchProxy and returns the patched result when one is
 * supported. Every return or throw path closes the AppMethodBeat entry it opened, with the same
 * number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.uiview.common.TPCommonTitleView;
import com.eltatro.common.R;
import com.eltatro.common.business.account.view.TPAccountCommonView;
import com.eltatro.common.business.account.view.TPAccountFollowUsView;
import com.eltatro.common.business.account.view.TPAccountHelpView;
import com.eltatro.common.business.account.view.TPAccountMessageView;
import com.eltatro.common.business.account.view.TPAccountPalSaveView;
import com.eltatro.common.business.account.view.TPAccountSettingView;
import com.eltatro.common.business.account.view.TPAccountSignInView;
import com.eltatro.common.business.account.view.TPAccountUserProfileView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * ClassName: FragmentAccountNewBinding
 * com.eltatro.common.databinding
 */
public final class FragmentAccountNewBinding implements ViewBinding {
  // Robust hotfix hook; when a patch is installed, calls are redirected through PatchProxy
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the root it receives to that
   * type; a root of any other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven fields share the TPAccountCommonView type: this one, inviteView, palGreenView,
   * palStoreView, starView, ticketAlbumView and voucherView. They differ only by the id that bind
   * used to find each one.
   */
  @NonNull
  public final TPAccountCommonView cashbackView;

  @NonNull
  public final TPAccountFollowUsView followUsView;

  @NonNull
  public final TPAccountHelpView helpView;

  @NonNull
  public final TPAccountCommonView inviteView;

  @NonNull
  public final ImageView ivAccountBg;

  @NonNull
  public final RelativeLayout layoutMember;

  @NonNull
  public final TPAccountMessageView messageView;

  @NonNull
  public final TPAccountCommonView palGreenView;

  @NonNull
  public final TPAccountPalSaveView palSaveView;

  @NonNull
  public final TPAccountCommonView palStoreView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TPAccountSettingView settingView;

  @NonNull
  public final TPAccountSignInView signInView;

  @NonNull
  public final TPAccountCommonView starView;

  @NonNull
  public final TPAccountCommonView ticketAlbumView;

  @NonNull
  public final TPCommonTitleView titleView;

  @NonNull
  public final TPAccountUserProfileView userProfilePopView;

  @NonNull
  public final TPAccountCommonView voucherView;

  private FragmentAccountNewBinding(@NonNull LinearLayout rootView,
      @NonNull TPAccountCommonView cashbackView, @NonNull TPAccountFollowUsView followUsView,
      @NonNull TPAccountHelpView helpView, @NonNull TPAccountCommonView inviteView,
      @NonNull ImageView ivAccountBg, @NonNull RelativeLayout layoutMember,
      @NonNull TPAccountMessageView messageView, @NonNull TPAccountCommonView palGreenView,
      @NonNull TPAccountPalSaveView palSaveView, @NonNull TPAccountCommonView palStoreView,
      @NonNull NestedScrollView scrollView, @NonNull TPAccountSettingView settingView,
      @NonNull TPAccountSignInView signInView, @NonNull TPAccountCommonView starView,
      @NonNull TPAccountCommonView ticketAlbumView, @NonNull TPCommonTitleView titleView,
      @NonNull TPAccountUserProfileView userProfilePopView,
      @NonNull TPAccountCommonView voucherView) {
    this.rootView = rootView;
    this.cashbackView = cashbackView;
    this.followUsView = followUsView;
    this.helpView = helpView;
    this.inviteView = inviteView;
    this.ivAccountBg = ivAccountBg;
    this.layoutMember = layoutMember;
    this.messageView = messageView;
    this.palGreenView = palGreenView;
    this.palSaveView = palSaveView;
    this.palStoreView = palStoreView;
    this.scrollView = scrollView;
    this.settingView = settingView;
    this.signInView = signInView;
    this.starView = starView;
    this.ticketAlbumView = ticketAlbumView;
    this.titleView = titleView;
    this.userProfilePopView = userProfilePopView;
    this.voucherView = voucherView;
  }

  /**
   * Meets the ViewBinding contract by returning the same object as getRootLayout, widened to View.
   * When a patch handles the call, its View is returned instead and getRootLayout is never
   * reached.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(75732);
    // As an instance method it passes this with false, where the static factories below pass null
    // with true; the empty arrays describe a call with no arguments.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14254, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View view = (View) proxyResult.result;
      AppMethodBeat.o(75732);
      return view;
    }
    LinearLayout rootLayout = getRootLayout();
    AppMethodBeat.o(75732);
    return rootLayout;
  }

  /**
   * Plain accessor with no patch hook or trace marks; callers that need the LinearLayout type can
   * use it instead of casting getRoot().
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent and stays detached,
   * so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75729);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14251, new Class[]{LayoutInflater.class}, FragmentAccountNewBinding.class);
    if (proxyResult.isSupported) {
      FragmentAccountNewBinding fragmentAccountNewBinding = (FragmentAccountNewBinding) proxyResult.result;
      AppMethodBeat.o(75729);
      return fragmentAccountNewBinding;
    }
    FragmentAccountNewBinding fragmentAccountNewBindingInflate = inflate(inflater, null, false);
    AppMethodBeat.o(75729);
    return fragmentAccountNewBindingInflate;
  }

  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75730);
    // The boolean goes into the argument array as a Byte of 1 or 0, while the type array lists
    // Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14252, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentAccountNewBinding.class);
    if (proxyResult.isSupported) {
      FragmentAccountNewBinding fragmentAccountNewBinding = (FragmentAccountNewBinding) proxyResult.result;
      AppMethodBeat.o(75730);
      return fragmentAccountNewBinding;
    }
    // The inflater is always told not to attach. A non-null parent still lets it build layout
    // params for the new root. Attaching by hand below means bind always receives the inflated
    // root, because inflating with attach set would return the parent instead.
    View root = inflater.inflate(2131427817, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentAccountNewBinding fragmentAccountNewBindingBind = bind(root);
    AppMethodBeat.o(75730);
    return fragmentAccountNewBindingBind;
  }

  @NonNull
  public static FragmentAccountNewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75731);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14253, new Class[]{View.class}, FragmentAccountNewBinding.class);
    if (proxyResult.isSupported) {
      FragmentAccountNewBinding fragmentAccountNewBinding = (FragmentAccountNewBinding) proxyResult.result;
      AppMethodBeat.o(75731);
      return fragmentAccountNewBinding;
    }
    // id always holds the id of the lookup in progress. When a lookup returns null, the break
    // leaves the labeled block, and the code after it still knows which view was missing.
    int id;
    missingId: {
      // Each step sets id before it calls findViewById. Swapping the two lines would make a
      // failure report the id of the view found just before. Lookups run in a fixed order, so only
      // the first missing view is reported.
      id = R.id.cashbackView;
      TPAccountCommonView cashbackView = rootView.findViewById(R.id.cashbackView);
      if (cashbackView == null) {
        break missingId;
      }

      id = R.id.followUsView;
      TPAccountFollowUsView followUsView = rootView.findViewById(R.id.followUsView);
      if (followUsView == null) {
        break missingId;
      }

      id = R.id.helpView;
      TPAccountHelpView helpView = rootView.findViewById(R.id.helpView);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.inviteView;
      TPAccountCommonView inviteView = rootView.findViewById(R.id.inviteView);
      if (inviteView == null) {
        break missingId;
      }

      id = R.id.iv_account_bg;
      ImageView ivAccountBg = rootView.findViewById(R.id.iv_account_bg);
      if (ivAccountBg == null) {
        break missingId;
      }

      id = R.id.layoutMember;
      RelativeLayout layoutMember = rootView.findViewById(R.id.layoutMember);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.messageView;
      TPAccountMessageView messageView = rootView.findViewById(R.id.messageView);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.palGreenView;
      TPAccountCommonView palGreenView = rootView.findViewById(R.id.palGreenView);
      if (palGreenView == null) {
        break missingId;
      }

      id = R.id.palSaveView;
      TPAccountPalSaveView palSaveView = rootView.findViewById(R.id.palSaveView);
      if (palSaveView == null) {
        break missingId;
      }

      id = R.id.palStoreView;
      TPAccountCommonView palStoreView = rootView.findViewById(R.id.palStoreView);
      if (palStoreView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingView;
      TPAccountSettingView settingView = rootView.findViewById(R.id.settingView);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.signInView;
      TPAccountSignInView signInView = rootView.findViewById(R.id.signInView);
      if (signInView == null) {
        break missingId;
      }

      id = R.id.starView;
      TPAccountCommonView starView = rootView.findViewById(R.id.starView);
      if (starView == null) {
        break missingId;
      }

      id = R.id.ticketAlbumView;
      TPAccountCommonView ticketAlbumView = rootView.findViewById(R.id.ticketAlbumView);
      if (ticketAlbumView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TPCommonTitleView titleView = rootView.findViewById(R.id.titleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.userProfilePopView;
      TPAccountUserProfileView userProfilePopView = rootView.findViewById(R.id.userProfilePopView);
      if (userProfilePopView == null) {
        break missingId;
      }

      id = R.id.voucherView;
      TPAccountCommonView voucherView = rootView.findViewById(R.id.voucherView);
      if (voucherView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast needs the view passed to bind to
      // be a LinearLayout.
      FragmentAccountNewBinding fragmentAccountNewBinding = new FragmentAccountNewBinding((LinearLayout) rootView, cashbackView, followUsView, helpView, inviteView, ivAccountBg, layoutMember, messageView, palGreenView, palSaveView, palStoreView, scrollView, settingView, signInView, starView, ticketAlbumView, titleView, userProfilePopView, voucherView);
      AppMethodBeat.o(75731);
      return fragmentAccountNewBinding;
    }
    // Example: if cashbackView and followUsView are found but helpView is not, id is R.id.helpView
    // here, and the message ends with that id's name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerExceptionObj = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace exit is recorded before throwing, so the failure path also closes the entry opened
    // at the top of bind.
    AppMethodBeat.o(75731);
    throw nullPointerExceptionObj;
  }
}
