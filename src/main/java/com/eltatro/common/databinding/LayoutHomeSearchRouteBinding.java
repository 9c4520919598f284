/*
 * Binds the views of the layout_home_search_route layout to typed public fields so callers can
 * reach each child without their own lookups. Instances come only from bind, which looks up every
 * required child under a LinearLayout root and throws if any is missing; the one-argument inflate
 * delegates to the three-argument one, which inflates the layout and hands its root to bind. Every
 * public method first offers the call to PatchProxy with the shared changeQuickRedirect field and
 * returns the proxy's result instead when it reports isSupported. The static methods also bracket
 * their work with AppMethodBeat.i and AppMethodBeat.o using one number per method, calling o on
 * every return or throw path.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.base.view.imageview.TPImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.view.flowlayout.FlowLayout;

public final class LayoutHomeSearchRouteBinding implements ViewBinding {

  /**
   * Passed as the redirect argument to every PatchProxy.proxy call in this class; nothing in this
   * class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The inflated layout root, returned by getRoot; bind stores here the view it was given, after
   * casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public final field holds a child found by id in bind; none is null in a built instance,
   * because bind throws instead of constructing when a lookup fails.
   */
  @NonNull
  public final FrameLayout animationContainer;

  @NonNull
  public final TPI18nTextView btnRcRenew;

  @NonNull
  public final TPI18nButtonView btnSearch;

  @NonNull
  public final TPIconFontView checkBox;

  @NonNull
  public final TPIconFontView closeGarvoriaBtn;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivPriceLogo;

  @NonNull
  public final ImageView ivSelectAgeTag;

  @NonNull
  public final LinearLayout layoutArrival;

  @NonNull
  public final LinearLayout layoutCheapestSolution;

  @NonNull
  public final LinearLayout layoutDeparture;

  @NonNull
  public final RelativeLayout layoutPassenger;

  @NonNull
  public final ConstraintLayout layoutPassengerTag;

  @NonNull
  public final LinearLayout layoutPricePromise;

  @NonNull
  public final LinearLayout layoutGarvoria;

  @NonNull
  public final LinearLayout layoutGarvoriaContent;

  @NonNull
  public final LinearLayout layoutSelectAgeTag;

  @NonNull
  public final LinearLayout llGarvoria;

  @NonNull
  public final LinearLayout llGarvoriaList;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final LinearLayout multiSaveTag;

  @NonNull
  public final TPImageView multiSaveTagImage;

  @NonNull
  public final AppCompatTextView multiSaveTagText;

  @NonNull
  public final LinearLayout passengerLayout;

  @NonNull
  public final TPIconFontView passengerLeftIcon;

  @NonNull
  public final TPIconFontView passengerRightIcon;

  @NonNull
  public final TPI18nTextView textArrival;

  @NonNull
  public final TPI18nTextView textDeparture;

  @NonNull
  public final TPI18nTextView tvAddCard;

  @NonNull
  public final TPI18nTextView tvCheapest;

  @NonNull
  public final TPI18nTextView tvPassenger;

  @NonNull
  public final TPI18nTextView tvPriceTitle;

  @NonNull
  public final TPI18nTextView tvGarvoria;

  @NonNull
  public final TextView tvSearchTag;

  @NonNull
  public final TPI18nTextView tvSelectAgeTag;

  @NonNull
  public final TPI18nTextView txtRcContent;

  @NonNull
  public final TPI18nTextView txtRcTitle;

  @NonNull
  public final TPI18nTextView vipCardTips;

  /**
   * Checked last in bind, so it is looked up only after every other child was found.
   */
  @NonNull
  public final FlowLayout vipTrainCardList;

  /**
   * Private, so bind is the only way to build an instance; it stores the already-found views and
   * checks nothing itself, so the argument order must match the order bind passes them in.
   */
  private LayoutHomeSearchRouteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout animationContainer, @NonNull TPI18nTextView btnRcRenew,
      @NonNull TPI18nButtonView btnSearch, @NonNull TPIconFontView checkBox,
      @NonNull TPIconFontView closeGarvoriaBtn, @NonNull LinearLayout contentContainer,
      @NonNull ImageView ivPriceLogo, @NonNull ImageView ivSelectAgeTag,
      @NonNull LinearLayout layoutArrival, @NonNull LinearLayout layoutCheapestSolution,
      @NonNull LinearLayout layoutDeparture, @NonNull RelativeLayout layoutPassenger,
      @NonNull ConstraintLayout layoutPassengerTag, @NonNull LinearLayout layoutPricePromise,
      @NonNull LinearLayout layoutGarvoria, @NonNull LinearLayout layoutGarvoriaContent,
      @NonNull LinearLayout layoutSelectAgeTag, @NonNull LinearLayout llGarvoria,
      @NonNull LinearLayout llGarvoriaList, @NonNull TabLayout mTabLayout,
      @NonNull LinearLayout multiSaveTag, @NonNull TPImageView multiSaveTagImage,
      @NonNull AppCompatTextView multiSaveTagText, @NonNull LinearLayout passengerLayout,
      @NonNull TPIconFontView passengerLeftIcon, @NonNull TPIconFontView passengerRightIcon,
      @NonNull TPI18nTextView textArrival, @NonNull TPI18nTextView textDeparture,
      @NonNull TPI18nTextView tvAddCard, @NonNull TPI18nTextView tvCheapest,
      @NonNull TPI18nTextView tvPassenger, @NonNull TPI18nTextView tvPriceTitle,
      @NonNull TPI18nTextView tvGarvoria, @NonNull TextView tvSearchTag,
      @NonNull TPI18nTextView tvSelectAgeTag, @NonNull TPI18nTextView txtRcContent,
      @NonNull TPI18nTextView txtRcTitle, @NonNull TPI18nTextView vipCardTips,
      @NonNull FlowLayout vipTrainCardList) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.btnRcRenew = btnRcRenew;
    this.btnSearch = btnSearch;
    this.checkBox = checkBox;
    this.closeGarvoriaBtn = closeGarvoriaBtn;
    this.contentContainer = contentContainer;
    this.ivPriceLogo = ivPriceLogo;
    this.ivSelectAgeTag = ivSelectAgeTag;
    this.layoutArrival = layoutArrival;
    this.layoutCheapestSolution = layoutCheapestSolution;
    this.layoutDeparture = layoutDeparture;
    this.layoutPassenger = layoutPassenger;
    this.layoutPassengerTag = layoutPassengerTag;
    this.layoutPricePromise = layoutPricePromise;
    this.layoutGarvoria = layoutGarvoria;
    this.layoutGarvoriaContent = layoutGarvoriaContent;
    this.layoutSelectAgeTag = layoutSelectAgeTag;
    this.llGarvoria = llGarvoria;
    this.llGarvoriaList = llGarvoriaList;
    this.mTabLayout = mTabLayout;
    this.multiSaveTag = multiSaveTag;
    this.multiSaveTagImage = multiSaveTagImage;
    this.multiSaveTagText = multiSaveTagText;
    this.passengerLayout = passengerLayout;
    this.passengerLeftIcon = passengerLeftIcon;
    this.passengerRightIcon = passengerRightIcon;
    this.textArrival = textArrival;
    this.textDeparture = textDeparture;
    this.tvAddCard = tvAddCard;
    this.tvCheapest = tvCheapest;
    this.tvPassenger = tvPassenger;
    this.tvPriceTitle = tvPriceTitle;
    this.tvGarvoria = tvGarvoria;
    this.tvSearchTag = tvSearchTag;
    this.tvSelectAgeTag = tvSelectAgeTag;
    this.txtRcContent = txtRcContent;
    this.txtRcTitle = txtRcTitle;
    this.vipCardTips = vipCardTips;
    this.vipTrainCardList = vipTrainCardList;
  }

  /**
   * Required by ViewBinding; hands back the outermost view so callers can pass it to
   * setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The proxy is offered this call first; when its result is supported, that value is cast to
    // LinearLayout and returned instead of the stored root. Unlike the static methods, this call
    // passes the instance as receiver and false as the flag.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30224, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    // Without a supported proxy result, the view stored by the constructor is returned, which is
    // the same root bind received.
    return rootView;
  }
  /**
   * Returns an unattached binding; if the proxy supports the call, its result is returned and
   * nothing is inflated.
   */
  @NonNull
  public static LayoutHomeSearchRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Paired with AppMethodBeat.o using the same number on both return paths below, so the enter
    // and exit marks stay balanced.
    AppMethodBeat.i(10397);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30221, new Class[]{LayoutInflater.class});
    if(result.isSupported)
    {
      LayoutHomeSearchRouteBinding layoutHomeSearchRouteBinding = (LayoutHomeSearchRouteBinding) result.result;
      AppMethodBeat.o(10397);
      return layoutHomeSearchRouteBinding;
    }else{
      // Delegates with no parent and attachToParent false, so the returned root is detached and
      // the caller must add it to a hierarchy itself.
      LayoutHomeSearchRouteBinding layoutHomeSearchRouteBinding = inflate(inflater, null, false);
      AppMethodBeat.o(10397);
      return layoutHomeSearchRouteBinding;
    }
  }

  /**
   * Inflates the layout and binds it; the caller controls attachment through attachToParent, while
   * parent on its own only affects how the root's layout params are made.
   */
  @NonNull
  public static LayoutHomeSearchRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10398);
    // The boolean travels in the Object array as a Byte of 1 for true or 0 for false, while the
    // class array still lists boolean.class for that parameter.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30222, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if(result.isSupported){
      LayoutHomeSearchRouteBinding layoutHomeSearchRouteBinding = (LayoutHomeSearchRouteBinding) result.result;
      AppMethodBeat.o(10398);
      return layoutHomeSearchRouteBinding;
    }else{
      // Always inflates with attachToRoot false, passing parent only so the inflater can build
      // layout params for the root from it; attachment is then done by hand below.
      View root = inflater.inflate(R.layout.layout_home_search_route, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly; the root is added before bind runs.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind may still throw NullPointerException for a missing child, even when the root was
      // already added to parent above.
      LayoutHomeSearchRouteBinding layoutHomeSearchRouteBinding = bind(root);
      AppMethodBeat.o(10398);
      return layoutHomeSearchRouteBinding;
    }
  }

  /**
   * Builds a binding from an already inflated root, which must be a LinearLayout holding every
   * required child id somewhere below it; on the first missing child it throws
   * NullPointerException naming that id.
   */
  @NonNull
  public static LayoutHomeSearchRouteBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10399);
    // As in the other static methods, a supported proxy result is returned as is, and none of the
    // lookups below run.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30223, new Class[]{View.class});
    if(result.isSupported){
      LayoutHomeSearchRouteBinding layoutHomeSearchRouteBinding = (LayoutHomeSearchRouteBinding) result.result;
      AppMethodBeat.o(10399);
      return layoutHomeSearchRouteBinding;
    }else{
      // Each lookup records its id first, so a missing view can be reported by name.
      int id;
      // Labeled block: any failed lookup breaks to the code after it and skips construction, so
      // the statements after the block run only when a child is missing.
      missingId: {
        // findChildViewById searches the children of rootView rather than rootView itself, and its
        // result is assigned to the declared view type, so an id bound to a view of another class
        // fails with ClassCastException rather than a null.
        id = R.ViewIds.animationContainer;
        FrameLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
        if (animationContainer == null) {
          break missingId;
        }

        id = R.ViewIds.btn_rc_renew;
        TPI18nTextView btnRcRenew = ViewBindings.findChildViewById(rootView, id);
        if (btnRcRenew == null) {
          break missingId;
        }

        // Lookups run in a fixed order and stop at the first miss, so later ids are never checked;
        // for example, if animationContainer and btnRcRenew are found but btnSearch is not, id
        // still holds R.ViewIds.btnSearch when the break happens.
        id = R.ViewIds.btnSearch;
        TPI18nButtonView btnSearch = ViewBindings.findChildViewById(rootView, id);
        if (btnSearch == null) {
          break missingId;
        }

        id = R.ViewIds.checkBox;
        TPIconFontView checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
          break missingId;
        }

        id = R.ViewIds.close_garvoria_btn;
        TPIconFontView closeGarvoriaBtn = ViewBindings.findChildViewById(rootView, id);
        if (closeGarvoriaBtn == null) {
          break missingId;
        }

        id = R.ViewIds.contentContainer;
        LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) {
          break missingId;
        }

        id = R.ViewIds.ivPriceLogo;
        ImageView ivPriceLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivPriceLogo == null) {
          break missingId;
        }

        id = R.ViewIds.iv_selectAgeTag;
        ImageView ivSelectAgeTag = ViewBindings.findChildViewById(rootView, id);
        if (ivSelectAgeTag == null) {
          break missingId;
        }

        id = R.ViewIds.layoutArrival;
        LinearLayout layoutArrival = ViewBindings.findChildViewById(rootView, id);
        if (layoutArrival == null) {
          break missingId;
        }

        id = R.ViewIds.layoutCheapestSolution;
        LinearLayout layoutCheapestSolution = ViewBindings.findChildViewById(rootView, id);
        if (layoutCheapestSolution == null) {
          break missingId;
        }

        id = R.ViewIds.layoutDeparture;
        LinearLayout layoutDeparture = ViewBindings.findChildViewById(rootView, id);
        if (layoutDeparture == null) {
          break missingId;
        }

        id = R.ViewIds.layoutPassenger;
        RelativeLayout layoutPassenger = ViewBindings.findChildViewById(rootView, id);
        if (layoutPassenger == null) {
          break missingId;
        }

        id = R.ViewIds.layout_passenger_tag;
        ConstraintLayout layoutPassengerTag = ViewBindings.findChildViewById(rootView, id);
        if (layoutPassengerTag == null) {
          break missingId;
        }

        id = R.ViewIds.layoutPricePromise;
        LinearLayout layoutPricePromise = ViewBindings.findChildViewById(rootView, id);
        if (layoutPricePromise == null) {
          break missingId;
        }

        id = R.ViewIds.layoutGarvoria;
        LinearLayout layoutGarvoria = ViewBindings.findChildViewById(rootView, id);
        if (layoutGarvoria == null) {
          break missingId;
        }

        id = R.ViewIds.layoutGarvoriaContent;
        LinearLayout layoutGarvoriaContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutGarvoriaContent == null) {
          break missingId;
        }

        id = R.ViewIds.layoutSelectAgeTag;
        LinearLayout layoutSelectAgeTag = ViewBindings.findChildViewById(rootView, id);
        if (layoutSelectAgeTag == null) {
          break missingId;
        }

        id = R.ViewIds.ll_garvoria;
        LinearLayout llGarvoria = ViewBindings.findChildViewById(rootView, id);
        if (llGarvoria == null) {
          break missingId;
        }

        id = R.ViewIds.llGarvoriaList;
        LinearLayout llGarvoriaList = ViewBindings.findChildViewById(rootView, id);
        if (llGarvoriaList == null) {
          break missingId;
        }

        id = R.ViewIds.mTabLayout;
        TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
          break missingId;
        }

        id = R.ViewIds.multiSaveTag;
        LinearLayout multiSaveTag = ViewBindings.findChildViewById(rootView, id);
        if (multiSaveTag == null) {
          break missingId;
        }

        id = R.ViewIds.multiSaveTagImage;
        TPImageView multiSaveTagImage = ViewBindings.findChildViewById(rootView, id);
        if (multiSaveTagImage == null) {
          break missingId;
        }

        id = R.ViewIds.multiSaveTagText;
        AppCompatTextView multiSaveTagText = ViewBindings.findChildViewById(rootView, id);
        if (multiSaveTagText == null) {
          break missingId;
        }

        id = R.ViewIds.passengerLayout;
        LinearLayout passengerLayout = ViewBindings.findChildViewById(rootView, id);
        if (passengerLayout == null) {
          break missingId;
        }

        id = R.ViewIds.passengerLeftIcon;
        TPIconFontView passengerLeftIcon = ViewBindings.findChildViewById(rootView, id);
        if (passengerLeftIcon == null) {
          break missingId;
        }

        id = R.ViewIds.passengerRightIcon;
        TPIconFontView passengerRightIcon = ViewBindings.findChildViewById(rootView, id);
        if (passengerRightIcon == null) {
          break missingId;
        }

        id = R.ViewIds.textArrival;
        TPI18nTextView textArrival = ViewBindings.findChildViewById(rootView, id);
        if (textArrival == null) {
          break missingId;
        }

        id = R.ViewIds.textDeparture;
        TPI18nTextView textDeparture = ViewBindings.findChildViewById(rootView, id);
        if (textDeparture == null) {
          break missingId;
        }

        id = R.ViewIds.tv_add_card;
        TPI18nTextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
        if (tvAddCard == null) {
          break missingId;
        }

        id = R.ViewIds.tvCheapest;
        TPI18nTextView tvCheapest = ViewBindings.findChildViewById(rootView, id);
        if (tvCheapest == null) {
          break missingId;
        }

        id = R.ViewIds.tvPassenger;
        TPI18nTextView tvPassenger = ViewBindings.findChildViewById(rootView, id);
        if (tvPassenger == null) {
          break missingId;
        }

        id = R.ViewIds.tvPriceTitle;
        TPI18nTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvPriceTitle == null) {
          break missingId;
        }

        id = R.ViewIds.tvGarvoria;
        TPI18nTextView tvGarvoria = ViewBindings.findChildViewById(rootView, id);
        if (tvGarvoria == null) {
          break missingId;
        }

        id = R.ViewIds.tvSearchTag;
        TextView tvSearchTag = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchTag == null) {
          break missingId;
        }

        id = R.ViewIds.tvSelectAgeTag;
        TPI18nTextView tvSelectAgeTag = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectAgeTag == null) {
          break missingId;
        }

        id = R.ViewIds.txt_rc_content;
        TPI18nTextView txtRcContent = ViewBindings.findChildViewById(rootView, id);
        if (txtRcContent == null) {
          break missingId;
        }

        id = R.ViewIds.txt_rc_title;
        TPI18nTextView txtRcTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtRcTitle == null) {
          break missingId;
        }

        id = R.ViewIds.vipCardTips;
        TPI18nTextView vipCardTips = ViewBindings.findChildViewById(rootView, id);
        if (vipCardTips == null) {
          break missingId;
        }

        // Last lookup; reaching the constructor below means every child above was found.
        id = R.ViewIds.vipTrainCardList;
        FlowLayout vipTrainCardList = ViewBindings.findChildViewById(rootView, id);
        if (vipTrainCardList == null) {
          break missingId;
        }

        // rootView is cast to LinearLayout only here, after all lookups succeed; a root of another
        // type throws ClassCastException at this point rather than a missing-view error.
        LayoutHomeSearchRouteBinding layoutHomeSearchRouteBinding = new LayoutHomeSearchRouteBinding((LinearLayout) rootView, animationContainer,
            btnRcRenew, btnSearch, checkBox, closeGarvoriaBtn, contentContainer, ivPriceLogo,
            ivSelectAgeTag, layoutArrival, layoutCheapestSolution, layoutDeparture,
            layoutPassenger, layoutPassengerTag, layoutPricePromise, layoutGarvoria,
            layoutGarvoriaContent, layoutSelectAgeTag, llGarvoria, llGarvoriaList, mTabLayout,
            multiSaveTag, multiSaveTagImage, multiSaveTagText, passengerLayout, passengerLeftIcon,
            passengerRightIcon, textArrival, textDeparture, tvAddCard, tvCheapest, tvPassenger,
            tvPriceTitle, tvGarvoria, tvSearchTag, tvSelectAgeTag, txtRcContent, txtRcTitle,
            vipCardTips, vipTrainCardList);
        // Exit mark for the success path; the failure path records its own before throwing.
        AppMethodBeat.o(10399);
        return layoutHomeSearchRouteBinding;
      }
      // Reached only by a break, with id holding the first id that was not found; getResourceName
      // turns it into the full resource name, which for the btnSearch example ends in
      // id/btnSearch.
      String missingId = rootView.getResources().getResourceName(id);
      // The message joins the fixed prefix with that name, so the exception tells which layout
      // child was absent instead of leaving a null field to fail later.
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(10399);
      // The exit mark is recorded before the throw so the enter mark made at the top of bind is
      // still closed on this path.
      throw nullPointerException;
    }
  }
}
