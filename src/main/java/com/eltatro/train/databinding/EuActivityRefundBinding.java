/*
 * Binds the views of the eu_activity_refund layout to typed final fields, so callers reach each
 * view without their own lookups. Callers start from one of the two inflate methods or from bind,
 * and both inflate paths end in bind. bind finds every view by id under the given root, stops at
 * the first one that is absent, and otherwise hands all of them to the private constructor.
 * getRoot, both inflate methods and bind first offer their arguments to PatchProxy with the shared
 * static changeQuickRedirect, and return that result when it reports isSupported. Each of their
 * exits, including the throwing one in bind, calls AppMethodBeat.o with the same value it passed
 * to AppMethodBeat.i.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances only hold references: every view field is final and set once by the constructor, and
 * no method here changes a view or reloads a field, so each binding stays tied to the one root it
 * was built from.
 */
public final class EuActivityRefundBinding implements ViewBinding {
    /**
     * Passed as the redirect argument by all four proxied methods. As a static field it starts as
     * null, and nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so callers reach it through getRoot or getRoot_2. bind stores here the same view it
     * searched, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout advanceLayout;

    @NonNull
    public final TextView advanceText;

    @NonNull
    public final TextView advanceTextPrice;

    @NonNull
    public final TextView amountPrice;

    @NonNull
    public final TPI18nTextView amountText;

    @NonNull
    public final RelativeLayout collectedLayout;

    @NonNull
    public final TPI18nTextView collectedText;

    /**
     * Held as an ImageView despite its name, matching the type bind uses when it looks this id up.
     */
    @NonNull
    public final ImageView dateOutText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView dirNameText;

    @NonNull
    public final TextView dirText;

    @NonNull
    public final TPI18nButtonView existPayBtn;

    @NonNull
    public final TextView feePrice;

    @NonNull
    public final TPI18nTextView feeText;

    @NonNull
    public final TextView fromStationText;

    @NonNull
    public final TextView fromTimeText;

    @NonNull
    public final ImageView fromToImage;

    @NonNull
    public final RelativeLayout inAdvanceLayout;

    @NonNull
    public final TextView inAdvanceText;

    @NonNull
    public final TextView inAdvanceTextPrice;

    @NonNull
    public final RelativeLayout inLayout;

    /**
     * The only field whose id spelling differs from its name: bind finds it under R.id.order_line.
     */
    @NonNull
    public final LinearLayout orderLine;

    @NonNull
    public final RelativeLayout outAdvanceLayout;

    @NonNull
    public final TextView outAdvanceText;

    @NonNull
    public final TextView outAdvanceTextPrice;

    @NonNull
    public final RelativeLayout outLayout;

    @NonNull
    public final RelativeLayout outTrainInfoLayout;

    @NonNull
    public final TextView passengerText;

    @NonNull
    public final LinearLayout refundDetailLine;

    @NonNull
    public final TPI18nTextView refundDetailText;

    @NonNull
    public final TextView refundPrice;

    @NonNull
    public final TPI18nTextView refundText;

    @NonNull
    public final LinearLayout returnDetailsLayout;

    /**
     * Also an ImageView despite its name, just like dateOutText.
     */
    @NonNull
    public final ImageView returndateOutText;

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
    public final RelativeLayout stationLayout;

    @NonNull
    public final LinearLayout stationLine;

    /**
     * The appcompat SwitchCompat class, not the framework Switch, so the view under this id must
     * be that class or a subclass.
     */
    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final LinearLayout ticketAllLayout;

    @NonNull
    public final RelativeLayout ticketLayout;

    @NonNull
    public final TextView toStationText;

    @NonNull
    public final TextView toTimeText;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final TPI18nTextView totalText;

    @NonNull
    public final TextView tvDelayRefundHint;

    /**
     * Private, so bind is the only way to build one. Arguments are matched by position, and many
     * share the type TextView, so two swapped TextView arguments compile without error. A new view
     * therefore has to be added to the fields, this parameter list, the assignments and bind, in
     * matching positions.
     */
    private EuActivityRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advanceLayout, @NonNull TextView advanceText,
      @NonNull TextView advanceTextPrice, @NonNull TextView amountPrice,
      @NonNull TPI18nTextView amountText, @NonNull RelativeLayout collectedLayout,
      @NonNull TPI18nTextView collectedText, @NonNull ImageView dateOutText,
      @NonNull TextView dateText, @NonNull TextView dirNameText, @NonNull TextView dirText,
      @NonNull TPI18nButtonView existPayBtn, @NonNull TextView feePrice,
      @NonNull TPI18nTextView feeText, @NonNull TextView fromStationText,
      @NonNull TextView fromTimeText, @NonNull ImageView fromToImage,
      @NonNull RelativeLayout inAdvanceLayout, @NonNull TextView inAdvanceText,
      @NonNull TextView inAdvanceTextPrice, @NonNull RelativeLayout inLayout,
      @NonNull LinearLayout orderLine, @NonNull RelativeLayout outAdvanceLayout,
      @NonNull TextView outAdvanceText, @NonNull TextView outAdvanceTextPrice,
      @NonNull RelativeLayout outLayout, @NonNull RelativeLayout outTrainInfoLayout,
      @NonNull TextView passengerText, @NonNull LinearLayout refundDetailLine,
      @NonNull TPI18nTextView refundDetailText, @NonNull TextView refundPrice,
      @NonNull TPI18nTextView refundText, @NonNull LinearLayout returnDetailsLayout,
      @NonNull ImageView returndateOutText, @NonNull TextView returndateText,
      @NonNull TextView returndirNameText, @NonNull TextView returndirText,
      @NonNull TextView returnfromStationText, @NonNull TextView returnfromTimeText,
      @NonNull ImageView returnfromToImage, @NonNull RelativeLayout returnoutTrainInfoLayout,
      @NonNull RelativeLayout returnstationLayout, @NonNull TextView returntoStationText,
      @NonNull TextView returntoTimeText, @NonNull RelativeLayout stationLayout,
      @NonNull LinearLayout stationLine, @NonNull SwitchCompat switchButton,
      @NonNull LinearLayout ticketAllLayout, @NonNull RelativeLayout ticketLayout,
      @NonNull TextView toStationText, @NonNull TextView toTimeText,
      @NonNull TextView totalPrice, @NonNull TPI18nTextView totalText,
      @NonNull TextView tvDelayRefundHint) {
    // No null checks are done here because bind has already rejected a null result for each of
    // these views before calling.
    this.rootView = rootView;
    this.advanceLayout = advanceLayout;
    this.advanceText = advanceText;
    this.advanceTextPrice = advanceTextPrice;
    this.amountPrice = amountPrice;
    this.amountText = amountText;
    this.collectedLayout = collectedLayout;
    this.collectedText = collectedText;
    this.dateOutText = dateOutText;
    this.dateText = dateText;
    this.dirNameText = dirNameText;
    this.dirText = dirText;
    this.existPayBtn = existPayBtn;
    this.feePrice = feePrice;
    this.feeText = feeText;
    this.fromStationText = fromStationText;
    this.fromTimeText = fromTimeText;
    this.fromToImage = fromToImage;
    this.inAdvanceLayout = inAdvanceLayout;
    this.inAdvanceText = inAdvanceText;
    this.inAdvanceTextPrice = inAdvanceTextPrice;
    this.inLayout = inLayout;
    this.orderLine = orderLine;
    this.outAdvanceLayout = outAdvanceLayout;
    this.outAdvanceText = outAdvanceText;
    this.outAdvanceTextPrice = outAdvanceTextPrice;
    this.outLayout = outLayout;
    this.outTrainInfoLayout = outTrainInfoLayout;
    this.passengerText = passengerText;
    this.refundDetailLine = refundDetailLine;
    this.refundDetailText = refundDetailText;
    this.refundPrice = refundPrice;
    this.refundText = refundText;
    this.returnDetailsLayout = returnDetailsLayout;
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
    this.stationLayout = stationLayout;
    this.stationLine = stationLine;
    this.switchButton = switchButton;
    this.ticketAllLayout = ticketAllLayout;
    this.ticketLayout = ticketLayout;
    this.toStationText = toStationText;
    this.toTimeText = toTimeText;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.tvDelayRefundHint = tvDelayRefundHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Opens the trace for this method; the same value goes to AppMethodBeat.o on both return paths
    // below.
    AppMethodBeat.i(80229);
    // An empty argument array with this as the receiver and false as the flag marks an instance
    // call with no parameters. The static methods below pass null and true instead. View.class is
    // the declared return type.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18549,
        new Class[0], View.class);
    // When the proxy handled the call, its result is returned as is, and the rootView field is
    // never read.
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(80229);
      return patched;
    }
    // getRoot_2 returns the field without tracing or proxying, so the View returned here is the
    // same RelativeLayout object.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(80229);
    return root;
  }

  @NonNull
  public static EuActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Opens the trace for this overload, which is closed with the same value on both returns.
    AppMethodBeat.i(80226);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18546,
        new Class[]{LayoutInflater.class}, EuActivityRefundBinding.class);
    if (result.isSupported) {
      EuActivityRefundBinding patched = (EuActivityRefundBinding) result.result;
      AppMethodBeat.o(80226);
      return patched;
    }
    // Same as the three-argument form with a null parent and attachToParent false. The root
    // therefore gets no parent, and, as LayoutInflater does without a parent, the root element's
    // own layout parameters from the XML are not applied.
    EuActivityRefundBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80226);
    return binding;
  }

  @NonNull
  public static EuActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80227);
    // The boolean is boxed as a Byte of 1 or 0 so it fits the Object array, while the class array
    // still names boolean.class for that position.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 18547,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, EuActivityRefundBinding.class);
    if (result.isSupported) {
      EuActivityRefundBinding patched = (EuActivityRefundBinding) result.result;
      AppMethodBeat.o(80227);
      return patched;
    }
    // attachToRoot is always false so that the View returned is the layout root itself rather than
    // the parent, which is what bind must receive. A non-null parent is still used here to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.eu_activity_refund, parent, false);
    // Attaching is done by hand instead. parent must be non-null whenever attachToParent is true,
    // or this addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Passes the inflated layout root, not parent, so every lookup in bind starts at that root.
    // Any absent view makes bind throw from here.
    EuActivityRefundBinding binding = bind(root);
    AppMethodBeat.o(80227);
    return binding;
  }

  @NonNull
  public static EuActivityRefundBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80228);
    // Static call pattern again: null receiver, true flag, a single View parameter, and the
    // binding class as the return type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18548,
        new Class[]{View.class}, EuActivityRefundBinding.class);
    if (result.isSupported) {
      EuActivityRefundBinding patched = (EuActivityRefundBinding) result.result;
      AppMethodBeat.o(80228);
      return patched;
    }
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The block ends in a return when every view is found, so the code after it runs only after a
    // break. id is set before each findViewById, so the value left in it is the first id not
    // found, in this order. For example, if advanceLayout and advanceText are found but
    // advanceTextPrice is not, the third check breaks with id equal to R.id.advanceTextPrice, and
    // none of the later views are looked up.
    missingId: {
      id = R.id.advanceLayout;
      // findViewById searches rootView and its descendants and returns null when none has the id.
      // Its generic result is cast to the declared local type here, so a view of another class
      // under this id throws a ClassCastException at this assignment, not the missing-view error.
      RelativeLayout advanceLayout = rootView.findViewById(id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.advanceText;
      TextView advanceText = rootView.findViewById(id);
      if (advanceText == null) {
        break missingId;
      }

      id = R.id.advanceTextPrice;
      TextView advanceTextPrice = rootView.findViewById(id);
      if (advanceTextPrice == null) {
        break missingId;
      }

      id = R.id.amountPrice;
      TextView amountPrice = rootView.findViewById(id);
      if (amountPrice == null) {
        break missingId;
      }

      id = R.id.amountText;
      // TPI18nTextView is a custom view class, so the element under this id in the layout must be
      // that class or a subclass for the cast to succeed.
      TPI18nTextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.collectedLayout;
      RelativeLayout collectedLayout = rootView.findViewById(id);
      if (collectedLayout == null) {
        break missingId;
      }

      id = R.id.collectedText;
      TPI18nTextView collectedText = rootView.findViewById(id);
      if (collectedText == null) {
        break missingId;
      }

      id = R.id.dateOutText;
      ImageView dateOutText = rootView.findViewById(id);
      if (dateOutText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dirNameText;
      TextView dirNameText = rootView.findViewById(id);
      if (dirNameText == null) {
        break missingId;
      }

      id = R.id.dirText;
      TextView dirText = rootView.findViewById(id);
      if (dirText == null) {
        break missingId;
      }

      id = R.id.existPayBtn;
      // The button is typed as TPI18nButtonView, so a plain Button under this id would fail the
      // cast rather than break out of the block.
      TPI18nButtonView existPayBtn = rootView.findViewById(id);
      if (existPayBtn == null) {
        break missingId;
      }

      id = R.id.feePrice;
      TextView feePrice = rootView.findViewById(id);
      if (feePrice == null) {
        break missingId;
      }

      id = R.id.feeText;
      TPI18nTextView feeText = rootView.findViewById(id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.fromStationText;
      TextView fromStationText = rootView.findViewById(id);
      if (fromStationText == null) {
        break missingId;
      }

      id = R.id.fromTimeText;
      TextView fromTimeText = rootView.findViewById(id);
      if (fromTimeText == null) {
        break missingId;
      }

      id = R.id.fromToImage;
      ImageView fromToImage = rootView.findViewById(id);
      if (fromToImage == null) {
        break missingId;
      }

      id = R.id.inAdvanceLayout;
      RelativeLayout inAdvanceLayout = rootView.findViewById(id);
      if (inAdvanceLayout == null) {
        break missingId;
      }

      id = R.id.inAdvanceText;
      TextView inAdvanceText = rootView.findViewById(id);
      if (inAdvanceText == null) {
        break missingId;
      }

      id = R.id.inAdvanceTextPrice;
      TextView inAdvanceTextPrice = rootView.findViewById(id);
      if (inAdvanceTextPrice == null) {
        break missingId;
      }

      id = R.id.inLayout;
      RelativeLayout inLayout = rootView.findViewById(id);
      if (inLayout == null) {
        break missingId;
      }

      // The id uses an underscore while the field is orderLine. Renaming the id in the layout
      // means changing this reference, not the field.
      id = R.id.order_line;
      LinearLayout orderLine = rootView.findViewById(id);
      if (orderLine == null) {
        break missingId;
      }

      id = R.id.outAdvanceLayout;
      RelativeLayout outAdvanceLayout = rootView.findViewById(id);
      if (outAdvanceLayout == null) {
        break missingId;
      }

      id = R.id.outAdvanceText;
      TextView outAdvanceText = rootView.findViewById(id);
      if (outAdvanceText == null) {
        break missingId;
      }

      id = R.id.outAdvanceTextPrice;
      TextView outAdvanceTextPrice = rootView.findViewById(id);
      if (outAdvanceTextPrice == null) {
        break missingId;
      }

      id = R.id.outLayout;
      RelativeLayout outLayout = rootView.findViewById(id);
      if (outLayout == null) {
        break missingId;
      }

      id = R.id.outTrainInfoLayout;
      RelativeLayout outTrainInfoLayout = rootView.findViewById(id);
      if (outTrainInfoLayout == null) {
        break missingId;
      }

      id = R.id.passengerText;
      TextView passengerText = rootView.findViewById(id);
      if (passengerText == null) {
        break missingId;
      }

      id = R.id.refundDetailLine;
      LinearLayout refundDetailLine = rootView.findViewById(id);
      if (refundDetailLine == null) {
        break missingId;
      }

      id = R.id.refundDetailText;
      TPI18nTextView refundDetailText = rootView.findViewById(id);
      if (refundDetailText == null) {
        break missingId;
      }

      id = R.id.refundPrice;
      TextView refundPrice = rootView.findViewById(id);
      if (refundPrice == null) {
        break missingId;
      }

      id = R.id.refundText;
      TPI18nTextView refundText = rootView.findViewById(id);
      if (refundText == null) {
        break missingId;
      }

      id = R.id.returnDetailsLayout;
      LinearLayout returnDetailsLayout = rootView.findViewById(id);
      if (returnDetailsLayout == null) {
        break missingId;
      }

      // The return-side lookups follow the same pattern: a null result breaks with id holding the
      // return-side resource that was missing.
      id = R.id.returndateOutText;
      ImageView returndateOutText = rootView.findViewById(id);
      if (returndateOutText == null) {
        break missingId;
      }

      id = R.id.returndateText;
      TextView returndateText = rootView.findViewById(id);
      if (returndateText == null) {
        break missingId;
      }

      id = R.id.returndirNameText;
      TextView returndirNameText = rootView.findViewById(id);
      if (returndirNameText == null) {
        break missingId;
      }

      id = R.id.returndirText;
      TextView returndirText = rootView.findViewById(id);
      if (returndirText == null) {
        break missingId;
      }

      id = R.id.returnfromStationText;
      TextView returnfromStationText = rootView.findViewById(id);
      if (returnfromStationText == null) {
        break missingId;
      }

      id = R.id.returnfromTimeText;
      TextView returnfromTimeText = rootView.findViewById(id);
      if (returnfromTimeText == null) {
        break missingId;
      }

      id = R.id.returnfromToImage;
      ImageView returnfromToImage = rootView.findViewById(id);
      if (returnfromToImage == null) {
        break missingId;
      }

      id = R.id.returnoutTrainInfoLayout;
      RelativeLayout returnoutTrainInfoLayout = rootView.findViewById(id);
      if (returnoutTrainInfoLayout == null) {
        break missingId;
      }

      id = R.id.returnstationLayout;
      RelativeLayout returnstationLayout = rootView.findViewById(id);
      if (returnstationLayout == null) {
        break missingId;
      }

      id = R.id.returntoStationText;
      TextView returntoStationText = rootView.findViewById(id);
      if (returntoStationText == null) {
        break missingId;
      }

      id = R.id.returntoTimeText;
      TextView returntoTimeText = rootView.findViewById(id);
      if (returntoTimeText == null) {
        break missingId;
      }

      id = R.id.stationLayout;
      RelativeLayout stationLayout = rootView.findViewById(id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.stationLine;
      LinearLayout stationLine = rootView.findViewById(id);
      if (stationLine == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // Must be the appcompat SwitchCompat class, because the local type drives the cast.
      SwitchCompat switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.ticketAllLayout;
      LinearLayout ticketAllLayout = rootView.findViewById(id);
      if (ticketAllLayout == null) {
        break missingId;
      }

      id = R.id.ticketLayout;
      RelativeLayout ticketLayout = rootView.findViewById(id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.toStationText;
      TextView toStationText = rootView.findViewById(id);
      if (toStationText == null) {
        break missingId;
      }

      id = R.id.toTimeText;
      TextView toTimeText = rootView.findViewById(id);
      if (toTimeText == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalText;
      TPI18nTextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // The last lookup. Only if it also succeeds does control reach the constructor call with all
      // 54 child views present.
      id = R.id.tvDelayRefundHint;
      TextView tvDelayRefundHint = rootView.findViewById(id);
      if (tvDelayRefundHint == null) {
        break missingId;
      }

      // The cast of rootView happens only now, so a root that is not a RelativeLayout but holds
      // every id throws a ClassCastException here, after all lookups have passed.
      EuActivityRefundBinding binding = new EuActivityRefundBinding((RelativeLayout) rootView, advanceLayout, advanceText,
          advanceTextPrice, amountPrice, amountText, collectedLayout, collectedText, dateOutText,
          dateText, dirNameText, dirText, existPayBtn, feePrice, feeText, fromStationText,
          fromTimeText, fromToImage, inAdvanceLayout, inAdvanceText, inAdvanceTextPrice, inLayout,
          orderLine, outAdvanceLayout, outAdvanceText, outAdvanceTextPrice, outLayout,
          outTrainInfoLayout, passengerText, refundDetailLine, refundDetailText, refundPrice,
          refundText, returnDetailsLayout, returndateOutText, returndateText, returndirNameText,
          returndirText, returnfromStationText, returnfromTimeText, returnfromToImage,
          returnoutTrainInfoLayout, returnstationLayout, returntoStationText, returntoTimeText,
          stationLayout, stationLine, switchButton, ticketAllLayout, ticketLayout, toStationText,
          toTimeText, totalPrice, totalText, tvDelayRefundHint);
      // Closes the trace before the successful return, matching the i call at the top.
      AppMethodBeat.o(80228);
      return binding;
    }
    // getResourceName gives the full package:type/entry name of the id that caused the break, so
    // the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace is closed before throwing, so entry and exit markers stay paired on the failure
    // path as well.
    AppMethodBeat.o(80228);
    throw e;
  }

  /**
   * Returns the same object as getRoot, with the narrower RelativeLayout type and without tracing
   * or the PatchProxy check. A replacement behind getRoot's proxy therefore never changes what
   * this method returns.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }
}
