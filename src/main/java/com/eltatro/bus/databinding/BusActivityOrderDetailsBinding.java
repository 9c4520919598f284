/*
 * Turns the bus order details layout into typed view references: inflate loads the layout, bind
 * finds thirty child views by id and wraps them with the root in an immutable holder, and getRoot
 * returns that root. The three-argument inflate inflates detached, optionally attaches to the
 * parent, then calls bind, and the one-argument inflate is that call with no parent. Every method
 * first offers the call to PatchProxy through the shared static changeQuickRedirect and returns
 * its result when isSupported is true. Each method pairs AppMethodBeat.i with AppMethodBeat.o on
 * every normal exit, using one number per method.
 */
package com.eltatro.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.eltatro.base.view.NoScollListView;
import com.eltatro.bus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class BusActivityOrderDetailsBinding implements ViewBinding {
  /**
   * The single static key that all four methods hand to PatchProxy.proxy. Because it is static,
   * whatever it holds affects every instance and every factory call at once.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private, so the only way out is getRoot, which checks for a patched result first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView btnContactUs;

  /**
   * A RelativeLayout, not a button type. The cast in bind requires the node with id btn_PDF to be
   * a RelativeLayout or a subclass, so changing its tag in the layout to another view type breaks
   * bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnPDF;

  @NonNull
  public final TPI18nButtonView btnRefund;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivState1;

  @NonNull
  public final ImageView ivState2;

  @NonNull
  public final LinearLayout layoutNoCode;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final LinearLayout layoutRtn;

  @NonNull
  public final RelativeLayout layoutType1;

  @NonNull
  public final RelativeLayout layoutType2;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final NoScollListView outListview;

  @NonNull
  public final NoScollListView returnListview;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TPI18nTextView tvContactUs;

  @NonNull
  public final TPI18nTextView tvContactUs1;

  @NonNull
  public final TPI18nTextView tvNocodeText1;

  /**
   * A plain TextView, unlike tvNocodeText1, so its layout node only has to be a TextView or
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final TextView tvNocodeText2;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOutDate;

  @NonNull
  public final TextView tvPassengerandcard;

  @NonNull
  public final TextView tvRtnDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TPI18nTextView tvType1Check;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TPI18nTextView tvType2Check;

  private BusActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nButtonView btnContactUs, @NonNull RelativeLayout btnPDF,
      @NonNull TPI18nButtonView btnRefund, @NonNull ImageView ivState, @NonNull ImageView ivState1,
      @NonNull ImageView ivState2, @NonNull LinearLayout layoutNoCode,
      @NonNull LinearLayout layoutOut, @NonNull LinearLayout layoutRtn,
      @NonNull RelativeLayout layoutType1, @NonNull RelativeLayout layoutType2,
      @NonNull MultipleStatusView mMultipleStatusView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull NoScollListView outListview,
      @NonNull NoScollListView returnListview, @NonNull ScrollView scrollview,
      @NonNull TPI18nTextView tvContactUs, @NonNull TPI18nTextView tvContactUs1,
      @NonNull TPI18nTextView tvNocodeText1, @NonNull TextView tvNocodeText2,
      @NonNull TextView tvOrderId, @NonNull TextView tvOutDate,
      @NonNull TextView tvPassengerandcard, @NonNull TextView tvRtnDate,
      @NonNull TextView tvType, @NonNull TextView tvType1,
      @NonNull TPI18nTextView tvType1Check, @NonNull TextView tvType2,
      @NonNull TPI18nTextView tvType2Check) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnPDF = btnPDF;
    this.btnRefund = btnRefund;
    this.ivState = ivState;
    this.ivState1 = ivState1;
    this.ivState2 = ivState2;
    this.layoutNoCode = layoutNoCode;
    this.layoutOut = layoutOut;
    this.layoutRtn = layoutRtn;
    this.layoutType1 = layoutType1;
    this.layoutType2 = layoutType2;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.outListview = outListview;
    this.returnListview = returnListview;
    this.scrollview = scrollview;
    this.tvContactUs = tvContactUs;
    this.tvContactUs1 = tvContactUs1;
    this.tvNocodeText1 = tvNocodeText1;
    this.tvNocodeText2 = tvNocodeText2;
    this.tvOrderId = tvOrderId;
    this.tvOutDate = tvOutDate;
    this.tvPassengerandcard = tvPassengerandcard;
    this.tvRtnDate = tvRtnDate;
    this.tvType = tvType;
    this.tvType1 = tvType1;
    this.tvType1Check = tvType1Check;
    this.tvType2 = tvType2;
    this.tvType2Check = tvType2Check;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Begins the trace bracket. The matching AppMethodBeat.o call uses the same number on both the
    // patched and the normal return.
    AppMethodBeat.i(73213);
    // The instance form of the check passes this with the static flag false and no arguments. It
    // declares View as the return type, as the ViewBinding interface does, and casts the patched
    // result to LinearLayout.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 11820, new Class[0], View.class);
    if (proxyResult.isSupported) {
      LinearLayout patched = (LinearLayout) proxyResult.result;
      AppMethodBeat.o(73213);
      return patched;
    }
    AppMethodBeat.o(73213);
    return rootView;
  }

  @NonNull
  public static BusActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(73210);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 11817, new Class[]{LayoutInflater.class},
        BusActivityOrderDetailsBinding.class);
    if (proxyResult.isSupported) {
      BusActivityOrderDetailsBinding patched = (BusActivityOrderDetailsBinding) proxyResult.result;
      AppMethodBeat.o(73210);
      return patched;
    }
    // Delegates with a null parent and attach set to false. The returned root is detached, and the
    // caller must place it in a hierarchy.
    BusActivityOrderDetailsBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(73210);
    return binding;
  }

  @NonNull
  public static BusActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(73211);
    // Arguments travel as an Object array, with the boolean boxed as a Byte holding 1 or 0, while
    // the Class array keeps boolean.class to describe the signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 11818,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        BusActivityOrderDetailsBinding.class);
    if (proxyResult.isSupported) {
      BusActivityOrderDetailsBinding patched = (BusActivityOrderDetailsBinding) proxyResult.result;
      AppMethodBeat.o(73211);
      return patched;
    }
    // Inflating with attachToRoot false makes inflate return the layout's root rather than parent.
    // When parent is non-null, it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.bus_activity_order_details, parent, false);
    // The manual attach keeps root as the view passed to bind. With attachToParent true, parent
    // must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    BusActivityOrderDetailsBinding binding = bind(root);
    AppMethodBeat.o(73211);
    return binding;
  }

  @NonNull
  public static BusActivityOrderDetailsBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(73212);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 11819, new Class[]{View.class},
        BusActivityOrderDetailsBinding.class);
    if (proxyResult.isSupported) {
      BusActivityOrderDetailsBinding patched = (BusActivityOrderDetailsBinding) proxyResult.result;
      AppMethodBeat.o(73212);
      return patched;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and the block exits at the first null, so the error names
    // only the earliest missing view. For example, if only tv_type2_check is absent, all
    // twenty-nine earlier lookups succeed and are discarded, and id holds R.id.tv_type2_check at
    // the break.
    missingId: {
      id = R.id.btn_contactUs;
      // findViewById searches the whole subtree under rootView, so the view may be nested at any
      // depth. If two views share an id, the first match found is the one bound.
      TPI18nButtonView btnContactUs = (TPI18nButtonView) rootView.findViewById(id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_PDF;
      RelativeLayout btnPDF = (RelativeLayout) rootView.findViewById(id);
      if (btnPDF == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      TPI18nButtonView btnRefund = (TPI18nButtonView) rootView.findViewById(id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      // ivState, ivState1 and ivState2 are separate ids, each looked up and required on its own;
      // all three must exist for bind to succeed.
      id = R.id.iv_state1;
      ImageView ivState1 = (ImageView) rootView.findViewById(id);
      if (ivState1 == null) {
        break missingId;
      }

      id = R.id.iv_state2;
      ImageView ivState2 = (ImageView) rootView.findViewById(id);
      if (ivState2 == null) {
        break missingId;
      }

      id = R.id.layout_no_code;
      LinearLayout layoutNoCode = (LinearLayout) rootView.findViewById(id);
      if (layoutNoCode == null) {
        break missingId;
      }

      id = R.id.layout_out;
      LinearLayout layoutOut = (LinearLayout) rootView.findViewById(id);
      if (layoutOut == null) {
        break missingId;
      }

      id = R.id.layout_rtn;
      LinearLayout layoutRtn = (LinearLayout) rootView.findViewById(id);
      if (layoutRtn == null) {
        break missingId;
      }

      id = R.id.layout_type1;
      RelativeLayout layoutType1 = (RelativeLayout) rootView.findViewById(id);
      if (layoutType1 == null) {
        break missingId;
      }

      id = R.id.layout_type2;
      RelativeLayout layoutType2 = (RelativeLayout) rootView.findViewById(id);
      if (layoutType2 == null) {
        break missingId;
      }

      // The id name m_MultipleStatusView also appears in the live-tracker binding. That causes no
      // clash, because each lookup searches only the subtree under this rootView.
      id = R.id.m_MultipleStatusView;
      MultipleStatusView mMultipleStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (mMultipleStatusView == null) {
        break missingId;
      }

      id = R.id.m_SmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // The two NoScollListView fields come from distinct ids, out_listview and return_listview.
      // Each cast requires its node to be that class or a subclass.
      id = R.id.out_listview;
      NoScollListView outListview = (NoScollListView) rootView.findViewById(id);
      if (outListview == null) {
        break missingId;
      }

      id = R.id.return_listview;
      NoScollListView returnListview = (NoScollListView) rootView.findViewById(id);
      if (returnListview == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_contactUs;
      TPI18nTextView tvContactUs = (TPI18nTextView) rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_contactUs1;
      TPI18nTextView tvContactUs1 = (TPI18nTextView) rootView.findViewById(id);
      if (tvContactUs1 == null) {
        break missingId;
      }

      id = R.id.tv_nocode_text1;
      TPI18nTextView tvNocodeText1 = (TPI18nTextView) rootView.findViewById(id);
      if (tvNocodeText1 == null) {
        break missingId;
      }

      id = R.id.tv_nocode_text2;
      TextView tvNocodeText2 = (TextView) rootView.findViewById(id);
      if (tvNocodeText2 == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_out_date;
      TextView tvOutDate = (TextView) rootView.findViewById(id);
      if (tvOutDate == null) {
        break missingId;
      }

      id = R.id.tv_passengerandcard;
      TextView tvPassengerandcard = (TextView) rootView.findViewById(id);
      if (tvPassengerandcard == null) {
        break missingId;
      }

      id = R.id.tv_rtn_date;
      TextView tvRtnDate = (TextView) rootView.findViewById(id);
      if (tvRtnDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = (TextView) rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      // The check views tv_type1_check and tv_type2_check are cast to TPI18nTextView, while
      // tv_type1 and tv_type2 only need to be TextView. A layout that swaps these types fails at
      // the matching cast.
      id = R.id.tv_type1_check;
      TPI18nTextView tvType1Check = (TPI18nTextView) rootView.findViewById(id);
      if (tvType1Check == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = (TextView) rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type2_check;
      TPI18nTextView tvType2Check = (TPI18nTextView) rootView.findViewById(id);
      if (tvType2Check == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose top node is any other type
      // throws ClassCastException here, after all thirty child lookups have passed.
      BusActivityOrderDetailsBinding binding = new BusActivityOrderDetailsBinding(
          (LinearLayout) rootView, btnContactUs, btnPDF,
          btnRefund, ivState, ivState1, ivState2, layoutNoCode, layoutOut, layoutRtn, layoutType1,
          layoutType2, mMultipleStatusView, mSmartRefreshLayout, outListview, returnListview,
          scrollview, tvContactUs, tvContactUs1, tvNocodeText1, tvNocodeText2, tvOrderId,
          tvOutDate, tvPassengerandcard, tvRtnDate, tvType, tvType1, tvType1Check, tvType2,
          tvType2Check);
      AppMethodBeat.o(73212);
      return binding;
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName
    // expands it to the full package:type/entry name, such as one ending in id/tv_type2_check, and
    // that name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace bracket before throwing, so the exception exit is also paired with the
    // entry call.
    AppMethodBeat.o(73212);
    throw exception;
  }
}
