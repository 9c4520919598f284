/*
 * Binds the coupon-list activity's views and click handlers, and undoes both. Thirteen fields of
 * the target are looked up in the source view. The clear icon, the see-expired text and the apply
 * button also get debouncing click listeners that all call target.onViewClicked with the clicked
 * view. Those three views are kept in private fields so unbind can detach their listeners. unbind
 * works only once: it clears the target first and throws on a second call.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainCouponListActivity_ViewBinding implements Unbinder {
  private TrainCouponListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View clearImageView;

  private View seeExpiredView;

  /**
   * The apply button has no target field, so this is the binding's only reference to it for
   * removing its listener.
   */
  private View applyView;

  @UiThread
  public TrainCouponListActivity_ViewBinding(TrainCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainCouponListActivity_ViewBinding(TrainCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    // findRequiredView followed by castView lets the same view serve as a typed field and as a
    // click source; the description text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'clearImage' and method 'onViewClicked'");
    target.clearImage = Utils.castView(view, R.id.iv_delete, "field 'clearImage'", ImageView.class);
    clearImageView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener checks its own ASMUtils key, so one click target can be handled apart from
        // the others.
        if (ASMUtils.getInterface("8f8322fda13a6ada8851ef00af0b67aa", 1) != null) {
          ASMUtils.getInterface("8f8322fda13a6ada8851ef00af0b67aa", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }

        
        // target here is the constructor parameter the listener captured, not this.target, so
        // nulling the field does not stop it; removing the listener in unbind does.
        target.onViewClicked(v);
      }
    });
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEditText'", EditText.class);
    // Bound as a plain View, so no type check applies to this id.
    target.underline = Utils.findRequiredView(source, R.id.view_underline, "field 'underline'");
    target.warningText = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'warningText'", TextView.class);
    target.voucherHint = Utils.findRequiredViewAsType(source, R.id.tv_voucher_hint, "field 'voucherHint'", TextView.class);
    target.noVoucherLayout = Utils.findRequiredViewAsType(source, R.id.rl_not_use_voucher, "field 'noVoucherLayout'", RelativeLayout.class);
    target.noVoucherImage = Utils.findRequiredViewAsType(source, R.id.iv_not_use_voucher, "field 'noVoucherImage'", ImageView.class);
    target.couponListRecycler = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list_valid, "field 'couponListRecycler'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_hint, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_expired, "field 'seeExpired' and method 'onViewClicked'");
    target.seeExpired = Utils.castView(view, R.id.tv_see_expired, "field 'seeExpired'", TextView.class);
    seeExpiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("e416f36571a888482e8687b44b3ed254", 1) != null) {
          ASMUtils.getInterface("e416f36571a888482e8687b44b3ed254", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }

        
        target.onViewClicked(v);
      }
    });
    // Found only to attach the click listener; no field of the target receives it.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ASMUtils.getInterface("127ba4888d8fa0aa4b8ba6cd4a63e312", 1) != null) {
          ASMUtils.getInterface("127ba4888d8fa0aa4b8ba6cd4a63e312", 1).accessFunc(1, new Object[]{v}, this);
          return;
        }

        
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (ASMUtils.getInterface("44776ef6b5712ccaf7d6ea09e651f3af", 1) != null) {
      ASMUtils.getInterface("44776ef6b5712ccaf7d6ea09e651f3af", 1).accessFunc(1, new Object[]{}, this);
      return;
    }


    TrainCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later line throws, the binding already
    // counts as used.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.clearImage = null;
    target.codeEditText = null;
    target.underline = null;
    target.warningText = null;
    target.voucherHint = null;
    target.noVoucherLayout = null;
    target.noVoucherImage = null;
    target.couponListRecycler = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.seeExpired = null;

    // The stored views are used here because the target's fields were just nulled and the apply
    // button never had one; each is set to null after its listener is removed.
    clearImageView.setOnClickListener(null);
    clearImageView = null;
    seeExpiredView.setOnClickListener(null);
    seeExpiredView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
