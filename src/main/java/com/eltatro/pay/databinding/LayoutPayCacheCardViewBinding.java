/*
 * Binds the inflated layout_pay_cache_card_view layout to typed fields for its twenty-one required
 * child views, so callers use them without repeated lookups. Callers either call inflate, which
 * creates the view tree and passes it to bind, or call bind directly on a tree they already have.
 * bind resolves each child by id and builds the object through the private constructor. getRoot
 * and each static entry point first offer the call to PatchProxy and return its result instead
 * when it is supported. The static methods also pair AppMethodBeat.i with a matching
 * AppMethodBeat.o on every exit.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nEditTextView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.pay.payment.view.TPFastPayView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances come only from bind, since the constructor is private, and every view field is final
 * and set once.
 */
public final class LayoutPayCacheCardViewBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class, and the only non-final field here, so it
   * is state shared by all instances and all static calls.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot; bind casts the root it is given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nEditTextView cvvEdit;

  @NonNull
  public final View cvvLine;

  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final View expiryDateLine;

  @NonNull
  public final TPFastPayView fastpayView;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivExpire;

  @NonNull
  public final LinearLayout layoutCvv;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutExpireTip;

  @NonNull
  public final TPI18nEditTextView mmEdit;

  @NonNull
  public final TPI18nTextView tvCardNumber;

  @NonNull
  public final TPI18nTextView tvChange;

  @NonNull
  public final TPI18nTextView tvCvvError;

  @NonNull
  public final TPI18nTextView tvCvvText;

  @NonNull
  public final TPI18nTextView tvDelete;

  @NonNull
  public final SpanTextView tvExpire;

  @NonNull
  public final TPI18nTextView tvExpiryDateError;

  @NonNull
  public final TPI18nTextView tvExpiryDateText;

  @NonNull
  public final TPI18nTextView tvUpdate;

  @NonNull
  public final TPI18nEditTextView yyEdit;

  /**
   * Stores the views that bind has already resolved and does no lookup or null check of its own,
   * so the non-null contract on each field depends on bind.
   */
  private LayoutPayCacheCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nEditTextView cvvEdit, @NonNull View cvvLine,
      @NonNull ExpandableLayout expandLayout, @NonNull View expiryDateLine,
      @NonNull TPFastPayView fastpayView, @NonNull ImageView ivCardType,
      @NonNull ImageView ivExpire, @NonNull LinearLayout layoutCvv, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutExpireTip, @NonNull TPI18nEditTextView mmEdit,
      @NonNull TPI18nTextView tvCardNumber, @NonNull TPI18nTextView tvChange,
      @NonNull TPI18nTextView tvCvvError, @NonNull TPI18nTextView tvCvvText,
      @NonNull TPI18nTextView tvDelete, @NonNull SpanTextView tvExpire,
      @NonNull TPI18nTextView tvExpiryDateError, @NonNull TPI18nTextView tvExpiryDateText,
      @NonNull TPI18nTextView tvUpdate, @NonNull TPI18nEditTextView yyEdit) {
    this.rootView = rootView;
    this.cvvEdit = cvvEdit;
    this.cvvLine = cvvLine;
    this.expandLayout = expandLayout;
    this.expiryDateLine = expiryDateLine;
    this.fastpayView = fastpayView;
    this.ivCardType = ivCardType;
    this.ivExpire = ivExpire;
    this.layoutCvv = layoutCvv;
    this.layoutDate = layoutDate;
    this.layoutExpireTip = layoutExpireTip;
    this.mmEdit = mmEdit;
    this.tvCardNumber = tvCardNumber;
    this.tvChange = tvChange;
    this.tvCvvError = tvCvvError;
    this.tvCvvText = tvCvvText;
    this.tvDelete = tvDelete;
    this.tvExpire = tvExpire;
    this.tvExpiryDateError = tvExpiryDateError;
    this.tvExpiryDateText = tvExpiryDateText;
    this.tvUpdate = tvUpdate;
    this.yyEdit = yyEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Each method passes its arguments, this (or null when static), the redirect field, a static
    // flag and a constant that differs for each method in this class; a supported result replaces
    // the rest of the body.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33487, new Class[0]);
    if(proxy.isSupported) return (LinearLayout) proxy.result;
    return rootView;
  }

  @NonNull
  public static LayoutPayCacheCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The number given to AppMethodBeat.i is repeated in AppMethodBeat.o on both return paths
    // below, so any new early return needs its own o call to keep entry and exit balanced.
    AppMethodBeat.i(11738);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33484, new Class[]{LayoutInflater.class});
    if(proxy.isSupported) {
      LayoutPayCacheCardViewBinding patched = (LayoutPayCacheCardViewBinding) proxy.result;
      AppMethodBeat.o(11738);
      return patched;
    }
    // Delegates with no parent and no attachment, so the root's layout_* attributes are not turned
    // into layout params until it is added to some parent.
    LayoutPayCacheCardViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11738);
    return binding;
  }

  @NonNull
  public static LayoutPayCacheCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11739);
    // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the Class array
    // still declares boolean.class.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33485, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if(proxy.isSupported) {
      LayoutPayCacheCardViewBinding patched = (LayoutPayCacheCardViewBinding) proxy.result;
      AppMethodBeat.o(11739);
      return patched;
    }
    // Inflates with attachToParent false even when attaching, so that parent, if given, only
    // supplies layout params and the call returns the layout's own root rather than parent; the
    // addView below then attaches it.
    View root = inflater.inflate(R.layout.layout_pay_cache_card_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutPayCacheCardViewBinding binding = bind(root);
    AppMethodBeat.o(11739);
    return binding;
  }

  @NonNull
  public static LayoutPayCacheCardViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11740);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33486, new Class[]{View.class});
    if(proxy.isSupported) {
      LayoutPayCacheCardViewBinding patched = (LayoutPayCacheCardViewBinding) proxy.result;
      AppMethodBeat.o(11740);
      return patched;
    }
    // id is set before each lookup, so when a lookup returns null and the break leaves the labeled
    // block, id still holds the first missing view. Lookups run in field order, which decides what
    // is reported: if both cvv_line and yyEdit are absent, only cvv_line is named.
    int id;
    missingId: {
      id = R.id.cvvEdit;
      // findChildViewById returns null when no view with the id is found under rootView. Assigning
      // the result to the declared type also casts it, so a view of another class fails with a
      // ClassCastException, not with the missing-view error.
      TPI18nEditTextView cvvEdit = ViewBindings.findChildViewById(rootView, R.id.cvvEdit);
      if (cvvEdit == null) {
        break missingId;
      }

      id = R.id.cvv_line;
      View cvvLine = ViewBindings.findChildViewById(rootView, R.id.cvv_line);
      if (cvvLine == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, R.id.expand_layout);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expiry_date_line;
      View expiryDateLine = ViewBindings.findChildViewById(rootView, R.id.expiry_date_line);
      if (expiryDateLine == null) {
        break missingId;
      }

      id = R.id.fastpay_view;
      TPFastPayView fastpayView = ViewBindings.findChildViewById(rootView, R.id.fastpay_view);
      if (fastpayView == null) {
        break missingId;
      }

      id = R.id.iv_card_type;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, R.id.iv_card_type);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv_expire;
      ImageView ivExpire = ViewBindings.findChildViewById(rootView, R.id.iv_expire);
      if (ivExpire == null) {
        break missingId;
      }

      id = R.id.layout_cvv;
      LinearLayout layoutCvv = ViewBindings.findChildViewById(rootView, R.id.layout_cvv);
      if (layoutCvv == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, R.id.layout_date);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_expire_tip;
      LinearLayout layoutExpireTip = ViewBindings.findChildViewById(rootView, R.id.layout_expire_tip);
      if (layoutExpireTip == null) {
        break missingId;
      }

      id = R.id.mmEdit;
      TPI18nEditTextView mmEdit = ViewBindings.findChildViewById(rootView, R.id.mmEdit);
      if (mmEdit == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TPI18nTextView tvCardNumber = ViewBindings.findChildViewById(rootView, R.id.tv_card_number);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TPI18nTextView tvChange = ViewBindings.findChildViewById(rootView, R.id.tv_change);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_cvv_error;
      TPI18nTextView tvCvvError = ViewBindings.findChildViewById(rootView, R.id.tv_cvv_error);
      if (tvCvvError == null) {
        break missingId;
      }

      id = R.id.tv_cvv_text;
      TPI18nTextView tvCvvText = ViewBindings.findChildViewById(rootView, R.id.tv_cvv_text);
      if (tvCvvText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TPI18nTextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      SpanTextView tvExpire = ViewBindings.findChildViewById(rootView, R.id.tv_expire);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_expiryDate_error;
      TPI18nTextView tvExpiryDateError = ViewBindings.findChildViewById(rootView, R.id.tv_expiryDate_error);
      if (tvExpiryDateError == null) {
        break missingId;
      }

      id = R.id.tv_expiryDate_text;
      TPI18nTextView tvExpiryDateText = ViewBindings.findChildViewById(rootView, R.id.tv_expiryDate_text);
      if (tvExpiryDateText == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TPI18nTextView tvUpdate = ViewBindings.findChildViewById(rootView, R.id.tv_update);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.yyEdit;
      TPI18nEditTextView yyEdit = ViewBindings.findChildViewById(rootView, R.id.yyEdit);
      if (yyEdit == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      LayoutPayCacheCardViewBinding binding = new LayoutPayCacheCardViewBinding((LinearLayout) rootView, cvvEdit, cvvLine,
          expandLayout, expiryDateLine, fastpayView, ivCardType, ivExpire, layoutCvv, layoutDate,
          layoutExpireTip, mmEdit, tvCardNumber, tvChange, tvCvvError, tvCvvText, tvDelete,
          tvExpire, tvExpiryDateError, tvExpiryDateText, tvUpdate, yyEdit);
      AppMethodBeat.o(11740);
      return binding;
    }
    // Reached only through a break; getResourceName turns the saved id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace opened at the top is closed here before the throw, just as on the success path
    // above.
    AppMethodBeat.o(11740);
    throw exception;
  }
}
