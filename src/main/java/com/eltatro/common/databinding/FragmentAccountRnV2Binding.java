/*
 * Binds the fragment_account_rn_v2 layout, a LinearLayout root holding eight required views such
 * as a scroll view, title view, sign-in view, user profile view and several layouts and an image.
 * inflate creates the view tree, optionally attaches it to a parent and hands its root to bind;
 * bind looks each view up by ID in a fixed order and either builds the holder with all eight or
 * throws naming the first one absent. Before doing its own work, each public method offers the
 * call to PatchProxy and returns the proxy's result when the proxy reports it handled the call.
 * AppMethodBeat.i opens each static factory and AppMethodBeat.o closes it on every return and on
 * the throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.uiview.common.TPCommonTitleView;
import com.eltatro.common.business.account.view.TPAccountSignInViewV2;
import com.eltatro.common.business.account.view.TPAccountUserProfileView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentAccountRnV2Binding implements ViewBinding {
  /**
   * Patch hook read by every PatchProxy.proxy call here, for getRoot and the three static
   * factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the inflated layout; the eight public fields below are views found under it by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight public view fields are final and non-null once bind returns, because bind throws
   * rather than build a holder with a missing view.
   */
  @NonNull
  public final RelativeLayout accountFloatLayerView;

  @NonNull
  public final FrameLayout homeAccountRnLayout;

  @NonNull
  public final ImageView ivAccountBg;

  @NonNull
  public final RelativeLayout layoutMember;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TPAccountSignInViewV2 signInView;

  @NonNull
  public final TPCommonTitleView titleView;

  @NonNull
  public final TPAccountUserProfileView userProfilePopView;

  private FragmentAccountRnV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountFloatLayerView, @NonNull FrameLayout homeAccountRnLayout,
      @NonNull ImageView ivAccountBg, @NonNull RelativeLayout layoutMember,
      @NonNull NestedScrollView scrollView, @NonNull TPAccountSignInViewV2 signInView,
      @NonNull TPCommonTitleView titleView,
      @NonNull TPAccountUserProfileView userProfilePopView) {
    this.rootView = rootView;
    this.accountFloatLayerView = accountFloatLayerView;
    this.homeAccountRnLayout = homeAccountRnLayout;
    this.ivAccountBg = ivAccountBg;
    this.layoutMember = layoutMember;
    this.scrollView = scrollView;
    this.signInView = signInView;
    this.titleView = titleView;
    this.userProfilePopView = userProfilePopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Instance call: passes this with the static flag false; without a patch it returns the stored
    // LinearLayout.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30056, new Class[0]);
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static FragmentAccountRnV2Binding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10271);
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30053, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      FragmentAccountRnV2Binding  result = (FragmentAccountRnV2Binding ) proxyResult.result;
      AppMethodBeat.o(10271);
      return result;
    }
    // Same as inflating with a null parent and no attach, so the tree is built without parent
    // layout params and not added anywhere.
    FragmentAccountRnV2Binding result = inflate(inflater, null, false);
    AppMethodBeat.o(10271);
    return result;
  }

  @NonNull
  public static FragmentAccountRnV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10272);
    Object[] objects = new Object[3];
    objects[0] = inflater;
    objects[1] = parent;
    // The boolean argument is boxed into a Byte of 1 or 0 to fit the Object array, while the
    // matching class array entry stays boolean.class.
    objects[2] = new Byte(attachToParent ? (byte) 1 : (byte) 0);
    PatchProxyResult proxyResult =  PatchProxy.proxy(objects, null, changeQuickRedirect, true, 30054, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      FragmentAccountRnV2Binding  result = (FragmentAccountRnV2Binding ) proxyResult.result;
      AppMethodBeat.o(10272);
      return result;
    }
    // Inflates without attaching, using parent only for layout params; the explicit addView below
    // attaches the root and throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_account_rn_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentAccountRnV2Binding result = bind(root);
    AppMethodBeat.o(10272);
    return result;
  }

  @NonNull
  public static FragmentAccountRnV2Binding bind(@NonNull View rootView) {
    AppMethodBeat.i(10273);
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30055, new Class[]{View.class});
    if (proxyResult.isSupported) {
      FragmentAccountRnV2Binding  result = (FragmentAccountRnV2Binding ) proxyResult.result;
      AppMethodBeat.o(10273);
      return result;
    }

    int id;
    // Each step stores the ID before its lookup so that a break leaves id at the first absent
    // view; the order of lookups decides which view is reported.
    missingId: {
      id = R.ViewIds.accountFloatLayerView;
      RelativeLayout accountFloatLayerView = ViewBindings.findChildViewById(rootView, id);
      if (accountFloatLayerView == null) {
        break missingId;
      }

      id = R.ViewIds.home_account_rn_layout;
      FrameLayout homeAccountRnLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountRnLayout == null) {
        break missingId;
      }

      id = R.ViewIds.iv_account_bg;
      ImageView ivAccountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountBg == null) {
        break missingId;
      }

      id = R.ViewIds.layout_member;
      RelativeLayout layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }

      // Only the first miss is reported: if both scrollView and title_view were absent, the
      // message would name only scrollView, since its check runs first.
      id = R.ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.sign_in_view;
      TPAccountSignInViewV2 signInView = ViewBindings.findChildViewById(rootView, id);
      if (signInView == null) {
        break missingId;
      }

      id = R.ViewIds.title_view;
      TPCommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.ViewIds.user_profile_pop_view;
      TPAccountUserProfileView userProfilePopView = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePopView == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      FragmentAccountRnV2Binding result = new FragmentAccountRnV2Binding((LinearLayout) rootView,
          accountFloatLayerView, homeAccountRnLayout, ivAccountBg, layoutMember, scrollView,
          signInView, titleView, userProfilePopView);
      AppMethodBeat.o(10273);
      return result;
    }
    // getResourceName turns the stored ID into its full resource name for the message, and
    // AppMethodBeat.o runs before the throw to close the entry opened at the top.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10273);
    throw e;
  }
}
