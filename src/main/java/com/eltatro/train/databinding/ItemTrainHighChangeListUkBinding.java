/*
 * Holds typed, non-null references to the children of an inflated list-item layout whose root is a
 * LinearLayout: eighteen views plus a nested header binding. Creation flows from the one-argument
 * inflate into the three-argument inflate, which inflates the layout resource, attaches it if
 * asked, and passes the root to bind. bind finds each child by id and feeds them to the private
 * constructor, and getRoot hands back the root through getRootLayout. Before running its own body,
 * each public method except getRootLayout asks PatchProxy, through the static changeQuickRedirect,
 * whether to return a substitute result.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.business.uk.view.TPSplitTagView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemTrainHighChangeListUkBinding implements ViewBinding {
  /**
   * Shared static passed into all four PatchProxy.proxy calls; whether a method's own body runs
   * depends on the isSupported flag of the returned result.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set once from the view that bind received, cast to LinearLayout in the constructor call;
   * getRoot and getRootLayout both return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final TextView arriveStationTxv;

  @NonNull
  public final TextView arriveTimeTxv;

  @NonNull
  public final TextView departStationTxv;

  @NonNull
  public final TextView departTimeTxv;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Looked up without a cast, so any view type found at that id is accepted.
   */
  @NonNull
  public final View layoutFooter;

  /**
   * Holds the UkListLayoutHeadBinding built from the header view rather than the view itself.
   */
  @NonNull
  public final UkListLayoutHeadBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutJourney;

  @NonNull
  public final TPSplitTagView splitTagView;

  @NonNull
  public final TextView trainPriceTxv;

  @NonNull
  public final TPI18nTextView tvCheapest;

  @NonNull
  public final TextView tvCrossDay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TPI18nTextView tvViewStops;

  /**
   * Private and called only from bind once every lookup has succeeded, so each final field is
   * non-null from construction on.
   */
  private ItemTrainHighChangeListUkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLayout, @NonNull TextView arriveStationTxv,
      @NonNull TextView arriveTimeTxv, @NonNull TextView departStationTxv,
      @NonNull TextView departTimeTxv, @NonNull ImageView ivBarcode, @NonNull ImageView ivDiscount,
      @NonNull LinearLayout layoutContent, @NonNull View layoutFooter,
      @NonNull UkListLayoutHeadBinding layoutHeader, @NonNull LinearLayout layoutJourney,
      @NonNull TPSplitTagView splitTagView, @NonNull TextView trainPriceTxv,
      @NonNull TPI18nTextView tvCheapest, @NonNull TextView tvCrossDay, @NonNull TextView tvDuration,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPoint,
      @NonNull TPI18nTextView tvViewStops) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.arriveStationTxv = arriveStationTxv;
    this.arriveTimeTxv = arriveTimeTxv;
    this.departStationTxv = departStationTxv;
    this.departTimeTxv = departTimeTxv;
    this.ivBarcode = ivBarcode;
    this.ivDiscount = ivDiscount;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutJourney = layoutJourney;
    this.splitTagView = splitTagView;
    this.trainPriceTxv = trainPriceTxv;
    this.tvCheapest = tvCheapest;
    this.tvCrossDay = tvCrossDay;
    this.tvDuration = tvDuration;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPoint = tvPoint;
    this.tvViewStops = tvViewStops;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The value given to AppMethodBeat.i is repeated in the AppMethodBeat.o call on both return
    // paths, keeping entry and exit marks paired.
    AppMethodBeat.i(80321);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18641, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View)proxyResult.result;
      AppMethodBeat.o(80321);
      return result;
    }
    LinearLayout root = getRootLayout();
    AppMethodBeat.o(80321);
    return root;
  }

  /**
   * Inflates with no parent and no attaching, returning a binding whose root has not been added to
   * any view group.
   */
  @NonNull
  public static ItemTrainHighChangeListUkBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80318);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18638, new Class[]{LayoutInflater.class}, ItemTrainHighChangeListUkBinding.class);
    if (proxyResult.isSupported) {
      ItemTrainHighChangeListUkBinding result = (ItemTrainHighChangeListUkBinding)proxyResult.result;
      AppMethodBeat.o(80318);
      return result;
    }
    ItemTrainHighChangeListUkBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80318);
    return binding;
  }

  @NonNull
  public static ItemTrainHighChangeListUkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80319);
    // attachToParent is packed as a Byte of 1 or 0 because the argument array holds Objects;
    // boolean.class in the type array keeps the declared signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18639, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTrainHighChangeListUkBinding.class);
    if (proxyResult.isSupported) {
      ItemTrainHighChangeListUkBinding result = (ItemTrainHighChangeListUkBinding)proxyResult.result;
      AppMethodBeat.o(80319);
      return result;
    } else {
      // parent is passed with attachToRoot false, so LayoutInflater can derive layout params from
      // it without adding the view; adding happens in the next step.
      View root = inflater.inflate(2131427917, parent, false);
      // When attachToParent is true, parent must be non-null, otherwise addView throws
      // NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }

      // If bind throws, the root has already been added to parent whenever attachToParent was
      // true.
      ItemTrainHighChangeListUkBinding binding = bind(root);
      AppMethodBeat.o(80319);
      return binding;
    }
  }

  /**
   * Returns a complete binding or throws; rootView must be a LinearLayout containing every id
   * checked below.
   */
  @NonNull
  public static ItemTrainHighChangeListUkBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80320);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18640, new Class[]{View.class}, ItemTrainHighChangeListUkBinding.class);
    if (proxyResult.isSupported) {
      ItemTrainHighChangeListUkBinding result = (ItemTrainHighChangeListUkBinding)proxyResult.result;
      AppMethodBeat.o(80320);
      return result;
    }
    // id of the first required view that is missing
    int id;
    // Each failed lookup breaks out of this block, so the constructor is reached only when every
    // lookup finds a view, and the exception code after the block runs otherwise.
    missingId: {
      // Because id is overwritten just before each lookup, it names the failing view after a
      // break; if 2131230866 is absent, no other id is tried and that resource's name goes into
      // the message.
      id = 2131230866;
      LinearLayout allLayout = (LinearLayout) rootView.findViewById(id);
      if (allLayout == null) {
        break missingId;
      }

      id = 2131230899;
      TextView arriveStationTxv = (TextView) rootView.findViewById(id);
      if (arriveStationTxv == null) {
        break missingId;
      }

      id = 2131230900;
      TextView arriveTimeTxv = (TextView) rootView.findViewById(id);
      if (arriveTimeTxv == null) {
        break missingId;
      }

      id = 2131231489;
      TextView departStationTxv = (TextView) rootView.findViewById(id);
      if (departStationTxv == null) {
        break missingId;
      }

      id = 2131231490;
      TextView departTimeTxv = (TextView) rootView.findViewById(id);
      if (departTimeTxv == null) {
        break missingId;
      }

      id = 2131232121;
      ImageView ivBarcode = (ImageView) rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = 2131232148;
      ImageView ivDiscount = (ImageView) rootView.findViewById(id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = 2131232324;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131232353;
      View layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = 2131232356;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      UkListLayoutHeadBinding layoutHeaderBinding = UkListLayoutHeadBinding.bind(layoutHeader);

      id = 2131232362;
      LinearLayout layoutJourney = (LinearLayout) rootView.findViewById(id);
      if (layoutJourney == null) {
        break missingId;
      }

      id = 2131233547;
      TPSplitTagView splitTagView = (TPSplitTagView) rootView.findViewById(id);
      if (splitTagView == null) {
        break missingId;
      }

      id = 2131233848;
      TextView trainPriceTxv = (TextView) rootView.findViewById(id);
      if (trainPriceTxv == null) {
        break missingId;
      }

      id = 2131233945;
      TPI18nTextView tvCheapest = (TPI18nTextView) rootView.findViewById(id);
      if (tvCheapest == null) {
        break missingId;
      }

      id = 2131233977;
      TextView tvCrossDay = (TextView) rootView.findViewById(id);
      if (tvCrossDay == null) {
        break missingId;
      }

      id = 2131234010;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = 2131234174;
      TextView tvOriginalPrice = (TextView) rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = 2131234197;
      TextView tvPoint = (TextView) rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = 2131234357;
      TPI18nTextView tvViewStops = (TPI18nTextView) rootView.findViewById(id);
      if (tvViewStops == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, so a root of a different type
      // fails with ClassCastException after every id check has passed.
      ItemTrainHighChangeListUkBinding binding = new ItemTrainHighChangeListUkBinding((LinearLayout) rootView,
          allLayout, arriveStationTxv, arriveTimeTxv, departStationTxv, departTimeTxv, ivBarcode,
          ivDiscount, layoutContent, layoutFooter, layoutHeaderBinding, layoutJourney, splitTagView,
          trainPriceTxv, tvCheapest, tvCrossDay, tvDuration, tvOriginalPrice, tvPoint, tvViewStops);
      AppMethodBeat.o(80320);
      return binding;
    }
    // Runs only after a break, turning the saved id into a resource name for the error text.
    String missingIdName = rootView.getResources().getResourceName(id);
    // The exit mark is recorded before throwing, so entry and exit stay paired on the failure path
    // too.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    AppMethodBeat.o(80320);
    throw exception;
  }

  /**
   * Plain accessor with no proxy check or trace marks, unlike getRoot, which calls it.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
