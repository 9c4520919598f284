/*
 * Binds the views of the activity_payment_completed layout to typed final fields, so callers reach
 * them without repeated lookups. Callers start with inflate, which inflates the layout, optionally
 * attaches it to a parent and hands the root to bind. bind looks up each view by id, fails on the
 * first one that is absent, and only then calls the private constructor. getRoot and getRootLayout
 * return the LinearLayout root, which is also exposed as container. getRoot, both inflate
 * overloads and bind first ask PatchProxy for a replacement result, returning it when supported,
 * and bracket their work with AppMethodBeat.i and AppMethodBeat.o on every exit path.
 */
package com.eltatro.pay.databinding;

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

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.pay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances hold only final references, so a binding never changes after bind builds it; it never
 * re-reads the view tree.
 */
public final class ActivityPaymentCompletedBinding implements ViewBinding {
  /**
   * Public, static and not final; it is passed to every PatchProxy.proxy call in this class, but
   * nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final RelativeLayout advanceLayout;

  @NonNull
  public final TextView advanceText;

  @NonNull
  public final TPI18nButtonView btnReferEarn;

  /**
   * Holds the root LinearLayout itself rather than a looked-up child, so it is the same object
   * that getRootLayout returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TPI18nButtonView createAccountBtn;

  @NonNull
  public final LinearLayout createAccountLayout;

  @NonNull
  public final TPI18nTextView dateOutText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dirNameText;

  @NonNull
  public final TextView dirText;

  @NonNull
  public final TextView fromStationText;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final ImageView fromToImage;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final RelativeLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutJourney;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout llReferEarn;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final RelativeLayout outTrainInfoLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TPI18nTextView returndateOutText;

  @NonNull
  public final TextView returndateText;

  @NonNull
  public final TextView returndirNameText;

  @NonNull
  public final TextView returndirText;

  @NonNull
  public final TextView returnfromStationText;

  @NonNull
  public final TextView returnfromTimeText;

  @NonNull
  public final ImageView returnfromToImage;

  @NonNull
  public final RelativeLayout returnoutTrainInfoLayout;

  @NonNull
  public final RelativeLayout returnstationLayout;

  @NonNull
  public final TextView returntoStationText;

  @NonNull
  public final TextView returntoTimeText;

  @NonNull
  public final ImageView sglImage;

  @NonNull
  public final RelativeLayout stationLayout;

  @NonNull
  public final TextView sucDisText;

  @NonNull
  public final RelativeLayout sucLayout;

  @NonNull
  public final TPI18nTextView sucText;

  @NonNull
  public final TPI18nButtonView ticketBtn;

  @NonNull
  public final TextView toStationText;

  @NonNull
  public final TextView toTimeText;

  /**
   * Private, and bind is the only caller here; bind calls it only after every lookup succeeded, so
   * every field of a built binding is non-null. Many neighbouring parameters share a type, so a
   * reordering here that is not mirrored at the call in bind would still compile but wire views to
   * the wrong fields.
   */
  private ActivityPaymentCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout advanceLayout, @NonNull TextView advanceText,
      @NonNull TPI18nButtonView btnReferEarn, @NonNull LinearLayout container,
      @NonNull TPI18nButtonView createAccountBtn, @NonNull LinearLayout createAccountLayout,
      @NonNull TPI18nTextView dateOutText, @NonNull TextView dateText,
      @NonNull TextView dirNameText, @NonNull TextView dirText, @NonNull TextView fromStationText,
      @NonNull TextView fromTimeText, @NonNull ImageView fromToImage, @NonNull ImageView ivPayStatus,
      @NonNull RelativeLayout layoutDetails, @NonNull LinearLayout layoutJourney,
      @NonNull LinearLayout line, @NonNull LinearLayout llReferEarn,
      @NonNull MultipleStatusView mMultipleStatusView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull RelativeLayout outTrainInfoLayout, @NonNull TextView priceText,
      @NonNull TPI18nTextView returndateOutText, @NonNull TextView returndateText,
      @NonNull TextView returndirNameText, @NonNull TextView returndirText,
      @NonNull TextView returnfromStationText, @NonNull TextView returnfromTimeText,
      @NonNull ImageView returnfromToImage, @NonNull RelativeLayout returnoutTrainInfoLayout,
      @NonNull RelativeLayout returnstationLayout, @NonNull TextView returntoStationText,
      @NonNull TextView returntoTimeText, @NonNull ImageView sglImage,
      @NonNull RelativeLayout stationLayout, @NonNull TextView sucDisText,
      @NonNull RelativeLayout sucLayout, @NonNull TPI18nTextView sucText,
      @NonNull TPI18nButtonView ticketBtn, @NonNull TextView toStationText,
      @NonNull TextView toTimeText) {
    this.rootView = rootView;
    this.advanceLayout = advanceLayout;
    this.advanceText = advanceText;
    this.btnReferEarn = btnReferEarn;
    this.container = container;
    this.createAccountBtn = createAccountBtn;
    this.createAccountLayout = createAccountLayout;
    this.dateOutText = dateOutText;
    this.dateText = dateText;
    this.dirNameText = dirNameText;
    this.dirText = dirText;
    this.fromStationText = fromStationText;
    this.fromTimeText = fromTimeText;
    this.fromToImage = fromToImage;
    this.ivPayStatus = ivPayStatus;
    this.layoutDetails = layoutDetails;
    this.layoutJourney = layoutJourney;
    this.line = line;
    this.llReferEarn = llReferEarn;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.outTrainInfoLayout = outTrainInfoLayout;
    this.priceText = priceText;
    this.returndateOutText = returndateOutText;
    this.returndateText = returndateText;
    this.returndirNameText = returndirNameText;
    this.returndirText = returndirText;
    this.returnfromStationText = returnfromStationText;
    this.returnfromTimeText = returnfromTimeText;
    this.returnfromToImage = returnfromToImage;
    this.returnoutTrainInfoLayout = returnoutTrainInfoLayout;
    this.returnstationLayout = returnstationLayout;
    this.returntoStationText = returntoStationText;
    this.returntoTimeText = returntoTimeText;
    this.sglImage = sglImage;
    this.stationLayout = stationLayout;
    this.sucDisText = sucDisText;
    this.sucLayout = sucLayout;
    this.sucText = sucText;
    this.ticketBtn = ticketBtn;
    this.toStationText = toStationText;
    this.toTimeText = toTimeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Entry marker; each return path below pairs it with AppMethodBeat.o carrying the same value,
    // so a new early return must add that call too.
    AppMethodBeat.i(77161);
    // Passes an empty argument array, this instance and false; the static methods below pass null
    // and true in those places instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15600,
        new Class[0], View.class);
    // When the hook reports support, its result is cast to View and returned, skipping the normal
    // path entirely.
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(77161);
      return patched;
    }
    // The normal path delegates, so getRoot and getRootLayout always hand out the same object when
    // no patch applies.
    LinearLayout root = getRootLayout();
    AppMethodBeat.o(77161);
    return root;
  }

  /**
   * Typed accessor with no patch check or trace markers, so unlike getRoot it is never redirected.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Assigned once in the constructor from the view bind received; container refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shorthand for inflating without a parent, so the root gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityPaymentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77158);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        15597, new Class[]{LayoutInflater.class}, ActivityPaymentCompletedBinding.class);
    if (result.isSupported) {
      ActivityPaymentCompletedBinding patched = (ActivityPaymentCompletedBinding) result.result;
      AppMethodBeat.o(77158);
      return patched;
    }
    // Delegates with a null parent and false, which keeps the parent.addView branch in the other
    // overload from running.
    ActivityPaymentCompletedBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(77158);
    return binding;
  }

  /**
   * Returns a binding whose root is the layout's own top view, whether or not it was attached to
   * the parent.
   */
  @NonNull
  public static ActivityPaymentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77159);
    // The boolean travels boxed as a Byte, 1 for true and 0 for false, while the type array still
    // lists boolean.class for it.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15598,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityPaymentCompletedBinding.class);
    if (result.isSupported) {
      ActivityPaymentCompletedBinding patched = (ActivityPaymentCompletedBinding) result.result;
      AppMethodBeat.o(77159);
      return patched;
    }
    // Always inflates with attachToRoot false, so the parent only supplies layout params and
    // inflate returns the layout's root rather than the parent; bind needs that root, so
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_payment_completed, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view still throws even though the root has already
    // been added to the parent.
    ActivityPaymentCompletedBinding binding = bind(root);
    AppMethodBeat.o(77159);
    return binding;
  }

  /**
   * The root must be a LinearLayout: it is cast for container and again for the constructor, so
   * any other type throws ClassCastException after the lookups pass. findViewById searches the
   * root and its whole subtree.
   */
  @NonNull
  public static ActivityPaymentCompletedBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(77160);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        15599, new Class[]{View.class}, ActivityPaymentCompletedBinding.class);
    if (result.isSupported) {
      ActivityPaymentCompletedBinding patched = (ActivityPaymentCompletedBinding) result.result;
      AppMethodBeat.o(77160);
      return patched;
    }
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup, so the
    // statements after the block run only on failure. For example, if advance_layout and
    // advance_text are found but btn_refer_earn is not, the break leaves id equal to
    // R.id.btn_refer_earn and the error names that resource.
    missingId: {
      id = R.id.advance_layout;
      RelativeLayout advanceLayout = (RelativeLayout) rootView.findViewById(id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.advance_text;
      TextView advanceText = (TextView) rootView.findViewById(id);
      if (advanceText == null) {
        break missingId;
      }

      id = R.id.btn_refer_earn;
      TPI18nButtonView btnReferEarn = (TPI18nButtonView) rootView.findViewById(id);
      if (btnReferEarn == null) {
        break missingId;
      }

      // No lookup and no null check here: container is the root cast to LinearLayout, so it cannot
      // be missing, and id keeps the previous value.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.create_account_btn;
      TPI18nButtonView createAccountBtn = (TPI18nButtonView) rootView.findViewById(id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.create_account_layout;
      LinearLayout createAccountLayout = (LinearLayout) rootView.findViewById(id);
      if (createAccountLayout == null) {
        break missingId;
      }

      id = R.id.date_out_text;
      TPI18nTextView dateOutText = (TPI18nTextView) rootView.findViewById(id);
      if (dateOutText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The id names are used exactly as declared in the layout, including mixed-case ones such as
      // dirName_text; renaming one there without changing it here makes this lookup fail at
      // runtime.
      id = R.id.dirName_text;
      TextView dirNameText = (TextView) rootView.findViewById(id);
      if (dirNameText == null) {
        break missingId;
      }

      id = R.id.dir_text;
      TextView dirText = (TextView) rootView.findViewById(id);
      if (dirText == null) {
        break missingId;
      }

      id = R.id.from_station_text;
      TextView fromStationText = (TextView) rootView.findViewById(id);
      if (fromStationText == null) {
        break missingId;
      }

      id = R.id.from_time_text;
      TextView fromTimeText = (TextView) rootView.findViewById(id);
      if (fromTimeText == null) {
        break missingId;
      }

      id = R.id.from_to_image;
      ImageView fromToImage = (ImageView) rootView.findViewById(id);
      if (fromToImage == null) {
        break missingId;
      }

      id = R.id.iv_pay_status;
      ImageView ivPayStatus = (ImageView) rootView.findViewById(id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.id.layout_details;
      RelativeLayout layoutDetails = (RelativeLayout) rootView.findViewById(id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_journey;
      LinearLayout layoutJourney = (LinearLayout) rootView.findViewById(id);
      if (layoutJourney == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = (LinearLayout) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_refer_earn;
      LinearLayout llReferEarn = (LinearLayout) rootView.findViewById(id);
      if (llReferEarn == null) {
        break missingId;
      }

      // MultipleStatusView and SmartRefreshLayout come from libraries, so the layout must declare
      // those exact classes at these ids or the casts throw ClassCastException.
      id = R.id.mMultipleStatusView;
      MultipleStatusView mMultipleStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (mMultipleStatusView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.out_train_info_layout;
      RelativeLayout outTrainInfoLayout = (RelativeLayout) rootView.findViewById(id);
      if (outTrainInfoLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // The return-prefixed views are required just like the others, so the layout must contain
      // them even when a screen leaves them unused.
      id = R.id.returndate_out_text;
      TPI18nTextView returndateOutText = (TPI18nTextView) rootView.findViewById(id);
      if (returndateOutText == null) {
        break missingId;
      }

      id = R.id.returndate_text;
      TextView returndateText = (TextView) rootView.findViewById(id);
      if (returndateText == null) {
        break missingId;
      }

      id = R.id.returndirName_text;
      TextView returndirNameText = (TextView) rootView.findViewById(id);
      if (returndirNameText == null) {
        break missingId;
      }

      id = R.id.returndir_text;
      TextView returndirText = (TextView) rootView.findViewById(id);
      if (returndirText == null) {
        break missingId;
      }

      id = R.id.returnfrom_station_text;
      TextView returnfromStationText = (TextView) rootView.findViewById(id);
      if (returnfromStationText == null) {
        break missingId;
      }

      id = R.id.returnfrom_time_text;
      TextView returnfromTimeText = (TextView) rootView.findViewById(id);
      if (returnfromTimeText == null) {
        break missingId;
      }

      id = R.id.returnfrom_to_image;
      ImageView returnfromToImage = (ImageView) rootView.findViewById(id);
      if (returnfromToImage == null) {
        break missingId;
      }

      id = R.id.returnout_train_info_layout;
      RelativeLayout returnoutTrainInfoLayout = (RelativeLayout) rootView.findViewById(id);
      if (returnoutTrainInfoLayout == null) {
        break missingId;
      }

      id = R.id.returnstation_layout;
      RelativeLayout returnstationLayout = (RelativeLayout) rootView.findViewById(id);
      if (returnstationLayout == null) {
        break missingId;
      }

      id = R.id.returnto_station_text;
      TextView returntoStationText = (TextView) rootView.findViewById(id);
      if (returntoStationText == null) {
        break missingId;
      }

      id = R.id.returnto_time_text;
      TextView returntoTimeText = (TextView) rootView.findViewById(id);
      if (returntoTimeText == null) {
        break missingId;
      }

      // Lookups run in the order written, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.sgl_image;
      ImageView sglImage = (ImageView) rootView.findViewById(id);
      if (sglImage == null) {
        break missingId;
      }

      id = R.id.station_layout;
      RelativeLayout stationLayout = (RelativeLayout) rootView.findViewById(id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.suc_dis_text;
      TextView sucDisText = (TextView) rootView.findViewById(id);
      if (sucDisText == null) {
        break missingId;
      }

      id = R.id.suc_layout;
      RelativeLayout sucLayout = (RelativeLayout) rootView.findViewById(id);
      if (sucLayout == null) {
        break missingId;
      }

      id = R.id.suc_text;
      TPI18nTextView sucText = (TPI18nTextView) rootView.findViewById(id);
      if (sucText == null) {
        break missingId;
      }

      id = R.id.ticket_btn;
      TPI18nButtonView ticketBtn = (TPI18nButtonView) rootView.findViewById(id);
      if (ticketBtn == null) {
        break missingId;
      }

      id = R.id.to_station_text;
      TextView toStationText = (TextView) rootView.findViewById(id);
      if (toStationText == null) {
        break missingId;
      }

      id = R.id.to_time_text;
      TextView toTimeText = (TextView) rootView.findViewById(id);
      if (toTimeText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root reaches the constructor
      // twice, once as rootView and once as container.
      ActivityPaymentCompletedBinding binding = new ActivityPaymentCompletedBinding(
          (LinearLayout) rootView, advanceLayout,
          advanceText, btnReferEarn, container, createAccountBtn, createAccountLayout, dateOutText,
          dateText, dirNameText, dirText, fromStationText, fromTimeText, fromToImage, ivPayStatus,
          layoutDetails, layoutJourney, line, llReferEarn, mMultipleStatusView, mSmartRefreshLayout,
          outTrainInfoLayout, priceText, returndateOutText, returndateText, returndirNameText,
          returndirText, returnfromStationText, returnfromTimeText, returnfromToImage,
          returnoutTrainInfoLayout, returnstationLayout, returntoStationText, returntoTimeText,
          sglImage, stationLayout, sucDisText, sucLayout, sucText, ticketBtn, toStationText,
          toTimeText);
      // The exit marker must come before the return so the trace pair closes on the success path.
      AppMethodBeat.o(77160);
      return binding;
    }
    // getResourceName gives the full package:type/entry name for the id left by the break, and it
    // throws Resources.NotFoundException if that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, so callers
    // that want to handle a layout mismatch must catch that type.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit marker is recorded before the throw, so the trace pair also closes when binding
    // fails.
    AppMethodBeat.o(77160);
    throw e;
  }
}
